/*
 * Edits one wunddaten record that belongs to a wunde. onCreateView loads both from the fragment
 * arguments, or builds a new record (optionally copied from an earlier one), configures the
 * pickers from the policy options, and fills them through refreshFields. Child activities for
 * comment text (1001), description items (1002) and size values (1003/1004) report back through
 * onChildResult, which writes the results into the views. saveWunddaten then reads every value
 * back from the views into the record, reconciles its description details, persists it and stores
 * its id in the arguments. Most methods do nothing unless both wunde and wunddaten are non-null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.data.classes.WunddatenDetail;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.wunddoku.WunddatenBeschreibung;
import de.peltevia.vivendimobil5.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class WunddatenEditFragment extends BaseFormFragment implements SegmentListener {

    public LabelSpinner hdzSpinner = null;
    public CheckedItemsView beschreibungView = null;
    public LabelDatePicker datePicker = null;

    public LabelHeader fotoHeader;
    public LabelTextPicker flaechePicker;
    public LabelTextPicker tiefePicker;
    public LabelTextPicker breitePicker;
    public LabelTextPicker laengePicker;
    public BemerkungView bemerkungView;

    public Wunde wunde = null;
    public Wunddaten wunddaten = null;
    public WunddatenFotoAdapter fotoAdapter = null;
    /**
     * Set when no stored record was found and a new one was built. It survives recreation through
     * the INITIAL_CREATE key in onSaveInstanceState.
     */
    public boolean initialCreate = false;

    /**
     * Only RESULT_OK results are handled, and other request codes are ignored. data is read
     * without a null check.
     */
    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                String text = data.getStringExtra("IN_PARAM_TEXT");
                bemerkungView.setText(text);
            } else if (requestCode == 1002) {
                ArrayList<ParcelableDbObject> items = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                applyCheckedItems(items);
            }
            else if (requestCode == 1003
                    || requestCode == 1004) {
                // Grouping is off so that 1234.5 is written without a thousands separator. The
                // decimal separator still follows the default locale.
                NumberFormat nFormat = NumberFormat.getNumberInstance();
                nFormat.setGroupingUsed(false);

                if (data.hasExtra("IN_OUT_PARAM_WUND_SIZE")) {
                    double value = data.getDoubleExtra("IN_OUT_PARAM_WUND_SIZE", 0);
                    // new BigDecimal(double) keeps the exact binary value, for example 2.1 becomes
                    // 2.1000000000000000888. The number format then rounds this to at most 3
                    // fraction digits, so the picker shows 2.1, and 12.3456 shows as 12.346.
                    BigDecimal bd = new BigDecimal(value);
                    wunddaten.Flaeche = nFormat.format(bd);
                    flaechePicker.setText(wunddaten.Flaeche);
                }

                // Length and width are taken only when that entry is enabled. Otherwise they are
                // ignored even when present, matching the hidden pickers set up in onCreateView.
                if (AppContext.woundOptionsModule.options.isWidthAndLengthEntryEnabled()) {
                    if (data.hasExtra("IN_OUT_PARAM_WUND_LAENGE")) {
                        double value = data.getDoubleExtra("IN_OUT_PARAM_WUND_LAENGE", 0);
                        BigDecimal bd = new BigDecimal(value);
                        wunddaten.Laenge = nFormat.format(bd);
                        laengePicker.setText(wunddaten.Laenge);
                    }

                    if (data.hasExtra("IN_OUT_PARAM_WUND_BREITE")) {
                        double value = data.getDoubleExtra("IN_OUT_PARAM_WUND_BREITE", 0);
                        BigDecimal bd = new BigDecimal(value);
                        wunddaten.Breite = nFormat.format(bd);
                        breitePicker.setText(wunddaten.Breite);
                    }
                }

                // saveWunddaten reads its values back from the pickers, so each received size
                // value is written into its picker above. All other fields keep their current
                // text; only the photo grid is reloaded, to show the photo just saved.
                refreshFotos();
            }
        }
    }

    /**
     * Opens the description chooser with the currently checked items. Its result returns as
     * request 1002 and is applied by applyCheckedItems. Nothing opens while read-only.
     */
    @Override
    public final void onMenuItemSelected(int resourceId) {

        if (resourceId == R.id.wunddaten_edit_container_beschreibung) {
            if (wunddaten != null && wunde != null && !readOnly) {
                Intent intent = new Intent((BaseActivity) getActivity(), WunddatenBeschreibung.class);
                intent.putExtra("IN_PARAM_ELEMENTS", beschreibungView.getCheckedItems());
                intent.putExtra("IN_PARAM_WUNDART_ID", wunde.Wundart);
                intent.putExtra("IN_PARAM_READONLY", readOnly);

                startActivityForCode(1002, intent);
            }
        }
    }

    /**
     * Opens the comment chooser with the current text and max length. The edited text comes back
     * under the same IN_PARAM_TEXT key with request 1001.
     */
    @Override
    public final void onUpdate(int componentId, int maxlength, String text) {
        if (wunddaten != null && wunde != null) {
            String title = getString(R.string.wunddaten_bemerkung);

            Intent intent = new Intent((BaseActivity) getActivity(), ChooseBemerkung.class);
            intent.putExtra("IN_PARAM_TYPE", componentId);
            intent.putExtra("IN_PARAM_TEXT", text);
            intent.putExtra("IN_PARAM_KLIENT_ID", wunde.KlientId);
            intent.putExtra("IN_PARAM_HEADER", title);
            intent.putExtra("IN_PARAM_READONLY", readOnly);
            intent.putExtra("IN_PARAM_MAX_LENGTH", maxlength);

            startActivityForCode(1001, intent);
        }
    }

    /**
     * Requires wunde to be non-null, because wunde.Wundart is dereferenced. Returns true when any
     * detail of type WUNDART_BESCHREIBUNG_PFLICHT among the filtered entries has Num1 equal to
     * wunde.Wundart.
     */
    public final boolean hasBeschreibungPflicht() {
        boolean result = false;
        ArrayList<GlobalInit> children = (ArrayList<GlobalInit>) AppServices.categoryFilter.filterByWoundType(wunde.Wundart);
        for (GlobalInit child : children) {
            for (GlobalInitDetail item : child.Details) {
                if (item.Type == GlobalInitDetail.GlobalInitDetailType.WUNDART_BESCHREIBUNG_PFLICHT
                        && item.Num1 == wunde.Wundart) {
                    result = true;
                    break;
                }
            }

            // The inner break only leaves the detail loop, so this second check is needed to stop
            // the outer loop as well.
            if (result)
                break;
        }
        return result;
    }

    /**
     * Every field is taken from its view, never from the record, so the views must have been
     * filled by refreshFields or onChildResult first. Hdz is always taken fresh from hashFilter,
     * whatever the disabled spinner shows.
     */
    public final void saveWunddaten(boolean writeLog) {
        if (wunddaten != null && wunde != null) {
            wunddaten.WundeId = wunde.externalId;
            wunddaten.Datum.setDate(datePicker.getDate());
            wunddaten.Hdz = AppServices.hashFilter.getHandzeichen();
            wunddaten.Bemerkung = bemerkungView.getText();
            wunddaten.Flaeche = flaechePicker.getText();
            wunddaten.Tiefe = tiefePicker.getText();
            wunddaten.Breite = breitePicker.getText();
            wunddaten.Laenge = laengePicker.getText();
            wunddaten.setModified();

            List<ParcelableDbObject> selectedItems = beschreibungView.getCheckedItems();
            List<WunddatenDetail> details = wunddaten.Beschreibung;
            // All existing details are first set to ModFlag 3, then reused in order for the
            // checked items. For example, 3 stored details and 1 checked item give detail 0
            // ModFlag 1 with the new values, while details 1 and 2 keep 3. With 1 stored and 3
            // checked, detail 0 gets 1 and two new details are appended with ModFlag 2.
            for (WunddatenDetail detail : details)
                detail.ModFlag = 3;
            int index = 0;

            for (ParcelableDbObject selectedItem : selectedItems) {
                if (index < details.size()) {
                    details.get(index).GruppeId = selectedItem.linkedId;
                    details.get(index).iValue = selectedItem.externalId;
                    details.get(index).ModFlag = 1;
                } else {
                    WunddatenDetail detail = new WunddatenDetail();
                    detail.GruppeId = selectedItem.linkedId;
                    detail.iValue = selectedItem.externalId;
                    detail.ModFlag = 2;
                    details.add(detail);
                }

                index++;
            }

            AppServices.wunddatenRepository.saveWunddaten(wunddaten, writeLog);

            if (writeLog)
                AppHelpers.logUserAction("Wunddaten");

            // Stores the record's id under the index key, so the next onCreateView passes this id
            // to loadWunddatenWithDetails and does not fall back to 0.
            getArguments().putInt("IN_PARAM_WUNDDATEN_INDEX", wunddaten.externalId);
        }
    }

    /**
     * Keeps only the checked items whose linkedId equals the externalId of some category entry
     * from findAll. The result follows the order of the catalog: with checked items A (linked 5)
     * and B (linked 9) and catalog order 9 then 5, the view shows B, then A. Items matching no
     * entry are dropped.
     */
    public final void applyCheckedItems(ArrayList<ParcelableDbObject> checkedItems) {
        ArrayList<ParcelableDbObject> shownItems = new ArrayList<>();

        List<GlobalInit> gtItems = AppServices.categoryFilter.dao.findAll();
        for (GlobalInit gtItem : gtItems) {
            for (ParcelableDbObject listItem : checkedItems) {
                if (listItem.linkedId.equals(gtItem.externalId)) {
                    shownItems.add(listItem);
                }
            }
        }

        beschreibungView.setCheckedItems(shownItems);
    }

    /** Shows the record's stored photos, or hides the photo card where photos are not allowed. */
    public final void refreshFotos() {
        if (wunddaten != null && wunde != null) {
            boolean allowWundfoto = false;
            // Photos require the module flag. If a device config exists, only Num1 values 52 and
            // 53 allow them. Without a config, the flag result is used, and the flag is true at
            // that point.
            if (AppContext.woundPicturesModule.isFlagSet()) {
                DeviceConfig hdz = AppServices.katalogFilter.getConfig(AppContext.woundPicturesModule.extId);
                if (hdz != null) {
                    if (hdz.Num1 == 52 || hdz.Num1 == 53) {
                        allowWundfoto = true;
                    }
                } else {
                    allowWundfoto = AppContext.woundPicturesModule.isFlagSet();
                }
            }

            if (allowWundfoto) {
                boolean limitForHdz = AppContext.woundPicturesModule.isConfigCompatible();

                // A new adapter is built on each call, so the count and header always reflect the
                // currently stored photos.
                fotoAdapter = new WunddatenFotoAdapter(this, (BaseActivity) getActivity(), R.layout.wund_foto_item, limitForHdz);

                fotoAdapter.setFilterId(wunddaten.externalId);

                String fotoText = getString(R.string.wunddaten_foto);
                // the extra item is not a photo and is not counted
                int fotoCount = fotoAdapter.newItem != null ? fotoAdapter.getCount() - 1 : fotoAdapter.getCount();
                if (fotoCount > 0) {
                    fotoText += " (" + fotoCount + ")";
                }
                fotoHeader.setText(fotoText);

                GridView wundFotoGrid = (GridView) rootView.findViewById(R.id.wunddaten_edit_gridview);
                wundFotoGrid.setAdapter(fotoAdapter);

                int width = (int) getResources().getDimension(R.dimen.wundFotoThumbWith);

                // One column per adapter item, with the grid width set to items times thumb width
                // plus the offset, so all items sit in one row. For example, 3 items at 100 px
                // with a 20 px offset give 320 px. The extra item is counted here too.
                wundFotoGrid.setNumColumns(fotoAdapter.getCount());

                ViewGroup.LayoutParams params = wundFotoGrid.getLayoutParams();
                int gridwidth = fotoAdapter.getCount() * width;
                params.width = gridwidth;
                int offset = (int) getResources().getDimension(R.dimen.wundFotoThumbWithOffset);
                params.width += offset;
                wundFotoGrid.requestLayout();

                // The card is hidden only when the adapter has no items at all, neither photos nor
                // an extra item.
                if (fotoAdapter.getCount() == 0) {
                    setViewVisibility(R.id.wunddaten_edit_card_foto, View.GONE);
                } else {
                    setViewVisibility(R.id.wunddaten_edit_card_foto, View.VISIBLE);
                }

                wundFotoGrid.setOnItemClickListener(new ListItemClickHandler(this, 2));
            } else {
                setViewVisibility(R.id.wunddaten_edit_card_foto, View.GONE);
            }
        }
    }

    /**
     * Photos are refreshed first, then every view is filled from the record.
     */
    public final void refreshFields() {
        refreshFotos();
        if (wunddaten != null && wunde != null) {
            ArrayList<ParcelableDbObject> checkedItems = new ArrayList<>();
            for (WunddatenDetail detail : wunddaten.Beschreibung) {
                // Rebuilds the checked items from all stored details, pairing iValue and GruppeId,
                // the two values that saveWunddaten takes from externalId and linkedId.
                checkedItems.add(new ParcelableDbObject(detail.iValue, detail.GruppeId));
            }

            applyCheckedItems(checkedItems);
            flaechePicker.setText(wunddaten.Flaeche);
            tiefePicker.setText(wunddaten.Tiefe);
            breitePicker.setText(wunddaten.Breite);
            laengePicker.setText(wunddaten.Laenge);

            hdzSpinner.setText(wunddaten.Hdz);

            bemerkungView.setText(wunddaten.Bemerkung);

            datePicker.setDate(wunddaten.Datum);
        }
    }

    /**
     * Order matters here: views are looked up first, then the records are loaded or created, then
     * policy options set visibility, required flags and labels, and only then does refreshFields
     * fill values, before the read-only state is applied.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRootView(inflater, container, savedInstanceState, R.layout.wunddaten_edit);

        // Restores the flag after recreation. It is only ever set to true again below, never back
        // to false.
        if (savedInstanceState != null) {
            initialCreate = savedInstanceState.getBoolean("INITIAL_CREATE");
        }

        fotoHeader = (LabelHeader) rootView.findViewById(R.id.wunddaten_edit_foto_header);
        flaechePicker = (LabelTextPicker) rootView.findViewById(R.id.wunddaten_edit_flaeche);
        tiefePicker = (LabelTextPicker) rootView.findViewById(R.id.wunddaten_edit_tiefe);
        breitePicker = (LabelTextPicker) rootView.findViewById(R.id.wunddaten_edit_breite);
        laengePicker = (LabelTextPicker) rootView.findViewById(R.id.wunddaten_edit_laenger);
        // All four size pickers take decimal numeric input. Only the area picker gets the
        // calculator end icon.
        flaechePicker.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, 21, true);
        flaechePicker.setEndIconAction(R.id.icon_calculator, new DispatchRunnable4(this, 2));
        tiefePicker.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, 21, true);
        breitePicker.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, 21, true);
        laengePicker.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, 21, true);
        datePicker = (LabelDatePicker) rootView.findViewById(R.id.wunddaten_edit_date);
        datePicker.setOnShowDatePickerListener(this);
        hdzSpinner = (LabelSpinner) rootView.findViewById(R.id.wunddaten_edit_hdz);
        hdzSpinner.setLabelText(getString(R.string.hdz));
        // The spinner only displays Hdz. saveWunddaten always takes it from hashFilter.
        hdzSpinner.setEnabled(false);

        bemerkungView = (BemerkungView) rootView.findViewById(R.id.wunddaten_edit_bemerkung);
        bemerkungView.configure(1, 4, getString(R.string.wund_edit_bemerkung), getString(R.string.bemerkung_eingabe));
        bemerkungView.setText("");
        bemerkungView.setOnShowBemerkungActivity(this);

        beschreibungView = (CheckedItemsView) rootView.findViewById(R.id.wunddaten_edit_container_beschreibung);
        beschreibungView.setLabelText(getString(R.string.wunddaten_beschreibung));
        beschreibungView.updatePlaceholder(getString(R.string.wunddaten_choose_beschreibung), "");
        beschreibungView.setOnClickListener(backClickListener);
        beschreibungView.setBindItemListener(new MixedCallbackAdapter(16));

        setContainerMode(R.id.wunddaten_edit_card_allgemein, false);
        setContainerMode(R.id.wunddaten_edit_card_doku, false);
        setContainerMode(R.id.wunddaten_edit_card_foto, false);
        setContainerMode(R.id.wunddaten_edit_card_bemerkung, false);

        // Both indexes default to 0 when absent. If wunde does not load, wunddaten stays null and
        // the guarded methods leave the views empty.
        int wundeIndex = getArguments().getInt("IN_PARAM_WUNDE_INDEX", 0);
        int wunddatenIndex = getArguments().getInt("IN_PARAM_WUNDDATEN_INDEX", 0);
        wunde = AppServices.wundeRepository.loadWundeWithDetails(wundeIndex);

        if (wunde != null) {
            wunddaten = AppServices.wunddatenRepository.loadWunddatenWithDetails(wunddatenIndex);

            if (wunddaten == null) {
                wunddaten = new Wunddaten();
                initialCreate = true;

                if (AppContext.woundOptionsModule.options.isCopyingFromPreviousEnabled()) {
                    int lastId = getArguments().getInt("IN_PARAM_LAST_WUNDDATEN_INDEX", 0);
                    Wunddaten lastDaten = AppServices.wunddatenRepository.loadWunddatenWithDetails(lastId);
                    if (lastDaten != null) {
                        wunddaten.copy(lastDaten);

                        // The copy takes over the previous record's values but not its externalId.
                        wunddaten.externalId = null;
                        wunddaten.setExtIdNull();

                        // Maps each category entry to a Boolean using the two transform functions.
                        // Collectors.toMap throws IllegalStateException on duplicate keys.
                        Map<Integer, Boolean> ktMap = (Map<Integer, Boolean>) AppServices.categoryFilter.filterByWoundType(wunde.Wundart)
                                .stream()
                                .collect(Collectors.toMap(new ObjectTransformFunction(25), new ObjectTransformFunction(26)));

                        ArrayList<WunddatenDetail> validItems = new ArrayList<>();
                        for (WunddatenDetail item : wunddaten.Beschreibung) {
                            Boolean value = ktMap.get(item.GruppeId);
                            // A copied detail is kept only when the map value for its GruppeId is
                            // true. Missing and false entries are both dropped, and kept details
                            // also lose their externalId.
                            if ((value != null) && value) {
                                item.externalId = null;
                                item.setExtIdNull();
                                validItems.add(item);
                            }
                        }

                        wunddaten.Beschreibung = validItems;
                    }

                    // Photos are cleared whenever copying is enabled, even when no previous record
                    // was found.
                    wunddaten.WundFotos.clear();
                }

                // Applied to every new record, copied or not, so the unit, the date (set to now)
                // and Hdz always replace any copied values.
                wunddaten.Einheit = AppContext.woundOptionsModule.options.getUnit();
                wunddaten.WundeId = wunde.externalId;
                wunddaten.ModFlag = 2;
                wunddaten.Datum.setDate(MyDateTime.getCurrentDateTime());

                wunddaten.Hdz = AppServices.hashFilter.getHandzeichen();
            }
        }

        WoundEditPolicy policy = AppContext.woundOptionsModule;
        // Options are reset here, before the visibility and required-field checks below read them.
        policy.resetOptions();

        if (policy.options.isWidthAndLengthEntryEnabled()) {
            breitePicker.setVisibility(View.VISIBLE);
            laengePicker.setVisibility(View.VISIBLE);

            if (policy.options.isWidthAndLengthTechnicalPflichtfeld()) {
                breitePicker.setRequiredField();
                laengePicker.setRequiredField();
            }
        } else {
            breitePicker.setVisibility(View.GONE);
            laengePicker.setVisibility(View.GONE);
        }

        // The wunde check must come first, because hasBeschreibungPflicht dereferences wunde.
        if (wunde != null && hasBeschreibungPflicht()) {
            beschreibungView.setRequiredField();
            beschreibungView.updatePlaceholder(getString(R.string.wunddaten_choose_beschreibung), "");
        }

        if (policy.options.isDepthTechnicalPflichtfeld())
            tiefePicker.setRequiredField();
        if (policy.options.isAreaTechnicalPflichtfeld())
            flaechePicker.setRequiredField();
        if (policy.options.isWoundDataCommentTechnicalPflichtfeld())
            bemerkungView.setRequiredField();

        String unit = policy.options.getUnitAsString(false);

        flaechePicker.setLabelText(getString(R.string.wunddaten_flaeche) + " (" + StringJoiner2.concat(unit, "²") + ")");
        // Depth is always labelled with the mm resource, while area, width and length use the
        // configured unit.
        tiefePicker.setLabelText(getString(R.string.wunddaten_tiefe) + " (" + getString(R.string.mm) + ")");
        breitePicker.setLabelText(getString(R.string.wunddaten_breite) + " (" + unit + ")");
        laengePicker.setLabelText(getString(R.string.wunddaten_laenge) + " (" + unit + ")");

        // Called after labels and required flags are set, so filling the values does not depend on
        // them.
        refreshFields();

        // readOnly only disables the inputs. The comment view keeps its listener, and the chooser
        // it opens receives readOnly itself.
        beschreibungView.setClickable(!readOnly);
        datePicker.setEnabled(!readOnly);
        flaechePicker.setEnabled(!readOnly);
        tiefePicker.setEnabled(!readOnly);
        breitePicker.setEnabled(!readOnly);
        laengePicker.setEnabled(!readOnly);
        datePicker.setEnabled(!readOnly);

        return rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves initialCreate so that onCreateView can restore it from the INITIAL_CREATE key.
        outState.putBoolean("INITIAL_CREATE", initialCreate);
        super.onSaveInstanceState(outState);
    }
}
