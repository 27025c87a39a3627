/*
 * Draws a round, clickable sync-status button whose centre crossfades between an animated syncing
 * cloud, a synced cloud, a no-wifi icon and an error cloud, chosen by the SyncingIconState
 * variant. Small count bubbles are laid over the top corners for pending and failed items. One
 * flag, remembered outside the crossfade, lives as long as each SyncingIcon instance and keeps the
 * first synced state from showing its short label. NumberBubble draws those counts, and the two
 * previews show sample states.
 */
package de.daldaro.core.mobile.ui.components.syncingicon

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.all_data_synced_text_animation
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.typography.LabelXSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.cloudSynced
import de.daldaro.core.mobile.ui.voizeicons.cloudSyncingError
import de.daldaro.core.mobile.ui.voizeicons.noWifi

import kotlinx.coroutines.delay

/**
 * Reads syncableCount and errorSyncableCount from every state variant, because the corner bubbles
 * depend only on them and not on which variant is shown.
 */
@Composable
public fun SyncingIcon(
    state: SyncingIconState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    backgroundColor: Color = MaterialTheme.daldaroColors.surfaceContainer,
    contentColor: Color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
) {
    // The first AllSynced state shows no "all synced" label.
    val ignoreFirstAllSynced = remember { mutableStateOf(true) }
    // The bubbles below are placed with Modifier.align inside this Box, so they sit over the
    // surface's corners instead of taking their own layout space.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // The height is fixed at 36dp but the width only has a minimum, so the surface can widen
        // when the synced label slides in. The minimum interactive size enlarges the touch target
        // around it.
        DaldaroSurface(
            onClick = onClick,
            modifier = Modifier
                .minimumInteractiveComponentSize()
                .widthIn(min = 36.dp).height(36.dp),
            shape = CircleShape,
            color = backgroundColor,
        ) {
            Box(contentAlignment = Alignment.Center) {
                // Crossfade keys its content by state, so entering AllSynced composes that branch
                // anew, with a fresh showText and a new LaunchedEffect run.
                Crossfade(state) {
                    when (it) {
                        is SyncingIconState.Syncing -> {
                            // Null and zero error counts both give the success colour; for example
                            // errorSyncableCount = 1 gives contentColor instead.
                            val progressColor = when {
                                (it.errorSyncableCount == null) -> MaterialTheme.daldaroColors.success
                                (it.errorSyncableCount == 0) -> MaterialTheme.daldaroColors.success
                                else -> contentColor
                            }
                            AnimatedSyncingIcon(
                                modifier = Modifier.size(Size.s24),
                                cloudColor = progressColor,
                            )
                        }

                        SyncingIconState.AllSynced -> {
                            val showText = remember { mutableStateOf(false) }
                            // Shows the label for two seconds, except on the first AllSynced state.
                            LaunchedEffect(Unit) {
                                // The flag is remembered outside Crossfade, so it is cleared only
                                // once per SyncingIcon. An icon that starts in AllSynced stays
                                // quiet, while a later Syncing to AllSynced change shows the
                                // label.
                                if (ignoreFirstAllSynced.value) {
                                    ignoreFirstAllSynced.value = false
                                } else {
                                    showText.value = true
                                    // If the state leaves AllSynced within these 2000 ms, the
                                    // effect's coroutine is cancelled along with the branch, and
                                    // the reset below never runs.
                                    delay(2000)
                                    showText.value = false
                                }
                            }
                            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                                // An 8dp leading spacer appears together with the label, which
                                // gives the widened pill some inset before the icon.
                                AnimatedVisibility(showText.value) {
                                    Spacer(Modifier.width(Space.s8))
                                }

                                Icon(tint = MaterialTheme.daldaroColors.success, imageVector = DaldaroIcons.cloudSynced, contentDescription = null)
                                AnimatedVisibility(showText.value) {
                                    LabelMedium(
                                        text = Res.string.all_data_synced_text_animation.toUiText(),
                                        modifier = Modifier.padding(start = Space.s4, end = Space.s8),
                                        color = contentColor,
                                    )
                                }
                            }
                        }

                        is SyncingIconState.NoWifi -> {
                            // A null error count is treated as 0, so only a positive count turns
                            // the icon red.
                            Icon(
                                imageVector = DaldaroIcons.noWifi,
                                contentDescription = null,
                                tint = if ((it.errorSyncableCount ?: 0) > 0) MaterialTheme.daldaroColors.error else contentColor,
                            )
                        }

                        is SyncingIconState.Error -> {
                            // The tint here is the error colour whatever the count; the preview
                            // with errorSyncableCount = 0 still shows a red cloud, just without a
                            // bubble.
                            Icon(
                                imageVector = DaldaroIcons.cloudSyncingError,
                                contentDescription = null,
                                tint = MaterialTheme.daldaroColors.error,
                            )
                        }
                    }
                }
            }
        }

        // Copied to a local val so the null check and the > 0 comparison apply to one read value.
        val syncableCount = state.syncableCount
        AnimatedVisibility(
            visible = syncableCount != null && syncableCount > 0,
            modifier = Modifier.align(Alignment.TopEnd),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The elvis fallback only gives a non-null Int; the bubble is visible only while the
            // count is positive.
            NumberBubble(
                count = syncableCount ?: 0,
                color = contentColor,
            )
        }

        val errorSyncableCount = state.errorSyncableCount
        // When both counts are positive, the error bubble moves to the top-left so the two bubbles
        // don't overlap. For example, syncable 2 and error 1 put the error at TopStart, while
        // syncable 0 and error 3 put it at TopEnd.
        AnimatedVisibility(
            visible = errorSyncableCount != null && errorSyncableCount > 0,
            modifier = Modifier.align(if (syncableCount != null && syncableCount > 0) Alignment.TopStart else Alignment.TopEnd),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            NumberBubble(
                count = errorSyncableCount ?: 0,
                color = MaterialTheme.daldaroColors.error,
            )
        }
    }
}

/**
 * Draws a pill 16 high and at least 16 wide, so a count of 1 is a circle and 120 stretches
 * horizontally. The text uses the theme surface colour on the given fill colour.
 */
@Composable
internal fun NumberBubble(count: Int, color: Color, modifier: Modifier = Modifier) {
    DaldaroSurface(
        modifier = modifier.height(Size.s16).widthIn(min = Size.s16),
        shape = CircleShape,
        color = color,
        contentColor = MaterialTheme.daldaroColors.surface,
    ) {
        Box(contentAlignment = Alignment.Center) {
            LabelXSmallEmphasized(
                text = count.toString(),
                modifier = Modifier.padding(horizontal = Space.s4),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Places one SyncingIcon per state side by side, including zero and non-zero counts, to compare
 * the icons and bubble placement.
 */
@Composable
private fun SyncingIconPreview() {
    AppTheme {
        Row(horizontalArrangement = Arrangement.spacedBy(Space.s4), verticalAlignment = Alignment.CenterVertically) {
            SyncingIcon(
                state = SyncingIconState.Syncing(
                    syncableCount = 0,
                    errorSyncableCount = 0,
                ),
            )
            // With 2 pending and 1 failed, this one shows both bubbles, the error bubble at the
            // top-left.
            SyncingIcon(
                state = SyncingIconState.Syncing(
                    syncableCount = 2,
                    errorSyncableCount = 1,
                ),
            )
            // This icon is the first AllSynced of its instance, so it shows no label.
            SyncingIcon(state = SyncingIconState.AllSynced, onClick = {})
            SyncingIcon(
                state = SyncingIconState.NoWifi(
                    syncableCount = 1,
                    errorSyncableCount = 0,
                ),
            )
            SyncingIcon(
                state = SyncingIconState.NoWifi(
                    syncableCount = 0,
                    errorSyncableCount = 3,
                ),
            )
            SyncingIcon(
                state = SyncingIconState.Error(
                    errorSyncableCount = 3,
                ),
            )
            // An error state with zero failures: red cloud, no bubble.
            SyncingIcon(
                state = SyncingIconState.Error(
                    errorSyncableCount = 0,
                ),
            )
        }
    }
}

/**
 * Compares a one-digit and a three-digit count to show how the bubble widens.
 */
@Composable
private fun NumberBubblePreview() {
    AppTheme {
        Column(verticalArrangement = Arrangement.spacedBy(Space.s8), horizontalAlignment = Alignment.CenterHorizontally) {
            NumberBubble(
                count = 1,
                color = MaterialTheme.daldaroColors.primaryAccent,
            )
            NumberBubble(
                count = 120,
                color = MaterialTheme.daldaroColors.primaryAccent,
            )
        }
    }
}
