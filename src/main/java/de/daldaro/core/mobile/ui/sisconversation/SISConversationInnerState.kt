/*
 * Names the stages a conversation card moves through, from initial through recording, paused and
 * predicting to done.
 */
package de.daldaro.core.mobile.ui.sisconversation

internal enum class SISConversationInnerState {
    INITIAL,
    RECORDING,
    PAUSED,
    PREDICTING,
    DONE,
}
