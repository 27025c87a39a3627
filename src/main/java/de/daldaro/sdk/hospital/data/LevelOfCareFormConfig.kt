/*
 * Declares one fixed, German-labelled form definition as a top-level value, with no logic of its
 * own. The form holds named groups of fields, and each group carries a layout spec: either a
 * two-column fixed grid or a flexible single column. Fields come in several kinds: free text,
 * checkbox boolean, a three-state boolean whose default is null, date, and dictionary radio
 * choices whose option keys map to display labels. Some fields list conditions, and each condition
 * names another field of the same group together with the answer it must equal.
 */
package de.daldaro.sdk.hospital.data

import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.FieldId
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.GroupId
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.HospitalFormConfigField
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.HospitalFormConfigField.Condition
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.HospitalFormConfigGroup
import de.daldaro.sdk.hospital.formai.HospitalFormConfig
import de.daldaro.sdk.hospital.ui.FixedGridLayoutSpec
import de.daldaro.sdk.hospital.ui.FlexibleLayoutSpec

/**
 * The generic form id wraps the literal "LEVEL_OF_CARE". The config below takes this value as its
 * id, so both always carry the same id. Editing the string changes the id this config reports, but
 * the group and field ids inside it stay the same.
 */
val LEVEL_OF_CARE_GENERIC_FORM_ID = HospitalFormConfig.GenericForms.GenericFormId("LEVEL_OF_CARE")

/**
 * Kotlin's mapOf keeps insertion order, so groups and fields iterate in the order written here. A
 * repeated GroupId or FieldId key silently replaces the earlier entry. Every Dictionary condition
 * compares against an option key such as "pflegeperson" or "ja", not the label, so renaming an
 * option key means updating every condition that quotes it. The two "nicht_verfuegbar" dates point
 * at a Boolean whose default is true, and their condition asks for false. The group
 * "weitere_leistungsansprueche" also holds a field with the same id value.
 */
val LEVEL_OF_CARE_FORM_CONFIG = InternalGenericHospitalFormConfig(
    id = LEVEL_OF_CARE_GENERIC_FORM_ID,
    name = "Antrag auf Feststellung eines Pflegegrades",
    groups = mapOf(
        GroupId(value = "antragsteller") to HospitalFormConfigGroup(
            name = "Antragsteller",
            fields = mapOf(
                FieldId(value = "name") to HospitalFormConfigField.Text(
                    name = "Name des Antragstellers",
                    isRequired = true,
                    wantsNameDisplayedSideways = false,
                    default = "",
                ),
                FieldId(value = "adresse") to HospitalFormConfigField.Text(
                    name = "Adresse des Antragstellers",
                    isRequired = true,
                    wantsNameDisplayedSideways = false,
                    default = "",
                ),
                FieldId(value = "telefonnummer") to HospitalFormConfigField.Text(
                    name = "Telefonnummer des Antragstellers",
                    isRequired = true,
                    wantsNameDisplayedSideways = false,
                    default = "",
                ),
            ),
            specs = FixedGridLayoutSpec.TWO_COLUMNS,
        ),
        GroupId(value = "pflegeleistungen") to HospitalFormConfigGroup(
            name = "Pflegeleistungen",
            description = "Die Pflege soll sichergestellt werden durch die folgende Leistung",
            fields = mapOf(
                FieldId(value = "pflegesachleistung") to HospitalFormConfigField.Boolean(
                    name = "Pflegesachleistung als häusliche Pflege durch einen Vertragspartner der Pflegekasse (z.B. Sozialstation oder Pflegedienst)",
                    isRequired = true,
                    wantsNameDisplayedSideways = false,
                    default = false,
                ),
                FieldId(value = "pflegegeld") to HospitalFormConfigField.Boolean(
                    name = "Pflegegeld (Geldleistung, da häusliche Pflege in geeigneter Weise und ausreichendem Umfang durch eine selbstbeschaffte Pflegeperson sichergestellt werden kann)",
                    isRequired = true,
                    wantsNameDisplayedSideways = false,
                    default = false,
                ),
                FieldId(value = "kombinationsleistung") to HospitalFormConfigField.Boolean(
                    name = "Kombinationsleistung (aus Sach- und Geldleistung)",
                    isRequired = true,
                    wantsNameDisplayedSideways = false,
                    default = false,
                ),
                FieldId(value = "vollstationaere_pflege") to HospitalFormConfigField.Boolean(
                    name = "vollstationäre Pflege und zusätzliche Betreuung und Aktivierung in stationären Pflegeeinrichtungen",
                    isRequired = true,
                    wantsNameDisplayedSideways = false,
                    default = false,
                ),
                FieldId(value = "pauschalleistung") to HospitalFormConfigField.Boolean(
                    name = "Pauschalleistung für die Pflege von Menschen mit Behinderungen",
                    isRequired = true,
                    wantsNameDisplayedSideways = false,
                    default = false,
                ),
            ),
            specs = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
        ),
        GroupId(value = "pflege_durchgefuehrt_von") to HospitalFormConfigGroup(
            name = "Pflege durchgeführt von",
            description = "Die Pflege wird zukünftig durchgeführt von",
            fields = (
                    mapOf(
                        FieldId("pflegeart") to HospitalFormConfigField.Dictionary(
                            name = "Art der Pflege",
                            isRequired = true,
                            displayType = HospitalFormConfigField.Dictionary.DisplayType.Radio(HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.VERTICAL),
                            options = mapOf(
                                "sozialstation_oder_pflegedienst" to "Sozialstation oder Pflegedienst",
                                "pflegeperson" to "Pflegeperson",
                                "pflegeheim" to "Pflegeheim",
                            ),
                        ),
                        FieldId("sozialstation_name") to HospitalFormConfigField.Text(
                            name = "Name der Sozialstation oder des Pflegedienstes",
                            isRequired = true,
                            conditions = listOf(
                                Condition(
                                    fieldId = FieldId("pflegeart"),
                                    answerEquals = Group.FieldState.FieldAnswer.Dictionary("sozialstation_oder_pflegedienst"),
                                )
                            ),
                            wantsNameDisplayedSideways = false,
                            default = "",
                        ),
                        FieldId("sozialstation_adresse") to HospitalFormConfigField.Text(
                            name = "Adresse der Sozialstation oder des Pflegedienstes",
                            isRequired = true,
                            conditions = listOf(
                                Condition(
                                    fieldId = FieldId("pflegeart"),
                                    answerEquals = Group.FieldState.FieldAnswer.Dictionary("sozialstation_oder_pflegedienst"),
                                )
                            ),
                            wantsNameDisplayedSideways = false,
                            default = "",
                        ),
                        FieldId("pflegeperson1_name") to HospitalFormConfigField.Text(
                            name = "Name der Pflegeperson",
                            isRequired = true,
                            conditions = listOf(
                                Condition(
                                    fieldId = FieldId("pflegeart"),
                                    answerEquals = Group.FieldState.FieldAnswer.Dictionary("pflegeperson"),
                                )
                            ),
                            wantsNameDisplayedSideways = false,
                            default = "",
                        ),
                        FieldId("pflegeperson1_adresse") to HospitalFormConfigField.Text(
                            name = "Adresse der Pflegeperson",
                            isRequired = true,
                            conditions = listOf(
                                Condition(
                                    fieldId = FieldId("pflegeart"),
                                    answerEquals = Group.FieldState.FieldAnswer.Dictionary("pflegeperson"),
                                )
                            ),
                            wantsNameDisplayedSideways = false,
                            default = "",
                        ),
                        FieldId("pflegeperson1_telefonnummer") to HospitalFormConfigField.Text(
                            name = "Telefonnummer der Pflegeperson",
                            isRequired = true,
                            conditions = listOf(
                                Condition(
                                    fieldId = FieldId("pflegeart"),
                                    answerEquals = Group.FieldState.FieldAnswer.Dictionary("pflegeperson"),
                                )
                            ),
                            wantsNameDisplayedSideways = false,
                            default = "",
                        ),
                        FieldId("pflegeperson1_krankenversicherung") to HospitalFormConfigField.Text(
                            name = "Krankenversicherung der Pflegeperson",
                            isRequired = true,
                            conditions = listOf(
                                Condition(
                                    fieldId = FieldId("pflegeart"),
                                    answerEquals = Group.FieldState.FieldAnswer.Dictionary("pflegeperson"),
                                )
                            ),
                            wantsNameDisplayedSideways = false,
                            default = "",
                        ),
                        FieldId("pflegeheim_einzugsdatum") to HospitalFormConfigField.Date(
                            name = "Einzugsdatum ins Pflegeheim",
                            isRequired = true,
                            conditions = listOf(
                                Condition(
                                    fieldId = FieldId("pflegeart"),
                                    answerEquals = Group.FieldState.FieldAnswer.Dictionary("pflegeheim"),
                                )
                            ),
                            wantsNameDisplayedSideways = false,
                        ),
                        FieldId("pflegeheim_name") to HospitalFormConfigField.Text(
                            name = "Name des Pflegeheims",
                            isRequired = true,
                            conditions = listOf(
                                Condition(
                                    fieldId = FieldId("pflegeart"),
                                    answerEquals = Group.FieldState.FieldAnswer.Dictionary("pflegeheim"),
                                )
                            ),
                            wantsNameDisplayedSideways = false,
                            default = "",
                        ),
                        FieldId("pflegeheim_adresse") to HospitalFormConfigField.Text(
                            name = "Adresse des Pflegeheims",
                            isRequired = true,
                            conditions = listOf(
                                Condition(
                                    fieldId = FieldId("pflegeart"),
                                    answerEquals = Group.FieldState.FieldAnswer.Dictionary("pflegeheim"),
                                )
                            ),
                            wantsNameDisplayedSideways = false,
                            default = "",
                        ),
                        FieldId("pflegeheim_telefonnummer") to HospitalFormConfigField.Text(
                            name = "Telefonnummer des Pflegeheims",
                            isRequired = true,
                            conditions = listOf(
                                Condition(
                                    fieldId = FieldId("pflegeart"),
                                    answerEquals = Group.FieldState.FieldAnswer.Dictionary("pflegeheim"),
                                )
                            ),
                            wantsNameDisplayedSideways = false,
                            default = "",
                        ),
                    )
                    ),
            specs = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
        ),
        GroupId(value = "pflegezeit") to HospitalFormConfigGroup(
            name = "Pflegezeit",
            description = "Bei der Pflegezeit handelt es sich grundsätzlich um eine unbezahlte Freistellung von der Arbeitsleistung. Sie kann nur von versicherungspflichtig Beschäftigten in Anspruch genommen werden",
            fields = (
                    mapOf(
                        FieldId("antrag_auf_freistellung_bereits_gestellt") to HospitalFormConfigField.UnspecifiableBoolean(
                            name = "Wurde bereits ein Antrag auf Freistellung für die Pflege gestellt?",
                            isRequired = true,
                            wantsNameDisplayedSideways = false,
                            default = null,
                        ),
                    )
                    ),
            specs = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
        ),
        GroupId(value = "medizinischer_dienst") to HospitalFormConfigGroup(
            name = "Begutachtung durch den Medizinischen Dienst",
            description = "Um die Begutachtung durch den Medizinischen Dienst (MD) im Rahmen eines Besuches bei Ihnen reibungslos organisieren zu können, bitten wir um nachfolgende Angaben.",
            fields = mapOf(
                FieldId(value = "unbegrenzte_verfuegbarkeit") to HospitalFormConfigField.Boolean(
                    name = "Unbegrenzte Verfügbarkeit für die Begutachtung",
                    isRequired = true,
                    wantsNameDisplayedSideways = false,
                    default = true,
                ),
                FieldId(value = "nicht_verfuegbar_von") to HospitalFormConfigField.Date(
                    name = "Nicht verfügbar von",
                    isRequired = false,
                    conditions = listOf(
                        Condition(
                            fieldId = FieldId("unbegrenzte_verfuegbarkeit"),
                            answerEquals = Group.FieldState.FieldAnswer.Boolean(value = false),
                        )
                    ),
                    wantsNameDisplayedSideways = false,
                ),
                FieldId(value = "nicht_verfuegbar_bis") to HospitalFormConfigField.Date(
                    name = "Nicht verfügbar bis",
                    isRequired = false,
                    conditions = listOf(
                        Condition(
                            fieldId = FieldId("unbegrenzte_verfuegbarkeit"),
                            answerEquals = Group.FieldState.FieldAnswer.Boolean(value = false),
                        )
                    ),
                    wantsNameDisplayedSideways = false,
                    ),
            ),
            specs = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
        ),
        GroupId(value = "grund_pflegebeduerftigkeit") to HospitalFormConfigGroup(
            name = "Grund für Pflegebedürftigkeit",
            description = "Die Pflegebedürftigkeit ist zurückzuführen auf",
            fields = mapOf(
                FieldId("grund") to HospitalFormConfigField.Dictionary(
                    name = "Grund für Pflegebedürftigkeit",
                    isRequired = true,
                    displayType = HospitalFormConfigField.Dictionary.DisplayType.Radio(HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.VERTICAL),
                    options = mapOf(
                        "arbeitsunfall" to "Arbeitsunfall",
                        "berufskrankheit" to "Berufskrankheit",
                        "sonstiger_unfall" to "Sonstiger Unfall",
                        "versorgungsleiden_kriegsschaden" to "Versorgungsleiden/Kriegsschaden",
                        "keine_der_genannten_ursachen" to "Keine der genannten Ursachen",
                    ),
                ),
                FieldId("leistungstraeger_name") to HospitalFormConfigField.Text(
                    name = "Name des Leistungsträgers",
                    isRequired = false,
                    wantsNameDisplayedSideways = false,
                    default = "",
                ),
                FieldId("leistungstraeger_adresse") to HospitalFormConfigField.Text(
                    name = "Adresse des Leistungsträgers",
                    isRequired = false,
                    wantsNameDisplayedSideways = false,
                    default = "",
                ),
                FieldId("leistungstraeger_aktenzeichen") to HospitalFormConfigField.Text(
                    name = "Aktenzeichen",
                    isRequired = false,
                    wantsNameDisplayedSideways = false,
                    default = "",
                ),
            ),
            specs = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
        ),
        GroupId(value = "behandelnder_arzt") to HospitalFormConfigGroup(
            name = "Behandelnder Arzt",
            description = "Der behandelnde Arzt ist",
            fields = mapOf(
                FieldId("arzt_name") to HospitalFormConfigField.Text(
                    name = "Name des Arztes",
                    isRequired = true,
                    wantsNameDisplayedSideways = false,
                    default = "",
                ),
                FieldId("arzt_adresse") to HospitalFormConfigField.Text(
                    name = "Adresse des Arztes",
                    isRequired = true,
                    wantsNameDisplayedSideways = false,
                    default = "",
                ),
            ),
            specs = FixedGridLayoutSpec.TWO_COLUMNS,
        ),

        GroupId(value = "beihilfeansprueche") to HospitalFormConfigGroup(
            name = "Beihilfeansprüche",
            fields = mapOf(
                FieldId("beihilfeanspruch") to HospitalFormConfigField.Dictionary(
                    name = "Haben Sie Anspruch auf Beihilfe?",
                    isRequired = true,
                    displayType = HospitalFormConfigField.Dictionary.DisplayType.Radio(
                        HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.VERTICAL
                    ),
                    options = mapOf(
                        "ja" to "Ja",
                        "nein" to "Nein",
                    ),
                ),
                FieldId("eigener_anspruch") to HospitalFormConfigField.Boolean(
                    name = "Eigener Anspruch",
                    isRequired = false,
                    conditions = listOf(
                        Condition(
                            fieldId = FieldId("beihilfeanspruch"),
                            answerEquals = Group.FieldState.FieldAnswer.Dictionary("ja"),
                        )
                    ),
                    wantsNameDisplayedSideways = false,
                    default = false,
                ),
                FieldId("beamten_oder_witwenpension") to HospitalFormConfigField.Boolean(
                    name = "Aufgrund Beamten- oder Witwenpension",
                    isRequired = false,
                    conditions = listOf(
                        Condition(
                            fieldId = FieldId("beihilfeanspruch"),
                            answerEquals = Group.FieldState.FieldAnswer.Dictionary("ja"),
                        )
                    ),
                    wantsNameDisplayedSideways = false,
                    default = false,
                ),
                FieldId("ehepartner_arbeitgeber_name") to HospitalFormConfigField.Text(
                    name = "Name des Arbeitgebers des Ehepartners",
                    isRequired = false,
                    conditions = listOf(
                        Condition(
                            fieldId = FieldId("beihilfeanspruch"),
                            answerEquals = Group.FieldState.FieldAnswer.Dictionary("ja"),
                        )
                    ),
                    wantsNameDisplayedSideways = false,
                    default = "",
                ),
                FieldId("ehepartner_arbeitgeber_adresse") to HospitalFormConfigField.Text(
                    name = "Adresse des Arbeitgebers des Ehepartners",
                    isRequired = false,
                    conditions = listOf(
                        Condition(
                            fieldId = FieldId("beihilfeanspruch"),
                            answerEquals = Group.FieldState.FieldAnswer.Dictionary("ja"),
                        )
                    ),
                    wantsNameDisplayedSideways = false,
                    default = "",
                ),
            ),
            specs = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
        ),
        GroupId(value = "weitere_leistungsansprueche") to HospitalFormConfigGroup(
            name = "Weitere Leistungsansprüche",
            fields = mapOf(
                FieldId("weitere_leistungsansprueche") to HospitalFormConfigField.Dictionary(
                    name = "Erhalten Sie bereits Pflegegeld?",
                    isRequired = true,
                    displayType = HospitalFormConfigField.Dictionary.DisplayType.Radio(
                        HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.VERTICAL
                    ),
                    options = mapOf(
                        "ja" to "Ja",
                        "nein" to "Nein",
                    ),
                ),
                FieldId("von_unfallversicherung") to HospitalFormConfigField.Boolean(
                    name = "von der Unfallversicherung",
                    isRequired = false,
                    conditions = listOf(
                        Condition(
                            fieldId = FieldId("weitere_leistungsansprueche"),
                            answerEquals = Group.FieldState.FieldAnswer.Dictionary("ja"),
                        )
                    ),
                    wantsNameDisplayedSideways = false,
                    default = false,
                ),
                FieldId("von_sozialhilfetraeger") to HospitalFormConfigField.Boolean(
                    name = "von dem Sozialhilfeträger",
                    isRequired = false,
                    conditions = listOf(
                        Condition(
                            fieldId = FieldId("weitere_leistungsansprueche"),
                            answerEquals = Group.FieldState.FieldAnswer.Dictionary("ja"),
                        )
                    ),
                    wantsNameDisplayedSideways = false,
                    default = false,
                ),
                FieldId("von_versorgungsamt") to HospitalFormConfigField.Boolean(
                    name = "dem Versorgungsamt",
                    isRequired = false,
                    conditions = listOf(
                        Condition(
                            fieldId = FieldId("weitere_leistungsansprueche"),
                            answerEquals = Group.FieldState.FieldAnswer.Dictionary("ja"),
                        )
                    ),
                    wantsNameDisplayedSideways = false,
                    default = false,
                ),
            ),
            specs = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
        )
    ),
)
