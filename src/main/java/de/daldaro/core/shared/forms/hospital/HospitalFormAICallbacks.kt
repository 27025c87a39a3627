/*
 * Defines the hooks that receive form results. validate and onSubmit both get the forms, the
 * config, an optional selected patient id and the session start instant, and validate returns an
 * optional string; onDiscard takes no arguments.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import kotlin.time.Instant

/**
 * See [HospitalFormAI].
 */
public interface HospitalFormAICallbacks {

    public suspend fun validate(
        forms: List<HospitalForm>,
        formConfig: HospitalFormConfig,
        selectedPatientId: String?,
        formSessionStartedAt: Instant,
    ): String?
    public suspend fun onSubmit(
        forms: List<HospitalForm>,
        formConfig: HospitalFormConfig,
        selectedPatientId: String?,
        formSessionStartedAt: Instant,
    )

    public suspend fun onDiscard()
}
