/*
 * A Compose Function2 that takes a Composer and an Integer and calls one of two composable
 * functions with the arguments captured at construction. The constructor chooses the kind: the one
 * taking a Map sets kind 0 and calls BasicTextKt.j, and the one taking two Function1 values sets
 * kind 1 and calls ClickableTextKt.b. invoke returns whatever that call returns.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda3 implements Function2 {
    public final int kind;
    public final AnnotatedString text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    // Inline content map for BasicText, click handler for ClickableText
    public final Object inlineContentOrOnClick;
    /**
     * Passed through unchanged, together with the Integer received as invoke's second argument.
     */
    public final int changed;
    /**
     * Also passed through unchanged, directly after changed.
     */
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Map map = (Map) this.inlineContentOrOnClick;
                Composer composer = (Composer) obj;
                // The Integer argument is unboxed, so a null second argument throws
                // NullPointerException; here onTextLayout comes before overflow, softWrap and
                // maxLines.
                return BasicTextKt.j(this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, map, this.changed, this.defaults, composer, ((Integer) obj2).intValue());
            default:
                Function1 function1 = (Function1) this.inlineContentOrOnClick;
                Composer composer2 = (Composer) obj;
                // The order differs from kind 0: softWrap, overflow and maxLines come first, then
                // onTextLayout and the click function.
                return ClickableTextKt.b(this.text, this.modifier, this.style, this.softWrap, this.overflow, this.maxLines, this.onTextLayout, function1, this.changed, this.defaults, composer2, ((Integer) obj2).intValue());
        }
    }

    /**
     * The parameters follow the ClickableTextKt.b call order; the two Function1 values differ only
     * by position, with the first going to onTextLayout and the second to inlineContentOrOnClick.
     */
    public TextComposableLambda3(AnnotatedString annotatedString, Modifier modifier, TextStyle textStyle, boolean z, int i, int i2, Function1 function1, Function1 function12, int i3, int i4) {
        this.kind = 1;
        this.text = annotatedString;
        this.modifier = modifier;
        this.style = textStyle;
        this.softWrap = z;
        this.overflow = i;
        this.maxLines = i2;
        this.onTextLayout = function1;
        this.inlineContentOrOnClick = function12;
        this.changed = i3;
        this.defaults = i4;
    }

    /**
     * The parameters follow the BasicTextKt.j call order, and the Map in the eighth position is
     * what tells this overload apart from the kind 1 constructor.
     */
    public TextComposableLambda3(AnnotatedString annotatedString, Modifier modifier, TextStyle textStyle, Function1 function1, int i, boolean z, int i2, Map map, int i3, int i4) {
        this.kind = 0;
        this.text = annotatedString;
        this.modifier = modifier;
        this.style = textStyle;
        this.onTextLayout = function1;
        this.overflow = i;
        this.softWrap = z;
        this.maxLines = i2;
        this.inlineContentOrOnClick = map;
        this.changed = i3;
        this.defaults = i4;
    }
}
