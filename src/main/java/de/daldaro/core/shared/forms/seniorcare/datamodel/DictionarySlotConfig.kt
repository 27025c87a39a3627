/*
 * Describes a dictionary slot as either a single-choice or a multi-choice config, each with an
 * options map and a required flag; kotlinx serialization tells the subclasses apart by the names
 * "SINGLE" and "MULTI".
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class DictionarySlotConfig {
  abstract val isRequired: Boolean
  abstract val options: Map<String, String>

  @Serializable
  @SerialName("SINGLE")
  data class Single(
    override val options: Map<String, String>,
    val defaultValue: String? = null,
    override val isRequired: Boolean,
  ) : DictionarySlotConfig()

  /**
   * Unlike Single, Multi keeps its default as a list, empty unless given, and adds optional fill
   * bounds.
   */
  @Serializable
  @SerialName("MULTI")
  data class Multi(
    override val options: Map<String, String>,
    val defaultValue: List<String> = listOf(),
    override val isRequired: Boolean,
    val minModelFilling: Int = 0,
    val maxModelFilling: Int? = null,
  ) : DictionarySlotConfig()
}
