/*
 * Observes sync results and records a list fragment's scroll state once a sync succeeds; the
 * constructor fixes a variant. Variant 0 saves the list state of any list fragment and then
 * delegates to the superclass handler. Variant 1, built only from a chat fragment, reloads
 * messages from the database before saving state, may dismiss a dialog, and skips the superclass
 * handler.
 */
package unnamed;

public final class SavedStateCallback extends SyncResultObserver {
    public final int variant;
    public final SelectableListFragment fragment;

    public SavedStateCallback(SelectableListFragment selectableListFragment, boolean z) {
        super(selectableListFragment, z, true);
        this.variant = 0;
        this.fragment = selectableListFragment;
    }

    @Override
    public final void onSuccess(SyncResult syncTask3) {
        int variant = this.variant;
        SelectableListFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                // Saving is skipped when the fragment has no list view yet, so a sync finishing
                // before the view exists leaves the previous state untouched.
                if (fragment.getListView() != null) {
                    fragment.savedListState = fragment.getListView().onSaveInstanceState();
                }
                super.onSuccess(syncTask3);
                return;
            default:
                // The cast holds because variant 1 is set only by the constructor that takes a
                // ChatFragment.
                ChatFragment chatFragment = (ChatFragment) fragment;
                if (chatFragment.getListView() != null) {
                    chatFragment.loadMessagesFromDb();
                    chatFragment.savedListState = chatFragment.getListView().onSaveInstanceState();
                    // The dialog is dismissed only while the fragment is attached and the result
                    // is null, and only when a list view exists.
                    if (chatFragment.isAdded() && syncTask3 == null) {
                        chatFragment.dismissDialog("", false, false);
                    }
                }
                return;
        }
    }

    public SavedStateCallback(ChatFragment chatFragment) {
        super(chatFragment, false, false);
        this.variant = 1;
        this.fragment = chatFragment;
    }
}
