/*
 * Activity screen for entering one Bilanzierung record (EINFUHR or AUSFUHR) for the current
 * client. onCreate reads the kind and add-on type from the intent and wires the pickers, the
 * remark view, the fading count switcher and the pie chart. initContent then loads an Einsatz by
 * id, restores it from the saved state, or creates an ad hoc one, and fills the controls from its
 * matching EinsatzZusatz. refreshSummary and updateChart show the day's total against the client's
 * target. saveFields copies the controls back into einsatz and zusatz, and onConfirm validates and
 * saves, or cleans up on cancel. The fields einsatz, zusatz, berichtId, artId and sollWert are
 * shared state across all of these steps.
 */
package de.peltevia.vivendimobil.gui.bilanzierung;

import unnamed.EinsatzManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BilanzierungGrenzwert;
import de.peltevia.vivendimobil.data.classes.BilanzierungTyp;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.bericht.BerichtEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.BemerkungLauncher;
import unnamed.BilanzierungEditViewFactory;
import unnamed.BilanzierungPickerListener;
import unnamed.BilanzierungUpdateTask;
import unnamed.ClampedChartAnimator;
import unnamed.DatePickerFactory;
import unnamed.IconTextBuilder;
import unnamed.AppContext;
import unnamed.PieTransitionRenderer;
import unnamed.SwitchTextWatcher;
import unnamed.SyncType;
import unnamed.TextFormatUtils;
import unnamed.ToggleAlphaAnimation;
import unnamed.ViewAnimationUpdater;

/**
 * Edit screen whose controls are created in onCreate and must exist before initContent,
 * refreshSummary or saveFields read them.
 */
public class BilanzierungEdit extends BaseActivity {
    public final static int DEFAULT_VALUE = 0;


    public LabelDatePicker datePicker;
    public LabelTimePicker timePicker;
    public LabelTextPicker mengePicker;
    public LabelSpinner spinnerArt;
    public TextSwitcher textSwitcher;
    public TextView countText;
    public TextView summaryText;
    public TextView standText;
    public LabelButton pflegeberichtButton;
    public BemerkungView bemerkungView;
    public BilanzierungPieChart pieChart;

    public final Handler handler = new Handler();
    /**
     * Type id of the add-on being edited. It is overridden from the intent in onCreate and used to
     * find zusatz inside einsatz.
     */
    public int zusatzTyp = EinsatzZusatzTyp.Bilanzierung.typeId;
    /**
     * Stays null until initContent loads, restores or creates it. It is written to the saved-state
     * bundle in onSaveInstanceState.
     */
    public Einsatz einsatz = null;
    /**
     * Id of the linked care report, or null if there is none. It decides the report button's text
     * and which report is deleted on cancel.
     */
    public Integer berichtId = null;
    /**
     * Sum of the day's performed amounts for artId, recomputed by each refreshSummary call.
     */
    public int usedAmount;
    /**
     * Target amount for the chart. When no limit with a positive value is found, it keeps its
     * previous value, which starts at 0 and hides the chart.
     */
    public int sollWert;
    /**
     * After onCreate this holds only EINFUHR.Id or AUSFUHR.Id.
     */
    public int artId = BilanzierungTyp.EINFUHR.Id;
    /**
     * The add-on inside einsatz that holds the amount (StringValue1), the kind text
     * (StringValue2), the kind id (IntValue1) and the remark (StringValue3).
     */
    public EinsatzZusatz zusatz = null;
    public BilanzierungUpdateTask listHolder;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.klient_bilanzierung_edit);

        //Einfuhr oder Ausfuhr
        artId = getIntent().getIntExtra("IN_PARAM_BILANZIERUNG_ART", BilanzierungTyp.EINFUHR.Id);
        // Any extra other than AUSFUHR is normalised to EINFUHR, so an unknown value such as 7 is
        // treated as intake.
        if (artId != BilanzierungTyp.AUSFUHR.Id)
            artId = BilanzierungTyp.EINFUHR.Id;
        zusatzTyp = getIntent().getIntExtra("IN_PARAM_BILANZIERUNG_ZUSATZ_TYP", EinsatzZusatzTyp.Bilanzierung.typeId);
        // Title for a new entry. initContent replaces it once an existing Einsatz is known on a
        // fresh start.
        updateKlientTitle(getString(R.string.klient_bilanzierung_edit_new, getTypeLabel(artId)), false);

        // Cancel and apply buttons appear only when editing is allowed.
        if (!readOnly)
            this.setBottomButtons(R.string.cancel, R.string.apply);


        LabelHeader bilanzierungEditHeader = findViewById(R.id.bilanzierung_edit_header);
        bilanzierungEditHeader.setText(this.getString(R.string.lbl_bilanzierung_header, getTypeLabel(artId)));


        spinnerArt = findViewById(R.id.bilanzierung_edit_art);
        spinnerArt.setDataType(GlobalInit.GlobalInitType.BILANZIERUNG_ART);
        spinnerArt.setOnShowChooseListActivity(this);

        textSwitcher = findViewById(R.id.text2);

        countText = findViewById(R.id.text1);
        summaryText = findViewById(R.id.text3);
        standText = findViewById(R.id.text4);


        datePicker = findViewById(R.id.bilanzierung_edit_datum);
        datePicker.setOnShowDatePickerListener(this);


        timePicker = findViewById(R.id.bilanzierung_edit_uhrzeit);
        timePicker.setOnShowTimePickerListener(this);

        mengePicker = findViewById(R.id.bilanzierung_edit_menge);
        mengePicker.updateHint();
        mengePicker.setOnTextChangedListener(controlChangeListener);

        // Numeric input with a sign allowed; every change of the amount feeds
        // controlChangeListener.
        mengePicker.applyInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, 9, true);

        bemerkungView = findViewById(R.id.bemerkung_view);
        bemerkungView.configure(0,
                2, getString(R.string.bilanzierung_edit_bemerkung_header), getString(R.string.kommentar_eingabe));
        bemerkungView.setText("");
        bemerkungView.setMaxLength(2000);
        bemerkungView.setOnShowBemerkungActivity(new BemerkungLauncher(this));
        pflegeberichtButton = findViewById(R.id.pflegebericht_card_button);
        pflegeberichtButton.setOnClickListener(clickListener);

        setContainerState(R.id.bilanzierung_edit_card_bilanzierung, false);
        setContainerState(R.id.base_card_bemerkung, false);

        // When an existing Einsatz is opened by id, the remark card is hidden.
        if (getIntent().hasExtra("IN_PARAM_EINSATZ_ID")) {
            setViewVisibility(R.id.base_card_bemerkung, View.GONE);
        }

        // The animator starts at phase 1 so the chart is drawn complete before any animated
        // update.
        ClampedChartAnimator animator = new ClampedChartAnimator(new ViewAnimationUpdater(this, 0));
        animator.phase = 1f;

        // Fade-in and fade-out pair of 400 ms each, used when the switcher text changes.
        Animation rightSwipe = new ToggleAlphaAnimation(0, 1);

        Animation leftSwipe = new ToggleAlphaAnimation(1, 0);


        rightSwipe.setDuration(400);
        leftSwipe.setDuration(400);


        textSwitcher.setInAnimation(rightSwipe);
        textSwitcher.setOutAnimation(leftSwipe);
        textSwitcher.setFactory(new BilanzierungEditViewFactory(this));
        // Initial state
        textSwitcher.setText("+ " + 0);
        // The watcher that updates the switcher is attached only when the picker exposes an edit
        // text.
        if (mengePicker.getEditText() != null) {

            mengePicker.getEditText().addTextChangedListener(new SwitchTextWatcher(this, 0));
        }

        pieChart = this.findViewById(R.id.bilanzierung_edit_chart);
        // Attach the generic transition renderer, which will handle all animations internally
        PieTransitionRenderer pieRenderer = new PieTransitionRenderer(pieChart, animator, pieChart.getViewPortHandler());
        pieRenderer.slicePath = new Path();
        pieRenderer.holeBox = new RectF();
        pieChart.setRenderer(pieRenderer);

        // Use generic animator directly
        pieChart.setAnimator(animator);
        pieChart.setClickable(false);

        Description description = pieChart.getDescription();
        description.setText("");
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);

        // A zero hole radius and no transparent circle give a solid pie with no centre ring.
        pieChart.setHoleRadius(0f);
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setTransparentCircleRadius(0);
        pieChart.setExtraOffsets(0, 0, 0, 0);
        pieChart.setClickable(false);
        pieChart.invalidate();

        // The chart container is hidden in read-only mode.
        setViewVisibility(R.id.chart_container, readOnly ? View.GONE : View.VISIBLE);
    }

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode() {
        return DialogWhenLargeMode.Dialog;
    }

    public final String getTypeLabel(int typeId) {
        // Any id other than AUSFUHR gets the EINFUHR label.
        return getString(typeId == BilanzierungTyp.AUSFUHR.Id ?
                R.string.bilanzierung_ausfuhr : R.string.bilanzierung_einfuhr);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Control values are copied into einsatz before it is serialized; otherwise a recreated
        // screen would show the values from before the user's edits.
        saveFields();

        outState.putSerializable("SAVED_EINSATZ", einsatz);
        outState.putSerializable("SAVED_BERICHT_ID", berichtId);
    }

    @Override
    public final void initContent() {

        // Three paths: fresh start with an Einsatz id, fresh start without one (ad hoc creation),
        // or restore from the saved bundle.
        if (savedState == null) {
            if (getIntent().hasExtra("IN_PARAM_EINSATZ_ID")) {
                einsatz = AppServices.kostentraegerFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0));

                AppServices.textSearchFifth.addAddOnsRecursive(einsatz, false);
                if (einsatz != null) {
                    // For each Bilanzierung add-on of each item, externalId is copied into RefId.
                    for (EinsatzItem item : einsatz.getItems())
                        for (EinsatzZusatz zusatzItem : item.Zusaetze) {
                            if (EinsatzZusatzTyp.isBilanzierung(zusatzItem.Typ))
                                zusatzItem.RefId = zusatzItem.externalId;
                        }

                }
            }
            if (einsatz != null) {
                // The title is just the kind label for a performed Einsatz, otherwise the
                // edit-title form.
                updateKlientTitle(einsatz.isDurchgefuehrt() ? getTypeLabel(artId) : getString(R.string.klient_bilanzierung_edit, getTypeLabel(artId)), false);
            } else {
                // Ad hoc case: the date comes from IN_PARAM_DATE when given, but the time of day
                // is always the current one. For example, a passed date at a current time of 14:05
                // yields that date at 14:05.
                MyDateTime now = MyDateTime.getCurrentDateTime();
                String selectedDate = getIntent().getStringExtra("IN_PARAM_DATE");
                if (selectedDate != null) {
                    now.parse(selectedDate);
                }
                now.setTime(MyDateTime.getCurrentDateTime());
                einsatz = AppServices.textSearchSixth.createAdhocEinsatz(klient.externalId, now, EinsatzZusatzTyp.getById(zusatzTyp));
                zusatz = einsatz.getAddOnsByTyp(EinsatzZusatzTyp.getById(zusatzTyp)).getFirst();
                // This raw intent value is later overwritten with the normalised artId in
                // saveFields.
                zusatz.IntValue1 = getIntent().getIntExtra("IN_PARAM_BILANZIERUNG_ART", BilanzierungTyp.EINFUHR.Id);
            }
        } else {
            // Restore path: both values come back from the keys written in onSaveInstanceState.
            einsatz = (Einsatz) savedState.getSerializable("SAVED_EINSATZ");
            berichtId = (Integer) savedState.getSerializable("SAVED_BERICHT_ID");
        }
        if (einsatz != null) {
            zusatz = einsatz.getAddonsCheckReadAccess(zusatzTyp).getFirst();
            // A positive BerichtId stored on the Einsatz wins; otherwise the restored or
            // still-null value is kept.
            berichtId = einsatz.BerichtId > 0 ? Integer.valueOf(einsatz.BerichtId) : berichtId;
            if (zusatz != null) {
                mengePicker.setText(zusatz.StringValue1);
                bemerkungView.setText(zusatz.StringValue3);

                if (!TextUtils.isEmpty(zusatz.StringValue2)) {
                    // The kind is looked up by its stored text. If no entry matches, id 0 is
                    // selected with that text, so free text still shows.
                    ObjectDB art = DaoHolderMain.globalInitBilanzierungArtDao.findByContent(zusatz.StringValue2);
                    spinnerArt.setSelectedValue(art != null ? art.externalId.intValue() : 0, zusatz.StringValue2);
                }
            }
            datePicker.setDate(einsatz.Datum);
            timePicker.setTime(AppServices.flagFilter.getEinsatzStartTime(einsatz));

            pflegeberichtButton.setText(getString(berichtId != null ? R.string.lbl_pflegebericht_anzeigen : R.string.lbl_pflegebericht_neu));

            // Button visibility is managed only when no Einsatz id was passed. In read-only mode
            // the button is hidden if there is no report to show.
            if (!getIntent().hasExtra("IN_PARAM_EINSATZ_ID")) {
                Pflegebericht pb = (Pflegebericht) AppServices.gruppenFilter.dao.findById(berichtId);
                if (readOnly && ((berichtId == null) || pb == null))
                    pflegeberichtButton.setVisibility(View.GONE);
                else
                    pflegeberichtButton.setVisibility(View.VISIBLE);
            }
        }

        // Runs after the date and amount are filled, because it reads both of them.
        refreshSummary();


        boolean canEdit = !readOnly;
        // Datum und Uhrzeit nur bei neu angelegtem Einsatz änderbar
        boolean adhoc = einsatz != null && einsatz.externalId == null;
        spinnerArt.setEnabled(canEdit);

        datePicker.setEnabled(!readOnly && adhoc);
        timePicker.setEnabled(!readOnly && adhoc);

        mengePicker.setEnabled(canEdit);
        bemerkungView.setEnabled(canEdit);

        super.initContent();
        // Cleared after filling the controls, so the programmatic values do not count as user
        // edits.
        setModified(false);

    }

    /**
     * Übernimmt alle veränderten Eigenschaften im Einsatz.
     */
    public final void saveFields() {
        // Without an Einsatz there is nothing to copy.
        if (einsatz == null) return;
        einsatz.Datum = datePicker.getDate();
        // The picker time is applied only when the Einsatz carries a time. The start and end dates
        // are then set to that same moment.
        if (einsatz.MitUhrzeit)
            einsatz.Datum.setTime(timePicker.getTime());
        //Datum zurücksetzen
        einsatz.AbDatum.setDateTime(einsatz.Datum);
        einsatz.BisDatum.setDateTime(einsatz.Datum);

        // Request code 2222 or the AUS_AMBULANT_EINSATZ flag marks the entry as performed for this
        // client and fills in its scheduling fields.
        if ((getIntent().getIntExtra("requestCode", -1) == 2222)
                || getIntent().getBooleanExtra("AUS_AMBULANT_EINSATZ", false)) {
            if (!readOnly) {
                einsatz.MitUhrzeit = true;
                einsatz.KlientId = klient.externalId;
                einsatz.SortTime.setDateTime(einsatz.Datum);
                // ZeitraumPD is derived from ZeitraumNG, so the time slot must be set first.
                einsatz.ZeitraumNG = AppServices.ownerFilter.findTimeSlot(einsatz.Datum).externalId;
                einsatz.ZeitraumPD = AppServices.flagFilter.getEinsatzRangeNumber(einsatz.ZeitraumNG);
                einsatz.Items.getFirst().Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                einsatz.setHDZ();
                einsatz.setModified();
            }
        }
        // zusatz is fetched again from the current einsatz, so it always points into the object
        // that gets saved.
        zusatz = einsatz.getAddOnsByTyp(EinsatzZusatzTyp.getById(zusatzTyp)).getFirst();
        // An empty amount or kind is stored as null rather than as an empty string.
        zusatz.StringValue1 = TextUtils.isEmpty(mengePicker.getText()) ? null : mengePicker.getText();
        zusatz.StringValue2 = TextUtils.isEmpty(spinnerArt.getSelectedData()) ? null : spinnerArt.getSelectedData();
        // IntValue1 always becomes the normalised artId.
        zusatz.IntValue1 = artId;
        zusatz.StringValue3 = bemerkungView.getText();
    }

    /**
     * Hier wird Klick auf die Cards behandelt.
     */
    @Override
    public final void onViewClicked(int idCard) {
        // Opens the report editor; its result comes back with request code 1202.
        if (idCard == R.id.pflegebericht_card_button) {
            Intent intent = new Intent(this, BerichtEdit.class);

            intent.putExtra("IN_PARAM_KLIENT_INDEX", klient.externalId);
            intent.putExtra("IN_PARAM_BERICHT_INDEX", berichtId);
            intent.putExtra("IN_PARAM_READONLY", readOnly);
            this.startActivityWithRequestCode(1202, intent);


        }
    }


    /**
     * Methode haendelt das Ergebnis von aufgerufenen Activities.
     */
    @Override
    public final void onActivityResultReceived(final int requestCode, final int resultCode, final Intent data) {

        // The modified flag is reset first; updateMenu runs only for successful results.
        setModified(false);

        if (resultCode == Activity.RESULT_OK) {
            // A request code equal to the spinner's data type is the result of the kind list
            // started in onChildAction.
            if (requestCode == spinnerArt.dataType) {
                final int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                final String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                spinnerArt.setSelectedValue(selectedId, selectedText);
            } else if (requestCode == 1201 && bemerkungView != null) {
                String text = data.getStringExtra("IN_PARAM_TEXT");
                // Only replaces the text if it differs, a change in letter case included.
                if ((bemerkungView.getText() == null) || (text.compareTo(bemerkungView.getText()) != 0))
                    bemerkungView.setText(text);
            } else if (requestCode == 1202) {
                // Only a positive id replaces berichtId; a missing extra reads as 0 and keeps the
                // previous value.
                int newBerichtId = data.getIntExtra("OUT_PARAM_BERICHT_INDEX", 0);
                if (newBerichtId > 0)
                    berichtId = newBerichtId;

                pflegeberichtButton.setText(getString(berichtId != null ? R.string.lbl_pflegebericht_anzeigen : R.string.lbl_pflegebericht_neu));
            }
            updateMenu(true);
        }
        // Every result, including a not-OK one, is passed on to onActivityResult.
        onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Zeigt den Datepicker an.
     */
    @Override
    public final void bind(View control, MaterialPickerOnPositiveButtonClickListener listener) {

        // The dialog opens on the date currently shown in datePicker.
        MaterialDatePicker<Long> picker = DatePickerFactory.createDatePicker((LabelDatePicker) control, null, datePicker.getDate(), this);
        if (listener != null) {
            picker.addOnPositiveButtonClickListener(listener);
        }

        // Besides any listener the caller passes, this screen's own listener reacts to the chosen
        // date.
        BilanzierungPickerListener pickerListener = new BilanzierungPickerListener(this);
        picker.addOnPositiveButtonClickListener(pickerListener);
        picker.show(getSupportFragmentManager(), "date picker dialog fragment");


        updateMenu(true);

    }

    /*
     * Refresh Summary
     */
    public final void refreshSummary() {
        BilanzierungGrenzwert grenzwert;
        if (artId == BilanzierungTyp.EINFUHR.Id) {
            // Both branches look up the limit for this client, kind and date; they differ only in
            // the type id.
            grenzwert = AppServices.choiceTwentySeventh.findGrenzwert(klient.externalId, BilanzierungTyp.EINFUHR.Id, datePicker.getDate());
        } else {
            grenzwert = AppServices.choiceTwentySeventh.findGrenzwert(klient.externalId, BilanzierungTyp.AUSFUHR.Id, datePicker.getDate());
        }

        if (grenzwert != null) {
            // SollWert is preferred and MaxWert is the fallback. For example, Soll 0 and Max 1500
            // give a target of 1500.
            if (grenzwert.SollWert > 0)
                sollWert = grenzwert.SollWert;
            else if (grenzwert.MaxWert > 0)
                sollWert = grenzwert.MaxWert;
        }

        // The chart is shown only when there is a positive target.
        pieChart.setVisibility(sollWert > 0 ? View.VISIBLE : View.GONE);

        MyArrayList<Einsatz> sameday = new MyArrayList<>();
        // The day's Bilanzierung entries for this client, skipping any that were not performed.
        for (Einsatz r : (MyArrayList<Einsatz>) EinsatzManager.findEinsaetzeByZusatzTyp(datePicker.getDate(), klient.externalId, EinsatzZusatzTyp.Bilanzierung, false)) {
            if (r.isNichtDurchgefuehrt())
                continue;
            sameday.add(r);
        }
        usedAmount = KlientBilanzierungen.sumDailyAmount(artId, sameday);



        // An empty amount field counts as 0.
        int newAmount = mengePicker.getText().length() > 0 ? Integer.parseInt(mengePicker.getText()) : 0;
        // The initial drawing is not animated.
        updateChart(usedAmount, newAmount, sollWert, false);
        countText.setVisibility(usedAmount > 0 ? View.VISIBLE : View.GONE);
        countText.setText("" + usedAmount);
        IconTextBuilder builder = new IconTextBuilder();
        // Summary reads "von 1500 ml" with the target in bold, or just "ml" when there is no
        // target.
        if (sollWert > 0) {
            builder.append(getString(R.string.bilanzierung_edit_von));
            builder.append(" ");
            builder.appendBold("" + sollWert);
            builder.append(" ml");

        } else
            builder.append("ml");

        standText.setText(String.format(getString(R.string.bilanzierung_edit_stand), TextFormatUtils.formatDateOrToday(datePicker.getDate())));

        summaryText.setText(SpannableString.valueOf(builder));
    }

    /**
     * Update Chart with new values.
     *
     * @param oldAmount old Amount
     * @param newAmount new Amount
     * @param sollWert  Soll-Wert
     * @param animiert  Animiert
     */
    public final void updateChart(int oldAmount, int newAmount, int sollWert, boolean animiert) {

        ArrayList<PieEntry> pieEntries = new ArrayList<>();

        // Remainder to the target, never below zero. For example, target 1500, earlier 900 and new
        // 200 give 400. At 1600 or more in total the remainder is 0 and the pie shows only the
        // earlier/new ratio.
        int rest = Math.max(sollWert - (oldAmount + newAmount), 0);
        pieEntries.add(new PieEntry(oldAmount));
        pieEntries.add(new PieEntry(newAmount));
        pieEntries.add(new PieEntry(rest));

        ArrayList<Integer> colors = new ArrayList<>();

        // The colours follow the entry order: earlier amount, new amount, remainder.
        colors.add(getColor(R.color.bilanzierung_chart_stand));
        colors.add(getColor(R.color.bilanzierung_chart_neu));
        colors.add(getColor(R.color.bilanzierung_chart_soll));


        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);

        data.setDrawValues(false); // Grafik ohne Beschriftung
        // No selection shift, so the slices keep their position.
        dataSet.setSelectionShift(0f);

        if (animiert)
            pieChart.setDataAnimated(data);
        else {
            ((PieTransitionRenderer) pieChart.getRenderer()).fromDataSet = null;

            pieChart.setData(data);
            pieChart.invalidate();
        }


    }

    // Liste für Bilanzierung Art
    @Override
    public final void onChildAction(int requestCode, View sender, int initWithId) {
        // Only the kind list is handled here; other request codes go to the base class.
        if (requestCode == GlobalInit.GlobalInitType.BILANZIERUNG_ART.getId()) {
            // List values depend on artId and the client. The current text is preselected, and
            // free editing is allowed.
            ArrayList<GlobalInit> globalInits = AppServices.treeSecond.getInitValues(artId, klient.externalId);
            Intent intent = new Intent(this, ChooseList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", requestCode);
            intent.putExtra("IN_PARAM_DATA_ARRAY", globalInits);
            intent.putExtra("IN_PARAM_SELECTED_TEXT", spinnerArt.getSelectedData());
            intent.putExtra("IN_PARAM_EDIT_TEXT", true);


            startActivityWithRequestCode(requestCode, intent);
        } else
            super.onChildAction(requestCode, sender, initWithId);
    }

    /**
     * Methode stellt sicher, daß der Einsatz gespeichert wird.
     */
    @Override
    public final boolean onConfirm() {

        Intent intent = new Intent();

        // Called again after a successful save.
        AppServices.colorFilter.markItemAsRead(einsatz);


        // Saving happens only on OK, when not read-only and with an Einsatz. Other cases fall
        // through to the cancel branch.
        if ((resultCode == Activity.RESULT_OK) && !readOnly && (einsatz != null)) {
            // The chosen date and time are combined and checked before saveFields. Returning false
            // keeps the screen open without saving.
            MyDateTime dat = datePicker.getDate();
            dat.setTime(timePicker.getTime());
            if (MyDateTime.getCurrentDateTime().after(dat)) {
                datePicker.setErrorFromResource(R.string.bilanzierung_warnung_datum);
                return false;
            }
            if (MyDateTime.getCurrentDateTime().afterTime(dat)) {
                timePicker.setErrorFromResource(R.string.bilanzierung_warnung_datum);
                return false;
            }
            // Must come before the range check, which reads the amount from zusatz.StringValue1. A
            // failed check therefore leaves einsatz updated in memory only.
            saveFields();


            GlobalInit globItemMin;
            GlobalInit globItemMax;
            if (artId == BilanzierungTyp.EINFUHR.Id) {
                globItemMin = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_BALANCE_MIN_IMPORT);
                globItemMax = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_BALANCE_MAX_IMPORT);
            } else {
                globItemMin = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_BALANCE_MIN_EXPORT);
                globItemMax = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_BALANCE_MAX_EXPORT);
            }

            // Checked only when both option entries exist. Bounds are inclusive, and an empty
            // amount counts as 0. For example, min 0 and max 5000 reject 6000 with a toast.
            if ((globItemMin != null) && (globItemMax != null)) {
                int amount = AppHelper.parseIntOr(0, zusatz.StringValue1);
                if ((globItemMin.Bereich > amount) || (amount > globItemMax.Bereich)) {
                    showToast(Toast.LENGTH_SHORT, getString(R.string.bilanzierung_warnung_grenzwerte, globItemMin.Bereich, globItemMax.Bereich));
                    return false;
                }
            }

            einsatz.setModified();

            // Same condition as in saveFields: these entries are marked as performed.
            if (getIntent().getIntExtra("requestCode", -1) == 2222
                    || getIntent().getBooleanExtra("AUS_AMBULANT_EINSATZ", false))
                einsatz.Status = EinsatzStatus.DURCHGEFUEHRT.Id; // Status des Einsatzes auf durchgeführt

            // The client's cached data is dropped so that it is read again.
            AppContext.optionChipModule.removeFromCache(einsatz.KlientId);

            // The Einsatz is saved before the add-on. RefId is copied afterwards, so it holds
            // einsatz.externalId as it stands after that save.
            AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, true);
            zusatz.setModified();

            AppServices.textSearchSixth.saveRecord(zusatz, false);


            zusatz.RefId = einsatz.externalId;
            AppServices.textSearchSixth.updateLocal(zusatz);


            AppServices.colorFilter.markItemAsRead(einsatz);


            // The caller receives the id of the saved Einsatz.
            intent.putExtra("OUT_PARAM_ID", einsatz.externalId);


            AppHelpers.logUserAction("Bilanzierung");
        } else {    //Cancel
            // On cancel, a linked report is deleted together with its sync entry when the Einsatz
            // was not performed.
            if (resultCode == Activity.RESULT_CANCELED) {
                if ((berichtId != null) && (einsatz != null) && !einsatz.isDurchgefuehrt()) {
                    DaoHolderMain.pflegeberichtDao.deleteById(berichtId);
                    AppServices.leistungFilter.deleteByTypeAndKey(SyncType.Bericht, berichtId);
                }
                // vorbelegten Einsatz zurücksetzen
                if (!readOnly && (getIntent().getIntExtra("requestCode", -1)) == 2222
                        && einsatz.externalId != null) {
                    einsatz.resetVorbelegung();
                    AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, false);

                }

            }

        }

        // Both branches end the screen with the current resultCode. Only the early validation
        // returns above keep it open.
        finishWithResult(resultCode, intent);
        return true;
    }


    @Override
    public final List getPflichtFelder() {
        // Mandatory fields of all five controls are collected; controls that return null are
        // skipped.
        MyArrayList fields = new MyArrayList<>();
        fields.addWithoutNull(spinnerArt.getPflichtFeld());
        fields.addWithoutNull(datePicker.getPflichtFeld());
        fields.addWithoutNull(timePicker.getPflichtFeld());
        fields.addWithoutNull(bemerkungView.getPflichtFeld());
        fields.addWithoutNull(mengePicker.getPflichtFeld());
        return fields;
    }


}
