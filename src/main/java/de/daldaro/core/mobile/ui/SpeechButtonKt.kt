/*
 * Draws a round speech-recording button in Jetpack Compose and provides the window insets and
 * padding that keep other content clear of it. SpeechButton picks a background brush from its
 * disabled and recording flags, then wires either a hold gesture or a plain click to the caller's
 * press callbacks. In hold mode, detectHoldToRecordGesture calls onPressIn only after the pointer
 * has stayed down for minHoldDuration, and calls onPressOut when that hold ends. The caller owns
 * the recording flag, and the button only reflects it. The inset helpers add the button's size,
 * read from LocalSpeechButtonSize, to the bottom offset and the navigation bar.
 */
@file:JvmName("SpeechButtonKt")

package de.daldaro.core.mobile.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.speechbutton.SpeechButtonIndicator
import de.daldaro.core.mobile.ui.voizeicons.MicDaldaro
import de.daldaro.core.mobile.ui.voizeicons.StopRecording
import de.daldaro.core.mobile.util.daldaroTestTag
import kotlin.time.Duration

/**
 * Sets the button's required size and the height reserved by WindowInsets.speechButton, so
 * overriding it changes both together.
 */
val LocalSpeechButtonSize = staticCompositionLocalOf { SpeechButtonDefaults.Size }

@Deprecated(
  message = "Use `SpeechButtonDefaults.Size` instead.",
  replaceWith =
    ReplaceWith(
      expression = "SpeechButtonDefaults.Size",
    ),
)
val speechButtonDefaultSize = 90.dp

@Composable
fun SpeechButton(
  recording: Boolean,
  onPressIn: () -> Unit,
  onPressOut: () -> Unit,
  modifier: Modifier = Modifier,
  mode: SpeechButtonMode = SpeechButtonMode.HOLD,
  idleBrush: Brush = MaterialTheme.daldaroColors.primaryGradientLight,
  recordingBrush: Brush = MaterialTheme.daldaroColors.primaryGradientLight,
  activeColor: Color = MaterialTheme.daldaroMeaninglessColors.grey70,
  iconColor: Color = MaterialTheme.daldaroMeaninglessColors.white,
  icon: ImageVector = DaldaroIcons.MicDaldaro,
  secondaryIcon: ImageVector = DaldaroIcons.StopRecording,
  isDisabled: Boolean = false,
  onDisabledPress: () -> Unit = {},
  shape: Shape? = null,
  pressDisabled: Boolean = false,
  progress: () -> Float = { 0f },
  minHoldDuration: Duration = SpeechButtonDefaults.MinHoldDuration,
) {
  // Disabled takes priority over recording: when both are true, the background is a flat
  // activeColor rather than recordingBrush.
  val brush =
    when {
      isDisabled -> SolidColor(activeColor)
      recording -> recordingBrush
      else -> idleBrush
    }

  // The pointerInput block below restarts only when isDisabled or minHoldDuration changes, so it
  // reads these delegates to always call the newest lambdas without resetting a gesture already in
  // progress.
  val currentOnPressIn by rememberUpdatedState(onPressIn)
  val currentOnPressOut by rememberUpdatedState(onPressOut)
  val currentOnDisabledPress by rememberUpdatedState(onDisabledPress)

  // Setting the ripple configuration to null turns off the press ripple for both modes.
  CompositionLocalProvider(LocalRippleConfiguration provides null) {
    Box(
      modifier = modifier.requiredSize(LocalSpeechButtonSize.current),
      contentAlignment = Alignment.TopStart,
    ) {
      // The indicator comes before the Surface, so the button draws on top of it at the same full
      // size.
      if (pressDisabled) {
        SpeechButtonIndicator(
          recording,
          progress,
          Modifier
            .fillMaxSize(),
        )
      }
      val buttonModifier =
        Modifier
          .fillMaxSize()
          .daldaroTestTag("speech-button")

      when (mode) {
        SpeechButtonMode.HOLD ->
          Surface(
            modifier =
              buttonModifier
                .semantics {
                  role = Role.Button
                }.pointerInput(isDisabled, minHoldDuration) {
                  // While disabled, only taps are detected, and a long hold does nothing.
                  if (isDisabled) {
                    detectTapGestures(
                      onTap = {
                        currentOnDisabledPress()
                      },
                    )
                  } else {
                    detectHoldToRecordGesture(
                      minHoldDuration = minHoldDuration,
                      onPressIn = { currentOnPressIn() },
                      onPressOut = { currentOnPressOut() },
                    )
                  }
                },
            shape = CircleShape,
            color = Color.White,
            shadowElevation = 2.dp,
          ) {
            // The two icons are passed in swapped positions, and SpeechButtonContent swaps them
            // back. When recording is true it shows secondaryIcon (stop); when false it shows icon
            // (mic).
            SpeechButtonContent(
              disabled = recording,
              icon = secondaryIcon,
              secondaryIcon = icon,
              color = iconColor,
              brush = brush,
            )
          }
        // Each click toggles recording through the caller. If recording is true it calls
        // onPressOut, otherwise onPressIn. The visible state changes only after the caller updates
        // recording.
        SpeechButtonMode.PRESS ->
          Surface(
            onClick = {
              if (isDisabled) {
                currentOnDisabledPress()
              } else if (recording) {
                currentOnPressOut()
              } else {
                currentOnPressIn()
              }
            },
            modifier = buttonModifier,
            shape = CircleShape,
            color = Color.White,
            shadowElevation = 2.dp,
          ) {
            SpeechButtonContent(
              disabled = recording,
              icon = secondaryIcon,
              secondaryIcon = icon,
              color = iconColor,
              brush = brush,
            )
          }
      }
    }
  }
}

/**
 * Fills the circle with the brush and cross-fades the icon. Using the triple as the target means a
 * change to the flag or to either icon starts a new animation.
 */
@Composable
private fun SpeechButtonContent(
  disabled: Boolean,
  icon: ImageVector,
  secondaryIcon: ImageVector,
  color: Color,
  brush: Brush,
) = Box(
  modifier =
    Modifier
      .fillMaxSize()
      .background(brush = brush),
  contentAlignment = Alignment.Center,
) {
  AnimatedContent(
    targetState = Triple(disabled, icon, secondaryIcon),
  ) { (disabled, micIcon, stopMicIcon) ->
    Icon(
      imageVector =
        when (disabled) {
          true -> micIcon
          false -> stopMicIcon
        },
      contentDescription = if (disabled) "stop icon" else "mic icon",
      modifier =
        Modifier
          .size(Size.S44),
      tint = color,
    )
  }
}

/**
 * Handles one gesture at a time, in a loop. Each press calls onPressIn only if it outlasts the
 * threshold, and every onPressIn is followed by exactly one onPressOut.
 */
private suspend fun PointerInputScope.detectHoldToRecordGesture(
  minHoldDuration: Duration,
  onPressIn: () -> Unit,
  onPressOut: () -> Unit,
) {
  awaitEachGesture {
    awaitFirstDown(requireUnconsumed = false)

    // If more than one pointer is already pressed at the first down, that gesture is dropped with
    // no callbacks.
    if (currentEvent.changes.count { it.pressed } > 1) return@awaitEachGesture

    // The result is true if the pointer lifts or is cancelled in time, and null on timeout. For
    // example, with a 300 ms threshold, a release at 120 ms gives true and is ignored, while a
    // pointer still down at 300 ms gives null and starts recording.
    val endedBeforeThreshold =
      withTimeoutOrNull(minHoldDuration.inWholeMilliseconds) {
        waitForUpOrCancellation()
        true
      }
    if (endedBeforeThreshold != null) {
      // pointer released/cancelled before threshold, do nothing
      return@awaitEachGesture
    }

    // pointer still held after timeout
    onPressIn()
    // The finally block makes onPressOut run on release, on cancellation, and when the coroutine
    // itself is cancelled.
    try {
      val upEvent = waitForUpOrCancellation()
    } finally {
      onPressOut()
    }
  }
}

/**
 * The bottom inset is SpeechButtonDefaults.BottomOffset plus the current button size, added to the
 * navigation bar inset. This getter is composable because it reads a composition local.
 */
val (WindowInsets.Companion).speechButton
  @Composable
  get() =
    WindowInsets(
      bottom = SpeechButtonDefaults.BottomOffset + LocalSpeechButtonSize.current,
    ).add(WindowInsets.navigationBars)

@Composable
@Preview
fun SpeechButtonPreview() {
  // The preview keeps its own state, so holding or clicking the button flips the Active switch
  // through the callbacks.
  var mode by remember { mutableStateOf(SpeechButtonMode.HOLD) }
  var active by remember { mutableStateOf(false) }
  var disabled by remember { mutableStateOf(false) }
  var progress by remember { mutableFloatStateOf(0f) }
  AppTheme {
    Box(contentAlignment = Alignment.BottomCenter) {
      Column(
        modifier = Modifier.fillMaxWidth().speechButtonPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Text("Disabled")
          Switch(checked = disabled, onCheckedChange = { disabled = it })
        }

        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Text("Active")
          Switch(checked = active, onCheckedChange = { active = it })
        }
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Text("Mode")
          Row(
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalAlignment = Alignment.Top,
          ) {
            // Each mode button is enabled only while it is not the current mode. The buttons have
            // no label.
            Button(
              onClick = { mode = SpeechButtonMode.HOLD },
              enabled = mode != SpeechButtonMode.HOLD,
            ) {}
            Button(
              onClick = { mode = SpeechButtonMode.PRESS },
              enabled = mode != SpeechButtonMode.PRESS,
            ) {}
          }
        }
        Slider(
          value = progress,
          onValueChange = { progress = it },
        )
      }
      // pressDisabled is true, so the indicator is shown and the slider drives its progress.
      SpeechButton(
        recording = active,
        onPressIn = { active = true },
        onPressOut = { active = false },
        mode = mode,
        isDisabled = disabled,
        onDisabledPress = {},
        pressDisabled = true,
        progress = { progress },
      )
    }
  }
}

/**
 * Wrapped in composed because WindowInsets.speechButton needs a composition to read
 * LocalSpeechButtonSize.
 */
fun Modifier.speechButtonPadding(): Modifier =
  composed {
    windowInsetsPadding(WindowInsets.speechButton)
  }
