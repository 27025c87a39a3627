/*
 * Android check that reports whether a throwable is one of SQLite's two memory-related exception
 * types.
 */
package de.daldaro.core.mobile.analytics

import android.database.sqlite.SQLiteBlobTooBigException
import android.database.sqlite.SQLiteOutOfMemoryException

fun Throwable.isSQLiteOOMError(): Boolean {
    if (this is SQLiteBlobTooBigException) return true
    if (this is SQLiteOutOfMemoryException) return true
    return false
}
