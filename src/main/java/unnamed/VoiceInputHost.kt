/*
 * The full constructor runs setupVoiceInput, which inflates the floating buttons and builds
 * exactly one speech backend plus a VoiceRecognitionListener. startRecognition and stopRecognition
 * then route to that backend, using the session stored in inputTarget or the recognizer and
 * assistant fields. onPause and onDestroy call releaseRecognizers, which tears down only the
 * Android recognizer and the recorder and nulls both fields. After that, the Android paths stay
 * inert until setupVoiceInput runs again. The Daldaro session is not touched by the release.
 */
package unnamed

import de.peltevia.vivendimobil.common.Global
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText

import androidx.lifecycle.coroutineScope

import de.peltevia.vivendimobil.data.classes.Spracherkennung
import de.peltevia.vivendimobil.gui.ChooseBemerkung
import de.peltevia.vivendimobil.gui.ChooseHtmlBemerkung
import de.peltevia.vivendimobil.gui.base.controls.MyEditText
import de.peltevia.vivendimobil.gui.base.controls.WebViewEditor
import de.peltevia.vivendimobil.voice.FloatingShowKeyboardButton
import de.peltevia.vivendimobil.voice.FloatingVoiceButton
import de.peltevia.vivendimobil.voice.FloatingVoiceWordDeleteButton
import de.peltevia.vivendimobil5.R
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.user.User

import java.io.File

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking

/**
 * Wires a voice button into the given parent and drives one of three speech paths: a Daldaro session
 * when it is enabled in the settings, otherwise the Android SpeechRecognizer or a VoiceRecorder,
 * chosen by engine.
 */
abstract class VoiceInputHost : VoiceInputActivity {
    /**
     * Set only by setupVoiceInput when engine is Assist; releaseRecognizers stops it and sets it
     * back to null.
     */
    var assistant: VoiceRecorder? = null

    /**
     * Created only for the Google engine. The Daldaro and Assist paths pass whatever this field
     * holds at that moment into their listener.
     */
    var recognizer: SpeechRecognizer? = null

    /**
     * Replaced on every setupVoiceInput call that has record permission.
     */
    var listener: VoiceRecognitionListener? = null

    /**
     * Compared by equality; any value other than Google or Assist, null included, leaves both
     * recognizer and assistant unset.
     */
    var engine: Spracherkennung? = null

    /**
     * Neither this nor the next constructor sets engine or calls setupVoiceInput, so the Android
     * branches of startRecognition and stopRecognition do nothing until setup runs.
     */
    constructor() : super()

    constructor(context: Context) : super(context)

    /**
     * engine is stored before setupVoiceInput because setup reads it to pick the backend.
     */
    constructor(context: Context, view: MyEditText, holder: LayoutInflater, parent: ViewGroup, engine: Spracherkennung, callback: CallbackAdapter?) : super(context) {
        this.engine = engine

        setupVoiceInput(
            context = context,
            view = view,
            wv = null,
            holder = holder,
            parent = parent,
            callback = callback
        )
    }

    /**
     * The Daldaro setting takes precedence over engine. An uninitialized Daldaro session, an unknown
     * engine or a null recognizer makes this call do nothing.
     */
    final override fun startRecognition(intent: Intent) {
        if (Global.speechAssistantManager.isDaldaroEnabled()) {
            val runtime: SpeechSessionState = inputTarget
            val sdk = runtime.speech
            if (runtime.initialized) {
                // Daldaro gives no such callbacks, so the listener is sent the same start events the
                // Android recognizer would send.
                runtime.speechCallback.onReadyForSpeech(Bundle())
                runtime.speechCallback.onBeginningOfSpeech()
                // paused is true while recording and is set back to false by stopRecognition.
                runtime.paused = true
                // The SDK is reset and savedState cleared before startRecording, so recording
                // begins only after the earlier state is dropped.
                sdk.reset()
                runtime.savedState = null
                sdk.startRecording()
            }
        } else {
            // Reached only when Daldaro is off; a null field here makes the call a no-op rather
            // than an error.
            if (engine == Spracherkennung.Google) {
                recognizer?.startListening(intent)
            } else if (engine == Spracherkennung.Assist) {
                assistant?.startRecording()
            }
        }
    }

    /**
     * Uses the same precedence as startRecognition: the Daldaro setting first, then engine.
     */
    override fun stopRecognition() {
        if (Global.speechAssistantManager.isDaldaroEnabled()) {
            val runtime: SpeechSessionState = inputTarget
            val sdk = runtime.speech
            if (runtime.initialized) {
                runtime.paused = false
                sdk.stopRecording()
                sdk.text.value
            }
        } else {
            if (engine == Spracherkennung.Google) {
                recognizer?.stopListening()
            } else if (engine == Spracherkennung.Assist) {
                assistant?.stopRecording()
            }
        }
    }

    fun releaseRecognizers() {
        // release all resources of speech engines already open
        recognizer?.let {
            it.stopListening()
            it.cancel()
            it.destroy()
        }
        assistant?.let {
            it.stopRecording()
            // close, stop and delete the currently recorded audio file
            if (it.recording) {
                it.voiceButton?.let { button: FloatingVoiceButton ->
                    if (button.listening) {
                        button.setListening(false)
                    }
                }
                it.recording = false
                it.recorder.stop()
                it.recorder.release()
                File(it.recordingPath).let {
                    if (it.exists()) it.delete()
                }
            }
        }
        // Both fields are nulled even when already null, so calling this twice, as onPause then
        // onDestroy do, is harmless.
        assistant = null
        recognizer = null
    }

    /**
     * Does nothing at all without record permission: no buttons, no session, and listener keeps
     * its earlier value.
     */
    fun setupVoiceInput(context: Context, view: EditText?, wv: WebViewEditor?, holder: LayoutInflater, parent: ViewGroup, callback: CallbackAdapter?) {
        if (hasRecordPermission) {
            // The two Bemerkung screens also get the delete and show-keyboard buttons; every other
            // context gets only the voice button.
            if (context is ChooseBemerkung || context is ChooseHtmlBemerkung) {
                inflateVoiceButton(holder, parent, true)
                // setOnTouchListener ist erst nach inflate(...) möglich
                val listener = touchListener
                if (hasRecordPermission) {
                    holder.inflate(R.layout.floating_action_voice_delete_button, parent, true)
                    this.voiceDeleteButton = parent.findViewById<FloatingVoiceWordDeleteButton>(R.id.buttonDeleteVoice)
                    voiceDeleteButton?.let {
                        it.setOnTouchListener(listener)
                        it.setPadding(0, 0, 0, 0)
                    }
                }
                if (hasRecordPermission) {
                    holder.inflate(R.layout.floating_show_keyboard_button, parent, true)
                    showKeyboardButton = parent.findViewById<FloatingShowKeyboardButton>(R.id.buttonShowKeyboard)
                    showKeyboardButton?.let {
                        it.setOnTouchListener(listener)
                        it.setPadding(0, 0, 0, 0)
                    }
                }
            } else {
                inflateVoiceButton(holder, parent, false)
            }

            if (Global.speechAssistantManager.isDaldaroEnabled()) {
                val session = SpeechSessionState().apply {
                    // The lifecycle scope is cancelled when the lifecycle is destroyed, which also
                    // ends the text collection started below.
                    val scope = lifecycle.coroutineScope

                    this.scope = scope
                    this.sdk = DaldaroSDK.getInstance()
                    // With no current user, the safe call yields null and toString turns it into
                    // the text null, which becomes the user id.
                    sdk!!.setUser(User(AppServices.hashFilter.getCurrentBenutzer()?.iMitarbeiter.toString()))

                    // runBlocking holds the calling thread until the credentials are collected, so
                    // useSpeech below runs only after that.
                    runBlocking { collectCredentials(this@apply) }

                    speech = sdk!!.useSpeech(scope)

                    // Makes this session the one that startRecognition and stopRecognition read.
                    inputTarget = this
                }

                // Built after the buttons are inflated, so it receives the voiceButton created
                // above.
                listener = VoiceRecognitionListener(
                    view,
                    voiceButton,
                    recognizer,
                    wv,
                    context is ChooseBemerkung || context is ChooseHtmlBemerkung
                )

                // forward every recognized text of the Daldaro session to the input listener
                session.apply {
                    speechCallback = listener!!
                    // Every text the SDK emits goes to a TextChangeCollector built around this
                    // session, which holds the listener set just before.
                    speech.text
                        .onEach(TextChangeCollector(this))
                        .launchIn(scope)
                }
            } else {
                if (engine == Spracherkennung.Google) {
                    // The listener must be attached before startRecognition calls startListening,
                    // or results would have nowhere to go.
                    recognizer = SpeechRecognizer.createSpeechRecognizer(context)
                    listener = VoiceRecognitionListener(view, voiceButton, recognizer, wv, context is ChooseBemerkung || context is ChooseHtmlBemerkung)
                    recognizer?.setRecognitionListener(listener)
                } else if (engine == Spracherkennung.Assist) {
                    val button = voiceButton
                    assistant = VoiceRecorder().apply {
                        recordingPath = ""
                        recording = false
                        this.callback = callback
                        this.context = context
                        // voiceButton was copied to button first because, inside apply, the name
                        // resolves to the recorder's own property; this.callback and this.context
                        // do the same for the parameters.
                        voiceButton = button
                    }
                    listener = VoiceRecognitionListener(view, button, recognizer, wv, context is ChooseBemerkung || context is ChooseHtmlBemerkung)
                }
            }
        }
    }

    /**
     * Releasing before super frees the recognizer and recorder while the host is still intact.
     */
    final override fun onDestroy() {
        releaseRecognizers()
        super.onDestroy()
    }

    /**
     * Because pausing also releases, the Android recognizer and recorder are gone after any pause
     * until setupVoiceInput runs again.
     */
    final override fun onPause() {
        releaseRecognizers()
        super.onPause()
    }
}
