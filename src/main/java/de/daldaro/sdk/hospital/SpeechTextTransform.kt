/*
 * Turns an ambient-mode state into text by decoding its final tokens, plus the partial ones when
 * live filling is enabled.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeState
import de.daldaro.tokenization.PreTokenizer

private val speechTextTransform: suspend (DaldaroAmbientModeState, InternalHospitalConversationManager.LiveFillingStrategy) -> String =
    { state, strategy ->
        with(state.result) {
            // With final ["a","b"] and partial ["c"], ENABLED decodes ["a","b","c"] and DISABLED
            // decodes just ["a","b"].
            val liveTokens = when (strategy) {
                InternalHospitalConversationManager.LiveFillingStrategy.DISABLED -> emptyList<String>()
                InternalHospitalConversationManager.LiveFillingStrategy.ENABLED -> partial
            }
            PreTokenizer.decode(final + liveTokens)
        }
    }
