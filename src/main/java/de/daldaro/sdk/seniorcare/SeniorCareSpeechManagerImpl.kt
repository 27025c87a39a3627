/*
 * Connects the SDK's configuration and integration callbacks to the core speech, hands-free and
 * SIS conversation components, and turns what they produce into DaldaroResult events on one shared
 * stream. Configuration flows are converted to core types on each emission and pushed into the
 * form AI and resident lists, and each integration callback is timed, with its duration logged to
 * analytics. A single nullable UI mode state drives what happens next: speech-button presses open
 * the speech UI, opening speech or hands-free starts the form AI, and the same state feeds
 * onboarding. Property initializers and init blocks run in declaration order, so each init block
 * sees only the components declared above it. Submitted forms are split into well-known action
 * intents, which run here, and regular forms, which are emitted as results.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.analytics.userGrammarCorrectionPropertiesFilter
import de.daldaro.core.mobile.datastore.DatastoreFactoryAsyncWrite
import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.mobile.intercom.IntercomManager
import de.daldaro.core.mobile.intercom.IntercomSpace
import de.daldaro.core.mobile.seniorcare.sis.SISConversationManagerImplV2
import de.daldaro.core.mobile.seniorcare.sis.formai.SISFormConfig
import de.daldaro.core.mobile.speech.asr.NamedEntitiesProvider
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HighLevelHealthCareSpeechPostProcessorProvider
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorManager
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManagerImpl
import de.daldaro.core.mobile.speech.handsfree.seniorcare.SeniorCareHandsfreeManager
import de.daldaro.core.mobile.speech.handsfree.seniorcare.SeniorCareHandsfreeUIManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting
import de.daldaro.core.mobile.speech.seniorcare.SeniorCareSpeechButtonControllerManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.session.HighLevelSpeechSessionFactory
import de.daldaro.core.mobile.speech.session.LowLevelSpeechSessionFactoryImpl
import de.daldaro.core.mobile.speech.session.TransientHighLevelSpeechSession
import de.daldaro.core.mobile.ui.seniorcare.speechui.GetAreaFilteredResidentIdsUseCase
import de.daldaro.core.mobile.ui.seniorcare.speechui.TrackUnmatchedMeasuresAnalyticsUseCase
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProvider
import de.daldaro.core.shared.forms.analytics.FormSessionSource
import de.daldaro.core.shared.forms.analytics.seniorcare.SeniorCareFormSubmitAnalytics
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionFeatureManager
import de.daldaro.core.shared.forms.promptconfig.PromptConfigurationProvider
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.forms.session.FormSessionManager
import de.daldaro.core.shared.speech.session.AudioStream
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.withContext
import de.daldaro.modelinference.sis.SISExtractionModelOutputSemanticInformation
import de.daldaro.sdk.analytics.setupDaldaroManagerAnalytics
import de.daldaro.sdk.api.DaldaroSDKInitContext
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechManager
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm as ApiSeniorCareForm
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult
import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisData
import de.daldaro.sdk.components.seniorcare.UIMode
import de.daldaro.sdk.components.seniorcare.sis.PausedSisConversationsItem
import de.daldaro.sdk.components.seniorcare.sis.sisStatusText
import de.daldaro.sdk.internal.deviceproperties.SdkDevicePropertiesManager
import de.daldaro.sdk.seniorcare.convert.SeniorCareConverter
import de.daldaro.sdk.seniorcare.onboarding.OnboardingManagerImpl
import de.daldaro.sdk.user.UserManager
import de.daldaro.sdk.userprofile.launchUserProfile
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Constructor parameters without val, such as daldaroCore and coroutineScope, are read only by the
 * initializers, init blocks and the lambdas that capture them.
 */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTime::class)
internal class SeniorCareSpeechManagerImpl(
    private val daldaroSDKInitContext: DaldaroSDKInitContext,
    daldaroCore: DaldaroCore,
    private val sdkDevicePropertiesManager: SdkDevicePropertiesManager,
    onboardingManager: OnboardingManagerImpl,
    private val analytics: Analytics,
    private val userAnalytics: UserAnalytics,
    val formSubmitAnalytics: SeniorCareFormSubmitAnalytics,
    userManager: UserManager,
    private val intercom: IntercomManager,
    private val namedEntitiesProvider: NamedEntitiesProvider,
    override val configurationManager: DaldaroConfigurationManagerImpl,
    private val promptConfigurationProvider: PromptConfigurationProvider,
    private val modelPersonDetectionProvider: ModelPersonDetectionProvider,
    private val nameSpeechPersonDetectionProvider: NameSpeechPersonDetectionProvider,
    private val clock: Clock,
    private val timeZone: TimeZone,
    coroutineScope: CoroutineScope,
    grammarCorrectionFeatureManager: GrammarCorrectionFeatureManager,
    private val seniorCareConverter: SeniorCareConverter,
) : SeniorCareSpeechManager {
    /**
     * Exposed so callers and the button controller share the same press state that isButtonPressed
     * reads.
     */
    val speechButtonRouting: SpeechButtonRouting = daldaroCore.speechButtonRouting
    /**
     * This is the same core hands-free instance handed to SeniorCareHandsfreeManager, so the
     * suppression and settings changed here affect that manager too.
     */
    private val handsfreeManager: HandsfreeManagerImpl = daldaroCore.handsfreeManager
    /**
     * Emits a single empty list and completes, so an area-filtered resident id list is never
     * supplied.
     */
    val areaFilteredResidentIdsUseCase: GetAreaFilteredResidentIdsUseCase =
        AreaFilteredResidentIdsUseCaseEmpty()
    /**
     * Has no replay and no buffer, so emit suspends until every current subscriber has received
     * the value, and a result emitted while nobody collects results is lost.
     */
    private val resultEvents = MutableSharedFlow<DaldaroResult>()
    override val results: SharedFlow<DaldaroResult> = resultEvents.asSharedFlow()

    /**
     * Keeps the core's resident ids in step with the configuration; distinctUntilChanged compares
     * resident lists by equality, so a configuration update that leaves the same residents does
     * not call setResidentIds again.
     */
    init {
        configurationManager.configuration
            .map { it.residents }
            .distinctUntilChanged()
            .map { residents -> residents.map { it.id } }
            .onEach { daldaroCore.setResidentIds(it) }
            .launchIn(coroutineScope)
    }

    /**
     * Arguments are positional providers that the form AI calls on demand; the two configuration
     * flows re-run the converters on every configuration emission, and each callback lambda reads
     * the integration callback currently held by the configuration manager.
     */
    private val formAIData: SeniorCareFormAI.Data =
        SeniorCareFormAI.Data(
            configurationManager.configuration.map { configuration ->
                seniorCareConverter.convertFormConfigToCore(configuration.formConfig)
            },
            configurationManager.configuration.map { configuration ->
                configuration.residents.map { seniorCareConverter.convertResidentToCore(it) }
            },
            { residentId, formTypes ->
                val formConfigCallback = configurationManager.formConfigCallback.first()
                // The measured duration covers the whole callback, suspension included, and is
                // logged in milliseconds; for example, a callback that takes 0.25 s is logged as
                // 250.0.
                val timedFormConfig = measureTimedValue {
                    formConfigCallback(residentId, seniorCareConverter.convertFormTypeIdentifiers(formTypes))
                }
                analytics.log(
                    "SDK_GET_FORM_CONFIG_FOR_RESIDENT_DURATION",
                    emptyMap<String, Any>() + ("duration" to timedFormConfig.duration.toDouble(DurationUnit.MILLISECONDS)),
                    emptyMap(),
                )
                // A null form config from the integration is passed on as null and is not
                // converted.
                timedFormConfig.value?.let { seniorCareConverter.convertFormConfigToCore(it) }
            },
            { residentId ->
                val measureCallback = configurationManager.measureCallback.first()
                // first() suspends until the measure callback flow has a value, then the call is
                // timed in the same way as the form config lookup.
                val timedMeasures = measureTimedValue { measureCallback(residentId) }
                analytics.log(
                    "SDK_GET_MEASURES_FOR_RESIDENT_DURATION",
                    emptyMap<String, Any>() + ("duration" to timedMeasures.duration.toDouble(DurationUnit.MILLISECONDS)),
                    emptyMap(),
                )
                // Measures are converted one by one, so the core list has the same length and
                // order as the list the integration returned.
                timedMeasures.value.map { seniorCareConverter.convertMeasureToCore(it) }
            },
            { null },
            { residentId ->
                configurationManager.woundCallback.value(residentId).map { seniorCareConverter.convertWoundToCore(it) }
            },
            { residentId ->
                configurationManager.fixationTypeConfigsCallback.value(residentId)
                    .map { seniorCareConverter.convertFixationToCore(it) }
            },
            { residentId -> configurationManager.bodyHeightCallback.value(residentId) },
            { residentId, assessmentIds ->
                val getAssessments = configurationManager.getAssessmentsCallback.value
                if (getAssessments == null) {
                    // Without an integration callback every requested assessment starts empty.
                    assessmentIds.associateWith { AssessmentFormLogic.AssessmentFormCreationCommand.CreateEmptyAssessment }
                } else {
                    // The result is keyed by whatever ids the integration returns, so an id that
                    // was requested but is missing from the returned map gets no creation command,
                    // and an extra returned id is still included.
                    getAssessments(residentId, assessmentIds.map { it.value }).entries.associate { (id, command) ->
                        AssessmentConfig.Id(id) to seniorCareConverter.convertAssessmentCreationCommandToCore(command)
                    }
                }
            },
            { null },
            { emptyMap() }
        )

    /**
     * Resolved from the core's Koin container; the same instance is handed to the speech and form
     * AI and receives the session source label once the speech UI starts.
     */
    private val formSessionContext: FormSessionManager = daldaroCore.koin.get()
    private val connectivityManager = daldaroCore.connectivityManager
    /**
     * The extraction callback ignores two of its arguments and forwards the rest to
     * forwardSisResult, so every finished SIS extraction becomes a result event and closes the SIS
     * UI.
     */
    val sisConversationManager: SISConversationManagerImplV2 =
        SISConversationManagerImplV2(
            daldaroCore.ambientModeManager,
            daldaroCore.conversationConsentRecordingManager,
            sharedCoroutineScope,
            sdkDevicePropertiesManager,
            daldaroCore.modelManager,
            daldaroCore.userProvider,
            daldaroCore.analytics,
            daldaroCore.tracer,
            clock,
            { residentId, extractionResults, _, _, status ->
                forwardSisResult(residentId, extractionResults, status)
            },
            { _ -> },
            DatastoreFactoryAsyncWrite(
                daldaroCore.fileSystem,
                daldaroCore.basePath,
                daldaroCore.context,
                daldaroCore.analytics,
                daldaroCore.tracer,
                sharedCoroutineScope
            ),
            configurationManager.configuration.map { configuration ->
                configuration.residents.map { seniorCareConverter.convertResidentToCore(it) }
            },
            daldaroCore.ambientModeSessionRestoreCallbackRegistration,
            { residentId ->
                val converter = seniorCareConverter
                // The SIS config callback is keyed by the raw string value of the resident id, and
                // its result is converted to the core form.
                converter.convertSisConfigToCore(configurationManager.getSisConfigForResident.value(residentId.value))
            },
            connectivityManager,
            userAnalytics,
            UserMappingFlow(userManager.user)
        )
    /**
     * Receives validateOnSubmit for submit checks, and SeniorCareFormAICallbacksImpl is given this
     * while later properties such as _activeUiMode are still uninitialized, so it must not reach
     * them during construction.
     */
    val seniorCareSpeechAndFormAI =
        SeniorCareSpeechAndFormAI(
            daldaroCore.modelManager,
            sdkDevicePropertiesManager,
            daldaroCore.koin.get<HighLevelHealthCareSpeechPostProcessorProvider>(),
            daldaroCore.persistentConfig,
            daldaroCore.audioManager,
            daldaroCore.userProvider,
            daldaroCore.tracer,
            daldaroCore.analytics,
            daldaroCore.userAnalytics,
            formSessionContext,
            daldaroCore.formEntryManager,
            daldaroCore.e2eTestManager,
            formAIData,
            FormAiStateFlow(configurationManager.configuration),
            SeniorCareFormAICallbacksImpl(this),
            modelPersonDetectionProvider,
            nameSpeechPersonDetectionProvider,
            promptConfigurationProvider,
            clock,
            timeZone,
            object : HighLevelSpeechSessionFactory {
                // Each call builds a fresh low-level session factory for the SPEECH_UI ASR purpose
                // and wraps it in a new transient session bound to the given parent scope, form
                // session context and audio input.
                override fun create(
                    parentCoroutineScope: CoroutineScope,
                    formSessionContext: FormSessionContext,
                    audioInput: Flow<AudioStream>,
                ) = TransientHighLevelSpeechSession(
                    LowLevelSpeechSessionFactoryImpl(
                        daldaroCore.asrModelStreamFactoryProvider,
                        daldaroCore.recordingsManager,
                        daldaroCore.analytics,
                        daldaroCore.tracer,
                        ASREnginePurpose.SPEECH_UI,
                        namedEntitiesProvider,
                        sdkDevicePropertiesManager
                    ),
                    parentCoroutineScope,
                    daldaroCore.userProvider,
                    daldaroCore.recordingConsentManager,
                    formSessionContext,
                    audioInput,
                    clock
                )
            },
            { _, _ -> },
            { forms, selectedResidentId -> validateOnSubmit(forms, selectedResidentId) }
        )
    /**
     * Shares formAIData with the speech AI and wires in validation, submit validation and
     * submission, with submissions tagged with the HANDSFREE source; the fourth argument of the
     * validate and submit callbacks is ignored.
     */
    val seniorCareHandsfreeManager =
        SeniorCareHandsfreeManager(
            daldaroCore.handsfreeManager,
            daldaroCore.modelManager,
            sdkDevicePropertiesManager,
            daldaroCore.asrModelStreamFactoryProvider,
            daldaroCore.koin.get<HighLevelHealthCareSpeechPostProcessorProvider>(),
            daldaroCore.persistentConfig,
            daldaroCore.recordingsManager,
            daldaroCore.recordingConsentManager,
            daldaroCore.audioManager,
            daldaroCore.analytics,
            daldaroCore.userAnalytics,
            daldaroCore.tracer,
            daldaroCore.userProvider,
            daldaroCore.formEntryManager,
            formAIData,
            FormAiStateFlow(configurationManager.configuration),
            { forms, formConfig, selectedResidentId, _ -> validate(forms, formConfig, selectedResidentId) },
            { forms, selectedResidentId -> validateOnSubmit(forms, selectedResidentId) },
            { forms, formConfig, selectedResidentId, _ ->
                submitForms(forms, formConfig, selectedResidentId, FormSessionSource.HANDSFREE)
            },
            { },
            { _, _ -> },
            namedEntitiesProvider,
            modelPersonDetectionProvider,
            nameSpeechPersonDetectionProvider,
            promptConfigurationProvider,
            clock,
            timeZone,
            coroutineScope
        )
    /**
     * Built on top of seniorCareHandsfreeManager and the same coroutine scope.
     */
    val seniorCareHandsfreeUIManager = SeniorCareHandsfreeUIManager(
        seniorCareHandsfreeManager,
        coroutineScope
    )

    /**
     * Koin resolves the delegate on first access, and that already happens during construction
     * because the controller below reads it.
     */
    val speechTextEditorManager: SpeechTextEditorManager by daldaroCore.koin.inject()

    /**
     * Combines button routing, the speech AI, the text editor and hands-free into the component
     * that reacts to speech-button input.
     */
    val seniorCareSpeechButtonControllerManager =
        SeniorCareSpeechButtonControllerManager(
            speechButtonRouting,
            seniorCareSpeechAndFormAI,
            speechTextEditorManager,
            seniorCareHandsfreeManager,
            coroutineScope
        )

    val trackUnmatchedMeasuresAnalyticsUseCase = TrackUnmatchedMeasuresAnalyticsUseCase(
        seniorCareSpeechAndFormAI
    )

    /**
     * Null means no UI is open; only one mode is held at a time, and opening a mode replaces any
     * other.
     */
    private val _activeUiMode = MutableStateFlow<UIMode?>(null)
    val activeUiMode: StateFlow<UIMode?> = _activeUiMode.asStateFlow()
    /**
     * Emits only on transitions, so switching from SPEECH_UI to HANDSFREE produces no new value.
     */
    val isAnyOpen: Flow<Boolean> = activeUiMode.map { it != null }.distinctUntilChanged()
    val isButtonPressed: StateFlow<Boolean> = speechButtonRouting.isSpeechButtonPressed

    init {
        // A press opens the speech UI, but a release does not close it; closing goes through close
        // or closeAny.
        isButtonPressed
            .onEach {
                if (it) {
                    open(UIMode.SPEECH_UI)
                }
            }
            .launchIn(coroutineScope)

        // StateFlow skips equal values, so pressing the button while SPEECH_UI is already open
        // does not start the AI again. Cancellation is rethrown so the collector stops with its
        // scope, and any other start failure is logged and the collector keeps running.
        _activeUiMode.onEach {
            if (it == UIMode.SPEECH_UI || it == UIMode.HANDSFREE) {
                runCatching {
                    seniorCareSpeechAndFormAI.start()
                    formSessionContext.setFormEntryLabel("form-session/source", "speech-modal")
                }.onFailure { error ->
                    error.rethrowCancellationException()
                    analytics.logIfFailure(error.withContext("Failed to start Senior Care Speech UI"))
                }
            }
        }.launchIn(coroutineScope)

        // Onboarding is told true when any UI opens and false when the last one closes.
        isAnyOpen
            .onEach {
                onboardingManager.speechUIShown(it)
            }
            .launchIn(coroutineScope)

        // Hands-free is suppressed for as long as the speech button is held and released with it,
        // which can undo the unsuppress done in activateHandsfree.
        isButtonPressed.onEach {
            handsfreeManager.suppress(it)
        }.launchIn(coroutineScope)
    }

    override val isHandsfreeActivated: Flow<Boolean> = handsfreeManager.isActivated

    /**
     * activateHandsfree and deactivateHandsfree apply copies of these settings that differ only in
     * the first value.
     */
    private val baseHandsfreeSettings = HandsfreeManager.Settings(true, true, true, false)

    override val pendingHandsfreeResultsCount: Flow<Int> =
        seniorCareHandsfreeManager.pendingResultsCount

    /**
     * Runs after all the components above exist, and adds a user-property filter driven by the
     * grammar correction feature manager.
     */
    init {
        setupDaldaroManagerAnalytics(analytics, this, coroutineScope)

        daldaroCore.userAnalytics.addUserPropertiesFilter(
            userGrammarCorrectionPropertiesFilter(grammarCorrectionFeatureManager)
        )
    }

    /**
     * The active session state gives each item its status text, and combining it makes the list
     * recompute whenever it changes. Sessions whose resident is not in the current configuration
     * are dropped.
     */
    internal val pendingSISConversations: Flow<List<PausedSisConversationsItem>> = run {
        // combine emits nothing until sessions, session state and residents have each produced a
        // value. For example, sessions for residents A and B with only A configured give one item
        // named after A.
        val residents = configurationManager.configuration.mapLatest { it.residents }
        combine(
            sisConversationManager.sessions,
            sisConversationManager.activeSessionState,
            residents
        ) { sessions, activeSessionState, residentList ->
            sessions.mapNotNull { session ->
                residentList.firstOrNull { it.id == session.value }
                    ?.let { resident ->
                        PausedSisConversationsItem(
                            "${resident.firstName} ${resident.lastName}",
                            session,
                            sisStatusText(session, activeSessionState),
                        )
                    }
            }
        }
    }

    /**
     * True only for a SimpleIntent whose intent is in wellKnownActionSimpleIntents; every other
     * form type counts as regular.
     */
    private fun ApiSeniorCareForm.isWellknownIntent(): Boolean {
        return if (this is ApiSeniorCareForm.SimpleIntent) {
            intent in wellKnownActionSimpleIntents
        } else {
            false
        }
    }

    /**
     * Replaces the current mode unconditionally; an equal value produces no emission.
     */
    private fun open(mode: UIMode) {
        _activeUiMode.update { mode }
    }

    /**
     * Logs submit analytics, converts the forms to the API model, runs any well-known action
     * intents in order, then emits the remaining forms as one result.
     */
    internal suspend fun submitForms(
        forms: List<SeniorCareForm>,
        formConfig: SeniorCareFormConfig,
        selectedResidentId: String?,
        formSource: FormSessionSource
    ) {
        // Failures while logging submit analytics must not prevent the submission itself.
        try {
            // One instant is used for both the shift lookup and the logged local time, so the two
            // always agree.
            val now = clock.now()
            val configuration = configurationManager.configuration.first()
            // Null when no resident is selected or the id is not in the current configuration.
            val primaryArea = configuration.residents.firstOrNull { it.id == selectedResidentId }?.primaryArea
            // The shift name comes from the local time of day checked against the configured
            // shifts.
            val shift = getShiftFromTime(now.toLocalDateTime(timeZone).time, configuration.shifts).name
            val timeFrames = formConfig.measure?.timeFrames ?: emptyList()
            formSubmitAnalytics.logSubmitSeniorCareForms(
                forms,
                formSource,
                primaryArea,
                shift,
                now.toLocalDateTime(timeZone),
                timeFrames
            )
        } catch (e: Exception) {
            // Cancellation still propagates, so only other analytics errors are swallowed.
            e.rethrowCancellationException()
            analytics.logIfFailure(e.withContext("Ignored error in form submit analytics"))
        }

        val mappedForms = forms.map {
            seniorCareConverter.convertForm(it)
        }
        // partition keeps the original order; for example, [OpenHelpChat intent, form X] gives
        // actions [OpenHelpChat] and regular forms [X].
        val (wellKnownIntents, regularForms) = mappedForms.partition { it.isWellknownIntent() }

        // Actions run one after another; an unknown intent or a missing resident throws out of
        // submitForms, which skips the later actions and the emit of the regular forms.
        wellKnownIntents.forEach {
            val simpleIntent = it as ApiSeniorCareForm.SimpleIntent
            when (simpleIntent.intent) {
                "OpenHelpChat" -> openHelpChat()
                "OpenUserProfile" -> launchUserProfile(daldaroSDKInitContext)
                "ActivateHandsfreeMode" -> activateHandsfree()
                "DeactivateHandsfreeMode" -> deactivateHandsfree()
                "OpenSISConversation" -> {
                    // Activating a SIS conversation needs a resident, so the selected id is
                    // wrapped into the SIS manager's resident id type.
                    if (selectedResidentId != null) {
                        activateSISConversationInternal(
                            SISConversationManager.ResidentId(
                                selectedResidentId
                            )
                        )
                    } else {
                        // error throws IllegalStateException.
                        error("Can not start sis without a selected resident")
                    }
                }

                else -> {
                    throw IllegalArgumentException("Unknown well known action simple intent: ${simpleIntent.intent}")
                }
            }
        }

        // When only action intents were submitted, no result is emitted. The result carries the
        // current configuration's formConfig and not the formConfig argument, which is read only
        // for analytics time frames.
        if (regularForms.isNotEmpty()) {
            val config = configurationManager.configuration.value
            val result = DaldaroResult(
                selectedResidentId,
                regularForms,
                config.formConfig
            )
            resultEvents.emit(result)
        }
    }

    /**
     * Returns null without calling the integration when only action intents are present; otherwise
     * returns whatever the validation callback returns.
     */
    internal suspend fun validate(
        forms: List<SeniorCareForm>,
        formConfig: SeniorCareFormConfig,
        selectedResidentId: String?
    ): String? {
        val mappedForms = forms.map { seniorCareConverter.convertForm(it) }

        val regularForms = mappedForms.filter { !it.isWellknownIntent() }

        if (regularForms.isEmpty()) {
            return null
        }

        // Suspends until a validation callback is available.
        val validation = configurationManager.validationCallback.first()
        // The timed block includes building the result as well as the callback, and here the
        // formConfig argument is converted and used, unlike validateOnSubmit.
        val timedValidation = measureTimedValue {
            val result = DaldaroResult(
                selectedResidentId,
                regularForms,
                seniorCareConverter.convertFormConfig(formConfig)
            )
            validation.invoke(result)
        }
        analytics.log(
            "SDK_VALIDATE_RESULT_DURATION",
            emptyMap<String, Any>() + ("duration" to timedValidation.duration.toDouble(DurationUnit.MILLISECONDS)),
            emptyMap(),
        )
        return timedValidation.value
    }

    /**
     * Works like validate but uses the on-submit callback and the current configuration's
     * formConfig, and it has no formConfig parameter.
     */
    private suspend fun validateOnSubmit(
        forms: List<SeniorCareForm>,
        selectedResidentId: String?
    ): String? {
        val mappedForms = forms.map { seniorCareConverter.convertForm(it) }

        val regularForms = mappedForms.filter { !it.isWellknownIntent() }

        if (regularForms.isEmpty()) {
            return null
        }

        // first() suspends until the on-submit validation callback flow has a value.
        val validation = configurationManager.validationOnSubmitCallback.first()
        val timedValidation = measureTimedValue {
            val config = configurationManager.configuration.value
            val result = DaldaroResult(
                selectedResidentId,
                regularForms,
                config.formConfig
            )
            validation.invoke(result)
        }
        analytics.log(
            "SDK_VALIDATE_RESULT_ON_SUBMIT_DURATION",
            emptyMap<String, Any>() + ("duration" to timedValidation.duration.toDouble(DurationUnit.MILLISECONDS)),
            emptyMap(),
        )
        return timedValidation.value
    }

    /**
     * Suppression is cleared before the settings are applied, so hands-free can take effect even
     * if it was suppressed by an earlier button press.
     */
    override suspend fun activateHandsfree() {
        handsfreeManager.suppress(false)
        handsfreeManager.setSettings(
            baseHandsfreeSettings.copy(true)
        )
    }

    /**
     * Returns at once; the session is activated and the SIS UI opened later on
     * sharedCoroutineScope, and failures are not reported to the caller.
     */
    internal fun activateSISConversation(residentId: String) {
        sharedCoroutineScope.launch {
            activateSISConversationInternal(
                SISConversationManager.ResidentId(
                    residentId
                )
            )
        }
    }

    /**
     * The SIS UI opens only after activateSession returns, so a failure there leaves the UI
     * closed.
     */
    private suspend fun activateSISConversationInternal(residentId: SISConversationManager.ResidentId) {
        sisConversationManager.activateSession(residentId)
        openSISConversation()
    }

    /**
     * Closes only when the given mode is the open one; for example, close(HANDSFREE) while
     * SPEECH_UI is open changes nothing.
     */
    fun close(mode: UIMode) {
        _activeUiMode.update { if (it == mode) null else it }
    }

    /**
     * Closes whatever mode is open.
     */
    fun closeAny() {
        _activeUiMode.update { null }
    }

    /**
     * Leaves suppression as it is and changes only the settings.
     */
    override suspend fun deactivateHandsfree() {
        handsfreeManager.setSettings(
            baseHandsfreeSettings.copy(false)
        )
    }

    /**
     * Presents the Intercom messages space.
     */
    private suspend fun openHelpChat() {
        intercom.present(IntercomSpace.Messages)
    }

    /**
     * Opening HANDSFREE also starts the form AI through the mode collector.
     */
    fun openHandsfree() {
        open(UIMode.HANDSFREE)
    }

    /**
     * Replaces any other open mode with the SIS conversation UI.
     */
    fun openSISConversation() {
        open(UIMode.SIS_CONVERSATION)
    }

    /**
     * Builds SisData from the seven section summaries in a fixed order, emits one SisConversation
     * result for the resident, then closes the SIS UI.
     */
    suspend fun forwardSisResult(
        residentId: SISConversationManager.ResidentId,
        extractionResults: SISExtractionModelOutputSemanticInformation,
        status: SISFormConfig.SISEntry.Status
    ) {
        val sisData = SisData(
            extractionResults.intro.summary,
            extractionResults.cognitiveCommunicative.summary,
            extractionResults.mobility.summary,
            extractionResults.challenges.summary,
            extractionResults.selfSufficiency.summary,
            extractionResults.social.summary,
            extractionResults.additional.summary
        )
        // The result uses the current configuration's formConfig, and the status is converted to
        // the API enum.
        val result = DaldaroResult(
            residentId.value,
            listOf(
                ApiSeniorCareForm.SisConversation(
                    sisData,
                    seniorCareConverter.convertSisStatusToApi(status)
                )
            ),
            configurationManager.configuration.value.formConfig
        )
        // Suspends until current subscribers take the result, so the SIS UI closes only after
        // delivery.
        resultEvents.emit(result)
        close(UIMode.SIS_CONVERSATION)
    }

    /**
     * Goes through the same routing as the physical button, so it also opens the speech UI and
     * suppresses hands-free.
     */
    fun setSoftwareButtonPressed(isPressed: Boolean) {
        speechButtonRouting.setIsSpeechButtonPressed(isPressed)
    }
}
