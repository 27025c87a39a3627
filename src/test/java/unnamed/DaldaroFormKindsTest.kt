package unnamed

import com.google.gson.JsonObject
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionFeatureManager
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationActionType
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.seniorcare.DaldaroConfigurationManagerImpl
import de.daldaro.sdk.seniorcare.SeniorCareFormAICallbacksImpl
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl
import de.daldaro.sdk.seniorcare.convert.DefaultSeniorCareConverter
import de.daldaro.sdk.seniorcare.convert.config.DefaultFormConfigConverter
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * One form of each kind that takes its own way from the speech UI to the app's records (the blood pressure card's
 * way is DaldaroSpeechAssistantTest's), confirmed together for Albers (101) on a device that also records hygiene
 * and incontinence: each is saved and sent by the post sync.
 */
class DaldaroFormKindsTest : DaldaroAssistantTestBase() {

    override fun seed(text: String): String = super.seed(text)
        .replaceFirst("\"Configs\": [", "\"Configs\": [" + listOf(12700 to 158, 12701 to 154).joinToString("") {
            "{\"Id\": ${it.first}, \"OptionType\": ${it.second}, \"Aktiv\": 1, \"Num1\": 0, \"Num2\": 0, \"Str1\": \"\"}, " })
        .replaceFirst("\"Berechtigungen\": [", "\"Berechtigungen\": [" + listOf(12702 to 2028, 12703 to 2029).joinToString("") {
            "{\"Id\": ${it.first}, \"UserId\": 1, \"Action\": ${it.second}, \"Read\": 1, \"Write\": 1, \"Start\": 1, \"Delete\": 0}, " })

    @OptIn(ExperimentalTime::class)
    @Test
    fun oneFormOfEachKindIsSavedAndPosted() {
        syncAndLogIn()
        val assistant = startAssistant()
        val residentId = AppServices.klientRepo.getLocalId(101).toString()
        val converter = DefaultSeniorCareConverter(DefaultFormConfigConverter(DaldaroSDKImpl.instance.sdkDevicePropertiesManager,
            DaldaroCore.instance.koin.get<GrammarCorrectionFeatureManager>()))
        val formConfig = runBlocking { converter.convertFormConfigToCore(assistant.formConfigFactory.createSeniorCareFormConfig(null)) }
        // (An absence is offered where the device records visit measures; the seed's device does not.)
        listOf(formConfig.hygiene, formConfig.incontinence, formConfig.fixation, formConfig.fluidIntake, formConfig.nutrition)
            .forEach { assertNotNull("the speech UI offers the form", it) }
        // The restraint as the app offers it to the speech UI: the ordered measure, named.
        val restraint = runBlocking { (assistant.speechManager.configurationManager as DaldaroConfigurationManagerImpl)
            .fixationTypeConfigsCallback.value(residentId) }.single()
        assertEquals("Bettgitter", restraint.measureName)

        val at = LocalDateTime(2026, 12, 15, 8, 30)
        val forms = listOf(
            SeniorCareForm.CareReportForm(SeniorCareForm.CareReportForm.TextSlot.Result("Gut geschlafen", false), true, false, false,
                SeniorCareForm.CareReportForm.CategorySlot(DictionarySlotValue.Multi(emptyList()), false), at),
            SeniorCareForm.HygieneForm("41", "Abstrich genommen", SeniorCareForm.HygieneForm.FineGrainedType.HYGIENE, null, at),
            SeniorCareForm.IncontinenceForm("0", "nachts"),
            SeniorCareForm.AbsenceForm(at, null, "58", "Klinikum Nord", null, null),
            SeniorCareForm.FluidIntakeForm(200.0, null, false, null, null, at),
            SeniorCareForm.NutritionForm(SeniorCareForm.NutritionForm.Value.Vivendi(75.0, 1.0, null, null, "Mittagessen", null)),
            SeniorCareForm.NoteForm("Rezept abholen", false),
            SeniorCareForm.FixationForm(FixationTypeConfig(restraint.fixationId, restraint.residentId, restraint.description,
                restraint.measureName), FixationActionType.CHECK, "ruhig", at))
        val submitted = CoroutineScope(Dispatchers.Default).async {
            SeniorCareFormAICallbacksImpl(assistant.speechManager as SeniorCareSpeechManagerImpl)
                .onSubmit(forms, formConfig, residentId, Clock.System.now())
        }
        runUntil("the forms are handed over") { submitted.isCompleted }
        runBlocking { submitted.await() }

        assertEquals("Gut geschlafen", posted(SyncType.Bericht, "Bericht")["Eintrag"].asString)
        assertEquals(41, posted(SyncType.KlientHygiene, "KlientHygiene").getAsJsonObject("MobilHygiene")["Typ"].asInt)
        assertEquals(101, posted(SyncType.KlientInkontinenz, "KlientInkontinenz").getAsJsonObject("MobilInkontinenz")["KlientId"].asInt)
        assertEquals("Klinikum Nord", posted(SyncType.KlientVerlegung, "KlientVerlegung")["Ort"].asString)
        assertEquals("Rezept abholen", posted(SyncType.Aufgaben, "Aufgaben")["Inhalt"].asString)
        val fixation = posted(SyncType.FixierungPost, "FixierungPost")
        assertEquals(801, fixation["MassnahmeId"].asInt)
        assertEquals("ruhig", fixation["Bemerkung"].asString)
        // The intake and the meal each in a visit of their own, the meal with its protocol.
        val additions = posted(SyncType.Einsatz, "Einsatz", 2).map {
            it.getAsJsonArray("Leistungen")[0].asJsonObject.getAsJsonArray("Zusaetze")[0].asJsonObject }
        assertEquals(listOf(EinsatzZusatzTyp.Bilanzierung.typeId, EinsatzZusatzTyp.Ernaehrung.typeId), additions.map { it["Typ"].asInt })
        assertEquals("200", additions[0]["StringValue1"].asString)
        assertEquals(75, additions[1].getAsJsonObject("ErnaehrungProtokoll")["VerzehrtDurchschnitt"].asInt)
    }

    private fun posted(type: SyncType, name: String, count: Int = 1): List<JsonObject> {
        val listener = ExportQueueTestBase.post(RuntimeEnvironment.getApplication(), type)
        assertNull(listener.error)
        val values = backend.getPosted(name).flatMap { it.asJsonObject.getAsJsonArray("Values").map { v -> v.asJsonObject } }
        assertEquals(name, count, values.size)
        return values
    }

    private fun posted(type: SyncType, name: String): JsonObject = posted(type, name, 1)[0]
}
