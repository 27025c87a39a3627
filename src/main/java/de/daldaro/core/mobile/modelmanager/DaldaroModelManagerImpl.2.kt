package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.modelmanager.DaldaroModelConfig
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.core.shared.util.mapConcurrently
import de.daldaro.core.shared.util.withAccessToken
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import okio.Path

internal class DaldaroModelManagerImpl(
    private val modelsBasePath: Path,
    private val authenticationManager: AuthenticationManager,
    private val apiClient: HttpClientProvider,
) : DaldaroModelManager {

    private suspend fun DaldaroModelConfig.Model.fetchRemoteModel(): RemoteModel {
        // Any request or decoding failure is rethrown with the model added, so the caller can see
        // which model failed.
        val modelProviderModel = runCatching {
            apiClient.getClient().get("https://modelprovider.api.example/v2/model") {
                // The label is needed because inside the request block "this" refers to the
                // request builder, not the model.
                parameter("modelName", this@fetchRemoteModel.name)
                parameter("semVersionRange", this@fetchRemoteModel.semVersionRange)

                withAccessToken(authenticationManager)
            }.body<ModelProviderModel>()
        }.getOrRethrowWithContext("Model update fetch error for: $this")

        return RemoteModel(
            modelProviderModel.modelName,
            modelProviderModel.actualVersion,
            modelProviderModel.files.map { modelFile ->
                RemoteModel.RemoteFile(
                    modelFile.downloadUrl,
                    modelFile.filename,
                    modelFile.checksum,
                    modelFile.sizeInBytes,
                )
            },
        )
    }

    private suspend fun getLocalModel(modelInfo: ModelInfo): LocalModel {
        val path = resolveModelPath(modelsBasePath, modelInfo.name, modelInfo.version)
        val files = modelInfo.files.mapConcurrently { modelFile ->
            LocalModel.LocalFile(
                fileInfo = modelFile,
                downloadDirectory = path,
            )
        }

        return LocalModel(
            modelName = modelInfo.name,
            version = modelInfo.version,
            files = files.filterNotNull(),
            isReady = files.all { it != null && it.isValid },
        )
    }

    internal companion object {
        /**
         * Each version gets its own directory, e.g. base "models", name "asr", version "1.2.0"
         * gives "models/asr/1.2.0".
         */
        fun resolveModelPath(
            modelsBasePath: Path,
            modelName: String,
            modelVersion: String,
        ): Path = modelsBasePath.resolve(modelName).resolve(modelVersion)
    }
}
