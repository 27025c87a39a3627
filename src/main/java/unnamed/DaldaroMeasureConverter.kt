/*
 * Turns an Einsatz and its attached EinsatzZusatz add-ons into a DaldaroMeasure. convert first
 * builds a list of additions: for group offerings it adds one GroupOffering built from the first
 * child, then it passes each add-on to toAddition. Next it may work out the optional-complex flag
 * and save it. It drops the whole measure when any add-on failed to convert. Otherwise it returns
 * either a medication measure or a regular measure, both with sub-measures from buildSubMeasures.
 * The only shared state is oxygenTypeId, which is read once per instance and later used to
 * recognise oxygen-saturation add-ons.
 */
package unnamed

import android.content.Context
import android.util.Log
import de.peltevia.vivendimobil.data.classes.BilanzierungTyp
import de.peltevia.vivendimobil.data.classes.Einsatz
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp
import de.peltevia.vivendimobil.data.classes.ErnaehrungEnum
import de.peltevia.vivendimobil.data.classes.FixierungProtokoll
import de.peltevia.vivendimobil.data.classes.FixierungProtokollType
import de.peltevia.vivendimobil.data.classes.FixierungVerwaltung
import de.peltevia.vivendimobil.data.classes.GlobalInit
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung
import de.peltevia.vivendimobil.data.classes.MyDateTime
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme
import de.peltevia.vivendimobil.data.classes.Standard
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp
import de.peltevia.vivendimobil.datasource.DaoHolderMain
import de.peltevia.vivendimobil5.R
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.api.seniorcare.datamodel.measure.DaldaroMeasure
import kotlinx.datetime.LocalDateTime

class DaldaroMeasureConverter(
    private val speechHolder: DaldaroSpeechAssistant
) {
    /**
     * Read once at construction. When no SpO2 type is configured this is null, and toAddition then
     * never produces an OxygenSaturationAddition.
     */
    private val oxygenTypeId = AppServices.vitalwertFilter.spO2Art?.externalId

    /**
     * Picks the addition by the add-on's Typ and returns null when the type is not handled or
     * required data is missing. verordnung and zeitraum are only used for Vitalwert add-ons that
     * have a prescription with variable dosage.
     */
    fun toAddition(
        zusatz: EinsatzZusatz,
        verordnung: MedikamentVerordnung?,
        klientId: Int,
        zeitraum: Int?
    ): DaldaroMeasure.Addition? {
        when (zusatz.Typ) {
            EinsatzZusatzTyp.Vitalwert.typeId -> {
                // With a variable-dose prescription, only a blood-sugar dosage scale with a time
                // frame gives a result. Every other case in this branch returns null and never
                // falls through to the plain vital additions below.
                if (verordnung != null && verordnung.hasVariableMenge()) {
                    if (zeitraum != null) {
                        val vitalType = verordnung.VitalwertMenge.firstOrNull()?.VitalwertTyp
                        // The vital type is taken from the first VitalwertMenge only, so the later
                        // entries are assumed to share it.
                        if (vitalType != null && vitalType == VitalwertArtTyp.Blutzucker.id) {
                            val mediDao = AppServices.dateRangeTwentieth.dao
                            val medikament = mediDao.findById(verordnung.MedikamentId) as Medikament?
                            val globalEinheit = if (medikament != null) {
                                DaoHolderMain.globalInitMedikamentEinheitDao.findById(verordnung.EinheitId)
                            } else null
                            // Each VitalwertMenge becomes one range entry. For example,
                            // zahlWert1=150, zahlWert2=200 and Menge=2 mean that amount 2 applies
                            // to values above 150 and up to 200.
                            val dosagePlan = if (medikament != null && globalEinheit != null) {
                                val entries = verordnung.VitalwertMenge.map { menge ->
                                    DaldaroMeasure.Addition.MedicamentAddition.DosagePlan.Entry(
                                        id = "${menge.externalId}",
                                        above = menge.zahlWert1,
                                        belowOrEqual = menge.zahlWert2,
                                        amount = menge.Menge,
                                        timeFrameId = menge.Zeitraum?.toString()
                                    )
                                }
                                DaldaroMeasure.Addition.MedicamentAddition.DosagePlan(
                                    residentId = "$klientId",
                                    medicamentName = medikament.MediName,
                                    medicationUnit = globalEinheit.toString(),
                                    vitalType = DaldaroMeasure.Addition.MedicamentAddition.DosagePlan.VitalType.BLOOD_SUGAR,
                                    entries = entries
                                )
                            } else null
                            if (dosagePlan != null) {
                                return DaldaroMeasure.Addition.MedicamentAddition(
                                    dosagePlan,
                                    zeitraum.toString()
                                )
                            }
                        }
                    }
                    // Reached when zeitraum is null, the vital type is not blood sugar, or the
                    // medicament or its unit could not be found.
                    return null
                } else {
                    // IntValue1 holds the vital type id. Oxygen is checked in the else branch
                    // because its id comes from runtime configuration, not from a VitalwertArtTyp
                    // constant.
                    return when (zusatz.IntValue1) {
                        VitalwertArtTyp.Blutdruck.id -> DaldaroMeasure.Addition.BloodPressureAddition
                        VitalwertArtTyp.Blutzucker.id -> DaldaroMeasure.Addition.BloodSugarAddition
                        VitalwertArtTyp.Atemfrequenz.id -> DaldaroMeasure.Addition.BreathingFrequencyAddition
                        VitalwertArtTyp.Temperatur.id -> DaldaroMeasure.Addition.TemperatureAddition
                        VitalwertArtTyp.Puls.id -> DaldaroMeasure.Addition.PulseAddition
                        VitalwertArtTyp.Gewicht.id -> DaldaroMeasure.Addition.BodyWeightAddition
                        VitalwertArtTyp.Groesse.id -> DaldaroMeasure.Addition.BodyHeightAddition
                        else -> {
                            if (oxygenTypeId != null && zusatz.IntValue1 == oxygenTypeId) {
                                DaldaroMeasure.Addition.OxygenSaturationAddition
                            } else null
                        }
                    }
                }
            }

            EinsatzZusatzTyp.Bericht.typeId -> {
                return DaldaroMeasure.Addition.CareReportAddition
            }

            EinsatzZusatzTyp.Lagerung.typeId -> {
                return DaldaroMeasure.Addition.PositioningAddition(
                    positioningType = zusatz.StringValue1
                )
            }

            EinsatzZusatzTyp.Hygiene.typeId -> {
                return DaldaroMeasure.Addition.HygieneAddition(
                    category = zusatz.IntValue1?.toString()
                )
            }

            EinsatzZusatzTyp.Toilettentraining.typeId -> {
                return DaldaroMeasure.Addition.IncontinenceAddition(null)
            }

            EinsatzZusatzTyp.Bilanzierung.typeId, EinsatzZusatzTyp.InkoBilanzierung.typeId -> {
                val value = if (zusatz.StringValue1.isNotEmpty()) {
                    zusatz.StringValue1.toDouble()
                } else 0.0

                // Only BilanzierungTyp.EINFUHR gives a fluid-intake addition. Every other
                // IntValue1, including null, is reported as urination.
                return if (zusatz.IntValue1 != BilanzierungTyp.EINFUHR.Id) {
                    DaldaroMeasure.Addition.UrinationAddition(
                        amount = value,
                        fluidType = zusatz.StringValue2
                    )
                } else {
                    DaldaroMeasure.Addition.FluidIntakeAddition(
                        amount = value,
                        fluidType = zusatz.StringValue2
                    )
                }
            }

            EinsatzZusatzTyp.Ernaehrung.typeId -> {
                // Without a nutrition protocol for this add-on no addition is created. unit
                // becomes the string "null" when the unit enum is not found.
                val protokoll = MobileEntityDao.getErnaehrungProtokoll(zusatz.externalId, true)
                if (protokoll != null) {
                    val type = ErnaehrungEnum.getErnaehrungEnum(protokoll.Einheit)
                    return DaldaroMeasure.Addition.NutritionAdditionVariant1(
                        nutritionType = DaoHolderMain.globalInitErnaehrungKostformDao.findByContent(zusatz.Kostform)?.externalId?.toString(),
                        unit = type?.Id.toString(),
                        amount = protokoll.Menge.toDouble(),
                        description = protokoll.Beschreibung
                    )
                }
                return null
            }

            EinsatzZusatzTyp.Schmerzprotokoll.typeId -> {
                return DaldaroMeasure.Addition.PainAddition
            }

            EinsatzZusatzTyp.Freiheitsbeschraenkung.typeId -> {
                // Without an IntValue1, the first restraint record of the client is used.
                // Otherwise the record is loaded by that id, and a missing record ends the
                // conversion with null.
                val verwaltung = if (zusatz.IntValue1 == null) {
                    AppServices.booleanTwentySixth.getKlientRecords(klientId).firstOrNull() as FixierungVerwaltung? ?: return null
                } else AppServices.booleanTwentySixth.getFixierungWithLinks(zusatz.IntValue1) ?: return null

                if (verwaltung.externalId == null || verwaltung.KlientId == null || zusatz.IntValue2 == null) {
                    return null
                }
                val protokolle = AppServices.booleanTwentyNinth.getProtokolleOfMassnahme(klientId, verwaltung.externalId!!)
                // An IntValue2 of 0 means the action is derived from the protocols. If the first
                // returned protocol is a Start, this one is an Ende, otherwise a Start. For
                // example, with protokolle[0].TypeId == Start.id the result is Ende.id, which maps
                // to END.
                val typeId = zusatz.IntValue2!!.let {
                    if (it != 0) return@let it;

                    return@let if (protokolle.size > 0 && (protokolle[0] as FixierungProtokoll).TypeId == FixierungProtokollType.Start.id) {
                        FixierungProtokollType.Ende.id
                    } else {
                        FixierungProtokollType.Start.id
                    }
                }

                // Protocol type ids that are missing from this map, such as any id other than
                // Start, Ende or Kontrolle, fall back to START.
                val fixationTypes = mapOf(
                    FixierungProtokollType.Start.id to SeniorCareForm.Fixation.ActionType.START,
                    FixierungProtokollType.Ende.id to SeniorCareForm.Fixation.ActionType.END,
                    FixierungProtokollType.Kontrolle.id to SeniorCareForm.Fixation.ActionType.CHECK
                )
                return DaldaroMeasure.Addition.FixationAddition(
                    verwaltung.externalId!!.toString(),
                    fixationTypes[typeId] ?: SeniorCareForm.Fixation.ActionType.START
                )
            }
        }

        // Only add-on types that match none of the branches above get here, because each branch
        // returns on its own.
        Log.d("VivendiDaldaroConverter", "$zusatz not convertible.")
        return null
    }

    /**
     * Steps run in order: the group offering, then the add-on conversion, then the
     * optional-complex update, then the completeness check, then building the measure. The add-ons
     * are loaded recursively before they are read.
     */
    fun convert(einsatz: Einsatz, klientId: Int, context: Context): DaldaroMeasure? {
        val ef = EinsatzFormatter(context, einsatz)

        val additions = ArrayList<DaldaroMeasure.Addition>()

        // A group offering is only added when child Einsaetze exist, because its offerings come
        // from the first child.
        if (einsatz.isGruppenAngebotEinsatz() && einsatz.ChildEinsaetze.isNotEmpty()) {
            val riQuery = ArrayList<String>(einsatz.KlientenIndizes.size)
            // Null client indices are skipped by continue, so participantIds can be shorter than
            // KlientenIndizes.
            for (index in einsatz.KlientenIndizes) {
                riQuery.add(index?.toString() ?: continue)
            }

            val selectedAngebot = ArrayList<DaldaroMeasure.Addition.GroupOffering.Offering>()

            val klientEinsatz = einsatz.ChildEinsaetze.first()
            // Only the first item that belongs to a Komplex is expanded into offerings
            for (item in klientEinsatz.Items) {
                // An item without a complex becomes one offering, named after the Standard found
                // by its RefId. The loop then goes on to the next item.
                if(item.RefKomplexId == null) {
                    selectedAngebot.add(DaldaroMeasure.Addition.GroupOffering.Offering(
                        id = item.RefId.toString(),
                        name = (AppServices.dateiGroupFilter.findByExtId(item.RefId) as Standard).Bezeichnung!!
                    ))
                    continue
                }

                val treeDao = AppServices.treeSecond
                // If the planned Massnahme exists, every PlanungMassnahme with the same complex,
                // goal, client and group becomes an offering. Otherwise all Leistungen of the
                // complex are used.
                val massnahme = treeDao.loadMassnahme(item.RefPlanungId)
                if (massnahme != null) {
                    treeDao.findByKomplexAndZiel(
                        massnahme.KomplexId,
                        massnahme.PlanungZielId,
                        massnahme.KlientId,
                        massnahme.PlanungMassnahmeGruppeId
                    ).filterIsInstance<PlanungMassnahme>().forEach {
                        val leistung = AppServices.dateiGroupFilter.dao.findById(it.StandardId) as Standard?
                        selectedAngebot.add(DaldaroMeasure.Addition.GroupOffering.Offering(
                            id = leistung!!.externalId.toString(),
                            name = leistung.Bezeichnung!!
                        ))
                    }
                } else {
                    val leistungen = AppServices.komplexDao.findLeistungenByKomplex(item.RefKomplexId) as List<Standard>
                    leistungen.forEach {
                        selectedAngebot.add(DaldaroMeasure.Addition.GroupOffering.Offering(
                            id = it.externalId.toString(),
                            name = it.Bezeichnung!!
                        ))
                    }
                }

                break
            }

            // These requirement flags are fixed for every group offering; they do not depend on
            // the Einsatz.
            additions.add(DaldaroMeasure.Addition.GroupOffering(
                participantIds = riQuery,
                offerings = selectedAngebot,
                isGroupCareReportRequired = false,
                isCommentForNotAttendingRequired = true,
                isCommentForAdditionalRequired = true
            ))
        }

        MobileEntityDao.addAddOnsRecursive(einsatz, true);
        einsatz.getAddOns(true).forEach {
            // All add-ons share the Einsatz's prescription and time frame. A null result is
            // dropped here and so makes the count check below fail.
            val converted = toAddition(it, einsatz.medikamentVerordnung, klientId, einsatz.ZeitraumPD)
            if (converted != null) {
                additions.add(converted)
            }
        }

        // The flag is only worked out while it is false, using the complex of the first item. When
        // it becomes true, the Einsatz is saved so the change is kept.
        if (!einsatz.isOptionalKomplex) {
            einsatz.isOptionalKomplex =
                AppServices.dateiGroupFilter.dao
                    .findById(einsatz.items.firstOrNull()?.RefKomplexId).let { komplex ->
                        if (komplex == null) return@let false
                        return@let (komplex as Standard).IstOptionalKomplex
                    }

            if (einsatz.isOptionalKomplex) {
                AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, false)
            }
        }

        // Add-ons of type CreateFolgeaktion are not counted. For example, 3 add-ons with one
        // CreateFolgeaktion need 2 additions, and a single failed conversion then returns null.
        // Group Einsaetze skip the check, and their additions also include the GroupOffering.
        if (!hasMatchingAddOnCount(einsatz.getAddOns(true), additions) && !einsatz.isGruppenAngebotEinsatz()) {
            return null
        }

        // With more than one sub-measure the title is just the medication label. Otherwise it also
        // carries the formatter labels.
        if (einsatz.isMedigabe()) {
            val subMeasures = buildSubMeasures(einsatz, ef)

            return DaldaroMeasure(
                id = einsatz.externalId.toString(),
                residentId = klientId.toString(),
                title = if (subMeasures.size > 1) {
                    context.getString(R.string.medikation)
                } else {
                    "${context.getString(R.string.medikation)}: ${ef.labels}"
                },
                description = ef.labels.toString(),
                localDateTime = toLocalDateTime(einsatz.AbDatum),
                hasTime = einsatz.hasValidTime(),
                timeFrameId = einsatz.ZeitraumPD.toString(),
                isDone = false,
                isMedicationMeasure = true,
                subMeasures = subMeasures,
                isSubMeasureExclusionOnDoneAllowed = false,
                duration = null,
                additions = additions
            )
        }

        val subMeasures = buildSubMeasures(einsatz, ef)
        return DaldaroMeasure(
            id = einsatz.externalId.toString(),
            residentId = klientId.toString(),
            title = ef.getLabels().toString(),
            description = ef.getNote().toString(),
            localDateTime = toLocalDateTime(einsatz.AbDatum),
            hasTime = einsatz.hasValidTime(),
            timeFrameId = einsatz.ZeitraumPD.toString(),
            isDone = false,
            subMeasures = subMeasures,
            isSubMeasureExclusionOnDoneAllowed = einsatz.isOptionalKomplex,
            duration = if (subMeasures.isEmpty() && !einsatz.isGruppenAngebotEinsatz()) {
                einsatz.getGesamtDauerLeistungen(false)
            } else null,
            additions = additions
        )
    }

    companion object {
        /**
         * A group Einsatz has no sub-measures. For an optional complex, each Massnahme item is
         * expanded into the planned measures of its complex and goal. Every other item becomes one
         * sub-measure, using its formatter label.
         */
        fun buildSubMeasures(einsatz: Einsatz, formatter: EinsatzFormatter): List<DaldaroMeasure.SubMeasure> {
            if (einsatz.isGruppenAngebotEinsatz()) {
                return emptyList()
            }

            val subMeasures = ArrayList<DaldaroMeasure.SubMeasure>()

            einsatz.items.forEach {
                if (it.isMassnahme() && it.RefKomplexId != null) {
                    if (einsatz.isOptionalKomplex) {
                        // An item whose Massnahme cannot be loaded is skipped completely, with no
                        // label fallback.
                        val massnahme = AppServices.treeSecond.loadMassnahme(it.RefPlanungId) ?: return@forEach

                        AppServices.treeSecond.findByKomplexAndZiel(
                            massnahme.KomplexId,
                            massnahme.PlanungZielId,
                            massnahme.KlientId,
                            massnahme.PlanungMassnahmeGruppeId
                        ).filterIsInstance<PlanungMassnahme>().forEach {
                            val standard = AppServices.dateiGroupFilter.dao.findById(it.StandardId) as Standard?
                            subMeasures.add(DaldaroMeasure.SubMeasure(
                                name = standard?.Bezeichnung ?: "",
                                id = it.externalId.toString()
                            ))
                        }
                        return@forEach
                    }
                }

                subMeasures.add(DaldaroMeasure.SubMeasure(
                    name = formatter.getItemLabel(it, false).toString(),
                    id = it.externalId.toString()
                ))
            }

            // A single entry is discarded, so an Einsatz with one item gets no sub-measures, and
            // convert then sends a duration instead.
            return if (subMeasures.size > 1) subMeasures else emptyList()
        }

        /**
         * Only the sizes are compared. matched is never looked at element by element, so any mix
         * of additions of the right count passes.
         */
        fun hasMatchingAddOnCount(addOns: List<EinsatzZusatz>, matched: List<Any>): Boolean {
            return addOns.filter {
                it.Typ != EinsatzZusatzTyp.CreateFolgeaktion.typeId
            }.size == matched.size
        }

        /**
         * Seconds and smaller units are dropped. The kotlinx-datetime constructor throws
         * IllegalArgumentException when a field is out of range.
         */
        fun toLocalDateTime(time: MyDateTime): LocalDateTime {
            return LocalDateTime(
                time.Year,
                time.Month,
                time.Day,
                time.Hour,
                time.Minute
            )
        }
    }
}
