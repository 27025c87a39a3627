/*
 * Holds the argument list for one of several form-card composables and replays it as a
 * two-argument function that takes a composer and an integer flags value. The card kinds are
 * hospital and senior-care vital signs, fluid intake, positioning, fixation, and a
 * resident-selection modal. A constructor records a numeric kind tag, either fixed by that
 * constructor or passed in, and puts each argument into one of a few shared slots. invoke switches
 * on the tag, casts each slot back to its real type and calls the matching card function with the
 * same values plus the composer and flags. Construction must come first. Nothing changes
 * afterwards, so each invocation makes the same call with whatever composer and flags it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyWeightFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.OxygenSaturationFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.TemperatureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ResidentSelectionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BloodPressureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BloodSugarFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BodyHeightFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BreathingFrequencyFormCardKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

/**
 * Every field is final and invoke only reads them. The slots are typed Object so that one class
 * can carry many different argument lists, which means the real types are checked only by the
 * casts in invoke. A value placed in the wrong slot for its formKind is accepted by the
 * constructor and fails later with a ClassCastException when the function is invoked.
 */
public final class FormCardContent3 implements Function2 {
    /**
     * The first of six shared Object slots. The field names do not describe their contents,
     * because what each slot holds depends on formKind. For most vital cards this slot holds the
     * form. For kinds 0 and 1 it holds the config. For kind 18 it holds a List. For kinds 11 and
     * 14 it holds the speech UI callbacks.
     */
    public final Object callbacks;
    public final Object form;
    public final Object config;
    public final Object validation;
    public final Object namingConfig;
    public final Object label;

    /**
     * These flags are forwarded to the chosen card exactly as given, and invoke never tests them
     * itself. Their position in the forwarded argument list differs between cases, so check the
     * target's order before moving one.
     */
    public final boolean enabled;
    public final boolean expanded;
    public final boolean readOnly;

    /**
     * Passed through unchanged in every case. Only its position in the argument list varies, for
     * example fourth for kind 18 and after readOnly for the other kinds.
     */
    public final Modifier modifier;

    /**
     * Declared Object rather than LocalDateTime because the slot is shared. The fixation
     * constructor stores its naming config here and the resident-selection constructor stores a
     * UiText. Every other case casts it back to LocalDateTime.
     */
    public final Object timestamp;

    /**
     * These two function values are forwarded unchanged to the target card. invoke never calls
     * them, and some cases cast them to the type the field already has.
     */
    public final Function1 onValueChange;
    public final Function0 onAction;

    /**
     * Together with the next two fields, these three ints are forwarded unchanged, in this order,
     * just before the composer in every case. Nothing here reads or combines their bits.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;
    /**
     * invoke reads this tag to choose the target card. Seven constructors fix it (6, 9, 10, 11,
     * 14, 15 and 18) and two take it as a parameter. No constructor checks the value against the
     * argument types.
     */
    public final int formKind;

    /**
     * Hospital fluid intake, kind 11. Each argument goes into the field of the same name, and case
     * 11 reads the fields back in this constructor's parameter order, so the target sees the same
     * argument list the caller gave.
     */
    public FormCardContent3(final HospitalSpeechUiCallbacks callbacks, final HospitalForm.FluidIntakeForm form, final HospitalFormConfig.FluidIntake config, final HospitalFormValidation.FluidIntakeValidation validation, final LocalDateTime timestamp, final HospitalNamingConfig namingConfig, final Function1 onValueChange, final Function0 onAction, final boolean enabled, final String label, final boolean expanded, final boolean readOnly, final Modifier modifier, final int changedBits, final int changedBits2, final int defaultBits) {
        this.formKind = 11;
        this.callbacks = callbacks;
        this.form = form;
        this.config = config;
        this.validation = validation;
        this.timestamp = timestamp;
        this.namingConfig = namingConfig;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.enabled = enabled;
        this.label = label;
        this.expanded = expanded;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    /**
     * Generic constructor with a caller-chosen tag. Its parameter order lines up with cases 19,
     * 17, 16, 13, 12, 8, 7, 5, 4, 3, 2 and the default branch. In those cases the form is read
     * from callbacks, the config from form, the validation from config and the UI callbacks from
     * validation. The expected use is therefore to pass the form first, the config second, the
     * validation third and the UI callbacks fourth, whatever the parameter names say.
     */
    public FormCardContent3(final Object callbacks, final Object form, final Object config, final Object validation, final Object namingConfig, final String label, final boolean enabled, final boolean expanded, final LocalDateTime timestamp, final Function1 onValueChange, final Function0 onAction, final boolean readOnly, final Modifier modifier, final int changedBits, final int changedBits2, final int defaultBits, final int formKind) {
        this.formKind = formKind;
        this.callbacks = callbacks;
        this.form = form;
        this.config = config;
        this.validation = validation;
        this.namingConfig = namingConfig;
        this.label = label;
        this.enabled = enabled;
        this.expanded = expanded;
        this.timestamp = timestamp;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    /**
     * Second generic constructor. Its order lines up with the blood-pressure cases 1 and 0: config
     * in callbacks, form in form, validation in config, then label, enabled, the two callbacks and
     * expanded, with the UI callbacks in validation. A tag other than 0 or 1 used with this order
     * would reach a case that expects the first layout and fail in its casts.
     */
    public FormCardContent3(final Object callbacks, final Object form, final Object config, final String label, final boolean enabled, final Function1 onValueChange, final Function0 onAction, final boolean expanded, final Object validation, final Object namingConfig, final boolean readOnly, final LocalDateTime timestamp, final Modifier modifier, final int changedBits, final int changedBits2, final int defaultBits, final int formKind) {
        this.formKind = formKind;
        this.callbacks = callbacks;
        this.form = form;
        this.config = config;
        this.label = label;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.expanded = expanded;
        this.validation = validation;
        this.namingConfig = namingConfig;
        this.readOnly = readOnly;
        this.timestamp = timestamp;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    /**
     * Resident selection, kind 18. Three slots hold Lists (callbacks, validation, namingConfig),
     * two hold UiText (form, timestamp) and two hold Function0 (config, label). Case 18 casts each
     * back in this order, so a lambda can sit in the label slot even though other kinds keep a
     * String there.
     */
    public FormCardContent3(final List callbacks, final Function0 onAction, final Function1 onValueChange, final Modifier modifier, final boolean enabled, final UiText form, final boolean expanded, final boolean readOnly, final Function0 config, final Function0 label, final List validation, final List namingConfig, final UiText timestamp, final int changedBits, final int changedBits2, final int defaultBits) {
        this.formKind = 18;
        this.callbacks = callbacks;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.form = form;
        this.expanded = expanded;
        this.readOnly = readOnly;
        this.config = config;
        this.label = label;
        this.validation = validation;
        this.namingConfig = namingConfig;
        this.timestamp = timestamp;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    /**
     * Hospital positioning, kind 14. Each argument is stored under the field of the same name, and
     * case 14 forwards them in this constructor's order, with label and timestamp placed before
     * validation.
     */
    public FormCardContent3(final HospitalSpeechUiCallbacks callbacks, final HospitalForm.PositioningForm form, final HospitalFormConfig.Positioning config, final String label, final LocalDateTime timestamp, final HospitalFormValidation.PositioningValidation validation, final HospitalNamingConfig namingConfig, final boolean enabled, final boolean expanded, final Function1 onValueChange, final Function0 onAction, final boolean readOnly, final Modifier modifier, final int changedBits, final int changedBits2, final int defaultBits) {
        this.formKind = 14;
        this.callbacks = callbacks;
        this.form = form;
        this.config = config;
        this.label = label;
        this.timestamp = timestamp;
        this.validation = validation;
        this.namingConfig = namingConfig;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    /**
     * Senior-care fluid intake, kind 10. The arguments are shifted one slot: the UI callbacks go
     * into validation, the form into callbacks, the config into form and the validation into
     * config. Case 10 undoes the shift by reading validation first and then callbacks, form and
     * config, so the target receives this constructor's order.
     */
    public FormCardContent3(final SeniorCareSpeechUiCallbacks uiCallbacks, final SeniorCareForm.FluidIntakeForm fluidIntakeForm, final SeniorCareFormConfig.FluidIntake fluidIntakeConfig, final SeniorCareFormValidation.FluidIntakeValidation fluidIntakeValidation, final LocalDateTime timestamp, final SeniorCareNamingConfig namingConfig, final Function1 onValueChange, final Function0 onAction, final boolean enabled, final String label, final boolean expanded, final boolean readOnly, final Modifier modifier, final int changedBits, final int changedBits2, final int defaultBits) {
        this.formKind = 10;
        this.validation = uiCallbacks;
        this.callbacks = fluidIntakeForm;
        this.form = fluidIntakeConfig;
        this.config = fluidIntakeValidation;
        this.timestamp = timestamp;
        this.namingConfig = namingConfig;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.enabled = enabled;
        this.label = label;
        this.expanded = expanded;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    /**
     * Senior-care positioning, kind 15. This uses the same one-slot shift as kind 10 (UI callbacks
     * in validation, form in callbacks, config in form), except that the validation lands in
     * config after label and timestamp. Case 15 reads the slots back in this order.
     */
    public FormCardContent3(final SeniorCareSpeechUiCallbacks uiCallbacks, final SeniorCareForm.PositioningForm positioningForm, final SeniorCareFormConfig.Positioning positioningConfig, final String label, final LocalDateTime timestamp, final SeniorCareFormValidation.PositioningValidation positioningValidation, final SeniorCareNamingConfig namingConfig, final boolean enabled, final boolean expanded, final Function1 onValueChange, final Function0 onAction, final boolean readOnly, final Modifier modifier, final int changedBits, final int changedBits2, final int defaultBits) {
        this.formKind = 15;
        this.validation = uiCallbacks;
        this.callbacks = positioningForm;
        this.form = positioningConfig;
        this.label = label;
        this.timestamp = timestamp;
        this.config = positioningValidation;
        this.namingConfig = namingConfig;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    /**
     * Hospital body weight, kind 6. The slot layout matches the generic vital layout. A separate
     * constructor is needed because this card takes timestamp between enabled and expanded, and
     * case 6 forwards it in that position.
     */
    public FormCardContent3(final HospitalForm.BodyWeightForm bodyWeightForm, final HospitalFormConfig.BodyWeight bodyWeightConfig, final HospitalFormValidation.SimpleVitalValidation vitalValidation, final HospitalSpeechUiCallbacks uiCallbacks, final HospitalNamingConfig namingConfig, final String label, final boolean enabled, final LocalDateTime timestamp, final boolean expanded, final Function1 onValueChange, final Function0 onAction, final boolean readOnly, final Modifier modifier, final int changedBits, final int changedBits2, final int defaultBits) {
        this.formKind = 6;
        this.callbacks = bodyWeightForm;
        this.form = bodyWeightConfig;
        this.config = vitalValidation;
        this.validation = uiCallbacks;
        this.namingConfig = namingConfig;
        this.label = label;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.expanded = expanded;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    /**
     * Hospital fixation, kind 9. Every slot from config on holds something other than its name
     * suggests. The UI callbacks go into config, the items List into validation, the fixation
     * validation into namingConfig and the naming config into timestamp. Case 9 casts each one
     * back, so this kind never stores a LocalDateTime.
     */
    public FormCardContent3(final HospitalForm.FixationForm fixationForm, final HospitalFormConfig.Fixation fixationConfig, final HospitalSpeechUiCallbacks uiCallbacks, final boolean enabled, final String label, final List items, final HospitalFormValidation.FixationValidation fixationValidation, final HospitalNamingConfig hospitalNamingConfig, final boolean expanded, final Function1 onValueChange, final Function0 onAction, final boolean readOnly, final Modifier modifier, final int changedBits, final int changedBits2, final int defaultBits) {
        this.formKind = 9;
        this.callbacks = fixationForm;
        this.form = fixationConfig;
        this.config = uiCallbacks;
        this.enabled = enabled;
        this.label = label;
        this.validation = items;
        this.namingConfig = fixationValidation;
        this.timestamp = hospitalNamingConfig;
        this.expanded = expanded;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    /**
     * The first argument must be a Composer and the second an Integer, or the casts throw. The
     * result is whatever the chosen card function returns, passed back unchanged. Because every
     * field is final, repeated calls differ only in the composer and flags they pass.
     */
    @Override
    public final Object invoke(final Object composer, final Object changedFlags) {
        // Each label returns directly, so there is no fall-through, and the order of the labels,
        // such as 7 before 8, has no effect. Values 0 through 19 all have their own case.
        switch (this.formKind) {
            case 19: {
                // Hospital temperature. This uses the generic slot layout: form, config,
                // validation and UI callbacks from callbacks, form, config and validation. The
                // function fields are passed without casts because their declared types already
                // match.
                return TemperatureFormCardKt.renderTemperatureFormCard((HospitalForm.TemperatureForm)this.callbacks, (HospitalFormConfig.Temperature)this.form, (HospitalFormValidation.SimpleVitalValidation)this.config, (HospitalSpeechUiCallbacks)this.validation, (HospitalNamingConfig)this.namingConfig, (String)this.label, this.enabled, this.expanded, (LocalDateTime)this.timestamp, this.onValueChange, this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 18: {
                // Resident-selection modal. The casts mirror the constructor for kind 18. onAction
                // and onValueChange are cast again to the types they are already declared as.
                return ResidentSelectionModalKt.forwardModalLambda((List)this.callbacks, (Function0)this.onAction, (Function1)this.onValueChange, this.modifier, this.enabled, (UiText)this.form, this.expanded, this.readOnly, (Function0)this.config, (Function0)this.label, (List)this.validation, (List)this.namingConfig, (UiText)this.timestamp, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 17: {
                // Hospital pulse. This is the same layout as the other vitals, but the validation
                // is read as a PulseValidation rather than a SimpleVitalValidation.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.PulseFormCardKt.renderPulseFormCard((HospitalForm.PulseForm)this.callbacks, (HospitalFormConfig.Pulse)this.form, (HospitalFormValidation.PulseValidation)this.config, (HospitalSpeechUiCallbacks)this.validation, (HospitalNamingConfig)this.namingConfig, (String)this.label, this.enabled, this.expanded, (LocalDateTime)this.timestamp, (Function1)this.onValueChange, (Function0)this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 16: {
                // The senior-care pulse card lives in another package under the same class name,
                // so it is called by its fully qualified name. Its slot layout matches the
                // hospital pulse case.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.PulseFormCardKt.invokePulseFormCard((SeniorCareForm.PulseForm)this.callbacks, (SeniorCareFormConfig.Pulse)this.form, (SeniorCareFormValidation.PulseValidation)this.config, (SeniorCareSpeechUiCallbacks)this.validation, (SeniorCareNamingConfig)this.namingConfig, (String)this.label, this.enabled, this.expanded, (LocalDateTime)this.timestamp, (Function1)this.onValueChange, (Function0)this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 15: {
                // Senior-care positioning reads the shifted layout of kind 15: UI callbacks from
                // validation, form from callbacks, config from form and validation from config.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt.recomposePositioningFormCard((SeniorCareSpeechUiCallbacks)this.validation, (SeniorCareForm.PositioningForm)this.callbacks, (SeniorCareFormConfig.Positioning)this.form, (String)this.label, (LocalDateTime)this.timestamp, (SeniorCareFormValidation.PositioningValidation)this.config, (SeniorCareNamingConfig)this.namingConfig, this.enabled, this.expanded, (Function1)this.onValueChange, (Function0)this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 14: {
                // Hospital positioning reads every slot under its own name, unlike the senior-care
                // version just above.
                return PositioningFormCardKt.recomposePositioningFormCard((HospitalSpeechUiCallbacks)this.callbacks, (HospitalForm.PositioningForm)this.form, (HospitalFormConfig.Positioning)this.config, (String)this.label, (LocalDateTime)this.timestamp, (HospitalFormValidation.PositioningValidation)this.validation, (HospitalNamingConfig)this.namingConfig, this.enabled, this.expanded, (Function1)this.onValueChange, (Function0)this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 13: {
                // Senior-care oxygen saturation uses the generic vital layout with
                // SimpleVitalValidation.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.OxygenSaturationFormCardKt.recomposeOxygenSaturationFormCard((SeniorCareForm.OxygenSaturationForm)this.callbacks, (SeniorCareFormConfig.OxygenSaturation)this.form, (SeniorCareFormValidation.SimpleVitalValidation)this.config, (SeniorCareSpeechUiCallbacks)this.validation, (SeniorCareNamingConfig)this.namingConfig, (String)this.label, this.enabled, this.expanded, (LocalDateTime)this.timestamp, (Function1)this.onValueChange, (Function0)this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 12: {
                // Hospital oxygen saturation uses the same layout as the senior-care case, with
                // hospital types.
                return OxygenSaturationFormCardKt.invokeOxygenSaturationFormCard((HospitalForm.OxygenSaturationForm)this.callbacks, (HospitalFormConfig.OxygenSaturation)this.form, (HospitalFormValidation.SimpleVitalValidation)this.config, (HospitalSpeechUiCallbacks)this.validation, (HospitalNamingConfig)this.namingConfig, (String)this.label, this.enabled, this.expanded, (LocalDateTime)this.timestamp, (Function1)this.onValueChange, (Function0)this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 11: {
                // Hospital fluid intake reads the slots by name, in the order the kind 11
                // constructor stored them.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt.invokeFluidIntakeFormCard((HospitalSpeechUiCallbacks)this.callbacks, (HospitalForm.FluidIntakeForm)this.form, (HospitalFormConfig.FluidIntake)this.config, (HospitalFormValidation.FluidIntakeValidation)this.validation, (LocalDateTime)this.timestamp, (HospitalNamingConfig)this.namingConfig, (Function1)this.onValueChange, (Function0)this.onAction, this.enabled, (String)this.label, this.expanded, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 10: {
                // Senior-care fluid intake reverses the kind 10 shift: UI callbacks from
                // validation, form from callbacks, config from form and validation from config.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt.emptyAction((SeniorCareSpeechUiCallbacks)this.validation, (SeniorCareForm.FluidIntakeForm)this.callbacks, (SeniorCareFormConfig.FluidIntake)this.form, (SeniorCareFormValidation.FluidIntakeValidation)this.config, (LocalDateTime)this.timestamp, (SeniorCareNamingConfig)this.namingConfig, (Function1)this.onValueChange, (Function0)this.onAction, this.enabled, (String)this.label, this.expanded, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 9: {
                // Fixation casts validation to a List, namingConfig to the fixation validation and
                // timestamp to the naming config, matching where the kind 9 constructor put them.
                return FixationFormCardKt.fixationFormCardContent((HospitalForm.FixationForm)this.callbacks, (HospitalFormConfig.Fixation)this.form, (HospitalSpeechUiCallbacks)this.config, this.enabled, (String)this.label, (List)this.validation, (HospitalFormValidation.FixationValidation)this.namingConfig, (HospitalNamingConfig)this.timestamp, this.expanded, (Function1)this.onValueChange, (Function0)this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 7: {
                // Senior-care breathing frequency uses the generic vital layout.
                return BreathingFrequencyFormCardKt.recomposeBreathingFrequencyFormCard((SeniorCareForm.BreathingFrequencyForm)this.callbacks, (SeniorCareFormConfig.BreathingFrequency)this.form, (SeniorCareFormValidation.SimpleVitalValidation)this.config, (SeniorCareSpeechUiCallbacks)this.validation, (SeniorCareNamingConfig)this.namingConfig, (String)this.label, this.enabled, this.expanded, (LocalDateTime)this.timestamp, (Function1)this.onValueChange, (Function0)this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 8: {
                // Hospital breathing frequency uses the same layout as the senior-care case, with
                // hospital types.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BreathingFrequencyFormCardKt.composeBreathingFrequencyFormCard((HospitalForm.BreathingFrequencyForm)this.callbacks, (HospitalFormConfig.BreathingFrequency)this.form, (HospitalFormValidation.SimpleVitalValidation)this.config, (HospitalSpeechUiCallbacks)this.validation, (HospitalNamingConfig)this.namingConfig, (String)this.label, this.enabled, this.expanded, (LocalDateTime)this.timestamp, (Function1)this.onValueChange, (Function0)this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 6: {
                // Hospital body weight passes timestamp before expanded. Every other vital case
                // passes expanded before timestamp.
                return BodyWeightFormCardKt.restartBodyWeightFormCard((HospitalForm.BodyWeightForm)this.callbacks, (HospitalFormConfig.BodyWeight)this.form, (HospitalFormValidation.SimpleVitalValidation)this.config, (HospitalSpeechUiCallbacks)this.validation, (HospitalNamingConfig)this.namingConfig, (String)this.label, this.enabled, (LocalDateTime)this.timestamp, this.expanded, (Function1)this.onValueChange, (Function0)this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 5: {
                // Hospital body height uses the generic vital layout with SimpleVitalValidation.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyHeightFormCardKt.updateBodyHeightFormCard((HospitalForm.BodyHeightForm)this.callbacks, (HospitalFormConfig.BodyHeight)this.form, (HospitalFormValidation.SimpleVitalValidation)this.config, (HospitalSpeechUiCallbacks)this.validation, (HospitalNamingConfig)this.namingConfig, (String)this.label, this.enabled, this.expanded, (LocalDateTime)this.timestamp, (Function1)this.onValueChange, (Function0)this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 4: {
                // Senior-care body height uses the same layout, with senior-care types.
                return BodyHeightFormCardKt.invokeBodyHeightFormCard((SeniorCareForm.BodyHeightForm)this.callbacks, (SeniorCareFormConfig.BodyHeight)this.form, (SeniorCareFormValidation.SimpleVitalValidation)this.config, (SeniorCareSpeechUiCallbacks)this.validation, (SeniorCareNamingConfig)this.namingConfig, (String)this.label, this.enabled, this.expanded, (LocalDateTime)this.timestamp, (Function1)this.onValueChange, (Function0)this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 3: {
                // Hospital blood sugar uses the generic vital layout.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodSugarFormCardKt.recomposeBloodSugarFormCard((HospitalForm.BloodSugarForm)this.callbacks, (HospitalFormConfig.BloodSugar)this.form, (HospitalFormValidation.SimpleVitalValidation)this.config, (HospitalSpeechUiCallbacks)this.validation, (HospitalNamingConfig)this.namingConfig, (String)this.label, this.enabled, this.expanded, (LocalDateTime)this.timestamp, (Function1)this.onValueChange, (Function0)this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 2: {
                // Senior-care blood sugar uses the same layout, with senior-care types.
                return BloodSugarFormCardKt.updateBloodSugarFormCard((SeniorCareForm.BloodSugarForm)this.callbacks, (SeniorCareFormConfig.BloodSugar)this.form, (SeniorCareFormValidation.SimpleVitalValidation)this.config, (SeniorCareSpeechUiCallbacks)this.validation, (SeniorCareNamingConfig)this.namingConfig, (String)this.label, this.enabled, this.expanded, (LocalDateTime)this.timestamp, (Function1)this.onValueChange, (Function0)this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 1: {
                // Hospital blood pressure reads the config from callbacks and the form from form,
                // the reverse of the other vitals. Label, enabled, the two callbacks and expanded
                // come next, followed by the UI callbacks from validation. This is the second
                // generic constructor's order.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodPressureFormCardKt.renderBloodPressureFormCard((HospitalFormConfig.BloodPressure)this.callbacks, (HospitalForm.BloodPressureForm)this.form, (HospitalFormValidation.BloodPressureValidation)this.config, (String)this.label, this.enabled, this.onValueChange, this.onAction, this.expanded, (HospitalSpeechUiCallbacks)this.validation, (HospitalNamingConfig)this.namingConfig, this.readOnly, (LocalDateTime)this.timestamp, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            case 0: {
                // Senior-care blood pressure uses the same swapped layout as case 1, with
                // senior-care types.
                return BloodPressureFormCardKt.reinvokeBloodPressureFormCard((SeniorCareFormConfig.BloodPressure)this.callbacks, (SeniorCareForm.BloodPressureForm)this.form, (SeniorCareFormValidation.BloodPressureValidation)this.config, (String)this.label, this.enabled, this.onValueChange, this.onAction, this.expanded, (SeniorCareSpeechUiCallbacks)this.validation, (SeniorCareNamingConfig)this.namingConfig, this.readOnly, (LocalDateTime)this.timestamp, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
            default: {
                // Every tag from 0 to 19 has its own case, so only a formKind outside that range,
                // such as 20 or -1, reaches this branch. It is handled as the senior-care
                // temperature card using the generic vital layout. If the slots hold another
                // kind's arguments, the casts here throw.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.TemperatureFormCardKt.recomposeTemperatureFormCard((SeniorCareForm.TemperatureForm)this.callbacks, (SeniorCareFormConfig.Temperature)this.form, (SeniorCareFormValidation.SimpleVitalValidation)this.config, (SeniorCareSpeechUiCallbacks)this.validation, (SeniorCareNamingConfig)this.namingConfig, (String)this.label, this.enabled, this.expanded, (LocalDateTime)this.timestamp, this.onValueChange, this.onAction, this.readOnly, this.modifier, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changedFlags);
            }
        }
    }
}
