/*
 * Gives every resident CoreMeasureCatalog.EMPTY, whatever id is passed in.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.CoreMeasureCatalog

internal class EmptyMeasureCatalogProvider {
    suspend operator fun invoke(residentId: String): CoreMeasureCatalog = CoreMeasureCatalog.EMPTY
}
