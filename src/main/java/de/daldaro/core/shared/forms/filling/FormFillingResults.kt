package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.forms.FormId

/** Filling results per form, one entry per focus point of the form; null where it has none. */
typealias FormFillingResults<T> = Map<FormId, List<T?>>
