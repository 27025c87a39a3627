/*
 * Function3 that forwards a scope object, a Composer and an Integer to one of four composable
 * functions chosen by kind, passing the captured dp float as the first argument. Kind 0 takes a
 * LazyItemScope, kind 1 a ShimmerContainerScope and kind 2 an AnimatedVisibilityScope. Any other
 * kind takes a SnackbarData.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.DaldaroSnackbarKt;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope;
import de.daldaro.core.mobile.ui.home.HomeScreenLoadingContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.DosagePlanModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUIKt;

import kotlin.jvm.functions.Function3;

public final class ScopedComposableDispatch
    implements Function3
{

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2)
    {
        switch (kind)
        {
        default:
            // The third argument must be a non-null Integer, because it is unboxed to int before
            // the call.
            return DaldaroSnackbarKt.c(dp, (SnackbarData)obj, (Composer)obj1, ((Integer)obj2).intValue());

        case 0: // '\0'
            return DosagePlanModalKt.b(dp, (LazyItemScope)obj, (Composer)obj1, ((Integer)obj2).intValue());

        case 1: // '\001'
            return HomeScreenLoadingContentKt.c(dp, (ShimmerContainerScope)obj, (Composer)obj1, ((Integer)obj2).intValue());

        case 2: // '\002'
            return SeniorCareSpeechUIKt.j(dp, (AnimatedVisibilityScope)obj, (Composer)obj1, ((Integer)obj2).intValue());
        }
    }

    public ScopedComposableDispatch(float f, int i)
    {
        kind = i;
        // dp is kept as a plain float and passed unchanged to whichever target kind selects.
        dp = f;
    }

    public final int kind;
    public final float dp;
}
