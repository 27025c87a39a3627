/*
 * Routes a Composer and an Integer to one of thirty stored composable lambdas held in six
 * singleton holder classes, chosen by the variant fixed at construction. No other state is
 * captured, and every branch returns whatever its target returns. Variants are grouped by holder
 * in this order: the icon button entries, the two incontinence form card holders, the inspection
 * catalog and item gates, then the ownership alerts.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.inspection.ComposableSingletons$InspectionOwnershipAlertsKt;
import de.daldaro.core.mobile.ui.button.ComposableSingletons$IconButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$IncontinenceFormCardKt;
import de.daldaro.sdk.components.inspection.gate.ComposableSingletons$InspectionCatalogStatusGateKt;
import de.daldaro.sdk.components.inspection.gate.ComposableSingletons$InspectionItemGateKt;

import kotlin.jvm.functions.Function2;

public final class SingletonsDispatchLambda implements Function2 {
    /**
     * The only captured value; it picks the target and cannot change after construction.
     */
    public final int variant;

    public SingletonsDispatchLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unlike the other dispatch classes, this one does not unbox the int. The Integer is
        // handed on as received, so a null second argument reaches the target instead of failing
        // here.
        Integer id = (Integer) p2;
        switch (this.variant) {
            // Variants 0 to 11 all go to the icon button holder, one lambda each.
            case 0:
                return ComposableSingletons$IconButtonKt.lambda138489158(composer, id);
            case 1:
                return ComposableSingletons$IconButtonKt.lambda1616175574(composer, id);
            case 2:
                return ComposableSingletons$IconButtonKt.lambda1629110491(composer, id);
            case 3:
                return ComposableSingletons$IconButtonKt.lambda1642045408(composer, id);
            case 4:
                return ComposableSingletons$IconButtonKt.lambda1654980325(composer, id);
            case 5:
                return ComposableSingletons$IconButtonKt.lambda1667915242(composer, id);
            case 6:
                return ComposableSingletons$IconButtonKt.lambda1680850159(composer, id);
            case 7:
                return ComposableSingletons$IconButtonKt.lambda1693785076(composer, id);
            case 8:
                return ComposableSingletons$IconButtonKt.lambda1706719993(composer, id);
            case 9:
                return ComposableSingletons$IconButtonKt.lambda1719654910(composer, id);
            case 10:
                return ComposableSingletons$IconButtonKt.lambda1732589827(composer, id);
            case 11:
                return ComposableSingletons$IconButtonKt.lambda1745524744(composer, id);
            case 12:
                // Variants 12 to 17 alternate: even numbers go to the senior care incontinence
                // card holder and odd numbers to the hospital holder. The hospital holder shares
                // the same simple name, which is why it is written with its full package.
                return ComposableSingletons$IncontinenceFormCardKt.lambda240361045(composer, id);
            case 13:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$IncontinenceFormCardKt.lambda1880279507(composer, id);
            case 14:
                return ComposableSingletons$IncontinenceFormCardKt.lambda478293015(composer, id);
            case 15:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$IncontinenceFormCardKt.lambda910112195(composer, id);
            case 16:
                return ComposableSingletons$IncontinenceFormCardKt.lambda951514940(composer, id);
            case 17:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$IncontinenceFormCardKt.lambda983333120(composer, id);
            case 18:
                // Variants 18 to 25 target the catalog status gate holder, and 26 and 27 target
                // the item gate holder.
                return ComposableSingletons$InspectionCatalogStatusGateKt.lambda1871600573(composer, id);
            case 19:
                return ComposableSingletons$InspectionCatalogStatusGateKt.lambda1930254813(composer, id);
            case 20:
                return ComposableSingletons$InspectionCatalogStatusGateKt.lambda406108430(composer, id);
            case 21:
                return ComposableSingletons$InspectionCatalogStatusGateKt.lambda464762670(composer, id);
            case 22:
                return ComposableSingletons$InspectionCatalogStatusGateKt.lambda481281029(composer, id);
            case 23:
                return ComposableSingletons$InspectionCatalogStatusGateKt.lambda539935269(composer, id);
            case 24:
                return ComposableSingletons$InspectionCatalogStatusGateKt.lambda597991601(composer, id);
            case 25:
                return ComposableSingletons$InspectionCatalogStatusGateKt.lambda680215936(composer, id);
            case 26:
                return ComposableSingletons$InspectionItemGateKt.lambda1127675860(composer, id);
            case 27:
                return ComposableSingletons$InspectionItemGateKt.lambda348076101(composer, id);
            case 28:
                // Variant 28 and the default share the ownership alerts holder, so any value
                // outside 0 to 28, negative ones included, ends up at its second lambda.
                return ComposableSingletons$InspectionOwnershipAlertsKt.lambda1699935236(composer, id);
            default:
                return ComposableSingletons$InspectionOwnershipAlertsKt.lambda1703553237(composer, id);
        }
    }
}
