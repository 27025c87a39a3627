package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import de.peltevia.vivendimobil.data.classes.KlientFoto;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The client's photo: the master sync fetches the photo of a client whose picture key it does not
 * hold (GET klientbilder), and the client dashboard on a tablet shows it in the person card.
 */
@Config(qualifiers = "xlarge-land")
public class KlientDashboardFotoTest extends KlientTestBase {

    @Test
    public void theSyncedPhotoIsShownInThePersonCard() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        KlientFoto foto = DaoHolderFoto.klientFoto.findByHashKey("foto-101-1");
        assertNotNull("the photo was synced", foto);
        assertEquals(101, foto.KlientExternId.intValue());

        assertTrue(dashboard.isTablet());
        androidx.recyclerview.widget.RecyclerView cards = dashboard.stammdatenFragment.recyclerView;
        cards.measure(0, 0);
        cards.layout(0, 0, 1600, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        View person = cards.getLayoutManager().findViewByPosition(0);
        assertNotNull("the person card", person);
        ImageView avatar = person.findViewById(R.id.ivAvatar);
        assertNotNull("the person card has its photo view", avatar);
        assertEquals(View.VISIBLE, avatar.getVisibility());
        assertNotNull(avatar.getDrawable());
        // the person cell's card opens the client's details
        sized(person.findViewById(R.id.stammdaten_card_person)).performClick();
        assertEquals(dashboard.klient.externalId.intValue(), awaitStarted(dashboard, PersonDetails.class).getIntExtra("IN_PARAM_KLIENT_ID", 0));
    }
}
