/*
 * Adapts a modifier and a content callback into a two-argument Compose function. The function
 * renders one of three composables: variant 0 gives the add-protocol content, 1 the add-category
 * button content, and any other value the add-category button surface content from the other
 * package. The Composer and changed-flag arguments arrive untyped and are cast before being
 * forwarded.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.CategoryItemsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CareReportComposable
implements Function2 {
    public final int variant;
    public final Function0 $content;
    public final Modifier $modifier;

    /**
     * Fixes the variant at 0, so instances built here always render the add-protocol content.
     */
    public CareReportComposable(Modifier modifier, Function0 function0) {
        this.variant = 0;
        this.$content = function0;
        this.$modifier = modifier;
    }

    /**
     * Takes the variant explicitly. 1 selects the imported CategoryItemsKt, and any other non-zero
     * value selects the same-named class in the fully qualified package.
     */
    public CareReportComposable(Modifier modifier, Function0 function0, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$content = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be an Integer; null throws NullPointerException on unboxing and any
        // other type throws ClassCastException.
        switch (this.variant) {
            default: {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.CategoryItemsKt.addCategoryButtonSurfaceContent(this.$modifier, this.$content, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 1: {
                return CategoryItemsKt.invokeAddCategoryButtonContent(this.$modifier, this.$content, (Composer)composerArg, ((Integer)changedArg).intValue());
            }
            case 0: 
        }
        return CareReportFormCardKt.renderAddProtocolContent(this.$modifier, this.$content, (Composer)composerArg, ((Integer)changedArg).intValue());
    }
}
