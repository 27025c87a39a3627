/*
 * Holds the arguments for one category-item composable call and replays them later through the
 * two-argument `invoke`, adding the Composer and an int. The stored `type` picks the target. Type
 * 0 calls the seniorcare `categoryItemWithActionContent`. Any other value calls the hospital
 * `invokeCategoryItemWithAction`. Both targets receive the same eight stored values, in the same
 * order, followed by the composer and the int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.CategoryItemsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryItemsDispatcher
implements Function2 {
    public final int type;
    public final String title;
    public final Function0 onClick;
    public final ImageVector icon;
    public final String subtitle;
    public final String actionText;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Here `type` is the last parameter, while it is the first field. References are stored as
     * given, and the object never changes them afterwards.
     */
    public CategoryItemsDispatcher(String title, Function0 function0, ImageVector imageVector, String subtitle, String actionText, Modifier modifier, int changed, int defaults, int type) {
        this.type = type;
        this.title = title;
        this.onClick = function0;
        this.icon = imageVector;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        int intValue = (Integer)p2;
        switch (this.type) {
            default: {
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.CategoryItemsKt.invokeCategoryItemWithAction(this.title, this.onClick, this.icon, this.subtitle, this.actionText, this.modifier, this.changed, this.defaults, composer, intValue);
            }
            // Case 0 leaves the switch and reaches the seniorcare call below. All other values
            // return from the default branch instead.
            case 0: 
        }
        return CategoryItemsKt.categoryItemWithActionContent(this.title, this.onClick, this.icon, this.subtitle, this.actionText, this.modifier, this.changed, this.defaults, composer, intValue);
    }
}
