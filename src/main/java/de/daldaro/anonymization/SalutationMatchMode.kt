/*
 * Two modes, SUBSTRING and WORD; SalutationConfig keeps one as doctorMatchMode.
 */
package de.daldaro.anonymization

enum class SalutationMatchMode {
    SUBSTRING,
    WORD,
}
