/*
 * Bundles eight captured values with a case number, so one two-argument function object can stand
 * in for four different call shapes. On invoke, the case picks the target function, each captured
 * value is cast to the type that target expects, and the two call arguments are passed last. Cases
 * 0 and 1 take a Composer and an Int, as a composable slot does. The other cases take an Int and a
 * PaneScaffoldRole. A value stored in the wrong position fails only at call time, with a cast
 * error.
 */
package unnamed

import androidx.compose.material3.adaptive.layout.PaneMotion
import androidx.compose.material3.adaptive.layout.PaneMotionKt
import androidx.compose.material3.adaptive.layout.PaneScaffoldRole
import androidx.compose.material3.adaptive.layout.PaneScaffoldValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.`ComposableSingletons$OutlinedSlotKt`
import de.daldaro.sdk.api.seniorcare.components.renderOnboardingComponentBody
import de.daldaro.sdk.seniorcare.onboarding.OnboardingManagerImpl
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// caseIndex selects which captured lambda body this instance runs.
class ComposeSlotLambda3(
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
    val value4: Any?,
    val value5: Any?,
    val value6: Any?,
    val value7: Any?,
    val value8: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Any caseIndex other than 0, 1 or 2, negatives included, runs the last branch, and the chosen
     * call's result is returned as is.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // All eight captured values must be MutableState instances here, and p2 is cast to a
        // non-null Int, so a null p2 fails.
        0 -> `ComposableSingletons$OutlinedSlotKt`.renderPreviewControls(
            value1 as MutableState<*>,
            value2 as MutableState<*>,
            value3 as MutableState<*>,
            value4 as MutableState<*>,
            value5 as MutableState<*>,
            value6 as MutableState<*>,
            value7 as MutableState<*>,
            value8 as MutableState<*>,
            p1 as Composer,
            p2 as Int
        )

        // The fifth position holds a CoroutineScope and the first an OnboardingManagerImpl, so the
        // captured order must match this list exactly.
        1 -> renderOnboardingComponentBody(
            value1 as OnboardingManagerImpl,
            value2 as State<*>,
            value3 as State<*>,
            value4 as State<*>,
            value5 as CoroutineScope,
            value6 as State<*>,
            value7 as State<*>,
            value8 as State<*>,
            p1 as Composer,
            p2 as Int
        )

        // Here p1 is an Int and p2 a PaneScaffoldRole, the reverse of the Compose cases; the
        // IntRef values are mutable holders shared with the code that captured them.
        2 -> PaneMotionKt.k(
            value1 as Array<PaneMotion.Type>,
            value2 as PaneScaffoldValue,
            value3 as PaneScaffoldValue,
            value4 as Ref.IntRef,
            value5 as Ref.IntRef,
            value6 as ArrayList<*>,
            value7 as Ref.IntRef,
            value8 as Ref.IntRef,
            p1 as Int,
            p2 as PaneScaffoldRole
        )

        else -> PaneMotionKt.l(
            value1 as Ref.IntRef,
            value2 as Ref.IntRef,
            value3 as Ref.IntRef,
            value4 as Ref.IntRef,
            value5 as Array<PaneMotion.Type>,
            value6 as ArrayList<*>,
            value7 as Ref.BooleanRef,
            value8 as Ref.BooleanRef,
            p1 as Int,
            p2 as PaneScaffoldRole
        )
    }
}
