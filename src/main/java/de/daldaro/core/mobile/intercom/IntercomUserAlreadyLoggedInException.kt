package de.daldaro.core.mobile.intercom

/**
 * Intercom refused a login because a user is already logged in (error code 3002).
 */
internal class IntercomUserAlreadyLoggedInException : RuntimeException("Intercom user already logged in")
