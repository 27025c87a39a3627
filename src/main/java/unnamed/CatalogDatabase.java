/*
 * Opens the app's encrypted catalog database as a lazily created singleton and keeps its schema
 * current. getInstance builds the helper from the global application context with a fixed file
 * name, schema version 24 and the DaoHolderKatalog holder class, and deleteAndReset drops that
 * singleton so the next call starts over. createAllTables lets the superclass create the tables
 * and then adds indexes on their parent and reference columns. onUpgrade walks a chain of version
 * steps, each adding columns or tables through TaskHandler column builders and helper methods
 * inherited from EncryptedDbHelper. The version number passed in getInstance and the last step in
 * onUpgrade have to move together.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.katalog.DaoDeviceConfig;

import java.util.ArrayList;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Every schema step below runs against the SQLCipher database handle passed in by the superclass
 * callbacks. The only exception is the version 2 step, which writes its rows through a DAO.
 */
public final class CatalogDatabase extends EncryptedDbHelper {

    /**
     * Cached helper returned by getInstance. It is null until the first call and null again after
     * deleteAndReset. Being public and non-final, it can also be read or replaced from elsewhere
     * without going through the synchronized getter.
     */
    public static CatalogDatabase instance = null;

    /**
     * Synchronized on the class, so two threads calling at once cannot both see null and build two
     * helpers. The first call needs Global.appContext to be set. If it is null, an
     * IllegalArgumentException is thrown and instance stays null, so a later call tries again.
     */
    public static synchronized CatalogDatabase getInstance() {

        if(instance == null) {
            Context context = Global.appContext;
            if (context == null) {
                throw new IllegalArgumentException("Context nicht vorhanden (null)");
            }
            // Version 24 matches the last step in onUpgrade, oldVersion < 24. Raising this number
            // needs a new step there, or onUpgrade does nothing beyond calling
            // markSyncAfterDbUpdate.
            instance = new CatalogDatabase(context, "vivendimobil_katalog.db", 24, DaoHolderKatalog.class);
        }

        return instance;
    }

    /**
     * Forwards everything to EncryptedDbHelper. getInstance is the path that supplies the
     * catalog's name, version and holder class, and a helper built here directly is never stored
     * in instance.
     */
    public CatalogDatabase(Context context, String name, int version, Class holderClass) {
        super(context, name, version, holderClass);
    }

    @Override
    public String getDatabaseName() {
        // Returns the same literal file name that getInstance passes to the constructor, so keep
        // the two identical when renaming the database file.
        return "vivendimobil_katalog.db";
    }

    @Override
    public void deleteAndReset() {

        // The superclass reset runs first and the singleton is cleared after it, so the next
        // getInstance builds a fresh helper instead of handing back this reset one.
        super.deleteAndReset();

        // Instanz zurücksetzen
        instance = null;
    }


    @Override
    public void createAllTables(SQLiteDatabase db) {
        // The superclass call comes first because each CREATE INDEX below names a table and column
        // that must already exist. The index names are fixed and have no IF NOT EXISTS, so SQLite
        // rejects a second run on the same database.
        super.createAllTables(db);

        db.execSQL("CREATE INDEX assessment_index ON assessment (parentId)");
        db.execSQL("CREATE INDEX assessment_choice_index ON assessment_choice (ParentId)");
        db.execSQL("CREATE INDEX assessment_condition_index ON assessment_condition (AssessmentId)");
        db.execSQL("CREATE INDEX assessment_evaluation_index ON assessment_evaluation (parentId)");
        db.execSQL("CREATE INDEX assessment_property_index ON assessment_property (DefinitionId)");
        // leistungId_index is also created by the version 20 step in onUpgrade, so a freshly built
        // database and one upgraded from below 20 both carry this index on leistung_zusatz.
        db.execSQL("CREATE INDEX leistungId_index ON leistung_zusatz (LeistungId)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // newVersion only gates entry here, and each step compares oldVersion alone against its
        // own threshold. The steps are therefore cumulative and run in ascending order. Upgrading
        // from 20 to 24 runs the steps for 21, 22, 23 and 24, while a database at version 1 runs
        // all twenty-three steps from 2 to 24.
        if (oldVersion < newVersion) {
            // Runs once per upgrade, before the first schema step, however many steps follow.
            markSyncAfterDbUpdate();

            if (oldVersion < 2) {
                DeviceConfig deviceConfig;

                // This step writes two rows through a DaoDeviceConfig instead of the db handed to
                // onUpgrade. Each row copies a server address read from the analytics helper's
                // user strings for the app context into a device configuration record.
                AbstractGenericDao<DeviceConfig> daoDeviceConfig = new DaoDeviceConfig();

                String url1 = Global.analyticsHelper.getUserString(Global.appContext, "NG_WebServer1");
                // A new DeviceConfig is built for each row, so the second save works on its own
                // object. Both rows are marked active with Aktiv = 1 and carry the address in
                // Str1, under the option types VXProxyUrl1 and VXProxyUrl2.
                deviceConfig = new DeviceConfig();
                deviceConfig.OptionType = DeviceConfig.VXProxyUrl1;
                deviceConfig.Aktiv = 1;
                deviceConfig.Str1 = url1;
                daoDeviceConfig.save(deviceConfig);

                String url2 = Global.analyticsHelper.getUserString(Global.appContext, "NG_WebServer2");
                deviceConfig = new DeviceConfig();
                deviceConfig.OptionType = DeviceConfig.VXProxyUrl2;
                deviceConfig.Aktiv = 1;
                deviceConfig.Str1 = url2;
                daoDeviceConfig.save(deviceConfig);
            }

            if (oldVersion < 3) {
                addTextColumnWithDefault(db, "leistung", "Beschreibung", null);
                deleteModStatus(db, 4);
            }

            if (oldVersion < 4) {
                // Single-table pattern, also used in the steps for 10, 13 and 24. One TaskHandler
                // collects the definitions, starting with the id and ext_id columns, and its
                // payload text goes straight to createTable.
                TaskHandler tableScheme = new TaskHandler(7);
                tableScheme.addIdColumn();
                tableScheme.addIntegerColumn("ext_id");
                tableScheme.addIntegerColumn("LeistungId");
                tableScheme.addIntegerColumn("Typ");
                tableScheme.addIntegerColumn("IntValue1");
                tableScheme.addIntegerColumn("IntValue2");
                tableScheme.addTextColumn("StringValue1");
                tableScheme.addTextColumn("StringValue2");
                // payload holds the column definitions as a StringBuilder. Its text is used as the
                // column list of the new table.
                createTable(db, "leistung_zusatz", ((StringBuilder) tableScheme.payload).toString());
                deleteModStatus(db, 4);
            }

            if (oldVersion < 5) {
                // Builds ten related assessment tables in one chain. assessmentScheme collects the
                // columns of the assessment table, although that table is named only on the next
                // call.
                TaskHandler assessmentScheme = new TaskHandler(7);
                assessmentScheme.addIdColumn();
                assessmentScheme.addIntegerColumn("ext_id");
                assessmentScheme.addIntegerColumn("parentId");
                assessmentScheme.addIntegerColumn("previousVersionId");
                assessmentScheme.addIntegerColumn("level");
                assessmentScheme.addIntegerColumn("row");
                assessmentScheme.addIntegerColumn("column");
                assessmentScheme.addIntegerColumn("isDisabled");
                assessmentScheme.addTextColumn("name");
                assessmentScheme.addTextColumn("shortname");
                assessmentScheme.addIntegerColumn("categoryId");
                assessmentScheme.addIntegerColumn("isRiskyAtHighValue");
                assessmentScheme.addIntegerColumn("infopoolLinkType");
                assessmentScheme.addIntegerColumn("generateCareReport");
                assessmentScheme.addIntegerColumn("questionType");
                assessmentScheme.addIntegerColumn("questionDetailType");
                assessmentScheme.addIntegerColumn("isVisible");
                assessmentScheme.addIntegerColumn("isMandatory");
                assessmentScheme.addIntegerColumn("weight");
                assessmentScheme.addIntegerColumn("transferPreviousValues");
                assessmentScheme.addTextColumn("description");
                assessmentScheme.addTextColumn("descriptionPlain");
                assessmentScheme.addTextColumn("sections");
                assessmentScheme.addIntegerColumn("role");
                assessmentScheme.addIntegerColumn("rootId");

                // Chain pattern. executeSqlAndWrap receives the column text collected so far
                // together with the name of the table those columns belong to, here assessment. It
                // returns the TaskHandler that collects the next table's columns, and no
                // addIdColumn or ext_id call is made on that handler here. The next table,
                // assessment_choice, is therefore named only on the following call, at
                // conditionScheme.
                TaskHandler choiceScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) assessmentScheme.payload, this, db, "assessment", "ext_id");
                choiceScheme.addIntegerColumn("ParentId");
                choiceScheme.addTextColumn("Name");
                choiceScheme.addIntegerColumn("ColumnOrder");
                choiceScheme.addIntegerColumn("RawNumberValue");
                choiceScheme.addIntegerColumn("IsDefault");
                choiceScheme.addIntegerColumn("IsDisabled");
                choiceScheme.addIntegerColumn("PreviousId");
                choiceScheme.addIntegerColumn("BackgroundColor");
                choiceScheme.addIntegerColumn("ForegroundColor");
                choiceScheme.addIntegerColumn("NichtRelevant");

                // Table names keep lagging one scheme behind. choiceScheme's columns become
                // assessment_choice here, and conditionScheme's columns become
                // assessment_condition on the next line.
                TaskHandler conditionScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) choiceScheme.payload, this, db, "assessment_choice", "ext_id");
                conditionScheme.addIntegerColumn("AssessmentId");
                conditionScheme.addIntegerColumn("ChoiceId");
                conditionScheme.addIntegerColumn("SubItemBezug");
                conditionScheme.addIntegerColumn("Type");

                TaskHandler evaluationScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) conditionScheme.payload, this, db, "assessment_condition", "ext_id");
                evaluationScheme.addIntegerColumn("parentId");
                evaluationScheme.addIntegerColumn("formulaId");
                evaluationScheme.addTextColumn("min");
                evaluationScheme.addTextColumn("max");
                evaluationScheme.addTextColumn("Name");
                evaluationScheme.addIntegerColumn("showPoints");
                evaluationScheme.addIntegerColumn("isRisk");
                evaluationScheme.addIntegerColumn("infoscore");
                evaluationScheme.addTextColumn("colorHex");
                evaluationScheme.addIntegerColumn("sortOrder");

                TaskHandler formulaScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) evaluationScheme.payload, this, db, "assessment_evaluation", "ext_id");
                formulaScheme.addTextColumn("name");
                formulaScheme.addTextColumn("text");
                formulaScheme.addTextColumn("shortname");
                formulaScheme.addIntegerColumn("assessmentId");

                TaskHandler formulaComponentScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) formulaScheme.payload, this, db, "assessment_formula", "ext_id");
                formulaComponentScheme.addIntegerColumn("formulaElementId");
                formulaComponentScheme.addIntegerColumn("assessmentId");

                TaskHandler formulaElementScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) formulaComponentScheme.payload, this, db, "assessment_formula_component", "ext_id");
                formulaElementScheme.addIntegerColumn("assessmentId");
                formulaElementScheme.addIntegerColumn("valueType");
                formulaElementScheme.addTextColumn("name");

                TaskHandler propertyScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) formulaElementScheme.payload, this, db, "assessment_formula_element", "ext_id");
                propertyScheme.addIntegerColumn("DefinitionId");
                propertyScheme.addIntegerColumn("Value");
                propertyScheme.addIntegerColumn("Type");
                propertyScheme.addTextColumn("TextValue");
                propertyScheme.addTextColumn("ReferenceId");

                TaskHandler setScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) propertyScheme.payload, this, db, "assessment_property", "ext_id");
                setScheme.addIntegerColumn("version_id");
                setScheme.addIntegerColumn("previous_version_id");
                setScheme.addIntegerColumn("assessment_id");
                setScheme.addTextColumn("bezeichnung");
                setScheme.addIntegerColumn("is_aktiv");
                setScheme.addIntegerColumn("is_erweiterbar");
                setScheme.addTextColumn("bereiche");

                TaskHandler setItemScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) setScheme.payload, this, db, "assessment_set", "ext_id");
                setItemScheme.addIntegerColumn("previous_version_id");
                setItemScheme.addIntegerColumn("assessment_id");
                setItemScheme.addIntegerColumn("assessment_set_id");
                // The last table of a chain has no further executeSqlAndWrap call to carry its
                // name, so assessment_set_item is passed to createTable directly.
                createTable(db, "assessment_set_item", ((StringBuilder) setItemScheme.payload).toString());
            }

            if (oldVersion < 6) {
                // Three tables in one chain: ernaehrung_vorgaben, ernaehrung_vorgaben_details, and
                // wawi_artikel through createTable. Each one gets its own mod_status text column
                // added here.
                TaskHandler vorgabenScheme = new TaskHandler(7);
                vorgabenScheme.addIdColumn();
                vorgabenScheme.addIntegerColumn("ext_id");
                vorgabenScheme.addTextColumn("mod_status");
                vorgabenScheme.addTextColumn("Name");
                vorgabenScheme.addTextColumn("Zeitraum");
                vorgabenScheme.addTextColumn("UhrzeitAb");
                vorgabenScheme.addTextColumn("UhrzeitBis");
                vorgabenScheme.addTextColumn("Menge");
                vorgabenScheme.addTextColumn("MengeEinheit");
                vorgabenScheme.addTextColumn("Bezeichnung");
                vorgabenScheme.addTextColumn("Was");
                vorgabenScheme.addTextColumn("Form");
                vorgabenScheme.addIntegerColumn("Wozu");
                vorgabenScheme.addTextColumn("MengeFluessig");
                vorgabenScheme.addTextColumn("Kostform");

                TaskHandler detailsScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) vorgabenScheme.payload, this, db, "ernaehrung_vorgaben", "ext_id");
                detailsScheme.addTextColumn("mod_status");
                detailsScheme.addIntegerColumn("ErnaehrungVorgabeId");
                detailsScheme.addIntegerColumn("ArtikelId");
                detailsScheme.addIntegerColumn("Anzahl");
                detailsScheme.addIntegerColumn("Reihenfolge");
                detailsScheme.addTextColumn("Einheit");
                detailsScheme.addTextColumn("Bezeichnung");
                detailsScheme.addIntegerColumn("MengeFluessig");
                detailsScheme.addIntegerColumn("Wert1");
                detailsScheme.addIntegerColumn("Wert2");
                detailsScheme.addIntegerColumn("Wert3");
                detailsScheme.addIntegerColumn("Wert4");
                detailsScheme.addIntegerColumn("Wert5");
                detailsScheme.addIntegerColumn("Kennzeichen1");
                detailsScheme.addIntegerColumn("Kennzeichen2");
                detailsScheme.addIntegerColumn("Kennzeichen3");
                detailsScheme.addTextColumn("Zusatz1");
                detailsScheme.addTextColumn("Zusatz2");
                detailsScheme.addTextColumn("Zusatz3");
                detailsScheme.addTextColumn("Zusatz4");
                detailsScheme.addTextColumn("Zusatz5");
                detailsScheme.addTextColumn("Hinweis1");
                detailsScheme.addTextColumn("Hinweis2");
                detailsScheme.addTextColumn("Hinweis3");
                detailsScheme.addTextColumn("Hinweis4");
                detailsScheme.addTextColumn("Hinweis5");

                TaskHandler artikelScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) detailsScheme.payload, this, db, "ernaehrung_vorgaben_details", "ext_id");
                artikelScheme.addTextColumn("mod_status");
                artikelScheme.addIntegerColumn("LeistungId");
                artikelScheme.addTextColumn("Bezeichnung");
                artikelScheme.addTextColumn("Kuerzel");
                artikelScheme.addTextColumn("AbDatum");
                artikelScheme.addTextColumn("BisDatum");
                artikelScheme.addTextColumn("Zusatz");
                artikelScheme.addIntegerColumn("Merkmale");
                artikelScheme.addIntegerColumn("MengeFluessig");
                artikelScheme.addTextColumn("Bemerkung");
                artikelScheme.addIntegerColumn("Einheiten");
                createTable(db, "wawi_artikel", ((StringBuilder) artikelScheme.payload).toString());
            }

            if (oldVersion < 7) {
                // addIntegerColumn takes no default value, unlike the addIntegerColumnWithDefault
                // calls in the steps for 15, 17 and 21 to 23.
                addIntegerColumn(db, "leistung", "Aktiviert");
                deleteModStatus(db, 4);
            }

            if (oldVersion < 8) {
                // The same seven nutrition columns are added to ernaehrung_vorgaben_details and
                // wawi_artikel. Both tables come from the version 6 step, which runs earlier in
                // the same pass when upgrading from below 6.
                addIntegerColumn(db, "ernaehrung_vorgaben_details", "Kalorien");
                addIntegerColumn(db, "ernaehrung_vorgaben_details", "Broteinheiten");
                addIntegerColumn(db, "ernaehrung_vorgaben_details", "Protein");
                addIntegerColumn(db, "ernaehrung_vorgaben_details", "Fett");
                addIntegerColumn(db, "ernaehrung_vorgaben_details", "Kohlenhydrate");
                addIntegerColumn(db, "ernaehrung_vorgaben_details", "Cholesterin");
                addIntegerColumn(db, "ernaehrung_vorgaben_details", "Ballaststoffe");
                addIntegerColumn(db, "wawi_artikel", "Kalorien");
                addIntegerColumn(db, "wawi_artikel", "Broteinheiten");
                addIntegerColumn(db, "wawi_artikel", "Protein");
                addIntegerColumn(db, "wawi_artikel", "Fett");
                addIntegerColumn(db, "wawi_artikel", "Kohlenhydrate");
                addIntegerColumn(db, "wawi_artikel", "Cholesterin");
                addIntegerColumn(db, "wawi_artikel", "Ballaststoffe");
                deleteModStatus(db, 50);

                addIntegerColumn(db, "leistung", "iQualifikation");
                addIntegerColumn(db, "standard", "iQualifikation");
                deleteModStatus(db, 4);
                deleteModStatus(db, 23);
            }

            if (oldVersion < 9) {
                addTextColumnWithDefault(db, "medikament", "KeyFam", null);
                deleteModStatus(db, 33);
            }

            if (oldVersion < 10) {
                // ZahlungsModal is a single table with no chain, so its payload text goes directly
                // to createTable.
                TaskHandler tableScheme = new TaskHandler(7);
                tableScheme.addIdColumn();
                tableScheme.addIntegerColumn("ext_id");
                tableScheme.addIntegerColumn("ZahlungsArt");
                tableScheme.addIntegerColumn("Tage");
                tableScheme.addTextColumn("Bezeichnung");
                tableScheme.addTextColumn("Bereiche");
                tableScheme.addTextColumn("Fibukennzeichen");
                tableScheme.addTextColumn("TextRechnung");
                tableScheme.addTextColumn("TextGutschrift");
                tableScheme.addTextColumn("VerwendungsZweckLast");
                tableScheme.addTextColumn("VerwendungsZweckGut");
                tableScheme.addIntegerColumn("BankPflicht");
                tableScheme.addIntegerColumn("Deaktiviert");
                createTable(db, "ZahlungsModal", ((StringBuilder) tableScheme.payload).toString());
            }

            if (oldVersion < 11) {
                addIntegerColumn(db, "standard", "KennzMass");
                deleteModStatus(db, 23);
            }

            if (oldVersion < 12) {
                addTextColumnWithDefault(db, "leistung", "AbDatum", null);
                addTextColumnWithDefault(db, "leistung", "BisDatum", null);
            }

            if (oldVersion < 13) {
                TaskHandler tableScheme = new TaskHandler(7);
                tableScheme.addIdColumn();
                tableScheme.addIntegerColumn("ext_id");
                tableScheme.addTextColumn("serviceId");
                tableScheme.addTextColumn("bezeichnung");
                tableScheme.addIntegerColumn("isGueltig");
                createTable(db, "impfung", ((StringBuilder) tableScheme.payload).toString());
            }

            if (oldVersion < 14) {
                // Two tables in a chain. rechte_ausnahmen is named on the executeSqlAndWrap call,
                // and rechte_ausnahmen_detail, the last one, goes to createTable.
                TaskHandler ausnahmenScheme = new TaskHandler(7);
                ausnahmenScheme.addIdColumn();
                ausnahmenScheme.addIntegerColumn("ext_id");
                ausnahmenScheme.addIntegerColumn("bereich_id");
                ausnahmenScheme.addIntegerColumn("kategorie");
                ausnahmenScheme.addIntegerColumn("vorgang");
                ausnahmenScheme.addTextColumn("ab_datum");
                ausnahmenScheme.addTextColumn("bis_datum");
                ausnahmenScheme.addTextColumn("systemzeit");
                ausnahmenScheme.addTextColumn("hdz");
                ausnahmenScheme.addIntegerColumn("typ");
                ausnahmenScheme.addIntegerColumn("index_typ");
                ausnahmenScheme.addTextColumn("pflegebeds");
                ausnahmenScheme.addTextColumn("benutzer");
                ausnahmenScheme.addTextColumn("rechte_gruppen");
                ausnahmenScheme.addTextColumn("bemerkung");

                TaskHandler detailScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) ausnahmenScheme.payload, this, db, "rechte_ausnahmen", "ext_id");
                detailScheme.addIntegerColumn("standard_id");
                detailScheme.addIntegerColumn("rechte_ausnahme_id");
                createTable(db, "rechte_ausnahmen_detail", ((StringBuilder) detailScheme.payload).toString());
            }

            if (oldVersion < 15) {
                // From this step on, new columns on existing tables are added with an explicit
                // default through addIntegerColumnWithDefault.
                addIntegerColumnWithDefault(db, "standard", "NurBereichsmassnahme", 0);
            }

            if (oldVersion < 16) {
                // tags is named on the executeSqlAndWrap call, and its follower tags_zuordnung is
                // created last through createTable.
                TaskHandler tagsScheme = new TaskHandler(7);
                tagsScheme.addIdColumn();
                tagsScheme.addIntegerColumn("ext_id");
                tagsScheme.addIntegerColumn("ParentId");
                tagsScheme.addTextColumn("Gueltigkeit");
                tagsScheme.addIntegerColumn("IsGesperrt");
                tagsScheme.addTextColumn("Kuerzel");
                tagsScheme.addTextColumn("Bezeichnung");
                tagsScheme.addTextColumn("Beschreibung");
                tagsScheme.addIntegerColumn("Position");
                tagsScheme.addTextColumn("Bereich");
                tagsScheme.addIntegerColumn("InterneId");
                tagsScheme.addIntegerColumn("IsAutoTagged");

                TaskHandler zuordnungScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) tagsScheme.payload, this, db, "tags", "ext_id");
                zuordnungScheme.addIntegerColumn("Type");
                zuordnungScheme.addIntegerColumn("QuelleId");
                zuordnungScheme.addIntegerColumn("TagId");
                createTable(db, "tags_zuordnung", ((StringBuilder) zuordnungScheme.payload).toString());
            }

            if (oldVersion < 17) {
                // IstZuordbar is added with default 1, unlike the other columns added with a
                // default, which use 0.
                addIntegerColumnWithDefault(db, "leistung", "IstZuordbar", 1);
                deleteModStatus(db, 4);
            }

            if (oldVersion < 18) {
                // Four menu plan tables in one chain: menue_plan_item, menue_plan_artikel,
                // menue_plan_artikel_extra, and menue_plan_kategorie through createTable. Each
                // adds its own mod_status column.
                TaskHandler itemScheme = new TaskHandler(7);
                itemScheme.addIdColumn();
                itemScheme.addIntegerColumn("ext_id");
                itemScheme.addIntegerColumn("position");
                itemScheme.addTextColumn("datum");
                itemScheme.addTextColumn("bestell_datum");
                itemScheme.addIntegerColumn("artikel_ref");
                itemScheme.addIntegerColumn("kategorie_ref");
                itemScheme.addTextColumn("gruppe");
                itemScheme.addTextColumn("mod_status");

                TaskHandler artikelScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) itemScheme.payload, this, db, "menue_plan_item", "ext_id");
                artikelScheme.addTextColumn("name");
                artikelScheme.addTextColumn("kuerzel");
                artikelScheme.addTextColumn("beschreibung");
                artikelScheme.addTextColumn("be");
                artikelScheme.addIntegerColumn("kj");
                artikelScheme.addIntegerColumn("kcal");
                artikelScheme.addTextColumn("small_image_url");
                artikelScheme.addTextColumn("image_url");
                artikelScheme.addTextColumn("allergien_ids");
                artikelScheme.addTextColumn("zusatzstoffe_ids");
                artikelScheme.addTextColumn("merkmale_ids");
                artikelScheme.addTextColumn("mod_status");

                TaskHandler extraScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) artikelScheme.payload, this, db, "menue_plan_artikel", "ext_id");
                extraScheme.addTextColumn("name");
                extraScheme.addTextColumn("abkuerzung");
                extraScheme.addTextColumn("mod_status");

                TaskHandler kategorieScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) extraScheme.payload, this, db, "menue_plan_artikel_extra", "ext_id");
                kategorieScheme.addTextColumn("name");
                kategorieScheme.addIntegerColumn("position");
                kategorieScheme.addTextColumn("mod_status");
                createTable(db, "menue_plan_kategorie", ((StringBuilder) kategorieScheme.payload).toString());
            }

            if (oldVersion < 19) {
                // The Prot tables are built in two chains. ProtDefinition, ProtEigenschaft,
                // ProtVersion, ProtStruktur and ProtNode come first. ProtAntwortEigenschaft and
                // ProtAntwortMoeglichkeit come second, and ProtAntwort is built by hand between
                // the two chains.
                TaskHandler definitionScheme = new TaskHandler(7);
                definitionScheme.addIdColumn();
                definitionScheme.addIntegerColumn("ext_id");
                definitionScheme.addTextColumn("Bezeichnung");
                definitionScheme.addTextColumn("Info");
                definitionScheme.addTextColumn("Versionsname");

                definitionScheme.addTextColumn("ErstelltAm");
                definitionScheme.addTextColumn("ErstelltVon");

                definitionScheme.addTextColumn("GeaendertAm");
                definitionScheme.addTextColumn("GeaendertVon");

                definitionScheme.addTextColumn("Bereiche");
                definitionScheme.addIntegerColumn("IstAktiv");
                definitionScheme.addIntegerColumn("Gruppe");
                definitionScheme.addIntegerColumn("RootNodeId");

                TaskHandler eigenschaftScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) definitionScheme.payload, this, db, "ProtDefinition", "ext_id");
                eigenschaftScheme.addIntegerColumn("Typ");
                eigenschaftScheme.addTextColumn("Wert");
                eigenschaftScheme.addIntegerColumn("ProtDefinitionId");

                TaskHandler versionScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) eigenschaftScheme.payload, this, db, "ProtEigenschaft", "ext_id");
                versionScheme.addTextColumn("Version");
                versionScheme.addIntegerColumn("ProtDefinitionId");
                versionScheme.addIntegerColumn("AktuelleVersionId");
                versionScheme.addIntegerColumn("VorversionId");

                TaskHandler strukturScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) versionScheme.payload, this, db, "ProtVersion", "ext_id");
                strukturScheme.addTextColumn("Pfad");
                strukturScheme.addIntegerColumn("NodeId");
                strukturScheme.addIntegerColumn("RootId");
                strukturScheme.addIntegerColumn("ParentId");
                strukturScheme.addIntegerColumn("Reihenfolge");

                TaskHandler nodeScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) strukturScheme.payload, this, db, "ProtStruktur", "ext_id");
                nodeScheme.addTextColumn("Bezeichnung");
                nodeScheme.addIntegerColumn("Typ");
                nodeScheme.addTextColumn("Info");
                nodeScheme.addTextColumn("Kuerzel");
                nodeScheme.addIntegerColumn("AntwortId");
                createTable(db, "ProtNode", ((StringBuilder) nodeScheme.payload).toString());

                // ProtAntwort is built by hand instead of with a TaskHandler. columnNames is
                // filled in but is not read in the shown code.
                StringBuilder builder = new StringBuilder("_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL");
                ArrayList<String> columnNames = new ArrayList<>();
                columnNames.add("_id");
                // The test is on a non-empty literal, so it always passes and the separator is
                // always appended. The later test on builder also always passes, because builder
                // already holds text by then.
                if (!TextUtils.isEmpty("_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL")) {
                    builder.append(", ");
                }
                columnNames.add("ext_id");
                builder.append("ext_id INTEGER");
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(", ");
                }
                columnNames.add("Art");
                // The resulting column list is "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                // ext_id INTEGER, Art INTEGER".
                createTable(db, "ProtAntwort", builder.append("Art INTEGER").toString());

                // The second chain starts from a fresh TaskHandler. It does not continue the
                // ProtNode chain, whose last table was already passed to createTable.
                TaskHandler antwortEigenschaftScheme = new TaskHandler(7);
                antwortEigenschaftScheme.addIdColumn();
                antwortEigenschaftScheme.addIntegerColumn("ext_id");
                antwortEigenschaftScheme.addIntegerColumn("Eigenschaft");
                antwortEigenschaftScheme.addIntegerColumn("IntegerWert");
                antwortEigenschaftScheme.addTextColumn("StringWert");
                antwortEigenschaftScheme.addIntegerColumn("AntwortId");

                TaskHandler moeglichkeitScheme = MiscHelpers.INSTANCE.executeSqlAndWrap((StringBuilder) antwortEigenschaftScheme.payload, this, db, "ProtAntwortEigenschaft", "ext_id");
                moeglichkeitScheme.addTextColumn("Label");
                moeglichkeitScheme.addIntegerColumn("Reihenfolge");
                moeglichkeitScheme.addIntegerColumn("AntwortId");
                createTable(db, "ProtAntwortMoeglichkeit", ((StringBuilder) moeglichkeitScheme.payload).toString());
            }

            if (oldVersion < 20) {
                // Only the index is added here. Its table, leistung_zusatz, comes from the version
                // 4 step, which runs first when upgrading from below 4.
                db.execSQL("CREATE INDEX leistungId_index ON leistung_zusatz (LeistungId)");
            }

            if (oldVersion < 21) {
                addIntegerColumnWithDefault(db, "standard", "IstOptionalKomplex", 0);
            }

            if (oldVersion < 22) {
                addIntegerColumnWithDefault(db, "standard", "IstVordefiniertGruppe", 0);
            }

            if (oldVersion < 23) {
                // Adds art to menue_plan_artikel_extra, which the version 18 step created earlier
                // in the chain.
                addIntegerColumnWithDefault(db, "menue_plan_artikel_extra", "art", 0);
            }

            if (oldVersion < 24) {
                // atc_code is a single table with its own mod_status column, passed straight to
                // createTable.
                TaskHandler tableScheme = new TaskHandler(7);
                tableScheme.addIdColumn();
                tableScheme.addIntegerColumn("ext_id");
                tableScheme.addIntegerColumn("ParentId");
                tableScheme.addTextColumn("Code");
                tableScheme.addIntegerColumn("Invalid");
                tableScheme.addTextColumn("Description");
                tableScheme.addTextColumn("mod_status");
                createTable(db, "atc_code", ((StringBuilder) tableScheme.payload).toString());

                deleteModStatus(db, 33);
            }
        }
    }
}
