/*
 * Packs thirty Compose content lambdas into one Function2 class and picks one by an index fixed at
 * construction. invoke receives the Composer and the Integer change flags that Compose passes to a
 * composable lambda. It unboxes the flags and forwards both to one static function in a
 * ComposableSingletons holder of an app screen or a Material 3 component, then returns that
 * function's result. The index never changes after construction, so each instance always stands
 * for the same lambda.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$ScaffoldKt;
import androidx.compose.material3.ComposableSingletons$SearchBarKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.ComposableSingletons$SearchableListModalKt;
import de.daldaro.core.mobile.ui.ComposableSingletons$ResidentNameKt;
import de.daldaro.core.mobile.ui.ComposableSingletons$ResidentRoomKt;
import de.daldaro.core.mobile.ui.ComposableSingletons$ScreenErrorPreviewKt;
import de.daldaro.core.mobile.ui.components.ComposableSingletons$ScrollbarKt;
import de.daldaro.core.mobile.ui.components.listutils.ComposableSingletons$ResidentStickyHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ComposableSingletons$ResidentSelectionModalKt;
import de.daldaro.core.mobile.ui.sisconversation.ComposableSingletons$SISConversationCardKt;
import de.daldaro.core.mobile.ui.sisconversation.ComposableSingletons$SISConversationCardPreviewKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$RetryableFormErrorBoxKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda5 implements Function2 {
    /**
     * Selects the target in invoke: each of 0 to 28 maps to its own function, and every other
     * value, negatives included, takes the default branch.
     */
    public final int lambdaIndex;

    /**
     * The index is stored without a range check and is read only by invoke.
     */
    public ComposableSingletonLambda5(int i) {
        this.lambdaIndex = i;
    }

    /**
     * Both arguments are cast without checks, so composer must be a Composer and changedFlags a
     * non-null Integer, or invoke throws ClassCastException or NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.lambdaIndex) {
            case 0:
                // For example, an instance built with index 0 calls
                // ComposableSingletons$ResidentNameKt.a with the same Composer and flags and
                // returns its result.
                return ComposableSingletons$ResidentNameKt.a((Composer) composer, ((Integer) changedFlags).intValue());
            case 1:
                return ComposableSingletons$ResidentRoomKt.a((Composer) composer, ((Integer) changedFlags).intValue());
            case 2:
                // Indexes 2 to 6 each call a different function of the resident selection modal
                // holder, and the index order does not follow the function letters.
                return ComposableSingletons$ResidentSelectionModalKt.l((Composer) composer, ((Integer) changedFlags).intValue());
            case 3:
                return ComposableSingletons$ResidentSelectionModalKt.j((Composer) composer, ((Integer) changedFlags).intValue());
            case 4:
                return ComposableSingletons$ResidentSelectionModalKt.e((Composer) composer, ((Integer) changedFlags).intValue());
            case 5:
                return ComposableSingletons$ResidentSelectionModalKt.g((Composer) composer, ((Integer) changedFlags).intValue());
            case 6:
                return ComposableSingletons$ResidentSelectionModalKt.b((Composer) composer, ((Integer) changedFlags).intValue());
            case 7:
                return ComposableSingletons$ResidentStickyHeaderKt.a((Composer) composer, ((Integer) changedFlags).intValue());
            case 8:
                return ComposableSingletons$RetryableFormErrorBoxKt.a((Composer) composer, ((Integer) changedFlags).intValue());
            case 9:
                return ComposableSingletons$RetryableFormErrorBoxKt.f((Composer) composer, ((Integer) changedFlags).intValue());
            case 10:
                return ComposableSingletons$SISConversationCardKt.c((Composer) composer, ((Integer) changedFlags).intValue());
            case 11:
                return ComposableSingletons$SISConversationCardKt.e((Composer) composer, ((Integer) changedFlags).intValue());
            case 12:
                return ComposableSingletons$SISConversationCardKt.b((Composer) composer, ((Integer) changedFlags).intValue());
            case 13:
                return ComposableSingletons$SISConversationCardPreviewKt.a((Composer) composer, ((Integer) changedFlags).intValue());
            case 14:
                return ComposableSingletons$SISConversationCardPreviewKt.b((Composer) composer, ((Integer) changedFlags).intValue());
            case 15:
                // Indexes 15 to 18 call the Material 3 Scaffold holder and 26 and 27 the SearchBar
                // holder, so library lambdas and app lambdas share this one class.
                return ComposableSingletons$ScaffoldKt.c((Composer) composer, ((Integer) changedFlags).intValue());
            case 16:
                return ComposableSingletons$ScaffoldKt.a((Composer) composer, ((Integer) changedFlags).intValue());
            case 17:
                return ComposableSingletons$ScaffoldKt.d((Composer) composer, ((Integer) changedFlags).intValue());
            case 18:
                return ComposableSingletons$ScaffoldKt.b((Composer) composer, ((Integer) changedFlags).intValue());
            case 19:
                return ComposableSingletons$ScreenErrorPreviewKt.d((Composer) composer, ((Integer) changedFlags).intValue());
            case 20:
                return ComposableSingletons$ScreenErrorPreviewKt.b((Composer) composer, ((Integer) changedFlags).intValue());
            case 21:
                return ComposableSingletons$ScreenErrorPreviewKt.c((Composer) composer, ((Integer) changedFlags).intValue());
            case 22:
                return ComposableSingletons$ScrollbarKt.d((Composer) composer, ((Integer) changedFlags).intValue());
            case 23:
                return ComposableSingletons$ScrollbarKt.f((Composer) composer, ((Integer) changedFlags).intValue());
            case 24:
                return ComposableSingletons$ScrollbarKt.g((Composer) composer, ((Integer) changedFlags).intValue());
            case 25:
                return ComposableSingletons$ScrollbarKt.j((Composer) composer, ((Integer) changedFlags).intValue());
            case 26:
                return ComposableSingletons$SearchBarKt.b((Composer) composer, ((Integer) changedFlags).intValue());
            case 27:
                return ComposableSingletons$SearchBarKt.a((Composer) composer, ((Integer) changedFlags).intValue());
            case 28:
                return ComposableSingletons$SearchableListModalKt.g((Composer) composer, ((Integer) changedFlags).intValue());
            // Index 29 lands here, and so does any index outside 0 to 28, so such an index renders
            // SearchableListModal lambda c instead of throwing.
            default:
                return ComposableSingletons$SearchableListModalKt.c((Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
