/*
 * Captures every argument of a care report card call so it can be replayed later as a two-argument
 * function of a Composer and boxed change flags. One field set serves two card implementations:
 * variant 0 casts form, formConfig, namingConfig and validation to the hospital types, and any
 * other variant casts them to the senior care types. The untyped Object fields are what let one
 * class hold either set, so the caller must pair them with the matching variant.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class CareReportFormCardLambda implements Function2 {
    // 0 renders the hospital care report card, any other value the senior care one
    public final int variant;
    /**
     * Must be a hospital CareReportForm when variant is 0 and a senior care CareReportForm
     * otherwise; a mismatch throws ClassCastException in invoke, not in the constructor.
     */
    public final Object form;
    public final LocalDateTime dateTime;
    public final Object formConfig;
    public final Function1 onFormChange;
    public final Function0 onDismiss;
    public final boolean editable;
    /**
     * Like formConfig and validation, cast at invoke time to the naming config type of the chosen
     * variant.
     */
    public final Object namingConfig;
    public final Object validation;
    public final boolean expanded;
    public final boolean highlighted;
    public final Modifier modifier;
    public final String title;
    public final PaddingValues contentPadding;
    public final Function0 onClick;
    public final boolean showHeader;
    /**
     * The three ints are forwarded unchanged, in this order, after the fifteen data values and
     * before the Composer and the runtime change int.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * The variant is the last constructor argument, after the three flag ints, even though it is
     * the first field assigned.
     */
    public CareReportFormCardLambda(Object form, LocalDateTime dateTime, Object formConfig, Function1 onFormChange, Function0 onDismiss, boolean editable, Object namingConfig, Object validation, boolean expanded, boolean highlighted, Modifier modifier, String title, PaddingValues contentPadding, Function0 onClick, boolean showHeader, int changedFlags, int changedFlags1, int defaultFlags, int variant) {
        this.variant = variant;
        this.form = form;
        this.dateTime = dateTime;
        this.formConfig = formConfig;
        this.onFormChange = onFormChange;
        this.onDismiss = onDismiss;
        this.editable = editable;
        this.namingConfig = namingConfig;
        this.validation = validation;
        this.expanded = expanded;
        this.highlighted = highlighted;
        this.modifier = modifier;
        this.title = title;
        this.contentPadding = contentPadding;
        this.onClick = onClick;
        this.showHeader = showHeader;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each call rebuilds the argument list from the fields, so one instance can be invoked
        // repeatedly with a fresh Composer and change int. Example: variant 0 calls the hospital
        // CareReportFormCardKt.s, and variant 1 or any other value calls the seniorcare
        // CareReportFormCardKt.S.
        switch (this.variant) {
            case 0:
                return CareReportFormCardKt.s((HospitalForm.CareReportForm) this.form, this.dateTime, (HospitalFormConfig.CareReport) this.formConfig, this.onFormChange, this.onDismiss, this.editable, (HospitalNamingConfig) this.namingConfig, (HospitalFormValidation.CareReportValidation) this.validation, this.expanded, this.highlighted, this.modifier, this.title, this.contentPadding, this.onClick, this.showHeader, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.S((SeniorCareForm.CareReportForm) this.form, this.dateTime, (SeniorCareFormConfig.CareReport) this.formConfig, this.onFormChange, this.onDismiss, this.editable, (SeniorCareNamingConfig) this.namingConfig, (SeniorCareFormValidation.CareReportValidation) this.validation, this.expanded, this.highlighted, this.modifier, this.title, this.contentPadding, this.onClick, this.showHeader, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
