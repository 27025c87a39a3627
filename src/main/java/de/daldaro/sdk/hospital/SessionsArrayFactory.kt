/*
 * Supplies a fresh array with one slot per flow in flowArray, each slot starting as null.
 */
package de.daldaro.sdk.hospital

import kotlinx.coroutines.flow.Flow

internal class SessionsArrayFactory(
    private val flowArray: Array<Flow<*>>
) : () -> Array<InternalHospitalConversationManager.Session?> {
    /**
     * A new array is made on every call, so callers never share one.
     */
    override fun invoke(): Array<InternalHospitalConversationManager.Session?> = arrayOfNulls(flowArray.size)
}
