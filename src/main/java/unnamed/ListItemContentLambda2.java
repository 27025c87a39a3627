/*
 * Composable slot lambda for list items. It captures a color, a typography token, inner content
 * and a changed mask. When Compose invokes it with a Composer and an int, it forwards all six
 * values to one of four ListItemKt functions chosen by kind.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ListItemContentLambda2 implements Function2 {

    public final int kind;
    public final long color;
    public final TypographyKeyTokens textToken;
    public final Function2 content;
    public final int changed;

    public ListItemContentLambda2(long color, TypographyKeyTokens textToken, Function2 content, int changed, int kind) {
        this.kind = kind;
        this.color = color;
        this.textToken = textToken;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TypographyKeyTokens textToken = this.textToken;
        Function2 content = this.content;
        long color = this.color;
        int changed = this.changed;
        Composer composer = (Composer) p1;
        // The second argument arrives boxed and must be an Integer; invoke returns whatever the
        // chosen ListItemKt function returns.
        int intValue = ((Integer) p2).intValue();
        // Kinds 0, 1 and 2 each have their own target; any other value uses K.
        switch (this.kind) {
            case 0:
                return ListItemKt.u(color, textToken, content, changed, composer, intValue);
            case 1:
                return ListItemKt.c(color, textToken, content, changed, composer, intValue);
            case 2:
                return ListItemKt.i(color, textToken, content, changed, composer, intValue);
            default:
                return ListItemKt.K(color, textToken, content, changed, composer, intValue);
        }
    }
}
