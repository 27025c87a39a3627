package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.gui.wunddoku.stepper.WundeStepperActivity;
import de.peltevia.vivendimobil5.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AnalysisStepFragment;
import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;
import unnamed.WundFotoStepFragment;

/**
 * The wound wizard's AI analysis on the seed's device with wound photos (option 93) for its user with the right
 * "Automatische Wundanalyse" (2240): a photo picked from the gallery is sent to POST
 * assistservices/WoundAnalysis; the stand-in's answer recognises nothing, so the step says that no wound
 * type was found and offers the analysis again; the user goes on, saves the course entry with its photo,
 * finds it in the wound's data and the post sync sends it.
 */
public class WundAnalyseTest extends WoundsTestBase {
    @Test
    public void anAnalysisWithoutResultLetsTheWoundBeSaved() throws Exception {
        masterSyncAndLogin();
        KlientWunden list = openClientWounds(101);
        pressAdd(list);
        pressAddItem(list, R.id.menu_item_assign);
        WundeStepperActivity wizard = openStarted(list, WundeStepperActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        // a photo from the gallery on the photo step
        Uri photo = Uri.parse("content://media/external/images/media/6750");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(wizard.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        assertEquals(0, wizard.state.index);
        Fragment photoStep = page(wizard, WundFotoStepFragment.class);
        pressAdd(photoStep);
        pressAddItem(photoStep, R.id.wundfoto_add_gallery);
        ShadowActivity.IntentForResult gallery = shadowOf(wizard).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(wizard).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(Looper.getMainLooper()).idle();

        // the analysis step: the stand-in's analysis recognises nothing
        wizard.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, wizard.state.index);
        AnalysisStepFragment analysis = (AnalysisStepFragment) page(wizard, AnalysisStepFragment.class);
        assertEquals(View.VISIBLE, analysis.analyzeButton.getVisibility());
        analysis.analyzeButton.performClick();
        runUntil("the analysis answered", () -> Boolean.FALSE.equals(analysis.viewModel.loadingFlag.getValue())
                && analysis.viewModel.errorLiveData.getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.wund_ki_no_woundtype),
                ShadowToast.getTextOfLatestToast());
        assertNull(analysis.viewModel.dataLiveData.getValue());
        assertEquals(View.GONE, analysis.resultContainer.getVisibility());
        assertEquals(View.VISIBLE, analysis.analyzeButton.getVisibility());

        // on through body location and anamnesis to the course entry, which saves the wound's data
        for (int step = 2; step <= 4; step++) {
            wizard.onClick(null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(step, wizard.state.index);
        }
        wizard.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the wizard closes", wizard.isFinishing());

        int photos = 0;
        for (Wunddaten w : shownRows(openWoundData(list, 0).getListView(), Wunddaten.class)) {
            photos += AppServices.WundFotoRepository.findByWunddatenId(w.externalId).size();
        }
        assertEquals("the saved entry holds the photo", 1, photos);
        assertNull(ExportQueueTestBase.post(SyncType.Wunddaten).error);
        JsonArray posted = backend.getPosted("Wunddaten");
        assertTrue("posted: " + posted, posted.toString().contains("\"WundFotos\":[{"));
    }

    /** The wizard's page of that class. */
    static Fragment page(WundeStepperActivity wizard, Class<?> type) {
        for (Fragment f : wizard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
