/*
 * Supplies the US-English set of training phrases as a stateless singleton implementing
 * TrainingTexts, with resident prompts only and an empty doctor list. Its resident token is
 * literal text matching TrainingTexts.RESIDENT_PLACEHOLDER, so the constant and these phrases must
 * change together.
 */
package de.daldaro.core.shared.seniorcare.namecollection.texts

/**
 * US-English training texts for the name collection screen.
 *
 * Resident phrases are documentation prompts for caregivers. There are no doctor texts
 * for US-English.
 */
object TrainingTextsUSEnglish : TrainingTexts {

    /**
     * Eleven prompts asking a caregiver to dictate a note. Nine contain the resident token once;
     * two contain none (the hard-word prompt and the medication-order update). The dashes are
     * literal characters here rather than Unicode escapes like the accents in the French set.
     */
    override val residentsTrainingTexts: List<String> = listOf(
        "You just finished taking care of __DALDARO_RESIDENT__. Document whatever actions you performed into sayly.",
        "It's the end of your shift! Record the vitals for __DALDARO_RESIDENT__ you would need to document today.",
        "It's the end of your shift! Record the fluid intake for __DALDARO_RESIDENT__ you would need to document today.",
        "It's the end of your shift! Record the fluid output for __DALDARO_RESIDENT__ you would need to document today.",
        "It's the end of your shift! Record any behaviours of __DALDARO_RESIDENT__ you would need to document today.",
        "Say any word or term sayly struggles with in a full sentence. sayly learns better with context!",
        "You're doing your med pass. Record the medications for __DALDARO_RESIDENT__ — dose, route, and time — include any abbreviations you normally use.",
        "You just received updated medication orders — something was either added or discontinued. Record the note with this new information into sayly — reason, notifications, route, dose.",
        "__DALDARO_RESIDENT__ has experienced an event (fall, incident, etc) or a change in condition. Record what occurred, who was contacted, and what the next steps are.",
        "You're completing a skin assessment for __DALDARO_RESIDENT__. Record it into sayly as you'd normally document it (can include no issues, new issues, or pre-existing issues).",
        "__DALDARO_RESIDENT__ is being sent to the ER or returning from one. Record the transfer or return note — condition, reason, notifications, and current status.",
    )

    /**
     * Empty because the interface still requires the property, so no phrase in this set carries
     * the doctor token.
     */
    override val doctorsTrainingTexts: List<String> = emptyList()
}
