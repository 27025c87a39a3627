/*
 * Registers a factory that builds a truecasing model from a directory and picks the class by the
 * model-info version: no version selects the LSTM model, 1 or 2 selects the transformer model, and
 * anything else throws.
 */
package de.daldaro.core.mobile.nlp.truecasing

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.modelinference.truecasing.TrueCasing
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.getModelInfo
import okio.FileSystem
import okio.Path

/**
 * Type name checked against the model info before its version is read.
 */
const val TRUECASING_MODEL_TYPE: String = "truecasing"

fun DaldaroCore.registerTrueCasingFactory()
{
    this.localModelManager.registerModelFactory(DaldaroModelType.TRUECASING)
    { system: FileSystem, path: Path, model ->
        // Models without readable model info are treated as the legacy LSTM model
        val version = runCatching {
            system.getModelInfo(path)
                .also { it.assertType(TRUECASING_MODEL_TYPE) }
        }.getOrNull()?.modelVersionNumber

        val instance: TrueCasing = when (version)
        {
            null -> TrueCasingLSTMModel(system, path, this.analytics)
            1, 2 ->
            {
                TrueCasingTransformerModel(
                    fileSystem = system,
                    basePath = path,
                    analytics = this.analytics,
                    tracer = this.tracer,
                )
            }

            else -> error("Model version $version is not supported.")
        }
        // The cast throws ClassCastException if the chosen class does not implement
        // ModelDisposeHandle.
        return@registerModelFactory instance to (instance as ModelDisposeHandle)
    }
}
