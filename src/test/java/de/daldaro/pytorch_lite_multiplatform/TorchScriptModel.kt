package de.daldaro.pytorch_lite_multiplatform

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A small model that a test makes: a TorchScript module archive, laid out as torch.jit.save lays
 * it out, whose methods are written in TorchScript (no trained weights). libtorch compiles the
 * methods when it loads the file.
 */
object TorchScriptModel {
    /**
     * Writes the module `__torch__.Model` with [methods] (TorchScript `def`s, indented by two
     * spaces) to [file].
     */
    fun write(file: File, methods: String): File {
        val code =
            "class Model(Module):\n" +
                "  __parameters__ = []\n" +
                "  __buffers__ = []\n" +
                "  training : bool\n" +
                methods.trimIndent().lines().joinToString("") { "  $it\n" }
        file.parentFile?.mkdirs()
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.stored("archive/data.pkl", moduleObject())
            zip.stored("archive/code/__torch__.py", code.toByteArray())
            // pickle protocol 2: an empty tuple
            zip.stored("archive/constants.pkl", byteArrayOf(0x80.toByte(), 2, ')'.code.toByte(), '.'.code.toByte()))
            zip.stored("archive/version", "6\n".toByteArray())
        }
        return file
    }

    /** Pickle protocol 2 of the module object: `__torch__.Model` built from {"training": False}. */
    private fun moduleObject(): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x80.toByte(), 2))
        out.write("c__torch__\nModel\n".toByteArray())
        out.write(byteArrayOf(')'.code.toByte(), 0x81.toByte(), '}'.code.toByte(), '('.code.toByte()))
        out.write('X'.code)
        out.write(byteArrayOf(8, 0, 0, 0))
        out.write("training".toByteArray())
        out.write(byteArrayOf(0x89.toByte(), 'u'.code.toByte(), 'b'.code.toByte(), '.'.code.toByte()))
        return out.toByteArray()
    }

    /** libtorch reads the archive's records uncompressed. */
    private fun ZipOutputStream.stored(name: String, bytes: ByteArray) {
        val entry = ZipEntry(name)
        entry.method = ZipEntry.STORED
        entry.size = bytes.size.toLong()
        entry.compressedSize = bytes.size.toLong()
        entry.crc = CRC32().also { it.update(bytes) }.value
        putNextEntry(entry)
        write(bytes)
        closeEntry()
    }
}
