/*
 * Names which open speech UI is shown; a null mode in Content means none is open.
 */
package de.daldaro.sdk.components.seniorcare

import kotlinx.serialization.Serializable

@Serializable
enum class UIMode {
    SPEECH_UI,
    HANDSFREE,
    SIS_CONVERSATION,
}
