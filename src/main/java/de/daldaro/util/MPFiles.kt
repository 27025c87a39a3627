/*
 * Provides okio file helpers: a stream factory, a size lookup that returns zero when a file is
 * missing, chunked file reading as a flow, and a cap on a flow's total bytes.
 */
package de.daldaro.util

import okio.FileSystem
import okio.Path
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.isActive
import okio.buffer

class MPFiles {
    companion object {
        fun createStream(fileSystem: FileSystem, file: Path, append: Boolean = false): MPOutputStream {
            return MPOutputStream(fileSystem, file, append)
        }
    }
}

fun FileSystem.getFileSizeOrZero(path: Path): Long {
    return metadataOrNull(path)?.size ?: 0
}

/**
 * Passes chunks through while the running total fits, then emits only the remaining part of the
 * first chunk that overflows and stops. For example, with a limit of 10 and 4-byte chunks, it
 * emits 4, 4, then 2.
 */
fun Flow<ByteArray>.limit(maxBytes: Long): Flow<ByteArray> {
    if (maxBytes <= 0) return emptyFlow()
    return flow {
        var readBytes = 0L
        emitAll(transformWhile {
            if (readBytes + it.size <= maxBytes) {
                emit(it)
                readBytes += it.size
                true
            } else {
                emit(it.copyOf((maxBytes - readBytes).toInt()))
                false
            }
        })
    }
}

fun FileSystem.readFileAsFlow(path: Path, chunkSize: Int): Flow<ByteArray> = flow {
    source(path).buffer().use { source ->
        val buffer = ByteArray(chunkSize)
        while (currentCoroutineContext().isActive) {
            val read = source.read(buffer)
            if (read == -1) break
            // The buffer is reused on every read, so each emitted chunk is a copy trimmed to the
            // bytes read.
            emit(buffer.copyOf(read))
        }
    }
}
