/*
 * Accessibility delegate for the dashboard that keeps the default node setup and then gives the
 * host view's node an extra action labelled with the dashboard's access_anwenderportal string, so
 * accessibility services read that label for it.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

public final class AccessibilityActionDelegate extends AccessibilityDelegateCompat {
	public final MainFrmDashboard dashboard;

	public AccessibilityActionDelegate(MainFrmDashboard dashboard) {
		super();
		this.dashboard = dashboard;
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
		// super runs first so the default node properties are filled in before the labelled action
		// is added to them.
		super.onInitializeAccessibilityNodeInfo(host, info);
		// 32 is the long-click action; label it for accessibility services
		AccessibilityNodeInfoCompat.AccessibilityActionCompat action = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(32, this.dashboard.getString(R.string.access_anwenderportal));
		info.addAction(action);
	}
}
