/*
 * Declares a contract for mapping a Flow of S to a Flow of O through extract and store lambdas.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.Flow

public interface FlowTransform<T, R> {
    public fun <S, O> apply(
        target: Flow<S>,
        extract: S.() -> T,
        store: S.(R) -> O,
    ): Flow<O>
}
