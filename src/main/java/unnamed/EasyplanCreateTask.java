/*
 * One sync step that asks the sync API for a new Easyplan model built from the four public fields,
 * which must be set before createObservable runs. Its result is a PostSyncAction of kind 3 aimed
 * at the same userId. Whether the step counts as composite follows planningMeasuresModule's flag
 * at the moment of the call.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;

import io.reactivex.Observable;

public final class EasyplanCreateTask extends SyncResult {

    public Integer userId;
    public String text;
    public Integer folderId;
    public MyDateTime dateTime;

    @Override
    public final Observable createObservable() {
        return ApiClientFactory.getSyncApi().getNewEasyplanModel(userId, folderId, text, dateTime);
    }

    @Override
    public final SyncImportHandler createResult() {
        Integer userId = this.userId;
        // The action's target is read from the field at call time, so changing userId afterwards
        // does not affect an action already returned.
        PostSyncAction postSyncAction = new PostSyncAction(3);
        postSyncAction.targetId = userId;
        return postSyncAction;
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.EasyplanCreate;
    }

    @Override
    public final boolean isCompositeTask() {
        return AppContext.planningMeasuresModule.isFlagSet();
    }

    public EasyplanCreateTask(SyncLogTrigger trigger) {
        super(trigger);
    }
}
