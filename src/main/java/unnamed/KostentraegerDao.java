/*
 * Persists Kostentraeger records through the wrapped dao and keeps each record's Adresse in step
 * with the separate kostentraegerAdresseDao. Lookups reload the linked Adresse by its externalId,
 * and saves write the Adresse before the record. passThrough rewrites KlientId through the client
 * dao's id map and drops records that have no mapping.
 */
package unnamed;

import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.classes.Adresse;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class KostentraegerDao extends BaseDao {
    public Kostentraeger carrierFirst;
    public Kostentraeger carrierThird;
    public Kostentraeger carrierSecond;

    public final void deleteByKlientId(int klientId, boolean z) {
        ArrayList arrayList = new ArrayList();
        // Deletes every row whose KlientId matches. The argument list is filled by
        // IdArgFiller.addConcatenated from the id and an empty string.
        IdArgFiller.addConcatenated(klientId, "", arrayList);
        this.dao.deleteWhere("KlientId=?", (String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    @Override
    public final Kostentraeger findByExtId(Integer extId) {
        Kostentraeger kostentraeger = (Kostentraeger) this.dao.findById(extId);
        // If the loaded record's Adresse stub has an externalId, the stub is replaced with the
        // full address from kostentraegerAdresseDao. A missing record is returned as null.
        if (kostentraeger != null) {
            ObjectDB objectDB = kostentraeger.Adresse;
            if (objectDB != null && objectDB.externalId != null) {
                kostentraeger.Adresse = DaoHolderMain.kostentraegerAdresseDao.findById(objectDB.externalId);
            }
        }
        return kostentraeger;
    }

    public final List findAllByKlientId(int klientId) {
        ArrayList arrayList = new ArrayList();
        // Java evaluates the new String[...] size, and with it the addAndGetSize call on
        // arrayList, before toArray copies the list. Any entry that call puts into arrayList is
        // therefore part of the query arguments.
        ArrayList arrayListQueryRaw = queryRaw("KlientId=?", (String[]) arrayList.toArray(new String[PathAndStringHelpers.addAndGetSize(klientId, "", arrayList)]));
        Iterator it = arrayListQueryRaw.iterator();
        // Each result gets the same Adresse reload as findByExtId, applied in place to the
        // returned list.
        while (it.hasNext()) {
            Kostentraeger kostentraeger = (Kostentraeger) it.next();
            ObjectDB objectDB = kostentraeger.Adresse;
            if (objectDB != null && objectDB.externalId != null) {
                kostentraeger.Adresse = DaoHolderMain.kostentraegerAdresseDao.findById(objectDB.externalId);
            }
        }
        return arrayListQueryRaw;
    }

    public final Kostentraeger findByKostentraegerAndKlient(Integer kostentraegerId, Integer klientId) {
        // If either id is null, the method returns null without querying. Otherwise the two ids
        // fill the placeholders in order.
        if (kostentraegerId == null || klientId == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add("" + kostentraegerId);
        arrayList.add("" + klientId);
        return (Kostentraeger) this.dao.findSingle("KostentraegerId=? AND KlientId=?", (String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    public final Kostentraeger findByTraegerartAndKlient(Integer traegerartId, Integer klientId) {
        if (traegerartId != null && klientId != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add("" + traegerartId);
            arrayList.add("" + klientId);
            return (Kostentraeger) this.dao.findUnique("TraegerartId=? AND KlientId=?", (String[]) arrayList.toArray(new String[arrayList.size()]));
        }
        return null;
    }

    public final void saveWithAddress(Kostentraeger kostentraeger, boolean z) {
        // A present Adresse is saved first. A missing one is replaced by an empty Adresse that is
        // not saved through the address dao, so the record is never stored with a null Adresse.
        Adresse adresse = kostentraeger.Adresse;
        if (adresse != null) {
            DaoHolderMain.kostentraegerAdresseDao.save(adresse);
        } else {
            kostentraeger.Adresse = new Adresse();
        }
        // This must call super, because the overridden saveRecord routes here and this.saveRecord
        // would recurse without end.
        super.saveRecord(kostentraeger, z);
    }

    public KostentraegerDao(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    @Override
    public final Integer getCurrentId() {
        return 32;
    }

    @Override
    public final void saveRecord(ObjectDB objectDB, boolean z) {
        saveWithAddress((Kostentraeger) objectDB, z);
    }

    @Override
    public final List passThrough(List list) {
        ArrayList arrayList = new ArrayList();
        SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(false);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Kostentraeger kostentraeger = (Kostentraeger) it.next();
            // SparseIntArray.get returns 0 for an unmapped client id. Such a record gets KlientId
            // 0 and is left out of the result, while mapped records keep the new id.
            int i = idMap.get(kostentraeger.KlientId.intValue());
            kostentraeger.KlientId = i;
            if (i != 0) {
                arrayList.add(kostentraeger);
            }
        }
        return arrayList;
    }
}
