/*
 * Binds a UiText and a changed value so that a Compose Function2 can later pass them to one of
 * five static composable functions, chosen by the variant. invoke casts p1 to Composer and unboxes
 * p2 before branching, then passes the text, changed, the Composer and the int to the selected
 * target and returns its result. Variants 0 to 3 pick explicit targets; any other value goes to
 * ResidentSelectionModalKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.settings.subscreens.models.ModelsContentKt;
import de.daldaro.core.mobile.ui.areaselector.AreaSelectionModalContentKt;
import de.daldaro.core.mobile.ui.areaselector.views.AreaListItemKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientSelectionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ResidentSelectionModalKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import kotlin.jvm.functions.Function2;

public final class UiTextComposableDispatcher implements Function2 {
    public final int variant;
    public final int changed;
    public final UiText text;

    /**
     * Argument order is text, changed, variant; changed and variant are both ints, so swapping
     * them compiles but picks the wrong target.
     */
    public UiTextComposableDispatcher(UiText uiText, int changed, int variant) {
        this.variant = variant;
        this.text = uiText;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        // The casts run before the switch, so a non-Composer p1 or a null p2 throws for every
        // variant alike.
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (variant) {
            case 0:
                return AreaListItemKt.recomposeMissingPermissionsHint(this.text, this.changed, composer, intValue);
            case 1:
                return AreaSelectionModalContentKt.noAreasFoundRecompose(this.text, this.changed, composer, intValue);
            case 2:
                return HospitalPatientSelectionModalKt.renderSectionHeader(this.text, this.changed, composer, intValue);
            case 3:
                return ModelsContentKt.recomposeErrorSection(this.text, this.changed, composer, intValue);
            default:
                return ResidentSelectionModalKt.forwardSectionHeaderLambda(this.text, this.changed, composer, intValue);
        }
    }
}
