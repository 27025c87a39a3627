/*
 * Connects the SDK's data requests to a Flutter host and routes the answers back. Each register
 * method installs a suspending handler on the SDK configuration manager. When the SDK calls that
 * handler, it tags a payload with a fresh id, pushes it onto callbackEvents and waits on the
 * result flow for that kind of data. The matching provide method, called with the same id, emits a
 * CallbackResult into that flow, and this resumes the waiting handler with the value. Handlers
 * exist only for the register methods that were called, while setConfiguration passes a
 * configuration straight to the manager.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.core.shared.util.uuid
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.seniorcare.SeniorCareNamingConfig
import de.daldaro.sdk.api.seniorcare.DaldaroConfiguration
import de.daldaro.sdk.api.seniorcare.DaldaroConfigurationManager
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
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Manages the configuration of the SDK for Flutter.
 * It registers the callbacks to handle the data requests from the SDK and provides the data to the SDK via flutter.
 */
class FlutterConfigurationManager {
    /**
     * Fetched once from the SDK singleton when this object is built, so every handler registered
     * later and every setConfiguration call goes to this same manager.
     */
    private val configurationManager: DaldaroConfigurationManager =
        DaldaroSDK.getInstance().seniorCare.seniorCareSpeechManager.configurationManager

    /**
     * Created with default settings, so it has no replay and no buffer. An emit suspends until
     * every current collector has taken the payload. When nothing is collecting, the payload is
     * dropped, and the handler that sent it keeps waiting.
     */
    private val _callbackEvents = MutableSharedFlow<CallbackPayload>()
    /**
     * Read-only view for the Flutter side to collect requests from; only this class can emit into
     * it.
     */
    val callbackEvents: Flow<CallbackPayload> = _callbackEvents.asSharedFlow()

    // Emits a payload for a fresh callback id and waits for the result carrying that id
    internal suspend fun <T> Flow<CallbackResult<T>>.emitAndWaitForCallback(
        payloadBuilder: (callbackId: String) -> CallbackPayload
    ): T {
        // A new id is made for every call, so two requests of the same kind that are in flight
        // together never share an id.
        val callbackId = uuid()
        // The result flow is subscribed before the payload is sent, and the payload's id is the only
        // link between this request and the later provide* call.
        // Results for every pending request of one kind share a flow, so matching on the id pairs
        // each caller with its own answer and skips the others. There is no timeout: the SDK call
        // stays suspended until a result with this id arrives.
        return coroutineScope {
            // UNDISPATCHED runs the block right away up to its first suspension, so `first` is
            // already collecting before the emit below. The result flows keep no replay, so with a
            // normal start a fast provide call could emit before the subscription, and its answer
            // would be lost.
            val pending = async(start = CoroutineStart.UNDISPATCHED) {
                // `first` stops collecting as soon as a match arrives. Results with other ids pass
                // by this waiter without effect.
                this@emitAndWaitForCallback.first { it.callbackId == callbackId }.result
            }
            // Suspends until the collectors of callbackEvents have received the payload, while the
            // async block is already listening.
            _callbackEvents.emit(payloadBuilder(callbackId))
            // If the surrounding coroutine is cancelled, coroutineScope cancels the pending wait
            // too, and any later provide call with this id matches nothing.
            pending.await()
        }
    }

    /**
     * MutableSharedFlows below for handling the callback results
     */

    // Callback results
    internal val formConfigCallbackResultsFlow = MutableSharedFlow<CallbackResult<SeniorCareFormConfig?>>()
    /**
     * Each result flow has the exact type its SDK callback returns, and like callbackEvents it has
     * no replay. A provide call whose id no handler waits for emits to no subscriber, returns at
     * once, and its value is dropped.
     */
    internal val measuresCallbackResultsFlow = MutableSharedFlow<CallbackResult<List<DaldaroMeasure>>>()
    internal val woundsCallbackResultsFlow = MutableSharedFlow<CallbackResult<List<Wound>>>()
    internal val vitalsCallbackResultsFlow = MutableSharedFlow<CallbackResult<List<VitalEntry>>>()
    internal val vitalWarningCallbackResultsFlow = MutableSharedFlow<CallbackResult<VitalWarning?>>()
    internal val positioningsCallbackResultsFlow = MutableSharedFlow<CallbackResult<List<Positioning>>>()
    internal val fluidIntakeCallbackResultsFlow = MutableSharedFlow<CallbackResult<FluidIntake?>>()
    /**
     * Nullable, so Flutter can answer with no height, and the null reaches the SDK unchanged.
     */
    internal val bodyHeightCallbackResultsFlow = MutableSharedFlow<CallbackResult<Double?>>()
    internal val fixationTypeConfigsCallbackResultsFlow = MutableSharedFlow<CallbackResult<List<FixationTypeConfig>>>()

    // Validation callback results
    internal val validateResultCallbackResultsFlow = MutableSharedFlow<CallbackResult<String?>>()
    /**
     * Kept apart from the plain validation flow so that each of the two SDK validation hooks waits
     * only on answers from its own provide method.
     */
    internal val validateResultOnSubmitCallbackResultsFlow = MutableSharedFlow<CallbackResult<String?>>()

    // SIS callback results
    internal val sisConfigCallbackResultsFlow = MutableSharedFlow<CallbackResult<SisConfig>>()

    /**
     * Read again on every access; nothing is stored in this class.
     */
    val defaultSeniorCareNamingConfig: SeniorCareNamingConfig
        get() = SeniorCareNamingConfig.default
    /**
     * Fully qualified because an unqualified dummyFormConfig here would resolve to this property
     * itself and make the getter call itself.
     */
    val dummyFormConfig: SeniorCareFormConfig
        get() = de.daldaro.sdk.api.seniorcare.datamodel.formconfig.dummyFormConfig

    /**
     * Provide data called from flutter
     */

    suspend fun provideBodyHeight(callbackId: String, bodyHeight: Double?) {
        // Suspends until every handler currently waiting on body heights has seen the result; only
        // the one whose id matches resumes.
        bodyHeightCallbackResultsFlow.emit(CallbackResult(callbackId, bodyHeight))
    }

    suspend fun provideFixationTypeConfigs(
        callbackId: String,
        fixationTypes: List<FixationTypeConfig>
    ) {
        fixationTypeConfigsCallbackResultsFlow.emit(CallbackResult(callbackId, fixationTypes))
    }

    suspend fun provideFluidIntake(callbackId: String, fluidIntake: FluidIntake?) {
        fluidIntakeCallbackResultsFlow.emit(CallbackResult(callbackId, fluidIntake))
    }

    suspend fun provideFormConfig(callbackId: String, formConfig: SeniorCareFormConfig?) {
        formConfigCallbackResultsFlow.emit(CallbackResult(callbackId, formConfig))
    }

    suspend fun provideMeasures(callbackId: String, daldaroMeasures: List<DaldaroMeasure>) {
        measuresCallbackResultsFlow.emit(CallbackResult(callbackId, daldaroMeasures))
    }

    suspend fun providePositionings(callbackId: String, positionings: List<Positioning>) {
        positioningsCallbackResultsFlow.emit(CallbackResult(callbackId, positionings))
    }

    suspend fun provideSisConfig(callbackId: String, config: SimpleSisConfig) {
        // Flutter sends the simpler SimpleSisConfig, which is converted here so that the waiter
        // receives the SisConfig type its flow carries.
        sisConfigCallbackResultsFlow.emit(CallbackResult(callbackId, config.toSisConfig()))
    }

    suspend fun provideValidationResult(
        callbackId: String,
        result: String?
    ) {
        // The string, or null, is passed back unchanged as the return value of the SDK validation
        // callback.
        validateResultCallbackResultsFlow.emit(CallbackResult(callbackId, result))
    }

    suspend fun provideValidationResultOnSubmit(
        callbackId: String,
        result: String?
    ) {
        validateResultOnSubmitCallbackResultsFlow.emit(CallbackResult(callbackId, result))
    }

    suspend fun provideVitalWarning(callbackId: String, vitalWarning: VitalWarning?) {
        vitalWarningCallbackResultsFlow.emit(CallbackResult(callbackId, vitalWarning))
    }

    suspend fun provideVitals(callbackId: String, vitals: List<VitalEntry>) {
        vitalsCallbackResultsFlow.emit(CallbackResult(callbackId, vitals))
    }

    suspend fun provideWounds(callbackId: String, wounds: List<Wound>) {
        woundsCallbackResultsFlow.emit(CallbackResult(callbackId, wounds))
    }

    /**
     * Register callbacks called from the SDK
     */

    fun registerGetBodyHeightForResidentCallback() {
        // The SDK supplies residentId, which travels to Flutter in a Default payload. The handler
        // then suspends the SDK's call until provideBodyHeight answers with the same id.
        configurationManager.setGetBodyHeightForResidentCallback { residentId ->
            bodyHeightCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
                CallbackPayload.Default(callbackId, CallbackType.BODY_HEIGHT, residentId)
            }
        }
    }

    fun registerGetFixationTypeConfigsForResidentCallback() {
        configurationManager.setGetFixationTypeConfigsForResidentCallback { residentId ->
            fixationTypeConfigsCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
                CallbackPayload.Default(callbackId, CallbackType.FIXATION_TYPE_CONFIGS, residentId)
            }
        }
    }

    fun registerGetFluidIntakeForResidentCallback() {
        configurationManager.setGetFluidIntakeForResidentCallback { residentId ->
            fluidIntakeCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
                CallbackPayload.Default(callbackId, CallbackType.FLUID_INTAKE, residentId)
            }
        }
    }

    fun registerGetFormConfigForResidentCallback() {
        configurationManager.setGetFormConfigForResidentCallback { residentId ->
            formConfigCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
                CallbackPayload.Default(callbackId, CallbackType.FORM_CONFIG, residentId)
            }
        }
    }

    fun registerGetMeasuresForResidentCallback() {
        configurationManager.setGetMeasuresForResidentCallback { residentId ->
            measuresCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
                CallbackPayload.Default(callbackId, CallbackType.MEASURES, residentId)
            }
        }
    }

    fun registerGetPositioningsForResidentCallback() {
        configurationManager.setGetPositioningsForResidentCallback { residentId ->
            positioningsCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
                CallbackPayload.Default(callbackId, CallbackType.POSITIONINGS, residentId)
            }
        }
    }

    fun registerGetSisConfigForResidentCallback() {
        // The SIS flow is non-nullable, so Flutter must answer with a config; it cannot answer
        // "none".
        configurationManager.setGetSisConfigForResidentCallback { residentId ->
            sisConfigCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
                CallbackPayload.Default(callbackId, CallbackType.SIS_CONFIG, residentId)
            }
        }
    }

    fun registerGetValidationResultCallback() {
        // The whole DaldaroResult is sent to Flutter, and the returned string is handed back to the
        // SDK as the validation result.
        configurationManager.setValidationCallback { daldaroResult ->
            validateResultCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
                CallbackPayload.Result(callbackId, CallbackType.VALIDATE_RESULT, daldaroResult)
            }
        }
    }

    fun registerGetValidationResultOnSubmitCallback() {
        // Same pattern as the plain validation hook, but with its own callback type and result
        // flow, so provideValidationResultOnSubmit must be used to answer it.
        configurationManager.setValidationOnSubmitCallback { daldaroResult ->
            validateResultOnSubmitCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
                CallbackPayload.Result(callbackId, CallbackType.VALIDATE_RESULT_ON_SUBMIT, daldaroResult)
            }
        }
    }

    fun registerGetVitalWarningOfTypeForResidentCallback() {
        // This SDK callback takes two arguments. vitalType goes into a Vitals payload, so Flutter
        // learns which kind of vital the warning is for.
        configurationManager.setGetVitalWarningOfTypeForResidentCallback { residentId, vitalType ->
            vitalWarningCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
                CallbackPayload.Vitals(callbackId, CallbackType.VITAL_WARNING, residentId, vitalType)
            }
        }
    }

    fun registerGetVitalsOfTypeForResidentCallback() {
        // Answered through provideVitals with the same id, and the list is returned to the SDK as
        // is.
        configurationManager.setGetVitalsOfTypeForResidentCallback { residentId, vitalType ->
            vitalsCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
                CallbackPayload.Vitals(callbackId, CallbackType.VITALS, residentId, vitalType)
            }
        }
    }

    fun registerGetWoundsForResidentCallback() {
        configurationManager.setGetWoundsForResidentCallback { residentId ->
            woundsCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
                CallbackPayload.Default(callbackId, CallbackType.WOUNDS, residentId)
            }
        }
    }

    /**
     * Passes the configuration straight to the manager and does not touch any registered handler
     * or pending request.
     */
    fun setConfiguration(configuration: DaldaroConfiguration) {
        configurationManager.setConfiguration(configuration)
    }

    /**
     * Lets a consumer read the id and type of any payload without matching on its concrete
     * subclass.
     */
    interface CallbackPayloadAttributes {
        val callbackId: String
        val callbackType: CallbackType
    }

    /**
     * Sealed and serializable, so kotlinx.serialization encodes subclasses polymorphically. Each
     * SerialName below becomes the class discriminator value that tells the receiver which shape
     * it got.
     */
    @Serializable
    sealed class CallbackPayload : CallbackPayloadAttributes {
        @Serializable
        @SerialName("DefaultCallbackPayload")
        data class Default(
            override val callbackId: String,
            override val callbackType: CallbackType,
            val residentId: String
        ) : CallbackPayload()

        /**
         * Used only by the vitals and vital warning requests, which need the vital type as well as
         * the resident.
         */
        @Serializable
        @SerialName("VitalCallbackPayload")
        data class Vitals(
            override val callbackId: String,
            override val callbackType: CallbackType,
            val residentId: String,
            val vitalType: VitalType
        ) : CallbackPayload()

        /**
         * Used only by the two validation requests. It carries the whole DaldaroResult, so that
         * type must be serializable too.
         */
        @Serializable
        @SerialName("ResultCallbackPayload")
        data class Result(
            override val callbackId: String,
            override val callbackType: CallbackType,
            val daldaroResult: DaldaroResult
        ) : CallbackPayload()
    }

    /**
     * Not serializable; it is only built in Kotlin by the provide methods, and T matches the
     * element type of the flow it is emitted into.
     */
    data class CallbackResult<T>(val callbackId: String, val result: T)

    /**
     * Serialized by constant name, so renaming a constant changes what Flutter receives. VITALS
     * and VITAL_WARNING go with Vitals payloads, the two VALIDATE types go with Result payloads,
     * and all the others go with Default payloads.
     */
    @Serializable
    enum class CallbackType {
        FORM_CONFIG,
        MEASURES,
        WOUNDS,
        VITALS,
        VITAL_WARNING,
        POSITIONINGS,
        FLUID_INTAKE,
        BODY_HEIGHT,
        FIXATION_TYPE_CONFIGS,
        VALIDATE_RESULT,
        VALIDATE_RESULT_ON_SUBMIT,
        SIS_CONFIG
    }
}
