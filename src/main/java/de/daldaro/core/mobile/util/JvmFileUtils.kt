/*
 * Gives the app's internal files directory as an okio path, together with the platform file
 * system. Callers can use the two together for file access.
 */
package de.daldaro.core.mobile.util

import de.daldaro.core.mobile.DaldaroInitContext
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

object JvmFileUtils {
    @JvmStatic
    fun getContentsDirectory(initContext: DaldaroInitContext): Path {
        return initContext.androidContext.filesDir.absolutePath.toPath()
    }

    @JvmStatic
    fun getFileSystem(): FileSystem {
        return FileSystem.SYSTEM
    }
}
