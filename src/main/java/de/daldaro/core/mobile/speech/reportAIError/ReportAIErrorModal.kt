/*
 * Shows a dialog that cannot be dismissed, in which the user reports a faulty AI result by picking
 * a given reason, typing one or sending none, then thanks them and closes itself.
 * ReportAIErrorModal keeps the current Mode in one state value. The selection and free-text
 * screens only raise callbacks, and the modal both forwards the reason to onSubmit and switches to
 * Submitted. Whenever the current Mode's showAutoCloseBar is true, AutoCloseTimerBar fills a
 * progress bar over four seconds through loadProgress and then calls onDismiss, the only path that
 * closes the dialog.
 */
package de.daldaro.core.mobile.speech.reportAIError

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.daldaro.core.mobile.speech.reportAIError.Mode.FreeText
import de.daldaro.core.mobile.speech.reportAIError.Mode.ReasonSelection
import de.daldaro.core.mobile.speech.reportAIError.Mode.Submitted
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.button.IconPosition
import de.daldaro.core.mobile.ui.button.OpacityPressable
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodyLargeEmphasized
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.voizeicons.RobotConfused
import de.daldaro.core.mobile.ui.voizeicons.RobotHappy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onSubmit receives one of reasonOptions, the typed free text (possibly empty), or null when the
 * close icon is pressed.
 */
@Composable
fun ReportAIErrorModal(
    reasonOptions: List<String>,
    onSubmit: (reason: String?) -> Unit,
    onDismiss: () -> Unit
) {
    // remember has no key, so a later change to reasonOptions does not reach the screen already
    // shown; it is only picked up when FreeText's back action rebuilds ReasonSelection.
    var screenState by remember { mutableStateOf<Mode>(ReasonSelection(reasonOptions)) }

    // Back press is switched off as well, so neither the back button nor a tap outside closes the
    // dialog before the timer ends.
    Dialog(
        onDismissRequest = { /* Dismiss is only possible via the auto-close timer */ },
        properties = DialogProperties(
            dismissOnBackPress = false,
        )
    ) {
        DaldaroSurface(
            modifier = Modifier.padding(Space.S16),
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.daldaroColors.greenContainer
        ) {
            Column (
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(Space.S16),
                    verticalArrangement = Arrangement.spacedBy(Space.S8)
                ) {
                    ReportAIModalHeader()

                    // Both submitting branches call onSubmit first and then switch to Submitted
                    // with the same value, so the thank-you screen echoes exactly what was
                    // reported.
                    AnimatedContent(
                        targetState = screenState,
                    ) {content -> when(content) {
                        is ReasonSelection -> ReasonSelectionContent(
                            reasonOptions = content.reasonOptions,
                            onSelect = {
                                onSubmit(it)
                                screenState = Submitted(it)
                            },
                            onOther = {screenState = FreeText}
                        )
                        is FreeText -> FreetextContent(
                            onBack = { screenState = ReasonSelection(reasonOptions) },
                            onSubmit = {
                                onSubmit(it)
                                screenState = Submitted(it)
                            }
                        )
                        is Submitted -> SubmittedContent(reason = content.reason)
                    }}
                }

                // The bar sits outside AnimatedContent, so it stays in place while the modes
                // animate, and it is composed only while the current mode's showAutoCloseBar is
                // true.
                if (screenState.showAutoCloseBar) AutoCloseTimerBar(onDismiss)
            }
        }
    }
}

/**
 * The header, with its icon and thank-you line, is shown above every mode, including before
 * anything is submitted.
 */
@Composable
private fun ReportAIModalHeader() {
    // Starts as RobotConfused and is swapped to RobotHappy only through the animation's toggle.
    var icon by remember { mutableStateOf(DaldaroIcons.RobotConfused) }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ScalingAnimation gets a 2000 ms delay and the toggle that swaps the icon; the swap
            // is one-way because nothing sets RobotConfused again.
            ScalingAnimation (
                delayMillis = 2000L,
                toggle = {
                    icon = DaldaroIcons.RobotHappy
                }
            ) {
                Icon(
                    contentDescription = null,
                    imageVector = icon,
                    tint = MaterialTheme.daldaroColors.onGreenAccentContainer
                )
            }

            BodyLargeEmphasized(
                text = "Vielen Dank f\u00fcr deine Meldung!",
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun SubmittedContent(reason: String?) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Space.S8)
    ) {
        // A null reason comes from the close icon and shows only the learning message; an empty
        // free text is not null, so it still shows a quote box with just two quote marks.
        if (reason != null) {
            DaldaroSurface(
                modifier = Modifier.padding(Space.S8),
                shape = MaterialTheme.shapes.small
            ) {
                TitleSmallEmphasized(
                    text = "\"$reason\"",
                    modifier = Modifier.padding(Space.S12),
                    color = MaterialTheme.daldaroColors.success
                )
            }
        }
        TitleSmall(
            text = "Mit deiner Hilfe lernt die KI dazu.",
            color = MaterialTheme.daldaroColors.onGreenAccentContainer,
            textAlign = TextAlign.Center
        )
    }
}


@Composable
private fun ReasonSelectionContent(
    reasonOptions: List<String>,
    onSelect: (String?) -> Unit,
    onOther: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Space.S8)
    ) {
        TitleSmall(text = "Mein Problem war...")

        // Each option gets its own button that passes its string; duplicate options give identical
        // buttons, and an empty list leaves only "Sonstiges..." and the close icon.
        for (reasonOption in reasonOptions)
            Button(
                onClick = { onSelect(reasonOption) },
                modifier = Modifier.fillMaxWidth(),
                text = reasonOption
            )

        // This button only switches to the free-text mode and submits nothing.
        Button(
            onClick = onOther,
            modifier = Modifier.fillMaxWidth(),
            text = "Sonstiges..."
        )

        // Submits without a reason
        OpacityPressable(
            onClick = { onSelect(null) },
            modifier = Modifier.fillMaxWidth()
        ) { Icon( imageVector = Icons.Default.Close, contentDescription = null ) }
    }
}

@Composable
private fun FreetextContent(
    onBack: () -> Unit,
    onSubmit: (String) -> Unit
) {
    // The text lives in this composable, so leaving FreeText discards it and returning starts with
    // an empty field.
    var text by remember { mutableStateOf("") }

    Column(verticalArrangement = Arrangement.spacedBy(Space.S8)) {
        TitleSmall(
            text = "Mein Problem war...",
            color = MaterialTheme.daldaroColors.onGreenAccentContainer
        )

        TextField(
            value = text,
            onValueChange = { text = it },
            shape = MaterialTheme.shapes.small,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.daldaroColors.surface,
                unfocusedContainerColor = MaterialTheme.daldaroColors.surface,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
        )

        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // "Go Back" button
            OpacityPressable(
                onClick = onBack,
                modifier = Modifier.padding(horizontal = Space.S8)
            ) { Icon( imageVector = Icons.Default.ArrowBack, contentDescription = null ) }

            // The text is sent as it is, with no trimming or emptiness check, so an empty or
            // whitespace-only string reaches onSubmit.
            Button(
                onClick = { onSubmit(text) },
                text = "Senden",
                icon = { Icon( imageVector = Icons.Default.Send, contentDescription = null ) },
                iconPosition = IconPosition.Right
            )
        }
    }
}

@Composable
private fun AutoCloseTimerBar(onFinishLoading: () -> Unit, modifier: Modifier = Modifier, durationInMillis: Long = 4_000L){
    val currentProgress = remember { mutableFloatStateOf(0.0f) }
    val scope = rememberCoroutineScope()

    // The loop is launched in the scope from rememberCoroutineScope, not in the effect's own
    // scope. It is cancelled when the bar leaves composition, and in that case onFinishLoading is
    // never called.
    LaunchedEffect(onFinishLoading) {
        scope.launch {
            loadProgress(durationInMillis = durationInMillis) { progress ->
                currentProgress.floatValue = progress
            }
            // This runs only after all 100 progress steps and their delays have completed.
            onFinishLoading()
        }
    }

    LinearProgressIndicator(
        progress = { currentProgress.floatValue },
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.daldaroColors.onGreenAccentContainer,
        strokeCap = StrokeCap.Square,
    )
}

/**
 * The duration is split into 100 steps by integer division. For example, 4000 ms gives 40 ms per
 * step, so progress goes 0.01, 0.02 up to 1.0 with a 40 ms pause after each, about 4000 ms in all.
 * A duration under 100 ms gives zero-length delays, so the bar fills almost at once.
 */
private suspend fun loadProgress(durationInMillis: Long, updateProgress: (Float) -> Unit) {
    val steps = 100L
    val incrementInMillis = durationInMillis / steps
    for (i in 1L .. steps) {
        // Progress is updated before the delay, so the first step shows at once and the bar is
        // full one step before the function returns.
        updateProgress(i.toFloat() / steps)
        delay(incrementInMillis)
    }
}

/**
 * The preview shows the modal in AppTheme with a single reason option and callbacks that do
 * nothing.
 */
@Preview(backgroundColor = 0xFF283F0E)
@Composable
private fun ReportAIErrorDialogPreview() {
    AppTheme {
        ReportAIErrorModal(
            reasonOptions = listOf("Reason"),
            onSubmit = { },
            onDismiss = { }
        )
    }
}
