/*
 * Supplies the label that marks form sessions as coming from handsfree input.
 */
package de.daldaro.core.mobile.speech.handsfree

internal val handsfreeFormSessionLabel: Map<String, String>
    get() = mapOf("form-session/source" to "handsfree")
