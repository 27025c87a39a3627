/*
 * Drives an action mode for an AssessmentEdit screen. Creating the mode adds a single always-shown
 * OK item, and ending it hides the risks view and shows the questions view again.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import de.peltevia.vivendimobil.gui.assessment.AssessmentEdit;
import de.peltevia.vivendimobil5.R;

public final class AssessmentActionModeCallback implements ActionMode.Callback {
    public final AssessmentEdit assessmentEdit;

    public AssessmentActionModeCallback(AssessmentEdit inAe) {
        assessmentEdit = inAe;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode am, MenuItem item) {
        // Clicks are not handled here; the OK item has its own listener, a MenuItemClickDispatcher
        // bound to this callback with kind 0.
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode am, Menu menu) {
        MenuItem ok = menu.add(0, R.id.buttonOK, 0, R.string.ok);
        ok.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        ok.setOnMenuItemClickListener(new MenuItemClickDispatcher(this, 0));

        // Returning true lets the action mode start; false would cancel it.
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode am) {
        assessmentEdit.setViewVisibility( R.id.assessment_edit_risks, View.GONE);
        assessmentEdit.setViewVisibility( R.id.assessment_edit_questions, View.VISIBLE);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode am, Menu menu) {
        return false;
    }
}
