/*
 * Captures the full argument set of a styled-text call and, when invoked with a Composer and a
 * boxed int, forwards it unchanged to one of 24 static TextHelpersKt functions picked by kind.
 * Every branch passes the same fourteen captured values in the same order, followed by the
 * composer and the int, so the branches differ only in their target. The fields are final, so
 * repeated invocations replay identical arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import de.daldaro.core.mobile.ui.typography.TextHelpersKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextStyleComposable2 implements Function2 {
    /**
     * Branch selector fixed at construction; it is never passed to the target.
     */
    public final int kind;
    /**
     * Forwarded as given; no null or empty check happens in this class.
     */
    public final String text;
    public final Modifier modifier;
    /**
     * A Compose Color packed into its underlying long, passed through without unpacking.
     */
    public final long color;
    /**
     * decoration, align and fontStyle are passed on as objects exactly as the caller supplied
     * them, null included, since nothing here checks them.
     */
    public final TextDecoration decoration;
    public final TextAlign align;
    public final FontStyle fontStyle;
    /**
     * Carries a TextOverflow as its raw int, the JVM form of that inline class.
     */
    public final int overflow;
    public final boolean softWrap;
    /**
     * maxLines and minLines are forwarded without any range check in this class.
     */
    public final int maxLines;
    public final int minLines;
    /**
     * Callback handed through unchanged; this class never calls it itself.
     */
    public final Function1 onTextLayout;
    /**
     * Two change ints and a defaults int travel with the arguments, kept distinct from the int
     * supplied to invoke, which always goes last.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * kind comes last, after changed, changed1 and defaults, so (…, 0, 0, 0, 9) selects
     * TextHelpersKt.a with all three ints zero.
     */
    public TextStyleComposable2(String text, Modifier modifier, long color, TextDecoration decoration, TextAlign align,
            FontStyle fontStyle, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
            int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.decoration = decoration;
        this.align = align;
        this.fontStyle = fontStyle;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Both arguments are cast before the switch: obj must be a Composer and obj2 a non-null
     * Integer, since unboxing a null throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Each case returns its target's result unchanged and differs only in which TextHelpersKt
        // function it calls. If a target's signature changes, the shared argument order must still
        // hold for all 24 targets.
        switch (this.kind) {
            case 0:
                return TextHelpersKt.Z(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 1:
                return TextHelpersKt.p(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 2:
                return TextHelpersKt.e0(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 3:
                return TextHelpersKt.I0(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 4:
                return TextHelpersKt.m0(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 5:
                return TextHelpersKt.s0(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 6:
                return TextHelpersKt.N0(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 7:
                return TextHelpersKt.D(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 8:
                return TextHelpersKt.f0(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 9:
                return TextHelpersKt.a(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 10:
                return TextHelpersKt.B(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 11:
                return TextHelpersKt.B0(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 12:
                return TextHelpersKt.W(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 13:
                return TextHelpersKt.L(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 14:
                return TextHelpersKt.h0(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 15:
                return TextHelpersKt.H0(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 16:
                return TextHelpersKt.z0(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 17:
                return TextHelpersKt.C(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 18:
                return TextHelpersKt.U(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 19:
                return TextHelpersKt.u(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 20:
                return TextHelpersKt.G(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 21:
                return TextHelpersKt.C0(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            case 22:
                return TextHelpersKt.g0(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
            // Reached for 23 and for any negative or larger kind, so an out-of-range kind calls k0
            // rather than failing.
            default:
                return TextHelpersKt.k0(text, modifier, color, decoration, align, fontStyle, overflow, softWrap, maxLines, minLines, onTextLayout, changed, changed1, defaults, composer, intValue);
        }
    }
}
