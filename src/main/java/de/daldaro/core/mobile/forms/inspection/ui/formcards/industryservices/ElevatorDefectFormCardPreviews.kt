/*
 * Renders the elevator defect form card in two Compose previews. One uses Swipeable mode with the
 * model's preview value, and the other uses Simple mode with a value built inline. Both wrap the
 * card in DaldaroSurface and a dummy speech text editor provider, pass an empty catalog, keep the
 * card editable and ignore every callback.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm.ElevatorDefectValue

@DefaultPreviews
@Composable
private fun SwipeableDefectCardPreview() {
    DaldaroSurface {
        // Both previews nest the card inside this provider, so it renders under the composition
        // locals the speech text editor reads.
        DummySpeechTextEditorCompositionLocalProvider {
            ElevatorDefectFormCard(
                value = ElevatorDefectValue.preview(),
                editable = true,
                mode = InspectionFormCardMode.Swipeable(onDelete = {}, onSubmit = {}),
                catalog = emptyList(),
                onValueChanged = {},
            )
        }
    }
}

/**
 * This differs from the swipeable preview in its mode and its inline value. Simple mode takes only
 * onDelete, with no onSubmit.
 */
@DefaultPreviews
@Composable
private fun SimpleDefectCardPreview() {
    DaldaroSurface {
        DummySpeechTextEditorCompositionLocalProvider {
            // Built inline with no catalog defect, no ranked defects and a blank free text, showing Simple mode
            // with empty fields.
            ElevatorDefectFormCard(
                value = ElevatorDefectValue(
                    selectedDefectId = "defectId",
                    selectedCatalogDefect = null,
                    rankedDefects = emptyList(),
                    freeTextDescription = "",
                    wasFixedImmediately = false,
                    severity = ElevatorDefectValue.Severity.SAFETY_RELEVANT
                ),
                editable = true,
                mode = InspectionFormCardMode.Simple(onDelete = {}),
                catalog = emptyList(),
                onValueChanged = {},
            )
        }
    }
}
