/*
 * Turns the inspection form AI's result into one spoken sentence after a hands-free entry.
 * playInspectionAudioFeedback reads the feedback mode from settings. It speaks a fixed notice when
 * no inspection is selected, and otherwise waits up to 20 seconds for the AI's active output to
 * finish matching and filling. The finished text, form states and use case go to
 * startAudioFeedback. That function groups the forms by type identifier, gets phrases for each
 * group from getFeedbackText, and plays the joined result once through HandsfreeManager.playText.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.InspectionFormAI.OutputState.UseCase
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormTypeIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormTypeIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormTypeIdentifier
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.textprocessing.Language
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/**
 * Keeps only the forms of the identifier's own kind, unwraps them and lets the identifier build
 * the phrases in German; the use case must be of the same kind, or error throws
 * IllegalStateException.
 */
private fun getFeedbackText(
    inspectionFormTypeIdentifier: InspectionFormTypeIdentifier,
    inspectionForms: List<InspectionForm>,
    useCaseContext: UseCase,
    detailedFeedback: Boolean,
): List<String> {
    return when (inspectionFormTypeIdentifier) {
        is InspectionFormTypeIdentifier.MobilityInspection -> {
            val mobilityInspectionForms = inspectionForms.filterIsInstance<InspectionForm.MobilityInspection>()
                .map { it.form }

            // A mismatch, such as a mobility identifier with an industry service use case, throws
            // here instead of yielding an empty list, so the exception reaches
            // startAudioFeedback's caller.
            when (useCaseContext) {
                is UseCase.MobilityInspection ->
                    inspectionFormTypeIdentifier.getFeedbackText(detailedFeedback, mobilityInspectionForms, useCaseContext, Language.DE)

                else -> error("Expected type ${UseCase.MobilityInspection::class.simpleName} but was $useCaseContext")
            }
        }

        is InspectionFormTypeIdentifier.IndustryServiceInspection -> {
            when (useCaseContext) {
                is UseCase.IndustryServiceInspection -> {
                    val industryServiceInspectionForms =
                        inspectionForms.filterIsInstance<InspectionForm.IndustryServiceInspection>()
                            .map { it.form }

                    inspectionFormTypeIdentifier.getFeedbackText(detailedFeedback, industryServiceInspectionForms, useCaseContext, Language.DE)
                }

                else -> error("Expected IndustryServiceInspectionFormConfig but was $useCaseContext")
            }
        }
    }
}

/**
 * Returns without playing anything when the mode is OFF or the AI does not settle within 20
 * seconds; otherwise exactly one playText call is made, either here or in startAudioFeedback.
 */
suspend fun InspectionHandsfreeManager.playInspectionAudioFeedback(
    isInspectionSelected: Boolean,
    handsfreeManager: HandsfreeManager,
    formAI: InspectionFormAI,
) {
    // Bestimme Feedback-Modus aus den Einstellungen
    val settings = settings.first()
    val resultAudioFeedbackMode = settings.resultAudioFeedbackMode

    // Wenn ResultAudioFeedbackMode auf OFF ist, dann spiele kein Feedback ab
    if (resultAudioFeedbackMode == ResultAudioFeedbackMode.OFF) {
        return
    }

    // Any mode that is neither OFF nor DETAILED gets the short form of the phrases.
    val useDetailedFeedback = resultAudioFeedbackMode == ResultAudioFeedbackMode.DETAILED

    // Fall: Kein Prüfobjekt ausgewählt
    // TODO(I18n)
    if (!isInspectionSelected) {
        // This notice is spoken without reading formAI, so no AI result is waited for in this
        // case.
        val feedbackText = "Freihandeintrag erfasst. Kein Prüfobjekt ausgewählt."
        handsfreeManager.playText(feedbackText)
        return
    }

    // Nur die Zustände weiterreichen, in denen die KI aktiv ist
    fun <T> StateFlow<FormAiState<T>>.activeValues(): Flow<T> = mapNotNull { state ->
        when (state) {
            is FormAiState.Active -> state.state
            else -> null
        }
    }

    // Fall: Prüfobjekt ausgewählt, warte, bis die KI fertig ist
    val resultOutputState = withTimeoutOrNull(20.seconds) {
        // Inactive states are dropped, and the first active state with neither matching nor
        // filling running ends the wait; a StateFlow replays its current value, so an already
        // finished state returns at once.
        formAI.outputState
            .activeValues()
            .first { !it.isMatchingRunning && !it.isFillingRunning }
    }

    // A null result here only comes from the timeout, because first never yields null on success.
    if (resultOutputState != null) {
        handsfreeManager.startAudioFeedback(
            text = resultOutputState.text,
            formStates = resultOutputState.formStates,
            useCaseContext = resultOutputState.useCase,
            detailedFeedback = useDetailedFeedback,
        )
    } else {
        return // Timeout: kein Feedback abspielen
    }
}

/**
 * Erzeugt und spielt das finale Audio-Feedback basierend auf dem Ergebnis der KI.
 */
private suspend fun HandsfreeManager.startAudioFeedback(
    text: String,
    formStates: List<InspectionFormAI.InspectionFormState>,
    useCaseContext: UseCase,
    detailedFeedback: Boolean,
) {
    // An empty AI text means silence, even when form states are present.
    if (text.isEmpty()) {
        // Kein Feedback, da kein Text vorhanden
        return
    }

    val inspectionForms = formStates.map { formState -> formState.value }

    // mutableMapOf keeps insertion order, so groups are spoken in the order their type first
    // appears; for example forms [Defect, Mileage, Defect] give DEFECT with two forms, then
    // MILEAGE with one.
    val inspectionFormMap = mutableMapOf<InspectionFormTypeIdentifier, MutableList<InspectionForm>>()
    inspectionForms.forEach { inspectionForm ->
        val inspectionType = when (inspectionForm) {
            is InspectionForm.MobilityInspection -> {
                // The when is an expression and must cover every form subtype, so each one maps to
                // exactly one identifier constant.
                InspectionFormTypeIdentifier.MobilityInspection(
                    when (inspectionForm.form) {
                        is MobilityInspectionForm.DefectValue -> MobilityInspectionFormTypeIdentifier.DEFECT
                        is MobilityInspectionForm.NoticeValue -> MobilityInspectionFormTypeIdentifier.NOTICE
                        is MobilityInspectionForm.MileageValue -> MobilityInspectionFormTypeIdentifier.MILEAGE
                        is MobilityInspectionForm.TireDataAxleValue -> MobilityInspectionFormTypeIdentifier.TIRE_DATA_AXLE
                        is MobilityInspectionForm.NoteValue -> MobilityInspectionFormTypeIdentifier.NOTE
                    },
                )
            }

            is InspectionForm.IndustryServiceInspection -> {
                // The same one-to-one mapping applies to the industry service forms.
                InspectionFormTypeIdentifier.IndustryServiceInspection(
                    when (inspectionForm.form) {
                        is IndustryServiceInspectionForm.ElevatorDefectValue -> IndustryServiceInspectionFormTypeIdentifier.ELEVATOR_DEFECT
                        is IndustryServiceInspectionForm.ElevatorNoticeValue -> IndustryServiceInspectionFormTypeIdentifier.ELEVATOR_NOTICE
                    },
                )
            }
        }

        // Grouping depends on the identifier's equals, so two forms only share a list when their
        // identifiers compare equal.
        inspectionFormMap.getOrPut(inspectionType) { mutableListOf() }.add(inspectionForm)
    }

    val feedbackTexts = mutableListOf<String>()
    // Every group passes the same use case, so a form whose kind does not match that use case
    // makes getFeedbackText throw for the whole message.
    inspectionFormMap.forEach { (inspectionFormTypeIdentifier, inspectionForms) ->
        feedbackTexts.addAll(getFeedbackText(inspectionFormTypeIdentifier, inspectionForms, useCaseContext, detailedFeedback))
    }

    // If no group yields a phrase, this fixed message is spoken instead of a list.
    val feedback = if (feedbackTexts.isEmpty()) {
        "Keine Einträge erkannt"
    } else {
        // Only the last entry is prefixed with "und", and only when it is not also the first, so
        // one entry stays bare. For example, ["A", "B", "C"] becomes "A, B, und C erfasst".
        feedbackTexts.mapIndexed { index, feedback ->
            if (index == feedbackTexts.lastIndex && index != 0) {
                "und $feedback"
            } else {
                // With two entries, ["A", "B"] becomes "A, und B erfasst", because the comma
                // separator is kept before the "und".
                feedback
            }
        }.joinToString(", ") + " erfasst"
    }

    // Einzelner Aufruf von playText mit der gesamten Nachricht
    runCatching { playText(feedback) }.getOrRethrowWithContext("Failed to play extended audio feedback")
}
