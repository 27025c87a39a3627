/*
 * Gives unit strings their own serializable type as an inline value class.
 */
package de.daldaro.textprocessing

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class MeasurementUnit(val value: String)
