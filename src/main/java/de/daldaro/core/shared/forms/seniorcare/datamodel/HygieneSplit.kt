/*
 * Decides whether a free-text option belongs to a hygiene subcategory by matching German keywords.
 * getHygieneFilters gives the keyword list for each split, and isValidHygieneSplitOption returns
 * true at the first keyword found anywhere in the option, ignoring case. Each split is tested on
 * its own, so an option such as "Bettwäsche" passes both WASHING, through "wäsche", and CHORE.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

enum class HygieneSplit {
    WASHING,
    VOMITING,
    DEFECATION,
    GROOMING,
    CHORE,
}

private fun getHygieneFilters(hygieneSplit: HygieneSplit): List<String> {
    return when (hygieneSplit) {
        HygieneSplit.WASHING -> {
            listOf(
                "waschen", "waschung", "wäsche", "dusch", "bad",
            )
        }
        HygieneSplit.VOMITING -> listOf("erbrechen")
        HygieneSplit.DEFECATION ->
            listOf(
                "stuhl", "toilette", "durchfall", "diarrhö", "diarrhoe",
                "bettbeutel", "obstipation",
            )
        HygieneSplit.GROOMING -> listOf(
            "rasur", "rasier",
            "zahn", "zähn", "maniküre", "pediküre", "nagel",
            "nägel", "kamm", "kämm", "mund", "fußpflege", "friseur",
        )
        // The trailing space makes "bett " match only where a space follows it, so "Bettbeutel"
        // does not count as a chore, while "Bett beziehen" does.
        HygieneSplit.CHORE -> listOf("bett beziehen", "bett ", "bettwäsche")
    }
}

public fun isValidHygieneSplitOption(option: String, hygieneSplit: HygieneSplit): Boolean {
    val filters = getHygieneFilters(hygieneSplit)
    if (filters.isEmpty()) {
        return false
    }
    for (filter in filters) {
        // A keyword must appear inside the option, and case is ignored: "Duschen" and "dusch"
        // both match WASHING.
        if (option.contains(filter, ignoreCase = true)) {
            return true
        }
    }
    return false
}
