/*
 * Builds one SeniorCareFormConfig from the permissions, settings and reference data the app holds
 * when it is called, with one section per kind of care record plus a fixed care report, a note
 * flag and a list of simple intents. Most sections are gated by a module permission and come out
 * null when that gate fails; vital-sign sections are also null when the stored measurement type is
 * missing or its unit text is not one the code knows. Number ranges come from
 * createGrenzwertRange, which prefers a stored limit over hard-coded defaults, and option lists
 * for vital signs come from createArtOptionsDictionary. The object keeps no state between calls,
 * so each call reads the repositories again, and the optional klient changes the client-specific
 * lists, the fixation flag and which pain profile is used.
 */
package unnamed

import de.peltevia.vivendimobil.common.Global
import de.peltevia.vivendimobil.data.MyArrayList
import de.peltevia.vivendimobil.data.classes.BerichtStandardProgramm
import de.peltevia.vivendimobil.data.classes.BerichtStandrdBericht
import de.peltevia.vivendimobil.data.classes.BewegungsplanFingertest
import de.peltevia.vivendimobil.data.classes.BilanzierungTyp
import de.peltevia.vivendimobil.data.classes.ErnaehrungEnum
import de.peltevia.vivendimobil.data.classes.GlobalInit
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime
import de.peltevia.vivendimobil.data.classes.InkontinenzArtikel
import de.peltevia.vivendimobil.data.classes.KategorieGiltFuer
import de.peltevia.vivendimobil.data.classes.Klient
import de.peltevia.vivendimobil.data.classes.MyDateTime
import de.peltevia.vivendimobil.data.classes.ObjectDB
import de.peltevia.vivendimobil.data.classes.StringValue
import de.peltevia.vivendimobil.data.classes.VitalwertArt
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfil
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilDaten
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilDatenEintrag
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilLokalisation
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.OPEN_BEWEGUNGEN
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.OPEN_BILANZIERUNG
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.OPEN_DRUCHFUEHRUNGSNACHWEIS
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.OPEN_HYGIENE
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.OPEN_KLIENT_AKTE
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.OPEN_KLIENT_BERICHTE
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.OPEN_KONTAKTE
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.OPEN_LAGERUNGEN
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.OPEN_MEDIKATION
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.OPEN_SIS
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.OPEN_UEBERGABEBUCH
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.OPEN_VITALWERTE
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.OPEN_WUNDEN
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.REMOVE_FAVORIT
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.SET_FAVORIT
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.START_KLIENT_MAIL
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.START_KLIENT_NAVIGATION
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination.START_KLIENT_PHONE_CALL
import de.peltevia.vivendimobil.datasource.DaoHolderMain
import de.peltevia.vivendimobil5.R
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroTimeFrame
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.DateTimeSlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.DictionarySlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.MultiDictionarySlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.NumberSlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Absence
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.BloodPressure
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.BloodPressure.BloodPressureUnit
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.BloodSugar
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.BodyHeight
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.BodyHeight.BodyHeightUnit
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.BodyWeight
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.BodyWeight.BodyWeightUnit
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.BreathingFrequency
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.BreathingFrequency.BreathingFrequencyUnit
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.CareReport
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Fixation
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.FluidIntake
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Hygiene
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Incontinence
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Measure
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Note
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Nutrition
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.OxygenSaturation
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.OxygenSaturation.OxygenSaturationUnit
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Pain
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Positioning
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Pulse
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Pulse.PulseUnit
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.SimpleIntent
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.SimpleIntent.IntentOption
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.StandaloneMatchingStrategy
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Temperature
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Temperature.TemperatureUnit
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.Urination
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.WoundDevelopment
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit
import kotlinx.datetime.LocalTime
import kotlin.time.Duration.Companion.ZERO

/**
 * Factory for building SeniorCareFormConfig from the current app state.
 */
object VitalFormConfigFactory {

    /**
     * Turns plain text values into a single-choice slot in which key and label are both the
     * entry's Text, so the chosen key is the shown text itself; no default is set. It serves fluid
     * types, excretion types and positions below.
     */
    fun createTextDictionaryConfig(values: ArrayList<StringValue>, isRequired: Boolean): DictionarySlotConfig {
        // associateBy keeps the last value for a repeated key, so duplicate texts collapse to one
        // entry, e.g. Wasser, Tee, Wasser yields two entries, Wasser and Tee, in first-seen order.
        val dic = values.associateBy({ it.Text }, { it.Text })
        return DictionarySlotConfig(dic, isRequired, null)
    }

    /**
     * Each section is computed on its own and handed to the constructor at the end; a null klient
     * makes client-specific lookups run with a null id and makes pain fall back to general
     * profiles.
     */
    fun createSeniorCareFormConfig(klient: Klient?): SeniorCareFormConfig {

        //region measure
        val measureConfig: Measure? = if (
            PflegeConfigHelper.hasEinsatzMassnahmen()
            && EinsatzRules.isVereinfachteReg()
        ) {
            // Reached only when the configuration has Einsatz measures and simplified registration
            // is on; otherwise the whole measure section is null.
            val timeFrames: ArrayList<DaldaroTimeFrame> = arrayListOf<DaldaroTimeFrame>()
            // The cast only checks that allRecords is a List; each element is cast to
            // GlobalInitWithTime as forEach reads it.
            val allTimes =  AppServices.flagFilter.allRecords as List<GlobalInitWithTime>
            // Each record becomes one time frame with its externalId as text for id, InitCont as
            // name and only hour and minute of Uhrzeit as start, e.g. 07:30 becomes LocalTime(7,
            // 30) and any seconds are dropped; LocalTime rejects an hour outside 0 to 23 with an
            // exception.
            allTimes.forEach { time: GlobalInitWithTime ->
                val daldaroTimeFrame = DaldaroTimeFrame(
                    id = time.externalId.toString(),
                    name = time.InitCont
                    , start = LocalTime(time.Uhrzeit.Hour, time.Uhrzeit.Minute)
                )
                // Frames keep the order in which allRecords returns them; nothing sorts them by
                // start time.
                timeFrames.add(daldaroTimeFrame)
            }
            // A Measure is built even when no records exist, with an empty frame list.
            Measure(
                timeFrames = timeFrames
            )
        } else {
            null
        }
        //endregion

        //region care report
        val entryCategories: List<GlobalInit> = (AppServices.berichtsFilter.getInitsForCategory(KategorieGiltFuer.Klient) as List<GlobalInit>)
            .filter { gi -> AppContext.careReportModule.isWritable(gi.externalId.toInt()) }
        // Only categories the care report module allows writing (filtered just above) become
        // choices, keyed by externalId as text, e.g. 12 becomes "12"; a repeated id keeps the last
        // label.
        val entryCategoriesDic = entryCategories.associateBy({ it.externalId.toString() }, { it.InitCont })
        // Default categories come from the report helper for the Vorausgewaehlt setting and the
        // Alles and Klient program values; this list is separate from the writable list above.
        val defaultCategories: List<GlobalInit> = BerichtMassnahmeHelper.findReportGlobalInits(BerichtStandrdBericht.Vorausgewaehlt, BerichtStandardProgramm.Alles, BerichtStandardProgramm.Klient) as List<GlobalInit>
        // Flattens the Details of all default GlobalInits into one list so the next line can
        // filter them together.
        val defaultCategoryDetails: ArrayList<GlobalInitDetail> = defaultCategories.flatMapTo(ArrayList<GlobalInitDetail>()) { it.Details }
        // Keeps only details of type BERICHT_STANDARD_KATEGORIE and uses their Num1 as id text;
        // these ids are not checked against entryCategoriesDic, so a default may name a category
        // that is not offered.
        val defaultCategoryIds: List<String> = defaultCategoryDetails.filter { detail -> detail.DetailId == GlobalInitDetail.GlobalInitDetailType.BERICHT_STANDARD_KATEGORIE.getId() }.map { detail ->  detail.Num1.toString() }

        // Whether a category must be chosen is decided by CategoryFilter.isBereichsInitValid(),
        // not by a fixed value.
        val categoryConfig = MultiDictionarySlotConfig(entryCategoriesDic, CategoryFilter.isBereichsInitValid(), defaultCategoryIds)
        // Leaves past null and sets future to a zero Duration; nearly every record section below
        // uses this same range for its documentation time.
        val dateConfig = DateTimeSlotConfig(
            DateTimeSlotConfig.Range(
                past = null,
                future = ZERO
            )
        )
        // The care report section has no permission gate and is never null.
        val careReportConfig = CareReport(
            categories = categoryConfig,
            documentedAt = dateConfig
        )
        //endregion

        //region Blood Pressure
        val bloodPressure: BloodPressure? = if (AppContext.vitalSignsModule.canDelete() == false) null else {
            // Blood pressure needs the vital signs delete permission, a stored type with the
            // Blutdruck id and the unit text exactly "mm Hg"; any other spelling or spacing drops
            // the whole section.
            val art = AppServices.vitalwertFilter.dao.findById(VitalwertArtTyp.Blutdruck.getId()) as VitalwertArt?
            if (art == null || art.Einheit != "mm Hg") null
            else {
                // Systolic and diastolic each ask createGrenzwertRange with their own type id,
                // 1001 and 1002; without a stored limit they fall back to 90 to 250 and 50 to 120.
                // Both values are required.
                val systolicPressureConfig = NumberSlotConfig(createGrenzwertRange(art, 1001, 90.0, 250.0, klient), true, null)
                val diastolicPressureConfig = NumberSlotConfig(createGrenzwertRange(art, 1002, 50.0, 120.0, klient), true, null)
                val unit = BloodPressureUnit.MMHG
                // Null when the type has no measuring options, so the form then shows no option
                // choice.
                val optionsConfig = art.createArtOptionsDictionary()
                val dateConfig = DateTimeSlotConfig(DateTimeSlotConfig.Range(past = null, future = ZERO))
                BloodPressure(systolicPressureConfig, diastolicPressureConfig, unit, optionsConfig, true, dateConfig)
            }
        }
        //endregion

        //region Fluid Intake
        val fluidIntake: FluidIntake? = if (AppContext.balanceSheetModule.canDelete() == false) null else {
            // The client id may be null; the fluid list is then requested without a client.
            val klientId: Int? = klient?.externalId
            // Loads the intake fluid types (EINFUHR) that later become the optional type choice.
            val fluidImports: ArrayList<StringValue> = AppServices.planungMassnahmeRepo.getInitValues(BilanzierungTyp.EINFUHR.Id, klientId) as ArrayList<StringValue>
            val diDataSource = DaoHolderMain.globalInitPdOptionenDao
            // Reads the configured minimum and maximum intake as option records looked up by their
            // content key.
            val diGlobalInitMin = diDataSource.findByContent(GlobalInit.OPTION_BALANCE_MIN_IMPORT)
            val diGlobalInitMax = diDataSource.findByContent(GlobalInit.OPTION_BALANCE_MAX_IMPORT)

            // Defaults of 50 to 1000 apply unless both options exist.
            var minValue = 50
            var maxValue = 1000
            // Overrides only when both records are found; with only one present both defaults
            // stay, e.g. min 100 and max 2000 give 100.0 to 2000.0, min alone gives 50.0 to
            // 1000.0.
            if (diGlobalInitMin != null && diGlobalInitMax != null) {
                minValue = diGlobalInitMin.Bereich.toInt()
                maxValue = diGlobalInitMax.Bereich.toInt()
            }
            // The volume is required and limited to the chosen range.
            val volumeConfig = NumberSlotConfig(NumberSlotConfig.Range(from = minValue.toDouble(), to = maxValue.toDouble()), true, null)
            // Unlike urination below, the fluid type may be left empty here.
            val typeConfig = createTextDictionaryConfig(fluidImports, false)
            val dateConfig = DateTimeSlotConfig(
                range = DateTimeSlotConfig.Range(
                    past = null,
                    future = ZERO
                )
            )

            FluidIntake(volumeConfig, typeConfig, true, documentedAt = dateConfig)
        }

        //endregion

        //region Wound Development
        val woundDevelopment: WoundDevelopment? = if (AppContext.woundOptionsModule.canDelete() == false) null else {
            // Wound settings decide which fields are required and which unit is used; the ranges
            // themselves are fixed.
            val options = AppContext.woundOptionsModule.options

            // Width is required only when width and length entry is enabled and the field is set
            // as required; both flags must be true.
            val widthRequired = options.isWidthAndLengthEntryEnabled && options.isWidthAndLengthTechnicalPflichtfeld
            // The upper limits are fixed at 100 for width, 250 for length, 100 for depth and 25000
            // for area, whether the unit is cm or mm.
            val width = NumberSlotConfig(NumberSlotConfig.Range(from = 0.0, to = 100.0), widthRequired, null)
            // Length uses exactly the same two flags as width, so both are always required
            // together or not at all.
            val lengthRequired = options.isWidthAndLengthEntryEnabled && options.isWidthAndLengthTechnicalPflichtfeld
            val length = NumberSlotConfig(NumberSlotConfig.Range(from = 0.0, to = 250.0), lengthRequired, null)
            // Depth and area take their required flag directly, without the width and length entry
            // switch.
            val depth = NumberSlotConfig(NumberSlotConfig.Range(from = 0.0, to = 100.0), options.isDepthTechnicalPflichtfeld, null)
            val area = NumberSlotConfig(NumberSlotConfig.Range(from = 0.0, to = 25000.0), options.isAreaTechnicalPflichtfeld, null)

            // Only the exact text "cm" selects centimetres; any other unit string, including an
            // empty one, selects millimetres.
            val unitLengthAndDepth = if (options.getUnitAsString(false) == "cm") LengthWidthUnit.CM else LengthWidthUnit.MM
            // The area unit follows the same test, so area and length units always match, CM2 with
            // CM and MM2 with MM.
            val unitArea = if (options.getUnitAsString(false) == "cm") WoundDevelopment.AreaUnit.CM2 else WoundDevelopment.AreaUnit.MM2

            WoundDevelopment(width, length, depth, area, unitLengthAndDepth, unitArea)
        }
        //endregion

        //region Blood Sugar
        val bloodSugar: BloodSugar? = if (AppContext.vitalSignsModule.canDelete() == false) null else run {
            // run is used so that the else branch of the when below can leave the whole block with
            // return@run null.
            val art = AppServices.vitalwertFilter.dao.findById(VitalwertArtTyp.Blutzucker.getId()) as VitalwertArt?
            if (art == null) null
            else {
                val unit: BloodSugar.GlucoseUnit
                val min: Double
                val max: Double
                // Picks unit and fallback range from the stored unit text; the comparison is exact
                // and case-sensitive.
                when {
                    // mg/dl falls back to 10 to 700.
                    art.Einheit.equals("mg/dl") -> {
                        unit = BloodSugar.GlucoseUnit.MG_PER_DL
                        min = 10.0
                        max = 700.0
                    }

                    // mmol/l falls back to 0.5 to 40.
                    art.Einheit.equals("mmol/l") -> {
                        unit = BloodSugar.GlucoseUnit.MMOL_PER_LITER
                        min = 0.5
                        max = 40.0
                    }

                    else -> {
                        // Any other unit text makes the blood sugar section null even with the
                        // permission granted.
                        return@run null
                    }
                }
                // The fallback range is chosen before the limit lookup, e.g. mmol/l with no stored
                // limit gives 0.5 to 40.0.
                val valueConfig = NumberSlotConfig(createGrenzwertRange(art, VitalwertArtTyp.Blutzucker.getId(), min, max, klient), true, null)
                val optionsConfig = art.createArtOptionsDictionary()
                val dateConfig = DateTimeSlotConfig(DateTimeSlotConfig.Range(past = null, future = ZERO))
                BloodSugar(valueConfig, unit, optionsConfig, true, dateConfig)
            }
        }
        //endregion

        //region Temperature
        val temperature: Temperature? = if (AppContext.vitalSignsModule.canDelete() == false) null else {
            // Temperature needs the unit text exactly "°C" and falls back to 35 to 43 when no
            // limit is stored.
            val art = AppServices.vitalwertFilter.dao.findById(VitalwertArtTyp.Temperatur.getId()) as VitalwertArt?
            if (art == null || art.Einheit != "°C") null
            else {
                val valueConfig = NumberSlotConfig(createGrenzwertRange(art, VitalwertArtTyp.Temperatur.getId(), 35.0, 43.0, klient), true, null)
                val unit = TemperatureUnit.CELSIUS
                val optionsConfig = art.createArtOptionsDictionary()
                val dateConfig = DateTimeSlotConfig(DateTimeSlotConfig.Range(past = null, future = ZERO))
                Temperature(valueConfig, unit, optionsConfig, true, dateConfig)
            }
        }
        //endregion

        //region Body Height
        val bodyHeight: BodyHeight? = if (AppContext.vitalSignsModule.canDelete() == false) null else run {
            // Uses run for the same early return as blood sugar, for body height units other than
            // cm or m.
            val art = AppServices.vitalwertFilter.dao.findById(VitalwertArtTyp.Groesse.getId()) as VitalwertArt?
            if (art == null) null
            else {
                val unit: BodyHeightUnit
                val min: Double
                val max: Double
                when {
                    // cm falls back to 70 to 350, m to 0.7 to 3.5, so both cover the same heights
                    // in their own unit.
                    art.Einheit == "cm" -> {
                        unit = BodyHeightUnit.CM
                        min = 70.0
                        max = 350.0
                    }

                    art.Einheit == "m" -> {
                        unit = BodyHeightUnit.M
                        min = 0.7
                        max = 3.5
                    }

                    else -> {
                        return@run null
                    }
                }
                val valueConfig = NumberSlotConfig(createGrenzwertRange(art, VitalwertArtTyp.Groesse.getId(), min, max, klient), true, null)
                val dateConfig = DateTimeSlotConfig(DateTimeSlotConfig.Range(past = null, future = ZERO))
                // Body height passes null for options, unlike the other vital signs, which pass
                // their measuring options.
                BodyHeight(valueConfig, unit, null, true, dateConfig)
            }
        }
        //endregion

        //region Body Weight
        val bodyWeight: BodyWeight? = if (AppContext.vitalSignsModule.canDelete() == false) null else {
            // Weight needs the unit text exactly "kg" and falls back to 25 to 250.
            val art = AppServices.vitalwertFilter.dao.findById(VitalwertArtTyp.Gewicht.getId()) as VitalwertArt?
            if (art == null || art.Einheit != "kg") null
            else {
                val valueConfig = NumberSlotConfig(createGrenzwertRange(art, VitalwertArtTyp.Gewicht.getId(), 25.0, 250.0, klient), true, null)
                val unit = BodyWeightUnit.KG
                val optionsConfig = art.createArtOptionsDictionary()
                val dateConfig = DateTimeSlotConfig(DateTimeSlotConfig.Range(past = null, future = ZERO))
                BodyWeight(valueConfig, unit, optionsConfig, false, true, dateConfig)
            }
        }
        //endregion

        //region Urination
        val urination: Urination? = if (AppContext.balanceSheetModule.canDelete() == false) null else {
            // Mirrors fluid intake but reads output types (AUSFUHR) and the export min and max
            // options.
            val klientId: Int? = klient?.externalId
            val waterlifts: ArrayList<StringValue> = AppServices.planungMassnahmeRepo.getInitValues(BilanzierungTyp.AUSFUHR.Id, klientId) as ArrayList<StringValue>
            val diDataSource = DaoHolderMain.globalInitPdOptionenDao
            val diGlobalInitMin = diDataSource.findByContent(GlobalInit.OPTION_BALANCE_MIN_EXPORT)
            val diGlobalInitMax = diDataSource.findByContent(GlobalInit.OPTION_BALANCE_MAX_EXPORT)

            // Defaults of 50 to 3000 apply unless both export options exist; as with intake, one
            // found option alone changes nothing.
            var minValue = 50
            var maxValue = 3000
            if (diGlobalInitMin != null && diGlobalInitMax != null) {
                minValue = diGlobalInitMin.Bereich.toInt()
                maxValue = diGlobalInitMax.Bereich.toInt()
            }

            // Here the fluid type is required, while the intake type above is optional, and
            // comments are switched off.
            Urination(
                amount = NumberSlotConfig(NumberSlotConfig.Range(from = minValue.toDouble(), to = maxValue.toDouble()), true, null),
                fluidType = createTextDictionaryConfig(waterlifts, true),
                isCommentEnabled = false,
                documentedAt = DateTimeSlotConfig(DateTimeSlotConfig.Range(past = null, future = ZERO))
            )
        }
        //endregion

        //region Breathing Frequency
        val breathingFrequency: BreathingFrequency? = if (AppContext.vitalSignsModule.canDelete() == false) null else {
            // Breathing frequency needs the unit text exactly "/Min." and falls back to 10 to 22.
            val art = AppServices.vitalwertFilter.dao.findById(VitalwertArtTyp.Atemfrequenz.getId()) as VitalwertArt?
            if (art == null || art.Einheit != "/Min.") null
            else {
                val valueConfig = NumberSlotConfig(createGrenzwertRange(art, VitalwertArtTyp.Atemfrequenz.Id, 10.0, 22.0, klient), true, null)
                val unit = BreathingFrequencyUnit.BPM
                val optionsConfig = art.createArtOptionsDictionary()
                val dateConfig = DateTimeSlotConfig(DateTimeSlotConfig.Range(past = null, future = ZERO))
                BreathingFrequency(valueConfig, unit, optionsConfig, true, dateConfig)
            }
        }
        //endregion

        //region Positioning
        val movements: Positioning? = if (AppContext.movementPlanModule.canDelete() == false) null else {
            // Positions come from the client's positioning values, with a null id when no client
            // is given.
            val klientId: Int? = klient?.externalId
            // Positions become a required choice through createTextDictionaryConfig, keyed by
            // their text.
            val positions: ArrayList<StringValue> = AppServices.planungMassnahmeRepo.getLagerungValues(klientId) as ArrayList<StringValue>
            // Aids come from valid Hilfsmittel inits and are optional, keyed by externalId with
            // InitCont as label.
            val auxiliariesInits: ArrayList<GlobalInit> = DaoHolderMain.globalInitHilfsmittelLagerungDao.valid as ArrayList<GlobalInit>
            Positioning(
                positioning = createTextDictionaryConfig(positions, true),
                tools = DictionarySlotConfig(auxiliariesInits.associateBy({ it.externalId.toString() }, { it.InitCont }), false, ""),
                fingerTest = if (!PlanningFeature.hasValidInit()) null else {
                    // The finger test block exists only when PlanningFeature.hasValidInit() is
                    // true; its result is a required choice keyed by externalId with Text as
                    // label.
                    val bewegungsplanFingerTests: ArrayList<StringValue> = BewegungsplanFingertest.toList()
                    // Body regions for the finger test are optional and multi-select, start with
                    // no defaults, and come from all dateRangeSecond records.
                    val reasons: List<GlobalInit> = AppServices.dateRangeSecond.allRecords as List<GlobalInit>
                    Positioning.FingerTest(
                        fingerTest = DictionarySlotConfig(bewegungsplanFingerTests.associateBy({ it.externalId.toString() }, { it.Text }), true, null),
                        bodyRegions = MultiDictionarySlotConfig(reasons.associateBy({ it.externalId.toString() }, { it.InitCont }), false, listOf())
                    )
                },
                isCommentEnabled = false,
                documentedAt = DateTimeSlotConfig(DateTimeSlotConfig.Range(past = null, future = ZERO))
            )
        }
        //endregion

        //region Hygiene
        val hygiene: Hygiene? = if (AppContext.hygieneModule.canDelete() == false) null else {
            // Hygiene uses findAll rather than the valid list, and labels come from each
            // GlobalInit's toString() rather than InitCont; a hygiene type is required.
            val hygieneTypes: ArrayList<GlobalInit> = DaoHolderMain.globalInitHygieneTypDao.findAll() as ArrayList<GlobalInit>
            Hygiene(
                hygieneType = DictionarySlotConfig(hygieneTypes.associateBy({ it.externalId.toString() }, { it.toString() }), true, null),
                documentedAt = DateTimeSlotConfig(DateTimeSlotConfig.Range(past = null, future = ZERO))
            )
        }
        //endregion

        //region Oxygen Saturation
        val oxygenSaturation: OxygenSaturation? = if (AppContext.vitalSignsModule.canDelete() == false) null else {
            // SpO2 takes its type from the filter instead of a lookup by fixed id, and needs the
            // unit text exactly "%".
            val vitalwertArt: VitalwertArt? = AppServices.vitalwertFilter.spO2Art
            if (vitalwertArt == null || vitalwertArt.Einheit != "%") null
            else {
                // The limit lookup uses the type's own externalId; without a stored limit the
                // range is 50 to 101.
                val valueConfig = NumberSlotConfig(createGrenzwertRange(vitalwertArt, vitalwertArt.externalId.toInt(), 50.0, 101.0, klient), true, null)
                val unit = OxygenSaturationUnit.PERCENT
                val optionsConfig = vitalwertArt.createArtOptionsDictionary()
                val dateConfig = DateTimeSlotConfig(DateTimeSlotConfig.Range(past = null, future = ZERO))
                OxygenSaturation(valueConfig, unit, optionsConfig, true, dateConfig)
            }
        }
        //endregion

        //region Incontinence
        val incontinence: Incontinence? = if (AppContext.incontinenceModule.canDelete() == false) null else {
            // All incontinence products become a required choice keyed by externalId with
            // Produktname as label; this section has no documentation time range.
            val products: ArrayList<InkontinenzArtikel> = AppServices.inkontinenzArtikelRepository.dao.findAll() as ArrayList<InkontinenzArtikel>
            Incontinence(
                product = DictionarySlotConfig(products.associateBy({ it.externalId.toString() }, { it.Produktname }), true, null),
                isCommentEnabled = false
            )
        }
        //endregion

        //region Nutrition
        val nutrition: Nutrition? = if (AppContext.nutritionModule.canDelete() == false) null else {
            // Diet forms come from the valid Kostform inits and become the required nutrition
            // type.
            val fds: ArrayList<GlobalInit> = DaoHolderMain.globalInitErnaehrungKostformDao.valid as ArrayList<GlobalInit>
            // Four fixed units keyed by their ErnaehrungEnum id as text, with labels read from
            // string resources; the !! throws a NullPointerException if Global.appContext is not
            // set.
            val units = mapOf(
                ErnaehrungEnum.EINHEIT_PORTION.Id.toString() to Global.appContext!!.getString(R.string.klient_ernaehrung_menge_einheit_portion),
                ErnaehrungEnum.EINHEIT_STUECK.Id.toString() to Global.appContext!!.getString(R.string.klient_ernaehrung_menge_einheit_stck),
                ErnaehrungEnum.EINHEIT_G.Id.toString() to Global.appContext!!.getString(R.string.klient_ernaehrung_menge_einheit_g),
                ErnaehrungEnum.EINHEIT_ML.Id.toString() to Global.appContext!!.getString(R.string.klient_ernaehrung_menge_einheit_ml))
            // Amount is required and limited to 0 to 500 in whatever unit is picked; type matching
            // uses the SUGGESTION strategy.
            Nutrition.Variant1(
                standaloneMatchingStrategy = StandaloneMatchingStrategy.SUGGESTION,
                amount = NumberSlotConfig(NumberSlotConfig.Range(from = 0.0, to = 500.0), true, null),
                unit = DictionarySlotConfig(units, true, null),
                nutritionType = DictionarySlotConfig(fds.associateBy({ it.externalId.toString() }, { it.InitCont }), true, null)
            )
        }
        //endregion

        //region Pain
        val painInfo: Pain? = if (AppContext.painProtocolModule.canDelete() == false) null else {
            // Pain locations and body regions are loaded before the profile check, but the section
            // is built only when a profile is found.
            val schmerzRepository = AppServices.schmerzProfilRepository
            // Active locations become the optional body locations, keyed by externalId with Name
            // as label.
            val lokalisationen: ArrayList<SchmerzProfilLokalisation> = EntityDao.loadActiveLokalisationen() as ArrayList<SchmerzProfilLokalisation>
            // Valid body sites become the optional body regions.
            val koerperstellen: ArrayList<GlobalInit> = DaoHolderMain.globalInitKoerperstelleDao.valid as ArrayList<GlobalInit>
            val profil: ObjectDB? = if (klient != null) { //Es Liegt ein Klient vor
                val klientExternalId: Int = klient.externalId.toInt()
                // Only profiles active at the current date and time are passed in for the client.
                val klientProfile = schmerzRepository.findActiveProfiles(MyDateTime.getCurrentDateTime(), klientExternalId) as ArrayList<SchmerzProfil>
                AppHelper.findActivePainProfile(klientProfile) ?: AppHelper.findActivePainProfile(schmerzRepository.loadProfilList() as ArrayList<SchmerzProfil>)//Versuche ein Klientenspezifisches Profile zu finden. Falls es keines gibt Nimm ein allgemeines
            } else { //Es liegt kein Klient vor
                AppHelper.findActivePainProfile(schmerzRepository.loadProfilList() as ArrayList<SchmerzProfil>) //Nimm ein allgemeines Profil
            }
            // With no profile found, client-specific or general, the pain section is null despite
            // the permission.
            if (profil == null) null else {
                Pain(
                    standaloneMatchingStrategy = StandaloneMatchingStrategy.SUGGESTION,
                    bodyLocations = MultiDictionarySlotConfig(lokalisationen.associateBy({ it.externalId.toString() }, { it.Name }), false, emptyList()),
                    bodyRegions = MultiDictionarySlotConfig(koerperstellen.associateBy({ it.externalId.toString() }, { it.InitCont }), false, emptyList()),
                    extraProperties = ArrayList<Pain.ExtraProperty>().apply {
                        // Descriptions of the chosen profile are loaded by its externalId and each
                        // becomes one extra property, in load order.
                        val beschreibungen = MyArrayList<SchmerzProfilDaten>()
                        // Each property takes its id and name from the description, its options
                        // from Values keyed by externalId with toString() as label, and
                        // multi-select and required flags from Mehrfachauswahl and Pflichtfeld.
                        beschreibungen.addAll(EntityDao.loadProfilBeschreibungen(profil.externalId) as ArrayList<SchmerzProfilDaten>)
                        beschreibungen.forEach { beschreibung: SchmerzProfilDaten ->
                        val options: ArrayList<SchmerzProfilDatenEintrag> = beschreibung.Values
                        add(Pain.ExtraProperty(
                            id = beschreibung.externalId.toString(),
                            name = beschreibung.Name,
                            options = options.associateBy({ it.externalId.toString() }, { it.toString() }),
                            isMultiSelect = beschreibung.Mehrfachauswahl,
                            isRequired = beschreibung.Pflichtfeld
                        ))
                    }}
                )

            }
        }
        //endregion

        //region Pulse
        val pulse: Pulse? = if (AppContext.vitalSignsModule.canDelete() == false) null else {
            // Pulse needs the unit text exactly "/Min." and falls back to 40 to 220.
            val art = AppServices.vitalwertFilter.dao.findById(VitalwertArtTyp.Puls.getId()) as VitalwertArt?
            if (art == null || art.Einheit != "/Min.") null
            else {
                val valueConfig = NumberSlotConfig(createGrenzwertRange(art, VitalwertArtTyp.Puls.getId(), 40.0, 220.0, klient), true, null)
                val unit = PulseUnit.BPM
                // Arrhythmia and pulse form are passed as null, so neither is offered.
                val arrythmicConfig = null
                val pulseFormsConfig = null
                val optionsConfig = art.createArtOptionsDictionary()
                val dateConfig = DateTimeSlotConfig(DateTimeSlotConfig.Range(past = null, future = ZERO))
                Pulse(valueConfig, unit, arrythmicConfig, pulseFormsConfig, optionsConfig, true, dateConfig)
            }
        }
        //endregion

        //region Fixation
        val freiheitnsbeschraenkungen: Fixation? = if (AppContext.restraintLogModule.canDelete() == false) null else {
            // True only when a client is given and the fixation repository holds at least one
            // record for them; with no client the && stops before the repository is asked.
            val canSelectActiveMassnahme: Boolean = klient?.externalId != null && AppServices.fixierungVerwaltungRepository.getKlientRecords(klient.externalId).isNotEmpty()
            Fixation(
                isActionTypeOptionCheckEnabled = canSelectActiveMassnahme,
                isStandaloneMatchingEnabled = true,
                isCommentEnabled = true,
                documentedAt = DateTimeSlotConfig(DateTimeSlotConfig.Range(past = null, future = ZERO))
            )
        }
        //endregion

        //region Note
        val nachricht = Note(isEnabled = AppContext.tasksModule.canEdit())
        //endregion

        //region Simple Variante
        val options: MutableMap<String, IntentOption> = LinkedHashMap<String, IntentOption>()
        // Intent options go into a LinkedHashMap, so they keep this insertion order; each key is a
        // deep-link destination value and each label a German phrase.
        if (AppContext.residentModule.canCreate()) {
            options[OPEN_KLIENT_AKTE.value] = IntentOption(intent = "Öffne Klientenakte", isAutoSubmittable = true, isResidentRequired = true)
            // Phone call, navigation and mail are added only when the client module allows
            // creating and Einsatz or sessions are configured.
            if (PflegeConfigHelper.hasEinsatzOrSitzungen()) {
                options[START_KLIENT_PHONE_CALL.value] = IntentOption(intent = "Starte Anruf", isAutoSubmittable = true, isResidentRequired = true)
                options[START_KLIENT_NAVIGATION.value] = IntentOption(intent = "Starte Navigation", isAutoSubmittable = true, isResidentRequired = true)
                options[START_KLIENT_MAIL.value] = IntentOption(intent = "Sende E-Mail", isAutoSubmittable = true, isResidentRequired = true)
            }
        }
        // The care report create permission adds both this entry and the Übergabebuch entry
        // further down.
        if (AppContext.careReportModule.canCreate()) {
            options[OPEN_KLIENT_BERICHTE.value] = IntentOption(intent = "Öffne Pflegeberichte", isAutoSubmittable = true, isResidentRequired = true)
        }
        if (AppContext.vitalSignsModule.canCreate()) {
            options[OPEN_VITALWERTE.value] = IntentOption(intent = "Öffne Vitalwerte", isAutoSubmittable = true, isResidentRequired = true)
        }
        if (AppContext.movementPlanModule.canCreate()) {
            options[OPEN_BEWEGUNGEN.value] = IntentOption(intent = "Öffne Bewegungen", isAutoSubmittable = true, isResidentRequired = true)
            options[OPEN_LAGERUNGEN.value] = IntentOption(intent = "Öffne Lagerungen", isAutoSubmittable = true, isResidentRequired = true)
        }
        if (AppContext.woundRecordModule.canCreate()) {
            options[OPEN_WUNDEN.value] = IntentOption(intent = "Öffne Wunden", isAutoSubmittable = true, isResidentRequired = true)
        }
        // The measures entry needs the care visits create permission and configured Einsatz
        // measures.
        if (AppContext.careVisitsModule.canCreate()) {
            if (PflegeConfigHelper.hasEinsatzMassnahmen()) {
                // The label depends on which title resource the configuration uses for measures.
                val massnahmeButtonLabel = if (PflegeConfigHelper.getMassnahmenTitleRes() == R.string.mainfrm_durchfuehrungsnachweis) "Öffne Durchführungsnachweis" else "Öffne Heutige Maßnahmen"
                options[OPEN_DRUCHFUEHRUNGSNACHWEIS.value] = IntentOption(intent = massnahmeButtonLabel, isAutoSubmittable = true, isResidentRequired = true)
            }
        }
        if (AppContext.hygieneModule.canCreate()) {
            options[OPEN_HYGIENE.value] = IntentOption(intent = "Öffne Hygiene", isAutoSubmittable = true, isResidentRequired = true)
        }
        if (AppContext.medicationPrescriptionModule.canCreate()) {
            options[OPEN_MEDIKATION.value] = IntentOption(intent = "Öffne Medikation", isAutoSubmittable = true, isResidentRequired = true)
        }
        if (AppContext.balanceSheetModule.canCreate()) {
            options[OPEN_BILANZIERUNG.value] = IntentOption(intent = "Öffne Bilanzierung", isAutoSubmittable = true, isResidentRequired = true)
        }
        if (AppContext.sisSurveyModule.canCreate()) {
            options[OPEN_SIS.value] = IntentOption(intent = "Öffne SIS", isAutoSubmittable = true, isResidentRequired = true)
        }
        if (AppContext.contactAssignmentModule.canCreate()) {
            options[OPEN_KONTAKTE.value] = IntentOption(intent = "Öffne Kontakte", isAutoSubmittable = true, isResidentRequired = true)
        }
        if (AppContext.careReportModule.canCreate()) {
            // This is the only intent with isAutoSubmittable false, so it is not submitted on its
            // own.
            options[OPEN_UEBERGABEBUCH.value] = IntentOption(intent = "Öffne Übergabebuch", isAutoSubmittable = false, isResidentRequired = true)
        }
        // Both favourite intents are added without any permission check, so the option map is
        // never empty.
        options[SET_FAVORIT.value] = IntentOption(intent = "Setze Favorit", isAutoSubmittable = true, isResidentRequired = true)
        options[REMOVE_FAVORIT.value] = IntentOption(intent = "Entferne Favorit", isAutoSubmittable = true, isResidentRequired = true)
        // SimpleIntent is always built, unlike most nullable sections.
        val simpleIntent: SimpleIntent = SimpleIntent(options)
        //endregion

        //region Absence
        val abwesenheit: Absence? = if (AppContext.dischargeModule.canDelete() == false) null else {
            // Absence needs the discharge delete permission; valid care states become the required
            // status choice.
            val statusList: ArrayList<GlobalInit> = DaoHolderMain.globalInitPflegestatusDao.valid as ArrayList<GlobalInit>
            // Start and end use past ZERO and future null, the mirror of the documentation range
            // used elsewhere; the end time is required and location is off.
            Absence(
                startsAt = DateTimeSlotConfig(DateTimeSlotConfig.Range(past = ZERO, future = null)),
                isLocationEnabled = false,
                endsAt = DateTimeSlotConfig(DateTimeSlotConfig.Range(past = ZERO, future = null)),
                statusOptions = DictionarySlotConfig(statusList.associateBy({ it.externalId.toString() }, { it.InitCont }), true, null),
                isEndsAtRequired = true,
                isCommentEnabled = true
            )
        }
        //endregion

        return SeniorCareFormConfig(
            careReport = careReportConfig,
            bloodPressure = bloodPressure,
            fluidIntake = fluidIntake,
            woundDevelopment = woundDevelopment,
            bloodSugar = bloodSugar,
            temperature = temperature,
            bodyHeight = bodyHeight,
            bodyWeight = bodyWeight,
            urination = urination,
            breathingFrequency = breathingFrequency,
            positioning = movements,
            hygiene = hygiene,
            oxygenSaturation = oxygenSaturation,
            incontinence = incontinence,
            nutrition = nutrition,
            pain = painInfo,
            pulse = pulse,
            fixation = freiheitnsbeschraenkungen,
            note = nachricht,
            measure = measureConfig,
            simpleIntent = simpleIntent,
            absence = abwesenheit
        )
    }

    /**
     * Asks the type for a limit check for typeId and the optional client; a stored limit wins,
     * else the caller's defaults are used. Example: a limit with Min 60 and Max 180 gives 60.0 to
     * 180.0, none gives defaultMin to defaultMax.
     */
    fun createGrenzwertRange(art: VitalwertArt, typeId: Int, defaultMin: Double, defaultMax: Double, klient: Klient?): NumberSlotConfig.Range {
        val grenzwertInfo = art.createGrenzwertCheck(typeId, klient)

        return if (grenzwertInfo.grenzwert != null) {
            // Min and Max are converted to Double because the slot range is Double-based.
            NumberSlotConfig.Range(from = grenzwertInfo.grenzwert.Min.toDouble(), to = grenzwertInfo.grenzwert.Max.toDouble())
        } else {
            NumberSlotConfig.Range(from = defaultMin, to = defaultMax)
        }
    }

    /**
     * Builds the optional measuring-option choice for a vital sign type from the inits stored
     * under its externalId.
     */
    fun VitalwertArt.createArtOptionsDictionary(): DictionarySlotConfig? {
        val artOptions: List<GlobalInit> = VitalwertArtRepository.getMessartInits(this.externalId) as List<GlobalInit>
        return if (artOptions.isEmpty()) {
            null //Noch keine Artworkdaten verfügbar
        } else {
            // Options are keyed by externalId as text with InitCont as label; a repeated id keeps
            // the last label.
            val artOptionsDic = artOptions.associateBy({ it.externalId.toString() }, { it.InitCont })
            // The choice is optional and defaults to the first option in load order, e.g. options
            // 5 and 7 give the default "5".
            return DictionarySlotConfig(artOptionsDic, false, defaultValue = artOptions.first().externalId.toString())
        }
    }
}
