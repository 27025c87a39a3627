package de.peltevia.vivendimobil.gui.aktuelles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.ChatInfoEditFragment;

/**
 * The chat's menu "Gruppeninfo" opens the chat info with its two members; the admin names the chat
 * and saving sends it to POST Chat.
 */
public class NachrichtenChatInfoActivityTest extends NachrichtenTestBase {

    @Test
    public void aChatNamedInItsInfoIsPosted() throws Exception {
        loginAndSync();
        NachrichtenChatViewActivity chat = openFirstChat(openMessages());

        chat.chatFragment.onOptionsItemSelected(new RoboMenuItem(R.id.buttonGroupInfo));
        NachrichtenChatInfoActivity info = openStarted(chat, NachrichtenChatInfoActivity.class);
        ChatInfoEditFragment page = (ChatInfoEditFragment) info.getSupportFragmentManager().findFragmentById(R.id.item_container);
        assertEquals(2, page.memberAdapter.getCount());

        page.descriptionEdit.setText("Wundversorgung Albers");
        page.onSaveClick(null);
        idle();
        assertTrue("the info closed", info.isFinishing());

        JsonObject posted = awaitPosted("Chat");
        assertEquals("Wundversorgung Albers", posted.get("Bezeichnung").getAsString());
        assertEquals(9101, posted.get("Id").getAsInt());
    }
}
