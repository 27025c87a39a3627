package de.daldaro.core.serialversioning

/**
 * Map values of type [From] into values of type [To].
 */
public interface Mapper<From : Any, To : Any> {
    /**
     * There is no failure channel, so any exception reaches the caller, for example through
     * jsonSerializer's lambdas.
     */
    public fun map(from: From): To
}
