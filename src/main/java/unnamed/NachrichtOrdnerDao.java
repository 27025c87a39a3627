/*
 * Loads, creates and saves message folders (NachrichtOrdner) per user and folder type, attaching
 * their mails, appointments, chats or tasks through the DAOs held in AppServices. findByExtId
 * fills a folder's child lists according to its type, and builds combined lists for history,
 * outbox and overview folders. saveRecord inserts, updates or deletes the folder, then saves or
 * deletes its children, and finally hands the folder to groupAndExport. Queries filter on the
 * benutzer_id and nachrichten_typ columns with positional string arguments, and child lists are
 * changed in place on the folder object.
 */
package unnamed;

import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtMail;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.NachrichtTermin;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NachrichtOrdnerDao extends BaseDao {
    /**
     * Returns true only when a current user exists and at least one AUFGABE folder exists for that
     * user's externalId. A null user returns false without a toast. A user without such a folder
     * also gets false, plus a long toast when a host activity is passed.
     */
    public final boolean hasAufgabenOrdner(BaseActivity hostContext) {
        ObjectDB currentUser = AppServices.hashFilter.getCurrentBenutzer();
        if (currentUser == null) {
            return false;
        }
        if (existsByBenutzerAndTyp(currentUser.externalId, NachrichtOrdner.NachrichtTyp.AUFGABE)) {
            return true;
        }
        if (hostContext != null) {
            hostContext.showToast(Toast.LENGTH_LONG, hostContext.getString(R.string.aufgaben_ordner_nicht_verf));
        }
        return false;
    }

    /**
     * Creates a folder of the given type for user i, with an empty label and no last sync time.
     * AbDatum is now shifted by NachrichtOrdner.TIMESPAN days, and BisDatum is now. ModFlag 2 is
     * not 3, so saveRecord takes the insert-or-update path rather than deletion. The false
     * argument is passed on to groupAndExport.
     */
    public final void createOrdner(int i, NachrichtOrdner.NachrichtTyp nachrichtTyp) {
        NachrichtOrdner nachrichtOrdner = new NachrichtOrdner();
        nachrichtOrdner.BenutzerId = i;
        nachrichtOrdner.Bezeichnung = "";
        nachrichtOrdner.LetzterSync = null;
        nachrichtOrdner.AbDatum = MyDateTime.getCurrentDateTime();
        nachrichtOrdner.AbDatum.addDays(NachrichtOrdner.TIMESPAN);
        nachrichtOrdner.BisDatum = MyDateTime.getCurrentDateTime();
        nachrichtOrdner.NachrichtenTyp = nachrichtTyp.id;
        nachrichtOrdner.ModFlag = 2;
        saveRecord(nachrichtOrdner, false);
    }

    @Override
    public final NachrichtOrdner findByExtId(Integer num) {
        // A folder that is not found is returned as null. Otherwise the folder's type decides
        // which child list gets filled.
        NachrichtOrdner nachrichtOrdner = (NachrichtOrdner) dao.findById(num);
        if (nachrichtOrdner != null) {
            switch (nachrichtOrdner.getTyp()) {
                case MAIL:
                    // For MAIL, TERMIN and CHAT folders, the matching child list is replaced by
                    // the entries stored for this folder alone.
                    nachrichtOrdner.Mails = AppServices.dateRangeSeventh.findByOrdner(nachrichtOrdner.externalId);
                    break;
                case TERMIN:
                    nachrichtOrdner.Termine = AppServices.dateRangeEighth.findByOrdner(nachrichtOrdner.externalId);
                    break;
                case CHAT:
                    nachrichtOrdner.Chats = AppServices.choiceSixteenth.findChatsForFolder(nachrichtOrdner.externalId);
                    break;
                case MAIL_HISTORY:
                    // MAIL_HISTORY collects mails from every MAIL or MAIL_HISTORY folder of the
                    // same user, this one included, and skips subjects starting with "Gelesen:".
                    // The mails are appended to the existing Mails list, so that list must already
                    // be non-null.
                    Iterator it = findByBenutzerId(nachrichtOrdner.BenutzerId).iterator();
                    while (it.hasNext()) {
                        NachrichtOrdner nachrichtOrdner2 = (NachrichtOrdner) it.next();
                        if (nachrichtOrdner2.getTyp() == NachrichtOrdner.NachrichtTyp.MAIL || nachrichtOrdner2.getTyp() == NachrichtOrdner.NachrichtTyp.MAIL_HISTORY) {
                            Iterator it2 = AppServices.dateRangeSeventh.findByOrdner(nachrichtOrdner2.externalId).iterator();
                            while (it2.hasNext()) {
                                NachrichtMail nachrichtMail = (NachrichtMail) it2.next();
                                if (!nachrichtMail.Betreff.startsWith("Gelesen:")) {
                                    nachrichtOrdner.Mails.add(nachrichtMail);
                                }
                            }
                        }
                    }
                    ExportDataDao networkStatus = AppServices.leistungFilter;
                    SyncType syncRequest = SyncType.Nachrichten;
                    // The existence check is static, while the pending exports themselves are read
                    // from AppServices.leistungFilter. When no Nachrichten exports exist, the
                    // merged history is returned unchanged.
                    if (ExportDataDao.hasRecordsOfType(syncRequest)) {
                        BaseDao baseDao = AppServices.dateRangeSeventh;
                        ArrayList<ExportData> exports = networkStatus.findByType(syncRequest);
                        ArrayList arrayList = new ArrayList();
                        Iterator<ExportData> it3 = exports.iterator();
                        while (it3.hasNext()) {
                            ExportData next = it3.next();
                            Integer exportKey = next.ExportKey;
                            // Each export key is looked up as a mail id, and export order is kept.
                            // Missing mails and mails already listed are not added.
                            NachrichtMail pendingMail = (NachrichtMail) baseDao.dao.findById(exportKey);
                            // Example: export keys 5, 5 and 9, where mail 9 is already in Mails,
                            // add mail 5 only once and skip 9.
                            if (pendingMail != null && !containsMail(nachrichtOrdner.Mails, pendingMail) && !containsMail(arrayList, pendingMail)) {
                                arrayList.add(pendingMail);
                            }
                        }
                        // mails still waiting for export are listed first
                        nachrichtOrdner.Mails.addAll(0, arrayList);
                        break;
                    }
                    break;
                case MAIL_OUT:
                    // MAIL_OUT appends every record that collectForSync returns for Nachrichten
                    // with a null second argument, keeping only the NachrichtMail instances.
                    Iterator it4 = AppServices.dateRangeSeventh.collectForSync(SyncType.Nachrichten, null).iterator();
                    while (it4.hasNext()) {
                        ObjectDB objectDB = (ObjectDB) it4.next();
                        if (objectDB instanceof NachrichtMail) {
                            nachrichtOrdner.Mails.add((NachrichtMail) objectDB);
                        }
                    }
                    break;
                case OVERVIEW:
                    if (nachrichtOrdner != null) {
                        // OVERVIEW appends the mails and appointments of all the user's MAIL and
                        // TERMIN folders to this folder's lists. Chats is reassigned for each CHAT
                        // folder, so it ends up holding the chats of the last one iterated.
                        Iterator it5 = findByBenutzerId(nachrichtOrdner.BenutzerId).iterator();
                        while (it5.hasNext()) {
                            NachrichtOrdner nachrichtOrdner3 = (NachrichtOrdner) it5.next();
                            switch (nachrichtOrdner3.getTyp()) {
                                case MAIL:
                                    nachrichtOrdner.Mails.addAll(AppServices.dateRangeSeventh.findByOrdner(nachrichtOrdner3.externalId.intValue()));
                                    break;
                                case TERMIN:
                                    nachrichtOrdner.Termine.addAll(AppServices.dateRangeEighth.findByOrdner(nachrichtOrdner3.externalId.intValue()));
                                    break;
                                case CHAT:
                                    nachrichtOrdner.Chats = AppServices.choiceSixteenth.findChatsForFolder(nachrichtOrdner3.externalId);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
        return nachrichtOrdner;
    }

    /**
     * Returns the user's folders of every type, filtering only on the benutzer_id placeholder.
     */
    public final List findByBenutzerId(int i) {
        ArrayList<String> arrayList = new ArrayList<>();
        return queryRaw("benutzer_id=?", arrayList.toArray(new String[PathAndStringHelpers.addAndGetSize(i, "", arrayList)]));
    }

    /**
     * Only MAIL folders are queried. When loadMails is true, each folder's Mails list is replaced by its
     * stored mails.
     */
    public final ArrayList findMailFolders(int benutzerId, boolean loadMails) {
        NachrichtOrdner.NachrichtTyp nachrichtTyp = NachrichtOrdner.NachrichtTyp.MAIL;
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("" + benutzerId);
        arrayList.add("" + nachrichtTyp.id);
        // The arguments bind to the placeholders in order: user id first, then the MAIL type id,
        // both as strings.
        ArrayList folders = queryRaw("benutzer_id=? AND nachrichten_typ=?", arrayList.toArray(new String[arrayList.size()]));
        if (loadMails) {
            switch (nachrichtTyp) {
                case MAIL:
                    Iterator it = folders.iterator();
                    while (it.hasNext()) {
                        NachrichtOrdner nachrichtOrdner = (NachrichtOrdner) it.next();
                        nachrichtOrdner.Mails = AppServices.dateRangeSeventh.findByOrdner(nachrichtOrdner.externalId);
                    }
                    break;
                case TERMIN:
                    Iterator it2 = folders.iterator();
                    while (it2.hasNext()) {
                        NachrichtOrdner nachrichtOrdner2 = (NachrichtOrdner) it2.next();
                        nachrichtOrdner2.Termine = AppServices.dateRangeEighth.findByOrdner(nachrichtOrdner2.externalId);
                    }
                    break;
                case AUFGABE:
                    Iterator it3 = folders.iterator();
                    while (it3.hasNext()) {
                        NachrichtOrdner nachrichtOrdner3 = (NachrichtOrdner) it3.next();
                        nachrichtOrdner3.Aufgaben = AppServices.logFilter.findByOrdner(nachrichtOrdner3.externalId);
                    }
                    break;
                default:
                    break;
            }
        }
        return folders;
    }

    /**
     * Returns null at once for a null type. Otherwise it returns whatever findSingle yields for
     * this user and type id.
     */
    public final NachrichtOrdner findByBenutzerAndTyp(int i, NachrichtOrdner.NachrichtTyp nachrichtTyp) {
        if (nachrichtTyp == null) {
            return null;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("" + i);
        arrayList.add("" + nachrichtTyp.id);
        return (NachrichtOrdner) dao.findSingle("benutzer_id=? AND nachrichten_typ=?", arrayList.toArray(new String[arrayList.size()]));
    }

    /**
     * Counts the matching rows instead of loading them, and returns true when at least one exists.
     * Unlike findByBenutzerAndTyp, a null type is not checked and fails when its id is read.
     */
    public final boolean existsByBenutzerAndTyp(int i, NachrichtOrdner.NachrichtTyp nachrichtTyp) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("" + i);
        arrayList.add("" + nachrichtTyp.id);
        return dao.count("benutzer_id=? AND nachrichten_typ=?", arrayList.toArray(new String[arrayList.size()])) > 0;
    }

    @Override
    public final void saveRecord(ObjectDB objectDB, boolean z) {
        NachrichtOrdner nachrichtOrdner = (NachrichtOrdner) objectDB;
        // When clearStaleId returns true, the folder is inserted. Otherwise it is updated, unless
        // ModFlag is 3, because a folder flagged 3 is deleted below instead of written.
        if (clearStaleId(nachrichtOrdner)) {
            insertLocal(nachrichtOrdner);
        } else if (nachrichtOrdner.ModFlag != 3) {
            updateLocal(nachrichtOrdner);
        }
        // With ModFlag 3, the folder's mails (MAIL and MAIL_HISTORY) or appointments (TERMIN) are
        // deleted locally first, and the folder itself is deleted afterwards. Children of other
        // folder types are left alone.
        if (nachrichtOrdner.ModFlag == 3) {
            switch (nachrichtOrdner.getTyp()) {
                case MAIL:
                case MAIL_HISTORY:
                    Iterator it = nachrichtOrdner.Mails.iterator();
                    while (it.hasNext()) {
                        AppServices.dateRangeSeventh.deleteLocal((NachrichtMail) it.next());
                    }
                    break;
                case TERMIN:
                    Iterator it2 = nachrichtOrdner.Termine.iterator();
                    while (it2.hasNext()) {
                        AppServices.dateRangeEighth.deleteLocal((NachrichtTermin) it2.next());
                    }
                    break;
                default:
                    break;
            }
            deleteLocal(nachrichtOrdner);
        } else {
            // Otherwise each child is pointed at this folder's externalId and saved. Children
            // whose ModFlag is 3 after saving are collected separately and removed once the loop
            // ends, so the list is not changed while it is being iterated.
            switch (nachrichtOrdner.getTyp()) {
                case MAIL:
                case MAIL_HISTORY:
                    ArrayList arrayList = new ArrayList();
                    Iterator it3 = nachrichtOrdner.Mails.iterator();
                    while (it3.hasNext()) {
                        NachrichtMail nachrichtMail = (NachrichtMail) it3.next();
                        nachrichtMail.OrdnerId = nachrichtOrdner.externalId;
                        AppServices.dateRangeSeventh.saveRecord(nachrichtMail, false);
                        if (nachrichtMail.ModFlag == 3) {
                            arrayList.add(nachrichtMail);
                        }
                    }
                    nachrichtOrdner.Mails.removeAll(arrayList);
                    break;
                case TERMIN:
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it4 = nachrichtOrdner.Termine.iterator();
                    while (it4.hasNext()) {
                        NachrichtTermin nachrichtTermin = (NachrichtTermin) it4.next();
                        nachrichtTermin.OrdnerId = nachrichtOrdner.externalId;
                        AppServices.dateRangeEighth.saveRecord(nachrichtTermin, false);
                        if (nachrichtTermin.ModFlag == 3) {
                            arrayList2.add(nachrichtTermin);
                        }
                    }
                    nachrichtOrdner.Termine.removeAll(arrayList2);
                    break;
                default:
                    break;
            }
        }
        // Runs on both the delete path and the save path, passing on the caller's flag.
        groupAndExport(nachrichtOrdner, z);
    }

    public NachrichtOrdnerDao(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    /**
     * Matches by identity, or by equal externalId when the searched mail's id is non-null. A mail
     * with a null externalId matches only itself, and null entries in the list never match.
     */
    private static boolean containsMail(List mails, NachrichtMail mail) {
        for (Object o : mails) {
            if (o == mail || (mail.externalId != null && o != null && mail.externalId.equals(((ObjectDB) o).externalId))) {
                return true;
            }
        }
        return false;
    }
}
