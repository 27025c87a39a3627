/*
 * Labels the standard long-click accessibility action with a string from the host activity's
 * resources, so accessibility services can describe what a long press on the attached view does.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import de.peltevia.vivendimobil5.R;

public final class AnwenderportalAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final BaseActivity host;

    public AnwenderportalAccessibilityDelegate(BaseActivity baseActivity) {
        this.host = baseActivity;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Because the label is attached to the ACTION_LONG_CLICK id, the node's existing
        // long-press action gets this label instead of a separate custom action being added.
        final AccessibilityNodeInfoCompat.AccessibilityActionCompat actionEntsprache = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_LONG_CLICK, this.host.getString(R.string.access_anwenderportal));
        info.addAction(actionEntsprache);
    }
}
