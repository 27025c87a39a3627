package de.daldaro.core.mobile.speech

/**
 * Private, so it can only be used inside this file.
 */
private enum class PreviewAction {
    Left,
    Right,
}
