/*
 * Shows, read-only, the latest picture record for the medication of the prescription held by the
 * hosting MedikamentEdit activity. onCreateView inflates the layout, looks up three image views
 * and nineteen selector controls, disables every selector and puts each of the seven cards into
 * non-edit mode. onViewReady, run from onViewStateRestored, loads the record, shows each non-empty
 * image and binds or hides each selector by its text. It then hides every card whose controls all
 * ended up GONE. onViewReady needs the views from onCreateView, since every field starts null.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBild;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEdit;
import de.peltevia.vivendimobil5.R;

public class KlientMedikamentDetailFragment extends SelectableListFragment {
    /**
     * Set by onViewReady; showPicture also needs it to decode the image bytes.
     */
    public MedikamentBild medikamentBild;
    public ImageView pictureView1 = null;
    public ImageView pictureView2 = null;
    public ImageView pictureView3 = null;
    public LabelSpinner kerbenAnzahlSpinner = null;
    public LabelSpinner kerbenFormSpinner = null;
    public LabelSpinner kerbenLageSpinner = null;
    public LabelSpinner kerbenSpaltungSpinner = null;
    public LabelSpinner breiteSpinner = null;
    public LabelSpinner laengeSpinner = null;
    public LabelSpinner hoeheSpinner = null;
    public LabelSpinner durchmesserSpinner = null;
    public LabelSpinner masseSpinner = null;
    public LabelSpinner zusatzMerkmaleSpinner = null;
    public LabelSpinner zusatzAbbildungenSpinner = null;
    public LabelSpinner farben1Spinner = null;
    public LabelSpinner farben2Spinner = null;
    public LabelSpinner farben3Spinner = null;
    public LabelSpinner formen1Spinner = null;
    public LabelSpinner formen2Spinner = null;
    public LabelSpinner formen3Spinner = null;
    public LabelSpinner kennzeichnung1Spinner = null;
    public LabelSpinner kennzeichnung2Spinner = null;

    @Override
    public final boolean isPlainList() {
        return false;
    }

    @Override
    public final void onViewReady() {
        // Nothing is loaded unless the fragment is attached; the activity is cast to
        // MedikamentEdit, so any other host throws ClassCastException.
        if (this.isAdded()) {
            MedikamentEdit host = (MedikamentEdit) getActivity();
            MedikamentVerordnung headItem = host.verordnung;
            // Without a prescription the views keep their inflated state and no card is hidden.
            if (headItem == null) {
                return;
            }
            medikamentBild = AppServices.dateRangeTwentyFirst.findLatestBild(headItem.MedikamentId);
        } else {
            return;
        }

        // A missing stored record likewise leaves every control and card as inflated.
        if (medikamentBild == null) {
            return;
        }

        // show pictures
        showPicture(pictureView1, medikamentBild.DecodedBild1);
        showPicture(pictureView2, medikamentBild.DecodedBild2);
        showPicture(pictureView3, medikamentBild.DecodedBild3);

        // show selected spinner items
        bindSpinner(kerbenAnzahlSpinner, medikamentBild.KerbenAnzahl);
        bindSpinner(kerbenFormSpinner, medikamentBild.KerbenForm);
        bindSpinner(kerbenLageSpinner, medikamentBild.KerbenLage);
        bindSpinner(kerbenSpaltungSpinner, medikamentBild.KerbenSpaltung);
        // Measurements pass through formatMeasure, so a value of exactly 0 becomes an empty string
        // and its selector is hidden; lengths get the unit mm and Masse gets mg.
        bindSpinner(breiteSpinner, formatMeasure(medikamentBild.Breite, "mm"));
        bindSpinner(laengeSpinner, formatMeasure(medikamentBild.Laenge, "mm"));
        bindSpinner(hoeheSpinner, formatMeasure(medikamentBild.Hoehe, "mm"));
        bindSpinner(durchmesserSpinner, formatMeasure(medikamentBild.Durchmesser, "mm"));
        bindSpinner(masseSpinner, formatMeasure(medikamentBild.Masse, "mg"));
        bindSpinner(zusatzMerkmaleSpinner, medikamentBild.ZusatzMerkmale);
        bindSpinner(zusatzAbbildungenSpinner, medikamentBild.ZusatzAbbildungen);
        bindSpinner(farben1Spinner, medikamentBild.Farben1);
        bindSpinner(farben2Spinner, medikamentBild.Farben2);
        bindSpinner(farben3Spinner, medikamentBild.Farben3);
        bindSpinner(formen1Spinner, medikamentBild.Formen1);
        bindSpinner(formen2Spinner, medikamentBild.Formen2);
        bindSpinner(formen3Spinner, medikamentBild.Formen3);
        bindSpinner(kennzeichnung1Spinner, medikamentBild.Kennzeichnung1);
        bindSpinner(kennzeichnung2Spinner, medikamentBild.Kennzeichnung2);

        // hide empty cards
        hideEmptyCard(R.id.medikament_edit_card_medikamentbild);
        hideEmptyCard(R.id.medikament_edit_card_kerben);
        hideEmptyCard(R.id.medikament_edit_card_dimension);
        hideEmptyCard(R.id.medikament_edit_card_zusatz);
        hideEmptyCard(R.id.medikament_edit_card_farben);
        hideEmptyCard(R.id.medikament_edit_card_formen);
        hideEmptyCard(R.id.medikament_edit_card_kennzeichnung);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        // Binding runs after the superclass has restored view state.
        super.onViewStateRestored(savedInstanceState);
        onViewReady();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateRootView supplies rootView, which every lookup below searches. Selectors are
        // disabled as findSpinner finds them, and each card is put into non-edit mode, so nothing
        // here accepts input.
        inflateRootView(inflater, container, savedInstanceState, R.layout.medikament_edit_medikamentbild);
        // get picture views
        pictureView1 = (ImageView) rootView.findViewById(R.id.medikament_edit_medikamentbild_1);
        pictureView2 = (ImageView) rootView.findViewById(R.id.medikament_edit_medikamentbild_2);
        pictureView3 = (ImageView) rootView.findViewById(R.id.medikament_edit_medikamentbild_3);
        // get spinners and disable them
        kerbenAnzahlSpinner = findSpinner(R.id.medikament_edit_kerben_anzahl);
        kerbenFormSpinner = findSpinner(R.id.medikament_edit_kerben_form);
        kerbenLageSpinner = findSpinner(R.id.medikament_edit_kerben_lage);
        kerbenSpaltungSpinner = findSpinner(R.id.medikament_edit_kerben_spaltung);
        breiteSpinner = findSpinner(R.id.medikament_edit_dimension_breite);
        laengeSpinner = findSpinner(R.id.medikament_edit_dimension_laenge);
        hoeheSpinner = findSpinner(R.id.medikament_edit_dimension_hoehe);
        durchmesserSpinner = findSpinner(R.id.medikament_edit_dimension_durchmesser);
        masseSpinner = findSpinner(R.id.medikament_edit_dimension_masse);
        zusatzMerkmaleSpinner = findSpinner(R.id.medikament_edit_zusatz_merkmale);
        zusatzAbbildungenSpinner = findSpinner(R.id.medikament_edit_zusatz_abbildungen);
        farben1Spinner = findSpinner(R.id.medikament_edit_farben_1);
        farben2Spinner = findSpinner(R.id.medikament_edit_farben_2);
        farben3Spinner = findSpinner(R.id.medikament_edit_farben_3);
        formen1Spinner = findSpinner(R.id.medikament_edit_form_1);
        formen2Spinner = findSpinner(R.id.medikament_edit_form_2);
        formen3Spinner = findSpinner(R.id.medikament_edit_form_3);
        kennzeichnung1Spinner = findSpinner(R.id.medikament_edit_kennzeichnung_1);
        kennzeichnung2Spinner = findSpinner(R.id.medikament_edit_kennzeichnung_2);

        // non edit mode
        setContainerMode(R.id.medikament_edit_card_medikamentbild, false);
        setContainerMode(R.id.medikament_edit_card_kerben, false);
        setContainerMode(R.id.medikament_edit_card_dimension, false);
        setContainerMode(R.id.medikament_edit_card_zusatz, false);
        setContainerMode(R.id.medikament_edit_card_farben, false);
        setContainerMode(R.id.medikament_edit_card_formen, false);
        setContainerMode(R.id.medikament_edit_card_kennzeichnung, false);

        return rootView;
    }

    /**
     * Only ever makes an image VISIBLE; null or empty bytes leave it as inflated, and
     * hideEmptyCard counts it empty only if that state is GONE. Decoding goes through the current
     * record, so medikamentBild must be set first.
     */
    public final void showPicture(ImageView pictureView, byte[] decodedBild) {
        if ((decodedBild != null) && (decodedBild.length > 0)) {
            pictureView.setImageBitmap(medikamentBild.getImageBitmap(decodedBild, false));
            pictureView.setVisibility(View.VISIBLE);
        }
    }

    public final LabelSpinner findSpinner(int spinnerId) {
        LabelSpinner spinner = (LabelSpinner) rootView.findViewById(spinnerId);
        // An id missing from the layout makes findViewById return null and this call throw
        // NullPointerException.
        spinner.setEnabled(false);
        return spinner;
    }

    public static void bindSpinner(LabelSpinner spinner, String selectedValue) {
        // Null and empty text hide the control; otherwise the text is selected with index -1 and
        // the click listener is cleared.
        if ((selectedValue == null) || selectedValue.isEmpty()) {
            spinner.setVisibility(View.GONE);
        } else {
            spinner.setSelectedValue(-1, selectedValue);
            spinner.setVisibility(View.VISIBLE);
            spinner.setOnClickListener(null);
        }
    }

    /**
     * Must run after all binding, because it reads the visibility that showPicture and bindSpinner
     * set. A known card is hidden only when every control it covers is GONE, so a dimension card
     * where only Masse is nonzero stays visible. An unknown id returns without change.
     */
    public final void hideEmptyCard(int cardId) {
        if (cardId == R.id.medikament_edit_card_medikamentbild) {
            if ((pictureView1.getVisibility() != View.GONE) || (pictureView2.getVisibility() != View.GONE) || (pictureView3.getVisibility() != View.GONE)) {
                return;
            }
        } else if (cardId == R.id.medikament_edit_card_kerben) {
            if ((kerbenAnzahlSpinner.getVisibility() != View.GONE) || (kerbenFormSpinner.getVisibility() != View.GONE) || (kerbenLageSpinner.getVisibility() != View.GONE) || (kerbenSpaltungSpinner.getVisibility() != View.GONE)) {
                return;
            }
        } else if (cardId == R.id.medikament_edit_card_dimension) {
            if ((breiteSpinner.getVisibility() != View.GONE) || (laengeSpinner.getVisibility() != View.GONE) || (hoeheSpinner.getVisibility() != View.GONE) || (durchmesserSpinner.getVisibility() != View.GONE) || (masseSpinner.getVisibility() != View.GONE)) {
                return;
            }
        } else if (cardId == R.id.medikament_edit_card_zusatz) {
            if ((zusatzMerkmaleSpinner.getVisibility() != View.GONE) || (zusatzAbbildungenSpinner.getVisibility() != View.GONE)) {
                return;
            }
        } else if (cardId == R.id.medikament_edit_card_farben) {
            if ((farben1Spinner.getVisibility() != View.GONE) || (farben2Spinner.getVisibility() != View.GONE) || (farben3Spinner.getVisibility() != View.GONE)) {
                return;
            }
        } else if (cardId == R.id.medikament_edit_card_formen) {
            if ((formen1Spinner.getVisibility() != View.GONE) || (formen2Spinner.getVisibility() != View.GONE) || (formen3Spinner.getVisibility() != View.GONE)) {
                return;
            }
        } else if (cardId == R.id.medikament_edit_card_kennzeichnung) {
            if ((kennzeichnung1Spinner.getVisibility() != View.GONE) || (kennzeichnung2Spinner.getVisibility() != View.GONE)) {
                return;
            }
        } else {
            return;
        }
        rootView.findViewById(cardId).setVisibility(View.GONE);
    }

    public static String formatMeasure(double value, String unit) {
        // Only exact zero counts as empty; NaN compares unequal to 0 and is formatted with its
        // unit.
        if (value == 0) {
            return "";
        } else {
            return TextFormatUtils.formatGermanNumber(value) + " " + unit;
        }
    }
}
