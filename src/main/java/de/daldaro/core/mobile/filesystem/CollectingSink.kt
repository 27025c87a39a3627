package de.daldaro.core.mobile.filesystem

import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * A simple sink, that passes all written bytes into the given [onClose] function when it is closed.
 */
internal class CollectingSink(
    private val onClose: (ByteArray) -> Unit,
) : Sink {
    private val buffer = Buffer()

    override fun write(
        source: Buffer,
        byteCount: Long,
    ) = buffer.write(source, byteCount)

    /**
     * Nothing leaves before close.
     */
    override fun flush() = Unit

    override fun timeout(): Timeout = Timeout.NONE

    /**
     * Reading drains the buffer, so a second close passes an empty array.
     */
    override fun close() = onClose(buffer.readByteArray())
}
