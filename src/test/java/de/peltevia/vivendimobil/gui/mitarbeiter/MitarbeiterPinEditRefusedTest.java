package de.peltevia.vivendimobil.gui.mitarbeiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppServices;
import unnamed.TypedDao;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.MitarbeiterLoginType;

import static org.junit.Assert.assertTrue;

/** A repetition that does not match the new PIN is refused on the screen; a wrong old PIN is refused by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public class MitarbeiterPinEditRefusedTest extends AccountTestBase {

    @Test
    public void aMismatchAndAWrongOldPinAreRefused() throws Exception {
        logIn("demo", "1234");
        masterSync();
        MitarbeiterPinEdit edit = openPinEdit();

        changePin(edit, "1234", "5678", "5679");
        assertEquals(edit.getString(R.string.mitarbeiter_neue_pin_fehlermeldung), edit.pinNeuBestaetigen.errorText);
        assertEquals("nothing is posted", 0, backend.getPosted("Benutzer").size());

        changePin(edit, "9999", "5678", "5678");
        assertEquals(edit.getString(R.string.mitarbeiter_alte_pin_falsch), edit.pinAlt.errorText);
        assertFalse(edit.isFinishing());
        // the device keeps the old PIN
        Benutzer stored = AppServices.hashFilter.getCurrentBenutzer();
        assertTrue(TypedDao.checkLogin(stored, "1234", MitarbeiterLoginType.LoginPin).success);
    }
}
