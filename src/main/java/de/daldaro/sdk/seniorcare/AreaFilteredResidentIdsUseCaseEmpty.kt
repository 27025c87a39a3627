/*
 * Supplies a resident-id filter that never narrows anything: its flow emits a single empty list
 * and completes.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.core.mobile.ui.seniorcare.speechui.GetAreaFilteredResidentIdsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AreaFilteredResidentIdsUseCaseEmpty: GetAreaFilteredResidentIdsUseCase {
    override fun invoke(): Flow<List<String>> = flowOf(emptyList())
}
