/*
 * Runs block with a fresh PLMScope and returns whatever block returns.
 */
package de.daldaro.core.mobile.util

import de.daldaro.pytorch_lite_multiplatform.PLMScope

internal inline fun <R> plmScopedInline(block: (PLMScope) -> R): R {
    return PLMScope().run { block(this) }
}
