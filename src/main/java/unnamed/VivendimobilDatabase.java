/*
 * Keeps the app's SQLCipher-encrypted database schema in step with the code. A lazily created
 * shared helper, built on EncryptedDbHelper with a fixed file name and schema version, upgrades an
 * older on-device database through a long chain of version-gated steps in onUpgrade.
 * createAllTables builds a fresh schema plus its secondary indexes. Each step tests the stored
 * version on its own, so an old database passes through every later step in ascending order and
 * ends at the current layout. deleteAndReset drops the shared instance so that the next
 * getInstance call opens a new helper.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.BewilligungBudgetWochenEinheit;
import de.peltevia.vivendimobil.data.classes.GeschlechtEnum;
import de.peltevia.vivendimobil.data.classes.SchweigepflichtTyp;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Supplies the upgrade chain and the extra indexes on top of EncryptedDbHelper. The parent
 * receives DaoHolderMain.class, and the DAO-wide calls used here (runSqlForAllDaos,
 * super.createAllTables) work across the DAOs reached through it.
 */
public final class VivendimobilDatabase extends EncryptedDbHelper
{
    /**
     * File name passed to the parent by getInstance and returned by getDatabaseName, whatever name
     * a caller hands to the public constructor.
     */
    private static final String DATABASE_NAME = "vivendimobil.db";
    /**
     * Target schema version handed to the parent. It equals the highest threshold tested in
     * onUpgrade (the final block checks oldVersion < 381). A new upgrade step therefore needs this
     * value raised to that step's number; otherwise a device already at 381 never reaches it,
     * because the outer guard in onUpgrade fails.
     */
    private static final int DATABASE_VERSION = 381;

    /**
     * Shared helper created on demand by getInstance and set back to null by deleteAndReset. The
     * field is public and static, so any code can read it directly, and it stays null until the
     * first getInstance call.
     */
    public static VivendimobilDatabase instance;

    /**
     * Passes everything through to EncryptedDbHelper. getInstance calls it with DATABASE_NAME,
     * DATABASE_VERSION and DaoHolderMain.class, which is how the app-wide helper gets its file and
     * version.
     */
    public VivendimobilDatabase(Context context, String dbName, int dbversion, Class<?> daoHolderClass)
    {
        super(context, dbName, dbversion, daoHolderClass);
    }

    /**
     * Lazy singleton. synchronized keeps two threads that arrive together on first use from
     * building two helpers over the same file. Global.appContext has to be assigned before the
     * first call: if it is still null, the method throws IllegalArgumentException and leaves
     * instance null, so a later call after the context is set can still succeed.
     */
    public static synchronized VivendimobilDatabase getInstance()
    {
        if(instance == null)
        {
            Context appContext = Global.appContext;
            if(appContext == null) throw new IllegalArgumentException("Context nicht vorhanden (null)");
            instance = new VivendimobilDatabase(appContext, DATABASE_NAME, DATABASE_VERSION, DaoHolderMain.class);
        }

        return instance;
    }

    /**
     * Brings an existing database from oldVersion up to the current layout. Each block below is
     * guarded by its own oldVersion < N test and runs in source order. For example, a database at
     * 378 runs only the 379, 380 and 381 blocks, while one at 300 runs every block from 301
     * onward. Some thresholds are skipped (289, 297, 307), so a database at 288 continues with the
     * block guarded by 290.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Downgrades and equal versions fall through without touching the schema. newVersion is
        // used only in this comparison; each step decides by comparing oldVersion with its own
        // constant.
        if(oldVersion < newVersion) // Nur wenn sich die Version geändert hat
        {
            // Runs once per upgrade, before any schema step, regardless of which steps follow.
            markSyncAfterDbUpdate();

            // Below 272 the whole schema is discarded: every DAO's SQL_DROP statement runs, then
            // createAllTables rebuilds tables and indexes. Because the later checks are
            // independent, such a database still goes on through every block from 273 onward after
            // the rebuild.
            if(oldVersion < 272)
            {
                runSqlForAllDaos(db, "SQL_DROP");
                createAllTables(db);
            }

            // For any database older than 273, ten assessment tables and leistung_zusatz are
            // dropped, followed by deleteModStatus with the id 8.
            if(oldVersion < 273)
            {
                // Assessments rausgenommen
                dropTable(db, "leistung_zusatz");
                dropTable(db, "assessment");
                dropTable(db, "assessment_choice");
                dropTable(db, "assessment_condition");
                dropTable(db, "assessment_evaluation");
                dropTable(db, "assessment_formula");
                dropTable(db, "assessment_formula_component");
                dropTable(db, "assessment_formula_element");
                dropTable(db, "assessment_property");
                dropTable(db, "assessment_set");
                dropTable(db, "assessment_set_item");
                deleteModStatus(db, 8);
            }

            // Adds two text columns to leistzuord_zusatz and creates the two nutrition protocol
            // tables. The later 287 step extends ernaehrung_protokoll_artikel with nutrient
            // columns, so it depends on this table already existing.
            if(oldVersion < 274)
            {
                // Ernährungsprotokoll hinzugefügt
                addTextColumn(db, "leistzuord_zusatz", "Menge");
                addTextColumn(db, "leistzuord_zusatz", "Kostform");

                // The handler collects the column definitions in the order of the add calls; its
                // string form is the column list that createTable receives, the same kind of text
                // the 316 step builds by hand.
                TaskHandler handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("EinsatzZusatzId");
                handler.addTextColumn("EinsatzDatum");
                handler.addIntegerColumn("VerzehrtDurchschnitt");
                handler.addTextColumn("Bezeichnung");
                handler.addTextColumn("ZeitraumAb");
                handler.addTextColumn("ZeitraumBis");
                handler.addIntegerColumn("Menge");
                handler.addTextColumn("Einheit");
                handler.addTextColumn("Form");
                handler.addTextColumn("Beschreibung");
                handler.addIntegerColumn("MahlzeitArt");
                createTable(db, "ernaehrung_protokoll", handler.toString());

                // A fresh handler is needed here because the previous one still holds the
                // ernaehrung_protokoll columns.
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("ArtikelId");
                handler.addIntegerColumn("EinsatzZusatzId");
                handler.addIntegerColumn("ZuordnungId");
                handler.addIntegerColumn("Reihenfolge");
                handler.addIntegerColumn("Anzahl");
                handler.addTextColumn("Einheit");
                handler.addTextColumn("Bezeichnung");
                handler.addIntegerColumn("Verzehrt");
                handler.addIntegerColumn("ProtokollId");
                createTable(db, "ernaehrung_protokoll_artikel", handler.toString());

                deleteModStatus(db, 10);

            }

            if(oldVersion < 275)
            {
                // Fahrzeug: Abschluss
                addTextColumn(db, "fahrzeug", "Abschluss");
            }

            if(oldVersion < 276)
            {
                // Klient: Muendigkeit
                addTextColumn(db, "klient", "Muendigkeit");
            }

            if(oldVersion < 277)
            {
                // DiagnoseAnzeige: IstHauptdiagnose
                addTextColumn(db, "diagnosen", "IstHauptDiagnose");
                deleteModStatus(db, 38);
            }

            // Bewilligungen gains Einheiten here. The steps at 283, 284 and 330 add further
            // columns to the same table.
            if(oldVersion < 278)
            {
                // Bewilligungen: Einheiten
                addTextColumn(db, "Bewilligungen", "Einheiten");
            }

            if(oldVersion < 279)
            {
                // Sitzung: TourId
                addIntegerColumn(db, "sitzungen", "TourId");
            }

            if(oldVersion < 280)
            {
                // Sitzung: BereichId
                addIntegerColumn(db, "sitzungen", "BereichId");
            }

            if(oldVersion < 281)
            {
                // Kontakt: VIP
                addIntegerColumn(db, "kontakt", "VIP");
            }

            if(oldVersion < 282)
            {
                // Sitzung: mehrere Bereiche
                addTextColumn(db, "sitzungen", "Bereiche");
            }

            // Overhead values of a grant and its budget are stored as text. OverheadsAutomatisch
            // gets 0 for rows that already exist. A database below 283 also runs the 284 and 292
            // steps, so deleteModStatus(db, 59) is called up to three times in one upgrade.
            if(oldVersion < 283)
            {
                // Bewilligung, Budget: Overhead Ist in Text speichern
                addTextColumn(db, "Bewilligungen", "BudgetVerbrOverhead");
                addIntegerColumnWithDefault(db, "Bewilligungen", "OverheadsAutomatisch", 0);
                addTextColumn(db, "BewilligungenBudget", "BudgetVerbrOverhead");

                deleteModStatus(db, 59); // BewilligungenBudget
            }

            // new BigDecimal(0).toPlainString() yields "0", so existing rows in both tables start
            // with "0" as their weekly consumption text.
            if(oldVersion < 284)
            {
                // Bewilligung, Budget: VerbrProWoche
                addTextColumnWithDefault(db, "Bewilligungen", "VerbrProWoche", new BigDecimal(0).toPlainString());
                addTextColumnWithDefault(db, "BewilligungenBudget", "VerbrProWoche", new BigDecimal(0).toPlainString());
                deleteModStatus(db, 59); // BewilligungenBudget
            }

            if(oldVersion < 285)
            {
                // Erstell- und GeändertVon bei Sitzung
                addTextColumn(db, "sitzungen", "ErstelltVon");
                addTextColumn(db, "sitzungen", "GeaendertVon");
                addTextColumn(db, "sitzungen", "ErstelltAm");
                addTextColumn(db, "sitzungen", "GeaendertAm");
            }

            if(oldVersion < 286)
            {
                // Leistungszusatz: weitere Spalten
                addTextColumn(db, "leistzuord_zusatz", "StringValue4");
                addTextColumn(db, "leistzuord_zusatz", "StringValue5");
                addIntegerColumn(db, "leistzuord_zusatz", "IntValue3");
                addTextColumn(db, "leistzuord_zusatz", "AdditionText1");
                addTextColumn(db, "leistzuord_zusatz", "AdditionText2");
                addTextColumn(db, "leistzuord_zusatz", "AdditionText3");
            }

            // The bank connection table created here is extended with BIC at 298. The nutrient
            // columns depend on ernaehrung_protokoll_artikel from the 274 step, which an older
            // database has already passed through by this point.
            if(oldVersion < 287)
            {
                TaskHandler handler;

                // Klient Bankverbindung hinzugefügt
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("klient_ref");
                handler.addTextColumn("inhaber");
                handler.addTextColumn("iban");
                handler.addTextColumn("bank");
                handler.addIntegerColumn("nummer");
                createTable(db, "klient_bankverbindung", handler.toString());

                // Ernährung_Protokoll_Artikel hat mehr Spalten
                addIntegerColumn(db , "ernaehrung_protokoll_artikel", "Kalorien");
                addIntegerColumn(db , "ernaehrung_protokoll_artikel", "Broteinheiten");
                addIntegerColumn(db , "ernaehrung_protokoll_artikel", "Protein");
                addIntegerColumn(db , "ernaehrung_protokoll_artikel", "Fett");
                addIntegerColumn(db , "ernaehrung_protokoll_artikel", "Kohlenhydrate");
                addIntegerColumn(db , "ernaehrung_protokoll_artikel", "Cholesterin");
                addIntegerColumn(db , "ernaehrung_protokoll_artikel", "Ballaststoffe");
                addIntegerColumn(db , "ernaehrung_protokoll_artikel", "MengeFluessig");
            }

            // Existing users get 1 in pin_hash_alg; the code does not show what that number
            // selects.
            if(oldVersion < 288)
            {
                addIntegerColumnWithDefault(db, "benutzer", "pin_hash_alg", 1);
            }

            // Creates the two consil building-block group tables. The next step links
            // consilbaustein rows to a group through GruppeId.
            if(oldVersion < 290)
            {
                TaskHandler handler;

                // Consilstruktur hinzugefügt
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addIntegerColumn("Typ");
                handler.addTextColumn("Bezeichnung");
                handler.addIntegerColumn("DefaultBausteinId");
                handler.addIntegerColumn("IsDeaktiviert");
                createTable(db, "consilbausteingruppe", handler.toString());

                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addIntegerColumn("GruppenId");
                handler.addIntegerColumn("DetailTyp");
                handler.addIntegerColumn("BereichId");
                handler.addIntegerColumn("Value1");
                handler.addIntegerColumn("Value2");
                createTable(db, "consilbaustein_gruppedetail", handler.toString());
            }

            if(oldVersion < 291)
            {
                // Consil Baustein: GruppenId hinzugefügt
                addIntegerColumn(db, "consilbaustein", "GruppeId");
                deleteModStatus(db, 18); // consilbaustein
            }

            // new BigDecimal(-1).toPlainString() yields "-1", so existing budget rows start with
            // -1 as their overall overhead percentage text.
            if(oldVersion < 292)
            {
                // BudgetOverHeadProzentGesamt hinzugefügt
                addTextColumnWithDefault(db, "BewilligungenBudget", "BudgetOHProzentGesamt", new BigDecimal(-1).toPlainString());
                deleteModStatus(db, 59); // BewilligungenBudget
            }

            if(oldVersion < 293)
            {
                // SitzungSortierungTime hinzugefügt
                addTextColumn(db, "sitzungen", "sort_time");
            }

            // Links medication prescriptions and orders to a stock account. Existing prescriptions
            // get the text "0" in OhneBestandsverwaltung. The medikament_bestandkonto table is
            // created in the same step.
            if(oldVersion < 294)
            {
                // MedikamentVerordnung: Referenz auf Bestand
                addIntegerColumn(db, "medikament_verordnung", "BestandskontoId");
                addTextColumnWithDefault(db, "medikament_verordnung", "OhneBestandsverwaltung", "0");
                deleteModStatus(db, 40); // medikament_verordnung

                // MedikamentBestellung: Referenz auf Bestandskonto
                addIntegerColumn(db, "medikament_bestellung", "bestandkonto_id");

                // MedikamentBestandkonto hinzugefügt
                TaskHandler handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("Bestand");
                handler.addIntegerColumn("BestandskontoTyp");
                handler.addTextColumn("BestandKontoId");
                handler.addIntegerColumn("EinheitId");
                handler.addIntegerColumn("KlientId");
                createTable(db, "medikament_bestandkonto", handler.toString());
            }

            // bereiche.adresse_id and the new bereich_adresse table arrive together. The column
            // list here has the same names and order as the kostentraeger_adresse table created at
            // 299.
            if(oldVersion < 295)
            {
                // Adressen am Bereich hinzugefügt
                addIntegerColumn(db, "bereiche", "adresse_id");

                TaskHandler handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addTextColumn("Strasse");
                handler.addTextColumn("Plz");
                handler.addTextColumn("Ort");
                handler.addTextColumn("Zusatz");
                handler.addIntegerColumn("WohnlageId");
                handler.addTextColumn("Telefon");
                handler.addTextColumn("Telefon2");
                handler.addTextColumn("Telefon3");
                handler.addTextColumn("Mobil");
                handler.addTextColumn("Fax");
                handler.addModStatusColumn();
                handler.addTextColumn("Email");
                handler.addTextColumn("Bundesland");
                handler.addTextColumn("Land");
                handler.addTextColumn("Web");
                handler.addTextColumn("Tel1Info");
                handler.addTextColumn("Tel2Info");
                handler.addTextColumn("MobilInfo");
                handler.addTextColumn("FaxInfo");
                createTable(db, "bereich_adresse", handler.toString());
            }

            if(oldVersion < 296)
            {
                // Zahlungsmodal hinzugefügt
                addIntegerColumn(db, "klient", "Zahlungsmodal");
            }

            // The BIC column relies on klient_bankverbindung from the 287 step. Existing rows
            // receive an empty string rather than no value.
            if(oldVersion < 298)
            {
                // Bankverbindung: BIC hinzugefügt
                addTextColumnWithDefault(db, "klient_bankverbindung", "BIC", "");
            }

            // The default for Geschlecht is taken from GeschlechtEnum.Unbekannt.Id, so existing
            // clients get whatever id that enum constant carries. AdminGeschlecht is added without
            // a default.
            if(oldVersion < 299)
            {
                // Geschlecht bei Klient ausgelagert
                addIntegerColumnWithDefault(db, "klient", "Geschlecht", GeschlechtEnum.Unbekannt.Id);
                addIntegerColumn(db, "klient", "AdminGeschlecht");

                // IK Nummer bei Bereichen hinzugefügt
                addTextColumnWithDefault(db, "bereiche", "ik_nummer", "");

                // Kostenträger normalisiert
                addIntegerColumn(db, "kostentraeger", "Adresse_Id");

                // Same column set as bereich_adresse in the 295 step, here for cost bearers, whose
                // Adresse_Id column is added just above.
                TaskHandler handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addTextColumn("Strasse");
                handler.addTextColumn("Plz");
                handler.addTextColumn("Ort");
                handler.addTextColumn("Zusatz");
                handler.addIntegerColumn("WohnlageId");
                handler.addTextColumn("Telefon");
                handler.addTextColumn("Telefon2");
                handler.addTextColumn("Telefon3");
                handler.addTextColumn("Mobil");
                handler.addTextColumn("Fax");
                handler.addModStatusColumn();
                handler.addTextColumn("Email");
                handler.addTextColumn("Bundesland");
                handler.addTextColumn("Land");
                handler.addTextColumn("Web");
                handler.addTextColumn("Tel1Info");
                handler.addTextColumn("Tel2Info");
                handler.addTextColumn("MobilInfo");
                handler.addTextColumn("FaxInfo");
                createTable(db, "kostentraeger_adresse", handler.toString());
            }

            if(oldVersion < 300)
            {
                addIntegerColumnWithDefault(db, "sitzungen", "bEinheitSetAuto", 0);
            }

            if(oldVersion < 301)
            {
                addIntegerColumn(db, "beratung", "bereich");
            }

            if(oldVersion < 302)
            {
                // HNR Manipulationen / Alarme
                addIntegerColumnWithDefault(db, "HNRDeviceZuord", "DummyAlarmId", 0);
                addIntegerColumnWithDefault(db, "HNRDeviceZuord", "PNCUpdateTyp", 0);
            }

            if(oldVersion < 303)
            {
                // Klienten Nummer
                addTextColumnWithDefault(db, "klient", "KlientenNummer", "");
            }

            if(oldVersion < 304)
            {
                // Vitalwert Art: Einheit hinzugefügt
                addTextColumnWithDefault(db, "vitalwert_art_grenzwert", "Einheit", "");
            }

            if(oldVersion < 305)
            {
                // Klient Gruppe: Arzt und Maßnahme ID hinzugefügt
                addIntegerColumn(db, "klient_gruppe", "ArztID");
                addIntegerColumn(db, "klient_gruppe", "MassnahmeID");
            }

            // CREATE INDEX without IF NOT EXISTS fails in SQLite if the index name is already
            // present. createAllTables creates einsatz_index under the same name for fresh
            // installs, so the two places have to stay in step.
            if(oldVersion < 306)
            {
                TaskHandler handler;

                // Einsatz: IsBedarfGruppenAngebot hinzugefügt
                addIntegerColumnWithDefault(db, "einsatz", "IsBedarfGruppenAngebot", 0);
                db.execSQL("CREATE INDEX einsatz_index ON einsatz (datum)");

                // KostenformVerw hinzugefügt
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("KlientId");
                handler.addIntegerColumn("TypId");
                handler.addTextColumn("Bemerkung");
                handler.addTextColumn("Hdz");
                handler.addTextColumn("AbDatum");
                handler.addTextColumn("BisDatum");
                createTable(db, "kostform_verw", handler.toString());
            }

            // ReferenceExternId is added with a null default, unlike most integer columns in this
            // method, which get 0 or another number.
            if(oldVersion < 308)
            {
                // Domain: ExternRefId addiert
                addIntegerColumnWithDefault(db, "easyplandomainelement", "ReferenceExternId", null);
                deleteModStatus(db, 35); // easyplandomainelement
            }

            // Three vaccination tables are created. klientImpfstoff and klientImpfungArt both
            // carry a klientImpfung column next to the klientImpfung table itself.
            if(oldVersion < 309)
            {
                // Impfung hinzugefügt
                TaskHandler handler;

                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("klientImpfung");
                handler.addTextColumn("handelsname");
                handler.addTextColumn("charge");
                handler.addIntegerColumn("keyfam");
                createTable(db, "klientImpfstoff", handler.toString());

                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("klientImpfung");
                handler.addIntegerColumn("impfungId");
                handler.addIntegerColumn("immunisierungTyp");
                createTable(db, "klientImpfungArt", handler.toString());

                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("klientId");
                handler.addTextColumn("datum");
                handler.addIntegerColumn("arztId");
                handler.addTextColumn("arztName");
                handler.addTextColumn("systemzeit");
                handler.addTextColumn("hdz");
                handler.addTextColumn("bemerkung");
                createTable(db, "klientImpfung", handler.toString());
            }

            // Creates the maintenance protocol table and adds four deadline columns to
            // hnrdevicezusatz, each starting at 0. layoutfeld.Param0 starts at -1 for existing
            // rows.
            if(oldVersion < 310)
            {
                // Wartungsprotokoll hinzugefügt
                TaskHandler handler;

                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addIntegerColumn("HilfsmittelId");
                handler.addIntegerColumn("Kontrollart");
                handler.addIntegerColumn("Messgeraet");
                handler.addIntegerColumn("Ergebnis");
                handler.addIntegerColumn("VonArt");
                handler.addIntegerColumn("FirmaId");
                handler.addTextColumn("Firma");
                handler.addIntegerColumn("MitarbeiterId");
                handler.addTextColumn("Mitarbeiter");
                handler.addIntegerColumn("Pruefplakette");
                handler.addTextColumn("HDZ");
                handler.addTextColumn("Bemerkung");
                handler.addTextColumn("Pruefergebnis");
                handler.addTextColumn("Maengel");
                handler.addTextColumn("NaechsterTerminBetreff");
                handler.addTextColumn("NaechsterTerminInhalt");
                handler.addTextColumn("Datum");
                handler.addTextColumn("Systemzeit");
                handler.addTextColumn("NaechsterTermin");
                handler.addModStatusColumn();
                createTable(db, "HNRWartungsprotokoll", handler.toString());

                addIntegerColumnWithDefault(db, "hnrdevicezusatz", "FristWartung", 0);
                addIntegerColumnWithDefault(db, "hnrdevicezusatz", "FristSTK", 0);
                addIntegerColumnWithDefault(db, "hnrdevicezusatz", "FristMess", 0);
                addIntegerColumnWithDefault(db, "hnrdevicezusatz", "FristInstand", 0);

                addIntegerColumnWithDefault(db, "layoutfeld", "Param0", -1);
            }

            if(oldVersion < 311)
            {
                // MeVe Einnahmen hinzugefügt
                TaskHandler handler;

                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("RefId");
                handler.addIntegerColumn("RessourceTyp");
                handler.addIntegerColumn("RessourceIndex");
                handler.addIntegerColumn("MediVerordnungId");
                createTable(db, "medi_verord_einnahme_ressource", handler.toString());
            }

            if(oldVersion < 312)
            {
                // Sign Details hinzugefügt
                TaskHandler handler;

                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addIntegerColumn("LzId");
                handler.addTextColumn("Datum");
                handler.addIntegerColumn("Anzahl");
                handler.addIntegerColumn("IstDauer");
                handler.addIntegerColumn("MitarbeiterId");
                handler.addIntegerColumn("SignDetailId");
                createTable(db, "sign_lz_detail", handler.toString());
            }

            // Same index name as in createAllTables; an existing index of that name would make
            // this statement throw.
            if(oldVersion < 313)
            {
                db.execSQL("CREATE INDEX PlanungMassnahme_externIDFk_index ON PlanungMassnahme (ext_id)");
                deleteModStatus(db, 35);
            }

            if(oldVersion < 314)
            {
                addTextColumnWithDefault(db, "benutzer", "gruppen_ids", null);
            }

            if(oldVersion < 315)
            {
                addIntegerColumnWithDefault(db, "SitzungLeistungen", "quelle", 0);
            }

            // The text built below comes out as "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            // sign_id INTEGER, svg TEXT". The comma checks always find a non-empty builder,
            // because it starts with the _id definition.
            if(oldVersion < 316)
            {
                // Unterschrifts-Speicher für die biometrische Unterschrift hinzugefügt
                StringBuilder column;
                ArrayList<String> primaryKeys;

                column = new StringBuilder("_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL");
                primaryKeys = new ArrayList<>();
                primaryKeys.add("_id");
                if(!TextUtils.isEmpty(column)) column.append(", ");
                primaryKeys.add("sign_id");
                column.append("sign_id INTEGER");
                if(!TextUtils.isEmpty(column.toString())) column.append(", ");
                primaryKeys.add("svg");
                column.append("svg TEXT");
                createTable(db, "biometric_signing", column.toString());

                // biometric_signing_detail points to biometric_signing through
                // biometric_signing_id, and biometric_signing_point points to a detail row through
                // biometric_detail_id. These are the columns indexed in the 320 step.
                TaskHandler handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addIntegerColumn("biometric_signing_id");
                handler.addTextColumn("velocity");
                handler.addTextColumn("distance");
                createTable(db, "biometric_signing_detail", handler.toString());


                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addIntegerColumn("biometric_detail_id");
                handler.addTextColumn("timestamp");
                handler.addIntegerColumn("X");
                handler.addIntegerColumn("Y");
                createTable(db, "biometric_signing_point", handler.toString());
            }

            if(oldVersion < 317)
            {
                // Gespeicherte Tokens entfernen
                deleteWhereEquals(db, "app_state", "key", "ServiceToken");
                deleteWhereEquals(db, "app_state", "key", "JWToken");
            }

            // point_type is added to the table created in the 316 step, so this runs only after
            // that table exists.
            if(oldVersion < 318)
            {
                // BiometricSigning - PointType
                addIntegerColumn(db, "biometric_signing_point", "point_type");
                deleteModStatus(db, 10);
            }

            if(oldVersion < 319)
            {
                // Essenbestellung hinzugefügt
                TaskHandler handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addIntegerColumn("anzahl");
                handler.addIntegerColumn("artikel_id");
                handler.addIntegerColumn("leistung_id");
                handler.addIntegerColumn("klient_id");
                handler.addTextColumn("bemerkung");
                handler.addTextColumn("datum");
                handler.addTextColumn("erfasst_datum");
                handler.addIntegerColumn("status");
                handler.addIntegerColumn("quelle");
                handler.addModStatusColumn();
                createTable(db, "menue_bestellung", handler.toString());
            }

            // The three indexes cover the reference columns of the biometric tables from 316.
            // createAllTables repeats the same names for fresh installs.
            if(oldVersion < 320)
            {
                // Indizes hinzugefügt
                db.execSQL("CREATE INDEX biometric_signing_index ON biometric_signing (sign_id)");
                db.execSQL("CREATE INDEX biometric_signing_detail_index ON biometric_signing_detail (biometric_signing_id)");
                db.execSQL("CREATE INDEX biometric_signing_point_index ON biometric_signing_point (biometric_detail_id)");
            }

            // Existing counselling rows get SchweigepflichtTyp.Unentschieden.Id as their default,
            // following that enum constant's id.
            if(oldVersion < 321)
            {
                addIntegerColumnWithDefault(db, "beratung", "schweigepflicht", SchweigepflichtTyp.Unentschieden.Id);
            }

            // The two cut-off columns start at -1 for existing rows, while IsStandard starts at 0.
            if(oldVersion < 322)
            {
                addIntegerColumnWithDefault(db, "schmerz_profil_klient_zuord", "IsStandard", 0);
                addIntegerColumnWithDefault(db, "schmerz_profil_klient_zuord", "CutOffWertRuheOhne", -1);
                addIntegerColumnWithDefault(db, "schmerz_profil_klient_zuord", "CutOffWertBewegung", -1);
                deleteModStatus(db, 26); // schmerz_profil_klient_zuord
            }

            if(oldVersion < 323)
            {
                addIntegerColumnWithDefault(db, "diagnosen", "Versionsnummer", 0);
                deleteModStatus(db, 38); // diagnosen
            }

            if(oldVersion < 324)
            {
                TaskHandler handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("KlientId");
                handler.addIntegerColumn("EvalTendenz");
                handler.addIntegerColumn("EvalType");
                handler.addTextColumn("EvaluierungsText");
                handler.addTextColumn("EvaluiertVon");
                handler.addTextColumn("EvaluiertAm");
                handler.addTextColumn("NaechsteEvaluierung");
                createTable(db, "evaluierung", handler.toString());
            }

            if(oldVersion < 325)
            {
                addIntegerColumn(db, "klient_gruppe", "BereichId");
            }

            if(oldVersion < 326)
            {
                addIntegerColumnWithDefault(db, "tour", "FahrzeitZurTour", 0);
                deleteModStatus(db, 3); // tour
            }

            if(oldVersion < 327)
            {
                TaskHandler handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("TerminPbId");
                handler.addIntegerColumn("MediVerordId");
                handler.addIntegerColumn("DiagnoseId");
                handler.addIntegerColumn("FmProtokollId");
                handler.addIntegerColumn("Kennz");
                handler.addIntegerColumn("RefNeuId");
                handler.addTextColumn("Kommentar");
                handler.addTextColumn("Datum");
                handler.addTextColumn("Hdz");
                handler.addIntegerColumn("RefId");
                createTable(db, "aenderung_verlauf", handler.toString());
            }

            // Creates three weekly-care tables. wochenbetreuung_detail refers to wochenbetreuung
            // through wochenbetreuung_id, and wochenbetreuung_zusatztag refers to a client and a
            // template.
            if(oldVersion < 328)
            {
                TaskHandler handler;

                // Wochenbetreuung
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addIntegerColumn("klient_id");
                handler.addIntegerColumn("bereich_id");
                handler.addIntegerColumn("vorlage_id");
                handler.addIntegerColumn("reihenfolge");
                handler.addIntegerColumn("verpflegung_id");
                handler.addTextColumn("bezeichnung");
                handler.addTextColumn("abdatum");
                handler.addTextColumn("bisdatum");
                createTable(db, "wochenbetreuung", handler.toString());

                // Wochenbetreuung Detail -> ab wann welche Wochentage?
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addIntegerColumn("wochenbetreuung_id"); // verweis
                handler.addIntegerColumn("wochentage");
                handler.addTextColumn("abdatum");
                handler.addTextColumn("bisdatum");
                createTable(db, "wochenbetreuung_detail", handler.toString());

                // Wochenbetreuung -> weitere Besuche?
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addIntegerColumn("klient_id"); // verweis
                handler.addIntegerColumn("vorlage_id"); // verweis
                handler.addIntegerColumn("tage");
                handler.addIntegerColumn("knz");
                handler.addTextColumn("abdatum");
                handler.addTextColumn("bisdatum");
                createTable(db, "wochenbetreuung_zusatztag", handler.toString());

                deleteModStatus(db, 21);
            }

            // Every existing einsatz first gets MitUhrzeit 1, then the UPDATE clears it for rows
            // whose datum_ab lies exactly on the hour 00 and minute 00. For example, an entry at
            // 00:00 ends with 0 and one at 08:30 keeps 1. Rows whose datum_ab STRFTIME cannot
            // parse return NULL there and also keep 1.
            if(oldVersion < 329)
            {
                addIntegerColumnWithDefault(db, "einsatz", "MitUhrzeit", 1);
                // Wenn Zeit 00:00, dann keine Zeit anzeigen
                db.execSQL("UPDATE einsatz SET MitUhrzeit = 0 where STRFTIME('%H', datum_ab) == '00' AND STRFTIME('%M', datum_ab) == '00'");
            }

            if(oldVersion < 330)
            {
                addIntegerColumnWithDefault(db, "Bewilligungen", "OptionGesamtBudget", 0);
            }
            if(oldVersion < 331)
            {
                addIntegerColumnWithDefault(db, "BewilligungenBudget", "BudgetVorher", 0);
            }
            // Besides the planning counter, device_info gains daldaro_id; the two changes only
            // share this version threshold.
            if(oldVersion < 332)
            {
                addIntegerColumnWithDefault(db, "PlanungMassnahme", "CountExecution", 0);
                deleteModStatus(db, 46); // Planungen
                addTextColumn(db, "device_info", "daldaro_id");
            }

            if(oldVersion < 333)
            {
                addIntegerColumnWithDefault(db, "benutzer", "status", 0);
            }

            if(oldVersion < 334)
            {
                // HNR Ausmusterung:
                addIntegerColumnWithDefault(db, "HNRDeviceZuordVorgang", "Ausmustern", 0);
                addTextColumn(db, "hnrdevice", "Abdatum");
                addTextColumn(db, "hnrdevice", "Bisdatum");
            }

            if(oldVersion < 335)
            {
                deleteModStatus(db, 4);
            }

            if(oldVersion < 336)
            {
                addIntegerColumnWithDefault(db, "sign", "CurrentPeriode", 0);
                addTextColumnWithDefault(db, "sign", "HDZ", null);
            }

            // Creates four restraint tables. fixierung_art_doku and fixierung_meldeverfahren refer
            // to fixierung_verwaltung through fixierung_id. Only fixierung_protokoll carries a mod
            // status column.
            if(oldVersion < 337)
            {
                TaskHandler handler;

                // Fixierung Stamm
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addIntegerColumn("klient_id");
                handler.addIntegerColumn("massnahme_id");
                handler.addIntegerColumn("typ_id");
                handler.addTextColumn("hdz");
                handler.addTextColumn("massnahme_von");
                handler.addTextColumn("massnahme_am");
                handler.addTextColumn("aktenzeichen");
                handler.addIntegerColumn("grund_id");
                handler.addTextColumn("icd10");
                handler.addIntegerColumn("arzt_id");
                handler.addIntegerColumn("meldung_art");
                handler.addTextColumn("erstellungsdatum");
                handler.addIntegerColumn("abwehr_geeignet");
                handler.addTextColumn("versucht");
                handler.addTextColumn("gefaehrdung");
                handler.addTextColumn("medi_diagnose");
                handler.addTextColumn("bemerkung");
                handler.addTextColumn("medikation");
                handler.addTextColumn("abdatum");
                handler.addTextColumn("bisdatum");
                createTable(db, "fixierung_verwaltung", handler.toString());

                // Fixierung Art/Dok
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addIntegerColumn("fixierung_id");
                handler.addIntegerColumn("art_dokument_id");
                createTable(db, "fixierung_art_doku", handler.toString());

                // Fixierung Meldeverfahren
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addIntegerColumn("fixierung_id");
                handler.addIntegerColumn("vorausdauer");
                handler.addIntegerColumn("person1");
                handler.addIntegerColumn("funktion_person1");
                handler.addIntegerColumn("person2");
                handler.addIntegerColumn("funktion_person2");
                handler.addTextColumn("abdatum");
                handler.addTextColumn("versanddatum");
                handler.addIntegerColumn("verfahren_art");
                createTable(db, "fixierung_meldeverfahren", handler.toString());

                // Fixierung Protokoll
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("klient_id");
                handler.addIntegerColumn("type_id");
                handler.addIntegerColumn("massnahme_id");
                handler.addTextColumn("art");
                handler.addTextColumn("datum");
                handler.addTextColumn("systemzeit");
                handler.addTextColumn("bemerkung");
                handler.addTextColumn("bemerkung_in_sd");
                handler.addTextColumn("massnahme");
                handler.addTextColumn("beobachtung");
                handler.addTextColumn("signature");
                createTable(db, "fixierung_protokoll", handler.toString());

                deleteModStatus(db, 10);
            }

            // Start and destination are added with null defaults, so existing trips keep no
            // location.
            if(oldVersion < 338)
            {
                // Fahrtenbuch: Startort und Zielort hinzugefügt
                addIntegerColumnWithDefault(db, "fahrtenbuch", "start_id", null);
                addIntegerColumnWithDefault(db, "fahrtenbuch", "ziel_id", null);
                deleteModStatus(db, 19);
            }

            // Creates the goal table and the session-to-element link table, then gives every
            // easyplandomainelement row iOrder 0.
            if(oldVersion < 339)
            {
                // EasyPlanNG
                TaskHandler handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("klientId");
                handler.addTextColumn("kurztext");
                handler.addTextColumn("langtext");
                handler.addTextColumn("hdzErstellt");
                handler.addTextColumn("hdzGeandert");
                handler.addTextColumn("hdzBeendet");
                handler.addIntegerColumn("type");
                handler.addIntegerColumn("planungKatalogId");
                handler.addIntegerColumn("successorId");
                handler.addIntegerColumn("specificDisplayName");
                handler.addIntegerColumn("isMainFocus");
                handler.addTextColumn("abDatum");
                handler.addTextColumn("bisDatum");
                handler.addTextColumn("geaendertAm");
                createTable(db, "easyplanziel", handler.toString());

                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();

                handler.addIntegerColumn("sitzungId");
                handler.addTextColumn("elementId");
                handler.addTextColumn("elementType");
                handler.addTextColumn("dauer");

                createTable(db, "sitzung_easyplanelement", handler.toString());

                addIntegerColumnWithDefault(db, "easyplandomainelement", "iOrder", 0);
                deleteModStatus(db, 35); // easyplandomainelement
            }

            // Creates three protocol tables that chain together. ProtZuordAntwort rows point to a
            // ProtZuordnung through ZuordId, and ProtZuordAntwortMoeglichkeit rows point to an
            // answer through AntwortZuordId.
            if(oldVersion < 340)
            {
                // SIS Erfassungstagebuch

                TaskHandler handler;

                // Zuordnung mit Verweis auf Antworten
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("ProtDefinitionId");
                handler.addIntegerColumn("TerminPbId");
                handler.addIntegerColumn("KlientId");
                handler.addIntegerColumn("Zeitraum");
                handler.addTextColumn("Datum");
                handler.addTextColumn("Uhrzeit");
                handler.addTextColumn("Systemzeit");
                handler.addTextColumn("Hdz");
                handler.addIntegerColumn("StandardId");
                createTable(db, "ProtZuordnung", handler.toString());

                // Antworten (Multiselect hat mehrere Antworten)
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addTextColumn("StringWert");
                handler.addIntegerColumn("IntegerWert");
                handler.addIntegerColumn("NodeId");
                handler.addIntegerColumn("ZuordId");
                createTable(db, "ProtZuordAntwort", handler.toString());

                // Multiselect Antwortmöglichkeiten
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("AntwortZuordId");
                handler.addIntegerColumn("AntwortMoeglichkeitId");
                createTable(db, "ProtZuordAntwortMoeglichkeit", handler.toString());
            }

            if(oldVersion < 341)
            {
                // Benutzer Konfiguration

                TaskHandler handler;

                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("BenutzerId");
                handler.addIntegerColumn("Typ");
                handler.addIntegerColumn("Wert0");
                handler.addIntegerColumn("Wert1");
                handler.addIntegerColumn("Wert2");
                handler.addTextColumn("String0");
                handler.addTextColumn("TextBlob");
                createTable(db, "BenutzerKonfig", handler.toString());
            }

            if(oldVersion < 342)
            {
                // Verordnung an Sitzungsleistung gehängt
                addIntegerColumn(db, "SitzungLeistungen", "verordnung_id");
            }

            if(oldVersion < 343)
            {
                deleteModStatus(db, 40);
            }

            // Same index name as in createAllTables, which must create it too so that fresh
            // installs match upgraded ones.
            if(oldVersion < 344)
            {
                db.execSQL("CREATE INDEX planungSortIndexParam_index ON PlanungMassnahmeSort (IndexParam)");
            }

            if(oldVersion < 345)
            {
                // Planungsressourcen

                TaskHandler handler;

                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addModStatusColumn();
                handler.addIntegerColumn("planungZeitId");
                handler.addIntegerColumn("resourcetyp");
                handler.addIntegerColumn("resourceindex");
                createTable(db, "PlanungMassnahmeZeitResource", handler.toString());
            }

            if(oldVersion < 346)
            {
                // "Letzte" Auswahl

                TaskHandler handler;

                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addIntegerColumn("type");
                handler.addIntegerColumn("item_id");
                handler.addTextColumn("timestamp");
                createTable(db, "selection_history", handler.toString());
            }

            if(oldVersion < 347)
            {
                addTextColumnWithDefault(db, "vitalwert", "medi_menge", "");
                addTextColumnWithDefault(db, "vitalwert", "medi_name", "");
                deleteModStatus(db, 43);  // Vitalwert
            }

            // The default comes from BewilligungBudgetWochenEinheit.Stunden.Id, so existing
            // budgets are set to that enum constant's id.
            if(oldVersion < 348)
            {
                // Budget um eine Wochen-Einheit erweitert
                addIntegerColumnWithDefault(db, "BewilligungenBudget", "WochenbudgetEinheit", BewilligungBudgetWochenEinheit.Stunden.Id);
            }

            if(oldVersion < 349)
            {
                // Folgeaktion + Medikationsinformation
                addTextColumnWithDefault(db, "einsatz", "folge_aktion_medi_name", "");
                addTextColumnWithDefault(db, "einsatz", "folge_aktion_medi_menge", "");
            }

            if(oldVersion < 350)
            {
                // Visa Nutzer
                TaskHandler handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addTextColumn("email");
                handler.addIntegerColumn("benutzer_ext_id");
                handler.addTextColumn("visa_id");
                handler.addTextColumn("visa_name");
                handler.addTextColumn("visa_vorname");
                handler.addTextColumn("token");
                handler.addTextColumn("token_gueltig_bis");
                createTable(db, "assist_user", handler.toString());
            }


            if(oldVersion < 351)
            {
                // SIS: Konfig Set


                // Bestehende sis Einträge auf Default-Set setzen (Id fest auf 1 gesetzt!)
                addIntegerColumnWithDefault(db, "sis", "KonfigSetId", 1);
                addIntegerColumnWithDefault(db, "sis_konfig", "KonfigSetId", 1);
                addIntegerColumnWithDefault(db, "evaluierung", "KonfigSetId", 1);

                TaskHandler handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addTextColumn("bezeichnung");
                handler.addTextColumn("bereiche");
                handler.addIntegerColumn("ist_gueltig");
                createTable(db, "sis_konfig_set", handler.toString());
            }

            // In nachricht_vivendi both nachricht_id and klient_id are text columns.
            if(oldVersion < 352)
            {
                // Visa Nachrichten
                TaskHandler handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addTextColumn("betreff");
                handler.addTextColumn("inhalt");
                handler.addTextColumn("gesendet_von");
                handler.addIntegerColumn("ordner_id");
                handler.addTextColumn("datum");
                handler.addTextColumn("ende");
                handler.addTextColumn("erinnerung");
                handler.addIntegerColumn("erledigt");
                handler.addModStatusColumn();
                createTable(db, "nachricht_aufgabe", handler.toString());

                // Visa Klienten Nachrichten
                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addTextColumn("nachricht_id");
                handler.addTextColumn("klient_id");
                handler.addModStatusColumn();
                createTable(db, "nachricht_vivendi", handler.toString());
            }

            if(oldVersion < 353)
            {
                addTextColumnWithDefault(db, "wunde", "hdz_letzte_mod", "");
            }

            // refresh_token goes into the assist_user table created at 350; existing rows get an
            // empty string.
            if(oldVersion < 354)
            {
                addTextColumnWithDefault(db, "assist_user", "refresh_token", "");
            }

            if(oldVersion < 355)
            {

                addTextColumnWithDefault(db, "leistzuord", "hilfeformid", "");
            }

            if( oldVersion < 356 )
            {
                // zum angeben, auf welchen Einsatz sich dieser Eintrag bezieht
                addIntegerColumn(db, "leistzuord_zusatz", "EinsatzId" );
            }

            if( oldVersion < 357 )
            {
                addIntegerColumnWithDefault(db, "schmerz_profil_beschreibung", "Pflichtfeld", 0);
            }

            if( oldVersion < 358 )
            {
                addIntegerColumnWithDefault(db, "benutzer", "is_vivendi_anmeldung_deaktiviert", 0);
                addIntegerColumnWithDefault(db, "benutzer", "is_visa_anmeldung_deaktiviert", 0);
            }

            // Location and miscellaneous text are added to hnrdevice without defaults; hnrdevice
            // has also gained Abdatum and Bisdatum at 334.
            if( oldVersion < 359 )
            {
                addTextColumn(db, "hnrdevice", "Standort");
                addTextColumn(db, "hnrdevice", "Sonstiges");
                deleteModStatus(db, 37); // hnrdevice
            }

            // SitzungId extends sign_lz_detail from the 312 step; UnterschriftId follows at 375.
            if( oldVersion < 360 )
            {
                // Sitzung am Leistungsdetail
                addIntegerColumn(db, "sign_lz_detail", "SitzungId" );
            }

            // SQLite matches table names without regard to case, so 'bewilligungen' here addresses
            // the same table as 'Bewilligungen' in earlier steps.
            if( oldVersion < 361 )
            {
                addTextColumnWithDefault(db, "bewilligungen", "Kennung", "");
            }

            if( oldVersion < 362 )
            {
                addTextColumn(db, "easyplandomainmodel", "datum_beendet");
            }

            if( oldVersion < 363 )
            {
                // Hygiene Warnwert hinzugefügt
                TaskHandler handler;

                handler = new TaskHandler(7);
                handler.addIdColumn();
                handler.addExtIdColumn();
                handler.addIntegerColumn("hygiene_kategorie_id");
                handler.addIntegerColumn("klient_id");
                handler.addIntegerColumn("hygiene_art_id");
                handler.addIntegerColumn("tage");
                handler.addIntegerColumn("warn_typ");
                handler.addIntegerColumn("is_individual");
                handler.addTextColumn("text");
                createTable(db, "hygiene_warnwert", handler.toString());
            }

            // Text fields start empty and integer fields start at 0 on existing device assignments
            // and devices.
            if( oldVersion < 364 )
            {
                // HNR: Simkartennummer, RaumzuordnungId, RisikobewertungId, Bemerkung1 und 2, UDI,
                // GSM Signal
                addTextColumnWithDefault(db, "HNRDeviceZuord", "SIMKartennummer", "");
                addIntegerColumnWithDefault(db, "HNRDeviceZuord", "RaumzuordnungId", 0);
                addIntegerColumnWithDefault(db, "HNRDeviceZuord", "GSMSignal", 0);
                addTextColumnWithDefault(db, "HNRDeviceZuord", "Bemerkung1", "");
                addTextColumnWithDefault(db, "HNRDeviceZuord", "Bemerkung2", "");
                addTextColumnWithDefault(db, "hnrdevice", "SIMKartennummer", "");
                addIntegerColumnWithDefault(db, "hnrdevice", "UDI", 0);
                addIntegerColumnWithDefault(db, "hnrdevice", "RisikobewertungId", 0);
            }

            if( oldVersion < 365 )
            {
                // Inkontinenzvorlagen hinzugefügt

                TaskHandler taskHandler;

                taskHandler = new TaskHandler(7);
                taskHandler.addIdColumn();
                taskHandler.addExtIdColumn();
                taskHandler.addIntegerColumn("klient_id");
                taskHandler.addIntegerColumn("artikel_id");
                taskHandler.addIntegerColumn("zeitraum_pd");
                taskHandler.addIntegerColumn("bereich_id");
                taskHandler.addTextColumn("datum_ab");
                taskHandler.addTextColumn("datum_bis");
                createTable(db, "inkontinenz_vorlage", taskHandler.toString());
            }

            if( oldVersion < 366 )
            {
                // Abweichender Bereich
                addTextColumnWithDefault(db, "bereich_zuord", "AbwBereich", "");
            }

            // Both index names also appear in createAllTables; the same name created twice makes
            // SQLite throw.
            if( oldVersion < 367 )
            {
                // Indizes für PlanungMassnahmeZusatz und easyplandomainelement
                db.execSQL("CREATE INDEX massnahmeId_index ON PlanungMassnahmeZusatz (PlanungMassnahmeId)");
                db.execSQL("CREATE INDEX easyplandomainelement_extId_index ON easyplandomainelement (ext_id)");
            }

            if( oldVersion < 368 )
            {
                addIntegerColumnWithDefault(db, "einsatz", "IsOptionalKomplex", 0);
            }

            if( oldVersion < 369 )
            {
                addTextColumnWithDefault(db, "verord_leistung", "einsatz_ids", "");
            }

            if( oldVersion < 370 )
            {
                TaskHandler taskHandler;
                taskHandler = new TaskHandler(7);
                taskHandler.addIdColumn();
                taskHandler.addExtIdColumn();
                taskHandler.addIntegerColumn("documentId");
                taskHandler.addTextColumn("accessUrl");
                taskHandler.addTextColumn("createdAt");
                createTable(db, "signo_access", taskHandler.toString());
            }

            if( oldVersion < 371 )
            {
                addTextColumn(db, "easyplandomainelement", "DatumBeendet");
            }

            if( oldVersion < 372 )
            {
                addIntegerColumnWithDefault(db, "easyplanKonfigDomainelement", "show_bezeichnung", 0);
            }

            if( oldVersion < 373 )
            {
                addIntegerColumnWithDefault(db, "sitzungen", "pep_aufgabe", 0);
                addIntegerColumnWithDefault(db, "sitzungen", "pep_dienst", 0);
            }

            if( oldVersion < 374 )
            {
                addIntegerColumnWithDefault(db, "sitzungen", "fahrzeit", 0);
                addIntegerColumnWithDefault(db, "sitzungen", "entfernung", 0);
                addIntegerColumnWithDefault(db, "sitzungen", "pause", 0);
            }

            if( oldVersion < 375 )
            {
                addIntegerColumnWithDefault(db, "sign", "traeger_art", 0);
                addTextColumnWithDefault(db, "sign", "freitext", "");
                addIntegerColumnWithDefault(db, "sign", "is_elnw", 0);
                addIntegerColumnWithDefault(db, "sign_lz_detail", "UnterschriftId", 0);
            }

            // Renames leistzuord.tempEinsatz to tempVitalwert and moves vital-sign references into
            // it, all in one transaction. If any statement throws, endTransaction runs without
            // setTransactionSuccessful, so the rename and every copied value are rolled back
            // together.
            if( oldVersion < 376 )
            {
                // Spalte "tempEinsatz" in "tempVitalwert" umbenannt
                {
                    db.beginTransaction();
                    try
                    {
                        db.execSQL("ALTER TABLE leistzuord RENAME COLUMN 'tempEinsatz' TO 'tempVitalwert'");

                        // Vitalwert-Referenzen aus leistzuord_zusatz in die umbenannte Spalte übertragen
                        Cursor cursor = db.query("SELECT _id, RefId, LeistungId FROM leistzuord_zusatz WHERE Typ = -5");
                        try
                        {

                        while (cursor.moveToNext())
                        {
                            Integer idLzZusatz;
                            Integer vitalWertId;
                            Integer leistzuordId;

                            // isNull is checked first because getInt on a NULL column gives no
                            // usable value; a null is kept apart from a real 0.
                            if( cursor.isNull(0) ) idLzZusatz = null;
                            else idLzZusatz = cursor.getInt(0);

                            if( cursor.isNull(1) ) vitalWertId = null;
                            else vitalWertId = cursor.getInt(1);

                            if( cursor.isNull(2) ) leistzuordId = null;
                            else leistzuordId = cursor.getInt(2);

                            // A row is moved only when all three ids are positive. For example, a
                            // row with _id 12, RefId 40 and LeistungId 7 sets tempVitalwert to 40
                            // on leistzuord row 7 and changes row 12 to Typ 5. A row with any null
                            // or non-positive id is left at Typ -5.
                            if( vitalWertId != null && vitalWertId > 0
                                    && leistzuordId != null && leistzuordId > 0
                                    && idLzZusatz != null && idLzZusatz > 0 )
                            {
                                db.execSQL("UPDATE leistzuord SET tempVitalwert = ? WHERE _id = ?",
                                            new Object[] {
                                                    vitalWertId,
                                                    leistzuordId
                                            });

                                // Changing Typ from -5 to 5 marks the row as handled. Rows whose
                                // ids fail the check above stay at -5.
                                db.execSQL("UPDATE leistzuord_zusatz SET Typ = 5 WHERE _id = ?", new Object[] {
                                        idLzZusatz
                                });
                            }
                        }
                        }
                        finally
                        {
                            // The cursor is closed in finally so that it is released even when one
                            // of the updates throws, before the outer finally ends the
                            // transaction.
                            cursor.close();
                        }

                        db.setTransactionSuccessful();
                    }
                    finally
                    {
                        db.endTransaction();
                    }
                }
                // Runs after the transaction has ended, so this column is added outside the
                // rename's rollback scope.
                addIntegerColumnWithDefault(db, "export_data", "GruppeId", 0);
            }


            // Adds nine columns to verlegungen, with mod_status set as the text "0". bereiche also
            // gains iPflegezeit, starting at 0.
            if( oldVersion < 377 )
            {
                // Verlegungen
                addIntegerColumnWithDefault(db, "verlegungen", "OrtId", 0);
                addTextColumnWithDefault(db, "verlegungen", "Ort", "");
                addTextColumnWithDefault(db, "verlegungen", "Bemerkung", "");
                addTextColumnWithDefault(db, "verlegungen", "HDZ", "");
                addIntegerColumnWithDefault(db, "verlegungen", "Herkunft", 0);
                addIntegerColumnWithDefault(db, "verlegungen", "SyncModFlag", 0);
                addIntegerColumnWithDefault(db, "verlegungen", "BerichtId", 0);
                addTextColumnWithDefault(db, "verlegungen", "VerlaufIds", "");
                addTextColumnWithDefault(db, "verlegungen", "mod_status", "0");

                // Bereich Pflege als Pflegezeit
                addIntegerColumnWithDefault(db, "bereiche", "iPflegezeit", 0);
            }

            // parent_pflegeart_id has no default, while is_pflegeart starts at 0 for existing
            // areas.
            if( oldVersion < 378 )
            {
                // Bereich: parent_pflegeart_id, is_pflegeart
                addIntegerColumn(db, "bereiche", "parent_pflegeart_id");
                addIntegerColumnWithDefault(db, "bereiche", "is_pflegeart", 0);
            }

            // The three wound flags are added inside one transaction, so they are either all
            // committed or, if one add throws, none of them is.
            if( oldVersion < 379 )
            {
                try
                {
                    db.beginTransaction();

                    addIntegerColumnWithDefault(db, "wunde", "chronisch", 0);
                    addIntegerColumnWithDefault(db, "wunde", "rezidiv", 0);
                    addIntegerColumnWithDefault(db, "wunde", "ungueltig", 0);

                    db.setTransactionSuccessful();
                }
                finally
                {
                    db.endTransaction();
                }

            }


            if( oldVersion < 380 )
            {
                addTextColumnWithDefault(db, "leistzuord", "hdz_2", "");
            }

            // Existing users get 0 in is_pin_anmeldung_deaktiviert and 1 in both has_pin and
            // has_pwd.
            if( oldVersion < 381 )
            {
                addIntegerColumnWithDefault(db, "benutzer", "is_pin_anmeldung_deaktiviert", 0);
                addIntegerColumnWithDefault(db, "benutzer", "has_pin", 1);
                addIntegerColumnWithDefault(db, "benutzer", "has_pwd", 1);
            }
        }
    }

    /**
     * Called for fresh installs and, from onUpgrade, after dropping everything below 272. The
     * parent call has to come first because each CREATE INDEX here needs its table. An index added
     * in an upgrade step belongs here as well under the same name, and the reverse holds too, so
     * new and upgraded databases end with the same indexes.
     */
    @Override
    public void createAllTables(SQLiteDatabase db)
    {
        super.createAllTables(db);

        db.execSQL("CREATE INDEX chat_index ON chat (ordner_id)");
        db.execSQL("CREATE INDEX chat_message_index ON chat_message (benutzer_id,chat_id)");
        db.execSQL("CREATE INDEX easyplandomainelement_index ON easyplandomainelement (ReferenceId,Typ)");
        db.execSQL("CREATE INDEX EasyViewCalcData_index ON EasyViewCalcData (typ,mandant_id,datum)");
        db.execSQL("CREATE INDEX EasyViewData_index ON EasyViewData (typ,mandant_id,datum)");
        db.execSQL("CREATE INDEX EasyViewDataDetail_index ON EasyViewDataDetail (easyviewdata_ref)");

        // Index on leistzuord.EinsatzId, the reference from a service assignment to its
        // deployment.
        db.execSQL("CREATE INDEX einsatzFk_index ON leistzuord (EinsatzId)");

        db.execSQL("CREATE INDEX HNRDeviceZuord_klientFk_index ON HNRDeviceZuord (KlientId)");

        db.execSQL("CREATE INDEX einahme_mediverord_index ON medikament_verordnung_einnahme (MedikamentVerordId)");

        db.execSQL("CREATE INDEX nachricht_mail_index ON nachricht_mail (ordner_id,ext_id)");
        db.execSQL("CREATE INDEX nachricht_ordner_index ON nachricht_ordner (benutzer_id)");
        db.execSQL("CREATE INDEX nachricht_verteilerliste_zuordnung_index ON nachricht_verteilerliste_zuordnung (verteiler_id)");

        db.execSQL("CREATE INDEX PlanungMassnahme_klientFk_index ON PlanungMassnahme (COL_KlientId)");
        db.execSQL("CREATE INDEX PlanungMassnahme_komplexFk_index ON PlanungMassnahme (KomplexId,PlanungZielId)");
        db.execSQL("CREATE INDEX planungSortKlientId_index ON PlanungMassnahmeSort (KlientId)");
        db.execSQL("CREATE INDEX planungSortIndexParam_index ON PlanungMassnahmeSort (IndexParam)");
        db.execSQL("CREATE INDEX PlanungMassnahmeZeit_index ON PlanungMassnahmeZeit (PlanungMassnahmeId)");

        db.execSQL("CREATE INDEX survey_detail_index ON survey_detail (surveyId)");
        db.execSQL("CREATE INDEX survey_value_index ON survey_value (surveyId)");
        db.execSQL("CREATE INDEX survey_result_index ON survey_result (surveyId)");

        db.execSQL("CREATE INDEX klient_bankverbindung_index ON klient_bankverbindung (klient_ref)");

        // The indexes from this line onward repeat the names created in the upgrade steps at 306,
        // 313, 320 and 367. planungSortIndexParam_index from 344 appears earlier in this list.
        db.execSQL("CREATE INDEX einsatz_index ON einsatz (datum)");
        db.execSQL("CREATE INDEX PlanungMassnahme_externIDFk_index ON PlanungMassnahme (ext_id)");

        db.execSQL("CREATE INDEX biometric_signing_index ON biometric_signing (sign_id)");
        db.execSQL("CREATE INDEX biometric_signing_detail_index ON biometric_signing_detail (biometric_signing_id)");
        db.execSQL("CREATE INDEX biometric_signing_point_index ON biometric_signing_point (biometric_detail_id)");

        db.execSQL("CREATE INDEX massnahmeId_index ON PlanungMassnahmeZusatz (PlanungMassnahmeId)");
        db.execSQL("CREATE INDEX easyplandomainelement_extId_index ON easyplandomainelement (ext_id)");
    }

    /**
     * The parent is reset first, then the shared field is cleared, so the next getInstance call
     * builds a new helper instead of returning the reset one.
     */
    @Override
    public void deleteAndReset()
    {
        super.deleteAndReset();
        instance = null;
    }

    /**
     * Returns the constant file name; a name passed to the public constructor does not change this
     * result.
     */
    @Override
    public String getDatabaseName()
    {
        return DATABASE_NAME;
    }
}
