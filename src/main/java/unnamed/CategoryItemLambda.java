/*
 * Stores the arguments of a category item composable and replays them when Compose invokes it with
 * a Composer and a change mask. The variant fixed at construction picks one of two CategoryItemsKt
 * functions in different packages, and that function receives the stored modifier, texts, click
 * handler, icon and description.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.CategoryItemsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryItemLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final ImageVector icon;
    public final String description;

    public CategoryItemLambda(Modifier modifier, String title, String subtitle, Function0 onClick, ImageVector icon, String description, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.icon = icon;
        this.description = description;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Variant 0 goes to the senior-care package function. Any other value, not just 1, goes to
        // the hospital package function.
        switch (this.variant) {
            case 0:
                // The second argument arrives boxed as a Number and is unboxed to the int change
                // mask that the target expects.
                return CategoryItemsKt.i(this.modifier, this.title, this.subtitle, this.onClick, this.icon, this.description, (Composer) composer, ((Number) changed).intValue());
            default:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.CategoryItemsKt.l(this.modifier, this.title, this.subtitle, this.onClick, this.icon, this.description, (Composer) composer, ((Number) changed).intValue());
        }
    }
}
