/*
 * Wraps a Brush as a one-argument function. invoke hands the brush and the scope to one of three
 * static helpers, chosen by the kind fixed at construction. Kinds 0 and 1 cast the argument to
 * ContentDrawScope and any other kind casts it to CacheDrawScope, so passing the wrong scope type
 * fails with ClassCastException.
 */
package unnamed;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import de.daldaro.core.mobile.ui.FadingEdgeKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureButtonKt;

import kotlin.jvm.functions.Function1;

public final class BrushDrawFunction implements Function1 {
    public final int kind;
    public final Brush brush;

    public BrushDrawFunction(Brush brush, int kind) {
        this.kind = kind;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 0:
                return FadingEdgeKt.m(this.brush, (ContentDrawScope) scope);
            case 1:
                return UnmatchedMeasureButtonKt.f(this.brush, (ContentDrawScope) scope);
            default:
                return UnmatchedMeasureButtonKt.j(this.brush, (CacheDrawScope) scope);
        }
    }
}
