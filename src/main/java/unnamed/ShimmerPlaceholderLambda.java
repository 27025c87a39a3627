/*
 * Function3 that receives a ShimmerContainerScope, a Composer and an int, and forwards them with a
 * stored modifier to one of three placeholder content functions. Field a selects the target: 0 for
 * the defect card placeholder, 1 for the form placeholder, and any other value for the tire data
 * placeholder.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.DefectCardPlaceholderKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataPlaceholderKt;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope;
import de.daldaro.core.mobile.ui.speechui.views.FormPlaceholderKt;

import kotlin.jvm.functions.Function3;

public final class ShimmerPlaceholderLambda implements Function3 {
    /**
     * Selector fixed at construction. b is the modifier handed to whichever target a picks.
     */
    public final int a;
    public final Modifier b;

    public ShimmerPlaceholderLambda(Modifier modifier, int i) {
        this.a = i;
        this.b = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.a;
        ShimmerContainerScope ShimmerContainer = (ShimmerContainerScope) obj;
        Composer composer = (Composer) obj2;
        // Arguments arrive in scope, composer, int order, but every target takes the modifier
        // first, then the scope, composer and int.
        int intValue = ((Integer) obj3).intValue();
        Modifier modifier = this.b;
        switch (i) {
            case 0:
                return DefectCardPlaceholderKt.invokeDefectCardPlaceholderContent(modifier, ShimmerContainer, composer, intValue);
            case 1:
                return FormPlaceholderKt.invokeFormPlaceholderContent(modifier, ShimmerContainer, composer, intValue);
            default:
                return TireDataPlaceholderKt.invokePlaceholderContent(modifier, ShimmerContainer, composer, intValue);
        }
    }
}
