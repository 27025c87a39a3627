/*
 * Draws the hospital speech results screen: a header with a report-error button and the patient
 * bubble, a list of form cards (or a shimmer placeholder) with suggestion buttons, and a footer
 * with discard and submit buttons. Every user choice goes back as a HospitalSpeechUiViewAction
 * through performViewAction. SpeechUILayout measures the header and footer first and hands their
 * heights to the body as padding, so the list scrolls under both while its ends stay visible. It
 * also lifts the body above the keyboard inset. A ScrollDetector on the list hides the header on
 * downward scrolls and shows it on upward ones, and a LaunchedEffect forces the header back
 * whenever the list cannot scroll.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import de.daldaro.core.mobile.ui.components.shimmer.shimmer
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_report_error_button_label
import de.daldaro.core.mobile.generated.resources.speech_ui_report_error_hospital_presets
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModal
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.RawColors
import de.daldaro.core.mobile.ui.colors.ThemedColor
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.LocalComplexFormMaxContentHeight
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubble
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientSelectionModal
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalSuggestionButtons
import de.daldaro.core.mobile.ui.hospital.speechui.views.toPatientBubbleState
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiResultButtons
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.utils.ScrollDetector
import de.daldaro.core.mobile.ui.utils.plus
import de.daldaro.core.mobile.ui.voizeicons.RobotConfused
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.toFormIdentifier

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringArrayResource

/**
 * Used as the footer's top padding and as the smallest bottom padding the body gets, even when the
 * keyboard covers the footer.
 */
private val SpeechButtonToResultsListVerticalOffset = 20.dp

/**
 * Subtracted, together with the body's top and bottom padding, from the available height to cap
 * how tall a complex form's content may grow.
 */
private val EstimatedCardTitleAndMarginsHeight = 100.dp

/**
 * Milliseconds the report-error modal stays open after a report is sent, before it closes itself.
 */
internal val ReportErrorButtonHideDelay = 2000L

/**
 * Shows the modals that the state asks for and wraps the rest in the
 * LocalSeniorCareSpeechUiContext of the results. It lays out header, body and footer through
 * SpeechUILayout, and the footer's primary button either submits or opens the error modal.
 */
@Composable
fun HospitalSpeechResults(results: HospitalSpeechUiScreenState.ContentState.SpeechResults, formNamingConfig: HospitalNamingConfig, horizontalPadding: Dp, verticalPadding: Dp, performViewAction: (HospitalSpeechUiViewAction) -> Unit, modifier: Modifier = Modifier) {
    val density = LocalDensity.current

    // scroll detection for hiding the header
    val headerHideScrollThresholdPx = with(density) { ScrollDetector.defaultHeaderHideScrollThreshold.toPx() }
    val headerShowScrollThresholdPx = with(density) { ScrollDetector.defaultHeaderShowScrollThreshold.toPx() }

    val listState = rememberLazyListState()
    var showHeader by remember { mutableStateOf(true) }
    // Remembered without keys, so the detector keeps the pixel thresholds from the first
    // composition; its callback is the only scroll-driven writer of showHeader.
    val scrollDetector = remember {
        ScrollDetector(headerShowScrollThresholdPx, headerHideScrollThresholdPx) { direction ->
            showHeader = when (direction) {
                ScrollDetector.ScrollDirection.UP -> true
                ScrollDetector.ScrollDirection.DOWN -> false
            }
        }
    }

    // snapshotFlow emits only when scrollability changes. Once the content fits on screen, no
    // scroll event could bring a hidden header back, so the detector is reset and the header
    // shown.
    LaunchedEffect(listState) {
        snapshotFlow { listState.canScrollForward || listState.canScrollBackward }.collect { canScroll ->
            // a list that cannot be scrolled must not keep the header hidden
            if (!canScroll) {
                scrollDetector.reset()
                showHeader = true
            }
        }
    }

    // selectedPatientIds is empty when no patient is selected yet, and a single-element list
    // otherwise.
    if (results.showPatientSelectionModal) {
        HospitalPatientSelectionModal(
            patients = results.formAiOutputState.patients,
            onDismiss = { performViewAction(HospitalSpeechUiViewAction.ClosePatientSelection) },
            onPatientClick = { performViewAction(HospitalSpeechUiViewAction.ManuallySelectPatient(it)) },
            selectedPatientIds = listOfNotNull(results.formAiOutputState.selectedPatientId),
        )
    }

    // Shown for as long as the state carries a required selection; the chosen id goes through the
    // same ManuallySelectPatient action as the optional modal.
    results.requiredPatientSelection?.let {
        HospitalRequiredPatientSelectionModal(it) { patientId ->
            performViewAction(HospitalSpeechUiViewAction.ManuallySelectPatient(patientId))
        }
    }

    CompositionLocalProvider(LocalSeniorCareSpeechUiContext provides results.uiContext) {
        // Computed per composition, so isInvalid and isSubmittable always follow the latest
        // results passed in.
        val isInvalid = results.validationResult is HospitalSpeechUiScreenState.ContentState.SpeechResults.ValidationResult.Invalid
        val isSubmittable = results.formAiOutputState.isSubmittable
        // Set only by a tap on the primary button while the results are invalid, and cleared when
        // the error modal is dismissed.
        var showErrorModal by remember { mutableStateOf(false) }

        // Both conditions must hold: if validation becomes valid while the flag is still true, the
        // modal disappears without being dismissed.
        if (showErrorModal && isInvalid) {
            val invalid = results.validationResult
            HospitalSpeechUiErrorModal(
                invalid.externalMessage,
                invalid.formErrors,
                { showErrorModal = false },
            )
        }

        SpeechUILayout(
            modifier = modifier.fillMaxSize().displayCutoutPadding(),
            header = {
                AnimatedVisibility(visible = showHeader) {
                    // Header content is measured by its minimum intrinsic height in
                    // SpeechUILayout, and that height becomes the body's top padding.
                    Column(
                        modifier = Modifier.statusBarsPadding().padding(vertical = Space.s16),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // report error button centered at top
                        ReportErrorButton(
                            performViewAction = performViewAction
                        )
                        Spacer(Modifier.height(Space.s4))

                        Spacer(Modifier.weight(1f))

                        HospitalPatientBubble(
                            state = results.formAiOutputState.toPatientBubbleState(),
                            onSelectPatient = { performViewAction(HospitalSpeechUiViewAction.ShowPatientSelection) }
                        )
                    }
                }
            },

            footer = {
                SpeechUiResultButtons(
                    { performViewAction(HospitalSpeechUiViewAction.Discard) },
                    {
                        // Invalid results take priority and open the error modal instead of
                        // submitting. If the results are neither invalid nor submittable, the tap
                        // does nothing.
                        if (isInvalid) {
                            showErrorModal = true
                        } else if (isSubmittable) {
                            performViewAction(HospitalSpeechUiViewAction.Submit)
                        }
                    },
                    !isSubmittable,
                    Modifier
                        .fillMaxWidth()
                        .background(Brush.verticalGradient(0f to Color.Transparent, 1f to Color.Black))
                        .navigationBarsPadding()
                        .padding(top = SpeechButtonToResultsListVerticalOffset, bottom = verticalPadding),
                    horizontalPadding,
                )
            },

            body = { paddingValues ->
                val horizontalContentPadding = PaddingValues(horizontal = Space.s12)
                val reservedHeight = paddingValues.calculateTopPadding() + paddingValues.calculateBottomPadding() + EstimatedCardTitleAndMarginsHeight
                BoxWithConstraints {
                    // Example: with 800.dp available, 120.dp top padding and 150.dp bottom
                    // padding, 800 − (120 + 150 + 100) leaves 430.dp for a complex form's content.
                    val maxContentHeight = (maxHeight - reservedHeight)
                    CompositionLocalProvider(LocalComplexFormMaxContentHeight provides maxContentHeight) {
                        // nestedScroll passes the list's scroll deltas to the detector. spacedBy
                        // with Alignment.Bottom packs short content against the bottom padding,
                        // just above the footer.
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth().nestedScroll(scrollDetector),
                            state = listState,
                            contentPadding = paddingValues + horizontalContentPadding,
                            verticalArrangement = Arrangement.spacedBy(Space.s16, Alignment.Bottom),
                        ) {
                            // The placeholder appears only while the output is dirty and no form
                            // exists yet. Clean output with no forms draws nothing in this branch.
                            if (results.formAiOutputState.isDirty && results.formAiOutputState.formStates.isEmpty()) {
                                item(contentType = "Placeholder") {
                                    Placeholder()
                                }
                            } else {
                                val formCount = results.formAiOutputState.formStates.size
                                // Keys come from each form's identifier string and must be unique
                                // within the list. They let the LazyColumn keep item state when
                                // forms are inserted or reordered.
                                items(
                                    results.formAiOutputState.formStates,
                                    key = { it.toFormIdentifier().toString() },
                                    contentType = { "Formcard" },
                                ) { formState ->
                                    HospitalFormItem(
                                        formState = formState,
                                        formCount = formCount,
                                        results = results,
                                        formNamingConfig = formNamingConfig,
                                        performViewAction = performViewAction,
                                    )
                                }
                            }
                            // Appended after the forms or the placeholder. A tapped suggestion is
                            // sent back as an INCLUDE user form filter.
                            if (results.formAiOutputState.suggestionStates.isNotEmpty()) {
                                item(contentType = "HospitalSuggestionButtons") {
                                    HospitalSuggestionButtons(
                                        results.formAiOutputState.suggestionStates,
                                        formNamingConfig,
                                        { performViewAction(HospitalSpeechUiViewAction.SetUserFormFilter(it, UserFormFilter.INCLUDE)) },
                                        results.formAiOutputState.formConfig,
                                    )
                                }
                            }
                        }
                    }
                }
            },
        )
    }
}

/**
 * A pill-shaped button that opens the report-error modal. The modal sends the chosen description
 * upward and then closes itself after ReportErrorButtonHideDelay.
 */
@Composable
private fun ReportErrorButton(modifier: Modifier = Modifier, performViewAction: (HospitalSpeechUiViewAction) -> Unit) {

    var showModal by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    if (showModal) {
        // The preset reasons are loaded only while the modal is open.
        val presets = stringArrayResource(
            resource = Res.array.speech_ui_report_error_hospital_presets,
        )
        SeniorCareReportAIErrorModal(
                reasons = presets,
                onDismiss = { showModal = false },
                onErrorReported = { errorDescription ->
                    performViewAction(HospitalSpeechUiViewAction.ReportError(errorDescription))
                    coroutineScope.launch {
                        // The coroutine runs in this composable's scope, so it is cancelled if the
                        // button leaves composition before the delay ends. In that case the modal
                        // vanishes with it anyway.
                        delay(ReportErrorButtonHideDelay)
                        showModal = false
                    }
                })
    }

    // The colors are read through ThemedColor.value, so they follow the current light or dark
    // theme.
    DaldaroSurface(
        onClick = { showModal = true },
        shape = CircleShape,
        color = reportErrorButtonBackground.value,
        contentColor = reportErrorButtonContent.value,
    ) {
        Row(
                modifier = modifier.padding(horizontal = Space.s12, vertical = Space.s6),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(Space.s4)
        ) {
            // The icon is decorative, and the label next to it carries the meaning, hence the null
            // content description.
            Icon(DaldaroIcons.RobotConfused, contentDescription = null, modifier = Modifier.size(20.dp))
            LabelMedium(ReportErrorButtonLabel.resolve())
        }
    }
}

/**
 * Built once at file level; resolve() turns it into text at each composition.
 */
private val ReportErrorButtonLabel = Res.string.speech_ui_report_error_button_label.toUiText()

private val reportErrorButtonBackground = ThemedColor(light = RawColors.black, dark = RawColors.grey10)

private val reportErrorButtonContent = ThemedColor(light = RawColors.white, dark = RawColors.white)

/**
 * Layouts the hospital speech ui layout.
 *
 * ```
 * +-----------------+
 * |    header       |
 * |                 |
 * |    body         |
 * |                 |
 * |    footer       |
 * |                 |
 * +-----------------+
 * ```
 *
 * The header will be positioned at the top.
 *
 * The footer will be positioned at the bottom.
 *
 * The body will fill the space between the header and the footer but there is no constraint. The
 * hospital speech ui will evaluate the height of the header and the footer and return the padding
 * for the body content.
 */
@Composable
private fun SpeechUILayout(
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    body: @Composable (PaddingValues) -> Unit
) {
    // The keyboard's bottom inset in pixels, 0 while no keyboard is shown; the body is kept above
    // it.
    val imeHeight = WindowInsets.ime.getBottom(LocalDensity.current)
    // Kept across measure passes so the reported header height only grows. This stops the body's
    // top padding from jumping while the header animates out.
    var headerHeight by remember { mutableIntStateOf(0) }
    SubcomposeLayout(modifier = modifier) { constraints ->
        layout(constraints.maxWidth, constraints.maxHeight) {
            // Only the intrinsic height at full width is read here; the header is really measured
            // later, once the body's size is known.
            val headerMeasurable = subcompose("header", header).firstOrNull()
            // the header height never shrinks
            val measuredHeaderHeight = maxOf(headerMeasurable?.minIntrinsicHeight(constraints.maxWidth) ?: 0, headerHeight)
            // The state is written only when the value changes, to avoid extra recompositions from
            // the layout pass.
            if (headerHeight != measuredHeaderHeight) {
                headerHeight = measuredHeaderHeight
            }
            // minHeight is reset to 0 so a full-screen minimum does not force each footer to
            // screen height.
            val footerPlaceables =
                subcompose("footer", footer).map { footer ->
                    footer.measure(
                        constraints.copy(
                            minHeight = 0,
                        )
                    )
                }
            val maxFooterHeight = footerPlaceables.maxOfOrNull { it.height } ?: 0
            // Example: a 180px footer with no keyboard gives 180px of padding. With a 300px
            // keyboard, 180 − 300 is negative, so the offset in pixels is used instead.
            val bottomPaddingHeight = maxOf(
                maxFooterHeight - imeHeight,
                SpeechButtonToResultsListVerticalOffset.roundToPx()
            )
            val paddingValues = PaddingValues(top = measuredHeaderHeight.toDp(), bottom = bottomPaddingHeight.toDp())
            // The body may use only the height above the keyboard, clamped at 0 when the inset
            // exceeds the constraints.
            val maxBodyHeight = maxOf(constraints.maxHeight - imeHeight, 0)
            val bodyPlaceable = subcompose("body") {
                body(paddingValues)
            }.first().measure(constraints.copy(minHeight = 0, maxHeight = maxBodyHeight))
            // The height left above the body's content, excluding its header padding. Example:
            // 2000px of height, no keyboard, a 1500px body and a 200px header give 2000 − (1500 −
            // 200) = 700px.
            val maxHeaderHeight = if (constraints.hasBoundedHeight) {
                constraints.maxHeight - imeHeight - (bodyPlaceable.height - measuredHeaderHeight)
            } else {
                Int.MAX_VALUE
            }

            // The maxOf ensures the header always gets at least its recorded height, even when the
            // body leaves less room.
            val headerPlaceable = headerMeasurable?.measure(
                constraints.copy(
                    minHeight = 0,
                    maxHeight = maxOf(maxHeaderHeight, measuredHeaderHeight)
                )
            )
            // Bottom-aligns the body just above the keyboard; a body as tall as the free space
            // lands at y = 0.
            bodyPlaceable.place(0, maxOf(constraints.maxHeight - imeHeight - bodyPlaceable.height, 0))
            // A zIndex of 1 draws the header and footer over the body, whose padding keeps its
            // ends clear of them.
            headerPlaceable?.place(0, 0, zIndex = 1f)

            footerPlaceables.forEach {
                // Footers sit at the bottom of the full height, ignoring the keyboard, so the
                // keyboard can cover them while the body moves above it.
                it.place(0, constraints.maxHeight - it.height, zIndex = 1f)
            }
        }
    }
}

/**
 * Shimmering card shown while the first forms are still being matched. The full width and fixed
 * 200.dp height size the card, since the shimmer box inside sets no size.
 */
@Composable
private fun Placeholder() {
    DaldaroSurface(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        shape = MaterialTheme.shapes.large,
    ) {
        Box(modifier = Modifier.shimmer())
    }
}

/**
 * One form card of the results list, drawn by ItemFormCardContent.
 */
@Composable
private fun LazyItemScope.HospitalFormItem(
    formState: HospitalFormAI.HospitalFormState,
    formCount: Int,
    results: HospitalSpeechUiScreenState.ContentState.SpeechResults,
    formNamingConfig: HospitalNamingConfig,
    performViewAction: (HospitalSpeechUiViewAction) -> Unit,
) {
    // Draws this one form by invoking the content from ItemFormCardContent with this item scope
    // and index 0, which matches the single-element list. formCount still carries the full number
    // of forms.
    ItemFormCardContent(listOf(formState), results, formCount, formNamingConfig, performViewAction).invoke(this, 0)
}
