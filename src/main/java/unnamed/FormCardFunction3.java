/*
 * Packs the arguments for one of three form-card functions into a Kotlin Function3 that takes a
 * ColumnScope, a Composer and an Integer. The three targets are hospital FluidIntakeFormCardKt.A,
 * senior-care FluidIntakeFormCardKt.p and WoundCreationFormCardKt.o. Each constructor fixes the
 * variant and spreads its arguments over the same shared Object fields. invoke reads the fields
 * back, casts them to the types its branch expects and calls the target with the three call
 * arguments appended. A value's field differs between constructors, so a constructor and its
 * invoke branch must always be changed together.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiSlotDisclosureConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.FluidIntake;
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

public final class FormCardFunction3 implements Function3 {
    /**
     * The hospital fluid constructor sets 0, the senior-care fluid constructor sets 1 and the
     * wound constructor sets 2.
     */
    public final int variant;
    /**
     * Holds a hospital FluidIntake for variant 0, a SeniorCareFormConfig.FluidIntake for 1 and a
     * SeniorCareNamingConfig for 2.
     */
    public final Object item;
    /**
     * Holds a GenericFormCardNumberSlotConfig for variants 0 and 1, and a WoundCreationForm for 2.
     */
    public final Object slotConfig;
    /**
     * Holds a HospitalNamingConfig for variant 0, a SeniorCareForm.FluidIntakeForm for 1 and a
     * MutableState for 2.
     */
    public final Object model;
    /**
     * Holds a HospitalForm.FluidIntakeForm for variant 0, a SeniorCareNamingConfig for 1 and a
     * SeniorCareSpeechUiContext for 2.
     */
    public final Object formContext;
    /**
     * The same Function1 is passed unchanged to whichever target runs.
     */
    public final Function1 onValueChange;
    /**
     * Holds HospitalFormConfig.FluidIntake for variant 0, the senior-care datamodel FluidIntake
     * for 1 and SeniorCareFormConfig.WoundCreation for 2.
     */
    public final Object formConfig;
    /**
     * Comes from the first boolean parameter of each constructor, but sits at a different argument
     * position in each target call.
     */
    public final boolean primaryFlag;
    /**
     * Holds the validation object matching the variant: hospital fluid, senior-care fluid or wound
     * creation.
     */
    public final Object validation;
    public final boolean secondaryFlag;
    /**
     * Holds a SpeechUiSlotDisclosureConfig for variants 0 and 1, and a State for 2.
     */
    public final Object disclosure;
    /**
     * Holds a LocalDateTime for variants 0 and 1, and a SeniorCareFormConfig.WoundDevelopment for
     * 2.
     */
    public final Object dateTime;

    public FormCardFunction3(boolean z, SeniorCareNamingConfig seniorCareNamingConfig, SeniorCareForm.WoundCreationForm woundCreationForm, Function1 function1, MutableState mutableState, SeniorCareSpeechUiContext seniorCareSpeechUiContext, SeniorCareFormConfig.WoundCreation woundCreation, SeniorCareFormValidation.WoundCreationValidation woundCreationValidation, boolean z2, State state, SeniorCareFormConfig.WoundDevelopment woundDevelopment) {
        // This constructor alone sets 2, which invoke reaches through its default branch.
        this.variant = 2;
        this.primaryFlag = z;
        this.item = seniorCareNamingConfig;
        this.slotConfig = woundCreationForm;
        this.onValueChange = function1;
        this.model = mutableState;
        this.formContext = seniorCareSpeechUiContext;
        this.formConfig = woundCreation;
        this.validation = woundCreationValidation;
        this.secondaryFlag = z2;
        this.disclosure = state;
        this.dateTime = woundDevelopment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each field is read once into a local, so every branch can cast the same slot to its own
        // type.
        Object obj4 = this.dateTime;
        Object obj5 = this.disclosure;
        Object obj6 = this.validation;
        Object obj7 = this.formConfig;
        Object obj8 = this.formContext;
        Object obj9 = this.model;
        Object obj10 = this.slotConfig;
        Object obj11 = this.item;
        switch (this.variant) {
            case 0:
                FluidIntake fluidIntake = (FluidIntake) obj11;
                GenericFormCardNumberSlotConfig genericFormCardNumberSlotConfig = (GenericFormCardNumberSlotConfig) obj10;
                HospitalNamingConfig hospitalNamingConfig = (HospitalNamingConfig) obj9;
                HospitalForm.FluidIntakeForm fluidIntakeForm = (HospitalForm.FluidIntakeForm) obj8;
                HospitalFormConfig.FluidIntake fluidIntake2 = (HospitalFormConfig.FluidIntake) obj7;
                HospitalFormValidation.FluidIntakeValidation fluidIntakeValidation = (HospitalFormValidation.FluidIntakeValidation) obj6;
                SpeechUiSlotDisclosureConfig speechUiSlotDisclosureConfig = (SpeechUiSlotDisclosureConfig) obj5;
                LocalDateTime localDateTime = (LocalDateTime) obj4;
                // The arguments are reordered to match the target's parameter list. For example,
                // variant 0 reads model (obj9) as HospitalNamingConfig, while variant 1 reads
                // formContext (obj8) as SeniorCareNamingConfig. A null Integer in obj3 throws on
                // unboxing.
                return FluidIntakeFormCardKt.A(fluidIntake, genericFormCardNumberSlotConfig, hospitalNamingConfig, fluidIntakeForm, this.onValueChange, fluidIntake2, this.primaryFlag, fluidIntakeValidation, this.secondaryFlag, speechUiSlotDisclosureConfig, localDateTime, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt.p((SeniorCareFormConfig.FluidIntake) obj11, this.primaryFlag, (SeniorCareForm.FluidIntakeForm) obj9, (LocalDateTime) obj4, (SeniorCareNamingConfig) obj8, (de.daldaro.core.shared.forms.seniorcare.datamodel.FluidIntake) obj7, (GenericFormCardNumberSlotConfig) obj10, this.onValueChange, this.secondaryFlag, (SeniorCareFormValidation.FluidIntakeValidation) obj6, (SpeechUiSlotDisclosureConfig) obj5, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Any variant other than 0 and 1 is treated as the wound card.
            default:
                return WoundCreationFormCardKt.o(this.primaryFlag, (SeniorCareNamingConfig) obj11, (SeniorCareForm.WoundCreationForm) obj10, this.onValueChange, (MutableState) obj9, (SeniorCareSpeechUiContext) obj8, (SeniorCareFormConfig.WoundCreation) obj7, (SeniorCareFormValidation.WoundCreationValidation) obj6, this.secondaryFlag, (State) obj5, (SeniorCareFormConfig.WoundDevelopment) obj4, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    public FormCardFunction3(SeniorCareFormConfig.FluidIntake fluidIntake, boolean z, SeniorCareForm.FluidIntakeForm fluidIntakeForm, LocalDateTime localDateTime, SeniorCareNamingConfig seniorCareNamingConfig, de.daldaro.core.shared.forms.seniorcare.datamodel.FluidIntake fluidIntake2, GenericFormCardNumberSlotConfig genericFormCardNumberSlotConfig, Function1 function1, boolean z2, SeniorCareFormValidation.FluidIntakeValidation fluidIntakeValidation, SpeechUiSlotDisclosureConfig speechUiSlotDisclosureConfig) {
        // The slots are filled in a different order than for variant 0; for example, the naming
        // config goes into formContext here, not into model.
        this.variant = 1;
        this.item = fluidIntake;
        this.primaryFlag = z;
        this.model = fluidIntakeForm;
        this.dateTime = localDateTime;
        this.formContext = seniorCareNamingConfig;
        this.formConfig = fluidIntake2;
        this.slotConfig = genericFormCardNumberSlotConfig;
        this.onValueChange = function1;
        this.secondaryFlag = z2;
        this.validation = fluidIntakeValidation;
        this.disclosure = speechUiSlotDisclosureConfig;
    }

    public FormCardFunction3(FluidIntake fluidIntake, GenericFormCardNumberSlotConfig genericFormCardNumberSlotConfig, HospitalNamingConfig hospitalNamingConfig, HospitalForm.FluidIntakeForm fluidIntakeForm, Function1 function1, HospitalFormConfig.FluidIntake fluidIntake2, boolean z, HospitalFormValidation.FluidIntakeValidation fluidIntakeValidation, boolean z2, SpeechUiSlotDisclosureConfig speechUiSlotDisclosureConfig, LocalDateTime localDateTime) {
        // For this variant the naming config is stored in model and the form in formContext,
        // matching the casts in case 0.
        this.variant = 0;
        this.item = fluidIntake;
        this.slotConfig = genericFormCardNumberSlotConfig;
        this.model = hospitalNamingConfig;
        this.formContext = fluidIntakeForm;
        this.onValueChange = function1;
        this.formConfig = fluidIntake2;
        this.primaryFlag = z;
        this.validation = fluidIntakeValidation;
        this.secondaryFlag = z2;
        this.disclosure = speechUiSlotDisclosureConfig;
        this.dateTime = localDateTime;
    }
}
