package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HospitalNamingConfig
  /**
   * The constructor is private, so outside code gets configurations from the companion presets or
   * by deserialization.
   */
  private constructor(
    private val global: GlobalFields,
    private val forms: Forms,
  ) {
    companion object {
      // Preset configurations
      val default: HospitalNamingConfig
      val disabilityCare: HospitalNamingConfig
      val french: HospitalNamingConfig
      val english: HospitalNamingConfig
    }

    @Serializable
    data class Forms(
      private val adlGG: AdlGG,
    ) {
      @Serializable
      data class AdlGG(
        private val lyingToSitting: LyingToSitting,
        private val eating: Eating,
      ) {
        /**
         * The serial name replaces the qualified class name, so moving or renaming this class
         * keeps its serialized name.
         */
        @SerialName("LyingToSitting")
        @Serializable
        data class LyingToSitting(
          override val title: String = "",
          override val performance: String = "",
          override val documentedAt: String = "",
        ) : AdlGGFormNaming

        @SerialName("Eating")
        @Serializable
        data class Eating(
          override val title: String = "",
          override val performance: String = "",
          override val documentedAt: String = "",
        ) : AdlGGFormNaming
      }
    }
  }
