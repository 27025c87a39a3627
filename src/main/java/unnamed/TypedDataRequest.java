/*
 * Sync request for records of one type with the given ids, chosen by typeIndex. Matching switches
 * use the same index to pick the import handler in createResult, the API call in createObservable,
 * the SyncType in createMetadata and the module check in isCompositeTask. Index 12, and any value
 * above 11, goes to the wounds branch in each of them. Most handlers copy the inherited finished
 * flag into fullSync.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;

import io.reactivex.Observable;

public final class TypedDataRequest extends SyncResult {
    public final int typeIndex;
    public Integer[] ids;

    public TypedDataRequest(int i) {
        this.typeIndex = i;
        // Index 6 keeps the defaults and index 7 only marks the request finished. Any other index
        // sets ids to null and marks it finished.
        switch (i) {
            case 6:
                return;
            case 7:
                this.finished = true;
                return;
            default:
                this.ids = null;
                this.finished = true;
                return;
        }
    }

    public TypedDataRequest(SyncLogTrigger logTrigger, int i) {
        super(logTrigger);
        // ids starts as null here and must be assigned before createObservable joins it.
        this.typeIndex = i;
    }

    public TypedDataRequest(int i, boolean z, boolean z2) {
        this.typeIndex = i;
    }

    /**
     * Always builds the wounds request, index 12, which takes the default branch of every switch,
     * for the given ids.
     */
    public TypedDataRequest(Integer[] numArr) {
        this.typeIndex = 12;
        this.ids = numArr;
    }

    @Override // unnamed.SyncResult
    public final SyncImportHandler createResult() {
        // Each index gets its own handler class and argument; for example, index 3 builds
        // SyncSetHandler(18). Indices 7 to 10 do not copy finished into fullSync; every other
        // index does.
        switch (this.typeIndex) {
            case 0: {
                SyncDataHandler handler = new SyncDataHandler(0);
                handler.active = true;
                handler.fullSync = this.finished;
                return handler;
            }
            case 1: {
                SyncDataHandler handler = new SyncDataHandler(2);
                handler.fullSync = this.finished;
                handler.active = true;
                return handler;
            }
            case 2: {
                SyncImportHandler request = new SyncSetHandler(14);
                request.active = true;
                request.fullSync = this.finished;
                return request;
            }
            case 3: {
                SyncImportHandler request = new SyncSetHandler(18);
                request.active = true;
                request.fullSync = this.finished;
                return request;
            }
            case 4: {
                SyncImportHandler request = new SyncSetHandler(22);
                request.active = true;
                request.fullSync = this.finished;
                return request;
            }
            case 5: {
                SyncImportHandler request = new SyncSetHandler(26);
                request.active = true;
                request.fullSync = this.finished;
                return request;
            }
            case 6: {
                SyncImportHandler request = new SyncSetHandler(27);
                request.active = true;
                request.fullSync = this.finished;
                return request;
            }
            case 7: {
                SyncImportHandler request = new SyncSetHandler(28);
                request.active = true;
                return request;
            }
            case 8: {
                SyncImportHandler request = new SyncTask(2);
                request.active = true;
                return request;
            }
            case 9: {
                SyncImportHandler request = new SyncTask(8);
                request.active = true;
                return request;
            }
            case 10: {
                SyncImportHandler request = new SyncTask(16);
                request.active = true;
                return request;
            }
            case 11: {
                SyncImportHandler request = new SyncTask(17);
                request.active = true;
                request.fullSync = this.finished;
                return request;
            }
            default: {
                SyncImportHandler request = new SyncTask(20);
                request.active = true;
                request.fullSync = this.finished;
                return request;
            }
        }
    }

    @Override // unnamed.SyncResult
    public final Observable createObservable() {
        // Every branch sends the ids joined by SyncResult.joinIds. The index order here must match
        // createResult, createMetadata and isCompositeTask.
        int i = this.typeIndex;
        if (i == 0) {
            return ApiClientFactory.getSyncApi().getApprovals(SyncResult.joinIds(this.ids));
        }
        if (i == 1) {
            return ApiClientFactory.getSyncApi().getDiagnoses(SyncResult.joinIds(this.ids));
        }
        if (i == 2) {
            return ApiClientFactory.getSyncApi().getEvaluations(SyncResult.joinIds(this.ids));
        }
        if (i == 3) {
            return ApiClientFactory.getSyncApi().getAidReferences(SyncResult.joinIds(this.ids));
        }
        if (i == 4) {
            return ApiClientFactory.getSyncApi().getCostCarrierAssignments(SyncResult.joinIds(this.ids));
        }
        if (i == 5) {
            return ApiClientFactory.getSyncApi().getVaccinations(SyncResult.joinIds(this.ids));
        }
        if (i == 6) {
            return ApiClientFactory.getSyncApi().getContactSet(SyncResult.joinIds(this.ids));
        }
        if (i == 7) {
            return ApiClientFactory.getSyncApi().getCostForms(SyncResult.joinIds(this.ids));
        }
        if (i == 8) {
            return ApiClientFactory.getSyncApi().getMedication(SyncResult.joinIds(this.ids));
        }
        if (i == 9) {
            return ApiClientFactory.getSyncApi().getSisSurveys(SyncResult.joinIds(this.ids));
        }
        if (i == 10) {
            // Transfers take two more arguments, both passed as null.
            return ApiClientFactory.getSyncApi().getTransfers(SyncResult.joinIds(this.ids), null, null);
        }
        if (i == 11) {
            return ApiClientFactory.getSyncApi().getPrescriptions(SyncResult.joinIds(this.ids));
        }
        return ApiClientFactory.getSyncApi().getWounds(SyncResult.joinIds(this.ids));
    }

    @Override // unnamed.SyncResult
    public final SyncType createMetadata() {
        // Uses the same index order as the other switches. For example, index 5 maps to
        // SyncType.KlientImpfung here and to getVaccinations in createObservable.
        switch (this.typeIndex) {
            case 0:
                return SyncType.KlientBewilligung;
            case 1:
                return SyncType.Diagnosen;
            case 2:
                return SyncType.KlientEvaluierung;
            case 3:
                return SyncType.KlientHNRDeviceZuord;
            case 4:
                return SyncType.KlientInstitutionen;
            case 5:
                return SyncType.KlientImpfung;
            case 6:
                return SyncType.Kontakt;
            case 7:
                return SyncType.KostformVerw;
            case 8:
                return SyncType.KlientMedikamentVerordnung;
            case 9:
                return SyncType.SISErhebung;
            case 10:
                return SyncType.KlientVerlegung;
            case 11:
                return SyncType.Verordnung;
            default:
                return SyncType.KlientWunde;
        }
    }

    @Override // unnamed.SyncResult
    public final boolean isCompositeTask() {
        switch (this.typeIndex) {
            case 0:
                // Index 0 returns true when the sessions module flag is set, or otherwise when the
                // access rights allow reading foreign sessions.
                if (!AppContext.sessionsModule.isFlagSet()) {
                    AccessRights accessRights = AppServices.protokollFilter;
                    if (!accessRights.canRead(BenutzerRecht.ActionEnum.SessionsForeign)) {
                        return false;
                    }
                }
                return true;
            case 1:
                // Every index from 1 upward returns a single module flag from AppContext.
                return AppContext.diagnosesModule.isFlagSet();
            case 2:
                return AppContext.evaluationsModule.isFlagSet();
            case 3:
                return AppContext.emergencyCallModule.isFlagSet();
            case 4:
                return AppContext.institutionModule.isFlagSet();
            case 5:
                return AppContext.vaccinationsModule.isFlagSet();
            case 6:
                return AppContext.contactsModule.isFlagSet();
            case 7:
                return AppContext.nutritionModule.isFlagSet();
            case 8:
                return AppContext.medicationPrescriptionModule.isFlagSet();
            case 9:
                return AppContext.sisSurveyModule.isFlagSet();
            case 10:
                return AppContext.dischargeModule.isFlagSet();
            case 11:
                return AppContext.prescriptionModule.isFlagSet();
            default:
                return AppContext.woundRecordModule.isFlagSet();
        }
    }
}
