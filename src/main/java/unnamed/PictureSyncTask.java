/*
 * Sync task that serves ten request kinds selected by type: codes 0 to 8 plus a default. Each kind
 * has its own API call in createObservable, its own import handler in createResult and its own
 * SyncType in createMetadata, so all three switches must stay aligned when a type is added.
 * objectId is passed to the API call and, for several types, to the handler. For type 3 without an
 * id, startRequest first reconciles local user photos and attaches child tasks for outdated ones
 * before the base request starts.
 */
package unnamed;

import android.text.TextUtils;

import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BenutzerFoto;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.sync.VivendiRequestException;

import io.reactivex.Observable;

import java.util.ArrayList;

public final class PictureSyncTask extends SyncResult {

    public static long timestamp;

    /**
     * Fixed at construction; values 0 to 8 each pick a branch, and any other value takes the
     * default branches.
     */
    public final int type;

    public PictureSyncTask(SyncLogTrigger trigger, int type) {
        super(trigger);
        this.type = type;
    }

    /**
     * Constructor with a log trigger, a type and an id; the single-argument constructors below
     * call the base constructor without a trigger.
     */
    public PictureSyncTask(SyncLogTrigger trigger, Integer extId, int type) {
        super(trigger);
        this.type = type;
        this.objectId = extId;
    }

    public Integer objectId;

    /**
     * Returns false when the medicament is unknown or flagged to skip, or when the latest stored
     * picture has the same update date and already holds pictures. It returns true otherwise,
     * including when either date is missing.
     */
    static public boolean needsPictureSync(Integer medId) {
        Medikament med = (Medikament) AppServices.medikamentRepository.dao.findById(medId);
        // Keine Synchronisation erforderlich, wenn Flag gesetzt ist
        if (med == null || med.SkipPictureSync) {
            return false;
        }
        var bild = AppServices.medikamentBildRepository.findLatestBild(medId);
        if (bild != null && bild.AktualisiertAm != null && med.AktualisiertAm != null) {
            // Wenn das Änderungsdatum gleich ist und bereits Daten vorliegen, keine Synchronisation durchführen.
            if (med.AktualisiertAm.equalsDate(bild.AktualisiertAm) && bild.hasPictures()) {
                return false;
            }
        }

        return true;
    }

    public PictureSyncTask(int type) {
        this.type = type;
    }

    /**
     * Always builds a type 7 task, whose id goes straight into the menu image request.
     */
    public PictureSyncTask(Integer objectId) {
        this.type = 7;
        this.objectId = objectId;
    }

    /**
     * Types 0 and 1 produce no import handler; types 2, 4, 6 and 7 pass objectId on as targetId,
     * with PostSyncAction codes 0, 5, 6 and 7 respectively.
     */
    @Override
    public final SyncImportHandler createResult() {
        switch (this.type) {
            case 0:
                return null;
            case 1:
                return null;
            case 2: {
                PostSyncAction action = new PostSyncAction(0);
                action.targetId = this.objectId;
                return action;
            }
            case 3: {
                BenutzerSyncHandler handler = new BenutzerSyncHandler();
                handler.userId = this.objectId;
                return handler;
            }
            case 4: {
                PostSyncAction action = new PostSyncAction(5);
                action.targetId = this.objectId;
                return action;
            }
            case 5:
                return new SyncTask(1);
            case 6: {
                PostSyncAction action = new PostSyncAction(6);
                action.targetId = this.objectId;
                return action;
            }
            case 7: {
                PostSyncAction action = new PostSyncAction(7);
                action.targetId = this.objectId;
                return action;
            }
            case 8:
                return new SaveFoldersTask();
            default:
                return new SyncSetHandler(0);
        }
    }

    /**
     * objectId may be null here; type 5 passes null as its second argument and type 7 passes an
     * empty string.
     */
    @Override
    public final Observable<?> createObservable() {
        switch (this.type) {
            case 0:
                return ApiClientFactory.getSyncApi().getAmts(this.objectId);
            case 1:
                return ApiClientFactory.getSyncApi().getPortalToken(this.objectId);
            case 2:
                return ApiClientFactory.getSyncApi().getAssistUser(this.objectId);
            case 3:
                return ApiClientFactory.getSyncApi().getUsers(this.objectId);
            case 4:
                return ApiClientFactory.getSyncApi().getClientPictures(this.objectId);
            case 5:
                return ApiClientFactory.getSyncApi().getMediOrders(this.objectId, null);
            case 6:
                return ApiClientFactory.getSyncApi().getMedicationPictures(this.objectId);
            case 7:
                return ApiClientFactory.getSyncApi().getMenuePlanImage(this.objectId, "");
            case 8:
                return ApiClientFactory.getSyncApi().getMessageFolders(this.objectId);
            default:
                // The current user's id is sent as UserId; without a current user null is passed.
                ObjectDB mandant = AppServices.hashFilter.getCurrentBenutzer();
                return ApiClientFactory.getSyncApi().createSignoAccess(this.objectId, mandant != null ? mandant.getExtId() : null);
        }
    }

    /**
     * Only type 3 without an objectId adds child work; every type then runs the base request.
     */
    @Override
    public void startRequest() {
        switch (type) {
            case 3: // Benutzer
                if (objectId == null) {
                    // Both lists are loaded in full, and clientPictures is then pruned until it
                    // holds only the photos that are no longer wanted.
                    ArrayList<Benutzer> benutzerList = AppServices.benutzerRepository.dao.findAll();
                    ArrayList<BenutzerFoto> clientPictures = AppServices.benutzerFotoRepository.dao.findAll();
                    ArrayList<SyncResult> tasks = new ArrayList<>();
                    for (Benutzer b : benutzerList) {
                        // Nur angemeldete Benutzer mit Bild-Hash berücksichtigen
                        if (!b.Anmeldung || TextUtils.isEmpty(b.PictureHashKey)) {
                            continue;
                        }

                        var mitarbeiterId = b.iMitarbeiter;
                        BenutzerFoto vorhandenesBild = null;
                        // Linear search for the user's photo by employee id; the first match wins.
                        for (BenutzerFoto curPic : clientPictures) {
                            if (curPic.MitarbeiterExternId.equals(mitarbeiterId)) {
                                vorhandenesBild = curPic;
                                break;
                            }
                        }
                        // Wenn ein vorhandenes Bild Existiert und der Hashcode noch stimmt
                        // ist eine erneute Synchronisation nicht notwendig
                        if (vorhandenesBild == null || !vorhandenesBild.HashKey.equals(b.PictureHashKey)) {
                            // A missing photo or a changed hash schedules one picture request that
                            // carries the user's extId and employee id.
                            MergedSyncRequest pictureTask = new MergedSyncRequest(0);
                            pictureTask.primaryId = b.getExtId();
                            pictureTask.secondaryId = b.iMitarbeiter;
                            tasks.add(pictureTask);
                        } else {
                            // Aktuelles Bild wird nicht gelöscht
                            clientPictures.remove(vorhandenesBild);
                        }
                    }
                    // Löschen aller übrigen Bilder
                    for (BenutzerFoto foto : clientPictures) {
                        // Besides photos of users who no longer exist, this also deletes photos
                        // whose hash changed, because those stayed in the list. It also deletes
                        // photos of users skipped above for lacking a login or a hash. For
                        // example, a user with a new hash loses the old photo here and gets the
                        // new one from the child task.
                        AppServices.benutzerFotoRepository.deleteLocal(foto);
                    }

                    // Bild-Tasks als Unteraufgaben hinzufügen
                    for (SyncResult task : tasks) {
                        // Children take over the started state and the sync context before they
                        // are attached, so they run under the same context as this task.
                        if (propagated) {
                            task.propagateStart();
                        }
                        task.syncContext = syncContext;
                    }
                    addAllChildren(tasks);
                }
                // Runs after the children are attached, in both the reconciling and the plain type
                // 3 case.
                super.startRequest();
                break;
            default:
                super.startRequest();
                break;
        }
    }

    /**
     * Must stay in step with the type codes of createObservable and createResult.
     */
    @Override
    public final SyncType createMetadata() {
        switch (this.type) {
            case 0:
                return SyncType.AssistAMTS;
            case 1:
                return SyncType.AssistAnwenderportal;
            case 2:
                return SyncType.AssistUser;
            case 3:
                return SyncType.Benutzer;
            case 4:
                return SyncType.Klientfoto;
            case 5:
                return SyncType.Medikamentbestellung;
            case 6:
                return SyncType.MedikamentBilder;
            case 7:
                return SyncType.MenueArtikelBild;
            case 8:
                return SyncType.NachrichtenOrdner;
            default:
                return SyncType.SignoTecAccess;
        }
    }

    /**
     * Types 4, 5, 6 and 8 depend on module availability, and type 8 counts when messages may be
     * created or edited; other types use the base decision.
     */
    @Override
    public boolean isCompositeTask() {
        switch (type) {
            case 4: // Klient Fotos
                return KlientAbsenceChecker.isPhotoEnabled();
            case 5: // Medikamentbestellung
                return AppContext.medicationOrderModule.isFlagSet();
            case 6: // Medikamente Fotos
                return AppContext.medicationPrescriptionModule.isFlagSet();
            case 8: // Nachrichten-Ordner
                ObjectPermissionChecker messageModule = AppContext.newsModule;
                return messageModule.canCreate() || messageModule.canEdit();
            default:
                return super.isCompositeTask();
        }
    }

    @Override
    public void handleError(Throwable e) {
        switch (type) {
            case 2:
                // Other exceptions yield an empty status, so they never match 204.
                final var httpStatus = e instanceof VivendiRequestException ? ((VivendiRequestException) e).httpStatus : "";
                // A 204 answer means no content; it is stored as empty data instead of being
                // reported as an error.
                if (httpStatus.equals("204")) {
                    storeData(null);
                    break;
                }
            // Type 2 also reaches this point whenever the status is not 204, because its case has
            // no break on that path.
            default:
                super.handleError(e);
        }
    }
}
