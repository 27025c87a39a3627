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
 * This is true when some filter string appears inside the option. The match ignores case. For
 * example, "Stuhl" or "Stuhlgang" matches, but "bett" does not.
 */
fun isValidHygieneSplitOption(option: String, hygieneSplit: HygieneSplit): Boolean =
    hygieneSplit.hygieneFilters.any { option.contains(it, ignoreCase = true) }
