/*
 * Wraps a TextForegroundStyle in a no-argument function that, when invoked, returns one of two
 * static TextForegroundStyle methods' results: mode 0 picks the first, any other value the second.
 */
package unnamed;

import androidx.compose.ui.text.style.TextForegroundStyle;

import kotlin.jvm.functions.Function0;

public final class StyleFunction implements Function0 {
    public final int mode;
    public final TextForegroundStyle style;

    public StyleFunction(TextForegroundStyle style, int mode) {
        this.mode = mode;
        this.style = style;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return TextForegroundStyle.a(this.style);
            default:
                return TextForegroundStyle.b(this.style);
        }
    }
}
