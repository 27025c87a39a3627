/*
 * Captures every argument of a lazy staggered grid call and replays it when invoked with a
 * Composer and an Integer. The constructor taking an Arrangement.Vertical sets variant 0, which
 * leads to LazyStaggeredGridDslKt.f. The one taking an Arrangement.Horizontal sets variant 1,
 * which leads to LazyStaggeredGridDslKt.b. Both share the same fields; only the arrangement type
 * and its position relative to itemSpacing differ.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StaggeredGridContent implements Function2 {
    /**
     * Typed as Object because it holds an Arrangement.Vertical for variant 0 and an
     * Arrangement.Horizontal for variant 1. invoke casts it back to the type its variant stored.
     */
    public final Object arrangement;
    public final StaggeredGridCells cells;
    public final int changedFlags;
    public final Function1 content;
    public final boolean reverseLayout;
    public final FlingBehavior flingBehavior;
    public final float itemSpacing;
    public final Modifier modifier;
    public final int defaultFlags;
    public final PaddingValues contentPadding;
    public final LazyStaggeredGridState state;
    public final boolean userScrollEnabled;
    public final int variant;

    public StaggeredGridContent(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean reverseLayout, float itemSpacing, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 function1, int changedFlags, int defaultFlags) {
        // This constructor sets variant 1 although it is declared first, so the order of the
        // constructors does not match the variant numbers.
        this.variant = 1;
        this.cells = staggeredGridCells;
        this.modifier = modifier;
        this.state = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        // Here itemSpacing comes before the arrangement in the parameter list, matching the
        // argument order of the call in the default branch of invoke. The other constructor
        // reverses both.
        this.itemSpacing = itemSpacing;
        this.arrangement = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = function1;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public StaggeredGridContent(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean reverseLayout, Arrangement.Vertical vertical, float itemSpacing, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 function1, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.cells = staggeredGridCells;
        this.modifier = modifier;
        this.state = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.arrangement = vertical;
        this.itemSpacing = itemSpacing;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = function1;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Arrangement.Vertical vertical = (Arrangement.Vertical) this.arrangement;
                Composer composer = (Composer) obj;
                // changedFlags and defaultFlags are passed just before the Composer and the
                // unboxed Integer, in the same slots for both calls.
                return LazyStaggeredGridDslKt.f(this.cells, this.modifier, this.state, this.contentPadding, this.reverseLayout, vertical, this.itemSpacing, this.flingBehavior, this.userScrollEnabled, this.content, this.changedFlags, this.defaultFlags, composer, ((Integer) obj2).intValue());
            // Any variant other than 0 lands here. Only the Horizontal constructor produces one,
            // so the cast to Arrangement.Horizontal holds for every object built through these
            // constructors.
            default:
                return LazyStaggeredGridDslKt.b(this.cells, this.modifier, this.state, this.contentPadding, this.reverseLayout, this.itemSpacing, (Arrangement.Horizontal) this.arrangement, this.flingBehavior, this.userScrollEnabled, this.content, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
