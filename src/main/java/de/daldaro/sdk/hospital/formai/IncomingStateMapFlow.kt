/*
 * A cold flow that turns each optional generic form config from an upstream flow into a
 * ConsistentState, acting as a map step in front of the form AI. Nothing runs until collect is
 * called.
 */
package de.daldaro.sdk.hospital.formai

import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig
import de.daldaro.sdk.hospital.formai.HospitalFormAI.ConsistentState
import de.daldaro.sdk.hospital.formai.HospitalFormAI.HospitalContext
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IncomingStateMapFlow(
    private val flow: Flow<InternalGenericHospitalFormConfig?>,
    private val defaultFormConfigs: HospitalFormConfig,
    private val input: String,
    private val context: HospitalContext,
    private val timeReference: Instant,
    private val rerunFormAi: Instant,
) : Flow<ConsistentState> {
    /**
     * Each collection gets its own IncomingStateMapCollector, so the upstream flow is collected
     * anew and the same request data goes into every state it emits.
     */
    override suspend fun collect(collector: FlowCollector<ConsistentState>) {
        flow.collect(
            IncomingStateMapCollector(
                collector = collector,
                defaultFormConfigs = defaultFormConfigs,
                input = input,
                context = context,
                timeReference = timeReference,
                rerunFormAi = rerunFormAi
            )
        )
    }
}
