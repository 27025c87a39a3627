/*
 * Replays one of four calls chosen by kind, all taking the same argument list: the stored String,
 * Function1, Modifier and two ints, then the Composer and Integer given to invoke. Every branch
 * forwards the fields in the same order, so kind alone decides the target. Kind 0 calls c on
 * AdminSettingsErrorScreenKt, 1 calls j and 2 calls i on OutgoingRowKt, and any other value calls
 * b on SystemCheckerErrorScreenKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.syncmodal.components.OutgoingRowKt;
import de.daldaro.core.mobile.ui.systemchecker.screens.SystemCheckerErrorScreenKt;
import de.daldaro.sdk.settings.screens.AdminSettingsErrorScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenWrapper implements Function2 {

    /**
     * The first argument must be a Composer and the second an Integer, or the casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object rc2) {
        switch (this.kind) {

            case 0:
                return AdminSettingsErrorScreenKt.c(
                        this.text,
                        this.onChange,
                        this.modifier,
                        this.flags1,
                        this.flags2,
                        (Composer) composer,
                        (Integer) rc2
                );

            case 1:
                return OutgoingRowKt.j(
                        this.text,
                        this.onChange,
                        this.modifier,
                        this.flags1,
                        this.flags2,
                        (Composer) composer,
                        (Integer) rc2
                );

            case 2:
                return OutgoingRowKt.i(
                        this.text,
                        this.onChange,
                        this.modifier,
                        this.flags1,
                        this.flags2,
                        (Composer) composer,
                        (Integer) rc2
                );

            default:
                return SystemCheckerErrorScreenKt.b(
                        this.text,
                        this.onChange,
                        this.modifier,
                        this.flags1,
                        this.flags2,
                        (Composer) composer,
                        (Integer) rc2
                );
        }
    }

    /**
     * kind is taken last and is not range-checked, so any value other than 0, 1 and 2, negatives
     * included, reaches the default branch.
     */
    public ComposableScreenWrapper(String message, Function1 onCallConfirmed, Modifier modifier, int changedFlags1, int changedFlags2, int kind) {
        this.kind = kind;
        this.text = message;
        this.onChange = onCallConfirmed;
        this.modifier = modifier;
        this.flags1 = changedFlags1;
        this.flags2 = changedFlags2;
    }

    public final int kind;
    public final String text;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int flags1;
    public final int flags2;
}
