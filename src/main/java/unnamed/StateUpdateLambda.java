/*
 * Bundles many small callbacks into a single Function1 class, each pairing one captured
 * MutableState with the value passed on a call. The variant, fixed at construction, picks the
 * target. The argument is cast to the type that target expects, both are forwarded, and the
 * target's result is returned. Most variants take a Boolean and the first three a String, while a
 * few take a semantics receiver, picker mode or text layout result.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarOverride;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarWithFabOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarWithFabOverride;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;

import de.daldaro.core.mobile.ui.FadingEdgeKt;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerKt;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerMode;
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.sisconversation.DataConsentSubmissionFlowKt;
import de.daldaro.core.mobile.ui.speechui.views.ExtendingIconPillKt;
import de.daldaro.core.mobile.ui.textfield.ComposableSingletons$DaldaroTextFieldKt;
import de.daldaro.sdk.hospital.ui.components.ConversationButtonBarKt;
import de.daldaro.sdk.hospital.ui.components.ConversationDurationBoxKt;
import de.daldaro.sdk.hospital.ui.components.gate.ConsentGateKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;

import kotlin.jvm.functions.Function1;

// Shared lambda that hands a captured state and the new value to the body selected by the variant.
public final class StateUpdateLambda implements Function1 {
    /**
     * Chooses the target body; only 0 to 28 have named cases.
     */
    public final int variant;

    /**
     * Captured once; the same MutableState reference is handed to the target on every call.
     */
    public final MutableState state;

    /**
     * Parameter order is state first, variant second, the reverse of the field assignment below.
     */
    public StateUpdateLambda(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both fields are read into locals once, before the switch, so every branch shares them.
        int variant = this.variant;
        MutableState mutableState = this.state;
        switch (variant) {
            case 0:
                // Variants 0 to 2 take a String and go to three different DaldaroTextFieldKt
                // bodies.
                return ComposableSingletons$DaldaroTextFieldKt.a(mutableState, (String) obj);
            case 1:
                return ComposableSingletons$DaldaroTextFieldKt.d(mutableState, (String) obj);
            case 2:
                return ComposableSingletons$DaldaroTextFieldKt.b(mutableState, (String) obj);
            case 3:
                // Variants 3 to 11 and 14 to 21 take a Boolean. A value of another type throws
                // ClassCastException at the cast, while null passes through to the target.
                return ConsentGateKt.b(mutableState, (Boolean) obj);
            case 4:
                return ContractBottomsheetKt.i(mutableState, (Boolean) obj);
            case 5:
                return ContractBottomsheetKt.h(mutableState, (Boolean) obj);
            case 6:
                return ConversationButtonBarKt.l(mutableState, (Boolean) obj);
            case 7:
                return ConversationButtonBarKt.c(mutableState, (Boolean) obj);
            case 8:
                return ConversationButtonBarKt.o(mutableState, (Boolean) obj);
            case 9:
                return ConversationButtonBarKt.d(mutableState, (Boolean) obj);
            case 10:
                return ConversationDurationBoxKt.a(mutableState, (Boolean) obj);
            case 11:
                return DataConsentSubmissionFlowKt.c(mutableState, (Boolean) obj);
            case 12:
                // Variants 12, 13 and 22 are the only ones whose argument is neither a String nor
                // a Boolean.
                return DateInputKt.c(mutableState, (SemanticsPropertyReceiver) obj);
            case 13:
                return DateTimePickerKt.r(mutableState, (DateTimePickerMode) obj);
            case 14:
                return DefaultHorizontalFloatingToolbarOverride.d(mutableState, (Boolean) obj);
            case 15:
                return DefaultHorizontalFloatingToolbarWithFabOverride.c(mutableState, (Boolean) obj);
            case 16:
                return DefaultVerticalFloatingToolbarOverride.a(mutableState, (Boolean) obj);
            case 17:
                return DefaultVerticalFloatingToolbarWithFabOverride.c(mutableState, (Boolean) obj);
            case 18:
                return ExtendingIconPillKt.g(mutableState, (Boolean) obj);
            case 19:
                return FadingEdgeKt.b(mutableState, (Boolean) obj);
            case 20:
                return FadingEdgeKt.e(mutableState, (Boolean) obj);
            case 21:
                return FadingEdgeKt.c(mutableState, (Boolean) obj);
            case 22:
                return FinStreamingRowKt.b(mutableState, (TextLayoutResult) obj);
            case 23:
                // Variants 23, 24 and the default use the imported hospital FixationFormCardKt,
                // while 25 to 28 use the seniorcare class of the same name, written with its full
                // package.
                return FixationFormCardKt.m(mutableState, (Boolean) obj);
            case 24:
                return FixationFormCardKt.l(mutableState, (Boolean) obj);
            case 25:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt.o(mutableState, (Boolean) obj);
            case 26:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt.u(mutableState, (Boolean) obj);
            case 27:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt.b(mutableState, (Boolean) obj);
            case 28:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt.d(mutableState, (Boolean) obj);
            default:
                // Reached for variant 29 and for any value outside 0 to 28, negative ones
                // included.
                return FixationFormCardKt.s(mutableState, (Boolean) obj);
        }
    }
}
