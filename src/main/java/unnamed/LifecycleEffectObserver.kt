/*
 * Lifecycle observer that forwards each state change, with its owner and event, to one of three
 * handlers chosen by caseIndex. Cases 0 and 1 pass a start/stop or resume/pause effect scope, an
 * ObjectRef holder and a callback. Any other case passes a MenuHostHelper, a target
 * Lifecycle.State and a MenuProvider. The captured objects are cast on every event, so mismatched
 * values fail only when an event arrives.
 */
package unnamed

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import java.io.Serializable
import kotlin.jvm.internal.Ref

// caseIndex selects which captured observer body this instance runs.
class LifecycleEffectObserver(
    val caseIndex: Int,
    val state: Serializable?,
    val receiver: Any?,
    val callback: Any?
) : LifecycleEventObserver {

    /**
     * Called for every event the observed lifecycle delivers; the handler receives the event
     * unfiltered.
     */
    public override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (caseIndex) {
            0 -> LifecycleEffectKt.j(
                receiver as LifecycleStartStopEffectScope,
                state as Ref.ObjectRef<*>,
                callback as Function1<*, *>,
                owner,
                event
            )

            1 -> LifecycleEffectKt.r(
                receiver as LifecycleResumePauseEffectScope,
                state as Ref.ObjectRef<*>,
                callback as Function1<*, *>,
                owner,
                event
            )

            else -> MenuHostHelper.a(
                receiver as MenuHostHelper,
                state as Lifecycle.State,
                callback as MenuProvider,
                owner,
                event
            )
        }
    }
}
