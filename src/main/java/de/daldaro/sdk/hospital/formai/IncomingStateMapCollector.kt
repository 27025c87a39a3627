/*
 * Maps each optional generic form config from an upstream flow to one ConsistentState for a
 * downstream collector. Every emitted state shares the fixed input text, context, time reference
 * and last manual run, so states from one collector differ only in their form configs.
 */
package de.daldaro.sdk.hospital.formai

import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig
import de.daldaro.sdk.hospital.formai.HospitalFormAI.ConsistentState
import de.daldaro.sdk.hospital.formai.HospitalFormAI.HospitalContext
import de.daldaro.sdk.hospital.logic.GenericHospitalFormLogic
import kotlin.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

internal class IncomingStateMapCollector<T>(
    private val collector: FlowCollector<ConsistentState>,
    private val defaultFormConfigs: HospitalFormConfig,
    private val input: String,
    private val context: HospitalContext,
    private val timeReference: Instant,
    private val rerunFormAi: Instant,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is added to a copy of the defaults under its id: defaults {a to A} plus a
        // config G with id b give {a to A, b to G}, while a config with id a would replace A.
        val internalFormConfig =
            (value as InternalGenericHospitalFormConfig?)
                .let { genericForm ->
                    defaultFormConfigs.copy(
                        genericForms = defaultFormConfigs.genericForms.copy(
                            forms = defaultFormConfigs.genericForms.forms +
                                    if (genericForm == null) {
                                        // A null value keeps the default forms unchanged.
                                        emptyMap()
                                    } else {
                                        mapOf(genericForm.id to genericForm)
                                    }
                        )
                    )
                }
        // The time reference is read in the system default time zone, and internalFormConfig falls
        // back to an empty map for a null value.
        collector.emit(
            ConsistentState(
                text = input,
                context = context,
                now = timeReference.toLocalDateTime(TimeZone.currentSystemDefault()),
                lastManualRun = rerunFormAi,
                formConfig = internalFormConfig,
                internalFormConfig = (value as InternalGenericHospitalFormConfig?)
                    ?.let { with(GenericHospitalFormLogic) { it.getFormConfig() } } ?: emptyMap()
            )
        )
    }
}
