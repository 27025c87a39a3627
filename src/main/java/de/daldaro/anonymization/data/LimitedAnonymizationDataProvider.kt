/*
 * Fixed in-code provider with 20 female first names, 20 male first names and 25 last names. The
 * names are spelt with real umlauts, unlike the transliterated salutation presets, and each
 * instance builds its own lists.
 */
package de.daldaro.anonymization.data

class LimitedAnonymizationDataProvider : AnonymizationDataProvider {
    override val femaleFirstnames =
        listOf(
            "Anna", "Maria", "Sophie", "Emma", "Laura", "Lea", "Sabine", "Susanne",
            "Petra", "Karin", "Anke", "Katharina", "Julia", "Sandra", "Nicole",
            "Lena", "Christine", "Monika", "Heike", "Diana",
        )
    override val maleFirstnames =
        listOf(
            "Max", "Paul", "Lukas", "Felix", "Jonas", "Michael", "Thomas", "Peter",
            "Hans", "Klaus", "Matthias", "Jürgen", "Alexander", "Bernd", "Jens",
            "Rolf", "Ulf", "Alfred", "Josef", "Rainer",
        )
    override val lastnames =
        listOf(
            "Müller", "Schmidt", "Schneider", "Fischer", "Weber", "Meyer", "Wagner",
            "Becker", "Schulz", "Hoffmann", "Schäfer", "Koch", "Bauer", "Richter",
            "Klein", "Lange", "Scholz", "Schubert", "Krause", "Kühn", "Kaiser",
            "Wolf", "Neumann", "Simon", "Schröder",
        )
}
