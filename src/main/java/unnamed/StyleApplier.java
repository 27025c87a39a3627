/*
 * A Style that adds nothing of its own and passes the given StyleScope to ResolvedStyleKt.a when
 * applied.
 */
package unnamed;

import androidx.compose.foundation.style.ResolvedStyleKt;
import androidx.compose.foundation.style.Style;
import androidx.compose.foundation.style.StyleScope;

public final class StyleApplier implements Style {
    @Override // androidx.compose.foundation.style.Style
    public final void applyStyle(StyleScope styleScope) {
        ResolvedStyleKt.a(styleScope);
    }
}
