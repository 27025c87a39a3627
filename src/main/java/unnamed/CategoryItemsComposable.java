/*
 * Holds two strings, a callback, an icon and a third string, and when invoked with a Composer and
 * an Integer hands all five to one of two Compose functions: variant 0 goes to the seniorcare
 * CategoryItemsKt.f, and any other value goes to the hospital CategoryItemsKt.m.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.CategoryItemsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryItemsComposable implements Function2 {
    // Selects which of the merged lambdas runs
    public final int variant;
    public final String firstText;
    public final String secondText;
    public final Function0 action;
    public final ImageVector icon;
    public final String thirdText;

    public CategoryItemsComposable(String str, String str2, Function0 function0, ImageVector imageVector, String str3, int i) {
        this.variant = i;
        this.firstText = str;
        this.secondText = str2;
        this.action = function0;
        this.icon = imageVector;
        this.thirdText = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both targets receive the five fields in the same order, followed by the Composer and the
        // unboxed Integer, so a null second argument throws NullPointerException.
        switch (this.variant) {
            case 0:
                return CategoryItemsKt.f(this.firstText, this.secondText, this.action, this.icon, this.thirdText, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.CategoryItemsKt.m(this.firstText, this.secondText, this.action, this.icon, this.thirdText, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
