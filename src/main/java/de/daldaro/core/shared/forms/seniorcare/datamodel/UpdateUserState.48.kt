package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.serialization.Serializable

/**
 * The constructor is private, and a payload without newWound deserializes with it null, meaning no
 * wound to create.
 */
@Serializable
data class UpdateUserState private constructor(

  // wound
  val newWound: UserWoundCreationForm? = null,
) {
  /**
   * Every field defaults to null, so deserialization accepts any subset of them, including an
   * empty object.
   */
  @Serializable
  data class UserWoundCreationForm(
    val firstDevelopment: UserWoundDevelopmentForm.UserWoundDevelopmentFormData? = null,
    val woundTypeId: DictionarySlotValue.Single? = null,
    val acquiredInLocationId: DictionarySlotValue.Single? = null,
    val influencingFactorIds: List<String>? = null,
    val limitationIds: List<String>? = null,
    val locationIds: List<String>? = null,
  )

  // Both fields are required when deserializing.
  @Serializable
  data class UserWoundDevelopmentForm(
    val woundId: String,
    val data: UserWoundDevelopmentFormData,
  )
}
