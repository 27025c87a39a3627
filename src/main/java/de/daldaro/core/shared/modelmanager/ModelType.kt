/*
 * Inline wrapper tying an identifier to the model class T.
 */
package de.daldaro.core.shared.modelmanager

import kotlin.jvm.JvmInline

@JvmInline
value class ModelType<T : Any>(val identifier: ModelTypeIdentifier)
