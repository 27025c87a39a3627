/*
 * Forwards a single value to one of four static OverlayPresenter helpers, always passing the
 * stored presenter first. Selector 0 expects a Set, 1 an AppConfig, 2 an OverlayState, and 3 or
 * any other value an IntercomEvent; the input is cast accordingly, so a mismatched type throws
 * ClassCastException.
 */
package unnamed;

import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.data.IntercomEvent;
import io.intercom.android.sdk.models.OverlayState;
import io.intercom.android.sdk.overlay.OverlayPresenter;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class OverlayPresenterDispatcher implements Function1 {

    public final OverlayPresenter presenter;
    public final int selector;

    public OverlayPresenterDispatcher(OverlayPresenter presenter, int selector) {
        this.presenter = presenter;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object o) {
        switch (selector) {
            case 0:
                return OverlayPresenter.c(presenter, (Set) o);
            case 1:
                return OverlayPresenter.g(presenter, (AppConfig) o);
            case 2:
                return OverlayPresenter.e(presenter, (OverlayState) o);
            case 3:
            default:
                return OverlayPresenter.f(presenter, (IntercomEvent) o);
        }
    }
}
