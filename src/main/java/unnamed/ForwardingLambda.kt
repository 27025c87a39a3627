/*
 * Implements a one-argument function that stands in for five different calls. Six values fixed at
 * construction, plus the argument given to invoke, are cast to the parameter types of the target
 * that handlerId selects, and that target's result is returned unchanged. Because the casts run
 * only inside invoke, a wrong or null capture is not noticed at construction; it shows up as a
 * cast exception on the first call.
 */
package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.border.BorderLogic
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.adaptive.layout.PaneExpansionAnchor
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.a
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import android.content.Context

import com.skydoves.flexible.core.FlexibleSheetState

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.onDictionarySelected
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingState
import de.daldaro.core.mobile.ui.recordingscollection.populateSelectionList
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType
import io.intercom.android.sdk.m5.conversation.ui.components.composer.f

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Lambda that forwards its argument, together with the captured values,
 * to the function selected by [handlerId].
 */
class ForwardingLambda(
    val param0: Any?,
    val param1: Any?,
    val param2: Any?,
    val param3: Any?,
    val param4: Any?,
    val param5: Any?,
    val handlerId: Int,
) : Function1<Any?, Any?> {
    /**
     * Ids 0 to 3 pick fixed targets, and every other id, negative ones included, falls to the last
     * branch. In every branch the invoked argument is passed last, after param0 through param5 in
     * order.
     */
    override fun invoke(arg: Any?): Any? = when (handlerId) {
        // Id 0 expects invoke to be called with a DrawScope. The float and object refs are mutable
        // holders, so any value the target writes into them is seen by whoever created this
        // instance.
        0 -> BorderLogic.a(
            param0 as BorderLogic, param1 as RoundRect, param2 as Ref.FloatRef, param3 as Ref.ObjectRef<*>,
            param4 as Path, param5 as Brush, arg as DrawScope
        )
        // Id 1 expects a Boolean argument; a null argument fails the cast to the non-null Boolean.
        1 -> f(
            param0 as CameraInputType, param1 as Context, param2 as String,
            param3 as ManagedActivityResultLauncher<*, *>, param4 as MutableState<*>, param5 as MutableState<*>,
            arg as Boolean
        )
        // Id 2 expects a String argument. The map and both functions are cast with star
        // projections, so their key, value and parameter types are not checked here.
        2 -> onDictionarySelected(
            param0 as Function3<*, *, *>, param1 as String, param2 as String,
            param3 as AssessmentConfig.AssessmentConfigQuestion, param4 as Function2<*, *, *>, param5 as Map<*, *>,
            arg as String
        )
        // Id 3 expects a LazyListScope argument, so this instance can be used where a lazy-list
        // content block is wanted.
        3 -> populateSelectionList(
            param0 as NameRecordingState.Main.Selection.Single, param1 as List<*>, param2 as Function1<*, *>,
            param3 as CoroutineScope, param4 as FlexibleSheetState, param5 as Function0<*>, arg as LazyListScope
        )
        else -> a(
            param0 as String, param1 as String, param2 as PaneExpansionAnchor, param3 as String,
            param4 as CoroutineScope, param5 as PaneExpansionState, arg as SemanticsPropertyReceiver
        )
    }
}
