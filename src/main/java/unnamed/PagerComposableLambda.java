/*
 * Holds the full argument set of a PagerKt call and replays it when invoked with a Composer and an
 * int. Kind 0 calls PagerKt.c with the alignment cast to Alignment.Horizontal. Any other kind
 * calls PagerKt.a with it cast to Alignment.Vertical. Every other captured value, including the
 * three flag ints, passes through unchanged in the same position, and the received Composer and
 * int are appended last.
 */
package unnamed;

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

public final class PagerComposableLambda implements Function2 {
    public final int kind;
    public final PagerState pagerState;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final PageSize pageSize;
    public final int beyondPageCount;
    public final float pageSpacing;
    /**
     * Held as Object because the two kinds need different alignment types. A value of the wrong
     * type is only detected as a ClassCastException when invoke runs.
     */
    public final Object alignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final boolean reverseLayout;
    public final Function1 key;
    public final NestedScrollConnection nestedScrollConnection;
    public final SnapPosition snapPosition;
    public final Function4 pageContent;
    /**
     * The three flag ints are forwarded exactly as given and are never computed or changed here.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * kind is the final parameter, after the three flag ints. Every other parameter maps one to
     * one onto the field of the same name.
     */
    public PagerComposableLambda(PagerState pagerState, Modifier modifier, PaddingValues contentPadding, PageSize pageSize, int beyondPageCount, float pageSpacing, Object alignment, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, boolean reverseLayout, Function1 key, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, Function4 pageContent, int changedFlags, int changedFlags2, int defaultFlags, int i) {
        this.kind = i;
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.pageSize = pageSize;
        this.beyondPageCount = beyondPageCount;
        this.pageSpacing = pageSpacing;
        this.alignment = alignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.reverseLayout = reverseLayout;
        this.key = key;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.pageContent = pageContent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches cast obj to Composer and unbox obj2, so a null obj2 fails before PagerKt
        // is reached.
        switch (this.kind) {
            case 0:
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.alignment;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return PagerKt.c(this.pagerState, this.modifier, this.contentPadding, this.pageSize, this.beyondPageCount, this.pageSpacing, horizontal, this.flingBehavior, this.userScrollEnabled, this.reverseLayout, this.key, this.nestedScrollConnection, this.snapPosition, this.pageContent, this.changedFlags, this.changedFlags2, this.defaultFlags, composer, intValue);
            // Every kind other than 0 lands here, negative ones included.
            default:
                Alignment.Vertical vertical = (Alignment.Vertical) this.alignment;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return PagerKt.a(this.pagerState, this.modifier, this.contentPadding, this.pageSize, this.beyondPageCount, this.pageSpacing, vertical, this.flingBehavior, this.userScrollEnabled, this.reverseLayout, this.key, this.nestedScrollConnection, this.snapPosition, this.pageContent, this.changedFlags, this.changedFlags2, this.defaultFlags, composer2, intValue2);
        }
    }
}
