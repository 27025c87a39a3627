/*
 * Renders the senior-care profile screen from a Content view state and passes every interaction
 * upward as a UserProfileScreenAction, without changing state itself. A Box stacks the profile
 * surface with up to two full-screen overlays: the name recordings collection and the admin
 * settings. The profile is a lazy list made of a title bar and then one row per list item, with
 * custom rows chosen by their type. A modal bottom sheet with contract data appears only while
 * content.bottomsheet is non-null, and the caller's flags alone decide what is open.
 */
package de.daldaro.sdk.seniorcare.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheet
import de.daldaro.core.mobile.ui.components.profilescreen.rows.renderProfileScreenRow
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollection
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows
import de.daldaro.core.mobile.userprofile.UserProfileScreenAction
import de.daldaro.core.mobile.userprofile.views.UserProfileHeadsetRow
import de.daldaro.core.mobile.userprofile.views.UserProfileHelpRow
import de.daldaro.core.mobile.userprofile.views.UserProfileTitleBar
import de.daldaro.core.shared.forms.seniorcare.datamodel.Doctor
import de.daldaro.sdk.seniorcare.convert.resident.ResidentConverter
import de.daldaro.sdk.settings.AdminSettingsScreen

/**
 * Rendert das eigentliche Profil inklusive des Bottomsheets.
 *
 * Name-Collection-Screen und Admin-Settings liegen als Overlays über dem Profil.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SeniorCareUserProfileContent(
  content: SeniorCareUserProfileScreenViewState.Content,
  onAction: (UserProfileScreenAction) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Box draws its children in declaration order, so the profile surface declared last would cover
  // the overlays without their explicit zIndex.
  Box(
    modifier = modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart,
  ) {
    if (content.isNameCollectionOpen) {
      // Converter nur einmal erzeugen.
      val converter = remember { ResidentConverter() }
      // Both overlays use the same z-index, so if both flags are set, the settings overlay,
      // declared later, is drawn above the name collection.
      DaldaroSurface(modifier = Modifier.zIndex(ProfileOverlayZIndex)) {
        // Doctor-Picker wird nicht unterstützt: leere Liste. Nach dem Abschluss schließt die Sammlung.
        NameRecordingsCollection(
          residents = content.residents.map { resident -> converter.toCore(resident) },
          doctors = emptyList<Doctor>(),
          onClose = { onAction(UserProfileScreenAction.CloseNameCollection) },
          onDone = { onAction(UserProfileScreenAction.CloseNameCollection) },
          maxUtterances = 50,
        )
      }
    }
    if (content.isSettingsOpen) {
      // The trailing lambda only emits CloseSettings, so the overlay stays until the caller clears
      // isSettingsOpen.
      DaldaroSurface(modifier = Modifier.zIndex(ProfileOverlayZIndex)) {
        AdminSettingsScreen { onAction(UserProfileScreenAction.CloseSettings) }
      }
    }
    DaldaroSurface(modifier = Modifier.fillMaxSize()) {
      // skipPartiallyExpanded opens the sheet straight to full height, and confirmValueChange
      // refuses the Hidden value, so drag gestures cannot hide it; the sheet goes away when
      // content.bottomsheet becomes null.
      val sheetState =
        rememberModalBottomSheetState(
          skipPartiallyExpanded = true,
          confirmValueChange = { state -> state != SheetValue.Hidden },
        )

      // The 160 dp bottom padding leaves empty space after the last row.
      LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 160.dp),
      ) {
        item {
          val title = content.title.resolve()
          // The close button sends the state-supplied closeAction rather than a fixed action.
          UserProfileTitleBar(title, { onAction(content.closeAction) })
        }
        for (item in content.listItems) {
          // Standard rows are rendered by the shared helper, and the lambda handles only
          // UserProfileCustomRows; the when must cover every subtype.
          renderProfileScreenRow<UserProfileScreenAction, UserProfileCustomRows>(item, onAction) { customRow ->
            when (customRow) {
              is UserProfileCustomRows.HeadsetConnection -> {
                UserProfileHeadsetRow(
                  customRow,
                  { onAction(UserProfileScreenAction.RequestBluetoothPermissions) },
                  { onAction(UserProfileScreenAction.ActivateBluetooth) },
                  { onAction(UserProfileScreenAction.OpenBluetoothDevicePicker) },
                )
              }
              is UserProfileCustomRows.Help -> {
                // The String passed to the second callback is ignored, and the number comes from
                // customRow.helpStatus instead.
                UserProfileHelpRow(
                  customRow,
                  { onAction(UserProfileScreenAction.OpenHelpChat) },
                  { _: String ->
                    onAction(
                      UserProfileScreenAction.CallCustomerSupport(
                        customRow.helpStatus.supportPhoneNumber
                      )
                    )
                  },
                )
              }
              // TrainingModeWarning is matched as a single object rather than with is.
              UserProfileCustomRows.TrainingModeWarning -> {
                // Nichts zu rendern.
              }
            }
          }
        }
      }

      // Copying the value into a local val lets the compiler treat it as non-null for
      // ContractBottomsheet, while onDismissRequest rereads content.bottomsheet when it fires.
      val data = content.bottomsheet
      if (data != null) {
        ModalBottomSheet(
          // Beim Schließen die hinterlegte Close-Action des Sheets auslösen, falls vorhanden.
          onDismissRequest = { content.bottomsheet?.closeAction?.let { onAction(it) } },
          sheetState = sheetState,
          containerColor = MaterialTheme.daldaroColors.surface,
          dragHandle = {},
        ) {
          // this is the sheet's ColumnScope, passed so the contract content lays out inside the
          // sheet's column.
          ContractBottomsheet(this, data, onAction)
          Spacer(modifier = Modifier.height(Space.s16))
        }
      }
    }
  }
}

/**
 * Must stay above the default z-index of zero used by the profile surface.
 */
private const val ProfileOverlayZIndex = 100f
