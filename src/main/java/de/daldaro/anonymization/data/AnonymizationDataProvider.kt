/*
 * Supplies female first names, male first names and last names as lists.
 */
package de.daldaro.anonymization.data

interface AnonymizationDataProvider {
    val femaleFirstnames: List<String>
    val maleFirstnames: List<String>
    val lastnames: List<String>
}
