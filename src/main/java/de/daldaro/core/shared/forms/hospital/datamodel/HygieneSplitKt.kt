package de.daldaro.core.shared.forms.hospital.datamodel

private val HygieneSplit.hygieneFilters: List<String>
    get() = when (this) {
        HygieneSplit.WASHING -> listOf(
            "waschen",
            "waschung",
            "wäsche",
            "dusch",
            "bad",
        )

        HygieneSplit.VOMITING -> listOf(
            "erbrechen",
        )

        HygieneSplit.DEFECATION -> listOf(
            "stuhl",
            "toilette",
            "durchfall",
            "diarrhö",
            "diarrhoe",
            "bettbeutel",
        )

        HygieneSplit.GROOMING -> listOf(
            "rasur",
            "rasier",
            "zahn",
            "zähn",
            "maniküre",
            "pediküre",
            "nagel",
            "nägel",
            "kamm",
            "kämm",
            "mund",
            "fußpflege",
            "friseur",
        )

        HygieneSplit.CHORE -> listOf(
            "bett beziehen",
            "bett ",
            "bettwäsche",
        )
    }

/**
 * This is true when the option appears inside some filter string, not the reverse. The match is
 * case-sensitive against lowercase filters. For example, "stuhl" or "bett" matches, but "Stuhl" or
 * "Stuhlgang" does not.
 */
fun isValidHygieneSplitOption(option: String, hygieneSplit: HygieneSplit): Boolean =
    hygieneSplit.hygieneFilters.any { it.contains(option) }
