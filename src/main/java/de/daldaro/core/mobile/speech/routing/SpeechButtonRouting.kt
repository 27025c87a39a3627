/*
 * Tracks which speech controllers have claimed the speech button and publishes the
 * highest-priority claimant, falling back to SpeechUI when none are claimed. Claims live in one
 * state flow that claim and release update, and active maps each new set to a single winner. Retry
 * requests and the pressed state are separate flows that are not tied to the claims.
 */
package de.daldaro.core.mobile.speech.routing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class SpeechButtonRouting {
    // Earlier entries take precedence when several controllers are claimed at the same time.
    private val priorityOrder = listOf(
        SpeechControllerIdentifier.StandaloneSpeechTextEditor::class,
        SpeechControllerIdentifier.SpeechUISpeechTextEditor::class,
        SpeechControllerIdentifier.HandsfreeItemSpeechTextEditor::class,
        SpeechControllerIdentifier.HandsfreeItem::class,
        SpeechControllerIdentifier.SpeechUI::class,
    )

    /**
     * Equality decides membership, so HandsfreeItem("a") and HandsfreeItem("b") are separate
     * claims, while claiming the same value twice leaves one entry.
     */
    private val controllerClaims = MutableStateFlow<Set<SpeechControllerIdentifier>>(emptySet())

    /**
     * Only changes of the winner are emitted, so a claim that loses to an existing higher-priority
     * claim produces no emission.
     */
    val active: Flow<SpeechControllerIdentifier> = controllerClaims.map { resolveActive(it) }.distinctUntilChanged()

    /**
     * With no replay, a retry emitted while nothing collects is dropped; the single buffer slot
     * lets one emission pass a slow collector without suspending.
     */
    private val _retryRequested = MutableSharedFlow<SpeechControllerIdentifier>(extraBufferCapacity = 1)
    val retryRequested: SharedFlow<SpeechControllerIdentifier> = _retryRequested.asSharedFlow()

    private val _isSpeechButtonPressed = MutableStateFlow(false)
    /**
     * As a StateFlow, setting the same value again emits nothing new.
     */
    val isSpeechButtonPressed: StateFlow<Boolean> = _isSpeechButtonPressed.asStateFlow()

    /**
     * For claims {HandsfreeItem("r"), SpeechUISpeechTextEditor("e")} the indices are 3 and 1, so
     * the editor wins; on a tie the first claim in the set's iteration order is kept.
     */
    private fun resolveActive(claims: Set<SpeechControllerIdentifier>): SpeechControllerIdentifier =
        claims.minByOrNull { priorityOrder.indexOf(it::class) } ?: SpeechControllerIdentifier.SpeechUI

    /**
     * SpeechUI is rejected because it is already the fallback when the set is empty.
     */
    fun claim(identifier: SpeechControllerIdentifier) {
        when (identifier) {
            is SpeechControllerIdentifier.SpeechUI ->
                throw IllegalArgumentException("${SpeechControllerIdentifier.SpeechUI} is default and does not have to be claimed")

            else -> controllerClaims.update { it + identifier }
        }
    }

    /**
     * Releasing a value that was never claimed leaves the set unchanged.
     */
    fun release(identifier: SpeechControllerIdentifier) {
        when (identifier) {
            is SpeechControllerIdentifier.SpeechUI ->
                throw IllegalArgumentException("${SpeechControllerIdentifier.SpeechUI} is default and can not be released")

            else -> controllerClaims.update { it - identifier }
        }
    }

    suspend fun requestRetry(identifier: SpeechControllerIdentifier) {
        _retryRequested.emit(identifier)
    }

    fun setIsSpeechButtonPressed(isPressed: Boolean) {
        _isSpeechButtonPressed.update { isPressed }
    }

    /**
     * The SerialName values are the type names written when an identifier is serialized through
     * this sealed interface.
     */
    @Serializable
    sealed interface SpeechControllerIdentifier {
        @Serializable
        @SerialName("STANDALONE_SPEECH_TEXT_EDITOR")
        data object StandaloneSpeechTextEditor : SpeechControllerIdentifier

        @Serializable
        @SerialName("SPEECH_UI")
        data object SpeechUI : SpeechControllerIdentifier

        @Serializable
        @SerialName("HANDSFREE_ITEM")
        data class HandsfreeItem(val resultId: String) : SpeechControllerIdentifier

        @Serializable
        @SerialName("SPEECH_UI_SPEECH_TEXT_EDITOR")
        data class SpeechUISpeechTextEditor(val editorId: String) : SpeechControllerIdentifier

        @Serializable
        @SerialName("HANDSFREE_ITEM_SPEECH_TEXT_EDITOR")
        data class HandsfreeItemSpeechTextEditor(val editorId: String, val resultId: String) : SpeechControllerIdentifier

    }
}
