/*
 * Defers a three-pane scaffold call until Compose supplies a Composer and an Integer. The
 * directive, value, pane content lambdas, modifier, expansion state and two integers are all
 * captured at construction. On invoke, kind selects between the list-detail and supporting-pane
 * scaffold functions. Both receive the same captured arguments in the same positional order,
 * followed by the Composer and the unboxed Integer.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.PaneExpansionState;
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective;
import androidx.compose.material3.adaptive.layout.SupportingPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class PaneScaffoldDispatcher implements Function2 {
    /**
     * Both integers are forwarded unchanged, in positional order, as the ninth and tenth arguments
     * of either target.
     */
    public final int changedFirst;
    public final int changedSecond;
    /**
     * 0 picks the list-detail scaffold. Any other value picks the supporting-pane scaffold.
     */
    public final int kind;
    public final PaneScaffoldDirective scaffoldDirective;
    public final ThreePaneScaffoldValue scaffoldValue;
    public final Function3 primaryPane;
    public final Function3 secondaryPane;
    public final Modifier modifier;
    public final Function3 tertiaryPane;
    public final Function4 detailContent;
    public final PaneExpansionState expansionState;

    /**
     * Kind is the last constructor parameter, after the two integers. Swapping them at a call site
     * would change which scaffold function runs.
     */
    public PaneScaffoldDispatcher(PaneScaffoldDirective paneScaffoldDirective, ThreePaneScaffoldValue threePaneScaffoldValue, Function3 primaryPane, Function3 secondaryPane, Modifier modifier, Function3 tertiaryPane, Function4 detailContent, PaneExpansionState paneExpansionState, int changedFirst, int changedSecond, int kind) {
        this.kind = kind;
        this.scaffoldDirective = paneScaffoldDirective;
        this.scaffoldValue = threePaneScaffoldValue;
        this.primaryPane = primaryPane;
        this.secondaryPane = secondaryPane;
        this.modifier = modifier;
        this.tertiaryPane = tertiaryPane;
        this.detailContent = detailContent;
        this.expansionState = paneExpansionState;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing throws NullPointerException if the second argument is null, and the
                // cast throws if it is not an Integer.
                int intValue = ((Integer) obj2).intValue();
                // Argument order here has to follow the target's parameter list exactly. The three
                // Function3 panes and the Function4 are not type-distinguished among themselves,
                // so reordering them would still compile.
                return ListDetailPaneScaffoldKt.b(scaffoldDirective, scaffoldValue, primaryPane, secondaryPane, modifier, tertiaryPane, detailContent, expansionState, changedFirst, changedSecond, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // This call is identical to the one above except for the target, so any change to
                // the captured arguments has to be made to both calls.
                return SupportingPaneScaffoldKt.c(scaffoldDirective, scaffoldValue, primaryPane, secondaryPane, modifier, tertiaryPane, detailContent, expansionState, changedFirst, changedSecond, composer2, intValue2);
        }
    }
}
