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
 * Identifier of the level-of-care form. LEVEL_OF_CARE_FORM_CONFIG passes this same value as its
 * genericFormId, so both always carry the same id. Changing the "LEVEL_OF_CARE" string changes the
 * id under which this form is identified wherever a GenericFormId is compared.
 */
val LEVEL_OF_CARE_GENERIC_FORM_ID = HospitalFormConfig.GenericForms.GenericFormId("LEVEL_OF_CARE")

val LEVEL_OF_CARE_FORM_CONFIG = InternalGenericHospitalFormConfig(
    genericFormId = LEVEL_OF_CARE_GENERIC_FORM_ID,
    title = "Antrag auf Feststellung eines Pflegegrades",
    groups = mapOf(
        GroupId(value = "antragsteller") to HospitalFormConfigGroup(
            title = "Antragsteller",
            fields = mapOf(
                FieldId(value = "name") to HospitalFormConfigField.Text(
                    label = "Name des Antragstellers",
                    required = true,
                    isOverwritable = false,
                    defaultValue = "",
                ),
                FieldId(value = "adresse") to HospitalFormConfigField.Text(
                    label = "Adresse des Antragstellers",
                    required = true,
                    isOverwritable = false,
                    defaultValue = "",
                ),
                FieldId(value = "telefonnummer") to HospitalFormConfigField.Text(
                    label = "Telefonnummer des Antragstellers",
                    required = true,
                    isOverwritable = false,
                    defaultValue = "",
                ),
            ),
            fieldGroupLayout = FixedGridLayoutSpec.TWO_COLUMNS,
        ),
        GroupId(value = "pflegeleistungen") to HospitalFormConfigGroup(
            title = "Pflegeleistungen",
            description = "Die Pflege soll sichergestellt werden durch die folgende Leistung",
            fields = mapOf(
                FieldId(value = "pflegesachleistung") to HospitalFormConfigField.Boolean(
                    label = "Pflegesachleistung als häusliche Pflege durch einen Vertragspartner der Pflegekasse (z.B. Sozialstation oder Pflegedienst)",
                    required = true,
                    isOverwritable = false,
                    defaultValue = false,
                ),
                FieldId(value = "pflegegeld") to HospitalFormConfigField.Boolean(
                    label = "Pflegegeld (Geldleistung, da häusliche Pflege in geeigneter Weise und ausreichendem Umfang durch eine selbstbeschaffte Pflegeperson sichergestellt werden kann)",
                    required = true,
                    isOverwritable = false,
                    defaultValue = false,
                ),
                FieldId(value = "kombinationsleistung") to HospitalFormConfigField.Boolean(
                    label = "Kombinationsleistung (aus Sach- und Geldleistung)",
                    required = true,
                    isOverwritable = false,
                    defaultValue = false,
                ),
                FieldId(value = "vollstationaere_pflege") to HospitalFormConfigField.Boolean(
                    label = "vollstationäre Pflege und zusätzliche Betreuung und Aktivierung in stationären Pflegeeinrichtungen",
                    required = true,
                    isOverwritable = false,
                    defaultValue = false,
                ),
                FieldId(value = "pauschalleistung") to HospitalFormConfigField.Boolean(
                    label = "Pauschalleistung für die Pflege von Menschen mit Behinderungen",
                    required = true,
                    isOverwritable = false,
                    defaultValue = false,
                ),
            ),
            fieldGroupLayout = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
        ),
        GroupId(value = "pflege_durchgefuehrt_von") to HospitalFormConfigGroup(
            title = "Pflege durchgeführt von",
            description = "Die Pflege wird zukünftig durchgeführt von",
            fields = (
                    mapOf(
                        FieldId("pflegeart") to HospitalFormConfigField.Dictionary(
                            label = "Art der Pflege",
                            required = true,
                            displayType = HospitalFormConfigField.Dictionary.DisplayType.Radio(HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.VERTICAL),
                            dictionary = mapOf(
                                "sozialstation_oder_pflegedienst" to "Sozialstation oder Pflegedienst",
                                "pflegeperson" to "Pflegeperson",
                                "pflegeheim" to "Pflegeheim",
                            ),
                        ),
                        FieldId("sozialstation_name") to HospitalFormConfigField.Text(
                            label = "Name der Sozialstation oder des Pflegedienstes",
                            required = true,
                            conditions = listOf(
                                Condition(
                                    dependsOn = FieldId("pflegeart"),
                                    dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("sozialstation_oder_pflegedienst"),
                                )
                            ),
                            isOverwritable = false,
                            defaultValue = "",
                        ),
                        FieldId("sozialstation_adresse") to HospitalFormConfigField.Text(
                            label = "Adresse der Sozialstation oder des Pflegedienstes",
                            required = true,
                            conditions = listOf(
                                Condition(
                                    dependsOn = FieldId("pflegeart"),
                                    dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("sozialstation_oder_pflegedienst"),
                                )
                            ),
                            isOverwritable = false,
                            defaultValue = "",
                        ),
                        FieldId("pflegeperson1_name") to HospitalFormConfigField.Text(
                            label = "Name der Pflegeperson",
                            required = true,
                            conditions = listOf(
                                Condition(
                                    dependsOn = FieldId("pflegeart"),
                                    dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("pflegeperson"),
                                )
                            ),
                            isOverwritable = false,
                            defaultValue = "",
                        ),
                        FieldId("pflegeperson1_adresse") to HospitalFormConfigField.Text(
                            label = "Adresse der Pflegeperson",
                            required = true,
                            conditions = listOf(
                                Condition(
                                    dependsOn = FieldId("pflegeart"),
                                    dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("pflegeperson"),
                                )
                            ),
                            isOverwritable = false,
                            defaultValue = "",
                        ),
                        FieldId("pflegeperson1_telefonnummer") to HospitalFormConfigField.Text(
                            label = "Telefonnummer der Pflegeperson",
                            required = true,
                            conditions = listOf(
                                Condition(
                                    dependsOn = FieldId("pflegeart"),
                                    dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("pflegeperson"),
                                )
                            ),
                            isOverwritable = false,
                            defaultValue = "",
                        ),
                        FieldId("pflegeperson1_krankenversicherung") to HospitalFormConfigField.Text(
                            label = "Krankenversicherung der Pflegeperson",
                            required = true,
                            conditions = listOf(
                                Condition(
                                    dependsOn = FieldId("pflegeart"),
                                    dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("pflegeperson"),
                                )
                            ),
                            isOverwritable = false,
                            defaultValue = "",
                        ),
                        FieldId("pflegeheim_einzugsdatum") to HospitalFormConfigField.Date(
                            label = "Einzugsdatum ins Pflegeheim",
                            required = true,
                            conditions = listOf(
                                Condition(
                                    dependsOn = FieldId("pflegeart"),
                                    dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("pflegeheim"),
                                )
                            ),
                            isOverwritable = false,
                        ),
                        FieldId("pflegeheim_name") to HospitalFormConfigField.Text(
                            label = "Name des Pflegeheims",
                            required = true,
                            conditions = listOf(
                                Condition(
                                    dependsOn = FieldId("pflegeart"),
                                    dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("pflegeheim"),
                                )
                            ),
                            isOverwritable = false,
                            defaultValue = "",
                        ),
                        FieldId("pflegeheim_adresse") to HospitalFormConfigField.Text(
                            label = "Adresse des Pflegeheims",
                            required = true,
                            conditions = listOf(
                                Condition(
                                    dependsOn = FieldId("pflegeart"),
                                    dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("pflegeheim"),
                                )
                            ),
                            isOverwritable = false,
                            defaultValue = "",
                        ),
                        FieldId("pflegeheim_telefonnummer") to HospitalFormConfigField.Text(
                            label = "Telefonnummer des Pflegeheims",
                            required = true,
                            conditions = listOf(
                                Condition(
                                    dependsOn = FieldId("pflegeart"),
                                    dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("pflegeheim"),
                                )
                            ),
                            isOverwritable = false,
                            defaultValue = "",
                        ),
                    )
                    ),
            fieldGroupLayout = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
        ),
        GroupId(value = "pflegezeit") to HospitalFormConfigGroup(
            title = "Pflegezeit",
            description = "Bei der Pflegezeit handelt es sich grundsätzlich um eine unbezahlte Freistellung von der Arbeitsleistung. Sie kann nur von versicherungspflichtig Beschäftigten in Anspruch genommen werden",
            fields = (
                    mapOf(
                        FieldId("antrag_auf_freistellung_bereits_gestellt") to HospitalFormConfigField.UnspecifiableBoolean(
                            label = "Wurde bereits ein Antrag auf Freistellung für die Pflege gestellt?",
                            required = true,
                            isOverwritable = false,
                            defaultValue = null,
                        ),
                    )
                    ),
            fieldGroupLayout = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
        ),
        GroupId(value = "medizinischer_dienst") to HospitalFormConfigGroup(
            title = "Begutachtung durch den Medizinischen Dienst",
            description = "Um die Begutachtung durch den Medizinischen Dienst (MD) im Rahmen eines Besuches bei Ihnen reibungslos organisieren zu können, bitten wir um nachfolgende Angaben.",
            fields = mapOf(
                FieldId(value = "unbegrenzte_verfuegbarkeit") to HospitalFormConfigField.Boolean(
                    label = "Unbegrenzte Verfügbarkeit für die Begutachtung",
                    required = true,
                    isOverwritable = false,
                    defaultValue = true,
                ),
                FieldId(value = "nicht_verfuegbar_von") to HospitalFormConfigField.Date(
                    label = "Nicht verfügbar von",
                    required = false,
                    conditions = listOf(
                        Condition(
                            dependsOn = FieldId("unbegrenzte_verfuegbarkeit"),
                            dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Boolean(value = false),
                        )
                    ),
                    isOverwritable = false,
                ),
                FieldId(value = "nicht_verfuegbar_bis") to HospitalFormConfigField.Date(
                    label = "Nicht verfügbar bis",
                    required = false,
                    conditions = listOf(
                        Condition(
                            dependsOn = FieldId("unbegrenzte_verfuegbarkeit"),
                            dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Boolean(value = false),
                        )
                    ),
                    isOverwritable = false,
                    ),
            ),
            fieldGroupLayout = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
        ),
        GroupId(value = "grund_pflegebeduerftigkeit") to HospitalFormConfigGroup(
            title = "Grund für Pflegebedürftigkeit",
            description = "Die Pflegebedürftigkeit ist zurückzuführen auf",
            fields = mapOf(
                FieldId("grund") to HospitalFormConfigField.Dictionary(
                    label = "Grund für Pflegebedürftigkeit",
                    required = true,
                    displayType = HospitalFormConfigField.Dictionary.DisplayType.Radio(HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.VERTICAL),
                    dictionary = mapOf(
                        "arbeitsunfall" to "Arbeitsunfall",
                        "berufskrankheit" to "Berufskrankheit",
                        "sonstiger_unfall" to "Sonstiger Unfall",
                        "versorgungsleiden_kriegsschaden" to "Versorgungsleiden/Kriegsschaden",
                        "keine_der_genannten_ursachen" to "Keine der genannten Ursachen",
                    ),
                ),
                FieldId("leistungstraeger_name") to HospitalFormConfigField.Text(
                    label = "Name des Leistungsträgers",
                    required = false,
                    isOverwritable = false,
                    defaultValue = "",
                ),
                FieldId("leistungstraeger_adresse") to HospitalFormConfigField.Text(
                    label = "Adresse des Leistungsträgers",
                    required = false,
                    isOverwritable = false,
                    defaultValue = "",
                ),
                FieldId("leistungstraeger_aktenzeichen") to HospitalFormConfigField.Text(
                    label = "Aktenzeichen",
                    required = false,
                    isOverwritable = false,
                    defaultValue = "",
                ),
            ),
            fieldGroupLayout = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
        ),
        GroupId(value = "behandelnder_arzt") to HospitalFormConfigGroup(
            title = "Behandelnder Arzt",
            description = "Der behandelnde Arzt ist",
            fields = mapOf(
                FieldId("arzt_name") to HospitalFormConfigField.Text(
                    label = "Name des Arztes",
                    required = true,
                    isOverwritable = false,
                    defaultValue = "",
                ),
                FieldId("arzt_adresse") to HospitalFormConfigField.Text(
                    label = "Adresse des Arztes",
                    required = true,
                    isOverwritable = false,
                    defaultValue = "",
                ),
            ),
            fieldGroupLayout = FixedGridLayoutSpec.TWO_COLUMNS,
        ),

        GroupId(value = "beihilfeansprueche") to HospitalFormConfigGroup(
            title = "Beihilfeansprüche",
            fields = mapOf(
                FieldId("beihilfeanspruch") to HospitalFormConfigField.Dictionary(
                    label = "Haben Sie Anspruch auf Beihilfe?",
                    required = true,
                    displayType = HospitalFormConfigField.Dictionary.DisplayType.Radio(
                        HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.VERTICAL
                    ),
                    dictionary = mapOf(
                        "ja" to "Ja",
                        "nein" to "Nein",
                    ),
                ),
                FieldId("eigener_anspruch") to HospitalFormConfigField.Boolean(
                    label = "Eigener Anspruch",
                    required = false,
                    conditions = listOf(
                        Condition(
                            dependsOn = FieldId("beihilfeanspruch"),
                            dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("ja"),
                        )
                    ),
                    isOverwritable = false,
                    defaultValue = false,
                ),
                FieldId("beamten_oder_witwenpension") to HospitalFormConfigField.Boolean(
                    label = "Aufgrund Beamten- oder Witwenpension",
                    required = false,
                    conditions = listOf(
                        Condition(
                            dependsOn = FieldId("beihilfeanspruch"),
                            dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("ja"),
                        )
                    ),
                    isOverwritable = false,
                    defaultValue = false,
                ),
                FieldId("ehepartner_arbeitgeber_name") to HospitalFormConfigField.Text(
                    label = "Name des Arbeitgebers des Ehepartners",
                    required = false,
                    conditions = listOf(
                        Condition(
                            dependsOn = FieldId("beihilfeanspruch"),
                            dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("ja"),
                        )
                    ),
                    isOverwritable = false,
                    defaultValue = "",
                ),
                FieldId("ehepartner_arbeitgeber_adresse") to HospitalFormConfigField.Text(
                    label = "Adresse des Arbeitgebers des Ehepartners",
                    required = false,
                    conditions = listOf(
                        Condition(
                            dependsOn = FieldId("beihilfeanspruch"),
                            dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("ja"),
                        )
                    ),
                    isOverwritable = false,
                    defaultValue = "",
                ),
            ),
            fieldGroupLayout = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
        ),
        GroupId(value = "weitere_leistungsansprueche") to HospitalFormConfigGroup(
            title = "Weitere Leistungsansprüche",
            fields = mapOf(
                FieldId("weitere_leistungsansprueche") to HospitalFormConfigField.Dictionary(
                    label = "Erhalten Sie bereits Pflegegeld?",
                    required = true,
                    displayType = HospitalFormConfigField.Dictionary.DisplayType.Radio(
                        HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.VERTICAL
                    ),
                    dictionary = mapOf(
                        "ja" to "Ja",
                        "nein" to "Nein",
                    ),
                ),
                FieldId("von_unfallversicherung") to HospitalFormConfigField.Boolean(
                    label = "von der Unfallversicherung",
                    required = false,
                    conditions = listOf(
                        Condition(
                            dependsOn = FieldId("weitere_leistungsansprueche"),
                            dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("ja"),
                        )
                    ),
                    isOverwritable = false,
                    defaultValue = false,
                ),
                FieldId("von_sozialhilfetraeger") to HospitalFormConfigField.Boolean(
                    label = "von dem Sozialhilfeträger",
                    required = false,
                    conditions = listOf(
                        Condition(
                            dependsOn = FieldId("weitere_leistungsansprueche"),
                            dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("ja"),
                        )
                    ),
                    isOverwritable = false,
                    defaultValue = false,
                ),
                FieldId("von_versorgungsamt") to HospitalFormConfigField.Boolean(
                    label = "dem Versorgungsamt",
                    required = false,
                    conditions = listOf(
                        Condition(
                            dependsOn = FieldId("weitere_leistungsansprueche"),
                            dependsOnFieldAnswer = Group.FieldState.FieldAnswer.Dictionary("ja"),
                        )
                    ),
                    isOverwritable = false,
                    defaultValue = false,
                ),
            ),
            fieldGroupLayout = FlexibleLayoutSpec.SINGLE_COLUMN_NO_FILL,
        )
    ),
)
