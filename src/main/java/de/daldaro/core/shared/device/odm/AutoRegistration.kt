/*
 * Exposes a nullable error as state and a stream of nullable in-use flags.
 */
package de.daldaro.core.shared.device.odm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AutoRegistration {
    val error: StateFlow<String?>

    val isInUse: Flow<Boolean?>
}
