/*
 * Adapts three list item slot renderers to Compose's two-argument function shape, capturing
 * typography tokens, slot content and a State. On invoke, the composer and the changed-flags
 * integer are unboxed. They are then passed, with the captured values, to a ListItemKt member
 * chosen by variant: 0, 1, or any other value.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class ListItemSlotLambda implements Function2 {
    public final int variant;
    public final TypographyKeyTokens tokens;
    public final Function2 content;
    public final State state;

    public ListItemSlotLambda(TypographyKeyTokens tokens, Function2 function2, State state, int variant) {
        this.variant = variant;
        this.tokens = tokens;
        this.content = function2;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // A second argument that is not an Integer fails this cast with a ClassCastException.
        int changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                return ListItemKt.B(this.tokens, this.content, this.state, composer, changed);
            case 1:
                return ListItemKt.H(this.tokens, this.content, this.state, composer, changed);
            default:
                return ListItemKt.w(this.tokens, this.content, this.state, composer, changed);
        }
    }
}
