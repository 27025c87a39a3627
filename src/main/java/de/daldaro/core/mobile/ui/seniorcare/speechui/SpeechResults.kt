/*
 * Builds the results screen of the senior-care speech UI, where the recognised forms are shown as
 * cards with a header above and discard/submit buttons overlaid at the bottom. SpeechResults reads
 * one immutable results state, opens the modal each flag or nullable selection state asks for, and
 * sends every user input back through onAction rather than changing state itself. SpeechUILayout
 * places a collapsible header above a bottom-aligned list and turns the header height into top
 * padding for the list. A scroll detector hides the header while scrolling down and shows it while
 * scrolling up, and a snapshotFlow turns the detector off when the list cannot scroll.
 * ReportErrorButton keeps its own popup visibility locally.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCard
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_report_error_button_label
import de.daldaro.core.mobile.generated.resources.speech_ui_report_error_senior_care_presets
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModal
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.SpeechButtonAlignment
import de.daldaro.core.mobile.ui.colors.RawColors
import de.daldaro.core.mobile.ui.colors.ThemedColor
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ResidentSelectionModal
import de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment.AddAssessmentModal
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.AllMeasuresModal
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubble
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.SuggestionButtons
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.toResidentBubbleState
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiResultButtons
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.utils.ScrollDetector
import de.daldaro.core.mobile.ui.utils.plus
import de.daldaro.core.mobile.ui.voizeicons.robotConfused
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.toFormIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringArrayResource
import kotlin.math.max

/**
 * Used twice: as part of the list's bottom padding and as the top padding of the result buttons,
 * so the list ends at the same gap above the buttons.
 */
val SPEECH_UI_RESULTS_SPACE_TO_SPEECH_BUTTON = 20.dp

/**
 * Milliseconds the report-error modal stays open after a report has been dispatched, before it
 * closes itself.
 */
internal val ReportErrorButtonHideDelay = 2000L
internal val ReportErrorButtonLabel = Res.string.speech_ui_report_error_button_label.toUiText()

private val reportErrorButtonBackground = ThemedColor(RawColors.black, RawColors.grey10)

private val reportErrorButtonContent = ThemedColor(RawColors.white, RawColors.white)

@Composable
private fun ReportErrorButton(
    enabled: Boolean,
    onAction: (SeniorCareSpeechUiViewAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The popup visibility is local to this button and is not part of the screen state, so it
    // resets whenever the button leaves composition.
    val isReportErrorPopupVisible = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    if (isReportErrorPopupVisible.value) {
        val reportErrorPresets = stringArrayResource(
            Res.array.speech_ui_report_error_senior_care_presets
        )
        // Choosing a reason dispatches ReportError at once, and the modal closes itself only after
        // ReportErrorButtonHideDelay; dismissing it closes it at once without reporting.
        SeniorCareReportAIErrorModal(
            reasons = reportErrorPresets,
            onDismiss = { isReportErrorPopupVisible.value = false },
            onErrorReported = {
                onAction(SeniorCareSpeechUiViewAction.ReportError(it))
                scope.launch {
                    // The delay runs in this button's coroutine scope, so it is cancelled if the
                    // button leaves composition before the two seconds pass.
                    delay(ReportErrorButtonHideDelay)
                    isReportErrorPopupVisible.value = false
                }
            }
        )
    }

    // When disabled the button is made fully transparent instead of being removed, so it keeps its
    // size and the resident bubble below does not move. SpeechResults disables it once an error
    // has been reported.
    DaldaroSurface(
        onClick = { isReportErrorPopupVisible.value = true },
        modifier = modifier.then(if (!enabled) Modifier.alpha(0f) else Modifier),
        enabled = enabled,
        shape = CircleShape,
        color = reportErrorButtonBackground.value,
        contentColor = reportErrorButtonContent.value,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Space.s12, vertical = Space.s6),
            horizontalArrangement = Arrangement.spacedBy(Space.s4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, so the label text carries the accessible meaning.
            Icon(DaldaroIcons.robotConfused, contentDescription = null, modifier = Modifier.size(20.dp))
            LabelMedium(ReportErrorButtonLabel.resolve())
        }
    }
}

/**
 * Lays out the results screen and routes every click, selection and submit to onAction; the caller
 * supplies the insets of the bottom sheet and buttons, which decide how far the list has to stay
 * above the overlaid buttons.
 */
@Composable
fun SpeechResults(
    results: SeniorCareSpeechUiScreenState.ContentState.SpeechResults,
    seniorCareNamingConfig: SeniorCareNamingConfig,
    bottomSheetTopInset: Dp,
    bottomSheetBottomBandHeight: Dp,
    discardReportErrorButtonTopInset: Dp,
    alignButtons: SpeechButtonAlignment,
    onAction: (SeniorCareSpeechUiViewAction) -> Unit,
    modifier: Modifier = Modifier,
    replaceScreenAfterDiscard: Dp = 0.dp,
) {
    val density = LocalDensity.current
    val listState = rememberLazyListState()
    // Header visibility driven by scroll direction; it starts as true so the header is visible on
    // first show.
    val showHeaderViaScrolling = remember { mutableStateOf(true) }
    // Remembered without a key, so the pixel thresholds are worked out once from the density
    // present at first composition.
    val scrollDetector = remember {
        ScrollDetector(
            upThreshold = with(density) { ScrollDetector.defaultHeaderShowScrollThreshold.toPx() },
            downThreshold = with(density) { ScrollDetector.defaultHeaderHideScrollThreshold.toPx() },
            onScroll = { scrollDirection ->
                showHeaderViaScrolling.value = when (scrollDirection) {
                    ScrollDetector.ScrollDirection.UP -> true
                    ScrollDetector.ScrollDirection.DOWN -> false
                }
            }
        )
    }

    // Collects whenever the list's ability to scroll changes. When the content fits on screen the
    // detector is switched off and the header is forced back to visible, because otherwise a
    // hidden header could not be brought back by scrolling.
    LaunchedEffect(listState) {
        snapshotFlow { listState.canScrollForward || listState.canScrollBackward }.collect { canScroll ->
            // Disable scroll listener if nothing to scroll through
            scrollDetector.enabled = canScroll
            if (!canScroll) {
                showHeaderViaScrolling.value = true
            }
        }
    }

    // Each modal below is shown only while the state asks for it; closing or choosing goes back
    // through onAction, so the state decides when it goes away.
    if (results.showResidentSelectionModal) {
        ResidentSelectionModal(
            results.formAiOutputState.residents,
            { onAction(SeniorCareSpeechUiViewAction.CloseResidentSelection) },
            { onAction(SeniorCareSpeechUiViewAction.ManuallySelectResident(it)) },
            selectedResidentIds = listOfNotNull(results.formAiOutputState.selectedResidentId),
            favoriteResidentIds = results.areaFilteredResidentIds,
        )
    }

    if (results.showAddAssessmentModal) {
        AddAssessmentModal(
            results.formAiOutputState.availableAssessments,
            { onAction(SeniorCareSpeechUiViewAction.CloseAddAssessmentModal) },
            { onAction(SeniorCareSpeechUiViewAction.AddAssessment(it)) },
        )
    }

    // The unmatched-measure modal is shown only while its selection state is non-null, and that
    // state also supplies the list of all measures.
    results.unmatchedMeasureSelectionState?.let { unmatchedMeasureSelectionState ->
        AllMeasuresModal(
            unmatchedMeasureSelectionState.allMeasures,
            { onAction(SeniorCareSpeechUiViewAction.CloseUnmatchedMeasureModal) },
            { measures, values ->
                onAction(SeniorCareSpeechUiViewAction.FinishUnmatchedMeasureSelection(measures, values))
            },
            { searchTerm, resultCount, selectedIndex ->
                onAction(SeniorCareSpeechUiViewAction.AllMeasuresSearchUsed(searchTerm, resultCount, selectedIndex))
            },
        )
    }

    // A required resident selection has no close callback here, so this modal can only be left by
    // picking a resident.
    results.requiredResidentSelection?.let { requiredResidentSelection ->
        SeniorCareRequiredResidentSelectionModal(requiredResidentSelection) {
            onAction(SeniorCareSpeechUiViewAction.ManuallySelectResident(it))
        }
    }

    // Supplies the slot disclosure config and UI context to everything inside, including the form
    // cards built by SpeechResultsItemContent.
    CompositionLocalProvider(
        LocalSeniorCareSpeechUiSlotDisclosureConfig provides results.slotDisclosureConfig,
        LocalSeniorCareSpeechUiContext provides results.uiContext,
    ) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            SpeechUILayout(
                header = {
                    AnimatedVisibility(
                        visible = showHeaderViaScrolling.value,
                    ) {
                        Column(
                            modifier = Modifier.padding(vertical = Space.s16),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            ReportErrorButton(
                                enabled = !results.didReportError,
                                onAction = onAction,
                            )
                            // The weighted spacer below can take whatever extra height
                            // SpeechUILayout allows the header, which pushes the resident bubble
                            // down toward the top of the list.
                            Spacer(Modifier.height(Space.s4))

                            Spacer(Modifier.weight(1f))
                            ResidentBubble(
                                state = results.formAiOutputState.toResidentBubbleState(),
                                modifier = Modifier.daldaroTestTag("speech-ui-resident-selector"),
                                onClick = {
                                    onAction(SeniorCareSpeechUiViewAction.ShowResidentSelection)
                                },
                            )
                        }
                    }
                },
                modifier = Modifier.fillMaxSize(),
                body = { contentPadding ->
                    val bottomPadding = bottomSheetTopInset + bottomSheetBottomBandHeight +
                        SPEECH_UI_RESULTS_SPACE_TO_SPEECH_BUTTON + discardReportErrorButtonTopInset
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth()
                            .navigationBarsPadding()
                            .nestedScroll(scrollDetector),
                        state = listState,
                        contentPadding = contentPadding + PaddingValues(
                            start = if (alignButtons == SpeechButtonAlignment.Center) SPEECH_UI_CONTENT_HORIZONTAL_PADDING else 0.dp,
                            end = if (alignButtons == SpeechButtonAlignment.Center) SPEECH_UI_CONTENT_HORIZONTAL_PADDING else 0.dp,
                            bottom = bottomPadding,
                        ),
                        verticalArrangement = Arrangement.spacedBy(Space.s16, Alignment.Bottom),
                    ) {
                        // While the output is dirty the cards are swapped for one empty
                        // placeholder item, and the suggestion buttons below are still added.
                        if (results.formAiOutputState.isDirty) {
                            item(key = "PlaceHolder", contentType = "Placeholder") {}
                        }
                        else {
                            val formStatesCount = results.formAiOutputState.formStates.size
                            // The item content is built once for the whole card list and is then
                            // called with each item's scope and index.
                            val itemContent = SpeechResultsItemContent(
                                results.formAiOutputState.formStates,
                                results,
                                formStatesCount,
                                onAction,
                                seniorCareNamingConfig,
                            )
                            itemsIndexed(
                                results.formAiOutputState.formStates,
                                key = { _, formState -> formState.toFormIdentifier().toString() },
                                contentType = { _, _ -> "Formcard" },
                            ) { index, _ -> itemContent(this, index) }
                        }
                        // The suggestion row is added when there are suggestions or when showing
                        // unmatched measures is enabled, even if the suggestion list is empty.
                        if (results.formAiOutputState.suggestionStates.isNotEmpty() || results.isShowUnmatchedMeasuresEnabled) {
                            item(key = "SuggestionButtons", contentType = "SuggestionButtons") {
                                SuggestionButtons(
                                    results.formAiOutputState.suggestionStates,
                                    results.formAiOutputState.matchableMeasureGroups,
                                    seniorCareNamingConfig,
                                    results.isShowUnmatchedMeasuresEnabled,
                                    { onAction(SeniorCareSpeechUiViewAction.AcceptSuggestion(it)) },
                                    {
                                        // Choosing a measure group includes that group's form
                                        // through a user form filter instead of accepting a
                                        // suggestion.
                                        onAction(
                                            SeniorCareSpeechUiViewAction.SetUserFormFilter(
                                                FormIdentifier.MeasureGroup(it),
                                                UserFormFilter.INCLUDE
                                            )
                                        )
                                    },
                                    {
                                        onAction(
                                            SeniorCareSpeechUiViewAction.ShowAllMeasuresModal(
                                                results.formAiOutputState.matchableMeasureGroups
                                            )
                                        )
                                    },
                                    { onAction(SeniorCareSpeechUiViewAction.UnmatchedMeasuresShown(it)) },
                                )
                            }
                        }
                    }
                }
            )

            // Submit is blocked only by an Invalid validation result; any other result lets Submit
            // through.
            val hasValidationErrors =
                results.validationResult is SeniorCareSpeechUiScreenState.ContentState.SpeechResults.ValidationResult.Invalid
            var showErrorModal by remember { mutableStateOf(false) }
            // The modal needs both the local flag and a still-invalid result, so it disappears if
            // the result becomes valid while the flag is still set.
            if (showErrorModal && hasValidationErrors) {
                SpeechUiErrorModal(
                    results.validationResult.externalMessage,
                    results.validationResult.formErrors,
                    { showErrorModal = false },
                )
            }

            // The minimum intrinsic height makes the gradient backdrop exactly as tall as the
            // result buttons drawn on top of it.
            Box(
                modifier = Modifier.height(IntrinsicSize.Min)
            ) {
                // Extra width so the blurred gradient reaches past the content edges
                val gradientOverhang = 50.dp
                // The backdrop is wider than the content. With start or end alignment it extends
                // unbounded from that edge, is shifted outward by replaceScreenAfterDiscard and is
                // widened by the same amount plus the overhang; centred, it is SPEECH_UI_MAX_WIDTH
                // plus 50dp on each side.
                Box(
                    modifier = Modifier
                        .then(
                            when (alignButtons) {
                                SpeechButtonAlignment.Start -> Modifier
                                    .wrapContentWidth(Alignment.Start, unbounded = true)
                                    .offset(x = -replaceScreenAfterDiscard)
                                    .requiredWidth(SPEECH_UI_MAX_WIDTH + replaceScreenAfterDiscard + gradientOverhang)
                                SpeechButtonAlignment.End -> Modifier
                                    .wrapContentWidth(Alignment.End, unbounded = true)
                                    .offset(x = replaceScreenAfterDiscard)
                                    .requiredWidth(SPEECH_UI_MAX_WIDTH + replaceScreenAfterDiscard + gradientOverhang)
                                SpeechButtonAlignment.Center -> Modifier
                                    .requiredWidth(gradientOverhang * 2 + SPEECH_UI_MAX_WIDTH)
                            }
                        )
                        .blur(Space.s32)
                        .padding(top = Space.s12)
                        .then(
                            when (alignButtons) {
                                // After the blur, the gradient is inset by Space.s40 on the side
                                // or sides facing away from the button alignment, so the blur
                                // fades out there.
                                SpeechButtonAlignment.Start -> Modifier.padding(end = Space.s40)
                                SpeechButtonAlignment.End -> Modifier.padding(start = Space.s40)
                                SpeechButtonAlignment.Center -> Modifier.padding(horizontal = Space.s40)
                            }
                        )
                ) {
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(Brush.verticalGradient(0f to Color.Transparent, 1f to Color.Black))
                    )
                }

                // Submit opens the error modal when validation failed and dispatches Submit only
                // when it did not; discard is always dispatched at once.
                SpeechUiResultButtons(
                    onDiscard = { onAction(SeniorCareSpeechUiViewAction.Discard) },
                    onSubmit = {
                        if (hasValidationErrors) {
                            showErrorModal = true
                        } else {
                            onAction(SeniorCareSpeechUiViewAction.Submit)
                        }
                    },
                    hasValidationErrors,
                    modifier = Modifier
                        .padding(top = SPEECH_UI_RESULTS_SPACE_TO_SPEECH_BUTTON)
                        .padding(bottom = bottomSheetBottomBandHeight)
                        .navigationBarsPadding(),
                    bottomSheetTopInset,
                    alignment = alignButtons,
                )
            }
        }
    }
}

/**
 * Measures the header first and passes its height to the body as top padding. It then measures the
 * body with no minimum height and places it at the bottom of the container. The header gets
 * whatever height the body leaves free above its content, and it is drawn on top of the body.
 */
@Composable
private fun SpeechUILayout(
    header: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    body: @Composable (PaddingValues) -> Unit,
) {
    // Largest header height seen so far, kept across measure passes.
    var headerHeight by remember { mutableIntStateOf(0) }

    SubcomposeLayout(modifier = modifier) { constraints ->
        layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight,
        ) {
            // When the header emits nothing, its height counts as 0 and the stored height is used.
            val headerMeasurable = subcompose("header", header).firstOrNull()
            // Keep the largest header height seen so far
            val height = max(headerMeasurable?.minIntrinsicHeight(constraints.maxWidth) ?: 0, headerHeight)
            // Writing state during layout makes the layout run again, so the value is written only
            // when it really changes.
            if (headerHeight != height) {
                headerHeight = height
            }

            val contentPadding = PaddingValues(top = height.toDp())
            // A minimum height of 0 lets a short list be smaller than the container, so it can sit
            // at the bottom.
            val bodyPlaceable = subcompose("body") {
                body(contentPadding)
            }.first().measure(constraints.copy(minHeight = 0))

            val maxHeaderHeight = if (constraints.hasBoundedHeight) {
                // Free space above the list content. For example, with a 800px container, a 120px
                // header and a 500px body that includes the 120px padding, the content is 380px
                // and the header may grow to 800 - 380 = 420px.
                constraints.maxHeight - (bodyPlaceable.height - height)
            } else {
                Int.MAX_VALUE
            }
            val headerPlaceable = headerMeasurable?.measure(
                constraints.copy(minHeight = 0, maxHeight = max(maxHeaderHeight, height))
            )

            // Bottom-aligns the body. In the example above it is placed at y = 800 - 500 = 300, so
            // its content starts at 420, right below the header.
            bodyPlaceable.place(0, constraints.maxHeight - bodyPlaceable.height, 0f)
            // A z-index of 1 draws the header above the body where the body's padding area
            // overlaps it.
            headerPlaceable?.place(0, 0, 1f)
        }
    }

}

