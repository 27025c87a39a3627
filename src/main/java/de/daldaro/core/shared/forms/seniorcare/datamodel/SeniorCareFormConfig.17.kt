package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

// FocusedCharting holds the target types, the data, action and result category maps
// and the documentation time slot; ExistingFocusNote describes an already existing focus note.
@Serializable
public data class SeniorCareFormConfig(
    private val note: Note,
) {
    /**
     * The outer config holds only note, not this class, so it is serialized on its own.
     */
    @Serializable
    public data class FocusedCharting(
        val targetTypes: DictionarySlotConfig.Single,
        val dataCategories: Map<String, Map<String, String>>,
        val actionCategories: Map<String, Map<String, String>>,
        val resultCategories: Map<String, Map<String, String>>,
        val documentedAt: DateTimeSlotConfig,
    ) {

        /**
         * No field has a default, so decoding fails unless id, name and subtitle are all present.
         */
        @Serializable
        public data class ExistingFocusNote(
            val id: String,
            val name: String,
            val subtitle: String,
        )
    }
}
