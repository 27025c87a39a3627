package de.daldaro.util

import okio.FileSystem
import okio.Path

class MPFiles {
    companion object {
        fun createStream(fileSystem: FileSystem, file: Path, append: Boolean = false): MPOutputStream {
            return MPOutputStream(fileSystem, file, append)
        }
    }
}
