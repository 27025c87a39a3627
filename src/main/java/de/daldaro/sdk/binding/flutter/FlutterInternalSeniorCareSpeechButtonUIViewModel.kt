/*
 * Exposes a speech-button view model to Flutter by mirroring its actions and states as
 * serializable sealed classes keyed by a context id. Incoming Flutter actions are converted to the
 * native action type and handed to internalDispatch inside a withManager block for that context.
 * Outgoing native states from internalGetUiState are mapped one by one into the Flutter state
 * form. Actions convert in both directions because each Content state carries the press-in and
 * press-out actions that Flutter later sends back through dispatch. Each SerialName fixes the type
 * name written into the serialized form, so the Flutter side must use these exact strings.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.viewmodel.ViewAction
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUiContext
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewAction
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewState
import de.daldaro.sdk.components.seniorcare.UIMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds no fields of its own; every call is routed by the contextId argument, so one instance can
 * serve several contexts.
 */
internal class FlutterInternalSeniorCareSpeechButtonUIViewModel {

    /**
     * The action is converted before dispatch, so Flutter never handles native action types; the
     * result is whatever the withManager block returns.
     */
    fun dispatch(contextId: String, action: FlutterSeniorCareSpeechButtonUiViewAction) = withManager(contextId) {
        internalDispatch(action.toViewAction())
    }

    /**
     * Returns a Flow whose mapping runs lazily on each collected native state, so no state is
     * converted until the Flow is collected.
     */
    fun uiState(contextId: String): Flow<FlutterSeniorCareSpeechButtonUiViewState> = withManager(contextId) {
        internalGetUiState()
            .map { FlutterSeniorCareSpeechButtonUiViewState.fromViewState(it) }
    }

    /**
     * Implements ViewAction so instances can travel where native actions do. The SerialName
     * strings are the wire names Flutter uses, and renaming one changes what the Flutter side must
     * send.
     */
    @Serializable
    sealed class FlutterSeniorCareSpeechButtonUiViewAction : ViewAction {

        @Serializable
        @SerialName("OnSpeechButtonPressIn")
        data object OnSpeechButtonPressIn : FlutterSeniorCareSpeechButtonUiViewAction()

        @Serializable
        @SerialName("OnSpeechButtonPressOut")
        data object OnSpeechButtonPressOut : FlutterSeniorCareSpeechButtonUiViewAction()

        @Serializable
        @SerialName("OnHandsfreePress")
        data object OnHandsfreePress : FlutterSeniorCareSpeechButtonUiViewAction()

        @Serializable
        @SerialName("OnStopHandsfreeRecording")
        data object OnStopHandsfreeRecording : FlutterSeniorCareSpeechButtonUiViewAction()

        @Serializable
        @SerialName("OnCloseSisConversationUI")
        data object OnCloseSisConversationUI : FlutterSeniorCareSpeechButtonUiViewAction()

        @Serializable
        @SerialName("OnCloseGatesUI")
        data object OnCloseGatesUI : FlutterSeniorCareSpeechButtonUiViewAction()

        @Serializable
        @SerialName("OnCloseAnySpeechUI")
        data object OnCloseAnySpeechUI : FlutterSeniorCareSpeechButtonUiViewAction()

        /**
         * The only action with a payload. The session id travels to and from Flutter as a plain
         * String.
         */
        @Serializable
        @SerialName("OnSisSessionSelected")
        data class OnSisSessionSelected(val sessionId: String) : FlutterSeniorCareSpeechButtonUiViewAction()

        @Serializable
        @SerialName("OnStartOnboarding")
        data object OnStartOnboarding : FlutterSeniorCareSpeechButtonUiViewAction()

        @Serializable
        @SerialName("OnSkipOnboarding")
        data object OnSkipOnboarding : FlutterSeniorCareSpeechButtonUiViewAction()

        @Serializable
        @SerialName("LaunchGates")
        data object LaunchGates : FlutterSeniorCareSpeechButtonUiViewAction()

        /**
         * The when covers every subclass of this sealed class, so adding a new action without a
         * branch here fails to compile. OnSisSessionSelected wraps its String in
         * SISConversationManager.ResidentId; for example "abc" becomes ResidentId("abc"), and
         * fromViewAction turns it back into "abc" through value.
         */
        fun toViewAction(): SeniorCareSpeechButtonUiViewAction = when (this) {
            OnSpeechButtonPressIn -> SeniorCareSpeechButtonUiViewAction.OnSpeechButtonPressIn
            OnSpeechButtonPressOut -> SeniorCareSpeechButtonUiViewAction.OnSpeechButtonPressOut
            OnHandsfreePress -> SeniorCareSpeechButtonUiViewAction.OnHandsfreePress
            OnStopHandsfreeRecording -> SeniorCareSpeechButtonUiViewAction.OnStopHandsfreeRecording
            OnCloseSisConversationUI -> SeniorCareSpeechButtonUiViewAction.OnCloseSisConversationUI
            OnCloseGatesUI -> SeniorCareSpeechButtonUiViewAction.OnCloseGatesUI
            OnCloseAnySpeechUI -> SeniorCareSpeechButtonUiViewAction.OnCloseAnySpeechUI
            is OnSisSessionSelected -> SeniorCareSpeechButtonUiViewAction.OnSisSessionSelected(
                SISConversationManager.ResidentId(sessionId)
            )
            OnStartOnboarding -> SeniorCareSpeechButtonUiViewAction.OnStartOnboarding
            OnSkipOnboarding -> SeniorCareSpeechButtonUiViewAction.OnSkipOnboarding
            LaunchGates -> SeniorCareSpeechButtonUiViewAction.LaunchGates
        }

        companion object {
            /**
             * The inverse of toViewAction, used when a state embeds a native action that must
             * reach Flutter. Each native object maps to the Flutter object with the same name.
             */
            fun fromViewAction(
                viewAction: SeniorCareSpeechButtonUiViewAction
            ): FlutterSeniorCareSpeechButtonUiViewAction = when (viewAction) {
                SeniorCareSpeechButtonUiViewAction.OnSpeechButtonPressIn -> OnSpeechButtonPressIn
                SeniorCareSpeechButtonUiViewAction.OnSpeechButtonPressOut -> OnSpeechButtonPressOut
                SeniorCareSpeechButtonUiViewAction.OnHandsfreePress -> OnHandsfreePress
                SeniorCareSpeechButtonUiViewAction.OnStopHandsfreeRecording -> OnStopHandsfreeRecording
                SeniorCareSpeechButtonUiViewAction.OnCloseSisConversationUI -> OnCloseSisConversationUI
                SeniorCareSpeechButtonUiViewAction.OnCloseGatesUI -> OnCloseGatesUI
                SeniorCareSpeechButtonUiViewAction.OnCloseAnySpeechUI -> OnCloseAnySpeechUI
                is SeniorCareSpeechButtonUiViewAction.OnSisSessionSelected -> OnSisSessionSelected(viewAction.sessionId.value)
                SeniorCareSpeechButtonUiViewAction.OnStartOnboarding -> OnStartOnboarding
                SeniorCareSpeechButtonUiViewAction.OnSkipOnboarding -> OnSkipOnboarding
                SeniorCareSpeechButtonUiViewAction.LaunchGates -> LaunchGates
            }
        }
    }

    /**
     * The sealed Flutter-facing state: Initial carries no data, and Content is a flattened copy of
     * the native content state.
     */
    @Serializable
    sealed class FlutterSeniorCareSpeechButtonUiViewState {

        @Serializable
        @SerialName("Initial")
        data object Initial : FlutterSeniorCareSpeechButtonUiViewState()

        /**
         * Holds only primitives, strings, lists, UIMode and Flutter actions, so the whole state
         * serializes without native value classes.
         */
        @Serializable
        @SerialName("Content")
        data class Content(
            val isVisible: Boolean,
            val openSpeechUiMode: UIMode?,
            val handsfreeResultsCount: Int,
            val speechButtonBottomOffset: Double,
            val speechButtonHorizontalOffset: Double,
            val speechButtonSize: Double,
            val isSpeechButtonActive: Boolean,
            val pausedSisSessions: List<FlutterPausedSisConversationsItem>,
            val shouldReceiveOnboarding: Boolean,
            val speechButtonPressInAction: FlutterSeniorCareSpeechButtonUiViewAction,
            val speechButtonPressOutAction: FlutterSeniorCareSpeechButtonUiViewAction?,
            val areGatesShown: Boolean,
        ) : FlutterSeniorCareSpeechButtonUiViewState() {

            /**
             * The id is the unwrapped string of the native id, the same kind of value that Flutter
             * sends back in OnSisSessionSelected.
             */
            @Serializable
            data class FlutterPausedSisConversationsItem(
                val residentName: String,
                val id: String,
                val statusText: String?,
            )
        }

        companion object {
            /**
             * Copies the native Content field by field. Each paused session id is unwrapped to its
             * String, the list order is kept, and an empty list stays empty.
             */
            fun fromViewState(viewState: SeniorCareSpeechButtonUiViewState): FlutterSeniorCareSpeechButtonUiViewState =
                when (viewState) {
                    is SeniorCareSpeechButtonUiViewState.Content -> Content(
                        isVisible = viewState.isVisible,
                        openSpeechUiMode = viewState.openSpeechUiMode,
                        handsfreeResultsCount = viewState.handsfreeResultsCount,
                        // The offsets and size are value classes; Flutter receives the raw numbers.
                        speechButtonBottomOffset = viewState.speechButtonBottomOffset.value.toDouble(),
                        speechButtonHorizontalOffset = viewState.speechButtonHorizontalOffset.value.toDouble(),
                        speechButtonSize = viewState.speechButtonSize.value.toDouble(),
                        isSpeechButtonActive = viewState.isSpeechButtonActive,
                        pausedSisSessions = viewState.pausedSisSessions.map { item ->
                            Content.FlutterPausedSisConversationsItem(
                                residentName = item.residentName,
                                id = item.id.value,
                                statusText = item.statusText
                            )
                        },
                        shouldReceiveOnboarding = viewState.shouldReceiveOnboarding,
                        speechButtonPressInAction = FlutterSeniorCareSpeechButtonUiViewAction.fromViewAction(
                            viewState.speechButtonPressInAction
                        ),
                        speechButtonPressOutAction = viewState.speechButtonPressOutAction?.let {
                            // Runs only when the native press-out action is non-null; a null value
                            // stays null in the Flutter state.
                            FlutterSeniorCareSpeechButtonUiViewAction.fromViewAction(it)
                        },
                        areGatesShown = viewState.areGatesShown,
                    )

                    // Initial has no fields to copy, so it maps directly to the Flutter Initial
                    // object.
                    SeniorCareSpeechButtonUiViewState.Initial -> Initial
                }
        }
    }
}
