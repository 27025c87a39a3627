/*
 * Identifiers for the apps, SDK and integration services, as compile-time string constants.
 */
package de.daldaro.core.shared.deviceproperties

object Source {
    const val DALDARO_APP: String = "daldaro-app"
    /**
     * These variants add a suffix to DALDARO_APP.
     */
    const val DALDARO_APP_HOSPITAL: String = "daldaro-app-hospital"
    const val DALDARO_APP_SCA_US: String = "daldaro-app-sca-us"
    const val DALDARO_APP_SCA_FR: String = "daldaro-app-sca-fr"
    const val DALDARO_APP_TIC: String = "daldaro-app-tic"
    const val DALDARO_SDK: String = "daldaro-sdk"
    const val DALDARO_HOSPITAL_INTEGRATION_SERVICE: String = "daldaro-hospital-integration-service"
    const val DALDARO_SENIOR_CARE_INTEGRATION_SERVICE: String =
        "daldaro-senior-care-integration-service"
    /**
     * Each root value is its integration-service value plus -root, so a prefix test on the plain
     * value also matches it.
     */
    const val DALDARO_HOSPITAL_INTEGRATION_SERVICE_ROOT: String =
        "daldaro-hospital-integration-service-root"
    const val DALDARO_SENIOR_CARE_INTEGRATION_SERVICE_ROOT: String =
        "daldaro-senior-care-integration-service-root"
}
