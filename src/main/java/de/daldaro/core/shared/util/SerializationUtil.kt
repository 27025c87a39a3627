/*
 * Returns an object's serialization name without its package prefix, read from its runtime class
 * serializer; "a.b.Foo" becomes "Foo".
 */
package de.daldaro.core.shared.util

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public fun Any.serialName(): String =
    this::class.serializer().descriptor.serialName.substringAfterLast('.')
