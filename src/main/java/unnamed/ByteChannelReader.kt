/*
 * Adapts a one-argument function over a ByteBuffer, passing the shared read counter and channel to
 * one of two helpers chosen by primaryId.
 */
package unnamed

import io.ktor.network.sockets.a
import io.ktor.util.b
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.jvm.internal.Ref

class ByteChannelReader (
    private val totalRead: Ref.IntRef,
    private val channel: ReadableByteChannel,
    private val primaryId: Int
) : Function1<ByteBuffer, Any?> {
    override fun invoke(byteBuffer: ByteBuffer): Any? {
        return when(primaryId) {
            // Only 0 selects b; every other value selects a.
            0 -> b(totalRead, channel, byteBuffer)
            else -> a(totalRead, channel, byteBuffer)
        }
    }
}
