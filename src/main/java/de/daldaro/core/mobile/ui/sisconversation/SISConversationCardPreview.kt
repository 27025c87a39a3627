/*
 * Provides Compose previews and interactive controls for the SIS conversation card. The main
 * preview holds a MutableState of SISConversationState? and passes its current value, together
 * with an update callback, to FakeSISConversationManager, which feeds the real
 * SISConversationCard. Buttons and switches replace that state with modified copies. Each change
 * recomposes both the controls and the card. The inner-state buttons build Result copies that
 * toInnerState maps back to the chosen state, and a button is disabled when the current result
 * already maps to its state.
 */
package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sis_conversation_instructions_messages
import de.daldaro.core.mobile.generated.resources.sis_conversation_instructions_title
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.allIcons
import de.daldaro.core.mobile.ui.uitext.toUiText
import org.jetbrains.compose.resources.stringArrayResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitch
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.shared.util.BaseError
import de.daldaro.modelinference.sis.SISExtractionModelOutputPrediction
import de.daldaro.modelinference.sis.SISExtractionModelOutputSemanticInformation
import kotlin.collections.emptyMap

/**
 * Each message gets a random icon, so the icons can change from one composition to the next.
 * associate keys on the icon, so two messages that draw the same icon collapse into one entry and
 * the later message wins.
 */
@Composable
@Preview
private fun InstructionsPreview() = ItemizedTutorialBox(
    text = Res.string.sis_conversation_instructions_title.toUiText(),
    map = stringArrayResource(Res.array.sis_conversation_instructions_messages)
        .associate { DaldaroIcons.allIcons.random() to it.toUiText() },
)

@Composable
@Preview
private fun RecordingBadgePreview() = RecordingBadge()

@Composable
private fun ItemizedTutorialBoxPreview() = AppTheme { InstructionsPreview() }

@Composable
private fun SISConversationCardPreview() {
    // The result is both the starting value of the mutable state and the raw state that the Result
    // button restores and the inner-state buttons derive from.
    val previewId = SISConversationManager.ResidentId("1")
    val result = SISConversationState.Result(
        0L,
        null,
        previewId,
        null,
        SISConversationState.SISPrediction(null, false, true, null, false),
        false,
        false,
        false,
        "Erika Mustermann",
    )
    // remember keeps the edited state across recompositions of the preview. Without it, each
    // recomposition would reset the state to the initial result.
    val state = remember {
        mutableStateOf<SISConversationState?>(result)
    }
    AppTheme { ResultPreviewContent(result, state, previewId) }
}

/**
 * Uses a fixed result with an update callback that does nothing, so card actions in this preview
 * do not change what is shown.
 */
@Composable
private fun SISConvoEmptyResult() {
    val state = SISConversationState.Result(
        100L,
        null,
        SISConversationManager.ResidentId("1"),
        null,
        SISConversationState.SISPrediction(
            SISExtractionModelOutputPrediction(
                "",
                SISExtractionModelOutputSemanticInformation.EMPTY,
            ),
            false,
            true,
            null,
            true,
        ),
        false,
        false,
        true,
        "Erika Mustermann",
    )
    AppTheme { SISConvoEmptyResultContent(state) }
}

/**
 * A new FakeSISConversationManager is built on every recomposition from the current state value.
 * Updates flow back through updateStateWith into the same mutable state.
 */
@Composable
private fun ResultPreviewContent(
    state: SISConversationState.Result,
    mutableState: MutableState<SISConversationState?>,
    previewId: SISConversationManager.ResidentId,
) {
    Column(
        modifier = Modifier.background(
            MaterialTheme.daldaroMeaninglessColors.white,
        ),
        verticalArrangement = Arrangement.spacedBy(Space.S20),
        horizontalAlignment = Alignment.Start,
    ) {
        PreviewControls {
            CardPreviewBody(state, mutableState, previewId)
        }
        SISConversationCard(
            FakeSISConversationManager(
                mutableState.value,
                { update -> updateStateWith(mutableState, update) },
            ),
            { },
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CardPreviewBody(
    state: SISConversationState.Result,
    mutableState: MutableState<SISConversationState?>,
    previewId: SISConversationManager.ResidentId,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text("State")
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(Space.S4),
            verticalArrangement = Arrangement.spacedBy(Space.S4),
        ) {
            PreviewStateButtons(
                state = state,
                mutableState = mutableState,
                previewId = previewId,
            )
        }
    }
    // The controls follow the current state, not the raw result. DataConsent gets a recording
    // switch. Result gets four switches and the inner-state buttons, plus a prediction-error
    // switch only when the result is submitted. Other states get no extra controls.
    when (val currentState = mutableState.value) {
        is SISConversationState.DataConsent ->
            PreviewControlRow(
                "Recording",
            ) {
                DataConsentRecordingSwitch(currentState, mutableState)
            }

        is SISConversationState.Result -> {
            PreviewControlRow(
                "Recording error",
            ) {
                RecordingErrorSwitch(currentState, mutableState)
            }
            PreviewControlRow(
                "empty transcription",
            ) {
                EmptyTranscriptionSwitch(currentState, mutableState)
            }
            PreviewControlRow(
                "Internet reachable",
            ) {
                OnlineSwitchSection(currentState, mutableState)
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text("State")
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(Space.S4),
                    verticalArrangement = Arrangement.spacedBy(Space.S4),
                ) {
                    InnerStateButtons(
                        state = currentState,
                        mutableState = mutableState,
                        rawState = state,
                    )
                }
            }
            // The prediction-error switch appears only when submitted, since the prediction panel
            // is shown only for submitted results.
            if (currentState.isSubmittedForPrediction) {
                PreviewControlRow(
                    "Prediction error",
                ) {
                    PredictionErrorSwitch(currentState, mutableState)
                }
            }
        }

        else -> {}
    }
}

/**
 * Each button is disabled while the current state is already of its kind. Null clears the state,
 * and Result restores the original result, discarding any edits.
 */
@Composable
private fun PreviewStateButtons(
    state: SISConversationState.Result,
    mutableState: MutableState<SISConversationState?>,
    previewId: SISConversationManager.ResidentId,
) {
    val buttonPadding = PaddingValues(horizontal = Space.S12)
    Button(
        onClick = { clearState(mutableState) },
        text = "Null",
        disabled = mutableState.value == null,
        contentPadding = buttonPadding,
    )
    Button(
        onClick = { setErrorState(mutableState, previewId) },
        text = "Error",
        disabled = mutableState.value is SISConversationState.Error,
        contentPadding = buttonPadding,
    )
    Button(
        onClick = { setDataConsentState(mutableState, previewId) },
        text = "DataConsent",
        disabled = mutableState.value is SISConversationState.DataConsent,
        contentPadding = buttonPadding,
    )
    Button(
        onClick = { mutableState.value = SISConversationState.NoSessionActive },
        text = "No session",
        disabled = mutableState.value is SISConversationState.NoSessionActive,
        contentPadding = buttonPadding,
    )
    Button(
        onClick = { setStateToResult(state, mutableState) },
        text = "Result",
        disabled = mutableState.value is SISConversationState.Result,
        contentPadding = buttonPadding,
    )
}

@Composable
private fun InnerStateButtons(
    state: SISConversationState.Result,
    mutableState: MutableState<SISConversationState?>,
    rawState: SISConversationState.Result,
) {
    // Adds one button per enum entry, labelled with the entry's name. Each button derives its
    // state from rawState, not from the current state, so earlier switch edits are dropped.
    SISConversationInnerState.entries.forEach { innerState ->
        val buttonPadding = PaddingValues(horizontal = Space.S12)
        Button(
            onClick = { selectInnerState(innerState, mutableState, rawState) },
            text = innerState.name,
            disabled = selectInnerStateMatches(state, innerState),
            contentPadding = buttonPadding,
        )
    }
}

@Composable
private fun PredictionErrorSwitch(
    state: SISConversationState.Result,
    mutableState: MutableState<SISConversationState?>,
) {
    DaldaroSwitch(
        checked = state.sisPrediction.error != null,
        onCheckedChange = { invokePrediction -> togglePredictionError(invokePrediction, state, mutableState) },
    )
}

@Composable
private fun RecordingErrorSwitch(
    state: SISConversationState.Result,
    mutableState: MutableState<SISConversationState?>,
) {
    DaldaroSwitch(
        checked = state.recordingError != null,
        onCheckedChange = { invokeRecordingError -> toggleRecordingError(invokeRecordingError, state, mutableState) },
    )
}

@Composable
private fun EmptyTranscriptionSwitch(
    state: SISConversationState.Result,
    mutableState: MutableState<SISConversationState?>,
) {
    DaldaroSwitch(
        checked = state.sisPrediction.isEmptyTranscription,
        onCheckedChange = { invokeEmptyTranscription -> toggleEmptyTranscription(invokeEmptyTranscription, state, mutableState) },
    )
}

@Composable
private fun OnlineSwitchSection(
    state: SISConversationState.Result,
    mutableState: MutableState<SISConversationState?>,
) {
    DaldaroSwitch(
        checked = state.sisPrediction.isOnline,
        onCheckedChange = { invokeOnline -> toggleOnline(invokeOnline, state, mutableState) },
    )
}

@Composable
private fun DataConsentRecordingSwitch(
    state: SISConversationState.DataConsent,
    mutableState: MutableState<SISConversationState?>,
) {
    DaldaroSwitch(
        checked = state.isRecording,
        onCheckedChange = { invokeRecording -> toggleRecording(invokeRecording, state, mutableState) },
    )
}

@Composable
private fun SISConvoEmptyResultContent(
    state: SISConversationState.Result,
) {
    SISConversationCard(
        FakeSISConversationManager(
            state,
            { },
        ),
        { },
    )
}

private fun setStateToResult(
    state: SISConversationState.Result,
    mutableState: MutableState<SISConversationState?>,
) {
    mutableState.value = state
}

private fun setErrorState(
    mutableState: MutableState<SISConversationState?>,
    previewId: SISConversationManager.ResidentId,
) {
    mutableState.value = SISConversationState.Error(
        previewId,
        BaseError(
            "Something went wrong",
            "Something went wrong",
            false,
            emptyMap(),
        ),
    )
}

private fun setDataConsentState(
    mutableState: MutableState<SISConversationState?>,
    previewId: SISConversationManager.ResidentId,
) {
    mutableState.value = SISConversationState.DataConsent(
        "Stimmen Sie zu, dass das Gespräch für die Erstellung der Dokumentation aufgezeichnet wird? Bitte sagen sie ja oder nein.\n" +
            "\n" +
            "Stimmen Sie zu, dass das Gespräch zur Weiterentwicklung der KI verwendet wird? Bitte sagen sie ja oder nein.",
        "Erika Mustermann",
        previewId,
        false,
    )
}

/**
 * Flips isRecording on the DataConsent state captured at composition, so each switch change
 * inverts the current value.
 */
private fun toggleRecording(
    it: Boolean,
    state: SISConversationState.DataConsent,
    mutableState: MutableState<SISConversationState?>,
) {
    mutableState.value = state.copy(
        isRecording = !(state.isRecording),
    )
}

private fun toggleRecordingError(
    it: Boolean,
    state: SISConversationState.Result,
    mutableState: MutableState<SISConversationState?>,
) {
    // Switches recordingError between null and a new BaseError built from fixed text. The other
    // toggles below work the same way, each inverting its one field on a copy.
    mutableState.value = state.copy(
        recordingError = if (state.recordingError != null) null else BaseError(
            "error message",
            "error",
            false,
        ),
    )
}

private fun toggleEmptyTranscription(
    it: Boolean,
    state: SISConversationState.Result,
    mutableState: MutableState<SISConversationState?>,
) {
    mutableState.value = state.copy(
        sisPrediction = state.sisPrediction.copy(
            isEmptyTranscription = !(state.sisPrediction.isEmptyTranscription),
        ),
    )
}

private fun toggleOnline(
    it: Boolean,
    state: SISConversationState.Result,
    mutableState: MutableState<SISConversationState?>,
) {
    mutableState.value = state.copy(
        sisPrediction = state.sisPrediction.copy(
            isOnline = !(state.sisPrediction.isOnline),
        ),
    )
}

private fun togglePredictionError(
    it: Boolean,
    state: SISConversationState.Result,
    mutableState: MutableState<SISConversationState?>,
) {
    mutableState.value = state.copy(
        sisPrediction = state.sisPrediction.copy(
            error = if (state.sisPrediction.error != null) null else BaseError(
                "error message",
                "error",
                false,
            ),
        ),
    )
}

// Derives a preview state for the chosen inner state from the initial result.
private fun selectInnerState(
    innerState: SISConversationInnerState,
    mutableState: MutableState<SISConversationState?>,
    rawState: SISConversationState.Result,
) {
    mutableState.value =
        when (innerState) {
            // The numbered cases below assume a rawState that is not recording and not submitted.
            // INITIAL restores rawState unchanged, and RECORDING sets isRecording, which
            // toInnerState checks right after the zero-length case. The three cases below use a
            // length of 5 so the zero-length INITIAL check fails.
            SISConversationInnerState.INITIAL -> rawState
            SISConversationInnerState.RECORDING ->
                rawState.copy(isRecording = true)

            // With length 5, not recording and not submitted, toInnerState yields PAUSED.
            SISConversationInnerState.PAUSED ->
                rawState.copy(
                    lengthOfCurrentRecordingInMillis = 5L,
                )

            // Replaces the whole prediction with a fresh SISPrediction and marks the result as
            // submitted, which toInnerState maps to PREDICTING because that prediction has a null
            // prediction value.
            SISConversationInnerState.PREDICTING ->
                rawState.copy(
                    lengthOfCurrentRecordingInMillis = 5L,
                    sisPrediction = SISConversationState.SISPrediction(null, false, true, null, false),
                    isSubmittedForPrediction = true,
                )

            // Keeps rawState's other prediction fields but sets a non-null prediction and marks
            // the result as submitted, which toInnerState maps to DONE.
            SISConversationInnerState.DONE ->
                rawState.copy(
                    lengthOfCurrentRecordingInMillis = 5L,
                    sisPrediction = rawState.sisPrediction.copy(
                        prediction = SISExtractionModelOutputPrediction(
                            "",
                            SISExtractionModelOutputSemanticInformation.EMPTY,
                        ),
                    ),
                    isSubmittedForPrediction = true,
                )
        }
}

/**
 * An inner-state button is disabled exactly when the current result maps to that inner state
 * through toInnerState.
 */
private fun selectInnerStateMatches(
    state: SISConversationState.Result,
    innerState: SISConversationInnerState,
): Boolean = state.toInnerState() == innerState

/**
 * Reads the current value, applies update, and writes the result back. It serves as the fake
 * manager's update callback.
 */
private fun updateStateWith(
    mutableState: MutableState<SISConversationState?>,
    update: (SISConversationState?) -> SISConversationState?,
) {
    mutableState.value = update(mutableState.value)
}

private fun clearState(
    mutableState: MutableState<SISConversationState?>,
) {
    // A null state makes the card draw nothing.
    mutableState.value = null
}

/**
 * Returns the receiver when it is a Result. Otherwise it calls error() with the state's string
 * form in the message.
 */
internal fun SISConversationState.assertResult(): SISConversationState.Result =
    when (this) {
        is SISConversationState.Result -> this
        else -> error("SISConversationState not result $this")
    }
