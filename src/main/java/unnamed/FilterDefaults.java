/*
 * Builds, once per class load, a fixed set of public static wrappers. Each wraps one DAO taken
 * from the DaoHolderMain, DaoHolderKatalog, DaoHolderFoto, DaoHolderDateiablage,
 * DaoHolderUserSettings or DaoHolderLogging holders, and callers elsewhere reach their data
 * through these shared instances. Four wrappers are built in their field declarations and all the
 * others in the static block, which Java runs in textual order right after those initializers, the
 * first time the class is touched. Many wrappers also get hand-built entry objects, mostly "all"
 * or "none" choices with a sentinel id and a label read through Global.context. Global.context
 * must therefore be set before this class is first used. The fields are final but the wrappers and
 * entries they hold are ordinary mutable objects shared by every caller.
 */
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
     * Built by its field initializer, so it and the next few initialized fields exist before the
     * static block starts. Its argument 9 is one of the TypedEntityHandler values. The handlers
     * created in the static block use every other number from 0 to 20, so none of them repeats 9.
     */
    public static final TypedEntityHandler verordnungHandler = new TypedEntityHandler(DaoHolderMain.verordnungDao, 9);
    /**
     * Only the DAO is passed here, and no default entry is attached, unlike the GlobalInit-based
     * wrappers set up in the static block. It is created during the same field-initializer pass as
     * verordnungHandler.
     */
    public static final GlobalInitService globalInitAnredeService = new GlobalInitService(DaoHolderMain.globalInitAnredeDao);
    /**
     * Each wrapper class gives every instance its own int argument. TypedDao, EntityDao,
     * BankAccountRepository, MobileEntityDao and SyncDao each use 0 to 29 with no repeats, and
     * TypedEntityHandler uses 0 to 20. A new field keeps this pattern only if it takes a value its
     * class does not use yet.
     */
    public static final TypedDao arbeitszeitDao = new TypedDao(DaoHolderMain.arbeitszeitDao, 2);
    /**
     * Like globalInitAnredeService, this wrapper gets only its DAO and no extra state. It is the
     * last field initialized before the static block runs.
     */
    public static final ActiveLookupRepository globalInitBeziehungLookup = new ActiveLookupRepository(DaoHolderMain.globalInitBeziehungDao);
    /**
     * From here on every field is a blank static final. Java requires the static block to assign
     * each one exactly once on every path. A new field declared without an initializer does not
     * compile until the block assigns it. A second assignment does not compile either.
     */
    public static final BereichZuordDao bereichZuordDao;
    public static final BerichtMassnahmeHelper globalInitBerichtskategorieHelper;
    public static final SyncDao layoutFeldSync;
    public static final MobileEntityDao dienstzeitHelper;
    public static final MobileEntityDao deviceInfoHelper;
    /**
     * Shares its DaoEinsatz instance with planungMassnahmeCache, because the static block reads
     * DaoHolderMain.einsatzDao once and hands the same reference to both constructors.
     */
    public static final EinsatzManager einsatzManager;
    public static final PlanungMassnahmeCache planungMassnahmeCache;
    public static final BankAccountRepository globalInitErworbenRepo;
    public static final MobileEntityDao globalInitEinschraenkungHelper;
    public static final MobileEntityDao globalInitEinflussfaktorHelper;
    public static final TourTimeDao einsatzzeitTimeDao;
    public static final ExportDataDao exportDataDao;
    public static final BankAccountRepository fahrtenbuchRepo;
    public static final BankAccountRepository globalInitFahrtenbuchartRepo;
    public static final BankAccountRepository fahrzeugRepo;
    public static final BankAccountRepository globalInitKategorieRepo;
    public static final KlientRepository klientRepo;
    public static final ContactDao kontaktRepo;
    public static final KostentraegerDao kostentraegerRepo;
    public static final SyncDao globalInitKoerperstelleSync;
    public static final LeistungRepository leistungRepo;
    public static final MobileEntityDao einsatzItemHelper;
    public static final MobileEntityDao einsatzItemZusatzHelper;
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
    public static final AppStateStore tempDataStore;
    public static final TypedEntityHandler textbausteinHandler;
    public static final TourRepository tourRepo;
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
    public static final BankAccountRepository klientBemerkungRepo;
    public static final SyncDao klientSchluesselSync;
    public static final BankAccountRepository klientFotoRepo;
    public static final TypedDao benutzerDao;
    public static final TypedDao benutzerFotoDao;
    public static final GlobalInitDao globalInitPflegestatusDao;
    public static final SyncLogWriter syncLogWriter;
    public static final DeviceConfigStore deviceConfigStore;
    public static final AccessRights benutzerRechtChecker;
    public static final TypedDao benutzerKonfigDao;
    public static final MobileEntityDao deviceStateHelper;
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
    public static final BankAccountRepository isamHtmlRepo;
    public static final MobileEntityDao dpDienstHelper;
    public static final SyncDao globalInitMitarbeiterBerufSync;
    public static final SyncDao mitarbeiterQualiSync;
    public static final MobileEntityDao dienstPepHelper;
    public static final BankAccountRepository feiertagRepo;
    public static final MobileEntityDao dienstplanAnsichtPepHelper;
    public static final TypedDao aufgabePepDao;
    public static final SyncDao pflegestatusKlientSync;
    public static final EigenschaftZuordDao eigenschaftZuordDao;
    public static final MobileEntityDao eigenschaftZuordParamHelper;
    public static final StandardCatalog standardOrdnerCatalog;
    public static final EntityDao verknuepfteDokumenteService;
    public static final MobileEntityDao dateiablageHelper;
    public static final FileFolderRepository dateiablageOrdnerRepo;
    public static final MobileEntityDao dateiablageVorlageHelper;
    public static final TimeSlotResolver globalInitWithTimeZeitraumResolver;
    /**
     * A second PlanungMassnahmeCache, separate from planungMassnahmeCache. It wraps the
     * planungMassnahme DAO with argument 0 rather than the Einsatz DAO with 1. The static block
     * gives it only a cachedItems list, so its itemMap keeps whatever value the constructor
     * leaves.
     */
    public static final PlanungMassnahmeCache planungMassnahmeDao;
    public static final SyncDao planungMassnahmeZeitSync;
    public static final TypedDao besonderesDao;
    public static final MobileEntityDao easyplanKonfigSetHelper;
    public static final MobileEntityDao easyplanKonfigDomainModelHelper;
    public static final MobileEntityDao easyplanKonfigDomainElementHelper;
    public static final MobileEntityDao easyplanKonfigDetailHelper;
    public static final MobileEntityDao easyplanKonfigSetOptionHelper;
    public static final SyncDao leistImKomplexSync;
    public static final MobileEntityDao easyplanDomainModelHelper;
    public static final ThemenfeldSync easyplanDomainElementSync;
    public static final MobileEntityDao easyplanZielHelper;
    public static final EntityDao reportService;
    public static final MobileEntityDao easyplanFreigabeHelper;
    public static final MobileEntityDao easyplanBeendeHelper;
    public static final SyncDao planungMassnahmeSortSync;
    public static final TypedDao beratungDao;
    public static final SyncDao optionPepSync;
    public static final GenericDaoHolder globalInitPersonenFunktionenHolder;
    public static final DaoRepository globalInitPersonenFachrichtungenRepo;
    public static final SyncDao globalInitPersonenMerkmaleSync;
    public static final SyncDao klientMerkmalSync;
    public static final MobileEntityDao easyViewCalcDataHelper;
    public static final MobileEntityDao easyViewDataHelper;
    public static final MobileEntityDao easyViewDataDetailHelper;
    public static final TypedDao bereichDao;
    public static final KlientGruppeIdResolver klientGruppeIdResolver;
    public static final BankAccountRepository icdRepo;
    public static final MobileEntityDao diagnosenHelper;
    public static final MobileEntityDao diagnosenDetailHelper;
    public static final MobileEntityDao globalInitDiagnosenArtenHelper;
    public static final GlobalInitLookup globalInitDiagnosenKatalogLookup;
    public static final GlobalInitNameProvider globalInitDiagnosenStatusProvider;
    public static final TypedDao allergieAuspraegungDao;
    public static final EntityDao schluesselDepotService;
    public static final BankAccountRepository hnrDeviceRepo;
    public static final HnrDeviceZuordDao hnrDeviceZuordDao;
    public static final BankAccountRepository hnrWartungsprotokollRepo;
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
    public static final CrmKategorienGruppenDao globalInitCrmKategorienGruppenInitDao;
    public static final KontaktDao crmKontaktTypRepo;
    public static final EntityDao sitzungPlanwertService;
    public static final EntityDao sitzungEasyplanElementService;
    public static final EntityDao schmerzProfilService;
    public static final EntityDao schmerzProtokollService;
    public static final TypedDao bilanzierungWarnwertDao;
    public static final BankAccountRepository hygieneRepo;
    public static final EntityDao strukturService;
    public static final BankAccountRepository inkontinenzRepo;
    public static final BankAccountRepository inkontinenzArtikelRepo;
    public static final BankAccountRepository inkontinenzFirmaRepo;
    public static final TypedEntityHandler verlegungKlientHandler;
    public static final BankAccountRepository klientDokumentVerknuepfungRepo;
    public static final MobileEntityDao ernaehrungProtokollHelper;
    public static final MobileEntityDao ernaehrungProtokollArtikelHelper;
    public static final BankAccountRepository ernaehrungVorgabenRepo;
    public static final BankAccountRepository ernaehrungVorgabenDetailsRepo;
    public static final TypedEntityHandler wawiArtikelHandler;
    public static final SyncDao kostformVerwSync;
    public static final BankAccountRepository klientBankverbindungRepo;
    public static final TypedEntityHandler zahlungsModalHandler;
    public static final BankAccountRepository impfungRepo;
    public static final BankAccountRepository klientImpfungRepo;
    public static final BankAccountRepository klientImpfungArtRepo;
    public static final BankAccountRepository klientImpfstoffRepo;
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
    public static final BankAccountRepository klientEvaluierungRepo;
    public static final TypedDao aenderungVerlaufDao;
    public static final TypedEntityHandler wochenbetreuungHandler;
    public static final TypedEntityHandler wochenbetreuungDetailHandler;
    public static final TypedEntityHandler wochenbetreuungZusatztagHandler;
    public static final BankAccountRepository fixierungVerwaltungRepo;
    public static final BankAccountRepository fixierungArtDokuRepo;
    public static final BankAccountRepository fixierungMeldeverfahrenRepo;
    public static final BankAccountRepository fixierungProtokollRepo;
    public static final EntityDao katalogService;
    public static final EntityDao protZuordnungService;
    public static final EntityDao selectionHistoryService;
    public static final TypedDao assistUserDao;
    public static final HygieneWarningService hygieneWarningService;
    public static final BankAccountRepository inkontinenzVorlageRepo;
    public static final EntityDao signoAccessService;
    public static final EntityDao globalInitSpritzstelleService;

    static {
        // Most wrappers that need extra state follow one order. The wrapper is built into a local,
        // its entries and fields are filled in, and its static field is assigned last. By the time
        // a static field is written, its wrapper already carries everything this block gives it.
        BereichZuordDao bereichZuord = new BereichZuordDao(DaoHolderMain.bereichZuordDao);
        // Left unassigned here and given its value inside the constructor call on the next line.
        // Every later use of zero refers to that same Integer object. Integer.valueOf(0) returns
        // the cached boxed zero, so it is also identical to any other autoboxed 0.
        Integer zero;
        // Uses the three-argument GlobalInit constructor, which sets id, label and type together.
        // The other GlobalInit defaults below, except the session one, use the no-argument
        // constructor and set only externalId and InitCont, so they get no type from this block.
        bereichZuord.globalInit = new GlobalInit(zero = Integer.valueOf(0), Global.context.getString(R.string.standardverlauf),
                GlobalInit.GlobalInitType.VERLAUFART);
        bereichZuordDao = bereichZuord;
        BerichtMassnahmeHelper berichtskategorieHelper = new BerichtMassnahmeHelper(DaoHolderMain.globalInitBerichtskategorieDao);
        GlobalInit init = new GlobalInit();
        // The entry is attached to the helper before its fields are set. This still works because
        // the helper holds a reference to the same object, so the id 0 and label written on the
        // next lines are visible through the helper. Several later defaults rely on the same
        // ordering.
        berichtskategorieHelper.globalInit = init;
        init.externalId = zero;
        init.InitCont = Global.context.getString(R.string.alle_berichtskategorien);
        globalInitBerichtskategorieHelper = berichtskategorieHelper;
        layoutFeldSync = new SyncDao(DaoHolderMain.layoutFeldDao, 4);
        dienstzeitHelper = new MobileEntityDao(DaoHolderMain.dienstzeitDao, 10);
        deviceInfoHelper = new MobileEntityDao(DaoHolderMain.deviceInfoDao, 2);
        DaoEinsatz daoEinsatz;
        // The assignment inside the argument stores the DAO reference in daoEinsatz. The
        // PlanungMassnahmeCache below then wraps the exact same instance instead of reading
        // DaoHolderMain.einsatzDao a second time.
        EinsatzManager manager = new EinsatzManager(daoEinsatz = DaoHolderMain.einsatzDao);
        manager.indices = null;
        einsatzManager = manager;
        // Both collections start empty and are fresh objects owned by this cache alone. The map
        // and the list begin non-null, so code adding to them does not meet a NullPointerException
        // on first use.
        PlanungMassnahmeCache massnahmeCache = new PlanungMassnahmeCache(daoEinsatz, 1);
        massnahmeCache.itemMap = new HashMap<>();
        massnahmeCache.cachedItems = new ArrayList<>();
        planungMassnahmeCache = massnahmeCache;
        globalInitErworbenRepo = new BankAccountRepository(DaoHolderMain.globalInitErworbenDao, 2);
        globalInitEinschraenkungHelper = new MobileEntityDao(DaoHolderMain.globalInitEinschraenkungDao, 27);
        globalInitEinflussfaktorHelper = new MobileEntityDao(DaoHolderMain.globalInitEinflussfaktorDao, 24);
        einsatzzeitTimeDao = new TourTimeDao(DaoHolderMain.globalInitWithTimeEinsatzzeitDao);
        exportDataDao = new ExportDataDao(DaoHolderMain.exportDataDao);
        // The BankAccountRepository numbers run across all holders together. For example,
        // klientFotoRepo (DaoHolderFoto, 26) and icdRepo (DaoHolderKatalog, 14) draw from the same
        // 0 to 29 range as the DaoHolderMain repositories, so a new one needs a number unused in
        // that whole set.
        fahrtenbuchRepo = new BankAccountRepository(DaoHolderMain.fahrtenbuchDao, 3);
        globalInitFahrtenbuchartRepo = new BankAccountRepository(DaoHolderMain.globalInitFahrtenbuchartDao, 4);
        fahrzeugRepo = new BankAccountRepository(DaoHolderMain.fahrzeugDao, 5);
        globalInitKategorieRepo = new BankAccountRepository(DaoHolderMain.globalInitKategorieDao, 21);
        // KlientRepository gets only its DAO. No placeholder Klient is built here, unlike Kontakt,
        // Mitarbeiter or Tour.
        klientRepo = new KlientRepository(DaoHolderMain.klientDao);
        ContactDao contactDao = new ContactDao(DaoHolderMain.kontaktDao);
        Kontakt kontakt = new Kontakt();
        contactDao.contact = kontakt;
        // Autoboxed through Integer.valueOf, so this is the cached boxed -1. The same object is
        // reused as the id of the Kontakt placeholder, the first Kostentraeger, the session
        // category default and both assessment-category defaults, and as the Standard root's
        // ParentId.
        Integer minusOne = -1;
        // The Kontakt placeholder is marked by id -1, not by the 0 that the "all" entries in this
        // block use. Code that looks for it has to compare against -1.
        kontakt.externalId = minusOne;
        kontakt.Name = "";
        kontaktRepo = contactDao;
        KostentraegerDao kostentraegerDao = new KostentraegerDao(DaoHolderMain.kostentraegerDao);
        Kostentraeger kostentraeger = new Kostentraeger();
        // Three placeholders of the same type hang off one DAO, and they are told apart by id.
        // carrierFirst has externalId -1 and a blank label, and its KostentraegerId is not touched
        // here. carrierSecond has 0 in both id fields and the eigenanteil label. carrierThird has
        // null in both and the automatisch label.
        kostentraegerDao.carrierFirst = kostentraeger;
        Kostentraeger eigenanteil = new Kostentraeger();
        kostentraegerDao.carrierSecond = eigenanteil;
        Kostentraeger automatisch = new Kostentraeger();
        kostentraegerDao.carrierThird = automatisch;
        kostentraeger.externalId = minusOne;
        kostentraeger.Bezeichnung = "";
        eigenanteil.externalId = zero;
        eigenanteil.KostentraegerId = zero;
        eigenanteil.Bezeichnung = Global.context.getString(R.string.kostentraeger_eigenanteil);
        // Both ids stay null on purpose. They tell this entry apart from the -1 and 0 entries. Any
        // caller that unboxes externalId or KostentraegerId of this entry into an int gets a
        // NullPointerException, so comparisons need to test for null first.
        automatisch.externalId = null;
        automatisch.KostentraegerId = null;
        automatisch.Bezeichnung = Global.context.getString(R.string.kostentraeger_automatisch);
        kostentraegerRepo = kostentraegerDao;
        globalInitKoerperstelleSync = new SyncDao(DaoHolderMain.globalInitKoerperstelleDao, 2);
        // Drawn from DaoHolderKatalog, not DaoHolderMain. The placeholder Leistung is a top-level
        // group: id 0, ParentId -1 and IstGruppe 1, labelled alle_leistungen. Tree code walking
        // ParentId links therefore sees it as a root with no parent entry.
        LeistungRepository leistungRepository = new LeistungRepository(DaoHolderKatalog.leistung);
        Leistung leistung = new Leistung();
        leistungRepository.leistung = leistung;
        leistung.externalId = zero;
        leistung.ParentId = -1;
        leistung.IstGruppe = 1;
        leistung.Bezeichnung = Global.context.getString(R.string.alle_leistungen);
        leistungRepo = leistungRepository;
        einsatzItemHelper = new MobileEntityDao(DaoHolderMain.einsatzItemDao, 25);
        einsatzItemZusatzHelper = new MobileEntityDao(DaoHolderMain.einsatzItemZusatzDao, 26);
        medikamentBestellungSync = new SyncDao(DaoHolderMain.medikamentBestellungDao, 10);
        MitarbeiterRepository mitarbeiterRepository = new MitarbeiterRepository(DaoHolderMain.mitarbeiterDao);
        Mitarbeiter mitarbeiter = new Mitarbeiter();
        // Two different Mitarbeiter objects are attached. noneEntry gets the kein_mitarbeiter
        // label and an explicit null id. emptyEntry is a fresh Mitarbeiter on which this block
        // sets nothing, so it keeps only the class's own defaults. Because they are separate
        // instances, an identity check tells them apart even where their ids match.
        mitarbeiterRepository.noneEntry = mitarbeiter;
        mitarbeiterRepository.emptyEntry = new Mitarbeiter();
        mitarbeiter.Name = Global.context.getString(R.string.kein_mitarbeiter);
        mitarbeiter.externalId = null;
        mitarbeiterRepo = mitarbeiterRepository;
        optionRepo = new OptionRepository(DaoHolderMain.optionDao);
        globalInitSonderstatusService = new EntityDao(DaoHolderMain.globalInitSonderstatusDao, 21);
        globalInitLeistungstypSync = new SyncDao(DaoHolderMain.globalInitLeistungstypDao, 6);
        PflegeberichtDao pflegeberichtDao = new PflegeberichtDao(DaoHolderMain.pflegeberichtDao);
        FilterOption filterOption = FilterOption.Alle;
        pflegeberichtRepo = pflegeberichtDao;
        // SyncDao numbers are likewise counted per class, not per holder. layoutFeld 4,
        // dienstzeit-like 10 for medikamentBestellung, and 26 here all come from the one 0 to 29
        // pool shared by every SyncDao field.
        pflegepauschaleSync = new SyncDao(DaoHolderMain.pflegepauschaleDao, 26);
        TimeSlotFinder schichtFinder = new TimeSlotFinder(DaoHolderMain.globalInitWithTimeSchichtDao);
        GlobalInitWithTime time = new GlobalInitWithTime();
        // The shift default is a GlobalInitWithTime. Only its id 0 and the filter_alle_schichten
        // label are set, and any time fields keep their constructor defaults.
        schichtFinder.currentInit = time;
        time.externalId = zero;
        time.InitCont = Global.context.getString(R.string.filter_alle_schichten);
        globalInitWithTimeSchichtFinder = schichtFinder;
        signService = new EntityDao(DaoHolderMain.signDao, 14);
        signDetailService = new EntityDao(DaoHolderMain.signDetailDao, 15);
        signLzDetailService = new EntityDao(DaoHolderMain.signLzDetailDao, 16);
        biometricSigningDao = new TypedDao(DaoHolderMain.biometricSigningDao, 24);
        biometricSigningDetailDao = new BiometricSigningDao(DaoHolderMain.biometricSigningDetailDao);
        biometricSigningPointDao = new TypedDao(DaoHolderMain.biometricSigningPointDao, 25);
        tankbuchHandler = new TypedEntityHandler(DaoHolderMain.tankbuchDao, 1);
        AppStateStore dataStore = new AppStateStore(DaoHolderMain.tempDataDao);
        // A Hashtable is synchronized per call. It also throws NullPointerException on a null key
        // or value, so code storing temp data through this store cannot put null in tempDataByKey.
        dataStore.tempDataByKey = new Hashtable<>();
        // Both flags start false, so the store begins with nothing marked as loaded and nothing
        // marked as throttled. Whatever sets them true has to run after class initialization.
        dataStore.stateLoaded = false;
        dataStore.throttled = false;
        tempDataStore = dataStore;
        textbausteinHandler = new TypedEntityHandler(DaoHolderMain.textbausteinDao, 3);
        TourRepository tourListProvider = new TourRepository(DaoHolderMain.tourDao);
        Tour tour = new Tour();
        // Only one placeholder Tour is attached: id 0 with the alle_touren label, matching the
        // 0-for-"all" pattern used by most filter defaults here.
        tourListProvider.allTours = tour;
        tour.externalId = zero;
        tour.Bezeichnung = Global.context.getString(R.string.alle_touren);
        tourRepo = tourListProvider;
        tourBemerkungHandler = new TypedEntityHandler(DaoHolderMain.tourBemerkungDao, 4);
        terminHandler = new TypedEntityHandler(DaoHolderMain.terminDao, 2);
        verordLeistungHandler = new TypedEntityHandler(DaoHolderMain.verordLeistungDao, 8);
        VitalwertArtRepository vitalwertArtRepository = new VitalwertArtRepository(DaoHolderMain.vitalwertArtDao);
        VitalwertArt art = new VitalwertArt();
        // Same pattern as the Tour default: id 0 and the alle_vitalwerte label, attached before
        // its fields are filled in.
        vitalwertArtRepository.defaultArt = art;
        art.externalId = zero;
        art.Bezeichung = Global.context.getString(R.string.alle_vitalwerte);
        vitalwertArtRepo = vitalwertArtRepository;
        vitalwertHandler = new TypedEntityHandler(DaoHolderMain.vitalwertDao, 10);
        wundeHandler = new TypedEntityHandler(DaoHolderMain.wundeDao, 17);
        wundeEinschraenkungHandler = new TypedEntityHandler(DaoHolderMain.wundeEinschraenkungDao, 19);
        wundeEinflussfaktorHandler = new TypedEntityHandler(DaoHolderMain.wundeEinflussfaktorDao, 18);
        // The wound-related wrappers from here to globalInitWunddatenelementQueries are built from
        // their DAOs alone. The TypedEntityHandler ones take 15 to 19, out of declaration order,
        // so wunddaten gets 15 and wundeEinschraenkung 19.
        wundFotoInfoHelper = new WundFotoSyncHandler(DaoHolderMain.wundFotoInfoDao);
        wunddatenHandler = new TypedEntityHandler(DaoHolderMain.wunddatenDao, 15);
        wunddatenDetailHandler = new TypedEntityHandler(DaoHolderMain.wunddatenDetailDao, 16);
        globalInitWundartNameAdapter = new GlobalInitNameAdapter(DaoHolderMain.globalInitWundartDao);
        globalInitWunddatengruppeInitDao = new WoundTypeInitDao(DaoHolderMain.globalInitWunddatengruppeDao);
        globalInitWunddatenelementQueries = new GlobalInitQueries(DaoHolderMain.globalInitWunddatenelementDao);
        klientBemerkungRepo = new BankAccountRepository(DaoHolderMain.klientBemerkungDao, 23);
        klientSchluesselSync = new SyncDao(DaoHolderMain.klientSchluesselDao, 1);
        klientFotoRepo = new BankAccountRepository(DaoHolderFoto.klientFoto, 26);
        benutzerDao = new TypedDao(DaoHolderMain.benutzerDao, 16);
        benutzerFotoDao = new TypedDao(DaoHolderFoto.benutzerFoto, 17);
        GlobalInitDao pflegestatusDao = new GlobalInitDao(DaoHolderMain.globalInitPflegestatusDao);
        GlobalInit pflegestatusInit = new GlobalInit();
        pflegestatusDao.init = pflegestatusInit;
        // This "all" entry uses 9999 as its id rather than the 0 most "all" defaults in this block
        // use. Any code matching the Pflegestatus "all" choice has to compare against 9999 for
        // this wrapper specifically.
        pflegestatusInit.externalId = 9999;
        pflegestatusInit.InitCont = Global.context.getString(R.string.all);
        globalInitPflegestatusDao = pflegestatusDao;
        syncLogWriter = new SyncLogWriter(DaoHolderMain.syncLogDao);
        // Drawn from DaoHolderKatalog even though the neighbouring sync log and access-right
        // wrappers draw from DaoHolderMain.
        deviceConfigStore = new DeviceConfigStore(DaoHolderKatalog.deviceConfig);
        benutzerRechtChecker = new AccessRights(DaoHolderMain.benutzerRechtDao);
        benutzerKonfigDao = new TypedDao(DaoHolderMain.benutzerKonfigDao, 18);
        deviceStateHelper = new MobileEntityDao(DaoHolderMain.deviceStateDao, 3);
        sitzungRepo = new SitzungDao(DaoHolderMain.sitzungDao);
        globalInitSitzungStatusService = new EntityDao(DaoHolderMain.globalInitSitzungStatusDao, 20);
        SessionInitModel sessionInit = new SessionInitModel(DaoHolderMain.globalInitTerminKategorieDao);
        // Built with the three-argument constructor, like the Verlaufart default, so this entry
        // carries type TERMIN_KATEGORIE along with id -1 and the kein_eintrag label. The wrapped
        // DAO is the Termin category DAO, not the sitzung DAO assigned just above.
        sessionInit.globalInit = new GlobalInit(minusOne, Global.context.getString(R.string.sitzung_terminkategorie_kein_eintrag),
                GlobalInit.GlobalInitType.TERMIN_KATEGORIE);
        sessionInitModel = sessionInit;
        // The two StandardCatalog instances take 0 here and 1 for the ordner catalog further down.
        // Their rootStandard field accepts both a ConsilBaustein and a Standard, so those two
        // classes must share a type that the field is declared with.
        StandardCatalog bausteinCatalog = new StandardCatalog(DaoHolderMain.consilBausteinSitzungInteraktionDao, 0);
        ConsilBaustein baustein = new ConsilBaustein();
        bausteinCatalog.rootStandard = baustein;
        // The root building block gets id 0 and a blank label rather than a localized "all" text.
        baustein.externalId = zero;
        baustein.Bezeichnung = "";
        consilBausteinSitzungInteraktionCatalog = bausteinCatalog;
        ConsilBausteinGroupFilter groupFilter = new ConsilBausteinGroupFilter(DaoHolderMain.consilBausteinGruppeDao);
        // Every selector starts at type None and id 0, and descIds gets its own empty ArrayList.
        // Code that adds description ids can call add straight away without a null check. The list
        // belongs to this filter alone.
        groupFilter.type = ConsilBausteinTyp.None;
        groupFilter.settingId = 0;
        groupFilter.locationId = 0;
        groupFilter.interactionId = 0;
        groupFilter.contactKindId = 0;
        groupFilter.participationId = 0;
        groupFilter.caseTypeId = 0;
        groupFilter.descIds = new ArrayList<>();
        consilBausteinGruppeFilter = groupFilter;
        bewilligungDao = new TypedDao(DaoHolderMain.bewilligungDao, 22);
        // The assessment default uses id 0, while the two assessment-category defaults below use
        // -1 with the same alle_assessments label. Callers have to compare each wrapper's entry
        // against its own sentinel.
        AssessmentRepository assessmentRepository = new AssessmentRepository(DaoHolderKatalog.assessment);
        Assessment assessment = new Assessment();
        assessmentRepository.assessment = assessment;
        assessment.externalId = zero;
        assessment.Name = Global.context.getString(R.string.alle_assessments);
        assessmentRepo = assessmentRepository;
        GlobalInitStore categoryStore = new GlobalInitStore(DaoHolderMain.globalInitAssessmentCategoryDao);
        GlobalInit assessmentCategoryInit = new GlobalInit();
        // Two wrappers of different classes get separate GlobalInit objects with identical
        // content, id -1 and the alle_assessments label. Changing one of them does not change the
        // other.
        categoryStore.primaryInit = assessmentCategoryInit;
        assessmentCategoryInit.externalId = minusOne;
        assessmentCategoryInit.InitCont = Global.context.getString(R.string.alle_assessments);
        globalInitAssessmentCategoryStore = categoryStore;
        GlobalInitCollector categoryCollector = new GlobalInitCollector(DaoHolderMain.globalInitFormularCategoryDao);
        GlobalInit formularCategoryInit = new GlobalInit();
        categoryCollector.globalInit = formularCategoryInit;
        formularCategoryInit.externalId = minusOne;
        formularCategoryInit.InitCont = Global.context.getString(R.string.alle_assessments);
        globalInitFormularCategoryCollector = categoryCollector;
        // The assessment TypedDaos all come from DaoHolderKatalog and take 3 to 11. The numbers
        // are not in declaration order: formulaElement has 8 and formulaComponent 7.
        assessmentChoiceDao = new TypedDao(DaoHolderKatalog.assessmentChoice, 3);
        assessmentFormulaDao = new TypedDao(DaoHolderKatalog.assessmentFormula, 6);
        assessmentFormulaElementDao = new TypedDao(DaoHolderKatalog.assessmentFormulaElement, 8);
        assessmentFormulaComponentDao = new TypedDao(DaoHolderKatalog.assessmentFormulaComponent, 7);
        assessmentConditionDao = new TypedDao(DaoHolderKatalog.assessmentCondition, 4);
        assessmentEvaluationDao = new TypedDao(DaoHolderKatalog.assessmentEvaluation, 5);
        assessmentPropertyDao = new TypedDao(DaoHolderKatalog.assessmentProperty, 9);
        assessmentSetDao = new TypedDao(DaoHolderKatalog.assessmentSet, 10);
        assessmentSetItemDao = new TypedDao(DaoHolderKatalog.assessmentSetItem, 11);
        // The survey EntityDaos take 25 to 28. The value service has 28, so the numbers do not
        // follow the declaration order either.
        surveyService = new EntityDao(DaoHolderMain.surveyDao, 25);
        surveyValueService = new EntityDao(DaoHolderMain.surveyValueDao, 28);
        surveyDetailService = new EntityDao(DaoHolderMain.surveyDetailDao, 26);
        surveyResultService = new EntityDao(DaoHolderMain.surveyResultDao, 27);
        ModStatusStore modStatus = new ModStatusStore(DaoHolderMain.modStatusDao);
        // The ids are kept in the listed order, which is not ascending: 19 comes before 18, and 28
        // before 20.
        modStatus.vorgaenge = new Integer[]{3, 5, 9, 10, 12, 13, 15, 16, 17, 19, 18, 21, 28, 20, 34};
        modStatus.zusatzVorgaenge = new Integer[]{29, 30, 31};
        // Both arrays have fixed lengths, and every slot is filled below. Adding an id means
        // raising the length, or the next index write throws ArrayIndexOutOfBoundsException. A
        // slot left unwritten would stay null in an Integer array.
        Integer[] fourthIds = new Integer[8];
        Integer[] thirdIds = new Integer[2];
        // The value 23 is stored in both sonstigeVorgaenge ({23, 57}) and katalogVorgaenge through
        // sharedStatus, so one status id can belong to more than one group. Changing it here
        // changes both groups.
        Integer sharedStatus = thirdIds[0] = 23;
        thirdIds[1] = 57;
        modStatus.sonstigeVorgaenge = thirdIds;
        fourthIds[0] = 24;
        fourthIds[1] = 7;
        fourthIds[2] = 33;
        fourthIds[3] = 55;
        fourthIds[4] = 4;
        fourthIds[5] = 8;
        Integer lastStatus = 50;
        fourthIds[6] = sharedStatus;
        fourthIds[7] = lastStatus;
        // After the writes above, katalogVorgaenge holds {24, 7, 33, 55, 4, 8, 23, 50} in that
        // order, and sonstigeVorgaenge holds {23, 57}.
        modStatus.katalogVorgaenge = fourthIds;
        modStatusStore = modStatus;
        nachrichtOrdnerDao = new NachrichtOrdnerDao(DaoHolderMain.nachrichtOrdnerDao);
        // The message SyncDaos take 20 to 23, with VerteilerListe on 22 and Vivendi on 23, again
        // out of declaration order.
        nachrichtMailSync = new SyncDao(DaoHolderMain.nachrichtMailDao, 20);
        nachrichtTerminSync = new SyncDao(DaoHolderMain.nachrichtTerminDao, 21);
        nachrichtAufgabeDao = new AufgabeDao(DaoHolderMain.nachrichtAufgabeDao);
        nachrichtVivendiSync = new SyncDao(DaoHolderMain.nachrichtVivendiDao, 23);
        nachrichtVerteilerListeSync = new SyncDao(DaoHolderMain.nachrichtVerteilerListeDao, 22);
        chatDao = new TypedDao(DaoHolderMain.chatDao, 26);
        chatMemberDao = new TypedDao(DaoHolderMain.chatMemberDao, 28);
        ChatMessageDao messageDao = new ChatMessageDao(DaoHolderMain.chatMessageDao);
        // The message DAO starts at offset 0 with a size of 50. These are plain field values set
        // once here, so anything that advances the offset changes the one shared instance every
        // caller uses.
        messageDao.pageOffset = 0;
        messageDao.pageSize = 50;
        chatMessageDao = messageDao;
        chatBenutzerDao = new TypedDao(DaoHolderMain.chatBenutzerDao, 27);
        barcodeDao = new TypedDao(DaoHolderMain.barcodeDao, 14);
        barcodeAktionDao = new TypedDao(DaoHolderMain.barcodeAktionDao, 15);
        EntityDao protokollEntities = new EntityDao(DaoHolderMain.protokollEintragDao, 2);
        new ProtokollEintrag().externalId = minusOne;
        protokollEintragService = protokollEntities;
        fremdSystemeDao = new FremdSystemeDao(DaoHolderMain.fremdSystemeDao);
        isamHtmlRepo = new BankAccountRepository(DaoHolderMain.isamHtmlDao, 20);
        dpDienstHelper = new MobileEntityDao(DaoHolderMain.dpDienstDao, 9);
        globalInitMitarbeiterBerufSync = new SyncDao(DaoHolderMain.globalInitMitarbeiterBerufDao, 18);
        mitarbeiterQualiSync = new SyncDao(DaoHolderMain.mitarbeiterQualiDao, 19);
        dienstPepHelper = new MobileEntityDao(DaoHolderMain.dienstPepDao, 7);
        feiertagRepo = new BankAccountRepository(DaoHolderMain.feiertagDao, 6);
        dienstplanAnsichtPepHelper = new MobileEntityDao(DaoHolderMain.dienstplanAnsichtPepDao, 8);
        aufgabePepDao = new TypedDao(DaoHolderMain.aufgabePepDao, 13);
        pflegestatusKlientSync = new SyncDao(DaoHolderMain.pflegestatusKlientDao, 27);
        eigenschaftZuordDao = new EigenschaftZuordDao(DaoHolderMain.eigenschaftZuordDao);
        eigenschaftZuordParamHelper = new MobileEntityDao(DaoHolderMain.eigenschaftZuordParamDao, 23);
        // The ordner root is a top-level group: id 0, ParentId -1, IstGruppe true as a boolean,
        // where the Leistung default uses the int 1. Its label and short code are literal strings,
        // so unlike the getString defaults they do not follow the device language.
        StandardCatalog ordnerCatalog = new StandardCatalog(DaoHolderKatalog.standard, 1);
        Standard standard = new Standard();
        ordnerCatalog.rootStandard = standard;
        standard.externalId = zero;
        standard.ParentId = minusOne;
        standard.IstGruppe = true;
        standard.Bezeichnung = "Alle Ordner";
        standard.Kuerzel = "AO";
        standardOrdnerCatalog = ordnerCatalog;
        // The document-storage wrappers come from DaoHolderDateiablage. MobileEntityDao numbers 0
        // and 1 go to dateiablage and its templates, out of the same 0 to 29 pool as the
        // DaoHolderMain helpers.
        verknuepfteDokumenteService = new EntityDao(DaoHolderDateiablage.verknuepfteDokumente, 23);
        dateiablageHelper = new MobileEntityDao(DaoHolderDateiablage.dateiablage, 0);
        dateiablageOrdnerRepo = new FileFolderRepository(DaoHolderDateiablage.dateiablageOrdner);
        dateiablageVorlageHelper = new MobileEntityDao(DaoHolderDateiablage.dateiablageVorlage, 1);
        TimeSlotResolver zeitraumResolver = new TimeSlotResolver(DaoHolderMain.globalInitWithTimeZeitraumDao);
        // The resolver starts with hasLoaded already true. This is unlike the temp-data store,
        // whose stateLoaded flag starts false.
        zeitraumResolver.hasLoaded = true;
        globalInitWithTimeZeitraumResolver = zeitraumResolver;
        PlanungMassnahmeCache massnahmeDao = new PlanungMassnahmeCache(DaoHolderMain.planungMassnahmeDao, 0);
        // Only the list is created here, while planungMassnahmeCache above also gets an itemMap.
        // Code that reaches for this instance's itemMap sees whatever the constructor left there.
        massnahmeDao.cachedItems = new ArrayList<>();
        planungMassnahmeDao = massnahmeDao;
        planungMassnahmeZeitSync = new SyncDao(DaoHolderMain.planungMassnahmeZeitDao, 29);
        besonderesDao = new TypedDao(DaoHolderMain.besonderesDao, 21);
        easyplanKonfigSetHelper = new MobileEntityDao(DaoHolderMain.easyplanKonfigSetDao, 20);
        easyplanKonfigDomainModelHelper = new MobileEntityDao(DaoHolderMain.easyplanKonfigDomainModelDao, 19);
        easyplanKonfigDomainElementHelper = new MobileEntityDao(DaoHolderMain.easyplanKonfigDomainElementDao, 18);
        easyplanKonfigDetailHelper = new MobileEntityDao(DaoHolderMain.easyplanKonfigDetailDao, 17);
        easyplanKonfigSetOptionHelper = new MobileEntityDao(DaoHolderMain.easyplanKonfigSetOptionDao, 21);
        leistImKomplexSync = new SyncDao(DaoHolderKatalog.leistImKomplex, 5);
        easyplanDomainModelHelper = new MobileEntityDao(DaoHolderMain.easyplanDomainModelDao, 15);
        ThemenfeldSync themenfeldSync = new ThemenfeldSync(DaoHolderMain.easyplanDomainElementDao);
        // Starts with a fresh, empty MyArrayList owned by this one instance.
        themenfeldSync.themenfeldList = new MyArrayList<>();
        easyplanDomainElementSync = themenfeldSync;
        easyplanZielHelper = new MobileEntityDao(DaoHolderMain.easyplanZielDao, 22);
        reportService = new EntityDao(DaoHolderMain.reportDao, 5);
        easyplanFreigabeHelper = new MobileEntityDao(DaoHolderMain.easyplanFreigabeDao, 16);
        easyplanBeendeHelper = new MobileEntityDao(DaoHolderMain.easyplanBeendeDomainElementDao, 14);
        planungMassnahmeSortSync = new SyncDao(DaoHolderMain.planungMassnahmeSortDao, 28);
        beratungDao = new TypedDao(DaoHolderMain.beratungDao, 19);
        optionPepSync = new SyncDao(DaoHolderMain.optionPepDao, 24);
        globalInitPersonenFunktionenHolder = new GenericDaoHolder(DaoHolderMain.globalInitPersonenFunktionenDao);
        globalInitPersonenFachrichtungenRepo = new DaoRepository(DaoHolderMain.globalInitPersonenFachrichtungenDao);
        globalInitPersonenMerkmaleSync = new SyncDao(DaoHolderMain.globalInitPersonenMerkmaleDao, 25);
        klientMerkmalSync = new SyncDao(DaoHolderMain.klientMerkmalDao, 0);
        easyViewCalcDataHelper = new MobileEntityDao(DaoHolderMain.easyViewCalcDataDao, 11);
        easyViewDataHelper = new MobileEntityDao(DaoHolderMain.easyViewDataDao, 12);
        easyViewDataDetailHelper = new MobileEntityDao(DaoHolderMain.easyViewDataDetailDao, 13);
        bereichDao = new TypedDao(DaoHolderMain.bereichDao, 20);
        KlientGruppeIdResolver gruppeResolver = new KlientGruppeIdResolver(DaoHolderMain.klientGruppeDao);
        KlientGruppe alleGruppe = new KlientGruppe();
        // Two KlientGruppe placeholders: currentGruppe is "all" with id 0, and lastGruppe is "own"
        // with id Integer.MAX_VALUE. The two ids differ, so code can pick either choice by id as
        // well as by reference.
        gruppeResolver.currentGruppe = alleGruppe;
        KlientGruppe eigeneGruppe = new KlientGruppe();
        gruppeResolver.lastGruppe = eigeneGruppe;
        alleGruppe.externalId = zero;
        alleGruppe.Name = Global.context.getString(R.string.choose_klient_bezug_alle);
        eigeneGruppe.externalId = Integer.MAX_VALUE;
        eigeneGruppe.Name = Global.context.getString(R.string.choose_klient_bezug_eigene);
        klientGruppeIdResolver = gruppeResolver;
        icdRepo = new BankAccountRepository(DaoHolderKatalog.icd, 14);
        diagnosenHelper = new MobileEntityDao(DaoHolderMain.diagnosenDao, 4);
        diagnosenDetailHelper = new MobileEntityDao(DaoHolderMain.diagnosenDetailDao, 6);
        globalInitDiagnosenArtenHelper = new MobileEntityDao(DaoHolderMain.globalInitDiagnosenArtenDao, 5);
        globalInitDiagnosenKatalogLookup = new GlobalInitLookup(DaoHolderMain.globalInitDiagnosenKatalogDao);
        GlobalInitNameProvider statusProvider = new GlobalInitNameProvider(DaoHolderMain.globalInitDiagnosenStatusDao);
        // The default is read through the class name, so it is a static member shared by every
        // GlobalInitNameProvider, not a field of statusProvider alone. If it is null at this
        // point, the next line throws during class initialization. Its label is a literal, not a
        // localized string.
        GlobalInit statusDefault = GlobalInitNameProvider.globalInit;
        statusDefault.InitCont = "keine Angabe";
        statusDefault.externalId = zero;
        globalInitDiagnosenStatusProvider = statusProvider;
        allergieAuspraegungDao = new TypedDao(DaoHolderMain.globalInitAllergieAuspraegungDao, 1);
        schluesselDepotService = new EntityDao(DaoHolderMain.schluesselDepotDao, 10);
        hnrDeviceRepo = new BankAccountRepository(DaoHolderMain.hnrDeviceDao, 11);
        hnrDeviceZuordDao = new HnrDeviceZuordDao(DaoHolderMain.hnrDeviceZuordDao);
        hnrWartungsprotokollRepo = new BankAccountRepository(DaoHolderMain.hnrWartungsprotokollDao, 12);
        userSettingDao = new UserSettingDao(DaoHolderUserSettings.userSetting);
        // The date cache starts as an empty HashMap owned by this manager. Values put in it stay
        // there for as long as the process keeps this shared instance.
        ReadStateManager readStateManager = new ReadStateManager(DaoHolderUserSettings.userReadState);
        readStateManager.dateCache = new HashMap<>();
        userReadStateManager = readStateManager;
        // The user-settings wrappers draw from DaoHolderUserSettings but still take
        // TypedEntityHandler numbers 6 and 5 from the shared 0 to 20 range.
        userSettingDashboardHandler = new TypedEntityHandler(DaoHolderUserSettings.userSettingDashboard, 6);
        userKlientFavoritHandler = new TypedEntityHandler(DaoHolderUserSettings.userKlientFavorit, 5);
        sisDao = new SisDao(DaoHolderMain.sisDao);
        sisDetailService = new EntityDao(DaoHolderMain.sisDetailDao, 6);
        sisKonfigService = new EntityDao(DaoHolderMain.sisKonfigDao, 7);
        sisKonfigSetService = new EntityDao(DaoHolderMain.sisKonfigSetDao, 8);
        sisRisikoService = new EntityDao(DaoHolderMain.sisRisikoDao, 9);
        // The medication master data and images come from DaoHolderKatalog, while orders,
        // prescriptions and stock accounts come from DaoHolderMain. All of them share the single
        // SyncDao number pool.
        medikamentSync = new SyncDao(DaoHolderKatalog.medikament, 8);
        MedikamentVerordnungDao verordnungDao = new MedikamentVerordnungDao(DaoHolderMain.medikamentVerordnungDao);
        ObjectDB db = new StringValue();
        // The cached medication id starts empty, as null, so the first lookup through this DAO has
        // no cached id to reuse.
        verordnungDao.cachedMedikamentId = null;
        db.externalId = -1001;
        medikamentVerordnungDao = verordnungDao;
        medikamentBildSync = new SyncDao(DaoHolderKatalog.medikamentBild, 11);
        medikamentBestandKontoSync = new SyncDao(DaoHolderMain.medikamentBestandKontoDao, 9);
        crmKontaktDao = new TypedDao(DaoHolderMain.crmKontaktDao, 29);
        GlobalInitFilter kategorienFilter = new GlobalInitFilter(DaoHolderMain.globalInitCrmKategorienDao);
        GlobalInit kategorienInit = new GlobalInit();
        // Both CRM defaults use id 0, one with the alle_kategorien label and one with
        // alle_gruppen, following the common "all" pattern. They are attached before their fields
        // are set.
        kategorienFilter.selected = kategorienInit;
        kategorienInit.externalId = zero;
        kategorienInit.InitCont = Global.context.getString(R.string.alle_kategorien);
        globalInitCrmKategorienFilter = kategorienFilter;
        CrmKategorienGruppenDao gruppenDao = new CrmKategorienGruppenDao(DaoHolderMain.globalInitCrmKategorienGruppenDao);
        GlobalInit gruppenInit = new GlobalInit();
        gruppenDao.globalInit = gruppenInit;
        gruppenInit.externalId = zero;
        gruppenInit.InitCont = Global.context.getString(R.string.alle_gruppen);
        globalInitCrmKategorienGruppenInitDao = gruppenDao;
        crmKontaktTypRepo = new KontaktDao(DaoHolderMain.crmKontaktTypDao);
        sitzungPlanwertService = new EntityDao(DaoHolderMain.sitzungPlanwertDao, 19);
        sitzungEasyplanElementService = new EntityDao(DaoHolderMain.sitzungEasyplanElementDao, 18);
        schmerzProfilService = new EntityDao(DaoHolderMain.schmerzProfilDao, 11);
        schmerzProtokollService = new EntityDao(DaoHolderMain.schmerzProtokollDao, 12);
        bilanzierungWarnwertDao = new TypedDao(DaoHolderMain.bilanzierungWarnwertDao, 23);
        hygieneRepo = new BankAccountRepository(DaoHolderMain.hygieneDao, 13);
        // strukturService comes from DaoHolderKatalog but takes its EntityDao number from the same
        // pool as the DaoHolderMain services.
        strukturService = new EntityDao(DaoHolderKatalog.struktur, 24);
        inkontinenzRepo = new BankAccountRepository(DaoHolderMain.inkontinenzDao, 16);
        inkontinenzArtikelRepo = new BankAccountRepository(DaoHolderKatalog.inkontinenzArtikel, 17);
        inkontinenzFirmaRepo = new BankAccountRepository(DaoHolderKatalog.inkontinenzFirma, 18);
        verlegungKlientHandler = new TypedEntityHandler(DaoHolderMain.verlegungKlientDao, 7);
        klientDokumentVerknuepfungRepo = new BankAccountRepository(DaoHolderDateiablage.klientDokumentVerknuepfung, 24);
        ernaehrungProtokollHelper = new MobileEntityDao(DaoHolderMain.ernaehrungProtokollDao, 28);
        ernaehrungProtokollArtikelHelper = new MobileEntityDao(DaoHolderMain.ernaehrungProtokollArtikelDao, 29);
        // The nutrition defaults from DaoHolderKatalog take BankAccountRepository numbers 0 and 1,
        // the lowest in that pool.
        ernaehrungVorgabenRepo = new BankAccountRepository(DaoHolderKatalog.ernaehrungVorgaben, 0);
        ernaehrungVorgabenDetailsRepo = new BankAccountRepository(DaoHolderKatalog.ernaehrungVorgabenDetails, 1);
        wawiArtikelHandler = new TypedEntityHandler(DaoHolderKatalog.waWiArtikel, 11);
        kostformVerwSync = new SyncDao(DaoHolderMain.kostformVerwDao, 3);
        klientBankverbindungRepo = new BankAccountRepository(DaoHolderMain.klientBankverbindungDao, 22);
        zahlungsModalHandler = new TypedEntityHandler(DaoHolderKatalog.zahlungsModal, 20);
        impfungRepo = new BankAccountRepository(DaoHolderKatalog.impfung, 15);
        klientImpfungRepo = new BankAccountRepository(DaoHolderMain.klientImpfungDao, 28);
        klientImpfungArtRepo = new BankAccountRepository(DaoHolderMain.klientImpfungArtDao, 29);
        klientImpfstoffRepo = new BankAccountRepository(DaoHolderMain.klientImpfstoffDao, 27);
        rechteAusnahmeService = new EntityDao(DaoHolderKatalog.rechteAusnahme, 3);
        rechteAusnahmeDetailService = new EntityDao(DaoHolderKatalog.rechteAusnahmeDetail, 4);
        // The catalog-based EntityDao and TypedEntityHandler wrappers from here use tag 29 and
        // tagZuordnung 0, the top and bottom of their pools.
        tagService = new EntityDao(DaoHolderKatalog.tag, 29);
        tagZuordnungHandler = new TypedEntityHandler(DaoHolderKatalog.tagZuordnung, 0);
        menuePlanItemSync = new SyncDao(DaoHolderKatalog.menuePlanItem, 16);
        menuePlanArtikelSync = new SyncDao(DaoHolderKatalog.menuePlanArtikel, 13);
        menuePlanArtikelExtraSync = new SyncDao(DaoHolderKatalog.menuePlanArtikelExtra, 14);
        menuePlanKategorieSync = new SyncDao(DaoHolderKatalog.menuePlanKategorie, 17);
        menueBestellungSync = new SyncDao(DaoHolderMain.menueBestellungDao, 12);
        menuePlanBildSync = new SyncDao(DaoHolderFoto.menuePlanBild, 15);
        // The only wrapper built from DaoHolderLogging. It takes SyncDao number 7.
        loggingSync = new SyncDao(DaoHolderLogging.logging, 7);
        klientEvaluierungRepo = new BankAccountRepository(DaoHolderMain.klientEvaluierungDao, 25);
        aenderungVerlaufDao = new TypedDao(DaoHolderMain.aenderungVerlaufDao, 0);
        wochenbetreuungHandler = new TypedEntityHandler(DaoHolderMain.wochenbetreuungDao, 12);
        wochenbetreuungDetailHandler = new TypedEntityHandler(DaoHolderMain.wochenbetreuungDetailDao, 13);
        wochenbetreuungZusatztagHandler = new TypedEntityHandler(DaoHolderMain.wochenbetreuungZusatztagDao, 14);
        fixierungVerwaltungRepo = new BankAccountRepository(DaoHolderMain.fixierungVerwaltungDao, 10);
        fixierungArtDokuRepo = new BankAccountRepository(DaoHolderMain.fixierungArtDokuDao, 7);
        fixierungMeldeverfahrenRepo = new BankAccountRepository(DaoHolderMain.fixierungMeldeverfahrenDao, 8);
        fixierungProtokollRepo = new BankAccountRepository(DaoHolderMain.fixierungProtokollDao, 9);
        // The catalog add-on service takes EntityDao number 0 while drawing from DaoHolderKatalog.
        // The protocol-assignment service right after it takes 1 from DaoHolderMain.
        katalogService = new EntityDao(DaoHolderKatalog.leistungKatalogZusatz, 0);
        protZuordnungService = new EntityDao(DaoHolderMain.protZuordnungDao, 1);
        selectionHistoryService = new EntityDao(DaoHolderMain.selectionHistoryDao, 13);
        assistUserDao = new TypedDao(DaoHolderMain.assistUserDao, 12);
        hygieneWarningService = new HygieneWarningService(DaoHolderMain.hygieneWarnwertDao);
        inkontinenzVorlageRepo = new BankAccountRepository(DaoHolderMain.inkontinenzVorlageDao, 19);
        signoAccessService = new EntityDao(DaoHolderMain.signoAccessDao, 17);
        // The final assignment of the block. Once this line completes, every static final field
        // has its value and class initialization ends. An exception thrown anywhere above instead
        // leaves the class unusable for the rest of the process, through
        // ExceptionInInitializerError and then NoClassDefFoundError.
        globalInitSpritzstelleService = new EntityDao(DaoHolderMain.globalInitSpritzstelleDao, 22);
    }
}
