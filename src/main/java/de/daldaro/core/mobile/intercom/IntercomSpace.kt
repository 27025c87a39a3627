package de.daldaro.core.mobile.intercom

/**
 * The Intercom screens the app can open.
 */
public enum class IntercomSpace {
    Home,
    Messages,
    HelpCenter,
    Tickets,
}
