/*
 * Answers two kinds of query for a client id and a vital type, chosen by the mode fixed at
 * construction. Mode 0 looks up the stored type record, queries the client's stored values of that
 * type and converts each one into a VitalEntry. Every other mode looks up the client and the type
 * record, builds a limit check, and wraps the warn minimum and maximum into a VitalWarning. The
 * return type is Any?, so callers must know which mode they built: a list in mode 0, and a warning
 * or null otherwise. Both paths parse the client id as an Int.
 */
package unnamed

import de.peltevia.vivendimobil.data.classes.Klient
import de.peltevia.vivendimobil.data.classes.ObjectDB
import de.peltevia.vivendimobil.data.classes.Vitalwert
import de.peltevia.vivendimobil.data.classes.VitalwertArt
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwertCheck
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalEntry
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalType
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalValue
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalWarning
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalWarningValue

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Mode 0 loads the recorded vital entries of a client for a vital type,
 * any other mode loads the client's warning limits for that vital type.
 */
@OptIn(ExperimentalTime::class)
class VitalDataLambda(
    val daldaroInit: DaldaroSpeechAssistant,
    val mode: Int,
) : suspend (String, VitalType) -> Any? {

    /**
     * Returns null in mode 0 only when a vital type has no branch. An unknown type record gives an
     * empty list instead.
     */
    override suspend fun invoke(clientId: String, vitalType: VitalType): Any? {
        // Only the value 0 selects entries; 1, -1 or any other value selects warning limits.
        when (mode) {
            0 -> {
                // toInt throws NumberFormatException for ids such as "12a" or "". Leading zeros
                // are dropped, so "0042" becomes 42.
                val klientId: Int = clientId.toInt()
                // Seven types are found through findByExtId with their VitalwertArtTyp id. Oxygen
                // saturation is read from the spO2Art property instead. Any lookup may yield null.
                val vitalWertArt: ObjectDB? = when (vitalType) {
                    VitalType.BLOOD_PRESSURE ->
                        AppServices.vitalwertFilter.findByExtId(VitalwertArtTyp.Blutdruck.id) as VitalwertArt?
                    VitalType.BLOOD_SUGAR ->
                        AppServices.vitalwertFilter.findByExtId(VitalwertArtTyp.Blutzucker.id) as VitalwertArt?
                    VitalType.BODY_HEIGHT ->
                        AppServices.vitalwertFilter.findByExtId(VitalwertArtTyp.Groesse.id) as VitalwertArt?
                    VitalType.BODY_WEIGHT ->
                        AppServices.vitalwertFilter.findByExtId(VitalwertArtTyp.Gewicht.id) as VitalwertArt?
                    VitalType.BREATHING_FREQUENCY ->
                        AppServices.vitalwertFilter.findByExtId(VitalwertArtTyp.Atemfrequenz.id) as VitalwertArt?
                    VitalType.PULSE ->
                        AppServices.vitalwertFilter.findByExtId(VitalwertArtTyp.Puls.id) as VitalwertArt?
                    VitalType.TEMPERATURE ->
                        AppServices.vitalwertFilter.findByExtId(VitalwertArtTyp.Temperatur.id) as VitalwertArt?
                    VitalType.OXYGEN_SATURATION -> AppServices.vitalwertFilter.spO2Art
                    else -> {
                        // If this call returns, the whole invoke returns null rather than an empty
                        // list.
                        ExhaustiveGuard.unreachable()
                        return null
                    }
                }

                // A missing type record is not an error here: it leads to an empty list. Otherwise
                // the values are queried by client id and the record's externalId, and the result
                // is cast to List<Vitalwert>.
                val vitalwerte: Iterable<Vitalwert> = if (vitalWertArt != null) {
                    AppServices.vitalwertRepository.queryTermine(klientId, vitalWertArt.externalId) as List<Vitalwert>
                } else {
                    emptyList()
                }

                // Produces one VitalEntry per stored value, in the order the query returned them.
                return vitalwerte.map { vitalwert ->
                    val vitalValue: VitalValue = when (vitalType) {
                        // Blood pressure is the only type that reads two numbers. Both wert1 and
                        // wert2 are converted with toInt, so a value holding 120 and 80 becomes
                        // BloodPressure(120, 80).
                        VitalType.BLOOD_PRESSURE ->
                            VitalValue.BloodPressure(vitalwert.wert1.toInt(), vitalwert.wert2.toInt())
                        VitalType.BLOOD_SUGAR -> VitalValue.BloodSugar(vitalwert.wert1.toDouble())
                        VitalType.BODY_HEIGHT -> VitalValue.BodyHeight(vitalwert.wert1.toDouble())
                        VitalType.BODY_WEIGHT -> VitalValue.BodyWeight(vitalwert.wert1.toDouble())
                        VitalType.BREATHING_FREQUENCY -> VitalValue.BreathingFrequency(vitalwert.wert1.toInt())
                        VitalType.PULSE -> VitalValue.Pulse(vitalwert.wert1.toInt())
                        VitalType.TEMPERATURE -> VitalValue.Temperature(vitalwert.wert1.toDouble())
                        VitalType.OXYGEN_SATURATION -> VitalValue.OxygenSaturation(vitalwert.wert1.toDouble())
                        else -> {
                            // Because map is inline, this return leaves invoke itself. Entries
                            // already mapped are discarded, and the caller gets null.
                            ExhaustiveGuard.unreachable()
                            return null
                        }
                    }
                    // The client id is rebuilt from the parsed Int, so an input of "0042" is
                    // reported as "42". The timestamp is taken as epoch milliseconds from
                    // Datum.dateTime.time.
                    VitalEntry(
                        klientId.toString(),
                        Instant.fromEpochMilliseconds(vitalwert.Datum.dateTime.time),
                        vitalValue
                    )
                }
            }
            else -> {
                // Parsed the same way as in mode 0, so a non-numeric id throws before any lookup.
                val klientId: Int = clientId.toInt()
                // If no client matches, no branch below runs and the result is null.
                val klient: Klient? = AppServices.contactFilter.findByExtId(klientId)
                // Each branch assigns warning at most once. It stays null when the type record is
                // missing, its unit is not accepted, or no limit exists.
                var warning: VitalWarning? = null
                if (klient != null) {
                    when (vitalType) {
                        VitalType.BLOOD_PRESSURE -> {
                            // Blood pressure is handled only when the unit is exactly "mm Hg"; any
                            // other spelling yields null.
                            val bloodPressureEntry =
                                AppServices.vitalwertFilter.findByExtId(VitalwertArtTyp.Blutdruck.id) as VitalwertArt?

                            if (bloodPressureEntry != null && bloodPressureEntry.Einheit == "mm Hg") {
                                // Two checks are built from one record, with the ids 1001 and
                                // 1002. Their limits fill the first and second value of the
                                // warning, in that order.
                                val grenzwertCheckSystolicPressureEntry: VitalwertArtGrenzwertCheck =
                                    bloodPressureEntry.createGrenzwertCheck(1001, klient)
                                val grenzwertCheckDiastolicPressureEntry: VitalwertArtGrenzwertCheck =
                                    bloodPressureEntry.createGrenzwertCheck(1002, klient)
                                // One limit is enough to build a warning; the missing side becomes
                                // null. For example, if only the 1001 check has WarnMin 100 and
                                // WarnMax 140, the result is
                                // BloodPressureWarning(VitalWarningValue(100.0, 140.0), null).
                                if (grenzwertCheckSystolicPressureEntry.grenzwert != null || grenzwertCheckDiastolicPressureEntry.grenzwert != null) {
                                    warning = VitalWarning.BloodPressureWarning(
                                        if (grenzwertCheckSystolicPressureEntry.grenzwert != null)
                                            VitalWarningValue(
                                                grenzwertCheckSystolicPressureEntry.grenzwert.WarnMin.toDouble(),
                                                grenzwertCheckSystolicPressureEntry.grenzwert.WarnMax.toDouble()
                                            )
                                        else
                                            null,
                                        if (grenzwertCheckDiastolicPressureEntry.grenzwert != null)
                                            VitalWarningValue(
                                                grenzwertCheckDiastolicPressureEntry.grenzwert.WarnMin.toDouble(),
                                                grenzwertCheckDiastolicPressureEntry.grenzwert.WarnMax.toDouble()
                                            )
                                        else
                                            null
                                    )
                                }
                            }
                        }
                        VitalType.BLOOD_SUGAR -> {
                            val bloodSugarEntry =
                                AppServices.vitalwertFilter.findByExtId(VitalwertArtTyp.Blutzucker.id) as VitalwertArt?

                            if (bloodSugarEntry != null && (bloodSugarEntry.Einheit.equals("mg/dl") || bloodSugarEntry.Einheit.equals("mmol/l"))) {
                                val grenzwertCheckBloodSugarEntry: VitalwertArtGrenzwertCheck =
                                    bloodSugarEntry.createGrenzwertCheck(VitalwertArtTyp.Blutzucker.id, klient)
                                if (grenzwertCheckBloodSugarEntry.grenzwert != null) {
                                    warning = VitalWarning.BloodSugarWarning(
                                        VitalWarningValue(
                                            grenzwertCheckBloodSugarEntry.grenzwert.WarnMin.toDouble(),
                                            grenzwertCheckBloodSugarEntry.grenzwert.WarnMax.toDouble()
                                        )
                                    )
                                }
                            }
                        }
                        VitalType.BODY_HEIGHT -> {
                            val bodyHeightEntry =
                                AppServices.vitalwertFilter.findByExtId(VitalwertArtTyp.Groesse.id) as VitalwertArt?

                            if (bodyHeightEntry != null && (bodyHeightEntry.Einheit == "cm" || bodyHeightEntry.Einheit == "m")) {
                                val grenzwertCheckHeightEntry: VitalwertArtGrenzwertCheck =
                                    bodyHeightEntry.createGrenzwertCheck(VitalwertArtTyp.Groesse.id, klient)
                                if (grenzwertCheckHeightEntry.grenzwert != null) {
                                    warning = VitalWarning.BodyHeightWarning(
                                        VitalWarningValue(
                                            grenzwertCheckHeightEntry.grenzwert.WarnMin.toDouble(),
                                            grenzwertCheckHeightEntry.grenzwert.WarnMax.toDouble()
                                        )
                                    )
                                }
                            }
                        }
                        VitalType.BODY_WEIGHT -> {
                            val bodyWeightEntry =
                                AppServices.vitalwertFilter.findByExtId(VitalwertArtTyp.Gewicht.id) as VitalwertArt?

                            if (bodyWeightEntry != null && bodyWeightEntry.Einheit == "kg") {
                                val grenzwertCheckWeightEntry: VitalwertArtGrenzwertCheck =
                                    bodyWeightEntry.createGrenzwertCheck(VitalwertArtTyp.Gewicht.id, klient)
                                if (grenzwertCheckWeightEntry.grenzwert != null) {
                                    warning = VitalWarning.BodyWeightWarning(
                                        VitalWarningValue(
                                            grenzwertCheckWeightEntry.grenzwert.WarnMin.toDouble(),
                                            grenzwertCheckWeightEntry.grenzwert.WarnMax.toDouble()
                                        )
                                    )
                                }
                            }
                        }
                        VitalType.BREATHING_FREQUENCY -> {
                            val breathingFrequencyEntry =
                                AppServices.vitalwertFilter.findByExtId(VitalwertArtTyp.Atemfrequenz.id) as VitalwertArt?

                            if (breathingFrequencyEntry != null && breathingFrequencyEntry.Einheit == "/Min.") {
                                val grenzwertCheckRespirationEntry: VitalwertArtGrenzwertCheck =
                                    breathingFrequencyEntry.createGrenzwertCheck(
                                        VitalwertArtTyp.Atemfrequenz.id,
                                        klient
                                    )
                                if (grenzwertCheckRespirationEntry.grenzwert != null) {
                                    warning = VitalWarning.BreathingFrequencyWarning(
                                        VitalWarningValue(
                                            grenzwertCheckRespirationEntry.grenzwert.WarnMin.toDouble(),
                                            grenzwertCheckRespirationEntry.grenzwert.WarnMax.toDouble()
                                        )
                                    )
                                }
                            }
                        }
                        VitalType.PULSE -> {
                            val pulseEntry =
                                AppServices.vitalwertFilter.findByExtId(VitalwertArtTyp.Puls.id) as VitalwertArt?

                            if (pulseEntry != null && pulseEntry.Einheit == "/Min.") {
                                val grenzwertCheckPulseEntry: VitalwertArtGrenzwertCheck =
                                    pulseEntry.createGrenzwertCheck(VitalwertArtTyp.Puls.id, klient)
                                if (grenzwertCheckPulseEntry.grenzwert != null) {
                                    warning = VitalWarning.PulseWarning(
                                        VitalWarningValue(
                                            grenzwertCheckPulseEntry.grenzwert.WarnMin.toDouble(),
                                            grenzwertCheckPulseEntry.grenzwert.WarnMax.toDouble()
                                        )
                                    )
                                }
                            }
                        }
                        VitalType.TEMPERATURE -> {
                            val temperatureEntry =
                                AppServices.vitalwertFilter.findByExtId(VitalwertArtTyp.Temperatur.id) as VitalwertArt?

                            if (temperatureEntry != null && temperatureEntry.Einheit == "\u00b0C") {
                                val grenzwertCheckTemperatureEntry: VitalwertArtGrenzwertCheck =
                                    temperatureEntry.createGrenzwertCheck(
                                        VitalwertArtTyp.Temperatur.id,
                                        klient
                                    )
                                if (grenzwertCheckTemperatureEntry.grenzwert != null) {
                                    warning = VitalWarning.TemperatureWarning(
                                        VitalWarningValue(
                                            grenzwertCheckTemperatureEntry.grenzwert.WarnMin.toDouble(),
                                            grenzwertCheckTemperatureEntry.grenzwert.WarnMax.toDouble()
                                        )
                                    )
                                }
                            }
                        }
                        VitalType.OXYGEN_SATURATION -> {
                            // The record comes from the spO2Art property rather than from
                            // findByExtId, just as in mode 0.
                            val spO2Entry: VitalwertArt? = AppServices.vitalwertFilter.spO2Art

                            if (spO2Entry != null && spO2Entry.Einheit == "%") {
                                val grenzwertCheckSpO2Entry: VitalwertArtGrenzwertCheck =
                                    spO2Entry.createGrenzwertCheck(spO2Entry.externalId.toInt(), klient)
                                if (grenzwertCheckSpO2Entry.grenzwert != null) {
                                    warning = VitalWarning.OxygenSaturationWarning(
                                        VitalWarningValue(
                                            grenzwertCheckSpO2Entry.grenzwert.WarnMin.toDouble(),
                                            grenzwertCheckSpO2Entry.grenzwert.WarnMax.toDouble()
                                        )
                                    )
                                }
                            }
                        }
                        else -> ExhaustiveGuard.unreachable()
                    }
                }
                // Null here covers a missing client, a missing type record, an unaccepted unit and
                // absent limits alike; callers cannot tell these cases apart.
                return warning
            }
        }
    }
}
