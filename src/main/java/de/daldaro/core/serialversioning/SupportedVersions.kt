package de.daldaro.core.serialversioning

import de.daldaro.core.serialversioning.exception.NoCommonVersionException
import de.daldaro.core.serialversioning.exception.VersionIncompatibilityReason
import kotlinx.serialization.Serializable

/**
 * The following requirements must be met:
 * - [min] <= [max]
 *
 * If [min] == [max], only one version is supported.
 */
@Serializable
public data class SupportedVersions(
    public val min: Int,
    public val max: Int,
)

/**
 * Get the highest common version for the two sets of supported versions.
 *
 * @throws NoCommonVersionException in case the two ranges don't overlap.
 */
public fun getHighestCommonVersion(
    remoteVersions: SupportedVersions,
    localVersions: SupportedVersions,
): Int {
    /**
     * Remote 4..6 against local 1..3 gives LOCAL_TOO_OLD.
     */
    if (remoteVersions.min > localVersions.max) {
        throw NoCommonVersionException(VersionIncompatibilityReason.LOCAL_TOO_OLD)
    }
    if (localVersions.min > remoteVersions.max) {
        throw NoCommonVersionException(VersionIncompatibilityReason.REMOTE_TOO_OLD)
    }
    /**
     * The ranges overlap here, so the lower of the two maxes is shared. Remote 2..5 against local
     * 1..4 gives 4.
     */
    return minOf(remoteVersions.max, localVersions.max)
}
