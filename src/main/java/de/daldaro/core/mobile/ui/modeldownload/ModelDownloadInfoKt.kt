/*
 * Shows the state of a model update as an animated Compose block. The public ModelDownloadInfo
 * collects the view model's UI state and passes its UpdateStatus and dispatch function to a
 * stateless overload, which draws one layout per status inside AnimatedContent. The three
 * preparation states share LoadingMessage; the download state turns byte counts into a fraction,
 * animates a bar, and shows a percent label and an ETA text from toHumanReadableETA. The only
 * action sent back is RetryModelUpdate, from the failure layout. A preview drives the stateless
 * overload by hand through buttons and a slider.
 */
package de.daldaro.core.mobile.ui.modeldownload

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.model_download_checking_files
import de.daldaro.core.mobile.generated.resources.model_download_checking_updates
import de.daldaro.core.mobile.generated.resources.model_download_cleaning_files
import de.daldaro.core.mobile.generated.resources.model_download_downloading
import de.daldaro.core.mobile.generated.resources.model_download_load_error
import de.daldaro.core.mobile.generated.resources.model_download_time_hours
import de.daldaro.core.mobile.generated.resources.model_download_time_minutes
import de.daldaro.core.mobile.generated.resources.model_download_time_one_minute
import de.daldaro.core.mobile.generated.resources.model_download_time_over_hour
import de.daldaro.core.mobile.generated.resources.model_download_time_under_minute
import de.daldaro.core.mobile.modelmanager.ModelProgressStatus
import de.daldaro.core.mobile.modelmanager.UpdateStatus
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.defaultEnterAnimation
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.meaninglessTypography
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.util.logger
import org.koin.compose.viewmodel.koinViewModel
import org.jetbrains.compose.resources.stringResource
import kotlin.math.roundToInt

/**
 * Internal logger tagged with the view model's name, visible to everything in this module.
 */
internal val logger = logger("ModelDownloadInfoViewModel")

/**
 * Entry point for screens: by default the view model comes from Koin, but a caller can pass its
 * own instance.
 */
@Composable
fun ModelDownloadInfo(
    modifier: Modifier = Modifier,
    model: ModelDownloadInfoViewModel = koinViewModel<ModelDownloadInfoViewModel>(),
) {
    // Collection stops while the lifecycle is below STARTED. Each new state emitted by the view
    // model triggers recomposition.
    val state by model.uiState.collectAsStateWithLifecycle()
    // Only updateStatus and dispatch are passed on, so the overload below needs no view model and
    // the preview can feed it plain values.
    ModelDownloadInfo(
        status = state.updateStatus,
        dispatch = model::dispatch,
        modifier = modifier,
    )
}

/**
 * Stateless renderer: everything it shows comes from status, and user input goes out only through
 * dispatch.
 */
@Composable
internal fun ModelDownloadInfo(
    status: UpdateStatus,
    dispatch: (ModelDownloadInfoViewModel.Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // contentKey is the status class, not the instance. A new UpdateRunning with different bytes
    // (20/100 to 30/100) therefore reuses the same content and plays no transition, while a class
    // change such as UpdateRunning to Failure runs the enter animation together with the fade-out.
    // Idle draws nothing.
    AnimatedContent(
        targetState = status,
        modifier = modifier,
        transitionSpec = { defaultEnterAnimation togetherWith fadeOut() },
        contentKey = { it::class },
    ) { target ->
        when (target) {
            is UpdateStatus.Idle -> Unit
            is UpdateStatus.Failure -> {
                Column(
                    verticalArrangement = Arrangement.spacedBy(Space.s8),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Error message from string resources, drawn in the theme's error color above
                    // the retry button.
                    Text(
                        text = Res.string.model_download_load_error.toUiText().resolve(),
                        style = MaterialTheme.meaninglessTypography.xSmall,
                        color = MaterialTheme.daldaroColors.error,
                    )
                    // The button only sends RetryModelUpdate; what happens next depends on how the
                    // view model handles that action.
                    DaldaroButton(
                        onClick = {
                            dispatch(ModelDownloadInfoViewModel.Action.RetryModelUpdate)
                        },
                        style = DaldaroButtonStyle.Surface,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Retry")
                    }
                }
            }

            is UpdateStatus.CheckLocalFiles -> {
                // Checking files, cleaning up and fetching the remote model look alike: a spinner
                // and a different message.
                LoadingMessage(Res.string.model_download_checking_files.toUiText().resolve())
            }

            is UpdateStatus.CleanupLocalFiles -> {
                LoadingMessage(Res.string.model_download_cleaning_files.toUiText().resolve())
            }

            is UpdateStatus.FetchingRemoteModel -> {
                LoadingMessage(Res.string.model_download_checking_updates.toUiText().resolve())
            }

            is UpdateStatus.UpdateRunning -> {
                // Total and current bytes come from the progress inside UpdateRunning. The ETA
                // below reads that same object.
                val total = target.progress.totalBytes
                val current = target.progress.currentBytes
                // The total > 0 check avoids dividing by zero, which would give NaN or Infinity.
                // For 20 of 100 bytes this gives 0.2; with a total of 0 the bar and label show 0.
                val progressFloat = if (total > 0) current.toFloat() / total else 0f

                Column(
                    verticalArrangement = Arrangement.spacedBy(Space.s16),
                    horizontalAlignment = Alignment.Start,
                ) {
                    LoadingMessage(Res.string.model_download_downloading.toUiText().resolve())

                    Column(
                        verticalArrangement = Arrangement.spacedBy(Space.s2),
                        horizontalAlignment = Alignment.End,
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(Space.s8),
                        ) {
                            // Eases the bar over 200 ms toward each new fraction so jumps in byte
                            // count glide. The label below uses the raw fraction, so it can lead
                            // the bar briefly. Because the content key ignores progress changes,
                            // this animation keeps running across updates instead of restarting
                            // from zero.
                            val animatedProgress by animateFloatAsState(
                                targetValue = progressFloat,
                                animationSpec = tween(200, easing = FastOutSlowInEasing),
                            )
                            // Round ends come from clipping to CircleShape rather than from the
                            // stroke cap. The zero gap and empty stop indicator give one plain
                            // track behind the filled part.
                            LinearProgressIndicator(
                                progress = { animatedProgress },
                                modifier =
                                    Modifier
                                        .height(10.dp)
                                        .weight(1f)
                                        .clip(CircleShape),
                                color = MaterialTheme.colorScheme.primary,
                                trackColor = MaterialTheme.daldaroColors.surfaceContainerHighContrast,
                                strokeCap = StrokeCap.Butt,
                                gapSize = 0.dp,
                                drawStopIndicator = {},
                            )
                            // Fixed 50 dp width keeps the bar's weighted width steady as the label
                            // changes from "5%" to "100%".
                            Box(
                                modifier = Modifier.width(50.dp),
                                contentAlignment = Alignment.CenterEnd,
                            ) {
                                // Rounds to the nearest whole percent: 0.2 shows 20%, 0.666 shows
                                // 67%.
                                Text(
                                    text = "${(progressFloat * 100).roundToInt()}%",
                                    style = MaterialTheme.meaninglessTypography.defaultBold,
                                    color = MaterialTheme.daldaroMeaninglessColors.brandColor,
                                )
                            }
                        }
                        // Small, low-emphasis line under the bar; empty text while the speed is
                        // zero.
                        Text(
                            text = target.progress.toHumanReadableETA(),
                            style = MaterialTheme.meaninglessTypography.xxxSmall,
                            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shared row for the preparation states: a small spinner and a title-style message in
 * lower-emphasis color.
 */
@Composable
private fun LoadingMessage(message: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Space.s16),
    ) {
        // requiredSize keeps the spinner at Size.s20 even if the parent offers other constraints.
        CircularProgressIndicator(
            color = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
            modifier = Modifier.requiredSize(Size.s20),
            strokeWidth = 2.dp,
        )
        TitleSmall(
            message,
            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        )
    }
}

/**
 * Composable only because stringResource must run in composition. Returns an empty string when no
 * estimate is possible. Otherwise it turns the remaining bytes and the speed into seconds and
 * picks a coarse wording bucket.
 */
@Composable
private fun ModelProgressStatus.toHumanReadableETA(): String {
    // A speed of exactly 0.0 would make the division infinite, and current above total would make
    // remaining negative; both show no text.
    if (bytesPerSecond == 0.0 || currentBytes > totalBytes) {
        return ""
    }
    val speed = bytesPerSecond
    val fullSize = totalBytes
    val currentSize = currentBytes
    val remaining = fullSize - currentSize
    // Long divided by Double gives Double seconds, rounded to the nearest whole second. In the
    // preview, 80 bytes left at 120 B/s is 0.67 s, which becomes 1 and then "under a minute".
    val seconds = (remaining / speed).roundToInt()
    return when {
        seconds < 60 -> {
            stringResource(Res.string.model_download_time_under_minute)
        }

        // Covers 60 to 119 s, such as 90 s, with the single-minute text and no number.
        seconds < 120 -> {
            stringResource(Res.string.model_download_time_one_minute)
        }

        seconds < 3600 -> {
            // Integer division floors: 150 s shows 2 minutes, and 3599 s shows 59.
            val minutes = seconds / 60
            stringResource(
                Res.string.model_download_time_minutes,
                minutes,
            )
        }

        // 3600 to 7199 s is shown as the over-an-hour text and not as a count.
        seconds < 7200 -> {
            stringResource(Res.string.model_download_time_over_hour)
        }

        else -> {
            // Floors as well: 7200 s and 10799 s both show 2 hours.
            val hours = seconds / 3600
            stringResource(
                Res.string.model_download_time_hours,
                hours,
            )
        }
    }
}

/**
 * Interactive preview: buttons set the status, and a slider edits progress while a download is
 * shown.
 */
@Preview
@Composable
private fun ModelDownloadInfoPreview() {
    // Local status that the buttons replace; it starts at Idle, so nothing shows below the
    // controls at first.
    var state: UpdateStatus by remember { mutableStateOf(UpdateStatus.Idle) }

    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column {
                PreviewControls {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text("Status")
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(Space.s8),
                            verticalArrangement = Arrangement.spacedBy(Space.s8),
                        ) {
                            // Each button is disabled while its status is current. Object states
                            // compare with ==, and the states that carry data use is, so
                            // Downloading stays disabled at any progress.
                            Button(
                                onClick = { state = UpdateStatus.Idle },
                                text = "Idle",
                                disabled = state == UpdateStatus.Idle,
                            )
                            // Preset download of 20 of 100 bytes at 120 B/s, shown as 20% and
                            // under a minute.
                            Button(
                                onClick = {
                                    state =
                                        UpdateStatus.UpdateRunning(progress = ModelProgressStatus(totalBytes = 100, currentBytes = 20, bytesPerSecond = 120.0))
                                },
                                text = "Downloading",
                                disabled = state is UpdateStatus.UpdateRunning,
                            )
                            Button(
                                onClick = { state = UpdateStatus.FetchingRemoteModel },
                                text = "FetchingRemoteModel",
                                disabled = state == UpdateStatus.FetchingRemoteModel,
                            )
                            Button(
                                onClick = { state = UpdateStatus.CheckLocalFiles },
                                text = "CheckLocalFiles",
                                disabled = state == UpdateStatus.CheckLocalFiles,
                            )
                            Button(
                                onClick = { state = UpdateStatus.CleanupLocalFiles },
                                text = "CleanupLocalFiles",
                                disabled = state == UpdateStatus.CleanupLocalFiles,
                            )
                            // Failure wraps a throwaway exception; the error layout does not read
                            // it.
                            Button(
                                onClick = { state = UpdateStatus.Failure(IllegalStateException("error")) },
                                text = "Failure",
                                disabled = state is UpdateStatus.Failure,
                            )
                        }
                    }
                    // Copied to a val so the smart cast to UpdateRunning works; a delegated var
                    // cannot be smart cast.
                    val target = state
                    if (target is UpdateStatus.UpdateRunning) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text("Progress")
                            // The slider maps the 0..1 fraction back to bytes, truncating with
                            // toLong: 0.456 of 100 gives 45. The speed is kept unchanged, so the
                            // ETA follows the remaining bytes.
                            Slider(
                                value = target.progress.currentBytes / target.progress.totalBytes.toFloat(),
                                onValueChange = {
                                    val newStatus =
                                        target.progress.copy(currentBytes = (it * target.progress.totalBytes).toLong())
                                    state = UpdateStatus.UpdateRunning(newStatus)
                                },
                            )
                        }
                    }
                }
                // Renders the stateless overload with a no-op dispatch, so Retry has no effect
                // here.
                DaldaroSurface {
                    ModelDownloadInfo(
                        status = state,
                        dispatch = {},
                        modifier = Modifier.fillMaxWidth().padding(20.dp),
                    )
                }
            }
        }
    }
}
