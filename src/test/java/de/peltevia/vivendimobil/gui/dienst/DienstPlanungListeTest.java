package de.peltevia.vivendimobil.gui.dienst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.classes.DpDienst;
import de.peltevia.vivendimobil.gui.DienstTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.PersonDetails;
import de.peltevia.vivendimobil.gui.Fragments.PersonDetailFragment;
import de.peltevia.vivendimobil.gui.dienst.dienstplanung.DienstPlanungListe;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.DienstPlanContext;
import unnamed.ListItemState;

/**
 * Duty planning: the dashboard's "Dienstplanung" opens the planning board read-only, fetches the
 * period's duties (GET dienstplanPep, once: with its spinner showing) and shows a row per employee
 * with the duty in demo's row, as many lines high as the duty plan's view (stammdatenPep) gives;
 * her days lie beside her name, and the duty's day, dragged into view, shows the duty's short name;
 * the duty roster's right (37) adds the colleague's row, whose duty's day opens the roster listing his duty;
 * a tap on his name opens his person details, whose phone row starts the dialer.
 */
public class DienstPlanungListeTest extends DienstTestBase {

    @Test
    public void theBoardFetchesThePeriodAndShowsTheDuty() throws Exception {
        syncAndLogin();
        MainFrmDashboard dashboard = dashboard();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_dienstplanung);
        ActivityController<DienstPlanungListe> screen = Robolectric.buildActivity(DienstPlanungListe.class,
                awaitStarted(dashboard, DienstPlanungListe.class)).create().start().postCreate(null);
        // the empty board fetches with its spinner showing, so its next updates start no second fetch
        assertTrue("the board is fetching", screen.get().isAnyRefreshing());
        DienstPlanungListe board = screen.resume().visible().topActivityResumed(true).get();
        runUntil("the duties fetched", () -> board.totalRowCount == 2);
        assertTrue("a row per employee", board.rows.size() >= 1);
        assertEquals(board.rows.size(), board.recyclerView.getAdapter().getItemCount());
        // the duty plan's view gives a row its lines (the duty and one detail line): demo's row is
        // as high as they are, with her name
        assertEquals(2, board.settings.rowCount);
        View demo = sized(board.recyclerView.getLayoutManager().findViewByPosition(0));
        assertEquals("Demo, Dora", sized((TextView) demo.findViewById(R.id.text1)).getText().toString());
        assertEquals(2 * demo.findViewById(R.id.text2).getHeight(), demo.getHeight());
        // beside her name lie her days: the duty's day shows the duty's short name
        RecyclerView days = demo.findViewById(android.R.id.list);
        DienstPlanContext cells = (DienstPlanContext) days.getAdapter();
        int day = 0;
        while (((ListItemState) cells.items.get(day)).list.isEmpty()) day++;
        days.scrollBy(day * sized(days.getChildAt(0)).getWidth(), 0);
        idle();
        View cell = days.getLayoutManager().findViewByPosition(day);
        TextView shortName = sized((TextView) sized(cell).findViewById(R.id.text));
        assertEquals("F", shortName.getText().toString());
        assertTrue("a whole line", shortName.getHeight() >= shortName.getLineHeight());

        // the duty roster's right (37) shows the colleague's row too: a tap on his duty's day opens
        // the roster of that day, which lists his duty
        View paul = sized(board.recyclerView.getLayoutManager().findViewByPosition(1));
        assertEquals("Pflege, Paul", sized((TextView) paul.findViewById(R.id.text1)).getText().toString());
        // his days lie scrolled along with hers
        RecyclerView hisDays = paul.findViewById(android.R.id.list);
        View hisCell = sized(hisDays.getLayoutManager().findViewByPosition(day));
        long now = android.os.SystemClock.uptimeMillis();
        float x = hisCell.getLeft() + hisCell.getWidth() / 2f, y = hisCell.getTop() + hisCell.getHeight() / 2f;
        hisDays.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        hisDays.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
        DienstListe roster = openStarted(board, DienstListe.class);
        runUntil("his duty listed", () -> roster.getListView().getCount() == 1);
        assertEquals(2, ((DpDienst) roster.getListView().getItemAtPosition(0)).MitarbeiterId);

        // a tap on his name (the employee's right 1) opens his person details, whose phone row
        // (options 16, 17 and 163 give his address, phone and mail) starts the dialer with his number
        tap(paul.findViewById(R.id.column_header));
        PersonDetails details = openStarted(board, PersonDetails.class);
        PersonDetailFragment shown = (PersonDetailFragment) details.getSupportFragmentManager()
                .findFragmentById(R.id.item_detail_container);
        assertEquals("Pflege", shown.person.Name);
        tap(shown.rootView.findViewById(R.id.person_tel1));
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:04214711", call.getDataString());
    }
}
