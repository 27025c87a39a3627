/*
 * Builds an interactive preview for OutlinedSlot: a column of checkboxes sits above one slot, each
 * checkbox toggles one optional prop, and tapping the slot opens a single-select picker. All
 * toggles and the selected id live in remembered state, so flipping a checkbox or choosing in the
 * picker recomposes the slot with new arguments. The picker hands back an id, and the slot
 * displays the text that id maps to.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.icons.FeatherIcons
import compose.icons.feathericons.ChevronDown
import de.daldaro.core.mobile.ui.components.pickers.SingleSelectPickerModal
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.textprocessing.MeasurementUnit

/**
 * Preview for the OutlinedSlot composable.
 *
 * This preview provides checkboxes to toggle each property of OutlinedSlot:
 * - Error state
 * - Filling state
 * - Icon
 * - Unit selection
 * - Label props
 * - Collapsed label props
 * - Full width
 * - Subtitle
 */
@PreviewLarge
@Composable
private fun renderOutlinedSlotPreview() {
  // Starts as an id that is not a key in valueMap, so at first the slot shows the raw text "500"
  // through the fallback in the OutlinedSlot call below.
  var selectedValueId by remember { mutableStateOf("500") }

  // State for value picker
  var showValuePicker by remember { mutableStateOf(false) }

  // Sample values for the picker
  val valueMap = mapOf(
    "1" to "None",
    "2" to "Linke Wade",
    "3" to "Rechte Hand",
    "4" to "Rechter Oberschenkel",
    "5" to "Rechter Oberschenkel, Linke Wade, Rechte Hand, Stirn, Linke Wange",
  )

  // State for the OutlinedSlot props
  var errorChecked by remember { mutableStateOf(false) }
  var fillingChecked by remember { mutableStateOf(false) }
  var iconChecked by remember { mutableStateOf(false) }
  var unitChecked by remember { mutableStateOf(false) }
  var labelChecked by remember { mutableStateOf(false) }
  var collapsedLabelChecked by remember { mutableStateOf(false) }
  var fullWidthChecked by remember { mutableStateOf(false) }
  var subtitleChecked by remember { mutableStateOf(false) }

  // Single select picker modal for value selection
  if (showValuePicker) {
    // Composed only while showValuePicker is true; dismissing and choosing both reset that flag,
    // so the modal closes either way. Choosing id "1" maps to "None" and stores an empty id; no
    // key matches it, so the slot then shows an empty value.
    SingleSelectPickerModal(
      title = "Select an option",
      onDismiss = { showValuePicker = false },
      selectedOption = valueMap,
      currentSelectionId = selectedValueId,
      onSelectionChanged = { selectedId ->
        val selectedValue = valueMap[selectedId]!!
        // "None" clears the slot value
        selectedValueId = if (selectedValue == "None") "" else selectedId
        showValuePicker = false
      },
    )
  }

  // Fills the preview area and centres its content, so the controls and the slot sit together in
  // the middle.
  Surface(modifier = Modifier.fillMaxSize()) {
    Box(contentAlignment = Alignment.Center) {
      Column(modifier = Modifier.padding(24.dp)) {
        // Each row binds one checkbox to its flag, and the flags are read only in the OutlinedSlot
        // call below.
        PreviewControls {
          PreviewControlRow("Error") {
            Checkbox(checked = errorChecked, onCheckedChange = { errorChecked = it })
          }
          PreviewControlRow("Filling") {
            Checkbox(checked = fillingChecked, onCheckedChange = { fillingChecked = it })
          }
          PreviewControlRow("Icon") {
            Checkbox(checked = iconChecked, onCheckedChange = { iconChecked = it })
          }
          PreviewControlRow("Unit") {
            Checkbox(checked = unitChecked, onCheckedChange = { unitChecked = it })
          }
          PreviewControlRow("Label") {
            Checkbox(checked = labelChecked, onCheckedChange = { labelChecked = it })
          }
          PreviewControlRow("Collapsed Label") {
            Checkbox(checked = collapsedLabelChecked, onCheckedChange = { collapsedLabelChecked = it })
          }
          PreviewControlRow("Full width") {
            Checkbox(checked = fullWidthChecked, onCheckedChange = { fullWidthChecked = it })
          }
          PreviewControlRow("Subtitle") {
            Checkbox(checked = subtitleChecked, onCheckedChange = { subtitleChecked = it })
          }
        }
        // The value argument looks up the selected id and falls back to the id itself: "5" shows
        // the long comma-separated text, while "500" shows as it is. The full width flag sets
        // fillMaxWidth and wrapContent to opposite values, and errorMessage follows the same flag
        // as the error state.
        OutlinedSlot(
          valueMap[selectedValueId] ?: selectedValueId,
          if (labelChecked) "Menge" else null,
          errorChecked,
          fillingChecked,
          { showValuePicker = true },
          Modifier.then(if (fullWidthChecked) Modifier.fillMaxWidth() else Modifier),
          if (iconChecked) FeatherIcons.ChevronDown else null,
          collapsedLabel = collapsedLabelChecked,
          wrapContent = !fullWidthChecked,
          unit = if (unitChecked) MeasurementUnit("ml") else null,
          errorMessage = if (errorChecked) "Das ist ein Fehler" else null,
          subtitle = if (subtitleChecked) "03/06 08:00 - ouverte depuis 15 jours" else null,
        )
      }
    }
  }
}
