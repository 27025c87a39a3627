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

val GKV_AHB_GENERIC_FORM_ID = GenericForms.GenericFormId("GKV_AHB")

/**
 * updateWithPatientData looks up the applicant, family doctor, representative and hospital groups
 * by these constants and returns null if one is missing. The keys in GKV_AHB_CONFIG must therefore
 * stay these same constants, not copies of the strings.
 */
private val groupIdAntragssteller = GroupId("antragsteller")

private val groupIdHausarzt = GroupId("behandelnter_hausarzt_oder_hausaerztin")

private val groupIdVorsorgevollmacht = GroupId("informationen_betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung")

private val groupIdKrankenhaus = GroupId("angaben_zum_krankenhaus")

/**
 * Field ids only need to be unique within a group. fieldIdName, fieldIdStrasseHausnummer and
 * fieldIdPlz key fields in several groups, and the updater tells them apart only by which group it
 * is rewriting, so the same id gets a different patient value in each group.
 */
private val fieldIdName = FieldId("name")
private val fieldIdKrankenkasse = FieldId("krankenkasse")
private val fieldIdStrasseHausnummer = FieldId("strasse_und_hausnummer")
private val fieldIdVersichertennummer = FieldId("versichertennummer")
private val fieldIdPlzWohnort = FieldId("postleitzahl_und_wohnort")
private val fieldIdWohnort = FieldId("wohnort")
private val fieldIdPlz = FieldId("postleitzahl")
private val fieldIdGeburtsdatum = FieldId("geburtsdatum")
private val fieldIdTelefon = FieldId("telefon")
private val fieldIdTelefonnummer = FieldId("telefonnummer")
private val fieldIdFallnummerPatientId = FieldId("fallnummer_patienten_id")

/**
 * mapOf keeps insertion order, so groups and their fields come out in the order listed here. That
 * is also the order the updater's mapValues and toMutableMap preserve.
 */
val GKV_AHB_CONFIG =
    InternalGenericHospitalFormConfig(
        genericFormId = GKV_AHB_GENERIC_FORM_ID,
        name = "Antrag auf Anschlussrehabilitation",
        groups =
            mapOf(
                groupIdAntragssteller to
                    HospitalFormConfigGroup(
                        name = "Informationen zum Antragsteller",
                        layoutSpec = FixedGridLayoutSpec.TWO_COLUMNS,
                        fields =
                            mapOf(
                                fieldIdName to
                                    HospitalFormConfigField.Text(
                                        question = "Versicherte/Versicherter (Name, Vorname)",
                                        isGenericFormFieldRequired = true,
                                        isKnowledgeBaseField = false,
                                        description = "",
                                    ),
                                fieldIdKrankenkasse to
                                    HospitalFormConfigField.Text(
                                        question = "Krankenkasse",
                                        isGenericFormFieldRequired = true,
                                        isKnowledgeBaseField = false,
                                        description = "",
                                    ),
                                fieldIdStrasseHausnummer to
                                    HospitalFormConfigField.Text(
                                        question = "Straße, Haus-Nr.",
                                        isGenericFormFieldRequired = true,
                                        isKnowledgeBaseField = false,
                                        description = "",
                                    ),
                                fieldIdVersichertennummer to
                                    HospitalFormConfigField.Text(
                                        question = "Versichertunnummer",
                                        isGenericFormFieldRequired = true,
                                        isKnowledgeBaseField = false,
                                        description = "",
                                    ),
                                fieldIdPlzWohnort to
                                    HospitalFormConfigField.Text(
                                        question = "Postleitzahl, Wohnort",
                                        isGenericFormFieldRequired = true,
                                        isKnowledgeBaseField = false,
                                        description = "",
                                    ),
                                fieldIdGeburtsdatum to
                                    HospitalFormConfigField.Date(
                                        question = "Geburtsdatum",
                                        isGenericFormFieldRequired = true,
                                        isKnowledgeBaseField = false,
                                    ),
                                fieldIdTelefon to
                                    HospitalFormConfigField.Text(
                                        question = "Telefonnummer",
                                        isGenericFormFieldRequired = true,
                                        isKnowledgeBaseField = false,
                                        description = "",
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
                                        question = "Wurden im Rahmen dieses Krankenhausaufenthaltes Leistungen der Pflegeversicherung beantragt?",
                                        isGenericFormFieldRequired = true,
                                        isKnowledgeBaseField = false,
                                        description = null,
                                    ),
                            ),
                    ),
                GroupId("rentenantragstellung") to
                    HospitalFormConfigGroup(
                        name = "Fragen zur Rentenantragstellung",
                        description = "Wurde in den letzten 6 Monaten ein Rentenantrag gestellt?",
                        layoutSpec = FixedGridLayoutSpec(),
                        fields =
                            mapOf(
                                FieldId("antrag_altersrente_in_den_letzten_6_monaten") to
                                    HospitalFormConfigField.UnspecifiableBoolean(
                                        question = "Altersrente",
                                        isGenericFormFieldRequired = true,
                                        isKnowledgeBaseField = true,
                                        description = null,
                                    ),
                                FieldId("antrag_altersrente_in_den_letzten_6_monaten_traeger") to
                                    HospitalFormConfigField.Text(
                                        question = "Träger der Rentenversicherung",
                                        isGenericFormFieldRequired = false,
                                        conditions =
                                            listOf(
                                                HospitalFormConfigField.Condition(
                                                    fieldId = FieldId("antrag_altersrente_in_den_letzten_6_monaten"),
                                                    requiredAnswer = HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.UnspecifiableBoolean(true),
                                                ),
                                            ),
                                        isKnowledgeBaseField = false,
                                        description = "",
                                    ),
                                FieldId("antrag_rente_wegen_erwerbsminderung_in_den_letzten_6_monaten") to
                                    HospitalFormConfigField.UnspecifiableBoolean(
                                        question = "Rente wegen Erwerbsminderung",
                                        isGenericFormFieldRequired = true,
                                        isKnowledgeBaseField = true,
                                        description = null,
                                    ),
                                FieldId("antrag_rente_wegen_erwerbsminderung_in_den_letzten_6_monaten_traeger") to
                                    HospitalFormConfigField.Text(
                                        question = "Träger der Rentenversicherung",
                                        isGenericFormFieldRequired = false,
                                        conditions =
                                            listOf(
                                                HospitalFormConfigField.Condition(
                                                    fieldId = FieldId("antrag_rente_wegen_erwerbsminderung_in_den_letzten_6_monaten"),
                                                    requiredAnswer = HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.UnspecifiableBoolean(true),
                                                ),
                                            ),
                                        isKnowledgeBaseField = false,
                                        description = "",
                                    ),
                            ),
                    ),
                GroupId("haeusliche_situation") to
                    HospitalFormConfigGroup(
                        name = "Fragen zur häuslichen Situation",
                        layoutSpec = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
                        fields =
                            mapOf(
                                FieldId("stockwerk") to
                                    HospitalFormConfigField.Text(
                                        question = "In welchem Stockwerk wohnen Sie?",
                                        isGenericFormFieldRequired = true,
                                        description = "",
                                    ),
                                FieldId("aufzug_vorhanden") to
                                    HospitalFormConfigField.UnspecifiableBoolean(
                                        question = "Ist ein Aufzug vorhanden?",
                                        isGenericFormFieldRequired = true,
                                        isKnowledgeBaseField = true,
                                        description = null,
                                    ),
                                FieldId("besonderheiten") to
                                    HospitalFormConfigField.LargeText(
                                        question = "Besonderheiten zu Ihrer häuslichen Situation (z.B.) Treppen im Innen- und Außenbereich):",
                                        isGenericFormFieldRequired = true,
                                        description = "",
                                    ),
                            ),
                    ),
                GroupId("versorgunssituation") to
                    HospitalFormConfigGroup(
                        name = "Wie ist Ihre derzeitige soziale und häusliche Versorgungssituation?",
                        layoutSpec = FlexibleLayoutSpec.TWO_COLUMNS,
                        fields =
                            mapOf(
                                FieldId("wohnungssituation") to
                                    HospitalFormConfigField.Dictionary(
                                        question = "Leben Sie",
                                        isGenericFormFieldRequired = true,
                                        displayType =
                                            HospitalFormConfigField.Dictionary.DisplayType.Radio(
                                                direction = HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.VERTICAL,
                                            ),
                                        entries =
                                            mapOf(
                                                "zu_hause" to "zu Hause",
                                                "im_betreuten_wohnen" to "im Betreutem Wohnen",
                                                "in_alteneinrichtung_oder_pflegeeinrichtung" to
                                                    "in einer Alten-/Pflegeeinrichtung",
                                            ),
                                    ),
                                FieldId("einzelhaushalt_oder_gemeinschaftliches_wohnen") to
                                    HospitalFormConfigField.Dictionary(
                                        question = "Ich lebe zu Hause und dort",
                                        isGenericFormFieldRequired = true,
                                        conditions =
                                            listOf(
                                                HospitalFormConfigField.Condition(
                                                    fieldId = FieldId("wohnungssituation"),
                                                    requiredAnswer = HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Dictionary("zu_hause"),
                                                ),
                                            ),
                                        entries =
                                            mapOf(
                                                "lebt_alleine" to "Alleine",
                                                "lebt_in_gemeinschaft" to "Mit Angehörigen/mit sonstigen Personen",
                                            ),
                                    ),
                                FieldId("versorgung_sichergestellt") to
                                    HospitalFormConfigField.UnspecifiableBoolean(
                                        question = "Ist die häusliche Versorgung aktuell sichergestellt?",
                                        isGenericFormFieldRequired = true,
                                        isKnowledgeBaseField = true,
                                        description = null,
                                    ),
                            ),
                    ),
                groupIdHausarzt to
                    HospitalFormConfigGroup(
                        name = "Behandelnde Hausärztin / behandelnder Hausarzt (soweit bekannt)",
                        layoutSpec =
                            FlexibleLayoutSpec(
                                2,
                                fillWeights = listOf(1f, 1f, 0.4f, 0.6f, 1f),
                            ),
                        fields =
                            mapOf(
                                fieldIdName to
                                    HospitalFormConfigField.Text(
                                        question = "Name",
                                        isGenericFormFieldRequired = false,
                                        description = "",
                                    ),
                                fieldIdStrasseHausnummer to
                                    HospitalFormConfigField.Text(
                                        question = "Adresse (soweit bekannt) Straße, Haus-Nr.",
                                        isGenericFormFieldRequired = false,
                                        description = "",
                                    ),
                                fieldIdPlz to
                                    HospitalFormConfigField.Text(
                                        question = "Postleitzahl",
                                        isGenericFormFieldRequired = false,
                                        description = "",
                                    ),
                                fieldIdWohnort to
                                    HospitalFormConfigField.Text(
                                        question = "Wohnort",
                                        isGenericFormFieldRequired = false,
                                        description = "",
                                    ),
                                fieldIdTelefonnummer to
                                    HospitalFormConfigField.Text(
                                        question = "Telefonnummer",
                                        isGenericFormFieldRequired = false,
                                        description = "",
                                    ),
                            ),
                    ),
                groupIdVorsorgevollmacht to
                    HospitalFormConfigGroup(
                        name = "Fragen zu einer Betreuung, Vorsorgevollmacht oder gesetzlichen Vertretung",
                        layoutSpec = FlexibleLayoutSpec(2, fillWeights = listOf(1f, 1f, 1f, 0.4f, 0.6f, 1f)),
                        fields =
                            mapOf(
                                FieldId("betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung") to
                                    HospitalFormConfigField.Dictionary(
                                        question = "Liegt eine Betreuung, Vorsorgevollmacht oder gesetzliche Vertretung vor?",
                                        isGenericFormFieldRequired = false,
                                        displayType =
                                            HospitalFormConfigField.Dictionary.DisplayType.Radio(
                                                HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.HORIZONTAL,
                                            ),
                                        entries =
                                            mapOf(
                                                "betreuer_oder_betreuerin" to "Betreuer/in",
                                                "vorsorgebevollmaechtigten" to "Vorsorgebevollmächtigte/r",
                                                "gesetzliche_vertretung" to "Gesetzliche/r Vertreter/in",
                                            ),
                                    ),
                                fieldIdName to
                                    HospitalFormConfigField.Text(
                                        question = "Name",
                                        isGenericFormFieldRequired = true,
                                        description = "",
                                    ),
                                fieldIdStrasseHausnummer to
                                    HospitalFormConfigField.Text(
                                        question = "Adresse (soweit bekannt) Straße, Haus-Nr.",
                                        isGenericFormFieldRequired = false,
                                        description = "",
                                    ),
                                fieldIdPlz to
                                    HospitalFormConfigField.Text(
                                        question = "Postleitzahl",
                                        isGenericFormFieldRequired = false,
                                        description = "",
                                    ),
                                fieldIdWohnort to
                                    HospitalFormConfigField.Text(
                                        question = "Wohnort",
                                        isGenericFormFieldRequired = false,
                                        description = "",
                                    ),
                                fieldIdTelefonnummer to
                                    HospitalFormConfigField.Text(
                                        question = "Telefonnummer",
                                        isGenericFormFieldRequired = false,
                                        description = "",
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
                                        question = "Spezielle Anforderungen und individuelle Wünsche an die Rehabilitationseinrichtung",
                                        isGenericFormFieldRequired = false,
                                        description = "",
                                    ),
                            ),
                    ),
                groupIdKrankenhaus to
                    HospitalFormConfigGroup(
                        name = "Angaben des Krankenhauses",
                        layoutSpec = FixedGridLayoutSpec.SINGLE_COLUMN,
                        fields =
                            mapOf(
                                fieldIdName to
                                    HospitalFormConfigField.Text(
                                        question = "Krankenhaus",
                                        isGenericFormFieldRequired = true,
                                        description = "",
                                    ),
                                fieldIdStrasseHausnummer to
                                    HospitalFormConfigField.Text(
                                        question = "Straße, Haus-Nr.",
                                        isGenericFormFieldRequired = false,
                                        description = "",
                                    ),
                                fieldIdPlz to
                                    HospitalFormConfigField.Text(
                                        question = "Postleitzahl, Wohnort",
                                        isGenericFormFieldRequired = false,
                                        description = "",
                                    ),
                                fieldIdFallnummerPatientId to
                                    HospitalFormConfigField.Text(
                                        question = "Fallnummer/Patienten-ID",
                                        isGenericFormFieldRequired = false,
                                        description = "",
                                    ),
                            ),
                    ),
                GroupId("kontaktdaten_des_ansprechpartners_im_krankenhaus") to
                    HospitalFormConfigGroup(
                        name = "Kontaktdaten des Ansprechpartners im Krankenhaus (z. B. Sozialdienst / Case Management):",
                        layoutSpec = FixedGridLayoutSpec.SINGLE_COLUMN,
                        fields =
                            mapOf(
                                FieldId("name_und_vorname") to
                                    HospitalFormConfigField.Text(
                                        question = "Name, Vorname",
                                        isGenericFormFieldRequired = true,
                                        description = "",
                                    ),
                                FieldId("telefonnummer") to
                                    HospitalFormConfigField.Text(
                                        question = "Telefonnummer",
                                        isGenericFormFieldRequired = false,
                                        description = "",
                                    ),
                                FieldId("faxnummer") to
                                    HospitalFormConfigField.Text(
                                        question = "Faxnummer",
                                        isGenericFormFieldRequired = false,
                                        description = "",
                                    ),
                            ),
                    ),
                GroupId("patienten_kommunikation") to
                    HospitalFormConfigGroup(
                        name = "Ist eine Kommunikation mit der Patientin/dem Patienten in deutscher Sprache möglich?",
                        layoutSpec = FixedGridLayoutSpec.SINGLE_COLUMN,
                        fields =
                            mapOf(
                                FieldId("kommunikation_auf_deutsch_moeglich") to
                                    HospitalFormConfigField.UnspecifiableBoolean(
                                        question = "Kommunikation auf Deutsch möglich?",
                                        isGenericFormFieldRequired = true,
                                        description = null,
                                    ),
                                FieldId("alternative_kommunikations_sprache") to
                                    HospitalFormConfigField.LargeText(
                                        question = "Wenn nein, in welcher Sprache ist eine Kommunikation möglich?",
                                        isGenericFormFieldRequired = true,
                                        conditions =
                                            listOf(
                                                HospitalFormConfigField.Condition(
                                                    fieldId = FieldId("kommunikation_auf_deutsch_moeglich"),
                                                    requiredAnswer = HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.UnspecifiableBoolean(false),
                                                ),
                                            ),
                                        description = "",
                                    ),
                            ),
                    ),
                GroupId("kostenübernahme_rehabilitationseinrichtung") to
                    HospitalFormConfigGroup(
                        name = "Wurde vorbehaltlich einer Kostenübernahme bereits eine Rehabilitationseinrichtung angefragt?",
                        layoutSpec = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
                        fields =
                            mapOf(
                                FieldId("kostenübernahme_beantragt") to
                                    HospitalFormConfigField.UnspecifiableBoolean(
                                        question = "Kostenübernahme beantragt",
                                        isGenericFormFieldRequired = true,
                                        description = null,
                                    ),
                                FieldId("rehabilitationseinrichtung_name_anschrift_telefon") to
                                    HospitalFormConfigField.LargeText(
                                        question = "Wenn ja, Name, Anschrift und Telefonnummer",
                                        isGenericFormFieldRequired = true,
                                        conditions =
                                            listOf(
                                                HospitalFormConfigField.Condition(
                                                    fieldId = FieldId("kostenübernahme_beantragt"),
                                                    requiredAnswer = HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.UnspecifiableBoolean(true),
                                                ),
                                            ),
                                        description = "",
                                    ),
                                FieldId("rehabilitationseinrichtung_fruehstmoeglichstes_aufnahmedatum") to
                                    HospitalFormConfigField.Date(
                                        question = "frühestmögliches Aufnahmedatum",
                                        isGenericFormFieldRequired = true,
                                        conditions =
                                            listOf(
                                                HospitalFormConfigField.Condition(
                                                    fieldId = FieldId("kostenübernahme_beantragt"),
                                                    requiredAnswer =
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
    // Works on a copy of the receiver's groups, so the receiver (for example GKV_AHB_CONFIG) is
    // never changed. The copy keeps map order, and reassigning an existing key below keeps that
    // group in its original position. Only the applicant, family doctor, representative and
    // hospital groups are rewritten; every other group, such as the hospital contact person group,
    // comes back exactly as it is in the receiver.
    val updatedGroups = this.groups.toMutableMap()

    val applicantGroup = updatedGroups[groupIdAntragssteller]
    if (applicantGroup == null) {
        logger("GkvAhbFormConfig").e { "Group $groupIdAntragssteller not found in form config" }
        // Returning here drops every group already rewritten in updatedGroups, so callers get
        // either a fully prefilled config or null, never a partly filled one. The four groups are
        // checked in this fixed order and the method stops at the first missing one, so only that
        // one is reported.
        return null
    }
    // Fields under ids that no branch matches pass through unchanged. mapValues keeps every key
    // and its order, so the group's field list and layout stay intact.
    updatedGroups[groupIdAntragssteller] =
        applicantGroup.copy(
            fields =
                updatedGroups[groupIdAntragssteller]?.fields?.mapValues { (fieldId, field) ->
                    when (fieldId) {
                        // Each cast assumes the config declares the field under this id with the
                        // matching type. If such a field is changed to another type, for example
                        // LargeText or Date, the cast throws ClassCastException instead of
                        // reporting and returning null.
                        fieldIdName ->
                            (field as HospitalFormConfigField.Text).copy(
                                description =
                                    buildString {
                                        // Joined as "last, first". lastName "X" and firstName "Y"
                                        // give "X, Y". With only one part present, that part
                                        // appears alone without a comma. A null or blank part is
                                        // dropped whole rather than trimmed, and both missing
                                        // gives "".
                                        if (!patientData.lastName.isNullOrBlank()) {
                                            append(patientData.lastName)
                                        }
                                        if (!patientData.firstName.isNullOrBlank()) {
                                            if (!patientData.lastName.isNullOrBlank()) {
                                                append(", ")
                                            }
                                            append(patientData.firstName)
                                        }
                                    },
                            )
                        // A null insurance name becomes "". A blank one is copied as is, unlike
                        // the name parts above.
                        fieldIdKrankenkasse ->
                            (field as HospitalFormConfigField.Text).copy(
                                description = patientData.insuranceName ?: "",
                            )
                        fieldIdStrasseHausnummer ->
                            (field as HospitalFormConfigField.Text).copy(
                                description =
                                    if (patientData.address != null) {
                                        // Street first, then number, separated by ", " only when
                                        // both are non-blank. Street "S" and number "7" give "S,
                                        // 7", and a number alone gives "7". A null address gives
                                        // "" without looking at its parts.
                                        buildString {
                                            if (!patientData.address.street.isNullOrBlank()) {
                                                append(patientData.address.street)
                                            }
                                            if (!patientData.address.streetNumber.isNullOrBlank()) {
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
                        // A null insurance number becomes "". Blank values are copied unchanged.
                        fieldIdVersichertennummer ->
                            (field as HospitalFormConfigField.Text).copy(
                                description = patientData.insuranceNumber ?: "",
                            )
                        fieldIdPlzWohnort ->
                            (field as HospitalFormConfigField.Text).copy(
                                description =
                                    if (patientData.address != null) {
                                        // Postcode first, then city, with ", " only when both are
                                        // non-blank. zipCode "12345" and city "C" give "12345, C",
                                        // and a city alone gives "C". A null address gives "".
                                        buildString {
                                            if (!patientData.address.zipCode.isNullOrBlank()) {
                                                append(patientData.address.zipCode)
                                            }
                                            if (!patientData.address.city.isNullOrBlank()) {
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
                        // The birth date is passed through with no empty-string fallback, unlike
                        // the text fields. This relies on the field being declared as Date in the
                        // config.
                        fieldIdGeburtsdatum ->
                            (field as HospitalFormConfigField.Date).copy(
                                description = patientData.birthDate,
                            )
                        // The applicant's phone field is keyed by fieldIdTelefon ("telefon"),
                        // while the other groups use fieldIdTelefonnummer. The updater matches
                        // each group by its own id, so swapping them in the config leaves the
                        // phone number unfilled without any error.
                        fieldIdTelefon ->
                            (field as HospitalFormConfigField.Text).copy(
                                description = patientData.phoneNumber ?: "",
                            )
                        else -> field
                    }
                } ?: emptyMap(),
        )

    // A missing family doctor is not an error: every matched field in this group then gets "".
    // Unlike the applicant group, postcode and city are separate fields here. They are copied
    // directly, without blank checks or joining.
    val familyDoctorGroup = updatedGroups[groupIdHausarzt]
    if (familyDoctorGroup == null) {
        logger("GkvAhbFormConfig").e { "Group $groupIdHausarzt not found in form config" }
        return null
    }
    updatedGroups[groupIdHausarzt] =
        familyDoctorGroup.copy(
            fields =
                updatedGroups[groupIdHausarzt]?.fields?.mapValues { (fieldId, field) ->
                    when (fieldId) {
                        fieldIdName ->
                            (field as HospitalFormConfigField.Text).copy(
                                description = patientData.familyDoctor?.name ?: "",
                            )
                        fieldIdStrasseHausnummer ->
                            (field as HospitalFormConfigField.Text).copy(
                                description =
                                    if (patientData.familyDoctor?.address != null) {
                                        // Same street and number joining as for the applicant. A
                                        // doctor without an address gives "".
                                        buildString {
                                            if (!patientData.familyDoctor.address.street.isNullOrBlank()) {
                                                append(patientData.familyDoctor.address.street)
                                            }
                                            if (!patientData.familyDoctor.address.streetNumber.isNullOrBlank()) {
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
                        // The postcode alone. A null doctor, address or zipCode all give "".
                        fieldIdPlz ->
                            (field as HospitalFormConfigField.Text).copy(
                                description = patientData.familyDoctor?.address?.zipCode ?: "",
                            )
                        fieldIdWohnort ->
                            (field as HospitalFormConfigField.Text).copy(
                                description = patientData.familyDoctor?.address?.city ?: "",
                            )
                        fieldIdTelefonnummer ->
                            (field as HospitalFormConfigField.Text).copy(
                                description = patientData.familyDoctor?.phoneNumber ?: "",
                            )
                        else -> field
                    }
                } ?: emptyMap(),
        )

    // A missing representative is not an error; the matched fields then get "". The leading choice
    // field betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung matches no branch below, so
    // the kind of representation is never prefilled and stays as configured.
    val legalRepresentativeGroup = updatedGroups[groupIdVorsorgevollmacht]
    if (legalRepresentativeGroup == null) {
        logger("GkvAhbFormConfig").e { "Group $groupIdVorsorgevollmacht not found in form config" }
        return null
    }
    updatedGroups[groupIdVorsorgevollmacht] =
        legalRepresentativeGroup.copy(
            fields =
                updatedGroups[groupIdVorsorgevollmacht]?.fields?.mapValues { (fieldId, field) ->
                    when (fieldId) {
                        fieldIdName ->
                            (field as HospitalFormConfigField.Text).copy(
                                description = patientData.legalRepresentative?.name ?: "",
                            )
                        fieldIdStrasseHausnummer ->
                            (field as HospitalFormConfigField.Text).copy(
                                description =
                                    if (patientData.legalRepresentative?.address != null) {
                                        // Same street and number joining as for the applicant. A
                                        // representative without an address gives "".
                                        buildString {
                                            if (!patientData.legalRepresentative.address.street.isNullOrBlank()) {
                                                append(patientData.legalRepresentative.address.street)
                                            }
                                            if (!patientData.legalRepresentative.address.streetNumber.isNullOrBlank()) {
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
                        fieldIdPlz ->
                            (field as HospitalFormConfigField.Text).copy(
                                description = patientData.legalRepresentative?.address?.zipCode ?: "",
                            )
                        fieldIdWohnort ->
                            (field as HospitalFormConfigField.Text).copy(
                                description = patientData.legalRepresentative?.address?.city ?: "",
                            )
                        fieldIdTelefonnummer ->
                            (field as HospitalFormConfigField.Text).copy(
                                description = patientData.legalRepresentative?.phoneNumber ?: "",
                            )
                        else -> field
                    }
                } ?: emptyMap(),
        )

    // The hospital group keys its combined postcode and city field under fieldIdPlz rather than
    // fieldIdPlzWohnort, so the branch below has to match fieldIdPlz.
    val hospitalGroup = updatedGroups[groupIdKrankenhaus]
    if (hospitalGroup == null) {
        logger("GkvAhbFormConfig").e { "Group $groupIdKrankenhaus not found in form config" }
        return null
    }
    updatedGroups[groupIdKrankenhaus] =
        hospitalGroup.copy(
            fields =
                updatedGroups[groupIdKrankenhaus]?.fields?.mapValues { (fieldId, field) ->
                    when (fieldId) {
                        // Uses the literal id "name", which is the same string fieldIdName holds.
                        // The other groups match through the constant.
                        FieldId("name") ->
                            (field as HospitalFormConfigField.Text).copy(
                                description = patientData.hospital?.name ?: "",
                            )
                        fieldIdStrasseHausnummer ->
                            (field as HospitalFormConfigField.Text).copy(
                                description =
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
                                description =
                                    if (patientData.hospital?.address != null) {
                                        // Built the same way as the applicant's Postleitzahl,
                                        // Wohnort value: "12345, C", or just the non-blank part,
                                        // or "" when the hospital or its address is null.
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
                        // The case id goes into Fallnummer/Patienten-ID, and null becomes "".
                        fieldIdFallnummerPatientId ->
                            (field as HospitalFormConfigField.Text).copy(
                                description = patientData.caseId ?: "",
                            )
                        else -> field
                    }
                } ?: emptyMap(),
        )

    // copy keeps genericFormId and name as they are and swaps in the rewritten groups.
    return copy(groups = updatedGroups)
}
