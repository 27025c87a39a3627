/*
 * Provides fixed Patient instances for UI previews, plus a list of all of them. Each one is built
 * once, when the object is first accessed.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.preview

import de.daldaro.core.shared.forms.hospital.datamodel.Patient

import kotlinx.datetime.LocalDate

/**
 * The fixtures cover different null combinations: maxMustermann has no room or gender but a
 * planned discharge; janeDoe and emmaSchmidt have no dates; johnSmith has a planned discharge.
 */
object PatientPreviewProvider {

    /**
     * Its id prefix differs from the other fixtures, and its salutation is written out in full
     * while the others are abbreviated. LocalDate.parse expects ISO year-month-day text and would
     * throw during object initialisation on anything else.
     */
    val maxMustermann = Patient(
        id = "resident-1",
        room = null,
        imageFilePath = null,
        salutation = "Herr",
        firstName = "Max",
        lastName = "Mustermann",
        gender = null,
        bedLocation = Patient.BedLocation.Window,
        plannedDischargeDate = LocalDate.parse("2026-01-05"),
        estimatedDischargeDate = null,
    )

    val janeDoe = Patient(
        id = "patient-2",
        room = "114",
        imageFilePath = null,
        salutation = "Fr.",
        firstName = "Jana",
        lastName = "Doe",
        gender = Patient.Gender.FEMALE,
        bedLocation = Patient.BedLocation.WindowLeft,
        plannedDischargeDate = null,
        estimatedDischargeDate = null,
    )

    /**
     * Across the four fixtures each bed location appears once: Window, WindowLeft, Door and
     * Middle.
     */
    val emmaSchmidt = Patient(
        id = "patient-3",
        room = "201",
        imageFilePath = null,
        salutation = "Fr.",
        firstName = "Emma",
        lastName = "Schmidt",
        gender = Patient.Gender.FEMALE,
        bedLocation = Patient.BedLocation.Door,
        plannedDischargeDate = null,
        estimatedDischargeDate = null,
    )

    /**
     * The only fixture besides maxMustermann that sets a planned discharge date.
     */
    val johnSmith = Patient(
        id = "patient-4",
        room = "305",
        imageFilePath = null,
        salutation = "Hr.",
        firstName = "John",
        lastName = "Smith",
        gender = Patient.Gender.MALE,
        bedLocation = Patient.BedLocation.Middle,
        plannedDischargeDate = LocalDate.parse("2026-03-01"),
        estimatedDischargeDate = null,
    )

    /**
     * Keeps declaration order. Every entry has estimatedDischargeDate and imageFilePath set to
     * null, so previews over this list never show those fields filled.
     */
    val allPatients = listOf(maxMustermann, janeDoe, emmaSchmidt, johnSmith)
}
