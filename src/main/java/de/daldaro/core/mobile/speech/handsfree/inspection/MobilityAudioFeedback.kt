/*
 * Turns a group of mobility inspection forms of one type into German feedback phrases, one string
 * per phrase. getFeedbackText branches on the type identifier. In detailed mode it renders catalog
 * descriptions, mileage readings or tire specifications. Otherwise it speaks only a count, using
 * the noun that punctuationInfo picks for the type. Tire data is also checked for admissibility
 * against the vehicle's reference tire data, and the private filters narrow the form list to one
 * form subtype.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormTypeIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormTypeIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.checkTires
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.getTotalValidity
import de.daldaro.core.shared.speech.tts.PronunciationInfo
import de.daldaro.core.shared.speech.tts.withCount
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.format

/**
 * Counted noun used when tire forms exist but the vehicle metadata carries no reference tire data,
 * so no admissibility verdict can be given.
 */
private val tireAdmissibilityWithoutData = PronunciationInfo(
    singular = "Bereifung ohne Referenzdaten",
    plural = "Bereifungen ohne Referenzdaten",
    genus = PronunciationInfo.Genus.FEMININE,
)

/**
 * Every caller-supplied form is expected to match this identifier's type. The DEFECT and NOTICE
 * branches cast each form directly, so a foreign subtype there throws ClassCastException. Each
 * branch wraps its withCount result in listOfNotNull, so a null count phrase yields an empty list
 * rather than a null entry.
 */
internal fun InspectionFormTypeIdentifier.MobilityInspection.getFeedbackText(
    detailedFeedback: Boolean,
    inspectionForms: List<MobilityInspectionForm>,
    useCaseContext: InspectionFormAI.OutputState.UseCase.MobilityInspection,
    language: Language,
): List<String> {
    return when (identifier) {
        MobilityInspectionFormTypeIdentifier.DEFECT -> {
            if (detailedFeedback) {
                // Forms with a selected defect contribute their catalog description, and the forms
                // without one are only counted. For example, two forms with ids and one without
                // give both descriptions plus the "weiterer Mangel" phrase for a count of 1.
                inspectionForms
                    .map {
                        val defectId = (it as MobilityInspectionForm.DefectValue).selectedDefectId
                        // getValue throws NoSuchElementException when a selected id is absent from
                        // relevantCatalogDefects, so every id chosen on a form must exist in that
                        // map.
                        defectId?.let { id -> useCaseContext.inner.relevantCatalogDefects.getValue(id).description }
                    }.let { descriptions ->
                        descriptions.filterNotNull() +
                            listOfNotNull(
                                PronunciationInfo(
                                        singular = "weiterer Mangel",
                                        plural = "weitere Mängel",
                                        genus = PronunciationInfo.Genus.MASCULINE,
                                    ).withCount(
                                    language = language,
                                    count = descriptions.count { it == null },
                                ),
                            )
                    }
            } else {
                // Summary mode ignores the form contents and speaks only the number of forms with
                // the defect noun.
                listOfNotNull(
                    this.punctuationInfo().withCount(
                        language,
                        inspectionForms.size,
                    ),
                )
            }
        }
        MobilityInspectionFormTypeIdentifier.NOTICE -> {
            if (detailedFeedback) {
                inspectionForms
                    .map {
                        val noticeId = (it as MobilityInspectionForm.NoticeValue).selectedNoticeId
                        // relevantCatalogNotices may be null, and then every notice counts as a
                        // further notice instead of being described. When the map is present,
                        // getValue still throws for an unknown id.
                        noticeId?.let { id -> useCaseContext.inner.relevantCatalogNotices?.getValue(id)?.description }
                    }.let { descriptions ->
                        descriptions.filterNotNull() +
                            listOfNotNull(
                                PronunciationInfo(
                                        singular = "weiterer Hinweis",
                                        plural = "weitere Hinweise",
                                        genus = PronunciationInfo.Genus.MASCULINE,
                                    ).withCount(
                                    language = language,
                                    count = descriptions.count { it == null },
                                ),
                            )
                    }
            } else {
                // The same count-only summary as for defects, using the notice noun.
                listOfNotNull(
                    this.punctuationInfo().withCount(
                        language,
                        inspectionForms.size,
                    ),
                )
            }
        }
        MobilityInspectionFormTypeIdentifier.MILEAGE ->
            listOfNotNull(
                if (detailedFeedback) {
                    // Forms of other subtypes are dropped here rather than cast, and forms without
                    // an amount are skipped. The amount passes through toInt before
                    // language-specific formatting, and the unit word is left out when the unit is
                    // null. Multiple readings are joined with " und ". If nothing remains, the
                    // single result is an empty string, which listOfNotNull keeps as one entry.
                    inspectionForms
                        .filterMileageValues()
                        .mapNotNull { mileageValue ->
                            mileageValue.amount?.toInt()?.let { intAmount ->
                                buildString {
                                    // The number is formatted for the given language first, so the
                                    // unit word always follows the value after one space.
                                    append(intAmount.format(language))
                                    mileageValue.unit?.let { unit ->
                                        append(
                                            " ${
                                                when (unit) {
                                                    MobilityInspectionForm.MileageValue.MileageUnit.KM -> "Kilometer"
                                                    MobilityInspectionForm.MileageValue.MileageUnit.MILES -> "Meilen"
                                                    MobilityInspectionForm.MileageValue.MileageUnit.OPERATING_HOURS -> "Betriebsstunden"
                                                }
                                            }",
                                        )
                                    }
                                }
                            }
                        }.joinToString(" und ")
                } else {
                    // The non-detailed mileage path yields just the count phrase, which
                    // listOfNotNull drops if it is null.
                    this.punctuationInfo().withCount(
                        language,
                        inspectionForms.size,
                    )
                },
            )
        MobilityInspectionFormTypeIdentifier.TIRE_DATA_AXLE -> {
            // With no tire forms there is nothing to say. When forms exist, the context must be a
            // VehicleInspection, or error throws IllegalStateException. Missing tireData falls
            // through to the count phrase built from tireAdmissibilityWithoutData.
            if (inspectionForms.isEmpty()) {
                emptyList()
            } else {
                // tire admissibility check
                when (val vehicleInspection = useCaseContext.inner) {
                    is InspectionFormAI.OutputState.UseCase.MobilityInspection.VehicleInspection ->
                        vehicleInspection.vehicleMetadata.tireData?.let { tireData ->

                            val tireValidity = checkTires(inspectionForms.map { it as MobilityInspectionForm.TireDataAxleValue }, tireData)
                                .getTotalValidity()
                            // The buffer starts with the overall verdict. checkTires evaluates all
                            // axle forms against the reference tire data, and getTotalValidity
                            // collapses the per-axle results into one boolean, so one failing axle
                            // turns the whole phrase into the "muss überprüft werden" variant.
                            val positiveFeedback = StringBuilder()
                            if (tireValidity) {
                                positiveFeedback.append("zulässige Bereifung")
                            } else {
                                positiveFeedback.append("Bereifung (muss überprüft werden)")
                            }
                            // Each axle segment begins with a space, so it attaches directly after
                            // the verdict text. For example, axle "2" with width 205, height 55,
                            // type "R", rim 16, commercial and speed index "V" renders as " für 2.
                            // Achse: " followed by those values in that order, with "C" for
                            // commercial. The numbers are formatted per language, and null fields
                            // are skipped.
                            if (detailedFeedback) {
                                positiveFeedback.append(
                                    inspectionForms
                                        .filterTireDataAxleValues()
                                        .joinToString(" und ") { text ->
                                            buildString {
                                                // Axle "0" marks a specification that applies to
                                                // every axle, so no ordinal is spoken for it.
                                                if (text.axle == "0") {
                                                    append(" für alle Achsen: ")
                                                } else {
                                                    append(" für ${text.axle}. Achse: ")
                                                }
                                                append(
                                                    listOfNotNull(
                                                        text.tireWidth?.format(language),
                                                        text.tireHeightPercentage?.format(language),
                                                        text.tireBuildType,
                                                        text.rimDiameter?.format(language),
                                                        if (text.isCommercial == true) "C" else null,
                                                        text.loadIndex?.format(language),
                                                        text.doubleTireLoadIndex?.format(language),
                                                        text.speedIndex,
                                                        if (text.isMudAndSnowTire == true) "Winterreifen" else null,
                                                    ).joinToString(" "),
                                                )
                                            }
                                        },
                                )
                            }
                            // Verdict and axle details always end up in a single phrase, unlike
                            // the defect branch, which returns one string per item.
                            listOf(positiveFeedback.toString())
                        }
                            ?: listOfNotNull(
                                tireAdmissibilityWithoutData.withCount(
                                    language,
                                    inspectionForms.size,
                                ),
                            )
                    else -> error(
                        "Expected type ${InspectionFormAI.OutputState.UseCase.MobilityInspection.VehicleInspection::class.simpleName} " +
                            "but was $vehicleInspection",
                    )
                }
            }
        }
        // Notes are never described individually; detailedFeedback has no effect, and only their
        // number is spoken.
        MobilityInspectionFormTypeIdentifier.NOTE -> listOfNotNull(
            this.punctuationInfo().withCount(
                language,
                inspectionForms.size,
            ),
        )
    }
}

/**
 * as? yields null for other subtypes, so mapNotNull keeps only mileage values, in their original
 * order.
 */
private fun List<MobilityInspectionForm>.filterMileageValues(): List<MobilityInspectionForm.MileageValue> =
    this.mapNotNull {
        it as? MobilityInspectionForm.MileageValue
    }

/**
 * Same narrowing for tire axle forms, used by the detailed tire rendering.
 */
private fun List<MobilityInspectionForm>.filterTireDataAxleValues(): List<MobilityInspectionForm.TireDataAxleValue> =
    this.mapNotNull {
        it as? MobilityInspectionForm.TireDataAxleValue
    }

/**
 * Maps each of the five form types to the noun forms and grammatical gender that withCount needs
 * to build a counted phrase. The when covers the same identifiers as getFeedbackText.
 */
private fun InspectionFormTypeIdentifier.MobilityInspection.punctuationInfo() =
    when (identifier) {
        MobilityInspectionFormTypeIdentifier.DEFECT ->
            PronunciationInfo(
                singular = "Mangel",
                plural = "Mängel",
                genus = PronunciationInfo.Genus.MASCULINE,
            )
        MobilityInspectionFormTypeIdentifier.NOTICE ->
            PronunciationInfo(
                singular = "Hinweis",
                plural = "Hinweise",
                genus = PronunciationInfo.Genus.MASCULINE,
            )
        MobilityInspectionFormTypeIdentifier.MILEAGE ->
            PronunciationInfo(
                singular = "Laufleistung",
                plural = "Laufleistungen",
                genus = PronunciationInfo.Genus.FEMININE,
            )
        MobilityInspectionFormTypeIdentifier.TIRE_DATA_AXLE ->
            PronunciationInfo(
                singular = "Bereifung",
                plural = "Bereifungen",
                genus = PronunciationInfo.Genus.FEMININE,
            )
        MobilityInspectionFormTypeIdentifier.NOTE ->
            PronunciationInfo(
                singular = "Notiz",
                plural = "Notizen",
                genus = PronunciationInfo.Genus.FEMININE,
            )
    }
