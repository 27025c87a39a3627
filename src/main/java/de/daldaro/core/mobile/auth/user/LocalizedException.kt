/*
 * Exception subclass that carries only a caller-supplied message and no cause.
 */
package de.daldaro.core.mobile.auth.user

class LocalizedException(message: String) : Exception(message)
