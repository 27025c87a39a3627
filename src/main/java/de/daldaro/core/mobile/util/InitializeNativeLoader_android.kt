/*
 * Initializes the native library loader with a system delegate when uninitialized.
 */
package de.daldaro.core.mobile.util

import com.facebook.soloader.nativeloader.NativeLoader
import com.facebook.soloader.nativeloader.SystemDelegate

internal fun initializeNativeLoader() {
    NativeLoader.initIfUninitialized(SystemDelegate())
}
