/*
 * Captures a content color, text style, content lambda and flags. On each invoke() it forwards
 * them, with the Composer and Integer change flags, to one of two static composables:
 * ProvideContentColorTextStyleKt.b when kind is 0, and TextFieldImplKt.t for every other kind.
 */
package unnamed;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class ContentColorTextStyleLambda implements Function2
{
    public final Function2 content;
    public final long contentColor;
    public final TextStyle textStyle;
    public final int flags;
    // Selects which composable this instance calls.
    public final int kind;

    public ContentColorTextStyleLambda(final long contentColor, final TextStyle textStyle, final Function2 content, final int flags, final int kind) {
        this.kind = kind;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.content = content;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.kind) {
            case 0: {
                return ProvideContentColorTextStyleKt.b(this.contentColor, this.textStyle, this.content, this.flags, (Composer)composer, (Integer)changed);
            }
            default: {
                return TextFieldImplKt.t(this.contentColor, this.textStyle, this.content, this.flags, (Composer)composer, (Integer)changed);
            }
        }
    }
}
