package de.peltevia.vivendimobil.gui.bemerkung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import de.peltevia.vivendimobil.data.classes.Sprache;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssistTest;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppServices;

/**
 * The remark editor of a user who writes in English while the records are kept in German: the
 * text written on the source tab is translated by the assist service (POST
 * assistservices/Translate) into the remark, which the editor returns.
 */
public class ChooseBemerkungTranslationTest extends KlientTestBase {

    @Test
    public void theEnglishTextIsTranslatedIntoTheRemark() throws Exception {
        // a device without the speech assistant (the seed's option 500 taken out): the editor's tabs go with no voice input
        restartBackend(seed -> seed.getAsJsonObject("get").getAsJsonObject("deviceconfig").getAsJsonArray("Configs")
                .asList().removeIf(option -> option.getAsJsonObject().get("OptionType").getAsInt() == 500));
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        // the user's speech input language (MitarbeiterProfil) is English
        AppServices.UserSettingsWriter.saveIntSetting(Sprache.English.Id, UserSetting.UserSettingType.SourceLanguage);

        Intent intent = new Intent(dashboard, ChooseBemerkung.class);
        intent.putExtra(ChooseBemerkung.IN_PARAM_HEADER, dashboard.getString(R.string.einsatz_liste_menu_massnahme));
        ChooseBemerkung editor = Robolectric.buildActivity(ChooseBemerkung.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.translationMode);

        type(editor, R.id.choose_bemerkung_source_text, "The client slept well and ate her breakfast.");
        ConfigurationAssistTest.press(editor, R.string.translate);
        String expected = "Die Klientin hat gut geschlafen und ihr Frühstück gegessen.";
        runUntil("the translation arrived", () -> expected.equals(editor.bemerkungEdit.getText().toString()));
        assertEquals(1, editor.currentTab);

        ConfigurationAssistTest.press(editor, R.string.apply_bemerkung);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(expected, shadowOf(editor).getResultIntent().getStringExtra(ChooseBemerkung.IN_PARAM_TEXT));
    }
}
