package de.daldaro.core.shared.util

/**
 * Uses a `when` statement as an expression, so the compiler checks that it covers every case.
 */
val <T> T.exhaustive: T
    get() = this
