package de.daldaro.core.mobile.modelmanager

import android.content.Context
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.modelmanager.SerializedModelInfo
import de.daldaro.pytorch_lite_multiplatform.TorchScriptModel
import java.io.File
import java.security.MessageDigest

/**
 * Puts a model version on the device as a finished download leaves it: its files in
 * `<files>/daldaro/models/<name>/<version>/` and its row, with each file's checksum, in the core
 * database. Call it before `DaldaroSDK.init`: the model manager reads its rows once, when it starts.
 * [files] are written as text, [models] (file name to TorchScript methods) as TorchScript archives.
 */
fun installLocalModel(
    context: Context,
    name: String,
    version: String,
    files: Map<String, String>,
    models: Map<String, String>,
) {
    val folder = File(context.filesDir, "daldaro/models/$name/$version").apply { mkdirs() }
    files.forEach { (fileName, text) -> File(folder, fileName).writeText(text) }
    models.forEach { (fileName, methods) -> TorchScriptModel.write(File(folder, fileName), methods) }
    val listed = folder.listFiles()!!.sortedBy { it.name }.joinToString(",", "[", "]") { file ->
        val checksum = MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
        """{"filename":"${file.name}","checksum":"$checksum","sizeInBytes":${file.length()}}"""
    }
    val driver = AndroidSqliteDriver(DaldaroCoreDatabase.Schema, context, "daldaro-core-database.db")
    DaldaroCoreDatabase(driver).serializedModelInfoQueries.insert(SerializedModelInfo(name, version, listed))
    driver.close()
}

/** A WordPiece vocabulary: the special tokens, then [words], one a line (the line is the id). */
fun vocabulary(vararg words: String): String = (listOf("[PAD]", "[UNK]", "[CLS]", "[SEP]") + words).joinToString("\n")
