/*
 * Sets up the mobile core: it builds a Koin dependency graph, resolves the core components from
 * it, and wires them together at startup. The companion's init loads the native loader and creates
 * a LoggerManager with its severity. It then constructs DaldaroCore, which starts Koin with
 * coreKoinModule plus the caller's module, and publishes the result as the single process-wide
 * instance. The constructor's init block registers recording filters, analytics filters and keys,
 * system checks and background workers, and launches long-lived flows on the shared coroutine
 * scope. Those flows apply the device language and trigger model downloads and permission syncs.
 * reset clears persistent state and deletes the core's directory tree.
 */
package de.daldaro.core.mobile

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.mobile.analytics.AnalyticsImpl
import de.daldaro.core.mobile.analytics.Sentry
import de.daldaro.core.mobile.analytics.UserAnalyticsImpl
import de.daldaro.core.mobile.analytics.userAnalyticsPropertiesFilter
import de.daldaro.core.mobile.analytics.userAnalyticsUserPropertiesFilter
import de.daldaro.core.mobile.background.MobileWorkManager
import de.daldaro.core.mobile.background.registerWorkers
import de.daldaro.core.mobile.data.form.FormEntryManager
import de.daldaro.core.mobile.data.textedits.TextEditsManager
import de.daldaro.core.mobile.database.reset
import de.daldaro.core.mobile.device.metadata.platformDeviceMetadataProvider
import de.daldaro.core.mobile.intercom.IntercomManager
import de.daldaro.core.mobile.modelmanager.DaldaroModelManagerImpl
import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.mobile.permission.ConversationConsentRecordingManagerImpl
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.speech.ambient.RegisterPostAmbientModeSessionRestoreCallback
import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeManager
import de.daldaro.core.mobile.speech.asr.ASRModelStreamFactoryProvider
import de.daldaro.core.mobile.speech.audio.AudioManager
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManagerImpl
import de.daldaro.core.mobile.speech.recording.NameRecordingsCollectionManager
import de.daldaro.core.mobile.speech.recording.DaldaroRecordingsManagerImpl
import de.daldaro.core.mobile.speech.recording.getNameRecordingsFilter
import de.daldaro.core.mobile.speech.recording.getRecordingsFilter
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting
import de.daldaro.core.mobile.util.E2ETestManager
import de.daldaro.core.mobile.util.OSPermissionManager
import de.daldaro.core.mobile.util.PostHog
import de.daldaro.core.mobile.util.PostHogSystemCheck
import de.daldaro.core.mobile.util.addHealthcareRecordingsFilter
import de.daldaro.core.mobile.util.initializeNativeLoader
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.mobile.util.i18n.MobileSystemLocaleManager
import de.daldaro.core.shared.CoreInfo
import de.daldaro.core.shared.analytics.AnalyticsHeartbeat
import de.daldaro.core.shared.analytics.AnalyticsKeysReceiver
import de.daldaro.core.shared.analytics.addCoreVersionKey
import de.daldaro.core.shared.analytics.addSourceKey
import de.daldaro.core.shared.anonymization.AnonymizationContextManagerImpl
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.appconfig.AppConfig
import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.device.CoreDeviceManager
import de.daldaro.core.shared.device.DeviceManagementDataSource
import de.daldaro.core.shared.device.registerDeviceManagementHeartbeatWorker
import de.daldaro.core.shared.device.triggerDeviceTasksOnRegistration
import de.daldaro.core.shared.device.metadata.commonDeviceMetadata
import de.daldaro.core.shared.device.metadata.DeviceMetadataManager
import de.daldaro.core.shared.device.odm.AutoRegistration
import de.daldaro.core.shared.deviceproperties.CoreDevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.registerDevicePropertiesWorker
import de.daldaro.core.shared.deviceproperties.industry
import de.daldaro.core.shared.deviceproperties.languageAsFlow
import de.daldaro.core.shared.logging.LoggerManager
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.ProductModelConfigProvider
import de.daldaro.core.shared.speech.asr.ASREngineConfigurationManager
import de.daldaro.core.shared.speech.tts.TextToSpeechService
import de.daldaro.core.shared.systemcheck.CheckResult
import de.daldaro.core.shared.systemcheck.SystemChecker
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.otel.OtelManager
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.onChange
import de.daldaro.core.shared.util.readabletime.ReadableTimeFormatting
import de.daldaro.library.connectivity.ConnectivityManager
import de.daldaro.library.telephony.TelephonyManager
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okio.FileSystem
import okio.Path
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import de.daldaro.core.mobile.analytics.UserAnalyticsContracts
import de.daldaro.core.mobile.analytics.sentry.SentryAnalytics
import de.daldaro.core.mobile.auth.usecases.authUseCasesModule
import de.daldaro.core.mobile.database.createDriver
import de.daldaro.core.mobile.datastore.DatastoreFactoryAsyncWrite
import de.daldaro.core.mobile.datastore.DatastoreFactorySyncWrite
import de.daldaro.core.mobile.di.libraryModules
import de.daldaro.core.mobile.di.platformModule
import de.daldaro.core.mobile.featureflags.FeatureFlagManagerImpl
import de.daldaro.core.mobile.intercom.intercomModule
import de.daldaro.core.mobile.modelmanager.ModelManagerImpl
import de.daldaro.core.mobile.modelmanager.DaldaroModelManager
import de.daldaro.core.mobile.permission.ConversationConsentRecordingManager
import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeManagerImpl
import de.daldaro.core.mobile.speech.asr.NamedEntitiesProvider
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.mobile.speech.recording.RecordingsCreationManager
import de.daldaro.core.mobile.speech.recording.DaldaroRecordingsManager
import de.daldaro.core.mobile.speech.session.LowLevelSpeechSessionFactory
import de.daldaro.core.mobile.speech.session.LowLevelSpeechSessionFactoryImpl
import de.daldaro.core.mobile.speech.session.PersistentHighLevelSpeechSession
import de.daldaro.core.mobile.speech.tts.MobileTextToSpeechService
import de.daldaro.core.mobile.tracing.TracerProviderMobile
import de.daldaro.core.mobile.ui.coreViewModules
import de.daldaro.core.mobile.ui.seniorCareCoreModules
import de.daldaro.core.mobile.ui.components.settings.util.DevicePropertiesUiMapper
import de.daldaro.core.mobile.util.JvmFileUtils.getContentsDirectory
import de.daldaro.core.mobile.util.JvmFileUtils.getFileSystem
import de.daldaro.core.mobile.util.PasswordMasker
import de.daldaro.core.mobile.util.HandleErrorForUIImpl
import de.daldaro.core.shared.util.HandleErrorForUI
import de.daldaro.core.mobile.util.provideBaseHttpClientProvider
import de.daldaro.core.shared.devicePropertiesManagerModule
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.KtorAnalyticsPlugin
import de.daldaro.core.shared.analytics.uniqueThrowableAnalyticsModule
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.anonymization.AnonymizationContextManager
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProviderImpl
import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProvider
import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProviderImpl
import de.daldaro.core.shared.data.form.FormEntryFactory
import de.daldaro.core.shared.device.deviceDataSingletonModule
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.deviceproperties.GetPickerUpdateWhenUnchangedUseCase
import de.daldaro.core.shared.deviceproperties.industry.usecase.GetIndustryUseCase
import de.daldaro.core.shared.deviceproperties.language.usecase.GetTextProcessingLanguageUseCase
import de.daldaro.core.shared.featureflags.FeatureFlagManager
import de.daldaro.core.shared.forms.promptconfig.PromptConfigurationProvider
import de.daldaro.core.shared.forms.promptconfig.PromptConfigurationProviderImpl
import de.daldaro.core.shared.modelmanager.InferenceServiceModelManager
import de.daldaro.core.shared.modelmanager.LazyModelManager
import de.daldaro.core.shared.modelmanager.ModelConfigOverrideFilter
import de.daldaro.core.shared.modelmanager.ModelConfigProvider
import de.daldaro.core.shared.modelmanager.ModelFactory
import de.daldaro.core.shared.modelmanager.ModelFactoryImpl
import de.daldaro.core.shared.seniorcare.namecollection.generator.NameCollectionUtteranceFrenchGenerator
import de.daldaro.core.shared.seniorcare.namecollection.generator.NameCollectionUtteranceGenerator
import de.daldaro.core.shared.seniorcare.namecollection.generator.NameCollectionUtteranceGermanGenerator
import de.daldaro.core.shared.seniorcare.namecollection.generator.NameCollectionUtteranceUSEnglishGenerator
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.tracing.TracerProvider
import de.daldaro.core.shared.util.readabletime.InternationalizedReadableTimeFormatting
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.toLanguage
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.datetime.TimeZone
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.withOptions
import org.koin.core.parameter.parametersOf

/**
 * Instances come only from the companion's init functions, because the constructor is private.
 * Each property below that is marked by inject is a lazy lookup in the Koin graph started by the
 * constructor.
 */
@Suppress("MemberVisibilityCanBePrivate")
class DaldaroCore private constructor(
    defaultDeviceProperties: Map<String, String>,
    koinModule: Module,
) {
    /**
     * Internal so the companion can log the startup timing through the instance's logger.
     */
    internal val logger: Logger = logger("DaldaroCore")
    /**
     * Must stay declared above koinApplication. Property initializers run in declaration order,
     * and startKoin reads this module; declared later, it would still be null when Koin starts.
     */
    private val coreModule = coreKoinModule(defaultDeviceProperties)
    /**
     * startKoin registers this application as the global Koin context. Singletons marked
     * createdAtStart, such as AnalyticsImpl and the recordings and ambient mode managers, are
     * built right here, before any injected property below is read.
     */
    val koinApplication: KoinApplication = startKoin {
        modules(coreModule, koinModule)
    }
    /**
     * Exposed so hosts can resolve further definitions from the same graph the core uses.
     */
    val koin: Koin = koinApplication.koin
    /**
     * inject only resolves on the first read, so a missing or wrongly typed definition shows up at
     * first use, not when the core is constructed.
     */
    val fileSystem: FileSystem by koinApplication.koin.inject()
    /**
     * Resolves to the "daldaro" directory under the contents directory, as defined in
     * coreKoinModule; the models, recordings and ambient mode stores all sit below it.
     */
    val basePath: Path by koinApplication.koin.inject()

    /**
     * Several properties name concrete implementation types, such as AnalyticsImpl or
     * DaldaroRecordingsManagerImpl. They resolve only because the module binds those exact types
     * in addition to their interfaces.
     */
    val e2eTestManager: E2ETestManager by koinApplication.koin.inject()
    val analytics: AnalyticsImpl by koinApplication.koin.inject()
    val deviceDataSource: DeviceManagementDataSource by koinApplication.koin.inject()
    val devicePropertiesManager: CoreDevicePropertiesManager by koinApplication.koin.inject()
    val otelManager: OtelManager by koinApplication.koin.inject()
    val tracer: Tracer by koinApplication.koin.inject()
    val sentry: Sentry by koinApplication.koin.inject()
    val deviceMetadataManager: DeviceMetadataManager by koinApplication.koin.inject()
    val workManager: MobileWorkManager by koinApplication.koin.inject()
    val localModelManager: DaldaroModelManagerImpl by koinApplication.koin.inject()
    internal val anonymizationContextManager: AnonymizationContextManagerImpl by koinApplication.koin.inject()
    val modelManager: ModelManager by koinApplication.koin.inject()
    val asrEngineConfigurationManager: ASREngineConfigurationManager by koinApplication.koin.inject()
    val asrModelStreamFactoryProvider: ASRModelStreamFactoryProvider by koinApplication.koin.inject()

    val recordingsManager: DaldaroRecordingsManagerImpl by koinApplication.koin.inject()
    val textEditsManager: TextEditsManager by koinApplication.koin.inject()
    val formEntryManager: FormEntryManager by koinApplication.koin.inject()
    val speechButtonRouting: SpeechButtonRouting by koinApplication.koin.inject()
    val audioManager: AudioManager by koinApplication.koin.inject()
    val consentManager: ConsentManager by koinApplication.koin.inject()
    val analyticsDeviceHeartbeat: AnalyticsHeartbeat by koinApplication.koin.inject()
    val postHog: PostHog by koinApplication.koin.inject()
    val posthogSystemCheck: PostHogSystemCheck by koinApplication.koin.inject()
    val intercom: IntercomManager by koinApplication.koin.inject()
    /**
     * Resolves to the same UserAnalyticsImpl singleton that is bound as UserAnalytics and
     * UserAnalyticsContracts. Filters added to it in setupAnalytics therefore apply to every user
     * of those interfaces.
     */
    internal val userAnalytics: UserAnalyticsImpl by koinApplication.koin.inject()
    val userActionContext: UserActionContext by koinApplication.koin.inject()
    val recordingConsentManager: RecordingConsentManager by koinApplication.koin.inject()
    val systemChecker: SystemChecker by koinApplication.koin.inject()
    val textToSpeechService: TextToSpeechService by koinApplication.koin.inject()
    val handsfreeManager: HandsfreeManagerImpl by koinApplication.koin.inject()
    internal val conversationConsentRecordingManager: ConversationConsentRecordingManagerImpl by koinApplication.koin.inject()
    val ambientModeManager: DaldaroAmbientModeManager by koinApplication.koin.inject()
    val ambientModeSessionRestoreCallbackRegistration: RegisterPostAmbientModeSessionRestoreCallback by koinApplication.koin.inject()
    val osPermissionManager: OSPermissionManager by koinApplication.koin.inject()
    val connectivityManager: ConnectivityManager by koinApplication.koin.inject()
    val telephonyManager: TelephonyManager by koinApplication.koin.inject()
    val readableTimeFormatting: ReadableTimeFormatting by koinApplication.koin.inject()
    val nameRecordingsManager: NameRecordingsCollectionManager by koinApplication.koin.inject()
    val autoRegistration: AutoRegistration by koinApplication.koin.inject()

    // Exposed for INTERNAL use only
    private val httpClient: HttpClientProvider by koinApplication.koin.inject()
    /**
     * The module's CoroutineScope definition returns sharedCoroutineScope. Flows launched here
     * therefore run in the same scope that init passes explicitly to
     * triggerDeviceTasksOnRegistration.
     */
    private val coroutineScope: CoroutineScope by koinApplication.koin.inject()

    private val database: DaldaroCoreDatabase by koinApplication.koin.inject()
    /**
     * This is the same PostInitManager instance that components receive when they ask for
     * RegisterPostInitCallback.
     */
    val postInitializationManager: PostInitManager by koinApplication.koin.inject()

    // Exposed for external use
    val context: DaldaroInitContext by koinApplication.koin.inject()
    val persistentConfig: PersistentConfig by koinApplication.koin.inject()
    val deviceManager: CoreDeviceManager by koinApplication.koin.inject()
    val authenticationManager: AuthenticationManager by koinApplication.koin.inject()
    val appConfig: AppConfig by koinApplication.koin.inject()
    val userProvider: UserProvider by koinApplication.koin.inject()
    val loggerManager: LoggerManager by koinApplication.koin.inject()
    val modelPersonDetectionProvider: ModelPersonDetectionProvider by koinApplication.koin.inject()

    /**
     * Delegates directly to the PostInitManager singleton and does nothing itself.
     */
    fun postInitialization() {
        postInitializationManager.postInitialization()
    }

    /**
     * Runs after every injected property above has been declared, but before residentIdsState
     * further down is initialized, so nothing here may touch the resident ids. Reading each
     * manager here is what first resolves it from Koin.
     */
    init {
        // Log export is wired before analytics and system checks are set up.
        loggerManager.setupLogExport(devicePropertiesManager, otelManager)
        setupAnalytics()
        setupSystemChecks()

        // Add filters
        recordingsManager.addRecordingsFilter(devicePropertiesManager.getRecordingsFilter())
        // The healthcare filter is added only when the industry is exactly one of these three
        // strings. Any other value, including one that merely shares a prefix, skips it.
        if (devicePropertiesManager.industry in setOf("daldaro-senior-care", "daldaro-disability-care", "daldaro-hospital")) {
            recordingsManager.addHealthcareRecordingsFilter(
                anonymizationContextManager,
                devicePropertiesManager,
            )
        }
        // Name recordings get their own filter whatever the industry is.
        recordingsManager.addNameRecordingsFilter(devicePropertiesManager.getNameRecordingsFilter())

        // Register workers
        workManager.registerWorkers(this)
        workManager.registerDevicePropertiesWorker(devicePropertiesManager)
        workManager.registerDeviceManagementHeartbeatWorker(deviceDataSource, deviceMetadataManager)
        // Uses sharedCoroutineScope directly. It is the same object that the coroutineScope
        // property resolves to.
        workManager.triggerDeviceTasksOnRegistration(
            deviceManager,
            coroutineScope = sharedCoroutineScope,
            additionalTaskNames = listOf("de.daldaro.core.deviceProperties"),
        )

        // Initialize language manager
        val mobileSystemLocaleManager = MobileSystemLocaleManager(context)
        // onEach only describes the work; the locale is not set until the retry loop below
        // collects this cold flow.
        val languageFlow = devicePropertiesManager.languageAsFlow
            .onEach { mobileSystemLocaleManager.setSystemLocale(it) }
        val retryTimeout = 10.seconds
        val retryDelay = 1.seconds
        val timeSource = TimeSource.Monotonic
        // Keep applying the device language, retrying failures for a limited time
        flow<Unit> {
            // Taken once, before the first collection, and never reset. A failure after 30 seconds
            // of successful collection is therefore past the timeout, and the flow ends without a
            // retry.
            val startMark = timeSource.markNow()
            while (true) {
                try {
                    languageFlow.collect()
                    return@flow
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    if (startMark.elapsedNow() >= retryTimeout) {
                        logger.e(e) { "Failed to apply the device language" }
                        return@flow
                    }
                }
                // Reached only after a failure within the timeout, because the success and timeout
                // paths both return first.
                delay(retryDelay)
            }
        }.launchIn(coroutineScope)

        // Trigger the model download and permission sync when the device credentials become valid
        deviceManager.areCredentialsValid
            .onChange {
                // Comparing with true means that false and null both skip the triggers, and only a
                // valid state starts them.
                if (it == true) {
                    workManager.triggerWorker("de.daldaro.core.modelDownload")
                    workManager.triggerWorker("de.daldaro.core.permissionSyncTask")
                }
            }.launchIn(coroutineScope)

        // Trigger the model download when the model config changes
        localModelManager.modelConfig
            .onChange {
                // Any change of the model config triggers the download worker; the new value
                // itself is not inspected.
                workManager.triggerWorker("de.daldaro.core.modelDownload")
            }.launchIn(coroutineScope)
    }

    /**
     * Filters, keys and metadata providers are registered once, during construction, and all read
     * the device properties manager and device manager resolved above.
     */
    private fun setupAnalytics() {
        userAnalytics.addPropertiesFilter(userAnalyticsPropertiesFilter(deviceManager, devicePropertiesManager))
        userAnalytics.addUserPropertiesFilter(userAnalyticsUserPropertiesFilter(deviceManager, devicePropertiesManager))
        // analyticsKeysReceivers is a getter and not a stored field. Although it is declared below
        // this code, reading it during init already yields analytics and sentry rather than
        // hitting an uninitialized property.
        analyticsKeysReceivers.forEach {
            it.addCoreVersionKey()
            it.addSourceKey(devicePropertiesManager)
        }
        // The common metadata provider is registered before the platform provider.
        deviceMetadataManager.register(commonDeviceMetadata(devicePropertiesManager))
        deviceMetadataManager.register(platformDeviceMetadataProvider(context))
    }

    /**
     * run makes systemChecker the receiver, so each register call below adds one named check to
     * it.
     */
    private fun setupSystemChecks(): Unit = systemChecker.run {
        register("daldaro Connectivity", deviceManager::connectivityCheck)
        // first() suspends until each flow gives a value. Status follows the credentials alone,
        // while the message picks the first matching case. For example, a device that is
        // registered but has invalid credentials gets status false and "Credentials are invalid".
        register("Device Registration") {
            val registered = deviceManager.isDeviceRegistered().first()
            val credentialsValid = deviceManager.areCredentialsValid.first()
            CheckResult(
                status = credentialsValid,
                message = when {
                    credentialsValid -> {
                        "Device is registered"
                    }
                    registered -> {
                        "Credentials are invalid"
                    }
                    else -> {
                        "Device is not registered"
                    }
                },
            )
        }
        register("daldaro Access Token") {
            // Passes only if getAccessToken returns without throwing. The token itself is dropped,
            // and any exception only turns the status false.
            val result = runCatching {
                authenticationManager.getAccessToken()
            }
            CheckResult(
                status = result.isSuccess,
                message = when (result.isSuccess) {
                    true -> {
                        "Can get access token"
                    }
                    else -> {
                        "Can't get access token"
                    }
                },
            )
        }
        register("Analytics", analytics::systemCheck)
        register("Model Manager", localModelManager::systemCheck)
        // Registers the PostHogSystemCheck object itself rather than a method reference like the
        // other checks.
        register("PostHog", posthogSystemCheck)
        register("Consent Manager", consentManager::systemCheck)
    }

    /**
     * Builds a new two-element list on each read, so analytics and sentry are resolved lazily at
     * that moment.
     */
    val analyticsKeysReceivers: List<AnalyticsKeysReceiver>
        get() = listOf(analytics, sentry)

    /**
     * Resets each component's state before the whole basePath tree is deleted. That tree includes
     * the models, recordings, ambient mode and consent recording directories. It neither stops
     * Koin nor clears the published instance.
     */
    suspend fun reset() {
        persistentConfig.reset()
        database.reset()
        localModelManager.reset()
        recordingsManager.reset()
        postHog.reset()
        fileSystem.deleteRecursively(basePath)
    }

    companion object {
        /**
         * Holds the single instance; it stays null until a constructor call has fully completed.
         */
        private val instanceFlow: MutableStateFlow<DaldaroCore?> = MutableStateFlow(null)

        /**
         * Throws IllegalStateException when read before init has returned, including while the
         * constructor's init block is running.
         */
        val instance: DaldaroCore
            get() = instanceFlow.value ?: error("DaldaroCore is not initialized")

        @OptIn(ExperimentalTime::class)
        fun init(
            defaultDeviceProperties: Map<String, String>,
            koinModule: Module,
        ): DaldaroCore {
            // Initializing once is enough
            return if (instanceFlow.value != null) {
                // error throws IllegalStateException, so a second init fails instead of starting
                // Koin a second time.
                error("Already Initialized")
            } else {
                val timeSource = TimeSource.Monotonic
                val markBeforeNativeLoader = timeSource.markNow()
                // Timed on its own so that the startup log can separate the native loader cost
                // from the core construction cost.
                initializeNativeLoader()
                val nativeLoaderInitDuration = markBeforeNativeLoader.elapsedNow()
                // Created outside Koin so that the severity is set before any definition is built.
                // It is then registered as a single, which means the loggerManager property
                // resolves to this same object.
                val loggerManager = LoggerManager()
                // Debug builds log everything from Verbose upward; other builds log only Warn and
                // above.
                loggerManager.setSeverity(when (CoreInfo.isDebugBuild) {
                    true -> Severity.Verbose
                    else -> Severity.Warn
                })
                // The measured time covers startKoin, the eager createdAtStart singletons and the
                // whole init block.
                val daldaroCore = timeSource.measureTimedValue {
                    DaldaroCore(
                        defaultDeviceProperties = defaultDeviceProperties,
                        koinModule = module {
                            // Wraps the caller's module so the LoggerManager definition travels
                            // along with it.
                            includes(koinModule)
                            single { loggerManager }
                        },
                    )
                }.apply {
                    val coreInitDuration = duration
                    val daldaroCoreInstance = value

                    // Published only after construction succeeded; if the constructor throws,
                    // instance stays unset.
                    instanceFlow.value = daldaroCoreInstance
                    // Launched rather than logged inline, so init returns without waiting for the
                    // log call.
                    sharedCoroutineScope.launch {
                        daldaroCoreInstance.logger.i {
                            "DaldaroCore initialized in $coreInitDuration (native loader: $nativeLoaderInitDuration)"
                        }
                    }
                }.value
                daldaroCore
            }
        }

        /**
         * Builds the input module from the host's own managers and config through coreInputModule.
         * It then hands that module, plus the optional extra module (empty by default), to the
         * primary init.
         */
        fun init(
            context: DaldaroInitContext,
            productModelConfigProvider: ProductModelConfigProvider,
            persistentConfig: PersistentConfig,
            deviceManager: CoreDeviceManager,
            defaultDeviceProperties: Map<String, String>,
            authenticationManager: AuthenticationManager,
            appConfig: AppConfig,
            userProvider: UserProvider,
            koinModule: Module = module { },
        ): DaldaroCore {
            val inputModule = coreInputModule(
                context,
                persistentConfig,
                deviceManager,
                authenticationManager,
                appConfig,
                userProvider,
                productModelConfigProvider,
            )
            return init(
                defaultDeviceProperties,
                module {
                    includes(inputModule, koinModule)
                },
            )
        }
    }

    /**
     * The ids of the residents the host has configured, as the SDK last set them; empty until the
     * first configuration arrives.
     */
    private val residentIdsState: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    /**
     * Read-only view of the ids set by setResidentIds. Its backing field is initialized after the
     * init block, so code run during construction must not use it.
     */
    val residentIds: kotlinx.coroutines.flow.StateFlow<List<String>> = residentIdsState

    /**
     * Replaces the whole list. Collectors of residentIds see the new value only if it differs from
     * the current one, as StateFlow drops equal values.
     */
    fun setResidentIds(residentIds: List<String>) {
        residentIdsState.value = residentIds
    }
}

/**
 * Koin module with all definitions of daldaro core.
 *
 * @param defaultDeviceProperties default device properties handed to the device properties manager module.
 */

fun coreKoinModule(
    defaultDeviceProperties: Map<String, String>
): Module = module {

    // Every request for a CoroutineScope in the graph gets the one process-wide
    // sharedCoroutineScope, not a fresh scope.
    single<CoroutineScope> { sharedCoroutineScope } withOptions {
        bind<CoroutineScope>()
    }

    // Creating the driver needs a DaldaroInitContext registered in the graph; resolving without it
    // throws at first use.
    single<DaldaroCoreDatabase> {
        val factory = get<DaldaroInitContext>()
        DaldaroCoreDatabase(driver = createDriver(factory))
    }

    // Clock and TimeZone are resolved through Koin, so their consumers receive them by injection.
    single<Clock> { Clock.System }
    // Read once, when first resolved; a later change of the system time zone is not reflected.
    single<TimeZone> { TimeZone.currentSystemDefault() }

    single<FileSystem> { getFileSystem() }

    // Path to the daldaro directory inside the contents directory
    single<Path> { getContentsDirectory(get<DaldaroInitContext>()).resolve("daldaro") }

    // One PostInitManager instance serves both bound types, so callbacks registered through the
    // interface reach the manager that DaldaroCore calls.
    singleOf(::PostInitManager) {
        bind<RegisterPostInitCallback>()
        bind<PostInitManager>()
    }

    singleOf(::E2ETestManager)

    // Resolving this provider also resolves Analytics, because the Ktor plugin is built with it.
    single<HttpClientProvider> {
        provideBaseHttpClientProvider().config {
            install(KtorAnalyticsPlugin(get<Analytics>()))
        }
    }

    includes(deviceDataSingletonModule)

    // The outer lambda returns a function, so the device management data source and its HttpClientProvider are looked up only when that
    // function is called, not when device properties are built. This matters because
    // HttpClientProvider needs Analytics, and AnalyticsImpl needs the DevicePropertiesManager.
    includes(
        devicePropertiesManagerModule(defaultDeviceProperties) {
            { loadDeviceManagementProperties(this) }
        }
    )

    singleOf(::OtelManager)

    singleOf(::TracerProviderMobile) withOptions {
        bind<TracerProvider>()
    }

    single<Tracer> {
        val tracerProvider: TracerProvider = get()
        tracerProvider.tracer
    } withOptions {
        bind<Tracer>()
    }

    singleOf(::Sentry) {
        bind<Sentry>()
    }

    factoryOf(::SentryAnalytics)

    // AnalyticsImpl builds its own base HTTP client provider instead of calling get(). The shared
    // HttpClientProvider itself needs Analytics, so resolving it here would loop. createdAtStart
    // makes it one of the singletons built during startKoin.
    single { AnalyticsImpl(sentryAnalytics = get(), deviceManager = get(), devicePropertiesManager = get(), authenticationManager = get(), tracer = get(), database = get(), httpClientProvider = provideBaseHttpClientProvider(), clock = get(), coroutineScope = get()) } withOptions {
        bind<AnalyticsImpl>()
        bind<Analytics>()
        createdAtStart()
    }

    includes(uniqueThrowableAnalyticsModule())
    includes(authUseCasesModule())

    singleOf(::DeviceMetadataManager)

    singleOf(::MobileWorkManager)

    // The override filter is what InferenceServiceModelManager receives as its
    // ModelConfigProvider.
    singleOf(::ModelConfigOverrideFilter) withOptions {
        bind<ModelConfigProvider>()
    }

    // As a createdAtStart singleton it is built during startKoin, so Path, and with it
    // DaldaroInitContext, must already resolve at that point.
    single {
        val path = get<Path>()
        // Models are stored under "<contents>/daldaro/models".
        DaldaroModelManagerImpl(get(), path.resolve("models"), get(), get(), get(), get(), get(), get(), get(), get())
    } withOptions {
        bind<DaldaroModelManager>()
        createdAtStart()
    }

    singleOf(::AnonymizationContextManagerImpl) withOptions {
        bind<AnonymizationContextManagerImpl>()
        bind<AnonymizationContextManager>()
    }

    single {
        InferenceServiceModelManager(
            httpClient = get(),
            authenticationManager = get(),
            devicePropertiesManager = get(),
            modelConfigProvider = get(),
            modelFactory = get(),
        )
    }

    // the model manager implementation is only created once it is first used
    single { LazyModelManager { ModelManagerImpl(get<InferenceServiceModelManager>(), get<DaldaroModelManager>(), get(), get()) } } withOptions {
        // The ModelManager binding is the lazy wrapper. Resolving it does not create
        // ModelManagerImpl or its inference and daldaro model managers.
        bind<ModelManager>()
    }

    singleOf(::PromptConfigurationProviderImpl) withOptions {
        bind<PromptConfigurationProvider>()
    }

    singleOf(::NameSpeechPersonDetectionProviderImpl) withOptions {
        bind<NameSpeechPersonDetectionProvider>()
    }

    singleOf(::ModelPersonDetectionProviderImpl) withOptions {
        bind<ModelPersonDetectionProvider>()
    }

    // This is the ModelFactory handed to InferenceServiceModelManager above.
    singleOf(::ModelFactoryImpl) {
        bind<ModelFactory>()
    }

    singleOf(::ASREngineConfigurationManager)

    // Recordings are stored under "<contents>/daldaro/recordings". The last argument uses
    // getOrNull, so it is null when nothing is registered for that type, and the manager is still
    // created.
    single {
        val path = get<Path>()
        DaldaroRecordingsManagerImpl(get(), path.resolve("recordings"), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), getOrNull())
    } withOptions {
        // One instance backs three types, so recordings created through RecordingsCreationManager
        // share the filters that DaldaroCore adds to DaldaroRecordingsManagerImpl.
        bind<DaldaroRecordingsManagerImpl>()
        bind<DaldaroRecordingsManager>()
        bind<RecordingsCreationManager>()
        createdAtStart()
    }

    singleOf(::TextEditsManager)

    // The same instance handles form entries and creates them for anything that needs a
    // FormEntryFactory.
    singleOf(::FormEntryManager) {
        bind<FormEntryManager>()
        bind<FormEntryFactory>()
    }

    singleOf(::SpeechButtonRouting)

    // Eager creation, and one instance serves both as the AudioManager and as the audio input
    // source.
    singleOf(::AudioManager) {
        bind<AudioManager>()
        bind<AudioInputManager>()
        createdAtStart()
    }

    single {
        // Consent recordings live under "<contents>/daldaro/conversation-consents-recordings".
        val path = get<Path>().resolve("conversation-consents-recordings")
        ConsentManager(
            fileSystem = get(),
            basePath = path,
            database = get(),
            deviceManager = get(),
            httpClient = get(),
            authenticationManager = get(),
            clock = get(),
        )
    }

    singleOf(::AnalyticsHeartbeat)

    singleOf(::PostHog)

    singleOf(::PostHogSystemCheck)

    // Built eagerly during startKoin, before DaldaroCore's init block runs.
    singleOf(::FeatureFlagManagerImpl) {
        bind<FeatureFlagManager>()
        createdAtStart()
    }

    includes(intercomModule)

    // Three bindings share one instance, so the filters added in setupAnalytics reach every
    // consumer.
    singleOf(::UserAnalyticsImpl) {
        bind<UserAnalytics>()
        bind<UserAnalyticsImpl>()
        bind<UserAnalyticsContracts>()
    }

    // Runs its work on Dispatchers.Default, which is fixed here and not taken from the graph.
    single {
        UserActionContext(
            userAnalytics = get(),
            analytics = get(),
            tracer = get(),
            dispatcher = Dispatchers.Default,
        )
    }

    singleOf(::RecordingConsentManager)

    singleOf(::SystemChecker)

    singleOf(::MobileTextToSpeechService) withOptions {
        bind<TextToSpeechService>()
    }

    // Created eagerly and bound under both its interface and its implementation type.
    singleOf(::HandsfreeManagerImpl) {
        bind<HandsfreeManager>()
        bind<HandsfreeManagerImpl>()
        createdAtStart()
    }

    singleOf(::ConversationConsentRecordingManagerImpl) {
        bind<ConversationConsentRecordingManager>()
        bind<ConversationConsentRecordingManagerImpl>()
    }

    // parameters: the ASR engine purpose and the named entities provider
    factory<LowLevelSpeechSessionFactory> { (purpose: ASREnginePurpose, namedEntitiesProvider: NamedEntitiesProvider) ->
        LowLevelSpeechSessionFactoryImpl(get(), get(), get(), get(), purpose, namedEntitiesProvider, get())
    }

    // The async-write datastore and the per-session directories both sit under
    // "<contents>/daldaro/ambient-mode". Each session gets its own sync-write datastore tied to its
    // sessionScope. Because LowLevelSpeechSessionFactory is a factory, each session also gets a
    // new instance with purpose AMBIENT_MODE. The get() calls inside the session lambda run each
    // time a session is created.
    single {
        // The same contents path feeds the manager's directory and the async-write datastore, so
        // both point at "<contents>/daldaro/ambient-mode".
        val path = get<Path>()
        DaldaroAmbientModeManagerImpl(
            get(),
            get(),
            path.resolve("ambient-mode"),
            get(),
            get(),
            DatastoreFactoryAsyncWrite(
                fileSystem = get(),
                basePath = path.resolve("ambient-mode"),
                initContext = get(),
                analytics = get(),
                tracer = get(),
                coroutineScope = get(),
            ),
            { sessionScope, formSessionContext, flow, fileSystem, directory ->
                PersistentHighLevelSpeechSession(
                    fileSystem,
                    directory,
                    DatastoreFactorySyncWrite(fileSystem, directory, get(), get(), sessionScope),
                    get<LowLevelSpeechSessionFactory> {
                        // The NamedEntitiesProvider is looked up anew for each session, when the
                        // session lambda runs.
                        parametersOf(ASREnginePurpose.AMBIENT_MODE, get<NamedEntitiesProvider>())
                    },
                    sessionScope,
                    get(),
                    get(),
                    formSessionContext,
                    flow,
                    get(),
                )
            },
            get(),
        )
    } withOptions {
        // One eagerly created instance serves as the ambient mode manager and as the
        // restore-callback registration exposed by DaldaroCore.
        bind<DaldaroAmbientModeManager>()
        bind<RegisterPostAmbientModeSessionRestoreCallback>()
        createdAtStart()
    }

    // Takes the init context from the graph, so it needs the same DaldaroInitContext as the
    // database and Path.
    single { OSPermissionManager(get<DaldaroInitContext>()) }

    single<ReadableTimeFormatting> {
        // The language is read once, when this singleton is first created. A later language
        // change is not seen by this instance.
        InternationalizedReadableTimeFormatting(get<DevicePropertiesManager>().language, get(), get())
    }

    singleOf(::NameRecordingsCollectionManager)

    singleOf(::GetTextProcessingLanguageUseCase)

    singleOf(::GetIndustryUseCase)

    singleOf(::GetPickerUpdateWhenUnchangedUseCase)

    factoryOf(::PasswordMasker)

    factoryOf(::DevicePropertiesUiMapper)

    // A factory, so the language is read again on each resolution. This differs from
    // ReadableTimeFormatting, which keeps the first value it sees.
    factory<NameCollectionUtteranceGenerator> {
        val deviceProperties = get<DevicePropertiesManager>()
        val language = deviceProperties.language.toLanguage()

        // The when is the returned value, so it must cover every Language case; a new language
        // needs its own branch here. Both German variants share one generator.
        when (language) {
            Language.DE, Language.DE_AT -> (NameCollectionUtteranceGermanGenerator())
            Language.FR -> NameCollectionUtteranceFrenchGenerator()
            Language.EN -> NameCollectionUtteranceUSEnglishGenerator()
        }
    }

    singleOf(::HandleErrorForUIImpl) {
        bind<HandleErrorForUI>()
    }

    // Feature, platform and library modules are added last, after all core definitions.
    includes(coreViewModules)
    includes(seniorCareCoreModules())
    includes(platformModule())
    includes(libraryModules())
}
