/*
 * Builds and speaks a short summary of the forms that a voice-driven form AI has produced, in
 * English, French or German. The entry function waits on the AI's output flow for a settled state
 * and checks the handsfree settings. processForms groups the forms by spoken label and turns each
 * group into value phrases or one counted label. getFinalAudioFeedbackText joins these into a
 * single "detected" sentence, or a "no resident" sentence, which is handed to playText. The
 * per-form phrases and labels come from an English table and a German table, and every language
 * other than EN, including FR, uses the German ones.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.speech.tts.PronunciationInfo
import de.daldaro.core.shared.speech.tts.withCount
import de.daldaro.core.shared.util.FlowState
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.textprocessing.Language

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/**
 * Suspends until the form AI reports a settled state, then reads the settings once and speaks at
 * most one sentence. It returns silently when audio feedback is disabled or when there is nothing
 * to say. A failure inside playText goes through getOrRethrowWithContext with a message naming
 * this step. Errors from building the text, such as a null withCount result or a missing config
 * slot, are thrown before runCatching and leave this function unwrapped.
 */
@Suppress("FunctionName")
suspend fun playSeniorCareAudioFeedback(
    handsfreeManager: HandsfreeManager,
    formAI: SeniorCareFormAI,
    language: Language,
) {
    // Wait for a settled output state where no form is still being filled
    val outputState: SeniorCareFormAI.OutputState = formAI.outputState
        .filterIsInstance<FlowState.Normal<SeniorCareFormAI.OutputState>>()
        .first { frozenState ->
            !frozenState.state.isDirty &&
                    frozenState.state.formStates.all { !it.isFilling }
        }
        .state
    // The settings are read only after the settled state has arrived, so the check uses the value
    // current at that moment rather than at call time.
    val settings: HandsfreeManager.Settings = handsfreeManager.settings.first()
    if (!settings.isAudioFeedbackEnabled) return

    // The forms keep their order from formStates, and that order decides the order of the groups
    // and phrases spoken later.
    val allForms: List<SeniorCareForm> = outputState.formStates
        .map { it.value }
    val formConfig: SeniorCareFormConfig = outputState.formConfig
    val processedFeedbackTexts: List<String> = allForms.processForms(
        formConfig = formConfig,
        language = language,
    )
    // A missing selectedResidentId switches the sentence to the "no resident" wording, and the
    // same list of phrases is still spoken.
    val audioFeedbackText: String = processedFeedbackTexts.getFinalAudioFeedbackText(
        language = language,
        residentSelected = outputState.selectedResidentId != null,
    )
    // An empty form list produces an empty phrase list and then an empty string, so nothing is
    // played.
    if (audioFeedbackText.isBlank()) return

    runCatching {
        handsfreeManager.playText(
            text = audioFeedbackText,
        )
    }.getOrRethrowWithContext("Failed to play extended audio feedback")
}

/**
 * Turns forms into spoken fragments, one group per PronunciationInfo. groupBy compares
 * PronunciationInfo by equality and keeps groups in the order their first form appears. Inside a
 * group, identical value phrases are merged with a count prefix. Forms without a value phrase
 * collapse into a single label from withCount. For example, EN forms [Pulse 72, Pulse 72, Pulse
 * with null pulse] give ["2 times Pulse 72", withCount(Pulse info, 1)].
 */
private fun List<SeniorCareForm>.processForms(
    formConfig: SeniorCareFormConfig,
    language: Language,
): List<String> {
    val groups: List<List<String>> = groupBy { form ->
        form.getPronunciationInfo(language = language)
    }.map { (pronunciationInfo: PronunciationInfo, groupForms: List<SeniorCareForm>) ->
        val audioFeedbackTexts: List<String?> = groupForms.map { form ->
            form.getAudioFeedbackText(
                language = language,
                formConfig = formConfig,
            )
        }
        // groupBy { it } counts duplicates while keeping first-appearance order: ["Pulse 72",
        // "Pulse 72", "Pulse 80"] becomes ["2 times Pulse 72", "Pulse 80"].
        val uniqueFeedbackTexts: List<String> = audioFeedbackTexts
            .filterNotNull()
            .groupBy { it }
            .map { (audioFeedbackText: String, values: List<String>) ->
                if (values.size == 1) return@map audioFeedbackText

                values.groupedTextsToString(
                    language = language,
                    text = audioFeedbackText,
                )
            }
        // Only the size of this list is used, as the count passed to withCount.
        val nullTexts: List<String?> = audioFeedbackTexts.filter { audioFeedbackText ->
            audioFeedbackText == null
        }

        // Value phrases come first and the counted label for value-less forms comes last within
        // each group.
        buildList {
            addAll(uniqueFeedbackTexts)

            if (nullTexts.isEmpty()) return@buildList

            // If withCount returns null, error throws IllegalStateException, and the whole
            // feedback fails instead of skipping the label.
            add(
                pronunciationInfo.withCount(
                    language = language,
                    count = nullTexts.size,
                ) ?: error("Feedback text is null"),
            )
        }
    }

    // Flattening keeps the group order, so the final sentence follows the order in which form
    // types first appear.
    return groups.flatten()
}

/**
 * Reads only the receiver's size, not its contents, and prefixes it to text: size 3 in EN with
 * "Pulse 72" gives "3 times Pulse 72". The when has no else branch, so a new Language value must
 * be added here for the code to compile.
 */
private fun List<String>.groupedTextsToString(
    language: Language,
    text: String,
): String = when (language) {
    Language.EN -> "$size times $text"
    Language.FR -> "$size fois $text"

    Language.DE, Language.DE_AT -> "$size mal $text"
}

/**
 * Joins the fragments and wraps them in a sentence for the language. With ["Pulse 72", "2 times
 * Blood Sugar 110"] in EN and a resident selected, the result is "Pulse 72 and 2 times Blood Sugar
 * 110 detected.". Without a resident, the same fragments give "No resident for Pulse 72 and 2
 * times Blood Sugar 110 detected.".
 */
private fun List<String>.getFinalAudioFeedbackText(
    language: Language,
    residentSelected: Boolean,
): String {
    val connectedAudioFeedbackTexts: String = connectAudioFeedbackTexts(
        language = language,
    )
    // The empty string is returned unwrapped so the caller's isBlank check can skip playback.
    if (connectedAudioFeedbackTexts.isEmpty()) return ""

    if (!residentSelected) {
        return when (language) {
            Language.EN -> "No resident for $connectedAudioFeedbackTexts detected."
            Language.FR -> "Aucun résident pour $connectedAudioFeedbackTexts détecté."

            Language.DE, Language.DE_AT -> "Kein Bewohner für $connectedAudioFeedbackTexts erfasst."
        }
    }

    return when (language) {
        Language.EN -> "$connectedAudioFeedbackTexts detected."
        Language.FR -> "$connectedAudioFeedbackTexts détecté."

        Language.DE, Language.DE_AT -> "$connectedAudioFeedbackTexts erfasst."
    }
}

/**
 * Joins all fragments but the last with ", " and attaches the last one with the language's
 * conjunction. ["a", "b", "c"] in EN gives "a, b and c".
 */
private fun List<String>.connectAudioFeedbackTexts(
    language: Language,
): String {
    if (isEmpty()) return ""
    // Without this branch, a single fragment would take the general path, join an empty head and
    // produce " and x" with a leading conjunction.
    if (size == 1) return first()

    return subList(
        fromIndex = 0,
        toIndex = size - 1,
    ).joinToString(
        separator = ", ",
    ) + " ${language.and} ${last()}"
}

/**
 * Supplies the conjunction used before the last fragment. Like the other when expressions over
 * Language, it must list every value to compile.
 */
private val Language.and
    get() = when (this) {
        Language.DE, Language.DE_AT -> "und"
        Language.EN -> "and"

        Language.FR -> "et"
    }

/**
 * Only EN gets the English phrases. FR, DE and DE_AT all fall to the German table, so French
 * sentences wrap German value phrases.
 */
private fun SeniorCareForm.getAudioFeedbackText(
    language: Language,
    formConfig: SeniorCareFormConfig,
): String? = when (language) {
    Language.EN -> getAudioFeedbackTextEN(
        formConfig = formConfig,
    )

    else -> getAudioFeedbackTextDE(
        formConfig = formConfig,
    )
}

/**
 * Returns a spoken value phrase for the form types that carry a measured or chosen value. It
 * returns null for the other types and whenever the needed field is null, and processForms then
 * counts such forms under their label. Because buildString is inline, each return null inside it
 * exits this whole function, not just the lambda.
 */
private fun SeniorCareForm.getAudioFeedbackTextDE(
    formConfig: SeniorCareFormConfig,
): String? = when (this) {
    is SeniorCareForm.AbsenceForm -> null

    is SeniorCareForm.ActionSimpleIntentForm -> null

    is SeniorCareForm.AdlGGForm -> null

    is SeniorCareForm.AssessmentForm -> null

    is SeniorCareForm.BloodPressureForm -> buildString {
        // Both values are required, and the !! calls below rely on this check.
        if (systolic == null || diastolic == null) return null

        append("Blutdruck ")
            .append(systolic!!.prepareAudioFeedbackDE())
            .append(" zu ")
            .append(diastolic!!.prepareAudioFeedbackDE())
    }

    is SeniorCareForm.BloodSugarForm -> buildString {
        if (glucose == null) return null

        append("Blutzucker ")
            .append(glucose!!.prepareAudioFeedbackDE())
    }

    is SeniorCareForm.BodyHeightForm -> buildString {
        if (height == null) return null

        append(height!!.prepareAudioFeedbackDE())
            .append(" Meter")
    }

    is SeniorCareForm.BodyWeightForm -> buildString {
        if (weight == null) return null

        append(weight!!.prepareAudioFeedbackDE())
            .append(" Kilogramm")
    }

    is SeniorCareForm.BreathingFrequencyForm -> buildString {
        if (frequency == null) return null

        append("Atemfrequenz ")
            .append(frequency!!.prepareAudioFeedbackDE())
    }

    is SeniorCareForm.CareReportForm -> null

    is SeniorCareForm.FingertestForm -> null

    is SeniorCareForm.FixationForm -> null

    is SeniorCareForm.FluidIntakeForm -> buildString {
        // Without an amount, no phrase is built, even when a fluid type is set.
        if (amount == null) return null

        append(amount!!.prepareAudioFeedbackDE())
            .append(" Milliliter")

        // The fluid-type label is appended only when both the config has a fluidType slot and the
        // form has a value. Otherwise the phrase ends at "Milliliter".
        val fluidType: DictionarySlotConfig.Single? = formConfig.fluidIntake?.fluidType
        if (fluidType != null && this@getAudioFeedbackTextDE.fluidType != null) {
            append(" ")
            // this@getAudioFeedbackTextDE reaches the form's own fluidType, which is shadowed by
            // the local config val of the same name.
            append(fluidType.options[this@getAudioFeedbackTextDE.fluidType])
        }
    }

    is SeniorCareForm.FocusedChartingForm -> null

    is SeniorCareForm.GroupOfferingForm -> null

    is SeniorCareForm.HygieneForm -> {
        if (hygieneType == null) return null

        // The !! throws NullPointerException if the config has no hygiene slot. The spoken text is
        // whatever the options lookup holds for the form's hygieneType.
        formConfig.hygiene!!.hygieneType.options[hygieneType]
    }

    is SeniorCareForm.IncontinenceForm -> null

    is SeniorCareForm.MeasureGroupForm -> buildString {
        // measures must not be empty, because first() throws NoSuchElementException otherwise.
        // Only the first measure's title is spoken.
        append(measureGroup.measures.first().measureTitle)

        // Only a Done measure form contributes, and only through its first nested form, which is
        // described by a recursive call into this same function. A title "Vitals" with a nested
        // pulse of 80 gives "Vitals Puls 80".
        val measureFormText: String? = when (val measureForm = measureForm) {
            is SeniorCareForm.MeasureGroupForm.MeasureForm.Done -> measureForm.forms
                .firstOrNull()
                ?.value
                ?.getAudioFeedbackTextDE(
                    formConfig = formConfig,
                )

            else -> null
        }
        // With a null nested phrase the result is just the title, so a measure group never returns
        // null here.
        if (measureFormText != null) {
            append(" ")
            append(measureFormText)
        }
    }

    is SeniorCareForm.MedifoxDanExcretionForm -> null

    is SeniorCareForm.NewPlannedMeasureForm -> null

    is SeniorCareForm.NoteForm -> null

    is SeniorCareForm.NutritionForm -> null

    is SeniorCareForm.OxygenSaturationForm -> buildString {
        if (saturation == null) return null

        append("Sauerstoffsättigung ")
            .append(saturation!!.prepareAudioFeedbackDE())
    }

    is SeniorCareForm.PainForm -> null

    is SeniorCareForm.PositioningForm -> {
        if (positioning == null) return null

        // As with hygiene, the !! requires a positioning slot in the config, and the option label
        // is returned as the phrase.
        formConfig.positioning!!.positioning.options[positioning]
    }

    is SeniorCareForm.PulseForm -> buildString {
        if (pulse == null) return null

        append("Puls ")
            .append(pulse!!.prepareAudioFeedbackDE())
    }

    is SeniorCareForm.TemperatureForm -> buildString {
        // The temperature is spoken with a trailing " Grad".
        if (temperature == null) return null

        append("Temperatur ")
            .append(temperature!!.prepareAudioFeedbackDE())
            .append(" Grad")
    }

    is SeniorCareForm.UrinationForm -> buildString {
        if (amount == null) return null

        append("Ausfuhr ")
            .append(amount!!.prepareAudioFeedbackDE())
            .append(" Milliliter")
    }

    is SeniorCareForm.VitalDependentMedicationForm -> null

    is SeniorCareForm.WoundCreationForm -> null

    is SeniorCareForm.WoundDevelopmentForm -> null
}

/**
 * Mirrors the German table with English wording, and the same rules apply. Null means no value
 * phrase, return null inside buildString exits the function, and the !! lookups require the config
 * slots.
 */
private fun SeniorCareForm.getAudioFeedbackTextEN(
    formConfig: SeniorCareFormConfig,
): String? = when (this) {
    is SeniorCareForm.AbsenceForm -> null

    is SeniorCareForm.ActionSimpleIntentForm -> null

    is SeniorCareForm.AdlGGForm -> null

    is SeniorCareForm.AssessmentForm -> null

    is SeniorCareForm.BloodPressureForm -> buildString {
        if (systolic == null || diastolic == null) return null

        append("Blood Pressure ")
            .append(systolic!!.prepareAudioFeedbackEN())
            .append(" over ")
            .append(diastolic!!.prepareAudioFeedbackEN())
    }

    is SeniorCareForm.BloodSugarForm -> buildString {
        if (glucose == null) return null

        append("Blood Sugar ")
            .append(glucose!!.prepareAudioFeedbackEN())
    }

    is SeniorCareForm.BodyHeightForm -> buildString {
        if (height == null) return null

        append(height!!.prepareAudioFeedbackEN())
            .append(" Meter")
    }

    is SeniorCareForm.BodyWeightForm -> buildString {
        if (weight == null) return null

        append(weight!!.prepareAudioFeedbackEN())
            .append(" Kilogramms")
    }

    is SeniorCareForm.BreathingFrequencyForm -> buildString {
        if (frequency == null) return null

        append("Breathing Freqency ")
            .append(frequency!!.prepareAudioFeedbackEN())
    }

    is SeniorCareForm.CareReportForm -> null

    is SeniorCareForm.FingertestForm -> null

    is SeniorCareForm.FixationForm -> null

    is SeniorCareForm.FluidIntakeForm -> buildString {
        if (amount == null) return null

        append(amount!!.prepareAudioFeedbackEN())
            .append(" Milliliters")

        val fluidType: DictionarySlotConfig.Single? = formConfig.fluidIntake?.fluidType
        // this@getAudioFeedbackTextEN picks the form's fluidType past the local config val of the
        // same name. The label is appended only when both are present.
        if (fluidType != null && this@getAudioFeedbackTextEN.fluidType != null) {
            append(" ")
            append(fluidType.options[this@getAudioFeedbackTextEN.fluidType])
        }
    }

    is SeniorCareForm.FocusedChartingForm -> null

    is SeniorCareForm.GroupOfferingForm -> null

    is SeniorCareForm.HygieneForm -> {
        if (hygieneType == null) return null

        // Throws NullPointerException when formConfig has no hygiene slot.
        formConfig.hygiene!!.hygieneType.options[hygieneType]
    }

    is SeniorCareForm.IncontinenceForm -> null

    is SeniorCareForm.MeasureGroupForm -> buildString {
        // Requires a non-empty measures list, as in the German table.
        append(measureGroup.measures.first().measureTitle)

        // The recursion stays in the English table, so nested phrases match the outer language.
        val measureFormText: String? = when (val measureForm = measureForm) {
            is SeniorCareForm.MeasureGroupForm.MeasureForm.Done -> measureForm.forms
                .firstOrNull()
                ?.value
                ?.getAudioFeedbackTextEN(
                    formConfig = formConfig,
                )

            else -> null
        }
        if (measureFormText != null) {
            append(" ")
            append(measureFormText)
        }
    }

    is SeniorCareForm.MedifoxDanExcretionForm -> null

    is SeniorCareForm.NewPlannedMeasureForm -> null

    is SeniorCareForm.NoteForm -> null

    is SeniorCareForm.NutritionForm -> null

    is SeniorCareForm.OxygenSaturationForm -> buildString {
        if (saturation == null) return null

        append("Oxygen Saturation ")
            .append(saturation!!.prepareAudioFeedbackEN())
    }

    is SeniorCareForm.PainForm -> null

    is SeniorCareForm.PositioningForm -> {
        if (positioning == null) return null

        // Throws NullPointerException when formConfig has no positioning slot.
        formConfig.positioning!!.positioning.options[positioning]
    }

    is SeniorCareForm.PulseForm -> buildString {
        if (pulse == null) return null

        append("Pulse ")
            .append(pulse!!.prepareAudioFeedbackEN())
    }

    is SeniorCareForm.TemperatureForm -> buildString {
        if (temperature == null) return null

        append("Temperature ")
            .append(temperature!!.prepareAudioFeedbackEN())
            .append(" Grad")
    }

    is SeniorCareForm.UrinationForm -> buildString {
        if (amount == null) return null

        append("Urination ")
            .append(amount!!.prepareAudioFeedbackEN())
            .append(" Milliliter")
    }

    is SeniorCareForm.VitalDependentMedicationForm -> null

    is SeniorCareForm.WoundCreationForm -> null

    is SeniorCareForm.WoundDevelopmentForm -> null
}

/**
 * Speaks whole numbers without a decimal part and reads the decimal point as a word. 72.0 gives
 * "72", and 37.5 gives "37 Komma 5". The check compares the value with its Int truncation, so any
 * value with a fractional part takes the toString path.
 */
private fun Double.prepareAudioFeedbackDE(): String {
    val doubleAsInt: Int = toInt()
    if (doubleAsInt.toDouble() == this) return doubleAsInt.toString()

    return toString()
        .replace(
            oldValue = ".",
            newValue = " Komma ",
        )
}

/**
 * Same rule as the German helper with "Comma": 120.0 gives "120", and 5.6 gives "5 Comma 6".
 */
private fun Double.prepareAudioFeedbackEN(): String {
    val doubleAsInt: Int = toInt()
    if (doubleAsInt.toDouble() == this) return doubleAsInt.toString()

    return toString()
        .replace(
            oldValue = ".",
            newValue = " Comma ",
        )
}

/**
 * Picks the label table by language: EN uses English, and every other language uses German. The
 * result serves both as the grouping key in processForms and as the source for the counted label
 * from withCount.
 */
@Suppress("CyclomaticComplexMethod")
private fun SeniorCareForm.getPronunciationInfo(
    language: Language,
): PronunciationInfo = when (language) {
    Language.EN -> getPronunciationInfoEN()

    else -> getPronunciationInfoDE()
}

/**
 * Gives every form type a German singular, plural and grammatical gender for withCount. Because
 * the result is the grouping key, two types that return equal PronunciationInfo values would be
 * merged into one group. The FocusedChartingForm entry holds French text in this table.
 */
private fun SeniorCareForm.getPronunciationInfoDE(): PronunciationInfo = when (this) {
    is SeniorCareForm.AbsenceForm -> PronunciationInfo(
        singular = "An und Abwesenheit",
        plural = "An und Abwesenheiten",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.ActionSimpleIntentForm -> PronunciationInfo(
        singular = "Aktion",
        plural = "Aktionen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.AdlGGForm -> PronunciationInfo(
        singular = "ADL",
        plural = "ADL",
        genus = PronunciationInfo.Genus.NEUTER,
    )

    is SeniorCareForm.AssessmentForm -> PronunciationInfo(
        singular = "Erhebung",
        plural = "Erhebungen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.BloodPressureForm -> PronunciationInfo(
        singular = "Blutdruckmessung",
        plural = "Blutdruckmessungen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.BloodSugarForm -> PronunciationInfo(
        singular = "Blutzuckermessung",
        plural = "Blutzuckermessungen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.BodyHeightForm -> PronunciationInfo(
        singular = "Körpergröße",
        plural = "Körpergrößen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.BodyWeightForm -> PronunciationInfo(
        singular = "Körpergewicht",
        plural = "Körpergewichte",
        genus = PronunciationInfo.Genus.NEUTER,
    )

    is SeniorCareForm.BreathingFrequencyForm -> PronunciationInfo(
        singular = "Atemfrequenz",
        plural = "Atemfrequenzen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.CareReportForm -> PronunciationInfo(
        singular = "Pflegebericht",
        plural = "Pflegeberichte",
        genus = PronunciationInfo.Genus.MASCULINE,
    )

    is SeniorCareForm.FingertestForm -> PronunciationInfo(
        singular = "Fingertest",
        plural = "Fingertests",
        genus = PronunciationInfo.Genus.MASCULINE,
    )

    is SeniorCareForm.FixationForm -> PronunciationInfo(
        singular = "Freiheitsentziehende Maßnahme",
        plural = "Freiheitsentziehende Maßnahmen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.FluidIntakeForm -> PronunciationInfo(
        singular = "Flüssigkeitsaufnahme",
        plural = "Flüssigkeitsaufnahmen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.GroupOfferingForm -> PronunciationInfo(
        singular = "Gruppenangebot",
        plural = "Gruppenangebote",
        genus = PronunciationInfo.Genus.NEUTER,
    )

    is SeniorCareForm.HygieneForm -> PronunciationInfo(
        singular = "Hygieneeintrag",
        plural = "Hygieneeinträge",
        genus = PronunciationInfo.Genus.MASCULINE,
    )

    is SeniorCareForm.IncontinenceForm -> PronunciationInfo(
        singular = "Inkontinenzeintrag",
        plural = "Inkontinenzeinträge",
        genus = PronunciationInfo.Genus.MASCULINE,
    )

    is SeniorCareForm.MeasureGroupForm -> PronunciationInfo(
        singular = "Maßnahme",
        plural = "Maßnahmen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.MedifoxDanExcretionForm -> PronunciationInfo(
        singular = "Ausscheidung",
        plural = "Ausscheidungen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.FocusedChartingForm -> PronunciationInfo(
        singular = "Transmission ciblée",
        plural = "Transmissions ciblées",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.NewPlannedMeasureForm -> PronunciationInfo(
        singular = "Neue Maßnahme",
        plural = "Neue Maßnahmen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.NoteForm -> PronunciationInfo(
        singular = "Notiz",
        plural = "Notizen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.NutritionForm -> PronunciationInfo(
        singular = "Ernährungseintrag",
        plural = "Ernährungseinträge",
        genus = PronunciationInfo.Genus.MASCULINE,
    )

    is SeniorCareForm.OxygenSaturationForm -> PronunciationInfo(
        singular = "Sauerstoffsättigung",
        plural = "Sauerstoffsättigungen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.PainForm -> PronunciationInfo(
        singular = "Schmerzprotokoll",
        plural = "Schmerzprotokolle",
        genus = PronunciationInfo.Genus.MASCULINE,
    )

    is SeniorCareForm.PositioningForm -> PronunciationInfo(
        singular = "Bewegung",
        plural = "Bewegungen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.PulseForm -> PronunciationInfo(
        singular = "Puls",
        plural = "Pulse",
        genus = PronunciationInfo.Genus.MASCULINE,
    )

    is SeniorCareForm.TemperatureForm -> PronunciationInfo(
        singular = "Temperatur",
        plural = "Temperaturen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.UrinationForm -> PronunciationInfo(
        singular = "Ausfuhr",
        plural = "Ausfuhren",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.VitalDependentMedicationForm -> PronunciationInfo(
        singular = "Vitalabhängige Medikation",
        plural = "Vitalabhängige Medikationen",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.WoundCreationForm -> PronunciationInfo(
        singular = "Wunde",
        plural = "Wunden",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.WoundDevelopmentForm -> PronunciationInfo(
        singular = "Wundverlauf",
        plural = "Wundverläufe",
        genus = PronunciationInfo.Genus.MASCULINE,
    )
}

/**
 * Gives every form type an English label. Several entries use the same word for singular and
 * plural, such as "Blood Pressure". A genus is still supplied for each entry and passed to
 * withCount along with the labels.
 */
private fun SeniorCareForm.getPronunciationInfoEN(): PronunciationInfo = when (this) {
    is SeniorCareForm.AbsenceForm -> PronunciationInfo(
        singular = "Presence and Absence",
        plural = "Presences and Absences",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.ActionSimpleIntentForm -> PronunciationInfo(
        singular = "Action",
        plural = "Actions",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.AdlGGForm -> PronunciationInfo(
        singular = "Activity of Daily Living",
        plural = "Activities of Daily Living",
        genus = PronunciationInfo.Genus.NEUTER,
    )

    is SeniorCareForm.AssessmentForm -> PronunciationInfo(
        singular = "Assessment",
        plural = "Assessments",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.BloodPressureForm -> PronunciationInfo(
        singular = "Blood Pressure",
        plural = "Blood Pressure",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.BloodSugarForm -> PronunciationInfo(
        singular = "Blood Sugar",
        plural = "Blood Sugar",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.BodyHeightForm -> PronunciationInfo(
        singular = "Height",
        plural = "Height",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.BodyWeightForm -> PronunciationInfo(
        singular = "Weight",
        plural = "Weight",
        genus = PronunciationInfo.Genus.NEUTER,
    )

    is SeniorCareForm.BreathingFrequencyForm -> PronunciationInfo(
        singular = "Respiratory Rate",
        plural = "Respiratory Rates",
        genus = PronunciationInfo.Genus.NEUTER,
    )

    is SeniorCareForm.CareReportForm -> PronunciationInfo(
        singular = "Progress Note Form",
        plural = "Progress Note Forms",
        genus = PronunciationInfo.Genus.MASCULINE,
    )

    is SeniorCareForm.FingertestForm -> PronunciationInfo(
        singular = "Fingertest",
        plural = "Fingertests",
        genus = PronunciationInfo.Genus.MASCULINE,
    )

    is SeniorCareForm.FixationForm -> PronunciationInfo(
        singular = "Restrictive Measure",
        plural = "Restrictive Measures",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.FluidIntakeForm -> PronunciationInfo(
        singular = "Fluid Intake Form",
        plural = "Fluid Intakes Forms",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.GroupOfferingForm -> PronunciationInfo(
        singular = "Group Activity",
        plural = "Group Activities",
        genus = PronunciationInfo.Genus.NEUTER,
    )

    is SeniorCareForm.HygieneForm -> PronunciationInfo(
        singular = "Hygiene Form",
        plural = "Hygiene Forms",
        genus = PronunciationInfo.Genus.MASCULINE,
    )

    is SeniorCareForm.IncontinenceForm -> PronunciationInfo(
        singular = "Incontinence",
        plural = "Incontinence",
        genus = PronunciationInfo.Genus.MASCULINE,
    )

    is SeniorCareForm.FocusedChartingForm -> PronunciationInfo(
        singular = "Focused Charting",
        plural = "Focused Chartings",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.MeasureGroupForm -> PronunciationInfo(
        singular = "Task",
        plural = "Tasks",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.MedifoxDanExcretionForm -> PronunciationInfo(
        singular = "Excretion",
        plural = "Excretions",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.NewPlannedMeasureForm -> PronunciationInfo(
        singular = "New Task",
        plural = "New Tasks",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.NoteForm -> PronunciationInfo(
        singular = "Note",
        plural = "Notes",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.NutritionForm -> PronunciationInfo(
        singular = "Nutrition Form",
        plural = "Nutrition Forms",
        genus = PronunciationInfo.Genus.MASCULINE,
    )

    is SeniorCareForm.OxygenSaturationForm -> PronunciationInfo(
        singular = "Oxygen Saturation",
        plural = "Oxygen Saturations",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.PainForm -> PronunciationInfo(
        singular = "Pain Form",
        plural = "Pain Forms",
        genus = PronunciationInfo.Genus.MASCULINE,
    )

    is SeniorCareForm.PositioningForm -> PronunciationInfo(
        singular = "Position Form",
        plural = "Positions Forms",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.PulseForm -> PronunciationInfo(
        singular = "Pulse",
        plural = "Pulses",
        genus = PronunciationInfo.Genus.MASCULINE,
    )

    is SeniorCareForm.TemperatureForm -> PronunciationInfo(
        singular = "Temperature",
        plural = "Temperatures",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.UrinationForm -> PronunciationInfo(
        singular = "Urination Form",
        plural = "Urination Forms",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.VitalDependentMedicationForm -> PronunciationInfo(
        singular = "Vital Dependent Medication",
        plural = "Vital Dependent Medications",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.WoundCreationForm -> PronunciationInfo(
        singular = "Wound",
        plural = "Wounds",
        genus = PronunciationInfo.Genus.FEMININE,
    )

    is SeniorCareForm.WoundDevelopmentForm -> PronunciationInfo(
        singular = "Wound Development",
        plural = "Wound Developments",
        genus = PronunciationInfo.Genus.MASCULINE,
    )
}
