/*
 * Builds, once during class initialization, the shared rule and helper objects that the rest of
 * the app reads through these static final fields. All but the last three are constructed from a
 * DeviceConfig entry and a BenutzerRecht.ActionEnum right, with None on either side when that half
 * is not bound. Several fields share one of the two values and differ in the other. Objects that
 * need starting state are built in static blocks: fields are set on a local variable and the final
 * field is assigned last. Static initializers run in source order, so a field stays null until its
 * own declaration or block has run.
 */
package unnamed;

import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.ContextHelpGroup;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.WundOptionen;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Abstract, with only static members here, so it serves as a holder of shared instances and is not
 * instantiated directly. Each instance is shared by every caller, so changing one of its public
 * fields changes what all readers see.
 */
public abstract class AppContext {
    /**
     * Record-level wound checks, bound to the Wunden device config and the Wounds right.
     */
    public static final WoundEditPermissionRule woundRecordModule = new WoundEditPermissionRule(DeviceConfig.Wunden, BenutzerRecht.ActionEnum.Wounds);
    /**
     * Bound to the same Wunden/Wounds pair as woundRecordModule, but it is a separate object of
     * another type that also carries a wound options object.
     */
    public static final WoundEditPolicy woundOptionsModule;

    static {
        // The policy is built on a local and published last, so the field already holds an object
        // whose options is a fresh WundOptionen, not null.
        WoundEditPolicy policy = new WoundEditPolicy(DeviceConfig.Wunden, BenutzerRecht.ActionEnum.Wounds);
        policy.options = null;
        policy.options = new WundOptionen();
        woundOptionsModule = policy;
    }

    /**
     * Uses the picture config WundBilder with the same Wounds right as the two wound fields above,
     * so wound pictures have their own device-config switch but share the wound right.
     */
    public static final PhotoRightRule woundPicturesModule = new PhotoRightRule(DeviceConfig.WundBilder, BenutzerRecht.ActionEnum.Wounds);

    public static final VitalwertRight vitalSignsModule = new VitalwertRight(DeviceConfig.Vitalwert, BenutzerRecht.ActionEnum.VitalSigns);
    public static final CategoryFilter careReportModule;

    static {
        // Care reports start with three empty, non-null maps keyed by id (writable, required,
        // readable), dirty set to true and restricted false. Because the maps are created here, a
        // first read finds empty maps rather than null.
        CategoryFilter filter = new CategoryFilter(DeviceConfig.Pflegeberichte, BenutzerRecht.ActionEnum.CareReport);
        filter.writableById = new HashMap<>();
        filter.requiredById = new HashMap<>();
        filter.readableById = new HashMap<>();
        filter.dirty = true;
        filter.restricted = false;
        // Assigned only after all five fields are set, so no reader of careReportModule sees the
        // filter half built.
        careReportModule = filter;
    }

    /**
     * A generic checker for signatures. The same class backs many fields below, each with its own
     * config/right pair.
     */
    public static final ObjectPermissionChecker signaturesModule = new ObjectPermissionChecker(DeviceConfig.Unterschriften, BenutzerRecht.ActionEnum.Signs);
    /**
     * Nursing inspections pair the Pflegevisiten config with the NursingInspections right.
     */
    public static final ObjectPermissionChecker nursingInspectionsModule = new ObjectPermissionChecker(DeviceConfig.Pflegevisiten, BenutzerRecht.ActionEnum.NursingInspections);
    /**
     * Binds neither a device config nor a right (None/None), unlike the typed fields above.
     */
    public static final FahrtenbuchPolicy unrestrictedModule = new FahrtenbuchPolicy(DeviceConfig.None, BenutzerRecht.ActionEnum.None);
    /**
     * Same class as the generic checkers, but with None for both config and right.
     */
    public static final ObjectPermissionChecker publicModule = new ObjectPermissionChecker(DeviceConfig.None, BenutzerRecht.ActionEnum.None);
    /**
     * Section assignment uses the BereichZuord config with the SectionAssignment right.
     */
    public static final ObjectPermissionChecker sectionAssignmentModule = new ObjectPermissionChecker(DeviceConfig.BereichZuord, BenutzerRecht.ActionEnum.SectionAssignment);
    public static final KostentraegerCheck institutionModule = new KostentraegerCheck(DeviceConfig.Kostentraeger, BenutzerRecht.ActionEnum.Institution);
    public static final ObjectPermissionChecker remarksModule = new ObjectPermissionChecker(DeviceConfig.Bemerkung, BenutzerRecht.ActionEnum.Bemerkung);
    /**
     * Contacts have their own rule type. contactAssignmentModule further down shares this Kontakte
     * config but carries a different right.
     */
    public static final ContactRankingRight contactsModule = new ContactRankingRight(DeviceConfig.Kontakte, BenutzerRecht.ActionEnum.Contacts);

    public static final PflegeConfigHelper mobileDevicesModule;

    static {
        // Both cached values are set to null explicitly, so the helper for mobile devices starts
        // with nothing cached.
        PflegeConfigHelper helper = new PflegeConfigHelper(DeviceConfig.Devices, BenutzerRecht.ActionEnum.MobilDevices);
        helper.cachedFlag = null;
        helper.pflegetypConfig = null;
        mobileDevicesModule = helper;
    }

    /**
     * Bound to the Resident right only; DeviceConfig.None leaves the device-config half unset.
     */
    public static final KlientAbsenceChecker residentModule = new KlientAbsenceChecker(DeviceConfig.None, BenutzerRecht.ActionEnum.Resident);
    public static final KlientAccessManager employeeModule;

    static {
        // Starts with empty, non-null maps for clients and delegations and an empty favorites set.
        // The maximum qualification rank is 0, the qualification check is off, and there is no
        // current employee id.
        KlientAccessManager manager = new KlientAccessManager(DeviceConfig.None, BenutzerRecht.ActionEnum.Employee);
        manager.klientsById = new HashMap<>();
        manager.accessibleKlients = new HashMap<>();
        manager.favoriteKlientIds = new HashSet<>();
        manager.delegationsByKategorie = new HashMap<>();
        manager.delegationsByStandard = new HashMap<>();
        manager.maxQualifikationRang = 0;
        manager.checkQualifikation = false;
        manager.currentMitarbeiterId = null;
        // All four dirty flags and markNewItems start true. Because employeeModule is a single
        // shared instance, any code that later clears these flags or fills the collections changes
        // the state for every user.
        manager.klientenDirty = true;
        manager.delegationsDirty = true;
        manager.qualifikationDirty = true;
        manager.favoritesDirty = true;
        manager.markNewItems = true;
        employeeModule = manager;
    }

    /**
     * The service catalog uses its own config. The prices field on the next line is bound to a
     * right only, with DeviceConfig.None.
     */
    public static final ObjectPermissionChecker serviceCatalogModule = new ObjectPermissionChecker(DeviceConfig.LeistungsKatalog, BenutzerRecht.ActionEnum.ServiceCataloge);
    public static final ObjectPermissionChecker servicePricesModule = new ObjectPermissionChecker(DeviceConfig.None, BenutzerRecht.ActionEnum.ServiceCatalogePrices);

    /**
     * Bound to the Surelock device config only; ActionEnum.None leaves the right half unset.
     */
    public static final ObjectPermissionChecker surelockModule = new ObjectPermissionChecker(DeviceConfig.Surelock, BenutzerRecht.ActionEnum.None);

    /**
     * Biography, info collection and forms each pair a config with the right of the same name.
     */
    public static final ObjectPermissionChecker biographyModule = new ObjectPermissionChecker(DeviceConfig.Biographie, BenutzerRecht.ActionEnum.Biographie);
    public static final ObjectPermissionChecker infoCollectionModule = new ObjectPermissionChecker(DeviceConfig.Infosammlung, BenutzerRecht.ActionEnum.Infosammlung);
    public static final ObjectPermissionChecker formsModule = new ObjectPermissionChecker(DeviceConfig.Formulare, BenutzerRecht.ActionEnum.Formulare);

    /**
     * assessmentsModule and assessmentsHelperModule share the Assessments config and right, but
     * they are objects of two different types.
     */
    public static final ObjectPermissionChecker assessmentsModule = new ObjectPermissionChecker(DeviceConfig.Assessments, BenutzerRecht.ActionEnum.Assessments);
    public static final AssessmentRightChecker assessmentsHelperModule = new AssessmentRightChecker(DeviceConfig.Assessments, BenutzerRecht.ActionEnum.Assessments);

    public static final SessionAccessFilter sessionsModule;

    static {
        // Bound to the SessionsOwn right. needsRefresh starts true and cachedResult starts false.
        SessionAccessFilter filter = new SessionAccessFilter(DeviceConfig.Sitzungen, BenutzerRecht.ActionEnum.SessionsOwn);
        filter.needsRefresh = true;
        filter.cachedResult = false;
        sessionsModule = filter;
    }

    /**
     * Approvals pair the Bewilligungen config with the Bewilligung right.
     */
    public static final AuslaufendeBewilligungHelper approvalsModule = new AuslaufendeBewilligungHelper(DeviceConfig.Bewilligungen, BenutzerRecht.ActionEnum.Bewilligung);
    /**
     * careVisitsModule and careVisitPlanningModule are both EinsatzRules on the Einsaetze config
     * and differ only in the right they carry.
     */
    public static final EinsatzRules careVisitsModule = new EinsatzRules(DeviceConfig.Einsaetze, BenutzerRecht.ActionEnum.CareVisits);
    public static final EinsatzRules careVisitPlanningModule = new EinsatzRules(DeviceConfig.Einsaetze, BenutzerRecht.ActionEnum.CareVisitPlanning);
    /**
     * Prescriptions pair the Verordnungen config with the Prescription right.
     */
    public static final PrescriptionRules prescriptionModule = new PrescriptionRules(DeviceConfig.Verordnungen, BenutzerRecht.ActionEnum.Prescription);
    public static final MedicationOrderMenu medicationPrescriptionModule;

    static {
        // The medication menu starts with pending set and an empty, non-null cache map, and is
        // published after both are set.
        MedicationOrderMenu menu = new MedicationOrderMenu(DeviceConfig.Medikamente, BenutzerRecht.ActionEnum.MedicationPrescription);
        menu.pending = true;
        menu.cache = new HashMap<>();
        medicationPrescriptionModule = menu;
    }

    /**
     * Medication orders have their own config, separate from the Medikamente config used just
     * above.
     */
    public static final ObjectPermissionChecker medicationOrderModule = new ObjectPermissionChecker(DeviceConfig.MedikamentBestellungen, BenutzerRecht.ActionEnum.MedicationOrder);
    public static final DienstplanPermissions dutyRosterModule = new DienstplanPermissions(DeviceConfig.Dienstplan, BenutzerRecht.ActionEnum.MyDutyRoaster);
    /**
     * Bound to the MobileDeviceState right with no device config. It is an ActionRightsRequest, a
     * different type from the checkers around it.
     */
    public static final ActionRightsRequest mobileDeviceStateModule = new ActionRightsRequest(DeviceConfig.None, BenutzerRecht.ActionEnum.MobileDeviceState);
    /**
     * News and chat share the Aktuelles config and differ in right. Tasks and chat groups are
     * bound to their rights only, with DeviceConfig.None.
     */
    public static final ObjectPermissionChecker newsModule = new ObjectPermissionChecker(DeviceConfig.Aktuelles, BenutzerRecht.ActionEnum.AktuellesNachricht);
    public static final ObjectPermissionChecker tasksModule = new ObjectPermissionChecker(DeviceConfig.None, BenutzerRecht.ActionEnum.AktuellesAufgaben);
    public static final ObjectPermissionChecker chatModule = new ObjectPermissionChecker(DeviceConfig.Aktuelles, BenutzerRecht.ActionEnum.Chat);
    public static final ObjectPermissionChecker chatGroupModule = new ObjectPermissionChecker(DeviceConfig.None, BenutzerRecht.ActionEnum.ChatGroup);
    public static final ObjectPermissionChecker barcodeModule = new ObjectPermissionChecker(DeviceConfig.Barcode, BenutzerRecht.ActionEnum.Barcode);
    public static final ObjectPermissionChecker nursingRecordModule = new ObjectPermissionChecker(DeviceConfig.Pflegeverlauf, BenutzerRecht.ActionEnum.NursingAssigenment);
    /**
     * Client traits use a RecordPermission bound to the PatMerkmale config and the MerkmaleKlient
     * right.
     */
    public static final RecordPermission clientTraitsModule = new RecordPermission(DeviceConfig.PatMerkmale, BenutzerRecht.ActionEnum.MerkmaleKlient);
    public static final DateLimit planningMeasuresModule;

    static {
        // cachedDays starts null, so the planning-measures limit holds no cached day count until
        // something sets it.
        DateLimit dateLimit = new DateLimit(DeviceConfig.PlanungMassnahme, BenutzerRecht.ActionEnum.PlanungMassnahme);
        dateLimit.cachedDays = null;
        planningMeasuresModule = dateLimit;
    }

    public static final ObjectPermissionChecker easyViewModule = new ObjectPermissionChecker(DeviceConfig.EasyView, BenutzerRecht.ActionEnum.EasyView);
    public static final ObjectPermissionChecker keyManagementModule = new ObjectPermissionChecker(DeviceConfig.SchluesselVerwaltung, BenutzerRecht.ActionEnum.SchluesselVerwaltung);
    public static final SyncSettingsHelper syncSettingsModule;

    static {
        // Binds neither config nor right; disabled starts false.
        SyncSettingsHelper helper = new SyncSettingsHelper(DeviceConfig.None, BenutzerRecht.ActionEnum.None);
        helper.disabled = false;
        syncSettingsModule = helper;
    }

    /**
     * Diagnoses use a BenutzerRechtAction bound to the Diagnosen config and right.
     */
    public static final BenutzerRechtAction diagnosesModule = new BenutzerRechtAction(DeviceConfig.Diagnosen, BenutzerRecht.ActionEnum.Diagnosen);

    public static final HausnotrufDeviceMenuHelper emergencyCallModule = new HausnotrufDeviceMenuHelper(DeviceConfig.Hausnotruf, BenutzerRecht.ActionEnum.Hausnotruf);
    /**
     * Shares the Kontakte config with contactsModule but carries the KontaktZuordnung right
     * instead.
     */
    public static final ObjectPermissionChecker contactAssignmentModule = new ObjectPermissionChecker(DeviceConfig.Kontakte, BenutzerRecht.ActionEnum.KontaktZuordnung);
    public static final ObjectPermissionChecker staffAssignmentModule = new ObjectPermissionChecker(DeviceConfig.Mitarbeiter, BenutzerRecht.ActionEnum.BezugsmitarbeiterZuordnung);
    /**
     * The three SIS fields share the SIS config and differ only in right: survey, completion and
     * assistant.
     */
    public static final ObjectPermissionChecker sisSurveyModule = new ObjectPermissionChecker(DeviceConfig.SIS, BenutzerRecht.ActionEnum.SisErhebung);
    public static final ObjectPermissionChecker sisCompletionModule = new ObjectPermissionChecker(DeviceConfig.SIS, BenutzerRecht.ActionEnum.SisAbschluss);
    public static final ObjectPermissionChecker sisAssistantModule = new ObjectPermissionChecker(DeviceConfig.SIS, BenutzerRecht.ActionEnum.SisAssistent);
    /**
     * balanceSheetModule and movementPlanModule below both use the EinsatzMassnahmen config, with
     * different rights and different types.
     */
    public static final MassnahmenRightRule balanceSheetModule = new MassnahmenRightRule(DeviceConfig.EinsatzMassnahmen, BenutzerRecht.ActionEnum.Bilanzierung);
    public static final UserRightAction hygieneModule = new UserRightAction(DeviceConfig.Hygiene, BenutzerRecht.ActionEnum.Hygiene);
    public static final ObjectPermissionChecker incontinenceModule = new ObjectPermissionChecker(DeviceConfig.Inkontinenz, BenutzerRecht.ActionEnum.Inkontinenz);
    public static final ObjectPermissionChecker nutritionModule = new ObjectPermissionChecker(DeviceConfig.Ernaehrung, BenutzerRecht.ActionEnum.Ernaehrung);
    /**
     * CRM uses an AccessRightChecker bound to the CRM config and the Crm right.
     */
    public static final AccessRightChecker crmModule = new AccessRightChecker(DeviceConfig.CRM, BenutzerRecht.ActionEnum.Crm);
    public static final PlanningFeature movementPlanModule = new PlanningFeature(DeviceConfig.EinsatzMassnahmen, BenutzerRecht.ActionEnum.Bewegungsplan);
    public static final SchmerzProtokollRight painProtocolModule = new SchmerzProtokollRight(DeviceConfig.SchmerzProtokoll, BenutzerRecht.ActionEnum.SchmerzProtokoll);
    public static final DateiablagePermissions fileStorageModule;

    static {
        // Bound to the Dateiablage config with no right. rightsCache is an empty SparseIntArray,
        // which maps int keys to int values without boxing.
        DateiablagePermissions permissions = new DateiablagePermissions(DeviceConfig.Dateiablage, BenutzerRecht.ActionEnum.None);
        permissions.rightsCache = new SparseIntArray();
        fileStorageModule = permissions;
    }

    /**
     * NFC use is bound to a right only, with DeviceConfig.None.
     */
    public static final ObjectPermissionChecker nfcModule = new ObjectPermissionChecker(DeviceConfig.None, BenutzerRecht.ActionEnum.AppNFCVerwenden);
    public static final ObjectPermissionChecker amtsCheckModule = new ObjectPermissionChecker(DeviceConfig.AMTSCheck, BenutzerRecht.ActionEnum.AMTSCheck);
    public static final ObjectPermissionChecker vaccinationsModule = new ObjectPermissionChecker(DeviceConfig.Impfungen, BenutzerRecht.ActionEnum.Impfungen);
    public static final ObjectPermissionChecker menuServiceModule = new ObjectPermissionChecker(DeviceConfig.MenueService, BenutzerRecht.ActionEnum.MenueService);

    public static final VoiceInputHelper speechRecognitionModule;

    static {
        // Both flags start false. permissions holds exactly one Android runtime permission name,
        // the one for recording audio, and it is set before the helper is published.
        VoiceInputHelper helper = new VoiceInputHelper(DeviceConfig.Spracherkennung, BenutzerRecht.ActionEnum.SpeechRecognition);
        helper.languagePackInstallPending = false;
        helper.audioPermissionDenied = false;
        PermissionType[] permissionTypes = PermissionType.values();
        helper.permissions = new String[]{"android.permission.RECORD_AUDIO"};
        speechRecognitionModule = helper;
    }

    /**
     * Evaluations are bound to a config only. Foreign cancellation on the next line is bound to a
     * right only.
     */
    public static final EvaluationPermissions evaluationsModule = new EvaluationPermissions(DeviceConfig.Evaluierungen, BenutzerRecht.ActionEnum.None);
    public static final StornoHelper foreignCancellationModule = new StornoHelper(DeviceConfig.None, BenutzerRecht.ActionEnum.Fremdstorno);

    public static final ProgramConfigCheck careOverviewModule;

    static {
        // configPending starts true and configCached starts false.
        ProgramConfigCheck check = new ProgramConfigCheck(DeviceConfig.KitaWochenbetreuung, BenutzerRecht.ActionEnum.Betreuungsuebersicht);
        check.configPending = true;
        check.configCached = false;
        careOverviewModule = check;
    }

    /**
     * The restraint log and the extra log each pair their own config with a right of their own.
     */
    public static final ObjectPermissionChecker restraintLogModule = new ObjectPermissionChecker(DeviceConfig.Fixierung, BenutzerRecht.ActionEnum.ProtokollFixierung);
    public static final ObjectPermissionChecker extraLogModule = new ObjectPermissionChecker(DeviceConfig.ZusatzProtokoll, BenutzerRecht.ActionEnum.ZusatzProtokoll);
    public static final UserRightCheck contextHelpModule;

    static {
        // Bound to the Anwenderportal config with no right. Both lookup maps are first set to null
        // and then rebuilt below.
        UserRightCheck contextHelp = new UserRightCheck(DeviceConfig.Anwenderportal, BenutzerRecht.ActionEnum.None);
        contextHelp.itemsByIndex = null;
        contextHelp.itemsByKey = null;
        // Context help tag for each screen name fragment
        contextHelp.itemsByKey = new HashMap<>();
        // Several fragments share one tag: Kontakt and Adressbook give Kontakte, Unterschrift and
        // Sign give Unterschriften, and Menue and Menueservice give MenueService. HashMap keys
        // match exactly and case-sensitively, and each fragment is put only once, so no entry
        // replaces another.
        contextHelp.itemsByKey.put("Nachricht", ContextHelpTag.Nachrichten);
        contextHelp.itemsByKey.put("Auftra", ContextHelpTag.Auftraege);
        contextHelp.itemsByKey.put("Angebot", ContextHelpTag.Angebot);
        contextHelp.itemsByKey.put("Assessment", ContextHelpTag.Assessments);
        contextHelp.itemsByKey.put("Bewegungsplan", ContextHelpTag.Lagerungen);
        contextHelp.itemsByKey.put("Bilanzierung", ContextHelpTag.Bilanzierung);
        contextHelp.itemsByKey.put("CRM", ContextHelpTag.CRM);
        contextHelp.itemsByKey.put("Dokument", ContextHelpTag.Dateiablage);
        contextHelp.itemsByKey.put("Bericht", ContextHelpTag.Berichte);
        contextHelp.itemsByKey.put("Diagnose", ContextHelpTag.Diagnosen);
        contextHelp.itemsByKey.put("Dienst", ContextHelpTag.Dienstplan);
        contextHelp.itemsByKey.put("Massnahme", ContextHelpTag.Massnahmen);
        contextHelp.itemsByKey.put("Ernaehrung", ContextHelpTag.Ernaehrung);
        contextHelp.itemsByKey.put("Evaluierung", ContextHelpTag.Evaluierungen);
        contextHelp.itemsByKey.put("Fixierung", ContextHelpTag.Freiheitsbeschraenkung);
        contextHelp.itemsByKey.put("Hausnotruf", ContextHelpTag.Hausnotruf);
        contextHelp.itemsByKey.put("Inkontinenz", ContextHelpTag.Inkontinenz);
        contextHelp.itemsByKey.put("Kita", ContextHelpTag.Kita);
        contextHelp.itemsByKey.put("Schluessel", ContextHelpTag.Schluessel);
        contextHelp.itemsByKey.put("Pflegeverlauf", ContextHelpTag.Pflegeverlauf);
        contextHelp.itemsByKey.put("Medikament", ContextHelpTag.Medikamente);
        contextHelp.itemsByKey.put("Merkmal", ContextHelpTag.Merkmale);
        contextHelp.itemsByKey.put("Mitarbeiter", ContextHelpTag.Benutzer);
        contextHelp.itemsByKey.put("Menue", ContextHelpTag.MenueService);
        contextHelp.itemsByKey.put("PlanungMassnahme", ContextHelpTag.Planung);
        contextHelp.itemsByKey.put("SchmerzProtokoll", ContextHelpTag.Schmerzprotokolle);
        contextHelp.itemsByKey.put("SIS", ContextHelpTag.SIS);
        contextHelp.itemsByKey.put("Bewilligung", ContextHelpTag.Bewilligungen);
        contextHelp.itemsByKey.put("Vitalwert", ContextHelpTag.Vitalwerte);
        contextHelp.itemsByKey.put("Wund", ContextHelpTag.Wunden);
        contextHelp.itemsByKey.put("Kontakt", ContextHelpTag.Kontakte);
        contextHelp.itemsByKey.put("Adressbook", ContextHelpTag.Kontakte);
        contextHelp.itemsByKey.put("Unterschrift", ContextHelpTag.Unterschriften);
        contextHelp.itemsByKey.put("Sign", ContextHelpTag.Unterschriften);
        contextHelp.itemsByKey.put("Tankbuch", ContextHelpTag.Tankbuch);
        contextHelp.itemsByKey.put("Fahrten", ContextHelpTag.Fahrtenbuch);
        contextHelp.itemsByKey.put("MainFrm", ContextHelpTag.MainFrm);
        contextHelp.itemsByKey.put("Menueservice", ContextHelpTag.MenueService);
        contextHelp.itemsByKey.put("Option", ContextHelpTag.Einstellungen);
        contextHelp.itemsByKey.put("Protokoll", ContextHelpTag.Protokolle);
        // Context help group for each screen name fragment
        if (contextHelp.itemsByIndex == null) {
            // itemsByIndex was set to null a few lines above, so this branch runs during class
            // initialization.
            contextHelp.itemsByIndex = new HashMap<>();
            // The key set differs from itemsByKey. Einsatz, Sitzung, Sitzungen, Bemerkung and
            // Uebergabebuch have a group but no tag, while SchmerzProtokoll and Menueservice have
            // a tag but no group. A fragment can therefore be found in one map and return null
            // from the other.
            contextHelp.itemsByIndex.put("Einsatz", ContextHelpGroup.Einsaetze);
            contextHelp.itemsByIndex.put("Sitzung", ContextHelpGroup.Sitzungen);
            contextHelp.itemsByIndex.put("Nachricht", ContextHelpGroup.Kommuniktation);
            contextHelp.itemsByIndex.put("Auftra", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Angebot", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Assessment", ContextHelpGroup.ErweiterteDokumentation);
            contextHelp.itemsByIndex.put("Bemerkung", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Bericht", ContextHelpGroup.ErweiterteDokumentation);
            contextHelp.itemsByIndex.put("Uebergabebuch", ContextHelpGroup.ErweiterteDokumentation);
            contextHelp.itemsByIndex.put("Bewegungsplan", ContextHelpGroup.MedizinischeDokumentation);
            contextHelp.itemsByIndex.put("Bilanzierung", ContextHelpGroup.MedizinischeDokumentation);
            contextHelp.itemsByIndex.put("CRM", ContextHelpGroup.Kommuniktation);
            contextHelp.itemsByIndex.put("Dokument", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Diagnose", ContextHelpGroup.MedizinischeDokumentation);
            contextHelp.itemsByIndex.put("Dienst", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Massnahme", ContextHelpGroup.MedizinischeDokumentation);
            contextHelp.itemsByIndex.put("Ernaehrung", ContextHelpGroup.ErweiterteDokumentation);
            contextHelp.itemsByIndex.put("Evaluierung", ContextHelpGroup.Strukturmodell);
            contextHelp.itemsByIndex.put("Fixierung", ContextHelpGroup.ErweiterteDokumentation);
            contextHelp.itemsByIndex.put("Hausnotruf", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Inkontinenz", ContextHelpGroup.ErweiterteDokumentation);
            contextHelp.itemsByIndex.put("Kita", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Schluessel", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Pflegeverlauf", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Medikament", ContextHelpGroup.MedizinischeDokumentation);
            contextHelp.itemsByIndex.put("Merkmal", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Mitarbeiter", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Menue", ContextHelpGroup.Menüservice);
            contextHelp.itemsByIndex.put("PlanungMassnahme", ContextHelpGroup.Strukturmodell);
            contextHelp.itemsByIndex.put("Protokoll", ContextHelpGroup.ErweiterteDokumentation);
            contextHelp.itemsByIndex.put("SIS", ContextHelpGroup.Strukturmodell);
            contextHelp.itemsByIndex.put("Sitzungen", ContextHelpGroup.Sitzungen);
            contextHelp.itemsByIndex.put("Bewilligung", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Vitalwert", ContextHelpGroup.MedizinischeDokumentation);
            contextHelp.itemsByIndex.put("Wund", ContextHelpGroup.MedizinischeDokumentation);
            contextHelp.itemsByIndex.put("Kontakt", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Adressbook", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Unterschrift", ContextHelpGroup.ErweiterteDokumentation);
            contextHelp.itemsByIndex.put("Sign", ContextHelpGroup.ErweiterteDokumentation);
            contextHelp.itemsByIndex.put("Tankbuch", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("Fahrten", ContextHelpGroup.Stammdaten);
            contextHelp.itemsByIndex.put("MainFrm", ContextHelpGroup.Allgemein);
            contextHelp.itemsByIndex.put("Option", ContextHelpGroup.Einstellungen);
        }
        // Published only after both maps are filled.
        contextHelpModule = contextHelp;
    }

    public final static ChipInfoCache optionChipModule;

    static {
        // Bound to the Option_KlientMassnahmeInfoChip config with no right. It starts with an
        // empty, non-null cache map and a null zeitraum.
        ChipInfoCache cache = new ChipInfoCache(DeviceConfig.Option_KlientMassnahmeInfoChip, BenutzerRecht.ActionEnum.None);
        cache.cache = new HashMap<>();
        cache.zeitraum = null;
        optionChipModule = cache;
    }

    /**
     * Discharge is bound to the Verlegung right only, with DeviceConfig.None.
     */
    public final static AbsenceRecordRight dischargeModule = new AbsenceRecordRight(DeviceConfig.None, BenutzerRecht.ActionEnum.Verlegung);

    /**
     * The login state: MitarbeiterLogin sets loggedIn when a user has logged in.
     */
    public static final LoginModule loginModule = new LoginModule();

    /**
     * Told by the options screen when the notification setting changed.
     */
    public static final NotificationSettingHandler notificationHandler = new NotificationSettingHandler();

    // j-data: the pending sync of the visit lists (set by the lists, cleared by EinsatzResponseCallback)
    public static final EinsatzSyncState syncState = new EinsatzSyncState();
}
