/*
 * Renders the vehicle inspection profile screen from a Content view state and sends every user
 * interaction back to the caller as a UserProfileScreenAction through onAction. A full-screen
 * surface holds a lazy list with a title bar first, then one row per list item, where the custom
 * row kinds are mapped to their own views. When the state carries a bottomsheet, a modal sheet is
 * shown over the list. When isSettingsOpen is set, the caller's settings content is layered above
 * everything.
 */
package de.daldaro.sdk.vehicleinspection.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheet
import de.daldaro.core.mobile.ui.components.profilescreen.rows.renderProfileScreenRow
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows
import de.daldaro.core.mobile.userprofile.UserProfileScreenAction
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileScreenViewState
import de.daldaro.core.mobile.userprofile.views.UserProfileHeadsetRow
import de.daldaro.core.mobile.userprofile.views.UserProfileHelpRow
import de.daldaro.core.mobile.userprofile.views.UserProfileTitleBar
import de.daldaro.core.mobile.userprofile.views.UserProfileTrainingModeSyncWarning

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun VehicleInspectionUserProfileContent(
    content: VehicleInspectionUserProfileScreenViewState.Content,
    onAction: (UserProfileScreenAction) -> Unit,
    settingsContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        if (content.isSettingsOpen) {
            // The settings surface is declared before the main surface, so without zIndex 100 the
            // Box would draw the later main surface over it.
            DaldaroSurface(modifier = Modifier.zIndex(100f)) {
                settingsContent()
            }
        }

        DaldaroSurface(modifier = Modifier.fillMaxSize()) {
            // The sheet opens fully expanded and refuses the Hidden value, so a swipe cannot hide
            // it on its own. It stays on screen until content.bottomsheet becomes null.
            val sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = { it != SheetValue.Hidden },
            )
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = Dp(160f)),
            ) {
                // Clicking the title bar sends the state's own closeAction, not a fixed action.
                item { UserProfileTitleBar(title = content.title.resolve(), onClick = { onAction(content.closeAction) }) }

                // Each item goes to renderProfileScreenRow together with onAction. The trailing
                // lambda handles only UserProfileCustomRows values, turning each of the three
                // cases into a view whose callbacks become actions. In the Help case, the phone
                // number comes from the row and is passed into CallCustomerSupport.
                content.listItems.forEach { item ->
                    renderProfileScreenRow<UserProfileScreenAction, UserProfileCustomRows>(item, onAction) { rows ->
                        when (rows) {
                            is UserProfileCustomRows.HeadsetConnection -> UserProfileHeadsetRow(
                                data = rows,
                                onGrantPermissions = { onAction(UserProfileScreenAction.RequestBluetoothPermissions) },
                                onActivateBluetooth = { onAction(UserProfileScreenAction.ActivateBluetooth) },
                                onConnectHeadset = { onAction(UserProfileScreenAction.OpenBluetoothDevicePicker) },
                            )

                            is UserProfileCustomRows.Help -> UserProfileHelpRow(
                                help = rows,
                                onChatClick = { onAction(UserProfileScreenAction.OpenHelpChat) },
                                onPhoneClick = { phoneNumber -> onAction(UserProfileScreenAction.CallCustomerSupport(phoneNumber)) },
                            )

                            is UserProfileCustomRows.TrainingModeWarning -> UserProfileTrainingModeSyncWarning(
                                title =
                                    "Du hast ungesicherte Änderungen, die im Schulungsmodus verloren gehen " +
                                        "könnten. Synchronisiere dein Gerät, bevor du den Schulungsmodus aktivierst.",
                            )
                        }
                    }
                }
            }

            // A null bottomsheet shows no sheet. A dismiss request forwards the sheet's
            // closeAction when it has one and is ignored when it does not.
            content.bottomsheet?.let { bottomsheet ->
                ModalBottomSheet(
                    onDismissRequest = {
                        bottomsheet.closeAction?.let(onAction)
                    },
                    sheetState = sheetState,
                    containerColor = MaterialTheme.daldaroColors.surface,
                    dragHandle = { BottomSheetDefaults.DragHandle() },
                ) {
                    // ContractBottomsheet receives the sheet's content scope and reports its
                    // button clicks through onAction. The Spacer then adds S16 of space below the
                    // sheet content.
                    ContractBottomsheet(scope = this, data = bottomsheet, onActionClick = onAction)
                    Spacer(modifier = Modifier.height(Space.S16))
                }
            }
        }
    }
}
