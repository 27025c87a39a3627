package de.daldaro.core.mobile.modelmanager

import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import okio.FileSystem
import okio.Path

/**
 * Every dependency has a default, so callers pass only the ones they want to replace.
 */
class DaldaroModelManagerImpl(
    private val modelsBasePath: Path = PathUtil().currentDir,
    private val api: DaldaroModelsApi = DaldaroModelBackendApi(),
    private val fileSystem: FileSystem = FileSystem.SYSTEM,
    private val sha256Generator: Sha256Generator = Sha256Generator(),
    private val clock: Clock = Clock.System,
) : DaldaroModelManager {

    companion object {
        // A model version lives at <modelsBasePath>/<modelName>/<modelVersion>.
        fun resolveModelPath(modelsBasePath: Path, modelName: String, modelVersion: String): Path {
            return modelsBasePath.resolve(modelName).resolve(modelVersion)
        }
    }

    /**
     * Property names are the serialized field names, so renaming one changes the expected format.
     */
    @Serializable
    data class ModelProviderModel(
        val modelName: String,
        val actualVersion: String,
        val files: List<File>,
    ) {
        /**
         * sizeInBytes is an Int, so it holds at most 2,147,483,647 bytes per file.
         */
        @Serializable
        data class File(
            val downloadUrl: String,
            val filename: String,
            val checksum: String,
            val sizeInBytes: Int,
        )
    }
}
