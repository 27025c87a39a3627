package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssessmentConfig(
	val name: String,
) {
	@Serializable
	sealed class AssessmentConfigQuestion {

		abstract val name: String
		abstract val isRequired: Boolean

		abstract val conditions: List<Condition>

		/**
		 * Input may omit selectedAll; it then decodes as an empty list.
		 */
		@Serializable
		data class Condition(
			val variable: String,
			val selected: List<String>,
			val selectedAll: List<String> = emptyList(),
		)

		/**
		 * "DICTIONARY" is the serialized type tag, so renaming this class keeps existing JSON
		 * decodable.
		 */
		@Serializable
		@SerialName("DICTIONARY")
		data class Dictionary(
			override val name: String,
			override val isRequired: Boolean,
			override val conditions: List<Condition> = emptyList(),
			val default: String? = null,
			val options: Map<String, String>,
			) : AssessmentConfigQuestion()
	}
}
