package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateUserState {
    @Serializable
    data class UserActionForm(val action: ActionUpdate) {
        @Serializable
        sealed class ActionUpdate{
            /**
             * SIMPLE_INTENT is the serialized type discriminator; changing it breaks decoding of
             * existing payloads.
             */
            @Serializable
            @SerialName("SIMPLE_INTENT")
            data class SimpleIntent(
                val intent: DictionarySlotValue.Single? = null
            ) : ActionUpdate()
        }
    }

    /**
     * Null defaults let payloads omit slotUpdate and isCompleted.
     */
    @Serializable
    data class UserAssessmentForm(
        val assessmentId: AssessmentConfig.Id,
        val slotUpdate: SlotUpdate? = null,
        val isCompleted: Boolean? = null,
    )
}
