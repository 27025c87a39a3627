/*
 * Forwards each value downstream after storing it in a shared reference, so that reference holds
 * the latest value.
 */
package de.daldaro.core.shared.util

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class LastValueCollector<T>(
    private val lastValue: Ref.ObjectRef<T>,
    private val downstream: FlowCollector<T>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // This runs before forwarding, so the value is stored even if downstream throws.
            lastValue.element = value
            downstream.emit(value)
        }
    }
