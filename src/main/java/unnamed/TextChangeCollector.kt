package unnamed

import android.app.Activity
import android.os.Bundle
import android.speech.SpeechRecognizer

import de.daldaro.sdk.api.DaldaroSDK
import kotlinx.coroutines.flow.first

import kotlin.coroutines.Continuation

/**
 * The step Flow.onEach runs for each value of a flow. For the speech profile's close flow the
 * hosting screen is closed unless an onboarding is active. For a Daldaro voice input session each
 * recognized text goes to the session's input listener as a partial result, as the Android
 * recognizer would send it. The continuation argument is the slot of the coroutine the caller may
 * hand in; it is not kept.
 */
class TextChangeCollector private constructor(
    private val screen: Activity?,
    private val owner: Any?,
    private val session: SpeechSessionState?
) : suspend (Any?) -> Unit {

    constructor(screen: Activity, owner: Any?, continuation: Continuation<Unit>?) : this(screen, owner, null as SpeechSessionState?)

    constructor(session: SpeechSessionState) : this(null, null, session)

    override suspend fun invoke(value: Any?) {
        val session = session
        if (session == null) {
            // A tutorial started from the profile shows its lessons on this screen, which then stays.
            if (!DaldaroSDK.getInstance().seniorCare.onboardingManager.isOnboardingActive().first()) screen!!.finish()
            return
        }
        // Only texts that arrive while recording reach the input; the text before a recording is
        // the one reset() left behind.
        if (session.paused) {
            val results = Bundle()
            results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(value as String))
            session.savedState = results
            session.speechCallback.onPartialResults(results)
        }
    }
}
