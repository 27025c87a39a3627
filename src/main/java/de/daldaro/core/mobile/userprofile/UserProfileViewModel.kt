package de.daldaro.core.mobile.userprofile

/**
 * Compile-time constant that is private to this file, so no other file can reference it.
 */
private const val DATA_PRIVACY_URL = "https://www.company.example/rechtliches/datenschutz"
