package unnamed;

import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEdit;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditZeit;

/**
 * One class serves the distance picker through onValue and the travel-time and pause pickers
 * through onSelected. mode is read only in onSelected.
 */
public final class SitzungTimeCallback implements DoubleValueListener, IntValueListener {
    // 0: Fahrzeit, sonst Pause
    public final int mode;
    public final SitzungEditZeit zeitView;

    public SitzungTimeCallback(SitzungEditZeit zeitView, int mode) {
        this.mode = mode;
        this.zeitView = zeitView;
    }

    @Override
    public void onValue(Double value) {
        // With no session being edited, nothing is stored and the activity is not marked as
        // changed.
        if (SitzungEditController.getInstance().sitzung == null) return;
        Sitzung sit = SitzungEditController.getInstance().sitzung;
        sit.Entfernung = zeitView.distancePicker.getValue();
        ((BaseActivity) zeitView.getActivity()).setModified(true);
        SitzungPlanwertMerkmal geaenderteEigenschaft = SitzungPlanwertMerkmal.Entfernung;
        // While the view is loading, the value is still stored and the change flag is set, but the
        // host is not told to apply the changed plan value.
        if (!zeitView.loading) {
            SitzungEdit host = zeitView.sitzungEditHost;
            if (host != null) {
                Sitzung current = SitzungEditController.getInstance().sitzung;
                host.applyPlanwertMerkmal(geaenderteEigenschaft);
            }
        }
    }

    @Override
    public void onSelected(int item) {
        if (mode == 0) {
            if (SitzungEditController.getInstance().sitzung == null) return;
            Sitzung sit = SitzungEditController.getInstance().sitzung;
            sit.Fahrzeit = zeitView.travelTimePicker.getValue();
            ((BaseActivity) zeitView.getActivity()).setModified(true);
            SitzungPlanwertMerkmal geaenderteEigenschaft = SitzungPlanwertMerkmal.Fahrzeit;
            if (!zeitView.loading) {
                SitzungEdit host = zeitView.sitzungEditHost;
                if (host != null) {
                    Sitzung current = SitzungEditController.getInstance().sitzung;
                    host.applyPlanwertMerkmal(geaenderteEigenschaft);
                }
            }
        } else {
            // Any mode other than 0 lands here. A pause change only marks the activity as changed
            // and never calls applyPlanwertMerkmal, whether or not the view is loading.
            if (SitzungEditController.getInstance().sitzung == null) return;
            Sitzung sit = SitzungEditController.getInstance().sitzung;
            sit.Pause = zeitView.pausePicker.getValue();
            ((BaseActivity) zeitView.getActivity()).setModified(true);
        }
    }
}
