/*
 * Dispatches one Function2 to one of thirty composable functions, chosen by an integer fixed when
 * the instance is built. Each call casts its first argument to a Composer and its second to an
 * Integer. It passes both to the chosen static method and returns that method's result unchanged.
 * The handle is final, so a given instance always reaches the same target, and many instances can
 * share this one class.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ComposableSingletons$ProcessTaskItemKt;
import de.daldaro.core.mobile.ui.components.pin.ComposableSingletons$PinDialKt;
import de.daldaro.core.mobile.ui.components.pin.ComposableSingletons$PinDisplayKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ComposableSingletons$ProfileDescriptionKt;
import de.daldaro.core.mobile.ui.modal.ComposableSingletons$PressableBackdropKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$PositioningFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.ComposableSingletons$PointClickCarePainFormCardContentKt;
import de.daldaro.core.mobile.ui.utils.ComposableSingletons$PrivacySensitiveModifierKt;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdaRouter implements Function2 {
    /**
     * Selects the target: values 0 to 28 each have their own case, and any other value, including
     * negatives, goes to the default branch.
     */
    public final int $handle;

    public ComposableLambdaRouter(final int n) {
        this.$handle = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // These casts throw ClassCastException if the caller passes other types. A null Integer
        // passes the cast and reaches the target as null.
        final Composer composer = (Composer) o;
        final Integer changed = (Integer) o2;
        // Example: a handle of 5 calls PointClickCarePainFormCardContentKt.d, while a handle of 40
        // falls through to ProfileDescriptionKt.a.
        return switch (this.$handle) {
            case 0 -> ComposableSingletons$PinDialKt.b(composer, changed);
            case 1 -> ComposableSingletons$PinDialKt.a(composer, changed);
            case 2 -> ComposableSingletons$PinDialKt.e(composer, changed);
            case 3 -> ComposableSingletons$PinDisplayKt.a(composer, changed);
            case 4 -> ComposableSingletons$PointClickCarePainFormCardContentKt.a(composer, changed);
            case 5 -> ComposableSingletons$PointClickCarePainFormCardContentKt.d(composer, changed);
            case 6 -> ComposableSingletons$PointClickCarePainFormCardContentKt.e(composer, changed);
            case 7 -> ComposableSingletons$PointClickCarePainFormCardContentKt.b(composer, changed);
            case 8 -> ComposableSingletons$PositioningFormCardKt.a(composer, changed);
            // This class has the same simple name as the one in case 8 but comes from another
            // package. Only the seniorcare one is imported, so this one has to be written fully
            // qualified.
            case 9 -> de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$PositioningFormCardKt.a(composer, changed);
            case 10 -> ComposableSingletons$PressableBackdropKt.b(composer, changed);
            case 11 -> ComposableSingletons$PressableBackdropKt.c(composer, changed);
            case 12 -> ComposableSingletons$PressableBackdropKt.d(composer, changed);
            case 13 -> ComposableSingletons$PrivacySensitiveModifierKt.g(composer, changed);
            case 14 -> ComposableSingletons$PrivacySensitiveModifierKt.c(composer, changed);
            case 15 -> ComposableSingletons$PrivacySensitiveModifierKt.f(composer, changed);
            case 16 -> ComposableSingletons$PrivacySensitiveModifierKt.e(composer, changed);
            case 17 -> ComposableSingletons$PrivacySensitiveModifierKt.d(composer, changed);
            case 18 -> ComposableSingletons$ProcessTaskItemKt.j(composer, changed);
            case 19 -> ComposableSingletons$ProcessTaskItemKt.h(composer, changed);
            case 20 -> ComposableSingletons$ProcessTaskItemKt.u(composer, changed);
            case 21 -> ComposableSingletons$ProcessTaskItemKt.g(composer, changed);
            case 22 -> ComposableSingletons$ProcessTaskItemKt.f(composer, changed);
            case 23 -> ComposableSingletons$ProcessTaskItemKt.r(composer, changed);
            case 24 -> ComposableSingletons$ProcessTaskItemKt.b(composer, changed);
            case 25 -> ComposableSingletons$ProcessTaskItemKt.s(composer, changed);
            case 26 -> ComposableSingletons$ProcessTaskItemKt.a(composer, changed);
            case 27 -> ComposableSingletons$ProcessTaskItemKt.o(composer, changed);
            case 28 -> ComposableSingletons$ProfileDescriptionKt.b(composer, changed);
            default -> ComposableSingletons$ProfileDescriptionKt.a(composer, changed);
        };
    }
}
