/*
 * Packs a call to one of thirty target functions into a single Function2 object and picks the
 * target by an integer kind fixed at construction. Three constructors store up to three captured
 * values in payloadB, payloadC and payloadD. invoke casts those fields to the types the chosen
 * target expects and appends its own two arguments. For most kinds those two arguments are a
 * Composer and a boxed Integer, but kinds 18, 20, 21 and 22 take URL builders, bitmaps, or a
 * density and constraints instead. All fields are final, so one instance can be invoked repeatedly
 * with the same captured values.
 */
package unnamed;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.EditableFormValueFieldKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.MileageFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.MileageFormCardSupportedUnits;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupKt;
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupState;
import de.daldaro.core.mobile.ui.components.patient.PatientOverviewKt;
import de.daldaro.core.mobile.ui.components.patient.PatientUiData;
import de.daldaro.core.mobile.ui.components.pickers.DigitNumberPickerKt;
import de.daldaro.core.mobile.ui.components.pickers.DigitNumberPickerState;
import de.daldaro.core.mobile.ui.contract.ContractFormKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiScreenState;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiUnknownErrorBoxKt;
import de.daldaro.core.mobile.ui.modal.BaseModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BodyWeightFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.OutlinedSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePillKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;
import de.daldaro.inferenceservice.InferenceService;
import de.daldaro.inferenceservice.models.ModelSelector;
import de.daldaro.sdk.components.DraggableOverlayKt;
import de.daldaro.sdk.components.inspection.InspectionSpeechButtonUIOverlayKt;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewModel;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewState;
import de.daldaro.sdk.hospital.ui.components.prompts.DatePickerModalKt;
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl;

import io.intercom.android.sdk.m5.push.IntercomNotificationHandler;
import io.intercom.android.sdk.m5.push.IntercomPushData;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.URLBuilder;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The caller must pair kind with a constructor whose field order matches the casts in invoke. For
 * example, kind 0 reads payloadD as a Modifier, and a mismatch only shows up when invoke runs, as
 * a ClassCastException.
 */
public final class ComposableDispatchLambda4 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have explicit cases, and every other value,
     * including negatives, reaches the default branch.
     */
    public final int kind;
    /**
     * The three payload fields are typed Object so one class can carry the arguments of any
     * target. Their meaning differs per kind and is fixed only by the cast in the matching case.
     */
    public final Object payloadD;
    public final Object payloadB;
    public final Object payloadC;

    /**
     * The order is crossed: the second argument lands in payloadD, not payloadC, and the Function0
     * goes to payloadC. That is what cases such as 8 and 17 expect, since they read a callback
     * from payloadC and a DatePickerState or Throwable from payloadD.
     */
    public ComposableDispatchLambda4(Object obj, Object obj2, Function0 function0, int i) {
        this.kind = i;
        this.payloadB = obj;
        this.payloadD = obj2;
        this.payloadC = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AchievementPopupKt.invokeAchievementPopup((AchievementPopupState) this.payloadB, (Function0) this.payloadC, (Modifier) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AlertDialogKt.d((ColumnScope) this.payloadB, (Function2) this.payloadC, (Function2) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return AndroidTextContextMenuToolbarProvider_androidKt.e((Modifier) this.payloadD, (MutableState) this.payloadB, (Function2) this.payloadC, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return BaseModalKt.rowTitleContent((RowScope) this.payloadB, (Function2) this.payloadC, (String) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                // Worked example: new ComposableDispatchLambda4(weight, 4, height, form) uses the
                // third constructor to put weight in payloadB, height in payloadC and form in
                // payloadD. invoke(composer, 0) then calls renderBmiContent(weight, height, form,
                // composer, 0).
                return BodyWeightFormCardKt.renderBmiContent((Double) this.payloadB, (SeniorCareFormConfig.BodyHeight) this.payloadC, (SeniorCareForm.BodyWeightForm) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ContextMenuUiKt.a((Modifier) this.payloadD, (ContextMenuColors) this.payloadB, (Function1) this.payloadC, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ContractFormKt.surfaceContent((String) this.payloadB, (MutableState) this.payloadC, (String) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return DatePickerKt.t((DatePickerState) this.payloadB, (DatePickerFormatter) this.payloadC, (DatePickerColors) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return DatePickerModalKt.ConfirmButton((Function1) this.payloadB, (DatePickerState) this.payloadD, (Function0) this.payloadC, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return DateRangePickerKt.l((DateRangePickerState) this.payloadB, (DatePickerFormatter) this.payloadC, (DatePickerColors) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return DateTimePillKt.previewControlsContent((Map) this.payloadB, (MutableState) this.payloadC, (MutableState) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return DigitNumberPickerKt.invokeDigitNumberPickerBody((Modifier) this.payloadD, (DigitNumberPickerState) this.payloadB, (TextStyle) this.payloadC, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return DraggableOverlayKt.overlayContent((MutableFloatState) this.payloadB, (MutableFloatState) this.payloadC, (Function2) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                // payloadB is forwarded without a cast because this target accepts it as a plain
                // Object.
                return EditableFormValueFieldKt.renderFieldContent(this.payloadB, (Function2) this.payloadC, (Color) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return FormCardTitleKt.invokeSimpleFormCardHeaderContent((SeniorCareFormTypeIdentifier) this.payloadB, (SeniorCareNamingConfig) this.payloadC, (String) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                // Same method name as case 14 but from the hospital package, so the fully
                // qualified name is used to avoid clashing with the imported senior-care
                // FormCardTitleKt.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleKt.invokeSimpleFormCardHeaderContent((HospitalFormTypeIdentifier) this.payloadB, (HospitalNamingConfig) this.payloadC, (String) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return HospitalSpeechResultsKt.renderSpeechResults((MutableState) this.payloadB, (Function1) this.payloadC, (HospitalSpeechUiScreenState.ContentState.SpeechResults) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return HospitalSpeechUiUnknownErrorBoxKt.invokeSurfaceContent((MutableState) this.payloadB, (Throwable) this.payloadD, (Function0) this.payloadC, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                // Not a composable call: both invoke arguments are cast to URLBuilder, while the
                // request builder, string and model selector come from payloadB, payloadC and
                // payloadD.
                return InferenceService.addModelSelectorParameter((HttpRequestBuilder) this.payloadB, (String) this.payloadC, (ModelSelector) this.payloadD, (URLBuilder) obj, (URLBuilder) obj2);
            case 19:
                return InspectionSpeechButtonUIOverlayKt.openSpeechUiModeContent((VehicleInspectionImpl) this.payloadB, (VehicleInspectionSpeechButtonUiViewState.Content) this.payloadC, (VehicleInspectionSpeechButtonUiViewModel) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                // Both invoke arguments are cast to Bitmap here. The Context, deep-link push data
                // and TaskStackBuilder travel in the payload fields.
                return IntercomNotificationHandler.d((Context) this.payloadB, (IntercomPushData.DeepLinkPushData) this.payloadC, (TaskStackBuilder) this.payloadD, (Bitmap) obj, (Bitmap) obj2);
            case 21:
                // Kinds 21 and 22 share the captured padding and cell spec and differ only in
                // whether payloadD holds a horizontal or a vertical arrangement. invoke supplies
                // the Density and Constraints.
                return LazyStaggeredGridDslKt.d((PaddingValues) this.payloadB, (StaggeredGridCells) this.payloadC, (Arrangement.Horizontal) this.payloadD, (Density) obj, (Constraints) obj2);
            case 22:
                return LazyStaggeredGridDslKt.e((PaddingValues) this.payloadB, (StaggeredGridCells) this.payloadC, (Arrangement.Vertical) this.payloadD, (Density) obj, (Constraints) obj2);
            case 23:
                return MenuDefaults.b((PaddingValues) this.payloadB, (Alignment) this.payloadC, (Function2) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                // Kinds 24 and 25 both read payloadD as a Modifier and payloadC as a Function3.
                // They differ in whether payloadB is PaddingValues or a ScrollState.
                return MenuKt.y((Modifier) this.payloadD, (PaddingValues) this.payloadB, (Function3) this.payloadC, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return MenuKt.h((Modifier) this.payloadD, (ScrollState) this.payloadB, (Function3) this.payloadC, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return MileageFormCardKt.renderMileageRow((VehicleInspectionFormCardState.MileageValue) this.payloadB, (MileageFormCardSupportedUnits) this.payloadC, (MutableState) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return NavigationRailKt.i((State) this.payloadB, (NavigationRailItemColors) this.payloadC, (Shape) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return OutlinedSlotKt.invokeSlotLabel((String) this.payloadB, (TextStyle) this.payloadC, (State) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
            // Reached by kind 29 and by any value outside 0 to 28. An unexpected kind is not
            // rejected: this call runs with whatever payloads were stored, and it fails only if
            // their casts do not match.
            default:
                return PatientOverviewKt.PatientOverviewRowContent((PaddingValues) this.payloadB, (PatientUiData) this.payloadC, (Function1) this.payloadD, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Modifier-first overload: the Modifier goes into payloadD, obj into payloadB and obj2 into
     * payloadC. This matches cases 2, 5, 11, 24 and 25, which read a Modifier from payloadD.
     */
    public ComposableDispatchLambda4(Modifier modifier, Object obj, Object obj2, int i) {
        this.kind = i;
        this.payloadD = modifier;
        this.payloadB = obj;
        this.payloadC = obj2;
    }

    /**
     * The int sits second, unlike the other two overloads. The remaining arguments fill payloadB,
     * payloadC and payloadD in the order given, which suits targets that read B, C, D in sequence,
     * such as cases 4, 14 or 21.
     */
    public ComposableDispatchLambda4(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.payloadB = obj;
        this.payloadC = obj2;
        this.payloadD = obj3;
    }
}
