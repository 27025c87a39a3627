package unnamed;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.ConsilBaustein;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.KlientGruppe;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ProtokollEintrag;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderLogging;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.DaoHolderUserSettings;
import de.peltevia.vivendimobil.datasource.main.DaoEinsatz;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Shared wrappers around the DAOs, some of them carrying the default entries
 * shown at the top of selection lists.
 */
public abstract class FilterDefaults {
    /**
     * These four fields are created where they are declared. Java runs those initializers in
     * textual order, before the static block below. All other fields are blank finals that the
     * block sets.
     */
    public static final TypedEntityHandler verordnungHandler = new TypedEntityHandler(DaoHolderMain.daoVerordnung, 9);
    public static final GlobalInitService globalInitAnredeService = new GlobalInitService(DaoHolderMain.daoGlobalInitAnrede);
    /**
     * Each wrapper class gives every instance its own int argument. TypedDao, EntityDao,
     * KlientRelatedDao, DatabaseHelper and SyncDao each use 0 to 29 with no repeats, and
     * TypedEntityHandler uses 0 to 20. A new field keeps this pattern only if it takes a value its
     * class does not use yet.
     */
    public static final TypedDao arbeitszeitDao = new TypedDao(DaoHolderMain.daoArbeitszeit, 2);
    public static final ActiveLookupRepository globalInitBeziehungLookup = new ActiveLookupRepository(DaoHolderMain.daoGlobalInitBeziehung);
    /**
     * The compiler requires each blank final to be assigned exactly once in the static block.
     * Dropping an assignment, or adding a second one, does not compile.
     */
    public static final BereichZuordDao bereichZuordDao;
    public static final BerichtMassnahmeHelper globalInitBerichtskategorieHelper;
    public static final SyncDao layoutFeldSync;
    public static final DatabaseHelper dienstzeitHelper;
    public static final DatabaseHelper deviceInfoHelper;
    public static final EinsatzManager einsatzManager;
    public static final PlanungMassnahmeCache planungMassnahmeCache;
    public static final KlientRelatedDao globalInitErworbenRepo;
    public static final DatabaseHelper globalInitEinschraenkungHelper;
    public static final DatabaseHelper globalInitEinflussfaktorHelper;
    public static final TourTimeDao einsatzzeitTimeDao;
    public static final ExportDataDao exportDataDao;
    public static final KlientRelatedDao fahrtenbuchRepo;
    public static final KlientRelatedDao globalInitFahrtenbuchartRepo;
    public static final KlientRelatedDao fahrzeugRepo;
    public static final KlientRelatedDao globalInitKategorieRepo;
    public static final KlientRepository klientRepo;
    public static final ContactDao kontaktRepo;
    public static final KostentraegerDao kostentraegerRepo;
    public static final SyncDao globalInitKoerperstelleSync;
    public static final LeistungRepository leistungRepo;
    public static final DatabaseHelper einsatzItemHelper;
    public static final DatabaseHelper einsatzItemZusatzHelper;
    public static final SyncDao medikamentBestellungSync;
    public static final MitarbeiterRepository mitarbeiterRepo;
    public static final OptionRepository optionRepo;
    public static final EntityDao globalInitSonderstatusService;
    public static final SyncDao globalInitLeistungstypSync;
    public static final PflegeberichtDao pflegeberichtRepo;
    public static final SyncDao pflegepauschaleSync;
    public static final TimeSlotFinder globalInitWithTimeSchichtFinder;
    public static final EntityDao signService;
    public static final EntityDao signDetailService;
    public static final EntityDao signLzDetailService;
    public static final TypedDao biometricSigningDao;
    public static final BiometricSigningDao biometricSigningDetailDao;
    public static final TypedDao biometricSigningPointDao;
    public static final TypedEntityHandler tankbuchHandler;
    public static final TempDataStoreType tempDataStore;
    public static final TypedEntityHandler textbausteinHandler;
    public static final TourListProvider tourRepo;
    public static final TypedEntityHandler tourBemerkungHandler;
    public static final TypedEntityHandler terminHandler;
    public static final TypedEntityHandler verordLeistungHandler;
    public static final VitalwertArtRepository vitalwertArtRepo;
    public static final TypedEntityHandler vitalwertHandler;
    public static final TypedEntityHandler wundeHandler;
    public static final TypedEntityHandler wundeEinschraenkungHandler;
    public static final TypedEntityHandler wundeEinflussfaktorHandler;
    public static final WundFotoSyncHandler wundFotoInfoHelper;
    public static final TypedEntityHandler wunddatenHandler;
    public static final TypedEntityHandler wunddatenDetailHandler;
    public static final GlobalInitNameAdapter globalInitWundartNameAdapter;
    public static final WoundTypeInitDao globalInitWunddatengruppeInitDao;
    public static final GlobalInitQueries globalInitWunddatenelementQueries;
    public static final KlientRelatedDao klientBemerkungRepo;
    public static final SyncDao klientSchluesselSync;
    public static final KlientRelatedDao klientFotoRepo;
    public static final TypedDao benutzerDao;
    public static final TypedDao benutzerFotoDao;
    public static final GlobalInitDao globalInitPflegestatusDao;
    public static final SyncLogWriter syncLogWriter;
    public static final DeviceConfigStore deviceConfigStore;
    public static final AccessRights benutzerRechtChecker;
    public static final TypedDao benutzerKonfigDao;
    public static final DatabaseHelper deviceStateHelper;
    public static final SitzungDao sitzungRepo;
    public static final EntityDao globalInitSitzungStatusService;
    public static final SessionInitModel sessionInitModel;
    public static final StandardCatalog consilBausteinSitzungInteraktionCatalog;
    public static final ConsilBausteinGroupFilter consilBausteinGruppeFilter;
    public static final TypedDao bewilligungDao;
    public static final AssessmentRepository assessmentRepo;
    public static final GlobalInitStore globalInitAssessmentCategoryStore;
    public static final GlobalInitCollector globalInitFormularCategoryCollector;
    public static final TypedDao assessmentChoiceDao;
    public static final TypedDao assessmentFormulaDao;
    public static final TypedDao assessmentFormulaElementDao;
    public static final TypedDao assessmentFormulaComponentDao;
    public static final TypedDao assessmentConditionDao;
    public static final TypedDao assessmentEvaluationDao;
    public static final TypedDao assessmentPropertyDao;
    public static final TypedDao assessmentSetDao;
    public static final TypedDao assessmentSetItemDao;
    public static final EntityDao surveyService;
    public static final EntityDao surveyValueService;
    public static final EntityDao surveyDetailService;
    public static final EntityDao surveyResultService;
    public static final ModStatusStore modStatusStore;
    public static final NachrichtOrdnerDao nachrichtOrdnerDao;
    public static final SyncDao nachrichtMailSync;
    public static final SyncDao nachrichtTerminSync;
    public static final AufgabeDao nachrichtAufgabeDao;
    public static final SyncDao nachrichtVivendiSync;
    public static final SyncDao nachrichtVerteilerListeSync;
    public static final TypedDao chatDao;
    public static final TypedDao chatMemberDao;
    public static final ChatMessageDao chatMessageDao;
    public static final TypedDao chatBenutzerDao;
    public static final TypedDao barcodeDao;
    public static final TypedDao barcodeAktionDao;
    public static final EntityDao protokollEintragService;
    public static final FremdSystemeDao fremdSystemeDao;
    public static final KlientRelatedDao isamHtmlRepo;
    public static final DatabaseHelper dpDienstHelper;
    public static final SyncDao globalInitMitarbeiterBerufSync;
    public static final SyncDao mitarbeiterQualiSync;
    public static final DatabaseHelper dienstPepHelper;
    public static final KlientRelatedDao feiertagRepo;
    public static final DatabaseHelper dienstplanAnsichtPepHelper;
    public static final TypedDao aufgabePepDao;
    public static final SyncDao pflegestatusKlientSync;
    public static final EigenschaftZuordDao eigenschaftZuordDao;
    public static final DatabaseHelper eigenschaftZuordParamHelper;
    public static final StandardCatalog standardOrdnerCatalog;
    public static final EntityDao verknuepfteDokumenteService;
    public static final DatabaseHelper dateiablageHelper;
    public static final FileFolderRepository dateiablageOrdnerRepo;
    public static final DatabaseHelper dateiablageVorlageHelper;
    public static final TimeSlotResolver globalInitWithTimeZeitraumResolver;
    public static final PlanungMassnahmeCache planungMassnahmeDao;
    public static final SyncDao planungMassnahmeZeitSync;
    public static final TypedDao besonderesDao;
    public static final DatabaseHelper easyplanKonfigSetHelper;
    public static final DatabaseHelper easyplanKonfigDomainModelHelper;
    public static final DatabaseHelper easyplanKonfigDomainElementHelper;
    public static final DatabaseHelper easyplanKonfigDetailHelper;
    public static final DatabaseHelper easyplanKonfigSetOptionHelper;
    public static final SyncDao leistImKomplexSync;
    public static final DatabaseHelper easyplanDomainModelHelper;
    public static final ThemenfeldSync easyplanDomainElementSync;
    public static final DatabaseHelper easyplanZielHelper;
    public static final EntityDao reportService;
    public static final DatabaseHelper easyplanFreigabeHelper;
    public static final DatabaseHelper easyplanBeendeHelper;
    public static final SyncDao planungMassnahmeSortSync;
    public static final TypedDao beratungDao;
    public static final SyncDao optionPepSync;
    public static final GenericDaoHolder globalInitPersonenFunktionenHolder;
    public static final DaoRepository globalInitPersonenFachrichtungenRepo;
    public static final SyncDao globalInitPersonenMerkmaleSync;
    public static final SyncDao klientMerkmalSync;
    public static final DatabaseHelper easyViewCalcDataHelper;
    public static final DatabaseHelper easyViewDataHelper;
    public static final DatabaseHelper easyViewDataDetailHelper;
    public static final TypedDao bereichDao;
    public static final KlientGruppeIdResolver klientGruppeIdResolver;
    public static final KlientRelatedDao icdRepo;
    public static final DatabaseHelper diagnosenHelper;
    public static final DatabaseHelper diagnosenDetailHelper;
    public static final DatabaseHelper globalInitDiagnosenArtenHelper;
    public static final GlobalInitLookup globalInitDiagnosenKatalogLookup;
    public static final GlobalInitNameProvider globalInitDiagnosenStatusProvider;
    public static final TypedDao allergieAuspraegungDao;
    public static final EntityDao schluesselDepotService;
    public static final KlientRelatedDao hnrDeviceRepo;
    public static final HnrDeviceZuordDao hnrDeviceZuordDao;
    public static final KlientRelatedDao hnrWartungsprotokollRepo;
    public static final UserSettingDao userSettingDao;
    public static final ReadStateManager userReadStateManager;
    public static final TypedEntityHandler userSettingDashboardHandler;
    public static final TypedEntityHandler userKlientFavoritHandler;
    public static final SisDao sisDao;
    public static final EntityDao sisDetailService;
    public static final EntityDao sisKonfigService;
    public static final EntityDao sisKonfigSetService;
    public static final EntityDao sisRisikoService;
    public static final SyncDao medikamentSync;
    public static final MedikamentVerordnungDao medikamentVerordnungDao;
    public static final SyncDao medikamentBildSync;
    public static final SyncDao medikamentBestandKontoSync;
    public static final TypedDao crmKontaktDao;
    public static final GlobalInitFilter globalInitCrmKategorienFilter;
    public static final GlobalInitGroupDao globalInitCrmKategorienGruppenInitDao;
    public static final KontaktDao crmKontaktTypRepo;
    public static final EntityDao sitzungPlanwertService;
    public static final EntityDao sitzungEasyplanElementService;
    public static final EntityDao schmerzProfilService;
    public static final EntityDao schmerzProtokollService;
    public static final TypedDao bilanzierungWarnwertDao;
    public static final KlientRelatedDao hygieneRepo;
    public static final EntityDao strukturService;
    public static final KlientRelatedDao inkontinenzRepo;
    public static final KlientRelatedDao inkontinenzArtikelRepo;
    public static final KlientRelatedDao inkontinenzFirmaRepo;
    public static final TypedEntityHandler verlegungKlientHandler;
    public static final KlientRelatedDao klientDokumentVerknuepfungRepo;
    public static final DatabaseHelper ernaehrungProtokollHelper;
    public static final DatabaseHelper ernaehrungProtokollArtikelHelper;
    public static final KlientRelatedDao ernaehrungVorgabenRepo;
    public static final KlientRelatedDao ernaehrungVorgabenDetailsRepo;
    public static final TypedEntityHandler wawiArtikelHandler;
    public static final SyncDao kostformVerwSync;
    public static final KlientRelatedDao klientBankverbindungRepo;
    public static final TypedEntityHandler zahlungsModalHandler;
    public static final KlientRelatedDao impfungRepo;
    public static final KlientRelatedDao klientImpfungRepo;
    public static final KlientRelatedDao klientImpfungArtRepo;
    public static final KlientRelatedDao klientImpfstoffRepo;
    public static final EntityDao rechteAusnahmeService;
    public static final EntityDao rechteAusnahmeDetailService;
    public static final EntityDao tagService;
    public static final TypedEntityHandler tagZuordnungHandler;
    public static final SyncDao menuePlanItemSync;
    public static final SyncDao menuePlanArtikelSync;
    public static final SyncDao menuePlanArtikelExtraSync;
    public static final SyncDao menuePlanKategorieSync;
    public static final SyncDao menueBestellungSync;
    public static final SyncDao menuePlanBildSync;
    public static final SyncDao loggingSync;
    public static final KlientRelatedDao klientEvaluierungRepo;
    public static final TypedDao aenderungVerlaufDao;
    public static final TypedEntityHandler wochenbetreuungHandler;
    public static final TypedEntityHandler wochenbetreuungDetailHandler;
    public static final TypedEntityHandler wochenbetreuungZusatztagHandler;
    public static final KlientRelatedDao fixierungVerwaltungRepo;
    public static final KlientRelatedDao fixierungArtDokuRepo;
    public static final KlientRelatedDao fixierungMeldeverfahrenRepo;
    public static final KlientRelatedDao fixierungProtokollRepo;
    public static final EntityDao katalogService;
    public static final EntityDao protZuordnungService;
    public static final EntityDao selectionHistoryService;
    public static final TypedDao assistUserDao;
    public static final HygieneWarningService hygieneWarningService;
    public static final KlientRelatedDao inkontinenzVorlageRepo;
    public static final EntityDao signoAccessService;
    public static final EntityDao globalInitSpritzstelleService;

    static {
        BereichZuordDao bereichZuord = new BereichZuordDao(DaoHolderMain.daoBereichZuord);
        // zero is one boxed 0, shared as the id of most "all" and root entries below.
        // Integer.valueOf(0) returns the cached instance, so == and equals give the same answer
        // for these ids.
        Integer zero;
        // Global.context must be set before FilterDefaults is first touched. Calling getString on
        // a null context throws, which makes class initialization fail for the rest of the
        // process. Every label in this block is resolved once, in the language active at that
        // moment, and later language changes do not reach these stored entries.
        bereichZuord.defaultEntry = new GlobalInit(zero = Integer.valueOf(0), Global.context.getString(R.string.standardverlauf),
                GlobalInit.GlobalInitType.VERLAUFART);
        bereichZuordDao = bereichZuord;
        BerichtMassnahmeHelper berichtskategorieHelper = new BerichtMassnahmeHelper(DaoHolderMain.daoGlobalInitBerichtskategorie);
        // The entry is handed to the helper before its id and label are filled in. This is
        // harmless, because the JVM makes other threads wait until this static block completes, so
        // none of them sees it half-built.
        GlobalInit init = new GlobalInit();
        berichtskategorieHelper.defaultEntry = init;
        init.id = zero;
        init.InitCont = Global.context.getString(R.string.alle_berichtskategorien);
        globalInitBerichtskategorieHelper = berichtskategorieHelper;
        layoutFeldSync = new SyncDao(DaoHolderMain.daoLayoutFeld, 4);
        dienstzeitHelper = new DatabaseHelper(DaoHolderMain.daoDienstzeit, 10);
        deviceInfoHelper = new DatabaseHelper(DaoHolderMain.daoDeviceInfo, 2);
        DaoEinsatz daoEinsatz;
        // The DaoEinsatz instance is kept in daoEinsatz so that planungMassnahmeCache below is
        // built on the same DAO object as einsatzManager.
        EinsatzManager manager = new EinsatzManager(daoEinsatz = DaoHolderMain.daoEinsatz);
        manager.current = null;
        einsatzManager = manager;
        PlanungMassnahmeCache massnahmeCache = new PlanungMassnahmeCache(daoEinsatz, 1);
        // Both collections start empty rather than null. The planungMassnahmeDao instance further
        // down is given only items, not itemMap.
        massnahmeCache.itemMap = new HashMap<>();
        massnahmeCache.items = new ArrayList<>();
        planungMassnahmeCache = massnahmeCache;
        globalInitErworbenRepo = new KlientRelatedDao(DaoHolderMain.daoGlobalInitErworben, 2);
        globalInitEinschraenkungHelper = new DatabaseHelper(DaoHolderMain.daoGlobalInitEinschraenkung, 27);
        globalInitEinflussfaktorHelper = new DatabaseHelper(DaoHolderMain.daoGlobalInitEinflussfaktor, 24);
        einsatzzeitTimeDao = new TourTimeDao(DaoHolderMain.daoEinsatzzeit);
        exportDataDao = new ExportDataDao(DaoHolderMain.daoExportData);
        fahrtenbuchRepo = new KlientRelatedDao(DaoHolderMain.daoFahrtenbuch, 3);
        globalInitFahrtenbuchartRepo = new KlientRelatedDao(DaoHolderMain.daoGlobalInitFahrtenbuchart, 4);
        fahrzeugRepo = new KlientRelatedDao(DaoHolderMain.daoFahrzeug, 5);
        globalInitKategorieRepo = new KlientRelatedDao(DaoHolderMain.daoGlobalInitKategorie, 21);
        klientRepo = new KlientRepository(DaoHolderMain.daoKlient);
        // The empty contact has id -1 and a blank name, so it never shares the 0 id used by "all"
        // entries.
        ContactDao contactDao = new ContactDao(DaoHolderMain.daoKontakt);
        Kontakt kontakt = new Kontakt();
        contactDao.emptyEntry = kontakt;
        // Autoboxing goes through Integer.valueOf, so -1 is the cached instance too. It marks
        // empty and "none" entries, as distinct from the 0 that marks "all" entries.
        Integer minusOne = -1;
        kontakt.id = minusOne;
        kontakt.Name = "";
        kontaktRepo = contactDao;
        // Three sentinels get three different ids. emptyEntry has -1 and a blank label.
        // eigenanteilEntry has 0 for both id and KostentraegerId. automatischEntry has null for
        // both. Code that compares these ids as int must handle null first, because unboxing a
        // null Integer throws NullPointerException.
        KostentraegerDao kostentraegerDao = new KostentraegerDao(DaoHolderMain.daoKostentraeger);
        Kostentraeger kostentraeger = new Kostentraeger();
        kostentraegerDao.emptyEntry = kostentraeger;
        Kostentraeger eigenanteil = new Kostentraeger();
        kostentraegerDao.eigenanteilEntry = eigenanteil;
        Kostentraeger automatisch = new Kostentraeger();
        kostentraegerDao.automatischEntry = automatisch;
        kostentraeger.id = minusOne;
        kostentraeger.Bezeichnung = "";
        eigenanteil.id = zero;
        eigenanteil.KostentraegerId = zero;
        eigenanteil.Bezeichnung = Global.context.getString(R.string.kostentraeger_eigenanteil);
        // The explicit null is what separates automatisch from eigenanteil, whose id is 0, and
        // from the empty entry, whose id is -1.
        automatisch.id = null;
        automatisch.KostentraegerId = null;
        automatisch.Bezeichnung = Global.context.getString(R.string.kostentraeger_automatisch);
        kostentraegerRepo = kostentraegerDao;
        globalInitKoerperstelleSync = new SyncDao(DaoHolderMain.daoGlobalInitKoerperstelle, 2);
        LeistungRepository leistungRepository = new LeistungRepository(DaoHolderKatalog.daoLeistung);
        // The "all services" entry is a group (IstGruppe 1) with id 0 and ParentId -1, so it sits
        // above every parent rather than under one.
        Leistung leistung = new Leistung();
        leistungRepository.allEntry = leistung;
        leistung.id = zero;
        leistung.ParentId = -1;
        leistung.IstGruppe = 1;
        leistung.Bezeichnung = Global.context.getString(R.string.alle_leistungen);
        leistungRepo = leistungRepository;
        einsatzItemHelper = new DatabaseHelper(DaoHolderMain.daoEinsatzItem, 25);
        einsatzItemZusatzHelper = new DatabaseHelper(DaoHolderMain.daoEinsatzItemZusatz, 26);
        medikamentBestellungSync = new SyncDao(DaoHolderMain.daoMedikamentBestellung, 10);
        MitarbeiterRepository mitarbeiterRepository = new MitarbeiterRepository(DaoHolderMain.daoMitarbeiter);
        // noneEntry carries a localized "no employee" name and a null id. emptyEntry is a separate
        // Mitarbeiter with no fields set here, so the two entries are never the same object.
        Mitarbeiter mitarbeiter = new Mitarbeiter();
        mitarbeiterRepository.noneEntry = mitarbeiter;
        mitarbeiterRepository.emptyEntry = new Mitarbeiter();
        mitarbeiter.Name = Global.context.getString(R.string.kein_mitarbeiter);
        mitarbeiter.id = null;
        mitarbeiterRepo = mitarbeiterRepository;
        optionRepo = new OptionRepository(DaoHolderMain.daoOption);
        globalInitSonderstatusService = new EntityDao(DaoHolderMain.daoGlobalInitSonderstatus, 21);
        globalInitLeistungstypSync = new SyncDao(DaoHolderMain.daoGlobalInitLeistungstyp, 6);
        PflegeberichtDao pflegeberichtDao = new PflegeberichtDao(DaoHolderMain.daoPflegebericht);
        FilterOption filterOption = FilterOption.Alle;
        pflegeberichtRepo = pflegeberichtDao;
        pflegepauschaleSync = new SyncDao(DaoHolderMain.daoPflegepauschale, 26);
        // The "all shifts" entry has id 0, the same shared boxed zero as the other "all" entries.
        TimeSlotFinder schichtFinder = new TimeSlotFinder(DaoHolderMain.daoGlobalInitWithTimeSchicht);
        GlobalInitWithTime time = new GlobalInitWithTime();
        schichtFinder.allEntry = time;
        time.id = zero;
        time.InitCont = Global.context.getString(R.string.filter_alle_schichten);
        globalInitWithTimeSchichtFinder = schichtFinder;
        signService = new EntityDao(DaoHolderMain.daoSign, 14);
        signDetailService = new EntityDao(DaoHolderMain.daoSignDetail, 15);
        signLzDetailService = new EntityDao(DaoHolderMain.daoSignLzDetail, 16);
        biometricSigningDao = new TypedDao(DaoHolderMain.daoBiometricSigning, 24);
        biometricSigningDetailDao = new BiometricSigningDao(DaoHolderMain.daoBiometricSigningDetail);
        biometricSigningPointDao = new TypedDao(DaoHolderMain.daoBiometricSigningPoint, 25);
        tankbuchHandler = new TypedEntityHandler(DaoHolderMain.daoTankbuch, 1);
        // Hashtable synchronizes each call. The store starts empty, with loaded and changed both
        // false.
        TempDataStoreType dataStore = new TempDataStoreType(DaoHolderMain.daoTempDataStore);
        dataStore.entries = new Hashtable<>();
        dataStore.loaded = false;
        dataStore.changed = false;
        tempDataStore = dataStore;
        textbausteinHandler = new TypedEntityHandler(DaoHolderMain.daoTextbaustein, 3);
        TourListProvider tourListProvider = new TourListProvider(DaoHolderMain.daoTour);
        Tour tour = new Tour();
        tourListProvider.allEntry = tour;
        tour.id = zero;
        tour.Bezeichnung = Global.context.getString(R.string.alle_touren);
        tourRepo = tourListProvider;
        tourBemerkungHandler = new TypedEntityHandler(DaoHolderMain.daoTourBemerkung, 4);
        terminHandler = new TypedEntityHandler(DaoHolderMain.daoTermin, 2);
        verordLeistungHandler = new TypedEntityHandler(DaoHolderMain.daoVerordLeistung, 8);
        VitalwertArtRepository vitalwertArtRepository = new VitalwertArtRepository(DaoHolderMain.daoVitalwertArt);
        VitalwertArt art = new VitalwertArt();
        vitalwertArtRepository.allEntry = art;
        art.id = zero;
        art.Bezeichung = Global.context.getString(R.string.alle_vitalwerte);
        vitalwertArtRepo = vitalwertArtRepository;
        vitalwertHandler = new TypedEntityHandler(DaoHolderMain.daoVitalwert, 10);
        wundeHandler = new TypedEntityHandler(DaoHolderMain.daoWunde, 17);
        wundeEinschraenkungHandler = new TypedEntityHandler(DaoHolderMain.daoWundeEinschraenkung, 19);
        wundeEinflussfaktorHandler = new TypedEntityHandler(DaoHolderMain.daoWundeEinflussfaktor, 18);
        wundFotoInfoHelper = new WundFotoSyncHandler(DaoHolderMain.daoWundFotoInfo);
        wunddatenHandler = new TypedEntityHandler(DaoHolderMain.daoWunddaten, 15);
        wunddatenDetailHandler = new TypedEntityHandler(DaoHolderMain.daoWunddatenDetail, 16);
        globalInitWundartNameAdapter = new GlobalInitNameAdapter(DaoHolderMain.daoGlobalInitWundart);
        globalInitWunddatengruppeInitDao = new WoundTypeInitDao(DaoHolderMain.daoGlobalInitWunddatengruppe);
        globalInitWunddatenelementQueries = new GlobalInitQueries(DaoHolderMain.daoGlobalInitWunddatenelement);
        klientBemerkungRepo = new KlientRelatedDao(DaoHolderMain.daoKlientBemerkung, 23);
        klientSchluesselSync = new SyncDao(DaoHolderMain.daoKlientSchluessel, 1);
        klientFotoRepo = new KlientRelatedDao(DaoHolderFoto.daoKlientFoto, 26);
        benutzerDao = new TypedDao(DaoHolderMain.daoBenutzer, 16);
        benutzerFotoDao = new TypedDao(DaoHolderFoto.daoBenutzerFoto, 17);
        GlobalInitDao pflegestatusDao = new GlobalInitDao(DaoHolderMain.daoGlobalInitPflegestatus);
        GlobalInit pflegestatusInit = new GlobalInit();
        pflegestatusDao.allEntry = pflegestatusInit;
        // Unlike the other "all" entries in this block, which use 0 or -1, this one uses 9999.
        // Code that recognises it must compare with 9999.
        pflegestatusInit.id = 9999;
        pflegestatusInit.InitCont = Global.context.getString(R.string.all);
        globalInitPflegestatusDao = pflegestatusDao;
        syncLogWriter = new SyncLogWriter(DaoHolderMain.daoSyncLog);
        deviceConfigStore = new DeviceConfigStore(DaoHolderKatalog.daoDeviceConfig);
        benutzerRechtChecker = new AccessRights(DaoHolderMain.daoBenutzerRecht);
        benutzerKonfigDao = new TypedDao(DaoHolderMain.daoBenutzerKonfig, 18);
        deviceStateHelper = new DatabaseHelper(DaoHolderMain.daoDeviceState, 3);
        sitzungRepo = new SitzungDao(DaoHolderMain.daoSitzung);
        globalInitSitzungStatusService = new EntityDao(DaoHolderMain.daoGlobalInitSitzungStatus, 20);
        // The "no entry" item has id -1 and type TERMIN_KATEGORIE, with a localized label.
        SessionInitModel sessionInit = new SessionInitModel(DaoHolderMain.daoSessionInit);
        sessionInit.noneEntry = new GlobalInit(minusOne, Global.context.getString(R.string.sitzung_terminkategorie_kein_eintrag),
                GlobalInit.GlobalInitType.TERMIN_KATEGORIE);
        sessionInitModel = sessionInit;
        // The root entry has id 0 and an empty name. The int passed here (0) differs from the one
        // given to standardOrdnerCatalog (1).
        StandardCatalog bausteinCatalog = new StandardCatalog(DaoHolderMain.daoConsilBausteinSitzungInteraktion, 0);
        ConsilBaustein baustein = new ConsilBaustein();
        bausteinCatalog.rootEntry = baustein;
        baustein.id = zero;
        baustein.Bezeichnung = "";
        consilBausteinSitzungInteraktionCatalog = bausteinCatalog;
        // The filter starts with type None, all six values at 0 and an empty item list.
        ConsilBausteinGroupFilter groupFilter = new ConsilBausteinGroupFilter(DaoHolderMain.daoConsilBausteinGruppe);
        groupFilter.typ = ConsilBausteinTyp.None;
        groupFilter.firstValue = 0;
        groupFilter.secondValue = 0;
        groupFilter.thirdValue = 0;
        groupFilter.fourthValue = 0;
        groupFilter.fifthValue = 0;
        groupFilter.sixthValue = 0;
        groupFilter.items = new ArrayList<>();
        consilBausteinGruppeFilter = groupFilter;
        bewilligungDao = new TypedDao(DaoHolderMain.daoBewilligung, 22);
        AssessmentRepository assessmentRepository = new AssessmentRepository(DaoHolderKatalog.daoAssessment);
        Assessment assessment = new Assessment();
        assessmentRepository.allEntry = assessment;
        assessment.id = zero;
        assessment.Name = Global.context.getString(R.string.alle_assessments);
        assessmentRepo = assessmentRepository;
        // Both assessment category collections mark "all" with -1 rather than 0, and both reuse
        // the alle_assessments label.
        GlobalInitStore categoryStore = new GlobalInitStore(DaoHolderMain.daoGlobalInitAssessmentCategory);
        GlobalInit assessmentCategoryInit = new GlobalInit();
        categoryStore.allEntry = assessmentCategoryInit;
        assessmentCategoryInit.id = minusOne;
        assessmentCategoryInit.InitCont = Global.context.getString(R.string.alle_assessments);
        globalInitAssessmentCategoryStore = categoryStore;
        GlobalInitCollector categoryCollector = new GlobalInitCollector(DaoHolderMain.daoGlobalInitFormularCategory);
        GlobalInit formularCategoryInit = new GlobalInit();
        categoryCollector.allEntry = formularCategoryInit;
        formularCategoryInit.id = minusOne;
        formularCategoryInit.InitCont = Global.context.getString(R.string.alle_assessments);
        globalInitFormularCategoryCollector = categoryCollector;
        assessmentChoiceDao = new TypedDao(DaoHolderKatalog.daoAssessmentChoice, 3);
        assessmentFormulaDao = new TypedDao(DaoHolderKatalog.daoAssessmentFormula, 6);
        assessmentFormulaElementDao = new TypedDao(DaoHolderKatalog.daoAssessmentFormulaElement, 8);
        assessmentFormulaComponentDao = new TypedDao(DaoHolderKatalog.daoAssessmentFormulaComponent, 7);
        assessmentConditionDao = new TypedDao(DaoHolderKatalog.daoAssessmentCondition, 4);
        assessmentEvaluationDao = new TypedDao(DaoHolderKatalog.daoAssessmentEvaluation, 5);
        assessmentPropertyDao = new TypedDao(DaoHolderKatalog.daoAssessmentProperty, 9);
        assessmentSetDao = new TypedDao(DaoHolderKatalog.daoAssessmentSet, 10);
        assessmentSetItemDao = new TypedDao(DaoHolderKatalog.daoAssessmentSetItem, 11);
        surveyService = new EntityDao(DaoHolderMain.daoSurvey, 25);
        surveyValueService = new EntityDao(DaoHolderMain.daoSurveyValue, 28);
        surveyDetailService = new EntityDao(DaoHolderMain.daoSurveyDetail, 26);
        surveyResultService = new EntityDao(DaoHolderMain.daoSurveyResult, 27);
        ModStatusStore modStatus = new ModStatusStore(DaoHolderMain.daoModStatus);
        // The ids stay in the order written, which is not ascending (19 comes before 18, and 28
        // before 20), so nothing here may assume a sorted array.
        modStatus.firstStatusIds = new Integer[]{3, 5, 9, 10, 12, 13, 15, 16, 17, 19, 18, 21, 28, 20, 34};
        modStatus.secondStatusIds = new Integer[]{29, 30, 31};
        // The fourth group is filled by index below, and all eight slots are assigned before the
        // array is stored, so none stays null. The result is {24, 7, 33, 55, 4, 8, 23, 50}.
        Integer[] fourthIds = new Integer[8];
        Integer[] thirdIds = new Integer[2];
        // The value 23 is stored in both thirdStatusIds ({23, 57}) and fourthStatusIds through
        // sharedStatus, so one status id can belong to more than one group. Changing it here
        // changes both groups.
        Integer sharedStatus = thirdIds[0] = 23;
        thirdIds[1] = 57;
        modStatus.thirdStatusIds = thirdIds;
        fourthIds[0] = 24;
        fourthIds[1] = 7;
        fourthIds[2] = 33;
        fourthIds[3] = 55;
        fourthIds[4] = 4;
        fourthIds[5] = 8;
        Integer lastStatus = 50;
        fourthIds[6] = sharedStatus;
        fourthIds[7] = lastStatus;
        modStatus.fourthStatusIds = fourthIds;
        modStatusStore = modStatus;
        nachrichtOrdnerDao = new NachrichtOrdnerDao(DaoHolderMain.daoNachrichtOrdner);
        nachrichtMailSync = new SyncDao(DaoHolderMain.daoNachrichtMail, 20);
        nachrichtTerminSync = new SyncDao(DaoHolderMain.daoNachrichtTermin, 21);
        nachrichtAufgabeDao = new AufgabeDao(DaoHolderMain.daoNachrichtAufgabe);
        nachrichtVivendiSync = new SyncDao(DaoHolderMain.daoNachrichtVivendi, 23);
        nachrichtVerteilerListeSync = new SyncDao(DaoHolderMain.daoNachrichtVerteilerListe, 22);
        chatDao = new TypedDao(DaoHolderMain.daoChat, 26);
        chatMemberDao = new TypedDao(DaoHolderMain.daoChatMember, 28);
        // The first page starts at offset 0 and holds 50 messages, that is entries 0 to 49.
        ChatMessageDao messageDao = new ChatMessageDao(DaoHolderMain.daoChatMessage);
        messageDao.offset = 0;
        messageDao.pageSize = 50;
        chatMessageDao = messageDao;
        chatBenutzerDao = new TypedDao(DaoHolderMain.daoChatBenutzer, 27);
        barcodeDao = new TypedDao(DaoHolderMain.daoBarcode, 14);
        barcodeAktionDao = new TypedDao(DaoHolderMain.daoBarcodeAktion, 15);
        EntityDao protokollEntities = new EntityDao(DaoHolderMain.daoProtokollEintrag, 2);
        new ProtokollEintrag().id = minusOne;
        protokollEintragService = protokollEntities;
        fremdSystemeDao = new FremdSystemeDao(DaoHolderMain.daoFremdSysteme);
        isamHtmlRepo = new KlientRelatedDao(DaoHolderMain.daoIsamHtml, 20);
        dpDienstHelper = new DatabaseHelper(DaoHolderMain.daoDpDienst, 9);
        globalInitMitarbeiterBerufSync = new SyncDao(DaoHolderMain.daoGlobalInitMitarbeiterBeruf, 18);
        mitarbeiterQualiSync = new SyncDao(DaoHolderMain.daoMitarbeiterQuali, 19);
        dienstPepHelper = new DatabaseHelper(DaoHolderMain.daoDienstPep, 7);
        feiertagRepo = new KlientRelatedDao(DaoHolderMain.daoFeiertag, 6);
        dienstplanAnsichtPepHelper = new DatabaseHelper(DaoHolderMain.daoDienstplanAnsichtPep, 8);
        aufgabePepDao = new TypedDao(DaoHolderMain.daoAufgabePep, 13);
        pflegestatusKlientSync = new SyncDao(DaoHolderMain.daoPflegestatusKlient, 27);
        eigenschaftZuordDao = new EigenschaftZuordDao(DaoHolderMain.daoEigenschaftZuord);
        eigenschaftZuordParamHelper = new DatabaseHelper(DaoHolderMain.daoEigenschaftZuordParam, 23);
        // The root folder has id 0, ParentId -1 and IstGruppe true. Its label and short code are
        // fixed literals, not resource strings, so they do not follow the app language.
        StandardCatalog ordnerCatalog = new StandardCatalog(DaoHolderKatalog.daoStandardOrdner, 1);
        Standard standard = new Standard();
        ordnerCatalog.rootEntry = standard;
        standard.id = zero;
        standard.ParentId = minusOne;
        standard.IstGruppe = true;
        standard.Bezeichnung = "Alle Ordner";
        standard.Kuerzel = "AO";
        standardOrdnerCatalog = ordnerCatalog;
        verknuepfteDokumenteService = new EntityDao(DaoHolderDateiablage.daoVerknuepfteDokumente, 23);
        dateiablageHelper = new DatabaseHelper(DaoHolderDateiablage.daoDateiablage, 0);
        dateiablageOrdnerRepo = new FileFolderRepository(DaoHolderDateiablage.daoDateiablageOrdner);
        dateiablageVorlageHelper = new DatabaseHelper(DaoHolderDateiablage.daoDateiablageVorlage, 1);
        TimeSlotResolver zeitraumResolver = new TimeSlotResolver(DaoHolderMain.daoGlobalInitWithTimeZeitraum);
        zeitraumResolver.enabled = true;
        globalInitWithTimeZeitraumResolver = zeitraumResolver;
        // Only items is assigned here. itemMap keeps whatever the constructor leaves in it.
        PlanungMassnahmeCache massnahmeDao = new PlanungMassnahmeCache(DaoHolderMain.daoPlanungMassnahme, 0);
        massnahmeDao.items = new ArrayList<>();
        planungMassnahmeDao = massnahmeDao;
        planungMassnahmeZeitSync = new SyncDao(DaoHolderMain.daoPlanungMassnahmeZeit, 29);
        besonderesDao = new TypedDao(DaoHolderMain.daoBesonderes, 21);
        easyplanKonfigSetHelper = new DatabaseHelper(DaoHolderMain.daoEasyplanKonfigSet, 20);
        easyplanKonfigDomainModelHelper = new DatabaseHelper(DaoHolderMain.daoEasyplanKonfigDomainModel, 19);
        easyplanKonfigDomainElementHelper = new DatabaseHelper(DaoHolderMain.daoEasyplanKonfigDomainElement, 18);
        easyplanKonfigDetailHelper = new DatabaseHelper(DaoHolderMain.daoEasyplanKonfigDetail, 17);
        easyplanKonfigSetOptionHelper = new DatabaseHelper(DaoHolderMain.daoEasyplanKonfigSetOption, 21);
        leistImKomplexSync = new SyncDao(DaoHolderKatalog.daoLeistImKomplex, 5);
        easyplanDomainModelHelper = new DatabaseHelper(DaoHolderMain.daoEasyplanDomainModel, 15);
        ThemenfeldSync themenfeldSync = new ThemenfeldSync(DaoHolderMain.daoEasyplanDomainElement);
        // The list starts empty, as a MyArrayList rather than a java.util.ArrayList.
        themenfeldSync.items = new MyArrayList<>();
        easyplanDomainElementSync = themenfeldSync;
        easyplanZielHelper = new DatabaseHelper(DaoHolderMain.daoEasyplanZiel, 22);
        reportService = new EntityDao(DaoHolderMain.daoReport, 5);
        easyplanFreigabeHelper = new DatabaseHelper(DaoHolderMain.daoEasyplanFreigabe, 16);
        easyplanBeendeHelper = new DatabaseHelper(DaoHolderMain.daoEasyplanBeende, 14);
        planungMassnahmeSortSync = new SyncDao(DaoHolderMain.daoPlanungMassnahmeSort, 28);
        beratungDao = new TypedDao(DaoHolderMain.daoBeratung, 19);
        optionPepSync = new SyncDao(DaoHolderMain.daoOptionPep, 24);
        globalInitPersonenFunktionenHolder = new GenericDaoHolder(DaoHolderMain.daoGlobalInitPersonenFunktionen);
        globalInitPersonenFachrichtungenRepo = new DaoRepository(DaoHolderMain.daoGlobalInitPersonenFachrichtungen);
        globalInitPersonenMerkmaleSync = new SyncDao(DaoHolderMain.daoGlobalInitPersonenMerkmale, 25);
        klientMerkmalSync = new SyncDao(DaoHolderMain.daoKlientMerkmal, 0);
        easyViewCalcDataHelper = new DatabaseHelper(DaoHolderMain.daoEasyViewCalcData, 11);
        easyViewDataHelper = new DatabaseHelper(DaoHolderMain.daoEasyViewData, 12);
        easyViewDataDetailHelper = new DatabaseHelper(DaoHolderMain.daoEasyViewDataDetail, 13);
        bereichDao = new TypedDao(DaoHolderMain.daoBereich, 20);
        KlientGruppeIdResolver gruppeResolver = new KlientGruppeIdResolver(DaoHolderMain.daoKlientGruppe);
        KlientGruppe alleGruppe = new KlientGruppe();
        gruppeResolver.alleEntry = alleGruppe;
        KlientGruppe eigeneGruppe = new KlientGruppe();
        gruppeResolver.eigeneEntry = eigeneGruppe;
        alleGruppe.id = zero;
        alleGruppe.Name = Global.context.getString(R.string.choose_klient_bezug_alle);
        // The "all" group uses 0 and the "own" group uses Integer.MAX_VALUE (2147483647). The two
        // sentinel ids must stay different from each other.
        eigeneGruppe.id = Integer.MAX_VALUE;
        eigeneGruppe.Name = Global.context.getString(R.string.choose_klient_bezug_eigene);
        klientGruppeIdResolver = gruppeResolver;
        icdRepo = new KlientRelatedDao(DaoHolderKatalog.daoIcd, 14);
        diagnosenHelper = new DatabaseHelper(DaoHolderMain.daoDiagnosen, 4);
        diagnosenDetailHelper = new DatabaseHelper(DaoHolderMain.daoDiagnosenDetail, 6);
        globalInitDiagnosenArtenHelper = new DatabaseHelper(DaoHolderMain.daoGlobalInitDiagnosenArten, 5);
        globalInitDiagnosenKatalogLookup = new GlobalInitLookup(DaoHolderMain.daoGlobalInitDiagnosenKatalog);
        // Reads defaultEntry through the class, not through statusProvider, so the label and id
        // set next apply to every GlobalInitNameProvider, not only this one. The field must
        // already hold an object when this block runs. Otherwise the assignment below throws,
        // FilterDefaults fails to initialize, and every later access to it throws
        // NoClassDefFoundError.
        GlobalInitNameProvider statusProvider = new GlobalInitNameProvider(DaoHolderMain.daoGlobalInitDiagnosenStatus);
        GlobalInit statusDefault = GlobalInitNameProvider.defaultEntry;
        // This label is also a literal, not a resource string, and it replaces whatever text the
        // shared default held before.
        statusDefault.InitCont = "keine Angabe";
        statusDefault.id = zero;
        globalInitDiagnosenStatusProvider = statusProvider;
        allergieAuspraegungDao = new TypedDao(DaoHolderMain.daoAllergieAuspraegung, 1);
        schluesselDepotService = new EntityDao(DaoHolderMain.daoSchluesselDepot, 10);
        hnrDeviceRepo = new KlientRelatedDao(DaoHolderMain.daoHnrDevice, 11);
        hnrDeviceZuordDao = new HnrDeviceZuordDao(DaoHolderMain.daoHnrDeviceZuord);
        hnrWartungsprotokollRepo = new KlientRelatedDao(DaoHolderMain.daoHnrWartungsprotokoll, 12);
        userSettingDao = new UserSettingDao(DaoHolderUserSettings.daoUserSetting);
        // The cache is a plain HashMap with no synchronization, and it starts empty.
        ReadStateManager readStateManager = new ReadStateManager(DaoHolderUserSettings.daoUserReadState);
        readStateManager.cache = new HashMap<>();
        userReadStateManager = readStateManager;
        userSettingDashboardHandler = new TypedEntityHandler(DaoHolderUserSettings.daoUserSettingDashboard, 6);
        userKlientFavoritHandler = new TypedEntityHandler(DaoHolderUserSettings.daoUserKlientFavorit, 5);
        sisDao = new SisDao(DaoHolderMain.daoSis);
        sisDetailService = new EntityDao(DaoHolderMain.daoSisDetail, 6);
        sisKonfigService = new EntityDao(DaoHolderMain.daoSisKonfig, 7);
        sisKonfigSetService = new EntityDao(DaoHolderMain.daoSisKonfigSet, 8);
        sisRisikoService = new EntityDao(DaoHolderMain.daoSisRisiko, 9);
        medikamentSync = new SyncDao(DaoHolderKatalog.daoMedikament, 8);
        MedikamentVerordnungDao verordnungDao = new MedikamentVerordnungDao(DaoHolderMain.daoMedikamentVerordnung);
        ObjectDB db = new StringValue();
        verordnungDao.current = null;
        db.id = -1001;
        medikamentVerordnungDao = verordnungDao;
        medikamentBildSync = new SyncDao(DaoHolderKatalog.daoMedikamentBild, 11);
        medikamentBestandKontoSync = new SyncDao(DaoHolderMain.daoMedikamentBestandKonto, 9);
        crmKontaktDao = new TypedDao(DaoHolderMain.daoCrmKontakt, 29);
        // The "all categories" entry has id 0. The group DAO below uses the same id for its "all
        // groups" entry.
        GlobalInitFilter kategorienFilter = new GlobalInitFilter(DaoHolderMain.daoGlobalInitCrmKategorien);
        GlobalInit kategorienInit = new GlobalInit();
        kategorienFilter.allEntry = kategorienInit;
        kategorienInit.id = zero;
        kategorienInit.InitCont = Global.context.getString(R.string.alle_kategorien);
        globalInitCrmKategorienFilter = kategorienFilter;
        GlobalInitGroupDao gruppenDao = new GlobalInitGroupDao(DaoHolderMain.daoGlobalInitCrmKategorienGruppen);
        GlobalInit gruppenInit = new GlobalInit();
        gruppenDao.allEntry = gruppenInit;
        gruppenInit.id = zero;
        gruppenInit.InitCont = Global.context.getString(R.string.alle_gruppen);
        globalInitCrmKategorienGruppenInitDao = gruppenDao;
        crmKontaktTypRepo = new KontaktDao(DaoHolderMain.daoCrmKontaktTyp);
        sitzungPlanwertService = new EntityDao(DaoHolderMain.daoSitzungPlanwert, 19);
        sitzungEasyplanElementService = new EntityDao(DaoHolderMain.daoSitzungEasyplanElement, 18);
        schmerzProfilService = new EntityDao(DaoHolderMain.daoSchmerzProfil, 11);
        schmerzProtokollService = new EntityDao(DaoHolderMain.daoSchmerzProtokoll, 12);
        bilanzierungWarnwertDao = new TypedDao(DaoHolderMain.daoBilanzierungWarnwert, 23);
        hygieneRepo = new KlientRelatedDao(DaoHolderMain.daoHygiene, 13);
        strukturService = new EntityDao(DaoHolderKatalog.daoStruktur, 24);
        inkontinenzRepo = new KlientRelatedDao(DaoHolderMain.daoInkontinenz, 16);
        inkontinenzArtikelRepo = new KlientRelatedDao(DaoHolderKatalog.daoInkontinenzArtikel, 17);
        inkontinenzFirmaRepo = new KlientRelatedDao(DaoHolderKatalog.daoInkontinenzFirma, 18);
        verlegungKlientHandler = new TypedEntityHandler(DaoHolderMain.daoVerlegungKlient, 7);
        klientDokumentVerknuepfungRepo = new KlientRelatedDao(DaoHolderDateiablage.daoKlientDokumentVerknuepfung, 24);
        ernaehrungProtokollHelper = new DatabaseHelper(DaoHolderMain.daoErnaehrungProtokoll, 28);
        ernaehrungProtokollArtikelHelper = new DatabaseHelper(DaoHolderMain.daoErnaehrungProtokollArtikel, 29);
        ernaehrungVorgabenRepo = new KlientRelatedDao(DaoHolderKatalog.daoErnaehrungVorgaben, 0);
        ernaehrungVorgabenDetailsRepo = new KlientRelatedDao(DaoHolderKatalog.daoErnaehrungVorgabenDetails, 1);
        wawiArtikelHandler = new TypedEntityHandler(DaoHolderKatalog.daoWawiArtikel, 11);
        kostformVerwSync = new SyncDao(DaoHolderMain.daoKostformVerw, 3);
        klientBankverbindungRepo = new KlientRelatedDao(DaoHolderMain.daoKlientBankverbindung, 22);
        zahlungsModalHandler = new TypedEntityHandler(DaoHolderKatalog.daoZahlungsModal, 20);
        impfungRepo = new KlientRelatedDao(DaoHolderKatalog.daoImpfung, 15);
        klientImpfungRepo = new KlientRelatedDao(DaoHolderMain.daoKlientImpfung, 28);
        klientImpfungArtRepo = new KlientRelatedDao(DaoHolderMain.daoKlientImpfungArt, 29);
        klientImpfstoffRepo = new KlientRelatedDao(DaoHolderMain.daoKlientImpfstoff, 27);
        rechteAusnahmeService = new EntityDao(DaoHolderKatalog.daoRechteAusnahme, 3);
        rechteAusnahmeDetailService = new EntityDao(DaoHolderKatalog.daoRechteAusnahmeDetail, 4);
        tagService = new EntityDao(DaoHolderKatalog.daoTag, 29);
        tagZuordnungHandler = new TypedEntityHandler(DaoHolderKatalog.daoTagZuordnung, 0);
        menuePlanItemSync = new SyncDao(DaoHolderKatalog.daoMenuePlanItem, 16);
        menuePlanArtikelSync = new SyncDao(DaoHolderKatalog.daoMenuePlanArtikel, 13);
        menuePlanArtikelExtraSync = new SyncDao(DaoHolderKatalog.daoMenuePlanArtikelExtra, 14);
        menuePlanKategorieSync = new SyncDao(DaoHolderKatalog.daoMenuePlanKategorie, 17);
        menueBestellungSync = new SyncDao(DaoHolderMain.daoMenueBestellung, 12);
        menuePlanBildSync = new SyncDao(DaoHolderFoto.daoMenuePlanBild, 15);
        loggingSync = new SyncDao(DaoHolderLogging.daoLogging, 7);
        klientEvaluierungRepo = new KlientRelatedDao(DaoHolderMain.daoKlientEvaluierung, 25);
        aenderungVerlaufDao = new TypedDao(DaoHolderMain.daoAenderungVerlauf, 0);
        wochenbetreuungHandler = new TypedEntityHandler(DaoHolderMain.daoWochenbetreuung, 12);
        wochenbetreuungDetailHandler = new TypedEntityHandler(DaoHolderMain.daoWochenbetreuungDetail, 13);
        wochenbetreuungZusatztagHandler = new TypedEntityHandler(DaoHolderMain.daoWochenbetreuungZusatztag, 14);
        fixierungVerwaltungRepo = new KlientRelatedDao(DaoHolderMain.daoFixierungVerwaltung, 10);
        fixierungArtDokuRepo = new KlientRelatedDao(DaoHolderMain.daoFixierungArtDoku, 7);
        fixierungMeldeverfahrenRepo = new KlientRelatedDao(DaoHolderMain.daoFixierungMeldeverfahren, 8);
        fixierungProtokollRepo = new KlientRelatedDao(DaoHolderMain.daoFixierungProtokoll, 9);
        katalogService = new EntityDao(DaoHolderKatalog.daoKatalog, 0);
        protZuordnungService = new EntityDao(DaoHolderMain.daoProtZuordnung, 1);
        selectionHistoryService = new EntityDao(DaoHolderMain.daoSelectionHistory, 13);
        assistUserDao = new TypedDao(DaoHolderMain.daoAssistUser, 12);
        hygieneWarningService = new HygieneWarningService(DaoHolderMain.daoHygieneWarning);
        inkontinenzVorlageRepo = new KlientRelatedDao(DaoHolderMain.daoInkontinenzVorlage, 19);
        signoAccessService = new EntityDao(DaoHolderMain.daoSignoAccess, 17);
        globalInitSpritzstelleService = new EntityDao(DaoHolderMain.daoGlobalInitSpritzstelle, 22);
    }
}
