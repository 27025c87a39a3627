/*
 * Checks tire-data forms for axle conflicts and turns inspection validation results into lists of
 * German user-facing messages grouped by form type. A list of validations goes through toMessages,
 * which dispatches each entry to the matching toMessage overload. That overload wraps a form type
 * identifier together with the texts gathered by the messages builder. Inside the builder, the
 * private add functions test each validity flag and contribute a text only when that flag is
 * false, so the order of their calls fixes the order of the resulting messages.
 */
package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormValidation
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormTypeIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormValidation
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormTypeIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormValidation

//region consistency

/**
 * Returns true if an axle occurs more than once, or if axle "0" is used
 * while more than one axle is present.
 */
fun hasDuplicateAxles(
    mobilityInspectionForms: List<MobilityInspectionForm>,
): Boolean {
    // Only tire-data entries take part; forms of any other kind are ignored, and an empty or
    // tire-free list yields false.
    val tireDataAxles = mobilityInspectionForms.filterIsInstance<MobilityInspectionForm.TireDataAxleValue>()
    val distinctAxles =
        tireDataAxles
            .distinctBy { it.axle }
    // distinctBy keeps one entry per axle value, so the sizes differ exactly when some axle
    // repeats. For axles "1", "2", "1" there are 2 distinct values against 3 entries, giving true.
    // For "0", "1" the sizes match, but the second clause fires because "0" is present alongside
    // another axle. A lone "0" yields false.
    return distinctAxles.size != tireDataAxles.size ||
        (tireDataAxles.any { it.axle == "0" } && tireDataAxles.size > 1)
}

//endregion

//region validation

/**
 * Maps each [InspectionFormValidation] to its containing validation messages.
 */
fun List<InspectionFormValidation>.toMessages(): List<FormValidationMessage> {
    // Produces exactly one message object per validation, in input order. An entry whose flags all
    // pass still appears, with an empty messages list, because nothing here filters it out.
    return map {
        when (it) {
            is InspectionFormValidation.MobilityInspection -> it.validation.toMessage()
            is InspectionFormValidation.IndustryServiceInspection -> it.validation.toMessage()
        }
    }
}

/**
 * Maps [IndustryServiceInspectionFormValidation] to its containing validation messages.
 */
fun IndustryServiceInspectionFormValidation.toMessage(): FormValidationMessage {
    // With no else branch, this when compiles only if its branches cover every subtype, so a new
    // subtype must get a branch that names its form type identifier.
    return when (this) {
        is IndustryServiceInspectionFormValidation.ElevatorDefect -> {
            FormValidationMessage.IndustryServicesInspection(
                formType = IndustryServiceInspectionFormTypeIdentifier.ELEVATOR_DEFECT,
                messages =
                    messages {
                        // Inside the builder lambda, the receiver is MessageDSL, so the qualified
                        // this@toMessage is needed to pass the validation itself.
                        addElevatorDefectMessages(this@toMessage)
                    },
            )
        }
        is IndustryServiceInspectionFormValidation.ElevatorNotice -> {
            FormValidationMessage.IndustryServicesInspection(
                formType = IndustryServiceInspectionFormTypeIdentifier.ELEVATOR_NOTICE,
                messages =
                    messages {
                        addElevatorNoticeMessages(this@toMessage)
                    },
            )
        }
    }
}

/**
 * Maps [MobilityInspectionFormValidation] to its containing validation messages.
 */
fun MobilityInspectionFormValidation.toMessage(): FormValidationMessage {
    // As in the industry-service overload, every subtype maps to exactly one
    // MobilityInspectionFormTypeIdentifier, and a new subtype will not compile until it gets a
    // branch.
    return when (this) {
        is MobilityInspectionFormValidation.DefectValidation -> {
            FormValidationMessage.MobilityInspection(
                formType = MobilityInspectionFormTypeIdentifier.DEFECT,
                messages =
                    messages {
                        addDefectMessages(this@toMessage)
                    },
            )
        }
        is MobilityInspectionFormValidation.MileageValidation -> {
            FormValidationMessage.MobilityInspection(
                formType = MobilityInspectionFormTypeIdentifier.MILEAGE,
                messages =
                    messages {
                        addMileageMessages(this@toMessage)
                    },
            )
        }
        is MobilityInspectionFormValidation.NoteValidation -> {
            FormValidationMessage.MobilityInspection(
                formType = MobilityInspectionFormTypeIdentifier.NOTE,
                messages =
                    messages {
                        addNoteMessages(this@toMessage)
                    },
            )
        }
        is MobilityInspectionFormValidation.NoticeValidation -> {
            FormValidationMessage.MobilityInspection(
                formType = MobilityInspectionFormTypeIdentifier.NOTICE,
                messages =
                    messages {
                        addNoticeMessages(this@toMessage)
                    },
            )
        }
        is MobilityInspectionFormValidation.TireDataAxleValidation -> {
            FormValidationMessage.MobilityInspection(
                formType = MobilityInspectionFormTypeIdentifier.TIRE_DATA_AXLE,
                messages =
                    messages {
                        addTireDataAxleMessages(this@toMessage)
                    },
            )
        }
    }
}

//region mappers

fun messages(action: MessageDSL.() -> Unit): List<String> {
    // The list is local to each call, so separate invocations never share collected texts.
    val messages = mutableListOf<String>()
    val dsl =
        object : MessageDSL {
            override fun message(
                condition: Boolean,
                message: String,
            ) {
                // A false condition adds nothing, so callers pass the negated validity flag in
                // order to report only failures.
                if (condition) messages.add(message)
            }
        }
    // The block runs synchronously before the list is returned, so every message call it makes is
    // already recorded.
    dsl.action()
    return messages
}

/**
 * The three checks are independent, so one defect validation yields between zero and three texts,
 * always in this order.
 */
private fun MessageDSL.addElevatorDefectMessages(validation: IndustryServiceInspectionFormValidation.ElevatorDefect) {
    message(
        validation.isDefectValid.not(),
        "Bitte wähle einen Mangel aus.",
    )

    message(
        validation.isSeverityValid.not(),
        "Es wurde keine Einstufung angegeben oder die Einstufung ist für diesen Mangel nicht erlaubt.",
    )

    // This text reports only an overly long free text; an empty free text passes here as far as
    // this mapping is concerned.
    message(
        validation.isFreetextValid.not(),
        "Freitextbeschreibung ist zu lang (max 1200 Zeichen).",
    )
}

private fun MessageDSL.addElevatorNoticeMessages(validation: IndustryServiceInspectionFormValidation.ElevatorNotice) {
    message(
        validation.isValid.not(),
        "Bitte wähle einen Hinweis aus.",
    )
}

/**
 * Produces up to two texts: one for a missing notice selection and one for missing free text.
 */
private fun MessageDSL.addNoticeMessages(validation: MobilityInspectionFormValidation.NoticeValidation) {
    message(
        validation.isNoticeSelected.not(),
        "Bitte wähle einen Hinweis aus.",
    )

    message(
        validation.isFreeTextValid.not(),
        "Freitext Beschreibung fehlt.",
    )
}

private fun MessageDSL.addNoteMessages(validation: MobilityInspectionFormValidation.NoteValidation) {
    message(
        validation.isNoteValid.not(),
        "Bitte gib eine Notiz ein.",
    )
}

/**
 * Each of the seven tire flags is checked independently, so a completely invalid axle produces
 * seven texts in field order.
 */
private fun MessageDSL.addTireDataAxleMessages(validation: MobilityInspectionFormValidation.TireDataAxleValidation) {
    message(
        validation.isTireWidthValid.not(),
        "Bitte gib eine gültige Reifenbreite ein.",
    )

    message(
        validation.isTireHeightPercentageValid.not(),
        "Bitte gib eine gültige Reifenhöhe ein.",
    )

    message(
        validation.isTireBuildTypeValid.not(),
        "Bitte wähle einen Reifentyp aus.",
    )

    message(
        validation.isRimDiameterValid.not(),
        "Bitte gib einen gültigen Felgendurchmesser ein.",
    )

    message(
        validation.isLoadIndexValid.not(),
        "Bitte gib einen gültigen Lastindex ein.",
    )

    message(
        validation.isSpeedIndexValid.not(),
        "Bitte gib einen gültigen Geschwindigkeitsindex ein.",
    )
    message(
        validation.isMudAndSnowTireValid.not(),
        "Bitte wähle aus, ob es sich um einen M+S Reifen handelt.",
    )
}

private fun MessageDSL.addMileageMessages(validation: MobilityInspectionFormValidation.MileageValidation) {
    message(
        validation.isMileageValid.not(),
        "Bitte gib einen gültigen Kilometerstand ein.",
    )
}

/**
 * The three base checks always run. Details can add two more, so up to five texts result.
 */
private fun MessageDSL.addDefectMessages(validation: MobilityInspectionFormValidation.DefectValidation) {
    message(
        validation.isDefectSelected.not(),
        "Bitte wähle einen Mangel aus.",
    )

    message(
        validation.isFreeTextValid.not(),
        "Freitext Beschreibung fehlt.",
    )

    message(
        validation.isFixedAtValid.not(),
        "Bitte gib einen Zeitpunkt an, wann der Mangel behoben wurde.",
    )
    // Chaining .let {} turns this when into an expression, so the compiler requires every details
    // case, including null, to be covered.
    when (val defectDetails = validation.details) {
        is MobilityInspectionFormValidation.DefectValidation.DetailsValidation.Normal -> {}
        is MobilityInspectionFormValidation.DefectValidation.DetailsValidation.TMP -> {
            message(
                defectDetails.isComplianceValid.not(),
                "Bitte gib eine valide Vorschriftsmäßigkeit an.",
            )
            message(
                defectDetails.isOperabilityValid.not(),
                "Bitte gib eine valide Betriebsfähigkeit an.",
            )
        }
        // Missing details, like Normal details, add no texts; only TMP details carry extra
        // compliance and operability checks.
        null -> {}
    }.let {}
}

//endregion


//endregion
