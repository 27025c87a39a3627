/*
 * Captures every argument of a Compose pager call so the call can be replayed when the runtime
 * invokes this Function2 with a Composer and an Integer. Variant 0 casts the stored alignment to
 * Alignment.Horizontal and calls PagerKt.i; every other variant casts it to Alignment.Vertical and
 * calls PagerKt.f. All other captured values go through in the order they were given, with the
 * Composer and Integer added last.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PagerContentLambda implements Function2 {
    public final int variant;
    public final PagerState state;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final PageSize pageSize;
    public final int beyondBoundsPageCount;
    public final float pageSpacing;
    /**
     * Typed Object because the alignment type needed depends on variant; storing one that does not
     * match the variant throws ClassCastException in invoke.
     */
    public final Object alignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final boolean reverseLayout;
    public final Function1 key;
    public final NestedScrollConnection nestedScrollConnection;
    public final SnapPosition snapPosition;
    public final OverscrollEffect overscrollEffect;
    public final Function4 pageContent;
    /**
     * changed, changed1 and defaults are passed on as captured; nothing here reads or alters them.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * variant comes last here but is kept apart from the forwarded values; the rest follow the
     * order of the PagerKt parameter lists, so reordering parameters means changing both calls
     * too.
     */
    public PagerContentLambda(PagerState state, Modifier modifier, PaddingValues contentPadding, PageSize pageSize,
            int beyondBoundsPageCount, float pageSpacing, Object alignment, TargetedFlingBehavior flingBehavior,
            boolean userScrollEnabled, boolean reverseLayout, Function1 key,
            NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition,
            OverscrollEffect overscrollEffect, Function4 pageContent, int changed, int changed1, int defaults,
            int variant) {
        this.variant = variant;
        this.state = state;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.pageSize = pageSize;
        this.beyondBoundsPageCount = beyondBoundsPageCount;
        this.pageSpacing = pageSpacing;
        this.alignment = alignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.reverseLayout = reverseLayout;
        this.key = key;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.overscrollEffect = overscrollEffect;
        this.pageContent = pageContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the first call; 1, 5 or -3 all take the default branch.
        switch (this.variant) {
            case 0: {
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.alignment;
                Composer composer = (Composer) obj;
                // A null Integer throws NullPointerException on unboxing.
                int intValue = (Integer) obj2;
                // Argument order matches the constructor, with the cast alignment in seventh place
                // and the Composer and Integer appended.
                return PagerKt.i(state, modifier, contentPadding, pageSize, beyondBoundsPageCount, pageSpacing,
                        horizontal, flingBehavior, userScrollEnabled, reverseLayout, key, nestedScrollConnection,
                        snapPosition, overscrollEffect, pageContent, changed, changed1, defaults, composer, intValue);
            }
            default: {
                Alignment.Vertical vertical = (Alignment.Vertical) this.alignment;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return PagerKt.f(state, modifier, contentPadding, pageSize, beyondBoundsPageCount, pageSpacing,
                        vertical, flingBehavior, userScrollEnabled, reverseLayout, key, nestedScrollConnection,
                        snapPosition, overscrollEffect, pageContent, changed, changed1, defaults, composer, intValue);
            }
        }
    }
}
