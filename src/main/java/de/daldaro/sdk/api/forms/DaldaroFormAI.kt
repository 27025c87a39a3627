package de.daldaro.sdk.api.forms

import kotlinx.coroutines.flow.StateFlow

/**
 * daldaro Form AI – provides the results of form processing.
 */
@Deprecated("Please contact daldaro support to discuss your use case, so we can evaluate and iterate on the API")
interface DaldaroFormAI {

    /**
     * Current results from the Form AI as a state flow.
     */
    val results: StateFlow<Result>
}
