/*
 * Exposes the three consent texts as flows of strings for display.
 */
package de.daldaro.core.mobile.analytics

import kotlinx.coroutines.flow.Flow

interface UserAnalyticsContracts {
    val userAnalyticsContractText: Flow<String>

    val namedUserAnalyticsContractText: Flow<String>

    val namedSpeakerContractText: Flow<String>
}
