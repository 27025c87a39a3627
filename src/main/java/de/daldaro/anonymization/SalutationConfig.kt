/*
 * Holds one language's salutation vocabularies: female, male and doctor terms, plus the match mode
 * for the doctor terms. The companion holds German, English and French presets, all written in
 * lowercase.
 */
package de.daldaro.anonymization

data class SalutationConfig(
    val femaleSalutations: Set<String>,
    val maleSalutations: Set<String>,
    val doctorSalutations: Set<String>,
    val doctorMatchMode: SalutationMatchMode,
) {
    /**
     * Union of the female and male terms only, so doctor terms are not in it. As a body property
     * it is left out of the data class's equals, hashCode and toString.
     */
    internal val salutations = femaleSalutations + maleSalutations

    companion object {
        val german =
            SalutationConfig(
                femaleSalutations = setOf("frau", "fraeulein"),
                maleSalutations = setOf("herr", "herrn"),
                doctorSalutations = setOf("arzt", "aerztin", "doktor"),
                doctorMatchMode = SalutationMatchMode.SUBSTRING,
            )

        val english =
            SalutationConfig(
                femaleSalutations = setOf("mrs", "miss", "missus", "ms"),
                maleSalutations = setOf("mr", "mister"),
                doctorSalutations = setOf("doctor", "dr"),
                doctorMatchMode = SalutationMatchMode.WORD,
            )

        val french =
            SalutationConfig(
                femaleSalutations = setOf("madame", "mademoiselle"),
                maleSalutations = setOf("monsieur"),
                doctorSalutations = setOf("docteur"),
                doctorMatchMode = SalutationMatchMode.SUBSTRING,
            )
    }
}
