/*
 * Wraps a form identifier string as a serializable inline value class.
 */
package de.daldaro.core.shared.forms

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class FormId(val value: String)
