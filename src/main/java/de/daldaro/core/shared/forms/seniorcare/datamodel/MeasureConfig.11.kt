package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeasureConfig(
    val measureTitle: String,
) {


    @Serializable
    sealed class MeasureConfigForm {

        /**
         * The serial name "WOUND_DEVELOPMENT" is written as the type discriminator, so renaming it
         * breaks reading already serialized forms.
         */
        @Serializable
        @SerialName("WOUND_DEVELOPMENT")
        data class WoundMeasureConfigForm(
            val wound: WoundConfig,
        ) : MeasureConfigForm()
    }

    @Serializable
    data class SubMeasure(
        val id: String,
        val title: String,
    )

    // Builds semantic measure names as "<prefix> <name>".
    object SemanticNameBuilder {
        private const val AS_NEEDED_MEDICATION_MEASURE_PREFIX = "Bedarfsmedikation"
        private const val GROUP_OFFERING_MEASURE_PREFIX = "Gruppenangebot"

        /**
         * For "Ibuprofen" this returns "Bedarfsmedikation Ibuprofen"; an empty name still leaves
         * the trailing space.
         */
        fun getAsNeededMedicationSemanticName(medicationName: String): String =
            "$AS_NEEDED_MEDICATION_MEASURE_PREFIX $medicationName"

        fun getGroupOfferingSemanticName(measureTitle: String): String =
            "$GROUP_OFFERING_MEASURE_PREFIX $measureTitle"

    }
}
