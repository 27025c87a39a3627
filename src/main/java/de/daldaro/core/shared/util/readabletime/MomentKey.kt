/*
 * Keys on which formatDuration chooses its phrase, with one branch for each entry.
 */
package de.daldaro.core.shared.util.readabletime

internal enum class MomentKey {
    s,
    m,
    mm,
    h,
    hh,
    d,
    dd,
    M,
    MM,
    y,
    yy,
}
