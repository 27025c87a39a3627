package de.peltevia.vivendimobil.gui.aktuelles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A mail without recipient is refused by the edit screen: a hint, nothing saved, nothing sent. */
public class NachrichtenMailEditRefusedTest extends NachrichtenTestBase {

    @Test
    public void aMailWithoutRecipientIsNotSent() throws Exception {
        loginAndSync();
        NachrichtenMailEditActivity edit = writeMail(openMessages());
        edit.subjectInput.setText("Dienstplan");
        edit.bodyInput.setText("Ich tausche den Samstag.");

        edit.onClickBottomButtonRight(null);
        idle();

        assertEquals(edit.getString(R.string.nachrichten_mail_error_empfaenger), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertNull("nothing saved", edit.message);
        assertEquals(0, backend.getPosted("Nachrichten").size());
    }
}
