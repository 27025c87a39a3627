package de.daldaro.core.mobile.modelmanager

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlin.math.log2
import kotlin.ranges.coerceIn
import kotlin.time.Duration

// adapts the chunk size (as a power of two) to the measured download duration
internal suspend fun DaldaroModelManagerImpl.adjustChunkSize(
    numBytes: Long,
    downloadDuration: Duration,
) {
    chunkSizeOfFileDownloadInPowerOfTwo.update { oldPowerOfTwo ->
        val oldBytes = log2(numBytes.toDouble())

        // factor is 1x if the download was perfectly fast enough for the block size, 2x faster than perfect
        // should double the chunk size, 2x slower than perfect should halve the chunk size
        val measuredFactor = downloadDuration / targetChunkDownloadDuration
        // Caps one sample at three powers either way; a zero duration gives log2(0) = -infinity,
        // which becomes -3.
        val byteAdjustmentInPowerOfTwo = log2(measuredFactor).coerceIn(-3.0, 3.0)

        // blend with current, it should happen eventually that the true throughput is found
        val newBytes = (oldBytes - byteAdjustmentInPowerOfTwo + oldPowerOfTwo) / 2.0

        // Example: 2^20 bytes taking twice the target, old power 22, gives (20 - 1 + 22) / 2 =
        // 20.5.
        newBytes.coerceIn(
            minimumValue = minimumChunkSizeOfFileDownloadInPowerOfTwo.first(),
            maximumValue = 32.0, // 2^32 bytes = 4GB
        )
    }
}
