package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.asSlotId

// Slot ids of the seniorcare form entries, grouped by entry type.
internal object PrimitiveFormLogic {

    /**
     * Each id is built only from its string literal, so renaming a property keeps the slot id, but
     * editing a literal changes it.
     */
    internal object SlotId {
        val HasDefecated = "hasDefecated".asSlotId()
        val DocumentedAt = "documentedAt".asSlotId()

        val importantForShiftTransition = "importantForShiftTransition".asSlotId()
        val Comment = "comment".asSlotId()

        /**
         * Several entry types reuse the same literal, for example "measurementType" here and in
         * BodyWeight, Pulse, Temperature and others. Ids are therefore only distinct within one
         * entry type.
         */
        internal data object OxygenSaturation {
            val saturation = "saturation".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        data object Nutrition {
            val amount = "amount".asSlotId()
            val percentage = "percentage".asSlotId()
            val type = "type".asSlotId()
            val unit = "unit".asSlotId()
            val description = "description".asSlotId()
            val mealType = "mealType".asSlotId()

            val offeredEnergyContent = "offeredEnergyContent".asSlotId()
            val consumedEnergyContent = "consumedEnergyContent".asSlotId()
            val baseEnergyContent = "baseEnergyContent".asSlotId()

            val meal = "meal".asSlotId()
            val consumedPortion = "consumedPortion".asSlotId()
        }

        internal data object BodyWeight {
            val weight = "weight".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        internal data object BodyHeight {
            val height = "height".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        internal data object BloodSugar {
            val glucose = "glucose".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        internal data object FluidIntake {
            /**
             * "amount" has the same text as Nutrition.amount and Urination.amount, so the literal
             * alone does not tell these entries apart.
             */
            val amount = "amount".asSlotId()
            val type = "type".asSlotId()
            val mealType = "mealType".asSlotId()
            val rejected = "rejected".asSlotId()
        }

        internal data object Urination {
            val amount = "amount".asSlotId()
            val type = "type".asSlotId()
        }

        internal data object Positioning {
            val positioning = "positioning".asSlotId()
            val tools = "tools".asSlotId()
            val fingertest = "fingertest".asSlotId()
            val bodyRegions = "bodyRegions".asSlotId()
            val rejected = "rejected".asSlotId()
        }

        internal data object MedifoxDanExcretion {
            val withExcretion = "withExcretion".asSlotId()
            val withUrination = "withUrination".asSlotId()
            val withDefecation = "withDefecation".asSlotId()
            val isDiarrhea = "isDiarrhea".asSlotId()
            val wasStomaBagEmptied = "wasStomaBagEmptied".asSlotId()
            val urinationAmount = "urinationAmount".asSlotId()
            val wasUrineBagEmptied = "wasUrineBagEmptied".asSlotId()
            val vomiting = "vomiting".asSlotId()
            val incontinenceProduct = "incontinenceProduct".asSlotId()
            val incontinencePadCondition = "incontinencePadCondition".asSlotId()
            val wasStomaBagChanged = "wasStomaBagChanged".asSlotId()
            val wasUrineBagChanged = "wasUrineBagChanged".asSlotId()
        }

        internal data object Pulse {
            val pulse = "pulse".asSlotId()
            val quality = "quality".asSlotId()
            val rhythm = "rhythm".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        internal data object Fingertest {
            val result = "result".asSlotId()
            /**
             * Same literal as Positioning.bodyRegions, which sits beside Positioning.fingertest.
             */
            val bodyRegions = "bodyRegions".asSlotId()
        }

        internal data object Temperature {
            val temperature = "temperature".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        internal data object Absence {
            val startsAt = "startsAt".asSlotId()
            val endsAt = "endsAt".asSlotId()
            val status = "status".asSlotId()
            val location = "location".asSlotId()
        }

        internal data object BloodPressure {
            val systolic = "systolic".asSlotId()
            val diastolic = "diastolic".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        internal data object BreathingFrequency {
            val frequency = "frequency".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        internal data object Hygiene {
            val type = "type".asSlotId()
            val characteristic = "characteristic".asSlotId()
        }

        internal data object Incontinence {
            val product = "product".asSlotId()
        }

        /**
         * Same literal "rejected" as FluidIntake.rejected and Positioning.rejected, but declared
         * directly on SlotId rather than in its own entry object.
         */
        val WashingRejected = "rejected".asSlotId()
    }
}
