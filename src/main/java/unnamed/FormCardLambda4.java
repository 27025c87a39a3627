/*
 * Holds the arguments of one composable form-card body, or of one clickable call, so they can be
 * run later as a three-argument Kotlin function with the scope, Composer and change flags. Each
 * constructor stores its arguments in the generic Object fields in its own arrangement and either
 * sets kind or takes it as a parameter. invoke switches on kind, casts each field back to the type
 * its target expects and forwards the fields together with the three call arguments. The field
 * names therefore do not describe their contents; which value sits in which field depends on kind.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.HygieneFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.NutritionFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

public final class FormCardLambda4 implements Function3 {
    /**
     * Selects the branch in invoke: 0 hospital absence, 1 senior-care absence, 2 assessment, 3
     * hospital care report, 4 senior-care care report, 5 clickable, 6 fixation, 7 fluid intake, 8
     * hygiene and 9 nutrition. Any other value reaches the positioning branch.
     */
    public final int kind;
    /**
     * Holds the hospital care report config for kind 3, a Function0 for kind 2, the Role for kind
     * 5, the validation for kind 0 and, for the other kinds, the form or the form config.
     */
    public final Object model;
    /**
     * Holds the SeniorCareNamingConfig for kind 1, the row kinds and the default, the hospital
     * form for kinds 0 and 3, the validation for kinds 2 and 9, and a String for kind 5.
     */
    public final Object form;
    /**
     * Holds the hospital naming config for kinds 0 and 3 and a String for kind 5; for the other
     * kinds it holds the form or the form config.
     */
    public final Object config;
    /**
     * Passed unchanged as the boolean argument in every branch.
     */
    public final boolean flag;
    /**
     * Holds the validation object for most kinds, but the form config for kinds 0 and 2, the
     * naming config for kind 9 and a Function0 for kind 5.
     */
    public final Object validation;
    /**
     * Holds a Function1 for every form kind and a Function0 for kind 5, so the field is declared
     * with their common supertype Function.
     */
    public final Function onChange;
    /**
     * Holds a LocalDateTime for every form kind, but a third Function0 for kind 5.
     */
    public final Object time;

    /**
     * Builds kind 3. Unlike the senior-care row kinds, the care report config goes in model and
     * the naming config goes in config, and case 3 of invoke reads them that way.
     */
    public FormCardLambda4(final HospitalFormConfig.CareReport model, final boolean flag, final HospitalForm.CareReportForm form, final HospitalNamingConfig config, final HospitalFormValidation.CareReportValidation validation, final LocalDateTime time, final Function1 onChange) {
        this.kind = 3;
        this.model = model;
        this.flag = flag;
        this.form = form;
        this.config = config;
        this.validation = validation;
        this.time = time;
        this.onChange = onChange;
    }

    /**
     * Builds kind 2, with the assessment form in config, the Function0 in model, the validation in
     * form and the config in validation.
     */
    public FormCardLambda4(final SeniorCareForm.AssessmentForm config, final Function0 model, final SeniorCareFormValidation.AssessmentValidation form, final SeniorCareFormConfig.Assessment validation, final Function1 onChange, final LocalDateTime time, final boolean flag) {
        this.kind = 2;
        this.config = config;
        this.model = model;
        this.form = form;
        this.validation = validation;
        this.onChange = onChange;
        this.time = time;
        this.flag = flag;
    }

    /**
     * Its field layout matches what invoke expects for kinds 0 and 9. With any other kind,
     * invoke's casts throw ClassCastException.
     */
    public FormCardLambda4(final Object config, final Object model, final Object form, final Object validation, final Function1 onChange, final boolean flag, final LocalDateTime time, final int kind) {
        this.kind = kind;
        this.config = config;
        this.model = model;
        this.form = form;
        this.validation = validation;
        this.onChange = onChange;
        this.flag = flag;
        this.time = time;
    }

    /**
     * Its field layout matches what invoke expects for kinds 4, 6, 7 and 8 and for the positioning
     * default. These branches share one argument shape and differ only in the concrete types.
     */
    public FormCardLambda4(final Object config, final boolean flag, final SeniorCareForm model, final SeniorCareNamingConfig form, final SeniorCareFormValidation validation, final LocalDateTime time, final Function1 onChange, final int kind) {
        this.kind = kind;
        this.config = config;
        this.flag = flag;
        this.model = model;
        this.form = form;
        this.validation = validation;
        this.time = time;
        this.onChange = onChange;
    }
    /**
     * Builds kind 1, the senior-care absence card, with the form in config and its config in
     * model.
     */
    public FormCardLambda4(final SeniorCareForm.AbsenceForm config, final LocalDateTime time, final SeniorCareFormConfig.Absence model, final SeniorCareNamingConfig form, final SeniorCareFormValidation.AbsenceValidation validation, final Function1 onChange, final boolean flag) {
        this.kind = 1;
        this.config = config;
        this.time = time;
        this.model = model;
        this.form = form;
        this.validation = validation;
        this.onChange = onChange;
        this.flag = flag;
    }

    /**
     * Builds kind 5, which stores two Strings, a Role and three Function0 values.
     */
    public FormCardLambda4(final boolean flag, final String config, final Role model, final Function0 validation, final Function0 onChange, final Function0 time, final String form) {
        this.kind = 5;
        this.flag = flag;
        this.config = config;
        this.model = model;
        this.form = form;
        this.validation = validation;
        this.onChange = onChange;
        this.time = time;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.kind) {
            // Arguments are passed in a different order from the fields: form goes before
            // validation, onChange and time.
            case 5: {
                return ClickableKt.e(this.flag, (String)this.config, (Role)this.model, (String)this.form, (Function0)this.validation, (Function0)this.onChange, (Function0)this.time, (Modifier)o, (Composer)o2, (int)o3);
            }
            case 4: {
                // The senior-care CareReportFormCardKt is named by its full path because the
                // hospital class with the same simple name is imported.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.careReportFormCardRowContent((SeniorCareFormConfig.CareReport)this.config, this.flag, (SeniorCareForm.CareReportForm)this.model, (SeniorCareNamingConfig)this.form, (SeniorCareFormValidation.CareReportValidation)this.validation, (LocalDateTime)this.time, (Function1)this.onChange, (androidx.compose.foundation.layout.RowScope)o, (Composer)o2, (int)o3);
            }
            case 6: {
                return FixationFormCardKt.fixationFormCardRowContent((SeniorCareFormConfig.Fixation)this.config, this.flag, (SeniorCareForm.FixationForm)this.model, (SeniorCareNamingConfig)this.form, (SeniorCareFormValidation.FixationValidation)this.validation, (LocalDateTime)this.time, (Function1)this.onChange, (androidx.compose.foundation.layout.RowScope)o, (Composer)o2, (int)o3);
            }
            case 8: {
                return HygieneFormCardKt.hygieneFormCardRowContent((SeniorCareFormConfig.Hygiene)this.config, this.flag, (SeniorCareForm.HygieneForm)this.model, (SeniorCareNamingConfig)this.form, (SeniorCareFormValidation.HygieneValidation)this.validation, (LocalDateTime)this.time, (Function1)this.onChange, (androidx.compose.foundation.layout.RowScope)o, (Composer)o2, (int)o3);
            }
            case 9: {
                // Kinds 0, 1, 2 and 9 render into a ColumnScope; the other form kinds render into
                // a RowScope.
                return NutritionFormCardKt.nutritionFormCardContent((SeniorCareForm.NutritionForm)this.config, (SeniorCareFormConfig.Nutrition)this.model, (SeniorCareFormValidation.NutritionValidation)this.form, (SeniorCareNamingConfig)this.validation, (Function1)this.onChange, this.flag, (LocalDateTime)this.time, (androidx.compose.foundation.layout.ColumnScope)o, (Composer)o2, (int)o3);
            }
            case 7: {
                return FluidIntakeFormCardKt.fluidIntakeFormCardRowContent((SeniorCareFormConfig.FluidIntake)this.config, this.flag, (SeniorCareForm.FluidIntakeForm)this.model, (SeniorCareNamingConfig)this.form, (SeniorCareFormValidation.FluidIntakeValidation)this.validation, (LocalDateTime)this.time, (Function1)this.onChange, (androidx.compose.foundation.layout.RowScope)o, (Composer)o2, (int)o3);
            }
            case 0: {
                // Uses the imported hospital AbsenceFormCardKt; kind 1 below names the senior-care
                // class in full.
                return AbsenceFormCardKt.absenceFormCardContent((HospitalNamingConfig)this.config, (HospitalFormValidation.AbsenceValidation)this.model, (HospitalForm.AbsenceForm)this.form, (HospitalFormConfig.Absence)this.validation, (Function1)this.onChange, this.flag, (LocalDateTime)this.time, (androidx.compose.foundation.layout.ColumnScope)o, (Composer)o2, (int)o3);
            }
            case 1: {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AbsenceFormCardKt.absenceFormCardContent((SeniorCareForm.AbsenceForm)this.config, (LocalDateTime)this.time, (SeniorCareFormConfig.Absence)this.model, (SeniorCareNamingConfig)this.form, (SeniorCareFormValidation.AbsenceValidation)this.validation, (Function1)this.onChange, this.flag, (androidx.compose.foundation.layout.ColumnScope)o, (Composer)o2, (int)o3);
            }
            case 2: {
                return AssessmentFormCardKt.assessmentFormCardContent((SeniorCareForm.AssessmentForm)this.config, (Function0)this.model, (SeniorCareFormValidation.AssessmentValidation)this.form, (SeniorCareFormConfig.Assessment)this.validation, (Function1)this.onChange, (LocalDateTime)this.time, this.flag, (androidx.compose.foundation.layout.ColumnScope)o, (Composer)o2, (int)o3);
            }
            case 3: {
                return CareReportFormCardKt.careReportFormCardRowContent((HospitalFormConfig.CareReport)this.model, this.flag, (HospitalForm.CareReportForm)this.form, (HospitalNamingConfig)this.config, (HospitalFormValidation.CareReportValidation)this.validation, (LocalDateTime)this.time, (Function1)this.onChange, (androidx.compose.foundation.layout.RowScope)o, (Composer)o2, (int)o3);
            }
            
            // Only kinds outside 0 to 9 reach this branch, so a positioning card must be built
            // through the int-taking constructor with such a kind, for example 10.
            default: {
                return PositioningFormCardKt.positioningFormCardRowContent((SeniorCareFormConfig.Positioning)this.config, this.flag, (SeniorCareForm.PositioningForm)this.model, (SeniorCareNamingConfig)this.form, (SeniorCareFormValidation.PositioningValidation)this.validation, (LocalDateTime)this.time, (Function1)this.onChange, (androidx.compose.foundation.layout.RowScope)o, (Composer)o2, (int)o3);
            }
        }
    }
}
