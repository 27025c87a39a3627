/*
 * Renders one dictation session: the spoken text comes first, then either the caller's empty
 * content or one inspection card per form state, with the card type picked by the state's variant.
 * Each card sits inside key(stableKey), so Compose ties the card's remembered state to its form
 * and not to its position in the list. The primary and secondary callbacks are bound to the state
 * they belong to, and they stay null when the caller passes none. inspectionFormCardMode
 * separately maps a speech mode to a card mode.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

import de.daldaro.core.mobile.forms.inspection.ui.formIdentifier
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorInspectionFormCard
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.FormCardUIState
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCard
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm

@Composable
fun ColumnScope.InspectionFormSessionView(
    inspectionForms: List<FormCardUIState>,
    speechText: String,
    mode: SpeechUIMode,
    emptyContent: @Composable ColumnScope.() -> Unit,
    onPrimaryAction: ((FormCardUIState) -> Unit)? = null,
    onSecondaryAction: ((FormCardUIState) -> Unit)? = null
) {
    // The spoken text is shown even when the list is empty, above the empty content.
    SpeechTextView(speechText)
    if (inspectionForms.isEmpty()) {
        emptyContent()
    } else {
        // Each card is keyed so it keeps its own state when the list changes
        inspectionForms.forEach { state ->
            key(state.stableKey) {
                when (state) {
                    is FormCardUIState.Mobility -> {
                        VehicleInspectionFormCard(
                            mobility = state,
                            mode = mode,
                            onDone = onPrimaryAction?.let { { it(state) } },
                            onDeleted = onSecondaryAction?.let { { it(state) } }
                        )
                    }
                    is FormCardUIState.Elevator -> {
                        // The cast requires that an Elevator state holds an
                        // IndustryServiceInspection value; any other form type throws
                        // ClassCastException during composition.
                        ElevatorInspectionFormCard(
                            form = (state.formState.value as InspectionForm.IndustryServiceInspection).form,
                            formState = state.formState,
                            inspectionUseCase = state.useCase,
                            speechUIMode = mode,
                            onDone = onPrimaryAction?.let { { it(state) } },
                            onDeleted = onSecondaryAction?.let { { it(state) } }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Provides a key for the card that stays stable across recompositions.
 */
val FormCardUIState.stableKey: Any
    get() = when (this) {
        is FormCardUIState.Elevator -> this.formState.value.formIdentifier(this.formState.index)
        is FormCardUIState.Mobility -> this.formIdentifier
    }

/**
 * Handsfree mode gives a Swipeable mode that carries both the delete and submit actions, while the
 * speech button mode gives Simple with only onDelete.
 */
fun inspectionFormCardMode(
    speechUIMode: SpeechUIMode,
    onSubmit: () -> Unit,
    onDelete: () -> Unit
): InspectionFormCardMode =
    when (speechUIMode) {
        is SpeechUIMode.SpeechButton -> InspectionFormCardMode.Simple(onDelete)
        is SpeechUIMode.Handsfree -> InspectionFormCardMode.Swipeable(onDelete, onSubmit)
    }
