/*
 * Holds the state of one session being edited and its clients in a single shared instance, and
 * checks and saves it. The edit screen calls restoreState, which sets the activity and reloads the
 * per-client maps of services, goals, signatures, consultations, statuses and plan-value locks
 * from app state. loadLeistungen, loadAllZiele and updateSignsAndBeratung fill in what is still
 * missing. save then builds one Sitzung per client from these maps. It runs the checks, and the
 * first check that shows a toast or dialog makes save return false; the flags skipLeistungCheck,
 * abwesenheitConfirmed and budgetWarningSkipped, once set, let a later call pass the matching
 * check.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Beratung;
import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.BewilligungBudget;
import de.peltevia.vivendimobil.data.classes.BewilligungUeberschreitungType;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuordParam;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Pflegestatus;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.SignDetail;
import de.peltevia.vivendimobil.data.classes.SignLzDetail;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungEasyplanElement;
import de.peltevia.vivendimobil.data.classes.SitzungEpDauer;
import de.peltevia.vivendimobil.data.classes.SitzungLeistung;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertModus;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * All state lives in public mutable fields that callers and dialog callbacks read and write
 * directly, so the order in which the screen fills them matters more than any method here.
 */
public final class SitzungEditController {

    /**
     * Created on the first getInstance call and then reused; the field is public, so callers can
     * also replace or clear it.
     */
    public static SitzungEditController instance;

    /**
     * Clients keyed by external id; updateSignsAndBeratung also looks them up by Sitzung.KlientId,
     * so both ids must match. Most loops skip entries whose ModFlag is 3, but getKlientValues,
     * loadAllZiele and validateZielDauer include them.
     */
    public SparseArray<StringValue> klienten = new SparseArray<>();
    /**
     * Services per client id. loadLeistungen adds a list only for clients that have no key yet,
     * and save replaces each client's Sitzung.Leistungen with this list when an entry exists.
     */
    public HashMap<Integer, ArrayList<SitzungLeistung>> leistungen = new HashMap<>();
    /**
     * Goals chosen per client id; save copies them into Sitzung.EasyplanElemente, and
     * validateZielDauer sums their Dauer against the session duration.
     */
    public HashMap<Integer, List<SitzungEasyplanElement>> ziele = new HashMap<>();
    /**
     * Every goal tree element per client in depth-first order with Level set; loadAllZiele
     * rebuilds the whole map.
     */
    public HashMap<Integer, List<EasyplanDomainElement>> allZiele = new HashMap<>();
    /**
     * Signatures per client id; hasSigns treats any entry not flagged 3 as signed, which feeds
     * both read-only checks.
     */
    public HashMap<Integer, Sign> signs = new HashMap<>();
    /**
     * Consultations per client id; save copies only the id into the session, and only when the
     * sessions module flag is set.
     */
    public HashMap<Integer, Beratung> beratungen = new HashMap<>();
    /**
     * Status per client id, written through putStatus; save applies only non-null values.
     */
    public HashMap<Integer, Integer> statusByKlient = new HashMap<>();
    /**
     * Template session: save copies it into each client's Sitzung, its Gruppenzaehler selects the
     * group sessions, and validateZielDauer compares goal durations with its Dauer.
     */
    public Sitzung sitzung;
    /**
     * Cache for getGruppenSitzungen; it is filled only while empty, so it must be cleared to force
     * a reload.
     */
    public ArrayList<Sitzung> gruppenSitzungen = new ArrayList<>();
    /**
     * Its target is used as a HashMap from SitzungPlanwertModus Id to a locked flag. restoreState
     * refills that map in place, and createViewModel hands this same object on.
     */
    public final MultiActionListener planwertSperre = new MultiActionListener();
    public PlanwertUpdater helper = new PlanwertUpdater();
    public SitzungEdit activity = null;
    /**
     * skipLeistungCheck, abwesenheitConfirmed and budgetWarningSkipped each suppress one dialog in
     * save or checkAbwesenheit. bewilligungMissing is reset and set by getMissingLeistungNames,
     * and save uses it to pick the dialog text.
     */
    public boolean skipLeistungCheck = false, abwesenheitConfirmed = false, budgetWarningSkipped = false, bewilligungMissing = false;
    /**
     * changedKlientStatus is reloaded by restoreState and may become null there.
     */
    public Integer changedKlientStatus, pendingId = null;
    public MyArrayList<Integer> savedList = new MyArrayList<Integer>();
    /**
     * Set only while null, so it keeps the id of the first session saved by any save call on this
     * instance.
     */
    public Integer firstSavedId = null;

    /**
     * Double-checked locking: the unsynchronized test avoids the lock once the instance exists,
     * and the second test inside the lock stops two threads from both creating one.
     */
    public static SitzungEditController getInstance() {
        if (SitzungEditController.instance == null) {
            synchronized (SitzungEditController.class) {
                if (SitzungEditController.instance == null) {
                    SitzungEditController.instance = new SitzungEditController();
                }
            }
        }
        return SitzungEditController.instance;
    }

    /**
     * Reloads state after the activity is recreated. sitzung and changedKlientStatus are assigned
     * even when null, and klienten is always rebuilt (empty when nothing was stored). Each map is
     * replaced only when a stored value exists, so otherwise its current contents stay.
     */
    public final void restoreState(SitzungEdit activity) {
        this.activity = activity;
        this.sitzung = AppServices.appState.getTypedValue("SITZUNG_EDIT_SAVED_SITZUNG", Sitzung.class);
        StringValue[] values = AppServices.appState.getTypedValue("SITZUNG_EDIT_SAVED_KLIENTEN", StringValue[].class);
        klienten = new SparseArray<>();
        if (values != null && values.length > 0) {
            for (StringValue value : values) {
                // Keyed by externalId, so two stored values with the same id leave only the later
                // one.
                klienten.put(value.externalId, value);
            }
        }
        changedKlientStatus = AppServices.appState.getTypedValue("CHANGED_KLIENT_STATUS", Integer.class);
        // getClass() of the current map is the plain HashMap class, so the stored value is
        // requested untyped and cast without element checks.
        HashMap<Integer, Sign> signs1 = (HashMap<Integer, Sign>)AppServices.appState.getTypedValue("SITZUNG_EDIT_SAVED_SIGNS", signs.getClass());
        if (signs1 != null) {
            signs = signs1;
        }
        HashMap<Integer, Beratung> beratungen1 = (HashMap<Integer, Beratung>)AppServices.appState.getTypedValue("SITZUNG_EDIT_SAVED_FAELLE", beratungen.getClass());
        if (beratungen1 != null) {
            beratungen = beratungen1;
        }
        HashMap<Integer, Integer> statusByKlient1 = (HashMap<Integer, Integer>)AppServices.appState.getTypedValue("SITZUNG_EDIT_SAVED_STATUS", statusByKlient.getClass());
        if (statusByKlient1 != null) {
            statusByKlient = statusByKlient1;
        }
        HashMap<Integer, ArrayList<SitzungLeistung>> leistungen1 = (HashMap<Integer, ArrayList<SitzungLeistung>>)AppServices.appState.getTypedValue("SITZUNG_EDIT_SAVED_LEISTUNGEN", leistungen.getClass());
        if (leistungen1 != null) {
            leistungen = leistungen1;
        }
        // The lock map is cleared and refilled rather than replaced, because planwertSperre is
        // final and its target object may already be held by view models built earlier.
        HashMap<Integer, Boolean> sperren = (HashMap<Integer, Boolean>)planwertSperre.target;
        HashMap<Integer, Boolean> sperre = (HashMap<Integer, Boolean>)AppServices.appState.getTypedValue("SITZUNG_EDIT_SAVED_SPERRE", sperren.getClass());
        if (sperre != null) {
            sperren.clear();
            // only entries with both a key and a value are taken over
            for (Map.Entry<Integer, Boolean> entry : sperre.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    sperren.put(entry.getKey(), entry.getValue());
                }
            }
        }
        HashMap<Integer, List<SitzungEasyplanElement>> ziele1 = (HashMap<Integer, List<SitzungEasyplanElement>>)AppServices.appState.getTypedValue("SITZUNG_EDIT_SAVED_ZIELE", ziele.getClass());
        if (ziele1 != null) {
            ziele = ziele1;
        }
        HashMap<Integer, List<EasyplanDomainElement>> allZiele1 = (HashMap<Integer, List<EasyplanDomainElement>>)AppServices.appState.getTypedValue("SITZUNG_EDIT_SAVED_ALL_ZIELE", allZiele.getClass());
        if (allZiele1 != null) {
            allZiele = allZiele1;
        }
    }

    /**
     * Loads the group sessions lazily by Gruppenzaehler, only for a group session and only while
     * the cache is empty. For a single session it returns the cache unchanged, which starts empty.
     */
    @NonNull
    public final List<Sitzung> getGruppenSitzungen() {

        if (this.sitzung != null && this.sitzung.isGruppenSitzung() && this.gruppenSitzungen.size() < 1) {
            gruppenSitzungen = AppServices.sitzungDao.findByGruppenzaehler(sitzung.Gruppenzaehler);
        }

        return gruppenSitzungen;
    }

    /**
     * Read-only either when the service plan value is locked, or when the session is stored or
     * signed and is billed or has ReadOnly NUR_ABRECHNUNG or ALLE. Unlike isReadOnly,
     * NUR_DATUM_ZEIT does not count here. A null session is never read-only.
     */
    public final boolean isReadOnlyFor(Sitzung s) {
        return (s != null && isPlanwertGesperrt(SitzungPlanwertModus.Leistung)) ||
                (s != null && (!s.isNew() || hasSigns()) && (s.isLeistungAbgerechnet() ||
                        s.ReadOnly == Sitzung.ReadOnlyTyp.NUR_ABRECHNUNG.getValue() ||
                        s.ReadOnly == Sitzung.ReadOnlyTyp.ALLE.getValue()));
    }

    /**
     * A new, unsigned session is never read-only. Otherwise it is read-only when billed or when
     * ReadOnly is any of NUR_DATUM_ZEIT, NUR_ABRECHNUNG or ALLE. The plan-value lock is not
     * considered.
     */
    public final boolean isReadOnly() {
        return sitzung != null && (!sitzung.isNew() || hasSigns()) &&
                (sitzung.isLeistungAbgerechnet() || sitzung.ReadOnly == Sitzung.ReadOnlyTyp.NUR_DATUM_ZEIT.getValue()
                        || sitzung.ReadOnly == Sitzung.ReadOnlyTyp.NUR_ABRECHNUNG.getValue()
                || sitzung.ReadOnly == Sitzung.ReadOnlyTyp.ALLE.getValue());
    }

    /**
     * Returns the client values in SparseArray order, which is ascending external id, including
     * clients flagged 3.
     */
    @NonNull
    public final ArrayList<StringValue> getKlientValues() {

        ArrayList<StringValue> ret = new ArrayList<>();

        for (int i  = 0; i < klienten.size(); i++) {
            ret.add(this.klienten.valueAt(i));
        }

        return ret;
    }

    /**
     * Rejects a negative duration with a toast and a duration shorter than the pause with a
     * dialog; both return false. Example: Dauer 30 and Pause 45 shows the dialog. Dauer equal to
     * Pause passes.
     */
    public final boolean validateDauer(@NonNull Sitzung s) {
        if (s.Dauer < 0) {
            activity.showToast(Toast.LENGTH_SHORT, activity.getString(R.string.warning_ende_beginn));
            return false;
        } else if (s.Dauer < s.Pause) {
            final AlertDialog.Builder adb = new AlertDialog.Builder(activity);
            adb.setTitle(R.string.error);
            adb.setMessage(activity.getString(R.string.sitzung_edit_zeit_pause_error));
            adb.setPositiveButton(R.string.ok, new DialogClickListener(null, 0));
            adb.setNeutralButton(R.string.cancel, new DialogClickListener(null, 1));
            adb.create().show();
            return false;
        }

        return true;

    }

    /**
     * Returns newline-separated client names, or "" when nothing is missing. Only clients that are
     * keys of leistungen count, and services flagged 3 are ignored. Clients without any active
     * service take precedence. Otherwise, if any active service has a BewilligungId above 0,
     * clients none of whose services has one are named. Example: client A has a service with
     * approval and client B only one without, so the result is B's name and bewilligungMissing is
     * true.
     */
    @NonNull
    public final String getMissingLeistungNames() {
        // Reset here because save reads this flag right after this call to choose the dialog
        // texts.
        bewilligungMissing = false;
        String ret = "";
        boolean leistungSet, bewilligungSet;
        ArrayList<Integer> missingBewilligungen = new ArrayList<>(), missingLeistungen = new ArrayList<>();

        for (Integer klientId : leistungen.keySet()) {
            leistungSet = bewilligungSet = false;

            if (leistungen.get(klientId) != null && !leistungen.get(klientId).isEmpty()) {
                for (SitzungLeistung sl : leistungen.get(klientId)) {
                    if (sl.ModFlag != 3) {
                        leistungSet = true;

                        if (sl.BewilligungId != null && sl.BewilligungId > 0) {
                            bewilligungSet = true;
                            bewilligungMissing = true;
                        }
                    }
                }
            }

            // An empty or null list also lands here, because leistungSet stays false.
            if (!leistungSet) { missingLeistungen.add(klientId); }

            if (!bewilligungSet) { missingBewilligungen.add(klientId); }
        }

        if (missingLeistungen.size() > 0) {
            ret = joinPersonNames(missingLeistungen);
        } else if (bewilligungMissing && missingBewilligungen.size() > 0) {
            ret = joinPersonNames(missingBewilligungen);
        }

        return ret;
    }

    /**
     * Ids with no Person are skipped; the first found name starts the text, so no line break leads
     * it. Example: ids 5, 7 and 9 where 7 is unknown give "name5\nname9".
     */
    @NonNull
    public static String joinPersonNames(@NonNull ArrayList<Integer> ids) {
        String names = "";
        Person p;

        for (Integer id : ids) {
            p = AppServices.personDao.findByExtId(id);
            if (p != null && TextUtils.isEmpty(names)) {
                names = new StringBuilder(names).append(p.toString()).toString();
            } else if (p != null) {
                names = new StringBuilder(names).append("\n").append(p.toString()).toString();
            }
        }

        return names;
    }

    /**
     * Matches only on the pair's first value, the approval id, so the same approval used by two
     * services is kept once, with the first service id.
     */
    private static boolean containsBewilligung(@NonNull List<android.util.Pair<Integer, Integer>> list, @NonNull Integer bewilligungId) {
        for (android.util.Pair<Integer, Integer> p : list) {
            if (bewilligungId.equals(p.first)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for overlapping sessions and shows a dialog when one is found, returning false.
     * Without ME_SitzungUeberschneidung assignments, one check without an assignment runs in mode
     * 2. Otherwise each assignment with an integer parameter at position 0 sets the mode and may
     * run a check, and the first non-empty result ends the loop. The ignore flag is always read
     * from the edited session, not from s.
     */
    public final boolean checkUeberschneidung(@NonNull Sitzung s, boolean finish) {
        EigenschaftZuordParam param;
        ArrayList<EigenschaftZuord> zuords = AppServices.eigenschaftZuordDao.findByType(EigenschaftZuord.EigenschaftType.ME_SitzungUeberschneidung);
        int ueberschneidungType;
        String ueberschneidung = "";

        // Mode 2 is also the result when assignments exist but none has a usable parameter.
        if (!zuords.isEmpty()) {
            ueberschneidungType = 2;
            for (EigenschaftZuord zuord : zuords) {
                param = zuord.getParamByPosition(0);
                if (param != null && param.IntValue != null) {
                    int modus = param.IntValue;

                    // mode configured by the parameter, falling back to the default mode
                    ueberschneidungType = 2;
                    // Picks the mode whose ordinal equals the parameter value; if none matches,
                    // the default 2 set above stays.
                    for (int type : IdArgFiller.copyOfSequence(3)) {
                        if (IdArgFiller.toOrdinal(type) == modus) {
                            ueberschneidungType = type;
                            break;
                        }
                    }

                    // Mode 3 always checks; mode 2 checks only when the edited session does not
                    // ignore overlaps.
                    if (IdArgFiller.matches(3, ueberschneidungType)
                            || !sitzung.ignoreUeberschneidungen && IdArgFiller.matches(2, ueberschneidungType)) {
                        ueberschneidung = AppServices.sitzungDao.conflictCheck(s, zuord, null);
                    }

                    if (!TextUtils.isEmpty(ueberschneidung)) {
                        break;
                    }
                }
            }
        } else {
            if (!sitzung.ignoreUeberschneidungen) {
                ueberschneidung = AppServices.sitzungDao.conflictCheck(s, null, null);
            }
            ueberschneidungType = 2;
        }

        if (!TextUtils.isEmpty(ueberschneidung)) {
            final AlertDialog.Builder adb = new AlertDialog.Builder(activity);

            adb.setTitle(R.string.sitzung_edit_ueberschneidung_title);
            adb.setMessage(String.format(Locale.getDefault(), activity.getString(R.string.sitzung_edit_ueberschneidung_message), ueberschneidung));
            // The OK button is wired to a BilanzierungUpdateTask carrying the mode and the finish
            // flag, so the callback knows how the save was started.
            adb.setPositiveButton(R.string.ok, new DialogClickListener(new BilanzierungUpdateTask(this, ueberschneidungType, finish), 0));
            // Only mode 2 gets a cancel button; in other modes the dialog offers OK alone.
            if (IdArgFiller.matches(2, ueberschneidungType)) {
                adb.setNeutralButton(R.string.cancel, new DialogClickListener(null, 1));
            }
            adb.create().show();
            return false;
        }

        return true;
    }

    /**
     * Warns when an active client has a care status at the session date whose GlobalInit fails
     * isPflegeInitValid. Each such status adds one line of client text, status text and period.
     * Lines from all clients go into one dialog, shown unless abwesenheitConfirmed is set. A null
     * session passes.
     */
    public final boolean checkAbwesenheit(Sitzung s, boolean finish) {

        GlobalInit pflegestatusInit;
        String abwesender = "";
        StringBuilder sb;

        if (s != null) {
            for (int i = 0; i < klienten.size(); i++) {
                StringValue klient = klienten.valueAt(i);
                if (klient != null && klient.ModFlag != 3) {
                    MyArrayList<Integer> klientIds = new MyArrayList<>();
                    klientIds.add(klient.externalId);
                    // Statuses are queried one client at a time, so each line can be paired with
                    // the right client text.
                    ArrayList<Pflegestatus> pflegestatuses = AppServices.pflegestatusDao.filterPflegestatus(s.Datum, klientIds, false);

                    for (Pflegestatus pflegestatus : pflegestatuses) {

                        // The init entry is looked up by the status's Pflegestatus1 id.
                        if (!GlobalInitDao.isPflegeInitValid((GlobalInit) AppServices.globalInitDao.dao.findById(pflegestatus.Pflegestatus1))) {

                            pflegestatusInit = (GlobalInit) AppServices.globalInitDao.dao.findById(pflegestatus.Pflegestatus1);
                            Zeitraum statusZeitraum = new Zeitraum(pflegestatus.AbDatum, pflegestatus.BisDatum);
                            sb = new StringBuilder(abwesender);

                            abwesender = sb.append(klient.Text)
                                    .append(" - ")
                                    .append(pflegestatusInit.toString())
                                    .append(" - ")
                                    .append(TextFormatUtils.formatPeriodWithTime(statusZeitraum, true, false))
                                    .append("\n").toString();
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(abwesender) && !abwesenheitConfirmed) {
                final AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                adb.setTitle(R.string.sitzung_edit_klient_abwesend_title);
                adb.setMessage(activity.getString(R.string.sitzung_edit_klient_abwesend_message, abwesender));
                // OK is wired to VisibilityRunnable with mode 0, the same runnable save uses with
                // modes 1 and 2 for its own dialogs.
                adb.setPositiveButton(R.string.ok, new DialogClickListener(new VisibilityRunnable(this, finish, 0), 0));
                adb.setNeutralButton(R.string.cancel, new DialogClickListener(null, 1));
                adb.create().show();
                return false;
            }
        }

        return true;
    }

    /**
     * Counts clients not flagged 3; every stored value must be non-null here.
     */
    public final int countActiveKlienten() {

        int count = 0;
        StringValue klient;

        for (int i = 0; i < klienten.size(); i++) {
            klient = klienten.valueAt(i);
            if (klient.ModFlag != 3) {
                count++;
            }
        }

        return count;
    }

    /**
     * Rebuilds allZiele from scratch, but only when easyplan goals are active; otherwise the
     * current map stays. Every client, including those flagged 3, gets an entry, and that list is
     * empty when no domain model exists for the date. The root elements of the model are each
     * followed by their descendants, so the list is in depth-first order.
     */
    public final void loadAllZiele(MyDateTime datum) {
        if (SessionAccessFilter.isEasyplanGoalsActive()) {
            allZiele = new HashMap<>();
            StringValue klient;
            ObjectDB model;

            for (int i = 0; i < klienten.size(); i++) {
                klient = klienten.valueAt(i);
                MyArrayList<EasyplanDomainElement> zieleKlient = new MyArrayList<>();

                model = AppServices.easyplanModelDao.findDomainModel(datum, klient.externalId);

                if (model != null) {
                    int modelId = model.externalId;
                    ArrayList<String> args = new ArrayList<>();
                    // The status values are constants joined straight into the IN list; only the
                    // model id and the type value "1" are bound parameters.
                    String status = TextFormatUtils.joinIntegers(", ", new Integer[]{EasyplanDomainElement.STATUS_Freigegeben, EasyplanDomainElement.STATUS_FreigabeHistorie, EasyplanDomainElement.STATUS_Beendet});
                    args.add("" + modelId);
                    args.add("1");

                    for (EasyplanDomainElement root : (ArrayList<EasyplanDomainElement>) AppServices.easyplanElementDao.queryRaw("ModelId =? AND Status IN(" + status + ") AND Typ=? AND ParentElementId= 0 ORDER BY iOrder", args.toArray(new String[args.size()]))) {
                        root.Level = 0;
                        zieleKlient.add(root);
                        zieleKlient.addAll(loadChildElements(root));
                    }
                }

                allZiele.put(klient.externalId, zieleKlient);
            }
        }
    }

    /**
     * Recursively collects the descendants of the parent with types 4 or 5 and the same three
     * statuses, ordered by iOrder. Each level costs one query per element, and Level is the
     * parent's plus one. Example: root (0) with child A (1) holding grandchild A1 (2) and then
     * child B gives A, A1, B.
     */
    @NonNull
    public static MyArrayList<EasyplanDomainElement> loadChildElements(@NonNull EasyplanDomainElement parent) {

        MyArrayList<EasyplanDomainElement> children = new MyArrayList<>();

        int parentId = parent.getExtId();
        ArrayList<String> args = new ArrayList<>();
        String status = TextFormatUtils.joinIntegers(", ", new Integer[]{EasyplanDomainElement.STATUS_Freigegeben, EasyplanDomainElement.STATUS_FreigabeHistorie, EasyplanDomainElement.STATUS_Beendet});
        String typen = TextFormatUtils.joinIntegers(", ", new Integer[]{4, 5});
        args.add("" + parentId);

        for (EasyplanDomainElement zielBasis : (ArrayList<EasyplanDomainElement>) AppServices.easyplanElementDao.queryRaw("ParentElementId =? AND Status IN(" + status + ") AND Typ IN(" + typen + ") ORDER BY  iOrder", args.toArray(new String[args.size()]))) {
            zielBasis.Level = parent.Level + 1;
            children.add(zielBasis);
            children.addAll(loadChildElements(zielBasis));
        }

        return children;
    }

    /**
     * A null mode or a mode without an entry in the lock map counts as unlocked.
     */
    public final boolean isPlanwertGesperrt(@Nullable SitzungPlanwertModus modus) {
        if (modus == null) {
            return false;
        }
        Boolean gesperrt = ((HashMap<Integer, Boolean>) planwertSperre.target).get(modus.Id);
        return gesperrt != null && gesperrt;
    }

    //<editor-fold desc="Person / Klient">

    public final void loadLeistungen(Sitzung sitzung, @NonNull SparseArray<StringValue> klienten) {
        // For each active client of the given array (not necessarily the field) that has no key in
        // leistungen, creates the default services for the session date and tags each one with the
        // client id. Existing entries, even empty lists, are never replaced.
        ArrayList<SitzungLeistung> sitzungLeistungen;
        SitzungLeistung sitzungLeistung;

        for (int i = 0; i < klienten.size(); i++) {
            StringValue klient = klienten.valueAt(i);

            if (klient != null && klient.ModFlag != 3) {

                if (!leistungen.containsKey(klient.externalId)) {
                    sitzungLeistungen = SitzungDao.autoCreateGroupSessions(klient.externalId, sitzung.Datum);
                    for (int j = 0; j < sitzungLeistungen.size(); j++) {
                        sitzungLeistung = sitzungLeistungen.get(j);
                        sitzungLeistung.mKlientId = klient.externalId;
                    }
                    leistungen.put(klient.externalId, sitzungLeistungen);
                }
            }
        }
    }

    /**
     * Copies per-session data into the client maps: with more than one client, from all group
     * sessions; otherwise from the edited session only. A session flagged 3 also flags its client
     * 3. Signatures and consultations are only added or overwritten, never removed.
     */
    public final void updateSignsAndBeratung() {

        List<Sitzung> sitzungen = new ArrayList<>();

        if (klienten.size() > 1) {
            sitzungen = getGruppenSitzungen();
        } else {
            sitzungen.add(sitzung);
        }

        for (Sitzung s : sitzungen) {
            StringValue klient = klienten.get(s.KlientId);
            if (klient != null && s.ModFlag == 3) {
                klient.ModFlag = 3;
            }

            Sign sign = s.Unterschrift;
            if (sign != null) {
                signs.put(s.KlientId, sign);
            }

            if (s.BeratungId != null) {
                // The lookup result is stored even when null; such entries are later dropped by
                // createViewModel and ignored by save.
                beratungen.put(s.KlientId, (Beratung)AppServices.beratungDao.findByExtId(s.BeratungId));
            }
        }
    }

    /**
     * A null client id is ignored. A null status is stored, but save skips it.
     */
    public final void putStatus(Integer klientId, Integer status) {
        if (klientId != null) {
            statusByKlient.put(klientId, status);
        }
    }

    /**
     * True as soon as any stored signature is not flagged 3; the loop keeps going, which does not
     * change the result.
     */
    public final boolean hasSigns() {

        boolean ret = false;

        for (Sign s : signs.values()) {
            if (s.ModFlag != 3) {
                ret = true;
            }
        }

        return ret;
    }

    //</editor-fold>

    public final PlanValueTarget createViewModel(Sitzung sitzung, boolean finish, SparseArray<StringValue> klienten, Runnable listener) {
        // Returns null without a session. Null fields are replaced by empty objects. beratungen
        // and statusByKlient are copied into new maps without null keys or values, so later
        // changes to those fields do not reach the target. planwertSperre, helper, klienten and
        // leistungen are passed by reference.
        if (sitzung == null) {
            return null;
        }

        // entries without a key or a value are dropped
        Map<Integer, Beratung> beratungenMap = beratungen == null ? MapsKt.<Integer, Beratung>emptyMap() : beratungen;
        ArrayList<Pair<Integer, Beratung>> beratungPairs = new ArrayList<>();
        for (Map.Entry<Integer, Beratung> entry : beratungenMap.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                beratungPairs.add(TuplesKt.to(entry.getKey(), entry.getValue()));
            }
        }
        Map<Integer, Beratung> validBeratungen = MapsKt.toMap(beratungPairs);

        Map<Integer, Integer> statusMap = statusByKlient == null ? MapsKt.<Integer, Integer>emptyMap() : statusByKlient;
        ArrayList<Pair<Integer, Integer>> statusPairs = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : statusMap.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                statusPairs.add(TuplesKt.to(entry.getKey(), entry.getValue()));
            }
        }
        Map<Integer, Integer> validStatus = MapsKt.toMap(statusPairs);

        return new PlanValueTarget(sitzung, planwertSperre == null ? new MultiActionListener() : planwertSperre, helper, finish,
                klienten == null ? new SparseArray<StringValue>() : klienten, validBeratungen,
                new TaskHandler(leistungen == null ? new HashMap<Integer, ArrayList<SitzungLeistung>>() : leistungen, sitzung),
                validStatus, activity, listener);
    }

    /**
     * Builds and checks one session per client and writes them only when all clients pass. A check
     * that shows a toast or dialog returns false at once, and nothing is saved through sitzungDao
     * before then. Checks that span all clients, such as missing services, overlaps and budgets,
     * run again for each client.
     */
    public final boolean save(boolean finish) {
        ArrayList<SitzungLeistung> sitzungsLeistungen;
        ArrayList<Sitzung> toSave = new ArrayList<>();
        List<Sitzung> sitzungen = getGruppenSitzungen();
        StringValue klient;
        SignDetail signDetail;
        SignLzDetail signLzDetail;
        Integer extId;

        for (int i = 0; i < klienten.size(); i++) {

            klient = klienten.valueAt(i);
            // Starts as a new session flagged 2; for a group session it is replaced by the
            // existing session of the same client, if one exists.
            Sitzung s = new Sitzung();
            s.ModFlag = 2;

            if (sitzung.isGruppenSitzung()) {
                for (Sitzung ses : sitzungen) {
                    if (klient.externalId.equals(ses.KlientId)) {
                        // A removed client marks its group session 3. A re-added client revives a
                        // session flagged 3: it becomes 0 when it already has an external id and 2
                        // otherwise.
                        if (klient.ModFlag == 3) {
                            ses.ModFlag = 3;
                        } else if (ses.ModFlag == 3 && klient.ModFlag == 2) {
                            if (ses.getExtId() != null) {
                                ses.ModFlag = 0;
                            } else {
                                ses.ModFlag = 2;
                            }
                        }

                        s = ses;
                    }
                }

                s.setSitzung(sitzung);
            } else {
                s.copy(sitzung);
            }

            // Set after copying because both copy paths start from the edited session's values.
            s.KlientId = klient.externalId;

            // Skips only clients flagged 3 whose session is still 2. Example: a client added and
            // removed again in the same edit has no stored session, so nothing is saved; a removed
            // client with a stored session got flag 3 above and is saved so the removal is
            // written.
            if (klient.ModFlag != 3 || s.ModFlag != 2) {

                //<editor-fold desc="Leistungen">
                sitzungsLeistungen = leistungen.get(s.KlientId);
                if (sitzungsLeistungen != null) {
                    s.Leistungen.clear();
                    s.Leistungen.addAll(sitzungsLeistungen);
                }
                //</editor-fold>

                //<editor-fold desc="EasyplanElemente">
                List<SitzungEasyplanElement> planElemente = ziele.get(klient.externalId);
                if (planElemente != null) {
                    s.EasyplanElemente.clear();
                    s.EasyplanElemente.addAll(planElemente);
                }
                //</editor-fold>

                //<editor-fold desc="Unterschriften">
                Sign sign = signs.get(klient.externalId);
                if (sign != null) {

                    // Outside the current period, every existing detail is flagged 3. One new
                    // SignDetail with one SignLzDetail is added per active service that has an
                    // approval, using the session's date, duration and employee. Within the
                    // period, details found by signature id are appended to the existing list.
                    if (!sign.CurrentPeriode) {
                        for (Object detail : sign.Details) {
                            ((SignDetail) detail).ModFlag = 3;
                        }

                        // new sign details from the Leistungen with a Bewilligung
                        MyArrayList<SignDetail> newDetails = new MyArrayList<>();
                        if (leistungen != null && s.KlientId != null) {
                            List<SitzungLeistung> klientLeistungen = leistungen.get(s.KlientId);
                            if (klientLeistungen != null) {
                                for (SitzungLeistung leistung : klientLeistungen) {
                                    if (leistung.ModFlag == 3 || leistung.BewilligungId == null) {
                                        continue;
                                    }

                                    signDetail = new SignDetail();
                                    signDetail.LeistungId = leistung.LeistungId;
                                    signDetail.Anzahl = leistung.LzAnzahl;
                                    signDetail.Dauer = s.Dauer;
                                    signDetail.AbDatum = s.Datum;

                                    signLzDetail = new SignLzDetail();
                                    signLzDetail.LeistZuordId = leistung.LeistZuordId;
                                    signLzDetail.Datum = s.Datum;
                                    signLzDetail.Anzahl = leistung.LzAnzahl;
                                    signLzDetail.IstDauer = s.Dauer;
                                    signLzDetail.MitarbeiterId = s.MitarbeiterId;

                                    signDetail.LzDetails.add(signLzDetail);
                                    newDetails.add(signDetail);
                                }
                            }
                        }

                        sign.Details.addAll(newDetails);
                    } else {
                        sign.Details.addAll(AppServices.enumThird.findSignDetails(sign.externalId));
                    }
                }
                //</editor-fold>

                //<editor-fold desc="Beratung">
                if (AppContext.sessionsModule.isFlagSet()) {
                    Beratung fall = beratungen.get(klient.externalId);
                    if (fall != null) {
                        s.BeratungId = fall.getExtId();
                    }
                }
                //</editor-fold>

                s.Unterschrift = sign;

                Integer status = statusByKlient.get(klient.externalId);
                if (status != null) {
                    s.Status = status;
                }

                // Billable sessions get every check below; others only the duration and
                // goal-duration checks in the else branch.
                if (s.isAbrechenbar()) {

                    if (!validateDauer(s)) {
                        return false;
                    }

                    if (s.Leistungen != null) {

                        EigenschaftZuordParam param;
                        Leistung leistung;
                        boolean einLzProSitzung = false, nurEinLz = false;
                        int anzahl = 0;

                        // The mere presence of this parameter limits the units per session to one.
                        // A value of 1 counts only services with an approval. Example: two active
                        // services of one unit each, without that value, sum to 2 and are
                        // rejected.
                        param = AppServices.eigenschaftZuordDao.findParamByPosition(EigenschaftZuord.EigenschaftType.ME_EineLZProSitzung, 0);

                        if (param != null) {
                            nurEinLz = true;
                            einLzProSitzung = param.IntValue != null && param.IntValue == 1;
                        }


                        for (SitzungLeistung sl : s.Leistungen) {
                            if (sl.ModFlag != 3) {

                                leistung = AppServices.leistungDao.findByExtId(sl.LeistungId);

                                // Services whose SitzungTyp is 4 cannot be saved without an
                                // approval.
                                if (leistung.SitzungTyp == 4 && sl.BewilligungId == null) {
                                    this.activity.showToast(Toast.LENGTH_LONG, this.activity.getString(R.string.warning_sitzung_edit_sitzung) + "\r\n\r\n" + leistung.Bezeichnung);
                                    return false;
                                }

                                if (nurEinLz) {
                                    if (einLzProSitzung) {
                                        if (sl.BewilligungId != null && sl.BewilligungId > 0) {
                                            anzahl += sl.getEinheiten(s.getEinheiten());
                                        }
                                    } else {
                                        anzahl += sl.getEinheiten(s.getEinheiten());
                                    }

                                    if (anzahl > 1) {

                                        String message = einLzProSitzung ? this.activity.getString(R.string.warning_sitzung_edit_sitzung_leistung_anzahl_bewilligt) + " " : "";

                                        this.activity.showToast(Toast.LENGTH_LONG, this.activity.getString(R.string.warning_sitzung_edit_sitzung_leistung_anzahl, message));
                                        return false;
                                    }
                                }

                                Bewilligung bewilligung = (Bewilligung) AppServices.bewilligungDao.findByExtId(sl.BewilligungId);
                                if (bewilligung != null && !bewilligung.checkLeistungValid(sl.LeistungId, s.Datum)) {
                                    this.activity.showToast(Toast.LENGTH_LONG, this.activity.getString(R.string.warning_sitzung_edit_sitzung_valid) + "\r\n\r\n" + leistung.Bezeichnung);
                                    return false;
                                }
                            }
                        }
                    }

                    // Called before the condition so that bewilligungMissing is fresh when the
                    // texts below are chosen.
                    String fehlendeLeistung = getMissingLeistungNames();

                    LayoutFeld layoutFeld;
                    // The missing-service dialog needs an active, mandatory service layout field
                    // (Pflichtfeld 1) and missing names. It is also held back by skipLeistungCheck
                    // and by a locked service plan value.
                    if ((layoutFeld = AppServices.layoutFeldDao.findLayoutFeld(LayoutFeldType.SitzungLeistung, null)) != null && layoutFeld.isActive() && layoutFeld.Pflichtfeld == 1 && !TextUtils.isEmpty(fehlendeLeistung) && !skipLeistungCheck && !(isPlanwertGesperrt(SitzungPlanwertModus.Leistung))) {
                        final AlertDialog.Builder adb = new AlertDialog.Builder(activity);

                        String zuPflegen = bewilligungMissing ? this.activity.getString(R.string.sitzung_edit_missing_bewilligung) : this.activity.getString(R.string.sitzung_edit_missing_leistung_title);
                        String fehlendeName = bewilligungMissing ? this.activity.getString(R.string.sitzung_edit_missing_bewilligung_klienten, fehlendeLeistung) : this.activity.getString(R.string.sitzung_edit_missing_leistung_message, fehlendeLeistung);

                        adb.setTitle(zuPflegen);
                        adb.setMessage(fehlendeName);
                        adb.setPositiveButton(R.string.ok, new DialogClickListener(new VisibilityRunnable(this, finish, 1), 0));
                        adb.setNeutralButton(R.string.cancel, new DialogClickListener(null, 1));
                        adb.create().show();
                        return false;
                    }

                    // Because of the short-circuit, the absence check runs only after the overlap
                    // check passed, so at most one of their dialogs appears.
                    if (!checkUeberschneidung(s, finish) || !checkAbwesenheit(s, finish)) {
                        return false;
                    }

                    StringValue budgetValue;
                    ArrayList<android.util.Pair<Integer, Integer>> bewilligungen = new ArrayList<>();
                    // Gathers each distinct approval with its first service id, from active
                    // services of all clients rather than only this session's client.
                    for (Integer klientId : leistungen.keySet()) {
                        if (leistungen.get(klientId) != null && !leistungen.get(klientId).isEmpty()) {
                            for (SitzungLeistung sl : leistungen.get(klientId)) {
                                if (sl.ModFlag != 3 && sl.BewilligungId != null && sl.BewilligungId > 0 && !containsBewilligung(bewilligungen, sl.BewilligungId)) {
                                    bewilligungen.add(new android.util.Pair<>(sl.BewilligungId, sl.LeistungId));
                                }
                            }
                        }
                    }

                    StringBuilder uebersB = new StringBuilder();
                    StringBuilder warnB = new StringBuilder();
                    String warnMsg = "";
                    Bewilligung b;

                    for (android.util.Pair<Integer, Integer> data : bewilligungen) {

                        b = (Bewilligung) AppServices.bewilligungDao.findByExtId(data.first);

                        if (b == null) {
                            continue;
                        }

                        String klientString = KlientRepository.getKlientName(b.KlientId);

                        // Bit 2 of OptionGesamtBudget selects the total budget of the approval.
                        // Otherwise the budget for the session date and service is used, and
                        // having none stops the save with a message.
                        if (TextFormatUtils.hasFlags(b.OptionGesamtBudget, 2)) {
                            budgetValue = SitzungDao.budgetExceededValue(s, b);
                        } else {
                            BewilligungBudget budget = b.getBudgetByDateAndLeistung(s.Datum, data.second);

                            if (budget == null) {
                                final AlertDialog.Builder adb2 = new AlertDialog.Builder(activity);
                                adb2.setMessage(activity.getString(R.string.sitzung_edit_budget_aktiv));
                                PathUtils2.showConfirmDialog(null, adb2, R.string.ok);
                                return false;
                            } else {
                                budgetValue = SitzungDao.budgetExceededValue(s, budget);
                            }
                        }

                        // Exceeded and warning results go into separate texts. The closing warning
                        // text comes from the last warning found, so earlier ones are overwritten.
                        if (BewilligungUeberschreitungType.UEBERSCHRITTEN.Value == budgetValue.Value || BewilligungUeberschreitungType.UEBERSCHRITTEN_NUR_LOKAL.Value == budgetValue.Value) {
                            uebersB.append("\n");

                            if (TextFormatUtils.hasFlags(b.OptionGesamtBudget, 2)) {
                                uebersB.append(this.activity.getString(R.string.sitzung_edit_budget_gesamtbudget)).append(" ");
                            }

                            uebersB.append(klientString).append(" ").append(budgetValue.Text);
                        } else if (BewilligungUeberschreitungType.WARN.Value == budgetValue.Value || BewilligungUeberschreitungType.WARN_NUR_LOKAL.Value == budgetValue.Value) {
                            warnB.append("\n");

                            if (TextFormatUtils.hasFlags(b.OptionGesamtBudget, 2)) {
                                warnB.append(this.activity.getString(R.string.sitzung_edit_budget_gesamtbudget)).append(" ");
                            }

                            warnB.append(klientString).append(" ").append(budgetValue.Text);
                            warnMsg = budgetValue.Text2;
                        }
                    }

                    // The dialog has only an OK button, wired to VisibilityRunnable mode 2, and is
                    // skipped entirely once budgetWarningSkipped is set.
                    if (!budgetWarningSkipped) {
                        if (!TextUtils.isEmpty(uebersB.toString()) || !TextUtils.isEmpty(warnB.toString())) {

                            String budgetMessage = "";

                            String budgetNotice = this.activity.getString(R.string.sitzung_edit_budget_ueberschreitung_title);

                            if (!TextUtils.isEmpty(uebersB.toString())) {
                                budgetMessage = this.activity.getString(R.string.sitzung_edit_budget_ueberschreitung_msg, uebersB.toString());
                            }

                            if (!TextUtils.isEmpty(budgetMessage)) {
                                budgetMessage += "\n\n";
                            }

                            if (!TextUtils.isEmpty(warnB.toString())) {
                                budgetMessage = new StringBuilder(budgetMessage).append(this.activity.getString(R.string.sitzung_edit_budget_ueberschreitung_warn_msg, warnMsg, warnB.toString())).toString();
                            }

                            final AlertDialog.Builder adb2 = new AlertDialog.Builder(activity);
                            adb2.setTitle(budgetNotice);
                            adb2.setMessage(budgetMessage);
                            adb2.setPositiveButton(R.string.ok, new DialogClickListener(new VisibilityRunnable(this, finish, 2), 0));
                            adb2.create().show();
                            return false;
                        }
                    }

                    if (!validateZielDauer(s)) {
                        return false;
                    }
                } else {
                    if (!validateDauer(s) || !validateZielDauer(s)) {
                        return false;
                    }
                }

                // Sessions are only collected here; the writes follow in a separate loop, so a
                // later client failing a check leaves earlier ones unsaved too.
                toSave.add(s);
            }
        }

        for (Sitzung s : toSave) {

            // Every saved session is stamped with the current user's initials and the current
            // time, even when unchanged.
            s.GeaendertVon = s.BenutzerHdz = AppServices.appState.getHandzeichen();
            s.GeaendertAm = MyDateTime.getCurrentDateTime();
            s.setModified();

            // A new session flagged 2 that already has a positive externalId is mapped through
            // toExtIdOrNull. When that yields a positive id, the id is set and the flag becomes 1
            // before saving.
            if (s.externalId != null && s.externalId > 0 && s.isNew() && s.ModFlag == 2) {
                extId = AppServices.sitzungDao.toExtIdOrNull(s.externalId);
                if (extId != null && extId > 0) {
                    s.setExtId(extId);
                    s.ModFlag = 1;
                }
            }
            AppServices.sitzungDao.saveWithRelations(s, true);

            if (firstSavedId == null) {
                firstSavedId = s.externalId;
            }
        }

        // The logged action label tells group sessions apart from single ones.
        if (sitzung.isGruppenSitzung()) {
            AppHelpers.logUserAction("Sitzung-Gruppe");
        } else {
            AppHelpers.logUserAction("Sitzung");
        }

        return true;
    }

    /**
     * Checks goal durations only in the JeZielGedeckelt and SummeGedeckelt modes set by the
     * ME_EPZiele_In_Sitzung parameter; without it FreieEingabe applies. Every client, including
     * those flagged 3, is checked against the edited session's Dauer. Example with Dauer 60 and
     * goals of 40 and 30: each goal alone passes, but the sum of 70 fails.
     */
    public final boolean validateZielDauer(@NonNull Sitzung s) {
        IconTextBuilder ssb = new IconTextBuilder();

        SitzungEpDauer dauerType = SitzungEpDauer.FreieEingabe;
        EigenschaftZuordParam param = AppServices.eigenschaftZuordDao.findParamByPosition(EigenschaftZuord.EigenschaftType.ME_EPZiele_In_Sitzung, 0);
        if (param != null) {
            dauerType = SitzungEpDauer.getById(param.IntValue);
        }

        if (dauerType == SitzungEpDauer.JeZielGedeckelt || dauerType == SitzungEpDauer.SummeGedeckelt) {
            for (int i = 0; i < klienten.size(); i++) {
                MyArrayList<SitzungEasyplanElement> ueberschrittenElements = new MyArrayList<>();
                int summeDauer = 0;
                List<SitzungEasyplanElement> elements = ziele.get(klienten.valueAt(i).externalId);
                if (elements != null) {
                    for (SitzungEasyplanElement epElement : elements) {
                        summeDauer += epElement.Dauer;

                        if (epElement.Dauer > sitzung.Dauer) {
                            ueberschrittenElements.add(epElement);
                        }
                    }

                    // Per-goal mode lists each too-long goal; for groups the heading is added once
                    // and each affected client's name is shown in bold.
                    if (ueberschrittenElements.size() > 0 && dauerType == SitzungEpDauer.JeZielGedeckelt) {
                        if (s.isGruppenSitzung()) {
                            if (TextUtils.isEmpty(ssb.toString())) {
                                ssb.append(activity.getString(R.string.sitzung_ziel_dauer_gruppe_error));
                            }

                            Person klient = AppServices.personDao.findByExtId(klienten.valueAt(i).externalId);

                            if (klient != null) {
                                ssb.appendLineBreak();
                                ssb.appendBold(klient.toNameVorname());
                            }
                        } else {
                            ssb.append(activity.getString(R.string.sitzung_ziel_dauer_error));
                        }

                        for (SitzungEasyplanElement epElement : ueberschrittenElements) {
                            ssb.appendLineBreak();
                            ssb.append(epElement.toString());
                        }
                    } else if (summeDauer > sitzung.Dauer && dauerType == SitzungEpDauer.SummeGedeckelt) {
                        if (s.isGruppenSitzung()) {
                            if (TextUtils.isEmpty(ssb.toString())) {
                                ssb.append(activity.getString(R.string.sitzung_ziel_dauer_summe_gruppe_error));
                            }

                            Person klient = AppServices.personDao.findByExtId(klienten.valueAt(i).externalId);

                            if (klient != null) {
                                ssb.appendLineBreak();
                                ssb.append(klient.toNameVorname());
                            }
                        } else {
                            ssb.append(activity.getString(R.string.sitzung_ziel_dauer_summe_error));
                        }
                    }
                }
            }
        }

        // All problems from all clients are gathered into one dialog, and its presence alone makes
        // the check fail.
        if (!TextUtils.isEmpty(ssb.toString())) {
            final AlertDialog.Builder adb = new AlertDialog.Builder(activity);

            adb.setTitle(R.string.sitzung_ziel_dauer_error_title);

            adb.setMessage(SpannableString.valueOf(ssb));
            PathUtils2.showConfirmDialog(null, adb, R.string.ok);

            return false;
        }

        return true;
    }
}
