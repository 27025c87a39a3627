/*
 * Routes each model request to either a remote or a local ModelManager, which are injected along
 * with a device property store and a tracer. getModel and getModelInfo each open a tracing span
 * tagged with the model type's identifier string. They then ask getModelManager for the delegate
 * and pass the call on unchanged. The delegate is chosen again on every call, so a change to the
 * device property applies to the next request without building a new instance.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.ModelType
import de.daldaro.core.shared.modelmanager.ModelTypeIdentifier
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.tracing.SpanBuilder
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.rethrowCancellationException

class ModelManagerImpl(
        private val remoteModelManager: ModelManager,
        private val localModelManager: ModelManager,
        private val devicePropertiesManager: DevicePropertiesManager,
        private val tracer: Tracer,
    ) : ModelManager {
        /**
         * Holds identifiers rather than model types because getModelManager compares
         * ModelTypeIdentifier values; types outside this set go to the local manager unless the
         * device property overrides.
         */
        private val useRemoteModels =
            setOf(
                DaldaroModelType.TRANSCRIBE_REMOTE,
                DaldaroModelType.TRANSCRIBE_REMOTE_FOR_ADAPTIVE_STREAM,
                DaldaroModelType.LLM_GRAMMAR_CORRECTION_V2_REMOTE,
                DaldaroModelType.LLM_TOPIC_CLASSIFICATION_REMOTE,
                DaldaroModelType.LLM_INCLUSIVE_SPEECH_REMOTE,
                DaldaroModelType.CHAT_AGENT,
                DaldaroModelType.BACKGROUND_AGENT,
            ).map { it.identifier }.toSet()

        // Remote models are used for the listed model types, or for all of them when the device property is set.
        private fun getModelManager(modelType: ModelTypeIdentifier): ModelManager {
            // The property is read on every call with false as its default, so while it is unset,
            // unlisted types stay local.
            if (!useRemoteModels.contains(modelType) &&
                !devicePropertiesManager.getBooleanDeviceProperty("USE_INFERENCE_SERVICE_FOR_INFERENCES", false)
            ) {
                return localModelManager
            }
            return try {
                remoteModelManager
            } catch (e: Throwable) {
                rethrowCancellationException(e)
                localModelManager
            }
        }

        /**
         * The delegate's result is returned as is; the span only wraps the call and records the
         * type.
         */
        override suspend fun <T : Any> getModel(
            modelType: ModelType<T>,
        ): T =
            tracer.withSpan(
                "getModel",
                { setAttribute("modelType", modelType.identifier.type) },
            ) { getModelManager(modelType.identifier).getModel(modelType) }

        override suspend fun getModelInfo(
            modelType: ModelTypeIdentifier,
        ): ModelInfo =
            tracer.withSpan(
                "getModelInfo",
                { setAttribute("modelType", modelType.type) },
            ) { getModelManager(modelType).getModelInfo(modelType) }
    }
