/*
 * Captures every argument of a three-pane scaffold composable call and replays them when it is
 * invoked with a Composer and a boxed int. Kind 0 calls the list-detail scaffold function, and
 * every other kind calls the supporting-pane scaffold function, with the same argument list. The
 * fields are final and set only in the constructor, so every invocation passes the same panes,
 * state, modifier and flags.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.PaneExpansionState;
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective;
import androidx.compose.material3.adaptive.layout.SupportingPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class PaneScaffoldLambda implements Function2 {
    public final int kind;
    public final PaneScaffoldDirective directive;
    public final ThreePaneScaffoldState state;
    public final Function3 paneOne;
    public final Function3 paneTwo;
    public final Modifier modifier;
    public final Function3 paneThree;
    public final Function4 dragHandle;
    public final PaneExpansionState expansionState;
    /**
     * This value and defaults are passed through unchanged as the two ints that come before the
     * composer argument.
     */
    public final int changed;
    public final int defaults;

    /**
     * The constructor takes kind as its last parameter, so call sites list the arguments in the
     * scaffold's own order and then the kind.
     */
    public PaneScaffoldLambda(PaneScaffoldDirective paneScaffoldDirective, ThreePaneScaffoldState threePaneScaffoldState, Function3 paneOne, Function3 paneTwo, Modifier modifier, Function3 paneThree, Function4 dragHandle, PaneExpansionState paneExpansionState, int changed, int defaults, int kind) {
        this.kind = kind;
        this.directive = paneScaffoldDirective;
        this.state = threePaneScaffoldState;
        this.paneOne = paneOne;
        this.paneTwo = paneTwo;
        this.modifier = modifier;
        this.paneThree = paneThree;
        this.dragHandle = dragHandle;
        this.expansionState = paneExpansionState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument must be a boxed Integer, which is forwarded as the last parameter
        // after the composer.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                return ListDetailPaneScaffoldKt.d(this.directive, this.state, this.paneOne, this.paneTwo, this.modifier, this.paneThree, this.dragHandle, this.expansionState, this.changed, this.defaults, composer, intValue);
            default:
                return SupportingPaneScaffoldKt.d(this.directive, this.state, this.paneOne, this.paneTwo, this.modifier, this.paneThree, this.dragHandle, this.expansionState, this.changed, this.defaults, composer, intValue);
        }
    }
}
