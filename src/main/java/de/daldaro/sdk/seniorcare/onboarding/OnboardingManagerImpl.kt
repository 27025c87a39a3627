/*
 * Drives a step-by-step onboarding made of lessons. setConfig picks the onboarding type,
 * startOnboarding picks the lesson type and resets progress, and next and previous move through
 * the active lessons, where a lesson may first show a speech example before advancing. Private
 * MutableStateFlows hold the state and are combined into derived flows for the lesson list, the
 * current lesson and the lesson count. shouldReceiveOnboarding decides whether to offer onboarding
 * from lesson metadata, recording consent, the active flag and the speakers who skipped. A
 * collector started in init watches the speech UI state reported through speechUIShown and calls
 * next, and analytics events are tagged with the current lesson's subtitle.
 */
package de.daldaro.sdk.seniorcare.onboarding

import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.onChange
import de.daldaro.core.shared.util.stateInWithErrorPropagationAndBackoff
import de.daldaro.sdk.LessonMetadata
import de.daldaro.sdk.getLessonMetadata
import de.daldaro.sdk.getOnboardingLessions
import de.daldaro.sdk.api.seniorcare.onboarding.LessonType
import de.daldaro.sdk.api.seniorcare.onboarding.OnboardingConfig
import de.daldaro.sdk.api.seniorcare.onboarding.OnboardingManager
import de.daldaro.sdk.api.seniorcare.onboarding.OnboardingType
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlin.time.TimeSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * The given coroutineScope hosts both the eagerly shared consent pipeline and the speech UI
 * collector, so both live exactly as long as that scope.
 */
public class OnboardingManagerImpl(
    private val userAnalytics: UserAnalytics,
    private val consentManager: ConsentManager,
    private val userProvider: UserProvider,
    public val coroutineScope: CoroutineScope,
) : OnboardingManager {

    /**
     * Set by startOnboarding and read by next to log the elapsed whole seconds when the last
     * lesson is passed.
     */
    private val onboardingStartTime = MutableStateFlow<Instant?>(null)
    private val onboardingConfig = MutableStateFlow<OnboardingConfig?>(null)
    private val currentLessonType = MutableStateFlow<LessonType?>(null)
    private val _currentLessonIndex = MutableStateFlow(0)
    private val _showSpeechExample = MutableStateFlow(false)
    /**
     * Written only through speechUIShown; its changes drive the collector started in init.
     */
    private val speechUIOpen = MutableStateFlow(false)
    private val _showSuccess = MutableStateFlow(false)

    /**
     * The speakers who have skipped the onboarding.
     */
    private val wasSkippedBySpeaker: MutableStateFlow<Set<SpeakerId>> = MutableStateFlow(emptySet())

    private val onboardingType: Flow<OnboardingType?> = onboardingConfig.map { it?.onboardingType }
    /**
     * Stays empty until both an onboarding type from the config and a lesson type from
     * startOnboarding are set.
     */
    private val lessons: Flow<List<Lesson>> =
        combine(onboardingType, currentLessonType) { type, lessonType ->
            if (type != null && lessonType != null) getOnboardingLessions(type, lessonType) else emptyList()
        }
    /**
     * A null result from the mapper makes next return early and numberLessons report 0.
     */
    private val currentActiveLessons: Flow<List<Lesson>?> =
        combine(lessons, onboardingConfig) { lessons, config -> ActiveLessonsMapper()(lessons, config) }

    /**
     * Determines whether the onboarding should be shown and whether speaker has skipped already
     */
    internal val shouldReceiveOnboarding: Flow<Boolean> =
        userProvider.speakerIdOrNull.combine(
            onboardingType.map { type -> type?.let { getLessonMetadata(it) } }
        ) { speakerId, metadata -> speakerId to (metadata != null) }
            .distinctUntilChanged()
            .transformLatest { (speakerId, hasMetadata) ->
            emit(speakerId to false)
            // Metadata presence is re-evaluated whenever the speaker or the config changes.
            if (hasMetadata) {
                // Without a speaker only the false emitted above is published, and no consent is
                // checked.
                if (speakerId == null) return@transformLatest
                // Suspends until the recording contract is reported as granted; a change of
                // speaker or metadata presence cancels this wait through transformLatest.
                consentManager
                    .hasContract(speakerId.value, "recording")
                    .first { consentState -> consentState == true }

                emit(speakerId to true)
                // Once onboarding becomes active the block falls through to emit false, so it is
                // not offered again, even after finishing, until the speaker or the metadata
                // presence changes and restarts the block.
                isOnboardingActive().first { isOnboardingActive -> isOnboardingActive }
            }
            emit(speakerId to false)
        }.stateInWithErrorPropagationAndBackoff(
            coroutineScope,
            SharingStarted.Eagerly,
            Result.success(null to false),
        ).combine(wasSkippedBySpeaker) { result, skippedBy ->
            val (speakerId, hasRecordingConsent) = result
            // only show onboarding if user has recording consent
            // don't show if speaker has skipped the onboarding
            if (hasRecordingConsent && speakerId != null) {
                // A speaker who called skipOnboarding stays excluded for the lifetime of this
                // instance, since the set is only ever added to.
                speakerId !in skippedBy
            } else {
                false
            }
        }

    private val isOnboardingActive = MutableStateFlow(false)

    /**
     * Determines whether the onboarding is currently active.
     */
    override fun isOnboardingActive(): MutableStateFlow<Boolean> = isOnboardingActive

    /**
     * Metadata of the lessons for the current onboarding type.
     */
    public val lessonMetadata: Flow<Map<LessonType, LessonMetadata>?> =
        onboardingType.map { type -> type?.let { getLessonMetadata(it) } }

    /**
     * Determines whether the success screen of the onboarding should be shown at the end.
     */
    public val showSuccess: StateFlow<Boolean> = _showSuccess.asStateFlow()

    /**
     * Determines whether the the onboarding screen is currently shown.
     */
    public val showOnboarding: StateFlow<Boolean> = isOnboardingActive().asStateFlow()

    /**
     * The current index of the lesson being displayed.
     */
    public val currentLessonIndex: StateFlow<Int> = _currentLessonIndex.asStateFlow()

    /**
     * Determines whether the speech example is currently shown.
     */
    public val showSpeechExample: StateFlow<Boolean> = _showSpeechExample.asStateFlow()

    /**
     * Yields null when the index lies past the end of the active lessons or the list itself is
     * null.
     */
    public val currentLesson: Flow<Lesson?> =
        combine(_currentLessonIndex, currentActiveLessons) { index, lessons -> lessons?.getOrNull(index) }

    /**
     * The number of currently active lessons.
     */
    public val numberLessons: Flow<Int> = currentActiveLessons.map { it?.size ?: 0 }

    init {
        // When the reported value is false while the example is shown, next hides it and advances;
        // when it is true on a lesson with initial text while the example is hidden, next shows
        // the example.
        val speechUIChanges = speechUIOpen.onChange {
            val currentLesson = currentLesson.first()
            if (!it && _showSpeechExample.value) {
                next()
            } else if (
                it && !_showSpeechExample.value && currentLesson != null &&
                currentLesson.initialText != null
            ) {
                next()
            }
        }
        val maxBackoff = 1.seconds
        val initialBackoff = 1.milliseconds
        val timeSource = TimeSource.Monotonic
        // Keep observing the speech UI, restarting with an increasing delay after failures
        flow {
            // Delays double from 1 ms (1, 2, 4 ms and so on) up to the 1 s cap, reached after
            // about ten quick failures in a row.
            var backoff = initialBackoff
            while (true) {
                val start = timeSource.markNow()
                try {
                    emitAll(speechUIChanges)
                    // Normal completion of the collector ends the loop instead of restarting it.
                    return@flow
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that cancelling the scope stops the loop instead
                    // of triggering a retry.
                    throw e
                } catch (e: Exception) {
                    // A run that lasted over one second counts as having worked, so the delay
                    // starts again at 1 ms.
                    if (start.elapsedNow() > maxBackoff) backoff = initialBackoff
                    delay(backoff)
                    backoff = (backoff * 2).coerceAtMost(maxBackoff)
                }
            }
        }.launchIn(coroutineScope)
    }

    /**
     * Starts the onboarding flow.
     */
    override suspend fun startOnboarding(lessonType: LessonType) {
        // The check and the set happen in one atomic update, so a second call while active throws
        // IllegalArgumentException and changes nothing.
        isOnboardingActive().update {
            require(!it) { "Onboarding already active" }
            true
        }
        // The heading attached to this event comes from the lesson state before the reset below.
        logAnalytics("STARTED_ONBOARDING", mapOf("lessonType" to lessonType.name))
        onboardingStartTime.value = Clock.System.now()
        _showSpeechExample.value = false
        currentLessonType.value = lessonType
        // Progress restarts at the first lesson with the speech example and success screen hidden.
        _currentLessonIndex.value = 0
        isOnboardingActive().value = true
        _showSuccess.value = false
    }

    override fun setConfig(config: OnboardingConfig) {
        onboardingConfig.value = config
    }

    public suspend fun skipOnboarding() {
        logAnalytics("SKIPPED_ONBOARDING")
        wasSkippedBySpeaker.update {
            // Suspends until a speaker id is available; adding a speaker already in the set leaves
            // it unchanged.
            it + userProvider.speakerId.first()
        }
    }

    /**
     * A lesson with initial text takes two calls: one to show the speech example and one to hide
     * it and advance. With three lessons where only the second has initial text, calls move index
     * 0 to 1, show the example, hide it and move to 2, then show success.
     */
    public suspend fun next() {
        if (!showOnboarding.value) return
        val lessons = currentActiveLessons.first() ?: return

        val speechExample = lessons.getOrNull(_currentLessonIndex.value)?.initialText
        if (speechExample != null && !_showSpeechExample.value) {
            _showSpeechExample.value = true
        } else {
            if (_showSpeechExample.value) _showSpeechExample.value = false
            if (_currentLessonIndex.value < lessons.size - 1) {
                logAnalytics("ONBOARDING_NEXT")
                _currentLessonIndex.update { current -> current + 1 }
            } else {
                // Every further call at the last lesson sets success again and logs the elapsed
                // time again.
                _showSuccess.value = true
                onboardingStartTime.first()?.let {
                    val elapsed = (Clock.System.now() - it).inWholeSeconds
                    logAnalytics(
                        "ONBOARDING_ELAPSED_TIME",
                        mapOf("time" to elapsed)
                    )
                }
            }
        }
    }

    /**
     * Steps back one stage: it hides the speech example first, otherwise it moves to the previous
     * lesson without showing that lesson's example; at index 0 nothing changes.
     */
    public suspend fun previous() {
        if (!showOnboarding.value) return
        if (_showSpeechExample.value) {
            _showSpeechExample.value = false
        } else if (_currentLessonIndex.value > 0) {
            logAnalytics("ONBOARDING_PREVIOUS")
            _currentLessonIndex.update { current -> current - 1 }
        }
    }

    public fun speechUIShown(isShown: Boolean) {
        speechUIOpen.value = isShown
    }

    public suspend fun finishOnboarding() {
        logAnalytics("QUIT_ONBOARDING")
        // shouldReceiveOnboarding already emitted false when onboarding became active, so clearing
        // the flag does not by itself offer onboarding again.
        isOnboardingActive().value = false
    }

    private suspend fun logAnalytics(
        name: String,
        properties: Map<String, Any?>? = null,
    ) {
        val currentLesson = currentLesson.first()
        val heading = currentLesson?.subtitle ?: "no-lesson-set"
        // The heading entry is added last, so it replaces any heading key passed in properties.
        userAnalytics.log(name, (properties ?: emptyMap()) + mapOf("heading" to heading))
    }
}
