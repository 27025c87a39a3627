package de.daldaro.core.mobile.intercom

/**
 * The daldaro product the Intercom messenger is initialized for.
 */
public enum class Product {
    SCA,
    TIC,
    SDK,
    HOSPITAL,
}
