/*
 * Instruction for a cache: clear it, keep it, or set a value.
 */
package de.daldaro.core.shared.util

public sealed class UpdateCache<T> {
    public class Clear<T> : UpdateCache<T>()

    public class Keep<T> : UpdateCache<T>()

    public data class Set<T>(val value: T) : UpdateCache<T>()
}
