/*
 * Captures twelve text settings and replays them, with a given composer and flags, into one of two
 * TextHelpersKt functions selected by classId. Both functions receive the stored values in the
 * constructor's order, followed by the per-call composer and the unboxed flags. For this class to
 * work, the two targets must keep matching parameter lists.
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

public final class TextHelperComposable implements Function2 {
    public final int classId;
    public final String text;
    public final Modifier modifier;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final FontStyle fontStyle;
    public final int lineHeight;
    public final boolean isInvoked;
    public final int minLines;
    public final int maxLines;
    /**
     * Stored as a raw Function1 and handed on without being called here.
     */
    public final Function1 onTextLayout;
    public final int color;
    public final int changed;

    /**
     * Several parameters are adjacent ints, such as minLines and maxLines or color and changed, so
     * a swapped argument compiles and passes through to the target unnoticed.
     */
    public TextHelperComposable(String text, Modifier modifier, TextDecoration textDecoration, TextAlign textAlign, FontStyle fontStyle, int lineHeight, boolean isInvoked, int minLines, int maxLines, Function1 onTextLayout, int color, int changed, int classId) {
        this.classId = classId;
        this.text = text;
        this.modifier = modifier;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.fontStyle = fontStyle;
        this.lineHeight = lineHeight;
        this.isInvoked = isInvoked;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Only 0 selects bodySmallLowerEmphasisText; every other value, including negatives, falls
        // through to bodySmallLowEmphasis.
        switch (this.classId) {
            case 0: {
                return TextHelpersKt.bodySmallLowerEmphasisText(this.text, this.modifier, this.textDecoration, this.textAlign, this.fontStyle, this.lineHeight, this.isInvoked, this.minLines, this.maxLines, this.onTextLayout, this.color, this.changed, (Composer)composer, ((Integer)flags).intValue());
            }
        }
        return TextHelpersKt.bodySmallLowEmphasis(this.text, this.modifier, this.textDecoration, this.textAlign, this.fontStyle, this.lineHeight, this.isInvoked, this.minLines, this.maxLines, this.onTextLayout, this.color, this.changed, (Composer)composer, ((Integer)flags).intValue());
    }
}
