/*
 * One Function3 class stands in for 22 different three-argument lambdas. Each instance pairs a
 * case id with a captured target. invoke casts the target and the three arguments to the types the
 * chosen case expects and forwards them to a static function. Most cases are composable content
 * slots taking a scope or Modifier, the Composer and an Integer that is unboxed to int. Cases 5, 8
 * and 15 take other argument types. A target or argument that does not match the id fails with a
 * ClassCastException only when invoke runs, not at construction.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material3.TabPosition;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavType;
import androidx.navigation.serialization.RouteBuilder;
import androidx.navigation.serialization.RouteSerializerKt;

import com.skydoves.flexible.core.FlexibleSheetState;
import com.skydoves.flexible.core.SheetPaddingsKt;

import de.daldaro.core.mobile.auth.userselector.UserSelectorContentKt;
import de.daldaro.core.mobile.auth.userselector.UserSelectorViewState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;
import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.settings.model.SettingsItem;
import de.daldaro.core.mobile.ui.components.pickers.WheelPickerState;
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.SelectableButtonGroupKt;
import de.daldaro.core.mobile.ui.components.settings.PropertyRowData;
import de.daldaro.core.mobile.ui.components.settings.PropertyRowKt;
import de.daldaro.core.mobile.ui.components.syncingicon.SyncingIconKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUIKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiScreenState;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState;
import de.daldaro.core.mobile.ui.syncmodal.components.OutgoingRowKt;
import de.daldaro.core.mobile.ui.syncmodal.components.SyncStatusBannerKt;
import de.daldaro.core.mobile.ui.syncmodal.content.OutgoingContentKt;
import de.daldaro.core.mobile.ui.syncmodal.data.OutgoingSyncItemData;
import de.daldaro.core.mobile.ui.syncmodal.data.SyncConfirmationModal;
import de.daldaro.core.mobile.ui.syncmodal.data.SyncStatusInfo;
import de.daldaro.core.mobile.ui.syncmodal.modals.RetryModalKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewModel;
import de.daldaro.sdk.userprofile.UserProfileActivity;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileViewModel;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

/** Calls one of several three-argument functions on the captured object, chosen by id. */
public final class ComposableRenderer implements Function3 {
    /**
     * Cases 0 to 21 are explicit; any other id, negative included, reaches the final user-selector
     * branch.
     */
    public final int id;
    /**
     * Its runtime type has to match what the case for id casts it to.
     */
    public final Object target;

    public ComposableRenderer(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // In every Composer-taking case the third argument is unboxed with intValue, so passing
        // null there throws a NullPointerException.
        switch (this.id) {
            case 0:
                return OutgoingContentKt.buttonLabel((SyncModalViewState.Content.Outgoing.BatchRetryButton) this.target, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return OutgoingContentKt.syncStatusHeader((SyncModalViewState.Content.Outgoing) this.target, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return OutgoingRowKt.renderTextsFlowItem((OutgoingSyncItemData) this.target, (FlowRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return PropertyRowKt.renderExpandedContent((PropertyRowData) this.target, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return RetryModalKt.renderBody((SyncConfirmationModal.RetryIncoming) this.target, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                // Not a composable: the arguments are an Integer, a String and a NavType, passed
                // in that order.
                return RouteSerializerKt.d((RouteBuilder) this.target, (Integer) obj, (String) obj2, (NavType) obj3);
            case 6:
                return SelectableButtonGroupKt.renderOptionTitle((ProfileScreenListItem.SelectableButtonGroup.Option) this.target, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return SelectionManager_androidKt.d((SelectionManager) this.target, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                // Not a composable: takes a Throwable, a Unit and a CoroutineContext, and the
                // target is the semaphore or mutex instance itself.
                return SemaphoreAndMutexImpl.a((SemaphoreAndMutexImpl) this.target, (Throwable) obj, (Unit) obj2, (CoroutineContext) obj3);
            case 9:
                return SeniorCareSpeechUIKt.invokeSpeechTextBoxContent((SeniorCareSpeechUiScreenState) this.target, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return SettingsContentKt.invokeConfirmMessage((SettingsItem.TextWithButtons.Button) this.target, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return SheetPaddingsKt.a((FlexibleSheetState) this.target, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return SyncStatusBannerKt.infoRowContent((SyncStatusInfo.Info) this.target, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                // Here the captured target is a boxed Integer, not a state object.
                return SyncingIconKt.errorNumberBubble((Integer) this.target, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return TabRowDefaults.a((TabPosition) this.target, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                // Takes two Integers and a Boolean as value arguments, with no Composer.
                return TextFieldDecoratorModifierNode.h((TextFieldDecoratorModifierNode) this.target, (Integer) obj, (Integer) obj2, (Boolean) obj3);
            case 16:
                return TextFieldSelectionManager_androidKt.c((TextFieldSelectionManager) this.target, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return TireFormFieldsKt.wheelPickerContent((WheelPickerState) this.target, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return ToggleableAppBarItem.c((ToggleableAppBarItem) this.target, (TooltipScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ToggleableButtonGroupItem.c((ToggleableButtonGroupItem) this.target, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                // Cases 20 and 21 both render a profile screen inside PaddingValues and differ
                // only in the view-model type they cast the target to.
                return UserProfileActivity.renderVehicleInspectionScreen((VehicleInspectionUserProfileViewModel) this.target, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return UserProfileActivity.renderSeniorCareScreen((SeniorCareUserProfileScreenViewModel) this.target, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Reached for id 22 and any id not matched above.
                return UserSelectorContentKt.renderSectionHeaderItem((UserSelectorViewState.Content.UiSectionHeader) this.target, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
