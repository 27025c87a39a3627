/*
 * Stores every argument of a vital-dependent medication form card so the card can be invoked again
 * with a new Composer and changed-flags int. invoke passes the same seventeen stored values,
 * followed by the Composer and the unboxed int. They go to renderFormCard when the variant is 0
 * and to renderFormCardRestart for any other variant. All fields are final and set once in the
 * constructor, so repeated calls reuse identical inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.VitalDependentMedicationFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class VitalMedicationFormLambda implements Function2 {
    /**
     * 0 selects renderFormCard; every other value selects renderFormCardRestart.
     */
    public final int variant;
    public final HospitalForm.VitalDependentMedicationForm form;
    public final HospitalFormConfig.BloodSugar bloodSugar;
    public final HospitalFormValidation.VitalDependentMedicationValidation validation;
    public final HospitalSpeechUiCallbacks callbacks;
    public final Function1 onFormDataChange;
    public final Function0 onDone;
    public final boolean hikingFormsEnabled;
    public final String patientName;
    public final List insurances;
    public final boolean medicationClassificationEnabled;
    public final LocalDateTime patientBirthdate;
    public final HospitalNamingConfig namingConfig;
    public final boolean showMedicationClassification;
    public final Modifier modifier;
    /**
     * These three ints are forwarded unchanged ahead of the Composer and are not read by this
     * class itself.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Each parameter is stored in the field of the same name, with variant as the final argument.
     */
    public VitalMedicationFormLambda(HospitalForm.VitalDependentMedicationForm form, HospitalFormConfig.BloodSugar bloodSugar, HospitalFormValidation.VitalDependentMedicationValidation validation, HospitalSpeechUiCallbacks callbacks, Function1 onFormDataChange, Function0 onDone, boolean hikingFormsEnabled, String patientName, List insurances, boolean medicationClassificationEnabled, LocalDateTime patientBirthdate, HospitalNamingConfig namingConfig, boolean showMedicationClassification, Modifier modifier, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.form = form;
        this.bloodSugar = bloodSugar;
        this.validation = validation;
        this.callbacks = callbacks;
        this.onFormDataChange = onFormDataChange;
        this.onDone = onDone;
        this.hikingFormsEnabled = hikingFormsEnabled;
        this.patientName = patientName;
        this.insurances = insurances;
        this.medicationClassificationEnabled = medicationClassificationEnabled;
        this.patientBirthdate = patientBirthdate;
        this.namingConfig = namingConfig;
        this.showMedicationClassification = showMedicationClassification;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches forward the fields in the same order, so adding a field means changing
        // both calls together.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // A null changedArg fails here on unboxing, and a composerArg that is not a
                    // Composer fails with ClassCastException.
                    int intValue = (Integer) changedArg;
                    return VitalDependentMedicationFormCardKt.renderFormCard(this.form, this.bloodSugar, this.validation, this.callbacks, this.onFormDataChange, this.onDone, this.hikingFormsEnabled, this.patientName, this.insurances, this.medicationClassificationEnabled, this.patientBirthdate, this.namingConfig, this.showMedicationClassification, this.modifier, this.changed, this.changed1, this.defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Any variant other than 0, negative ones included, lands here.
                    return VitalDependentMedicationFormCardKt.renderFormCardRestart(this.form, this.bloodSugar, this.validation, this.callbacks, this.onFormDataChange, this.onDone, this.hikingFormsEnabled, this.patientName, this.insurances, this.medicationClassificationEnabled, this.patientBirthdate, this.namingConfig, this.showMedicationClassification, this.modifier, this.changed, this.changed1, this.defaults, composer, intValue);
                }
        }
    }
}
