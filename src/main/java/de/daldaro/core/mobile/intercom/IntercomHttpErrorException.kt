package de.daldaro.core.mobile.intercom

/**
 * Carries the SDK error message for codes the mapping treats as HTTP failures.
 */
internal class IntercomHttpErrorException(message: String) :
    RuntimeException(message)
