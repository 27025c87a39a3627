/*
 * Stores SIS records with their detail and risk children. Reads attach the children found by the
 * record's externalId. Saves write the record, then either delete it with its children or stamp
 * its externalId on each child and save that child, and always export afterwards. Deletes remove
 * the children before the parent, and passThrough rewrites each incoming record's client reference
 * through the client id map, dropping records that do not map.
 */
package unnamed;

import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.data.classes.SISDetail;
import de.peltevia.vivendimobil.data.classes.SISKonfigSet;
import de.peltevia.vivendimobil.data.classes.SISRisiko;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SisDao extends BaseDao {
    @Override
    public final List passThrough(List allRecords) {
        List out = new ArrayList();
        SparseIntArray klIds = DaoHolderMain.klientDao.getIdMap(false);
        for (SIS e : (List<SIS>) allRecords) {
            // SparseIntArray.get returns 0 for a missing key, so a record whose id is 7 and absent
            // from the map becomes 0 and is dropped, while one mapped from 5 to 12 is kept with
            // 12; records are changed in place.
            e.PflegebedId = klIds.get(e.PflegebedId.intValue());
            if (e.PflegebedId.intValue() != 0) {
                out.add(e);
            }
        }
        return out;
    }

    @Override
    public final void saveRecord(ObjectDB e, boolean additionalChange) {
        SIS sis = (SIS) e;
        // A record flagged by clearStaleId is inserted; otherwise it is updated unless ModFlag is
        // 3, which takes the delete path below instead.
        if (clearStaleId(sis)) {
            insertLocal(sis);
        } else if (sis.ModFlag != 3) {
            updateLocal(sis);
        }
        if (sis.ModFlag == 3) {
            deleteWithChildren(sis);
        } else {
            // Children receive the parent's externalId before they are saved; Details and Risiken
            // must be non-null on this path.
            for (SISDetail sd : sis.Details) {
                sd.ErhebungId = sis.externalId;
                AppServices.enumFourteenth.saveRecord(sd, false);
            }
            for (SISRisiko sr : sis.Risiken) {
                sr.ErhebungId = sis.externalId;
                AppServices.enumSeventeenth.saveRecord(sr, false);
            }
        }
        SIS sisToExport = (SIS) e;
        // Export runs on every path, including after a delete.
        groupAndExport(sisToExport, additionalChange);
    }

    public final void deleteByKlient(int klientId, boolean deleteForExternal) {
        // Children are removed with sis_id bound to the record's externalId string, and then the
        // record itself is deleted.
        for (SIS sis : findByKlientId(klientId)) {
            String externalId = sis.externalId.toString();
            ArrayList arrayList = new ArrayList();
            arrayList.add(externalId);
            DaoHolderMain.sisDetailDao.deleteWhere("sis_id=?", (String[]) arrayList.toArray(new String[arrayList.size()]));
            String externalId2 = sis.externalId.toString();
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add(externalId2);
            DaoHolderMain.sisRisikoDao.deleteWhere("sis_id=?", (String[]) arrayList2.toArray(new String[arrayList2.size()]));
            dao.deleteEntity(sis);
        }
    }

    public final boolean deleteWithChildren(SIS e) {
        // Null returns false without touching the store; otherwise every child is deleted and the
        // parent's delete result is returned.
        if (e == null) {
            return false;
        }
        Iterator it = e.Details.iterator();
        while (it.hasNext()) {
            DaoHolderMain.sisDetailDao.deleteEntity((SISDetail) it.next());
        }
        Iterator it2 = e.Risiken.iterator();
        while (it2.hasNext()) {
            DaoHolderMain.sisRisikoDao.deleteEntity((SISRisiko) it2.next());
        }
        return dao.deleteEntity(e);
    }

    @Override
    public final void deleteLocal(ObjectDB e) {
        deleteWithChildren((SIS) e);
    }

    @Override
    public final SIS findByExtId(Integer externalId) {
        // Children are loaded only when the record exists; a miss returns null.
        SIS out = (SIS) dao.findById(externalId);
        if (out != null) {
            out.Details = AppServices.enumFourteenth.findBySisId(out.externalId);
            out.Risiken = AppServices.enumSeventeenth.findBySisId(out.externalId);
        }
        return out;
    }

    public final List<SIS> findByKlientId(int klientId) {
        // The client id is the only bind argument for the klient_id filter; children are not
        // loaded here.
        return queryRaw("klient_id=?", new String[]{PathAndStringHelpers.concatValue(klientId, "")});
    }

    public final SIS findActiveByKlient(int klientId) {
        List<SIS> res = queryRaw("klient_id=?", new String[]{PathAndStringHelpers.concatValue(klientId, "")});
        if (!res.isEmpty()) {
            // Sorting uses SIS's natural order on the queried list, so the first record that is
            // not ungueltig and whose config set exists with IstGueltig wins.
            Collections.sort(res);
            for (SIS sis : res) {
                if (!sis.isUngueltig()) {
                    SISKonfigSet konfig = (SISKonfigSet) AppServices.enumSixteenth.dao.findById(sis.KonfigSetId);
                    if (konfig != null && konfig.IstGueltig) {
                        // The chosen record gets its children loaded before it is returned; null
                        // means no record qualified, including when the client has none.
                        sis.Details = AppServices.enumFourteenth.findBySisId(sis.externalId);
                        sis.Risiken = AppServices.enumSeventeenth.findBySisId(sis.externalId);
                        return sis;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final Integer getCurrentId() {
        // Returns the same id on every call, regardless of stored data.
        return Integer.valueOf(39);
    }

    public SisDao(AbstractGenericDao dao) {
        super(dao);
    }
}
