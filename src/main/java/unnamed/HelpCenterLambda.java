/*
 * Holds a view model, a list, a callback and two ints so they can be replayed as a two-argument
 * function of a Composer and an int. invoke forwards everything, stored values first, to
 * HelpCenterScreenKt.e when mode is 0 and to HelpCenterScreenKt.c for any other value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HelpCenterLambda implements Function2 {
    public final HelpCenterViewModel viewModel;
    public final List list;
    public final Function0 callback;
    public final int changedFlags;
    public final int defaultFlags;
    public final int mode;

    /**
     * mode is the last parameter but is stored first; i and i2 become changedFlags and
     * defaultFlags in that order.
     */
    public HelpCenterLambda(HelpCenterViewModel helpCenterViewModel, List list, Function0 function0, int i, int i2, int i3) {
        this.mode = i3;
        this.viewModel = helpCenterViewModel;
        this.list = list;
        this.callback = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        HelpCenterViewModel helpCenterViewModel = this.viewModel;
        List list = this.list;
        Function0 function0 = this.callback;
        int i2 = this.changedFlags;
        int i3 = this.defaultFlags;
        switch (i) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer, or the cast or unboxing
                // throws.
                return HelpCenterScreenKt.e(helpCenterViewModel, list, function0, i2, i3, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return HelpCenterScreenKt.c(helpCenterViewModel, list, function0, i2, i3, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
