/*
 * Builds one prefilled GenericHospitalForm bound to GKV_AHB_CONFIG, in which answers are looked up
 * in two steps: first by GroupId, then by FieldId inside that group's fieldStates. Field ids such
 * as "name", "postleitzahl" and "telefonnummer" recur in several groups, so a field is only
 * identified by the pair of group and field id. The twelve groups mix five answer kinds: Text,
 * LargeText, Date, Dictionary with a chosen string, and UnspecifiableBoolean. Unanswered booleans
 * hold null, and blank text fields hold an empty string rather than being left out of the map.
 * Only the applicant group, one carrier field, the three Dictionary choices and the two dates
 * carry real content.
 */
package de.daldaro.sdk.hospital.data

import de.daldaro.sdk.hospital.datamodel.HospitalForm
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.FieldId
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.GroupId
import kotlin.time.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * A top-level val is evaluated once, when the file's class is first initialized, and the same
 * instance is then shared by every reader. As a result, the earliest admission date in the last
 * group is fixed at that moment and does not advance while the process runs. That date is today's
 * date in the device's default time zone. For example, an instant of 23:30 UTC read in a zone at
 * UTC+2 yields the following calendar day. Because mapOf keeps insertion order, iterating the
 * groups or fields returns them in the order written here.
 */
val dummyGkvAhbForm: HospitalForm.GenericHospitalForm =
    HospitalForm.GenericHospitalForm(
        config = GKV_AHB_CONFIG,
        groups =
            mapOf(
                GroupId("antragsteller") to
                    HospitalForm.GenericHospitalForm.Group(
                        fieldStates =
                            mapOf(
                                FieldId("name") to FieldAnswer.Text("Erika Mustermann"),
                                FieldId("strasse_und_hausnummer") to FieldAnswer.Text("Hauptstraße 12"),
                                FieldId("postleitzahl_und_wohnort") to FieldAnswer.Text("12345 Berlin"),
                                FieldId("versichertennummer") to FieldAnswer.Text("123456789"),
                                FieldId("telefon") to FieldAnswer.Text("030-123456789"),
                                FieldId("krankenkasse") to FieldAnswer.Text("Die Techniker"),
                                FieldId("geburtsdatum") to FieldAnswer.Date(LocalDate(1966, 6, 6)),
                            ),
                    ),
                GroupId("pflegebeduerftigkeit") to
                    HospitalForm.GenericHospitalForm.Group(
                        fieldStates =
                            mapOf(
                                FieldId("leistungen_der_pflegesicherung_beantragt") to FieldAnswer.UnspecifiableBoolean(null),
                            ),
                    ),
                GroupId("rentenantragstellung") to
                    HospitalForm.GenericHospitalForm.Group(
                        fieldStates =
                            mapOf(
                                FieldId("antrag_altersrente_in_den_letzten_6_monaten") to FieldAnswer.UnspecifiableBoolean(null),
                                FieldId("antrag_rente_wegen_erwerbsminderung_in_den_letzten_6_monaten") to FieldAnswer.UnspecifiableBoolean(null),
                                FieldId("antrag_altersrente_in_den_letzten_6_monaten_traeger") to FieldAnswer.Text(""),
                                FieldId("antrag_rente_wegen_erwerbsminderung_in_den_letzten_6_monaten_traeger") to FieldAnswer.Text("Die Techniker"),
                            ),
                    ),
                GroupId("haeusliche_situation") to
                    HospitalForm.GenericHospitalForm.Group(
                        fieldStates =
                            mapOf(
                                FieldId("stockwerk") to FieldAnswer.Text(""),
                                FieldId("aufzug_vorhanden") to FieldAnswer.UnspecifiableBoolean(null),
                                FieldId("besonderheiten") to FieldAnswer.LargeText(""),
                            ),
                    ),
                GroupId("versorgunssituation") to
                    HospitalForm.GenericHospitalForm.Group(
                        fieldStates =
                            mapOf(
                                FieldId("wohnungssituation") to FieldAnswer.Dictionary("zu Hause"),
                                FieldId("einzelhaushalt_oder_gemeinschaftliches_wohnen") to FieldAnswer.Dictionary("allein"),
                                FieldId("versorgung_sichergestellt") to FieldAnswer.UnspecifiableBoolean(null),
                            ),
                    ),
                GroupId("behandelnter_hausarzt_oder_hausaerztin") to
                    HospitalForm.GenericHospitalForm.Group(
                        fieldStates =
                            mapOf(
                                FieldId("name") to FieldAnswer.Text(""),
                                FieldId("strasse_und_hausnummer") to FieldAnswer.Text(""),
                                FieldId("postleitzahl") to FieldAnswer.Text(""),
                                FieldId("wohnort") to FieldAnswer.Text(""),
                                FieldId("telefonnummer") to FieldAnswer.Text(""),
                            ),
                    ),
                GroupId("informationen_betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung") to
                    HospitalForm.GenericHospitalForm.Group(
                        fieldStates =
                            mapOf(
                                FieldId("betreuung_vorsorgevollmacht_oder_gesetzlichen_vertretung") to FieldAnswer.Dictionary("Betreuer/in"),
                                FieldId("name") to FieldAnswer.Text(""),
                                FieldId("strasse_und_hausnummer") to FieldAnswer.Text(""),
                                FieldId("postleitzahl") to FieldAnswer.Text(""),
                                FieldId("wohnort") to FieldAnswer.Text(""),
                                FieldId("telefonnummer") to FieldAnswer.Text(""),
                            ),
                    ),
                GroupId("spezielle_anforderungen_an_die_Rehabilitationseinrichtung") to
                    HospitalForm.GenericHospitalForm.Group(
                        fieldStates =
                            mapOf(
                                FieldId("spezielle_anforderungen_an_die_Rehabilitationseinrichtung") to FieldAnswer.LargeText(""),
                            ),
                    ),
                GroupId("angaben_zum_krankenhaus") to
                    HospitalForm.GenericHospitalForm.Group(
                        fieldStates =
                            mapOf(
                                FieldId("name") to FieldAnswer.Text(""),
                                FieldId("strasse_und_hausnummer") to FieldAnswer.Text(""),
                                FieldId("postleitzahl") to FieldAnswer.Text(""),
                                FieldId("fallnummer_patienten_id") to FieldAnswer.Text(""),
                            ),
                    ),
                GroupId("kontaktdaten_des_ansprechpartners_im_krankenhaus") to
                    HospitalForm.GenericHospitalForm.Group(
                        fieldStates =
                            mapOf(
                                FieldId("name_und_vorname") to FieldAnswer.Text(""),
                                FieldId("telefonnummer") to FieldAnswer.Text(""),
                                FieldId("faxnummer") to FieldAnswer.Text(""),
                            ),
                    ),
                GroupId("patienten_kommunikation") to
                    HospitalForm.GenericHospitalForm.Group(
                        fieldStates =
                            mapOf(
                                FieldId("kommunikation_auf_deutsch_moeglich") to FieldAnswer.UnspecifiableBoolean(null),
                                FieldId("alternative_kommunikations_sprache") to FieldAnswer.LargeText(""),
                            ),
                    ),
                GroupId("kostenübernahme_rehabilitationseinrichtung") to
                    HospitalForm.GenericHospitalForm.Group(
                        fieldStates =
                            mapOf(
                                FieldId("kostenübernahme_beantragt") to FieldAnswer.UnspecifiableBoolean(null),
                                FieldId("rehabilitationseinrichtung_name_anschrift_telefon") to FieldAnswer.LargeText(""),
                                FieldId("rehabilitationseinrichtung_fruehstmoeglichstes_aufnahmedatum") to
                                    FieldAnswer.Date(
                                        Clock.System.now()
                                            .toLocalDateTime(TimeZone.currentSystemDefault())
                                            .date,
                                    ),
                            ),
                    ),
            ),
    )
