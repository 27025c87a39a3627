package de.daldaro.core.mobile.forms.inspection.ui.formcards

/**
 * Darstellungsmodus für ein Untersuchungsformular.
 */
sealed interface InspectionFormCardMode {
    /** Einfache Karte mit Lösch-Aktion. */
    data class Simple(val onDelete: () -> Unit) : InspectionFormCardMode

    /**
     * Karte, die zum Löschen oder Bestätigen gewischt werden kann.
     */
    data class Swipeable(
        val onDelete: () -> Unit,
        val onSubmit: () -> Unit,
    ) : InspectionFormCardMode
}
