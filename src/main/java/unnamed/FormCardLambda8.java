/*
 * Holds the arguments for one speech UI form card. When invoked with a ColumnScope, a Composer and
 * an int, it passes them to the matching form card function. Every card shares the same untyped
 * Object fields, so each constructor writes its values into a fixed layout and invoke casts them
 * back by kind: 0 BloodLoss, 1 senior care Urination, 2 hospital Urination, 3 hospital
 * VitalDependentMedication, 4 senior care VitalDependentMedication, and any other value Vomiting.
 * Constructor parameter names often differ from the field they fill, so read the layout from the
 * assignments.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.BloodLossFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.VomitingFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.VitalDependentMedicationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiSlotDisclosureConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.UrinationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

public final class FormCardLambda8 implements Function3 {
    public final int kind;
    /**
     * Holds the medication form for kinds 3 and 4, and a GenericFormCardNumberSlotConfig for every
     * other kind.
     */
    public final Object config;
    public final Object disclosure;
    public final Object form;
    public final LocalDateTime time;
    /**
     * Holds the Urination config for kind 1, the callbacks for kind 4 and a HospitalNamingConfig
     * otherwise.
     */
    public final Object naming;
    /**
     * Holds a UrinationForm for kind 2, a SeniorCareNamingConfig for kinds 1 and 4,
     * HospitalSpeechUiCallbacks for kind 3, and a validation object for kind 0 and the default.
     */
    public final Object validation;
    /**
     * Holds the form config for kind 0 and the default, the Urination validation for kinds 1 and
     * 2, and a String for kinds 3 and 4.
     */
    public final Object extra;
    public final Function1 onAction;
    public final boolean enabled;

    /**
     * Kind 2, hospital Urination: the Urination config goes into form and the UrinationForm into
     * validation, the slots invoke reads for this kind.
     */
    public FormCardLambda8(final GenericFormCardNumberSlotConfig config, final HospitalFormConfig.Urination form, final HospitalNamingConfig naming, final HospitalForm.UrinationForm validation, final Function1 onAction, final boolean enabled, final HospitalFormValidation.UrinationValidation extra, final SpeechUiSlotDisclosureConfig disclosure, final LocalDateTime time) {
        this.kind = 2;
        this.config = config;
        this.form = form;
        this.naming = naming;
        this.validation = validation;
        this.onAction = onAction;
        this.enabled = enabled;
        this.extra = extra;
        this.disclosure = disclosure;
        this.time = time;
    }

    /**
     * Used for kind 0 and the Vomiting default. kind must be 0 or outside 1 to 4, because invoke
     * expects other types in these fields for kinds 1 to 4. For kind 0, o must be a
     * HospitalFormConfig.BloodLoss and form a BloodLossForm; for the default, the Vomiting
     * counterparts.
     */
    public FormCardLambda8(final GenericFormCardNumberSlotConfig config, final SpeechUiSlotDisclosureConfig slotDisclosureConfig, final HospitalForm form, final LocalDateTime time, final HospitalNamingConfig naming, final HospitalFormValidation validation, final Object o, final Function1 onAction, final boolean enabled, final int kind) {
        this.kind = kind;
        this.config = config;
        this.disclosure = slotDisclosureConfig;
        this.form = form;
        this.time = time;
        this.naming = naming;
        this.validation = validation;
        this.extra = o;
        this.onAction = onAction;
        this.enabled = enabled;
    }

    /**
     * Kind 1, senior care Urination: the UrinationForm goes into form, the Urination config into
     * naming, the naming config into validation, the validation into extra, and the slot
     * disclosure config into disclosure.
     */
    public FormCardLambda8(final SeniorCareForm.UrinationForm validation, final LocalDateTime time, final SeniorCareFormConfig.Urination naming, final SeniorCareNamingConfig extra, final GenericFormCardNumberSlotConfig config, final Function1 onAction, final boolean enabled, final SeniorCareFormValidation.UrinationValidation disclosure, final SpeechUiSlotDisclosureConfig slotDisclosureConfig) {
        this.kind = 1;
        this.form = validation;
        this.time = time;
        this.naming = naming;
        this.validation = extra;
        this.config = config;
        this.onAction = onAction;
        this.enabled = enabled;
        this.extra = disclosure;
        this.disclosure = slotDisclosureConfig;
    }

    /**
     * Kind 4, senior care medication card: the callbacks are kept in naming and the naming config
     * in validation.
     */
    public FormCardLambda8(final SeniorCareForm.VitalDependentMedicationForm config, final SeniorCareFormValidation.VitalDependentMedicationValidation disclosure, final SeniorCareFormConfig.BloodSugar form, final SeniorCareSpeechUiCallbacks naming, final SeniorCareNamingConfig validation, final String extra, final boolean enabled, final LocalDateTime time, final Function1 onAction) {
        this.kind = 4;
        this.config = config;
        this.disclosure = disclosure;
        this.form = form;
        this.naming = naming;
        this.validation = validation;
        this.extra = extra;
        this.enabled = enabled;
        this.time = time;
        this.onAction = onAction;
    }

    /**
     * Kind 3, hospital medication card: unlike kind 4, the callbacks go into validation and the
     * naming config into naming, and invoke reads them back the same way.
     */
    public FormCardLambda8(final HospitalForm.VitalDependentMedicationForm config, final HospitalFormValidation.VitalDependentMedicationValidation disclosure, final HospitalFormConfig.BloodSugar form, final HospitalSpeechUiCallbacks validation, final HospitalNamingConfig naming, final String extra, final boolean enabled, final LocalDateTime time, final Function1 onAction) {
        this.kind = 3;
        this.config = config;
        this.disclosure = disclosure;
        this.form = form;
        this.naming = naming;
        this.validation = validation;
        this.extra = extra;
        this.enabled = enabled;
        this.time = time;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int kind = this.kind;
        final ColumnScope columnScope = (ColumnScope)o;
        final Composer composer = (Composer)o2;
        final int intValue = (int)o3;
        // In every branch, the ColumnScope, Composer and int are passed unchanged after the stored
        // arguments.
        switch (kind) {
            default: {
                return VomitingFormCardKt.b((GenericFormCardNumberSlotConfig)this.config, (SpeechUiSlotDisclosureConfig)this.disclosure, (HospitalForm.VomitingForm)this.form, this.time, (HospitalNamingConfig)this.naming, (HospitalFormValidation.VomitingValidation)this.validation, (HospitalFormConfig.Vomiting)this.extra, this.onAction, this.enabled, columnScope, composer, intValue);
            }
            case 1: {
                return UrinationFormCardKt.i((SeniorCareForm.UrinationForm)this.form, this.time, (SeniorCareFormConfig.Urination)this.naming, (SeniorCareNamingConfig)this.validation, (GenericFormCardNumberSlotConfig)this.config, this.onAction, this.enabled, (SeniorCareFormValidation.UrinationValidation)this.extra, (SpeechUiSlotDisclosureConfig)this.disclosure, columnScope, composer, intValue);
            }
            case 0: {
                return BloodLossFormCardKt.c((GenericFormCardNumberSlotConfig)this.config, (SpeechUiSlotDisclosureConfig)this.disclosure, (HospitalForm.BloodLossForm)this.form, this.time, (HospitalNamingConfig)this.naming, (HospitalFormValidation.BloodLossValidation)this.validation, (HospitalFormConfig.BloodLoss)this.extra, this.onAction, this.enabled, columnScope, composer, intValue);
            }
            case 3: {
                // Copied into locals and passed in the same parameter order as kind 4, except that
                // the callbacks come from validation.
                final HospitalForm.VitalDependentMedicationForm vitalDependentMedicationForm = (HospitalForm.VitalDependentMedicationForm)this.config;
                final HospitalFormValidation.VitalDependentMedicationValidation vitalDependentMedicationValidation = (HospitalFormValidation.VitalDependentMedicationValidation)this.disclosure;
                final HospitalFormConfig.BloodSugar bloodSugar = (HospitalFormConfig.BloodSugar)this.form;
                final HospitalSpeechUiCallbacks hospitalSpeechUiCallbacks = (HospitalSpeechUiCallbacks)this.validation;
                final HospitalNamingConfig hospitalNamingConfig = (HospitalNamingConfig)this.naming;
                final String s = (String)this.extra;
                final boolean enabled = this.enabled;
                return VitalDependentMedicationFormCardKt.b(vitalDependentMedicationForm, vitalDependentMedicationValidation, bloodSugar, hospitalSpeechUiCallbacks, hospitalNamingConfig, s, enabled, this.time, this.onAction, columnScope, composer, intValue);
            }
            case 4: {
                // Fully qualified because the imported VitalDependentMedicationFormCardKt is the
                // hospital one with the same simple name.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.VitalDependentMedicationFormCardKt.j((SeniorCareForm.VitalDependentMedicationForm)this.config, (SeniorCareFormValidation.VitalDependentMedicationValidation)this.disclosure, (SeniorCareFormConfig.BloodSugar)this.form, (SeniorCareSpeechUiCallbacks)this.naming, (SeniorCareNamingConfig)this.validation, (String)this.extra, this.enabled, this.time, this.onAction, columnScope, composer, intValue);
            }
            case 2: {
                // Qualified because the imported UrinationFormCardKt is the senior care one.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.UrinationFormCardKt.b((GenericFormCardNumberSlotConfig)this.config, (HospitalFormConfig.Urination)this.form, (HospitalNamingConfig)this.naming, (HospitalForm.UrinationForm)this.validation, this.onAction, this.enabled, (HospitalFormValidation.UrinationValidation)this.extra, (SpeechUiSlotDisclosureConfig)this.disclosure, this.time, columnScope, composer, intValue);
            }
        }
    }
}
