/*
 * Holds four ready-made composable lambdas, each showing UserProfileHeadsetRow in one fixed
 * headset situation: the initial state with both flags false, the initial state with only the
 * second flag set, a disconnected headset, and a connected headset with a name. Each field wraps
 * one private content function through composableLambdaInstance, and the composer later calls that
 * function with its changed bits. Every content function takes the same path: decide whether to
 * skip, open a trace event if tracing, build a HeadsetConnection, fetch or create three remembered
 * no-op callbacks, render the row, then close the trace event.
 */
package de.daldaro.core.mobile.userprofile.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows

object `ComposableSingletons$UserProfileHeadsetRowKt` {
  /**
   * Keyed by the same integer that noPermissionsPreviewContent passes to traceEventStart; the
   * private setter means only this object can replace the lambda.
   */
  internal var `lambda$_1446149567`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1446149567, false,
      `ComposableSingletons$UserProfileHeadsetRowKt`::noPermissionsPreviewContent) as Function2<Composer, Int, Unit>
    private set

  /**
   * Wraps bluetoothInactivePreviewContent under its own key, which again matches the key used for
   * its trace event.
   */
  internal var `lambda$1444391799`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1444391799, false,
      `ComposableSingletons$UserProfileHeadsetRowKt`::bluetoothInactivePreviewContent) as Function2<Composer, Int, Unit>
    private set

  internal var `lambda$1832514731`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1832514731, false,
      `ComposableSingletons$UserProfileHeadsetRowKt`::disconnectedPreviewContent) as Function2<Composer, Int, Unit>
    private set

  internal var `lambda$_737815481`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -737815481, false,
      `ComposableSingletons$UserProfileHeadsetRowKt`::connectedPreviewContent) as Function2<Composer, Int, Unit>
    private set

  private fun noPermissionsPreviewContent(composer: Composer, changed: Int) {
    // If the two low bits of changed equal 2, shouldExecute receives false and the composer may
    // skip the body. For example, changed 2 gives 2 and so false, while changed 0 or 1 gives true
    // and the row is drawn.
    if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
      // The trace event is opened only while tracing runs, and the traceEventEnd below checks the
      // same condition, so the two stay paired.
      if (isTraceInProgress()) traceEventStart(-1446149567, changed, -1,
          "de.daldaro.core.mobile.userprofile.views.ComposableSingletons\$UserProfileHeadsetRowKt.lambda\$-1446149567.<anonymous> (UserProfileHeadsetRow.kt:158)")

      // Both flags are false with the initial headset state, the first of the four preview cases.
      val headsetConnection = UserProfileCustomRows.HeadsetConnection(false, false,
          HandsfreeManager.HandsfreeHeadsetState.initialState)
      // The no-op callbacks are remembered so recompositions reuse the same instances.
      var firstCallback = composer.rememberedValue()
      if (firstCallback == Composer.Empty) {
        firstCallback = {}
        composer.updateRememberedValue(firstCallback)
      }
      var secondCallback = composer.rememberedValue()
      if (secondCallback == Composer.Empty) {
        secondCallback = {}
        composer.updateRememberedValue(secondCallback)
      }
      var thirdCallback = composer.rememberedValue()
      if (thirdCallback == Composer.Empty) {
        thirdCallback = {}
        composer.updateRememberedValue(thirdCallback)
      }
      // The trailing arguments are passed the same way in all four functions, so only
      // headsetConnection differs between the previews.
      UserProfileHeadsetRow(headsetConnection, firstCallback as () -> Unit,
          secondCallback as () -> Unit, thirdCallback as () -> Unit, null, composer,
          UserProfileCustomRows.HeadsetConnection.`$stable` or 0xdb0, 16)

      if (isTraceInProgress()) traceEventEnd()
    } else {
      // When skipping, the composer keeps what this group emitted last time instead of running the
      // row again.
      composer.skipToGroupEnd()
    }
  }

  private fun bluetoothInactivePreviewContent(composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
      if (isTraceInProgress()) traceEventStart(1444391799, changed, -1,
          "de.daldaro.core.mobile.userprofile.views.ComposableSingletons\$UserProfileHeadsetRowKt.lambda\$1444391799.<anonymous> (UserProfileHeadsetRow.kt:175)")

      // Same as the first case except that the second flag is true.
      val headsetConnection = UserProfileCustomRows.HeadsetConnection(false, true,
          HandsfreeManager.HandsfreeHeadsetState.initialState)
      var firstCallback = composer.rememberedValue()
      if (firstCallback == Composer.Empty) {
        firstCallback = {}
        composer.updateRememberedValue(firstCallback)
      }
      var secondCallback = composer.rememberedValue()
      if (secondCallback == Composer.Empty) {
        secondCallback = {}
        composer.updateRememberedValue(secondCallback)
      }
      var thirdCallback = composer.rememberedValue()
      if (thirdCallback == Composer.Empty) {
        thirdCallback = {}
        composer.updateRememberedValue(thirdCallback)
      }
      UserProfileHeadsetRow(headsetConnection, firstCallback as () -> Unit,
          secondCallback as () -> Unit, thirdCallback as () -> Unit, null, composer,
          UserProfileCustomRows.HeadsetConnection.`$stable` or 0xdb0, 16)

      if (isTraceInProgress()) traceEventEnd()
    } else {
      composer.skipToGroupEnd()
    }
  }

  private fun disconnectedPreviewContent(composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
      if (isTraceInProgress()) traceEventStart(1832514731, changed, -1,
          "de.daldaro.core.mobile.userprofile.views.ComposableSingletons\$UserProfileHeadsetRowKt.lambda\$1832514731.<anonymous> (UserProfileHeadsetRow.kt:192)")

      // A disconnected state with no name, used with both flags set to true.
      val headsetState = HandsfreeManager.HandsfreeHeadsetState(
          HandsfreeManager.HandsfreeHeadsetState.HeadsetStatus.HEADSET_DISCONNECTED, null)
      val headsetConnection = UserProfileCustomRows.HeadsetConnection(true, true, headsetState)
      var firstCallback = composer.rememberedValue()
      if (firstCallback == Composer.Empty) {
        firstCallback = {}
        composer.updateRememberedValue(firstCallback)
      }
      var secondCallback = composer.rememberedValue()
      if (secondCallback == Composer.Empty) {
        secondCallback = {}
        composer.updateRememberedValue(secondCallback)
      }
      var thirdCallback = composer.rememberedValue()
      if (thirdCallback == Composer.Empty) {
        thirdCallback = {}
        composer.updateRememberedValue(thirdCallback)
      }
      UserProfileHeadsetRow(headsetConnection, firstCallback as () -> Unit,
          secondCallback as () -> Unit, thirdCallback as () -> Unit, null, composer,
          UserProfileCustomRows.HeadsetConnection.`$stable` or 0xdb0, 16)

      if (isTraceInProgress()) traceEventEnd()
    } else {
      composer.skipToGroupEnd()
    }
  }

  private fun connectedPreviewContent(composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
      if (isTraceInProgress()) traceEventStart(-737815481, changed, -1,
          "de.daldaro.core.mobile.userprofile.views.ComposableSingletons\$UserProfileHeadsetRowKt.lambda\$-737815481.<anonymous> (UserProfileHeadsetRow.kt:212)")

      // This is the only case that passes a device name together with HEADSET_CONNECTED.
      val headsetState = HandsfreeManager.HandsfreeHeadsetState(
          HandsfreeManager.HandsfreeHeadsetState.HeadsetStatus.HEADSET_CONNECTED,
          "My Bluetooth Headset")
      val headsetConnection = UserProfileCustomRows.HeadsetConnection(true, true, headsetState)
      var firstCallback = composer.rememberedValue()
      if (firstCallback == Composer.Empty) {
        firstCallback = {}
        composer.updateRememberedValue(firstCallback)
      }
      var secondCallback = composer.rememberedValue()
      if (secondCallback == Composer.Empty) {
        secondCallback = {}
        composer.updateRememberedValue(secondCallback)
      }
      var thirdCallback = composer.rememberedValue()
      if (thirdCallback == Composer.Empty) {
        thirdCallback = {}
        composer.updateRememberedValue(thirdCallback)
      }
      UserProfileHeadsetRow(headsetConnection, firstCallback as () -> Unit,
          secondCallback as () -> Unit, thirdCallback as () -> Unit, null, composer,
          UserProfileCustomRows.HeadsetConnection.`$stable` or 0xdb0, 16)

      if (isTraceInProgress()) traceEventEnd()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
