/*
 * Holds every argument of a top app bar call and, when invoked with a Composer and a boxed
 * Integer, forwards them to one of three AppBarKt functions selected by kind. The second
 * constructor stores a caller-given kind and suits kinds 0 and 1, whose targets take Function2
 * slots. The first constructor fixes kind 2, whose target takes Function3 slots and a different
 * argument order. Both slot fields use the common Function supertype so either arity fits, and
 * invoke casts them back to the arity its branch expects.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarLambda implements Function2 {
    public final int kind;
    public final Function2 body;
    public final Function3 bodyContent;
    public final float collapsedHeight;
    public final TopAppBarColors colors;
    public final float expandedHeight;
    public final Alignment.Horizontal horizontalAlignment;
    public final Modifier modifier;
    /**
     * In every branch, the three int flags go through in firstFlags, secondFlags, thirdFlags
     * order, right after scrollBehavior.
     */
    public final int thirdFlags;
    public final int firstFlags;
    public final int secondFlags;
    /**
     * Holds a Function2 for kinds 0 and 1 and a Function3 for kind 2. An object that does not
     * implement the arity its branch casts to fails with ClassCastException in invoke.
     */
    public final Function firstSlot;
    public final Function secondSlot;
    public final WindowInsets windowInsets;
    public final TopAppBarScrollBehavior scrollBehavior;

    public TopAppBarLambda(Function3 bodyContent, Modifier modifier, Function3 firstSlot, Function2 body, Function3 secondSlot, Alignment.Horizontal horizontal, float expandedHeight, float collapsedHeight, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int firstFlags, int secondFlags, int thirdFlags) {
        this.kind = 2;
        this.bodyContent = bodyContent;
        this.modifier = modifier;
        this.firstSlot = firstSlot;
        this.body = body;
        this.secondSlot = secondSlot;
        this.horizontalAlignment = horizontal;
        this.expandedHeight = expandedHeight;
        this.collapsedHeight = collapsedHeight;
        this.windowInsets = windowInsets;
        this.colors = topAppBarColors;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
        this.thirdFlags = thirdFlags;
    }

    /**
     * Any kind other than 0 or 1 given here reaches the default branch, which casts both stored
     * slots to Function3.
     */
    public TopAppBarLambda(Function2 body, Modifier modifier, Function2 firstSlot, Function2 secondSlot, Function3 bodyContent, Alignment.Horizontal horizontal, float expandedHeight, float collapsedHeight, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int firstFlags, int secondFlags, int thirdFlags, int kind) {
        this.kind = kind;
        this.body = body;
        this.modifier = modifier;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.bodyContent = bodyContent;
        this.horizontalAlignment = horizontal;
        this.expandedHeight = expandedHeight;
        this.collapsedHeight = collapsedHeight;
        this.windowInsets = windowInsets;
        this.colors = topAppBarColors;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
        this.thirdFlags = thirdFlags;
    }

    @Override
    public final Object invoke(Object obj, Object otherObj) {
        switch (this.kind) {
            case 0:
                return AppBarKt.H(this.body, this.modifier, (Function2) this.firstSlot, (Function2) this.secondSlot, this.bodyContent, this.horizontalAlignment, this.expandedHeight, this.collapsedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.firstFlags, this.secondFlags, this.thirdFlags, (Composer) obj, ((Integer) otherObj).intValue());
            case 1:
                return AppBarKt.K(this.body, this.modifier, (Function2) this.firstSlot, (Function2) this.secondSlot, this.bodyContent, this.horizontalAlignment, this.expandedHeight, this.collapsedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.firstFlags, this.secondFlags, this.thirdFlags, (Composer) obj, ((Integer) otherObj).intValue());
            default:
                // In the kind 2 order, bodyContent comes first and body fourth. The other branches
                // lead with body and put bodyContent fifth, with secondSlot and body swapping
                // places between the third and fifth positions.
                return AppBarKt.Q(this.bodyContent, this.modifier, (Function3) this.firstSlot, this.body, (Function3) this.secondSlot, this.horizontalAlignment, this.expandedHeight, this.collapsedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.firstFlags, this.secondFlags, this.thirdFlags, (Composer) obj, ((Integer) otherObj).intValue());
        }
    }
}
