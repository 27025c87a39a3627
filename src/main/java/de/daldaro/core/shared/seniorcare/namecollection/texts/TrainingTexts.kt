package de.daldaro.core.shared.seniorcare.namecollection.texts

interface TrainingTexts {
    /** Training phrases for resident name collection */
    val residentsTrainingTexts: List<String>
    /** Training phrases for doctor name collection (empty if not used) */
    val doctorsTrainingTexts: List<String>

    /**
     * The texts spell these markers out as literal strings, so renaming one means editing every
     * text. Neither marker contains another.
     */
    companion object {
        /** Placeholder in training texts for a resident's name */
        const val RESIDENT_PLACEHOLDER = "__DALDARO_RESIDENT__"

        /** Placeholder in training texts for a resident's room number */
        const val ROOM_PLACEHOLDER = "__DALDARO_RESIDENT_ROOM__"

        /** Placeholder in training texts for a doctor's name */
        const val DOCTOR_PLACEHOLDER = "__DALDARO_DOCTOR__"
    }
}
