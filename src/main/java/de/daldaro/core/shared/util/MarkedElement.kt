package de.daldaro.core.shared.util

/**
 * Holds an arbitrary [value] together with a [marked] flag.
 * */
data class MarkedElement<T>(
    val value: T,
    val marked: Boolean,
)
