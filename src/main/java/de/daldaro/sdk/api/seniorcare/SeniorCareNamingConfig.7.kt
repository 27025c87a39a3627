package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

// Senior care app naming configuration.
@Serializable
public data class SeniorCareNamingConfig(
  val forms: Forms = Forms(),
) {

  public companion object {
    /**
     * Computed getter: reads default_ on every access instead of storing a value.
     */
    public val default: SeniorCareNamingConfig get() = default_

  }

  @Serializable
  public data class Forms(
    val bloodSugar: BloodSugar = BloodSugar(),

  ) {
    /**
     * Label fields missing from decoded input fall back to these German defaults.
     */
    @Serializable
    public data class BloodSugar(
      val title: String = "Blutzucker",

      val glucose: String = "Glukoseanteil",
      val measurementType: String = "Messart",
      val comment: String = "Bemerkung",
      val documentedAt: String = "Dokumentationszeitpunkt",
      val isImportantForShiftTransition: String = "Schichtübergabe",
    )
  }
}
