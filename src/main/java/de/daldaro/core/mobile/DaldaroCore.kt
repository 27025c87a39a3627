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
import de.daldaro.core.shared.deviceproperties.DevicePropertiesShared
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

@Suppress("MemberVisibilityCanBePrivate")
class DaldaroCore private constructor(
    defaultDeviceProperties: Map<String, String>,
    koinModule: Module,
) {
    internal val logger: Logger = logger("DaldaroCore")
    private val coreModule = coreKoinModule(defaultDeviceProperties)
    /**
     * startKoin registers a process-wide Koin application, and a second call fails while one is
     * running. The guard in init keeps this constructor to a single run.
     */
    val koinApplication: KoinApplication = startKoin {
        modules(coreModule, koinModule)
    }
    val koin: Koin = koinApplication.koin
    /**
     * Each "by inject()" is lazy: the definition is looked up on first access, not here. A missing
     * definition therefore fails at first use, not at construction.
     */
    val fileSystem: FileSystem by koinApplication.koin.inject()
    val basePath: Path by koinApplication.koin.inject()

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
    val anonymizationContextManager: AnonymizationContextManagerImpl by koinApplication.koin.inject()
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
    val userAnalytics: UserAnalyticsImpl by koinApplication.koin.inject()
    val userActionContext: UserActionContext by koinApplication.koin.inject()
    val recordingConsentManager: RecordingConsentManager by koinApplication.koin.inject()
    val systemChecker: SystemChecker by koinApplication.koin.inject()
    val textToSpeechService: TextToSpeechService by koinApplication.koin.inject()
    val handsfreeManager: HandsfreeManagerImpl by koinApplication.koin.inject()
    val conversationConsentRecordingManager: ConversationConsentRecordingManagerImpl by koinApplication.koin.inject()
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
    private val coroutineScope: CoroutineScope by koinApplication.koin.inject()

    private val database: DaldaroCoreDatabase by koinApplication.koin.inject()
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

    fun postInitialization() {
        postInitializationManager.postInitialization()
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order. This block must stay
     * below every injected property, or it would read a delegate that is still null.
     */
    init {
        // This loggerManager is the instance registered in init(), whose severity is already set
        // before construction.
        loggerManager.setupLogExport(devicePropertiesManager, otelManager)
        setupAnalytics()
        setupSystemChecks()

        // Add filters
        recordingsManager.addRecordingsFilter(getRecordingsFilter(devicePropertiesManager))
        // The healthcare filter is added only when the industry exactly matches one of these three
        // strings.
        if (DevicePropertiesShared.getIndustry(devicePropertiesManager) in setOf("daldaro-senior-care", "daldaro-disability-care", "daldaro-hospital")) {
            recordingsManager.addHealthcareRecordingsFilter(
                anonymizationContextManager,
                devicePropertiesManager,
            )
        }
        recordingsManager.addNameRecordingsFilter(getNameRecordingsFilter(devicePropertiesManager))

        // Register workers
        workManager.registerWorkers(this)
        workManager.registerDevicePropertiesWorker(devicePropertiesManager)
        workManager.registerDeviceManagementHeartbeatWorker(deviceDataSource, deviceMetadataManager)
        // Runs on sharedCoroutineScope, not the injected coroutineScope, so cancelling the latter
        // does not stop it.
        workManager.triggerDeviceTasksOnRegistration(
            deviceManager,
            scope = sharedCoroutineScope,
            workerTasks = listOf("de.daldaro.core.deviceProperties"),
        )

        // Initialize language manager
        val mobileSystemLocaleManager = MobileSystemLocaleManager(context)
        // Every emitted language is applied, not just the first.
        val languageFlow = DevicePropertiesShared.getLanguageAsFlow(devicePropertiesManager)
            .onEach { mobileSystemLocaleManager.setLanguage(it) }
        val retryTimeout = 10.seconds
        val retryDelay = 1.seconds
        val timeSource = TimeSource.Monotonic
        // Keep applying the device language, retrying failures for a limited time
        flow<Unit> {
            // The 10 s window starts at the first attempt, not at the last failure. If collection
            // works for 30 s and then throws, the loop ends without a retry.
            val startMark = timeSource.markNow()
            while (true) {
                try {
                    // Returns only when the language flow completes. A retry restarts collection
                    // from scratch.
                    languageFlow.collect()
                    return@flow
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // With a 1 s delay, about ten attempts fit before the error is logged and
                    // applying stops for good.
                    if (startMark.elapsedNow() >= retryTimeout) {
                        logger.e(e) { "Failed to apply the device language" }
                        return@flow
                    }
                }
                delay(retryDelay)
            }
        }.launchIn(coroutineScope)

        // Trigger the model download and permission sync when the device credentials become valid
        deviceManager.areCredentialsValid
            .onChange {
                // Both workers are triggered only when the value is true. An emission of false
                // triggers nothing.
                if (it == true) {
                    workManager.triggerWorker("de.daldaro.core.modelDownload")
                    workManager.triggerWorker("de.daldaro.core.permissionSyncTask")
                }
            }.launchIn(coroutineScope)

        // Trigger the model download when the model config changes
        localModelManager.modelConfig
            .onChange {
                // Any config change triggers a download, whatever its content.
                workManager.triggerWorker("de.daldaro.core.modelDownload")
            }.launchIn(coroutineScope)
    }

    private fun setupAnalytics() {
        userAnalytics.addPropertiesFilter(userAnalyticsPropertiesFilter(deviceManager, devicePropertiesManager))
        userAnalytics.addUserPropertiesFilter(userAnalyticsUserPropertiesFilter(deviceManager, devicePropertiesManager))
        analyticsKeysReceivers.forEach {
            it.addCoreVersionKey()
            it.addSourceKey(devicePropertiesManager)
        }
        deviceMetadataManager.register(commonDeviceMetadata(devicePropertiesManager))
        deviceMetadataManager.register(platformDeviceMetadataProvider(context))
    }

    private fun setupSystemChecks(): Unit = systemChecker.run {
        register("daldaro Connectivity", deviceManager::checkConnectivity)
        register("Device Registration") {
            // first() takes the flow's current value and suspends until one is emitted.
            val registered = deviceManager.isDeviceRegistered().first()
            val credentialsValid = deviceManager.areCredentialsValid.first()
            CheckResult(
                passed = credentialsValid,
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
            // Any throw counts as a failure. The token itself is discarded.
            val result = runCatching {
                authenticationManager.getAccessToken()
            }
            CheckResult(
                passed = result.isSuccess,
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
        register("PostHog", posthogSystemCheck)
        register("Consent Manager", consentManager::systemCheck)
    }

    /**
     * Builds a new list on each access.
     */
    val analyticsKeysReceivers: List<AnalyticsKeysReceiver>
        get() = listOf(analytics, sentry)

    /**
     * Each store is reset through its owner before basePath is deleted wholesale. The instance
     * stays in instanceFlow, so init still fails after a reset.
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
         * Holds the single core. It stays null until init returns successfully.
         */
        private val instanceFlow: MutableStateFlow<DaldaroCore?> = MutableStateFlow(null)

        /**
         * Throws IllegalStateException before init completes, including while the constructor is
         * still running.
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
                // A second call throws IllegalStateException instead of returning the existing
                // core.
                error("Already Initialized")
            } else {
                val timeSource = TimeSource.Monotonic
                val markBeforeNativeLoader = timeSource.markNow()
                // Runs before the constructor and is timed separately, so coreInitDuration
                // excludes it.
                initializeNativeLoader()
                val nativeLoaderInitDuration = markBeforeNativeLoader.elapsedNow()
                val loggerManager = LoggerManager()
                // Verbose in debug builds and Warn otherwise. Set before construction so that
                // messages logged during startup already use it.
                loggerManager.severity = when (CoreInfo.isDebugBuild) {
                    true -> Severity.Verbose
                    else -> Severity.Warn
                }
                val daldaroCore = timeSource.measureTimedValue {
                    DaldaroCore(
                        defaultDeviceProperties = defaultDeviceProperties,
                        koinModule = module {
                            // The caller's module is included first, then the pre-configured
                            // LoggerManager is registered as a single. That instance is what the
                            // loggerManager property resolves to.
                            includes(koinModule)
                            single { loggerManager }
                        },
                    )
                }.apply {
                    val coreInitDuration = duration
                    val daldaroCoreInstance = value

                    // Set only after the constructor returns. Anything in the constructor that
                    // reads instance throws.
                    instanceFlow.value = daldaroCoreInstance
                    // Logged asynchronously, so init returns without waiting for it. Both
                    // durations are kotlin.time.Duration values, printed as text such as "1.2s".
                    sharedCoroutineScope.launch {
                        daldaroCoreInstance.logger.i {
                            "DaldaroCore initialized in $coreInitDuration (native loader: $nativeLoaderInitDuration)"
                        }
                    }
                }.value
                daldaroCore
            }
        }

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
            // Wraps the caller-supplied instances as Koin definitions, which the core then injects
            // as context, persistentConfig, deviceManager and the other externally exposed
            // members.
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
                    // koinModule defaults to an empty module, so only the input definitions are
                    // added in that case.
                    includes(inputModule, koinModule)
                },
            )
        }
    }
}
