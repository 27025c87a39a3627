/*
 * Shows a one-line status row for grammar correction of text, picking one of five variants:
 * offline failure, retryable failure, offer to improve, offer to restore the original, or an
 * auto-improved notice. The caller owns the failed, allowRetry and canImprove flags and handles
 * the onRetry, onImprove and onUndo callbacks. The composable itself owns only a timer flag that
 * unlocks the undo variant. AnimatedContent cross-fades whenever any of the four inputs changes. A
 * preview connects checkboxes and the callbacks to local state so the variants can be stepped
 * through.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.icons.FeatherIcons
import compose.icons.feathericons.CloudOff
import compose.icons.feathericons.RotateCcw
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.grammar_correction_button_auto_improved
import de.daldaro.core.mobile.generated.resources.grammar_correction_button_improve
import de.daldaro.core.mobile.generated.resources.grammar_correction_button_not_improved
import de.daldaro.core.mobile.generated.resources.grammar_correction_button_original_text
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Sparkles
import kotlinx.coroutines.delay
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Branches are checked in a fixed order, so the flags have precedence. Failure beats canImprove,
 * canImprove beats the undo offer, and the auto-improved notice is the fallback. For example, with
 * failed=false, canImprove=true and the timer already elapsed, the improve row still shows,
 * because canImprove is tested before showDiscardButton.
 */
@Composable
fun GrammarCorrectionButton(
    onRetry: () -> Unit,
    onImprove: () -> Unit,
    onUndo: () -> Unit,
    canImprove: Boolean,
    failed: Boolean,
    allowRetry: Boolean,
    modifier: Modifier = Modifier,
) {
    // Held only for as long as this call stays in composition. remember has no key, so leaving and
    // re-entering composition resets it to false and restarts the wait.
    var showDiscardButton by remember { mutableStateOf(false) }
    // The undo option only becomes available after a short delay
    LaunchedEffect(Unit) {
        delay(4000)
        showDiscardButton = true
    }

    // A single padding value is shared by every variant. It is applied after clickable, so the
    // touch area includes the 16 dp padding.
    val padding = PaddingValues(16.dp)
    // The target is a list, so equality is element by element and a change to any one flag starts
    // a new fade. This includes showDiscardButton flipping while canImprove is true, which fades
    // between two identical improve rows.
    AnimatedContent(
        modifier = modifier,
        targetState = listOf(failed, allowRetry, canImprove, showDiscardButton),
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        content = { state ->
            val (failed, allowRetry, canImprove, showDiscardButton) = state
            when {
                // The destructured names shadow the parameters, so each animated frame renders
                // from its own snapshot and the outgoing content keeps its old values during the
                // fade. This branch is failure without retry: no click handler, with an offline
                // icon and the not-improved text.
                failed && !allowRetry -> {
                    Row(
                        modifier =
                            Modifier.padding(padding),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(Space.S8),
                    ) {
                        Icon(
                            imageVector = FeatherIcons.CloudOff,
                            contentDescription = "offline",
                            modifier = Modifier.requiredSize(16.dp),
                            tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        )
                        BodySmall(
                            text = Res.string.grammar_correction_button_not_improved.toUiText(),
                            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        )
                    }
                }
                // Shows the same not-improved text as the non-retry failure, but the whole row
                // calls onRetry when tapped and the icon changes to a retry arrow. Because failure
                // is tested first, this row stays visible even if canImprove is true.
                failed && allowRetry -> {
                    Row(
                        modifier =
                            Modifier.clickable { onRetry() }.padding(padding),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(Space.S8),
                    ) {
                        Icon(
                            imageVector = FeatherIcons.RotateCcw,
                            contentDescription = "retry",
                            modifier = Modifier.requiredSize(16.dp),
                            tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        )
                        BodySmall(
                            text = Res.string.grammar_correction_button_not_improved.toUiText(),
                            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        )
                    }
                }
                // Reached only when failed is false. The row uses the accent colour and calls
                // onImprove.
                canImprove -> {
                    Row(
                        modifier =
                            Modifier.clickable { onImprove() }.padding(padding),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(Space.S8),
                    ) {
                        Icon(
                            imageVector = DaldaroIcons.Sparkles,
                            contentDescription = "AI correction",
                            modifier = Modifier.requiredSize(16.dp),
                            tint = MaterialTheme.daldaroColors.primaryAccent,
                        )
                        BodySmall(
                            text = Res.string.grammar_correction_button_improve.toUiText(),
                            color = MaterialTheme.daldaroColors.primaryAccent,
                        )
                    }
                }
                // Reached only when not failed, canImprove is false and the 4 s timer has fired.
                // Tapping calls onUndo.
                showDiscardButton -> {
                    Row(
                        modifier =
                            Modifier.clickable { onUndo() }.padding(padding),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(Space.S8),
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.Undo,
                            contentDescription = "undo",
                            modifier = Modifier.requiredSize(16.dp),
                            tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        )
                        BodySmall(
                            text = Res.string.grammar_correction_button_original_text.toUiText(),
                            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        )
                    }
                }
                else -> {
                    // Fallback for not failed, canImprove false and the timer still pending: a
                    // non-clickable auto-improved notice in the accent colour.
                    Row(
                        modifier =
                            Modifier.padding(padding),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(Space.S8),
                    ) {
                        Icon(
                            imageVector = DaldaroIcons.Sparkles,
                            contentDescription = "AI correction",
                            modifier = Modifier.requiredSize(16.dp),
                            tint = MaterialTheme.daldaroColors.primaryAccent,
                        )
                        BodySmall(
                            text = Res.string.grammar_correction_button_auto_improved.toUiText(),
                            color = MaterialTheme.daldaroColors.primaryAccent,
                        )
                    }
                }
            }
        },
    )
}

@Preview
@Composable
private fun GrammarCorrectionButtonPreview() {
    // Preview-local state stands in for the caller's flags; all three start false, so the preview
    // first shows the auto-improved notice.
    val failed = remember { mutableStateOf(false) }
    val allowRetry = remember { mutableStateOf(false) }
    val canImprove = remember { mutableStateOf(false) }
    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column(horizontalAlignment = Alignment.Start) {
                // Only failed and allowRetry get checkboxes; canImprove is changed solely through
                // the button's own callbacks.
                PreviewControls {
                    PreviewControlRow("Failed") {
                        Checkbox(checked = failed.value, onCheckedChange = { failed.value = it })
                    }
                    PreviewControlRow("Allow Retry") {
                        Checkbox(
                            checked = allowRetry.value,
                            onCheckedChange = { allowRetry.value = it },
                        )
                    }
                }
                DaldaroSurface {
                    // Trace: check Failed and Allow Retry, then tap, and onRetry sets canImprove
                    // true, but the retry row stays because failure wins. Unchecking Failed then
                    // reveals the improve row. Tapping that clears canImprove, giving the
                    // auto-improved notice or, after 4 s, the undo row, whose tap does nothing
                    // here.
                    GrammarCorrectionButton(
                        onRetry = { canImprove.value = true },
                        onImprove = { canImprove.value = false },
                        onUndo = { /* No-op in preview */ },
                        canImprove = canImprove.value,
                        failed = failed.value,
                        allowRetry = allowRetry.value,
                        modifier = Modifier,
                    )
                }
            }
        }
    }
}
