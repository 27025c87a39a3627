package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;
import org.robolectric.shadows.ShadowDialog;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEdit;
import de.peltevia.vivendimobil.gui.assessment.KlientAssessments;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil5.R;

/**
 * The client dashboard: its person cell shows the client's address and phone (dialled by its icon) and opens her
 * details, which show her alarm ID, and whose edit button opens her editor; its favourites tab shows the cards of the client's modules, a card of one tab
 * and then one of another tab are pressed, and the menu's AI summary asks the server (GET assistservices/KlientSummary) and shows the answer;
 * the cards "Biographie" and "Pflegevisite" open the client's biographies and visit forms, whose "add" opens the seed's
 * form; answered and saved, the form is listed, and after the dashboard's sync it is listed still, the visit form
 * opening again: its vital values (an integrated module) get a blood pressure, whose entry, tapped, opens it.
 */
public class KlientDashboardTest extends KlientTestBase {

    @Test
    public void theDashboardShowsTheCardsAndTheServersSummary() throws Exception {
        // the device has the German voice installed
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN);
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        assertNotNull("the cards tab", dashboard.stammdatenFragment);
        // the person cell shows Albers' address and phone number, whose call icon dials it; the card opens her
        // details, whose edit button opens her editor
        View person = sized(dashboard.stammdatenFragment.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(texts(person), texts(person).contains("Rosenstraße 8") && texts(person).contains("0421 336699"));
        sized((View) person.findViewById(R.id.person_tel1)).performClick();
        Intent dial = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:0421336699", dial.getAction() + " " + dial.getData());
        sized((View) person.findViewById(R.id.stammdaten_card_person)).performClick();
        PersonDetails details = openStarted(dashboard, PersonDetails.class);
        // her emergency-call device's alarm ID shows in a row under its label
        assertEquals("Alarm-ID|A-101|", texts(sized(details.detailFragment.rootView.findViewById(R.id.klient_stammdaten_hnr_alarm_id))));
        pressAdd(details);
        ShadowActivity.IntentForResult editor = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(dashboard.klient.externalId.intValue(), startedForResult(editor, KlientEdit.class).getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
        // the favourites tab starts with the person cell; the client tab holds the module cards
        assertTrue("the person cell", dashboard.stammdatenFragment.adapter.getItemCount() >= 1);
        dashboard.bottomNavigation.setSelectedItemId(R.id.bottomNavigationKlientId);
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.StammdatenFragment tab = (unnamed.StammdatenFragment) dashboard.getSupportFragmentManager()
                .findFragmentById(R.id.klient_stammdaten_main);
        assertEquals(4, tab.fragmentType);
        assertEquals(dashboard.klientItems.size(), tab.adapter.getItemCount());
        assertTrue(dashboard.klientItems.toString(), dashboard.klientItems.size() > 0);
        // the grid shows more than one row of cards, each whole on the screen
        assertTrue("rows of cards shown", wholeRowsShown(tab.recyclerView).size() > 1);
        // a card of the client tab, back on the dashboard, then the documentation tab's card "Biographie", whose
        // "add" opens the seed's form "Biographie"
        pressCard(dashboard, R.id.klient_stammdaten_diagnosen);
        awaitStarted(dashboard, de.peltevia.vivendimobil.gui.diagnosen.KlientDiagnosen.class);
        addAnsweredForm(dashboard, R.id.klient_stammdaten_biographie, AssessmentRole.BIOGRAPHIE, "Biographie", 13242, "Lehrerin, zwei Söhne");

        assertNotNull("the user may use speech output", dashboard.ttsHelper.tts);
        // the engine reports that it is ready
        ShadowTextToSpeech engine = shadowOf(dashboard.ttsHelper.tts);
        engine.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        runUntil("the speech engine is ready", () -> dashboard.ttsHelper.tts != null && dashboard.ttsHelper.pendingStatus == 0);
        dashboard.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.Menu menu = dashboard.getActionToolbar().getMenu();
        MenuItem summary = menu.findItem(R.id.assist_text_vorlesen);
        assertNotNull("the summary is offered", summary);
        menu.performIdentifierAction(R.id.assist_text_vorlesen, 0);
        Intent syncIntent = awaitStarted(dashboard, SyncDataRetrofit.class);
        SyncDataRetrofit sync = Robolectric.buildActivity(SyncDataRetrofit.class, syncIntent).setup().get();
        runUntil("the summary arrived", sync::isFinishing);
        handBack(dashboard, syncIntent, sync);
        assertEquals(Activity.RESULT_OK, shadowOf(sync).getResultCode());
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull("the summary is shown", shown);
        assertEquals("Anna Albers ist stabil.",
                ((android.widget.TextView) shown.findViewById(android.R.id.message)).getText().toString());

        // the nursing inspections (option 57, right 206): their card opens Albers' visit forms, whose
        // "add" opens the seed's form "Pflegevisite" with its question
        shown.dismiss();
        addAnsweredForm(dashboard, R.id.klient_stammdaten_pflegevisite, AssessmentRole.PFLEGEVISITEN, "Pflegevisite", 12609, "Gut versorgt");
        // after the dashboard's sync the visit form and the biography are listed still
        KlientDashboard synced = openClientDashboard(openClientList(syncFromDashboard(new Intent(dashboard, MainFrmDashboard.class))), "Albers");
        KlientAssessments forms = null;
        for (int card : new int[] {R.id.klient_stammdaten_biographie, R.id.klient_stammdaten_pflegevisite}) {
            pressCard(synced, card);
            forms = openStarted(synced, KlientAssessments.class);
            assertEquals(1, forms.getListView().getCount());
        }
        // the open visit form opens again through its visit's add-on, which the sync brought back
        tapRow(forms.getListView(), 0);
        AssessmentEdit form = startedForResult(shadowOf(forms).getNextStartedActivityForResult(), AssessmentEdit.class);
        // its vital values (an integrated module): the add button records a blood pressure, whose entry, tapped,
        // opens the vital value again for Albers
        sized(((de.peltevia.vivendimobil.gui.base.controls.LabelButton) form.questionFragment.rootView.findViewById(R.id.assessment_edit_modul_add)).button).performClick();
        de.peltevia.vivendimobil.gui.vitalwert.VitalwertEdit vital = openStarted(form, de.peltevia.vivendimobil.gui.vitalwert.VitalwertEdit.class);
        Intent added = lastStarted;
        sized(vital.wert1Picker.editText).setText("125");
        sized(vital.wert2Picker.editText).setText("85");
        vital.onClickBottomButtonRight(null);
        handBack(form, added, vital);
        android.widget.ListView entries = form.questionFragment.rootView.findViewById(12612);
        assertEquals(1, entries.getCount());
        assertTrue(texts(row(entries, 0)), texts(row(entries, 0)).contains("125/85"));
        tapRow(entries, 0);
        openStarted(form, de.peltevia.vivendimobil.gui.vitalwert.VitalwertEdit.class);
        assertEquals(added.getIntExtra("IN_PARAM_KLIENT_ID", -1), lastStarted.getIntExtra("IN_PARAM_KLIENT_ID", -2));
    }

    /**
     * The card opens the client's forms of the role, whose "add" opens the seed's form of that name; its question
     * answered, the form is saved and listed.
     */
    private void addAnsweredForm(KlientDashboard dashboard, int card, AssessmentRole role, String name, int questionId,
            String answer) throws Exception {
        pressCard(dashboard, card);
        KlientAssessments forms = openStarted(dashboard, KlientAssessments.class);
        assertEquals(role.getId(), lastStarted.getIntExtra("IN_PARAM_ASSESSMENT_ROLE", -1));
        pressAdd(forms);
        ShadowActivity.IntentForResult opened = shadowOf(forms).getNextStartedActivityForResult();
        AssessmentEdit form = startedForResult(opened, AssessmentEdit.class);
        // the subtitle tells the section's position and the count, not the word "Pflegevisite"
        assertEquals("Abschnitt 1 von 1", String.valueOf(form.getSupportActionBar().getSubtitle()));
        BemerkungView question = form.questionFragment.rootView.findViewById(questionId);
        assertNotNull("the question of the seed's form " + name, question);
        sized(question.editText).performClick();
        ShadowActivity.IntentForResult input = shadowOf(form).getNextStartedActivityForResult();
        ChooseBemerkung bemerkung = startedForResult(input, ChooseBemerkung.class);
        type(bemerkung, R.id.choose_bemerkung_text, answer);
        returnResult(form, input, bemerkung);
        sized((View) form.findViewById(R.id.bottombar_button_middle)).performClick();
        handBack(forms, opened.intent, form);
        assertEquals(1, forms.getListView().getCount());
    }
}
