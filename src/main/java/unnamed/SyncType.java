package unnamed;

/**
 * The data sets the app exchanges with the server. {@link #endpoint} is the GET path under
 * {@code api/<variant>/} (null for types that are only posted); {@link #reference} is the controller
 * that {@code POST {controller}} receives for the type, which is the constant's name.
 * PostDataSyncTask, UserAgentInterceptor, AssessmentRole$1 and TypedDao.onExportQueued switch on
 * {@link #ordinal()}, so the position of each constant decides which of their branches it takes.
 */
public enum SyncType {
    Alle(null),
    AngebotReport(null),
    AssessmentStruktur("assessment"),
    Klient("klient"),
    Assessments("survey"),
    AssistAMTS("assistservices"),
    AssistAnwenderportal("assistservices/GetAnwenderPortalToken"),
    AssistCategorization("assistservices/GetCategorization"),
    AssistKlientSummary("assistservices/KlientSummary"),
    KlientVitalwert("vitalwert"),
    AssistSpeechToText("assistservices/SpeechToTextResult"),
    AssistUser("assistservices/GetAssistUser"),
    AssistVivaToken("assistservices/GetVivaToken"),
    AssistVivaUserContexr("assistservices/GetVivaUserContext"),
    Bericht("pflegebericht"),
    AssistVivendiBenutzerId("assistservices/GetBenutzerId"),
    Benutzer("benutzer"),
    Aufgaben(null),
    Bank("bank"),
    BehandungspflegeExecution("planungmassnahme/getcountexecutions"),
    Verordnung("verordnung"),
    Benutzerfoto("benutzerbilder"),
    Klientfoto("klientbilder"),
    Wunddaten(null),
    Update("device"),
    Arbeitszeit(null),
    Besonderes(null),
    Statusinformationen("devicestatus"),
    Nachrichten("nachricht"),
    Chat("chat"),
    Einsatz("einsatz"),
    ChatBenutzer("chatbenutzer"),
    ChatMessageState(null),
    DaldaroActivationCode("voizedevice"),
    DateiablageDefinition("dateiablagedefinition"),
    DeviceConfig("deviceconfig"),
    DeviceCredential("logindevicetemppwd"),
    EasyView("easyview"),
    EasyplanCreate("easyplanneuanlage"),
    EasyplanStruktur("easyplandefinition"),
    Dateiablage("dateiablage"),
    Easyplan(null),
    EasyplanSort(null),
    EasyplanFreigabe(null),
    ErnaehrungDefinition("ernaehrungdefinition"),
    KlientWunde("wunde"),
    KlientVerlegung("verlegung"),
    Kontakt("kontakt"),
    KlientInstitutionen("kostentraegerzuordnung"),
    Diagnosen("diagnosen"),
    Fahrtenbuch("fahrtenbuch"),
    KlientEvaluierung("evaluierung"),
    Fixierung("fixierung"),
    HNRDevices("hilfsmittelhnr"),
    BenutzerKonfig(null),
    KlientImpfung("impfung"),
    KlientMedikamentVerordnung("medikation"),
    ChatMessage("chatmessage"),
    KlientHNRDeviceZuord("hilfsmittelhnrverweise"),
    HNRProtokolle(null),
    Icd("icd"),
    IsamHtml("isam/getmeditexthtml"),
    IsamPnw("isam/getmedicamentsbypnwmobile"),
    IsamPzn("isam/getmedicamentsbypzns"),
    Kita("kita"),
    SISErhebung("siserhebung"),
    KlientBemerkungen(null),
    KlientEasyplan("easyplanmodel"),
    KlientHygiene("hygiene"),
    Barcodes("barcode"),
    KlientInkontinenz("inkontinenz"),
    KlientMassnahmenPlanung("planung"),
    KlientSchluessel(null),
    KlientSchmerzProtokoll("schmerzprotokoll"),
    Leistungskatalog("leistungskatalog"),
    KostformVerw("kostform"),
    Massnahmenkatalog("katalog"),
    MedikamentBilder("medikamentbilder"),
    MedikamentVerordnungen(null),
    Sitzung("sitzung"),
    MedikamentVerordnungenAktion(null),
    MenueArtikelBild("menueplan/bildnachid"),
    MenueBestellung("menuebestellung"),
    MenuePlan("menueplan"),
    MobilAdressbuch("adressbuch"),
    NachrichtenOrdner("nachrichtordner"),
    EasyplanBeenden(null),
    ProtDefinition("protdefinition"),
    Protokoll(null),
    KlientBewilligung("bewilligung"),
    FixierungPost(null),
    PushTourData(null),
    Report(null),
    SISKonfig("sisdefinition"),
    SchmerzProfil("schmerzprotokolldefinition"),
    SignDetail("signdetail"),
    SignoTecAccess("signotecaccess/create"),
    ErfasssteFormulare(null),
    ErfassteInfosammlungen(null),
    ErfassteBiographie(null),
    Pflegevisite(null),
    Stammdaten("stammdaten"),
    KlientMerkmale("merkmal"),
    StammdatenPep("stammdatenpep"),
    CRMKontakt("crmkontakt"),
    Suche("suche"),
    PostMenueBestellung(null),
    SureLockConfig("kiosk"),
    EasyplanBeobachten(null),
    BerichtAktion(null),
    Tankbuch(null),
    VitalwertAktion(null),
    EinsatzAktion(null),
    Verbindungstest("ping"),
    Unterschrift("sign"),
    Wundfotodaten("wundfoto"),
    Dienstplan("dienstplan"),
    ProtZuord("protzuordnung"),
    Medikamentbestellung("medibestell"),
    VorlageFilloutAction("vorlagefuellen"),
    Email(null);

    public final String endpoint;
    public final String reference;
    public final String controller;
    public final String actionPath;

    SyncType(String endpoint) {
        this.endpoint = endpoint;
        this.reference = name();
        this.controller = name();
        this.actionPath = name();
    }

    public String getKey() {
        return name();
    }

    public String getName() {
        return name();
    }

    /** The status list sent as {@code modStatuslistestring}; no type keeps one. */
    public String getModStatusList() {
        return null;
    }

    /**
     * The repository that builds the posted {@code Data} of this type and applies the server's answer.
     * Benutzer has none: its table is read-only on the device (no mod_status), and its posts carry a
     * BenutzerChange that the caller applies itself. Statusinformationen has none either: the device
     * state is posted as it is (SyncHelper.startAdHocPostSync, EinsatzDetails), never queued, and
     * device_state, the other devices' states, is read-only (no mod_status).
     */
    public BaseDao getRepository() {
        switch (this) {
            case Assessments:
                return FilterDefaults.surveyService;
            case Klient:
                return FilterDefaults.klientRepo;
            case KlientVitalwert:
                return FilterDefaults.vitalwertHandler;
            case Bericht:
                return FilterDefaults.pflegeberichtRepo;
            case Aufgaben:
                return FilterDefaults.nachrichtAufgabeDao;
            case Verordnung:
                return FilterDefaults.verordnungHandler;
            case Wunddaten:
                return FilterDefaults.wunddatenHandler;
            case Arbeitszeit:
                return FilterDefaults.arbeitszeitDao;
            case Besonderes:
                return FilterDefaults.besonderesDao;
            case Nachrichten:
                return FilterDefaults.nachrichtMailSync;
            case Chat:
                return FilterDefaults.chatDao;
            case Einsatz:
                return FilterDefaults.einsatzManager;
            case ChatBenutzer:
                return FilterDefaults.chatBenutzerDao;
            case ErfasssteFormulare:
                return FilterDefaults.surveyService;
            case ErfassteBiographie:
                return FilterDefaults.surveyService;
            case ErfassteInfosammlungen:
                return FilterDefaults.surveyService;
            case KlientWunde:
                return FilterDefaults.wundeHandler;
            case KlientVerlegung:
                return FilterDefaults.verlegungKlientHandler;
            case Kontakt:
                return FilterDefaults.kontaktRepo;
            case KlientInstitutionen:
                return FilterDefaults.kostentraegerRepo;
            case Diagnosen:
                return FilterDefaults.diagnosenHelper;
            case Fahrtenbuch:
                return FilterDefaults.fahrtenbuchRepo;
            case KlientEvaluierung:
                return FilterDefaults.klientEvaluierungRepo;
            case BenutzerKonfig:
                return FilterDefaults.benutzerKonfigDao;
            case KlientImpfung:
                return FilterDefaults.klientImpfungRepo;
            case ChatMessage:
                return FilterDefaults.chatMessageDao;
            case KlientHNRDeviceZuord:
                return FilterDefaults.hnrDeviceZuordDao;
            case HNRProtokolle:
                return FilterDefaults.hnrWartungsprotokollRepo;
            case SISErhebung:
                return FilterDefaults.sisDao;
            case KlientBemerkungen:
                return FilterDefaults.klientBemerkungRepo;
            case KlientHygiene:
                return FilterDefaults.hygieneRepo;
            case Barcodes:
                return FilterDefaults.barcodeDao;
            case KlientInkontinenz:
                return FilterDefaults.inkontinenzRepo;
            case KlientSchluessel:
                return FilterDefaults.klientSchluesselSync;
            case KlientSchmerzProtokoll:
                return FilterDefaults.schmerzProtokollService;
            case MedikamentVerordnungen:
            case MedikamentVerordnungenAktion:
                return FilterDefaults.medikamentVerordnungDao;
            case Sitzung:
                return FilterDefaults.sitzungRepo;
            case Pflegevisite:
                return FilterDefaults.surveyService;
            case Protokoll:
                return FilterDefaults.protokollEintragService;
            case FixierungPost:
                return FilterDefaults.fixierungProtokollRepo;
            case Easyplan:
                return FilterDefaults.easyplanDomainElementSync;
            case EasyplanSort:
                return FilterDefaults.planungMassnahmeSortSync;
            case EasyplanFreigabe:
                return FilterDefaults.easyplanFreigabeHelper;
            case EasyplanBeenden:
                return FilterDefaults.easyplanBeendeHelper;
            case KlientMerkmale:
                return FilterDefaults.klientMerkmalSync;
            case CRMKontakt:
                return FilterDefaults.crmKontaktDao;
            case PostMenueBestellung:
                return FilterDefaults.menueBestellungSync;
            case EasyplanBeobachten:
                return FilterDefaults.planungMassnahmeDao;
            case Klientfoto:
                return FilterDefaults.klientFotoRepo;
            case Tankbuch:
                return FilterDefaults.tankbuchHandler;
            case Unterschrift:
                return FilterDefaults.signService;
            case Dateiablage:
                return FilterDefaults.dateiablageHelper;
            case ProtZuord:
                return FilterDefaults.protZuordnungService;
            case Medikamentbestellung:
                return FilterDefaults.medikamentBestellungSync;
            case BerichtAktion:
            case VitalwertAktion:
            case EinsatzAktion:
                return FilterDefaults.aenderungVerlaufDao;
            default:
                return null;
        }
    }

    public BaseDao createAdapter() {
        return getRepository();
    }

    /** The type whose endpoint is the last path part(s) of the url, ignoring the query; null if none. */
    public static SyncType fromUrl(String url) {
        if (url == null) {
            return null;
        }
        int q = url.indexOf('?');
        String path = (q >= 0 ? url.substring(0, q) : url).toLowerCase();
        SyncType found = null;
        for (SyncType type : values()) {
            if (type.endpoint != null && path.endsWith("/" + type.endpoint.toLowerCase())
                    && (found == null || type.endpoint.length() > found.endpoint.length())) {
                found = type;
            }
        }
        return found;
    }
}
