/*
 * Declares the server endpoints the mobile app syncs against as a Retrofit interface. Each method
 * maps to one GET or POST relative to the base URL Retrofit is built with, and its arguments
 * become query values, a header, a path segment or a request body. Every method but getLoginDevice
 * returns an RxJava 2 Observable, so a request starts only when subscribed. Date parameters take
 * MyDateTime or MyDateTimeSeconds marked with one of two converter annotations, which Retrofit
 * passes to its string converters when it turns the value into query text. The interface holds no
 * state; callers need a Retrofit instance with a matching call adapter and converters.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.AssistUser;
import de.peltevia.vivendimobil.data.classes.Barcode;
import de.peltevia.vivendimobil.data.classes.BenutzerFoto;
import de.peltevia.vivendimobil.data.classes.ChatBenutzer;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DeviceState;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.IsamHtml;
import de.peltevia.vivendimobil.data.classes.KlientBankverbindung;
import de.peltevia.vivendimobil.data.classes.KlientFoto;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBilderSet;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.ReportDatei;
import de.peltevia.vivendimobil.data.classes.SignDetail;
import de.peltevia.vivendimobil.data.classes.SignoAccess;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.sync.classes.AMTS;
import de.peltevia.vivendimobil.sync.classes.AssessmentDefinitionSet;
import de.peltevia.vivendimobil.sync.classes.AssessmentSurveySet;
import de.peltevia.vivendimobil.sync.classes.AssistSpeechToTextSet;
import de.peltevia.vivendimobil.sync.classes.AssistTranslationRequest;
import de.peltevia.vivendimobil.sync.classes.AssistTranslationResponse;
import de.peltevia.vivendimobil.sync.classes.BenutzerSet;
import de.peltevia.vivendimobil.sync.classes.CRMKontaktSet;
import de.peltevia.vivendimobil.sync.classes.ChatMessageSet;
import de.peltevia.vivendimobil.sync.classes.ChatSet;
import de.peltevia.vivendimobil.sync.classes.DateiablageDefinitionSet;
import de.peltevia.vivendimobil.sync.classes.DeviceConfigSet;
import de.peltevia.vivendimobil.sync.classes.DiagnosenSet;
import de.peltevia.vivendimobil.sync.classes.DienstPepSet;
import de.peltevia.vivendimobil.sync.classes.Dienstplandaten;
import de.peltevia.vivendimobil.sync.classes.EasyViewSet;
import de.peltevia.vivendimobil.sync.classes.EasyplanDefinitionSet;
import de.peltevia.vivendimobil.sync.classes.EasyplanModelSet;
import de.peltevia.vivendimobil.sync.classes.Einsatzdaten;
import de.peltevia.vivendimobil.sync.classes.ErnaehrungDefinitionSet;
import de.peltevia.vivendimobil.sync.classes.EvaluierungSet;
import de.peltevia.vivendimobil.sync.classes.Fahrtenbuchdaten;
import de.peltevia.vivendimobil.sync.classes.FixierungSet;
import de.peltevia.vivendimobil.sync.classes.HilfsmittelHNRSet;
import de.peltevia.vivendimobil.sync.classes.HygieneSet;
import de.peltevia.vivendimobil.sync.classes.ImpfungSet;
import de.peltevia.vivendimobil.sync.classes.InkontinenzSet;
import de.peltevia.vivendimobil.sync.classes.KitaDaten;
import de.peltevia.vivendimobil.sync.classes.Klientdaten;
import de.peltevia.vivendimobil.sync.classes.KontaktSet;
import de.peltevia.vivendimobil.sync.classes.KostformSet;
import de.peltevia.vivendimobil.sync.classes.MediBestelldaten;
import de.peltevia.vivendimobil.sync.classes.MedikamentVerordnungenSet;
import de.peltevia.vivendimobil.sync.classes.MenueBestellungSet;
import de.peltevia.vivendimobil.sync.classes.MenuePlanBildDto;
import de.peltevia.vivendimobil.sync.classes.MenuePlanSet;
import de.peltevia.vivendimobil.sync.classes.Nachrichten;
import de.peltevia.vivendimobil.sync.classes.PlanungSet;
import de.peltevia.vivendimobil.sync.classes.PostAssistRichContent;
import de.peltevia.vivendimobil.sync.classes.PostResult;
import de.peltevia.vivendimobil.sync.classes.PostWoundAnalysis;
import de.peltevia.vivendimobil.sync.classes.ProtDefinitionSet;
import de.peltevia.vivendimobil.sync.classes.ProtZuordSet;
import de.peltevia.vivendimobil.sync.classes.SISAssistPostSummary;
import de.peltevia.vivendimobil.sync.classes.SISAssistSummarySet;
import de.peltevia.vivendimobil.sync.classes.SchmerzProfilSet;
import de.peltevia.vivendimobil.sync.classes.SchmerzProtokollSet;
import de.peltevia.vivendimobil.sync.classes.ServerStatus;
import de.peltevia.vivendimobil.sync.classes.Signdaten;
import de.peltevia.vivendimobil.sync.classes.SisDefinitionSet;
import de.peltevia.vivendimobil.sync.classes.SisErhebungSet;
import de.peltevia.vivendimobil.sync.classes.Sitzungsdaten;
import de.peltevia.vivendimobil.sync.classes.Stammdaten;
import de.peltevia.vivendimobil.sync.classes.StammdatenPD;
import de.peltevia.vivendimobil.sync.classes.StammdatenPep;
import de.peltevia.vivendimobil.sync.classes.SucheKlientenResponse;
import de.peltevia.vivendimobil.sync.classes.SucheKontaktResponse;
import de.peltevia.vivendimobil.sync.classes.SucheKostentraegerResponse;
import de.peltevia.vivendimobil.sync.classes.VerordnungNGSet;
import de.peltevia.vivendimobil.sync.classes.VivendiUpdate;
import de.peltevia.vivendimobil.sync.classes.DaldaroActivationResponseSet;
import de.peltevia.vivendimobil.sync.classes.WoundAnalysisEnvelope;
import de.peltevia.vivendimobil.sync.classes.WoundAnalysisResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation at runtime; each method needs one HTTP method annotation
 * and each parameter one Retrofit parameter annotation, otherwise Retrofit rejects that method
 * when it is first used.
 */
public interface SyncApi {
        /**
         * With the RxJava 2 adapter nothing is sent until subscription, and every new subscription
         * sends a fresh request to the same URL.
         */
        @GET("assessment")
        Observable<AssessmentDefinitionSet> getAssessmentDefinitions();

        @GET("schmerzprotokoll")
        Observable<SchmerzProtokollSet> getPainProtocols();

        /**
         * The return type is an array, so the converter must map the response body onto Kontakt[].
         */
        @GET("adressbuch")
        Observable<Kontakt[]> getAddressBook();

        /**
         * Retrofit expands the list into one CareReports parameter per element, e.g. ["7","9"]
         * gives ?CareReports=7&CareReports=9; an empty list adds no parameter and null elements
         * are skipped.
         */
        @GET("assistservices/GetCategorization")
        Observable<List<GlobalInit>> getCategorization(@Query("CareReports") List<String> bookingIds);

        /**
         * encoded = true makes Retrofit insert the converted date text unescaped, so that text
         * must already be URL-safe; a null date leaves its parameter out.
         */
        @GET("menueplan")
        Observable<MenuePlanSet> getMenuePlan(@Query(encoded = true, value = "AbDatum") @ConverterAnnotationOne MyDateTime AbDatum,@Query(encoded = true, value = "BisDatum") @ConverterAnnotationOne MyDateTime BisDatum);

        @GET("katalog")
        Observable<StammdatenPD> getCatalog();

        @GET("planung")
        Observable<PlanungSet> getPlanning();

        /**
         * The two range dates are escaped by Retrofit, while LetzterSync uses the second converter
         * annotation and goes in unescaped; any boxed id or date passed as null is dropped, so
         * callers can filter by user, chat, both or neither.
         */
        @GET("chat")
        Observable<ChatSet> getChats(@Query("BenutzerId") Integer BenutzerId, @Query("ChatId") Integer ChatId, @Query("ZeitraumVon") @ConverterAnnotationOne MyDateTime ZeitraumVon, @Query("ZeitraumBis") @ConverterAnnotationOne MyDateTime ZeitraumBis, @Query(encoded = true, value = "LetzterSync") @ConverterAnnotationTwo MyDateTime LetzterSync);

        /**
         * Both ids are boxed, so either may be null, in which case it is omitted rather than sent.
         */
        @GET("signotecaccess/create")
        Observable<SignoAccess> createSignoAccess(@Query("documentId") Integer documentId, @Query("UserId") Integer UserId);

        /**
         * Every int and the boolean are primitives and are therefore always sent, the boolean as
         * true or false; only hdz, EinsatzBeginn and FileName can be left out by passing null. The
         * server sees only the query keys, e.g. UserId and BereichId, not the Java names Userid
         * and Bereich.
         */
        @GET("vorlagefuellen")
        Observable<Dateiablage> fillTemplate(@Query("VorlageId") int VorlageId, @Query("KlientId") int KlientId, @Query("ZielTabelle1") int ZielTabelle1, @Query("ZielTabelle2") int ZielTabelle2, @Query("ZielTabelle3") int ZielTabelle3, @Query("Hdz") String hdz, @Query(encoded = true, value = "EinsatzBeginn") @ConverterAnnotationTwo MyDateTime EinsatzBeginn, @Query("FileName") String FileName, @Query("OrdnerId") int OrdnerId, @Query("ConvertToPDF") boolean ConvertToPDF, @Query("UserId") int Userid, @Query("BereichId") int Bereich);

        @GET("isam/getmedicamentsbypnwmobile")
        Observable<Medikament[]> getMedicamentsByPnw(@Query("pnw") String pnws);

        /**
         * touren and klienten each go out as a single caller-built string, unlike the repeated
         * form used for list parameters; the period bounds use the second converter annotation and
         * are sent unescaped.
         */
        @GET("einsatz")
        Observable<Einsatzdaten> getDeployments(@Query("mitarbeiter") Integer mitarbeiter, @Query("touren") String liste, @Query("klienten") String liste2, @Query(encoded = true, value = "zeitraumvon") @ConverterAnnotationTwo MyDateTime zeitraumvon, @Query(encoded = true, value = "zeitraumbis") @ConverterAnnotationTwo MyDateTime zeitraumbis);

        @GET("planungmassnahme/getcountexecutions")
        Observable<PlanungSet> getPlanningMeasureExecutionCounts(@Query("klientId") Integer klientId, @Query("PlanungMassnahmeIds") String liste);

        @POST("assistservices/Translate")
        Observable<AssistTranslationResponse> translate(@Body AssistTranslationRequest assistTranslationRequest);

        /**
         * The argument is sent as the X-Authentication request header; Retrofit omits the header
         * when the value is null.
         */
        @GET("logindevicetemppwd")
        Observable<String> getTemporaryLoginPassword(@Header("X-Authentication") String Authorization);

        @GET("benutzer")
        Observable<BenutzerSet> getUsers(@Query("userid") Integer userid);

        /**
         * Unlike every other method, this returns a plain Retrofit Call: the caller must execute
         * or enqueue it, and a Call runs once, so repeating the request needs clone().
         */
        @GET("logindevice")
        Call<String> getLoginDevice(@Header("X-Authentication") String Authorization);

        /**
         * wunde, klient, verlegung, kostentraegerzuordnung, pflegebericht, vitalwert, merkmal and
         * bewilligung all return the shared Klientdaten type and take the client ids as one
         * caller-formatted string.
         */
        @GET("wunde")
        Observable<Klientdaten> getWounds(@Query("KlientenIds") String klientenIds);

        @GET("diagnosen")
        Observable<DiagnosenSet> getDiagnoses(@Query("KlientenIds") String klientenIds);

        @GET("klient")
        Observable<Klientdaten> getClients(@Query("KlientenIds") String klientenIds);

        /**
         * The Java name areaId reaches the server as BereichId; both dates use the second
         * converter annotation unescaped.
         */
        @GET("easyview")
        Observable<EasyViewSet> getEasyView(@Query("BereichId") Integer areaId, @Query(encoded = true, value = "AbDatum") @ConverterAnnotationTwo MyDateTime dateFrom, @Query(encoded = true, value = "BisDatum") @ConverterAnnotationTwo MyDateTime dateTo);

        /**
         * The controller string becomes the whole relative path, and encoded = true keeps
         * characters such as slashes as written instead of escaping them, so a value like a/b
         * addresses a nested route. The Object body is serialized by the configured converter from
         * whatever the caller passes.
         */
        @POST("{controller}")
        Observable<ReportDatei> postReport(@Path(value="controller", encoded = true) String controller, @Body Object body);

        @GET("kiosk")
        Observable<String> getKiosk();

        @GET("survey")
        Observable<AssessmentSurveySet> getSurveys();

        /**
         * Same KlientenIds string as the other client endpoints, plus a period whose bounds go
         * through the second converter annotation unescaped.
         */
        @GET("verlegung")
        Observable<Klientdaten> getTransfers(@Query("KlientenIds") String klientenIds, @Query(encoded = true, value = "ZeitraumVon") @ConverterAnnotationTwo MyDateTime ZeitraumVon, @Query(encoded = true, value = "ZeitraumBis") @ConverterAnnotationTwo MyDateTime ZeitraumBis);

        @GET("easyplanneuanlage")
        Observable<EasyplanModelSet> getNewEasyplanModel(@Query("KlientId") Integer KlientId, @Query("KonfigId") Integer KonfigId, @Query("Hdz") String Hdz, @Query(encoded = true, value = "StartDatum") @ConverterAnnotationTwo MyDateTime StartDatum);

        @GET("fahrtenbuch")
        Observable<Fahrtenbuchdaten> getDrivingLogs(@Query("mitarbeiterid")  Integer mitarbeiterId, @Query("fahrzeugid") Integer fahrzeugId, @Query(encoded = true, value = "zeitraumvon") @ConverterAnnotationTwo MyDateTime zeitraumvon, @Query(encoded = true, value = "zeitraumbis") @ConverterAnnotationTwo MyDateTime zeitraumbis);

        /**
         * Mixes both converter annotations: the range bounds use the second and are unescaped,
         * while date uses the first and is escaped by Retrofit. Types repeats once per list
         * element, and the primitive loadExistingSignatures is always sent.
         */
        @GET("sign")
        Observable<Signdaten> getSignatures(@Query("klientId")  Integer klientId, @Query("bestehendeUnterschriftenLaden") boolean loadExistingSignatures, @Query(encoded = true, value = "zeitraumvon") @ConverterAnnotationTwo MyDateTime zeitraumvon, @Query(encoded = true, value = "zeitraumbis") @ConverterAnnotationTwo MyDateTime zeitraumbis, @Query("date") @ConverterAnnotationOne MyDateTime date, @Query("Types") List<Integer> types, @Query("klientenIds") String klientenIds);

        /**
         * Four methods send the same Type, Text, Text2 and Text3 query to suche and differ only in
         * the class the response body is parsed into, so the caller picks the method by the result
         * it expects.
         */
        @GET("suche")
        Observable<SucheKlientenResponse> searchClients(@Query("Type") int type, @Query("Text") String text, @Query("Text2") String text2, @Query("Text3") String text3);

        /**
         * status is a primitive int and is always sent, even when it is 0.
         */
        @GET("dienstplan")
        Observable<Dienstplandaten> getDutyRoster(@Query("mitarbeiter") Integer mitarbeiter, @Query(encoded = true, value = "zeitraumvon") @ConverterAnnotationTwo MyDateTime zeitraumvon, @Query(encoded = true, value = "zeitraumbis") @ConverterAnnotationTwo MyDateTime zeitraumbis, @Query("status") int status);
        /**
         * The PostAssistRichContent body is serialized by the converter; the reply is read as a
         * String.
         */
        @POST("assistservices/SpeechToTextResult")
        Observable<String> postSpeechToTextResult(@Body PostAssistRichContent postAssistRichContent);

        @GET("kostentraegerzuordnung")
        Observable<Klientdaten> getCostCarrierAssignments(@Query("KlientenIds") String klientenIds);

        @GET("easyplandefinition")
        Observable<EasyplanDefinitionSet> getEasyplanDefinitions();

        /**
         * Both strings are sent as given; passing null for either drops that parameter.
         */
        @GET("pflegebericht")
        Observable<Klientdaten> getCareReports(@Query("KlientenIds") String klientenIds, @Query("modStatuslistestring") String modStatuslistestring);

        @GET("protdefinition")
        Observable<ProtDefinitionSet> getProtocolDefinitions();

        /**
         * The primitive checkIsVisaDisable is always sent; the reply is converted to a single
         * Integer.
         */
        @GET("assistservices/GetBenutzerId")
        Observable<Integer> getUserIdByVisa(@Query("VisaId") String visa, @Query("CheckVISAAnmeldungDeaktiviert") boolean checkIsVisaDisable);

        /**
         * Datum uses the first converter annotation and, being encoded, must already be URL-safe
         * text.
         */
        @GET("barcode")
        Observable<Barcode[]> getBarcodes(@Query(encoded = true, value = "Datum") @ConverterAnnotationOne MyDateTime datum);

        @GET("stammdatenpep")
        Observable<StammdatenPep> getPepMasterData();

        @GET("assistservices/GetAssistUser")
        Observable<AssistUser> getAssistUser(@Query("BenutzerId") Integer benutzerId);

        /**
         * Same request as searchClients but parsed as SucheKontaktResponse.
         */
        @GET("suche")
        Observable<SucheKontaktResponse> searchContacts(@Query("Type") int type, @Query("Text") String text, @Query("Text2") String text2, @Query("Text3") String text3);

        @GET("leistungskatalog")
        Observable<Stammdaten> getServiceCatalog();

        @GET("vitalwert")
        Observable<Klientdaten> getVitalValues(@Query("KlientenIds") String klientenIds);

        /**
         * All three id filters are boxed and omitted when null; the two period bounds come from
         * the second converter annotation and are inserted unescaped.
         */
        @GET("sitzung")
        Observable<Sitzungsdaten> getSessions(@Query("KlientId")  Integer klientenId, @Query("MitarbeiterId") Integer mitarbeiterId, @Query("TourId") Integer tourId, @Query(encoded = true, value = "zeitraumvon") @ConverterAnnotationTwo MyDateTime zeitraumvon, @Query(encoded = true, value = "zeitraumbis") @ConverterAnnotationTwo MyDateTime zeitraumbis);

        /**
         * GET on the bare assistservices path, parsed as AMTS, the type getPortalToken also
         * returns.
         */
        @GET("assistservices")
        Observable<AMTS> getAmts(@Query("KlientId") Integer klientenId);

        @GET("icd")
        Observable<StammdatenPD> getIcd();

        /**
         * Like getChats: the range dates are escaped, while LetzterSync goes through the second
         * converter annotation unescaped; null filters are dropped.
         */
        @GET("nachricht")
        Observable<Nachrichten> getMessages(@Query("BenutzerId") Integer BenutzerId, @Query("OrdnerId") Integer OrdnerId, @Query("NachrichtTyp") Integer NachrichtTyp, @Query("ZeitraumVon") @ConverterAnnotationOne MyDateTime ZeitraumVon, @Query("ZeitraumBis") @ConverterAnnotationOne MyDateTime ZeitraumBis, @Query(encoded = true, value = "LetzterSync") @ConverterAnnotationTwo MyDateTime LetzterSync);

        /**
         * addrMode is sent under the key Anrede; the summary reply is read as a String.
         */
        @GET("assistservices/KlientSummary")
        Observable<String> getClientSummary(@Query("KlientId") Integer clientId, @Query("Anrede") Integer addrMode, @Query(encoded = true, value = "FromDate") @ConverterAnnotationTwo MyDateTime FromDate, @Query(encoded = true, value = "ToDate") @ConverterAnnotationTwo MyDateTime ToDate);

        @GET("medikation")
        Observable<MedikamentVerordnungenSet> getMedication(@Query("KlientenIds") String klientenIds);

        @GET("easyplanmodel")
        Observable<EasyplanModelSet> getEasyplanModels(@Query("Typen") String Typen);

        @GET("assistservices/GetVivaToken")
        Observable<String> getVivaToken();

        @GET("sisdefinition")
        Observable<SisDefinitionSet> getSisDefinitions();

        @GET("hygiene")
        Observable<HygieneSet> getHygiene();

        /**
         * Retrofit keeps the full generic return type, so the converter receives
         * WoundAnalysisEnvelope parameterized with WoundAnalysisResponse and can build the inner
         * object as that type.
         */
        @POST("assistservices/WoundAnalysis")
        Observable<WoundAnalysisEnvelope<WoundAnalysisResponse>> postWoundAnalysis(@Body PostWoundAnalysis postWoundAnalysis);

        @GET("bank")
        Observable<KlientBankverbindung> getBankAccount(@Query("CountryCode") String countryCode, @Query("BLZ") String blz);

        /**
         * Both ids are boxed and dropped when null, so the request can be narrowed by type, by
         * client or not at all.
         */
        @GET("dateiablagedefinition")
        Observable<DateiablageDefinitionSet> getFileStorageDefinitions(@Query("stateMobilSyncRequest") String stateMobilSyncRequest, @Query("DateiablageTypId") Integer dateiablageTypId, @Query("KlientId") Integer klientenId);

        @GET("ernaehrungdefinition")
        Observable<ErnaehrungDefinitionSet> getNutritionDefinitions();

        @GET("chatbenutzer")
        Observable<ChatBenutzer[]> getChatUsers();

        @GET("wundfoto")
        Observable<WundFoto[]> getWoundPhotos(@Query("WundFotoIds") String liste);

        @GET("deviceconfig")
        Observable<DeviceConfigSet> getDeviceConfig();

        /**
         * Same query as getChats except that LetzterSync is a MyDateTimeSeconds, so its last-sync
         * stamp is converted through that type instead.
         */
        @GET("chatmessage")
        Observable<ChatMessageSet> getChatMessages(@Query("BenutzerId") Integer BenutzerId, @Query("ChatId") Integer ChatId, @Query("ZeitraumVon") @ConverterAnnotationOne MyDateTime ZeitraumVon, @Query("ZeitraumBis") @ConverterAnnotationOne MyDateTime ZeitraumBis, @Query(encoded = true, value = "LetzterSync") @ConverterAnnotationTwo MyDateTimeSeconds LetzterSync);

        /**
         * Parses its reply into AMTS, the same type getAmts returns, though it calls a different
         * assistservices route.
         */
        @GET("assistservices/GetAnwenderPortalToken")
        Observable<AMTS> getPortalToken(@Query("BenutzerId") Integer benutzerId);

        @GET("evaluierung")
        Observable<EvaluierungSet> getEvaluations(@Query("KlientenIds")  String klientenIds);

        /**
         * Takes only a period, no client filter; both bounds are unescaped output of the second
         * converter annotation.
         */
        @GET("fixierung")
        Observable<FixierungSet> getRestraints(@Query(encoded = true, value = "zeitraumvon") @ConverterAnnotationTwo MyDateTime zeitraumvon, @Query(encoded = true, value = "zeitraumbis") @ConverterAnnotationTwo MyDateTime zeitraumbis);

        @GET("suche")
        Observable<SucheKostentraegerResponse> searchCostCarriers(@Query("Type") int type, @Query("Text") String text, @Query("Text2") String text2, @Query("Text3") String text3);

        /**
         * The body is declared as Object, so whatever id collection the caller passes is
         * serialized by the configured converter.
         */
        @POST("assessment/getByIds")
        Observable<AssessmentDefinitionSet> postAssessmentsByIds(@Body Object assessmentIds);

        @GET("devicestatus")
        Observable<DeviceState[]> getDeviceStatus();

        @GET("schmerzprotokolldefinition")
        Observable<SchmerzProfilSet> getPainProtocolDefinitions();

        @GET("siserhebung")
        Observable<SisErhebungSet> getSisSurveys(@Query("KlientenIds") String klientenIds);

        @GET("kostform")
        Observable<KostformSet> getCostForms(@Query("KlientenIds") String klientenIds);

        @GET("merkmal")
        Observable<Klientdaten> getFeatures(@Query("KlientenIds") String klientenIds);

        @GET("kita")
        Observable<KitaDaten> getKitaData();

        @GET("inkontinenz")
        Observable<InkontinenzSet> getIncontinence();

        /**
         * mediverord is one caller-built string; a null clientId drops the klientId parameter.
         */
        @GET("medibestell")
        Observable<MediBestelldaten> getMediOrders(@Query("klientId") Integer clientId, @Query("mediverord") String mediverord);

        /**
         * Both dates use the first converter annotation and are inserted unescaped, so their
         * converted text must be URL-safe.
         */
        @GET("menuebestellung")
        Observable<MenueBestellungSet> getMenuOrders(@Query(encoded = true, value = "AbDatum") @ConverterAnnotationOne MyDateTime fromDate, @Query(encoded = true, value = "BisDatum") @ConverterAnnotationOne MyDateTime toDate, @Query("KlientId") Integer clientid);

        @POST("assistservices/SisSummaryAssistent")
        Observable<SISAssistSummarySet> postSisSummaryAssistant(@Body SISAssistPostSummary body);

        /**
         * isVorlage is a boxed Boolean, so null omits it, while true or false is sent as text.
         */
        @GET("dateiablage")
        Observable<Dateiablage> getFileStorage(@Query("id") Integer id, @Query("IsVorlage") Boolean isVorlage);

        @GET("protzuordnung")
        Observable<ProtZuordSet> getProtocolAssignments(@Query("KlientenIds") String klientenIds, @Query(encoded = true, value = "zeitraumvon") @ConverterAnnotationTwo MyDateTime zeitraumvon, @Query(encoded = true, value = "zeitraumbis") @ConverterAnnotationTwo MyDateTime zeitraumbis);

        @GET("voizedevice")
        Observable<DaldaroActivationResponseSet> getDaldaroDevice(@Query("DaldaroID") String DaldaroID);

        /**
         * Sends exactly the same request as searchContacts and parses into the same
         * SucheKontaktResponse type.
         */
        @GET("suche")
        Observable<SucheKontaktResponse> searchContactsSecondary(@Query("Type") int type, @Query("Text") String text, @Query("Text2") String text2, @Query("Text3") String text3);

        @GET("stammdaten")
        Observable<Stammdaten> getMasterData();

        @GET("impfung")
        Observable<ImpfungSet> getVaccinations(@Query("KlientenIds") String klientenIds);

        /**
         * Takes ResidentIds instead of KlientenIds, though it is likewise one caller-formatted
         * string.
         */
        @GET("hilfsmittelhnrverweise")
        Observable<HilfsmittelHNRSet> getAidReferences(@Query("ResidentIds") String residentIds);

        /**
         * benutzerId is a primitive int, so it is always sent.
         */
        @GET("benutzerbilder")
        Observable<BenutzerFoto> getUserPictures(@Query("BenutzerId") int benutzerId);

        @GET("assistservices/GetVivaUserContext")
        Observable<String> getVivaUserContext(@Query("BenutzerId") Integer benutzerId, @Query("KlientId") Integer klientId);

        @GET("verordnung")
        Observable<VerordnungNGSet> getPrescriptions(@Query("ResidentIds") String residentIds);

        @GET("isam/getmedicamentsbypzns")
        Observable<Medikament[]> getMedicamentsByPzns(@Query("pzns") String pzns);

        @POST("assistservices/SpeechToTextResultTranslation")
        Observable<AssistSpeechToTextSet> postSpeechToTextTranslation(@Body PostAssistRichContent postAssistRichContent);

        /**
         * A parameterless GET whose ServerStatus reply is the only result; each new subscription
         * sends another ping.
         */
        @GET("ping")
        Observable<ServerStatus> ping();

        /**
         * Typ and Traegerart are primitive ints and always sent; the two dates use the second
         * converter annotation unescaped.
         */
        @GET("signdetail")
        Observable<SignDetail[]> getSignDetails(@Query("KlientId") Integer KlientId, @Query(encoded = true, value = "AbDatum") @ConverterAnnotationTwo MyDateTime AbDatum, @Query(encoded = true, value = "BisDatum") @ConverterAnnotationTwo MyDateTime BisDatum, @Query("Typ") int Typ, @Query("Traegerart") int Traegerart);

        @GET("dienstplanPep")
        Observable<DienstPepSet> getPepDutyRoster(@Query("mitarbeiter") Integer mitarbeiter, @Query(encoded = true, value = "zeitraumvon") @ConverterAnnotationTwo MyDateTime zeitraumvon, @Query(encoded = true, value = "zeitraumbis") @ConverterAnnotationTwo MyDateTime zeitraumbis);

        @GET("bewilligung")
        Observable<Klientdaten> getApprovals(@Query("KlientenIds") String klientenIds);

        @GET("nachrichtordner")
        Observable<NachrichtOrdner[]> getMessageFolders(@Query("BenutzerId") Integer BenutzerId);

        /**
         * Both version values are passed as strings exactly as the caller supplies them.
         */
        @GET("device")
        Observable<VivendiUpdate> getDeviceUpdate(@Query("androidversion") String androidversion, @Query("androidapi") String androidapi);

        @GET("medikamentbilder")
        Observable<MedikamentBilderSet> getMedicationPictures(@Query("medikamentId") Integer medicationId);

        @GET("isam/getmeditexthtml")
        Observable<IsamHtml[]> getMedicationTextHtml(@Query("value") String liste);

        /**
         * UserId is a String here, unlike the Integer user ids the other endpoints take.
         */
        @GET("menueplan/bildnachid")
        Observable<MenuePlanBildDto> getMenuePlanImage(@Query("ArtikelId") Integer artikelId, @Query("UserId") String userId);

        @GET("hilfsmittelhnr")
        Observable<HilfsmittelHNRSet> getAidsHnr();

        @GET("crmkontakt")
        Observable<CRMKontaktSet> getCrmContacts(@Query("KlientenIds") String klientenIds);

        @GET("kontakt")
        Observable<KontaktSet> getContactSet(@Query("KlientenIds") String klientenIds);

        @GET("klientbilder")
        Observable<KlientFoto> getClientPictures(@Query("KlientId") Integer clientId);

        /**
         * Builds the same request shape as postReport, a caller-chosen path with an Object body,
         * but parses the reply as PostResult.
         */
        @POST("{controller}")
        Observable<PostResult> postResult(@Path(value="controller", encoded = true) String controller, @Body Object syncbuffer);
    }
