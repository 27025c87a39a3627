package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;

import de.peltevia.vivendimobil5.R;

/**
 * A representation of the {@link ActionMode} functionality for an {@link AppCompatActivity}
 * which has to support {@link ActionMode}s.
 *
 * Must only be used with an {@link ActionModeListActivity}.
 */
public final class ActionModeCallback implements ActionMode.Callback {

    public final int menuResId;
    public final ActionModeListActivity owner;

    /**
     * Constructs an {@link ActionModeCallback} for the given owner {@link AppCompatActivity}
     * and menu resource identifier.
     *
     * @param owner the {@link ActionModeListActivity} to be handled.
     * @param menuResId identifer of the menu resource to be displayed while this {@link ActionMode}
     *                  is running.
     */
    public ActionModeCallback(ActionModeListActivity owner, int menuResId) {
        this.owner = owner;
        this.menuResId = menuResId;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return owner.handleMenuItem(item.getItemId());
    }

    @Override
    public boolean onCreateActionMode(final ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(menuResId, menu);

        final ActionModeListActivity context = owner;

        // do not allow delete option in action bar if not permitted
        if (!owner.isEditable())
            menu.removeItem(R.id.menu_delete);
        // set accessibility label on delete item
        MenuItem item = menu.findItem(R.id.menu_delete);
        if (item != null) {
            item.setContentDescription(context.getString(R.string.delete));
        }
        // hide toolbar from accessibility service
        View toolbar = context.findViewById(R.id.action_toolbar);
        if (toolbar != null) {
            toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        // announce action bar activated to accessibility service
        View contentView = context.findViewById(R.id.content_view);
        // The announcement is posted after 100 ms; kind 0 here marks activation and 1 on destroy
        // marks deactivation.
        int delay = 100;
        if (contentView != null) {
            contentView.postDelayed(new AccessibilityAnnouncer(this, contentView, 0), delay);
        }

        // Lets the activity adjust the action menu the same way as its options menu.
        context.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        ActionModeListActivity context = owner;
        // Setting actionMode to null tells the owner that no action mode is active.
        context.clearSelection();
        context.actionMode = null;
        // show toolbar again for accessibility service
        View toolbar = context.findViewById(R.id.action_toolbar);
        if (toolbar != null) {
            toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
        // announce action bar deactivated to accessibility service
        View contentView = context.findViewById(R.id.content_view);
        int delay = 100;
        if (contentView != null) {
            contentView.postDelayed(new AccessibilityAnnouncer(this, contentView, 1), delay);
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false means the menu is not changed on later prepare calls.
        return false;
    }
}
