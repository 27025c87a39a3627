/*
 * Renders one of eighteen Compose calls from values captured ahead of time. A constructor stores
 * up to seven arguments in generic Object slots plus a boolean and fixes a variant; invoke later
 * receives a Composer and a boxed int and passes them, after the captured values, to the function
 * that variant selects. Twelve variants cover vital-sign form cards in senior-care and hospital
 * versions. The rest call an inspection result view, a retryable error box, a settings row, a
 * wound-creation card and two functions of the Material 3 library. What each slot holds depends on
 * the variant, so the constructor that filled the fields and the case that reads them must agree
 * on which argument sits where.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionSpeechUIResultViewKt;
import de.daldaro.core.mobile.ui.components.settings.ClickableSettingsRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.OxygenSaturationFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.TemperatureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiSlotDisclosureConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BloodSugarFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BodyHeightFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BreathingFrequencyFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.PulseFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.mobile.ui.speechui.views.RetryableFormErrorBoxKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.inspection.InspectionFormAI;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormCardRenderer implements Function2 {
    /**
     * Set once at construction and never changed. The six typed constructors fix it at 0, 7, 8, 9,
     * 14 or 17, while the first constructor takes it from the caller.
     */
    public final int variant;
    /**
     * A generic slot whose type varies by variant. It holds a form config for the vital cards, a
     * menu state for variants 0 and 7, a MutableState for 8, a Function2 for 9, a String for 14
     * and the wound form for the default branch.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Passed unchanged to every branch, but at a different argument position depending on the
     * target function.
     */
    public final boolean flag;
    public final Object tertiary;
    public final Object quaternary;
    public final Object callback;
    public final Object extra;
    /**
     * Parameter order here matches the vital-card branches: config, disclosure config, form,
     * naming config, Function1 callback, flag and validation. The caller supplies the variant,
     * which must name a case whose casts fit those types, for example 1 for the senior-care blood
     * sugar card or 2 for the hospital one. A mismatch only surfaces later, as a
     * ClassCastException inside invoke.
     */
    public FormCardRenderer(Object primary, SpeechUiSlotDisclosureConfig secondary, Object tertiary, Object quaternary, Function1 callback, boolean flag, Object extra, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.callback = callback;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Fixes variant 8. The modifier goes to secondary and the MutableState to primary, and case 8
     * reads them back in that swapped order when calling the settings row.
     */
    public FormCardRenderer(Modifier secondary, boolean flag, MutableState primary, Function3 tertiary, String extra, String quaternary, Function3 callback) {
        this.variant = 8;
        this.secondary = secondary;
        this.flag = flag;
        this.primary = primary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.quaternary = quaternary;
        this.callback = callback;
    }

    /**
     * Fixes variant 7. The Shape is kept in callback and the colors in tertiary, matching the
     * fields case 7 casts them from.
     */
    public FormCardRenderer(ButtonGroupMenuState primary, Modifier secondary, boolean flag, Shape callback, IconButtonColors tertiary, MutableInteractionSource quaternary, String extra) {
        this.variant = 7;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.callback = callback;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.extra = extra;
    }

    /**
     * Fixes variant 0 with an app bar menu state; the other values land in the same fields as in
     * the variant 7 constructor.
     */
    public FormCardRenderer(AppBarMenuState primary, Modifier secondary, boolean flag, IconButtonColors tertiary, MutableInteractionSource quaternary, Shape callback, String extra) {
        this.variant = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.callback = callback;
        this.extra = extra;
    }

    /**
     * Fixes variant 17, which has no case label, so invoke reaches the wound-creation call through
     * the default branch. Here the validation sits in secondary, unlike the vital cards, where
     * secondary is the disclosure config.
     */
    public FormCardRenderer(SeniorCareForm.WoundCreationForm primary, SeniorCareFormValidation.WoundCreationValidation secondary, SeniorCareNamingConfig tertiary, SeniorCareFormConfig.WoundDevelopment quaternary, boolean flag, Function1 callback, SeniorCareFormConfig.WoundCreation extra) {
        this.variant = 17;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.flag = flag;
        this.callback = callback;
        this.extra = extra;
    }

    /**
     * Fixes variant 9. The String goes to extra and the use case to callback, and case 9 reads
     * them out in the inspection view's argument order.
     */
    public FormCardRenderer(Function2 primary, List secondary, String extra, List tertiary, Function1 quaternary, InspectionFormAI.OutputState.UseCase callback, boolean flag) {
        this.variant = 9;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.callback = callback;
        this.flag = flag;
    }

    /**
     * Fixes variant 14 with four strings and two Function0 values. Case 14 passes flag first, then
     * extra, primary, secondary, tertiary, quaternary and callback, which is this constructor's
     * own parameter order.
     */
    public FormCardRenderer(boolean flag, String extra, String primary, Function0 secondary, String tertiary, Function0 quaternary, String callback) {
        this.variant = 14;
        this.flag = flag;
        this.extra = extra;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                return AppBarDslKt.g((AppBarMenuState) this.primary, (Modifier) this.secondary, this.flag, (IconButtonColors) this.tertiary, (MutableInteractionSource) this.quaternary, (Shape) this.callback, (String) this.extra, (Composer) first, ((Integer) second).intValue());
            case 1:
                // Cases 1 and 2 call functions of the same name from the senior-care and hospital
                // packages, differing only in config, form, naming and validation types. The same
                // pairing repeats for 3 and 4, 5 and 6, 10 and 11, 12 and 13, and 15 and 16.
                return BloodSugarFormCardKt.renderBloodSugarFormCard((SeniorCareFormConfig.BloodSugar) this.primary, (SpeechUiSlotDisclosureConfig) this.secondary, (SeniorCareForm.BloodSugarForm) this.tertiary, (SeniorCareNamingConfig) this.quaternary, (Function1) this.callback, this.flag, (SeniorCareFormValidation.SimpleVitalValidation) this.extra, (Composer) first, ((Integer) second).intValue());
            case 2:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodSugarFormCardKt.renderBloodSugarFormCard((HospitalFormConfig.BloodSugar) this.primary, (SpeechUiSlotDisclosureConfig) this.secondary, (HospitalForm.BloodSugarForm) this.tertiary, (HospitalNamingConfig) this.quaternary, (Function1) this.callback, this.flag, (HospitalFormValidation.SimpleVitalValidation) this.extra, (Composer) first, ((Integer) second).intValue());
            case 3:
                return BodyHeightFormCardKt.renderBodyHeightFormCard((SeniorCareFormConfig.BodyHeight) this.primary, (SpeechUiSlotDisclosureConfig) this.secondary, (SeniorCareForm.BodyHeightForm) this.tertiary, (SeniorCareNamingConfig) this.quaternary, (Function1) this.callback, this.flag, (SeniorCareFormValidation.SimpleVitalValidation) this.extra, (Composer) first, ((Integer) second).intValue());
            case 4:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyHeightFormCardKt.renderBodyHeightFormCard((HospitalFormConfig.BodyHeight) this.primary, (SpeechUiSlotDisclosureConfig) this.secondary, (HospitalForm.BodyHeightForm) this.tertiary, (HospitalNamingConfig) this.quaternary, (Function1) this.callback, this.flag, (HospitalFormValidation.SimpleVitalValidation) this.extra, (Composer) first, ((Integer) second).intValue());
            case 5:
                return BreathingFrequencyFormCardKt.renderBreathingFrequencyFormCard((SeniorCareFormConfig.BreathingFrequency) this.primary, (SpeechUiSlotDisclosureConfig) this.secondary, (SeniorCareForm.BreathingFrequencyForm) this.tertiary, (SeniorCareNamingConfig) this.quaternary, (Function1) this.callback, this.flag, (SeniorCareFormValidation.SimpleVitalValidation) this.extra, (Composer) first, ((Integer) second).intValue());
            case 6:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BreathingFrequencyFormCardKt.renderBreathingFrequencyFormCard((HospitalFormConfig.BreathingFrequency) this.primary, (SpeechUiSlotDisclosureConfig) this.secondary, (HospitalForm.BreathingFrequencyForm) this.tertiary, (HospitalNamingConfig) this.quaternary, (Function1) this.callback, this.flag, (HospitalFormValidation.SimpleVitalValidation) this.extra, (Composer) first, ((Integer) second).intValue());
            case 7:
                return ButtonGroupDefaults.c((ButtonGroupMenuState) this.primary, (Modifier) this.secondary, this.flag, (Shape) this.callback, (IconButtonColors) this.tertiary, (MutableInteractionSource) this.quaternary, (String) this.extra, (Composer) first, ((Integer) second).intValue());
            case 8:
                // Argument order here follows the settings row function, not the field names:
                // secondary first, then flag, primary, tertiary, extra, quaternary and callback.
                return ClickableSettingsRowKt.renderClickableSettingsRow((Modifier) this.secondary, this.flag, (MutableState) this.primary, (Function3) this.tertiary, (String) this.extra, (String) this.quaternary, (Function3) this.callback, (Composer) first, ((Integer) second).intValue());
            case 9:
                return InspectionSpeechUIResultViewKt.renderInspectionSpeechUIResultView((Function2) this.primary, (List) this.secondary, (String) this.extra, (List) this.tertiary, (Function1) this.quaternary, (InspectionFormAI.OutputState.UseCase) this.callback, this.flag, (Composer) first, ((Integer) second).intValue());
            case 10:
                return OxygenSaturationFormCardKt.renderOxygenSaturationFormCard((HospitalFormConfig.OxygenSaturation) this.primary, (SpeechUiSlotDisclosureConfig) this.secondary, (HospitalForm.OxygenSaturationForm) this.tertiary, (HospitalNamingConfig) this.quaternary, (Function1) this.callback, this.flag, (HospitalFormValidation.SimpleVitalValidation) this.extra, (Composer) first, ((Integer) second).intValue());
            case 11:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.OxygenSaturationFormCardKt.renderOxygenSaturationFormCard((SeniorCareFormConfig.OxygenSaturation) this.primary, (SpeechUiSlotDisclosureConfig) this.secondary, (SeniorCareForm.OxygenSaturationForm) this.tertiary, (SeniorCareNamingConfig) this.quaternary, (Function1) this.callback, this.flag, (SeniorCareFormValidation.SimpleVitalValidation) this.extra, (Composer) first, ((Integer) second).intValue());
            case 12:
                // Pulse cards take a PulseValidation instead of the SimpleVitalValidation used by
                // the other vital cards, so extra must hold that type for variants 12 and 13.
                return PulseFormCardKt.renderPulseFormCard((SeniorCareFormConfig.Pulse) this.primary, (SpeechUiSlotDisclosureConfig) this.secondary, (SeniorCareForm.PulseForm) this.tertiary, (SeniorCareNamingConfig) this.quaternary, (Function1) this.callback, this.flag, (SeniorCareFormValidation.PulseValidation) this.extra, (Composer) first, ((Integer) second).intValue());
            case 13:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.PulseFormCardKt.renderPulseFormCard((HospitalFormConfig.Pulse) this.primary, (SpeechUiSlotDisclosureConfig) this.secondary, (HospitalForm.PulseForm) this.tertiary, (HospitalNamingConfig) this.quaternary, (Function1) this.callback, this.flag, (HospitalFormValidation.PulseValidation) this.extra, (Composer) first, ((Integer) second).intValue());
            case 14:
                return RetryableFormErrorBoxKt.renderRetryableFormErrorBox(this.flag, (String) this.extra, (String) this.primary, (Function0) this.secondary, (String) this.tertiary, (Function0) this.quaternary, (String) this.callback, (Composer) first, ((Integer) second).intValue());
            case 15:
                return TemperatureFormCardKt.renderTemperatureFormCard((HospitalFormConfig.Temperature) this.primary, (SpeechUiSlotDisclosureConfig) this.secondary, (HospitalForm.TemperatureForm) this.tertiary, (HospitalNamingConfig) this.quaternary, (Function1) this.callback, this.flag, (HospitalFormValidation.SimpleVitalValidation) this.extra, (Composer) first, ((Integer) second).intValue());
            case 16:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.TemperatureFormCardKt.renderTemperatureFormCard((SeniorCareFormConfig.Temperature) this.primary, (SpeechUiSlotDisclosureConfig) this.secondary, (SeniorCareForm.TemperatureForm) this.tertiary, (SeniorCareNamingConfig) this.quaternary, (Function1) this.callback, this.flag, (SeniorCareFormValidation.SimpleVitalValidation) this.extra, (Composer) first, ((Integer) second).intValue());
            default:
                // Besides variant 17, any variant outside 0 to 16, such as one given to the first
                // constructor, lands here and casts the fields to the wound-creation types.
                return WoundCreationFormCardKt.renderWoundCreationFormCard((SeniorCareForm.WoundCreationForm) this.primary, (SeniorCareFormValidation.WoundCreationValidation) this.secondary, (SeniorCareNamingConfig) this.tertiary, (SeniorCareFormConfig.WoundDevelopment) this.quaternary, this.flag, (Function1) this.callback, (SeniorCareFormConfig.WoundCreation) this.extra, (Composer) first, ((Integer) second).intValue());
        }
    }
}
