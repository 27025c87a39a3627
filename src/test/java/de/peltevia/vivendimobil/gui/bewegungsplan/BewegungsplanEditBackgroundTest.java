package de.peltevia.vivendimobil.gui.bewegungsplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.bericht.KlientBerichte;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * A new repositioning with a remark, the app sent to the background on it (stopped, its state saved)
 * and brought back, once cancelled and once applied: the client's care reports then hold the remark
 * once, the applied entry's (BewegungsplanEdit's state save writes the report it later reuses or deletes).
 */
public class BewegungsplanEditBackgroundTest extends CareDocTestBase {
    @Test
    public void aRemarkOverTheBackgroundIsReportedOnlyByTheAppliedEntry() throws Exception {
        masterSyncAndLogin();
        KlientBewegungsplan list = openFromClientDashboard(101, R.id.klient_stammdaten_bewegungsplan, KlientBewegungsplan.class);
        String text = "Haut an der Hüfte gerötet";
        for (int button : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            pressAdd(list);
            ActivityController<BewegungsplanEdit> screen = controllerForResult(list, BewegungsplanEdit.class);
            BewegungsplanEdit edit = screen.get();
            choose(edit, edit.storageSpinner, "Rechte Seite 30°");
            tap(edit.remarkView.editText);
            ShadowActivity.IntentForResult input = shadowOf(edit).getNextStartedActivityForResult();
            ChooseBemerkung remark = startedForResult(input, ChooseBemerkung.class);
            type(remark, R.id.choose_bemerkung_text, text);
            returnResult(edit, input, remark);
            screen.pause().stop().saveInstanceState(new Bundle()).restart().start().resume();
            edit.onButtonPressed(button);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("the screen closed", edit.isFinishing());
            editIntent = lastForResult;
            returnTo(list, edit);
        }
        KlientBerichte reports = openFromClientDashboard(101, R.id.klient_stammdaten_berichte, KlientBerichte.class);
        int withRemark = 0;
        for (Object row : shownRows(reports.adapter))
            if (row instanceof Pflegebericht && text.equals(((Pflegebericht) row).Eintrag)) withRemark++;
        assertEquals(1, withRemark);
    }
}
