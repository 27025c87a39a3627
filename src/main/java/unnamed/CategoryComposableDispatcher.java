/*
 * Bundles an ImageVector and a String with a variant number so that one Function2 type can stand
 * in for nine different composable calls. Compose calls invoke with the Composer and an Integer.
 * invoke unboxes that Integer, then passes the icon, text, composer and unboxed int unchanged to
 * the target the variant picks, and returns that target's result. All three fields are final and
 * set only in the constructors, so an instance calls the same target every time.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.chip.DaldaroChipKt;
import de.daldaro.core.mobile.ui.colors.DaldaroColorsPreviewKt;
import de.daldaro.core.mobile.ui.components.badge.DaldaroBadgeKt;
import de.daldaro.core.mobile.ui.components.patient.PatientOverviewKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.CategoryItemsKt;

import kotlin.jvm.functions.Function2;

public final class CategoryComposableDispatcher implements Function2 {
    /**
     * Picks the call target in invoke. Values 0 to 7 each have their own case, and every other
     * value, including the 8 set by the two-argument constructor, falls to the default branch.
     */
    public final int variant;
    public final ImageVector icon;
    public final String text;

    /**
     * This constructor feeds the default branch. Its parameter order puts the text first, which is
     * the reverse of the three-argument constructor.
     */
    public CategoryComposableDispatcher(String str, ImageVector imageVector) {
        this.variant = 8;
        this.text = str;
        this.icon = imageVector;
    }

    public CategoryComposableDispatcher(ImageVector imageVector, String str, int i) {
        this.variant = i;
        this.icon = imageVector;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer. A null or any other type throws here,
        // before any target runs.
        int intValue = ((Integer) obj2).intValue();
        ImageVector imageVector = this.icon;
        String str = this.text;
        switch (this.variant) {
            case 0:
                return CategoryItemsKt.n(imageVector, str, composer, intValue);
            case 1:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.CategoryItemsKt.m(imageVector, str, composer, intValue);
            case 2:
                return DatePickerKt.D(imageVector, str, composer, intValue);
            case 3:
                return PatientOverviewKt.b(imageVector, str, composer, intValue);
            case 4:
                return DaldaroBadgeKt.b(imageVector, str, composer, intValue);
            case 5:
                return DaldaroChipKt.f(imageVector, str, composer, intValue);
            case 6:
                return DaldaroChipKt.c(imageVector, str, composer, intValue);
            case 7:
                return DaldaroColorsPreviewKt.g(imageVector, str, composer, intValue);
            // Reached for variant 8 and for any number outside 0 to 7, negative values included.
            default:
                return DaldaroColorsPreviewKt.c(imageVector, str, composer, intValue);
        }
    }
}
