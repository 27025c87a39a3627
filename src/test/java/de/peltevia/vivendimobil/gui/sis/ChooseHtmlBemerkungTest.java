package de.peltevia.vivendimobil.gui.sis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.ChooseHtmlBemerkung;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * The formatted text editor of a SIS topic: Albers' open SIS in its edit view opens it from a tap on
 * the topic's field, with its page (in the app's assets) laid out above the bar; its menu's "text
 * module" lists the seed's SIS text module (type 11) with the client's name put in, and the chosen
 * one is pasted into the editor (its pasteText script), its apostrophes escaped; "Übernehmen" closes it
 * with RESULT_OK.
 */
public class ChooseHtmlBemerkungTest extends CareDocTestBase {
    @Test
    public void aChosenTextModuleIsPastedIntoTheEditor() throws Exception {
        restartBackend(seed -> seed.getAsJsonObject("get").getAsJsonObject("stammdaten").getAsJsonArray("Textbausteine")
                .get(1).getAsJsonObject().addProperty("Eintrag", "%P sagt: 'Ich will allein gehen.'"));
        masterSyncAndLogin();
        SISEdit edit = openFromClientDashboard(101, R.id.klient_stammdaten_sis, SISEdit.class);
        shadowOf(edit).clickMenuItem(R.id.sis_menu_bearbeiten);
        tap(edit.sisPagerFragment.themenfeldText.editText);
        ChooseHtmlBemerkung editor = startedForResult(edit, ChooseHtmlBemerkung.class);
        editor.getAssets().open("tinymce_static.html").close();
        // a WebView under Robolectric takes no frame (its provider's setFrame): the height it is measured with
        assertTrue("the editor shows with a height", editor.editor.isShown() && editor.editor.getMeasuredHeight() > 100);

        Menu menu = editor.getActionToolbar().getMenu();
        MenuItem modules = null;
        for (int i = 0; i < menu.size(); i++) {
            if (editor.getString(R.string.baustein).contentEquals(menu.getItem(i).getTitle())) modules = menu.getItem(i);
        }
        assertNotNull("the text modules are offered", modules);
        ((MenuBuilder) menu).performItemAction(modules, 0);
        ShadowActivity.IntentForResult opened = shadowOf(editor).getNextStartedActivityForResult();
        ChooseList list = startedForResult(opened, ChooseList.class);
        assertEquals(1, list.getListView().getCount());
        tapRow(list.getItemListView(), 0);
        handBack(editor, opened.intent, list);

        // the apostrophes escaped, as contentSet and finalizeText take theirs, or the call does not parse
        assertEquals("javascript:pasteText('Anna Albers sagt: \\'Ich will allein gehen.\\' ')",
                shadowOf(editor.editor).getLastLoadedUrl());

        TextView apply = editor.findViewById(R.id.bottombar_button_right);
        assertEquals("Übernehmen", sized(apply).getText().toString());
        tap(apply);
        assertTrue("closed", editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue("the text is handed back", shadowOf(editor).getResultIntent().hasExtra("IN_PARAM_TEXT"));
    }
}
