package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.UserSetting.UserSettingType;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppServices;


/**
 * The client dashboard's card "Unterschriften" lists the signatures the server asks of Albers for
 * the period the user last chose, this month (GET sign), whose picker refuses a day after today;
 * the session signature 6240 opens on SignEdit, which refuses to apply it
 * while nobody has signed; "sign" opens the signature pad (SignDetails), a stroke drawn on it is
 * saved, and applying saves the signature and sends it (POST Unterschrift) with its strokes; the
 * list then shows it signed, as the server now answers it.
 */
public class KlientUnterschriftenTest extends CareDocTestBase {
    @Test
    public void aNeededSignatureIsSignedOnThePadSavedAndSent() throws Exception {
        masterSyncAndLogin();
        AppServices.userSettings.saveIntSetting(ZeitraumType.MONAT.Tage, UserSettingType.UnterschriftenZeitraum);
        KlientUnterschriften list = openFromClientDashboard(101, R.id.klient_stammdaten_sign, KlientUnterschriften.class);
        AbsListView view = list.getListView();
        runUntil("the client's signatures arrived", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return signPosition(view) >= 0;
        });
        // the period's picker (its end at most today) refuses tomorrow typed as the end
        sized(((LabelDatePicker) list.findViewById(R.id.filterbar_date_picker)).editText).performClick();
        idle();
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) list.getSupportFragmentManager().findFragmentByTag("date picker dialog fragment");
        View dialog = picker.requireDialog().getWindow().getDecorView();
        sized(dialog.findViewById(R.id.mtrl_picker_header_toggle)).performClick();
        MyDateTime tomorrow = MyDateTime.getCurrentDateTime().addDays(1);
        ((TextInputLayout) sized(dialog.findViewById(R.id.mtrl_picker_text_input_range_end))).getEditText()
                .setText(String.format("%02d/%02d/%04d", tomorrow.Month, tomorrow.Day, tomorrow.Year));
        assertFalse("tomorrow refused", dialog.findViewById(R.id.confirm_button).isEnabled());
        picker.dismiss();
        idle();
        int position = signPosition(view);
        view.performItemClick(view.getChildAt(position), position, view.getItemIdAtPosition(position));
        SignEdit edit = startedForResult(list, SignEdit.class);
        assertEquals(1, edit.sign.Details.size());

        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("refused without a signature", edit.isFinishing());
        assertEquals(edit.getString(R.string.warning_no_sign), edit.addButton.errorText);

        edit.onViewClicked(R.id.sign_edit_add);
        ActivityController<SignDetails> padScreen = controllerForResult(edit, SignDetails.class);
        SignDetails pad = padScreen.get();
        long t = SystemClock.uptimeMillis();
        pad.signPad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 30f, 0));
        pad.signPad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 60f, 50f, 0));
        pad.signPad.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_MOVE, 110f, 35f, 0));
        pad.signPad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 150f, 60f, 0));
        pad.onClickBottomButtonRight(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the pad saved", pad.isFinishing());
        shadowOf(edit).receiveResult(lastForResult, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("signed", edit.sign.hasUnterschriftSVG());

        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("applied", edit.isFinishing());
        runUntil("the signature was sent", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return backend.getPosted("Unterschrift").size() > 0;
        });
        JsonObject body = backend.getPosted("Unterschrift").get(0).getAsJsonObject();
        JsonObject value = body.has("Values") ? body.getAsJsonArray("Values").get(0).getAsJsonObject() : body;
        assertEquals(6240, value.get("Id").getAsInt());
        assertEquals(101, value.get("KlientId").getAsInt());
        assertTrue("the strokes are sent", value.getAsJsonObject("BiometricSigningInformation").getAsJsonArray("BiometricSigningDetails").size() > 0);

        returnTo(list, edit);
        runUntil("the list shows it signed", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            int at = signPosition(view);
            return at >= 0 && ((Sign) view.getItemAtPosition(at)).isSigned();
        });
        Sign shown = (Sign) view.getItemAtPosition(signPosition(view));
        assertEquals(6240, shown.getExtId().intValue());
        // its row names its tour: the session signature has none
        TextView tour = row(view, signPosition(view)).findViewById(R.id.text3);
        assertEquals(View.VISIBLE, tour.getVisibility());
        assertEquals(list.getString(R.string.klient_unterschrift_keine_tour), tour.getText().toString());
    }

    static int signPosition(AbsListView view) {
        for (int i = 0; i < view.getCount(); i++) {
            if (view.getItemAtPosition(i) instanceof Sign) return i;
        }
        return -1;
    }
}
