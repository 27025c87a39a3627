/*
 * Lists the consent contract kinds whose updates are tracked as loading while they save.
 */
package de.daldaro.core.mobile.userprofile

enum class ContractType {
    USER_ANALYTICS, NAMED_USER_ANALYTICS, RECORDING, NAMED_RECORDING
}
