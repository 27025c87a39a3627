/*
 * Narrows a settings flow to its wakeword-enabled flag, mapping each emitted settings value.
 */
package de.daldaro.core.mobile.speech.handsfree

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WakewordEnabledFlow(private val upstream: Flow<HandsfreeManager.Settings>) : Flow<Boolean> by upstream.map({ it.isWakewordEnabled })
