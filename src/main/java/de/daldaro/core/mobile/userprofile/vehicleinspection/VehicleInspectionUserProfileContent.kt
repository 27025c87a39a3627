/*
 * Draws a full-screen profile screen from a single Content value and sends every user interaction
 * out through the onAction callback as a UserProfileScreenAction. The public entry point stacks an
 * optional settings surface over a main surface. The main surface shows a lazy list of a title bar
 * followed by the content's rows, plus a modal bottom sheet while content.bottomsheet is set.
 * Custom rows are matched by type to their views, and each click is mapped to a fixed action.
 */
package de.daldaro.core.mobile.userprofile.vehicleinspection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.zIndex
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheet
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData
import de.daldaro.core.mobile.ui.components.profilescreen.rows.renderProfileScreenRow
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows
import de.daldaro.core.mobile.userprofile.UserProfileScreenAction
import de.daldaro.core.mobile.userprofile.views.UserProfileHeadsetRow
import de.daldaro.core.mobile.userprofile.views.UserProfileHelpRow
import de.daldaro.core.mobile.userprofile.views.UserProfileTitleBar
import de.daldaro.core.mobile.userprofile.views.UserProfileTrainingModeSyncWarning

/**
 * The settings surface is drawn on top through zIndex 100, so declaration order does not decide
 * stacking. The main surface stays in composition underneath, so its remembered state survives
 * while settings are open.
 */
@Composable
fun VehicleInspectionUserProfileContent(
    content: VehicleInspectionUserProfileScreenViewState.Content,
    onAction: (UserProfileScreenAction) -> Unit,
    settingsContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (content.isSettingsOpen) {
            DaldaroSurface(modifier = Modifier.zIndex(100f)) { settingsContent() }
        }
        DaldaroSurface(modifier = Modifier.fillMaxSize()) {
            renderMainContent(content, onAction)
        }
    }
}

@Composable
private fun renderMainContent(
    content: VehicleInspectionUserProfileScreenViewState.Content,
    onAction: (UserProfileScreenAction) -> Unit,
) {
    // Opening skips the half-expanded stop. Every change to Hidden is refused, so the sheet leaves
    // the screen only when content.bottomsheet becomes null.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { value -> value != SheetValue.Hidden },
        )
    // Extra bottom padding below the last list item.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 160.dp),
    ) {
        // The LazyListScope is passed explicitly because buildListItems is a plain function, not
        // an extension.
        buildListItems(content, onAction, this)
    }
    // The property is copied into a local so the null check smart-casts it inside the sheet
    // lambdas.
    val bottomsheet = content.bottomsheet
    if (bottomsheet != null) {
        ModalBottomSheet(
            onDismissRequest = { bottomsheet.closeAction?.let(onAction) },
            sheetState = sheetState,
            containerColor = MaterialTheme.daldaroColors.surface,
            dragHandle = {},
        ) {
            renderBottomsheetContent(bottomsheet, onAction)
        }
    }
}

/**
 * The title bar is always the first item, and the rows follow in listItems order. An empty list
 * yields only the title bar. Rows that need a custom view are rendered through renderCustomRow.
 */
private fun buildListItems(
    content: VehicleInspectionUserProfileScreenViewState.Content,
    onAction: (UserProfileScreenAction) -> Unit,
    scope: LazyListScope,
) {
    scope.item { renderTitleBar(content, onAction) }
    content.listItems.forEach { item ->
        scope.renderProfileScreenRow(item, onAction) { row -> renderCustomRow(onAction, row) }
    }
}

@Composable
private fun LazyItemScope.renderTitleBar(
    content: VehicleInspectionUserProfileScreenViewState.Content,
    onAction: (UserProfileScreenAction) -> Unit,
) {
    UserProfileTitleBar(
        title = content.title.resolve(),
        onClick = { onAction(content.closeAction) },
    )
}

@Composable
private fun renderCustomRow(
    onAction: (UserProfileScreenAction) -> Unit,
    rows: UserProfileCustomRows,
) {
    // The headset callbacks are passed by position: request permissions, activate Bluetooth, then
    // open the device picker. Their order must match the parameter order of UserProfileHeadsetRow.
    when (rows) {
        is UserProfileCustomRows.HeadsetConnection ->
            UserProfileHeadsetRow(
                rows,
                { onAction(UserProfileScreenAction.RequestBluetoothPermissions) },
                { onAction(UserProfileScreenAction.ActivateBluetooth) },
                { onAction(UserProfileScreenAction.OpenBluetoothDevicePicker) },
            )
        is UserProfileCustomRows.Help ->
            UserProfileHelpRow(
                help = rows,
                onChatClick = { onAction(UserProfileScreenAction.OpenHelpChat) },
                onPhoneClick = { onAction(UserProfileScreenAction.CallCustomerSupport(it)) },
            )
        is UserProfileCustomRows.TrainingModeWarning ->
            UserProfileTrainingModeSyncWarning(
                title =
                    "Du hast ungesicherte Änderungen, die im Schulungsmodus verloren gehen " +
                        "könnten. Synchronisiere dein Gerät, bevor du den Schulungsmodus aktivierst.",
            )
    }
}

@Composable
private fun ColumnScope.renderBottomsheetContent(
    data: ContractBottomsheetData<UserProfileScreenAction>,
    onAction: (UserProfileScreenAction) -> Unit,
) {
    ContractBottomsheet(data, onAction)
    // This adds an S16 gap below the contract content, inside the sheet's column.
    Spacer(Modifier.height(Space.S16))
}
