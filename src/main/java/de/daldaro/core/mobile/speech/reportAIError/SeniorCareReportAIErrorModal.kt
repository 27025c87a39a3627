/*
 * Shows a dialog where the user reports a problem with an AI result by picking one of the supplied
 * reasons, typing a custom one or choosing "not specified", and then shows a confirmation screen.
 * SeniorCareReportAIErrorModal hosts a full-height Dialog with a tap-to-dismiss backdrop and
 * passes the reasons and callbacks on to Content. Content holds a remembered
 * SeniorCareReportAIErrorModalState and uses updateTransition to cross-fade between
 * SelectReasonContent, CustomTextContent and DoneContent. A derived Boolean child transition, true
 * once a reason is selected, drives the robot icon and the headline swap. Every path to the done
 * screen goes through Content's local onReasonSelected, which sets the state and then calls
 * onErrorReported with the chosen text.
 */
package de.daldaro.core.mobile.speech.reportAIError

import androidx.compose.animation.core.ExperimentalTransitionApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.createChildTransition
import androidx.compose.animation.core.keyframesWithSpline
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_report_error_done_headline
import de.daldaro.core.mobile.generated.resources.speech_ui_report_error_done_text
import de.daldaro.core.mobile.generated.resources.speech_ui_report_error_freeform_back_button_label
import de.daldaro.core.mobile.generated.resources.speech_ui_report_error_freeform_send_button_label
import de.daldaro.core.mobile.generated.resources.speech_ui_report_error_freeform_text_placeholder
import de.daldaro.core.mobile.generated.resources.speech_ui_report_error_headline
import de.daldaro.core.mobile.generated.resources.speech_ui_report_error_option_not_specified
import de.daldaro.core.mobile.generated.resources.speech_ui_report_error_option_other
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.MediumIconButton
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.button.DaldaroButtonsDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.ArrowBack
import de.daldaro.core.mobile.ui.voizeicons.Close
import de.daldaro.core.mobile.ui.voizeicons.Send
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Built once at file level from string resources, and each one is resolved into localized text
 * where it is used during composition.
 */
private val HeadlineText = Res.string.speech_ui_report_error_headline.toUiText()
private val DoneHeadlineText = Res.string.speech_ui_report_error_done_headline.toUiText()

private val OtherReasonLabel = Res.string.speech_ui_report_error_option_other.toUiText()
/**
 * Used in three places: as the "not specified" button label, as the reason string reported when
 * that button is pressed, and as the fallback text in DoneContent when the reason is null.
 */
private val NoReasonLabel = Res.string.speech_ui_report_error_option_not_specified.toUiText()
private val DoneSubText = Res.string.speech_ui_report_error_done_text.toUiText()

private val FreeFormPlaceholder = Res.string.speech_ui_report_error_freeform_text_placeholder.toUiText()
private val BackButtonLabel = Res.string.speech_ui_report_error_freeform_back_button_label
    .toUiText()
private val SendButtonLabel = Res.string.speech_ui_report_error_freeform_send_button_label
    .toUiText()

/**
 * Takes the Boolean child transition from Content. The rotation keyframes run from 0f to 0f,
 * swinging to 20, -15 and 10 degrees in between. With a 400 ms delay and a 400 ms duration, the
 * quarter points land at 500, 600 and 700 ms after the transition starts.
 */
@Suppress("UnusedContentLambdaTargetStateParameter")
@Composable
private fun AnimatedRobot(
    transition: Transition<Boolean>,
    modifier: Modifier = Modifier,
) {
    // Both states map to 0f, so any visible turn comes only from the intermediate keyframes and
    // not from a change of resting angle.
    val rotation by transition.animateFloat(
        transitionSpec = {
            val durationMillis = 400
            val delayMillis = 400
            keyframesWithSpline {
                this.delayMillis = delayMillis
                this.durationMillis = durationMillis
                0f atFraction 0f
                20f atFraction 0.25f
                -15f atFraction 0.5f
                10f atFraction 0.75f
                0f atFraction 1f
            }
        },
        label = "FloatAnimation",
        targetValueByState = {
            0f
        },
    )

    // These repeat the keyframe delay and duration, so the cross-fade below starts and ends
    // together with the swing.
    val delayMillis = 400
    val animationTime = 400
    transition.AnimatedContent(
        modifier = modifier
            .size(32.dp)
            .graphicsLayer {
                // Setting rotation inside graphicsLayer applies it while drawing, without a new
                // layout. The pivot is centred horizontally and sits three quarters of the way
                // down the 32 dp box, so the icon swings about a point near its base.
                rotationZ = rotation
                transformOrigin = TransformOrigin(0.5f, 0.75f)
            },
        transitionSpec = {
            fadeIn(tween(animationTime, delayMillis)) togetherWith
                    fadeOut(tween(animationTime, delayMillis)) using
                    SizeTransform()
        }
    ) { status ->
    }
}

/**
 * Public entry point that shows the report dialog. onDismiss is used for the dialog's own dismiss
 * request, for backdrop taps and for the close button, and onErrorReported receives the final
 * reason text.
 */
@Composable
fun SeniorCareReportAIErrorModal(
    reasons: List<String>,
    onDismiss: () -> Unit,
    onErrorReported: (String) -> Unit
) {
    // Turning off usePlatformDefaultWidth lets the card span the window, apart from the 16-unit
    // horizontal padding that is passed to Content.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        // Filling the height and centring the content places the card in the vertical middle, with
        // empty backdrop above and below it.
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // Declared before Content so that it is drawn underneath the card. Because it matches
            // the parent's size, taps that reach it anywhere around the card call onDismiss.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .pointerInput(Unit) {
                        detectTapGestures {
                            onDismiss()
                        }
                    }
            )

            Content(
                reasons = reasons,
                onDismiss = onDismiss,
                onErrorReported = onErrorReported,
                modifier = Modifier.padding(horizontal = Space.S16)
            )
        }


    }
}

/**
 * Holds the dialog state and lays out the robot, the headline, the state-specific body and, while
 * selecting a reason, a close button over the top-end corner.
 */
@Suppress("UnusedTransitionTargetStateParameter")
@OptIn(ExperimentalTransitionApi::class)
@Composable
private fun Content(
    reasons: List<String>,
    onDismiss: () -> Unit,
    onErrorReported: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The state is remembered only while Content stays composed, so each new showing of the dialog
    // starts again at SelectReason.
    val state: MutableState<SeniorCareReportAIErrorModalState>
    = remember { mutableStateOf(SeniorCareReportAIErrorModalState.SelectReason) }

    // Switches to the done state and reports the chosen reason.
    fun onReasonSelected(reason: String) {
        // Setting the state first moves the transition toward DoneContent with this exact text,
        // and then the reason is reported.
        state.value = SeniorCareReportAIErrorModalState.ReasonSelected(reason)
        onErrorReported(reason)
    }

    // The parent transition follows the full state value, and the body's AnimatedContent uses its
    // target to pick a screen.
    val transition = updateTransition(state.value)

    // Maps the state to a Boolean, so moving between SelectReason and EnterCustomText keeps the
    // value false and leaves the robot and headline unchanged. Only entering ReasonSelected flips
    // it to true.
    val child = transition.createChildTransition {
        it is SeniorCareReportAIErrorModalState.ReasonSelected
    }

    DaldaroSurface(
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.daldaroColors.blueContainer
    ) {
        Box {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Space.S16),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AnimatedRobot(
                    transition = child
                )
                Spacer(modifier = Modifier.height(Space.S12))
                // A 400 ms cross-fade between the two headlines. Passing null for the size
                // transform means the container takes the new headline's size at once instead of
                // animating toward it.
                child.AnimatedContent(
                    contentAlignment = Alignment.Center,
                    transitionSpec = {
                        fadeIn(tween(400)) togetherWith fadeOut(tween(400)) using null
                    }
                ) { reasonSelected ->
                    Text(
                        text = if (reasonSelected) DoneHeadlineText.resolve() else HeadlineText.resolve()
                    )
                }
                Spacer(modifier = Modifier.height(Space.S16))
                // Uses the default size transform from togetherWith, so the card's height animates
                // during the 400 ms fade, for example when it shrinks from the reason list to the
                // shorter done screen.
                transition.AnimatedContent(
                    contentAlignment = Alignment.Center,
                    transitionSpec = {
                        fadeIn(tween(400)) togetherWith fadeOut(tween(400))
                    }
                ) { targetState ->
                    when (targetState) {
                        // Going back discards the typed text, because the text is remembered
                        // inside CustomTextContent and is lost once that composable leaves the
                        // composition.
                        SeniorCareReportAIErrorModalState.EnterCustomText -> CustomTextContent(
                            onSubmit = ::onReasonSelected,
                            onBack = { state.value = SeniorCareReportAIErrorModalState.SelectReason },
                        )

                        is SeniorCareReportAIErrorModalState.ReasonSelected -> DoneContent(targetState.reason)

                        SeniorCareReportAIErrorModalState.SelectReason -> {
                            // Resolved here during composition and captured by the click lambda,
                            // so the localized "not specified" text is what gets reported as the
                            // reason.
                            val noReason = NoReasonLabel.resolve()
                            SelectReasonContent(
                                reasons = reasons,
                                onSubmit = ::onReasonSelected,
                                setShowCustomText = { state.value = SeniorCareReportAIErrorModalState.EnterCustomText },
                                onNoReasonSelected = { onReasonSelected(noReason) },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }
            // The close button is shown only in SelectReason. In the custom-text and done states
            // the dialog can still be closed through the backdrop or the dialog's own dismiss
            // request.
            when (state.value) {
                // Placed after the Column inside the Box, so the button is drawn above the content
                // at the top-end corner.
                SeniorCareReportAIErrorModalState.SelectReason ->
                    MediumIconButton(
                        onClick = onDismiss,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(Space.S16),
                    ) {
                        Icon(
                            imageVector = DaldaroIcons.Close,
                            contentDescription = null,
                        )
                    }
                else -> {

                }
            }
        }

    }


}

/**
 * Shows one outlined button per reason in list order, then an "other" button that opens the custom
 * text entry, then a text-style "not specified" button. With an empty list only the last two
 * appear, and a duplicated reason produces two buttons that report the same string.
 */
@Composable
private fun SelectReasonContent(
    reasons: List<String>,
    onSubmit: (String) -> Unit,
    setShowCustomText: () -> Unit,
    onNoReasonSelected: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Shared by the reason buttons and the "other" button. The "not specified" button uses the
    // Text style instead.
    val buttonColors = DaldaroButtonsDefaults.surfaceColors(
        containerColor = MaterialTheme.daldaroColors.surface
    )
    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Space.S12),
    ) {
        // Each button reports its reason string exactly as given in the list.
        reasons.forEach { reason ->
            DaldaroButton(
                onClick = { onSubmit(reason) },
                modifier = Modifier.fillMaxWidth(),
                colors = buttonColors,
                border = BorderStroke(1.dp, MaterialTheme.daldaroColors.outline),
                content = {
                    Text(reason)
                },
            )
        }
        DaldaroButton(
            onClick = setShowCustomText,
            modifier = Modifier.fillMaxWidth(),
            colors = buttonColors,
            border = BorderStroke(1.dp, MaterialTheme.daldaroColors.outline),
            content = {
                Text(OtherReasonLabel.resolve())
            },
        )
        DaldaroButton(
            onClick = onNoReasonSelected,
            modifier = Modifier.fillMaxWidth(),
            style = DaldaroButtonStyle.Text,
            content = {
                Text(NoReasonLabel.resolve())
            }
        )
    }
}

/**
 * Shows the reported reason in a small surface card above the confirmation text. A null reason is
 * shown as the "not specified" label.
 */
@Composable
private fun DoneContent(
    reason: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DaldaroSurface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small
        ){
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.padding(Space.S16)
            ) {
                Text(
                    text = reason ?: NoReasonLabel.resolve(),
                    style = MaterialTheme.daldaroTypography.titleSmallEmphasized,
                )
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Space.S16),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = DoneSubText.resolve(),
                style = MaterialTheme.daldaroTypography.titleSmallEmphasized,
            )
        }
    }
}

@Composable
private fun CustomTextContent(
    onSubmit: (String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // LaunchedEffect(Unit) runs once after the composable enters the composition, which is after
    // the focusRequester modifier has been attached, so the request reaches the text field.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // Held locally, so it starts empty each time this screen appears.
    var customText by remember { mutableStateOf("") }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Space.S16),
        horizontalAlignment = Alignment.Start
    ) {
        TextField(
            value = customText,
            onValueChange = { customText = it },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .focusRequester(focusRequester),
            textStyle = MaterialTheme.daldaroTypography.titleSmallEmphasized,
            shape = MaterialTheme.shapes.small,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            colors = TextFieldDefaults.colors(
                focusedPlaceholderColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                unfocusedPlaceholderColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                unfocusedContainerColor = MaterialTheme.daldaroColors.surface,
                focusedContainerColor = MaterialTheme.daldaroColors.surface,
            ),
            placeholder = {
                Text(FreeFormPlaceholder.resolve())
            }
        )
        // Both buttons have weight 1f, so they split the row's width equally after the 12-unit
        // gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Space.S12),
            verticalAlignment = Alignment.Top
        ) {
            val buttonColors = DaldaroButtonsDefaults.surfaceColors(
                containerColor = MaterialTheme.daldaroColors.surface
            )
            DaldaroButton(
                onClick = onBack,
                modifier = Modifier.weight(1f),
                colors = buttonColors,
                border = BorderStroke(1.dp, MaterialTheme.daldaroColors.outline),
                icon = DaldaroIcons.ArrowBack,
                content = {
                    Text(BackButtonLabel.resolve())
                },
            )
            // Empty or whitespace-only input disables Send. Text that is sent is passed on as
            // typed, so "  slow " is reported with its spaces.
            val submitEnabled = customText.isNotBlank()
            DaldaroButton(
                onClick = {
                    onSubmit(customText)
                },
                modifier = Modifier.weight(1f),
                enabled = submitEnabled,
                colors = buttonColors,
                border = BorderStroke(1.dp, MaterialTheme.daldaroColors.outline),
                icon = DaldaroIcons.Send,
                content = {
                    Text(SendButtonLabel.resolve())
                },
            )
        }
    }
}

/**
 * The range 0..5 is inclusive, so the preview shows six buttons, "Reason 0" through "Reason 5",
 * followed by the two fixed buttons.
 */
@Preview
@Composable
private fun SelectPreview() {
    AppTheme {
        SelectReasonContent(
            reasons = (0..5).mapIndexed { idx, test -> "Reason $idx" },
            onSubmit = { reason -> },
            setShowCustomText = {  },
            onNoReasonSelected = {  }
        )
    }
}

/**
 * Renders the done screen with a long reason, to show how the card lays out text that does not fit
 * on one line.
 */
@Preview
@Composable
private fun DonePreview() {
    AppTheme {
        DoneContent(
            reason = "AI fails to retrieve all documentation details correctly"
        )
    }
}

/**
 * Renders Content directly, without the Dialog or the backdrop, and with callbacks that do
 * nothing, so it starts on and stays in the reason-selection flow.
 */
@Preview
@Composable
private fun ContentPreview() {
    AppTheme {
        Content(
            reasons = (0..5).mapIndexed { idx, test -> "Reason $idx" },
            onDismiss = { },
            onErrorReported = {  }

        )
    }
}

/**
 * Renders the custom text screen on its own. Its LaunchedEffect still requests focus when the
 * preview is composed.
 */
@Preview
@Composable
private fun CustomTextPreview() {
    AppTheme {
        CustomTextContent(
            onSubmit = { },
            onBack = {}
        )
    }
}
