package de.daldaro.core.shared.forms.seniorcare.logic

/**
 * Looks up body height for a resident.
 * Yields null when the params carry no resident id.
 */
internal fun interface BodyHeightLookup {
    suspend fun getBodyHeight(params: ResidentFunctionCacheParams): Double?
}

/**
 * The lookup function runs only when a resident id is present; its own null result passes through.
 */
internal fun createBodyHeightLookup(
    getBodyHeightForResident: suspend (String) -> Double?,
): BodyHeightLookup = BodyHeightLookup { params ->
    params.residentId?.let { residentId ->
        getBodyHeightForResident(residentId)
    }
}
