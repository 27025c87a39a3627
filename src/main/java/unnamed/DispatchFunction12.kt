/*
 * Wraps a captured Ref.ObjectRef and an integer kind as a one-argument function. invoke picks a
 * static target by kind, casts the argument to the type that target takes, and passes the ref and
 * the argument on. It returns the target's result unchanged.
 */
package unnamed

import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.material3.LabelKt
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavGraphNavigator
import androidx.room.AmbiguousColumnResolver

import io.ktor.websocket.BoundedChannel

import kotlin.jvm.internal.Ref

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.TreeJsonEncoderKt

class DispatchFunction12(
    val ref: Ref.ObjectRef<Any?>,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Kinds 0 to 5 each have their own branch, and any other kind, negatives included, falls
        // to the JsonElement branch; an argument of the wrong type for the chosen kind throws
        // ClassCastException.
        return when (this.kind) {
            0 -> AmbiguousColumnResolver.c(
                ref,
                arg as List<*>
            )
            1 -> BoundedChannel.Companion.a(
                ref,
                arg
            )
            2 -> FlowLayoutKt.d(
                ref,
                arg as Placeable
            )
            3 -> FlowLayoutKt.f(
                ref,
                arg as Placeable
            )
            4 -> LabelKt.e(
                ref,
                arg as LayoutCoordinates
            )
            5 -> NavGraphNavigator.c(
                ref,
                arg as String
            )
            else -> TreeJsonEncoderKt.a(
                ref,
                arg as JsonElement
            )
        }
    }
}
