package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.applyUserFormFilter
import de.daldaro.core.shared.forms.exclude
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Per-form state flows and list filters for the primitive senior-care forms.
 * getBodyHeightForResident is called only from the bodyHeight cache, keyed by the resident id from
 * ResidentFunctionCacheParams.
 */
class PrimitiveFormLogic(
    getBodyHeightForResident: suspend (residentId: String) -> Double?,
    tracer: Tracer,
    coroutineScope: CoroutineScope,
) {
    /**
     * All feature flags start as false. Each is its own MutableStateFlow, so changing one notifies
     * only the collectors of that flag.
     */
    private val noDefecationFeatureActive = MutableStateFlow(false)
    private val positioningRejectedFeatureActive = MutableStateFlow(false)
    private val fluidIntakeRejectedFeatureActive = MutableStateFlow(false)
    private val washingRejectedFeatureActive = MutableStateFlow(false)

    // MedifoxDAN nutrition energy values; null until a value is known.
    private val medifoxDanNutritionCalculatedConsumedEnergy = MutableStateFlow<Double?>(null)
    /**
     * Kept private and mutable. Outside code reads these values only through the StateFlow views
     * below, so only this class can change them.
     */
    private val medifoxDanNutritionOfferedEnergyFromPlan = MutableStateFlow<Double?>(null)

    /** Read-only view of the offered energy from the plan. */
    val medifoxDanNutritionOfferedEnergyFromPlanFlow: StateFlow<Double?> =
        medifoxDanNutritionOfferedEnergyFromPlan.asStateFlow()

    /** Read-only view of the calculated consumed energy. */
    val medifoxDanNutritionCalculatedConsumedEnergyFlow: StateFlow<Double?> =
        medifoxDanNutritionCalculatedConsumedEnergy.asStateFlow()

    // Body height per resident, looked up through getBodyHeightForResident and cached.
    val bodyHeight =
        FunctionCacheFlow<Double, ResidentFunctionCacheParams>(
            ResidentFunctionCacheParams.initial,
            null,
            tracer,
            coroutineScope,
            "bodyHeight",
        ) { params ->
            getBodyHeightForResident(params.residentId)
        }

    /**
     * The helpers here use no instance state, so all PrimitiveFormLogic instances share them.
     */
    companion object {
        /**
         * Percentage choices run from 0.0 to 100.0 in steps of 5, giving 21 values: 0, 5, 10, and
         * so on up to 100.
         */
        const val NUTRITION_PERCENTAGE_RANGE_FROM = 0.0
        const val NUTRITION_PERCENTAGE_RANGE_TO = 100.0
        /**
         * The step is an Int while the bounds are Double, so code that combines them has to
         * convert one side.
         */
        const val NUTRITION_PERCENTAGE_RANGE_STEP = 5
        /**
         * Zero decimal places is enough here, because stepping from 0.0 by 5 only ever yields
         * whole numbers.
         */
        const val NUTRITION_PERCENTAGE_DECIMAL_PLACES = 0

        /**
         * Every excludeEntriesStepN is identical, each returning it.exclude(0). Since they are
         * separate functions, editing one leaves the others as they are.
         */
        private fun excludeEntriesStep0(it: List<*>) =
            it.exclude(0)

        /**
         * identifier must be FormIdentifier.BloodPressure. Any other subtype makes the cast throw
         * ClassCastException instead of being skipped. Each filterX below has the same rule for
         * its own subtype, and passes that subtype's index on to applyUserFormFilter.
         */
        private fun List<*>.filterBloodPressure(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.BloodPressure).index, point)

        private fun excludeEntriesStep1(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterBloodSugar(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.BloodSugar).index, point)

        private fun excludeEntriesStep2(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterBodyHeight(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.BodyHeight).index, point)

        private fun excludeEntriesStep3(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterBodyWeight(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.BodyWeight).index, point)

        private fun excludeEntriesStep4(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterBreathingFrequency(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.BreathingFrequency).index, point)

        private fun excludeEntriesStep5(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterDefecation(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.Defecation).index, point)

        private fun excludeEntriesStep6(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterFingertest(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.Fingertest).index, point)

        private fun excludeEntriesStep7(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterFluidIntake(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.FluidIntake).index, point)

        private fun excludeEntriesStep8(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterGrooming(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.Grooming).index, point)

        private fun excludeEntriesStep9(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterHygiene(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.Hygiene).index, point)

        private fun excludeEntriesStep10(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterIncontinence(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.Incontinence).index, point)

        private fun excludeEntriesStep11(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterNutrition(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.Nutrition).index, point)

        private fun excludeEntriesStep12(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterOxygenSaturation(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.OxygenSaturation).index, point)

        private fun excludeEntriesStep13(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterPositioning(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.Positioning).index, point)

        private fun excludeEntriesStep14(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterPulse(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.Pulse).index, point)

        private fun excludeEntriesStep15(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterTemperature(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.Temperature).index, point)

        private fun excludeEntriesStep16(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterUrination(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.Urination).index, point)

        private fun excludeEntriesStep17(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterAbsence(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.Absence).index, point)

        private fun excludeEntriesStep18(it: List<*>) =
            it.exclude(0)

        private fun List<*>.filterMedifoxDanExcretion(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.MedifoxDanExcretion).index, point)

        /**
         * Step19 and Step20 are adjacent, with no filter between them. Both still only call
         * exclude(0).
         */
        private fun excludeEntriesStep19(it: List<*>) =
            it.exclude(0)

        private fun excludeEntriesStep20(it: List<*>) =
            it.exclude(0)

        /**
         * The Vomiting, Washing and Chore filters have no excludeEntriesStep of their own after
         * them.
         */
        private fun List<*>.filterVomiting(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.Vomiting).index, point)

        private fun List<*>.filterWashing(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.Washing).index, point)

        private fun List<*>.filterChore(
            formFilter: UserFormFilter?,
            identifier: FormIdentifier,
            point: FocusPoint?,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.Chore).index, point)
    }
}
