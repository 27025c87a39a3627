/*
 * Names a known person. The salutation may be null, while the first and last names are required.
 */
package de.daldaro.core.shared.anonymization

data class Person(
    val salutation: String?,
    val firstName: String,
    val lastName: String,
)
