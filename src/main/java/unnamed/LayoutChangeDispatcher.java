/*
 * Routes a view's layout-change callback to one of five owners chosen by a fixed tag, so one
 * listener class serves several components. Tags 0, 2 and 3, and the default, forward the view
 * plus all eight bounds, new and old, to a static helper on the target's class. Tag 1 ignores the
 * bounds and only sets a flag on a GraphicOverlay.
 */
package unnamed;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.media3.ui.PlayerControlView;

import com.google.android.material.carousel.CarouselLayoutManager;

import de.peltevia.vivendimobil.common.GraphicOverlay;

import io.sentry.android.replay.WindowRecorder;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    /**
     * The target's class is checked only when a layout change arrives; a mismatch then throws
     * ClassCastException.
     */
    public LayoutChangeDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                CarouselLayoutManager.b((CarouselLayoutManager) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 1:
                ((GraphicOverlay) target).needsMatrixUpdate = true;
                return;
            case 2:
                PlayerControlView.a((PlayerControlView) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 3:
                PreviewView.b((PreviewView) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            // Any tag outside 0 to 3 treats the target as a WindowRecorder.
            default:
                WindowRecorder.b((WindowRecorder) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
