/*
 * Runnable that, when run, passes the stored presenter, view group and activity to one of two
 * static OverlayPresenter methods. A kind of 0 selects the first method, and every other value
 * selects the second.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import io.intercom.android.sdk.overlay.OverlayPresenter;

public final class OverlayPresenterRunnable implements Runnable {
    public final int kind;
    public final OverlayPresenter presenter;
    public final Activity activity;
    public final ViewGroup view;

    public OverlayPresenterRunnable(OverlayPresenter overlayPresenter, Activity activity, ViewGroup viewGroup, int i) {
        this.kind = i;
        this.presenter = overlayPresenter;
        this.activity = activity;
        this.view = viewGroup;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                OverlayPresenter.h(this.presenter, this.view, this.activity);
                return;
            default:
                OverlayPresenter.a(this.presenter, this.view, this.activity);
                return;
        }
    }
}
