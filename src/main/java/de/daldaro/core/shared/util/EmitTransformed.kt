package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms the array to a single value by applying the provided [transform] operation
 * and emits the transformed value to this [FlowCollector].
 */
internal suspend inline fun FlowCollector<Any>.emitTransformed(
    os: Array<Any?>,
    transform: suspend (Array<Any?>) -> Any,
) {
    // If transform throws, nothing is emitted.
    val transformed = transform(os)
    emit(transformed)
}
