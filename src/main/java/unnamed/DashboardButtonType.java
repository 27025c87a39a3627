package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil5.R;

/**
 * The buttons of the client dashboard (KlientDashboard, StammdatenFragment). typeId is the number
 * stored per user in user_setting_dashboard (UserSettingDashboard.buttonId); id is the view id the
 * button carries as tag and that KlientDashboard.onViewClicked opens; group is the bottom tab it
 * belongs to (2 planning, 3 documentation, 4 client; tab 1 shows all). A button shows while its
 * module is switched on and readable (ObjectPermissionChecker.canView). The adapter titles
 * ordinal 2 (information collection / SIS) and ordinal 11 (visits or measures) itself, so their
 * places stay.
 */
public enum DashboardButtonType {
    None(0, 0, 0, 0, 0, null),
    Hidden(1, 0, 0, 0, 0, null),
    Infosammlung(2, R.id.klient_stammdaten_infosammlung, R.id.icon_assessment, R.string.klient_infosammlung, 3, AppContext.infoCollectionModule),
    Kontakte(3, R.id.klient_stammdaten_kontakte, R.id.icon_kontakte, R.string.klient_kontakte_header, 4, AppContext.contactsModule),
    Kostentraeger(4, R.id.klient_stammdaten_kostentraeger, R.id.icon_kostentraeger, R.string.klient_kostentraeger, 4, AppContext.institutionModule),
    Bereichzuordnung(5, R.id.klient_stammdaten_bereichzuordnung, R.id.icon_bereichzuordnung, R.string.klient_bereichzuord, 4, AppContext.sectionAssignmentModule),
    Bemerkung(6, R.id.klient_stammdaten_bemerkung, R.id.icon_bemerkung, R.string.klient_bemerkungen, 4, AppContext.remarksModule),
    Diagnosen(7, R.id.klient_stammdaten_diagnosen, R.id.icon_diagnoseCodeSearch, R.string.diagnosen, 4, AppContext.diagnosesModule),
    Merkmal(8, R.id.klient_stammdaten_merkmal, R.id.icon_info, R.string.klient_merkmale, 4, AppContext.clientTraitsModule),
    Pflegeverlauf(9, R.id.klient_stammdaten_pflegeverlauf, R.id.icon_verlauf, R.string.klient_pflegeverlauf, 4, AppContext.nursingRecordModule),
    Schluesselverwaltung(10, R.id.klient_stammdaten_schluesselverwaltung, R.id.icon_key_big, R.string.klient_schluesselverwaltung, 4, AppContext.keyManagementModule),
    Einsaetze(11, R.id.klient_stammdaten_touren, R.id.icon_einsatz, R.string.klient_touren, 2, AppContext.careVisitsModule),
    Massnahmenplan(12, R.id.klient_stammdaten_massnahmenplan, R.id.icon_massnahmenplanung, R.string.evaluierung_typ_massnahmenplan, 2, AppContext.planningMeasuresModule),
    Evaluierungen(13, R.id.klient_stammdaten_evaluierungen, R.id.icon_evaluierungen, R.string.klient_evaluierungen, 2, AppContext.evaluationsModule),
    Bewilligung(14, R.id.klient_stammdaten_bewilligung, R.id.icon_freigeben, R.string.klient_bewilligungen, 2, AppContext.approvalsModule),
    Leistungen(15, R.id.klient_stammdaten_leistungen, R.id.icon_verordnung, R.string.klient_angebot, 2, AppContext.prescriptionModule),
    Sitzungen(16, R.id.klient_stammdaten_sitzung, R.id.icon_sitzung, R.string.klient_sitzungen, 2, AppContext.sessionsModule),
    Berichte(17, R.id.klient_stammdaten_berichte, R.id.icon_pflegebericht, R.string.klient_berichte, 3, AppContext.careReportModule),
    Vitalwerte(18, R.id.klient_stammdaten_vital, R.id.icon_vitalwert, R.string.klient_vitalwerte, 3, AppContext.vitalSignsModule),
    Medikation(19, R.id.klient_stammdaten_medi, R.id.icon_medi, R.string.klient_medikamente, 3, AppContext.medicationPrescriptionModule),
    Wunden(20, R.id.klient_stammdaten_wunden, R.id.icon_wunde, R.string.klient_wunden, 3, AppContext.woundRecordModule),
    Schmerzprotokoll(21, R.id.klient_stammdaten_schmerz_protokoll, R.id.icon_schmerzen_protokoll, R.string.klient_schmerz_protokoll, 3, AppContext.painProtocolModule),
    Hygiene(22, R.id.klient_stammdaten_hygiene, R.id.icon_hygiene, R.string.klient_hygiene, 3, AppContext.hygieneModule),
    Inkontinenz(23, R.id.klient_stammdaten_inkontinenz, R.id.icon_inkontinenz, R.string.klient_inkontinenz, 3, AppContext.incontinenceModule),
    Bilanzierung(24, R.id.klient_stammdaten_bilanzierung, R.id.icon_bilanzierung_einfuhr, R.string.klient_bilanzierung, 3, AppContext.balanceSheetModule),
    Ernaehrung(25, R.id.klient_stammdaten_ernaehrung, R.id.icon_ernaehrung, R.string.klient_ernaehrung, 3, AppContext.nutritionModule),
    Impfung(26, R.id.klient_stammdaten_impfung, R.id.icon_needle, R.string.impfungen, 3, AppContext.vaccinationsModule),
    Bewegungsplan(27, R.id.klient_stammdaten_bewegungsplan, R.id.icon_bewegungsplan, R.string.klient_bewegungsplan, 3, AppContext.movementPlanModule),
    Fixierung(28, R.id.klient_stammdaten_fixierung, R.id.icon_fixierung, R.string.klient_info_chip_fixierung, 3, AppContext.restraintLogModule),
    Protokolle(29, R.id.klient_stammdaten_protokolle, R.id.icon_protokoll, R.string.einsatz_addons_protokoll, 3, AppContext.extraLogModule),
    Assessments(30, R.id.klient_stammdaten_assessments, R.id.icon_assessment, R.string.klient_assessments, 3, AppContext.assessmentsModule),
    Formulare(31, R.id.klient_stammdaten_formulare, R.id.icon_formular, R.string.klient_formulare, 3, AppContext.formsModule),
    Biographie(32, R.id.klient_stammdaten_biographie, R.id.icon_biogrphie, R.string.klient_biographie, 3, AppContext.biographyModule),
    Pflegevisite(33, R.id.klient_stammdaten_pflegevisite, R.id.icon_pflegevisite, R.string.klient_pflegevisite, 3, AppContext.nursingInspectionsModule),
    SIS(34, R.id.klient_stammdaten_sis, R.id.icon_sis_check, R.string.klient_evaluierungen_sis, 3, AppContext.sisSurveyModule),
    Dokumente(35, R.id.klient_stammdaten_dokumente, R.id.icon_dateiablage, R.string.documents_dateiablage, 4, AppContext.fileStorageModule),
    Unterschriften(36, R.id.klient_stammdaten_sign, R.id.icon_unterschriften, R.string.klient_unterschriften, 4, AppContext.signaturesModule),
    CRM(37, R.id.klient_stammdaten_crm, R.id.icon_telefon, R.string.klient_crmkontakte, 4, AppContext.crmModule),
    Hausnotruf(38, R.id.klient_stammdaten_hausnotruf_devices, R.id.icon_hausnotruf, R.string.klient_hausnotruf_devices, 4, AppContext.emergencyCallModule),
    Menueservice(39, R.id.klient_stammdaten_mms, R.id.icon_shoppingcart, R.string.mms, 4, AppContext.menuServiceModule),
    Notizen(40, R.id.klient_stammdaten_notizen, R.id.icon_notizen, R.string.notizen, 4, AppContext.tasksModule),
    Verlegung(41, R.id.klient_stammdaten_verlegung, R.id.icon_verlegung_abwesend, R.string.verlegung, 4, AppContext.dischargeModule),
    Wochenbetreuung(42, R.id.klient_stammdaten_wochenbetreuung, R.id.icon_kita_betreuungszeit, R.string.kita_betreuungsuebersicht, 2, AppContext.careOverviewModule);

    public final int typeId;
    public final int id;
    public final int iconRes;
    public final int titleRes;
    public final int group;
    public final ObjectPermissionChecker module;

    DashboardButtonType(int typeId, int id, int iconRes, int titleRes, int group, ObjectPermissionChecker module) {
        this.typeId = typeId;
        this.id = id;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.group = group;
        this.module = module;
    }

    /**
     * The button stored under typeId; None for an unknown number.
     */
    public static DashboardButtonType getById(int typeId) {
        for (DashboardButtonType type : values()) {
            if (type.typeId == typeId) {
                return type;
            }
        }
        return None;
    }

    public static DashboardButtonType fromId(int typeId) {
        return getById(typeId);
    }

    /**
     * The button a device config entry switches; None when the entry belongs to no button.
     */
    public static DashboardButtonType fromConfig(DeviceConfig config) {
        Integer extId = config.getExtId();
        if (extId != null && extId != DeviceConfig.None) {
            for (DashboardButtonType type : values()) {
                if (type.module != null && extId.equals(type.module.extId)) {
                    return type;
                }
            }
        }
        return None;
    }

    /**
     * Whether the button shows for the client: there is one and the button's module is on and
     * readable.
     */
    public static boolean isVisible(DashboardButtonType type, Klient klient) {
        return klient != null && type.module != null && type.module.canView();
    }

    /**
     * The visible buttons of a bottom tab in their order; tab 1 holds all of them.
     */
    public static MyArrayList<DashboardButtonType> listFor(int group, Klient klient) {
        MyArrayList<DashboardButtonType> list = new MyArrayList<DashboardButtonType>();
        for (DashboardButtonType type : values()) {
            if ((group == 1 || type.group == group) && isVisible(type, klient)) {
                list.add(type);
            }
        }
        return list;
    }
}
