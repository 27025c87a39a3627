/*
 * Builds a one-argument function from an index, a Long and two objects. Each call casts the stored
 * values and the argument and passes them to one of two helpers: index 0 selects the
 * ByteReadChannelOperations_jvmKt helper, and any other index selects the RecordingBadgeKt one.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import de.daldaro.core.mobile.ui.sisconversation.`ComposableSingletons$RecordingBadgeKt`
import io.ktor.utils.io.ByteReadChannelOperations_jvmKt
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

class IndexedFunction12(
    private val index: Int,
    private val value: Long,
    private val first: Any?,
    private val second: Any?,
  ): Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? = when (index) {
      0 -> ByteReadChannelOperations_jvmKt.a(value, first as Ref.LongRef, second as WritableByteChannel, argument as ByteBuffer)
      else -> `ComposableSingletons$RecordingBadgeKt`.a(value, first as State<*>, second as State<*>, argument as DrawScope)
    }
  }
