/*
 * Holds a fixed, in-memory configuration for the generic hospital form "Antrag auf
 * Anschlussrehabilitation", plus a function that prefills part of it from patient data. The
 * configuration has twelve groups keyed by GroupId. Each group maps FieldId keys to typed field
 * definitions (Text, LargeText, Date, UnspecifiableBoolean or Dictionary), each with a label, a
 * required flag, optional layout specs and, on some fields, a Condition on the answer of another
 * field in the same group. The private group and field ID constants are shared by the
 * configuration and by updateWithPatientData, which uses them to find the four groups it fills in.
 * updateWithPatientData copies the group map and replaces the defaults of matching fields with
 * values taken from HospitalConversationManager.Patient.Data. It then returns a new config built
 * with copy, or returns null as soon as one of the four groups is missing.
 */
package de.daldaro.sdk.hospital.data

import de.daldaro.sdk.api.hospital.HospitalConversationManager
import de.daldaro.sdk.hospital.datamodel.HospitalForm
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.FieldId
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.GroupId
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.HospitalFormConfigField
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.HospitalFormConfigGroup
import de.daldaro.sdk.hospital.formai.HospitalFormConfig.GenericForms
import de.daldaro.sdk.hospital.ui.FixedGridLayoutSpec
import de.daldaro.sdk.hospital.ui.FlexibleLayoutSpec
import de.daldaro.core.shared.util.logger

/**
 * GKV_AHB_CONFIG uses this same value as its id, so the public form ID and the configuration stay
 * tied together through this one constant.
 */
val GKV_AHB_GENERIC_FORM_ID = GenericForms.GenericFormId("GKV_AHB")

/**
 * Private group keys serve twice: as map keys when GKV_AHB_CONFIG is built and as lookup keys in
 * updateWithPatientData. Changing a string here changes both at once. Groups declared with an
 * inline GroupId literal instead of a constant are never looked up by the prefill.
 */
private val groupIdAntragssteller = GroupId("antragsteller")

/**
 * Key of the family doctor group. updateWithPatientData fills its name, street, postcode, city and
 * phone fields from patientData.familyDoctor.
 */
private val groupIdHausarzt = GroupId("behandelnter_hausarzt_oder_hausaerztin")

/**
 * Key of the representation group. updateWithPatientData fills it from
 * patientData.legalRepresentative, except for the Dictionary field that chooses the kind of
 * representation, which it leaves as configured.
 */
private val groupIdVorsorgevollmacht = GroupId("informationen_betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung")

/**
 * Key of the hospital group. updateWithPatientData fills it from patientData.hospital and
 * patientData.caseId.
 */
private val groupIdKrankenhaus = GroupId("angaben_zum_krankenhaus")

/**
 * Field keys are scoped per group. This one is a key in the applicant, family doctor,
 * representation and hospital groups, each time with its own label. updateWithPatientData tells
 * these fields apart only by which group's field map it is walking at the time.
 */
private val fieldIdName = FieldId("name")
/**
 * Used only in the applicant group, where the prefill takes insuranceName.
 */
private val fieldIdKrankenkasse = FieldId("krankenkasse")
/**
 * Used in all four prefilled groups. Each time it is filled by joining street and streetNumber of
 * the matching address with ", ".
 */
private val fieldIdStrasseHausnummer = FieldId("strasse_und_hausnummer")
/**
 * Used only in the applicant group, where the prefill takes insuranceNumber.
 */
private val fieldIdVersichertennummer = FieldId("versichertennummer")
/**
 * Key of the applicant group's combined postcode-and-city field. The family doctor and
 * representation groups keep these apart and use fieldIdPlz and fieldIdWohnort instead.
 */
private val fieldIdPlzWohnort = FieldId("postleitzahl_und_wohnort")
/**
 * City-only key, used only in the family doctor and representation groups.
 */
private val fieldIdWohnort = FieldId("wohnort")
/**
 * Holds the postcode alone in the family doctor and representation groups. In the hospital group,
 * the field under this key is labelled "Postleitzahl, Wohnort" and is filled with postcode and
 * city joined.
 */
private val fieldIdPlz = FieldId("postleitzahl")
/**
 * Key of the applicant's Date field. The prefill copies birthDate into it and so needs the field
 * declared as Date, not Text.
 */
private val fieldIdGeburtsdatum = FieldId("geburtsdatum")
/**
 * Applicant phone key. It differs from fieldIdTelefonnummer used by the doctor and representation
 * groups, so the two constants cannot be swapped in the prefill without the field falling through
 * to else.
 */
private val fieldIdTelefon = FieldId("telefon")
/**
 * Phone key of the family doctor and representation groups, filled from their own phoneNumber.
 */
private val fieldIdTelefonnummer = FieldId("telefonnummer")
/**
 * Used only in the hospital group, where the prefill takes patientData.caseId.
 */
private val fieldIdFallnummerPatientId = FieldId("fallnummer_patienten_id")

/**
 * Groups and fields are built with mapOf, which keeps insertion order. Each Condition names a
 * sibling field by the same string as that sibling's key, plus an expected answer. For example,
 * the pension provider Text fields point at their UnspecifiableBoolean question with true, and the
 * home-living Dictionary points at "wohnungssituation" with the option key "zu_hause", not its
 * label. Text defaults are empty strings and boolean defaults null. updateWithPatientData replaces
 * defaults only in the four groups that have private GroupId constants.
 */
val GKV_AHB_CONFIG =
    InternalGenericHospitalFormConfig(
        id = GKV_AHB_GENERIC_FORM_ID,
        name = "Antrag auf Anschlussrehabilitation",
        groups =
            mapOf(
                groupIdAntragssteller to
                    HospitalFormConfigGroup(
                        name = "Informationen zum Antragsteller",
                        specs = FixedGridLayoutSpec.TWO_COLUMNS,
                        fields =
                            mapOf(
                                fieldIdName to
                                    HospitalFormConfigField.Text(
                                        name = "Versicherte/Versicherter (Name, Vorname)",
                                        isRequired = true,
                                        wantsNameDisplayedSideways = false,
                                        default = "",
                                    ),
                                fieldIdKrankenkasse to
                                    HospitalFormConfigField.Text(
                                        name = "Krankenkasse",
                                        isRequired = true,
                                        wantsNameDisplayedSideways = false,
                                        default = "",
                                    ),
                                fieldIdStrasseHausnummer to
                                    HospitalFormConfigField.Text(
                                        name = "Straße, Haus-Nr.",
                                        isRequired = true,
                                        wantsNameDisplayedSideways = false,
                                        default = "",
                                    ),
                                fieldIdVersichertennummer to
                                    HospitalFormConfigField.Text(
                                        name = "Versichertunnummer",
                                        isRequired = true,
                                        wantsNameDisplayedSideways = false,
                                        default = "",
                                    ),
                                fieldIdPlzWohnort to
                                    HospitalFormConfigField.Text(
                                        name = "Postleitzahl, Wohnort",
                                        isRequired = true,
                                        wantsNameDisplayedSideways = false,
                                        default = "",
                                    ),
                                fieldIdGeburtsdatum to
                                    HospitalFormConfigField.Date(
                                        name = "Geburtsdatum",
                                        isRequired = true,
                                        wantsNameDisplayedSideways = false,
                                    ),
                                fieldIdTelefon to
                                    HospitalFormConfigField.Text(
                                        name = "Telefonnummer",
                                        isRequired = true,
                                        wantsNameDisplayedSideways = false,
                                        default = "",
                                    ),
                            ),
                    ),
                GroupId("pflegebeduerftigkeit") to
                    HospitalFormConfigGroup(
                        name = "Angaben zur Pflegebedürftigkeit",
                        fields =
                            mapOf(
                                FieldId("leistungen_der_pflegesicherung_beantragt") to
                                    HospitalFormConfigField.UnspecifiableBoolean(
                                        name = "Wurden im Rahmen dieses Krankenhausaufenthaltes Leistungen der Pflegeversicherung beantragt?",
                                        isRequired = true,
                                        wantsNameDisplayedSideways = false,
                                        default = null,
                                    ),
                            ),
                    ),
                GroupId("rentenantragstellung") to
                    HospitalFormConfigGroup(
                        name = "Fragen zur Rentenantragstellung",
                        description = "Wurde in den letzten 6 Monaten ein Rentenantrag gestellt?",
                        specs = FixedGridLayoutSpec(),
                        fields =
                            mapOf(
                                FieldId("antrag_altersrente_in_den_letzten_6_monaten") to
                                    HospitalFormConfigField.UnspecifiableBoolean(
                                        name = "Altersrente",
                                        isRequired = true,
                                        wantsNameDisplayedSideways = true,
                                        default = null,
                                    ),
                                FieldId("antrag_altersrente_in_den_letzten_6_monaten_traeger") to
                                    HospitalFormConfigField.Text(
                                        name = "Träger der Rentenversicherung",
                                        isRequired = false,
                                        conditions =
                                            listOf(
                                                HospitalFormConfigField.Condition(
                                                    fieldId = FieldId("antrag_altersrente_in_den_letzten_6_monaten"),
                                                    answerEquals = HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.UnspecifiableBoolean(true),
                                                ),
                                            ),
                                        wantsNameDisplayedSideways = false,
                                        default = "",
                                    ),
                                FieldId("antrag_rente_wegen_erwerbsminderung_in_den_letzten_6_monaten") to
                                    HospitalFormConfigField.UnspecifiableBoolean(
                                        name = "Rente wegen Erwerbsminderung",
                                        isRequired = true,
                                        wantsNameDisplayedSideways = true,
                                        default = null,
                                    ),
                                FieldId("antrag_rente_wegen_erwerbsminderung_in_den_letzten_6_monaten_traeger") to
                                    HospitalFormConfigField.Text(
                                        name = "Träger der Rentenversicherung",
                                        isRequired = false,
                                        conditions =
                                            listOf(
                                                HospitalFormConfigField.Condition(
                                                    fieldId = FieldId("antrag_rente_wegen_erwerbsminderung_in_den_letzten_6_monaten"),
                                                    answerEquals = HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.UnspecifiableBoolean(true),
                                                ),
                                            ),
                                        wantsNameDisplayedSideways = false,
                                        default = "",
                                    ),
                            ),
                    ),
                GroupId("haeusliche_situation") to
                    HospitalFormConfigGroup(
                        name = "Fragen zur häuslichen Situation",
                        specs = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
                        fields =
                            mapOf(
                                FieldId("stockwerk") to
                                    HospitalFormConfigField.Text(
                                        name = "In welchem Stockwerk wohnen Sie?",
                                        isRequired = true,
                                        default = "",
                                    ),
                                FieldId("aufzug_vorhanden") to
                                    HospitalFormConfigField.UnspecifiableBoolean(
                                        name = "Ist ein Aufzug vorhanden?",
                                        isRequired = true,
                                        wantsNameDisplayedSideways = true,
                                        default = null,
                                    ),
                                FieldId("besonderheiten") to
                                    HospitalFormConfigField.LargeText(
                                        name = "Besonderheiten zu Ihrer häuslichen Situation (z.B.) Treppen im Innen- und Außenbereich):",
                                        isRequired = true,
                                        default = "",
                                    ),
                            ),
                    ),
                GroupId("versorgunssituation") to
                    HospitalFormConfigGroup(
                        name = "Wie ist Ihre derzeitige soziale und häusliche Versorgungssituation?",
                        specs = FlexibleLayoutSpec.TWO_COLUMNS,
                        fields =
                            mapOf(
                                FieldId("wohnungssituation") to
                                    HospitalFormConfigField.Dictionary(
                                        name = "Leben Sie",
                                        isRequired = true,
                                        displayType =
                                            HospitalFormConfigField.Dictionary.DisplayType.Radio(
                                                direction = HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.VERTICAL,
                                            ),
                                        options =
                                            mapOf(
                                                "zu_hause" to "zu Hause",
                                                "im_betreuten_wohnen" to "im Betreutem Wohnen",
                                                "in_alteneinrichtung_oder_pflegeeinrichtung" to
                                                    "in einer Alten-/Pflegeeinrichtung",
                                            ),
                                    ),
                                FieldId("einzelhaushalt_oder_gemeinschaftliches_wohnen") to
                                    HospitalFormConfigField.Dictionary(
                                        name = "Ich lebe zu Hause und dort",
                                        isRequired = true,
                                        conditions =
                                            listOf(
                                                HospitalFormConfigField.Condition(
                                                    fieldId = FieldId("wohnungssituation"),
                                                    answerEquals = HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Dictionary("zu_hause"),
                                                ),
                                            ),
                                        options =
                                            mapOf(
                                                "lebt_alleine" to "Alleine",
                                                "lebt_in_gemeinschaft" to "Mit Angehörigen/mit sonstigen Personen",
                                            ),
                                    ),
                                FieldId("versorgung_sichergestellt") to
                                    HospitalFormConfigField.UnspecifiableBoolean(
                                        name = "Ist die häusliche Versorgung aktuell sichergestellt?",
                                        isRequired = true,
                                        wantsNameDisplayedSideways = true,
                                        default = null,
                                    ),
                            ),
                    ),
                groupIdHausarzt to
                    HospitalFormConfigGroup(
                        name = "Behandelnde Hausärztin / behandelnder Hausarzt (soweit bekannt)",
                        specs =
                            FlexibleLayoutSpec(
                                2,
                                weights = listOf(1f, 1f, 0.4f, 0.6f, 1f),
                            ),
                        fields =
                            mapOf(
                                fieldIdName to
                                    HospitalFormConfigField.Text(
                                        name = "Name",
                                        isRequired = false,
                                        default = "",
                                    ),
                                fieldIdStrasseHausnummer to
                                    HospitalFormConfigField.Text(
                                        name = "Adresse (soweit bekannt) Straße, Haus-Nr.",
                                        isRequired = false,
                                        default = "",
                                    ),
                                fieldIdPlz to
                                    HospitalFormConfigField.Text(
                                        name = "Postleitzahl",
                                        isRequired = false,
                                        default = "",
                                    ),
                                fieldIdWohnort to
                                    HospitalFormConfigField.Text(
                                        name = "Wohnort",
                                        isRequired = false,
                                        default = "",
                                    ),
                                fieldIdTelefonnummer to
                                    HospitalFormConfigField.Text(
                                        name = "Telefonnummer",
                                        isRequired = false,
                                        default = "",
                                    ),
                            ),
                    ),
                groupIdVorsorgevollmacht to
                    HospitalFormConfigGroup(
                        name = "Fragen zu einer Betreuung, Vorsorgevollmacht oder gesetzlichen Vertretung",
                        specs = FlexibleLayoutSpec(2, weights = listOf(1f, 1f, 1f, 0.4f, 0.6f, 1f)),
                        fields =
                            mapOf(
                                FieldId("betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung") to
                                    HospitalFormConfigField.Dictionary(
                                        name = "Liegt eine Betreuung, Vorsorgevollmacht oder gesetzliche Vertretung vor?",
                                        isRequired = false,
                                        displayType =
                                            HospitalFormConfigField.Dictionary.DisplayType.Radio(
                                                HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.HORIZONTAL,
                                            ),
                                        options =
                                            mapOf(
                                                "betreuer_oder_betreuerin" to "Betreuer/in",
                                                "vorsorgebevollmaechtigten" to "Vorsorgebevollmächtigte/r",
                                                "gesetzliche_vertretung" to "Gesetzliche/r Vertreter/in",
                                            ),
                                    ),
                                fieldIdName to
                                    HospitalFormConfigField.Text(
                                        name = "Name",
                                        isRequired = true,
                                        default = "",
                                    ),
                                fieldIdStrasseHausnummer to
                                    HospitalFormConfigField.Text(
                                        name = "Adresse (soweit bekannt) Straße, Haus-Nr.",
                                        isRequired = false,
                                        default = "",
                                    ),
                                fieldIdPlz to
                                    HospitalFormConfigField.Text(
                                        name = "Postleitzahl",
                                        isRequired = false,
                                        default = "",
                                    ),
                                fieldIdWohnort to
                                    HospitalFormConfigField.Text(
                                        name = "Wohnort",
                                        isRequired = false,
                                        default = "",
                                    ),
                                fieldIdTelefonnummer to
                                    HospitalFormConfigField.Text(
                                        name = "Telefonnummer",
                                        isRequired = false,
                                        default = "",
                                    ),
                            ),
                    ),
                GroupId("spezielle_anforderungen_an_die_Rehabilitationseinrichtung") to
                    HospitalFormConfigGroup(
                        name = "Spezielle Anforderungen und individuelle Wünsche an die Rehabilitationseinrichtung",
                        description = "(z. B. Nennung einer gewünschten Rehabilitationseinrichtung mit Begründung)",
                        fields =
                            mapOf(
                                FieldId("spezielle_anforderungen_an_die_Rehabilitationseinrichtung") to
                                    HospitalFormConfigField.LargeText(
                                        name = "Spezielle Anforderungen und individuelle Wünsche an die Rehabilitationseinrichtung",
                                        isRequired = false,
                                        default = "",
                                    ),
                            ),
                    ),
                groupIdKrankenhaus to
                    HospitalFormConfigGroup(
                        name = "Angaben des Krankenhauses",
                        specs = FixedGridLayoutSpec.SINGLE_COLUMN,
                        fields =
                            mapOf(
                                fieldIdName to
                                    HospitalFormConfigField.Text(
                                        name = "Krankenhaus",
                                        isRequired = true,
                                        default = "",
                                    ),
                                fieldIdStrasseHausnummer to
                                    HospitalFormConfigField.Text(
                                        name = "Straße, Haus-Nr.",
                                        isRequired = false,
                                        default = "",
                                    ),
                                fieldIdPlz to
                                    HospitalFormConfigField.Text(
                                        name = "Postleitzahl, Wohnort",
                                        isRequired = false,
                                        default = "",
                                    ),
                                fieldIdFallnummerPatientId to
                                    HospitalFormConfigField.Text(
                                        name = "Fallnummer/Patienten-ID",
                                        isRequired = false,
                                        default = "",
                                    ),
                            ),
                    ),
                GroupId("kontaktdaten_des_ansprechpartners_im_krankenhaus") to
                    HospitalFormConfigGroup(
                        name = "Kontaktdaten des Ansprechpartners im Krankenhaus (z. B. Sozialdienst / Case Management):",
                        specs = FixedGridLayoutSpec.SINGLE_COLUMN,
                        fields =
                            mapOf(
                                FieldId("name_und_vorname") to
                                    HospitalFormConfigField.Text(
                                        name = "Name, Vorname",
                                        isRequired = true,
                                        default = "",
                                    ),
                                FieldId("telefonnummer") to
                                    HospitalFormConfigField.Text(
                                        name = "Telefonnummer",
                                        isRequired = false,
                                        default = "",
                                    ),
                                FieldId("faxnummer") to
                                    HospitalFormConfigField.Text(
                                        name = "Faxnummer",
                                        isRequired = false,
                                        default = "",
                                    ),
                            ),
                    ),
                GroupId("patienten_kommunikation") to
                    HospitalFormConfigGroup(
                        name = "Ist eine Kommunikation mit der Patientin/dem Patienten in deutscher Sprache möglich?",
                        specs = FixedGridLayoutSpec.SINGLE_COLUMN,
                        fields =
                            mapOf(
                                FieldId("kommunikation_auf_deutsch_moeglich") to
                                    HospitalFormConfigField.UnspecifiableBoolean(
                                        name = "Kommunikation auf Deutsch möglich?",
                                        isRequired = true,
                                        default = null,
                                    ),
                                FieldId("alternative_kommunikations_sprache") to
                                    HospitalFormConfigField.LargeText(
                                        name = "Wenn nein, in welcher Sprache ist eine Kommunikation möglich?",
                                        isRequired = true,
                                        conditions =
                                            listOf(
                                                HospitalFormConfigField.Condition(
                                                    fieldId = FieldId("kommunikation_auf_deutsch_moeglich"),
                                                    answerEquals = HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.UnspecifiableBoolean(false),
                                                ),
                                            ),
                                        default = "",
                                    ),
                            ),
                    ),
                GroupId("kostenübernahme_rehabilitationseinrichtung") to
                    HospitalFormConfigGroup(
                        name = "Wurde vorbehaltlich einer Kostenübernahme bereits eine Rehabilitationseinrichtung angefragt?",
                        specs = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
                        fields =
                            mapOf(
                                FieldId("kostenübernahme_beantragt") to
                                    HospitalFormConfigField.UnspecifiableBoolean(
                                        name = "Kostenübernahme beantragt",
                                        isRequired = true,
                                        default = null,
                                    ),
                                FieldId("rehabilitationseinrichtung_name_anschrift_telefon") to
                                    HospitalFormConfigField.LargeText(
                                        name = "Wenn ja, Name, Anschrift und Telefonnummer",
                                        isRequired = true,
                                        conditions =
                                            listOf(
                                                HospitalFormConfigField.Condition(
                                                    fieldId = FieldId("kostenübernahme_beantragt"),
                                                    answerEquals = HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.UnspecifiableBoolean(true),
                                                ),
                                            ),
                                        default = "",
                                    ),
                                FieldId("rehabilitationseinrichtung_fruehstmoeglichstes_aufnahmedatum") to
                                    HospitalFormConfigField.Date(
                                        name = "frühestmögliches Aufnahmedatum",
                                        isRequired = true,
                                        conditions =
                                            listOf(
                                                HospitalFormConfigField.Condition(
                                                    fieldId = FieldId("kostenübernahme_beantragt"),
                                                    answerEquals =
                                                        HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.UnspecifiableBoolean(
                                                            true,
                                                        ),
                                                ),
                                            ),
                                    ),
                            ),
                    ),
            ),
    )

/**
 * Prefills the applicant, family doctor, legal representative and hospital groups with the
 * patient's data. Reports an error and returns null if one of these groups is missing.
 */
fun InternalGenericHospitalFormConfig.updateWithPatientData(
    patientData: HospitalConversationManager.Patient.Data,
): InternalGenericHospitalFormConfig? {
    // Works on a mutable copy of the group map, so the receiver's map is not changed. An early
    // return below drops every group already rewritten in this copy.
    val updatedGroups = this.groups.toMutableMap()

    // Each of the four groups goes through the same steps: look it up, check for null, rewrite it.
    // The checks run in order, so a missing later group still yields null after earlier groups
    // were rewritten in the local map.
    val applicantGroup = updatedGroups[groupIdAntragssteller]
    if (applicantGroup == null) {
        logger("GkvAhbFormConfig").e { "Group $groupIdAntragssteller not found in form config" }
        // Null stands for a failed prefill as a whole. The caller never receives a partly filled
        // config.
        return null
    }
    // Replaces only the fields of the group through copy. mapValues keeps every key and its order.
    // Each when branch returns a copy of the field with a new default, while else returns the
    // field unchanged.
    updatedGroups[groupIdAntragssteller] =
        applicantGroup.copy(
            fields =
                updatedGroups[groupIdAntragssteller]?.fields?.mapValues { (fieldId, field) ->
                    when (fieldId) {
                        // The cast requires the config to declare this field as Text. Any other
                        // field type under this key throws ClassCastException here instead of
                        // being skipped.
                        fieldIdName ->
                            (field as HospitalFormConfigField.Text).copy(
                                default =
                                    buildString {
                                        // Joins last and first name with ", " only when both are
                                        // non-blank. lastName "L" with firstName "F" gives "L, F".
                                        // lastName null with "F" gives "F". Both blank gives an
                                        // empty default.
                                        if (!patientData.lastName.isNullOrBlank()) {
                                            append(patientData.lastName)
                                        }
                                        if (!patientData.firstName.isNullOrBlank()) {
                                            // Repeats the lastName check so the comma is written
                                            // only after a last name was actually appended.
                                            if (!patientData.lastName.isNullOrBlank()) {
                                                append(", ")
                                            }
                                            append(patientData.firstName)
                                        }
                                    },
                            )
                        // A null insuranceName falls back to the empty string, the same value the
                        // config declares as this field's default.
                        fieldIdKrankenkasse ->
                            (field as HospitalFormConfigField.Text).copy(
                                default = patientData.insuranceName ?: "",
                            )
                        // Street and number share one field, joined by ", ". Street "Hauptstr."
                        // with number "5" gives "Hauptstr., 5". A null address yields an empty
                        // string.
                        fieldIdStrasseHausnummer ->
                            (field as HospitalFormConfigField.Text).copy(
                                default =
                                    if (patientData.address != null) {
                                        // Inside this branch, address is smart-cast to non-null.
                                        // The compiler allows that only because address is a
                                        // stable property, so the later reads need no safe calls.
                                        buildString {
                                            if (!patientData.address.street.isNullOrBlank()) {
                                                append(patientData.address.street)
                                            }
                                            if (!patientData.address.streetNumber.isNullOrBlank()) {
                                                // The separator depends on street being non-blank,
                                                // so a lone number "5" gives "5" with no leading
                                                // comma.
                                                if (!patientData.address.street.isNullOrBlank()) {
                                                    append(", ")
                                                }
                                                append(patientData.address.streetNumber)
                                            }
                                        }
                                    } else {
                                        ""
                                    },
                            )
                        // A null insuranceNumber falls back to the empty string.
                        fieldIdVersichertennummer ->
                            (field as HospitalFormConfigField.Text).copy(
                                default = patientData.insuranceNumber ?: "",
                            )
                        // Postcode and city share one field here. zipCode "12345" with city
                        // "Berlin" gives "12345, Berlin". Either part alone is written without the
                        // comma, and a null address gives "".
                        fieldIdPlzWohnort ->
                            (field as HospitalFormConfigField.Text).copy(
                                default =
                                    if (patientData.address != null) {
                                        buildString {
                                            if (!patientData.address.zipCode.isNullOrBlank()) {
                                                append(patientData.address.zipCode)
                                            }
                                            if (!patientData.address.city.isNullOrBlank()) {
                                                // Mirrors the street case: the comma is written only
                                                // when a zipCode was appended before the city.
                                                if (!patientData.address.zipCode.isNullOrBlank()) {
                                                    append(", ")
                                                }
                                                append(patientData.address.city)
                                            }
                                        }
                                    } else {
                                        ""
                                    },
                            )
                        // The only non-Text branch of the applicant prefill. The field must be
                        // declared as Date, and birthDate is passed through as is, with no string
                        // formatting.
                        fieldIdGeburtsdatum ->
                            (field as HospitalFormConfigField.Date).copy(
                                default = patientData.birthDate,
                            )
                        // Matches fieldIdTelefon, the key the applicant group declares. With
                        // fieldIdTelefonnummer this branch would match no field here and the phone
                        // would stay unfilled.
                        fieldIdTelefon ->
                            (field as HospitalFormConfigField.Text).copy(
                                default = patientData.phoneNumber ?: "",
                            )
                        else -> field
                    }
                } ?: emptyMap(),
        )

    // Doctor data is read through familyDoctor?., so a patient without a family doctor still
    // passes and every field gets an empty default. Only a missing group makes the function return
    // null.
    val familyDoctorGroup = updatedGroups[groupIdHausarzt]
    if (familyDoctorGroup == null) {
        logger("GkvAhbFormConfig").e { "Group $groupIdHausarzt not found in form config" }
        return null
    }
    // Same copy-and-mapValues rewrite as the applicant group, applied to the family doctor fields.
    updatedGroups[groupIdHausarzt] =
        familyDoctorGroup.copy(
            fields =
                updatedGroups[groupIdHausarzt]?.fields?.mapValues { (fieldId, field) ->
                    when (fieldId) {
                        // A null familyDoctor or a null name both give an empty default.
                        fieldIdName ->
                            (field as HospitalFormConfigField.Text).copy(
                                default = patientData.familyDoctor?.name ?: "",
                            )
                        // The check on familyDoctor?.address also smart-casts familyDoctor to
                        // non-null inside the branch. That is why the reads below use plain dots.
                        fieldIdStrasseHausnummer ->
                            (field as HospitalFormConfigField.Text).copy(
                                default =
                                    if (patientData.familyDoctor?.address != null) {
                                        buildString {
                                            if (!patientData.familyDoctor.address.street.isNullOrBlank()) {
                                                append(patientData.familyDoctor.address.street)
                                            }
                                            if (!patientData.familyDoctor.address.streetNumber.isNullOrBlank()) {
                                                // The comma goes in only if a street was written
                                                // first. Street "Ring" with number "3" gives "Ring,
                                                // 3", and number "3" alone gives "3".
                                                if (!patientData.familyDoctor.address.street.isNullOrBlank()) {
                                                    append(", ")
                                                }
                                                append(patientData.familyDoctor.address.streetNumber)
                                            }
                                        }
                                    } else {
                                        ""
                                    },
                            )
                        // Unlike in the applicant group, postcode and city are separate fields
                        // here. Each takes its raw value, with no joining and no separator.
                        fieldIdPlz ->
                            (field as HospitalFormConfigField.Text).copy(
                                default = patientData.familyDoctor?.address?.zipCode ?: "",
                            )
                        // Null through the chain familyDoctor, address or city gives an empty
                        // default.
                        fieldIdWohnort ->
                            (field as HospitalFormConfigField.Text).copy(
                                default = patientData.familyDoctor?.address?.city ?: "",
                            )
                        // Takes the doctor's own phoneNumber, not the patient's, with an empty
                        // string when either is missing.
                        fieldIdTelefonnummer ->
                            (field as HospitalFormConfigField.Text).copy(
                                default = patientData.familyDoctor?.phoneNumber ?: "",
                            )
                        else -> field
                    }
                } ?: emptyMap(),
        )

    // Same pattern for the representation group, driven by patientData.legalRepresentative. A
    // patient without a representative gets empty defaults, not a failure.
    val legalRepresentativeGroup = updatedGroups[groupIdVorsorgevollmacht]
    if (legalRepresentativeGroup == null) {
        logger("GkvAhbFormConfig").e { "Group $groupIdVorsorgevollmacht not found in form config" }
        return null
    }
    // The Dictionary field for the kind of representation has no branch below, so it passes
    // through else unchanged.
    updatedGroups[groupIdVorsorgevollmacht] =
        legalRepresentativeGroup.copy(
            fields =
                updatedGroups[groupIdVorsorgevollmacht]?.fields?.mapValues { (fieldId, field) ->
                    when (fieldId) {
                        // This name field is the one the config marks required in this group. With
                        // no representative, it still gets an empty default rather than being left
                        // out.
                        fieldIdName ->
                            (field as HospitalFormConfigField.Text).copy(
                                default = patientData.legalRepresentative?.name ?: "",
                            )
                        // Street and number are joined exactly as for the applicant and doctor,
                        // with legalRepresentative smart-cast to non-null inside the branch.
                        fieldIdStrasseHausnummer ->
                            (field as HospitalFormConfigField.Text).copy(
                                default =
                                    if (patientData.legalRepresentative?.address != null) {
                                        buildString {
                                            if (!patientData.legalRepresentative.address.street.isNullOrBlank()) {
                                                append(patientData.legalRepresentative.address.street)
                                            }
                                            if (!patientData.legalRepresentative.address.streetNumber.isNullOrBlank()) {
                                                // The separator is written only after a non-blank
                                                // street.
                                                if (!patientData.legalRepresentative.address.street.isNullOrBlank()) {
                                                    append(", ")
                                                }
                                                append(patientData.legalRepresentative.address.streetNumber)
                                            }
                                        }
                                    } else {
                                        ""
                                    },
                            )
                        // Postcode alone, as in the family doctor group. Postcode and city are not
                        // joined in this group.
                        fieldIdPlz ->
                            (field as HospitalFormConfigField.Text).copy(
                                default = patientData.legalRepresentative?.address?.zipCode ?: "",
                            )
                        // City alone, with an empty string when the representative, its address or
                        // city is null.
                        fieldIdWohnort ->
                            (field as HospitalFormConfigField.Text).copy(
                                default = patientData.legalRepresentative?.address?.city ?: "",
                            )
                        // Takes the representative's phoneNumber, falling back to the empty
                        // string.
                        fieldIdTelefonnummer ->
                            (field as HospitalFormConfigField.Text).copy(
                                default = patientData.legalRepresentative?.phoneNumber ?: "",
                            )
                        else -> field
                    }
                } ?: emptyMap(),
        )

    // The hospital group is checked last. If it is missing, null is returned even though the three
    // earlier groups were already rewritten in the local map.
    val hospitalGroup = updatedGroups[groupIdKrankenhaus]
    if (hospitalGroup == null) {
        logger("GkvAhbFormConfig").e { "Group $groupIdKrankenhaus not found in form config" }
        return null
    }
    // Same rewrite as the groups above, reading patientData.hospital for the address fields and
    // patientData.caseId for the case number.
    updatedGroups[groupIdKrankenhaus] =
        hospitalGroup.copy(
            fields =
                updatedGroups[groupIdKrankenhaus]?.fields?.mapValues { (fieldId, field) ->
                    when (fieldId) {
                        // The default comes from the hospital's name, not from any person's name,
                        // even though the key string is the same as in the other groups.
                        FieldId("name") ->
                            (field as HospitalFormConfigField.Text).copy(
                                default = patientData.hospital?.name ?: "",
                            )
                        // Joined as in the other groups. A missing hospital or hospital address
                        // gives an empty string.
                        fieldIdStrasseHausnummer ->
                            (field as HospitalFormConfigField.Text).copy(
                                default =
                                    if (patientData.hospital?.address != null) {
                                        buildString {
                                            if (!patientData.hospital.address.street.isNullOrBlank()) {
                                                append(patientData.hospital.address.street)
                                            }
                                            if (!patientData.hospital.address.streetNumber.isNullOrBlank()) {
                                                if (!patientData.hospital.address.street.isNullOrBlank()) {
                                                    append(", ")
                                                }
                                                append(patientData.hospital.address.streetNumber)
                                            }
                                        }
                                    } else {
                                        ""
                                    },
                            )
                        // The hospital's postcode field holds postcode and city together
                        fieldIdPlz ->
                            (field as HospitalFormConfigField.Text).copy(
                                default =
                                    if (patientData.hospital?.address != null) {
                                        // zipCode and city are joined by ", " into the field under
                                        // fieldIdPlz: "12345" with "Berlin" gives "12345, Berlin".
                                        // This matches the applicant group's combined field, not
                                        // the split fields of the doctor and representation
                                        // groups.
                                        buildString {
                                            if (!patientData.hospital.address.zipCode.isNullOrBlank()) {
                                                append(patientData.hospital.address.zipCode)
                                            }
                                            if (!patientData.hospital.address.city.isNullOrBlank()) {
                                                if (!patientData.hospital.address.zipCode.isNullOrBlank()) {
                                                    append(", ")
                                                }
                                                append(patientData.hospital.address.city)
                                            }
                                        }
                                    } else {
                                        ""
                                    },
                            )
                        // The case number comes from patientData directly rather than from
                        // hospital, and falls back to the empty string when null.
                        fieldIdFallnummerPatientId ->
                            (field as HospitalFormConfigField.Text).copy(
                                default = patientData.caseId ?: "",
                            )
                        else -> field
                    }
                } ?: emptyMap(),
        )

    // Returns a copy with only groups replaced. The config's other properties and the eight groups
    // without a prefill carry over as they were.
    return copy(groups = updatedGroups)
}
