/*
 * Bridges a Flutter method channel named "ConfigurationManager" to one wrapped
 * FlutterConfigurationManager, turning each Dart call into a call on that module. Arguments arrive
 * as a positional list. Structured values come as JSON strings decoded with kotlinx.serialization,
 * while plain strings and numbers are cast directly. Getter calls answer at once with JSON that
 * includes default values, and register calls forward to the module and answer null. Provide calls
 * run the module on a background coroutine and reply on the main thread, while a second, event
 * channel streams the module's callbackEvents to Dart.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.flutterkmp.toEventStreamHandler
import de.daldaro.sdk.api.seniorcare.SeniorCareNamingConfig
import de.daldaro.sdk.api.seniorcare.DaldaroConfiguration
import de.daldaro.sdk.api.seniorcare.datamodel.fixation.FixationTypeConfig
import de.daldaro.sdk.api.seniorcare.datamodel.fluidintake.FluidIntake
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.sdk.api.seniorcare.datamodel.measure.DaldaroMeasure
import de.daldaro.sdk.api.seniorcare.datamodel.positioning.Positioning
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalEntry
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalWarning
import de.daldaro.sdk.api.seniorcare.datamodel.wound.Wound

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * UNCHECKED_CAST covers the `as List<Any>` casts of call.arguments, whose element type cannot be
 * checked at runtime.
 */
@Suppress("UNCHECKED_CAST", "OPT_IN_USAGE", "UNUSED_LAMBDA_EXPRESSION")
class FlutterConfigurationManagerAndroid(
    binaryMessenger: BinaryMessenger
) : MethodChannel(binaryMessenger, "ConfigurationManager"), MethodChannel.MethodCallHandler {
    /**
     * The one module instance that every branch forwards to. It is declared above init so it
     * already exists when init reads its callbackEvents, because property initializers and init
     * blocks run in textual order.
     */
    private val wrappedModule = FlutterConfigurationManager()

    /**
     * Every branch must answer result exactly once, either directly or from its launched
     * coroutine, or the Dart future for that call is never completed.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Names are matched in full, including the "ConfigurationManager_" prefix; an unknown name
        // falls through to notImplemented.
        when (call.method) {
            "ConfigurationManager_getDefaultSeniorCareNamingConfig" -> {
                // A new Json with encodeDefaults is built for each call so that properties still
                // at their default values are written out. With the library default they would be
                // left out of the string Dart receives.
                result.success(
                    Json { encodeDefaults = true }.encodeToString(
                        SeniorCareNamingConfig.serializer(),
                        wrappedModule.defaultSeniorCareNamingConfig
                    )
                )
            }

            "ConfigurationManager_setConfiguration" -> {
                // Destructuring reads element 0 through component1, so an empty argument list
                // throws before setConfiguration is reached; any extra elements are ignored.
                val (
                    configuration__
                ) = call.arguments as List<Any>
                // Decoding uses the default Json, which rejects unknown keys. A mismatched string
                // therefore throws out of onMethodCall, and result.success is never reached.
                wrappedModule.setConfiguration(
                    configuration = Json.decodeFromString(
                        DaldaroConfiguration.serializer(),
                        configuration__ as String
                    )
                )
                result.success(null)
            }

            "ConfigurationManager_getDummyFormConfig" -> {
                // Encoded the same way as the naming config, so Dart sees every field of the form
                // config, defaults included.
                result.success(
                    Json { encodeDefaults = true }.encodeToString(
                        SeniorCareFormConfig.serializer(),
                        wrappedModule.dummyFormConfig
                    )
                )
            }

            "ConfigurationManager_registerGetWoundsForResidentCallback" -> {
                // Register calls run synchronously on the calling thread and answer null as soon
                // as the module returns. An exception here leaves onMethodCall without a reply
                // from this branch.
                wrappedModule.registerGetWoundsForResidentCallback()
                result.success(null)
            }

            "ConfigurationManager_provideWounds" -> {
                // Both positional arguments are required; a one-element list fails at component2.
                val (
                    residentId__,
                    woundList__
                ) = call.arguments as List<Any>
                val residentId = residentId__ as String
                // The list is decoded before the coroutine starts. A malformed string therefore
                // throws from onMethodCall itself and never reaches onMethodCallError1, while "[]"
                // decodes to an empty list that is passed on.
                val woundList = Json.decodeFromString(
                    ListSerializer(Wound.serializer()),
                    woundList__ as String
                )
                // A fresh scope on Dispatchers.Default is made for each call and not kept
                // anywhere. Nothing in this class cancels it, and two provide calls may finish in
                // either order.
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        // The module work runs off the main thread, so a slow provide call does
                        // not block other channel traffic.
                        wrappedModule.provideWounds(
                            residentId,
                            woundList
                        )
                        // The reply switches to Dispatchers.Main because Flutter expects Result
                        // methods to be called on the platform main thread.
                        withContext(Dispatchers.Main) {
                            result.onMethodCallSuccess1()
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown instead of reported so the coroutine ends as
                        // cancelled. On the JVM this is the exception type kotlinx.coroutines uses
                        // for cancellation.
                        throw e
                    } catch (e: Exception) {
                        // Any other failure from the module goes to onMethodCallError1, also on
                        // the main thread, so the Dart call completes with an error instead of
                        // waiting forever.
                        withContext(Dispatchers.Main) {
                            result.onMethodCallError1(e)
                        }
                    }
                }
            }

            "ConfigurationManager_registerGetFluidIntakeForResidentCallback" -> {
                // Same synchronous register-then-null reply as the wounds registration.
                wrappedModule.registerGetFluidIntakeForResidentCallback()
                result.success(null)
            }

            "ConfigurationManager_provideFluidIntake" -> {
                val (
                    residentId__,
                    fluidIntake__
                ) = call.arguments as List<Any>
                val residentId = residentId__ as String
                // The serializer is nullable, so the JSON string "null" yields a null FluidIntake
                // that is passed on unchanged. The argument must still be a String, though, so a
                // raw null from Dart fails the cast.
                val fluidIntake = Json.decodeFromString(
                    FluidIntake.serializer().nullable,
                    fluidIntake__ as String
                )
                // Same dispatch as provideWounds: the module runs on Default and the reply goes
                // out on Main, with cancellation rethrown.
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        wrappedModule.provideFluidIntake(
                            residentId,
                            fluidIntake
                        )
                        withContext(Dispatchers.Main) {
                            result.onMethodCallSuccess1()
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.onMethodCallError1(e)
                        }
                    }
                }
            }

            "ConfigurationManager_registerGetFixationTypeConfigsForResidentCallback" -> {
                wrappedModule.registerGetFixationTypeConfigsForResidentCallback()
                result.success(null)
            }

            "ConfigurationManager_provideFixationTypeConfigs" -> {
                val (
                    residentId__,
                    configList__
                ) = call.arguments as List<Any>
                val residentId = residentId__ as String
                // A list of fixation type configs is decoded up front, so decode errors surface
                // synchronously, as in provideWounds.
                val configList = Json.decodeFromString(
                    ListSerializer(FixationTypeConfig.serializer()),
                    configList__ as String
                )
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        wrappedModule.provideFixationTypeConfigs(
                            residentId,
                            configList
                        )
                        withContext(Dispatchers.Main) {
                            result.onMethodCallSuccess1()
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.onMethodCallError1(e)
                        }
                    }
                }
            }

            "ConfigurationManager_registerGetBodyHeightForResidentCallback" -> {
                wrappedModule.registerGetBodyHeightForResidentCallback()
                result.success(null)
            }

            "ConfigurationManager_provideBodyHeight" -> {
                val (
                    residentId__,
                    bodyHeight__
                ) = call.arguments as List<Any>
                val residentId = residentId__ as String
                // Body height is not JSON. The raw channel value is cast, so it must arrive as a
                // Double or null, and any other boxed number type throws here before any coroutine
                // is launched.
                val bodyHeight = bodyHeight__ as Double?
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        // The module receives the nullable height unchanged; null is forwarded,
                        // not replaced.
                        wrappedModule.provideBodyHeight(
                            residentId, bodyHeight
                        )
                        withContext(Dispatchers.Main) {
                            result.onMethodCallSuccess1()
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.onMethodCallError1(e)
                        }
                    }
                }
            }

            "ConfigurationManager_registerGetPositioningsForResidentCallback" -> {
                wrappedModule.registerGetPositioningsForResidentCallback()
                result.success(null)
            }

            "ConfigurationManager_providePositionings" -> {
                val (
                    residentId__,
                    positionings__
                ) = call.arguments as List<Any>
                val residentId = residentId__ as String
                // Positionings follow the list pattern: "[]" gives an empty list, and a decode
                // error throws before launch.
                val positionings = Json.decodeFromString(
                    ListSerializer(Positioning.serializer()),
                    positionings__ as String
                )
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        wrappedModule.providePositionings(
                            residentId,
                            positionings
                        )
                        withContext(Dispatchers.Main) {
                            result.onMethodCallSuccess1()
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.onMethodCallError1(e)
                        }
                    }
                }
            }

            "ConfigurationManager_registerGetFormConfigForResidentCallback" -> {
                wrappedModule.registerGetFormConfigForResidentCallback()
                result.success(null)
            }

            "ConfigurationManager_provideFormConfig" -> {
                val (
                    residentId__,
                    formConfig__
                ) = call.arguments as List<Any>
                val residentId = residentId__ as String
                // A null form config is accepted as the JSON string "null". In contrast,
                // getDummyFormConfig encodes its value with a non-nullable serializer.
                val formConfig = Json.decodeFromString(
                    SeniorCareFormConfig.serializer().nullable,
                    formConfig__ as String
                )
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        wrappedModule.provideFormConfig(
                            residentId,
                            formConfig
                        )
                        withContext(Dispatchers.Main) {
                            result.onMethodCallSuccess1()
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.onMethodCallError1(e)
                        }
                    }
                }
            }

            "ConfigurationManager_registerGetSisConfigForResidentCallback" -> {
                wrappedModule.registerGetSisConfigForResidentCallback()
                result.success(null)
            }

            "ConfigurationManager_provideSisConfig" -> {
                val (
                    residentId__,
                    sisConfig__
                ) = call.arguments as List<Any>
                val residentId = residentId__ as String
                // SimpleSisConfig is not imported, so it resolves from this package. Unlike the
                // other single-object configs, its serializer is not nullable, so the string
                // "null" makes decoding throw.
                val sisConfig = Json.decodeFromString(
                    SimpleSisConfig.serializer(),
                    sisConfig__ as String
                )
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        wrappedModule.provideSisConfig(
                            residentId,
                            sisConfig
                        )
                        withContext(Dispatchers.Main) {
                            result.onMethodCallSuccess1()
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.onMethodCallError1(e)
                        }
                    }
                }
            }

            "ConfigurationManager_registerGetVitalsOfTypeForResidentCallback" -> {
                wrappedModule.registerGetVitalsOfTypeForResidentCallback()
                result.success(null)
            }

            "ConfigurationManager_provideVitals" -> {
                val (
                    residentId__,
                    vitalList__
                ) = call.arguments as List<Any>
                val residentId = residentId__ as String
                // Each element must match the VitalEntry serializer; one bad entry fails the whole
                // list before the module is called.
                val vitalList = Json.decodeFromString(
                    ListSerializer(VitalEntry.serializer()),
                    vitalList__ as String
                )
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        wrappedModule.provideVitals(
                            residentId,
                            vitalList
                        )
                        withContext(Dispatchers.Main) {
                            result.onMethodCallSuccess1()
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.onMethodCallError1(e)
                        }
                    }
                }
            }

            "ConfigurationManager_registerGetVitalWarningOfTypeForResidentCallback" -> {
                wrappedModule.registerGetVitalWarningOfTypeForResidentCallback()
                result.success(null)
            }

            "ConfigurationManager_provideVitalWarning" -> {
                val (
                    residentId__,
                    vitalWarning__
                ) = call.arguments as List<Any>
                val residentId = residentId__ as String
                // Like the fluid intake, the string "null" decodes to a null VitalWarning that is
                // handed to the module.
                val vitalWarning = Json.decodeFromString(
                    VitalWarning.serializer().nullable,
                    vitalWarning__ as String
                )
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        wrappedModule.provideVitalWarning(
                            residentId,
                            vitalWarning
                        )
                        withContext(Dispatchers.Main) {
                            result.onMethodCallSuccess1()
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.onMethodCallError1(e)
                        }
                    }
                }
            }

            "ConfigurationManager_registerGetValidationResultCallback" -> {
                wrappedModule.registerGetValidationResultCallback()
                result.success(null)
            }

            "ConfigurationManager_provideValidationResult" -> {
                val (
                    residentId__,
                    validationResult__
                ) = call.arguments as List<Any>
                val residentId = residentId__ as String
                // The validation result is forwarded as a plain String or null with no decoding
                // here, so its format is left entirely to the module.
                val validationResult = validationResult__ as String?
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        // Decode errors cannot occur in this branch, so only the module call
                        // itself can lead to onMethodCallError1.
                        wrappedModule.provideValidationResult(
                            residentId,
                            validationResult
                        )
                        withContext(Dispatchers.Main) {
                            result.onMethodCallSuccess1()
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.onMethodCallError1(e)
                        }
                    }
                }
            }

            "ConfigurationManager_registerGetValidationResultOnSubmitCallback" -> {
                wrappedModule.registerGetValidationResultOnSubmitCallback()
                result.success(null)
            }

            "ConfigurationManager_provideValidationResultOnSubmit" -> {
                val (
                    residentId__,
                    combinedResultJson__
                ) = call.arguments as List<Any>
                val residentId = residentId__ as String
                // combinedResultJson is also passed through undecoded; nothing in this class
                // checks that it is JSON.
                val combinedResultJson = combinedResultJson__ as String?
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        wrappedModule.provideValidationResultOnSubmit(
                            residentId,
                            combinedResultJson
                        )
                        withContext(Dispatchers.Main) {
                            result.onMethodCallSuccess1()
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.onMethodCallError1(e)
                        }
                    }
                }
            }

            "ConfigurationManager_registerGetMeasuresForResidentCallback" -> {
                wrappedModule.registerGetMeasuresForResidentCallback()
                result.success(null)
            }

            "ConfigurationManager_provideMeasures" -> {
                val (
                    residentId__,
                    measureList__
                ) = call.arguments as List<Any>
                val residentId = residentId__ as String
                // Measures use the DaldaroMeasure serializer; an element with unknown keys rejects
                // the whole list.
                val measureList = Json.decodeFromString(
                    ListSerializer(DaldaroMeasure.serializer()),
                    measureList__ as String
                )
                // The reply again waits for the module call to finish, so Dart's future completes
                // only after the measures are handed over.
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        wrappedModule.provideMeasures(
                            residentId,
                            measureList
                        )
                        withContext(Dispatchers.Main) {
                            result.onMethodCallSuccess1()
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.onMethodCallError1(e)
                        }
                    }
                }
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Kept in a field so the EventChannel objects stay referenced as long as this handler lives;
     * the list holds a single channel.
     */
    private val eventChannels: List<EventChannel>

    init {
        // The event channel name reuses the method channel's prefix. Its stream handler is built
        // from callbackEvents together with the CallbackPayload serializer.
        eventChannels = listOf(
            EventChannel(binaryMessenger, "ConfigurationManager_callbackEvents").apply {
                setStreamHandler(wrappedModule.callbackEvents.toEventStreamHandler(FlutterConfigurationManager.CallbackPayload.serializer()))
            }
        )
        // The method handler is installed last, after the event channel is wired, so no Dart call
        // reaches onMethodCall before eventChannels is assigned.
        setMethodCallHandler(this)
    }
}
