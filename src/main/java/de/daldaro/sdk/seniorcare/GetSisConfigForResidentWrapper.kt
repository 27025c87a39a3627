package de.daldaro.sdk.seniorcare

import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Suspending SIS config callback that wraps the compatible callback.
 */
public class GetSisConfigForResidentWrapper(private val callback: GetSisConfigForResidentCompat) :
    suspend (String) -> SisConfig {
    /**
     * Invoke the callback with the given resident ID.
     */
    public override suspend fun invoke(p1: String): SisConfig = suspendCoroutine { continuation ->
        callback.getSisConfigForResident(
            p1,
            { config -> continuation.resume(config) },
            { error -> continuation.resumeWithException(ConfigurationCallbackException(error)) }
        )
    }
}
