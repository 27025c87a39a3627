/*
 * Holds the captured arguments of one of four form-card composables and replays them when invoked
 * with a Composer and an Integer. Each constructor fixes the variant: 0 for BodyWeightFormCardKt,
 * 1 for FixationFormCardKt, 2 for the hospital VitalFormCardKt and 3 for the senior-care
 * VitalFormCardKt. All variants share the same field slots, so a field's name fits only some
 * variants. invoke casts each slot back to the type its constructor stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BodyWeightFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.TypesafeVitalAccessor;
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class SlotFormCardLambda implements Function2 {
    /**
     * Only the constructors set this, to 0, 1, 2 or 3, and it decides how every Object slot below
     * is read.
     */
    public final int variant;
    public final Object callbacks;
    public final Object config;
    public final Object dateTime;
    public final boolean isEditable;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Object namingConfig;
    public final Function0 onAction;
    /**
     * Typed as Function because it holds a Function1 in variants 0 and 1 and a Function2 in
     * variants 2 and 3.
     */
    public final Function onChange;
    /**
     * The three trailing int arguments of every constructor go into paddingEnd, paddingTop and
     * paddingBottom, in that order. They are passed on unchanged as the card call's last three
     * ints, before the Composer.
     */
    public final int paddingBottom;
    public final int paddingEnd;
    public final int paddingTop;
    public final Object secondaryConfig;
    public final Object validation;
    public final Object form;
    public final String formType;
    public final Modifier modifier;

    /**
     * Variant 0 uses the slots as named: form, weight and height configs, validation, callbacks
     * and naming config. Then come the string, the first flag, the date-time, the second flag, the
     * two functions, the third flag, the modifier and the three ints.
     */
    public SlotFormCardLambda(SeniorCareForm.BodyWeightForm bodyWeightForm, SeniorCareFormConfig.BodyWeight bodyWeight, SeniorCareFormConfig.BodyHeight bodyHeight, SeniorCareFormValidation.SimpleVitalValidation simpleVitalValidation, SeniorCareSpeechUiCallbacks seniorCareSpeechUiCallbacks, SeniorCareNamingConfig seniorCareNamingConfig, String str, boolean z, LocalDateTime localDateTime, boolean z2, Function1 function1, Function0 function0, boolean z3, Modifier modifier, int i, int i2, int i3) {
        this.variant = 0;
        this.form = bodyWeightForm;
        this.config = bodyWeight;
        this.secondaryConfig = bodyHeight;
        this.validation = simpleVitalValidation;
        this.callbacks = seniorCareSpeechUiCallbacks;
        this.namingConfig = seniorCareNamingConfig;
        this.formType = str;
        this.isEditable = z;
        this.dateTime = localDateTime;
        this.isEnabled = z2;
        this.onChange = function1;
        this.onAction = function0;
        this.isVisible = z3;
        this.modifier = modifier;
        this.paddingEnd = i;
        this.paddingTop = i2;
        this.paddingBottom = i3;
    }

    /**
     * Variant 2 shifts the slots: config holds the hospital callbacks, secondaryConfig the
     * date-time slot config and validation a List. callbacks holds the VitalValue, namingConfig
     * the accessor and dateTime the HospitalNamingConfig.
     */
    public SlotFormCardLambda(HospitalFormTypeIdentifier hospitalFormTypeIdentifier, String str, HospitalSpeechUiCallbacks hospitalSpeechUiCallbacks, GenericFormCardDateTimeSlotConfig genericFormCardDateTimeSlotConfig, List list, VitalValue vitalValue, TypesafeVitalAccessor typesafeVitalAccessor, boolean z, HospitalNamingConfig hospitalNamingConfig, Function0 function0, boolean z2, boolean z3, Modifier modifier, Function2 function2, int i, int i2, int i3) {
        this.variant = 2;
        this.form = hospitalFormTypeIdentifier;
        this.formType = str;
        this.config = hospitalSpeechUiCallbacks;
        this.secondaryConfig = genericFormCardDateTimeSlotConfig;
        this.validation = list;
        this.callbacks = vitalValue;
        this.namingConfig = typesafeVitalAccessor;
        this.isEditable = z;
        this.dateTime = hospitalNamingConfig;
        this.onAction = function0;
        this.isEnabled = z2;
        this.isVisible = z3;
        this.modifier = modifier;
        this.onChange = function2;
        this.paddingEnd = i;
        this.paddingTop = i2;
        this.paddingBottom = i3;
    }

    /**
     * Variant 1 stores the List in secondaryConfig and the fixation validation in validation. The
     * other slots match their names, with the date-time passed after the third flag.
     */
    public SlotFormCardLambda(SeniorCareForm.FixationForm fixationForm, SeniorCareFormConfig.Fixation fixation, SeniorCareSpeechUiCallbacks seniorCareSpeechUiCallbacks, boolean z, String str, List list, SeniorCareFormValidation.FixationValidation fixationValidation, SeniorCareNamingConfig seniorCareNamingConfig, boolean z2, Function1 function1, Function0 function0, boolean z3, LocalDateTime localDateTime, Modifier modifier, int i, int i2, int i3) {
        this.variant = 1;
        this.form = fixationForm;
        this.config = fixation;
        this.callbacks = seniorCareSpeechUiCallbacks;
        this.isEditable = z;
        this.formType = str;
        this.secondaryConfig = list;
        this.validation = fixationValidation;
        this.namingConfig = seniorCareNamingConfig;
        this.isEnabled = z2;
        this.onChange = function1;
        this.onAction = function0;
        this.isVisible = z3;
        this.dateTime = localDateTime;
        this.modifier = modifier;
        this.paddingEnd = i;
        this.paddingTop = i2;
        this.paddingBottom = i3;
    }

    /**
     * Variant 3 takes the senior-care VitalValue and TypesafeVitalAccessor, which share simple
     * names with the hospital types and so are written fully qualified. config holds the date-time
     * slot config, secondaryConfig the List, validation the VitalValue and dateTime the accessor.
     */
    public SlotFormCardLambda(SeniorCareFormTypeIdentifier seniorCareFormTypeIdentifier, String str, SeniorCareSpeechUiCallbacks seniorCareSpeechUiCallbacks, GenericFormCardDateTimeSlotConfig genericFormCardDateTimeSlotConfig, List list, de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue vitalValue, de.daldaro.core.shared.forms.seniorcare.datamodel.TypesafeVitalAccessor typesafeVitalAccessor, boolean z, SeniorCareNamingConfig seniorCareNamingConfig, Function0 function0, boolean z2, boolean z3, Modifier modifier, Function2 function2, int i, int i2, int i3) {
        this.variant = 3;
        this.form = seniorCareFormTypeIdentifier;
        this.formType = str;
        this.callbacks = seniorCareSpeechUiCallbacks;
        this.config = genericFormCardDateTimeSlotConfig;
        this.secondaryConfig = list;
        this.validation = vitalValue;
        this.dateTime = typesafeVitalAccessor;
        this.isEditable = z;
        this.namingConfig = seniorCareNamingConfig;
        this.onAction = function0;
        this.isEnabled = z2;
        this.isVisible = z3;
        this.modifier = modifier;
        this.onChange = function2;
        this.paddingEnd = i;
        this.paddingTop = i2;
        this.paddingBottom = i3;
    }

    // Renders the form card chosen by the variant with the captured arguments
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer comes first and the Integer is unboxed, so a null second argument throws
        // NullPointerException. A slot whose stored type does not match its cast throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                // The BodyHeight config travels in secondaryConfig, and onChange is cast back to
                // Function1.
                return BodyWeightFormCardKt.g((SeniorCareForm.BodyWeightForm) this.form, (SeniorCareFormConfig.BodyWeight) this.config, (SeniorCareFormConfig.BodyHeight) this.secondaryConfig, (SeniorCareFormValidation.SimpleVitalValidation) this.validation, (SeniorCareSpeechUiCallbacks) this.callbacks, (SeniorCareNamingConfig) this.namingConfig, this.formType, this.isEditable, (LocalDateTime) this.dateTime, this.isEnabled, (Function1) this.onChange, this.onAction, this.isVisible, this.modifier, this.paddingEnd, this.paddingTop, this.paddingBottom, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // Argument order differs per card: here the first flag comes before the string,
                // and the date-time follows the third flag.
                return FixationFormCardKt.p((SeniorCareForm.FixationForm) this.form, (SeniorCareFormConfig.Fixation) this.config, (SeniorCareSpeechUiCallbacks) this.callbacks, this.isEditable, this.formType, (List) this.secondaryConfig, (SeniorCareFormValidation.FixationValidation) this.validation, (SeniorCareNamingConfig) this.namingConfig, this.isEnabled, (Function1) this.onChange, this.onAction, this.isVisible, (LocalDateTime) this.dateTime, this.modifier, this.paddingEnd, this.paddingTop, this.paddingBottom, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // The hospital card takes the callbacks third, after the string, and the onChange
                // Function2 after the modifier.
                return VitalFormCardKt.l((HospitalFormTypeIdentifier) this.form, this.formType, (HospitalSpeechUiCallbacks) this.config, (GenericFormCardDateTimeSlotConfig) this.secondaryConfig, (List) this.validation, (VitalValue) this.callbacks, (TypesafeVitalAccessor) this.namingConfig, this.isEditable, (HospitalNamingConfig) this.dateTime, this.onAction, this.isEnabled, this.isVisible, this.modifier, (Function2) this.onChange, this.paddingEnd, this.paddingTop, this.paddingBottom, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Only variant 3 reaches this branch, since it is the one constructor value not
                // matched above. Its card lives in a separate package from the hospital
                // VitalFormCardKt.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt.h((SeniorCareFormTypeIdentifier) this.form, this.formType, (SeniorCareSpeechUiCallbacks) this.callbacks, (GenericFormCardDateTimeSlotConfig) this.config, (List) this.secondaryConfig, (de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue) this.validation, (de.daldaro.core.shared.forms.seniorcare.datamodel.TypesafeVitalAccessor) this.dateTime, this.isEditable, (SeniorCareNamingConfig) this.namingConfig, this.onAction, this.isEnabled, this.isVisible, this.modifier, (Function2) this.onChange, this.paddingEnd, this.paddingTop, this.paddingBottom, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
