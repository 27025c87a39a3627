/*
 * Wraps a speaker identifier string as a serializable inline value type.
 */
package de.daldaro.core.shared.user

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable @JvmInline public value class SpeakerId @PublishedApi internal constructor(public val
        value: String)
