/*
 * Defers a call over a Compose State. The constructor stores a State and a selector, and each
 * invoke passes that State to one of thirty static helpers chosen by the selector and returns the
 * helper's result. The helpers come from the app bar, navigation, lazy layout, bottom sheet,
 * ripple, text selection and navigation host classes, and from several speech button and progress
 * classes. So one parameterless function type covers many call sites that each need a different
 * helper over a state.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemProviderKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material.ripple.RippleIndicationInstance;
import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.State;
import androidx.navigation.compose.NavHostKt;

import de.daldaro.core.mobile.ui.HandsfreeButtonKt;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoKt;
import de.daldaro.core.mobile.ui.speechbutton.SpeechButtonIndicatorKt;
import de.daldaro.sdk.components.CircularProgressExtendedKt;
import de.daldaro.sdk.components.inspection.InspectionSpeechButtonUIOverlayKt;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUIOverlayKt;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIWrapperKt;

import kotlin.jvm.functions.Function0;

public final class StateSourceAccessor implements Function0 {
    /**
     * The same State object is passed on every invocation; it is set once in the constructor.
     */
    public final State state;
    /**
     * Selector: 0 to 28 pick their own helpers, and every other value, negatives included, picks
     * the default branch.
     */
    public final int kind;

    /**
     * The argument order differs from the assignment order: the state comes first and the selector
     * second.
     */
    public StateSourceAccessor(State state, int n) {
        this.kind = n;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object object;
        int n = this.kind;
        int n2 = n;
        // Some classes supply several helpers, e.g. cases 3 to 5 all use
        // DefaultModalWideNavigationRailOverride and cases 21 to 23 all use NavigationItemKt, each
        // with a different function.
        switch (n2) {
            case 0: {
                object = AppBarColumnKt.c(this.state);
                break;
            }
            case 1: {
                object = AppBarRowKt.c(this.state);
                break;
            }
            case 2: {
                object = CircularProgressExtendedKt.a(this.state);
                break;
            }
            case 3: {
                object = DefaultModalWideNavigationRailOverride.d(this.state);
                break;
            }
            case 4: {
                object = DefaultModalWideNavigationRailOverride.f(this.state);
                break;
            }
            case 5: {
                object = DefaultModalWideNavigationRailOverride.l(this.state);
                break;
            }
            case 6: {
                object = FloatingActionButtonMenuKt.a(this.state);
                break;
            }
            case 7: {
                object = HandsfreeButtonKt.c(this.state);
                break;
            }
            case 8: {
                object = HandsfreeButtonKt.b(this.state);
                break;
            }
            case 9: {
                object = HospitalSpeechButtonUIWrapperKt.b(this.state);
                break;
            }
            case 10: {
                object = HospitalSpeechButtonUIWrapperKt.e(this.state);
                break;
            }
            case 11: {
                object = InspectionSpeechButtonUIOverlayKt.q(this.state);
                break;
            }
            case 12: {
                // Cases 12 to 15 route to the lazy grid, lazy layout, lazy list and staggered grid
                // classes.
                object = LazyGridItemProviderKt.a(this.state);
                break;
            }
            case 13: {
                object = LazyLayoutKt.b(this.state);
                break;
            }
            case 14: {
                object = LazyListItemProviderKt.a(this.state);
                break;
            }
            case 15: {
                object = LazyStaggeredGridItemProviderKt.b(this.state);
                break;
            }
            case 16: {
                object = ModalBottomSheetKt.i(this.state);
                break;
            }
            case 17: {
                object = ModelDownloadInfoKt.v(this.state);
                break;
            }
            case 18: {
                object = NavHostKt.D(this.state);
                break;
            }
            case 19: {
                object = NavigationBarKt.i(this.state);
                break;
            }
            case 20: {
                object = NavigationBarKt.n(this.state);
                break;
            }
            case 21: {
                object = NavigationItemKt.y(this.state);
                break;
            }
            case 22: {
                object = NavigationItemKt.s(this.state);
                break;
            }
            case 23: {
                object = NavigationItemKt.u(this.state);
                break;
            }
            case 24: {
                object = NavigationRailKt.j(this.state);
                break;
            }
            case 25: {
                object = NavigationRailKt.f(this.state);
                break;
            }
            case 26: {
                object = RippleIndicationInstance.a(this.state);
                break;
            }
            case 27: {
                object = SelectionMagnifierKt.c(this.state);
                break;
            }
            case 28: {
                object = SeniorCareSpeechButtonUIOverlayKt.d(this.state);
                break;
            }
            default: {
                // The default branch also catches any selector above 28, so an unknown value still
                // calls this helper rather than failing.
                object = SpeechButtonIndicatorKt.l(this.state);
            }
        }
        // The result is returned unchanged; its type depends on the chosen helper.
        return object;
    }
}
