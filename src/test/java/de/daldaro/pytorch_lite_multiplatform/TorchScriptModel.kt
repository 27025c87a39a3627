package de.daldaro.pytorch_lite_multiplatform

import java.io.File

/**
 * A small model that a test makes: a TorchScript module archive ([torchScriptArchive]) whose methods
 * are written in TorchScript (no trained weights).
 */
object TorchScriptModel {
    /** Writes the module `__torch__.Model` with [methods] (TorchScript `def`s) to [file]. */
    fun write(file: File, methods: String): File {
        file.parentFile?.mkdirs()
        file.writeBytes(torchScriptArchive(methods.trimIndent().lines().joinToString("") { "  $it\n" }))
        return file
    }
}
