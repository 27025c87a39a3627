package de.peltevia.vivendimobil.gui.bericht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FilterDialogFragment;
import unnamed.UebergabebuchListAdapter;

/**
 * After the master sync and the login, the dashboard's handover book lists the synced care report
 * (under the heading of its group, a row of the section type). The user's own new report, which the
 * default "Ungelesen" leaves out, is listed once "Ungelesen" is unticked in the filter dialog opened from
 * the filter icon, which shows its groups' headers; a header opens its group. A category chosen there shows
 * as a chip reading its name.
 */
public class UebergabebuchTest extends CareReportTestBase {
    @Test
    public void theHandoverBookListsTheSyncedReport() throws Exception {
        masterSyncAndLogin();
        Uebergabebuch book = openHandoverBook();

        UebergabebuchListAdapter adapter = book.berichtAdapter;
        List<String> headings = new ArrayList<>();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            String entry = ((Pflegebericht) adapter.getItem(i)).Eintrag;
            (adapter.isSectionType(adapter.getItemViewType(i)) ? headings : entries).add(entry);
        }
        assertEquals(Arrays.asList("Gut geschlafen, Frühstück vollständig eingenommen."), entries);
        assertEquals(1, headings.size());

        // the book's add button: a new report, written and applied, is read by its writer
        pressAdd(book);
        BerichtEdit edit = openStarted(book, BerichtEdit.class);
        writeAndApply(edit, "Pflege allgemein", "Abends unruhig, Nachtdienst informiert.");
        handBack(book, lastStarted, edit);
        assertFalse("left out as read", shownEntries(book).contains("Abends unruhig, Nachtdienst informiert."));

        // the filter icon opens the dialog with its groups' headers; "Wichtig für"'s header opens it
        sized(book.findViewById(R.id.icon_filter)).performClick();
        idle();
        FilterDialogFragment dialog = (FilterDialogFragment) book.getSupportFragmentManager()
                .findFragmentByTag(book.getLocalClassName() + "-filterdialog");
        for (String header : Arrays.asList("Nach Gruppe", "Kennzeichen", "Wichtig für", "Kategorie")) {
            assertNotNull(header + " shows", filterRow(dialog, header));
        }
        assertNull("the group is closed", filterRow(dialog, "Ungelesen"));
        // a tap at the middle of the header (its row, not only its title's line) opens the group
        tap(filterRow(dialog, "Wichtig für"));
        assertNotNull("the group is open", filterRow(dialog, "Ungelesen"));
        assertEquals("one ticked", View.VISIBLE, filterRow(dialog, "Wichtig für").findViewById(R.id.filter_header_badge).getVisibility());
        filterRow(dialog, "Ungelesen").performClick();
        idle();
        assertEquals("none ticked", View.GONE, filterRow(dialog, "Wichtig für").findViewById(R.id.filter_header_badge).getVisibility());
        dialog.rootView.findViewById(R.id.bottombar_button_right).performClick();
        idle();
        assertTrue(shownEntries(book).toString(), shownEntries(book).contains("Abends unruhig, Nachtdienst informiert."));

        // a category chosen in the dialog's "Kategorie" shows as a chip reading its name
        sized(book.findViewById(R.id.icon_filter)).performClick();
        idle();
        dialog = (FilterDialogFragment) book.getSupportFragmentManager()
                .findFragmentByTag(book.getLocalClassName() + "-filterdialog");
        filterRow(dialog, "Kategorie").performClick();
        idle();
        filterRow(dialog, "Pflege allgemein").performClick();
        idle();
        dialog.rootView.findViewById(R.id.bottombar_button_right).performClick();
        idle();
        ViewGroup chips = book.findViewById(R.id.chips_group);
        List<String> chipTexts = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            chipTexts.add(((TextView) chips.getChildAt(i)).getText().toString());
        }
        assertTrue(chipTexts.toString(), chipTexts.contains("Pflege allgemein"));
    }
}
