/*
 * Bundles many composable bodies behind a single Function2 type. Each instance carries a variant
 * number fixed at construction, and invoke uses it to send the composer and change flags it
 * receives to one static method among several ComposableSingletons holders. The instance keeps no
 * other state, so its result is exactly what the chosen target returns, and the same variant
 * always reaches the same target. Callers must pass a Composer and an Integer; a non-null argument
 * of any other type throws ClassCastException at the casts before any target runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.auth.userselector.ComposableSingletons$UserSelectorListItemKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.ComposableSingletons$ValidateTireDataAxlesListKt;
import de.daldaro.core.mobile.ui.chip.ComposableSingletons$DaldaroChipKt;
import de.daldaro.core.mobile.ui.colors.ComposableSingletons$DaldaroColorsPreviewKt;
import de.daldaro.core.mobile.ui.components.ComposableSingletons$DaldaroListItemKt;
import de.daldaro.core.mobile.ui.components.vitalchart.ComposableSingletons$VitalChartKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.ComposableSingletons$VivendiNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.ComposableSingletons$VitalFormCardKt;
import de.daldaro.sdk.vehicleinspection.profile.ComposableSingletons$VehicleInspectionUserProfileContentKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda3 implements Function2 {
    /**
     * Routing key read by invoke. Values 0 to 28 each pick a named target, and every other value,
     * including negatives and anything from 29 up, takes the default branch.
     */
    public final int variant;

    /**
     * Only the variant is stored and its range is not checked, so an unlisted value is accepted
     * here and only shows up later as the default target.
     */
    public ComposableSingletonLambda3(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changedArgument) {
        int variant = this.variant;
        // Both casts run before the switch, so a wrongly typed argument fails the same way
        // whatever the variant is.
        Composer composer = (Composer) composerArgument;
        Integer changed = (Integer) changedArgument;
        // Each case returns at once, so there is no fall-through; for example variant 12 reaches
        // renderMultiSeriesChart and nothing else.
        switch (variant) {
            case 0:
                return ComposableSingletons$UserSelectorListItemKt.previewRegisteredItem(composer, changed);
            case 1:
                return ComposableSingletons$UserSelectorListItemKt.previewRegisteredSurface(composer, changed);
            case 2:
                return ComposableSingletons$UserSelectorListItemKt.previewSelectedRegisteredItem(composer, changed);
            case 3:
                return ComposableSingletons$UserSelectorListItemKt.previewRegisteredItemSurface(composer, changed);
            case 4:
                return ComposableSingletons$UserSelectorListItemKt.previewNotRegisteredItem(composer, changed);
            case 5:
                return ComposableSingletons$UserSelectorListItemKt.previewNotRegisteredSurface(composer, changed);
            case 6:
                return ComposableSingletons$UserSelectorListItemKt.previewSelectedNotRegisteredItem(composer, changed);
            case 7:
                return ComposableSingletons$ValidateTireDataAxlesListKt.previewAxlesWarningRow(composer, changed);
            case 8:
                return ComposableSingletons$ValidateTireDataAxlesListKt.previewValidateTireDataAxlesList(composer, changed);
            case 9:
                return ComposableSingletons$ValidateTireDataAxlesListKt.previewAxlesListSurface(composer, changed);
            case 10:
                return ComposableSingletons$VehicleInspectionUserProfileContentKt.a(composer, changed);
            case 11:
                // Written with its full package because the imported class of the same simple
                // name, used by case 10, lives in a different package; cases 10 and 11 therefore
                // call two different classes.
                return de.daldaro.core.mobile.userprofile.vehicleinspection.ComposableSingletons$VehicleInspectionUserProfileContentKt.a(composer, changed);
            case 12:
                return ComposableSingletons$VitalChartKt.renderMultiSeriesChart(composer, changed);
            case 13:
                return ComposableSingletons$VitalChartKt.renderSurfacePreview(composer, changed);
            case 14:
                return ComposableSingletons$VitalChartKt.renderVitalChartPreview(composer, changed);
            case 15:
                return ComposableSingletons$VitalChartKt.renderDaldaroSurfacePreview(composer, changed);
            case 16:
                return ComposableSingletons$VitalChartKt.renderWarningChart(composer, changed);
            case 17:
                return ComposableSingletons$VitalChartKt.renderWarningSurfacePreview(composer, changed);
            case 18:
                return ComposableSingletons$VitalFormCardKt.extraContentTitle(composer, changed);
            case 19:
                // Same name clash as above: case 18 uses the imported seniorcare VitalFormCardKt
                // holder, while this case calls the hospital one by its full name.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.ComposableSingletons$VitalFormCardKt.renderExtraContent(composer, changed);
            case 20:
                return ComposableSingletons$VivendiNutritionFormCardContentKt.previewVivendiNutritionFormCard(composer, changed);
            case 21:
                return ComposableSingletons$VivendiNutritionFormCardContentKt.previewVivendiSpeechUiContext(composer, changed);
            case 22:
                return ComposableSingletons$VivendiNutritionFormCardContentKt.previewVivendiSpeechTextEditor(composer, changed);
            case 23:
                return ComposableSingletons$VivendiNutritionFormCardContentKt.previewVivendiDaldaroSurface(composer, changed);
            case 24:
                return ComposableSingletons$DaldaroChipKt.roseChipContent(composer, changed);
            case 25:
                return ComposableSingletons$DaldaroChipKt.greenChipContent(composer, changed);
            case 26:
                return ComposableSingletons$DaldaroColorsPreviewKt.renderColorShowcase(composer, changed);
            case 27:
                return ComposableSingletons$DaldaroColorsPreviewKt.renderTextFieldsIconPreview(composer, changed);
            case 28:
                return ComposableSingletons$DaldaroListItemKt.n(composer, changed);
            // Catches variant 29 and every value not listed, so renumbering or adding a case
            // changes which variants reach this target.
            default:
                return ComposableSingletons$DaldaroListItemKt.o(composer, changed);
        }
    }
}
