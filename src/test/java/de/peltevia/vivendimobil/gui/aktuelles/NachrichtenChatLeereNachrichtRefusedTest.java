package de.peltevia.vivendimobil.gui.aktuelles;

import static org.junit.Assert.assertEquals;

import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import org.junit.Test;

/**
 * A chat answer of blanks only is not sent: the send button leaves the input as it is and no
 * message is stored for the server.
 */
public class NachrichtenChatLeereNachrichtRefusedTest extends NachrichtenTestBase {

    @Test
    public void aBlankAnswerIsNotSent() throws Exception {
        loginAndSync();
        NachrichtenChatViewActivity chat = openFirstChat(openMessages());
        runUntil("the chat is loaded", () -> chat.chatFragment.currentChat != null);
        int stored = DaoHolderMain.exportDataDao.count(null, null);

        chat.chatFragment.messageInput.setText("   ");
        chat.chatFragment.sendButton.performClick();
        idle();

        assertEquals("   ", chat.chatFragment.messageInput.getText().toString());
        assertEquals(stored, DaoHolderMain.exportDataDao.count(null, null));
        assertEquals(0, backend.getPosted("ChatMessage").size());
    }
}
