/*
 * Adapts a DaldaroSDK instance for a MAUI host by nesting thin wrapper classes that mirror the
 * SDK's device, senior-care, speech, onboarding and speech-button managers. Suspending SDK
 * operations are started through runAsync and handed back as Task values, and host callbacks that
 * return Task are awaited inside the lambdas registered with the SDK. SDK flows are wrapped in
 * ObservableFlow or ObservableBooleanFlow when each wrapper is constructed. The host first builds
 * an AppConfigState and passes it to init, and later calls to setAppConfig push into the same
 * state flow the SDK received. The deviceManager and seniorCare getters, and
 * SeniorCareSpeechButtonUiContext.uiManager, build fresh wrappers on each read, while the shared
 * state stays in the underlying SDK objects.
 */
package de.daldaro.sdk.binding.maui

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.api.AppConfig
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import de.daldaro.sdk.api.seniorcare.DaldaroConfiguration
import de.daldaro.sdk.api.seniorcare.DaldaroConfigurationManager
import de.daldaro.sdk.api.seniorcare.components.SeniorCareSpeechUIAlignment
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult
import de.daldaro.sdk.api.seniorcare.datamodel.fixation.FixationTypeConfig
import de.daldaro.sdk.api.seniorcare.datamodel.fluidintake.FluidIntake
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.sdk.api.seniorcare.datamodel.measure.DaldaroMeasure
import de.daldaro.sdk.api.seniorcare.datamodel.positioning.Positioning
import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisConfig
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalEntry
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalType
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalWarning
import de.daldaro.sdk.api.seniorcare.datamodel.wound.Wound
import de.daldaro.sdk.api.seniorcare.onboarding.OnboardingConfig
import de.daldaro.sdk.api.user.User

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Wraps a DaldaroSDK for the MAUI host. Suspending SDK calls are exposed as Task values through
 * runAsync, and SDK flows are exposed as Observable wrappers.
 */
public class DaldaroMauiSDK(
    internal val daldaroSDK: DaldaroSDK,
) {
    /**
     * Holds the app configuration as a state flow that init hands directly to DaldaroSDKImpl.init.
     * Create it before init and keep it afterwards, so later updates go through the same flow the
     * SDK received.
     */
    public class AppConfigState {
        /**
         * Starts from a default AppConfig(), so the SDK sees defaults until setAppConfig is
         * called.
         */
        internal val appConfig: MutableStateFlow<AppConfig> = MutableStateFlow(AppConfig())

        /**
         * Replaces the flow value, so the new configuration goes to whatever the SDK has attached
         * to this flow, whether setAppConfig is called before or after init.
         */
        @Stable
        public fun setAppConfig(appConfig: AppConfig) {
            this.appConfig.value = appConfig
        }
    }

    // A new wrapper is created on every access.
    @Stable
    public val deviceManager: DeviceManager
        get() = DeviceManager(daldaroSDK.deviceManager)

    /**
     * Each read builds a new SeniorCare, and that constructor builds new speech and onboarding
     * wrappers along with their observables, so keep one reference instead of reading this
     * repeatedly.
     */
    @Stable
    public val seniorCare: SeniorCare
        get() = SeniorCare(daldaroSDK.seniorCare)

    /**
     * runAsync starts the suspending reset and returns a Task the host can wait on.
     */
    @Stable
    public fun reset(): Task<Unit> =
        runAsync { daldaroSDK.reset() }

    /**
     * Forwards synchronously with no Task. Passing null forwards null unchanged.
     */
    @Stable
    public fun setUser(
        user: User?,
    ) {
        daldaroSDK.setUser(user)
    }

    /**
     * Started through runAsync, so the host gets a Task that ends when the suspending SDK call
     * returns.
     */
    @Stable
    public fun launchUserProfile(): Task<Unit> =
        runAsync { daldaroSDK.launchUserProfile() }

    /**
     * The constructor is internal, so hosts obtain instances only through
     * DaldaroMauiSDK.deviceManager, which creates a new one on each read.
     */
    public class DeviceManager internal constructor(
        private val deviceManager: de.daldaro.sdk.api.device.DeviceManager,
    ) {
        /**
         * The observable wrappers are created once per DeviceManager instance, when it is
         * constructed, over the underlying SDK flows.
         */
        @Stable
        public val isRegistered: ObservableBooleanFlow =
            ObservableBooleanFlow(deviceManager.isRegistered)

        @Stable
        public val areCredentialsValid: ObservableBooleanFlow =
            ObservableBooleanFlow(deviceManager.areCredentialsValid)

        /**
         * Nullable, so hosts must handle a null device id from the underlying flow.
         */
        @Stable
        public val deviceId: ObservableFlow<String?> =
            ObservableFlow<String?>(deviceManager.deviceId)

        /**
         * deviceId and activationCode are passed through in that order with no checks in this
         * layer.
         */
        @Stable
        public fun register(
            deviceId: String,
            activationCode: String,
        ): Task<Unit> =
            runAsync { deviceManager.register(deviceId, activationCode) }

        /**
         * The host lambda is passed unchanged to the SDK, which calls it with a BrowserFlow. The
         * returned Task belongs to the whole suspending registration call.
         */
        @Stable
        public fun selfRegistration(
            authorizationBrowserFlow: (browserFlow: de.daldaro.sdk.api.device.DeviceManager.BrowserFlow) -> Unit,
        ): Task<Unit> =
            runAsync {
                deviceManager.selfRegistration(authorizationBrowserFlow)
            }
    }

    /**
     * Built only by the DaldaroMauiSDK.seniorCare getter, and it builds its own manager wrappers
     * during construction.
     */
    public class SeniorCare internal constructor(
        private val seniorCare: de.daldaro.sdk.api.seniorcare.SeniorCare,
    ) {
        /**
         * Wraps the SDK speech manager. Its configuration manager and observables are created once
         * per instance in the property initializers below.
         */
        public class SeniorCareSpeechManager internal constructor(
            private val seniorCareSpeechManager: de.daldaro.sdk.api.seniorcare.SeniorCareSpeechManager,
        ) {
            /**
             * Each setter adapts a host callback that returns Task into the lambda form the SDK
             * manager expects. Inside that lambda the Task is awaited, so the SDK receives the
             * plain result value.
             */
            public class DaldaroUIConfigurationManager internal constructor(
                private val daldaroConfigurationManager: DaldaroConfigurationManager,
            ) {
                @Stable
                public fun setConfiguration(
                    configuration: DaldaroConfiguration,
                ) {
                    daldaroConfigurationManager.setConfiguration(configuration)
                }

                /**
                 * The host returns a Task of a nullable String. The awaited value is passed to the
                 * SDK validation callback as it is.
                 */
                @Stable
                public fun setValidationCallback(
                    callback: (result: DaldaroResult) -> Task<String?>,
                ) {
                    daldaroConfigurationManager.setValidationCallback { result ->
                        callback(result).await()
                    }
                }

                /**
                 * Works like setValidationCallback, but registers through the SDK's on-submit
                 * validation setter.
                 */
                @Stable
                public fun setValidationOnSubmitCallback(
                    callback: (result: DaldaroResult) -> Task<String?>,
                ) {
                    daldaroConfigurationManager.setValidationOnSubmitCallback { result ->
                        callback(result).await()
                    }
                }

                @Stable
                public fun setGetBodyHeightForResidentCallback(
                    callback: (residentId: String) -> Task<Double?>,
                ) {
                    daldaroConfigurationManager.setGetBodyHeightForResidentCallback { residentId ->
                        callback(residentId).await()
                    }
                }

                @Stable
                public fun setGetFluidIntakeForResidentCallback(
                    callback: (residentId: String) -> Task<FluidIntake?>,
                ) {
                    daldaroConfigurationManager.setGetFluidIntakeForResidentCallback { residentId ->
                        callback(residentId).await()
                    }
                }

                @Stable
                public fun setGetVitalsOfTypeForResidentCallback(
                    callback: (residentId: String, type: VitalType) -> Task<List<VitalEntry>>,
                ) {
                    daldaroConfigurationManager.setGetVitalsOfTypeForResidentCallback { residentId, type ->
                        callback(residentId, type).await()
                    }
                }

                @Stable
                public fun setGetFixationTypeConfigsForResidentCallback(
                    callback: (residentId: String) -> Task<List<FixationTypeConfig>>,
                ) {
                    daldaroConfigurationManager.setGetFixationTypeConfigsForResidentCallback { residentId ->
                        callback(residentId).await()
                    }
                }

                @Stable
                public fun setGetWoundsForResidentCallback(
                    callback: (residentId: String) -> Task<List<Wound>>,
                ) {
                    daldaroConfigurationManager.setGetWoundsForResidentCallback { residentId ->
                        callback(residentId).await()
                    }
                }

                /**
                 * The host-facing name leaves out ForResident, but the callback still receives a
                 * residentId and is registered with setGetSisConfigForResidentCallback.
                 */
                @Stable
                public fun setGetSisConfigCallback(
                    callback: (residentId: String) -> Task<SisConfig>,
                ) {
                    daldaroConfigurationManager.setGetSisConfigForResidentCallback { residentId ->
                        callback(residentId).await()
                    }
                }

                @Stable
                public fun setGetVitalWarningOfTypeForResidentCallback(
                    callback: (residentId: String, type: VitalType) -> Task<VitalWarning?>,
                ) {
                    daldaroConfigurationManager.setGetVitalWarningOfTypeForResidentCallback { residentId, type ->
                        callback(residentId, type).await()
                    }
                }

                @Stable
                public fun setGetPositioningsForResidentCallback(
                    callback: (residentId: String) -> Task<List<Positioning>>,
                ) {
                    daldaroConfigurationManager.setGetPositioningsForResidentCallback { residentId ->
                        callback(residentId).await()
                    }
                }

                @Stable
                public fun setGetMeasuresForResidentCallback(
                    callback: (residentId: String) -> Task<List<DaldaroMeasure>>,
                ) {
                    daldaroConfigurationManager.setGetMeasuresForResidentCallback { residentId ->
                        callback(residentId).await()
                    }
                }

                /**
                 * Registered through setGetFormConfigForResidentAndFormTypes. The callback
                 * receives the resident id and the list of form type identifiers, and it may
                 * resolve to null.
                 */
                @Stable
                public fun setGetFormConfigForResidentCallback(
                    callback: (residentId: String, types: List<SeniorCareFormTypeIdentifier>) -> Task<SeniorCareFormConfig?>,
                ) {
                    daldaroConfigurationManager.setGetFormConfigForResidentAndFormTypes { residentId, types ->
                        callback(residentId, types).await()
                    }
                }
            }

            /**
             * Built once from the speech manager's configurationManager, so every setter on it
             * reaches the same SDK configuration manager.
             */
            @Stable
            public val configurationManager: DaldaroUIConfigurationManager =
                DaldaroUIConfigurationManager(seniorCareSpeechManager.configurationManager)

            /**
             * Emits nullable results, so hosts must allow for a null value from the underlying
             * results flow.
             */
            @Stable
            public val results: ObservableFlow<DaldaroResult?> =
                ObservableFlow<DaldaroResult?>(seniorCareSpeechManager.results)

            @Stable
            public val isHandsfreeActivated: ObservableBooleanFlow =
                ObservableBooleanFlow(seniorCareSpeechManager.isHandsfreeActivated)

            /**
             * Wraps the underlying Int flow directly, with no conversion in this layer.
             */
            @Stable
            public val pendingHandsfreeResultsCount: ObservableFlow<Int> =
                ObservableFlow<Int>(seniorCareSpeechManager.pendingHandsfreeResultsCount)

            /**
             * Activation and deactivation both run through runAsync, and each returns its own
             * Task.
             */
            @Stable
            public fun activateHandsfree(): Task<Unit> =
                runAsync { seniorCareSpeechManager.activateHandsfree() }

            @Stable
            public fun deactivateHandsfree(): Task<Unit> =
                runAsync { seniorCareSpeechManager.deactivateHandsfree() }
        }

        /**
         * Wraps the SDK onboarding manager, forwarding setConfig and exposing the activity state
         * as an observable.
         */
        public class OnboardingManager internal constructor(
            private val onboardingManager: de.daldaro.sdk.api.seniorcare.onboarding.OnboardingManager,
        ) {
            /**
             * isOnboardingActive() is a function call made once, when this wrapper is constructed.
             * The observable wraps whatever value that call returned.
             */
            @Stable
            public val isOnboardingActive: ObservableBooleanFlow =
                ObservableBooleanFlow(onboardingManager.isOnboardingActive())

            @Stable
            public fun setConfig(
                config: OnboardingConfig,
            ) {
                onboardingManager.setConfig(config)
            }
        }

        /**
         * Forwards speech-button input and layout settings to the delegate. Plain Float sizes and
         * the host Color are converted into Compose types first.
         */
        public class SeniorCareSpeechButtonUIManager internal constructor(
            private val delegate: de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUIManager,
        ) {
            @Stable
            public val isSpeechUIOpen: ObservableBooleanFlow =
                ObservableBooleanFlow(delegate.isSpeechUIOpen)

            /**
             * Press-in and press-out are forwarded separately, so the host must send both events
             * to the delegate.
             */
            @Stable
            public fun onCustomSpeechButtonPressIn() {
                delegate.onCustomSpeechButtonPressIn()
            }

            @Stable
            public fun onCustomSpeechButtonPressOut() {
                delegate.onCustomSpeechButtonPressOut()
            }

            @Stable
            public fun setAlignment(
                alignment: SeniorCareSpeechUIAlignment,
            ) {
                delegate.setAlignment(alignment)
            }

            @Stable
            public fun setIsVisible(
                isVisible: Boolean,
            ) {
                delegate.setIsVisible(isVisible)
            }

            /**
             * The Float is taken as a dp count, so 16f becomes Dp(16f). The same conversion
             * applies to the horizontal padding and the button size.
             */
            @Stable
            public fun setSpeechButtonBottomPadding(
                dp: Float,
            ) {
                delegate.setSpeechButtonBottomPadding(Dp(dp))
            }

            /**
             * The host Color is converted with toKotlinColor before it reaches the delegate.
             */
            @Stable
            public fun setSpeechButtonColor(
                color: Color,
            ) {
                delegate.setSpeechButtonColor(color.toKotlinColor())
            }

            @Stable
            public fun setSpeechButtonHorizontalPadding(
                dp: Float,
            ) {
                delegate.setSpeechButtonHorizontalPadding(Dp(dp))
            }

            @Stable
            public fun setSpeechButtonSize(
                dp: Float,
            ) {
                delegate.setSpeechButtonSize(Dp(dp))
            }
        }

        /**
         * Each instance creates and owns its own SDK SeniorCareSpeechButtonUiContext when it is
         * constructed. That context stays until dispose is called.
         */
        public class SeniorCareSpeechButtonUiContext {
            private val context: de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUiContext =
                de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUiContext()

            /**
             * Returns the same underlying context object every time, unlike uiManager, which
             * creates a new wrapper on each read.
             */
            @Stable
            public val ref: de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUiContext
                get() = context

            // A new wrapper is created on every access.
            @Stable
            public val uiManager: SeniorCareSpeechButtonUIManager
                get() = SeniorCareSpeechButtonUIManager(context.uiManager)

            /**
             * Forwards to the owned context. The wrappers from uiManager delegate to that
             * context's uiManager, so they should not be used after this call.
             */
            @Stable
            public fun dispose() {
                context.dispose()
            }
        }

        @Stable
        public val seniorCareSpeechManager: SeniorCareSpeechManager =
            SeniorCareSpeechManager(seniorCare.seniorCareSpeechManager)

        @Stable
        public val onboardingManager: OnboardingManager =
            OnboardingManager(seniorCare.onboardingManager)
    }

    /**
     * init and instance both return new wrappers around a DaldaroSDK taken from DaldaroSDKImpl.
     */
    public companion object {
        /**
         * Passes the AppConfigState's flow, not a snapshot of it, together with a fixed false
         * flag, into DaldaroSDKImpl.init, then wraps the result.
         */
        @JvmStatic
        public fun init(
            initContext: DaldaroSDKInitContext,
            industry: DaldaroSDKIndustry,
            appConfig: AppConfigState,
        ): DaldaroMauiSDK =
            DaldaroMauiSDK(DaldaroSDKImpl.init(initContext, industry, appConfig.appConfig, false))

        /**
         * Each read wraps DaldaroSDKImpl.instance in a new DaldaroMauiSDK. The underlying SDK is
         * shared, but the wrapper object is not.
         */
        public val instance: DaldaroMauiSDK get() = DaldaroMauiSDK(DaldaroSDKImpl.instance)
    }
}
