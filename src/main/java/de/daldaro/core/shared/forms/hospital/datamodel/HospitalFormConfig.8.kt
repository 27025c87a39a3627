package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.textprocessing.MeasurementUnit

/**
 * Every section is nullable, so readers of this config must handle any mix of sections being
 * absent, including all three at once.
 */
class HospitalFormConfig(
  val positioning: Positioning?,
  val oxygenSaturation: OxygenSaturation?,
  val pulse: Pulse?,
) {

  /**
   * The unit is held apart from the number slot and is non-null, so every pulse config carries
   * one.
   */
  data class Pulse(
    val pulse: NumberSlotConfig,
    val pulseUnit: MeasurementUnit,
    val quality: DictionarySlotConfig.Single?,
    val rhythm: DictionarySlotConfig.Single?,
    val measurementType: DictionarySlotConfig.Single?,
    val isCommentEnabled: Boolean,
    val documentedAt: DateTimeSlotConfig?,
    val isImportantForShiftTransitionEnabled: Boolean,
  )

  data class OxygenSaturation(
    val oxygenSaturation: NumberSlotConfig,
    val oxygenSaturationUnit: MeasurementUnit,
    val measurementType: DictionarySlotConfig.Single?,
    val isCommentEnabled: Boolean,
    val documentedAt: DateTimeSlotConfig?,
    val isImportantForShiftTransitionEnabled: Boolean,
  )

  data class Positioning(
    val positioning: DictionarySlotConfig.Single,
    val tools: DictionarySlotConfig?,
    val fingerTest: FingerTest?,
    val isCommentEnabled: Boolean,
    val documentedAt: DateTimeSlotConfig?,
  ) {

    /**
     * The finger test itself is a Single slot, while bodyRegions is a Multi slot that may be null
     * even when a finger test is configured.
     */
    data class FingerTest(
      val fingerTest: DictionarySlotConfig.Single,
      val bodyRegions: DictionarySlotConfig.Multi?,
    )
  }

  enum class StandaloneMatchingStrategy {
    STANDALONE,

    SUGGESTION,

    NONE,
  }
}
