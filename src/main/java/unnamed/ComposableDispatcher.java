/*
 * Packs many two-argument callbacks into one class: each instance pairs a captured object with a
 * case number, and invoke casts that object and its two arguments to the types the chosen static
 * function expects and returns that function's result. Most cases take a Composer and an Integer,
 * the shape of a Compose content lambda, while cases 9 to 15 take a Koin Scope and
 * ParametersHolder, the shape of a Koin definition. Neither field changes after construction, so
 * one instance always calls the same function.
 */
package unnamed;

import android.graphics.RectF;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.TextContextMenuItems;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.material3.BasicAlertDialogOverrideScope;
import androidx.compose.material3.ClickableButtonGroupItem;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.NavigationBarOverrideScope;
import androidx.compose.material3.NavigationRailOverrideScope;
import androidx.compose.material3.ShortNavigationBarOverrideScope;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.unit.IntSize;

import de.daldaro.core.mobile.CoreInputModuleKt;
import de.daldaro.core.mobile.DaldaroInitContext;
import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationPageConfig;
import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.AlternativesKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.ScoredAlternative;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.AnswerFreeTextSlotConfig;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.AnswerFreeTextSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.DosagePlanModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment.AddAssessmentModalKt;
import de.daldaro.core.mobile.ui.sisconversation.DataConsentSubmissionFlowKt;
import de.daldaro.core.shared.appconfig.AppConfig;
import de.daldaro.core.shared.auth.AuthenticationManager;
import de.daldaro.core.shared.config.PersistentConfig;
import de.daldaro.core.shared.device.CoreDeviceManager;
import de.daldaro.core.shared.forms.hospital.datamodel.Patient;
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig;
import de.daldaro.core.shared.modelmanager.ProductModelConfigProvider;
import de.daldaro.core.shared.user.UserProvider;

import io.ktor.client.plugins.compression.ContentEncodingKt;
import io.ktor.http.HeadersBuilder;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ComposableDispatcher implements Function2 {
    /**
     * Selects the branch in invoke; 0 to 28 have their own cases, and every other value, negative
     * ones included, falls to the default.
     */
    public final int kind;
    /**
     * Captured first argument for the chosen function; its runtime type must match the cast in
     * that branch, or invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a wrong pairing of object and case number only shows up when
     * invoke runs the cast.
     */
    public ComposableDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Neither argument is checked before the casts, so a caller must pass exactly the types of the
     * selected branch; a null passes every cast and reaches the called function as null.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Example: kind 9 casts target to the init context type, p1 to Scope and p2 to
        // ParametersHolder, and returns what CoreInputModuleKt.d gives back; kind 30 goes to the
        // default branch and fails with ClassCastException unless target is a
        // DragAndDropSourceNode.
        switch (kind) {
            case 0: return AddAssessmentModalKt.d((AssessmentConfig) target, (Composer) p1, (Integer) p2);
            case 1: return AlternativesKt.g((ScoredAlternative) target, (Composer) p1, (Integer) p2);
            // Unlike most cases, this one takes two RectF values instead of a Composer and an
            // Integer.
            case 2: return AndroidParagraph.a((TextInclusionStrategy) target, (RectF) p1, (RectF) p2);
            case 3: return AnswerFreeTextSlotKt.c((AnswerFreeTextSlotConfig) target, (Composer) p1, (Integer) p2);
            // Here p2 is cast to Long, not Integer, so passing an Integer fails the cast.
            case 4: return BasicTextKt.u((SelectionRegistrar) target, (SaverScope) p1, (Long) p2);
            case 5: return ClickableButtonGroupItem.e((ClickableButtonGroupItem) target, (Composer) p1, (Integer) p2);
            case 6: return CommonContextMenuAreaKt.f((CoroutineScope) target, (TextFieldSelectionState) p1, (TextContextMenuItems) p2);
            // p2 is passed on uncast, so any object is accepted here.
            case 7: return ComposerKt.a((RememberManager) target, (Integer) p1, p2);
            case 8: return ContentEncodingKt.d((HeadersBuilder) target, (String) p1, (List) p2);
            // Cases 9 to 15 differ only in the captured object's type, and each goes to its own
            // CoreInputModuleKt function with the same Scope and ParametersHolder pair.
            case 9: return CoreInputModuleKt.d((DaldaroInitContext) target, (Scope) p1, (ParametersHolder) p2);
            case 10: return CoreInputModuleKt.b((PersistentConfig) target, (Scope) p1, (ParametersHolder) p2);
            case 11: return CoreInputModuleKt.g((CoreDeviceManager) target, (Scope) p1, (ParametersHolder) p2);
            case 12: return CoreInputModuleKt.f((AuthenticationManager) target, (Scope) p1, (ParametersHolder) p2);
            case 13: return CoreInputModuleKt.c((AppConfig) target, (Scope) p1, (ParametersHolder) p2);
            case 14: return CoreInputModuleKt.h((UserProvider) target, (Scope) p1, (ParametersHolder) p2);
            case 15: return CoreInputModuleKt.a((ProductModelConfigProvider) target, (Scope) p1, (ParametersHolder) p2);
            case 16: return DataConsentSubmissionFlowKt.b((SISConversationState.DataConsent) target, (Composer) p1, (Integer) p2);
            // Both arguments must be IntSize values here.
            case 17: return DatePickerKt.l0((FiniteAnimationSpec) target, (IntSize) p1, (IntSize) p2);
            // p1 and p2 must both be Long values here.
            case 18: return DateRangePickerKt.q((DateRangePickerState) target, (Long) p1, (Long) p2);
            // Cases 19 to 24 and 26 hand an override scope to a default override's function,
            // together with the Composer and Integer pair.
            case 19: return DefaultBasicAlertDialogOverride.b((BasicAlertDialogOverrideScope) target, (Composer) p1, (Integer) p2);
            case 20: return DefaultModalWideNavigationRailOverride.b((ModalWideNavigationRailOverrideScope) target, (Composer) p1, (Integer) p2);
            case 21: return DefaultNavigationBarOverride.b((NavigationBarOverrideScope) target, (Composer) p1, (Integer) p2);
            case 22: return DefaultNavigationRailOverride.b((NavigationRailOverrideScope) target, (Composer) p1, (Integer) p2);
            case 23: return DefaultShortNavigationBarOverride.b((ShortNavigationBarOverrideScope) target, (Composer) p1, (Integer) p2);
            case 24: return DefaultSingleRowTopAppBarOverride.a((SingleRowTopAppBarOverrideScope) target, (Composer) p1, (Integer) p2);
            case 25: return DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuItem) target, (Composer) p1, (Integer) p2);
            case 26: return DefaultTwoRowsTopAppBarOverride.g((TwoRowsTopAppBarOverrideScope) target, (Composer) p1, (Integer) p2);
            case 27: return DeviceRegistrationScreenKt.t((DeviceRegistrationPageConfig) target, (Composer) p1, (Integer) p2);
            case 28: return DosagePlanModalKt.d((Patient) target, (Composer) p1, (Integer) p2);
            // Catch-all for every kind outside 0 to 28; the captured object must itself be the
            // DragAndDropSourceNode, and p1 and p2 must be a transfer scope and an Offset.
            default: return DragAndDropSourceNode.a((DragAndDropSourceNode) target, (DragAndDropStartTransferScope) p1, (Offset) p2);
        }
    }
}
