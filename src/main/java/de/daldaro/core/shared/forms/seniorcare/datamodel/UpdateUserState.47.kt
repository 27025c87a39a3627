package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

// Nested form classes that hold optional urination and vital-dependent medication values.
@Serializable
public data class UpdateUserState(
  public val bloodSugarForm: UserBloodSugarForm? = null
) {
  /**
   * Every field defaults to null, so a partially filled urination entry still constructs and
   * deserializes.
   */
  @Serializable
  public data class UserUrinationForm(
    val amount: Double? = null,
    val fluidType: DictionarySlotValue.Single? = null,
    val comment: String? = null,
    val documentedAt: LocalDateTime? = null,
  )

  /**
   * Both values default to null, so a medication entry can carry a dosage, a blood sugar reading,
   * both or neither.
   */
  @Serializable
  public data class UserVitalDependentMedicationForm(
    val dosage: Double? = null,
    val bloodSugarForm: UserBloodSugarForm? = null,
  )
}
