/*
 * Runs one action on a view, chosen by the kind fixed at construction. For any kind other than 0
 * and 1, it asks the view to take accessibility focus, which moves a screen reader's cursor onto
 * it.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.DateSelector;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewActionRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                // library case: com.google.android.material.bottomappbar (BottomAppBar), a member the
                // library keeps to itself
                throw new IllegalStateException("unreachable: library case");
            case 1:
                // library case: com.google.android.material.datepicker (DateSelector), a member the
                // library keeps to itself
                throw new IllegalStateException("unreachable: library case");
            default:
                // The null argument means the action takes no extra arguments. The boolean result,
                // which says whether the action was handled, is ignored.
                view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
                break;
        }
    }
}
