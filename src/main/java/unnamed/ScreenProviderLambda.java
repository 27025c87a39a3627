/*
 * Wraps a stored callback as a no-argument Function0, so screens can pass click and dismiss
 * handlers through one class keyed by an index. The constructor stores the Function1 and the
 * index. When invoke runs, it switches on the index and passes the callback to a static handler,
 * returning whatever that handler returns. The index values 0 to 28 have explicit cases. Any other
 * value reaches the default.
 */
package unnamed;

import de.daldaro.core.mobile.auth.userselector.UserSelectorBottomSheetKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;
import de.daldaro.core.mobile.ui.systemchecker.screens.SystemCheckerContentScreenKt;
import de.daldaro.core.mobile.ui.systemchecker.views.SystemCheckScreenHeaderKt;
import de.daldaro.sdk.components.gate.SharedGatesKt;
import de.daldaro.sdk.hospital.ui.components.UIModeSwitcherKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileContentKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenKt;
import de.daldaro.sdk.userprofile.ui.UserProfileErrorScreenKt;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Shared no-argument lambda that hands the stored callback to the handler chosen by the index. */
public final class ScreenProviderLambda implements Function0 {
    /**
     * Fixes which handler receives the callback; the switch binds each number to exactly one
     * handler, so renumbering cases changes behaviour for every existing index.
     */
    public final int index;
    /**
     * Passed as-is to the selected handler each time invoke runs; this class never calls it
     * itself.
     */
    public final Function1 action;

    /**
     * Parameter order is (action, index), unlike the field order.
     */
    public ScreenProviderLambda(Function1 action, int index) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Example: index 6 passes the callback to SharedGatesKt.onRetryClick, while index 20
        // passes it to the retry handler of the user profile error screen, so equal handler names
        // differ by index.
        switch (this.index) {
            case 0:
                return SeniorCareUserProfileContentKt.onLogoutClick(this.action);
            case 1:
                return SeniorCareUserProfileContentKt.onLanguageClick(this.action);
            case 2:
                return SeniorCareUserProfileContentKt.onSupportClick(this.action);
            case 3:
                return SeniorCareUserProfileContentKt.onPrivacyPolicyClick(this.action);
            case 4:
                return SeniorCareUserProfileContentKt.onImprintClick(this.action);
            case 5:
                return SeniorCareUserProfileScreenKt.onBackClick(this.action);
            case 6:
                return SharedGatesKt.onRetryClick(this.action);
            case 7:
                return SharedGatesKt.onOpenSettingsClick(this.action);
            case 8:
                return SharedGatesKt.onGrantPermissionClick(this.action);
            case 9:
                return SharedGatesKt.onUpdateClick(this.action);
            case 10:
                return SharedGatesKt.onLogoutClick(this.action);
            case 11:
                return SpeechResultsKt.onConfirmClick(this.action);
            case 12:
                return SpeechResultsKt.onDiscardClick(this.action);
            case 13:
                return SpeechResultsKt.onEditClick(this.action);
            case 14:
                return SpeechResultsKt.onRecordAgainClick(this.action);
            case 15:
                return SystemCheckScreenHeaderKt.onCloseClick(this.action);
            case 16:
                return SystemCheckerContentScreenKt.onRunCheckClick(this.action);
            case 17:
                return SystemCheckerContentScreenKt.onContinueClick(this.action);
            case 18:
                return UIModeSwitcherKt.onSpeechModeClick(this.action);
            case 19:
                return UIModeSwitcherKt.onFormModeClick(this.action);
            case 20:
                return UserProfileErrorScreenKt.onRetryClick(this.action);
            case 21:
                return UserProfileErrorScreenKt.onLogoutClick(this.action);
            case 22:
                return UserSelectorBottomSheetKt.onDismiss(this.action);
            case 23:
                // Index 23 and 25 to 27 use the imported class, while 24, 28 and the default use a
                // same-named class from another package. That class is written with its full
                // package name because two classes with one simple name cannot both be imported.
                return VehicleInspectionUserProfileContentKt.onLogoutClick(this.action);
            case 24:
                return de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt.onLogoutClick(this.action);
            case 25:
                return VehicleInspectionUserProfileContentKt.onLanguageClick(this.action);
            case 26:
                return VehicleInspectionUserProfileContentKt.onSupportClick(this.action);
            case 27:
                return VehicleInspectionUserProfileContentKt.onPrivacyPolicyClick(this.action);
            case 28:
                return de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt.onLanguageClick(this.action);
            default:
                // Handles index 29 and every index outside 0 to 28, so an unexpected index routes
                // to this support handler instead of raising an error.
                return de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt.onSupportClick(this.action);
        }
    }
}
