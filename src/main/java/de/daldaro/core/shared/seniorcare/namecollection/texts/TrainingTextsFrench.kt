/*
 * Supplies the French set of training phrases as a singleton implementing TrainingTexts, holding
 * only fixed string lists and no mutable state. The resident phrases embed the same token text as
 * TrainingTexts.RESIDENT_PLACEHOLDER, but they spell it out literally instead of building it from
 * the constant. So if that constant's value changes, the phrases here must be changed to match, or
 * their tokens will no longer be the same text as the constant.
 */
package de.daldaro.core.shared.seniorcare.namecollection.texts

/**
 * French training texts for the name collection screen.
 *
 * There are no doctor texts for French.
 */
object TrainingTextsFrench : TrainingTexts {

    /**
     * Twelve prompts written as tasks for a caregiver. Ten contain the resident token exactly
     * once; two contain none (the hard-to-recognise word prompt and the prescription-update
     * prompt), so any handling of the token has to cope with phrases that lack it. Room and doctor
     * tokens never occur in this list. Accented letters are written as Unicode escapes, which
     * Kotlin turns into the real characters at compile time.
     */
    override val residentsTrainingTexts: List<String> = listOf(
        "Vous venez de terminer les soins aupr\u00e8s de __DALDARO_RESIDENT__. D\u00e9crivez \u00e0 l'oral dans sayly les soins que vous cocheriez habituellement dans le plan de soins.",
        "C'est la fin de votre service ! Dictez dans sayly les constantes de __DALDARO_RESIDENT__ que vous avez relev\u00e9es aujourd'hui.",
        "C'est la fin de votre service ! Dictez dans sayly les apports hydriques de __DALDARO_RESIDENT__ que vous avez observ\u00e9s aujourd'hui.",
        "C'est la fin de votre service ! Dictez dans sayly le suivi des selles de __DALDARO_RESIDENT__ que vous avez observ\u00e9es aujourd'hui.",
        "C'est la fin de votre service ! Dictez dans sayly une \u00e9valuation de la douleur de __DALDARO_RESIDENT__ que vous avez r\u00e9alis\u00e9e aujourd'hui.",
        "C'est la fin de votre service ! Dictez dans sayly les actions de pr\u00e9vention des escarres que vous avez r\u00e9alis\u00e9es pour __DALDARO_RESIDENT__ aujourd'hui.",
        "Dictez dans une phrase compl\u00e8te un mot ou une expression que sayly a du mal \u00e0 reconna\u00eetre. sayly apprend mieux avec du contexte !",
        "Vous effectuez votre tourn\u00e9e de distribution des m\u00e9dicaments. Dictez les m\u00e9dicaments prescrits pour __DALDARO_RESIDENT__ - dose, voie d'administration et heure - en incluant toutes les abr\u00e9viations que vous utilisez habituellement.",
        "Vous venez de recevoir une mise \u00e0 jour des prescriptions m\u00e9dicamenteuses : un m\u00e9dicament a \u00e9t\u00e9 ajout\u00e9 ou arr\u00eat\u00e9. Dictez cette note dans sayly en indiquant le motif du changement, la voie d'administration et la dose prescrite.",
        "Le r\u00e9sident a subi un \u00e9v\u00e9nement (par ex. chute). Dictez en commen\u00e7ant par \u00abTransmission, __DALDARO_RESIDENT__\u00bb ce qui s'est produit, comment vous avez agi ainsi que les prochaines \u00e9tapes pr\u00e9vues, en suivant le format DAR : Donn\u00e9es, Actions, R\u00e9sultats.",
        "Le r\u00e9sident a pr\u00e9sent\u00e9 un changement de son \u00e9tat de sant\u00e9 (par ex. hypertension). Dictez en commen\u00e7ant par \u00abTransmission, __DALDARO_RESIDENT__\u00bb ce qui s'est produit, comment vous avez agi ainsi que les prochaines \u00e9tapes pr\u00e9vues, en suivant le format DAR : Donn\u00e9es, Actions, R\u00e9sultats.",
        "__DALDARO_RESIDENT__ est transf\u00e9r\u00e9 vers les urgences ou revient de l'h\u00f4pital. Dictez dans sayly les informations importantes concernant le transfert ou le retour : \u00e9tat du r\u00e9sident, motif et situation actuelle.",
    )

    /**
     * Kept as an empty list because the interface requires the property, so no phrase in this set
     * carries the doctor token.
     */
    override val doctorsTrainingTexts: List<String> = emptyList()
}
