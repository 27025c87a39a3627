package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;

import io.reactivex.Observable;

/**
 * Kind 0 syncs a user photo. Every other kind is treated as the Dateiablage definition sync by
 * createResult, createObservable and createMetadata.
 */
public final class MergedSyncRequest extends SyncResult {

    @Override
    public final SyncImportHandler createResult() {
        switch (kind) {
            case 0: {
                // Benutzerfoto
                PostSyncAction action = new PostSyncAction(1);
                // The photo is fetched by primaryId, but the result is attached to secondaryId.
                action.targetId = secondaryId;
                return action;
            }
            default: {
                // Dateiablage-Definition
                DateiablageSyncHandler handler = new DateiablageSyncHandler();
                handler.ordnerId = primaryId;
                handler.klientId = secondaryId;
                // the master sync (finished) brings the folders and templates, a refresh the
                // client's documents
                handler.isVorlage = finished;
                handler.active = true;
                return handler;
            }
        }
    }

    @Override
    public final Observable createObservable() {

        switch (kind) {
            case 0: {
                // Benutzerfoto
                return ApiClientFactory.getSyncApi().getUserPictures(primaryId);
            }
            default: {
                // Dateiablage-Definition
                String type = "mastersync";
                Integer level = null;
                if (!finished) {
                    level = -1;
                    if (primaryId != null && primaryId != 0) {
                        level = primaryId;
                    }
                    type = "pulltorefresh";
                }
                return ApiClientFactory.getSyncApi().getFileStorageDefinitions(type, level, secondaryId);
            }
        }
    }

    @Override
    public final SyncType createMetadata() {
        switch (kind) {
            case 0:
                return SyncType.Benutzerfoto;
            default:
                return SyncType.DateiablageDefinition;
        }
    }

    @Override
    public boolean isCompositeTask() {
        // Only kind 1 depends on the file storage module. Kind 0 and kinds above 1 use the
        // inherited answer.
        switch (kind) {
            case 1: {
                return AppContext.fileStorageModule.isFlagSet();
            }
            default: {
                return super.isCompositeTask();
            }
        }
    }

    public final int kind;

    public MergedSyncRequest(final int kind) {
        this.kind = kind;
        // Kind 1 from this constructor starts with no ids and as already finished, so it fetches a
        // mastersync. Other kinds leave the ids null and finished as SyncResult sets it.
        if (kind == 1) {
            this.primaryId = null;
            this.secondaryId = null;
            this.finished = true;
        }
    }

    /**
     * Always kind 1. finished keeps whatever SyncResult sets for this trigger.
     */
    public MergedSyncRequest(SyncLogTrigger t, Integer primaryId, Integer secondaryId) {
        super(t);
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.kind = 1; // Dateiablage-Definition
    }

    public Integer primaryId;
    public Integer secondaryId;
}
