/*
 * Defers a call to one of six message box composables in MessageBoxHelperOverloadsKt. It stores
 * the text, modifier, icon and two ints, and passes them along with the Composer and int that
 * invoke receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxHelperOverloadsKt;

import kotlin.jvm.functions.Function2;

public final class MessageBoxFunction2 implements Function2 {
    /**
     * Values 0 to 4 select functions c, b, e, d and f, in that order. Any other value reaches the
     * default branch and calls a.
     */
    public final int caseIndex;
    public final String title;
    public final Modifier modifier;
    public final ImageVector icon;
    public final String message;
    /**
     * changedBits and defaultBits are forwarded unchanged to the chosen function.
     */
    public final int changedBits;
    public final int defaultBits;

    public MessageBoxFunction2(String title, Modifier modifier, ImageVector icon, String message, int changedBits,
            int defaultBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.title = title;
        this.modifier = modifier;
        this.icon = icon;
        this.message = message;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // All six branches pass the same argument list, so the case number alone decides which
        // overload runs. o must be a Composer and o2 a non-null Integer, or the casts throw.
        switch (caseIndex) {
            case 0: {
                return MessageBoxHelperOverloadsKt.c(this.title, this.modifier, this.icon, this.message, this.changedBits, this.defaultBits, (Composer) o, (int) o2);
            }
            case 1: {
                return MessageBoxHelperOverloadsKt.b(this.title, this.modifier, this.icon, this.message, this.changedBits, this.defaultBits, (Composer) o, (int) o2);
            }
            case 2: {
                return MessageBoxHelperOverloadsKt.e(this.title, this.modifier, this.icon, this.message, this.changedBits, this.defaultBits, (Composer) o, (int) o2);
            }
            case 3: {
                return MessageBoxHelperOverloadsKt.d(this.title, this.modifier, this.icon, this.message, this.changedBits, this.defaultBits, (Composer) o, (int) o2);
            }
            case 4: {
                return MessageBoxHelperOverloadsKt.f(this.title, this.modifier, this.icon, this.message, this.changedBits, this.defaultBits, (Composer) o, (int) o2);
            }
            default: {
                return MessageBoxHelperOverloadsKt.a(this.title, this.modifier, this.icon, this.message, this.changedBits, this.defaultBits, (Composer) o, (int) o2);
            }
        }
    }
}
