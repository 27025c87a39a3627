/*
 * Packs the arguments for one of seven composable calls into a two-argument Kotlin function, so
 * the call can be replayed later with a Composer and an int. Each constructor stores its values in
 * the same six generic slots and sets a kind. invoke switches on kind, casts the slots back to the
 * types that branch needs, and passes them, followed by the received Composer and int, to the
 * target. Each kind gives the slots a different meaning, so a constructor's placement of arguments
 * must match the casts in its branch. A mismatch only shows up at invoke time, as a
 * ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.SplitButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.ui.SpeechButtonAlignment;
import de.daldaro.core.mobile.ui.components.DaldaroSnackbarKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleState;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiResultButtonsKt;

import io.intercom.android.sdk.m5.components.AvatarTriangleGroupKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderBackdropKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeWrapperLambda implements Function2 {
    public final int kind;
    public final Object first;
    /**
     * Despite its name, this slot holds a HeaderBackdropStyle rather than a Modifier when kind is
     * 2.
     */
    public final Object modifier;
    /**
     * Passed unchanged as the float argument in every branch; only branch 2 passes it first.
     */
    public final float spacing;
    public final Object second;
    /**
     * intArg1 and intArg2 are forwarded in this order, just ahead of the Composer, in every
     * branch; the callee gives them their meaning.
     */
    public final int intArg1;
    public final int intArg2;

    /**
     * Fixes kind to 2. The two backdrop styles go into first and modifier and the callback goes
     * into second, which is where branch 2 reads them.
     */
    public ComposeWrapperLambda(final float spacing, final HomeUiState.Content.ContentHeader.HeaderBackdropStyle first, final HomeUiState.Content.ContentHeader.HeaderBackdropStyle modifier, final Function0 second, final int intArg1, final int intArg2) {
        this.kind = 2;
        this.spacing = spacing;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    /**
     * Fixes kind to 1. The Arrangement goes into first and the Function3 into second, matching the
     * casts in branch 1.
     */
    public ComposeWrapperLambda(final Modifier obj, final float aFloat, final Arrangement.Horizontal horizontal, final Function3 function3, final int int1, final int int2) {
        this.kind = 1;
        this.modifier = obj;
        this.spacing = aFloat;
        this.first = horizontal;
        this.second = function3;
        this.intArg1 = int1;
        this.intArg2 = int2;
    }

    /**
     * General form: the caller picks kind and must pass first and second with the types that the
     * chosen branch casts them to.
     */
    public ComposeWrapperLambda(final Object first, final Modifier modifier, final float spacing, final Object second, final int intArg1, final int intArg2, final int kind) {
        this.kind = kind;
        this.first = first;
        this.modifier = modifier;
        this.spacing = spacing;
        this.second = second;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    /**
     * A second general form with a different parameter order. Here second is typed as a Kotlin
     * Function, which matches branches 3, 5 and the default; they cast it to Function1, Function2
     * and Function0.
     */
    public ComposeWrapperLambda(final Object first, final Function second, final Modifier modifier, final float spacing, final int intArg1, final int intArg2, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.spacing = spacing;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    /**
     * Fixes kind to 0. The list goes into first and the Shape into second.
     */
    public ComposeWrapperLambda(final List first, final Modifier obj, final Shape shape, final float spacing, final int intArg1, final int intArg2) {
        this.kind = 0;
        this.first = first;
        this.modifier = obj;
        this.second = shape;
        this.spacing = spacing;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // o is the Composer. o2 is unboxed by the (int) cast, so a null o2 throws
        // NullPointerException and a non-Integer throws ClassCastException.
        switch (this.kind) {
            case 0: {
                final List list = (List)this.first;
                final Modifier modifier = (Modifier)this.modifier;
                final Shape shape = (Shape)this.second;
                final Composer composer = (Composer)o;
                final int intValue = (int)o2;
                return AvatarTriangleGroupKt.b(list, modifier, shape, this.spacing, this.intArg1, this.intArg2, composer, intValue);
            }
            case 1: {
                final Modifier modifier2 = (Modifier)this.modifier;
                final Arrangement.Horizontal horizontal = (Arrangement.Horizontal)this.first;
                final Function3 function3 = (Function3)this.second;
                final Composer composer2 = (Composer)o;
                final int intValue2 = (int)o2;
                return ButtonGroupKt.d(modifier2, this.spacing, horizontal, function3, this.intArg1, this.intArg2, composer2, intValue2);
            }
            case 2: {
                final HomeUiState.Content.ContentHeader.HeaderBackdropStyle headerBackdropStyle = (HomeUiState.Content.ContentHeader.HeaderBackdropStyle)this.first;
                final HomeUiState.Content.ContentHeader.HeaderBackdropStyle headerBackdropStyle2 = (HomeUiState.Content.ContentHeader.HeaderBackdropStyle)this.modifier;
                final Function0 function4 = (Function0)this.second;
                final Composer composer3 = (Composer)o;
                final int intValue3 = (int)o2;
                return HomeHeaderBackdropKt.d(this.spacing, headerBackdropStyle, headerBackdropStyle2, function4, this.intArg1, this.intArg2, composer3, intValue3);
            }
            case 3: {
                final HospitalPatientBubbleState hospitalPatientBubbleState = (HospitalPatientBubbleState)this.first;
                final Modifier modifier3 = (Modifier)this.modifier;
                final Function1 function5 = (Function1)this.second;
                final Composer composer4 = (Composer)o;
                final int intValue4 = (int)o2;
                return HospitalPatientBubbleKt.hospitalPatientBubbleContent(hospitalPatientBubbleState, modifier3, this.spacing, function5, this.intArg1, this.intArg2, composer4, intValue4);
            }
            case 4: {
                final Function0 function6 = (Function0)this.first;
                final Modifier modifier4 = (Modifier)this.modifier;
                // In this branch second holds an alignment value, not a function.
                final SpeechButtonAlignment speechButtonAlignment = (SpeechButtonAlignment)this.second;
                final Composer composer5 = (Composer)o;
                final int intValue5 = (int)o2;
                return SpeechUiResultButtonsKt.recomposeCloseButtonBar(function6, modifier4, this.spacing, speechButtonAlignment, this.intArg1, this.intArg2, composer5, intValue5);
            }
            case 5: {
                final Function2 function7 = (Function2)this.first;
                final Function2 function8 = (Function2)this.second;
                final Modifier modifier5 = (Modifier)this.modifier;
                final Composer composer6 = (Composer)o;
                final int intValue6 = (int)o2;
                return SplitButtonKt.b(function7, function8, modifier5, this.spacing, this.intArg1, this.intArg2, composer6, intValue6);
            }
            // Any kind outside 0 to 5 ends up here and expects first to be a String. Any other
            // type fails with ClassCastException before the call.
            default: {
                final String s = (String)this.first;
                final Function0 function9 = (Function0)this.second;
                final Modifier modifier6 = (Modifier)this.modifier;
                final Composer composer7 = (Composer)o;
                final int intValue7 = (int)o2;
                return DaldaroSnackbarKt.recomposeDaldaroSnackbarHost(s, function9, modifier6, this.spacing, this.intArg1, this.intArg2, composer7, intValue7);
            }
        }
    }
}
