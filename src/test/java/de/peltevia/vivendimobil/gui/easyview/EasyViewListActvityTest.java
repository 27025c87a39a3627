package de.peltevia.vivendimobil.gui.easyview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.data.classes.EasyViewCalcData;
import de.peltevia.vivendimobil.data.classes.Kennzahlen;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The dashboard's "EasyView" opens the key figures of the first billable area (Haus Sonnenhof, a
 * residential home) for this month: the empty list fetches the month's figures (GET easyview for
 * the area and the month), and the overview shows the occupied places with their actual value.
 * Each tab of the bottom bar shows its icon. The previous-month arrow moves the month and the range shown.
 */
public class EasyViewListActvityTest extends KlientTestBase {

    @Test
    public void theMonthsFiguresOfTheAreaAreFetchedAndShown() throws Exception {
        restartBackend(EasyViewListActvityTest::figuresOfThisMonth);
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_easyview);
        EasyViewListActvity list = Robolectric.buildActivity(EasyViewListActvity.class,
                awaitStarted(dashboard, EasyViewListActvity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Haus Sonnenhof", list.selectedBereich.Bezeichnung);
        for (int tab : new int[] {R.id.tab_overview, R.id.tab_pflege, R.id.tab_rentabilitaet, R.id.tab_mitarbeiter}) {
            ImageView icon = list.bottomBar.findViewById(tab).findViewById(R.id.navigation_bar_item_icon_view);
            assertNotNull("the tab's icon", sized(icon).getDrawable());
        }

        runUntil("the figures arrived", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return list.adapter != null && list.adapter.getCount() > 0;
        });
        EasyViewCalcData first = (EasyViewCalcData) list.adapter.getItem(0);
        assertEquals(Kennzahlen.PlaetzeBelegt.getType(), first.Typ);
        assertEquals("92,00", first.getIst());
        View row = list.adapter.getView(0, null, null);
        assertEquals(Kennzahlen.PlaetzeBelegt.getText(), ((TextView) row.findViewById(R.id.text1)).getText().toString());
        assertEquals(true, ((TextView) row.findViewById(R.id.text2)).getText().toString().contains("92,00"));

        // the filter bar's previous-month arrow: the month and the range the bar shows go back together
        sized(list.findViewById(R.id.filter_prev_date)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int before = YearMonth.now().minusMonths(1).getMonthValue();
        assertEquals(before, list.selectedDate3.Month);
        assertEquals(before, list.dateFilter.getZeitraum().AbDatum.Month);
        assertEquals(before, list.dateFilter.getZeitraum().BisDatum.Month);
    }

    /**
     * The seed's figures (written for December 2026 and the month before) moved to this month and
     * the months before it, as a server calculates them.
     */
    static void figuresOfThisMonth(JsonObject seed) {
        JsonObject answers = seed.getAsJsonObject("get");
        Matcher months = Pattern.compile("\\d{4}-\\d{2}(?=-\\d{2}T)").matcher(answers.get("easyview").toString());
        StringBuilder moved = new StringBuilder();
        while (months.find()) {
            long offset = ChronoUnit.MONTHS.between(YearMonth.of(2026, 12), YearMonth.parse(months.group()));
            months.appendReplacement(moved, YearMonth.now().plusMonths(offset).toString());
        }
        months.appendTail(moved);
        answers.add("easyview", JsonParser.parseString(moved.toString()));
    }
}
