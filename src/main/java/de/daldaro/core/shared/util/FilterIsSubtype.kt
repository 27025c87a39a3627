/*
 * Keeps only the elements of subtype R from an Iterable or a Flow of T.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The R : T bound rejects target types unrelated to T at compile time.
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun <reified R : T, T> Iterable<T>.filterIsSubtype(): List<R> {
    return filterIsInstance<R>()
}

@Suppress("NOTHING_TO_INLINE")
public inline fun <reified R : T, T> Flow<T>.filterIsSubtype(): Flow<R> = filterIsInstance<R>()
