package de.peltevia.vivendimobil.gui.protokoll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordnung;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEdit;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzTestBase;
import de.peltevia.vivendimobil5.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppServices;
import unnamed.EinsatzAddonsFragment;
import unnamed.EntityDao;
import unnamed.ExportQueueTestBase;
import unnamed.FilterDefaults;
import unnamed.MultiSelectQuestionHolder;
import unnamed.ProtAnswerListView;
import unnamed.ProtNodeViewHolder;
import unnamed.ProtocolDecimalViewHolder;
import unnamed.ProtocolQuestionViewHolder;
import unnamed.ProtokollQuestionAdapter;
import unnamed.RatingViewHolder;
import unnamed.SkalaRateViewHolder;
import unnamed.SyncType;

/**
 * The additional protocol "Trinkprotokoll" of the master data as the add-on of Brandt's visit 9002's
 * service, among the service's planned add-ons (the seed's one of each kind; its assessment "Braden-Skala"
 * opens on AssessmentEdit and, saved, is written back to the add-on): the started visit lists it in its
 * add-ons tab, which opens ProtokollEdit; a question chosen in the drawer's section tree shows in the list, the
 * tree's section chooser names the section and turns to the protocol's second page, whose questions the list
 * shows (a page of the test's own); its questions are answered through their inputs (text through
 * ChooseBemerkung, drop-down, multiple choice, yes/no listed, whole and decimal number, slider, stars),
 * the protocol is saved, listed in the client's protocols and sent to POST ProtZuord with the visit.
 */
public class ProtokollEditTest extends EinsatzTestBase {
    @Test
    public void aProtocolRecordedFromAVisitIsListedAndPosted() throws Exception {
        // the protocol's second page "Nacht", its section "Schlaf" and its question "Nachts getrunken"
        restartBackend(seed -> {
            JsonObject protocol = seed.getAsJsonObject("get").getAsJsonObject("protdefinition");
            protocol.getAsJsonArray("Nodes").addAll(JsonParser.parseString("[{\"Id\": 711, \"Bezeichnung\": \"Nacht\", \"Typ\": \"1\"},"
                    + " {\"Id\": 721, \"Bezeichnung\": \"Schlaf\", \"Typ\": \"2\"},"
                    + " {\"Id\": 738, \"Bezeichnung\": \"Nachts getrunken\", \"Typ\": \"3\", \"AntwortId\": 805}]").getAsJsonArray());
            protocol.getAsJsonArray("Struktur").addAll(JsonParser.parseString("[{\"Id\": 7110, \"NodeId\": 711, \"RootId\": 700, \"ParentId\": 700, \"Reihenfolge\": 2, \"Pfad\": [700, 711]},"
                    + " {\"Id\": 7210, \"NodeId\": 721, \"RootId\": 700, \"ParentId\": 711, \"Reihenfolge\": 1, \"Pfad\": [700, 711, 721]},"
                    + " {\"Id\": 7380, \"NodeId\": 738, \"RootId\": 700, \"ParentId\": 721, \"Reihenfolge\": 1, \"Pfad\": [700, 711, 721, 738]}]").getAsJsonArray());
        });
        syncAndLogin();
        startDuty();
        EinsatzDetails details = openRow(openEinsatzListe(), 1);
        for (int i = 0; i < 2 && details.getEinsatz().Status != EinsatzStatus.BEGONNEN.Id; i++) {
            press(details, R.id.bottombar_button_right);
        }
        EinsatzAddonsFragment addonsTab = details.fragmentAdapter.getFragmentAs(details.tabZusatz, EinsatzAddonsFragment.class);
        pressTab(addonsTab);
        AbsListView addons = addonsTab.getListView();
        assertEquals("the service's planned add-ons", 7, addons.getCount());

        // the planned assessment opens its definition "Braden-Skala"; saved, it is written back to the visit's add-on
        tapRow(addons, addon(addons, EinsatzZusatzTyp.Assessment));
        ShadowActivity.IntentForResult opened = shadowOf(details).getNextStartedActivityForResult();
        AssessmentEdit assessment = startedForResult(opened, AssessmentEdit.class);
        BemerkungView finding = assessment.questionFragment.rootView.findViewById(1012);
        tap(finding.editText);
        ShadowActivity.IntentForResult findingInput = shadowOf(assessment).getNextStartedActivityForResult();
        ChooseBemerkung findingText = startedForResult(findingInput, ChooseBemerkung.class);
        type(findingText, R.id.choose_bemerkung_text, "Haut trocken");
        returnResult(assessment, findingInput, findingText);
        tap(assessment.findViewById(R.id.bottombar_button_middle));
        handBack(details, opened.intent, assessment);
        EinsatzZusatz done = (EinsatzZusatz) addons.getItemAtPosition(addon(addons, EinsatzZusatzTyp.Assessment));
        assertTrue("the assessment is written back to the visit's add-on", done.isReady());

        tapRow(addons, addon(addons, EinsatzZusatzTyp.ZusatzProtokoll));
        ShadowActivity.IntentForResult fromVisit = shadowOf(details).getNextStartedActivityForResult();
        ProtokollEdit edit = startedForResult(fromVisit, ProtokollEdit.class);

        // the text question's field opens ChooseBemerkung
        BemerkungView question = edit.questionFragment.recyclerView.findViewById(R.id.bv_prot_question_text);
        tap(question.editText);
        ShadowActivity.IntentForResult input = shadowOf(edit).getNextStartedActivityForResult();
        ChooseBemerkung bemerkung = startedForResult(input, ChooseBemerkung.class);
        type(bemerkung, R.id.choose_bemerkung_text, "800 ml getrunken");
        returnResult(edit, input, bemerkung);

        // a question chosen in the drawer's section tree shows in the list
        openDrawer(edit);
        ExpandableListView tree = edit.sectionTree.getListView();
        tapRow(tree, treeRow(tree, "Zufriedenheit"));
        slide(edit);
        ProtokollQuestionAdapter questions = (ProtokollQuestionAdapter) edit.questionFragment.recyclerView.getAdapter();
        int chosen = questions.nodes.indexOf(questions.nodes.find(737));
        RecyclerView.ViewHolder shown = edit.questionFragment.recyclerView.findViewHolderForAdapterPosition(chosen);
        assertTrue("the chosen question shows", shown != null && shown.itemView.getGlobalVisibleRect(new Rect()));
        // the tree's "Abschnitt" chooser offers the section by its name; choosing it keeps the tree
        openDrawer(edit);
        tap(edit.sectionTree.filterSpinner.editText);
        chooseRow(edit, "Tag");
        assertEquals("Tag", edit.sectionTree.filterSpinner.getSelectedData());
        assertEquals("the section and its questions", 9, tree.getCount());
        // the second page chosen there shows its questions in the tree and in the list; "Tag" chosen back
        tap(edit.sectionTree.filterSpinner.editText);
        chooseRow(edit, "Nacht");
        treeRow(tree, "Nachts getrunken");
        String listed = texts(sized(edit.questionFragment.recyclerView));
        assertTrue(listed, listed.contains("Nachts getrunken") && !listed.contains("Zufriedenheit"));
        tap(edit.sectionTree.filterSpinner.editText);
        chooseRow(edit, "Tag");

        // the drop-down offers the answer's choices at a finger's first tap
        tap(((ProtocolQuestionViewHolder) question(edit, "Getraenk")).dropdown.editText);
        chooseRow(edit, "Tee");
        // the multiple choice opens its checklist
        tap(((MultiSelectQuestionHolder) question(edit, "Beigaben")).multiSelectView.editText);
        input = shadowOf(edit).getNextStartedActivityForResult();
        ChooseCheckList choices = startedForResult(input, ChooseCheckList.class);
        tapRow(choices.getListView(), 0);
        tapRow(choices.getListView(), 2);
        tap(choices.findViewById(R.id.bottombar_button_right));
        handBack(edit, input.intent, choices);
        // yes/no shown as a listing
        tap(row(((ProtAnswerListView) question(edit, "Hilfe noetig")).listView, 0));
        // a whole and a decimal number
        sized(((ProtNodeViewHolder) question(edit, "Anzahl Becher")).numberPicker.editText).setText("3");
        sized(((ProtocolDecimalViewHolder) question(edit, "Menge (l)")).decimalPicker.editText).setText("1,5");
        // a rating on the slider and one in stars
        touchAt(((SkalaRateViewHolder) question(edit, "Durstgefuehl")).ratePicker.slider, 0.75f);
        touchAt(((RatingViewHolder) question(edit, "Zufriedenheit")).ratingBar, 0.7f);
        // saved through its shown button
        tap(edit.findViewById(R.id.bottombar_button_middle));
        handBack(details, fromVisit.intent, edit);

        // the client's card "Protokolle" lists it
        AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", details.getEinsatz().KlientId);
        KlientProtokolle list = Robolectric.buildActivity(KlientProtokolle.class, new Intent(details, KlientProtokolle.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getListView().getCount());
        assertEquals(Integer.valueOf(601), ((ProtZuordnung) list.getListView().getItemAtPosition(0)).ProtDefinitionId);
        row(list.getListView(), 0);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.ProtZuord);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("ProtZuord");
        assertEquals(1, posted.size());
        assertTrue(posted.toString(), posted.toString().contains("800 ml getrunken") && posted.toString().contains("\"TerminPbId\":9002"));
        // each question's answer: the value given or the choices ticked
        StringBuilder answers = new StringBuilder();
        for (JsonElement answer : posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject().getAsJsonArray("Antworten")) {
            answers.append(answer.getAsJsonObject().get("ProtokollFrageId")).append('=').append(answer.getAsJsonObject().has("IntegerWert") ? answer.getAsJsonObject().get("IntegerWert") : "");
            for (JsonElement choice : answer.getAsJsonObject().getAsJsonArray("Moeglichkeiten")) answers.append(choice.getAsJsonObject().get("AntwortMoeglichkeitId")).append(' ');
            answers.append('|');
        }
        assertEquals("730=|731=8022 |732=8031 8033 |733=1|734=3|735=15|736=4|737=4|", answers.toString());
    }

    /** Opens the screen's drawer as a user does: the toolbar's menu button; the drawer slides in. */
    private static void openDrawer(ProtokollEdit edit) {
        Toolbar toolbar = edit.getToolbar();
        ArrayList<View> button = new ArrayList<>();
        toolbar.findViewsWithText(button, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(button.get(0));
        slide(edit);
    }

    /** The drawer's slide (in or out) to its end, as the screen draws its frames. */
    private static void slide(ProtokollEdit edit) {
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            edit.drawerLayout.computeScroll();
        }
        idle();
    }

    /** The tree's row (a section or a question) that shows the text. */
    private static int treeRow(ExpandableListView tree, String text) {
        for (int i = 0; i < tree.getCount(); i++) {
            if (text.equals(String.valueOf(tree.getItemAtPosition(i)))) return i;
        }
        throw new AssertionError(text + " is in the tree");
    }

    /** The position of the visit's add-on of the type. */
    private static int addon(AbsListView addons, EinsatzZusatzTyp typ) {
        for (int i = 0; i < addons.getCount(); i++) {
            if (((EinsatzZusatz) addons.getItemAtPosition(i)).Typ == typ.typeId) return i;
        }
        throw new AssertionError(typ + " is listed");
    }

    /** A finger's tap at the part of the view's width (a slider's or a rating bar's value). */
    private static void touchAt(View view, float part) {
        sized(view);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() * part, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() * part, view.getHeight() / 2f, 0));
        idle();
    }

    /** The holder of the question, scrolled to in the protocol's list of questions. */
    private static RecyclerView.ViewHolder question(ProtokollEdit edit, String text) {
        RecyclerView list = edit.questionFragment.recyclerView;
        ProtokollQuestionAdapter adapter = (ProtokollQuestionAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (text.equals(String.valueOf(adapter.nodes.get(i)))) {
                list.scrollToPosition(i);
                idle();
                return list.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError(text + " is asked");
    }

    /**
     * ProtokollEdit as the add-on of a visit opens the protocol 601 (EinsatzAddonsFragment: the
     * definition's current version, the client and the visit).
     */
    static ProtokollEdit openForVisit(int klientId, int visitServerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtokollEdit.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("IN_PARAM_KLIENT_ID", klientId)
                .putExtra("IN_PARAM_DEFINITION_ID", EntityDao.findCurrentVersionId(601))
                .putExtra("IN_PARAM_TERMIN_ID", FilterDefaults.einsatzManager.getLocalId(visitServerId));
        ProtokollEdit edit = Robolectric.buildActivity(ProtokollEdit.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }
}
