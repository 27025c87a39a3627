/*
 * Pairs a lesson category's display title with its subtitle, serializable through
 * kotlinx.serialization.
 */
package de.daldaro.sdk

import kotlinx.serialization.Serializable

@Serializable data class LessonMetadata(val title: String, val subtitle: String)
