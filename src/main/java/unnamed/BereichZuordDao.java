/*
 * Reads BereichZuord rows, which tie a KlientId to a BereichId for the period from AbDatum to
 * BisDatum, by passing where clauses and their arguments to queryRaw or to the wrapped DAO. The
 * instance queries filter by client, by area, by both, or by the current time, and findCurrentRoom
 * builds on findZuordungenByKlient. The static getBereichenInZeitraum joins assignments fetched
 * through AppServices with the GlobalInit records of globalInitVerlaufartDao.
 */
package unnamed;

import android.text.TextUtils;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class BereichZuordDao extends BaseDao {
    public GlobalInit globalInit;

    /**
     * Works in two passes. First it collects, without duplicates, the GlobalInit ids of every
     * assignment whose period intersects zeitraum. Then it keeps the records from
     * globalInitVerlaufartDao.findAll whose externalId is in that set, in findAll order. Example:
     * two assignments mapping to ids 7 and 9, where only the first overlaps, yield the single
     * record whose externalId is 7.
     */
    public static MyArrayList<GlobalInit> getBereichenInZeitraum(Integer klientId, Zeitraum zeitraum) {
        MyArrayList<GlobalInit> bereiche = new MyArrayList();
        HashSet<Integer> bereichIds = new HashSet();

        Iterator zuordIterator = AppServices.verlaufFilter.findZuordungenByKlient(klientId).iterator();

        while (zuordIterator.hasNext()) {
            BereichZuord bereichZuord = (BereichZuord) zuordIterator.next();
            Zeitraum bereichZuordZeitraum = new Zeitraum(bereichZuord.AbDatum, bereichZuord.BisDatum);
            if (bereichZuordZeitraum.intersectsZeitraum(zeitraum)) {
                int bereichId = AppServices.bereichDao.getGlobalInitId(bereichZuord.BereichId);
                // A mapped id of 0 is dropped, so it can never match a record in the second pass.
                if (bereichId != 0) {
                    bereichIds.add(bereichId);
                }
            }
        }

        Iterator bereichIterator = DaoHolderMain.globalInitVerlaufartDao.findAll().iterator();

        while (bereichIterator.hasNext()) {
            GlobalInit bereich = (GlobalInit) bereichIterator.next();
            if (bereichIds.contains(bereich.externalId)) {
                bereiche.add(bereich);
            }
        }

        return bereiche;
    }

    public BereichZuordDao(AbstractGenericDao<BereichZuord> abstractGenericDao) {
        super(abstractGenericDao);
    }

    /**
     * Both date placeholders get the same formatted current time. A row therefore counts as active
     * when it started at or before now and either ends at or after now or has no BisDatum at all.
     */
    public ArrayList<BereichZuord> findActiveZuordungen(Integer KlientId) {
        MyDateTime now = MyDateTime.getCurrentDateTime();
        ArrayList<String> whereValueList = new ArrayList();
        whereValueList.add("" + KlientId);
        String dateString = DaoHelper.formatDateTime(now, true);
        whereValueList.add(dateString);
        whereValueList.add(dateString);
        return this.queryRaw("KlientId=? AND AbDatum<=? AND ( BisDatum>=? OR BisDatum IS NULL)", whereValueList.toArray(new String[whereValueList.size()]));
    }

    public List<BereichZuord> findZuordungenByKlient(Integer KlientId) {
        return this.queryRaw("KlientId=?", new String[]{KlientId.toString()});
    }

    /**
     * Lists the KlientId of every row for the area in query order; a client with several rows for
     * the same area appears several times.
     */
    public MyArrayList<Integer> findKlientIdsByBereich(Integer BereichId) {
        ArrayList<String> whereValueList = new ArrayList();
        whereValueList.add("" + BereichId);
        String whereClause = "BereichId=?";
        ArrayList<BereichZuord> zuordungen = this.queryRaw(whereClause, whereValueList.toArray(new String[whereValueList.size()]));
        MyArrayList<Integer> klientIds = new MyArrayList();
        Iterator iterator = zuordungen.iterator();

        while (iterator.hasNext()) {
            BereichZuord bereichZuord = (BereichZuord) iterator.next();
            klientIds.add(bereichZuord.KlientId);
        }

        return klientIds;
    }

    public BereichZuord findZuordung(Integer KlientId, Integer BereichId) {
        ArrayList<String> whereValueList = new ArrayList();
        whereValueList.add("" + KlientId);
        whereValueList.add("" + BereichId);
        String whereClause = "KlientId=? AND BereichId=?";
        return (BereichZuord) this.dao.findSingle(whereClause, whereValueList.toArray(new String[whereValueList.size()]));
    }

    /**
     * Returns the first assignment, in query order, whose period includes today and whose
     * ZimmerNummer is non-empty. The inner loop skips rows that don't cover today, the outer loop
     * skips rows without a room number, and null comes back once the list runs out.
     */
    public BereichZuord findCurrentRoom(Integer KlientId) {
        List<BereichZuord> bereichZuordungen = this.findZuordungenByKlient(KlientId);
        Iterator iterator = bereichZuordungen.iterator();

        BereichZuord bereichZuord;
        do {
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                bereichZuord = (BereichZuord) iterator.next();
            } while (!(new Zeitraum(bereichZuord.AbDatum, bereichZuord.BisDatum)).includesDay(MyDateTime.getCurrentDateTime()));
        } while (TextUtils.isEmpty(bereichZuord.ZimmerNummer));

        return bereichZuord;
    }
}
