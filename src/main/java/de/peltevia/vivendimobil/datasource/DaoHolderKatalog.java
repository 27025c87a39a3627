/*
 * Builds one shared data-access object per catalog entity and exposes each through a public static
 * final field, so callers use DaoHolderKatalog.medikament and the like instead of creating their
 * own instances. All of them are created in a single static initializer when the class is first
 * initialized, which the JVM runs once and serializes across threads. Nearly every DAO gets the
 * same four arguments: the entity class it maps, a string that reads like a table name, the column
 * array published by its own DAO class, and CatalogDatabase.class. Two DAOs are built differently,
 * as noted at their lines.
 */
package de.peltevia.vivendimobil.datasource;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentChoice;
import de.peltevia.vivendimobil.data.classes.AssessmentCondition;
import de.peltevia.vivendimobil.data.classes.AssessmentEvaluation;
import de.peltevia.vivendimobil.data.classes.AssessmentFormula;
import de.peltevia.vivendimobil.data.classes.AssessmentFormulaComponent;
import de.peltevia.vivendimobil.data.classes.AssessmentFormulaElement;
import de.peltevia.vivendimobil.data.classes.AssessmentProperty;
import de.peltevia.vivendimobil.data.classes.AssessmentSet;
import de.peltevia.vivendimobil.data.classes.AssessmentSetItem;
import de.peltevia.vivendimobil.data.classes.ErnaehrungVorgaben;
import de.peltevia.vivendimobil.data.classes.ErnaehrungVorgabenDetail;
import de.peltevia.vivendimobil.data.classes.ICD;
import de.peltevia.vivendimobil.data.classes.Impfung;
import de.peltevia.vivendimobil.data.classes.InkontinenzArtikel;
import de.peltevia.vivendimobil.data.classes.InkontinenzFirma;
import de.peltevia.vivendimobil.data.classes.LeistImKomplex;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.LeistungStandards;
import de.peltevia.vivendimobil.data.classes.Medikament.AtcCode;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBild;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentEinheit;
import de.peltevia.vivendimobil.data.classes.ModStatus;
import de.peltevia.vivendimobil.data.classes.RechteAusnahme;
import de.peltevia.vivendimobil.data.classes.RechteAusnahmeDetail;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StandardEigenschaft;
import de.peltevia.vivendimobil.data.classes.StandardZusatz;
import de.peltevia.vivendimobil.data.classes.Struktur;
import de.peltevia.vivendimobil.data.classes.Tag;
import de.peltevia.vivendimobil.data.classes.TagZuordnung;
import de.peltevia.vivendimobil.data.classes.WaWiArtikel;
import de.peltevia.vivendimobil.data.classes.ZahlungsModalitaet;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanArtikel;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanArtikelExtra;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanItem;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanKategorie;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwort;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortEigenschaft;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortMoeglichkeit;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtDefinition;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtEigenschaft;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtStruktur;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtVersion;
import de.peltevia.vivendimobil.datasource.katalog.DaoAssessment;
import de.peltevia.vivendimobil.datasource.katalog.DaoAssessmentChoice;
import de.peltevia.vivendimobil.datasource.katalog.DaoAssessmentCondition;
import de.peltevia.vivendimobil.datasource.katalog.DaoAssessmentEvaluation;
import de.peltevia.vivendimobil.datasource.katalog.DaoAssessmentFormula;
import de.peltevia.vivendimobil.datasource.katalog.DaoAssessmentFormulaComponent;
import de.peltevia.vivendimobil.datasource.katalog.DaoAssessmentFormulaElement;
import de.peltevia.vivendimobil.datasource.katalog.DaoAssessmentProperty;
import de.peltevia.vivendimobil.datasource.katalog.DaoAssessmentSet;
import de.peltevia.vivendimobil.datasource.katalog.DaoAssessmentSetItem;
import de.peltevia.vivendimobil.datasource.katalog.DaoAtcCode;
import de.peltevia.vivendimobil.datasource.katalog.DaoDeviceConfig;
import de.peltevia.vivendimobil.datasource.katalog.DaoErnaehrungVorgaben;
import de.peltevia.vivendimobil.datasource.katalog.DaoErnaehrungVorgabenDetails;
import de.peltevia.vivendimobil.datasource.katalog.DaoICD;
import de.peltevia.vivendimobil.datasource.katalog.DaoImpfung;
import de.peltevia.vivendimobil.datasource.katalog.DaoInkontinenzArtikel;
import de.peltevia.vivendimobil.datasource.katalog.DaoInkontinenzFirma;
import de.peltevia.vivendimobil.datasource.katalog.DaoLeistImKomplex;
import de.peltevia.vivendimobil.datasource.katalog.DaoLeistung;
import de.peltevia.vivendimobil.datasource.katalog.DaoLeistungKatalogZusatz;
import de.peltevia.vivendimobil.datasource.katalog.DaoLeistungStandards;
import de.peltevia.vivendimobil.datasource.katalog.DaoMedikament;
import de.peltevia.vivendimobil.datasource.katalog.DaoMedikamentBild;
import de.peltevia.vivendimobil.datasource.katalog.DaoMedikamentEinheit;
import de.peltevia.vivendimobil.datasource.katalog.DaoMenuePlanArtikel;
import de.peltevia.vivendimobil.datasource.katalog.DaoMenuePlanArtikelExtra;
import de.peltevia.vivendimobil.datasource.katalog.DaoMenuePlanItem;
import de.peltevia.vivendimobil.datasource.katalog.DaoMenuePlanKategorie;
import de.peltevia.vivendimobil.datasource.katalog.DaoModStatusKatalog;
import de.peltevia.vivendimobil.datasource.katalog.DaoProtAntwort;
import de.peltevia.vivendimobil.datasource.katalog.DaoProtAntwortEigenschaft;
import de.peltevia.vivendimobil.datasource.katalog.DaoProtAntwortMoeglichkeit;
import de.peltevia.vivendimobil.datasource.katalog.DaoProtDefinition;
import de.peltevia.vivendimobil.datasource.katalog.DaoProtEigenschaft;
import de.peltevia.vivendimobil.datasource.katalog.DaoProtNode;
import de.peltevia.vivendimobil.datasource.katalog.DaoProtStruktur;
import de.peltevia.vivendimobil.datasource.katalog.DaoProtVersion;
import de.peltevia.vivendimobil.datasource.katalog.DaoRechteAusnahme;
import de.peltevia.vivendimobil.datasource.katalog.DaoRechteAusnahmeDetail;
import de.peltevia.vivendimobil.datasource.katalog.DaoStandard;
import de.peltevia.vivendimobil.datasource.katalog.DaoStandardEigenschaft;
import de.peltevia.vivendimobil.datasource.katalog.DaoStandardZusatz;
import de.peltevia.vivendimobil.datasource.katalog.DaoStruktur;
import de.peltevia.vivendimobil.datasource.katalog.DaoTag;
import de.peltevia.vivendimobil.datasource.katalog.DaoTagZuordnung;
import de.peltevia.vivendimobil.datasource.katalog.DaoWaWiArtikel;
import de.peltevia.vivendimobil.datasource.katalog.DaoZahlungsModal;
import de.peltevia.vivendimobil.datasource.main.DaoLeistungZusatz;
import de.peltevia.vivendimobil.datasource.main.readonly.DaoModStatus;

import java.util.ArrayList;

import unnamed.CatalogDatabase;

/**
 * Holds no instance state and declares no constructor, so all its value lies in the static fields.
 * A new field must be declared final and assigned exactly once in the static block, or the class
 * will not compile.
 */
public class DaoHolderKatalog {

    /**
     * The order of these declarations does not decide construction order. The static block does
     * that: it assigns the assessment DAOs first and the Prot DAOs last.
     */
    public static final DaoICD icd;
    public static final DaoProtDefinition protDefinition;
    public static final DaoProtEigenschaft protEigenschaft;
    public static final DaoProtNode protNode;
    public static final DaoProtStruktur protStruktur;
    public static final DaoProtVersion protVersion;
    public static final DaoProtAntwort protAntwort;
    public static final DaoProtAntwortEigenschaft protAntwortEigenschaft;
    public static final DaoProtAntwortMoeglichkeit protAntwortMoeglichkeit;
    public static final DaoImpfung impfung;
    public static final DaoLeistung leistung;
    public static final DaoLeistungStandards leistungStandards;
    public static final DaoLeistImKomplex leistImKomplex;
    public static final DaoStandard standard;
    public static final DaoStandardEigenschaft standardEigenschaft;
    public static final DaoStandardZusatz standardZusatz;
    public static final DaoErnaehrungVorgaben ernaehrungVorgaben;
    public static final DaoErnaehrungVorgabenDetails ernaehrungVorgabenDetails;
    public static final DaoInkontinenzArtikel inkontinenzArtikel;
    public static final DaoInkontinenzFirma inkontinenzFirma;
    public static final DaoMenuePlanArtikel menuePlanArtikel;
    public static final DaoMenuePlanArtikelExtra menuePlanArtikelExtra;
    public static final DaoMenuePlanItem menuePlanItem;
    public static final DaoMenuePlanKategorie menuePlanKategorie;
    public static final DaoMedikament medikament;
    public static final DaoMedikamentBild medikamentBild;
    public static final DaoMedikamentEinheit medikamentEinheit;
    public static final DaoWaWiArtikel waWiArtikel;
    public static final DaoZahlungsModal zahlungsModal;
    public static final DaoAtcCode atcCode;
    /**
     * Typed as DaoModStatusKatalog, yet its column array is read from DaoModStatus in the
     * main.readonly package. A change to that array therefore also changes what this DAO is built
     * with.
     */
    public static final DaoModStatusKatalog modStatus;
    public static final DaoTag tag;
    public static final DaoStruktur struktur;
    public static final DaoTagZuordnung tagZuordnung;
    /**
     * The assessment DAOs pass a string that is the entity name in snake_case. For example,
     * AssessmentFormulaElement becomes "assessment_formula_element" and AssessmentSetItem becomes
     * "assessment_set_item".
     */
    public static final DaoAssessment assessment;
    public static final DaoAssessmentChoice assessmentChoice;
    public static final DaoAssessmentFormula assessmentFormula;
    public static final DaoAssessmentFormulaElement assessmentFormulaElement;
    public static final DaoAssessmentFormulaComponent assessmentFormulaComponent;
    public static final DaoAssessmentCondition assessmentCondition;
    public static final DaoAssessmentEvaluation assessmentEvaluation;
    public static final DaoAssessmentProperty assessmentProperty;

    public static final DaoAssessmentSet assessmentSet;
    public static final DaoAssessmentSetItem assessmentSetItem;

    /**
     * Although declared among the catalog DAOs, it is built with the column array of
     * DaoLeistungZusatz from the main package, so both share one column definition.
     */
    public static final DaoLeistungKatalogZusatz leistungKatalogZusatz;
    public static final DaoRechteAusnahme rechteAusnahme;
    public static final DaoRechteAusnahmeDetail rechteAusnahmeDetail;
    public static final DaoDeviceConfig deviceConfig;

    static {
        // This block runs once, on first access to any field here. If any constructor throws, the
        // JVM raises ExceptionInInitializerError and every later access to this class fails with
        // NoClassDefFoundError, so all catalog DAOs become unreachable, not only the failing one.
        // Fields assigned further down are still null while earlier constructors run.
        assessmentChoice = new DaoAssessmentChoice(AssessmentChoice.class, "assessment_choice", DaoAssessmentChoice.columns,
                CatalogDatabase.class);
        assessment = new DaoAssessment(Assessment.class, "assessment", DaoAssessment.columns, CatalogDatabase.class);
        // Unlike its assessment neighbours, this class publishes its column array as columnNames
        // rather than columns. Each DAO class chooses its own field name, so the right one must be
        // looked up per class when adding a DAO.
        assessmentFormulaElement = new DaoAssessmentFormulaElement(AssessmentFormulaElement.class, "assessment_formula_element",
                DaoAssessmentFormulaElement.columnNames,
                CatalogDatabase.class);
        assessmentFormulaComponent = new DaoAssessmentFormulaComponent(AssessmentFormulaComponent.class, "assessment_formula_component",
                DaoAssessmentFormulaComponent.columns, CatalogDatabase.class);
        assessmentFormula = new DaoAssessmentFormula(AssessmentFormula.class, "assessment_formula", DaoAssessmentFormula.columns,
                CatalogDatabase.class);

        assessmentProperty = new DaoAssessmentProperty(AssessmentProperty.class, "assessment_property", DaoAssessmentProperty.columnNames,
                CatalogDatabase.class);
        // cache2 is assigned here after construction rather than through the constructor, so this
        // single shared instance starts with an empty ArrayList. No other DAO in this holder gets
        // such a list.
        assessmentProperty.cache2 = new ArrayList<>();

        assessmentSet = new DaoAssessmentSet(AssessmentSet.class, "assessment_set", DaoAssessmentSet.columnNames,
                CatalogDatabase.class);

        assessmentSetItem = new DaoAssessmentSetItem(AssessmentSetItem.class, "assessment_set_item", DaoAssessmentSetItem.columnNames,
                CatalogDatabase.class);


        assessmentEvaluation = new DaoAssessmentEvaluation(AssessmentEvaluation.class, "assessment_evaluation",
                DaoAssessmentEvaluation.columns, CatalogDatabase.class);
        assessmentCondition = new DaoAssessmentCondition(AssessmentCondition.class, "assessment_condition",
                DaoAssessmentCondition.columns, CatalogDatabase.class);

        atcCode = new DaoAtcCode(AtcCode.class, "atc_code", DaoAtcCode.columnNames, CatalogDatabase.class);
        modStatus = new DaoModStatusKatalog(ModStatus.class, "ModStatus", DaoModStatus.COLUMNS, CatalogDatabase.class);
        // The string literals are not uniform: most are snake_case like "tags_zuordnung", this one
        // is plural ("tags" for Tag), and others are camel or upper case like "leistungStandards",
        // "ICD" or "ModStatus". Each literal is passed unchanged, so it has to be copied exactly
        // when a DAO is added or moved.
        tag = new DaoTag(Tag.class, "tags", DaoTag.tagColumns, CatalogDatabase.class);
        tagZuordnung = new DaoTagZuordnung(TagZuordnung.class, "tags_zuordnung", DaoTagZuordnung.tagZuordnungColumns, CatalogDatabase.class);
        struktur = new DaoStruktur(Struktur.class, "struktur", DaoStruktur.COLUMNS, CatalogDatabase.class);

        waWiArtikel = new DaoWaWiArtikel(WaWiArtikel.class, "wawi_artikel", DaoWaWiArtikel.wawiArtikelColumns, CatalogDatabase.class);
        // Neither the DAO type nor the string follows the entity name ZahlungsModalitaet. When
        // tracing where this data is read, search for DaoZahlungsModal or "ZahlungsModal" rather
        // than the entity class.
        zahlungsModal = new DaoZahlungsModal(ZahlungsModalitaet.class, "ZahlungsModal", DaoZahlungsModal.zahlungsModalColumns, CatalogDatabase.class);
        medikament = new DaoMedikament(Medikament.class, "medikament", DaoMedikament.columnNames, CatalogDatabase.class);
        medikamentBild = new DaoMedikamentBild(MedikamentBild.class, "medikament_bild", DaoMedikamentBild.columnNames, CatalogDatabase.class);
        medikamentEinheit = new DaoMedikamentEinheit(MedikamentEinheit.class, "medikament_einheit", DaoMedikamentEinheit.columnNames, CatalogDatabase.class);


        // The four menue_plan DAOs are created in the order item, artikel, artikel extra and
        // kategorie. None receives another as an argument, so this order expresses no dependency
        // visible here.
        menuePlanItem = new DaoMenuePlanItem(MenuePlanItem.class, "menue_plan_item", DaoMenuePlanItem.columnNames,
                CatalogDatabase.class);
        menuePlanArtikel = new DaoMenuePlanArtikel(MenuePlanArtikel.class, "menue_plan_artikel", DaoMenuePlanArtikel.columnNames,
                CatalogDatabase.class);
        menuePlanArtikelExtra = new DaoMenuePlanArtikelExtra(MenuePlanArtikelExtra.class, "menue_plan_artikel_extra",
                DaoMenuePlanArtikelExtra.columnNames, CatalogDatabase.class);
        menuePlanKategorie = new DaoMenuePlanKategorie(MenuePlanKategorie.class, "menue_plan_kategorie", DaoMenuePlanKategorie.columnNames,
                CatalogDatabase.class);

        // Each DAO class publishes its column array under its own name: here ICD_COLUMNS,
        // elsewhere columns, columnNames, COLUMNS, tagColumns or longer forms like
        // INKONTINENZ_ARTIKEL_COLUMNS. Reading that static field initializes DaoICD, if it is not
        // initialized yet, before this constructor runs.
        icd = new DaoICD(ICD.class, "ICD", DaoICD.ICD_COLUMNS, CatalogDatabase.class);
        ernaehrungVorgaben = new DaoErnaehrungVorgaben(ErnaehrungVorgaben.class, "ernaehrung_vorgaben", DaoErnaehrungVorgaben.columnNames,
                CatalogDatabase.class);
        ernaehrungVorgabenDetails = new DaoErnaehrungVorgabenDetails(ErnaehrungVorgabenDetail.class, "ernaehrung_vorgaben_details",
                DaoErnaehrungVorgabenDetails.ERNAEHRUNG_VORGABEN_DETAIL_COLUMNS, CatalogDatabase.class);
        inkontinenzArtikel = new DaoInkontinenzArtikel(InkontinenzArtikel.class, "inkontinenz_artikel", DaoInkontinenzArtikel.INKONTINENZ_ARTIKEL_COLUMNS, CatalogDatabase.class);
        inkontinenzFirma = new DaoInkontinenzFirma(InkontinenzFirma.class, "inkontinenz_firma", DaoInkontinenzFirma.INKONTINENZ_FIRMA_COLUMNS, CatalogDatabase.class);
        leistImKomplex = new DaoLeistImKomplex(LeistImKomplex.class, "leistimkomplex", DaoLeistImKomplex.LEIST_IM_KOMPLEX_COLUMNS, CatalogDatabase.class);
        leistung = new DaoLeistung(Leistung.class, "leistung", DaoLeistung.columnNames, CatalogDatabase.class);
        leistungStandards = new DaoLeistungStandards(LeistungStandards.class, "leistungStandards", DaoLeistungStandards.columnNames,
                CatalogDatabase.class);
        // This is the one call with a different argument order: the database class comes first,
        // then the string, then the columns, and no entity class is passed. The columns come from
        // DaoLeistungZusatz in the main package, not from DaoLeistungKatalogZusatz.
        leistungKatalogZusatz = new DaoLeistungKatalogZusatz(CatalogDatabase.class, "leistung_zusatz",DaoLeistungZusatz.columnNames);
        rechteAusnahme = new DaoRechteAusnahme(RechteAusnahme.class, "rechte_ausnahmen", DaoRechteAusnahme.COLUMNS, CatalogDatabase.class);
        rechteAusnahmeDetail = new DaoRechteAusnahmeDetail(RechteAusnahmeDetail.class, "rechte_ausnahmen_detail",
                DaoRechteAusnahmeDetail.COLUMNS, CatalogDatabase.class);
        // The only DAO built with no arguments. This holder gives it no entity class, string,
        // column array or database class.
        deviceConfig = new DaoDeviceConfig();

        standard = new DaoStandard(Standard.class, "standard", DaoStandard.COLUMNS, CatalogDatabase.class);
        standardEigenschaft = new DaoStandardEigenschaft(StandardEigenschaft.class, "standard_eigenschaft",
                DaoStandardEigenschaft.COLUMNS, CatalogDatabase.class);
        standardZusatz = new DaoStandardZusatz(StandardZusatz.class, "standard_zusatz", DaoStandardZusatz.COLUMNS, CatalogDatabase.class);
        impfung = new DaoImpfung(Impfung.class, "impfung", DaoImpfung.IMPFUNG_COLUMNS, CatalogDatabase.class);
        // Every Prot DAO passes a string identical to its entity class's simple name, for example
        // "ProtNode" for ProtNode and "ProtAntwortMoeglichkeit" for ProtAntwortMoeglichkeit. This
        // differs from the snake_case used by the assessment DAOs.
        protDefinition = new DaoProtDefinition(ProtDefinition.class, "ProtDefinition", DaoProtDefinition.columns, CatalogDatabase.class);
        protEigenschaft = new DaoProtEigenschaft(ProtEigenschaft.class, "ProtEigenschaft", DaoProtEigenschaft.columns, CatalogDatabase.class);
        protNode = new DaoProtNode(ProtNode.class, "ProtNode", DaoProtNode.columns, CatalogDatabase.class);

        protStruktur = new DaoProtStruktur(ProtStruktur.class, "ProtStruktur", DaoProtStruktur.columns, CatalogDatabase.class);
        protVersion = new DaoProtVersion(ProtVersion.class, "ProtVersion", DaoProtVersion.columns, CatalogDatabase.class);
        protAntwort = new DaoProtAntwort(ProtAntwort.class, "ProtAntwort", DaoProtAntwort.columns, CatalogDatabase.class);
        protAntwortEigenschaft = new DaoProtAntwortEigenschaft(ProtAntwortEigenschaft.class, "ProtAntwortEigenschaft", DaoProtAntwortEigenschaft.columns, CatalogDatabase.class);
        // This is the last assignment in the block. Once it returns without an exception the class
        // counts as initialized, and every static field above holds a non-null object, since a
        // constructor never yields null.
        protAntwortMoeglichkeit = new DaoProtAntwortMoeglichkeit(ProtAntwortMoeglichkeit.class, "ProtAntwortMoeglichkeit", DaoProtAntwortMoeglichkeit.columns, CatalogDatabase.class);
    }
}
