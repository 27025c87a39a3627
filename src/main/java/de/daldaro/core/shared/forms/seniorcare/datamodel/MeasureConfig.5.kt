package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MeasureConfig {

	@Serializable
	sealed class MeasureConfigForm {

		@Serializable
		@SerialName("FIXATION")
		data class FixationMeasureConfigForm(
			val fixationTypeId: String?,
			val actionType: FixationActionType?
		) : MeasureConfigForm()

		/**
		 * All fields are nullable, so a form may carry neither amount nor fluid type.
		 */
		@Serializable
		@SerialName("FLUID_INTAKE")
		data class FluidIntakeMeasureConfigForm(
			val amount: Double?,
			val fluidType: String?
		) : MeasureConfigForm()

	}

}
