/*
 * Enumerates the two preview actions, Left and Right, visible only within this module.
 */
package de.daldaro.core.mobile.speech

internal enum class PreviewAction {
    Left,
    Right,
}
