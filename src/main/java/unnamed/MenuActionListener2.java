/*
 * Menu click listener that calls onFirstMenuAction for action 0 and onSecondMenuAction for any
 * other value.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuActionListener2 implements MenuItem.OnMenuItemClickListener {
    public final BaseActivity target;
    public final int action;

    public MenuActionListener2(BaseActivity baseActivity, int actionType) {
        super();
        this.action = actionType;
        this.target = baseActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int actionCode = this.action;
        BaseActivity activity = target;
        switch (actionCode) {
            case 0:
                activity.onFirstMenuAction();
                break;
            default:
                activity.onSecondMenuAction();
                break;
        }
        // Returning false leaves the click unconsumed, so Android's default menu handling still
        // runs.
        return false;
    }
}
