/*
 * Allocates a null-filled array with one slot per given flow.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import kotlinx.coroutines.flow.Flow

private class CombineArrayFactory(
    private val flows: Array<Flow<*>>
) {
    operator fun invoke() = arrayOfNulls<Any>(flows.size)
}
