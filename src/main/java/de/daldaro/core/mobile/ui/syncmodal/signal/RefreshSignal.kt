/*
 * Three severity levels for refresh status, declared from least to most critical.
 */
package de.daldaro.core.mobile.ui.syncmodal.signal

enum class RefreshSignal {
    GREEN,
    YELLOW,
    RED,
}
