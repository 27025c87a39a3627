package de.daldaro.core.mobile.ui.seniorcare.residentselection

import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident

class FilteredResidentsContentType(private val items: List<Resident>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // The lookup is kept so that an out-of-range index still throws.
        items[index]
        // Every item shares the declared Resident content type.
        return Resident::class
    }
}
