package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class MeasureConfig {
  /**
   * Sealed, so subclasses are serialized polymorphically with a type field.
   */
  @Serializable
  public sealed class MeasureConfigForm {
    /**
     * Encoded with type discriminator "GROUP_OFFERING"; changing it stops data written with the
     * old value from decoding.
     */
    @Serializable
    @SerialName(value = "GROUP_OFFERING")
    public data class GroupOfferingConfigForm(
      public val participantIds: List<String>,
      public val offerings: List<Offering>,
      public val isGroupCareReportRequired: Boolean,
      public val isCommentForNotAttendingRequired: Boolean,
      public val isCommentForAdditionalRequired: Boolean,
    ) : MeasureConfigForm() {
      @Serializable
      public data class Offering(
        public val id: String,
        public val name: String,
      )
    }
  }
}
