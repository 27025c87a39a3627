package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.gui.wunddoku.stepper.WundeStepperActivity;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.WundVerlaufEintragFragment;
import unnamed.WunddatenEditFragment;

/**
 * With length and width entry switched on in the wound options (Wunddaten_mit_Länge_und_Breite), the
 * area field's calculator on a measurement (WunddatenEdit) writes length times width, both typed with
 * a decimal comma, into the area: 1,25 × 1,25 gives 1,5625, whatever the device's own locale; so does
 * the calculator of the course entry in the wizard that the wound list's "add wound course" opens.
 */
public class WunddatenFlaecheRechnerTest extends WoundsTestBase {
    @Test
    public void theCalculatorMultipliesLengthAndWidth() throws Exception {
        restartBackend(seed -> seed.getAsJsonObject("get").getAsJsonObject("stammdaten").getAsJsonArray("GlobalInitsWd")
                .add(JsonParser.parseString("{ \"Id\": 1, \"ServerId\": 12774, \"iStringZahl\": 1, "
                        + "\"InitCont\": \"Wunddaten_mit_Länge_und_Breite\", \"Reihenfolge\": 2, \"Deaktiviert\": 0 }")));
        masterSyncAndLogin();
        WunddatenEditFragment fragment = openMeasurement(openWoundData(openClientWounds(101), 0));
        assertEquals("length and width are shown", View.VISIBLE, fragment.laengePicker.getVisibility());

        sized(fragment.laengePicker).setText("1,25");
        sized(fragment.breitePicker).setText("1,25");
        tap(sized(fragment.flaechePicker).inputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon));
        assertEquals("1,5625", fragment.flaechePicker.getText());

        // the same on the course entry of the wizard that the wound list's "add wound course" opens
        KlientWunden list = openClientWounds(101);
        pressAdd(list);
        pressAddItem(list, R.id.menu_item_assign);
        WundeStepperActivity wizard = openStarted(list, WundeStepperActivity.class);
        for (int step = 0; step < 4; step++) {
            tap(sized(wizard.findViewById(R.id.continueButton)));
        }
        WundVerlaufEintragFragment entry = null;
        for (Fragment f : wizard.getSupportFragmentManager().getFragments()) {
            if (f instanceof WundVerlaufEintragFragment) {
                entry = (WundVerlaufEintragFragment) f;
            }
        }
        sized(entry.laengePicker).setText("1,25");
        sized(entry.breitePicker).setText("1,25");
        tap(sized(entry.flaechePicker).inputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon));
        assertEquals("1,5625", entry.flaechePicker.getText());
    }
}
