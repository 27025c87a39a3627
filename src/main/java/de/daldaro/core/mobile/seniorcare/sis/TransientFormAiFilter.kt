/*
 * Returns the transient text only when it is marked available, otherwise an empty list.
 */
package de.daldaro.core.mobile.seniorcare.sis

class TransientFormAiFilter {
    suspend operator fun invoke(transientTextAvailable: Boolean, transientText: List<String>) =
        if (transientTextAvailable) transientText else emptyList()
}
