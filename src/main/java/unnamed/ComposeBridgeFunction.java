/*
 * Wraps a set of captured arguments as a Function2 so they can later be invoked with a Composer
 * and a changed-flags integer. The first constructor takes its kind from its last parameter and
 * fills the slots for the two SearchBarKt paths. The second constructor fixes kind 2 and fills the
 * same slots with the WideNavigationRailKt arguments. The untyped firstArg to seventhArg slots
 * carry different types per kind, so invoke must cast each slot back in exactly the order its
 * constructor stored it. Reordering a constructor assignment without changing the matching case
 * breaks that cast at call time.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeBridgeFunction implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 pick the two SearchBarKt targets, and any other value
     * falls to the default rail branch.
     */
    public final int kind;
    public final Object thirdArg;
    public final Object secondArg;
    public final Object firstArg;
    public final Object seventhArg;
    public final Object sixthArg;
    public final Object fifthArg;
    public final Object fourthArg;
    /**
     * Lambda passed through unchanged as the target's content argument in every branch.
     */
    public final Function2 content;
    public final Function2 trailingContent;
    /**
     * Both booleans are passed straight to the targets instead of being stored as Objects, so they
     * are never cast.
     */
    public final boolean expandedFlag;
    public final boolean enabledFlag;

    /**
     * The value of i must be 0 or 1 here, because any other kind reaches the default branch and
     * casts these search-bar slots to rail types.
     */
    public ComposeBridgeFunction(SearchBarColors colors, String query, Function1 onQueryChange, Function1 onSearch, boolean expanded, Function1 onExpandedChange, boolean enabled, Function2 content, Function2 trailingContent, Function2 animationSpec, MutableInteractionSource layoutDirection, int i) {
        this.kind = i;
        this.firstArg = colors;
        this.secondArg = query;
        this.thirdArg = onQueryChange;
        this.fourthArg = onSearch;
        this.expandedFlag = expanded;
        this.fifthArg = onExpandedChange;
        this.enabledFlag = enabled;
        this.content = content;
        this.trailingContent = trailingContent;
        // The Function2 given here goes into the sixth slot, and both search cases cast it back to
        // Function2 and pass it after trailingContent.
        this.sixthArg = animationSpec;
        // The MutableInteractionSource goes into the seventh slot, where both search cases read it
        // back.
        this.seventhArg = layoutDirection;
    }

    public ComposeBridgeFunction(Animatable animation, RailPredictiveBackState footerContent, boolean expanded, boolean layoutDirection, WideNavigationRailColors onExpandedChange, Shape enabled, Function2 trailingContent, WindowInsets shadowElevation, Arrangement.Vertical spacing, PaddingValues drawerState, Function2 colors) {
        // This constructor has no kind parameter, so rail instances always take the default
        // branch.
        this.kind = 2;
        this.firstArg = animation;
        this.secondArg = footerContent;
        this.expandedFlag = expanded;
        // The second boolean lands in enabledFlag, which the rail branch passes as the target's
        // fourth argument.
        this.enabledFlag = layoutDirection;
        this.thirdArg = onExpandedChange;
        this.fourthArg = enabled;
        // The first Function2 becomes content and the last becomes trailingContent, matching their
        // positions in the rail call.
        this.content = trailingContent;
        this.fifthArg = shadowElevation;
        this.sixthArg = spacing;
        this.seventhArg = drawerState;
        this.trailingContent = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every slot is copied into a local first, so each branch casts only the slots it needs.
        int i = this.kind;
        Object seventh = this.seventhArg;
        Object sixth = this.sixthArg;
        Object fifth = this.fifthArg;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (i) {
            case 0:
                SearchBarColors searchColors = (SearchBarColors) first;
                String query = (String) second;
                Function1 onQueryChange = (Function1) third;
                Function1 onSearch = (Function1) fourth;
                Function1 onExpandedChange = (Function1) fifth;
                Function2 extraContent = (Function2) sixth;
                MutableInteractionSource interactionSource = (MutableInteractionSource) seventh;
                Composer composer = (Composer) composerArg;
                // The changed value is unboxed from Integer, so a null second argument fails here
                // before the target runs.
                int changed = (Integer) changedArg;
                // Arguments go out in the declared order, with the two flags and both content
                // lambdas inserted between the casted slots.
                return SearchBarKt.n(searchColors, query, onQueryChange, onSearch, this.expandedFlag, onExpandedChange, this.enabledFlag, this.content, this.trailingContent, extraContent, interactionSource, composer, changed);
            case 1:
                SearchBarColors searchColors2 = (SearchBarColors) first;
                String query2 = (String) second;
                Function1 onQueryChange2 = (Function1) third;
                Function1 onSearch2 = (Function1) fourth;
                Function1 onExpandedChange2 = (Function1) fifth;
                Function2 extraContent2 = (Function2) sixth;
                MutableInteractionSource interactionSource2 = (MutableInteractionSource) seventh;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                // Same slot layout and order as case 0, but dispatched to a different SearchBarKt
                // target.
                return SearchBarKt.r(searchColors2, query2, onQueryChange2, onSearch2, this.expandedFlag, onExpandedChange2, this.enabledFlag, this.content, this.trailingContent, extraContent2, interactionSource2, composer2, changed2);
            default:
                Animatable animatable = (Animatable) first;
                RailPredictiveBackState backState = (RailPredictiveBackState) second;
                WideNavigationRailColors railColors = (WideNavigationRailColors) third;
                Shape shape = (Shape) fourth;
                WindowInsets windowInsets = (WindowInsets) fifth;
                Arrangement.Vertical arrangement = (Arrangement.Vertical) sixth;
                PaddingValues paddingValues = (PaddingValues) seventh;
                Composer composer3 = (Composer) composerArg;
                int changed3 = (Integer) changedArg;
                // The rail call interleaves the flags and lambdas differently from the search
                // calls: both booleans come right after the back state, and content sits between
                // shape and window insets.
                return WideNavigationRailKt.e(animatable, backState, this.expandedFlag, this.enabledFlag, railColors, shape, this.content, windowInsets, arrangement, paddingValues, this.trailingContent, composer3, changed3);
        }
    }
}
