/*
 * Five industry identifiers as compile-time string constants; every value shares one common
 * prefix, then names the sector.
 */
package de.daldaro.core.shared.deviceproperties

object Industry {
    const val DISABILITY_CARE: String = "daldaro-disability-care"
    const val HOSPITAL: String = "daldaro-hospital"
    const val INDUSTRY_SERVICES: String = "daldaro-tic-industry-services"
    const val VEHICLE_INSPECTION: String = "daldaro-tuev-kfz"
    const val SENIOR_CARE: String = "daldaro-senior-care"
}
