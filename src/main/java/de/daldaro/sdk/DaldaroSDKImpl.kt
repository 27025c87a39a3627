/*
 * Builds the single process-wide SDK object and gates access to it. The synchronized init starts
 * DaldaroCore with a Koin module built from the host context, the app config, a user provider and
 * the industry's model lists. It then registers model loaders, analytics and Intercom hooks,
 * constructs DaldaroSDKImpl and publishes it in instanceFlow, which the instance getter reads.
 * During construction the SDK builds the shared device-properties wrapper and device manager
 * first, then only the one industry façade matching the chosen industry. The industry drives three
 * parallel choices that must stay in step with SdkModelConfigProvider's lists: the default device
 * properties, the Koin bindings and the model factories.
 */
package de.daldaro.sdk

import de.daldaro.sdk.analytics.getSdkHeartbeatPropertiesProvider
import de.daldaro.core.mobile.util.setupOptOutHandling
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.intercom.Product
import de.daldaro.core.mobile.datastore.asyncDatastoreFactoryFromCore
import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationViewModel
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl
import de.daldaro.core.mobile.modelmanager.RegisterModelFactoriesContext
import de.daldaro.core.mobile.modelmanager.registerModelFactories
import de.daldaro.core.mobile.nlp.contextualclassifier.registerContextualClassifierFactory
import de.daldaro.core.mobile.nlp.llm.remote.registerGroupOfferingExtractionModelFactory
import de.daldaro.core.mobile.nlp.llm.remote.registerLLMFormExtractionModelFactory
import de.daldaro.core.mobile.nlp.punctuation.registerPunctuationFactory
import de.daldaro.core.mobile.nlp.qa.registerQuestionAnsweringFactory
import de.daldaro.core.mobile.nlp.similarity.registerSimilarityFactory
import de.daldaro.core.mobile.nlp.topics.registerTopicClassificationFactory
import de.daldaro.core.mobile.nlp.truecasing.registerTrueCasingFactory
import de.daldaro.core.mobile.speech.alignerencoder.registerAlignerEncoderFactory
import de.daldaro.core.mobile.speech.asr.NamedEntitiesProvider
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorManager
import de.daldaro.core.mobile.speech.asr.NoEntitiesProvider
import de.daldaro.core.mobile.speech.asr.localASRModelStreamFactoryProviderModule
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.highLevelHealthCareSpeechPostProcessorProviderNoopModule
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.highLevelHealthCareSpeechPostProcessorProviderWithEmformerClapModule
import de.daldaro.core.mobile.speech.asr.whisper.registerSeniorCareWhisperFactory
import de.daldaro.core.mobile.speech.clap.registerEmformerClapFactory
import de.daldaro.core.mobile.speech.asr.emformer.registerEmformerFactory
import de.daldaro.core.mobile.speech.wakeword.registerWakewordFactory
import de.daldaro.core.mobile.ui.seniorcare.speechui.seniorCareSpeechUiUseCasesModule
import de.daldaro.core.shared.analytics.MeasureTimeDeltaCalculator
import de.daldaro.core.shared.device.CoreDeviceManager
import de.daldaro.core.shared.device.coreDeviceManagerModule
import de.daldaro.core.shared.deviceproperties.Industry
import de.daldaro.core.shared.deviceproperties.PROPERTY_METADATA_INDUSTRY
import de.daldaro.core.shared.deviceproperties.PROPERTY_METADATA_LANGUAGE
import de.daldaro.core.shared.deviceproperties.PROPERTY_METADATA_SOURCE
import de.daldaro.core.shared.deviceproperties.Source
import de.daldaro.core.shared.forms.analytics.seniorcare.SeniorCareFormSubmitAnalytics
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionFeatureManager
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.forms.session.FormSessionManager
import de.daldaro.core.shared.forms.grammarcorrection.UserGrammarCorrectionToggleManager
import de.daldaro.core.shared.forms.grammarcorrection.UserGrammarCorrectionToggleManagerProvider
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.sdk.api.AppConfig
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import de.daldaro.sdk.api.DaldaroSpeech
import de.daldaro.sdk.api.device.DeviceManager
import de.daldaro.sdk.api.forms.DaldaroFormAI
import de.daldaro.sdk.api.forms.FormConfig
import de.daldaro.sdk.api.hospital.Hospital
import de.daldaro.sdk.api.seniorcare.SeniorCare
import de.daldaro.sdk.api.user.User
import de.daldaro.sdk.api.vehicleinspection.VehicleInspection
import de.daldaro.sdk.appconfig.SdkAppConfig
import de.daldaro.sdk.user.intercomHandleLoginEvents
import de.daldaro.sdk.user.recordingsManagerHandleLoginEvents
import de.daldaro.sdk.config.createPersistentConfig
import de.daldaro.sdk.device.SCOPES
import de.daldaro.sdk.device.SdkDeviceManagerImpl
import de.daldaro.sdk.device.sdkOAuthClientId
import de.daldaro.sdk.forms.DaldaroFormAIImpl
import de.daldaro.sdk.hospital.HospitalConversationManagerImpl
import de.daldaro.sdk.hospital.HospitalDesignConfigurationManagerImpl
import de.daldaro.sdk.hospital.HospitalImpl
import de.daldaro.sdk.internal.deviceproperties.SdkDevicePropertiesManager
import de.daldaro.sdk.internal.speech.amplitude.GetSpeechButtonAmplitudeAnimationLevel
import de.daldaro.sdk.internal.speech.amplitude.GetSpeechButtonAmplitudeAnimationLevelImpl
import de.daldaro.sdk.seniorcare.DaldaroConfigurationManagerImpl
import de.daldaro.sdk.seniorcare.SdkSeniorCareNamingConfigManager
import de.daldaro.sdk.seniorcare.SeniorCareImpl
import de.daldaro.sdk.seniorcare.SeniorCareResidentsNamedEntitiesProvider
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl
import de.daldaro.sdk.seniorcare.SeniorCareSpeechUiCallbacksImpl
import de.daldaro.sdk.seniorcare.SpeechButtonVisibilityControllerImpl
import de.daldaro.sdk.seniorcare.convert.DefaultSeniorCareConverter
import de.daldaro.sdk.seniorcare.convert.config.DefaultFormConfigConverter
import de.daldaro.sdk.seniorcare.onboarding.OnboardingManagerImpl
import de.daldaro.sdk.user.UserGrammarCorrectionToggleManagerImpl
import de.daldaro.sdk.user.UserManager
import de.daldaro.sdk.user.UserProviderImpl
import de.daldaro.sdk.userprofile.UserProfileActivity
import de.daldaro.sdk.util.convertContext
import de.daldaro.sdk.util.platformInit
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Token handed to the PostHog client in init, just before opt-out handling is attached to that
 * client.
 */
private const val postHogToken = "YOUR_POSTHOG_TOKEN"
private const val sentryDSN = "YOUR_SENTRY_DSN"

/**
 * The one SDK object of the process. It starts the core with the SDK's host inputs and builds the
 * façade of the industry chosen at init; the façades of the other industries are not built and
 * fail when read.
 */
class DaldaroSDKImpl private constructor(
    private val initContext: DaldaroSDKInitContext,
    val industry: DaldaroSDKIndustry,
    private val daldaroCore: DaldaroCore,
    private val configurationManager: DaldaroConfigurationManagerImpl,
    internal val userManager: UserManager,
) : DaldaroSDK {
    /**
     * Resolved from the core's Koin graph, so every manager below that takes a scope gets this
     * same instance.
     */
    private val coroutineScope: CoroutineScope = daldaroCore.koin.get()

    /**
     * Declared before the façades because Kotlin runs property initializers in textual order.
     * createSeniorCare, the hospital branch and createVehicleInspection all read this field, so
     * moving it below them would hand them a not-yet-set value.
     */
    internal val sdkDevicePropertiesManager: SdkDevicePropertiesManager =
        SdkDevicePropertiesManager(daldaroCore.devicePropertiesManager, coroutineScope)

    /**
     * Feeds the speech button's animation level from the device properties and the core's
     * hands-free manager; it reuses the wrapper above rather than the core's raw properties
     * manager.
     */
    internal val getSpeechButtonAmplitudeAnimationLevel: GetSpeechButtonAmplitudeAnimationLevel =
        GetSpeechButtonAmplitudeAnimationLevelImpl(sdkDevicePropertiesManager, daldaroCore.handsfreeManager)

    /**
     * Wraps the core device manager together with the HTTP client provider from the core's Koin
     * graph.
     */
    override val deviceManager: DeviceManager =
        SdkDeviceManagerImpl(daldaroCore.deviceManager, daldaroCore.koin.get<HttpClientProvider>())

    /**
     * Only one of the three façade fields is non-null, chosen by industry. createSeniorCare runs
     * here during construction, so it may only use fields declared above this line.
     */
    internal val _seniorCare: SeniorCareImpl? =
        if (industry == DaldaroSDKIndustry.SENIOR_CARE) createSeniorCare() else null

    /**
     * The hospital graph needs only the core and the shared device-properties wrapper, so it is
     * built inline.
     */
    private val _hospital: HospitalImpl? =
        if (industry == DaldaroSDKIndustry.HOSPITAL) {
            HospitalImpl(
                HospitalConversationManagerImpl(daldaroCore, sdkDevicePropertiesManager),
                HospitalDesignConfigurationManagerImpl(),
            )
        } else {
            null
        }

    internal val _vehicleInspection: VehicleInspectionImpl? =
        if (industry == DaldaroSDKIndustry.VEHICLE_INSPECTION) createVehicleInspection() else null

    /**
     * Example: with industry HOSPITAL, reading seniorCare throws IllegalStateException, and its
     * message names HOSPITAL; the same pattern holds for the other two getters.
     */
    override val seniorCare: SeniorCare
        get() = _seniorCare ?: error("seniorCare is only available in the SENIOR_CARE industry, not $industry")

    override val hospital: Hospital
        get() = _hospital ?: error("hospital is only available in the HOSPITAL industry, not $industry")

    override val vehicleInspection: VehicleInspection
        get() = _vehicleInspection
            ?: error("vehicleInspection is only available in the VEHICLE_INSPECTION industry, not $industry")

    /**
     * One OnboardingManagerImpl and one converter are created here and handed to both the speech
     * manager and the façade, so both see the same onboarding state and the same conversion rules.
     */
    private fun createSeniorCare(): SeniorCareImpl {
        val onboardingManager = OnboardingManagerImpl(
            daldaroCore.userAnalytics,
            daldaroCore.consentManager,
            daldaroCore.userProvider,
            coroutineScope,
        )
        // Resolves the single bound in configureCoreKoinModule, so the converter and the speech
        // manager share one feature manager.
        val grammarCorrectionFeatureManager: GrammarCorrectionFeatureManager = daldaroCore.koin.get()
        val converter = DefaultSeniorCareConverter(
            formConfigConverter = DefaultFormConfigConverter(sdkDevicePropertiesManager, grammarCorrectionFeatureManager),
        )
        // The NamedEntitiesProvider resolved here is the SENIOR_CARE binding from
        // configureCoreKoinModule, which was built with the same configurationManager that this
        // manager receives directly.
        val speechManager = SeniorCareSpeechManagerImpl(
            daldaroSDKInitContext = initContext,
            daldaroCore = daldaroCore,
            sdkDevicePropertiesManager = sdkDevicePropertiesManager,
            onboardingManager = onboardingManager,
            analytics = daldaroCore.analytics,
            userAnalytics = daldaroCore.userAnalytics,
            formSubmitAnalytics = SeniorCareFormSubmitAnalytics(
                daldaroCore.userAnalytics,
                MeasureTimeDeltaCalculator(daldaroCore.koin.get()),
            ),
            userManager = userManager,
            intercom = daldaroCore.intercom,
            namedEntitiesProvider = daldaroCore.koin.get<NamedEntitiesProvider>(),
            configurationManager = configurationManager,
            promptConfigurationProvider = daldaroCore.koin.get(),
            modelPersonDetectionProvider = daldaroCore.modelPersonDetectionProvider,
            nameSpeechPersonDetectionProvider = daldaroCore.koin.get(),
            clock = daldaroCore.koin.get(),
            timeZone = daldaroCore.koin.get(),
            coroutineScope = coroutineScope,
            grammarCorrectionFeatureManager = grammarCorrectionFeatureManager,
            seniorCareConverter = converter,
        )
        // The naming-config manager and the UI callbacks read the same configurationManager as the
        // speech manager, and the UI callbacks also share its converter.
        return SeniorCareImpl(
            seniorCareSpeechManager = speechManager,
            onboardingManager = onboardingManager,
            seniorCareNamingConfigManager = SdkSeniorCareNamingConfigManager(configurationManager),
            speechButtonVisibilityController = SpeechButtonVisibilityControllerImpl(),
            seniorCareSpeechUiCallbacks = SeniorCareSpeechUiCallbacksImpl(configurationManager, converter),
        )
    }

    /**
     * One InspectionCatalogManagerImpl instance fills both catalog parameters of
     * VehicleInspectionImpl, so both roles work on one catalog state.
     */
    private fun createVehicleInspection(): VehicleInspectionImpl {
        val catalogManager = InspectionCatalogManagerImpl(
            daldaroCore.fileSystem,
            daldaroCore.basePath,
            daldaroCore.koin.get<HttpClientProvider>(),
            daldaroCore.authenticationManager,
            sdkDevicePropertiesManager,
            coroutineScope,
        )
        return VehicleInspectionImpl(
            daldaroCore = daldaroCore,
            sdkDevicePropertiesManager = sdkDevicePropertiesManager,
            vehicleInspectionCatalogManager = catalogManager,
            catalogManager = catalogManager,
            analytics = daldaroCore.analytics,
            userAnalytics = daldaroCore.userAnalytics,
            datastoreFactory = daldaroCore.asyncDatastoreFactoryFromCore(),
            namedEntitiesProvider = daldaroCore.koin.get(),
            clock = daldaroCore.koin.get(),
            coroutineScope = coroutineScope,
        )
    }

    /**
     * Each call builds a new, independent DaldaroSpeechImpl bound to the caller's lifecycleScope;
     * the SDK keeps no reference to it.
     */
    @Deprecated(message = "Please contact daldaro support to discuss your use case")
    override fun useSpeech(lifecycleScope: CoroutineScope): DaldaroSpeech =
        DaldaroSpeechImpl(
            modelManager = daldaroCore.modelManager,
            devicePropertiesManager = sdkDevicePropertiesManager,
            asrModelStreamFactoryProvider = daldaroCore.asrModelStreamFactoryProvider,
            recordingConsentManager = daldaroCore.recordingConsentManager,
            recordingsManager = daldaroCore.recordingsManager,
            audioInputManager = daldaroCore.koin.get(),
            analytics = daldaroCore.analytics,
            tracer = daldaroCore.tracer,
            userProvider = daldaroCore.userProvider,
            e2eTestManager = daldaroCore.e2eTestManager,
            namedEntitiesProvider = daldaroCore.koin.get(),
            clock = daldaroCore.koin.get(),
            lifecycleScope = lifecycleScope,
        )

    /**
     * Like useSpeech, each call returns a new DaldaroFormAIImpl holding the caller's config and
     * text flows and lifecycleScope; nothing is cached on the SDK.
     */
    @Suppress("DEPRECATION")
    @Deprecated(message = "Please contact daldaro support to discuss your use case, so we can evaluate and iterate on the API")
    override fun useFormAI(
        lifecycleScope: CoroutineScope,
        formConfig: Flow<FormConfig>,
        text: Flow<String>
    ): DaldaroFormAI =
        DaldaroFormAIImpl(
            modelManager = daldaroCore.modelManager,
            devicePropertiesManager = sdkDevicePropertiesManager,
            tracer = daldaroCore.tracer,
            lifecycleScope = lifecycleScope,
            formConfig = formConfig,
            text = text,
        )

    /**
     * Null logs the user out: the speaker id is cleared with it.
     */
    override fun setUser(user: User?) {
        userManager.setUser(user)
    }

    override suspend fun launchUserProfile() {
        // Uses the initContext saved at construction, so the activity starts from the host context
        // passed to init.
        UserProfileActivity.launch(initContext)
    }

    /**
     * Clears the user and every local store of the core (configuration, database, models,
     * recordings, analytics, files).
     */
    override suspend fun reset() {
        // The user is cleared the same way setUser(null) does it, before the core's stores are
        // reset. instanceFlow is not touched, so instance still returns this SDK afterwards.
        userManager.setUser(null)
        daldaroCore.reset()
    }

    companion object {
        /**
         * Set only at the last step of init and never set back to null here. A second init
         * therefore always fails the check, even after reset.
         */
        private val instanceFlow = MutableStateFlow<DaldaroSDKImpl?>(null)

        /**
         * Throws IllegalStateException until init has returned.
         */
        val instance: DaldaroSDKImpl
            get() = instanceFlow.value ?: error("DaldaroSDK is not initialized, call DaldaroSDK.init first")

        /**
         * Convenience overload that always runs platformInit.
         */
        fun init(
            initContext: DaldaroSDKInitContext,
            industry: DaldaroSDKIndustry,
            appConfig: StateFlow<AppConfig>,
        ): DaldaroSDKImpl = init(initContext, industry, appConfig, true)

        /**
         * @param runPlatformInit false skips cancelling the background jobs that earlier native
         * SDK versions scheduled; the MAUI facade passes false.
         */
        @Synchronized
        fun init(
            initContext: DaldaroSDKInitContext,
            industry: DaldaroSDKIndustry,
            appConfig: StateFlow<AppConfig>,
            runPlatformInit: Boolean,
        ): DaldaroSDKImpl {
            // Together with @Synchronized on the companion, this makes a repeated or concurrent
            // init fail fast instead of starting a second core. An exception thrown later in init
            // leaves the flow null, so the check passes again on the next call.
            check(instanceFlow.value == null) { "DaldaroSDK is already initialized" }
            if (runPlatformInit) {
                platformInit(initContext)
            }
            // Converted once and reused for the Koin single, the persistent config and the
            // heartbeat properties.
            val context = initContext.convertContext()
            val configurationManager = DaldaroConfigurationManagerImpl()
            // Bound into Koin before its UserManager exists, because UserManager needs
            // daldaroCore.deviceManager, which only exists after DaldaroCore.init. setUserManager
            // connects the two afterwards.
            val userProvider = UserProviderImpl()
            val daldaroCore = DaldaroCore.init(
                defaultDeviceProperties = defaultDeviceProperties(industry),
                koinModule = module {
                    viewModelOf(::DeviceRegistrationViewModel)
                    // Host inputs are bound as singles so that core components can resolve them
                    // from the same graph.
                    single { context }
                    single { createPersistentConfig(context) }
                    // Fully qualified names keep the core's AppConfig and UserProvider apart from
                    // the SDK API types with the same simple names imported above.
                    single<de.daldaro.core.shared.appconfig.AppConfig> { SdkAppConfig(appConfig) }
                    single<de.daldaro.core.shared.user.UserProvider> { userProvider }
                    // Supplies the industry's local and remote model lists; the factories
                    // registered in registerIndustryModelFactories must cover the types named
                    // there.
                    single<de.daldaro.core.shared.modelmanager.ProductModelConfigProvider> { SdkModelConfigProvider(industry) }
                    includes(
                        coreDeviceManagerModule(sdkOAuthClientId, SCOPES),
                        configureCoreKoinModule(industry, configurationManager),
                    )
                },
            )
            // Needs the core's device manager, so it can only be created here, after
            // DaldaroCore.init has returned.
            val userManager = UserManager(daldaroCore.deviceManager)
            userProvider.setUserManager(userManager)
            // The PostHog client is initialized with the token, then made to follow the opt-out
            // state held in the core's device properties.
            daldaroCore.postHog.initialize(postHogToken)
            daldaroCore.postHog.setupOptOutHandling(daldaroCore.devicePropertiesManager, daldaroCore.koin.get())
            // Inside the lambda, this is the RegisterModelFactoriesContext, which carries the
            // inference-service and anonymizer factories that the LLM extraction loaders need.
            daldaroCore.registerModelFactories(daldaroCore.koin.get()) {
                registerIndustryModelFactories(daldaroCore, industry, this)
            }
            // The heartbeat properties come from the converted context and the core device
            // manager.
            daldaroCore.analyticsDeviceHeartbeat.register(getSdkHeartbeatPropertiesProvider(context, daldaroCore.deviceManager))
            // Built only once the core is fully configured, because its property initializers read
            // core managers and Koin singles such as NamedEntitiesProvider and
            // GrammarCorrectionFeatureManager.
            val sdk = DaldaroSDKImpl(initContext, industry, daldaroCore, configurationManager, userManager)
            // Intercom is initialized for the SDK product before the login handlers below are
            // attached to UserManager.
            daldaroCore.intercom.initialize(Product.SDK)
            userManager.intercomHandleLoginEvents(daldaroCore.intercom, daldaroCore.devicePropertiesManager, daldaroCore.deviceManager, daldaroCore.koin.get())
            userManager.recordingsManagerHandleLoginEvents(daldaroCore.recordingsManager)
            // Published last, so instance never returns a half-built SDK.
            instanceFlow.value = sdk
            return sdk
        }

        /**
         * Example: HOSPITAL yields industry Industry.HOSPITAL, language "de" and source
         * Source.DALDARO_SDK. The when has no else branch, so a new enum value fails to compile
         * until it is mapped.
         */
        private fun defaultDeviceProperties(industry: DaldaroSDKIndustry): Map<String, String> = mapOf(
            PROPERTY_METADATA_INDUSTRY to when (industry) {
                DaldaroSDKIndustry.SENIOR_CARE -> Industry.SENIOR_CARE
                DaldaroSDKIndustry.HOSPITAL -> Industry.HOSPITAL
                DaldaroSDKIndustry.VEHICLE_INSPECTION -> Industry.VEHICLE_INSPECTION
            },
            PROPERTY_METADATA_LANGUAGE to "de",
            PROPERTY_METADATA_SOURCE to Source.DALDARO_SDK,
        )

        /**
         * The SDK's part of the core's Koin graph: named entities for the speech engines, the
         * grammar-correction toggle and the speech modules of the industry.
         */
        internal fun configureCoreKoinModule(
            industry: DaldaroSDKIndustry,
            configurationManager: DaldaroConfigurationManagerImpl,
        ): Module = module {
            // The toggle is bound directly and also through a provider wrapper, whose property
            // resolves this same single when the wrapper is created.
            single<UserGrammarCorrectionToggleManager> { UserGrammarCorrectionToggleManagerImpl() }
            single<UserGrammarCorrectionToggleManagerProvider> {
                object : UserGrammarCorrectionToggleManagerProvider {
                    override val userGrammarCorrectionToggleManager: UserGrammarCorrectionToggleManager = get()
                }
            }
            // Both constructor arguments are resolved from this graph; createSeniorCare later
            // resolves this single.
            single { GrammarCorrectionFeatureManager(get(), get()) }
            // The local ASR stream module is included for every industry.
            includes(localASRModelStreamFactoryProviderModule())
            // Each branch binds exactly one NamedEntitiesProvider, so every industry has one; only
            // SENIOR_CARE also gets the form-session, speech-editor and speech-UI bindings.
            when (industry) {
                DaldaroSDKIndustry.SENIOR_CARE -> {
                    // Built with the configurationManager passed in from init, which is the same
                    // instance the SDK object receives.
                    single<NamedEntitiesProvider> { SeniorCareResidentsNamedEntitiesProvider(configurationManager, get()) }
                    // SeniorCareSpeechManagerImpl injects the speech text editor manager.
                    singleOf(::FormSessionManager) { bind<FormSessionContext>() }
                    // One FormSessionManager instance also answers requests for FormSessionContext
                    // through the bind above.
                    singleOf(::SpeechTextEditorManager)
                    includes(
                        seniorCareSpeechUiUseCasesModule(),
                        highLevelHealthCareSpeechPostProcessorProviderWithEmformerClapModule(),
                    )
                }

                // Hospital keeps the Emformer-CLAP post-processor module but has no named
                // entities.
                DaldaroSDKIndustry.HOSPITAL -> {
                    single<NamedEntitiesProvider> { NoEntitiesProvider() }
                    includes(highLevelHealthCareSpeechPostProcessorProviderWithEmformerClapModule())
                }

                // Vehicle inspection uses the no-op post-processor module, in step with loading
                // only the plain Emformer transcriber.
                DaldaroSDKIndustry.VEHICLE_INSPECTION -> {
                    single<NamedEntitiesProvider> { NoEntitiesProvider() }
                    includes(highLevelHealthCareSpeechPostProcessorProviderNoopModule())
                }
            }
        }

        /**
         * Registers a loader for each model type the industry's model list (SdkModelConfigProvider)
         * names.
         */
        internal fun registerIndustryModelFactories(
            core: DaldaroCore,
            industry: DaldaroSDKIndustry,
            context: RegisterModelFactoriesContext,
        ) {
            // The six loaders common to every industry are registered first; the when adds the
            // industry-specific ones.
            core.registerPunctuationFactory()
            core.registerTrueCasingFactory()
            core.registerQuestionAnsweringFactory()
            core.registerTopicClassificationFactory()
            core.registerSimilarityFactory()
            core.registerWakewordFactory()
            when (industry) {
                DaldaroSDKIndustry.SENIOR_CARE -> {
                    core.registerContextualClassifierFactory()
                    core.registerEmformerClapFactory()
                    core.registerSeniorCareWhisperFactory()
                    core.registerAlignerEncoderFactory()
                    // Both LLM loaders take the inference-service and anonymizer factories from
                    // the context that registerModelFactories supplies.
                    core.registerGroupOfferingExtractionModelFactory(context.inferenceServiceFactory, context.textAnonymizerFactory)
                    core.registerLLMFormExtractionModelFactory(context.inferenceServiceFactory, context.textAnonymizerFactory)
                }

                DaldaroSDKIndustry.HOSPITAL -> {
                    core.registerEmformerClapFactory()
                    core.registerSeniorCareWhisperFactory()
                    // Hospital registers only the form-filling LLM loader, matching its model
                    // list, which has no group-offering entry.
                    core.registerLLMFormExtractionModelFactory(context.inferenceServiceFactory, context.textAnonymizerFactory)
                }

                DaldaroSDKIndustry.VEHICLE_INSPECTION -> {
                    // The only industry-specific loader here, matching the single EMFORMER entry
                    // in the vehicle-inspection model list.
                    core.registerEmformerFactory()
                }
            }
        }
    }
}
