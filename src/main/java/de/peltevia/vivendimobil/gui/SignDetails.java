/*
 * Shows a landscape screen where a handwritten signature is captured for a Sign record passed in
 * through the intent. The screen also lists the sign time, the client name and the service items
 * with their durations. onCreate sets up the signature pad, and initContent reads the extras
 * "IN_PARAM_SIGN_SEGMENTS" and "IN_PARAM_SIGN_DETAILS" and fills the texts. onConfirm refuses an
 * empty pad, then stamps the current time, stores the pad's SVG in the Sign, saves it through
 * signRepository and returns its externalId as "OUT_PARAM_SIGN_ID". The sign field links
 * initContent to onConfirm, so nothing is saved unless initContent loaded a non-null Sign.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.github.gcacace.signaturepad.views.SignaturePad;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.SignDetail;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AndroidBuilderHelpers;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.SignMenuClickListener;
import unnamed.SignaturePadListener;
import unnamed.TextFormatUtils;

public class SignDetails extends BaseActivity
{
    public SignaturePad signPad;

    public Sign sign = null;

    // Layout -------------------------------------------------------------------------------------

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Assigned before super.onCreate, so any use the base class makes of it while creating
        // already sees false.
        checkAppAufbereitet = false;
        // Orientation is requested before super.onCreate, so the layout is built landscape from
        // the start and the pad gets the full screen width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onCreate(savedInstanceState);

        // Layout
        onAttachedLayout(R.layout.sign_details);
        setTitleOnly(getString(R.string.sign_edit));
        signPad = findViewById(R.id.sign_details_sign);

        // BarrierFree
        signPad.setSaveEnabled(false);

        signPad.setOnSignedListener(new SignaturePadListener(this));

        // setScreenReaderFocusable exists only from API 28, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            AndroidBuilderHelpers.setScreenReaderFocusable(signPad);

        signPad.setContentDescription(getString(R.string.access_signpad));

        // BarrierFree Dark Mode für SignaturePad
        if (getResources().getBoolean(R.bool.themeNightMode))
            signPad.setPenColorRes(R.color.white);

        setContainerState(R.id.einsatz_details_card_sign, false);
    }

    @Override
    public final void initContent()
    {
        // Stays null when the extra is absent; the later code checks for null before using it.
        sign = (Sign)getIntent().getSerializableExtra("IN_PARAM_SIGN_SEGMENTS");

        if (sign != null)
        {
            // The header is the formatted sign date, one space, and the client name looked up by
            // KlientId.
            String text = TextFormatUtils.formatDate(sign.SignTime) + " " + AppServices.contactFilter.getKlientName(sign.KlientId);
            setTextViewText(R.id.sign_details_klient, text);

            // When the Sign already carries an SVG signature, its biometric information is
            // cleared, so only a newly drawn signature can be stored by onConfirm.
            if(this.sign.hasUnterschriftSVG())
            {
                this.sign.BiometricSigningInformation.clear();
            }
        }

        //SignDetails
        ArrayList<SignDetail> signDetails = (ArrayList<SignDetail>)getIntent().getSerializableExtra("IN_PARAM_SIGN_DETAILS");
        if(signDetails != null)
        {
            // One line per SignDetail; the length check puts "\n" only between entries, so two
            // details give "A …\nB …" with no trailing newline.
            StringBuilder sb = new StringBuilder();
            for (SignDetail signDetail : signDetails)
            {
                if (sb.length() > 0)
                    sb.append("\n");

                // The service name comes from LeistungRepository by LeistungId, and the duration
                // in minutes is formatted as clock text into the localized item format.
                sb.append(AppServices.LeistungRepository.findByExtId(signDetail.LeistungId).Bezeichnung).append(" ").append(String.format(getString(R.string.sign_edit_leistung_item_dauer), TextFormatUtils.formatMinutesAsClock(signDetail.Dauer)));
            }
            setTextViewText(R.id.sign_details, sb.toString());
        }

        // An empty list still set the text to "" above, but the view is hidden in that case as
        // well as for null.
        if (signDetails == null || signDetails.isEmpty())
        {
            findViewById(R.id.sign_details).setVisibility(View.GONE);
        }
        else
        {
            findViewById(R.id.sign_details).setVisibility(View.VISIBLE);
        }

        super.initContent();
    }

    // Events -------------------------------------------------------------------------------------

    public void onClickClearSign(View view)
    {
        // After clearing, onConfirm rejects the pad until something is drawn again.
        signPad.clear();
    }

    // Options-Menu (Buttons in der ActionBar) ----------------------------------------------------

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);

        MenuItem add;

        // 0 = löschen
        add = menu.add(getString(R.string.delete));
        // Both items are always shown in the action bar with their text; the number given to
        // SignMenuClickListener selects the action.
        add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        add.setOnMenuItemClickListener(new SignMenuClickListener(this, 0));

        // 1 = speichern
        add = menu.add(getString(R.string.save));
        add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        add.setOnMenuItemClickListener(new SignMenuClickListener(this, 1));

        return true;
    }

    // Sonstiges ----------------------------------------------------------------------------------

    @Override

    public final void onDestroy()
    {
        // Drops the pad reference before the base class tears down the activity.
        signPad = null;

        super.onDestroy();
    }

    @Override
    public final boolean onConfirm()
    {
        Intent intent = new Intent();

        // Saving happens only for an OK result with a loaded Sign; otherwise the empty intent is
        // returned with the current resultCode.
        if((this.resultCode == RESULT_OK) && (this.sign != null))
        {
            // An untouched pad shows a warning and returns false, so the screen stays open.
            if (signPad.getPoints().size() == 0)
            {
                Toast.makeText(this, getString(R.string.warning_sign_no_input), Toast.LENGTH_SHORT).show();
                return false;
            }

            // The sign time is overwritten with the moment of confirmation, not the time shown in
            // the header.
            this.sign.SignTime.setDateTime(MyDateTime.getCurrentDateTime());
            this.sign.BiometricSigningInformation.setSVG(this.signPad.getSignatureSvg());

            AppServices.signRepository.saveRecord(this.sign, false);

            intent.putExtra("OUT_PARAM_SIGN_ID", sign.externalId);
        }
        // The result is set on both paths, with the sign id extra only after a save.
        setActivityResult(resultCode, intent);
        return true;
    }
}
