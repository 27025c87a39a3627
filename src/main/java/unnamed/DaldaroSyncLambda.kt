/*
 * Turns calls from the Daldaro speech SDK into app data and back, with one suspending handler
 * whose caseIndex picks one of eight jobs. Some jobs answer SDK queries for a klient given as an
 * id string: ad hoc measures, form config, positionings, fluid intake, fixations and the SIS. The
 * others check or apply a DaldaroResult. The ad hoc and check jobs keep Einsaetze in a callbackMap
 * keyed by externalId, and the check job remembers one created ad hoc Einsatz in
 * sdkEventListener.fallbackId. runFormsSync clears the map and that id once it has passed the
 * forms on, so those entries last only until the next forms sync.
 */
package unnamed

import android.widget.Toast

import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.peltevia.vivendimobil.common.Global
import de.peltevia.vivendimobil.data.classes.BilanzierungTyp
import de.peltevia.vivendimobil.data.classes.Einsatz
import de.peltevia.vivendimobil.data.classes.EinsatzItem
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp
import de.peltevia.vivendimobil.data.classes.FixierungVerwaltung
import de.peltevia.vivendimobil.data.classes.GlobalInit
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory
import de.peltevia.vivendimobil.data.classes.MyDateTime
import de.peltevia.vivendimobil.data.classes.ObjectDB
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeMode
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeTyp
import de.peltevia.vivendimobil.data.classes.SISRisiko
import de.peltevia.vivendimobil.data.classes.SISKonfig
import de.peltevia.vivendimobil.data.classes.SISRisikoBlock
import de.peltevia.vivendimobil.data.classes.SISThemenfeld
import de.peltevia.vivendimobil.data.classes.Standard
import de.peltevia.vivendimobil.data.classes.StandardZusatz
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp
import de.peltevia.vivendimobil.datasource.DaoHolderMain
import de.peltevia.vivendimobil.gui.ChooseBedarf
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult
import de.daldaro.sdk.api.seniorcare.datamodel.fixation.FixationTypeConfig
import de.daldaro.sdk.api.seniorcare.datamodel.fluidintake.FluidIntake
import de.daldaro.sdk.api.seniorcare.datamodel.measure.DaldaroMeasure
import de.daldaro.sdk.api.seniorcare.datamodel.positioning.Positioning
import de.daldaro.sdk.api.seniorcare.datamodel.sis.RiskMatrix
import de.daldaro.sdk.api.seniorcare.datamodel.sis.Sis
import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisConfig
import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisData
import de.daldaro.sdk.api.seniorcare.datamodel.sis.Status

import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlin.time.Instant

// One suspending handler for the daldaro SDK; caseIndex selects which callback it serves.
class DaldaroSyncLambda(private val viewModel: DaldaroSpeechAssistant, private val caseIndex: Int) : suspend (Any?) -> Any?
{
    /**
     * Stores the input, then casts it to the type the selected case expects. Cases 0 to 6 each
     * have a handler, and every other caseIndex, negative ones included, runs the care report
     * check. An input of the wrong type, or null, makes the cast throw before any handler runs.
     */
    override suspend fun invoke(input: Any?): Any? {
        this.input = input;
        return when (caseIndex) {
            0 -> runFormsSync(this.input as DaldaroResult)
            1 -> runAdHocSync(this.input as String)
            2 -> runKlientConfig(this.input as String)
            3 -> runPositionings(this.input as String)
            4 -> runFluidIntake(this.input as String)
            5 -> runFixations(this.input as String)
            6 -> runSisConfig(this.input as String)
            else -> runCareReportCheck(this.input as DaldaroResult)
        }
    }

    /**
     * Holds the latest input. Only invoke reads it, and it is overwritten on every call.
     */
    private var input: Any? = null

    /**
     * Returns Unit at once while a speech session is started, and then skips even the cleanup at
     * the end. Otherwise it converts each form for the resident and passes it to the observers.
     * Afterwards it always clears callbackMap and fallbackId, also when residentId is missing or
     * not numeric.
     */
    private fun runFormsSync(result: DaldaroResult) : Any? {
        if(viewModel.sessionStarted) {
            return Unit;
        }

        if(result.residentId != null) {
            // A residentId such as "abc" gives null here, so no form is converted but the cleanup
            // below still runs.
            val klientId = result.residentId?.toIntOrNull()

            if(klientId != null) {
                for (form in result.forms) {
                    val sdkEventListener = viewModel.sdkEventListener
                    // convertForm returns null when it cannot map the form to app data. Only
                    // non-null results reach the observers.
                    val laga = sdkEventListener.convertForm(form, klientId)

                    if (laga == null) {
                        var massnahmeId: String? = null

                        // Only the four measure form kinds count as a dropped measure that gets
                        // reported. Any other form that cannot be converted is skipped without
                        // notice.
                        when (form) {
                            is SeniorCareForm.MeasureDone -> massnahmeId = form.measureId
                            is SeniorCareForm.MeasureNotDone -> massnahmeId = form.measureId
                            is SeniorCareForm.MeasureDeviation -> massnahmeId = form.measureId
                            is SeniorCareForm.MeasurePostponement -> massnahmeId = form.measureId
                            else -> continue
                        }

                        val bedarfsEinsatzId = sdkEventListener.fallbackId
                        val vivEinsaetze = viewModel.callbackMap.keys.joinToString(",")
                        // For example, measureId "12 MOZ", klientId 7, no remembered id and map
                        // keys 101 and 102 give "measureId=12 MOZ, klientId=7,
                        // bedarfsEinsatzId=null, vivEinsaetze=101,102".
                        val extraString = "measureId=" + massnahmeId + ", " + "klientId=" + klientId + ", " + "bedarfsEinsatzId=" + bedarfsEinsatzId + ", " + "vivEinsaetze=" + vivEinsaetze

                        // The custom key is set only when crash logging is enabled. The throwable
                        // below goes to recordThrowable in either case.
                        if (AppHelpers.isCrashLoggingEnabled()) {
                            FirebaseCrashlytics.getInstance().setCustomKey("daldaro-massnahme-verworfen", extraString)
                        }

                        AppHelpers.recordThrowable(IllegalStateException("Daldaro: Maßnahme ohne Einsatz ($extraString)"))

                        // The toast is shown only while a host activity is set, so a background
                        // call only records the problem.
                        if (viewModel.hostActivity != null) {
                            Toast.makeText(viewModel.activity, de.peltevia.vivendimobil5.R.string.daldaro_massnahme_nicht_zugeordnet, Toast.LENGTH_LONG).show()
                        }

                        // Moves on to the next form, so one dropped measure does not stop the rest
                        // of the result from being applied.
                        continue
                    }

                    viewModel.notifyObservers(laga)
                }
            }
        }

        // Drops every Einsatz offered since the last sync. The next ad hoc request fills the map
        // again.
        viewModel.callbackMap.clear()
        viewModel.sdkEventListener.fallbackId = null
        return Unit;
    }

    /**
     * Builds the list of ad hoc measures offered to the SDK for one klient. It starts with the
     * klient's open Einsaetze, which are remembered in callbackMap, and then adds the planned
     * Bedarfe. A klient id string that is not numeric makes parseInt throw.
     */
    private fun runAdHocSync(klientIdString: String) : Any? {
        val klientId = Integer.parseInt(klientIdString)
        // requestCounter holds the klientId of the previous ad hoc request. When the klient
        // changes, the Einsatz stored under the current bedarfsEinsatzId is removed from
        // callbackMap. bedarfsEinsatzId itself is then reset to null.
        val lastRequestId = viewModel.requestCounter.getAndSet(klientId)

        // For example, a previous request for klient 7 followed by one for klient 9 removes the
        // remembered Einsatz of klient 7. When fallbackId is null, no key matches and only the
        // reset runs.
        if (lastRequestId != klientId) {
            val bedarfsEinsatzId = viewModel.sdkEventListener.fallbackId

            viewModel.callbackMap.keys.removeIf { einsatzId ->
                return@removeIf einsatzId == bedarfsEinsatzId
            }
            viewModel.sdkEventListener.fallbackId = null
        }

        // While the view model holds an Einsatz, no measures are offered. The klient change
        // cleanup above has still run first.
        if (viewModel.einsatz != null) {
            return emptyList<DaldaroMeasure>()
        }

        val factory = viewModel.speechListener
        val measures = ArrayList<DaldaroMeasure>()
        val context = Global.context

        // Open Einsaetze of the klient; Gruppenangebote are collected and loaded separately
        val einsatzEntries = DayEntryBuilder(context, klientId, MyDateTime.getCurrentDateTime(), -1, false, false, null, true, false, FilterLocationOption.All.code).buildDayEntries() as List<PrescriptionItem>
        // The LinkedHashSet keeps each Gruppenangebot group once, in the order it was first seen,
        // however many entries point to it.
        val gruppenIds = LinkedHashSet<Int>()
        val einsatzMeasures = ArrayList<DaldaroMeasure>()
        val einsatzMap = LinkedHashMap<Int, Einsatz>()

        // An entry is skipped when its kind is neither 5 nor 6, or when it is selected. So kind 5
        // counts only when it is not selected, and kind 3 is always skipped.
        entries@ for (entry in einsatzEntries) {
            if (entry.kind != 6 && entry.kind != 5 || entry.selected) {
                continue
            }

            // Entries whose reference has no stored Einsatz are skipped.
            val einsatz = AppServices.einsatzDao.findByExtId(entry.referenceId) ?: continue

            // If any item of the Einsatz belongs to a Gruppenangebot, the labelled continue skips
            // the whole entry and only its group id is kept. The Einsaetze of that group are
            // loaded together below.
            if (!einsatz.isBedarfsGruppenangebot) {
                for (item in einsatz.items) {
                    val massnahme = PlanungMassnahmeCache.getMassnahmeForItem(item)

                    if (massnahme != null && massnahme.PlanungsTyp == PlanungMassnahmeTyp.Gruppenangebot.Id) {
                        gruppenIds.add(massnahme.PlanungMassnahmeGruppeId)
                        continue@entries
                    }
                }
            }

            // convert may return null. Only Einsaetze that became a measure go into einsatzMap, so
            // callbackMap holds exactly the Einsaetze offered to the SDK.
            val measure = factory.convert(einsatz, klientId, context)

            if (measure != null) {
                einsatzMeasures.add(measure)
                einsatzMap[einsatz.externalId] = einsatz
            }
        }

        if (gruppenIds.isNotEmpty()) {
            // Loads the current Einsaetze of all collected groups in one query and converts them
            // like the single Einsaetze above.
            for (einsatz in AppServices.einsatzDao.getGruppenangebotEinsaetze(ArrayList(gruppenIds), MyDateTime.getCurrentDateTime()) as List<Einsatz>) {
                val measure = factory.convert(einsatz, klientId, context)

                if (measure != null) {
                    einsatzMeasures.add(measure)
                    einsatzMap[einsatz.externalId] = einsatz
                }
            }
        }

        // Adds to callbackMap without clearing it. Entries from earlier requests stay until
        // runFormsSync or a klient change removes them.
        viewModel.callbackMap.putAll(einsatzMap)
        measures.addAll(einsatzMeasures)

        // Merges the Bedarf lists for arguments 1 and 2 into one mutable copy.
        val bedarfe = ArrayList(ChooseBedarf.getBedarfList(klientId, 1) as List<PeriodItem>)
        bedarfe.addAll(ChooseBedarf.getBedarfList(klientId, 2) as List<PeriodItem>)
        AppServices.planungMassnahmeDao.getMassnahmenForKlient(klientId)

        val missingIds = ArrayList<Int>()
        // Bedarfe whose plan is not loaded are dropped from this answer. Their specialIds are
        // collected so the sync job below can request them.
        bedarfe.removeIf { bedarf ->
            if (bedarf.plan == null) {
                missingIds.add(bedarf.specialId.toInt())
                return@removeIf true
            }
            return@removeIf false
        }

        val serverKlientId = AppServices.klientDao.toExtIdOrNull(klientId)

        // The sync job runs only for a klient that has a server id. Its contactIds carry the ids
        // of the missing plans.
        if (serverKlientId != null) {
            val syncTask = SyncLogJob(SyncLogTrigger.AD_HOC_GET, 0)
            syncTask.contactId = serverKlientId.toInt()
            syncTask.contactIds = missingIds.toTypedArray()
            syncTask.resumeWith(null)
        }

        // styledText must be set before the measures are built, because it becomes their
        // description text. Kind 4 gets medication info, kinds 1 and 5 get Anzahl info, and every
        // other kind gets neither.
        for (bedarf in bedarfe) {
            bedarf.styledText = bedarf.buildDescription(true)
            val kind = bedarf.entryType

            if (kind == 4) {
                BedarfListAdapter.applyMedikationInfo(bedarf, klientId, context)
                continue
            }

            if (kind != 1 && kind != 5) {
                continue
            }

            BedarfListAdapter.applyAnzahlInfo(bedarf, context)
        }

        val bedarfMeasures = ArrayList<DaldaroMeasure>()

        for (bedarf in bedarfe) {
            val planung = bedarf.plan

            // Only Bedarfe planned as a PlanungMassnahme or a MedikamentVerordnung and of kind 1,
            // 4 or 5 lead to a measure.
            if (planung !is PlanungMassnahme && planung !is MedikamentVerordnung) {
                continue
            }

            val kind = bedarf.entryType

            if (kind != 1 && kind != 4 && kind != 5) {
                continue
            }

            val additions = ArrayList<DaldaroMeasure.Addition>()
            val zusaetze = ArrayList<EinsatzZusatz>()
            // Id of the latest Zeitraum begun by now, or null if there is none. It filters the
            // Vitalwert Mengen below and is passed on to toAddition.
            val zeitraumId = AppServices.zeitraumDao.findLatestInitAt(MyDateTime.getCurrentDateTime())?.externalId
            val massnahmen = bedarf.complexMeasures as List<PlanungMassnahme>

            // After the filter above, this branch handles kind 4. A kind 4 Bedarf must carry a
            // MedikamentVerordnung as its plan, or the cast below throws.
            if (bedarf.entryType != 1 && bedarf.entryType != 5) {
                val medikamentZusaetze = ArrayList<EinsatzZusatz>()
                val verordnung = bedarf.plan as MedikamentVerordnung

                // The report is optional when the option "Maßnahme ohne Bericht speichern" has Bereich 1.
                if (DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_ADHOC_MASSNAHME_MIT_BERICHT)?.Bereich != 1) {
                    // The Bericht Zusatz starts with empty text and is labelled with the localized
                    // deviation report title.
                    val berichtZusatz = EinsatzZusatz(EinsatzZusatzTyp.Bericht.typeId, verordnung.MedikamentId, null, null, "")
                    berichtZusatz.StringValue1 = context.getString(de.peltevia.vivendimobil5.R.string.einsatz_addons_bericht_abweichung)

                    // canAddZusatz appends the Zusatz itself when it is allowed and not yet listed.
                    EinsatzZusatzService.canAddZusatz(berichtZusatz, medikamentZusaetze)
                }

                // Copies each Zusatz of the prescription. An Assessment whose IntValue1 is 0
                // becomes a Schmerzprotokoll, while a null or other IntValue1 leaves it an
                // Assessment. Bilanzierung types also take over the Menge and the extra text.
                for (massnahmeZusatz in MedikamentVerordnungDao.getZusaetze(bedarf.specialId.toInt())) {
                    val einsatzZusatz = EinsatzZusatz(massnahmeZusatz, null)

                    if (einsatzZusatz.Typ == EinsatzZusatzTyp.Assessment.typeId) {
                        val intValue1 = massnahmeZusatz.IntValue1

                        if (intValue1 != null && intValue1 == 0) {
                            einsatzZusatz.Typ = EinsatzZusatzTyp.Schmerzprotokoll.typeId
                        }
                    }

                    if (EinsatzZusatzTyp.isBilanzierung(einsatzZusatz.Typ)) {
                        einsatzZusatz.StringValue1 = massnahmeZusatz.Menge
                        einsatzZusatz.StringValue2 = massnahmeZusatz.AdditionString1
                    }

                    // Added directly rather than through canAddZusatz, so a prescription Zusatz is
                    // kept even if an equal one is already listed.
                    medikamentZusaetze.add(einsatzZusatz)
                }

                // With a variable Menge, one Vitalwert Zusatz is requested per Menge whose
                // Zeitraum is unset or equals the current one. For example, Mengen with Zeitraum
                // null, 3 and 4 and a current Zeitraum 3 give two candidates. canAddZusatz then
                // drops any that are already listed.
                if (verordnung.hasVariableMenge()) {
                    for (menge in MedikamentVerordnungDao.getVitalwertMengen(verordnung.id.toInt())) {
                        val zeitraum = menge.Zeitraum

                        if (zeitraum != null && zeitraum != zeitraumId) {
                            continue
                        }

                        val vitalwertZusatz = EinsatzZusatz()
                        vitalwertZusatz.Typ = EinsatzZusatzTyp.Vitalwert.typeId
                        vitalwertZusatz.IntValue1 = VitalwertArtTyp.getByIdForZusatz(menge.VitalwertTyp)
                        vitalwertZusatz.IntValue2 = verordnung.id
                        EinsatzZusatzService.canAddZusatz(vitalwertZusatz, medikamentZusaetze)
                    }
                }

                zusaetze.addAll(medikamentZusaetze)
            } else {
                // Kinds 1 and 5: the Zusaetze of every Massnahme in the Bedarf are gathered into
                // one list.
                val massnahmeZusaetze = ArrayList<EinsatzZusatz>()

                for (massnahme in massnahmen) {
                    val standardZusaetze = StandardCatalog.findStandardZusatz(massnahme.StandardId) as List<StandardZusatz>

                    // A Bericht Zusatz is requested only when the Massnahme has the Pflichteintrag
                    // im Bericht flag and the option does not make the report optional.
                    if (TextFormatUtils.hasFlags(massnahme.KennzMass, PlanungMassnahmeMode.PflichteintragImBericht.id) && DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_ADHOC_MASSNAHME_MIT_BERICHT)?.Bereich != 1) {
                        val berichtZusatz = EinsatzZusatz(EinsatzZusatzTyp.Bericht.typeId, massnahme.StandardId, null, null, "")
                        EinsatzZusatzService.canAddZusatz(berichtZusatz, massnahmeZusaetze)
                    }

                    for (massnahmeZusatz in PlanungMassnahmeCache.loadZusaetze(massnahme.id.toInt()) as List<PlanungMassnahmeZusatz>) {
                        // Toilettentraining with the incontinence module flag set first requests a
                        // Hygiene and an InkoBilanzierung Ausfuhr Zusatz. Because they go through
                        // canAddZusatz, several such Massnahmen add them only once, while the
                        // Toilettentraining Zusatz itself is always added.
                        if (massnahmeZusatz.Type == EinsatzZusatzTyp.Toilettentraining.typeId && AppContext.incontinenceModule.isFlagSet()) {
                            val hygieneZusatz = EinsatzZusatz()
                            hygieneZusatz.Typ = EinsatzZusatzTyp.Hygiene.typeId
                            EinsatzZusatzService.canAddZusatz(hygieneZusatz, massnahmeZusaetze)

                            val inkoZusatz = EinsatzZusatz()
                            inkoZusatz.Typ = EinsatzZusatzTyp.InkoBilanzierung.typeId
                            inkoZusatz.IntValue1 = BilanzierungTyp.AUSFUHR.Id
                            EinsatzZusatzService.canAddZusatz(inkoZusatz, massnahmeZusaetze)
                        }

                        massnahmeZusaetze.add(EinsatzZusatz(massnahmeZusatz, null))
                    }

                    // Only Vitalwert Zusaetze of the Standard are taken. Each can expand into
                    // several Zusaetze.
                    for (standardZusatz in standardZusaetze) {
                        if (standardZusatz.Typ == EinsatzZusatzTyp.Vitalwert.typeId) {
                            val einsatzZusatz = EinsatzZusatz(standardZusatz, null)
                            massnahmeZusaetze.addAll(VitalwertArtRepository.expandVitalwertZusatz(einsatzZusatz) as List<EinsatzZusatz>)
                        }
                    }
                }

                zusaetze.addAll(massnahmeZusaetze)
            }

            // Each Zusatz is turned into an SDK addition, with the prescription passed only for
            // kind 4. Additions that convert to null are left out.
            for (zusatz in zusaetze) {
                val zusatzPlanung = bedarf.plan
                val verordnung = if (bedarf.entryType == 4 && zusatzPlanung is MedikamentVerordnung) zusatzPlanung else null
                val addition = factory.toAddition(zusatz, verordnung, klientId, zeitraumId)

                if (addition != null) {
                    additions.add(addition)
                }
            }

            // The Komplex is taken from the first Massnahme. With no Massnahmen, or no Komplex
            // found, isOptionalKomplex is false.
            val firstMassnahme = massnahmen.firstOrNull()
            val komplexId = firstMassnahme?.KomplexId
            val komplex = AppServices.standardDao.dao.findById(komplexId) as Standard?
            val isOptionalKomplex = komplex?.IstOptionalKomplex ?: false

            // When hasMatchingAddOnCount rejects the Zusaetze and additions, no measure is built
            // and the Bedarf is not offered.
            val measure: DaldaroMeasure? = if (DaldaroMeasureConverter.hasMatchingAddOnCount(zusaetze, additions)) {
                // The prescription measure gets the id "specialId BM", for example "15 BM", and
                // starts at the beginning of today. runCareReportCheck splits this suffix off
                // again to find the MedikamentVerordnung.
                if (bedarf.entryType == 4) {
                    DaldaroMeasure(
                        "${bedarf.specialId} BM",
                        klientId.toString(),
                        bedarf.buildPeriodText(context).toString(),
                        bedarf.styledText.toString(),
                        DaldaroMeasureConverter.toLocalDateTime(MyDateTime.getTagesBeginn(MyDateTime.getCurrentDateTime())),
                        false,
                        null,
                        false,
                        true,
                        emptyList(),
                        false,
                        null,
                        listOf(
                            DaldaroMeasure.MeasureAction.NOT_DONE,
                            DaldaroMeasure.MeasureAction.DEVIATION,
                            DaldaroMeasure.MeasureAction.POSTPONEMENT
                        ),
                        additions
                    )
                } else {
                    // subMeasures first points to the list being filled. It is swapped for an
                    // empty list below if only one entry or none is found.
                    val subMeasureList = ArrayList<DaldaroMeasure.SubMeasure>()
                    var subMeasures: List<DaldaroMeasure.SubMeasure> = subMeasureList

                    for (massnahme in massnahmen) {
                        // Massnahmen without a KomplexId add no sub measure.
                        val massnahmeKomplexId = massnahme.KomplexId ?: continue
                        val massnahmeKind = bedarf.entryType

                        if (massnahmeKind != 1 && massnahmeKind != 5) {
                            continue
                        }

                        // For an optional Komplex, every Teilmassnahme of the same Komplex, Ziel,
                        // klient and group is listed under its plain id. Otherwise the Massnahme
                        // itself is listed as "id MOZ", for example "42 MOZ".
                        if (isOptionalKomplex) {
                            for (teilMassnahme in AppServices.planungMassnahmeDao.findByKomplexAndZiel(massnahmeKomplexId, massnahme.PlanungZielId, massnahme.KlientId, massnahme.PlanungMassnahmeGruppeId) as List<PlanungMassnahme>) {
                                val subId = teilMassnahme.id.toString()
                                val standard = AppServices.standardDao.dao.findById(teilMassnahme.StandardId) as Standard?
                                subMeasureList.add(DaldaroMeasure.SubMeasure(subId, standard?.Bezeichnung ?: ""))
                            }
                            continue
                        }

                        val subId = "${massnahme.id} MOZ"
                        val standard = AppServices.standardDao.dao.findById(massnahme.StandardId) as Standard?
                        subMeasureList.add(DaldaroMeasure.SubMeasure(subId, standard?.Bezeichnung ?: ""))
                    }

                    // A single sub measure is not sent, so the measure goes out without any.
                    if (subMeasureList.size <= 1) {
                        subMeasures = emptyList()
                    }

                    var dauer: Int? = null

                    // The duration is given only without sub measures. It is the sum of the first
                    // Zeit of each Massnahme: Zeiten starting with 10 and 15 give 25. Massnahmen
                    // without Zeiten add nothing, and if none has Zeiten, dauer stays null.
                    if (subMeasures.isEmpty()) {
                        for (massnahme in massnahmen) {
                            val zeiten = massnahme.Zeiten

                            if (zeiten != null && !zeiten.isEmpty()) {
                                dauer = if (dauer == null) zeiten.first().Dauer else dauer + zeiten.first().Dauer
                            }
                        }
                    }

                    // The Massnahme measure gets the id "specialId MOZ". runCareReportCheck splits
                    // this suffix off again to load the PlanungMassnahme.
                    DaldaroMeasure(
                        "${bedarf.specialId} MOZ",
                        klientId.toString(),
                        bedarf.buildPeriodText(context).toString(),
                        bedarf.styledText.toString(),
                        DaldaroMeasureConverter.toLocalDateTime(MyDateTime.getTagesBeginn(MyDateTime.getCurrentDateTime())),
                        false,
                        null,
                        false,
                        false,
                        subMeasures,
                        isOptionalKomplex,
                        dauer,
                        listOf(
                            DaldaroMeasure.MeasureAction.NOT_DONE,
                            DaldaroMeasure.MeasureAction.DEVIATION,
                            DaldaroMeasure.MeasureAction.POSTPONEMENT
                        ),
                        additions
                    )
                }
            } else {
                null
            }

            if (measure != null) {
                bedarfMeasures.add(measure)
            }
        }

        // Einsatz measures come first in the answer, followed by the Bedarf measures.
        measures.addAll(bedarfMeasures)
        return measures
    }

    private fun runKlientConfig(klientIdString: String) : Any? {
        // Looks up the klient by external id and passes the result straight to the form config
        // factory. A non-numeric id makes parseInt throw.
        return viewModel.formConfigFactory.createSeniorCareFormConfig(AppServices.klientDao.findByExtId(Integer.parseInt(klientIdString)))
    }

    /**
     * Returns one positioning per Einsatz of the klient that has a Lagerung Zusatz. It uses the
     * first Lagerung Zusatz found on a Massnahme item and the time from the Einsatz's AbDatum.
     * Einsaetze with no such Zusatz, or without a date, are dropped.
     */
    private fun runPositionings(klientIdString: String) : Any? {
        val klientId = Integer.parseInt(klientIdString)
        val einsaetze = EinsatzManager.findEinsaetzeByZusatzTyp(null, klientId, EinsatzZusatzTyp.Lagerung, true) as List<Einsatz>
        val positionings = einsaetze.mapNotNull { einsatz ->
            val ez: EinsatzZusatz? = einsatz.Items.stream()
                .filter(EinsatzItem::isMassnahme)
                .flatMap { einsatzItem: EinsatzItem -> einsatzItem.Zusaetze.stream() }
                .filter { zusatz: EinsatzZusatz -> EinsatzZusatzTyp.getById(zusatz.Typ).equals(EinsatzZusatzTyp.Lagerung) }
                .findFirst()
                .orElse(null)
            val lagerungDatum = if (ez != null) einsatz.AbDatum.dateTime else null

            if (ez != null && lagerungDatum != null) {
                return@mapNotNull Positioning(
                    klientId.toString(),
                    Instant.fromEpochMilliseconds(lagerungDatum.time),
                    ez.StringValue1!!
                )
            } else {
                return@mapNotNull null
            }
        }

        return positionings
    }

    /**
     * Reports the target and actual fluid intake. The target is the Soll value when it is above 0,
     * otherwise the Max value, and 0 when no Grenzwert applies. For example, Soll 0 and Max 1500
     * give 1500.
     */
    private fun runFluidIntake(klientIdString: String) : Any? {
        val klientId = Integer.parseInt(klientIdString)
        val grenzwert = AppServices.bilanzierungGrenzwertDao.findGrenzwert(klientId, BilanzierungTyp.EINFUHR.Id, MyDateTime.getCurrentDateTime())
        var targetAmount = 0

        if (grenzwert != null) {
            val sollWert = grenzwert.SollWert
            targetAmount = if(sollWert > 0){ sollWert } else { grenzwert.MaxWert }
        }

        val now = MyDateTime.getCurrentDateTime()
        val einsaetze = EinsatzManager.findEinsaetzeByZusatzTyp(now, klientId, EinsatzZusatzTyp.Bilanzierung, true) as List<Einsatz>
        var tatsaechlicheMenge = 0

        // Adds the amounts of all Einfuhr Bilanzierungen, read from StringValue1 through
        // parseIntOrZero, plus the liquid amount of each Ernaehrung protocol found. For example,
        // Einfuhr 200 and 300 and a protocol with 150 give 650.
        for (einsatz in einsaetze) {
            einsatz.getAddonsCheckReadAccess(EinsatzZusatzTyp.Bilanzierung.typeId).forEach { ez: EinsatzZusatz ->
                val bilTyp = ez.IntValue1

                if (bilTyp != null && bilTyp == BilanzierungTyp.EINFUHR.Id) {
                    tatsaechlicheMenge += AppHelper.parseIntOrZero(ez.StringValue1)
                }
            }

            einsatz.getAddonsCheckReadAccess(EinsatzZusatzTyp.Ernaehrung.typeId).forEach { ez: EinsatzZusatz ->
                val protokoll = MobileEntityDao.getErnaehrungProtokoll(ez.externalId, true)
                if (protokoll != null) {
                    tatsaechlicheMenge += protokoll.mengeFluessigkeit
                }
            }
        }

        return FluidIntake(targetAmount, tatsaechlicheMenge)
    }

    /**
     * Maps the klient's fixations to SDK configs. Records without an externalId are left out, and
     * a missing remark or Fixierung type becomes "".
     */
    private fun runFixations(klientIdString: String) : Any? {
        val klientId = Integer.parseInt(klientIdString)
        val fixations = AppServices.fixierungVerwaltungRepository.getKlientRecords(klientId) as List<FixierungVerwaltung>
        val fixationList = fixations.mapNotNull { fixation ->
            if (fixation.externalId == null) {
                return@mapNotNull null
            }

            val type = DaoHolderMain.globalInitFixierungDao.findById(fixation.MassnahmeId)?.InitCont ?: ""
            return@mapNotNull FixationTypeConfig(
                fixation.externalId.toString(),
                klientIdString,
                fixation.Bemerkung ?: "",
                type
            )
        }

        return fixationList
    }

    /**
     * Without an active SIS, or with a SIS that has no Details, the Day Care config is returned
     * with no SIS data.
     */
    private fun runSisConfig(klientIdString: String) : Any? {
        val klientId = Integer.parseInt(klientIdString)
        var sisConfig = SisConfig(SisConfig.Type.DAY_CARE, null)
        val sis = AppServices.sisDao.findActiveByKlient(klientId)

        if (sis == null) {
            return sisConfig
        }

        val konfigs = AppServices.sisKonfigDao.findKonfigsForSis(sis) as List<SISKonfig>

        if (sis.Details.isEmpty()) {
            return sisConfig
        }

        var themenfeldFreitextEins = ""
        var themenfeldFreitextZwei = ""
        var themenfeldFreitextDrei = ""
        var themenfeldFreitextVier = ""
        var themenfeldFreitextFuenf = ""
        var themenfeldFreitextSechs = ""
        var themenfeldFreitextSieben = ""

        // Each Konfig is matched to its Detail by KonfigId, and its Themenfeld chooses one of
        // seven text slots. If two Konfigs share a Themenfeld, the later one wins. Slots with no
        // match stay "".
        for (konfig in konfigs) {
            val detail = sis.Details.firstOrNull { detail ->
                return@firstOrNull konfig.externalId.equals(detail.KonfigId)
            }

            if (detail == null) {
                continue
            }

            when (SISThemenfeld.getById(konfig.ThemenFeld)) {
                SISThemenfeld.EINLEITUNGSFRAGE -> themenfeldFreitextEins = detail.sInhalt!!
                SISThemenfeld.THEMENFELD1 -> themenfeldFreitextZwei = detail.sInhalt!!
                SISThemenfeld.THEMENFELD2 -> themenfeldFreitextDrei = detail.sInhalt!!
                SISThemenfeld.THEMENFELD3 -> themenfeldFreitextVier = detail.sInhalt!!
                SISThemenfeld.THEMENFELD4 -> themenfeldFreitextFuenf = detail.sInhalt!!
                SISThemenfeld.THEMENFELD5 -> themenfeldFreitextSechs = detail.sInhalt!!
                SISThemenfeld.THEMENFELD6 -> themenfeldFreitextSieben = detail.sInhalt!!
                else -> {}
            }
        }

        val sisData = SisData(
            themenfeldFreitextEins,
            themenfeldFreitextZwei,
            themenfeldFreitextDrei,
            themenfeldFreitextVier,
            themenfeldFreitextFuenf,
            themenfeldFreitextSechs,
            themenfeldFreitextSieben
        )

        var riskMatrix: RiskMatrix? = null
        val riskVariables = mutableMapOf<RiskMatrix.Key, RiskMatrix.Entry>()

        // For every risk block and every Konfig with an externalId from 1 to 5, the Themenfeld
        // gives the topic. The introductory question and Themenfeld 6 have no topic and are
        // skipped. Blocks that map to OTHER share one key per topic, so the later block overwrites
        // the earlier one.
        for (block in SISRisikoBlock.entries) {
            val riskType: RiskMatrix.RiskType = when (block) {
                SISRisikoBlock.DEKUBITUS -> RiskMatrix.RiskType.DECUBITUS
                SISRisikoBlock.STURZ -> RiskMatrix.RiskType.FALL
                SISRisikoBlock.INKONTINENZ -> RiskMatrix.RiskType.INCONTINENCE
                SISRisikoBlock.SCHMERZ -> RiskMatrix.RiskType.PAIN
                SISRisikoBlock.ERNAEHRUNG -> RiskMatrix.RiskType.NUTRITION
                else -> RiskMatrix.RiskType.OTHER
            }

            for (konfig in konfigs) {
                if (konfig.externalId !in 1..5) {
                    continue
                }

                val topic = when (SISThemenfeld.getById(konfig.ThemenFeld)) {
                    SISThemenfeld.EINLEITUNGSFRAGE -> null
                    SISThemenfeld.THEMENFELD1 -> RiskMatrix.Topic.COGNITIVE_COMMUNICATIVE
                    SISThemenfeld.THEMENFELD2 -> RiskMatrix.Topic.MOBILITY
                    SISThemenfeld.THEMENFELD3 -> RiskMatrix.Topic.CHALLENGES
                    SISThemenfeld.THEMENFELD4 -> RiskMatrix.Topic.SELF_SUFFICIENCY
                    SISThemenfeld.THEMENFELD5 -> RiskMatrix.Topic.SOCIAL
                    SISThemenfeld.THEMENFELD6 -> null
                    else -> null
                }

                if (topic == null) {
                    continue
                }

                val key = RiskMatrix.Key(topic, riskType)
                // Finds the Risiko recorded for this block and this Konfig. Without one, the entry
                // holds null for both values.
                val risiko = sis.Risiken.firstOrNull { risiko ->
                    return@firstOrNull risiko.BlockType != null && risiko.BlockType == block.value && risiko.KonfigId == konfig.externalId
                }

                var riskValue: Boolean? = null
                var ressourceValue: Boolean? = null

                // Type -1 means unset, type 2 yields no value
                if (risiko != null) {
                    // A type of null or -1 leaves the value null, and type 2 also gives null. Any
                    // other type gives true when the answer is JA and false otherwise.
                    if (risiko.AntwortType != null && risiko.AntwortType != -1) {
                        riskValue = if (risiko.AntwortType != 2) risiko.hasAntwort(SISRisiko.SisRisikoAntwort.JA) else null
                    }

                    if (risiko.EinschaetzungType != null && risiko.EinschaetzungType != -1) {
                        ressourceValue = if (risiko.EinschaetzungType != 2) risiko.hasEinschaetzung(SISRisiko.SisRisikoAntwort.JA) else null
                    }
                }

                riskVariables[key] = RiskMatrix.Entry(riskValue, ressourceValue)
            }
        }

        riskMatrix = RiskMatrix(riskVariables)
        // A closed SIS is reported as completed, any other as in progress.
        val sisStatus = if (sis.isAbgeschlossen) Status.COMPLETED else Status.IN_PROGRESS
        val sisVariables = Sis(sisData, riskMatrix, sisStatus)
        sisConfig = SisConfig(SisConfig.Type.DAY_CARE, sisVariables)

        return sisConfig
    }

    /**
     * Checks the MeasureDone forms of a result before they are applied. It returns a localized
     * message that blocks the result, or null when every form passes. Only forms with a residentId
     * are checked, and the first failing form ends the check.
     */
    private fun runCareReportCheck(result: DaldaroResult) : Any? {
        val sdkEventListener = viewModel.sdkEventListener
        val context = viewModel.activity

        for (form in result.forms) {
            if (form !is SeniorCareForm.MeasureDone || result.residentId == null) {
                continue
            }

            val einsatz: Einsatz?

            if (form.measureId.contains(" MOZ") || form.measureId.contains(" BM")) {
                // Ids ending in " MOZ" or " BM" come from runAdHocSync. The number before the
                // space is the planning id, and an id that does not parse or load gives the
                // unknown message.
                val measureId = form.measureId.split(" ").firstOrNull() ?: return context.getString(de.peltevia.vivendimobil5.R.string.einsatz_edit_unbekannt)
                val measureIdInt = measureId.toIntOrNull() ?: return context.getString(de.peltevia.vivendimobil5.R.string.einsatz_edit_unbekannt)
                val measure: ObjectDB = if (form.measureId.contains(" MOZ")) {
                    AppServices.planungMassnahmeDao.loadMassnahme(measureIdInt) ?: return context.getString(de.peltevia.vivendimobil5.R.string.einsatz_edit_unbekannt)
                } else {
                    AppServices.medikamentVerordnungDao.findByExtId(measureIdInt) ?: return context.getString(de.peltevia.vivendimobil5.R.string.einsatz_edit_unbekannt)
                }
                var isMaxMenge = false

                // A Massnahme of type Verordnung with Anzahl above 0 is blocked once its execution
                // count reaches that Anzahl. For example, Anzahl 3 with three executions returns
                // the maximum reached message.
                if (measure is PlanungMassnahme) {
                    val maxMenge = measure.Anzahl
                    if (measure.PlanungsTyp == PlanungMassnahmeTyp.Verordnung.Id && maxMenge > 0) {
                        isMaxMenge = AppServices.planungMassnahmeDao.getExecutionCount(measure.id) >= maxMenge
                    }
                }

                if (isMaxMenge) {
                    return context.getString(de.peltevia.vivendimobil5.R.string.max_behandlungspflege_anzahl)
                }

                // Without a remembered Einsatz, one is created from the first period left after
                // removing duplicates and stored under its externalId. Once an Einsatz is
                // remembered, any later ad hoc MeasureDone form resolves to that same Einsatz
                // until the id is reset.
                if (sdkEventListener.fallbackId == null) {
                    val klientId = result.residentId!!.toInt()
                    // The current activity, if any, is cast to BaseActivity and used when the
                    // Einsatz is created.
                    val baseActivity = if (Global.activityTracker.getCurrentActivity() != null) Global.activityTracker.getCurrentActivity()!! as BaseActivity else null

                    if (measure is PlanungMassnahme) {
                        val komplex = if (measure.KomplexId != null) AppServices.planungMassnahmeDao.findByKomplexAndZiel(measure.KomplexId, measure.PlanungZielId, measure.KlientId, measure.PlanungMassnahmeGruppeId) as List<PlanungMassnahme> else emptyList()
                        val bedarfsEinsatzen = PlanungZeitFactory(true, 0).expandZeitraum(measure, komplex)
                        einsatz = (ChooseBedarf.removeDuplicates(bedarfsEinsatzen).firstOrNull() as PeriodItem?)?.let { chooseBedarf ->
                            return@let ChooseBedarf.createEinsatz(chooseBedarf, klientId, MyDateTime.getCurrentDateTime(), baseActivity)
                        }
                    } else if (measure is MedikamentVerordnung) {
                        val bedarfsEinsatzen = PlanungZeitFactory(true, 0).expandZeitraum(measure, false, null)
                        einsatz = (ChooseBedarf.removeDuplicates(bedarfsEinsatzen).firstOrNull() as PeriodItem?)?.let { chooseBedarf ->
                            return@let ChooseBedarf.createEinsatz(chooseBedarf, klientId, MyDateTime.getCurrentDateTime(), baseActivity)
                        }
                    } else {
                        einsatz = null
                    }

                    if (einsatz == null) {
                        return context.getString(de.peltevia.vivendimobil5.R.string.einsatz_edit_unbekannt)
                    }

                    val id = einsatz.externalId ?: return context.getString(de.peltevia.vivendimobil5.R.string.einsatz_edit_unbekannt)
                    sdkEventListener.dataCache.callbackMap[id] = einsatz
                } else {
                    val einsatzId: Int? = sdkEventListener.fallbackId
                    // The stored id must still be present in callbackMap. If it is missing, the
                    // lookup yields null and the unknown message is returned.
                    einsatz = if (einsatzId == null) null else sdkEventListener.dataCache.callbackMap[einsatzId] as Einsatz?

                    if (einsatz == null) {
                        return context.getString(de.peltevia.vivendimobil5.R.string.einsatz_edit_unbekannt)
                    }
                }

                // Remembered until runFormsSync resets it to null after the result has been
                // processed, or runAdHocSync resets it on a klient change.
                sdkEventListener.fallbackId = einsatz.externalId
            } else {
                // A plain numeric id names an Einsatz offered earlier. A non-numeric id makes
                // parseInt throw.
                einsatz = sdkEventListener.findEinsatz(Integer.parseInt(form.measureId))

                if (einsatz == null) {
                    return context.getString(de.peltevia.vivendimobil5.R.string.einsatz_edit_unbekannt)
                }
            }

            // Without a duration there is nothing to compare. When the duration equals the planned
            // total of the Einsatz, the form passes.
            val duration = form.duration ?: continue
            val expected = einsatz.getGesamtDauerLeistungen(false)

            if (expected == duration) {
                continue
            }

            // A differing duration needs a care report, either among the form's own sub forms or
            // among the result's forms. Otherwise the form is blocked. For example, 20 minutes
            // planned and 30 documented without a report returns the message.
            if (form.forms.stream().anyMatch { formSub -> return@anyMatch formSub is SeniorCareForm.CareReport }) {
                continue
            }

            if (result.forms.isNotEmpty()) {
                if (result.forms.stream().anyMatch { formSub -> return@anyMatch formSub is SeniorCareForm.CareReport }) {
                    continue
                }
            }

            return context.getString(de.peltevia.vivendimobil5.R.string.need_bericht_duration_daldaro)
        }

        // Every form passed, or there was none to check, so the result may be applied.
        return null
    }
}
