/*
 * Captures every argument of one of two BasicTextKt text calls so the call can be replayed later
 * with a fresh Composer and changed value. The String constructor sets kind 1 and stores a
 * TextAutoSize in the shared slot; the AnnotatedString constructor sets kind 0 and stores a Map
 * there. invoke picks the call by kind and casts text and the shared slot back to the types that
 * constructor stored, so kind, text and slot must stay paired.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextComposable implements Function2 {
    /**
     * 0 selects BasicTextKt.o with AnnotatedString text; invoke treats every other value, not only
     * 1, as the String path.
     */
    public final int kind;
    public final CharSequence text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    // Inline content map for AnnotatedString text, auto-size settings for String text
    public final Object inlineContentOrAutoSize;
    public final ColorProducer color;
    /**
     * Both flag ints are stored as given and passed unchanged just before the Composer, beside the
     * fresh changed value supplied to invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public BasicTextComposable(String str, Modifier modifier, TextStyle textStyle, Function1 function1, int overflow, boolean softWrap, int maxLines, int minLines, ColorProducer colorProducer, TextAutoSize autoSize, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.text = str;
        this.modifier = modifier;
        this.style = textStyle;
        this.onTextLayout = function1;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.color = colorProducer;
        this.inlineContentOrAutoSize = autoSize;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public BasicTextComposable(AnnotatedString annotatedString, Modifier modifier, TextStyle textStyle, Function1 function1, int overflow, boolean softWrap, int maxLines, int minLines, Map map, ColorProducer colorProducer, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.text = annotatedString;
        this.modifier = modifier;
        this.style = textStyle;
        this.onTextLayout = function1;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContentOrAutoSize = map;
        this.color = colorProducer;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed a boxed Integer; a null changed fails on
        // unboxing with a NullPointerException.
        switch (this.kind) {
            case 0:
                return BasicTextKt.o((AnnotatedString) this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContentOrAutoSize, this.color, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Here the TextAutoSize follows the color, the reverse of the Map-before-color
                // order in the AnnotatedString call above.
                return BasicTextKt.t((String) this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, this.color, (TextAutoSize) this.inlineContentOrAutoSize, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
