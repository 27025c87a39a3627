package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

/**
 * careReport has no default, so kotlinx.serialization requires the key on decode even when its
 * value is null; forClient defaults to null and may be omitted from the input.
 */
@Serializable
public data class SeniorCareFormConfig(
  val careReport: CareReport?,
  val forClient: ClientFormConfig? = null,
) {

  /**
   * Form config for every care report (pflegebericht).
   *
   * @param categories Configuration for the category (kategorie) slot. See [SingleOrMultiDictionarySlotConfig].
   * @param documentedAt If set, this slot can be used to document the date on which the care report took place.
   * @param isImportantForShiftTransitionEnabled Indicates turning on or off property `isImportantForShiftTransition`.
   * @param isImportantForEmergencyEnabled Indicates turning on or off property `isImportantForEmergency`.
   */
  @Serializable
  public data class CareReport(
    val categories: SingleOrMultiDictionarySlotConfig,
    val isImportantForShiftTransitionEnabled: Boolean = true,
    val isImportantForEmergencyEnabled: Boolean = true,
    val documentedAt: DateTimeSlotConfig? = DateTimeSlotConfig(
      DateTimeSlotConfig.Range(null, null, null),
    ),
  )
}
