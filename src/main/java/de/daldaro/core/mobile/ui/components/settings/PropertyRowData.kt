/*
 * Describes a settings row as a key plus a typed value, closed to the five variants below so a
 * when over them needs no else branch.
 */
package de.daldaro.core.mobile.ui.components.settings

sealed interface PropertyRowData {
    val key: String

    data class StringProperty(
        override val key: String,
        val value: String,
    ) : PropertyRowData

    data class BooleanProperty(
        override val key: String,
        val value: Boolean,
    ) : PropertyRowData

    /**
     * Holds JSON as raw text, so only the variant separates it from StringProperty.
     */
    data class JsonProperty(
        override val key: String,
        val value: String,
    ) : PropertyRowData

    data class MapProperty(
        override val key: String,
        val value: Map<String, String>,
    ) : PropertyRowData

    data class LinkProperty(
        override val key: String,
        val value: String,
    ) : PropertyRowData
}
