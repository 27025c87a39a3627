package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups are keyed by GroupId, so each id holds at most one group.
 */
@Serializable
public data class GenericHospitalFormConfig(
    public val id: HospitalFormId,
    public val name: String,
    public val groups: Map<GroupId, HospitalFormConfigGroup>,
) {
    @Serializable
    public sealed interface HospitalFormConfigField {
        public val name: String
        public val isRequired: kotlin.Boolean
        public val conditions: List<Condition>
        /**
         * Boolean defaults this to true, so a serialized Boolean field without the key shows its
         * name sideways.
         */
        public val wantsNameDisplayedSideways: kotlin.Boolean

        /**
         * A boolean field in the form.
         *
         * @param name The name of the field.
         * @param isRequired Whether the field is required to be filled out by the user.
         * @param conditions Conditions on the answers of other fields; empty by default.
         * see [Condition]
         * @param wantsNameDisplayedSideways Whether the name of the field should be displayed sideways in the form.
         * @param default The default value of the field.
         */
        @Serializable
        @SerialName("Boolean")
        public data class Boolean(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = emptyList(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = true,
            public val default: kotlin.Boolean,
        ) : HospitalFormConfigField

        /**
         * A condition on the answer of another field.
         *
         * @param fieldId The field id of the field that needs to have a certain answer
         * @param answerEquals The answer that the field needs to have
         */
        @Serializable
        public data class Condition(
            public val fieldId: FieldId,
            public val answerEquals: FieldAnswer,
        )
    }
}
