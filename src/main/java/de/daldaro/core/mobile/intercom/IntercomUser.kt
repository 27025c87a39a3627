package de.daldaro.core.mobile.intercom

/**
 * The user shown to Intercom: [id] is the login id (organization and user id), [name] its display
 * name and [attributes] the custom attributes sent with every user update.
 */
public data class IntercomUser(
    val id: String,
    val name: String,
    val attributes: Map<String, Any> = emptyMap(),
    val email: String? = null,
) {
    val userId: String
        get() = id

    val intercomLoginId: String
        get() = id

    val customAttributes: Map<String, Any>
        get() = attributes
}
