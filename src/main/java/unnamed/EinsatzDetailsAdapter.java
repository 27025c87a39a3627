/*
 * Binds the rows of a list of EinsatzItems. Each row has a title, subtitle, description, amount, a
 * status check box, an optional medication picture and warning label, and a colored strip. Row
 * views are inflated once and reused through a ListItemHolder stored as the view tag. For that
 * reason the branches below explicitly hide views, clear bitmaps and reset colors that other rows
 * may have set. Texts come from the fragment's emptyHintBuilder, and further data from
 * repositories and DAOs queried for each row. The massnahmen map and the two flags are set from
 * outside and read on every bind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBild;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentNachBedarfValues;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

import java.util.HashMap;

public final class EinsatzDetailsAdapter extends DaoListAdapter {
    public final EinsatzItemsFragment fragment;
    /**
     * Maps a Leistung id to its PlanungMassnahme. An item with no entry gets a transparent strip.
     */
    public HashMap massnahmen = new HashMap();
    /**
     * showTimes switches the overflow icon of every row on or off; showHilfeform adds the
     * Hilfeform text to Massnahme subtitles.
     */
    public boolean showTimes = false;
    public boolean showHilfeform = false;

    public EinsatzDetailsAdapter(EinsatzItemsFragment einsatzItemsFragment, BaseActivity baseActivity, int i) {
        super(baseActivity, i);
        this.fragment = einsatzItemsFragment;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ListItemHolder listItemHolder;
        View rowView;
        EinsatzItemsFragment einsatzItemsFragment = this.fragment;
        if (view == null) {
            ListItemHolder listItemHolder2 = new ListItemHolder();
            // The row is inflated with a null parent, using the fragment's activity as the
            // inflater source.
            rowView = ((LayoutInflater) ((BaseActivity) einsatzItemsFragment.getActivity()).getSystemService("layout_inflater")).inflate(R.layout.einsatz_details_items_item, (ViewGroup) null);
            listItemHolder2.titleText = (TextView) rowView.findViewById(R.id.text2);
            listItemHolder2.subtitleText = (TextView) rowView.findViewById(R.id.text3);
            listItemHolder2.detailText = (TextView) rowView.findViewById(R.id.leistung_anzahl);
            listItemHolder2.valueText = (TextView) rowView.findViewById(R.id.text4);
            listItemHolder2.labelText = (TextView) rowView.findViewById(R.id.text5);
            listItemHolder2.checkBox = (MyCheckBox) rowView.findViewById(R.id.leistung_check);
            // The fragment's listener is attached only once, when the row is created, so recycled
            // rows keep it. The item tag set at the end of getView tells it which item changed.
            listItemHolder2.checkBox.setOnCheckedChangeListener(einsatzItemsFragment.zweitHdzListener);
            listItemHolder2.iconView = (ImageView) rowView.findViewById(R.id.medi_bild_1);
            listItemHolder2.divider = rowView.findViewById(R.id.massnahmen_list_item_beobachten);
            bindMenuButton(rowView, listItemHolder2, R.id.detail);
            rowView.setTag(listItemHolder2);
            listItemHolder = listItemHolder2;
        } else {
            listItemHolder = (ListItemHolder) view.getTag();
            rowView = view;
        }
        EinsatzItem einsatzItem = (EinsatzItem) getItem(i);
        if (einsatzItem != null) {
            // The overflow icon's tag holds the row's item.
            listItemHolder.overflowIcon.setTag(einsatzItem);
            if (this.showTimes) {
                listItemHolder.overflowIcon.setVisibility(View.VISIBLE);
            } else {
                listItemHolder.overflowIcon.setVisibility(View.GONE);
            }
            listItemHolder.titleText.setText(einsatzItemsFragment.emptyHintBuilder.getItemName(einsatzItem, false));
            // For a Massnahme the subtitle is built from up to two parts: the optional Hilfeform,
            // then the second-signature note, separated by three spaces.
            if (einsatzItem.isMassnahme()) {
                BaseDao syncRepository = AppServices.standardRepository;
                Integer massnahmeId = einsatzItem.getMassnahmeId();
                // The Standard may be null; then no Hilfeform is added, and needsZweitHdz receives
                // null.
                Standard standard = (Standard) syncRepository.dao.findById(massnahmeId);
                IconTextBuilder iconTextBuilder = new IconTextBuilder(getContext());
                if (this.showHilfeform && standard != null && standard.hasHilfeform()) {
                    iconTextBuilder.append(DaoHolderMain.globalInitMassnahmeHilfeformDao.describeById(einsatzItem.HilfeFormId));
                }
                if (einsatzItem.needsZweitHdz(standard)) {
                    if (iconTextBuilder.length() > 0) {
                        iconTextBuilder.append("   ");
                    }
                    // Second signature: the user's name if known, else the raw initials
                    String string;
                    if (TextUtils.isEmpty(einsatzItem.HandzeichenZwei)) {
                        string = "";
                    } else {
                        Benutzer benutzer = FilterDefaults.benutzerDao.findByHandzeichen(einsatzItem.HandzeichenZwei);
                        if (benutzer == null) {
                            string = einsatzItem.HandzeichenZwei;
                        } else {
                            string = benutzer.toString();
                        }
                    }
                    // An empty signature text shows the "missing" note in the theme's error color,
                    // except in group participant visits, where nothing is added. Unknown
                    // initials, for example, appear as they are after the short label.
                    if (TextUtils.isEmpty(string)) {
                        if (!einsatzItemsFragment.getEinsatz().isGruppenAngebotTeilnehmerEinsatz()) {
                            String string2 = einsatzItemsFragment.getString(R.string.einsatz_details_zweit_hdz_fehlt);
                            iconTextBuilder.appendColored(ViewUtils2.getThemeColor(R.attr.de_peltevia_text_error_color, getContext()), string2);
                        }
                    } else {
                        iconTextBuilder.append(einsatzItemsFragment.getString(R.string.einsatz_details_zweit_hdz_kurz) + ": " + string);
                    }
                }
                listItemHolder.subtitleText.setText(SpannableString.valueOf(iconTextBuilder));
            } else {
                listItemHolder.subtitleText.setText(einsatzItemsFragment.emptyHintBuilder.getItemLabel(einsatzItem, false));
            }
            // The description line is shown only when the text is not empty.
            SpannableString q = einsatzItemsFragment.emptyHintBuilder.getDescription(einsatzItemsFragment.getEinsatz(), einsatzItem);
            if (q.length() > 0) {
                listItemHolder.valueText.setText(q);
                listItemHolder.valueText.setVisibility(View.VISIBLE);
            } else {
                listItemHolder.valueText.setVisibility(View.GONE);
            }
            boolean stopsIndividually = false;
            // Only time-based items can stop individually, and only when
            // EinsatzRules.isEinzelnStoppen holds.
            if (einsatzItem.isZeitbasiert()) {
                AppContext.careVisitsModule.getClass();
                stopsIndividually = EinsatzRules.isEinzelnStoppen();
            }
            // Items that stop individually get clock icons and cannot be clicked. Items in an
            // optional complex visit cannot be clicked either, and all other items can.
            if (stopsIndividually) {
                listItemHolder.checkBox.setClickable(false);
                listItemHolder.checkBox.setIcons(R.id.icon_clock_checked, R.id.icon_clock_unchecked);
                // Only a BEGONNEN item gets the checked clock image here; updateChecked still runs
                // for every row further down.
                if (einsatzItem.Status == EinsatzStatus.BEGONNEN.Id) {
                    listItemHolder.checkBox.setImageDrawable(ViewUtils2.loadDrawable(R.id.icon_clock_checked, getContext()));
                }
            } else if (einsatzItemsFragment.getEinsatz().isOptionalKomplex) {
                listItemHolder.checkBox.setClickable(false);
                listItemHolder.checkBox.setIcons(R.id.icon_checked, R.id.icon_unchecked);
            } else {
                listItemHolder.checkBox.setIcons(R.id.icon_checked, R.id.icon_unchecked);
                listItemHolder.checkBox.setClickable(true);
            }
            // The label is hidden by default; only the medication branch can show it again.
            listItemHolder.labelText.setVisibility(View.GONE);
            // Medication rows hide the subtitle and the amount. Because detailText is GONE, the
            // amount text below is not set for them.
            if (einsatzItem.isMedikament()) {
                listItemHolder.subtitleText.setVisibility(View.GONE);
                listItemHolder.detailText.setVisibility(View.GONE);
                MedikamentVerordnung verordnung = AppContext.medicationPrescriptionModule.getVerordnung(einsatzItem.RefPlanungId);
                if (verordnung != null) {
                    MedikamentBild bild = AppServices.medikamentBildDao.findLatestBild(verordnung.MedikamentId);
                    // Without a picture the bitmap is cleared, so a recycled row does not keep the
                    // previous medication's image.
                    if (bild == null || !bild.hasPictures()) {
                        listItemHolder.iconView.setVisibility(View.GONE);
                        listItemHolder.iconView.setImageBitmap(null);
                    } else {
                        listItemHolder.iconView.setVisibility(View.VISIBLE);
                        Bitmap imageBitmap = bild.getImageBitmap(bild.DecodedBild1, true);
                        listItemHolder.iconView.setImageBitmap(imageBitmap);
                    }
                    // The dosage warning is only worked out while the visit is not yet done.
                    if (!einsatzItemsFragment.getEinsatz().isDurchgefuehrt()) {
                        IconTextBuilder iconTextBuilder2 = new IconTextBuilder();
                        MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
                        if (einsatzItem.isDurchgefuehrt() && einsatzItem.isMedikament()) {
                            MedikamentNachBedarfValues medikamentNachBedarfValues = new MedikamentNachBedarfValues(verordnung);
                            // Warn when today's total would exceed the 24h maximum (amounts are stored times 100)
                            if (medikamentNachBedarfValues.Menge24 > 0.0d) {
                                Integer klientId = einsatzItemsFragment.getEinsatz().KlientId;
                                Integer extId = verordnung.getExtId();
                                FilterDefaults.einsatzManager.getClass();
                                long sumMedikamentAnzahl = EinsatzManager.sumMedikamentAnzahl(currentDateTime, klientId, extId);
                                // Example: Menge24 2.5 gives a limit of 250. With 200 already
                                // summed and an Anzahl of 100, the total of 300 exceeds 250, so
                                // the label shows the maximum and the summed amount. The int cast
                                // truncates, so 2.555 gives 255.
                                if (einsatzItem.Anzahl + sumMedikamentAnzahl > ((int) (medikamentNachBedarfValues.Menge24 * 100.0d))) {
                                    String string3 = einsatzItemsFragment.getString(R.string.info_medikation_dosierung_ueberschreitbar_msg, einsatzItemsFragment.emptyHintBuilder.buildDosageText(einsatzItem, (long) (medikamentNachBedarfValues.Menge24 * 100.0d)), einsatzItemsFragment.emptyHintBuilder.buildDosageText(einsatzItem, sumMedikamentAnzahl));
                                    iconTextBuilder2.appendColored(ContextCompat.getColor(getContext(), R.color.medi_btm), string3);
                                }
                            }
                        }
                        // The label is shown only when a warning was appended; otherwise it is
                        // hidden again.
                        if (iconTextBuilder2.length() > 0) {
                            listItemHolder.labelText.setText(SpannableString.valueOf(iconTextBuilder2));
                            listItemHolder.labelText.setVisibility(View.VISIBLE);
                        } else {
                            listItemHolder.labelText.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With no Verordnung found the picture is hidden and cleared.
                    listItemHolder.iconView.setVisibility(View.GONE);
                    listItemHolder.iconView.setImageBitmap(null);
                }
            } else {
                listItemHolder.subtitleText.setVisibility(View.VISIBLE);
                listItemHolder.detailText.setVisibility(View.VISIBLE);
                listItemHolder.iconView.setVisibility(View.GONE);
                listItemHolder.iconView.setImageBitmap(null);
            }
            if (listItemHolder.detailText.getVisibility() != View.GONE) {
                listItemHolder.detailText.setText(einsatzItemsFragment.emptyHintBuilder.getAmountText(einsatzItem));
            }
            // selectedIndex records the Beobachten state last applied to the strip (1 or 0), so
            // the color is only set again when that state changes. An item with no
            // PlanungMassnahme always resets the strip to transparent and the state to 0.
            PlanungMassnahme planungMassnahme = (PlanungMassnahme) this.massnahmen.get(einsatzItem.getLeistungId());
            if (planungMassnahme != null) {
                int beobachten = planungMassnahme.Beobachten ? 1 : 0;
                if (listItemHolder.selectedIndex != beobachten) {
                    if (beobachten != 0) {
                        listItemHolder.divider.setBackgroundColor(getContext().getResources().getColor(R.color.planung_beobachten));
                    } else {
                        listItemHolder.divider.setBackgroundColor(getContext().getResources().getColor(R.color.full_transparent));
                    }
                    listItemHolder.selectedIndex = beobachten;
                }
            } else {
                listItemHolder.divider.setBackgroundColor(getContext().getResources().getColor(R.color.full_transparent));
                listItemHolder.selectedIndex = 0;
            }
            // The box is checked whenever the status is anything other than GEPLANT.
            listItemHolder.checkBox.updateChecked(einsatzItem.Status != EinsatzStatus.GEPLANT.Id, false);
            // With readOnly set, every check box is disabled.
            listItemHolder.checkBox.setEnabled(!einsatzItemsFragment.readOnly);
            // The tag lets the shared listener find the item of the box that was clicked.
            listItemHolder.checkBox.setTag(einsatzItem);
        }
        return rowView;
    }
}
