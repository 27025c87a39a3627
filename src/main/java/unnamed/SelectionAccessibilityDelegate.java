/*
 * Accessibility delegate for a list item that announces the item's selection state when the item
 * gains accessibility focus.
 */
package unnamed;

import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import de.peltevia.vivendimobil5.R;

public final class SelectionAccessibilityDelegate extends View.AccessibilityDelegate {
    public final DaoListAdapter owner;
    public final ParcelableDbObject state;

    public SelectionAccessibilityDelegate(DaoListAdapter owner, ParcelableDbObject state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Default handling runs first and its result is returned unchanged; only
        // ACTION_ACCESSIBILITY_FOCUS adds an announcement. state.selected is read at that moment,
        // so a selected item speaks access_selected and an unselected one speaks
        // access_select_action, with the text taken from the adapter's context.
        boolean result = super.performAccessibilityAction(host, action, args);
        if(action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
            Context context = owner.getContext();
            if (state.selected) {
                host.announceForAccessibility(context.getString(R.string.access_selected));
            } else {
                host.announceForAccessibility(context.getString(R.string.access_select_action));
            }
        }

        return result;
    }
}
