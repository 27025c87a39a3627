package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.AbsListView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.gui.Fragments.PersonDetailFragment;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * After the master sync and the login the dashboard's "Adressbuch" opens the address book; its
 * group "Klienten" lists the user's own clients, its group "externe Kontakte" the entries the sync
 * fetched (adressbuch), and a tap on one opens its person details, whose function shows under its label; with a navigation app installed, its address row's navigation (the shipped
 * seed's right 372) starts the app's navigation to the address.
 */
public class AdressbookTest extends KlientTestBase {

    @Test
    public void theSyncedEntriesAreListedAndOneOpensItsDetails() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_adressbuch);
        Adressbook book = openStarted(dashboard, Adressbook.class);
        shadowOf(Looper.getMainLooper()).idle();
        // its first group, "Klienten", lists demo's own clients: she is Albers' reference employee
        List<String> klienten = new ArrayList<>();
        for (int i = 0; i < book.getListView().getCount(); i++) {
            Object item = book.getListView().getItemAtPosition(i);
            if (item instanceof de.peltevia.vivendimobil.data.classes.Klient) klienten.add(((de.peltevia.vivendimobil.data.classes.Klient) item).Name);
        }
        assertEquals(java.util.Arrays.asList("Albers"), klienten);

        // the group chip "externe Kontakte" (5), as the filter bar reports it
        MyArrayList chosen = new MyArrayList();
        chosen.add(5);
        book.onFilterResult(0, chosen);
        book.restoreListState();
        shadowOf(Looper.getMainLooper()).idle();

        AbsListView view = book.getListView();
        List<String> names = new ArrayList<>();
        int position = -1;
        for (int i = 0; i < view.getCount(); i++) {
            Object item = view.getItemAtPosition(i);
            if (item instanceof Kontakt) {
                names.add(((Kontakt) item).Name);
                if ("Ewert".equals(((Kontakt) item).Name)) position = i;
            }
        }
        assertEquals(names.toString(), 2, names.size());
        assertTrue(names.toString(), position >= 0);

        view.performItemClick(view.getChildAt(position), position, view.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = awaitStarted(book, PersonDetails.class);
        assertTrue("read only", details.getBooleanExtra("IN_PARAM_READONLY", false));
        // a navigation app is installed (it handles google.navigation:)
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.google.android.apps.maps";
        maps.activityInfo.name = "com.google.android.maps.MapsActivity";
        maps.activityInfo.applicationInfo = new ApplicationInfo();
        maps.activityInfo.applicationInfo.packageName = maps.activityInfo.packageName;
        maps.isDefault = true;
        shadowOf(book.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=")), maps);
        PersonDetails screen = Robolectric.buildActivity(PersonDetails.class, details).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PersonDetailFragment shown = (PersonDetailFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.item_detail_container);
        assertEquals("Ewert", shown.person.Name);
        assertEquals("Marktplatz 1", shown.person.Adresse1.Strasse);
        // his function shows under its label
        assertTrue(texts(shown.rootView), texts(shown.rootView).contains("|Funktion|Apotheke|"));

        // the address row's navigation (demo's right 372) starts the navigation app to the address
        sized(shown.rootView.findViewById(R.id.person_navigation)).performClick();
        Intent navigation = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertTrue(navigation.getDataString(), navigation.getDataString().startsWith("google.navigation:q=Marktplatz%201"));
    }
}
