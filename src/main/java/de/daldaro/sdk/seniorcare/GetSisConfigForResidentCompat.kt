package de.daldaro.sdk.seniorcare

import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisConfig

/**
 * Compatibility interface for retrieving SisConfig for a resident.
 * Use this with setGetSisConfigForResidentCallback.
 */
public fun interface GetSisConfigForResidentCompat {
    /**
     * Call exactly one of onResult or onError, exactly once; the suspending wrapper resumes on it.
     */
    public fun getSisConfigForResident(
        residentId: String,
        onResult: (SisConfig) -> Unit,
        onError: (String) -> Unit
    )
}
