/*
 * Data access for many local entity tables in one class: each overridden hook branches on an
 * integer kind and otherwise defers to BaseDao. Loading by id attaches child rows such as choices,
 * addresses, budgets, chat members and contact types. Saving writes the parent row and then its
 * children, and the delete helpers shown remove child rows before the parent row. Sync hooks
 * adjust records going out (history entries get task ids, user configs are wrapped for posting)
 * and coming in (external client or chat ids become local ids, and rows without a match are
 * dropped). Static helpers check logins, manage the running shift held in AppServices.hashFilter
 * under "CurrentAZ", and store user configs as JSON.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Adresse;
import de.peltevia.vivendimobil.data.classes.AenderungVerlauf;
import de.peltevia.vivendimobil.data.classes.AssessmentChoice;
import de.peltevia.vivendimobil.data.classes.AssessmentCondition;
import de.peltevia.vivendimobil.data.classes.AssessmentProperty;
import de.peltevia.vivendimobil.data.classes.AssessmentPropertyType;
import de.peltevia.vivendimobil.data.classes.AssessmentSet;
import de.peltevia.vivendimobil.data.classes.Barcode;
import de.peltevia.vivendimobil.data.classes.BarcodeAktion;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BenutzerFoto;
import de.peltevia.vivendimobil.data.classes.BenutzerKonfig;
import de.peltevia.vivendimobil.data.classes.BenutzerKonfigTyp;
import de.peltevia.vivendimobil.data.classes.Beratung;
import de.peltevia.vivendimobil.data.classes.Bereich;
import de.peltevia.vivendimobil.data.classes.Besonderes;
import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.BewilligungBudget;
import de.peltevia.vivendimobil.data.classes.BilanzierungGrenzwert;
import de.peltevia.vivendimobil.data.classes.BiometricSigning;
import de.peltevia.vivendimobil.data.classes.BiometricSigningDetail;
import de.peltevia.vivendimobil.data.classes.BiometricSigningPoint;
import de.peltevia.vivendimobil.data.classes.CRMKontakt;
import de.peltevia.vivendimobil.data.classes.CRMKontaktTyp;
import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.ChatBenutzer;
import de.peltevia.vivendimobil.data.classes.ChatMember;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.MitarbeiterLoginType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PasswordHashAlgorithm;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeTyp;
import de.peltevia.vivendimobil.data.classes.SchweigepflichtTyp;
import de.peltevia.vivendimobil.data.classes.TerminKennzeichen;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.Data;
import de.peltevia.vivendimobil.sync.classes.PostBenutzerKonfig;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil.sync.classes.PostElementResultDetail;
import de.peltevia.vivendimobil.sync.classes.Stammdaten;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Each instance wraps one AbstractGenericDao, and kind fixes which branch every override takes.
 * The branches cast entities to their class without checking, so kind must match the class of rows
 * the wrapped dao stores.
 */
public final class TypedDao extends BaseDao {

    /**
     * Selects the entity-specific branch in each override; a value with no case gets the BaseDao
     * behavior. The casts show 0 for AenderungVerlauf, 2 for Dienst, 10 for AssessmentSet, 14 for
     * Barcode, 18 for BenutzerKonfig, 20 for Bereich, 21 for Besonderes, 22 for Bewilligung, 24
     * for BiometricSigning, 26 for Chat, 28 for ChatMember and 29 for CRMKontakt.
     */
    public final int kind;

    public TypedDao(final AbstractGenericDao dao, final int kind) {
        super(dao);
        this.kind = kind;
    }

    @Override
    public boolean groupAndExport(final ObjectDB entity, final boolean queue) {
        // A Dienst is exported only once it is closed. startShift leaves a new shift at Status 2
        // and endCurrentShift sets it to 3, so a running or null shift returns false without
        // reaching the base export.
        switch (kind) {
            case 2:
                final Dienst dienst = (Dienst) entity;
                return dienst != null && dienst.Status == 3
                        && super.groupAndExport(entity, queue);
            default:
                return super.groupAndExport(entity, queue);
        }
    }

    @Override
    public ObjectDB findByExtId(final Integer extId) {
        // Kinds whose records have child rows load them through the load methods below; other
        // kinds use the base lookup.
        switch (kind) {
            case 10:
                return loadAssessmentSet(extId);
            case 20:
                return loadBereich(extId);
            case 22:
                return loadBewilligung(extId);
            case 26:
                return loadChat(extId);
            case 29:
                // The CRM contact's types come from AppServices.profileFilter, looked up by the
                // same id used for the contact.
                final CRMKontakt kontakt = (CRMKontakt) dao.findById(extId);
                if (kontakt != null) {
                    kontakt.KontaktTypen = AppServices.profileFilter.findByKontaktId(extId);
                }
                return kontakt;
            default:
                return super.findByExtId(extId);
        }
    }

    @Override
    public void onExportQueued(final ExportData data) {
        switch (kind) {
            case 0:
                if (data != null) {
                    // Only kind 0 reacts. The history entry named by ExportKey is loaded, and if
                    // its Kennz marks a deletion, the export type picks which record is reset to
                    // Neu. The entry is then removed locally whether or not it marked a deletion.
                    final AenderungVerlauf history = (AenderungVerlauf) dao.findById(data.ExportKey);
                    if (history != null && history.Kennz == TerminKennzeichen.Del.id) {
                        // export types are matched by their ordinal
                        switch (data.Type.ordinal()) {
                            case 112:
                                AppServices.kostentraegerFilter.deleteOrFinishEinsatz(history.TerminPbId, null, TerminKennzeichen.Neu, true);
                                break;
                            case 111:
                                AppServices.vitalwertRepository.setVitalwertKennzeichen(history.RefId, null, TerminKennzeichen.Neu, true);
                                break;
                            case 109:
                                AppServices.gruppenFilter.updateKennzeichen(history.TerminPbId, null, TerminKennzeichen.Neu, true);
                                break;
                        }
                    }
                    deleteLocal(history);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onElementResult(final PostElementResult queued, final ObjectDB result) {
        switch (kind) {
            case 29:
                final CRMKontakt kontakt = (CRMKontakt) result;
                // For kind 29, each detail with State 1 and Type CrmKontakt names a local
                // CRMKontaktTyp by its ExternalId. That row takes the server's ServerId as its ext
                // id, is marked modified and is saved with queue false; all other details are
                // skipped.
                if (kontakt != null && queued.Details != null && !queued.Details.isEmpty()) {
                    for (final PostElementResultDetail detail : queued.Details) {
                        if (detail.State != 1 || detail.Type != PostElementResultDetail.CrmKontakt) {
                            continue;
                        }
                        final CRMKontaktTyp save = (CRMKontaktTyp) AppServices.profileFilter.dao.findById(detail.ExternalId);
                        if (save != null) {
                            save.setExtId(Integer.valueOf(detail.ServerId));
                            save.setModified();
                            AppServices.profileFilter.saveRecord(save, false);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Data buildSyncData(final SyncType type, final MyDateTime lastSyncTime) {
        switch (kind) {
            case 18:
                // Kind 18 posts wrapped records: each BenutzerKonfig from collectForSync becomes a
                // PostBenutzerKonfig, and the wrappers go out as the Data's Values array. An empty
                // collection gives an empty array.
                final Data result = new Data();
                final ArrayList records = collectForSync(type, lastSyncTime);
                final ArrayList<ObjectDB> data = new ArrayList<>();
                for (BenutzerKonfig record : (ArrayList<BenutzerKonfig>) records) {
                    data.add(new PostBenutzerKonfig(record));
                }
                result.Values = data.toArray(new ObjectDB[0]);
                return result;
            default:
                return super.buildSyncData(type, lastSyncTime);
        }
    }

    @Override
    public MyArrayList collectForSync(final SyncType type, final MyDateTime lastSyncTime) {
        switch (kind) {
            case 0: {
                final MyArrayList list = super.collectForSync(type, lastSyncTime);
                // Only the EinsatzAktion sync of kind 0 is enriched. Each history entry is matched
                // to its Einsatz by TerminPbId, and entries without an Einsatz are sent unchanged.
                if (SyncType.EinsatzAktion == type) {
                    for (AenderungVerlauf verlauf : (MyArrayList<AenderungVerlauf>) list) {
                        final Einsatz einsatz = (Einsatz) AppServices.kostentraegerFilter.findByExtIdString(verlauf.TerminPbId);
                        if (einsatz != null) {
                            // Items are filled here so that getItems in the stationary branch
                            // below sees this Einsatz's items.
                            einsatz.Items = AppServices.einsatzItemFilter.getItemsForEinsatz(einsatz.externalId, false, false);
                        }
                        if (einsatz == null) {
                            continue;
                        }
                        // The task id is the prefix M for a Medigabe Einsatz or S for any other,
                        // followed by TerminPbId. For example, a Medigabe with TerminPbId 417
                        // gives "M417".
                        verlauf.TaskId = new StringBuilder().append(einsatz.isMedigabe() ? "M" : "S")
                                .append(verlauf.TerminPbId.toString()).toString();
                        if (einsatz.isStationaerEinsatz()) {
                            // only the first item decides whether this is a group offer
                            final Iterator<EinsatzItem> iterator = einsatz.getItems().iterator();
                            if (iterator.hasNext()) {
                                final EinsatzItem item = iterator.next();
                                final PlanungMassnahme massnahme = PlanungMassnahmeCache.getMassnahmeForItem(item);
                                if (massnahme != null
                                        && massnahme.PlanungsTyp == PlanungMassnahmeTyp.Gruppenangebot.Id) {
                                    // For a group offer the participant list becomes a new list
                                    // holding only this entry's RefId, replacing any list set
                                    // earlier.
                                    verlauf.TeilnehmerIds = new ArrayList<>(Collections.singletonList(verlauf.RefId));
                                }
                            }
                        }
                    }
                }
                return list;
            }
            default:
                return super.collectForSync(type, lastSyncTime);
        }
    }

    @Override
    public Integer getCurrentId() {
        // Kinds 15 and 22 report fixed ids instead of the base class's current id; every other
        // kind defers to it.
        switch (kind) {
            case 15:
                return 21;
            case 22:
                return 59;
            default:
                return super.getCurrentId();
        }
    }

    @Override
    public void saveRecord(final ObjectDB entity, final boolean queue) {
        switch (kind) {
            case 20:
                saveBereich((Bereich) entity, queue);
                break;
            case 26:
                final Chat chat = (Chat) entity;
                // A chat that clearStaleId flags is inserted. Any other chat is updated unless its
                // ModFlag is 3, and a ModFlag 3 chat then goes through deleteChat instead of
                // having its members saved.
                if (clearStaleId(chat)) {
                    insertLocal(chat);
                }
                else if (chat.ModFlag != 3) {
                    updateLocal(chat);
                }
                if (chat.ModFlag == 3) {
                    deleteChat(chat);
                }
                else {
                    // Each member is pointed at the chat's externalId after the chat row is
                    // written, and is saved with queue false. The chat itself goes to
                    // groupAndExport once, afterwards.
                    for (ChatMember member : chat.Member) {
                        member.ChatId = chat.externalId;
                        AppServices.chatMemberFilter.saveRecord(member, false);
                    }
                }
                groupAndExport(chat, queue);
                break;
            case 22:
                saveBewilligung((Bewilligung) entity, queue);
                break;
            case 29:
                saveCrmKontakt((CRMKontakt) entity, queue);
                break;
            default:
                super.saveRecord(entity, queue);
                break;
        }
    }

    @Override
    public void deleteLocal(final ObjectDB entity) {
        switch (kind) {
            case 21:
                final Besonderes b = (Besonderes) entity;
                // For kind 21 the ext id is first normalized from externalId. A record that isNew
                // reports is removed from the table; any other record is kept and updated instead
                // of being deleted.
                b.setExtId(toExtIdOrNull(b.externalId));
                if (!b.isNew()) {
                    updateLocal(b);
                }
                else {
                    dao.deleteEntity(b);
                }
                break;
            case 24:
                final BiometricSigning bs = (BiometricSigning) entity;
                // For kind 24 rows are removed bottom-up: the points of each detail, then all
                // details of the signing, then the signing. Both child deletes depend on a
                // non-null in-memory detail list; with a null list only the signing row goes.
                if (bs.BiometricSigningDetails != null) {
                    for (BiometricSigningDetail detail : bs.BiometricSigningDetails) {
                        DaoHolderMain.biometricSigningPointDao.deleteWhere(
                                "biometric_detail_id=?",
                                new String[]{PathAndStringHelpers.concatIntString(detail.externalId, "")}
                        );
                    }
                }
                if (bs.BiometricSigningDetails != null) {
                    DaoHolderMain.biometricSigningDetailDao.deleteWhere(
                            "biometric_signing_id=?",
                            new String[]{PathAndStringHelpers.concatIntString(bs.externalId, "")}
                    );
                }
                dao.deleteEntity(bs);
                break;
            case 26:
                // Chats also lose their paging and member rows, through deleteChat.
                deleteChat((Chat) entity);
                break;
            default:
                super.deleteLocal(entity);
                break;
        }
    }

    /**
     * findBewilligungenForKlient also loads budgets for every Bewilligung it returns. Each
     * Bewilligung's budget rows are deleted by BewilligungId before the Bewilligung itself.
     */
    public void deleteBewilligungen(int klientId, boolean exceptFrontend) {
        final List<Bewilligung> bewilligungenList = findBewilligungenForKlient(klientId);

        for (Bewilligung bewilligung : bewilligungenList) {
            ArrayList<String> params = new ArrayList<>();
            params.add(bewilligung.externalId.toString());
            DaoHolderMain.bewilligungBudgetDao.deleteWhere("BewilligungId=?", params.toArray(new String[params.size()]));

            dao.deleteEntity(bewilligung);
        }
    }

    /**
     * Removes a client's CRM contacts, deleting each contact's type rows before the contact. With
     * exceptFrontend the query also requires mod_status 0, so only contacts with that status are
     * removed.
     */
    public static void deleteCrmKontakte(int klientId, boolean exceptFrontend) {
        final ArrayList<String> params = new ArrayList<>();
        final StringBuilder sb = new StringBuilder("KlientId=?");
        IdArgFiller.addConcatenated(klientId, "", params);
        if (exceptFrontend) {
            sb.append(" AND mod_status=?");
            params.add("0");
        }
        final String[] where = params.toArray(new String[params.size()]);
        final ArrayList list = DaoHolderMain.crmKontaktDao.findList(
                sb.toString(), null, where);
        for (CRMKontakt crmKontakt : (ArrayList<CRMKontakt>) list) {
            final ArrayList<String> p = new ArrayList<>();
            ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), crmKontakt.externalId, "", p);
            DaoHolderMain.crmKontaktTypDao.deleteWhere("CRMKontaktId=?", p.toArray(new String[p.size()]));
            DaoHolderMain.crmKontaktDao.deleteById(crmKontakt.externalId);
        }
    }

    /**
     * Returns a match flag plus a second flag. A null user or password fails both. LoginVivPwd
     * checks against Kennwort; any other type checks the PIN, through verifyPassword when its
     * algorithm is PBKDF2, otherwise as an MD5 hex digest. The second flag is true only when an
     * MD5 PIN matched.
     */
    public static PasswordCheckResult checkLogin(final Benutzer benutzer, final String password, final MitarbeiterLoginType type) {
        boolean matches = false;
        if (benutzer != null && password != null) {
            if (type == MitarbeiterLoginType.LoginVivPwd) {
                return new PasswordCheckResult(AppUtils.verifyPassword(password, benutzer.Kennwort), false);
            }
            final PasswordHashAlgorithm pinAlgorithm = benutzer.getPinAlgorithm();
            final String pin = benutzer.Pin;
            if (pinAlgorithm == PasswordHashAlgorithm.PBKDF2) {
                return new PasswordCheckResult(AppUtils.verifyPassword(password, pin), false);
            }
            // older PINs are stored as MD5 hex digests
            if (pin != null && pin.length() > 0) {
                String md5;
                try {
                    final MessageDigest digest = MessageDigest.getInstance("MD5");
                    // getBytes() without an argument encodes the password in the platform default
                    // charset.
                    digest.update(password.getBytes());
                    final byte[] bytes = digest.digest();
                    final StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < bytes.length; i++) {
                        // Each byte becomes two lowercase hex digits. Integer.toHexString drops a
                        // leading zero, so byte 0x0a gives "a" and the loop pads it to "0a"; a
                        // 16-byte digest yields 32 characters.
                        String hex = Integer.toHexString(bytes[i] & 0xff);
                        while (hex.length() < 2) {
                            hex = "0" + hex;
                        }
                        buffer.append(hex);
                    }
                    md5 = buffer.toString();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    // Without an MD5 provider, md5 stays null and the check fails.
                    md5 = null;
                }
                if (!TextUtils.isEmpty(md5)) {
                    // equals is case sensitive, so the stored PIN matches only in the same
                    // lowercase hex. A null or empty PIN skips the digest and leaves matches
                    // false.
                    matches = md5.equals(pin);
                }
            }
            return new PasswordCheckResult(matches, matches);
        }
        return new PasswordCheckResult(false, false);
    }

    public static Benutzer findBenutzer(final int mitarbeiterId) {
        final ArrayList<String> p = new ArrayList<>();
        IdArgFiller.addConcatenated(mitarbeiterId, "", p);
        return (Benutzer) DaoHolderMain.benutzerDao.findSingle("mitarbeiter_id=?", p.toArray(new String[p.size()]));
    }

    public static BenutzerFoto findBenutzerFoto(final Integer mitarbeiterExternId) {
        final ArrayList<String> p = new ArrayList<>();
        IdArgFiller.addConcatenated(mitarbeiterExternId, "", p);
        return (BenutzerFoto) DaoHolderFoto.benutzerFoto.findSingle("MitarbeiterExternId = ? ", p.toArray(new String[p.size()]));
    }

    /**
     * A null id gives a new empty list. Otherwise the result is the dao's list, ordered by ext_id,
     * with every budget flagged with its Bewilligung's isBruttoVerfahren.
     */
    public static ArrayList getBudgets(final Integer bewilligungId, final boolean isBruttoVerfahren) {
        final ArrayList budgets = new ArrayList<>();
        if (bewilligungId != null) {
            final ArrayList<String> budgetParams = new ArrayList<>();
            IdArgFiller.addConcatenated(bewilligungId, "", budgetParams);
            final ArrayList budgetsTemp = DaoHolderMain.bewilligungBudgetDao.findList("BewilligungId=?", "ext_id ASC", budgetParams.toArray(new String[budgetParams.size()]));
            for (BewilligungBudget budget : (ArrayList<BewilligungBudget>) budgetsTemp) {
                budget.isBruttoVerfahren = isBruttoVerfahren;
            }
            return budgetsTemp;
        }
        return budgets;
    }

    public static ArrayList getLoggedInBenutzer() {
        final ArrayList<String> p = new ArrayList<>();
        // The condition anmeldung=1 has no placeholder, so the parameter array is empty.
        return DaoHolderMain.benutzerDao.findList("anmeldung=1", null, p.toArray(new String[p.size()]));
    }

    /**
     * Finds a Bereich's Pflegezeit. Its own nonzero iPflegezeit wins, then a nonzero result up the
     * ParentPflegeartId chain, then the ParentId chain, recursing until a value or a missing link
     * is found. For example, area 5 holds 0 and its Pflegeart parent 8 holds 45, so 45 is
     * returned. The ParentId step is skipped for an ext id of 0, and a null id or unknown area
     * gives 0.
     */
    public int getPflegezeit(final Integer bereichId) {
        if (bereichId != null) {
            final Bereich bereich = (Bereich) dao.findById(bereichId);

            if (bereich != null) {
                if (bereich.iPflegezeit != 0) {
                    return bereich.iPflegezeit;
                }

                int value = 0;
                if (bereich.ParentPflegeartId != null) {
                    value = getPflegezeit(bereich.ParentPflegeartId);
                    if (value != 0) {
                        return value;
                    }
                }
                if (bereich.ParentId != null && !bereich.getExtId().equals(0)) {
                    return getPflegezeit(bereich.ParentId);
                }
                return value;
            }
        }
        return 0;
    }

    public ArrayList findDiensteInPeriod(final int mitarbeiterRef, final Zeitraum zeitraum) {
        // Matches shifts whose datum_ab lies between the bounds DaoHelper formats from the
        // period's AbDatum and BisDatum.
        final StringBuilder where = new StringBuilder("( datum_ab BETWEEN ? AND ? ) ");
        final ArrayList<String> params = new ArrayList<>();
        params.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
        params.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        // A positive employee ref also admits unassigned shifts (mitarbeiter_ref 0). A ref of zero
        // or less applies no employee filter.
        if (mitarbeiterRef > 0) {
            where.append("AND (mitarbeiter_ref =0  OR mitarbeiter_ref =? )");
            params.add(mitarbeiterRef + "");
        }
        return queryRaw(where.toString(), params.toArray(new String[params.size()]));
    }

    /**
     * Closes the running shift held in hashFilter: Status 3, end time now, marked modified. It is
     * written through saveDienst only when time recording is enabled and it lasted more than zero
     * minutes; otherwise it is dropped. CurrentAZ is removed either way.
     */
    public static void endCurrentShift(final MyDateTime now) {
        final AppStateStore hash = AppServices.hashFilter;
        if (hash.getCurrentAz() != null) {
            hash.getCurrentAz().Status = 3;
            hash.getCurrentAz().BisDatum = now;
            hash.getCurrentAz().setModified();
            int duration = hash.getCurrentAz().getDauerMinuten();
            if (DienstplanPermissions.isTimeRecordingEnabled() && duration > 0) {
                AppServices.arbeitszeitDao.saveDienst(hash.getCurrentAz());
            }

            hash.removeValue("CurrentAZ");
        }
    }

    /**
     * Stores a list of settings as one BenutzerKonfig row per user and type. The ids of the
     * caller's values are cleared in place before serializing. An existing row for BenutzerId and
     * Typ is reused, and a new row gets ModFlag 2. String0 holds the save time in ISO 8601,
     * TextBlob the Gson JSON of values, and the row is saved with queue true.
     */
    public static void saveUserConfig(final int benutzerId, final BenutzerKonfigTyp type, final ArrayList values) {
        for (ObjectDB konfig : (ArrayList<ObjectDB>) values) {
            konfig.externalId = null;
            konfig.setExtIdNull();
        }
        final BaseDao konfigFilter = AppServices.benutzerKonfigFilter;
        final ArrayList<String> p = new ArrayList<>();
        p.add("" + benutzerId);
        p.add("" + type.Id);
        BenutzerKonfig bConfig = (BenutzerKonfig) konfigFilter.dao.findSingle("BenutzerId=? AND Typ=?", p.toArray(new String[p.size()]));
        if (bConfig == null) {
            bConfig = new BenutzerKonfig();
            bConfig.ModFlag = 2;
        }
        bConfig.BenutzerId = benutzerId;
        bConfig.Typ = type.Id;
        bConfig.String0 = TextFormatUtils.formatIso8601(MyDateTimeSeconds.getCurrentDateTime(), true);
        bConfig.TextBlob = ApiClientFactory.createGson().toJson(values);
        bConfig.setModified();
        konfigFilter.saveRecord(bConfig, true);
    }

    /**
     * Writes one AenderungVerlauf with the current time, the user's Handzeichen and ModFlag 2,
     * saving it with queue false. It then queues an ExportData of the given type built from that
     * entry; onExportQueued for kind 0 loads such an entry by ExportKey.
     */
    public void recordChange(final SyncType type, final Integer termin_pb_id, final Integer ref_id, final int kennz, final String bemerkungOptional) {
        final AenderungVerlauf verlauf = new AenderungVerlauf();
        verlauf.TerminPbId = termin_pb_id;
        verlauf.Kennz = kennz;
        verlauf.Datum = MyDateTimeSeconds.getCurrentDateTime();
        verlauf.Hdz = AppServices.hashFilter.getHandzeichen();
        verlauf.Kommentar = bemerkungOptional;
        verlauf.RefId = ref_id;
        verlauf.ModFlag = 2;
        saveRecord(verlauf, false);
        final ExportData data = new ExportData(verlauf);
        data.Type = type;
        enqueueExport(data);
    }

    /**
     * Deletes the chat's paging rows by chat_id, then its member rows, then the chat. Member rows
     * are deleted only when the in-memory Member list is non-empty, and a chat without externalId
     * skips both child deletes. Returns the dao's delete result, or false for null.
     */
    public boolean deleteChat(final Chat chat) {
        if (chat != null) {
            {
                final Integer chatId = chat.externalId;
                if (chatId != null) {
                    AppServices.pagingFilter.dao.deleteWhere("chat_id=?", new String[]{chatId.toString()});
                }
            }
            if (chat.Member != null && chat.Member.size() > 0) {
                final Integer chatId = chat.externalId;
                if (chatId != null) {
                    AppServices.chatMemberFilter.dao.deleteWhere("chat_id=?", new String[]{chatId.toString()});
                }
            }
            return dao.deleteEntity(chat);
        }
        return false;
    }

    /**
     * Any running shift is ended first. A Dienst found by dienstId serves as a template through
     * clone, and its externalId is cleared so a new record results. The shift gets the current
     * employee, the task, the current tour, Status 2, a start at now and an empty end. It is kept
     * only in hashFilter as CurrentAZ; endCurrentShift writes it.
     */
    public static void startShift(final int dienstId, final int aufgabeRef, final MyDateTime now) {
        endCurrentShift(MyDateTime.getCurrentDateTime());
        Dienst dienstNew = new Dienst();
        final Dienst dienstOld = (Dienst) AppServices.textSearch.dao.findById(dienstId);

        if (dienstOld != null) {
            dienstNew = dienstOld.clone();
        }
        dienstNew.externalId = null;
        final AppStateStore hash = AppServices.hashFilter;
        dienstNew.iMitarbeiter = hash.getMitarbeiterId();
        dienstNew.iAufgabe = aufgabeRef;
        dienstNew.iTour = hash.getIntValue("CurrentTour");
        dienstNew.Status = 2;
        dienstNew.AbDatum.setDateTime(now);
        dienstNew.BisDatum.setEmpty();
        dienstNew.ModFlag = 2;
        hash.setValue("CurrentAZ", dienstNew);
    }

    /**
     * Removes the signings whose sign_id is currentId, except the one with _id exceptCurrent,
     * together with their details and points. Example: ids 4, 7, 9 with exceptCurrent 7. Children
     * of 4 and 9 go, then "_id IN (4,7,9) AND _id <> ?" bound to 7 deletes rows 4 and 9. With
     * exceptCurrent null all three go and no parameter is bound.
     */
    public void deleteOtherSignings(final int currentId, final Integer exceptCurrent) {
        final String[] p = {PathAndStringHelpers.concatValue(currentId, "")};
        final ArrayList allOther = dao.queryIds("_id", "sign_id=?", p);

        if (!allOther.isEmpty()) {
            for (final Integer otherSignId : (ArrayList<Integer>) allOther) {
                if (otherSignId.equals(exceptCurrent)) {
                    continue;
                }
                // Detail ids come from AppServices.einsatzFilter's dao by biometric_signing_id.
                // Points go per detail before the details; a signing without details has nothing
                // to clear here.
                final ArrayList details = AppServices.einsatzFilter.dao.queryIds("_id", "biometric_signing_id=?", new String[]{PathAndStringHelpers.concatValue(otherSignId, "")});

                if (!details.isEmpty()) {
                    for (final Integer detailId : (ArrayList<Integer>) details) {
                        DaoHolderMain.biometricSigningPointDao.deleteWhere("biometric_detail_id=?", new String[]{PathAndStringHelpers.concatIntString(detailId, "")});
                    }
                    DaoHolderMain.biometricSigningDetailDao.deleteWhere("biometric_signing_id=?", new String[]{PathAndStringHelpers.concatIntString(otherSignId, "")});
                }
            }

            final StringBuilder sb = new StringBuilder("_id IN (");
            sb.append(TextFormatUtils.joinIntegerList(",", allOther)).append(")");

            final String[] params;
            if (exceptCurrent != null) {
                sb.append(" AND _id <> ?");
                params = new String[] { PathAndStringHelpers.concatValue(exceptCurrent, "") };
            }
            else {
                params = null;
            }

            dao.deleteWhere(sb.toString(), params);
        }
    }

    /**
     * True when the client has a row this employee may see: rows of their own, or rows of another
     * employee or none whose schweigepflicht is not NichtEntbunden. The employee id is bound
     * twice, once per test, and isAssigned uses the same condition.
     */
    public boolean hasKlientRecords(final Integer klientId, final Integer mitarbeiterId) {
        final ArrayList<String> p = new ArrayList<>();
        p.add("" + klientId);
        p.add("" + mitarbeiterId);
        p.add("" + mitarbeiterId);
        ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), SchweigepflichtTyp.NichtEntbunden.Id, "", p);

        String[] where2 = p.toArray(new String[p.size()]);

        int count = dao.count("klient_ref=? AND (mitarbeiter_ref=? OR ((mitarbeiter_ref IS NULL OR mitarbeiter_ref!=?) AND schweigepflicht!=?))", where2);
        return count > 0;
    }

    /**
     * A stored property decides alone: a positive Value gives true, and zero, negative or null
     * gives false. Only a missing property falls back to defaultFlag.
     */
    public boolean hasPropertyFlag(final Integer definitionId, final AssessmentPropertyType type, final boolean defaultFlag) {
        final AssessmentProperty prop = findProperty(type.getId(), definitionId);
        if (prop != null) {
            return prop.Value != null && prop.Value > 0;
        }
        return defaultFlag;
    }

    public boolean isCxStandard(final Integer questionId) {
        final AssessmentProperty prop = findProperty(AssessmentPropertyType.CX_Standard.getId(), questionId);
        // Only Value 1 or 2 counts; any other positive value gives false.
        if (prop != null && prop.Value != null && prop.Value > 0 && (prop.Value == 1 || prop.Value == 2)) {
            return true;
        }
        return false;
    }

    public int getTextColor(final Integer definitionId) {
        final AssessmentProperty prop = findProperty(AssessmentPropertyType.Textfarbe.getId(), definitionId);
        // A positive value is converted by ViewUtils2.toColor; 0 is returned when no positive
        // value is stored.
        if (prop != null && prop.Value != null && prop.Value > 0) {
            return ViewUtils2.toColor(prop.Value);
        }
        return 0;
    }

    public int getBackgroundColor(final Integer definitionId) {
        final AssessmentProperty prop = findProperty(AssessmentPropertyType.Hintergrundfarbe.getId(), definitionId);
        if (prop != null && prop.Value != null && prop.Value > 0) {
            return ViewUtils2.toColor(prop.Value);
        }
        return 0;
    }

    /**
     * Returns the first row for the definition and property type; a null id or no row gives null.
     */
    public AssessmentProperty findProperty(final int type, final Integer definitionId) {
        if (definitionId != null) {
            final ArrayList<String> p = new ArrayList<>();
            p.add(definitionId + "");
            p.add(type + "");
            final ArrayList result = queryRaw("DefinitionId=? AND Type=?", p.toArray(new String[p.size()]));
            if (result.size() > 0) {
                return (AssessmentProperty) result.get(0);
            }
        }
        return null;
    }

    public ArrayList findHistoryProperties(final int historyValue) {
        final ArrayList<String> p = new ArrayList<>();
        // Returns the HISTORY-type properties whose Value equals historyValue.
        p.add(AssessmentPropertyType.HISTORY.getId() + "");
        p.add(historyValue + "");
        return queryRaw("Type=? AND Value=?", p.toArray(new String[] {}));
    }

    public int getHistoryValue(final int definitionId) {
        final ArrayList<String> p = new ArrayList<>();
        p.add(AssessmentPropertyType.HISTORY.getId() + "");
        p.add(definitionId + "");
        final AssessmentProperty result = (AssessmentProperty) dao.findSingle("Type=? AND DefinitionId=?", p.toArray(new String[] {}));
        if (result != null) {
            return result.Value;
        }
        // -1 means the definition has no HISTORY property.
        return -1;
    }

    /**
     * Appends the set's choices, the rows whose assessment_set_id equals its externalId, to Items.
     * An unknown id returns null. A found set lacking externalId throws
     * UninitializedPropertyAccessException through Kotlin's Intrinsics.
     */
    public AssessmentSet loadAssessmentSet(final Integer setId) {
        AssessmentSet set = (AssessmentSet) dao.findById(setId);
        if (set != null) {
            final List choices = set.Items;
            final Integer id = set.externalId;
            if (id != null) {
                final ArrayList<String> p = new ArrayList<>();
                IdArgFiller.addConcatenated(id, "", p);
                choices.addAll(AppServices.assessmentChoiceFilter.dao.findList("assessment_set_id=?", null, p.toArray(new String[p.size()])));
                return set;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("setId");
            return null;
        }
        return set;
    }

    public Bereich loadBereich(final Integer bereichId) {
        Bereich b = (Bereich) dao.findById(bereichId);
        if (b != null) {
            if (b.Adresse != null && b.Adresse.externalId != null) {
                // The stored Adresse is swapped for the row bereichAdresseDao holds under its
                // externalId. Without an id the object stays as loaded.
                b.Adresse = DaoHolderMain.bereichAdresseDao.findById(b.Adresse.externalId);
            }
        }
        return b;
    }

    public Bewilligung loadBewilligung(final Integer bewilligungId) {
        Bewilligung b = (Bewilligung) dao.findById(bewilligungId);
        if (b != null) {
            // The budgets are appended to whatever Budgets the loaded object already holds.
            b.Budgets.addAll(getBudgets(b.externalId, b.isBruttoVerfahren()));
        }
        return b;
    }

    public Chat loadChat(final Integer chatId) {
        Chat c = (Chat) dao.findById(chatId);
        if (c != null) {
            c.Member = AppServices.chatMemberFilter.findChatMembers(c.externalId);
        }
        return c;
    }

    /**
     * Finds the client's barcode for the action within the date of datum, from 00:00:00 to
     * 23:59:59.
     */
    public Barcode findBarcode(final MyDateTime datum, final Integer klientId, final Integer aktionId) {
        final ArrayList<String> p = new ArrayList<>();
        p.add(klientId + "");
        p.add(aktionId + "");
        p.add(DaoHelper.formatDateTime(datum, false).concat(" 00:00:00"));
        p.add(DaoHelper.formatDateTime(datum, false).concat(" 23:59:59"));
        return (Barcode) dao.findSingle("KlientId=? AND AktionId=? AND Datum BETWEEN ? AND ? ", p.toArray(new String[p.size()]));
    }

    public BarcodeAktion findBarcodeAktion(final int type) {
        final ArrayList<String> p = new ArrayList<>();
        IdArgFiller.addConcatenated(type, "", p);
        return (BarcodeAktion) dao.findUnique("Typ=?", p.toArray(new String[p.size()]));
    }

    public BilanzierungGrenzwert findGrenzwert(final int klientId, final int typ, final MyDateTime date) {
        final ArrayList<String> p = new ArrayList<>();
        p.add(klientId + "");
        p.add(typ + "");
        // All limits for the client and type are read, and the first whose AbDatum to BisDatum
        // range includes the day of date wins, in query order. None gives null.
        final ArrayList result = queryRaw("KlientId=? AND typ=?", p.toArray(new String[p.size()]));
        for (BilanzierungGrenzwert grenzwert : (ArrayList<BilanzierungGrenzwert>) result) {
            if (new Zeitraum(grenzwert.AbDatum, grenzwert.BisDatum).includesDay(date)) {
                return grenzwert;
            }
        }
        return null;
    }

    public List findBewilligungenForKlient(final Integer klientId) {
        final ArrayList<String> p = new ArrayList<>();
        p.add(klientId + "");
        ArrayList bewilligungenList = queryRaw("KlientId=?", p.toArray(new String[p.size()]));
        for (Bewilligung bewilligung : (ArrayList<Bewilligung>) bewilligungenList) {
            bewilligung.Budgets.addAll(getBudgets(bewilligung.externalId, bewilligung.isBruttoVerfahren()));
        }
        return bewilligungenList;
    }

    public ArrayList findExpiringBewilligungen(final Integer klientId) {
        final ArrayList result = new ArrayList<>();
        // Returns an empty list unless the device option for expiring-Bewilligung hints is on. A
        // null client checks every Bewilligung through bewilligungFilter. Each is kept when
        // BewilligungDateUtils finds it expiring without a successor within the period built from
        // now.
        if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_HinweisAuslaufendeBewilligungen, false)) {
            final List bewilligungen;
            if (klientId != null) {
                final ArrayList<String> p = new ArrayList<>();
                p.add(klientId + "");
                bewilligungen = queryRaw("KlientId=?", p.toArray(new String[p.size()]));
            }
            else {
                bewilligungen = AppServices.bewilligungFilter.dao.findAll();
            }
            final Zeitraum zeitraum = BewilligungDateUtils.createZeitraum(MyDateTime.getCurrentDateTime());
            for (Bewilligung bewilligung : (List<Bewilligung>) bewilligungen) {
                if (BewilligungDateUtils.isExpiringWithoutSuccessor(bewilligung, zeitraum)) {
                    result.add(bewilligung);
                }
            }
        }
        return result;
    }

    public ArrayList findChatsForFolder(final Integer ordnerId) {
        final ArrayList<String> p = new ArrayList<>();
        p.add(ordnerId + "");
        final ArrayList result = queryRaw("ordner_id=?", p.toArray(new String[p.size()]));
        // Each chat in the folder gets its members loaded.
        for (Chat chat : (ArrayList<Chat>) result) {
            chat.Member = AppServices.chatMemberFilter.findChatMembers(chat.externalId);
        }
        return result;
    }

    public Chat findChatByExtId(final Integer ordnerId, final Integer exId) {
        final String[] p = new String[] { ordnerId + "", exId + "" };
        // findUnique by folder and ext id; a found chat gets its members.
        final Chat c = (Chat) dao.findUnique("ordner_id=? AND ext_id=?", p);
        if (c != null) {
            c.Member = AppServices.chatMemberFilter.findChatMembers(c.externalId);
        }
        return c;
    }

    public Chat findChatByGuid(final Integer ordnerId, final String guid) {
        final String[] p = new String[] { ordnerId + "", guid };
        // Same as findChatByExtId but matched by guid.
        final Chat c = (Chat) dao.findUnique("ordner_id=? AND guid=?", p);
        if (c != null) {
            c.Member = AppServices.chatMemberFilter.findChatMembers(c.externalId);
        }
        return c;
    }

    public ArrayList findChatMembers(final int chatId) {
        return queryRaw("chat_id=?", new String[]{PathAndStringHelpers.concatIntString(chatId, "")});
    }

    /**
     * Returns the first signing with this sign_id, or null. With withDetails, the details come
     * from einsatzFilter and each gets its points by Type: starting, angular and end point. If a
     * type occurs twice the later row wins, and other types are ignored.
     */
    public BiometricSigning findBiometricSigning(final Integer sign_id, final boolean withDetails) {
        ArrayList result = queryRaw("sign_id=?", new String[]{PathAndStringHelpers.concatValue(sign_id, "")});
        if (!result.isEmpty()) {
            final BiometricSigning signing = (BiometricSigning) result.get(0);
            if (withDetails) {
                ArrayList details = AppServices.einsatzFilter.queryRaw(
                        "biometric_signing_id=?", new String[]{"" + signing.externalId});
                for (BiometricSigningDetail detail : (ArrayList<BiometricSigningDetail>) details) {
                    ArrayList points = AppServices.signingPointFilter.queryRaw(
                            "biometric_detail_id=?", new String[]{"" + detail.externalId});
                    for (BiometricSigningPoint point : (ArrayList<BiometricSigningPoint>) points) {
                        if (point.Type == BiometricSigningPoint.PointType.STARTING_POINT) {
                            detail.StartingPoint = point;
                        }
                        else if (point.Type == BiometricSigningPoint.PointType.ANGULAR_POINT) {
                            detail.AngularPoint = point;
                        }
                        else if (point.Type == BiometricSigningPoint.PointType.END_POINT) {
                            detail.EndPoint = point;
                        }
                    }
                }
                signing.BiometricSigningDetails = details;
            }
            return signing;
        }
        return null;
    }

    /**
     * Returns one choice per condition, looked up by ChoiceId in condition order; whatever
     * findById returns for an unknown id is added too. Empty input gives a new empty list.
     */
    public ArrayList loadChoices(final ArrayList conditions) {
        if (conditions.size() == 0) {
            return new ArrayList<>();
        }
        final ArrayList choices = new ArrayList<>();
        for (AssessmentCondition cond : (ArrayList<AssessmentCondition>) conditions) {
            choices.add((AssessmentChoice) dao.findById(cond.ChoiceId));
        }
        return choices;
    }

    public ArrayList findChildAssessments(final Integer questionId) {
        if (questionId != null) {
            final ArrayList<String> p = new ArrayList<>();
            IdArgFiller.addConcatenated(questionId, "", p);
            final String[] params = p.toArray(new String[p.size()]);
            // Rows whose ParentId is the question; a null id throws
            // UninitializedPropertyAccessException instead of returning.
            return dao.findList("ParentId=?", null, params);
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("questionId");
        return null;
    }

    public ArrayList findQuestionsByGroup(final int type, final Integer assessmentId) {
        if (assessmentId != null) {
            final ArrayList<String> p = new ArrayList<>();
            p.add(assessmentId + "");
            p.add(type + "");
            final String[] params = p.toArray(new String[p.size()]);
            // Rows of the assessment with this Type; a null id throws as in findChildAssessments.
            return dao.findList("AssessmentId=? AND Type=?", null, params);
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("questionGroupId");
        return null;
    }

    public ArrayList findOtherChatUsers() {
        final ObjectDB b = AppServices.hashFilter.getCurrentBenutzer();
        final ArrayList result = new ArrayList<>();
        final ArrayList list = DaoHolderMain.chatBenutzerDao.findAll();
        // All chat users are sorted by their natural order. Users without an ext id are left out,
        // and so is the current user, matched by ext id through Objects.equals.
        Collections.sort(list);
        for (ChatBenutzer cb : (ArrayList<ChatBenutzer>) list) {
            if (cb.getExtId() != null && !Objects.equals(cb.getExtId(), b.getExtId())) {
                result.add(cb);
            }
        }
        return result;
    }

    /**
     * Returns the client's entries visible to userId, by the rule of hasKlientRecords, that span
     * the day of from. datum_ab must equal the formatted fresh MyDateTime or lie at or before
     * from's day start. datum_bis must equal that same value or lie at or after from's midnight.
     */
    public ArrayList findVisibleEntries(final int klientId, final MyDateTime from,
                                        final Integer userId) {
        final ArrayList<String> params = new ArrayList<>();
        final MyDateTime date = new MyDateTime();
        params.add(klientId + "");
        params.add(userId + "");
        params.add(userId + "");
        ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), SchweigepflichtTyp.NichtEntbunden.Id, "", params);
        params.add(DaoHelper.formatDateTime(date, true));
        params.add(DaoHelper.formatDateStart(from));
        params.add(DaoHelper.formatDateTime(date, true));
        params.add(DaoHelper.formatDateTime(from, false).concat(" 00:00:00"));
        // The parameters must keep placeholder order: client, user twice, the NichtEntbunden id,
        // then the four date values.
        final String where = "klient_ref=? AND (mitarbeiter_ref=? OR ((mitarbeiter_ref IS NULL OR mitarbeiter_ref!=?) AND schweigepflicht!=?)) AND (datum_ab =? OR datum_ab<=? ) AND (datum_bis =? OR datum_bis>=?)";
        final String[] params2 = params.toArray(new String[params.size()]);
        return dao.findList(where, null, params2);
    }

    public ArrayList findAbrechenbar() {
        final ArrayList<String> p = new ArrayList<>();
        p.add("1");
        return queryRaw("is_abrechenbar=?", p.toArray(new String[p.size()]));
    }

    public ArrayList findByKlient(final int klientId) {
        final ArrayList<String> p = new ArrayList<>();
        return queryRaw("klientId=?", p.toArray(new String[PathAndStringHelpers.addAndGetSize(klientId, "", p)]));
    }

    /**
     * Loads all users and returns the first whose name matches ignoring case. A null or empty name
     * gives null without a query.
     */
    public Benutzer findBenutzerByName(final String username) {
        if (!TextUtils.isEmpty(username)) {
            final ArrayList users = dao.findAll();
            for (Benutzer u : (ArrayList<Benutzer>) users) {
                if (u.Benutzer.equalsIgnoreCase(username)) {
                    return u;
                }
            }
        }
        return null;
    }

    public void saveBewilligung(final Bewilligung bewilligung, final boolean queue) {
        // ModFlag 2 inserts, 3 writes nothing here, and any other value updates.
        switch (bewilligung.ModFlag) {
            case 2: {
                insertLocal(bewilligung);
                break;
            }

            case 3: {
                break;
            }

            default: {
                updateLocal(bewilligung);
            }
        }
        // A ModFlag 3 record is then deleted locally. Otherwise each budget gets the Bewilligung's
        // externalId and is saved. The record reaches groupAndExport in every case, deletions
        // included.
        if (bewilligung.ModFlag == 3) {
            deleteLocal(bewilligung);
        }
        else {
            for (BewilligungBudget budgett : bewilligung.Budgets) {
                budgett.BewilligungId = bewilligung.externalId;
                DaoHolderMain.bewilligungBudgetDao.save(budgett);
            }
        }
        groupAndExport(bewilligung, queue);
    }

    public MyArrayList findValidBewilligungen(final MyDateTime date, final Integer klientId,
                                              final Integer leistungId) {
        final List bewilligungList = findBewilligungenForKlient(klientId);
        final MyArrayList result = new MyArrayList<>();

        for (Bewilligung b : (List<Bewilligung>) bewilligungList) {
            // Keeps the client's Bewilligungen whose checkLeistungValid accepts the service id and
            // date.
            if (b.checkLeistungValid(leistungId, date)) {
                result.add(b);
            }
        }
        return result;
    }

    /**
     * Merges Beratungen from a sync. Client ids are translated through klientLookup, or through
     * the client dao's map when it is null; an id missing from the map (get returns 0) stays as it
     * came. Each record's ext id is then looked up in this table's map: 0 inserts, and any other
     * value becomes its externalId before an update.
     */
    public void syncBeratungen(final Beratung[] values, final SparseIntArray klientLookup, final boolean deleteExisting) {
        final SparseIntArray klientRefMap;
        if (klientLookup == null) {
            klientRefMap = DaoHolderMain.klientDao.getIdMap(true);
        }
        else {
            klientRefMap = klientLookup;
        }
        final AbstractGenericDao dao = this.dao;
        if (deleteExisting) {
            dao.clearTable();
        }
        if (values != null) {
            // The map is built after any clear, so with deleteExisting every record is inserted.
            final SparseIntArray thisArray = dao.getIdMap(true);
            for (Beratung r : values) {
                int p = klientRefMap.get(r.KlientId.intValue());
                if (p > 0) {
                    r.KlientId = p;
                }
                final int key = thisArray.get(r.getExtId().intValue());
                if (key == 0) {
                    insertLocal(r);
                } else {
                    r.externalId = key;
                    updateLocal(r);
                }
            }
        }
    }

    /**
     * Replaces every Bereich with the master data; a null stamm does nothing. saveNextId runs
     * before the table is cleared. Areas are keyed by ext id, so a later duplicate replaces an
     * earlier one and AbrechenbarerBereich replaces any area sharing its ext id. Save order
     * follows HashMap iteration, not input order.
     */
    public void applyStammdaten(final Stammdaten stamm) {
        if (stamm != null) {
            saveNextId();
            dao.clearTable();
            final HashMap map = new HashMap<>();
            if (stamm.Bereiche != null) {
                for (final Bereich obj : stamm.Bereiche) {
                    map.put(obj.getExtId(), obj);
                }
            }
            if (stamm.AbrechenbarerBereich != null && stamm.AbrechenbarerBereich.getExtId() != null) {
                map.put(stamm.AbrechenbarerBereich.getExtId(), stamm.AbrechenbarerBereich);
                final DeviceConfigStore kFilter = AppServices.katalogFilter;
                // The billable area's ext id is kept in Num1 of the ExportBereichAbrechenbar
                // DeviceConfig, which is created active when missing.
                DeviceConfig dc = kFilter.findByRowId(DeviceConfig.ExportBereichAbrechenbar);
                if (dc == null) {
                    dc = new DeviceConfig();
                    dc.Aktiv = 1;
                    dc.OptionType = DeviceConfig.ExportBereichAbrechenbar;
                }
                dc.Num1 = stamm.AbrechenbarerBereich.getExtId();
                kFilter.saveRecord(dc, true);
            }
            for (Bereich p : (Collection<Bereich>) map.values()) {
                saveBereich(p, false);
            }
        }
    }

    /**
     * Saves the address first; a Bereich without one gets a new empty Adresse that is not saved
     * here. A record that clearStaleId flags is inserted with its ext id as local id. Others are
     * updated unless ModFlag is 3, in which case the record is deleted instead. Every case ends in
     * groupAndExport.
     */
    public void saveBereich(final Bereich bereich, final boolean queue) {
        if (bereich.Adresse != null) {
            DaoHolderMain.bereichAdresseDao.save(bereich.Adresse);
        }
        else {
            bereich.Adresse = new Adresse();
        }
        if (clearStaleId(bereich)) {
            bereich.externalId = bereich.getExtId(); //insert with ext_id
            insertLocal(bereich);
        } else if (bereich.ModFlag != 3) {
            updateLocal(bereich);
        }

        if (bereich.ModFlag == 3) {
            deleteLocal(bereich);
        }

        groupAndExport(bereich, queue);
    }

    public void saveDienst(final Dienst dienst) {
        if (!dienst.BisDatum.beforeEqualTime(dienst.AbDatum)) {
            TextFormatUtils.formatPeriodWithTime(dienst, true, true);
            TextFormatUtils.formatDateTime(MyDateTime.getCurrentDateTime(), true, true, false, false);
            AppHelpers.recordException(new Exception());
        }
        // The shift is saved with queue true whichever way the check above went.
        saveRecord(dienst, true);
    }

    /**
     * Inserts or updates the contact as saveBereich does, except that a ModFlag 3 contact is
     * neither written nor deleted here. Each contact type is pointed at the contact's externalId
     * and saved, and the contact always reaches groupAndExport.
     */
    public void saveCrmKontakt(final CRMKontakt record, final boolean queue) {
        if (clearStaleId(record)) {
            insertLocal(record);
        } else if (record.ModFlag != 3) {
            updateLocal(record);
        }
        if (record.KontaktTypen != null) {
            for (CRMKontaktTyp typ : record.KontaktTypen) {
                typ.CRMKontaktId = record.externalId;
                DaoHolderMain.crmKontaktTypDao.save(typ);
            }
        }

        groupAndExport(record, queue);
    }

    @Override
    public List passThrough(final List records) {
        switch (kind) {
            case 14: {
                final List<Barcode> result = new ArrayList<>();
                final SparseIntArray klientRefMap = DaoHolderMain.klientDao.getIdMap(false);
                // Barcodes with a KlientId have it translated by lookupSparseValue, and those
                // without take KlientExternId; every barcode is kept.
                for (final Barcode r : (List<Barcode>) records) {
                    if (r.KlientId != null) {
                        r.KlientId = ComposeAndTextHelpers.lookupSparseValue(r.KlientId, klientRefMap);
                        result.add(r);
                    }
                    else {
                        r.KlientId = r.KlientExternId;
                        result.add(r);
                    }
                }
                return result;
            }
            case 21: {
                final List<Besonderes> result = new ArrayList<>();
                final SparseIntArray klientRefMap = DaoHolderMain.klientDao.getIdMap(false);
                for (final Besonderes r : (List<Besonderes>) records) {
                    // SparseIntArray.get returns 0 for a client missing from the map, and such
                    // Besonderes are dropped.
                    r.KlientId = klientRefMap.get(r.KlientId);
                    if (r.KlientId != 0) {
                        result.add(r);
                    }
                }
                return result;
            }
            case 28:
                final List<ChatMember> result = new ArrayList<>();
                final SparseIntArray chatRefMap = DaoHolderMain.chatDao.getIdMap(false);
                for (final ChatMember r : (List<ChatMember>) records) {
                    // Chat members whose ChatId is not in the chat map get 0 and are dropped.
                    int n = chatRefMap.get(r.ChatId.intValue());
                    r.ChatId = n;
                    if (n != 0) {
                        result.add(r);
                    }
                }
                return result;
            case 29:
                final List<CRMKontakt> result1 = new ArrayList<>();
                final SparseIntArray klientRefMap1 = DaoHolderMain.klientDao.getIdMap(false);
                for (final CRMKontakt r : (List<CRMKontakt>) records) {
                    // CRM contacts without a known client are dropped. Kept contacts have each
                    // type pointed at the contact's ext id.
                    int n = klientRefMap1.get(r.KlientId.intValue());
                    r.KlientId = n;
                    if (n != 0) {
                        result1.add(r);
                        for (CRMKontaktTyp t : r.KontaktTypen) {
                            t.CRMKontaktId = r.getExtId();
                        }
                    }
                }
                return result1;
            default:
                // Other kinds get the same list back, unchanged.
                return records;
        }
    }

    /**
     * The user with that Handzeichen (the second signer of a visit item or group offer), or null.
     */
    public Benutzer findByHandzeichen(String handzeichen) {
        // a visit with no second signer yet has none
        if (handzeichen == null)
            return null;
        return (Benutzer) dao.findSingle("hdz=?", new String[]{handzeichen});
    }

    /**
     * The choices of a question (assessment_choice rows whose ParentId is the question's id).
     */
    public ArrayList getChoicesForAssessment(final Integer assessmentId) {
        // String.valueOf on a null id binds the text "null".
        return dao.findList("ParentId=?", null, new String[]{String.valueOf(assessmentId)});
    }

    /**
     * The conditions of the given type that an assessment entry carries (assessment_condition
     * rows by Type and AssessmentId).
     */
    public ArrayList findConditions(final int type, final Integer assessmentId) {
        return dao.findList("Type=? AND AssessmentId=?", null, new String[]{String.valueOf(type), String.valueOf(assessmentId)});
    }

    /**
     * True when the client has a consultation the employee may see: the employee's own, or
     * another's whose confidentiality is not NichtEntbunden (the rule of findVisibleEntries,
     * without the date range).
     */
    public boolean isAssigned(final Integer klientId, final Integer mitarbeiterId) {
        // String concatenation likewise turns a null id into "null".
        final String[] params = {klientId + "", mitarbeiterId + "", mitarbeiterId + "", SchweigepflichtTyp.NichtEntbunden.Id + ""};
        return dao.count("klient_ref=? AND (mitarbeiter_ref=? OR ((mitarbeiter_ref IS NULL OR mitarbeiter_ref!=?) AND schweigepflicht!=?))", params) > 0;
    }

    /** The employee of the user with this external id, or null when the user is unknown or has none. */
    public Integer findMitarbeiterId(Integer benutzerId) {
        // findByExtId dispatches on kind, so a found record of a class other than Benutzer makes
        // this cast throw ClassCastException.
        de.peltevia.vivendimobil.data.classes.Benutzer benutzer = (de.peltevia.vivendimobil.data.classes.Benutzer) findByExtId(benutzerId);
        return benutzer == null ? null : benutzer.iMitarbeiter;
    }

    // j-data: BereichZuordDao.getBereichenInZeitraum (the Verlaufart GlobalInit of an area)
    /**
     * The care type (Pflegeart) of an area, the id of its Verlaufart GlobalInit: its own, else its
     * Pflegeart parent's or parent's; 0 when none is set.
     */
    public int getGlobalInitId(final Integer bereichId) {
        if (bereichId != null) {
            final Bereich bereich = (Bereich) dao.findById(bereichId);
            if (bereich != null) {
                // A nonzero own value wins, and both null and 0 mean unset.
                if (bereich.iPflegeArt != null && bereich.iPflegeArt != 0) {
                    return bereich.iPflegeArt;
                }
                // Each step skips a parent equal to the area itself; only such a direct
                // self-reference is caught before recursing.
                if (bereich.ParentPflegeartId != null && !bereich.ParentPflegeartId.equals(bereichId)) {
                    return getGlobalInitId(bereich.ParentPflegeartId);
                }
                if (bereich.ParentId != null && !bereich.ParentId.equals(bereichId)) {
                    return getGlobalInitId(bereich.ParentId);
                }
            }
        }
        return 0;
    }
}
