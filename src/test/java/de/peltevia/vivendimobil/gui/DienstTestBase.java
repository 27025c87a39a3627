package de.peltevia.vivendimobil.gui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzTestBase;
import de.peltevia.vivendimobil5.R;

import org.robolectric.Robolectric;

/**
 * The duty module's steps (duty start and end, logbook, fuel book, roster, time stamps): the
 * seed's day moved to today (EinsatzTestBase) with the automatic logbook (72, Num1 43: at the
 * start of the tour) switched on in the device configuration, and the module's dashboard entries
 * (the hints at the start, 73, and the visit list after it, 211, the shipped seed gives device 1002).
 * Client Albers carries a remark for the tour plan, which the hints show.
 */
public abstract class DienstTestBase extends EinsatzTestBase {

    /** The service catalogue (29) and the dashboard entries of the module (start, time stamps, roster, live state, catalogue, appointments, fuel book, logbook). */
    static final int[] ENTRIES = {29, 200, 202, 203, 204, 205, 206, 215, 216};

    @Override
    protected String adjustSeed(String seed) {
        StringBuilder configs = new StringBuilder("\"Configs\": [");
        configs.append(option(72, 43));
        for (int entry : ENTRIES) configs.append(option(entry, 0));
        return seed
                .replace("\"Configs\": [", configs.toString())
                .replace("\"Bemerkung0\": \"Leichte Demenz\"",
                        "\"Bemerkung0\": \"Leichte Demenz\", \"Bemerkung5\": \"Schluessel beim Nachbarn\"");
    }

    protected static String option(int type, int num1) {
        return "{ \"Id\": " + type + ", \"OptionType\": " + type + ", \"Aktiv\": 1, \"Num1\": " + num1
                + ", \"Num2\": 0, \"Str1\": \"\" },";
    }

    /** The dashboard as it is shown after the login. */
    public MainFrmDashboard dashboard() {
        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /** The dashboard's start button ("Beginn"); ChooseAufgabe opened by it with the day's duty chosen. */
    protected void beginDuty(MainFrmDashboard dashboard) throws Exception {
        pressDashboardEntry(dashboard, R.id.mainfrm_action_beginn);
        ChooseAufgabe choose = openStarted(dashboard, ChooseAufgabe.class);
        tapRow(choose.getItemListView(), 0);
        choose.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        handBack(dashboard, lastStarted, choose);
    }
}
