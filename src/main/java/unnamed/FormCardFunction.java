/*
 * Three-argument composable callback that takes a layout scope, a Composer and an Integer and
 * forwards them, with four stored objects, a flag and a stored function, to one of ten form card
 * or context menu content functions picked by variant. Each constructor fills the same six slots
 * in its own order, and invoke casts the slots to the types its variant expects, so a slot holding
 * the wrong type fails only when the callback runs. Variants 0 to 8 each have their own target,
 * and any other value goes to the tire data row.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireFormCardConfig;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireSizeValue;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FingertestFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.IncontinenceFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.AdlGGFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.TireValidationResult;
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

public final class FormCardFunction implements Function3 {
    public final int variant;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final boolean flag;
    /**
     * Declared as Function so it can hold the Function0 that variant 3 casts it to as well as the
     * Function1 every other variant expects.
     */
    public final Function function;

    /**
     * Always builds variant 8, the measure header row; start and end go to arg2 and arg3 in that
     * order.
     */
    public FormCardFunction(DateTimeSlotConfig slotConfig, SeniorCareNamingConfig namingConfig, LocalDateTime start, LocalDateTime end, boolean flag, Function1 function) {
        this.variant = 8;
        this.arg0 = slotConfig;
        this.arg1 = namingConfig;
        this.arg2 = start;
        this.arg3 = end;
        this.flag = flag;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // Unlike variants 4 to 7, the AdlGG config sits in arg2 and its validation in
                // arg3.
                return AdlGGFormCardKt.performanceFieldContent((SeniorCareNamingConfig.Forms.AdlGG.AdlGGFormNaming) this.arg0, (SeniorCareForm.AdlGGForm) this.arg1, (SeniorCareFormConfig.AdlGG) this.arg2, (SeniorCareFormValidation.AdlGGValidation) this.arg3, (Function1) this.function, this.flag, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                // Variants 1 and 2 share one slot layout of two lists, a config in arg2 and a
                // MutableState in arg3, but call the seniorcare and the hospital care report
                // renderers respectively.
                return CareReportFormCardKt.renderCareReportFlowRows((List) this.arg0, (List) this.arg1, this.flag, (SeniorCareFormConfig.CareReport) this.arg2, (Function1) this.function, (MutableState) this.arg3, (FlowRowScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.renderCategoryRow((List) this.arg0, (List) this.arg1, this.flag, (HospitalFormConfig.CareReport) this.arg2, (Function1) this.function, (MutableState) this.arg3, (FlowRowScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                // The only variant whose first invoke argument is ContextMenuColors rather than a
                // layout scope, and whose function slot must hold a Function0.
                return ContextMenuScope.a((Function2) this.arg0, (ContextMenuScope) this.arg1, (Modifier) this.arg2, this.flag, (Function3) this.arg3, (Function0) this.function, (ContextMenuColors) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                // Variants 4 to 7 share a layout of naming config, form, validation and form
                // config in arg0 to arg3; 4 and 7 call the hospital targets, 5 and 6 the
                // seniorcare ones.
                return FingertestFormCardKt.fingerTestFormCardContent((HospitalNamingConfig) this.arg0, (HospitalForm.FingertestForm) this.arg1, (HospitalFormValidation.FingertestFormValidation) this.arg2, (HospitalFormConfig.Fingertest) this.arg3, (Function1) this.function, this.flag, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FingertestFormCardKt.fingertestCardSlots((SeniorCareNamingConfig) this.arg0, (SeniorCareForm.FingertestForm) this.arg1, (SeniorCareFormValidation.FingertestFormValidation) this.arg2, (SeniorCareFormConfig.Fingertest) this.arg3, (Function1) this.function, this.flag, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return IncontinenceFormCardKt.buildFormSlots((SeniorCareNamingConfig) this.arg0, (SeniorCareForm.IncontinenceForm) this.arg1, (SeniorCareFormValidation.IncontinenceValidation) this.arg2, (SeniorCareFormConfig.Incontinence) this.arg3, (Function1) this.function, this.flag, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.IncontinenceFormCardKt.invokeFormCardContent((HospitalNamingConfig) this.arg0, (HospitalForm.IncontinenceForm) this.arg1, (HospitalFormValidation.IncontinenceValidation) this.arg2, (HospitalFormConfig.Incontinence) this.arg3, (Function1) this.function, this.flag, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return MeasureFormCardHeaderKt.measureHeaderRowContent((DateTimeSlotConfig) this.arg0, (SeniorCareNamingConfig) this.arg1, (LocalDateTime) this.arg2, (LocalDateTime) this.arg3, this.flag, (Function1) this.function, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                // Reached for variant 9 and any higher value; the flag goes first, and arg3 must
                // hold the Integer index, as the tire constructor stores it.
                return TireDataFormCardKt.renderSecondRowContent(this.flag, (TireFormCardConfig) this.arg0, (TireSizeValue) this.arg1, (Function1) this.function, (TireValidationResult) this.arg2, (Integer) this.arg3, (FlowRowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }

    /**
     * Fits the slot layout of variants 0 and 4 to 7, with the variant chosen by the caller and
     * passed last.
     */
    public FormCardFunction(Object obj, Object obj2, Object obj3, Object obj4, Function1 function, boolean z, int i) {
        this.variant = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.function = function;
        this.flag = z;
    }

    /**
     * Fits variants 1 and 2: the lists go to arg0 and arg1, the config object to arg2 and the
     * state to arg3, and the variant comes last.
     */
    public FormCardFunction(List list, List list2, boolean z, Object obj, Function1 function, MutableState state, int i) {
        this.variant = i;
        this.arg0 = list;
        this.arg1 = list2;
        this.flag = z;
        this.arg2 = obj;
        this.function = function;
        this.arg3 = state;
    }

    /**
     * Always builds variant 3; the leading icon is kept in arg3 and the click callback in the
     * function slot.
     */
    public FormCardFunction(Function2 content, ContextMenuScope scope, Modifier modifier, boolean flag, Function3 leadingIcon, Function0 onClick) {
        this.variant = 3;
        this.arg0 = content;
        this.arg1 = scope;
        this.arg2 = modifier;
        this.flag = flag;
        this.arg3 = leadingIcon;
        this.function = onClick;
    }

    /**
     * Always builds variant 9, which invoke reaches through its default branch.
     */
    public FormCardFunction(boolean flag, TireFormCardConfig config, TireSizeValue value, Function1 function, TireValidationResult result, Integer index) {
        this.variant = 9;
        this.flag = flag;
        this.arg0 = config;
        this.arg1 = value;
        this.function = function;
        this.arg2 = result;
        this.arg3 = index;
    }
}
