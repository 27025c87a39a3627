package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

@Serializable
public class SeniorCareNamingConfig {

    /**
     * Every form has a default, so decoded input may omit any of them; with default Json settings,
     * values equal to their default are also omitted when encoding.
     */
    @Serializable
    public class Forms {

        /**
         * Private properties are still serialized; private only hides them from Kotlin callers.
         */
        private val measure: Measure = Measure()

        private val note: Note = Note()

        private val urination: Urination = Urination()

        private val positioning: Positioning = Positioning()

        private val pain: Pain = Pain()

        private val fixation: Fixation = Fixation()

        private val incontinence: Incontinence = Incontinence()

        private val absence: Absence = Absence()

        private val hygiene: Hygiene = Hygiene()

        private val defecation: Defecation = Defecation()

        private val vomiting: Vomiting = Vomiting()

        private val washing: Washing = Washing()

        private val grooming: Grooming = Grooming()

        private val chore: Chore = Chore()

        private val temperature: Temperature = Temperature()

        private val pulse: Pulse = Pulse()
    }
}
