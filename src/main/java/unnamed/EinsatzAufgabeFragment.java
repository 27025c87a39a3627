/*
 * Shows the task part of an Einsatz detail screen and lets the user edit its Bemerkung. The
 * Einsatz always comes from the hosting EinsatzDetails activity. onViewReady rebuilds the
 * formatter for it and fills the header in one of two ways: from the formatter's labels and note
 * for a Bereichsmassnahme with at least one item, or from the Tour whose id equals the Einsatz
 * AufgabeId. Clicking the Bemerkung row opens ChooseBemerkung with request code 1002.
 * onChildResult then stores a changed text, refreshes the row, saves the Einsatz through the
 * activity and marks it modified.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.gui.Adressbook;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.bericht.HinweisListe;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil5.R;

public class EinsatzAufgabeFragment extends BaseFormFragment {
    /**
     * onViewReady replaces this with a formatter bound to the context and the current Einsatz;
     * until then it is a default instance.
     */
    public EinsatzFormatter formatter = new EinsatzFormatter();
    public TextView bemerkungText;
    public ImageView bemerkungImage;
    public LinearLayout bemerkungContainer;
    public ImageView klientImage;

    @Override
    public final boolean isReadOnly() { return ((BaseActivity) getActivity()).isReadOnly(); }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled or failed child results are ignored before requestCode is even looked at.
        if ((resultCode != Activity.RESULT_OK)) return;

        switch (requestCode) {
            case 1002: {
                String bemerkung = data.getStringExtra("IN_PARAM_TEXT");
                // Compared exactly, so an edit that only changes letter case is saved and marked as
                // changed too.
                if (bemerkung.compareTo(getEinsatz().Bemerkung) != 0) {
                    getEinsatz().Bemerkung = bemerkung;
                    // The row is refreshed from the new text before the Einsatz is saved and the
                    // activity is flagged as modified.
                    refreshBemerkung();
                    ((EinsatzDetails)(BaseActivity)getActivity()).saveEinsatz(false);
                    ((BaseActivity)getActivity()).setModified(true);
                }
                break;
            }
        }
    }

    @Override
    public final void onMenuItemSelected(int id)
    {
        // The three ids handled here are the ids of the views given backClickListener in
        // onCreateView.
        if (id == R.id.einsatz_details_bemerkung_container) {
            if (getEinsatz() != null) {
                String baseTitle = getString(R.string.einsatz);
                Intent i = new Intent((BaseActivity) getActivity(), ChooseBemerkung.class);
                // The request carries the formatted Bemerkung, the client id, a header, the
                // read-only flag and a maximum length of 255. Request code 1002 is the one
                // onChildResult handles, which reads the chosen text back from the IN_PARAM_TEXT
                // extra.
                i.putExtra("IN_PARAM_TYPE", 4);
                i.putExtra("IN_PARAM_TEXT", formatter.getBemerkungen(true));
                i.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
                i.putExtra("IN_PARAM_HEADER", baseTitle);
                i.putExtra("IN_PARAM_READONLY", isReadOnly());
                i.putExtra("IN_PARAM_MAX_LENGTH", 255);
                startActivityForCode(1002, i);
            }
        }
        else if (id == R.id.einsatz_details_button_keylist) {
            // The hint list needs the Einsatz TourId and Datum, so nothing opens without an
            // Einsatz; the address book below opens regardless.
            if (getEinsatz() != null) {
                Intent i = new Intent((BaseActivity) getActivity(), HinweisListe.class);
                i.putExtra("IN_PARAM_TOUR", getEinsatz().TourId);
                i.putExtra("IN_PARAM_DAY", getEinsatz().Datum);
                startActivity(i);
            }
        }
        else if (id == R.id.einsatz_details_adressbuch) {
            Intent i = new Intent((BaseActivity) getActivity(), Adressbook.class);
            startActivity(i);
        }
    }

    @Override
    public final void onViewReady()
    {
        // A fragment that is not added has no context or activity to read the Einsatz from.
        if (!isAdded()) return;

        if (getEinsatz() == null) return;

        formatter = new EinsatzFormatter(getContext(), getEinsatz());

        if (getEinsatz() == null) return;

        Tour tour;
        // A Bereichsmassnahme needs at least one item to take this branch. Any other Einsatz falls
        // through to the Tour lookup.
        if (getEinsatz().isBereichsmassnahme() && (getEinsatz().Items.size() > 0)) {
            EinsatzItem item = getEinsatz().Items.getFirst();
            setViewVisibility(R.id.einsatz_details_card_hinweise, View.VISIBLE);
            setFieldSpannable(R.id.einsatz_details_klient, formatter.getLabels());

            SpannableString spaAddress = formatter.getNote();

            // An empty note hides the address line instead of leaving a blank row.
            if (spaAddress.length() > 0) {
                setFieldSpannable(R.id.einsatz_details_klient_adr, spaAddress);
            }
            else {
                setViewVisibility(R.id.einsatz_details_klient_adr, View.GONE);
            }

            ViewUtils2.setIcon(getContext(), klientImage, R.id.icon_verordnung);

            refreshBemerkung();
        }
        else if ((tour = (Tour) AppServices.tourListFilter.dao.findById(getEinsatz().AufgabeId)) != null) {
            setViewVisibility(R.id.einsatz_details_card_hinweise, View.VISIBLE);

            // Tour Bezeichnung
            setFieldText(R.id.einsatz_details_klient, tour.Bezeichnung);

            // A tour with an empty Bemerkung hides the address line, the same way the empty-note
            // check above does.
            if (tour.Bemerkung.length() > 0) {
                setFieldText(R.id.einsatz_details_klient_adr, tour.Bemerkung);
            }
            else {
                setViewVisibility(R.id.einsatz_details_klient_adr, View.GONE);
            }

            ViewUtils2.setIcon(getContext(), klientImage, R.id.icon_verordnung);

            refreshBemerkung();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // inflateRootView sets rootView, which every lookup below reads.
        inflateRootView(inflater, container, savedInstanceState, R.layout.einsatz_details_aufgabe);

        bemerkungContainer = rootView.findViewById(R.id.einsatz_details_bemerkung_container);
        bemerkungText = rootView.findViewById(R.id.einsatz_details_bemerkung);
        bemerkungImage = rootView.findViewById(R.id.einsatz_details_bemerkung_image);

        TextView klientAdrText = rootView.findViewById(R.id.einsatz_details_klient_adr);

        TextView klientText = rootView.findViewById(R.id.einsatz_details_klient);

        klientImage = rootView.findViewById(R.id.einsatz_details_klient_image);
        AppCompatImageView klientInfoImage = rootView.findViewById(R.id.einsatz_details_klient_info);

        bemerkungImage.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_comment_text, getContext()));

        // All three clickable views share one listener; their ids are the ones onMenuItemSelected
        // checks.
        bemerkungContainer.setOnClickListener(backClickListener);
        rootView.findViewById(R.id.einsatz_details_button_keylist).setOnClickListener(backClickListener);

        rootView.findViewById(R.id.einsatz_details_adressbuch).setOnClickListener(backClickListener);

        return rootView;
    }

    public final Einsatz getEinsatz()
    {
        // Throws ClassCastException if the host activity is not an EinsatzDetails.
        return ((EinsatzDetails) (BaseActivity) getActivity()).getEinsatz();
    }

    public final void refreshBemerkung()
    {
        // The row is hidden first, so it becomes visible only through one of the two branches
        // below.
        bemerkungContainer.setVisibility(View.GONE);
        // Emptiness is tested on getBemerkungen(false), while the displayed text comes from
        // getBemerkungen(true).
        if (!TextUtils.isEmpty(formatter.getBemerkungen(false))){
            bemerkungText.setText(formatter.getBemerkungen(true));
            bemerkungContainer.setVisibility(View.VISIBLE);
        }
        else {
            // Platzhaltertext in der Read-only-Farbe anzeigen
            String initialZeit = getString(R.string.choose_einsatz_bemerkung);
            IconTextBuilder builder = new IconTextBuilder();
            builder.appendColored(ContextCompat.getColor(getContext(), R.color.colorReadOnlyText), initialZeit);
            bemerkungText.setText(SpannableString.valueOf(builder));

            // In read-only mode an empty Bemerkung keeps the row hidden, so the placeholder is
            // shown only when the text can be edited.
            if (!isReadOnly()) {
                bemerkungContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
