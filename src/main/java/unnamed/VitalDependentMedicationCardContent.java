/*
 * Captures every argument of a vital-dependent medication form card so the card can be composed
 * later through Function2. invoke forwards the stored form, blood-sugar config, validation,
 * callbacks, two lambdas, flags, lists, title, timestamp, naming config, modifier and three int
 * masks unchanged, then appends the Composer and the unboxed Integer. The id selects the target:
 * VitalDependentMedicationFormCardKt.a for 0 and o for any other value. Both targets take the same
 * argument list in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.VitalDependentMedicationFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class VitalDependentMedicationCardContent implements Function2 {
    public final int id;
    public final SeniorCareForm.VitalDependentMedicationForm form;
    /**
     * Holds the BloodSugar config, which is passed second, right after the form, in both calls.
     */
    public final SeniorCareFormConfig.BloodSugar state;
    public final SeniorCareFormValidation.VitalDependentMedicationValidation validation;
    public final SeniorCareSpeechUiCallbacks callbacks;
    public final Function1 onValueChange;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final List items;
    public final String title;
    public final List options;
    public final boolean expanded;
    /**
     * The LocalDateTime is forwarded as captured, and no time zone conversion happens here.
     */
    public final LocalDateTime timestamp;
    public final SeniorCareNamingConfig namingConfig;
    public final boolean compact;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The selector id is the last int parameter, i4. i, i2 and i3 are stored as changed, changed1
     * and defaults and go back into the three int positions before the Composer.
     */
    public VitalDependentMedicationCardContent(
            SeniorCareForm.VitalDependentMedicationForm vitalDependentMedicationForm,
            SeniorCareFormConfig.BloodSugar bloodSugar,
            SeniorCareFormValidation.VitalDependentMedicationValidation vitalDependentMedicationValidation,
            SeniorCareSpeechUiCallbacks seniorCareSpeechUiCallbacks,
            Function1 function1,
            Function0 function0,
            boolean z,
            List list,
            String str,
            List list2,
            boolean z2,
            LocalDateTime localDateTime,
            SeniorCareNamingConfig seniorCareNamingConfig,
            boolean z3,
            Modifier modifier,
            int i,
            int i2,
            int i3,
            int i4) {
        // Every field is final and set once here, so repeated invocations compose with identical
        // captured values.
        this.id = i4;
        this.form = vitalDependentMedicationForm;
        this.state = bloodSugar;
        this.validation = vitalDependentMedicationValidation;
        this.callbacks = seniorCareSpeechUiCallbacks;
        this.onValueChange = function1;
        this.onDismiss = function0;
        this.enabled = z;
        this.items = list;
        this.title = str;
        this.options = list2;
        this.expanded = z2;
        this.timestamp = localDateTime;
        this.namingConfig = seniorCareNamingConfig;
        this.compact = z3;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // The Integer argument is unboxed, so a null second argument throws
                // NullPointerException before the card call.
                return VitalDependentMedicationFormCardKt.a(this.form, this.state, this.validation, this.callbacks, this.onValueChange, this.onDismiss, this.enabled, this.items, this.title, this.options, this.expanded, this.timestamp, this.namingConfig, this.compact, this.modifier, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Every id other than 0, not only 1, reaches this branch with exactly the same
                // arguments as case 0.
                return VitalDependentMedicationFormCardKt.o(this.form, this.state, this.validation, this.callbacks, this.onValueChange, this.onDismiss, this.enabled, this.items, this.title, this.options, this.expanded, this.timestamp, this.namingConfig, this.compact, this.modifier, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
