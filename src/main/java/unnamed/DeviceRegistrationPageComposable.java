/*
 * Compose content lambda for the device registration pager. From one PagerState and page list it
 * renders either the bottom bar or the animated page indicator. The constructor used fixes kind:
 * (List, PagerState) gives 0 and the bottom bar, (PagerState, List) gives 1 and the indicator.
 * Argument order alone therefore picks the composable.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DeviceRegistrationPageComposable implements Function2 {
    // Selects which composable is rendered; fixed by the constructor used.
    public final int kind;
    public final List pages;
    public final PagerState pagerState;

    public DeviceRegistrationPageComposable(PagerState pagerState, List list) {
        this.kind = 1;
        this.pages = list;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        PagerState pagerState = this.pagerState;
        List list = this.pages;
        Composer composer = (Composer) obj;
        // The Integer is Compose's changed-flags value and is passed through unboxed.
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return DeviceRegistrationScreenKt.pagerBottomBar(pagerState, list, composer, iIntValue);
            default:
                return DeviceRegistrationScreenKt.animatedPageIndicator(pagerState, list, composer, iIntValue);
        }
    }

    /**
     * The swapped parameter order is the only difference from the constructor above; calling the
     * wrong one renders the other composable.
     */
    public DeviceRegistrationPageComposable(List list, PagerState pagerState) {
        this.kind = 0;
        this.pages = list;
        this.pagerState = pagerState;
    }
}
