package de.peltevia.vivendimobil.gui.aktuelles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.MitarbeiterLoginTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ParcelableDbObject;

/**
 * A new mail: the recipient is checked in the address list the recipient field opens, subject and
 * text are typed, and "send" posts it to POST Nachrichten.
 */
public class NachrichtenMailEditActivityTest extends NachrichtenTestBase {

    @Test
    public void aWrittenMailIsSentToTheServer() throws Exception {
        loginAndSync();
        NachrichtenMailEditActivity edit = writeMail(openMessages());

        edit.receiverText.performClick();
        Intent chooseIntent = MitarbeiterLoginTest.awaitStarted(edit, ChooseCheckList.class);
        ChooseCheckList choose = Robolectric.buildActivity(ChooseCheckList.class, chooseIntent).setup().get();
        idle();
        AbsListView list = choose.getItemListView();
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof ParcelableDbObject
                    && ((ParcelableDbObject) list.getItemAtPosition(i)).name.contains("Pflege")) {
                position = i;
            }
        }
        assertTrue("Pflege in the address list", position >= 0);
        // the rows (with their check boxes) exist once the list is laid out
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        choose.onClickBottomButtonRight(null);
        idle();
        shadowOf(edit).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertTrue(edit.receiverText.getText().toString(), edit.receiverText.getText().toString().contains("Pflege"));

        edit.subjectInput.setText("Dienstplan");
        edit.bodyInput.setText("Ich tausche den Samstag.");
        edit.onClickBottomButtonRight(null);

        JsonObject posted = awaitPostedMail();
        assertEquals("Dienstplan", posted.get("Betreff").getAsString());
        assertEquals("Ich tausche den Samstag.", posted.get("Inhalt").getAsString());
        assertTrue(posted.get("GesendetAn").getAsString(), posted.get("GesendetAn").getAsString().contains("Pflege"));
        assertEquals(2, posted.get("ModFlag").getAsInt());
    }
}
