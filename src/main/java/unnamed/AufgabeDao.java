/*
 * Reads and writes task messages (NachrichtAufgabe) through the generic DAO base. Each query
 * builds a selection string with ? placeholders and a String array of arguments, which queryRaw
 * binds in order. findRecent narrows findByClientAndPeriod to a short window. That method collects
 * the ids of messages linked to the client from another DAO, then keeps open tasks in the current
 * user's task folder. Saving stores the task and then replaces its linked NachrichtVivendi rows,
 * and passThrough rewrites folder ids on loaded tasks to local ids.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.NachrichtVivendi;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public final class AufgabeDao extends BaseDao {
    public AufgabeDao(AbstractGenericDao dao) {
        super(dao);
    }

    /**
     * The lower bound is exactly two days before now, e.g. a call at 10:00 on the 12th starts at
     * 10:00 on the 10th; the upper bound is what getTagesEnde returns for now.
     */
    public final ArrayList findRecent(int klientId) {
        MyDateTime heute = MyDateTime.getTagesEnde(MyDateTime.getCurrentDateTime());
        MyDateTime linplusO = MyDateTime.getCurrentDateTime().addDays(-2);

        return this.findByClientAndPeriod(klientId, new Zeitraum(linplusO, heute));
    }

    public final ArrayList findByOrdner(int ordnerId) {
        ArrayList args = new ArrayList();
        ComposeAndTextHelpers.addConcatenated(ordnerId, "", args);
        // The selection has a single placeholder, so args must hold exactly one entry, the folder
        // id as text.
        ArrayList result = this.queryRaw("ordner_id=?", (String[]) args.toArray(new String[0]));
        return result;
    }

    /**
     * Returns an empty list when there is no current user or that user has no AUFGABE folder;
     * otherwise it filters by the client's message ids, erledigt = 0 and that folder's externalId,
     * plus the date range when zeitraum is non-null.
     */
    public final ArrayList findByClientAndPeriod(int klientId, Zeitraum zeitraum) {
        ArrayList args = new ArrayList();
        StringBuilder sb = new StringBuilder();
        sb.append("_id IN (");
        // collect the ids of all messages that reference the client
        BaseDao vivendiDao = AppServices.dateRangeNinth;
        ArrayList klientArgs = new ArrayList();
        // When the conversion yields null, no id query runs and the IN list stays empty.
        Integer localKlientId = AppServices.contactFilter.toExtIdOrNull(klientId);
        String ids = "";
        if(localKlientId != null) {
            IdArgFiller.addConcatenated(localKlientId, "", klientArgs);
            // Each matching row becomes one string, and the strings are joined with commas, so
            // three linked rows give three comma-separated entries inside IN (...).
            ids = (String) vivendiDao.queryRaw("klient_id=?", (String[]) klientArgs.toArray(new String[0])).stream()
                    .map(new ColorSchemeMapper3(24))
                    .collect(Collectors.joining(","));
        }
        sb.append(ids);
        sb.append(") AND erledigt =? AND ");
        if(zeitraum != null) {
            sb.append("datum BETWEEN ? AND ? AND ");
        }

        sb.append("ordner_id=?");
        // Arguments are added in placeholder order: erledigt, then start and end date, then the
        // folder id last; reordering these appends breaks the binding.
        args.add("0");
        if(zeitraum != null) {
            args.add(DaoHelper.formatDateTime(zeitraum.AbDatum, true));
            args.add(DaoHelper.formatDateTime(zeitraum.BisDatum, true));
        }

        AppStateStore benutzerDao = AppServices.hashFilter;
        // The user and folder checks run after the id query, so that query runs even when the
        // method then returns an empty list.
        if(benutzerDao.getCurrentBenutzer() == null) {
            return new ArrayList();
        } else {
            NachrichtOrdnerDao ordnerDao = AppServices.diaryFilter;
            int benutzerId = benutzerDao.getCurrentBenutzer().externalId;
            ObjectDB ordner = ordnerDao.findByBenutzerAndTyp(benutzerId, NachrichtOrdner.NachrichtTyp.AUFGABE);
            if(ordner == null) {
                return new ArrayList();
            } else {
                args.add(String.valueOf(ordner.externalId));
                ArrayList result = this.queryRaw(sb.toString(), (String[]) args.toArray(new String[args.size()]));
                return result;
            }
        }
    }

    /**
     * Links are rewritten only when the saved task has an externalId; with null the task is stored
     * and its Bezug entries are not written.
     */
    public final void saveAufgabe(NachrichtAufgabe nachrichtAufgabe, boolean saveLocal)
    {
        super.saveRecord(nachrichtAufgabe, saveLocal);
        SyncDao nachrichtVivendiDao = AppServices.dateRangeNinth;
        List<NachrichtVivendi> bezug = nachrichtAufgabe.Bezug;
        Integer id = nachrichtAufgabe.externalId;
        if(id == null) {
            return;
        }

        // All stored links of this message are deleted before the current ones are inserted, so
        // re-saving neither duplicates links nor keeps removed ones.
        for(NachrichtVivendi currentBezug : (ArrayList<NachrichtVivendi>) nachrichtVivendiDao.findByNachricht(id)) {
            nachrichtVivendiDao.deleteLocal(currentBezug);
        }

        for(NachrichtVivendi currentBezug : bezug) {
            // Clearing externalId makes each link insert as a new row, and iNachricht ties it to
            // the task.
            currentBezug.externalId = null;
            currentBezug.iNachricht = id;
            nachrichtVivendiDao.insertLocal(currentBezug);
        }
    }

    @Override
    public final void saveRecord(ObjectDB record, boolean saveLocal) {
        this.saveAufgabe((NachrichtAufgabe) record, saveLocal);
    }

    @Override
    public final List passThrough(List list) {
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            NachrichtAufgabe aufgabe = (NachrichtAufgabe)iterator.next();
            aufgabe.OrdnerId = AppServices.diaryFilter.getLocalId(aufgabe.OrdnerId);
        }

        return list;
    }
}
