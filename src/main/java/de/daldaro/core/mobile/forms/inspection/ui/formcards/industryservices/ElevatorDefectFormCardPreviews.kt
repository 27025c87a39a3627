package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm.ElevatorDefectValue

/**
 * Swipeable card filled from preview(); all callbacks do nothing and the defect catalog is empty.
 */
@DefaultPreviews
@Composable
private fun SwipeableDefectCardPreview() {
    DaldaroSurface {
        // Speech text editor composition locals come from a dummy provider so the card renders in
        // preview.
        DummySpeechTextEditorCompositionLocalProvider {
            ElevatorDefectFormCard(
                elevatorDefect = ElevatorDefectValue.preview(),
                isReadOnly = false,
                cardMode = InspectionFormCardMode.Swipeable(onDismiss = {}, onUpdate = {}),
                defectCatalog = emptyList(),
                onUpsertElevatorDefect = {},
            )
        }
    }
}

@DefaultPreviews
@Composable
private fun SimpleDefectCardPreview() {
    DaldaroSurface {
        DummySpeechTextEditorCompositionLocalProvider {
            // Built inline with a null description, no lifts and blank notes, showing Simple mode
            // with empty fields.
            ElevatorDefectFormCard(
                elevatorDefect = ElevatorDefectValue(
                    defectId = "defectId",
                    description = null,
                    liftIds = emptyList(),
                    additionalNotes = "",
                    isUserSubmitted = false,
                    severity = ElevatorDefectValue.Severity.SAFETY_RELEVANT
                ),
                isReadOnly = false,
                cardMode = InspectionFormCardMode.Simple(onUpdate = {}),
                defectCatalog = emptyList(),
                onUpsertElevatorDefect = {},
            )
        }
    }
}
