package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any key, and
 * the omitted parts take these defaults. With the library's default settings, values equal to
 * their defaults are also left out when encoding.
 */
@Serializable
data class HospitalNamingConfig(
    val sections: Sections = Sections(),
    val fields: Fields = Fields(),
    val options: Options = Options(),
    val forms: Forms = Forms(),
) {
    /**
     * Each preset passes only the names it changes. Every argument it leaves out, at any nesting
     * level, keeps the constructor default, so a preset differs from default only where it is
     * written out.
     */
    companion object {
        /**
         * Built from defaults alone. Data class equality is structural, so any decoded config that
         * sets nothing else compares equal to this one.
         */
        val default = HospitalNamingConfig()

        /**
         * Disability care vocabulary.
         */
        val disabilityCare = HospitalNamingConfig(
            sections = Sections(
                physicalMedication = "Medikation",
                nursingMedication = "Medikation",
                scheduledMeasurements = "Vitalwerte",
                excretion = "Ausscheidung",
                therapyPlanning = "Therapieplanung",
            ),
            fields = Fields(
                patientProblem = "Verhaltensauffälligkeiten",
                nursingInterventions = "Maßnahmen",
                planning = "Planung",
            ),
            forms = Forms(
                dsfa = Forms.DSFA(
                    title = "Dokumentation (DSFA)",
                    doctorIntervention = "ärztliche Intervention",
                ),
                nursingDocumentation = Forms.NursingDocumentation(
                    title = "Dokumentation",
                    objectiveNotes = "Beobachtungen",
                ),
                personalCare = Forms.PersonalCare(
                    sectionPublicBodyCleaning = "Körperpflege",
                ),
            ),
        )

        /**
         * English overrides on top of the default.
         */
        val english = HospitalNamingConfig(
            sections = Sections(
                therapyPlanning = "Plan of Care",
                physicalMedication = "Medication administered",
                nursingMedication = "PRN medication",
            ),
            fields = Fields(
                patientProblem = "Needs",
                planning = "Plan of Care",
            ),
        )

        /**
         * French overrides on top of the default.
         */
        val french = HospitalNamingConfig(
            sections = Sections(
                therapyPlanning = "Planification des soins",
                physicalMedication = "Medicaments donnes",
                nursingMedication = "Medicaments SN",
            ),
            fields = Fields(
                patientProblem = "Besoins",
                planning = "Planification des soins",
            ),
        )
    }

    /**
     * Nested groups default to their own no-argument instances. medifoxDanCustomForms defaults to
     * an empty list and medifoxDanAdditionalOverrides to an empty map, so these are never null
     * after decoding.
     */
    @Serializable
    data class Forms(
        val dsfa: DSFA = DSFA(),
        val nursingDocumentation: NursingDocumentation = NursingDocumentation(),
        val medifoxSecureProcess: MedifoxSecureProcess = MedifoxSecureProcess(),
        val medifoxDanExcretion: MedifoxDanExcretion = MedifoxDanExcretion(),
        val medifoxDanVitalSigns: MedifoxDanVitalSigns = MedifoxDanVitalSigns(),
        val medifoxDanCabinetPrn: MedifoxDanCabinetPrn = MedifoxDanCabinetPrn(),
        val medifoxDanMonitoringSheet: MedifoxDanMonitoringSheet = MedifoxDanMonitoringSheet(),
        val medifoxDanShiftHandover: MedifoxDanShiftHandover = MedifoxDanShiftHandover(),
        val medifoxDanPersonalCare: MedifoxDanPersonalCare = MedifoxDanPersonalCare(),
        val medifoxDanCustomForms: List<MedifoxDanCustomForm> = emptyList(),
        val medifoxDanAdditionalOverrides: Map<String, Map<String, String>> = emptyMap(),
        val personalCare: PersonalCare = PersonalCare(),
        val pointsOfCare: PointsOfCare = PointsOfCare(),
        val developmentTherapy: DevelopmentTherapy = DevelopmentTherapy(),
        val behaviorObservation: BehaviorObservation = BehaviorObservation(),
        val shiftHandover: ShiftHandover = ShiftHandover(),
        val nutritionIntake: NutritionIntake = NutritionIntake(),
        val codedNursingOrder: CodedNursingOrder = CodedNursingOrder(),
    ) {
        /**
         * Labels of the MedifoxDan excretion form; every field is an optional plain `String`.
         */
        @Serializable
        data class MedifoxDanExcretion(
            val title: String = "",
            val withExcretion: String = "",
            val urination: String = "",
            val urinationAmount: String = "",
            val wasUrineBagEmpied: String = "",
            val defecation: String = "",
            val diarrhea: String = "",
            val wasStomaBagEmptied: String = "",
            val vomiting: String = "",
            val incontinenceSection: String = "",
            val incontinenceProduct: String = "",
            val incontinencePadCondition: String = "",
            val wasStomaBagChanged: String = "",
            val wasUrineBagChanged: String = "",
            val comment: String = "",
            val documentedAt: String = "",
        )

    }
}
