package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig

class PrimitiveFormLogic {
	// Slot identifiers used by the primitive forms, grouped per form type.
	object SlotId {
		/**
		 * Slots declared directly on SlotId belong to no form group, so any form type may use
		 * them.
		 */
		val HasDefecated = asSlotId("hasDefecated")
		/**
		 * "rejected" is also the string of FluidIntake.rejected and Positioning.rejected, so these
		 * constants compare equal.
		 */
		val WashingRejected = asSlotId("rejected")
		val Comment = asSlotId("comment")
		val DocumentedAt = asSlotId("documentedAt")
		val importantForShiftTransition = asSlotId("importantForShiftTransition")

		/**
		 * Groups reuse strings such as "measurementType" and "amount", so a slot id alone does not
		 * say which form it belongs to.
		 */
		data object BodyHeight {
			val height = asSlotId("height")
			val measurementType = asSlotId("measurementType")
		}
		data object BodyWeight {
			val weight = asSlotId("weight")
			val measurementType = asSlotId("measurementType")
		}
		data object BloodSugar {
			val glucose = asSlotId("glucose")
			val measurementType = asSlotId("measurementType")
		}
		data object BloodPressure {
			val systolic = asSlotId("systolic")
			val diastolic = asSlotId("diastolic")
			val measurementType = asSlotId("measurementType")
		}
		data object Temperature {
			val temperature = asSlotId("temperature")
			val measurementType = asSlotId("measurementType")
		}
		data object Pulse {
			val pulse = asSlotId("pulse")
			val quality = asSlotId("quality")
			val rhythm = asSlotId("rhythm")
			val measurementType = asSlotId("measurementType")
		}
		data object Urination {
			val amount = asSlotId("amount")
			val type = asSlotId("type")
		}
		data object Incontinence {
			val product = asSlotId("product")
		}
		data object Defecation {
			/**
			 * This key is separate from the top-level HasDefecated, whose string is
			 * "hasDefecated".
			 */
			val stuhlgang = asSlotId("stuhlgang")
			val amount = asSlotId("amount")
			val categories = asSlotId("categories")
		}
		data object Fingertest {
			val result = asSlotId("result")
			val bodyRegions = asSlotId("bodyRegions")
		}

		data object Hygiene {
			val type = asSlotId("type")
			val characteristic = asSlotId("characteristic")
		}
		data object Vomiting {
			val amount = asSlotId("amount")
		}

		data object OxygenSaturation {
			val saturation = asSlotId("saturation")
			val measurementType = asSlotId("measurementType")
		}
		data object BreathingFrequency {
			val frequency = asSlotId("frequency")
			val measurementType = asSlotId("measurementType")
		}
		data object BloodLoss {
			val amount = asSlotId("amount")
		}

		data object FluidIntake {
			val amount = asSlotId("amount")
			val type = asSlotId("type")
			val mealType = asSlotId("mealType")
			val rejected = asSlotId("rejected")
		}

		data object Positioning {
			val positioning = asSlotId("positioning")
			val tools = asSlotId("tools")
			val fingertest = asSlotId("fingertest")
			val bodyRegions = asSlotId("bodyRegions")
			val rejected = asSlotId("rejected")
		}

		data object Absence {
			val startsAt = asSlotId("startsAt")
			val endsAt = asSlotId("endsAt")
			val status = asSlotId("status")
			val location = asSlotId("location")
		}
	}

	/**
	 * The two maps use different key types: user filters are keyed by FormIdentifier, and form
	 * configs by FormId.
	 */
	data class State(
		val exclusiveFormActive: Boolean,
		val claimedForms: List<MeasureLogic.Communication.Claim>,
		val userFormFilters: Map<FormIdentifier, UserFormFilter>,
		val primitiveFormConfig: Map<FormId, InternalFormConfig.Form>,
	)
}
