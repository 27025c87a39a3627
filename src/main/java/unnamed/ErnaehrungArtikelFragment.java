/*
 * Edits the article list held in the ErnaehrungEdit activity's protokoll and shows the nutrient
 * values below it. onCreateView finds the list container and eight LabelTextPicker fields.
 * onViewReady applies the activity's readOnly flag, creates the ErnaehrungArtikelAdapter once,
 * refills it with the visible articles and refreshes the nutrient values; it also runs after state
 * restore and after results. onChildResult handles request 1501 (append a new article), 1502
 * (update an article matched by Reihenfolge) and 1 (replace the list from a chosen
 * ErnaehrungVorgaben). All data lives on the host activity, so the host must be an ErnaehrungEdit.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokoll;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokollArtikel;
import de.peltevia.vivendimobil.data.classes.ErnaehrungVorgaben;
import de.peltevia.vivendimobil.data.classes.ErnaehrungVorgabenDetail;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.ernaehrung.ErnaehrungEdit;
import de.peltevia.vivendimobil.gui.ernaehrung.ErnaehrungEditArtikelEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ErnaehrungArtikelFragment extends SelectableListFragment implements ViewBinder {
    /**
     * Created lazily in onViewReady, and only once the activity has an einsatz; it stays null
     * before that.
     */
    public ErnaehrungArtikelAdapter artikelAdapter = null;
    public LinearLayout artikelListLayout = null;
    /**
     * All eight pickers are assigned together in onCreateView and stay null until it has run.
     */
    public LabelTextPicker artikel_nw_broteinheiten;
    public LabelTextPicker artikel_nw_ballaststoffe;
    public LabelTextPicker artikel_nw_cholesterin;
    public LabelTextPicker artikel_nw_energie;
    public LabelTextPicker artikel_nw_fett;
    public LabelTextPicker artikel_nw_fluessigkeit;
    public LabelTextPicker artikel_nw_kohlenhydrate;
    public LabelTextPicker artikel_nw_proteine;

    /**
     * Only RESULT_OK is handled. For it, setModified(true) at the end runs for every request code,
     * including unknown codes and a null returned article.
     */
    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            ErnaehrungProtokollArtikel ernaehrungProtokollArtikel;
            // Result of the editor started by onSpeedDialDetached for a new article.
            if (requestCode == 1501) {
                ernaehrungProtokollArtikel = (ErnaehrungProtokollArtikel) intent.getSerializableExtra("OUT_PARAM_ARTIKEL_ZUWEISUNG_ITEM");
                if (ernaehrungProtokollArtikel != null) {
                    // Reihenfolge is set to one more than the highest existing value before
                    // appending. For example, with articles at 0 and 1 the new one gets 2. Request
                    // 1502 finds articles by this value.
                    int naechsteReihenfolge = 0;
                    for (Object vorhanden : getEditActivity().protokoll.Artikel) {
                        naechsteReihenfolge = Math.max(naechsteReihenfolge, ((ErnaehrungProtokollArtikel) vorhanden).Reihenfolge + 1);
                    }
                    ernaehrungProtokollArtikel.Reihenfolge = naechsteReihenfolge;
                    getEditActivity().protokoll.Artikel.add(ernaehrungProtokollArtikel);
                    getEditActivity().showEinsatz(null);
                }
            } else if (requestCode == 1502) {
                ernaehrungProtokollArtikel = (ErnaehrungProtokollArtikel) intent.getSerializableExtra("OUT_PARAM_ARTIKEL_ZUWEISUNG_ITEM");
                if (ernaehrungProtokollArtikel != null) {
                    Iterator it = getEditActivity().protokoll.Artikel.iterator();
                    while (it.hasNext()) {
                        ErnaehrungProtokollArtikel existing = (ErnaehrungProtokollArtikel) it.next();
                        if (existing.Reihenfolge == ernaehrungProtokollArtikel.Reihenfolge) {
                            existing.updateValues(ernaehrungProtokollArtikel);
                            // onViewReady refills the adapter first, so the list shows the updated
                            // values before the nutrient fields are recomputed.
                            onViewReady();
                            refreshNaehrwerte();
                            getEditActivity().setModified(true);
                            getEditActivity().showEinsatz(null);
                            break;
                        }
                    }
                }
            } else if (requestCode == 1) {
                // A missing extra yields id 0, which is passed to findById like any other id.
                int selectedId = intent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                ObjectDB vorgabe = (ErnaehrungVorgaben) AppServices.booleanEighteenth.dao.findById(Integer.valueOf(selectedId));
                if (vorgabe != null) {
                    // Details are queried by the Vorgabe's externalId, converted to a string for
                    // the bound parameter, not by the id the picker returned.
                    ArrayList details = DaoHolderKatalog.ernaehrungVorgabenDetails.findList("ErnaehrungVorgabeId=?", null, new String[]{vorgabe.externalId.toString()});
                    // With no details, the current article list is left untouched, but showEinsatz
                    // and setModified still run.
                    if (details.size() != 0) {
                        // The replacement list is built completely before the existing articles
                        // are cleared, so a failing conversion leaves the old list in place.
                        MyArrayList myArrayList = new MyArrayList();
                        Iterator detailIterator = details.iterator();
                        while (detailIterator.hasNext()) {
                            myArrayList.add(new ErnaehrungProtokollArtikel((ErnaehrungVorgabenDetail) detailIterator.next()));
                        }
                        // The Vorgabe replaces all articles rather than merging with them.
                        getEditActivity().protokoll.Artikel.clear();
                        getEditActivity().protokoll.Artikel.addAll(myArrayList);
                        onViewReady();
                        refreshNaehrwerte();
                    }
                    getEditActivity().showEinsatz(null);
                }
            }
            getEditActivity().setModified(true);
        }
    }

    @Override
    public final void onViewReady() {
        // Reads the host activity, so it does nothing while the fragment is detached.
        if (isAdded()) {
            boolean editable = true;
            this.readOnly = getEditActivity().readOnly;
            this.artikelListLayout.setEnabled(!this.readOnly);
            this.artikel_nw_fluessigkeit.setEnabled(!this.readOnly);
            this.artikel_nw_energie.setEnabled(!this.readOnly);
            this.artikel_nw_proteine.setEnabled(!this.readOnly);
            this.artikel_nw_fett.setEnabled(!this.readOnly);
            this.artikel_nw_kohlenhydrate.setEnabled(!this.readOnly);
            this.artikel_nw_broteinheiten.setEnabled(!this.readOnly);
            this.artikel_nw_cholesterin.setEnabled(!this.readOnly);
            this.artikel_nw_ballaststoffe.setEnabled(!this.readOnly);
            // editable is always the inverse of readOnly.
            if (this.readOnly) {
                editable = false;
            }
            updateVisibility(editable, null, null);
            // Without an einsatz, only the enabled states and visibility above are applied; the
            // list is neither built nor filled.
            if (getEditActivity().einsatz != null) {
                // readOnly is copied into the adapter only here, at creation, so a later change on
                // the activity does not reach an existing adapter.
                if (this.artikelAdapter == null) {
                    BaseActivity adapterActivity = (BaseActivity) getActivity();
                    int layout = R.layout.klient_ernaehrung_edit_card_artikel_liste_item;
                    LinearLayout linearLayout = this.artikelListLayout;
                    boolean readOnly = this.readOnly;
                    ErnaehrungArtikelAdapter arrayAdapter = new ErnaehrungArtikelAdapter(adapterActivity, layout);
                    arrayAdapter.container = linearLayout;
                    arrayAdapter.activity = adapterActivity;
                    arrayAdapter.adapterListener = this;
                    arrayAdapter.readOnly = readOnly;
                    this.artikelAdapter = arrayAdapter;
                    arrayAdapter.actionListener = this;
                }
                // The view with this id is shown when there are no articles and hidden otherwise.
                if (getEditActivity().protokoll.Artikel == null || getEditActivity().protokoll.Artikel.size() <= 0) {
                    setViewVisibility(16908292, View.VISIBLE);
                } else {
                    setViewVisibility(16908292, View.GONE);
                }
                ErnaehrungProtokoll ernaehrungProtokoll = getEditActivity().protokoll;
                if (isAdded() && ernaehrungProtokoll != null && ernaehrungProtokoll.Artikel != null) {
                    ErnaehrungArtikelAdapter ernaehrungArtikelAdapter = this.artikelAdapter;
                    List list = ernaehrungProtokoll.Artikel;
                    // Builds a filtered copy. For example, articles with Reihenfolge 0, -1 and 1
                    // give the adapter two items.
                    MyArrayList myArrayList = new MyArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ErnaehrungProtokollArtikel ernaehrungProtokollArtikel = (ErnaehrungProtokollArtikel) it.next();
                        // Articles with position -1 are not shown in the list
                        if (ernaehrungProtokollArtikel.Reihenfolge != -1) {
                            myArrayList.add(ernaehrungProtokollArtikel);
                        }
                    }
                    // The adapter's items are replaced wholesale on every call rather than updated
                    // in place.
                    ernaehrungArtikelAdapter.items.clear();
                    ernaehrungArtikelAdapter.items.addAll(myArrayList);
                    ernaehrungArtikelAdapter.commitNewItem();
                    refreshNaehrwerte();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        inflateRootView(layoutInflater, viewGroup, bundle, R.layout.klient_ernaehrung_edit_artikel);
        // Only finds and configures views; the values are filled later by onViewReady.
        this.artikelListLayout = (LinearLayout) this.rootView.findViewById(R.id.ernaehrung_edit_artikel_liste);
        this.artikel_nw_fluessigkeit = (LabelTextPicker) this.rootView.findViewById(R.id.artikel_nw_fluessigkeit);
        // Fluid and energy accept signed whole numbers; the six fields below use the decimal flag,
        // matching the hundredths shown for them in showNaehrwerte.
        this.artikel_nw_fluessigkeit.applyInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, 9, true);
        this.artikel_nw_energie = (LabelTextPicker) this.rootView.findViewById(R.id.artikel_nw_energie);
        this.artikel_nw_energie.applyInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, 9, true);
        this.artikel_nw_proteine = (LabelTextPicker) this.rootView.findViewById(R.id.artikel_nw_proteine);
        this.artikel_nw_proteine.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, 9, true);
        this.artikel_nw_fett = (LabelTextPicker) this.rootView.findViewById(R.id.artikel_nw_fett);
        this.artikel_nw_fett.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, 9, true);
        this.artikel_nw_kohlenhydrate = (LabelTextPicker) this.rootView.findViewById(R.id.artikel_nw_kohlenhydrate);
        this.artikel_nw_kohlenhydrate.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, 9, true);
        this.artikel_nw_broteinheiten = (LabelTextPicker) this.rootView.findViewById(R.id.artikel_nw_broteinheiten);
        this.artikel_nw_broteinheiten.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, 9, true);
        this.artikel_nw_cholesterin = (LabelTextPicker) this.rootView.findViewById(R.id.artikel_nw_cholesterin);
        this.artikel_nw_cholesterin.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, 9, true);
        this.artikel_nw_ballaststoffe = (LabelTextPicker) this.rootView.findViewById(R.id.artikel_nw_ballaststoffe);
        this.artikel_nw_ballaststoffe.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, 9, true);
        setContainerMode(R.id.ernaehrung_edit_artikel_card_naehrwerte, false);
        setContainerMode(R.id.ernaehrung_edit_card_artikel, false);
        return this.rootView;
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        // onViewReady runs after the superclass restore, so the views are filled from the
        // activity's protokoll once any restored view state has been applied.
        super.onViewStateRestored(bundle);
        onViewReady();
    }

    @Override
    public final void onSpeedDialDetached() {
        // Opens the article editor for a new, editable article under request 1501, which
        // onChildResult appends to the list.
        Intent intent = new Intent(getEditActivity(), ErnaehrungEditArtikelEdit.class);
        intent.putExtra("IN_PARAM_READONLY", false);
        startActivityForCode(1501, intent);
    }

    @Override
    public final void bind(View view, Object obj) {
        // Removes at most one article: the first in the protokoll for which
        // hasEqualNonIdentityFields returns true, so an exact duplicate keeps its twin.
        // showEinsatz runs even when nothing matched.
        ErnaehrungProtokollArtikel ernaehrungProtokollArtikel = (ErnaehrungProtokollArtikel) obj;
        int i = 0;
        while (i < getEditActivity().protokoll.Artikel.size()) {
            if (ernaehrungProtokollArtikel.hasEqualNonIdentityFields(getEditActivity().protokoll.Artikel.get(i))) {
                getEditActivity().protokoll.Artikel.remove(i);
                break;
            }
            i++;
        }
        getEditActivity().showEinsatz(null);
    }

    @Override
    public final boolean isPlainList() {
        return false;
    }

    public final ErnaehrungEdit getEditActivity() {
        // Throws ClassCastException if the host activity is not an ErnaehrungEdit.
        return (ErnaehrungEdit) getActivity();
    }

    @Override
    public final boolean supportsSpeedDial() {
        // Speed dial is offered only when the activity is editable and AppContext.nutritionModule
        // reports its flag set.
        boolean readOnly = getEditActivity().readOnly;
        if (readOnly || !AppContext.nutritionModule.isFlagSet() || readOnly) {
            return false;
        }
        return true;
    }

    public final ErnaehrungProtokollArtikel findHeaderArtikel() {
        // Returns the first article for which isHeaderArtikel is true. It returns null when the
        // activity, protokoll or list is null, or when no article qualifies.
        if (!(getEditActivity() == null || getEditActivity().protokoll == null || getEditActivity().protokoll.Artikel == null)) {
            Iterator it = getEditActivity().protokoll.Artikel.iterator();
            while (it.hasNext()) {
                ErnaehrungProtokollArtikel ernaehrungProtokollArtikel = (ErnaehrungProtokollArtikel) it.next();
                if (ernaehrungProtokollArtikel.isHeaderArtikel()) {
                    return ernaehrungProtokollArtikel;
                }
            }
        }
        return null;
    }

    public final void showNaehrwerte(ErnaehrungProtokollArtikel ernaehrungProtokollArtikel) {
        // The null check on one picker stands for all eight, since onCreateView assigns them
        // together.
        if (this.artikel_nw_energie != null) {
            // Fluid and energy are rounded to whole numbers. The six fields below hold hundredths,
            // so Protein 1250 is shown as 12.5 using the #.## pattern.
            this.artikel_nw_fluessigkeit.setText(Integer.valueOf(Math.round(ernaehrungProtokollArtikel.MengeFluessig)).toString());
            this.artikel_nw_energie.setText(Integer.valueOf(Math.round(ernaehrungProtokollArtikel.Kalorien)).toString());
            this.artikel_nw_proteine.setText(TextFormatUtils.formatNumberPattern(((float) ernaehrungProtokollArtikel.Protein) / 100.0f, "#.##"));
            this.artikel_nw_fett.setText(TextFormatUtils.formatNumberPattern(((float) ernaehrungProtokollArtikel.Fett) / 100.0f, "#.##"));
            this.artikel_nw_kohlenhydrate.setText(TextFormatUtils.formatNumberPattern(((float) ernaehrungProtokollArtikel.Kohlenhydrate) / 100.0f, "#.##"));
            this.artikel_nw_broteinheiten.setText(TextFormatUtils.formatNumberPattern(((float) ernaehrungProtokollArtikel.Broteinheiten) / 100.0f, "#.##"));
            this.artikel_nw_cholesterin.setText(TextFormatUtils.formatNumberPattern(((float) ernaehrungProtokollArtikel.Cholesterin) / 100.0f, "#.##"));
            this.artikel_nw_ballaststoffe.setText(TextFormatUtils.formatNumberPattern(((float) ernaehrungProtokollArtikel.Ballaststoffe) / 100.0f, "#.##"));
        }
    }

    // Shows the header article's values, or the sum over all articles if there is no header article
    public final void refreshNaehrwerte() {
        ErnaehrungProtokollArtikel findHeaderArtikel = findHeaderArtikel();
        if (findHeaderArtikel == null) {
            ErnaehrungProtokoll ernaehrungProtokoll = getEditActivity().protokoll;
            if (!(ernaehrungProtokoll == null || ernaehrungProtokoll.Artikel == null)) {
                // The sum starts from a fresh article and adds every article in the list,
                // including those with Reihenfolge -1 that the list does not show. If protokoll or
                // its list is null, the fields keep their previous values.
                ErnaehrungProtokollArtikel summe = new ErnaehrungProtokollArtikel();
                Iterator it = ernaehrungProtokoll.Artikel.iterator();
                while (it.hasNext()) {
                    summe.sumNaehrwerte((ErnaehrungProtokollArtikel) it.next());
                }
                showNaehrwerte(summe);
            }
            return;
        }
        showNaehrwerte(findHeaderArtikel);
    }
}
