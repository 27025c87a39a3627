/*
 * Two-valued enum supplying the reason property of NoCommonVersionException.
 */
package de.daldaro.core.serialversioning.exception

enum class VersionIncompatibilityReason {
    REMOTE_TOO_OLD,
    LOCAL_TOO_OLD,
}
