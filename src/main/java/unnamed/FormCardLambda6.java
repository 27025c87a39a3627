/*
 * Captures every argument of one form card call, then replays it: invoke switches on kind and
 * passes the stored fields to one of sixteen recompose functions, adding the Composer and $changed
 * it receives. Before each call it casts the Object fields back to the form, config, validation
 * and naming types that card expects. The constructors differ only in parameter order and in
 * whether kind is passed in or fixed, and each stores its arguments unchanged. The same field
 * slots serve every card kind, so an Object field's real type is set only by the case that reads
 * it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.BloodLossFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.DefecationFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.VomitingFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.HygieneFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.MedifoxDanExcretionFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.UrinationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.AdlGGFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.NutritionFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig;
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

// Recomposition callback shared by the form cards; kind selects which card is recomposed.
public final class FormCardLambda6 implements Function2 {
    /**
     * Selects the card in invoke: 0 to 14 reach explicit cases, and any other value, including
     * negatives and 15, reaches the default hospital wound card.
     */
    public final int kind;
    /**
     * The form the card shows; for kind 8 this slot holds a MeasureLogic.ActiveMeasureGroup rather
     * than a form.
     */
    public final Object form;
    /**
     * Card configuration, a hospital or senior care config class matching the card, or a
     * MeasureConfig for kind 8.
     */
    public final Object formConfig;
    /**
     * Validation state for the card, except for kind 8, where this slot carries a Function1 that
     * invoke passes as the seventh argument of the measure header call.
     */
    public final Object validation;
    /**
     * Forwarded unchanged to every kind; like onAction, enabled, expanded, readOnly, time and
     * modifier it needs no cast in invoke, only a different position per card.
     */
    public final Function1 onValueChange;
    /**
     * Zero-argument callback forwarded unchanged; for kind 8 it goes in the fifth argument, ahead
     * of onValueChange.
     */
    public final Function0 onAction;
    public final boolean enabled;
    /**
     * HospitalNamingConfig or SeniorCareNamingConfig depending on the case, except for kind 8,
     * where it holds a Function0 handed to the measure header.
     */
    public final Object namingConfig;
    public final boolean expanded;
    public final boolean readOnly;
    /**
     * Timestamp forwarded to the card; its place in the argument list differs between cards, first
     * for kind 8 and after validation or naming for the others.
     */
    public final LocalDateTime time;
    /**
     * Compose Modifier passed as-is to every card.
     */
    public final Modifier modifier;
    /**
     * changedFlags, changedFlags1 and defaultFlags are passed unchanged as the three int arguments
     * just before the Composer in each card call; invoke never alters them.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * Takes kind from the caller; its order, ending in expanded, time and readOnly before
     * modifier, matches the urination card calls of kinds 11 and 12.
     */
    public FormCardLambda6(Object form, Object formConfig, Object validation, Function1 onValueChange, Function0 onAction, boolean enabled, Object namingConfig, boolean expanded, LocalDateTime time, boolean readOnly, Modifier modifier, int changedFlags, int changedFlags1, int defaultFlags, int kind) {
        this.kind = kind;
        this.form = form;
        this.formConfig = formConfig;
        this.validation = validation;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.enabled = enabled;
        this.namingConfig = namingConfig;
        this.expanded = expanded;
        this.time = time;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes kind from the caller, with validation before formConfig and readOnly before time, the
     * same order the hygiene card calls of kinds 6 and 7 use.
     */
    public FormCardLambda6(Object form, Object validation, Object formConfig, Function1 onValueChange, Function0 onAction, boolean enabled, Object namingConfig, boolean expanded, boolean readOnly, LocalDateTime time, Modifier modifier, int changedFlags, int changedFlags1, int defaultFlags, int kind) {
        this.kind = kind;
        this.form = form;
        this.validation = validation;
        this.formConfig = formConfig;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.enabled = enabled;
        this.namingConfig = namingConfig;
        this.expanded = expanded;
        this.readOnly = readOnly;
        this.time = time;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes kind at 10 so these arguments always reach the nutrition card; the typed parameters
     * guarantee that every cast in case 10 succeeds, and the parameter order mirrors that call.
     */
    public FormCardLambda6(SeniorCareForm.NutritionForm form, SeniorCareFormConfig.Nutrition formConfig, SeniorCareFormValidation.NutritionValidation validation, SeniorCareNamingConfig namingConfig, boolean enabled, Function1 onValueChange, Function0 onAction, boolean expanded, LocalDateTime time, boolean readOnly, Modifier modifier, int changedFlags, int changedFlags1, int defaultFlags) {
        this.kind = 10;
        this.form = form;
        this.formConfig = formConfig;
        this.validation = validation;
        this.namingConfig = namingConfig;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.expanded = expanded;
        this.time = time;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes kind at 3 for the assessment card; its typed parameters match the casts in case 3, and
     * its order, with time after enabled and modifier before readOnly, mirrors that call.
     */
    public FormCardLambda6(SeniorCareForm.AssessmentForm form, SeniorCareFormValidation.AssessmentValidation validation, SeniorCareFormConfig.Assessment formConfig, Function1 onValueChange, Function0 onAction, boolean enabled, LocalDateTime time, SeniorCareNamingConfig namingConfig, boolean expanded, Modifier modifier, boolean readOnly, int changedFlags, int changedFlags1, int defaultFlags) {
        this.kind = 3;
        this.form = form;
        this.validation = validation;
        this.formConfig = formConfig;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.enabled = enabled;
        this.time = time;
        this.namingConfig = namingConfig;
        this.expanded = expanded;
        this.modifier = modifier;
        this.readOnly = readOnly;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes kind from the caller; namingConfig, then time, then enabled follow validation, the
     * order of the absence card calls of kinds 0 and 1.
     */
    public FormCardLambda6(Object form, Object formConfig, Object validation, Object namingConfig, LocalDateTime time, boolean enabled, Function1 onValueChange, Function0 onAction, boolean expanded, boolean readOnly, Modifier modifier, int changedFlags, int changedFlags1, int defaultFlags, int kind) {
        this.kind = kind;
        this.form = form;
        this.formConfig = formConfig;
        this.validation = validation;
        this.namingConfig = namingConfig;
        this.time = time;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.expanded = expanded;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes kind at 8 for the measure header and stores a Function1 in validation and a Function0
     * in namingConfig; case 8 casts them back to those types, so for this kind those slots hold
     * callbacks, not validation or naming data.
     */
    public FormCardLambda6(LocalDateTime time, MeasureLogic.ActiveMeasureGroup form, boolean enabled, MeasureConfig formConfig, Function0 onAction, Function1 onValueChange, Function1 validation, boolean expanded, Function0 namingConfig, boolean readOnly, Modifier modifier, int changedFlags, int changedFlags1, int defaultFlags) {
        this.kind = 8;
        this.time = time;
        this.form = form;
        this.enabled = enabled;
        this.formConfig = formConfig;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
        this.validation = validation;
        this.expanded = expanded;
        this.namingConfig = namingConfig;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes kind from the caller but types form, validation and naming as hospital classes, with
     * time before namingConfig and enabled after onAction, the order of the blood loss, defecation
     * and vomiting calls of kinds 4, 5 and 13.
     */
    public FormCardLambda6(HospitalForm form, Object formConfig, HospitalFormValidation validation, LocalDateTime time, HospitalNamingConfig namingConfig, Function1 onValueChange, Function0 onAction, boolean enabled, boolean expanded, boolean readOnly, Modifier modifier, int changedFlags, int changedFlags1, int defaultFlags, int kind) {
        this.kind = kind;
        this.form = form;
        this.formConfig = formConfig;
        this.validation = validation;
        this.time = time;
        this.namingConfig = namingConfig;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.enabled = enabled;
        this.expanded = expanded;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes kind from the caller with namingConfig, then enabled before time, the order used by
     * kinds 2, 9 and 14 and by the default branch, which covers the AdlGG, excretion and both
     * wound cards.
     */
    public FormCardLambda6(Object form, Object formConfig, Object validation, Object namingConfig, boolean enabled, LocalDateTime time, Function1 onValueChange, Function0 onAction, boolean expanded, boolean readOnly, Modifier modifier, int changedFlags, int changedFlags1, int defaultFlags, int kind) {
        this.kind = kind;
        this.form = form;
        this.formConfig = formConfig;
        this.validation = validation;
        this.namingConfig = namingConfig;
        this.enabled = enabled;
        this.time = time;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.expanded = expanded;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Casts $composer to Composer and $changed to Integer and passes both after the stored flags;
     * the stored fields are cast here too, so a kind that does not match the stored types throws
     * ClassCastException only when this runs, not at construction.
     */
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Each branch returns its recompose function's result directly; invoke only reads fields,
        // so repeated calls pass identical arguments.
        switch (this.kind) {
            // Kinds 0 and 1 both call recomposeAbsenceFormCard: the imported AbsenceFormCardKt is
            // the hospital one, so kind 1 names the senior care class by its full package.
            case 0:
                return AbsenceFormCardKt.recomposeAbsenceFormCard((HospitalForm.AbsenceForm) this.form, (HospitalFormConfig.Absence) this.formConfig, (HospitalFormValidation.AbsenceValidation) this.validation, (HospitalNamingConfig) this.namingConfig, this.time, this.enabled, this.onValueChange, this.onAction, this.expanded, this.readOnly, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            case 1:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AbsenceFormCardKt.recomposeAbsenceFormCard((SeniorCareForm.AbsenceForm) this.form, (SeniorCareFormConfig.Absence) this.formConfig, (SeniorCareFormValidation.AbsenceValidation) this.validation, (SeniorCareNamingConfig) this.namingConfig, this.time, this.enabled, this.onValueChange, this.onAction, this.expanded, this.readOnly, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            // Kind 2 casts form, config and validation to the senior care AdlGG types and the
            // naming config to SeniorCareNamingConfig.
            case 2:
                return AdlGGFormCardKt.recomposeAdlGGFormCard((SeniorCareForm.AdlGGForm) this.form, (SeniorCareFormConfig.AdlGG) this.formConfig, (SeniorCareFormValidation.AdlGGValidation) this.validation, (SeniorCareNamingConfig) this.namingConfig, this.enabled, this.time, this.onValueChange, this.onAction, this.expanded, this.readOnly, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            case 3:
                return AssessmentFormCardKt.recomposeAssessmentFormCard((SeniorCareForm.AssessmentForm) this.form, (SeniorCareFormValidation.AssessmentValidation) this.validation, (SeniorCareFormConfig.Assessment) this.formConfig, this.onValueChange, this.onAction, this.enabled, this.time, (SeniorCareNamingConfig) this.namingConfig, this.expanded, this.modifier, this.readOnly, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            case 4:
                return BloodLossFormCardKt.recomposeBloodLossFormCard((HospitalForm.BloodLossForm) this.form, (HospitalFormConfig.BloodLoss) this.formConfig, (HospitalFormValidation.BloodLossValidation) this.validation, this.time, (HospitalNamingConfig) this.namingConfig, this.onValueChange, this.onAction, this.enabled, this.expanded, this.readOnly, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            case 5:
                return DefecationFormCardKt.recomposeDefecationFormCard((HospitalForm.DefecationForm) this.form, (HospitalFormConfig.Defecation) this.formConfig, (HospitalFormValidation.DefecationValidation) this.validation, this.time, (HospitalNamingConfig) this.namingConfig, this.onValueChange, this.onAction, this.enabled, this.expanded, this.readOnly, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            // Kinds 6 and 7 share the simple name HygieneFormCardKt; the import resolves to the
            // senior care package, so kind 7 writes the hospital class out in full.
            case 6:
                return HygieneFormCardKt.recomposeHygieneFormCard((SeniorCareForm.HygieneForm) this.form, (SeniorCareFormValidation.HygieneValidation) this.validation, (SeniorCareFormConfig.Hygiene) this.formConfig, this.onValueChange, this.onAction, this.enabled, (SeniorCareNamingConfig) this.namingConfig, this.expanded, this.readOnly, this.time, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            case 7:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.HygieneFormCardKt.recomposeHygieneFormCard((HospitalForm.HygieneForm) this.form, (HospitalFormValidation.HygieneValidation) this.validation, (HospitalFormConfig.Hygiene) this.formConfig, this.onValueChange, this.onAction, this.enabled, (HospitalNamingConfig) this.namingConfig, this.expanded, this.readOnly, this.time, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            // The measure header takes time first and gets validation and namingConfig cast to
            // Function1 and Function0, exactly what the kind 8 constructor stored there.
            case 8:
                return MeasureFormCardHeaderKt.recomposeMeasureFormCardHeader(this.time, (MeasureLogic.ActiveMeasureGroup) this.form, this.enabled, (MeasureConfig) this.formConfig, this.onAction, this.onValueChange, (Function1) this.validation, this.expanded, (Function0) this.namingConfig, this.readOnly, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            case 9:
                return MedifoxDanExcretionFormCardKt.recomposeMedifoxDanExcretionFormCard((SeniorCareForm.MedifoxDanExcretionForm) this.form, (SeniorCareFormConfig.MedifoxDanExcretion) this.formConfig, (SeniorCareFormValidation.MedifoxDanExcretionValidation) this.validation, (SeniorCareNamingConfig) this.namingConfig, this.enabled, this.time, this.onValueChange, this.onAction, this.expanded, this.readOnly, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            case 10:
                return NutritionFormCardKt.recomposeNutritionFormCard((SeniorCareForm.NutritionForm) this.form, (SeniorCareFormConfig.Nutrition) this.formConfig, (SeniorCareFormValidation.NutritionValidation) this.validation, (SeniorCareNamingConfig) this.namingConfig, this.enabled, this.onValueChange, this.onAction, this.expanded, this.time, this.readOnly, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            // Kind 11 reaches the imported senior care urination card, and kind 12 the hospital
            // one named by full package.
            case 11:
                return UrinationFormCardKt.recomposeUrinationFormCard((SeniorCareForm.UrinationForm) this.form, (SeniorCareFormConfig.Urination) this.formConfig, (SeniorCareFormValidation.UrinationValidation) this.validation, this.onValueChange, this.onAction, this.enabled, (SeniorCareNamingConfig) this.namingConfig, this.expanded, this.time, this.readOnly, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            case 12:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.UrinationFormCardKt.recomposeUrinationFormCard((HospitalForm.UrinationForm) this.form, (HospitalFormConfig.Urination) this.formConfig, (HospitalFormValidation.UrinationValidation) this.validation, this.onValueChange, this.onAction, this.enabled, (HospitalNamingConfig) this.namingConfig, this.expanded, this.time, this.readOnly, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            case 13:
                return VomitingFormCardKt.recomposeVomitingFormCard((HospitalForm.VomitingForm) this.form, (HospitalFormConfig.Vomiting) this.formConfig, (HospitalFormValidation.VomitingValidation) this.validation, this.time, (HospitalNamingConfig) this.namingConfig, this.onValueChange, this.onAction, this.enabled, this.expanded, this.readOnly, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            // Kind 14 reaches the imported senior care wound card; the hospital wound card is
            // reached only through the default branch.
            case 14:
                return WoundDevelopmentFormCardKt.recomposeWoundDevelopmentFormCard((SeniorCareForm.WoundDevelopmentForm) this.form, (SeniorCareFormConfig.WoundDevelopment) this.formConfig, (SeniorCareFormValidation.WoundDevelopmentValidation) this.validation, (SeniorCareNamingConfig) this.namingConfig, this.enabled, this.time, this.onValueChange, this.onAction, this.expanded, this.readOnly, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            // Every kind outside 0 to 14 lands here, so an unexpected kind is not rejected but is
            // treated as the hospital wound card, and throws ClassCastException if the stored
            // objects are of other types.
            default:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt.recomposeWoundDevelopmentFormCard((HospitalForm.WoundDevelopmentForm) this.form, (HospitalFormConfig.WoundDevelopment) this.formConfig, (HospitalFormValidation.WoundDevelopmentValidation) this.validation, (HospitalNamingConfig) this.namingConfig, this.enabled, this.time, this.onValueChange, this.onAction, this.expanded, this.readOnly, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) $composer, (Integer) $changed);
        }
    }
}
