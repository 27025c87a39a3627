/*
 * Serves two callers with one OnGlobalLayoutListener: the constructor used fixes kind and the
 * meaning of target, and each global layout forwards the view to KeyboardDetectionKt.a with the
 * MutableState or to FirstDrawDoneListener.a with the listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.util.KeyboardDetectionKt;

import io.sentry.android.core.internal.util.FirstDrawDoneListener;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final View view;
    public final Object target;

    public GlobalLayoutListener(View view, MutableState state) {
        this.kind = 0;
        this.view = view;
        this.target = state;
    }

    public GlobalLayoutListener(FirstDrawDoneListener firstDrawDoneListener, View view) {
        this.kind = 1;
        this.target = firstDrawDoneListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: KeyboardDetectionKt.a(this.view, (MutableState) this.target);
            break;
            // The cast holds because kind 1 is set only by the constructor that stores a
            // FirstDrawDoneListener.
            default: FirstDrawDoneListener.a((FirstDrawDoneListener) this.target, this.view);
        }
    }
}
