/*
 * Click listener for a FilterDialogFragment's buttons: type 0 cancels the dialog, and any other
 * type applies the dialog's filter tree to the filter bar and then dismisses.
 */
package unnamed;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int type;
    public final FilterDialogFragment dialog;

    public DialogButtonListener(FilterDialogFragment filterDialogFragment, int type) {
        this.type = type;
        this.dialog = filterDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.getDialog().cancel();
                return;
            default:
                FilterDialogFragment filterDialogFragment = this.dialog;
                FilterBarController filterBarController = filterDialogFragment.filterHolder;
                // With no filterHolder the chosen filters are not applied, but the fragment is
                // still dismissed.
                if (filterBarController != null) {
                    FilterTree filterViewModelState = filterDialogFragment.getFilterViewModelState();
                    // The tree is stored on the view model before the chip, bar and activity
                    // updates run.
                    filterBarController.viewModel.state = filterViewModelState;
                    filterBarController.updateChipSelections(filterViewModelState.childSets, filterViewModelState.parentId);
                    filterBarController.refreshFilterBar();
                    filterBarController.activity.onFiltersChanged();
                }
                filterDialogFragment.dismiss();
                return;
        }
    }
}
