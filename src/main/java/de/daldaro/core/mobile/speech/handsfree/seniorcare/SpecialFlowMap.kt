package de.daldaro.core.mobile.speech.handsfree.seniorcare

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class SpecialFlowMap(
  private val thisUnsafeTransform: Flow<Any?>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each collect call collects the upstream flow again, and every value passes through
        // KeysMappingCollector.
        thisUnsafeTransform.collect(KeysMappingCollector(collector = collector))
    }
}
