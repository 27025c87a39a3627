package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

// Members used here and declared in other parts of this class:
//   private val defaultConfig: SeniorCareNamingConfig
@Serializable
public class SeniorCareNamingConfig(
  private val forms: Forms = Forms(),
) {
  /**
   * This getter reads defaultConfig on each access instead of storing its own value.
   */
  public companion object {
    public val default: SeniorCareNamingConfig get() = defaultConfig
  }

  @Serializable
  public class Forms(
    private val pain: Pain = Pain(),
  ) {
    /**
     * Every label has a default, so decoding input may omit any of them and the German text shown
     * here is used instead.
     */
    @Serializable
    public data class Pain(
      val title: String = "Schmerz",
      val levelSection: String = "Schmerzlevel",
      val levelAtRest: String = "In Ruhe",
      val levelInMotion: String = "Bei Bewegung",
      val localizationSection: String = "Lokalisation",
      val bodyRegions: String = "Körperregionen",
      val bodyLocations: String = "Körperstellen",
      val radiatesTo: String = "Ausstrahlend in",
      val properties: String = "Eigenschaften",
      val comment: String = "Bemerkung",
    )
  }
}
