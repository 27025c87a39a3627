/*
 * Adjusts a view's accessibility node after the default setup: it overwrites the hint text and
 * marks the node enabled, whatever the view's own state.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class EnabledAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfo.setHintText("");
        accessibilityNodeInfo.setEnabled(true);
    }
}
