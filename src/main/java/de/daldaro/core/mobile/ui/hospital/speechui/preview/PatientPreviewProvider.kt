package de.daldaro.core.mobile.ui.hospital.speechui.preview

import de.daldaro.core.shared.forms.hospital.datamodel.Patient

import kotlinx.datetime.LocalDate

/**
 * The fixtures cover different null combinations: maxMustermann has no room or gender but both
 * dates; janeDoe has no dates; emmaSchmidt has admission only; johnSmith has discharge only.
 */
object PatientPreviewProvider {

    val maxMustermann = Patient(
        id = "resident-1",
        room = null,
        bedNumber = null,
        title = "Herr",
        firstName = "Max",
        lastName = "Mustermann",
        gender = null,
        bedLocation = Patient.BedLocation.Window,
        admissionDateLocal = LocalDate.parse("2026-01-01"),
        dischargeDateLocal = LocalDate.parse("2026-01-05"),
    )

    val janeDoe = Patient(
        id = "patient-2",
        room = "114",
        bedNumber = null,
        title = "Fr.",
        firstName = "Jana",
        lastName = "Doe",
        gender = Patient.Gender.FEMALE,
        bedLocation = Patient.BedLocation.WindowLeft,
        admissionDateLocal = null,
        dischargeDateLocal = null,
    )

    val emmaSchmidt = Patient(
        id = "patient-3",
        room = "201",
        bedNumber = null,
        title = "Fr.",
        firstName = "Emma",
        lastName = "Schmidt",
        gender = Patient.Gender.FEMALE,
        bedLocation = Patient.BedLocation.Door,
        admissionDateLocal = LocalDate.parse("2026-02-15"),
        dischargeDateLocal = null,
    )

    val johnSmith = Patient(
        id = "patient-4",
        room = "305",
        bedNumber = null,
        title = "Hr.",
        firstName = "John",
        lastName = "Smith",
        gender = Patient.Gender.MALE,
        bedLocation = Patient.BedLocation.Middle,
        admissionDateLocal = null,
        dischargeDateLocal = LocalDate.parse("2026-03-01"),
    )

    /**
     * This must stay below the four vals. Object properties initialise in declaration order, so
     * moving it up would put nulls in the list.
     */
    val allPatients = listOf(maxMustermann, janeDoe, emmaSchmidt, johnSmith)
}
