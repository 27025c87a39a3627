/*
 * Converts each emitted logic state into an active form state.
 */
package de.daldaro.core.shared.forms.inspection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<InspectionFormAI.State>.toActiveInputs() = map { toActiveState(it) }
