/*
 * Builds the same Communication and State pair that PrimitiveFormLogic.state() emits, but from
 * activity flags passed on each call instead of the logic's feature-flag flows. The constructor
 * fixes every State input, and each call recomputes the form config with the fixed now.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import kotlinx.datetime.LocalDateTime

internal class StateCombiner(
    private val exclusiveFormActive: Boolean,
    private val claimedForms: List<MeasureLogic.Communication.Claim>,
    private val userFormFilters: Map<FormIdentifier, UserFormFilter>,
    private val logic: PrimitiveFormLogic,
    private val formConfig: HospitalFormConfig,
    private val now: LocalDateTime,
) {
    suspend operator fun invoke(
        isActiveForm: Boolean,
        anySourceActive: Boolean,
        activeOnThisDevice: Boolean,
        activeOnOtherDevice: Boolean,
        inactiveOnThisDevice: Boolean,
    ): Pair<PrimitiveFormLogic.Communication, PrimitiveFormLogic.State> {
        // Any of the last four flags being set counts as active
        val anyActive = anySourceActive || activeOnThisDevice || activeOnOtherDevice || inactiveOnThisDevice
        // Here needCareReport means that any activity flag is set, and
        // insertPainAssessmentFromConfig takes isActiveForm. state() instead derives them from the
        // config map and a feature flag.
        return PrimitiveFormLogic.Communication(
            anyActive,
            isActiveForm,
        ) to PrimitiveFormLogic.State(
            exclusiveFormActive,
            claimedForms,
            userFormFilters,
            logic.getPrimitiveFormConfig(
                formConfig,
                exclusiveFormActive,
                now,
            ),
        )
    }
}
