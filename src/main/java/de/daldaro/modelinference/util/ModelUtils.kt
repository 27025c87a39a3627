/*
 * Reads a model directory's model-info.json into a ModelInfo and checks its type and version. Each
 * check throws its own exception on a mismatch. Callers load with getModelInfo first, then apply
 * the two assertions.
 */
package de.daldaro.modelinference.util

import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * ModelInfo decoding skips JSON keys that ModelInfo does not declare instead of failing.
 */
private val json = Json {
    ignoreUnknownKeys = true
}

public fun ModelInfo.assertType(expectedModelType: String) {
    if (this.modelType != expectedModelType) {
        throw ModelTypeNotSupportedException(this.modelType, expectedModelType)
    }
}

public fun ModelInfo.assertVersionSupported(supportedModelVersionNumbers: List<Int>) {
    if (this.modelVersionNumber !in supportedModelVersionNumbers) {
        throw ModelVersionNotSupportedException(this.modelVersionNumber, supportedModelVersionNumbers)
    }
}

public fun FileSystem.getModelInfo(path: Path): ModelInfo {
    val modelInfoPath = path / "model-info.json"
    if (!exists(modelInfoPath)) {
        throw MissingModelInfoException(modelInfoPath)
    }
    require(exists(modelInfoPath)) { "File $modelInfoPath does not exist." }
    val text = source(modelInfoPath).buffer().use {
        it.readUtf8()
    }
    return json.decodeFromString<ModelInfo>(
        text,
    )
}
