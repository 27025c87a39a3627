/*
 * Declares a use case invoked like a function, returning a Flow of String id lists.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import kotlinx.coroutines.flow.Flow

interface GetAreaFilteredResidentIdsUseCase {
    operator fun invoke(): Flow<List<String>>
}
