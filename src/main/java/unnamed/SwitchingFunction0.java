/*
 * Turns a pair of stored objects into a no-argument call: classId picks one of seventeen static
 * targets, the two objects are cast to that target's parameter types, and its result is returned.
 * Nothing is cached, so every invoke repeats the call with the same pair. The targets belong to
 * classes such as TextFieldSelectionManager_androidKt, TicketDetailContentKt, TireFormFieldsKt,
 * Url, UseCaseGraphContext, WebSocketExtensionsConfig and WorkerUpdater.
 */
package unnamed;

import androidx.camera.camera2.config.UseCaseGraphContext;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.material3.WideNavigationRailStateKt;
import androidx.compose.material3.WideNavigationRailValue;
import androidx.compose.runtime.MutableState;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.FormCardUIState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardViewModel;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureButtonKt;
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows;
import de.daldaro.core.mobile.userprofile.views.UserProfileHelpRowKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.models.CountryAreaCode;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketDetailState;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;
import io.ktor.http.Url;
import io.ktor.websocket.WebSocketExtensionFactory;
import io.ktor.websocket.WebSocketExtensionsConfig;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function0 with an Object result so that every target's return type fits; callers must
 * cast the value back themselves.
 */
public final class SwitchingFunction0 implements Function0<Object> {
    /**
     * first and second are untyped so one class can hold every pair; their real types follow only
     * from classId and are checked by the casts inside invoke.
     */
    public final Object first;
    public final Object second;
    public final int classId;

    /**
     * No argument is validated here, so a pair that does not fit classId goes unnoticed until
     * invoke casts it and throws ClassCastException.
     */
    public SwitchingFunction0(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        Object second = this.second;
        Object first = this.first;
        // With classId 9, first must be a List and second a Url, giving Url.b(list, url); with
        // classId 3, first must be a Function1 and second a Boolean. A null first or second passes
        // its cast and reaches the target as null.
        switch (classId) {
            case 0:
                return TextAttributeCollectorKt.e((AttributeData)first, (CountryAreaCode)second);
            case 1:
                return TextFieldSelectionManager_androidKt.k((TextFieldSelectionManager)first, (MutableState)second);
            case 2:
                return TicketDetailContentKt.b((Function1)first, (TicketDetailState.TicketDetailContentState)second);
            case 3:
                // Cases 2, 3, 8 and 11 all expect a Function1 in first, while case 14 expects it
                // in second instead.
                return TireFormFieldsKt.notifyBooleanChange((Function1)first, (Boolean)second);
            case 4:
                return ToggleableAppBarItem.d((ToggleableAppBarItem)first, (AppBarMenuState)second);
            case 5:
                return ToggleableButtonGroupItem.b((ToggleableButtonGroupItem)first, (ButtonGroupMenuState)second);
            case 6:
                return TransformedTextFieldState.b((TransformedTextFieldState)first, (OutputTransformation)second);
            case 7:
                return TransformedTextFieldState.a((TransformedTextFieldState)first, (CodepointTransformation)second);
            case 8:
                return UnmatchedMeasureButtonKt.invoke$invokeMeasureCallback((Function1)first, (MeasureConfig)second);
            case 9:
                return Url.b((List)first, (Url)second);
            case 10:
                return UseCaseGraphContext.a((Map)first, (UseCaseGraphContext)second);
            case 11:
                return UserProfileHelpRowKt.handlePhoneClick$lambda$8$lambda$7((Function1)first, (UserProfileCustomRows.Help)second);
            case 12:
                return VehicleInspectionFormCardKt.dispatchIncompleteTireDataReport((VehicleInspectionFormCardViewModel)first, (FormCardUIState.Mobility)second);
            case 13:
                // Cases 1 and 13 both take a MutableState as second, paired with different first
                // types.
                return VivendiPainFormCardContentKt.selectAssessmentInstrument((AssessmentConfig)first, (MutableState)second);
            case 14:
                return WebSocketExtensionsConfig.b((WebSocketExtensionFactory)first, (Function1)second);
            case 15:
                return WideNavigationRailStateKt.a((WideNavigationRailValue)first, (FiniteAnimationSpec)second);
        }
        // Every classId outside 0 to 15, negatives included, reaches WorkerUpdater.c, which then
        // needs a WorkManagerImpl and a WorkRequest.
        return WorkerUpdater.c((WorkManagerImpl)first, (WorkRequest)second);
    }
}
