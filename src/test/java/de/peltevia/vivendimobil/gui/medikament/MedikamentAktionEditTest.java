package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungAenderung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.MedicationOrderMenu;
import unnamed.SyncType;

/**
 * The plan's "stop" on the prescription opens MedikamentAktionEdit with the next day as the end;
 * applied, the line is stopped, the plan shows it so and the action goes to POST
 * MedikamentVerordnungenAktion, whose confirmation takes it out of the outbox. Aut idem keeps the line's
 * medication as the old one beside the one chosen, with which the follow-up line is posted.
 */
public class MedikamentAktionEditTest extends KlientMedikamenteTestBase {
    @Test
    public void aStoppedPrescriptionIsPostedAsAction() throws Exception {
        syncAndLogIn();
        KlientMedikamente plan = openMedikamente(101);
        MedikamentAktionEdit edit = openEdit(plan, R.id.medikamente_liste_context_menu_beenden, MedikamentAktionEdit.class);
        sized(edit.findViewById(R.id.medikament_edit_medikament_isam));
        // stopping shows no rows of an old medication nor the card for a new one
        for (int id : new int[] {R.id.medikament_edit_old_medikament_bezeichnung, R.id.medikament_edit_old_medikament_wirkstoff,
                R.id.medikament_edit_old_medikament_pzn, R.id.medikament_edit_medikament_angaben_db_header})
            assertFalse("not shown: " + edit.getResources().getResourceEntryName(id), edit.findViewById(id).isShown());

        // the bottom bar's apply button shows with a size
        sized(edit.findViewById(R.id.bottombar_button_right));
        apply(plan, edit);

        MedikamentVerordnung shown = shownVerordnungen(plan).get(0);
        assertTrue("stopped", MedicationOrderMenu.isStopped(shown));

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.MedikamentVerordnungenAktion);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("MedikamentVerordnungenAktion");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertTrue(value.toString(), value.toString().contains(String.valueOf(MedikamentVerordnungAenderung.NeuAbgesetzt.Id)));
        assertTrue("the confirmed action left the outbox", AppServices.leistungFilter.findByType(SyncType.MedikamentVerordnungenAktion).isEmpty());

        // the next sync loads what the server keeps: the action applied, the line is still stopped
        plan = syncAgainAndOpen(101);
        assertEquals(1, shownVerordnungen(plan).size());
        assertTrue("stopped after the sync", MedicationOrderMenu.isStopped(shownVerordnungen(plan).get(0)));

        // aut idem on Claasen's Metformin (her plan's row menu) with the seed's other medicament: the screen keeps
        // Metformin as the old medication beside the chosen Ibuprofen; applied, the follow-up line with Ibuprofen
        // is saved and posted
        KlientMedikamente claasen = openMedikamente(103);
        MedikamentAktionEdit autIdem = rowMenu(claasen, rowOf(claasen, 6653), R.id.medikamente_liste_context_menu_autidem, MedikamentAktionEdit.class);
        chooseMedicament(autIdem, "Ibuprofen", false);
        assertTrue(texts(autIdem.oldMedikamentBezeichnungView), texts(sized(autIdem.oldMedikamentBezeichnungView)).startsWith("Metformin"));
        assertTrue(texts(autIdem.medikamentBezeichnungView), texts(sized(autIdem.medikamentBezeichnungView)).startsWith("Ibuprofen"));
        // Ibuprofen has another active ingredient: the warning tells so; the old medication stands under its header;
        // no "Neuanlage" beside a medication from the database; the card shows the new one and, tapped, searches again
        assertTrue(texts(autIdem.getWindow().getDecorView()), texts(sized(autIdem.autIdemWirkstoffWarningView)).contains("anderen Wirkstoff"));
        assertTrue(texts(sized(autIdem.findViewById(R.id.medikament_edit_old_medikament_header))).startsWith("Bisheriges Medikament"));
        assertFalse(texts(autIdem.getWindow().getDecorView()), texts(autIdem.getWindow().getDecorView()).contains("Neuanlage"));
        assertTrue(texts(sized(autIdem.findViewById(R.id.medikament_edit_old_medikament))).startsWith("Metformin"));
        assertTrue(texts(sized(autIdem.medikamentLayout)).startsWith("Ibuprofen"));
        // a finger on the card's "Bearbeiten" (in the window, at its middle)
        View bearbeiten = sized(autIdem.findViewById(R.id.medikament_edit_medikament_button));
        assertEquals(autIdem.medikamentLayout, bearbeiten.getParent());
        tapInWindow(autIdem, bearbeiten);
        assertEquals(MedikamentSearch.class.getName(), shadowOf(autIdem).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tap(autIdem.findViewById(R.id.bottombar_button_right));
        handBack(claasen, editIntent, autIdem);
        runUntil("the plan reloaded", () -> !claasen.loadingInProgress);
        assertEquals(3, shownVerordnungen(claasen).size());

        listener = ExportQueueTestBase.post(SyncType.MedikamentVerordnungenAktion);
        assertNull(listener.error);
        JsonObject autIdemPosted = backend.getPosted("MedikamentVerordnungenAktion").get(1).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(MedikamentVerordnungAenderung.AutIdem.Id, autIdemPosted.get("AenderungType").getAsInt());
        JsonObject followUp = autIdemPosted.getAsJsonObject("FolgeMedikation").getAsJsonObject("PrescribedMedication");
        assertEquals(followUp.toString(), 9101, followUp.get("MedikamentId").getAsInt());
    }
}
