/*
 * Deletes each occurrence of "herr", "Herr", "frau" or "Frau", then trims, so "Frau Meier" becomes
 * "Meier".
 */
package de.daldaro.core.shared.forms.seniorcare.groupofferings

internal fun String.stripSalutation() =
    this
        // removing salutations
        .replace("herr", "")
        .replace("Herr", "")
        .replace("frau", "")
        .replace("Frau", "")
        .trim()
