/*
 * Loads and stores EigenschaftZuord records together with their EigenschaftZuordParam children,
 * which are kept through the DAO in AppServices.textSearchEleventh. Reading filters the records of
 * one type to those whose date range includes today and attaches their params. Saving writes the
 * record first, then either deletes the params and the record or saves each param linked to the
 * record's externalId, and finally groups and exports the record.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuordParam;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EigenschaftZuordDao extends BaseDao {
    /**
     * The result is a new list, empty when nothing matches. Each row whose FromDateTime to
     * ToDateTime range does not include the current day is skipped before any params are loaded
     * for it.
     */
    public final ArrayList findByType(final EigenschaftZuord.EigenschaftType art) {
        final String filter = "type=?";
        final String[] args = new String[1];
        args[0] = PathAndStringHelpers.appendIntString(new StringBuilder(), "", art.value);
        final ArrayList list = this.dao.findList(filter, null, args);
        final ArrayList<EigenschaftZuord> result = new ArrayList<>();
        final Iterator<Object> iterator = list.iterator();
        while (true) {
            if (iterator.hasNext()) {
                final Object next = iterator.next();
                final EigenschaftZuord zuord = (EigenschaftZuord) next;
                if (!new Zeitraum(zuord.FromDateTime, zuord.ToDateTime).includesDay(
                        MyDateTime.getCurrentDateTime()
                )) {
                    continue;
                }
                final BaseDao paramDao = AppServices.textSearchEleventh;
                final Integer param = zuord.externalId;
                ArrayList col = new ArrayList();
                // Params are keyed by the record's externalId, so a record without one gets an
                // empty list instead of a query.
                if (param != null) {
                    col = paramDao.dao.findList("eigenschaft_zuord_id=?", null, new String[]{PathAndStringHelpers.concatValue(param, "")});
                }
                zuord.Params = col;
                result.add(zuord);
                continue;
            }
            break;
        }
        return result;
    }

    /**
     * Only the first current record of the type is consulted. The method returns null when there
     * is none or when that record's getParamByPosition gives null.
     */
    public final EigenschaftZuordParam findParamByPosition(final EigenschaftZuord.EigenschaftType art, final int position) {
        final ArrayList<EigenschaftZuord> eigenschaftZuords = this.findByType(art);
        EigenschaftZuord zuord;
        if (eigenschaftZuords.size() > 0) {
            zuord = eigenschaftZuords.get(0);
        } else {
            zuord = null;
        }

        EigenschaftZuordParam result = null;
        if (zuord != null) {
            result = zuord.getParamByPosition(position);
        }
        return result;
    }

    @Override
    public final Integer getCurrentId() {
        return 34;
    }

    @Override
    public final void saveRecord(
            final ObjectDB item, final boolean autoGroup) {
        final EigenschaftZuord zuord = (EigenschaftZuord) item;
        // A record for which clearStaleId is true is inserted. Otherwise it is updated unless
        // ModFlag is 3, since such a record is removed just below.
        if (this.clearStaleId(item)) {
            this.insertLocal(zuord);
        } else if (zuord.ModFlag != 3) {
            this.updateLocal(zuord);
        }

        final int flag = zuord.ModFlag;
        final List params = zuord.Params;
        // ModFlag 3 marks the record as deleted
        if (flag == 3) {
            // The params are deleted before the record they belong to.
            for (EigenschaftZuordParam param : (List<EigenschaftZuordParam>) params) {
                AppServices.textSearchEleventh.deleteLocal(param);
            }

            this.deleteLocal(zuord);
        } else {
            for (EigenschaftZuordParam param : (List<EigenschaftZuordParam>) params) {
                // Each param receives the record's externalId right after the insert or update, so
                // it points to the stored record. Params are saved with autoGroup false; grouping
                // is left to the record itself.
                param.EigenschaftZuordId = zuord.externalId;
                AppServices.textSearchEleventh.saveRecord(param, false);
            }
        }

        // This runs in both branches, including for a record that was just deleted.
        this.groupAndExport(zuord, autoGroup);
    }

    public EigenschaftZuordDao(AbstractGenericDao dao) {
        super(dao);
    }
}
