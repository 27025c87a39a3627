/*
 * Renders the free-text note card of the vehicle inspection form and a preview of it. The card
 * holds no state of its own: it shows the note from the given value and hands each edit back
 * through the callback, wrapped as a user note update. The caller must store that update and pass
 * the new value back in, or the text shown does not change.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCard
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlot
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState

@Composable
fun NoteFormCard(
    value: VehicleInspectionFormCardState.NoteValue,
    mode: InspectionFormCardMode,
    isEditable: Boolean,
    isSubmitEnabled: Boolean,
    onValueChange: (UpdateUserState.VehicleInspectionUserState.UserNoteValue) -> Unit,
    modifier: Modifier = Modifier
) {
    // The test tag is added after any modifier the caller passes, so both apply.
    InspectionFormCard(
        mode = mode,
        isSubmitEnabled = isSubmitEnabled,
        modifier = modifier.daldaroTestTag("mobility-note-form-card")
    ) {
        // The error flag is fixed to false, so this slot never shows an error. Only isEditable
        // controls whether typing is allowed, while isSubmitEnabled goes to the outer card.
        GenericFormCardTextSlot(
            config = GenericFormCardTextSlotConfig(
                label = "Notiz",
                value = value.note,
                onUpdate = { onValueChange(UpdateUserState.VehicleInspectionUserState.UserNoteValue(it)) },
                analyticsFormKey = "Note",
                analyticsSlotKey = "NoteText",
                isErroneous = false,
                outlinedTextInputEnabled = isEditable,
                // The entered text is passed on unchanged.
                runFinalResultPipeline = { it }
            )
        )
    }
}

@Preview
@Composable
private fun NoteFormPreview() {
    // Previews an empty, editable note in simple mode with no-op delete and change handlers.
    AppTheme {
        NoteFormCard(
            value = VehicleInspectionFormCardState.NoteValue(""),
            mode = InspectionFormCardMode.Simple(onDelete = {}),
            isEditable = true,
            isSubmitEnabled = true,
            onValueChange = {}
        )
    }
}
