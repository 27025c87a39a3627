/*
 * Gives a list row for a session or a deployment its selected state and a spoken status for
 * accessibility services. The adapter supplies the context for string lookups, and the item
 * decides which message is spoken. The superclass still handles every action, and its result is
 * passed back unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil5.R;

public final class SessionAccessibilityDelegate extends View.AccessibilityDelegate {
    public final ObjectDB item;
    public final boolean selected;
    public final SitzungEinsatzListAdapter adapter;

    public SessionAccessibilityDelegate(SitzungEinsatzListAdapter sitzungListAdapter2, ObjectDB objectDB, boolean selected) {
        this.adapter = sitzungListAdapter2;
        this.item = objectDB;
        this.selected = selected;
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // Copies the row's selection into the node so that screen readers report it.
        accessibilityNodeInfo.setSelected(this.selected);
    }

    @Override // android.view.View.AccessibilityDelegate
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        boolean performAccessibilityAction = super.performAccessibilityAction(view, action, bundle);
        // 64 = AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS
        if (action == 64) {
            ObjectDB objectDB = this.item;
            // The adapter's sitzungListe field serves as the context for resolving the
            // announcement strings.
            Context context = this.adapter.sitzungListe;
            if (objectDB instanceof Sitzung) {
                // Sessions are judged by the group-session performed check, not by a plain
                // performed flag.
                if (((Sitzung) objectDB).isGruppenSitzungDurchgefuehrt()) {
                    view.announceForAccessibility(context.getString(R.string.access_sitzung_durchgefuehrt));
                } else {
                    view.announceForAccessibility(context.getString(R.string.access_sitzung_geplant));
                }
            } else if ((objectDB instanceof Einsatz) && ((Einsatz) objectDB).isDurchgefuehrt()) {
                view.announceForAccessibility(context.getString(R.string.access_sitzung_durchgefuehrt));
            } else {
                // Any item that is neither a session nor a performed deployment, including null,
                // is announced as planned.
                view.announceForAccessibility(context.getString(R.string.access_sitzung_geplant));
            }
        }
        return performAccessibilityAction;
    }
}
