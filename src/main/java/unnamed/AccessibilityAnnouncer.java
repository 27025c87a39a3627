/*
 * Runnable that, when run, makes the given view announce a localized context-actions message to
 * accessibility services, read through the callback's owner.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil5.R;

public final class AccessibilityAnnouncer implements Runnable {
    public final int kind;
    public final ActionModeCallback callback;
    public final View view;

    public AccessibilityAnnouncer( ActionModeCallback actionModeCallback, View view, int i) {
        this.kind = i;
        this.callback = actionModeCallback;
        this.view = view;
    }

    @Override
    public final void run() {
        // Kind 0 announces context_actions_accessibility; every other value, not only 1, announces
        // context_actions_accessibility_off.
        switch (this.kind) {
            case 0:
                this.view.announceForAccessibility(this.callback.owner.getString(R.string.context_actions_accessibility));
                break;
            default:
                this.view.announceForAccessibility(this.callback.owner.getString(R.string.context_actions_accessibility_off));
                break;
        }
    }
}
