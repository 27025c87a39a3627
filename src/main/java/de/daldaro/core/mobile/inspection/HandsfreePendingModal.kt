/*
 * Shows pending hands-free inspection results in a bottom sheet so the user can submit or delete
 * the form cards each result produced. HandsfreePendingModal collects state from a view model
 * built with the inspection id and passes it, with the model's dispatch function, to
 * HandsfreePendingModalContent. HandsfreePendingModalContent lays out a header, one item per
 * result and a close row. Each successful result goes through ResultItem to HandsfreeResultView,
 * which records locally which forms were submitted or deleted. From that record it emits
 * SubmitResult or DiscardResult for the whole result. Every user intent leaves the file as a
 * HandsfreePendingModalAction passed to onAction.
 */
package de.daldaro.core.mobile.inspection

import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import de.daldaro.core.mobile.forms.inspection.ui.formcards.SpeechUIMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.VehicleInspectionFormFeatureFlags
import de.daldaro.core.mobile.speech.CardAction
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.SpeechButtonDefaults
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.util.allMessages
import de.daldaro.core.mobile.forms.inspection.ui.SpeechUIResultButton
import de.daldaro.core.mobile.forms.inspection.ui.formcards.HandsfreeModalHeader
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormSessionView
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.toFormCards
import de.daldaro.core.mobile.speech.SwipeCard
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorButton
import de.daldaro.core.mobile.ui.animation.FadeInOut
import de.daldaro.core.mobile.ui.speechui.views.Backdrop
import de.daldaro.core.mobile.ui.voizeicons.Close
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/**
 * A single close button in a full-width row; the caller decides its height and padding.
 */
@Composable
private fun HandsfreeModalControls(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        SpeechUIResultButton(
            onClick = onClose,
            vector = DaldaroIcons.Close,
            text = "Schließen".toUiText(),
        )
    }
}

/**
 * By default the view model is resolved through Koin with inspectionId as its parameter; the UI
 * reads only uiState and sends intents only through dispatch.
 */
@Composable
fun HandsfreePendingModal(
    inspectionId: String,
    reasonOptions: List<String>,
    onClose: () -> Unit,
    bottomOffset: Dp = SpeechButtonDefaults.bottomOffset,
    model: HandsfreePendingModalViewModel = koinViewModel {
        parametersOf(inspectionId)
    },
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // modal shows the last value it received while in the background.
    val state by model.uiState.collectAsStateWithLifecycle()
    // Reading through rememberUpdatedState hands the content the newest onClose lambda even if the
    // caller passes a new one on each recomposition.
    val currentOnClose by rememberUpdatedState(onClose)
    // Remembering the method reference keyed on model keeps one stable callback object across
    // recompositions; it is rebuilt only when a different model is supplied.
    val onAction = remember(model) { model::dispatch }
    HandsfreePendingModalContent(
        results = state.results,
        inspectionId = state.inspectionId,
        reportAIErrorReasonOptions = reasonOptions,
        featureFlags = state.featureFlags,
        bottomOffset = bottomOffset,
        onClose = currentOnClose,
        onAction = onAction,
    )
}

@Composable
fun HandsfreePendingModalContent(
    results: List<HandsfreePendingModalState.Result>,
    inspectionId: String,
    reportAIErrorReasonOptions: List<String>,
    featureFlags: VehicleInspectionFormFeatureFlags,
    bottomOffset: Dp,
    onClose: () -> Unit,
    onAction: (HandsfreePendingModalAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // animateEnterExit below is an AnimatedVisibilityScope extension, so this content runs inside
    // FadeInOut's visibility scope; the close row calls the provided dismiss rather than onClose
    // directly.
    FadeInOut(onClose) { dismiss ->
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Backdrop(true)
            // slideInVertically { it } offsets the sheet by its own full height, so it enters from
            // below and leaves the same way; the bottom corners are squared so it sits flush with
            // the screen edge.
            DaldaroSurface(
                modifier = Modifier
                    .statusBarsPadding()
                    .animateEnterExit(
                        enter = slideInVertically { it },
                        exit = slideOutVertically { it },
                    ),
                shape = MaterialTheme.shapes.large.copy(
                    bottomStart = CornerSize(0),
                    bottomEnd = CornerSize(0),
                ),
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // weight(1f) lets the list take whatever height is left, which keeps the
                    // divider and close row pinned under it; imePadding lifts the list content
                    // above the keyboard.
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f)
                            .imePadding(),
                        contentPadding = PaddingValues(vertical = Space.s16),
                        verticalArrangement = Arrangement.spacedBy(Space.s16),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Lazy list keys must be unique, so no result id may equal this fixed
                        // header key.
                        item(key = "HandsfreeModalHeader") {
                            HandsfreeModalHeader()
                        }
                        // Keying by result.id lets animateItem animate inserts and removals, and
                        // keeps each item's remembered submitted/deleted sets attached to its own
                        // result when the list changes. For example, with 3 results only index 2
                        // gets isLast = true.
                        itemsIndexed(
                            items = results,
                            key = { _, result -> result.id },
                        ) { index, result ->
                            when (result) {
                                is HandsfreePendingModalState.Result.Success -> ResultItem(
                                    success = result,
                                    isLast = index == results.lastIndex,
                                    flags = featureFlags,
                                    inspectionId = inspectionId,
                                    onAction = onAction,
                                    reasonOptions = reportAIErrorReasonOptions,
                                    modifier = Modifier.animateItem(),
                                )

                                is HandsfreePendingModalState.Result.Error -> Column(
                                    modifier = Modifier.padding(Space.s16),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // An error result shows only a title and its message; it
                                    // offers no actions.
                                    TitleSmall("Fehler")
                                    BodyMedium(result.message)
                                }
                            }
                        }
                    }
                    // A 2.dp divider separates the scrolling results from the fixed controls.
                    HorizontalDivider(thickness = 2.dp)
                    // The row height is half the speech button size plus bottomOffset. For
                    // example, a 64.dp button and a 24.dp offset give 32 + 24 = 56.dp.
                    HandsfreeModalControls(
                        onClose = dismiss,
                        modifier = Modifier
                            .padding(horizontal = Space.s16)
                            .height(
                                SpeechButtonDefaults.size * 0.5f + bottomOffset,
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Renders one active AI output as swipeable form cards plus a report button. Submissions and
 * deletions are recorded in sets remembered for as long as this item is composed, and two effects
 * turn those sets into result-level actions.
 */
@Composable
private fun ColumnScope.HandsfreeResultView(
    state: InspectionFormAI.OutputState,
    result: InspectionHandsfreeManager.Result.Success,
    flags: VehicleInspectionFormFeatureFlags,
    inspectionId: String,
    onAction: (HandsfreePendingModalAction) -> Unit,
    onReport: (String?) -> Unit,
    reasonOptions: List<String>,
) {
    val currentOnAction by rememberUpdatedState(onAction)
    // This set is not keyed on state, so entries survive updates to the output state.
    val deletedFormStates = remember { mutableStateSetOf<InspectionFormAI.InspectionFormState>() }
    // All forms of the result were deleted: discard the whole result
    LaunchedEffect(state.formStates, deletedFormStates.size) {
        if (state.formStates.isEmpty() && deletedFormStates.isNotEmpty()) {
            currentOnAction(
                HandsfreePendingModalAction.FormSessionAction.DiscardResult(result),
            )
        }
    }
    val submittedFormStates = remember { mutableStateSetOf<InspectionFormAI.InspectionFormState>() }
    // Kotlin's subtract keeps the receiver's iteration order and drops duplicates; it relies on
    // InspectionFormState equality. For example, 3 forms with 2 submitted leave 1 card.
    val unsubmittedFormStates = state.formStates subtract submittedFormStates
    // Every remaining form was submitted: submit the result
    LaunchedEffect(state.formStates, submittedFormStates.size) {
        if (state.formStates.isNotEmpty() && unsubmittedFormStates.isEmpty()) {
            currentOnAction(
                HandsfreePendingModalAction.FormSessionAction.SubmitResult(result),
            )
        }
    }
    // The cards are rebuilt only when their inputs change; copying the state with the unsubmitted
    // forms makes submitted cards vanish from the session view.
    val cards = remember(state, unsubmittedFormStates, flags, inspectionId) {
        state.copy(formStates = unsubmittedFormStates.toList()).toFormCards(flags, inspectionId)
    }
    // When no cards remain, a swipe card offers discarding the whole result. The primary and
    // secondary card actions only record the matching form state as submitted or deleted, and they
    // do nothing if no form has that index; the effects above decide when to act on the whole
    // result.
    InspectionFormSessionView(
        inspectionForms = cards,
        speechText = result.speechText,
        mode = SpeechUIMode.Handsfree(result),
        emptyContent = {
            SwipeCard(
                onAction = onAction,
                rightAction = CardAction(
                    "Löschen",
                    CardAction.IndicatorIcon(
                        DaldaroIcons.Close,
                        "Löschen",
                        MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    ),
                    MaterialTheme.daldaroColors.errorContainer,
                    HandsfreePendingModalAction.FormSessionAction.DiscardResult(result),
                ),
            ) { }
        },
        onPrimaryAction = { card ->
            // Form states are matched to their card by index
            state.formStates.firstOrNull { it.index == card.index }?.let { submittedFormStates += it }
        },
        onSecondaryAction = { card ->
            state.formStates.firstOrNull { it.index == card.index }?.let { deletedFormStates += it }
        },
    )

    // The report button sits in its own row under the cards; the chosen reason is passed to
    // onReport, which may receive null.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        ReportAIErrorButton(
            modifier = Modifier.padding(horizontal = Space.s16),
            reportAIErrorComments = reasonOptions,
            reportAIError = onReport,
        )
    }
}

/**
 * Chooses the view from the result's output state: active outputs get cards and a trailing
 * divider, errors get a message, and idle outputs render an empty column that still occupies a
 * list slot.
 */
@Composable
private fun ResultItem(
    success: HandsfreePendingModalState.Result.Success,
    isLast: Boolean,
    flags: VehicleInspectionFormFeatureFlags,
    inspectionId: String,
    onAction: (HandsfreePendingModalAction) -> Unit,
    reasonOptions: List<String>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Space.s16),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (val state = success.outputState) {
            is FormAiState.Active -> {
                // onReport attaches the underlying hands-free result to the reason, so the report
                // action always names the result it came from.
                HandsfreeResultView(
                    state = state.state,
                    result = success.result,
                    flags = flags,
                    inspectionId = inspectionId,
                    onAction = onAction,
                    onReport = { reason ->
                        onAction(
                            HandsfreePendingModalAction.ReportAIError(
                                reason,
                                success.result,
                            ),
                        )
                    },
                    reasonOptions = reasonOptions,
                )
                // isLast reflects the position in the whole result list, so an active item
                // followed only by an error item still gets a divider.
                if (!isLast) {
                    HorizontalDivider()
                }
            }

            is FormAiState.Inactive.Error -> Column(
                modifier = Modifier.padding(Space.s16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // allMessages is used here instead of a single message, so the whole error text is
                // shown.
                TitleSmall("Fehler")
                BodyMedium(state.error.allMessages())
            }
            is FormAiState.Inactive.Idle -> {}
        }
    }
}
