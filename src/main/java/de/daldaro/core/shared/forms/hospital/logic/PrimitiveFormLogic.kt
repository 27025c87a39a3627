package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig

private fun HospitalFormConfig.FluidIntake.hasRejectionOption() =
    findRejectionOptionId() != null

private fun HospitalFormConfig.FluidIntake.findRejectionOptionId(): String? {
    // Case-sensitive substring match; if several options contain it, map iteration order decides
    // which key is returned.
    return fluidType.options.entries.firstOrNull { "abgelehnt" in it.value }?.key
}

private fun HospitalFormConfig.Positioning.hasRejectionOption() =
    positioning.options.values.any { "abgelehnt" in it || "ablehnung" in it }

private fun HospitalFormConfig.Hygiene.hasNegateDefecationOption() =
    hygieneType.options.values.any { it.lowercase() == "kein stuhlgang" }

private fun HospitalFormConfig.Hygiene.getCharacteristicsForHygieneTypes(types: List<String>): Map<String, String>? =
    characteristics?.filterKeys { it in types }?.values?.flatMap { it.entries }?.associate { it.toPair() }
