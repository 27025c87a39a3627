package unnamed;

import android.os.AsyncTask;

import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.Evaluierung;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.WarningType;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * r2-a: counts, in the background, the unread entries (per ReadStateType) and the warnings (per
 * WarningType) of one client for the client dashboard. The counts go into the dashboard's badge and
 * warning maps, keyed by the dashboard button id (DashboardButtonType.id) each type belongs to; then
 * the dashboard grid and the bottom tabs show them. Arguments of execute: the read state types, the
 * warning types, the client's external id.
 */
public final class ReadStateCountTask extends AsyncTask<Object, Void, HashMap<Integer, Integer>[]> {
    public final HashMap<Integer, Integer> badgeCounts;
    public final HashMap<Integer, Integer> warningCounts;
    public final KlientDashboardAdapter adapter;
    public final KlientDashboard dashboard;

    public ReadStateCountTask(HashMap<Integer, Integer> badgeCounts, HashMap<Integer, Integer> warningCounts,
                              KlientDashboardAdapter adapter, KlientDashboard dashboard) {
        this.badgeCounts = badgeCounts;
        this.warningCounts = warningCounts;
        this.adapter = adapter;
        this.dashboard = dashboard;
    }

    @Override
    public final HashMap<Integer, Integer>[] doInBackground(Object... args) {
        List<ReadStateType> readStates = (List<ReadStateType>) args[0];
        List<WarningType> warnings = (List<WarningType>) args[1];
        Integer klientId = (Integer) args[2];

        HashMap<Integer, Integer> badges = new HashMap<>();
        for (ReadStateType type : readStates) {
            DashboardButtonType button = buttonFor(type);
            if (button != null) {
                badges.put(button.id, AppServices.colorFilter.countUnread(type, klientId));
            }
        }
        HashMap<Integer, Integer> warningMap = new HashMap<>();
        for (WarningType type : warnings) {
            DashboardButtonType button = buttonFor(type);
            if (button != null) {
                warningMap.put(button.id, countWarnings(type, klientId));
            }
        }
        return new HashMap[]{badges, warningMap};
    }

    @Override
    public final void onPostExecute(HashMap<Integer, Integer>[] counts) {
        if (counts == null || isCancelled() || dashboard.isFinishing()) {
            return;
        }
        badgeCounts.putAll(counts[0]);
        warningCounts.putAll(counts[1]);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (dashboard.akteItems != null) {
            dashboard.updateNavBadge(R.id.bottomNavigationFavoritenId, dashboard.akteItems);
        }
        if (dashboard.planungItems != null) {
            dashboard.updateNavBadge(R.id.bottomNavigationPlanungId, dashboard.planungItems);
        }
        if (dashboard.dokumentationItems != null) {
            dashboard.updateNavBadge(R.id.bottomNavigationDokumentationId, dashboard.dokumentationItems);
        }
        if (dashboard.klientItems != null) {
            dashboard.updateNavBadge(R.id.bottomNavigationKlientId, dashboard.klientItems);
        }
    }

    /**
     * The dashboard button whose entries the read state counts (as KlientDashboard.updateWarnings pairs them).
     */
    public static DashboardButtonType buttonFor(ReadStateType type) {
        switch (type) {
            case Bericht: return DashboardButtonType.Berichte;
            case KlientVitalwert: return DashboardButtonType.Vitalwerte;
            case MedikamentVerordnungen: return DashboardButtonType.Medikation;
            case KlientSchmerzProtokoll: return DashboardButtonType.Schmerzprotokoll;
            case Wunddaten: return DashboardButtonType.Wunden;
            case KlientHygiene: return DashboardButtonType.Hygiene;
            case KlientInkontinenz: return DashboardButtonType.Inkontinenz;
            case Einsatz: return DashboardButtonType.Bilanzierung;
            case KlientErnaehrung: return DashboardButtonType.Ernaehrung;
            case KlientImpfung: return DashboardButtonType.Impfung;
            case Notizen: return DashboardButtonType.Notizen;
            default: return null;
        }
    }

    /**
     * The dashboard button a warning belongs to (as KlientDashboard.updateWarnings pairs them).
     */
    public static DashboardButtonType buttonFor(WarningType type) {
        switch (type) {
            case KlientVitalwert: return DashboardButtonType.Vitalwerte;
            case KlientHygiene: return DashboardButtonType.Hygiene;
            case KlientBewilligung: return DashboardButtonType.Bewilligung;
            case Verordnung: return DashboardButtonType.Leistungen;
            case KlientBemerkungen: return DashboardButtonType.Bemerkung;
            case KlientMassnahmenPlanung: return DashboardButtonType.Massnahmenplan;
            case KlientMerkmale: return DashboardButtonType.Merkmal;
            case KlientAnstehendeEvaluierungen: return DashboardButtonType.Evaluierungen;
            default: return null;
        }
    }

    /**
     * The number of the client's entries the warning stands for: borderline vital values not yet
     * read, hygiene warnings, expiring approvals and prescriptions, remarks, due evaluations (of the
     * measure plan, or all), risk traits.
     */
    public static int countWarnings(WarningType type, Integer klientId) {
        MyDateTime now = MyDateTime.getCurrentDateTime();
        switch (type) {
            case KlientVitalwert: {
                String[] args = new String[]{klientId.toString(),
                        DaoHelper.formatDateTime(AppServices.colorFilter.getReadStateDate(ReadStateType.KlientVitalwert), false)};
                int count = 0;
                for (Vitalwert vitalwert : (ArrayList<Vitalwert>) DaoHolderMain.vitalwertDao.findList("klient_ref=? AND datum>?", null, args)) {
                    if (vitalwert.isGrenzwertig()) {
                        count++;
                    }
                }
                return count;
            }
            case KlientHygiene:
                return AppServices.hygieneWarningService.hasWarnings(klientId) ? 1 : 0;
            case KlientBewilligung:
                return AppServices.bewilligungFilter.findExpiringBewilligungen(klientId).size();
            case Verordnung: {
                Zeitraum period = PrescriptionRules.buildExpiryPeriod(now);
                return period == null ? 0 : AppServices.verordnungFilter.getVerordnungenInZeitraum(klientId, period).size();
            }
            case KlientBemerkungen: {
                Klient klient = AppServices.klientRepository.findByExtId(klientId);
                int count = 0;
                if (klient != null) {
                    for (KlientBemerkung.BemerkungType bemerkungType : KlientBemerkung.BemerkungType.values()) {
                        String text = klient.getBemerkung(bemerkungType);
                        if (text != null && !text.trim().isEmpty()) {
                            count++;
                        }
                    }
                }
                return count;
            }
            case KlientMassnahmenPlanung: {
                int count = 0;
                for (Object o : AppServices.evaluierungManager.collectDueEvaluierungen(now, klientId)) {
                    if (((Evaluierung) o).EvalType == EvaluierungTyp.Massnahmenplan) {
                        count++;
                    }
                }
                return count;
            }
            case KlientAnstehendeEvaluierungen:
                return AppServices.evaluierungManager.collectDueEvaluierungen(now, klientId).size();
            case KlientMerkmale:
                return AppServices.klientMerkmale.findMerkmaleByKlient(klientId).size();
            default:
                return 0;
        }
    }
}
