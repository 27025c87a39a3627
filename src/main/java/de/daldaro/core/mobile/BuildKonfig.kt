package de.daldaro.core.mobile

actual object BuildKonfig {
    /**
     * Fixed false for this target, so any isE2E branch is never taken.
     */
    actual val isE2E: Boolean = false
}
