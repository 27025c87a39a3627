/*
 * Runnable bound to one LegacyPlayerControlView. Kind 0 passes the view to the static
 * LegacyPlayerControlView.a; any other kind calls hide() on it. The view is held for as long as
 * the runnable is.
 */
package unnamed;

import androidx.media3.ui.LegacyPlayerControlView;

public final class PlayerControlRunnable implements Runnable {
    // Selects which action runs on the control view.
    public final int kind;
    public final LegacyPlayerControlView view;

    public PlayerControlRunnable(LegacyPlayerControlView legacyPlayerControlView, int i) {
        this.kind = i;
        this.view = legacyPlayerControlView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        LegacyPlayerControlView legacyPlayerControlView = this.view;
        switch (i) {
            case 0:
                LegacyPlayerControlView.a(legacyPlayerControlView);
                break;
            default:
                legacyPlayerControlView.hide();
                break;
        }
    }
}
