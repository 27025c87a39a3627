/*
 * Exposes the package-level name lists through AnonymizationDataProvider. The imports are aliased
 * because inside the class the plain names would resolve to these overriding properties
 * themselves.
 */
package de.daldaro.anonymization.data

import de.daldaro.anonymization.data.femaleFirstnames as femaleFirstnamesData
import de.daldaro.anonymization.data.lastnames as lastnamesData
import de.daldaro.anonymization.data.maleFirstnames as maleFirstnamesData

class DefaultAnonymizationDataProvider : AnonymizationDataProvider {
    override val femaleFirstnames = femaleFirstnamesData
    override val maleFirstnames = maleFirstnamesData
    override val lastnames = lastnamesData
}
