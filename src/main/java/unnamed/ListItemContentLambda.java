/*
 * Captures a float, a color value, a TypographyKeyTokens entry, a content lambda and a changed
 * value, so that a material3 ListItemKt call can be run later with a Composer and an int. kind
 * chooses which of two ListItemKt methods receives them.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ListItemContentLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final float value;
    public final long color;
    public final TypographyKeyTokens textToken;
    public final Function2 content;
    public final int changed;

    /**
     * The last constructor argument becomes kind rather than a Compose value; the one before it is
     * stored as changed.
     */
    public ListItemContentLambda(float f, long j, TypographyKeyTokens typographyKeyTokens, Function2 function2, int i, int i2) {
        this.kind = i2;
        this.value = f;
        this.color = j;
        this.textToken = typographyKeyTokens;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 calls ListItemKt.D and every other value calls ListItemKt.A. Both get the same
        // stored values, the composer and the second argument unboxed from a Number.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                return ListItemKt.D(this.value, this.color, this.textToken, this.content, this.changed, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                return ListItemKt.A(this.value, this.color, this.textToken, this.content, this.changed, composer2, intValue2);
        }
    }
}
