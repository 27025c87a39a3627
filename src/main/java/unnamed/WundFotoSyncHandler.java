/*
 * Moves WundFoto records between the local database and sync, keeping picture bytes in a separate
 * photo store (DaoHolderFoto.wundFoto) and the record itself in this.dao. Local insert, update and
 * delete write both stores, and WundFotoId links a record to its photo row. For export,
 * buildSyncData collects changed records. passThrough swaps each parent reference for the parent's
 * external id and drops or deletes records whose parent lacks one, and encodePicture attaches the
 * bytes as Base64 text.
 */
package unnamed;

import android.util.Base64;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.sync.classes.Data;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WundFotoSyncHandler extends BaseDao {
    public WundFotoSyncHandler(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    /**
     * Reads the bytes from the photo store by WundFotoId, not from wundFoto.Picture; a missing
     * row, empty bytes or any exception all leave BildEncodedAsString empty and return false.
     */
    public static boolean encodePicture(WundFoto wundFoto) {
        String encoded;
        AbstractGenericDao abstractGenericDao = DaoHolderFoto.wundFoto;
        Integer wundFotoId = wundFoto.WundFotoId;
        try {
            WundFoto wundFoto2 = (WundFoto) abstractGenericDao.findById(wundFotoId);
            if (wundFoto2 != null) {
                byte[] bytes = wundFoto2.Picture;
                if (bytes != null && bytes.length > 0) {
                    // DEFAULT wraps the output into lines; each 3 bytes become 4 characters, so a
                    // 300-byte picture encodes to 400 characters plus newlines.
                    encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
                } else {
                    encoded = "";
                }
            } else {
                encoded = "";
            }
        } catch (Exception unused) {
            encoded = "";
        }
        wundFoto.BildEncodedAsString = encoded;
        return encoded != null && encoded.length() > 0;
    }

    public static void loadPicture(WundFoto wundFoto) {
        byte[] bArr;
        Integer wundFotoId = wundFoto.WundFotoId;
        // Nothing can be loaded without an id, and a picture already present is kept as is, not
        // reloaded.
        if (wundFotoId == null || wundFoto.Picture != null) {
            return;
        }
        AbstractGenericDao abstractGenericDao = DaoHolderFoto.wundFoto;
        try {
            WundFoto wundFoto2 = (WundFoto) abstractGenericDao.findById(wundFotoId);
            bArr = wundFoto2 != null ? wundFoto2.Picture : null;
        } catch (Exception unused) {
            // Any lookup failure leaves Picture null, the same as a missing row.
            bArr = null;
        }
        wundFoto.Picture = bArr;
    }

    @Override
    public final void updateLocal(ObjectDB objectDB) {
        WundFoto wundFoto = (WundFoto) objectDB;
        Integer originalExternalId = wundFoto.externalId;
        // Unboxing throws NullPointerException when externalId is null, so this method needs it
        // set.
        originalExternalId.intValue();
        byte[] bArr = wundFoto.Picture;
        if (bArr != null && bArr.length > 0) {
            Integer wundFotoId = wundFoto.WundFotoId;
            // An id that is null, 0 or below counts as having no photo row yet, so a new row is
            // inserted and its returned id stored.
            if (wundFotoId == null || wundFotoId.intValue() <= 0) {
                wundFoto.externalId = null;
                wundFoto.WundFotoId = DaoHolderFoto.wundFoto.insert(wundFoto);
            } else {
                // For the photo store write, externalId is null on insert and equal to WundFotoId
                // on update; the original value is put back afterwards.
                wundFoto.externalId = wundFoto.WundFotoId;
                DaoHolderFoto.wundFoto.update(wundFoto);
            }
        }
        // Restored so the record row written next keeps its own externalId; when Picture is empty,
        // only this row is written.
        wundFoto.externalId = originalExternalId;
        this.dao.update(wundFoto);
    }

    public final ArrayList findByWunddatenId(Integer wunddatenId) {
        if (wunddatenId == null) {
            return new MyArrayList<>();
        }
        // Matches on the text form of the id, so 42 is queried as "42".
        return queryRaw("WunddatenId=?", new String[]{wunddatenId.toString()});
    }

    @Override
    public final boolean groupAndExport(ObjectDB objectDB, boolean z) {
        WundFoto wundFoto = (WundFoto) objectDB;
        // Records with ModFlag 3 are never exported; all others, including null, go to the base
        // class.
        if (wundFoto != null && wundFoto.ModFlag == 3) {
            return false;
        }
        return super.groupAndExport(wundFoto, z);
    }

    @Override
    public final void onElementResult(PostElementResult postElementResult, ObjectDB objectDB) {
        WundFoto wundFoto = (WundFoto) objectDB;
        // The object's string form is used as a file path; nothing is deleted when the object is
        // null or no file exists there.
        if (wundFoto == null || !new File(wundFoto.toString()).exists()) {
            return;
        }
        AppFileUtils.deleteFile(Global.appContext, wundFoto.toString());
    }

    @Override
    public final void insertLocal(ObjectDB objectDB) {
        WundFoto wundFoto = (WundFoto) objectDB;
        byte[] bArr = wundFoto.Picture;
        // Without picture bytes no photo row is made, and WundFotoId stays as it was.
        if (bArr != null && bArr.length > 0) {
            wundFoto.WundFotoId = DaoHolderFoto.wundFoto.insert(wundFoto);
        }
        // Cleared before the record insert, so a new local row never carries an external id.
        wundFoto.externalId = null;
        this.dao.insert(wundFoto);
    }

    @Override
    public final void deleteLocal(ObjectDB objectDB) {
        WundFoto wundFoto = (WundFoto) objectDB;
        // The photo row is removed only if the record delete reports success, so a failed delete
        // leaves both stores as they were.
        if (this.dao.deleteEntity(wundFoto)) {
            DaoHolderFoto.wundFoto.deleteById(wundFoto.WundFotoId);
        }
    }

    @Override
    public final Data buildSyncData(SyncType syncType, MyDateTime myDateTime) {
        Data data = new Data();
        // passThrough runs even when the module flag is off, so its orphan deletions still happen
        // then.
        List collectForSync = passThrough(collectForSync(syncType, myDateTime));
        ArrayList arrayList = new MyArrayList<>();
        // With the flag off, Values becomes an empty array; with it on, records whose picture
        // fails to encode are left out.
        if (AppContext.woundPicturesModule.isFlagSet()) {
            Iterator it = collectForSync.iterator();
            while (it.hasNext()) {
                WundFoto wundFoto = (WundFoto) it.next();
                if (encodePicture(wundFoto)) {
                    arrayList.add(wundFoto);
                }
            }
        }
        data.Values = (ObjectDB[]) arrayList.toArray(new ObjectDB[0]);
        return data;
    }

    @Override
    public final List passThrough(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            WundFoto wundFoto = (WundFoto) it.next();
            // Finds the parent by the local WunddatenId before that field is overwritten below.
            ObjectDB parent = AppServices.wunddatenDao.dao.findById(wundFoto.WunddatenId);
            // A photo whose parent is missing is neither exported nor deleted, only left out.
            if (parent != null) {
                Integer extId = parent.getExtId();
                // Overwritten on the object even if it is then deleted; for example, local parent
                // 7 with external id 1234 makes the exported photo carry 1234.
                wundFoto.WunddatenId = extId;
                if (extId != null && extId.intValue() != 0) {
                    arrayList.add(wundFoto);
                    continue;
                }
                // A parent whose external id is null or 0 is reported as an exception, and its
                // photo is removed from both stores.
                AppHelpers.recordException(new Exception());
                if (this.dao.deleteEntity(wundFoto)) {
                    DaoHolderFoto.wundFoto.deleteById(wundFoto.WundFotoId);
                }
            }
        }
        return arrayList;
    }

    /**
     * The photos of every wound-data record of the wound; photos belong to a record, not to the
     * wound itself.
     */
    public final ArrayList findByWundeId(Integer wundeId) {
        ArrayList result = new MyArrayList<>();
        if (wundeId == null) {
            return result;
        }
        for (Object wunddaten : AppServices.wunddatenRepository.getWunddatenListForWunde(wundeId)) {
            // Searches by each record's externalId, not its local id; a null one adds nothing,
            // because findByWunddatenId returns an empty list for it.
            result.addAll(findByWunddatenId(((ObjectDB) wunddaten).externalId));
        }
        return result;
    }
}
