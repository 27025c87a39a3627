/*
 * Packs a kind number and up to six captured values so that one Function3 can stand in for
 * fourteen different three-argument callbacks. Each constructor stores its arguments in the shared
 * fields item, scope, sheetState, onDismiss, onAction and callback, and sets kind either to a
 * fixed number or to the value passed in. invoke() switches on kind, casts the stored fields back
 * to the types its target expects, adds the three call arguments and returns the target's result.
 * Which field holds which value differs per kind, so a constructor and its invoke branch must
 * agree on the slot layout.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import de.daldaro.core.mobile.auth.userselector.UserSelectorBottomSheetKt;
import de.daldaro.core.mobile.auth.userselector.UserSelectorViewState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.SupportedFixedFields;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.components.pickers.MultiSelectPickerModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AbsenceFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FocusedChartingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.MedifoxDanExcretionFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.UrinationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.AdlGGFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationInnerState;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.LocalDateTime;

public final class ComposeSectionDispatcher implements Function3 {

    // Selects which lambda body invoke() forwards to; the captured values are shared between the variants
    public final int kind;
    /**
     * Six shared slots whose names fit only some kinds; for kind 9, for example, onDismiss holds a
     * MutableState and onAction a LocalDateTime.
     */
    public final Object item;
    public final Object scope;
    public final Object sheetState;
    public final Object onDismiss;
    public final Object onAction;
    public final Object callback;

    /**
     * Fixes kind 12; branch 12 passes callback before scope, which follows this parameter order
     * rather than the field order.
     */
    public ComposeSectionDispatcher(UserSelectorViewState item, Function1 callback, CoroutineScope scope,
            SheetState sheetState, Function0 onDismiss, Function1 onAction) {
        this.kind = 12;
        this.item = item;
        this.callback = callback;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }

    /**
     * Fixes kind 9; branch 9 reads onAction, then callback, then onDismiss, so the LocalDateTime,
     * Function1 and MutableState reach the target in that order.
     */
    public ComposeSectionDispatcher(VehicleInspectionFormCardState.DefectValue.Details.Normal.CatalogDefect item,
            VehicleInspectionFormCardState.DefectValue scope, SupportedFixedFields sheetState, LocalDateTime onAction,
            Function1 callback, MutableState onDismiss) {
        this.kind = 9;
        this.item = item;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onAction = onAction;
        this.callback = callback;
        this.onDismiss = onDismiss;
    }

    /**
     * Fixes kind 10; sheetState holds the conversation result and onAction a MutableState, which
     * branch 10 passes after onDismiss.
     */
    public ComposeSectionDispatcher(SISConversationInnerState item, CoroutineScope scope, Function1 callback,
            SISConversationState.Result sheetState, Function0 onDismiss, MutableState onAction) {
        this.kind = 10;
        this.item = item;
        this.scope = scope;
        this.callback = callback;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }

    /**
     * The caller supplies kind, and the shown branches that cast item to
     * HospitalForm.AssessmentForm are 2 and 4. They read the slots differently: kind 2 expects
     * scope as a Function0 and onDismiss as the assessment config, while kind 4 expects scope as
     * the validation and sheetState as a Function3. The Object arguments must follow the layout of
     * the chosen kind, or a non-null value of the wrong type makes invoke throw
     * ClassCastException.
     */
    public ComposeSectionDispatcher(HospitalForm.AssessmentForm form, Object obj, Object obj2, Object obj3,
            Function1 function, Object obj4, int kind) {
        this.kind = kind;
        this.item = form;
        this.scope = obj;
        this.sheetState = obj2;
        this.onDismiss = obj3;
        this.callback = function;
        this.onAction = obj4;
    }

    /**
     * Fixes kind 13, which reaches the default branch; that branch reads sheetState as the naming
     * config and scope as the validation, the same crossed layout used here.
     */
    public ComposeSectionDispatcher(SeniorCareForm.WoundCreationForm item, SeniorCareNamingConfig sheetState,
            SeniorCareFormValidation.WoundCreationValidation scope, SeniorCareFormConfig.WoundDevelopment onDismiss,
            LocalDateTime onAction, Function1 callback) {
        this.kind = 13;
        this.item = item;
        this.sheetState = sheetState;
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.callback = callback;
    }

    /**
     * Generic form that stores the arguments in slot order with a caller-given kind; for kind 8,
     * for example, obj must be the List, obj2 the Integer and obj3 the UiText. A kind outside 0 to
     * 12 lands in the wound-creation branch.
     */
    public ComposeSectionDispatcher(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int kind) {
        this.kind = kind;
        this.item = obj;
        this.scope = obj2;
        this.sheetState = obj3;
        this.onDismiss = obj4;
        this.onAction = obj5;
        this.callback = obj6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch except 5 casts the call arguments to a layout or animation scope, a
        // Composer and an Integer; the per-kind casts on the slots are the only check that the
        // captured values fit.
        switch (kind) {
            case 0:
                return AbsenceFormCardKt.p((SeniorCareFormConfig.Absence) item, (SeniorCareForm.AbsenceForm) scope, (SeniorCareNamingConfig) sheetState, (SeniorCareFormValidation.AbsenceValidation) onDismiss, (LocalDateTime) onAction, (Function1) callback, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return AdlGGFormCardKt.m((SeniorCareForm.AdlGGForm) item, (SeniorCareNamingConfig.Forms.AdlGG.AdlGGFormNaming) scope, (SeniorCareFormValidation.AdlGGValidation) sheetState, (SeniorCareFormConfig.AdlGG) onDismiss, (LocalDateTime) onAction, (Function1) callback, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return AssessmentFormCardKt.n((HospitalForm.AssessmentForm) item, (Function0) scope, (HospitalFormValidation.AssessmentValidation) sheetState, (HospitalFormConfig.Assessment) onDismiss, (Function1) callback, (LocalDateTime) onAction, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return CareAssessmentFormCardContentKt.j((HospitalForm.AssessmentForm.Group) item, (AssessmentConfig.AssessmentConfigGroup) scope, (Map) sheetState, (String) onDismiss, (HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation) onAction, (Function3) callback, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return CareAssessmentFormCardContentKt.s((HospitalForm.AssessmentForm) item, (HospitalFormValidation.AssessmentValidation) scope, (Function3) sheetState, (SeniorCareSpeechUiContext) onDismiss, (Function1) callback, (State) onAction, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                // The only branch without a Composer: the call arguments are cast to a
                // MeasureScope, Measurable and Constraints, and the slots supply three
                // MutableState values, a CoroutineScope and two FiniteAnimationSpec values.
                return FloatingActionButtonMenuKt.b((MutableState) item, (CoroutineScope) scope, (FiniteAnimationSpec) sheetState, (MutableState) onDismiss, (FiniteAnimationSpec) onAction, (MutableState) callback, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 6:
                return FocusedChartingFormCardKt.o((SeniorCareForm.FocusedChartingForm) item, (SeniorCareNamingConfig.Forms.FocusedCharting) scope, (SeniorCareFormConfig.FocusedCharting) sheetState, (SeniorCareFormValidation.FocusedChartingValidation) onDismiss, (LocalDateTime) onAction, (Function1) callback, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return MedifoxDanExcretionFormCardKt.w((SeniorCareForm.MedifoxDanExcretionForm) item, (SeniorCareFormValidation.MedifoxDanExcretionValidation) scope, (SeniorCareNamingConfig) sheetState, (SeniorCareFormConfig.MedifoxDanExcretion) onDismiss, (LocalDateTime) onAction, (Function1) callback, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return MultiSelectPickerModalKt.c((List) item, (Integer) scope, (UiText) sheetState, (Function2) onDismiss, (Function5) onAction, (MutableState) callback, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return RegularMobilityDefectFormContentKt.k((VehicleInspectionFormCardState.DefectValue.Details.Normal.CatalogDefect) item, (VehicleInspectionFormCardState.DefectValue) scope, (SupportedFixedFields) sheetState, (LocalDateTime) onAction, (Function1) callback, (MutableState) onDismiss, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return SISConversationCardKt.p((SISConversationInnerState) item, (CoroutineScope) scope, (Function1) callback, (SISConversationState.Result) sheetState, (Function0) onDismiss, (MutableState) onAction, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return UrinationFormCardKt.f((SeniorCareFormConfig.Urination) item, (SeniorCareForm.UrinationForm) scope, (SeniorCareNamingConfig) sheetState, (SeniorCareFormValidation.UrinationValidation) onDismiss, (LocalDateTime) onAction, (Function1) callback, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                // The Function1 in callback goes ahead of scope here, matching the kind-12
                // constructor.
                return UserSelectorBottomSheetKt.c((UserSelectorViewState) item, (Function1) callback, (CoroutineScope) scope, (SheetState) sheetState, (Function0) onDismiss, (Function1) onAction, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                // Reached by kind 13 and by any other number not listed, such as -1 or 20; for
                // those, the casts fail unless the slots hold the wound-creation types.
                return WoundCreationFormCardKt.s((SeniorCareForm.WoundCreationForm) item, (SeniorCareNamingConfig) sheetState, (SeniorCareFormValidation.WoundCreationValidation) scope, (SeniorCareFormConfig.WoundDevelopment) onDismiss, (LocalDateTime) onAction, (Function1) callback, (RowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
