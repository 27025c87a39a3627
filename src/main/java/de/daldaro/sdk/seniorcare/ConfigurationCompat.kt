package de.daldaro.sdk.seniorcare

import de.daldaro.sdk.api.seniorcare.DaldaroConfigurationManager

/**
 * Compatibility extension to set the SIS config retrieval callback.
 */
public fun DaldaroConfigurationManager.setGetSisConfigForResidentCallback(compatCallback: GetSisConfigForResidentCompat) {
    // Adapts the callback-style interface to the suspending callback the manager expects.
    setGetSisConfigForResidentCallback(GetSisConfigForResidentWrapper(compatCallback))
}
