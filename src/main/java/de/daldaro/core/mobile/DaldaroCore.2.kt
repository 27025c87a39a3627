package de.daldaro.core.mobile

import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.mobile.analytics.AnalyticsImpl
import de.daldaro.core.mobile.analytics.Sentry
import de.daldaro.core.mobile.analytics.UserAnalyticsContracts
import de.daldaro.core.mobile.analytics.UserAnalyticsImpl
import de.daldaro.core.mobile.analytics.sentry.SentryAnalytics
import de.daldaro.core.mobile.auth.usecases.authUseCasesModule
import de.daldaro.core.mobile.background.MobileWorkManager
import de.daldaro.core.mobile.data.form.FormEntryManager
import de.daldaro.core.mobile.data.textedits.TextEditsManager
import de.daldaro.core.mobile.database.createDriver
import de.daldaro.core.mobile.datastore.DatastoreFactoryAsyncWrite
import de.daldaro.core.mobile.datastore.DatastoreFactorySyncWrite
import de.daldaro.core.mobile.di.libraryModules
import de.daldaro.core.mobile.di.platformModule
import de.daldaro.core.mobile.featureflags.FeatureFlagManagerImpl
import de.daldaro.core.mobile.intercom.intercomModule
import de.daldaro.core.mobile.modelmanager.ModelManagerImpl
import de.daldaro.core.mobile.modelmanager.DaldaroModelManager
import de.daldaro.core.mobile.modelmanager.DaldaroModelManagerImpl
import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.mobile.permission.ConversationConsentRecordingManager
import de.daldaro.core.mobile.permission.ConversationConsentRecordingManagerImpl
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.speech.ambient.RegisterPostAmbientModeSessionRestoreCallback
import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeManager
import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeManagerImpl
import de.daldaro.core.mobile.speech.asr.NamedEntitiesProvider
import de.daldaro.core.mobile.speech.audio.AudioManager
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManagerImpl
import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.mobile.speech.recording.NameRecordingsCollectionManager
import de.daldaro.core.mobile.speech.recording.RecordingsCreationManager
import de.daldaro.core.mobile.speech.recording.DaldaroRecordingsManager
import de.daldaro.core.mobile.speech.recording.DaldaroRecordingsManagerImpl
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting
import de.daldaro.core.mobile.speech.session.LowLevelSpeechSessionFactory
import de.daldaro.core.mobile.speech.session.LowLevelSpeechSessionFactoryImpl
import de.daldaro.core.mobile.speech.session.PersistentHighLevelSpeechSession
import de.daldaro.core.mobile.speech.tts.MobileTextToSpeechService
import de.daldaro.core.mobile.tracing.TracerProviderMobile
import de.daldaro.core.mobile.ui.coreViewModules
import de.daldaro.core.mobile.ui.seniorCareCoreModules
import de.daldaro.core.mobile.ui.components.settings.util.DevicePropertiesUiMapper
import de.daldaro.core.mobile.util.E2ETestManager
import de.daldaro.core.mobile.util.getContentsDirectory
import de.daldaro.core.mobile.util.getFileSystem
import de.daldaro.core.mobile.util.OSPermissionManager
import de.daldaro.core.mobile.util.PasswordMasker
import de.daldaro.core.mobile.util.PostHog
import de.daldaro.core.mobile.util.PostHogSystemCheck
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.mobile.util.provideBaseHttpClientProvider
import de.daldaro.core.shared.devicePropertiesManagerModule
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.AnalyticsHeartbeat
import de.daldaro.core.shared.analytics.KtorAnalyticsPlugin
import de.daldaro.core.shared.analytics.uniqueThrowableAnalyticsModule
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.anonymization.AnonymizationContextManager
import de.daldaro.core.shared.anonymization.AnonymizationContextManagerImpl
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProviderImpl
import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProvider
import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProviderImpl
import de.daldaro.core.shared.data.form.FormEntryFactory
import de.daldaro.core.shared.device.deviceDataSingletonModule
import de.daldaro.core.shared.device.metadata.DeviceMetadataManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getLanguage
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
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.seniorcare.namecollection.generator.NameCollectionUtteranceFrenchGenerator
import de.daldaro.core.shared.seniorcare.namecollection.generator.NameCollectionUtteranceGenerator
import de.daldaro.core.shared.seniorcare.namecollection.generator.NameCollectionUtteranceGermanGenerator
import de.daldaro.core.shared.seniorcare.namecollection.generator.NameCollectionUtteranceUSEnglishGenerator
import de.daldaro.core.shared.speech.asr.ASREngineConfigurationManager
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.speech.tts.TextToSpeechService
import de.daldaro.core.shared.systemcheck.SystemChecker
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.TracerProvider
import de.daldaro.core.shared.tracing.otel.OtelManager
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.readabletime.InternationalizedReadableTimeFormatting
import de.daldaro.core.shared.util.readabletime.ReadableTimeFormatting
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.toLanguage

import kotlin.time.Clock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.datetime.TimeZone

import okio.FileSystem
import okio.Path

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.withOptions
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Koin module with all definitions of daldaro core.
 *
 * @param defaultDeviceProperties default device properties handed to the device properties manager module.
 */
fun coreKoinModule(
    defaultDeviceProperties: Map<String, String>
): Module = module {

    // One shared scope serves all singletons here, such as the ambient-mode datastore and the
    // analytics lifecycle scope. Work launched in it outlives any single screen.
    single<CoroutineScope> { sharedCoroutineScope } withOptions {
        bind<CoroutineScope>()
    }

    // Creating the driver needs a DaldaroInitContext registered in the graph; resolving without it
    // throws at first use.
    single<DaldaroCoreDatabase> {
        val factory = get<DaldaroInitContext>()
        DaldaroCoreDatabase(driver = createDriver(factory))
    }

    // Both values are captured when first resolved. The time zone stays as it was then, even if
    // the system zone changes later.
    single<Clock> { Clock.System }
    single<TimeZone> { TimeZone.currentSystemDefault() }

    single<FileSystem> { getFileSystem() }

    // Path to the daldaro directory inside the contents directory
    single<Path> { get<DaldaroInitContext>().getContentsDirectory().resolve("daldaro") }

    singleOf(::PostInitManager) {
        // Both bindings resolve to one PostInitManager, so callbacks registered through
        // RegisterPostInitCallback reach the manager that runs them.
        bind<RegisterPostInitCallback>()
        bind<PostInitManager>()
    }

    singleOf(::E2ETestManager)

    // Every request made through this shared client is reported to Analytics by the installed
    // plugin.
    single<HttpClientProvider> {
        provideBaseHttpClientProvider(this).config {
            install(KtorAnalyticsPlugin(get<Analytics>()))
        }
    }

    includes(deviceDataSingletonModule)

    // The outer lambda returns a function, so HttpClientProvider is looked up only when that
    // function is called, not when device properties are built. This matters because
    // HttpClientProvider needs Analytics, and AnalyticsImpl needs the DevicePropertiesManager.
    includes(
        devicePropertiesManagerModule(defaultDeviceProperties) { scope ->
            { scope.get<HttpClientProvider>() }
        }
    )

    singleOf(::OtelManager)

    singleOf(::TracerProviderMobile) withOptions {
        bind<TracerProvider>()
    }

    // The tracer is taken from the provider once and then reused everywhere.
    single<Tracer> {
        val tracerProvider: TracerProvider = get()
        tracerProvider.getTracer()
    } withOptions {
        bind<Tracer>()
    }

    singleOf(::Sentry) {
        bind<Sentry>()
    }

    // factoryOf creates a new SentryAnalytics on every resolution, while Sentry itself stays a
    // single instance.
    factoryOf(::SentryAnalytics)

    // AnalyticsImpl builds its own base client with provideBaseHttpClientProvider(this) instead of
    // resolving HttpClientProvider. The shared provider resolves Analytics for its plugin, so
    // resolving it here would loop back into this definition. Requests made by analytics therefore
    // never pass through KtorAnalyticsPlugin.
    single { AnalyticsImpl(sentry = get(), deviceManager = get(), devicePropertiesManager = get(), authenticationManager = get(), tracer = get(), db = get(), httpClientProvider = provideBaseHttpClientProvider(this), clock = get(), applicationLifecycleScope = get()) } withOptions {
        bind<AnalyticsImpl>()
        bind<Analytics>()
        // createdAtStart builds this while Koin starts, so any missing or failing dependency fails
        // startup, not first use.
        createdAtStart()
    }

    includes(uniqueThrowableAnalyticsModule())
    includes(authUseCasesModule())

    singleOf(::DeviceMetadataManager)

    singleOf(::MobileWorkManager)

    singleOf(::ModelConfigOverrideFilter) withOptions {
        bind<ModelConfigProvider>()
    }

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
            httpClientProvider = get(),
            authManager = get(),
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

    singleOf(::ModelFactoryImpl) {
        bind<ModelFactory>()
    }

    singleOf(::ASREngineConfigurationManager)

    single {
        val path = get<Path>()
        // The last dependency is optional: getOrNull passes null when no definition is registered.
        DaldaroRecordingsManagerImpl(get(), path.resolve("recordings"), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), getOrNull())
    } withOptions {
        bind<DaldaroRecordingsManagerImpl>()
        bind<DaldaroRecordingsManager>()
        // All three bindings return this same instance, so state is shared between them.
        bind<RecordingsCreationManager>()
        createdAtStart()
    }

    singleOf(::TextEditsManager)

    singleOf(::FormEntryManager) {
        bind<FormEntryManager>()
        bind<FormEntryFactory>()
    }

    singleOf(::SpeechButtonRouting)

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
            directory = path,
            database = get(),
            deviceManager = get(),
            httpClientProvider = get(),
            authManager = get(),
            clock = get(),
        )
    }

    singleOf(::AnalyticsHeartbeat)

    singleOf(::PostHog)

    singleOf(::PostHogSystemCheck)

    singleOf(::FeatureFlagManagerImpl) {
        bind<FeatureFlagManager>()
        createdAtStart()
    }

    includes(intercomModule)

    singleOf(::UserAnalyticsImpl) {
        bind<UserAnalytics>()
        bind<UserAnalyticsImpl>()
        bind<UserAnalyticsContracts>()
    }

    single {
        UserActionContext(
            analytics = get(),
            appAnalytics = get(),
            tracer = get(),
            coroutineDispatcher = Dispatchers.Default,
        )
    }

    singleOf(::RecordingConsentManager)

    singleOf(::SystemChecker)

    singleOf(::MobileTextToSpeechService) withOptions {
        bind<TextToSpeechService>()
    }

    singleOf(::HandsfreeManagerImpl) {
        bind<HandsfreeManager>()
        bind<HandsfreeManagerImpl>()
        // Created at startup together with the other eager singletons; both bindings share one
        // instance.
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
        val path = get<Path>()
        DaldaroAmbientModeManagerImpl(
            get(),
            get(),
            path.resolve("ambient-mode"),
            get(),
            get(),
            DatastoreFactoryAsyncWrite(
                fileSystem = get(),
                directory = path.resolve("ambient-mode"),
                initContext = get(),
                analytics = get(),
                tracer = get(),
                scope = get(),
            ),
            { sessionScope, formSessionContext, flow, fileSystem, directory ->
                PersistentHighLevelSpeechSession(
                    fileSystem,
                    directory,
                    DatastoreFactorySyncWrite(fileSystem, directory, get(), get(), sessionScope),
                    get<LowLevelSpeechSessionFactory> {
                        // The order here must match the destructuring in the
                        // LowLevelSpeechSessionFactory definition: purpose first, then the named
                        // entities provider.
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
        bind<DaldaroAmbientModeManager>()
        bind<RegisterPostAmbientModeSessionRestoreCallback>()
        // Created at startup, presumably so persisted ambient-mode sessions can be restored early
        // and callbacks registered through RegisterPostAmbientModeSessionRestoreCallback hit this
        // instance.
        createdAtStart()
    }

    singleOf(::OSPermissionManager)

    single<ReadableTimeFormatting> {
        // getLanguage() is read once, when this singleton is first created. A later language
        // change is not seen by this instance.
        InternationalizedReadableTimeFormatting(get<DevicePropertiesManager>().getLanguage(), get(), get())
    }

    singleOf(::NameRecordingsCollectionManager)

    singleOf(::GetTextProcessingLanguageUseCase)

    singleOf(::GetIndustryUseCase)

    singleOf(::GetPickerUpdateWhenUnchangedUseCase)

    factoryOf(::PasswordMasker)

    factoryOf(::DevicePropertiesUiMapper)

    // Because this is a factory, the language is read on every resolution, so a changed device
    // language picks the matching generator.
    factory<NameCollectionUtteranceGenerator> {
        val deviceProperties = get<DevicePropertiesManager>()
        val language = deviceProperties.getLanguage().toLanguage()

        // This when has no else branch, so adding a Language value stops compilation until a
        // generator is chosen for it.
        when (language) {
            // Austrian German reuses the German generator.
            Language.DE, Language.DE_AT -> (NameCollectionUtteranceGermanGenerator())
            Language.FR -> NameCollectionUtteranceFrenchGenerator()
            Language.EN -> NameCollectionUtteranceUSEnglishGenerator()
        }
    }

    includes(coreViewModules)
    includes(seniorCareCoreModules())
    includes(platformModule())
    includes(libraryModules())
}
