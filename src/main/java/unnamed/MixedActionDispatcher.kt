/*
 * Packs one of five calls into a no-argument function, choosing the callee by tag at invoke time.
 * Each call takes an object, an Int and two more values, and the stored values are cast for that
 * callee. Tags 1 and 2 hand the same shape (muxer, Int, buffer and buffer info) to two muxer
 * implementations. Any tag of 4 or more reaches the string-set parser call.
 */
package unnamed

import android.media.MediaCodec
import androidx.camera.video.internal.muxer.Media3MuxerImpl
import androidx.camera.video.internal.muxer.MediaMuxerImpl
import androidx.compose.material3.ExposedDropdownMenuKt
import androidx.compose.material3.WindowBoundsCalculator
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlinx.datetime.internal.format.parser.NumberConsumptionError
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.StringSetParserOperation

class MixedActionDispatcher(
    val handler: Any,
    val state: Any,
    val instance: Int,
    val type: Any,
    val tag: Int,
) : Function0<Any?> {

    /**
     * Only swaps the order of the Int and state parameters relative to the primary constructor;
     * the caller still supplies the tag.
     */
    constructor(handler: Any, instance: Int, state: Any, type: Any, tag: Int) : this(handler, state, instance, type, tag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (tag) {
            0 -> ExposedDropdownMenuKt.g(handler as WindowBoundsCalculator, instance, state as MutableState<Any?>, type as MutableIntState)
            1 -> Media3MuxerImpl.b(handler as Media3MuxerImpl, instance, state as ByteBuffer, type as MediaCodec.BufferInfo)
            2 -> MediaMuxerImpl.d(handler as MediaMuxerImpl, instance, state as ByteBuffer, type as MediaCodec.BufferInfo)
            3 -> NumberSpanParserOperation.a(handler as String, state as NumberSpanParserOperation, instance, type as NumberConsumptionError)
            else -> StringSetParserOperation.a(handler as StringSetParserOperation, state as CharSequence, instance, type as Ref.IntRef)
        }
}
