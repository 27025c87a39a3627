/*
 * Holds the arguments of a search bar layout and acts as a four-argument function. Each call adds
 * a FocusRequester, a PredictiveBackState, a Composer and an Integer, then forwards everything to
 * one of two SearchBarKt functions. The constructor used decides which one: both take the same
 * values in a different parameter order, and each sets its own kind.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class SearchBarLambda implements Function4 {
    /**
     * 0 routes to SearchBarKt.j0 and any other value to SearchBarKt.B; only the constructors set
     * it, to 0 or 1.
     */
    public final int kind;
    public final SearchBarState state;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors colors;
    public final float topPadding;
    public final float bottomPadding;
    public final Function2 inputField;
    public final Function2 trailingContent;
    public final Function3 content;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        final int kind = this.kind;
        switch (kind) {
            case 0:
                // The four call arguments must have exactly these types in this order, or the
                // casts throw ClassCastException.
                return SearchBarKt.j0(this.state, this.modifier, this.shape, this.colors, this.topPadding, this.bottomPadding, this.inputField, this.trailingContent, this.content, (FocusRequester) obj, (PredictiveBackState) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return SearchBarKt.B(this.state, this.modifier, this.shape, this.colors, this.topPadding, this.bottomPadding, this.inputField, this.trailingContent, this.content, (FocusRequester) obj, (PredictiveBackState) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }

    /**
     * Takes trailingContent before content and sets kind 1.
     */
    public SearchBarLambda(SearchBarState state, Modifier modifier, Shape shape, SearchBarColors colors, float topPadding, float bottomPadding, Function2 inputField, Function2 trailingContent, Function3 content) {
        this.kind = 1;
        this.state = state;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.inputField = inputField;
        this.trailingContent = trailingContent;
        this.content = content;
    }

    /**
     * Takes content before trailingContent and sets kind 0; both land in the same fields, so
     * invoke passes them in one fixed order whichever constructor was used.
     */
    public SearchBarLambda(SearchBarState state, Modifier modifier, Shape shape, SearchBarColors colors, float topPadding, float bottomPadding, Function2 inputField, Function3 content, Function2 trailingContent) {
        this.kind = 0;
        this.state = state;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.inputField = inputField;
        this.content = content;
        this.trailingContent = trailingContent;
    }

}
