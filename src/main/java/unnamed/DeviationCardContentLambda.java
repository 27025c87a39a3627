/*
 * Holds every argument of a composable call so it can run later as a two-argument function that
 * receives a Composer and an int. The first constructor takes an explicit kind: 0 forwards to the
 * hospital MeasureFormCardDeviationContentKt.k and 1 to the senior-care
 * MeasureFormCardDeviationContentKt.p. The second constructor fixes kind at 2 and fills the same
 * fields with different types for SingleSelectPickerModalKt.c. Because the Object-typed fields are
 * shared by both shapes, each field's real type depends on kind, and invoke casts them back to
 * match.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.pickers.SingleSelectPickerModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDeviationContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

import kotlinx.datetime.LocalDateTime;

public final class DeviationCardContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Only 0 and 1 are matched; any other value takes the default
     * branch, which expects the types stored by the second constructor.
     */
    public final int kind;

    /**
     * In kind 2 this holds a Function0, not a form.
     */
    public final Object measureGroupForm;
    /**
     * In kind 2 this holds a Map.
     */
    public final Object deviation;
    /**
     * Kept as a plain Object in every kind; kind 2 passes it on without a cast.
     */
    public final Object deviationValidation;
    /**
     * In kind 2 this holds a Map.
     */
    public final Object namingConfig;
    /**
     * In kind 2 this holds an Integer.
     */
    public final Object measureConfig;
    /**
     * In kind 2 this holds a UiText.
     */
    public final Object speechUiCallbacks;
    /**
     * In kind 2 this holds a Function6 rather than a List.
     */
    public final Object items;
    /**
     * In kind 2 this holds a Function1.
     */
    public final Object formConfig;
    public final String title;
    public final boolean enabled;
    /**
     * In kind 2 this holds a Function2 rather than a List.
     */
    public final Object extras;
    /**
     * In kind 2 this holds a Function0 rather than a date.
     */
    public final Object dateTime;
    public final Function1 onValueChange;
    public final Modifier modifier;
    /**
     * changed, changed1 and defaults are passed unchanged to whichever target runs, in the same
     * order in every branch.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * items, extras and dateTime are typed as List and LocalDateTime here to match kinds 0 and 1,
     * and kind comes last.
     */
    public DeviationCardContentLambda(Object measureGroupForm, Object deviation, Object deviationValidation,
                                      Object namingConfig, Object measureConfig, Object speechUiCallbacks,
                                      List items, Object formConfig, String title, boolean enabled, List extras,
                                      LocalDateTime dateTime, Function1 onValueChange, Modifier modifier,
                                      int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
        this.measureGroupForm = measureGroupForm;
        this.deviation = deviation;
        this.deviationValidation = deviationValidation;
        this.namingConfig = namingConfig;
        this.measureConfig = measureConfig;
        this.speechUiCallbacks = speechUiCallbacks;
        this.items = items;
        this.formConfig = formConfig;
        this.title = title;
        this.enabled = enabled;
        this.extras = extras;
        this.dateTime = dateTime;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (this.kind) {
            case 0: {
                return MeasureFormCardDeviationContentKt.k((HospitalForm.MeasureGroupForm) this.measureGroupForm,
                        (HospitalForm.MeasureGroupForm.MeasureForm.Deviation) this.deviation,
                        (HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation) this.deviationValidation,
                        (HospitalNamingConfig) this.namingConfig,
                        (MeasureConfig) this.measureConfig,
                        (HospitalSpeechUiCallbacks) this.speechUiCallbacks,
                        (List) this.items,
                        (HospitalFormConfig) this.formConfig,
                        this.title,
                        this.enabled,
                        (List) this.extras,
                        (LocalDateTime) this.dateTime,
                        this.onValueChange,
                        this.modifier,
                        this.changed,
                        this.changed1,
                        this.defaults,
                        (Composer) arg,
                        ((Integer) arg2).intValue());
            }
            // Same argument order as kind 0, with each cast switched to the senior-care model type
            // of the same name.
            case 1: {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDeviationContentKt.p(
                        (SeniorCareForm.MeasureGroupForm) this.measureGroupForm,
                        (SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation) this.deviation,
                        (SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation) this.deviationValidation,
                        (SeniorCareNamingConfig) this.namingConfig,
                        (de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig) this.measureConfig,
                        (SeniorCareSpeechUiCallbacks) this.speechUiCallbacks,
                        (List) this.items,
                        (SeniorCareFormConfig) this.formConfig,
                        this.title,
                        this.enabled,
                        (List) this.extras,
                        (LocalDateTime) this.dateTime,
                        this.onValueChange,
                        this.modifier,
                        this.changed,
                        this.changed1,
                        this.defaults,
                        (Composer) arg,
                        ((Integer) arg2).intValue());
            }
            default: {
                // Arguments follow the second constructor's parameter order one for one, so each
                // field returns to the slot it was taken from.
                return SingleSelectPickerModalKt.c(this.title,
                        (Function0) this.measureGroupForm,
                        (Map) this.deviation,
                        this.deviationValidation,
                        this.onValueChange,
                        this.modifier,
                        (Map) this.namingConfig,
                        this.enabled,
                        (Integer) this.measureConfig,
                        (UiText) this.speechUiCallbacks,
                        (Function6) this.items,
                        (Function2) this.extras,
                        (Function1) this.formConfig,
                        (Function0) this.dateTime,
                        this.changed,
                        this.changed1,
                        this.defaults,
                        (Composer) arg,
                        ((Integer) arg2).intValue());
            }
        }
    }

    /**
     * Builds the picker shape; kind is always 2 and no caller-supplied kind is accepted.
     */
    public DeviationCardContentLambda(String title, Function0 measureGroupForm, Map deviation,
                                      Object deviationValidation, Function1 onValueChange, Modifier modifier,
                                      Map namingConfig, boolean enabled, Integer measureConfig,
                                      UiText speechUiCallbacks, Function6 items, Function2 extras,
                                      Function1 formConfig, Function0 dateTime, int changed, int changed1,
                                      int defaults) {
        this.kind = 2;
        this.title = title;
        this.measureGroupForm = measureGroupForm;
        this.deviation = deviation;
        this.deviationValidation = deviationValidation;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.namingConfig = namingConfig;
        this.enabled = enabled;
        this.measureConfig = measureConfig;
        this.speechUiCallbacks = speechUiCallbacks;
        this.items = items;
        this.extras = extras;
        this.formConfig = formConfig;
        this.dateTime = dateTime;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
