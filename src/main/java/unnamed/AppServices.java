package unnamed;

/**
 * The app's service locator: the repositories FilterDefaults builds, under the names the callers
 * use. Each name below is the FilterDefaults repository of the type its callers declare it as.
 */
public abstract class AppServices extends FilterDefaults {
    public static final FremdSystemeDao FREMD_SYSTEME = fremdSystemeDao;
    public static final LeistungRepository LeistungRepository = leistungRepo;
    public static final UserSettingDao UserSettingsWriter = userSettingDao;
    public static final AppStateStore appState = tempDataStore;
    public static final AppStateStore appStateStore = tempDataStore;
    public static final AssessmentRepository assessmentListFilter = assessmentRepo;
    public static final AufgabeDao aufgabeDao = nachrichtAufgabeDao;
    public static final ReadStateManager colorFilter = userReadStateManager;
    public static final ContactDao contactDao = kontaktRepo;
    public static final KlientRepository contactFilter = klientRepo;
    public static final DeviceConfigStore deviceConfig = deviceConfigStore;
    public static final NachrichtOrdnerDao diaryFilter = nachrichtOrdnerDao;
    public static final SisDao formFilter = sisDao;
    public static final DeviceConfigStore getKatalogFilter = deviceConfigStore;
    public static final GlobalInitStore globalInits = globalInitAssessmentCategoryStore;
    public static final PflegeberichtDao gruppenFilter = pflegeberichtRepo;
    public static final AppStateStore hashFilter = tempDataStore;
    public static final AppStateStore hashFilterModule = tempDataStore;
    public static final DeviceConfigStore katalogFilter = deviceConfigStore;
    public static final KlientGruppeIdResolver klientGroupFilter = klientGruppeIdResolver;
    public static final KlientRepository klientRepository = klientRepo;
    public static final KostentraegerDao kostentraegerDao = kostentraegerRepo;
    public static final EinsatzManager kostentraegerFilter = einsatzManager;
    public static final ExportDataDao leistungFilter = exportDataDao;
    public static final LeistungRepository leistungRepository = leistungRepo;
    public static final ModStatusStore listSelectFilter = modStatusStore;
    public static final AufgabeDao logFilter = nachrichtAufgabeDao;
    public static final DeviceConfigStore mDeviceConfigDao = deviceConfigStore;
    public static final MedikamentVerordnungDao medikamentVerordnungRepository = medikamentVerordnungDao;
    public static final MitarbeiterRepository mitarbeiterRepository = mitarbeiterRepo;
    public static final ThemenfeldSync myListFilter = easyplanDomainElementSync;
    public static final TourTimeDao ownerFilter = einsatzzeitTimeDao;
    public static final ChatMessageDao pagingFilter = chatMessageDao;
    public static final ReadStateManager readStateManager = userReadStateManager;
    public static final TimeSlotFinder schichtFilter = globalInitWithTimeSchichtFinder;
    public static final AppStateStore settings = tempDataStore;
    public static final SyncLogWriter settingsFilter = syncLogWriter;
    public static final SisDao sisRepository = sisDao;
    public static final SitzungDao sitzungDao = sitzungRepo;
    public static final AppStateStore stateStore = tempDataStore;
    public static final AppStateStore store = tempDataStore;
    public static final TimeSlotResolver timeSlotResolver = globalInitWithTimeZeitraumResolver;
    public static final OptionRepository tourFilter = optionRepo;
    public static final TourRepository tourListFilter = tourRepo;
    public static final TourTimeDao tourTimeDao = einsatzzeitTimeDao;
    public static final HnrDeviceZuordDao userFilter = hnrDeviceZuordDao;
    public static final UserSettingDao userSettings = userSettingDao;
    public static final UserSettingDao userSettingsWriter = userSettingDao;
    public static final MedikamentVerordnungDao valueFilter = medikamentVerordnungDao;
    public static final BereichZuordDao verlaufFilter = bereichZuordDao;
    public static final VitalwertArtRepository vitalwertFilter = vitalwertArtRepo;
    // bound by the methods their callers use on them
    public static final AccessRights protokollFilter = benutzerRechtChecker;
    public static final MitarbeiterRepository mitarbeiterFilter = mitarbeiterRepo;
    public static final PlanungMassnahmeCache treeSecond = planungMassnahmeDao;
    public static final BerichtMassnahmeHelper berichtsFilter = globalInitBerichtskategorieHelper;
    public static final ContactDao kontaktFilter = kontaktRepo;
    public static final TypedEntityHandler jkFilterMain = verordnungHandler;
    public static final SyncDao dateRangeAll = layoutFeldSync;
    public static final TypedDao choiceSixteenth = chatDao;
    public static final StandardCatalog dateiGroupFilter = standardOrdnerCatalog;
    public static final EntityDao enumSecond = signService;
    public static final EntityDao enumThird = signDetailService;
    public static final EntityDao enumSixth = surveyService;
    public static final EntityDao enumNinth = surveyResultService;
    public static final TypedDao choiceThirteenth = assessmentPropertyDao;
    public static final TypedDao choiceFilter = biometricSigningDao;
    public static final TypedDao choiceThird = benutzerDao;
    public static final TypedDao benutzerRepository = benutzerDao;
    public static final TypedDao chatMemberFilter = chatMemberDao;
    public static final KostentraegerDao kostentraegerListFilter = kostentraegerRepo;
    public static final PlanungMassnahmeCache planungMassnahmeRepo = planungMassnahmeDao;
    public static final EinsatzManager einsatzDao = einsatzManager;
    public static final TimeSlotResolver flagFilter = globalInitWithTimeZeitraumResolver;
    public static final TypedEntityHandler vitalwertRepository = vitalwertHandler;
    public static final SyncDao dateRangeSixteenth = medikamentSync;
    public static final SyncDao dateRangeTwentieth = medikamentSync;
    public static final SitzungDao sitzungen = sitzungRepo;
}
