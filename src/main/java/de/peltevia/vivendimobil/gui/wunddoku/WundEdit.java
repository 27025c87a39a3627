/*
 * Lets the user view and edit one wound record of a client: its type, how it was acquired, the
 * chronic and recurrence flags, a date, a comment, body sites, influence factors and restrictions.
 * onCreate finds and configures the controls, and initContent then loads the wound or builds a new
 * one and fills them, so onCreate must run first. Taps start chooser activities under fixed
 * request codes, and onActivityResultReceived routes each result back to its control. onConfirm
 * copies the controls into wunde and saves it. wunde, wundeDataHolder and detailStore are the
 * state these steps share.
 */
package de.peltevia.vivendimobil.gui.wunddoku;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.data.classes.WundeDetail;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.schmerzprotokoll.ChooseKoerperstellen;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.ChooseBemerkungLauncher;
import unnamed.AppHelpers;
import unnamed.DatePickerFactory;
import unnamed.MixedCallbackAdapter;
import unnamed.MultiActionListener;
import unnamed.SegmentListener;
import unnamed.WoundEditPolicy;
import unnamed.TaskHandler;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;

// IN_PARAM_KLIENT_INDEX	- Pflicht
// IN_PARAM_WUNDE_INDEX		- optional
public class WundEdit extends BaseActivity implements SegmentListener
  {

    /**
     * For the date field of a wound that exists and is not closed, this opens its own date picker
     * and takes the later of AbDatum and the earliest stored wound-data date as the default. Any
     * other sender, or a missing or closed wound, goes to the base class.
     */
    @Override
    public final void bind( View iSender, MaterialPickerOnPositiveButtonClickListener iPositiveButtonClickListener )
      {
        if ( iSender == datePicker && wunde != null && !wunde.isAbgeschlossen() )
          {
          MyDateTime defaultDate = null;

          // Despite its name this is the earliest wound-data date; when it is null (no stored id
          // or no qualifying entry), defaultDate stays null.
          MyDateTime maxDate = getMinCreatedWunddaten( wunde );

          if ( maxDate != null )
            {
            if ( wunde.AbDatum != null )
              {
              // Only the sign of diff is used: it is the year difference when the years differ,
              // else the month difference, else the day difference. Example: same year, AbDatum
              // month 5 and earliest month 3 gives 2, so AbDatum stays the default; equal dates
              // give 0 and the earliest entry wins.
              int diff = ( wunde.AbDatum.Year == maxDate.Year ?
                              ( wunde.AbDatum.Month == maxDate.Month ?
                                                                     ( wunde.AbDatum.Day - maxDate.Day ) :
                                                                     ( wunde.AbDatum.Month - maxDate.Month ) )
                                                                  :
                                                                  ( wunde.AbDatum.Year - maxDate.Year ) );
              defaultDate = ( diff <= 0 ? maxDate : wunde.AbDatum );
              }
            else
              {
              defaultDate = maxDate;
              }
            }

          // The factory receives this activity and the computed default. A positive-button
          // listener is attached only when the caller passed one.
          MaterialDatePicker picker = DatePickerFactory.createDatePicker( datePicker, null, defaultDate, this );

          if ( iPositiveButtonClickListener != null )
            {
            picker.addOnPositiveButtonClickListener( iPositiveButtonClickListener );
            }
          picker.show( getSupportFragmentManager(), "date picker dialog fragment" );

          // The form counts as modified as soon as the picker opens, before any date is confirmed.
          setModified( true );
          }
        else
          {
          super.bind( iSender, iPositiveButtonClickListener );
          }
      }


    // Liefert das frueheste Datum der Wunddaten der Wunde (ohne Eintraege mit ModFlag 3)
    private MyDateTime getMinCreatedWunddaten( Wunde iWunde )
      {
      MyDateTime result = null;

      // Only a wound with a positive stored id is looked up, so a wound not yet saved yields null.
      if ( iWunde != null && iWunde.externalId != null && iWunde.externalId > 0 )
        {
        // The repository result is cast to ArrayList. Null entries and entries without a Datum are
        // skipped, as are those with ModFlag 3.
        for ( Wunddaten actWunddaten : (ArrayList<Wunddaten>) AppServices.wunddatenRepository.getWunddatenListForWunde( iWunde.externalId ) )
          {
          if ( actWunddaten != null && actWunddaten.Datum != null && actWunddaten.ModFlag != 3 )
            {
            // The same year, month, day comparison as in bind: the first qualifying entry seeds
            // result, and a later one replaces it only when strictly earlier, so among equal dates
            // the first one found is kept.
            if ( result == null ||
                ( actWunddaten.Datum.Year == result.Year ?
                    ( actWunddaten.Datum.Month == result.Month ?
                                                               ( actWunddaten.Datum.Day - result.Day ) :
                                                               ( actWunddaten.Datum.Month - result.Month ) )
                                                            :
                                                            ( actWunddaten.Datum.Year - result.Year ) ) < 0
                )
              {
              result = actWunddaten.Datum;
              }
            }
          }
        }

      // Returns the Datum object of the chosen entry itself, or null when none qualified.
      return result;
      }


    // ============================================================================ //

    public LabelSpinner           wundartSpinner;
    public LabelSpinner           erworbenSpinner;
    public CheckBox               chronischCheckBox;
    public CheckBox               rezidivCheckBox;
    public BemerkungView          bemerkungView;
    /**
     * Shows initials only; onCreate disables it and initContent fills it.
     */
    public LabelSpinner           hdzSpinner               = null;
    public CheckedItemsView       koerperstellenView       = null;
    /**
     * Shows AbDatum for an open wound and BisDatum for a closed one; bind compares its sender
     * against this field.
     */
    public LabelDatePicker        datePicker               = null;
    /**
     * The record being edited; it stays null until initContent loads or creates it, which is why
     * bind and onUpdate check it.
     */
    public Wunde                  wunde                    = null;
    public CheckedItemsView       einflussView             = null;
    public CheckedItemsView       einschraenkungView       = null;
    public BemerkungView          sonstigeEinflussView;
    public BemerkungView          sonstigeEinschraenkungView;
    /**
     * Splits the wound's detail entries in the filter calls of initContent, after which its extra
     * and payload fields are read as the free-text details. onConfirm hands the edited lists back
     * through its update methods.
     */
    public final TaskHandler      detailStore              = new TaskHandler( 11 );
    /**
     * Wraps wunde: its selected list carries restrictions and its items list carries influence
     * factors. initContent replaces each with the filtered list, and onConfirm passes the holder
     * back to detailStore.
     */
    public MultiActionListener wundeDataHolder = null;


    /**
     * The screen always opens as a full activity.
     */
    @Override
    public final DialogWhenLargeMode getDialogMode()
      { return DialogWhenLargeMode.Activity; }


    /**
     * Each chooser gets the current checked ids and answers under the request code that
     * onActivityResultReceived maps back: 1002 body sites, 1003 restrictions, 1004 influence
     * factors.
     */
    @Override
    public final void onViewClicked( int iClickElement )
      {
      if ( iClickElement == R.id.klient_wunden_history )
        {
        if ( wunde != null )
          {
          Intent i = new Intent( this, WunddatenListe.class );
          i.putExtra( "IN_PARAM_KLIENT_ID", wunde.KlientId );
          i.putExtra( "IN_PARAM_WUNDE_ID", wunde.externalId );
          // The history list opens read-only when woundRecordModule denies editing this wound.
          // Request 1005 has no branch of its own in onActivityResultReceived, so an OK result
          // there only marks the form modified.
          i.putExtra( "IN_PARAM_READONLY", !AppContext.woundRecordModule.canEdit( wunde ) );
          startActivityWithRequestCode( 1005, i );
          }
        }

      else if ( iClickElement == R.id.wund_edit_contianer_koerper )
        {
        // A read-only form ignores the tap; inside this guard the read-only extra passed on is
        // always false. The same holds for the two branches below.
        if ( !readOnly )
          {
          Intent chooseKoerperstellen = new Intent( this, ChooseKoerperstellen.class );
          chooseKoerperstellen.putExtra( "CHOOSE_LIST_TYPE", 3 );
          chooseKoerperstellen.putExtra( "IN_PARAM_CHECKED_ELEMENTS", koerperstellenView.getCheckedItemsInteger() );
          chooseKoerperstellen.putExtra( "IN_PARAM_READONLY", readOnly );
          chooseKoerperstellen.putExtra( "IN_PARAM_ENABLE_TEXTFILTER", 2 );
          startActivityWithRequestCode( 1002, chooseKoerperstellen );
          }
        }

      else if ( iClickElement == R.id.wund_edit_contianer_einfluss )
        {
        if ( !readOnly )
          {
          Intent chooseEinfluss = new Intent( this, ChooseCheckList.class );
          chooseEinfluss.putExtra( "CHOOSE_LIST_TYPE", 2 );
          chooseEinfluss.putExtra( "IN_PARAM_CHECKED_ELEMENTS", einflussView.getCheckedItemsInteger() );
          chooseEinfluss.putExtra( "IN_PARAM_ENABLE_TEXTFILTER", 2 );
          chooseEinfluss.putExtra( "IN_PARAM_READONLY", readOnly );
          startActivityWithRequestCode( 1004, chooseEinfluss );
          }
        }

      else if ( iClickElement == R.id.wund_edit_contianer_einschraenk )
        {
        if ( !readOnly )
          {
          Intent chooseEinschraenk = new Intent( this, ChooseCheckList.class );
          chooseEinschraenk.putExtra( "CHOOSE_LIST_TYPE", 1 );
          chooseEinschraenk.putExtra( "IN_PARAM_CHECKED_ELEMENTS", einschraenkungView.getCheckedItemsInteger() );
          chooseEinschraenk.putExtra( "IN_PARAM_ENABLE_TEXTFILTER", 2 );
          chooseEinschraenk.putExtra( "IN_PARAM_READONLY", readOnly );
          startActivityWithRequestCode( 1003, chooseEinschraenk );
          }
        }
      }


    /**
     * Only finds and configures controls and reads no wound data; initContent fills them
     * afterwards and relies on every field set here.
     */
    @Override
    public final void onCreate( Bundle iInstanceState )
      {
      super.onCreate( iInstanceState );
      setContentLayout( R.layout.wund_edit );
      setTitleOnly( getString( R.string.wunde_details ) );

      // Cancel and apply buttons appear only when the form is editable.
      if ( !readOnly )
        {
        setBottomButtons( R.string.cancel, R.string.apply );
        }

      wundartSpinner            = findViewById( R.id.wund_edit_wundart );
      erworbenSpinner           = findViewById( R.id.wund_edit_erworben );
      chronischCheckBox         = findViewById( R.id.wund_edit_chronisch );
      rezidivCheckBox           = findViewById( R.id.wund_edit_rezidiv );
      bemerkungView             = findViewById( R.id.wund_edit_bemerkung );

      datePicker                = findViewById( R.id.wunde_edit_date );
      datePicker.setOnShowDatePickerListener( this );

      WoundEditPolicy settings = AppContext.woundOptionsModule;
      // Missing options are reset first so the required-field check on the next line has an object
      // to read.
      if ( settings.options == null ) settings.resetOptions();
      if ( settings.options.isWoundCommentTechnicalPflichtfeld() )
        {
        bemerkungView.setRequiredField();
        }
      bemerkungView.configure( 1, 4,
                               getString( R.string.wund_edit_bemerkung ), getString( R.string.bemerkung_eingabe ) );
      // Starts empty; initContent overwrites it with the wound's comment or closing note.
      bemerkungView.setText( "" );
      bemerkungView.setOnShowBemerkungActivity( this );

      koerperstellenView        = findViewById( R.id.wund_edit_contianer_koerper );
      koerperstellenView.setRequiredField();
      koerperstellenView.setFilter(-1, getString(R.string.wunde_koeperstellen));
      koerperstellenView.updatePlaceholder(getString(R.string.wunde_choose_koerperstelle), "");
      // The three checked-item views and the history button share chooseClientListener; their ids
      // are the ones onViewClicked switches on.
      koerperstellenView.setOnClickListener(chooseClientListener);
      koerperstellenView.setBindItemListener(new MixedCallbackAdapter( 10 ));

      einflussView              = findViewById( R.id.wund_edit_contianer_einfluss );
      einflussView.updatePlaceholder(getString(R.string.wunde_choose_einfluss), "");
      einflussView.setOnClickListener( chooseClientListener );
      einflussView.setBindItemListener(new MixedCallbackAdapter( 11 ));
      sonstigeEinflussView      = findViewById( R.id.wund_edit_sonstige_einflussfaktoren );
      sonstigeEinflussView.configure( 1, 4,
                                      getString( R.string.wund_edit_sonstige_einflussfaktoren ), getString( R.string.wund_edit_sonstige_einflussfaktoren ) );
      // Both free-text fields are capped at 255 characters, and their launchers are told apart by
      // the values 0 and 1.
      sonstigeEinflussView.setMaxLength( 255 );
      sonstigeEinflussView.setOnShowBemerkungActivity(new ChooseBemerkungLauncher(this, 0 ));

      einschraenkungView        = findViewById( R.id.wund_edit_contianer_einschraenk );
      einschraenkungView.updatePlaceholder(getString(R.string.wunde_choose_einschraenk), "");
      einschraenkungView.setOnClickListener( chooseClientListener );
      einschraenkungView.setBindItemListener(new MixedCallbackAdapter( 12 ));
      sonstigeEinschraenkungView = findViewById( R.id.wund_edit_sonstige_einschraenkungen );
      sonstigeEinschraenkungView.configure( 1, 4,
                                            getString( R.string.wund_edit_sonstige_einschraenkungen ), getString( R.string.wund_edit_sonstige_einschraenkungen ) );
      sonstigeEinschraenkungView.setMaxLength( 255 );
      sonstigeEinschraenkungView.setOnShowBemerkungActivity(new ChooseBemerkungLauncher(this, 1));

      // Wound type and acquisition are always required. onActivityResultReceived recognises their
      // results by comparing the request code with each spinner's dataType.
      wundartSpinner.setRequiredField();
      wundartSpinner.setDataType( GlobalInit.GlobalInitType.WUNDART );
      wundartSpinner.setOnShowChooseListActivity( this );

      erworbenSpinner.setRequiredField();
      erworbenSpinner.setDataType( GlobalInit.GlobalInitType.ERWORBEN );
      erworbenSpinner.setOnShowChooseListActivity( this );

      hdzSpinner                = findViewById( R.id.wunde_edit_hdz );
      // The initials field is display only.
      hdzSpinner.setEnabled( false );

      // All five cards start in state false.
      setContainerState( R.id.wund_edit_card_allgemein, false );
      setContainerState( R.id.wund_edit_card_koerperstelle, false );
      setContainerState( R.id.wund_edit_card_einfluss, false );
      setContainerState( R.id.wund_edit_card_therapie, false );
      setContainerState( R.id.wund_edit_card_bemerkung, false );
      findViewById( R.id.klient_wunden_history ).setOnClickListener( chooseClientListener );
      }

    @Override
    public final void initContent()
      {
      // A missing IN_PARAM_WUNDE_INDEX becomes 0. When the repository returns no wound, a new one
      // is built for the client from IN_PARAM_KLIENT_INDEX, with ModFlag 2, the current initials
      // and the current date as start date.
      Integer wundeIndex = getIntent().getIntExtra( "IN_PARAM_WUNDE_INDEX", 0 );
      wunde = AppServices.wundeRepository.loadWundeWithDetails( wundeIndex );
      if ( wunde == null )
        {
        wunde = new Wunde();
        wunde.KlientId = getIntent().getIntExtra( "IN_PARAM_KLIENT_INDEX", 0 );
        wunde.ModFlag = 2;
        wunde.Hdz = AppServices.hashFilter.getHandzeichen();
        wunde.AbDatum.setDate( MyDateTime.getCurrentDateTime() );
        }
      // The holder must exist before the detail lists below are filtered through it.
      wundeDataHolder = new MultiActionListener(wunde, 25 );
      setViewVisibility( R.id.klient_wunden_history, View.GONE );

      Person client = AppServices.contactFilter.findByExtId( wunde.KlientId );
      if ( client != null )
        {
        String title = getString( R.string.wunde_details );
        setTitleAndSubtitleText( client.toNameVorname(), title );
        }
      if ( wunde != null )
        {
        // The acquisition spinner is set only when its GlobalInit entry is found, and the wound
        // type only when it is positive; otherwise the spinners keep their empty state.
        GlobalInit init = (GlobalInit) AppServices.globalInitRepository.dao.findById( wunde.Erworben );
        if ( init != null )
          {
          erworbenSpinner.setSelectedValue( wunde.Erworben, init.toString() );
          }
        chronischCheckBox.setChecked( wunde.Chronisch );
        rezidivCheckBox.setChecked( wunde.Rezidiv );

        if ( wunde.Wundart > 0 )
          {
          wundartSpinner.setSelectedValue( wunde.Wundart, AppServices.wundartRepository.describeRecord( wunde.Wundart ) );
          }

        // A closed wound shows its closing note, its end date under a different label and its
        // closing initials. An open one shows its comment, start date and creator initials.
        if ( wunde.isAbgeschlossen() )
          {
          bemerkungView.setText( wunde.AbschlussBem );
          datePicker.setLabelText(getString(R.string.wunde_aktion_date));
          datePicker.setDate( wunde.BisDatum );
          hdzSpinner.setText( wunde.AbschlussHdz );
          }
        else
          {
          bemerkungView.setText( wunde.Bemerkung );
          datePicker.setDate( wunde.AbDatum );
          hdzSpinner.setText( wunde.Hdz );
          }

        koerperstellenView.setCheckedItems( wunde.Koerperstellen );

        List<Integer> selected = new ArrayList<>();
        // Filtering replaces the holder's selected list with the restrictions only. The iValue of
        // each kept detail becomes a checked id, and the free-text detail is then read from
        // detailStore.extra.
        ArrayList<WundeDetail> einschraenkungen = detailStore.filterEinschraenkungen( wundeDataHolder.getSelected() );
        wundeDataHolder.setSelected( einschraenkungen );
        for ( WundeDetail detail : einschraenkungen )
          {
          selected.add( detail.iValue );
          }
        WundeDetail sonstigeEinschraenkung = (WundeDetail) detailStore.extra;
        // A missing detail or a null sValue shows as empty text.
        sonstigeEinschraenkungView.setText( sonstigeEinschraenkung != null && sonstigeEinschraenkung.sValue != null ? sonstigeEinschraenkung.sValue : "" );
        einschraenkungView.setCheckedItems( new ArrayList<>( selected ) );

        selected = new ArrayList<>();
        // The same steps for influence factors, using the holder's items list and
        // detailStore.payload.
        ArrayList<WundeDetail> einfluesse = detailStore.filterEinflussfaktoren( wundeDataHolder.getItems() );
        wundeDataHolder.setItems( einfluesse );
        for ( WundeDetail detail : einfluesse )
          {
          selected.add( detail.iValue );
          }
        WundeDetail sonstigerEinfluss = (WundeDetail) detailStore.payload;
        sonstigeEinflussView.setText( sonstigerEinfluss != null && sonstigerEinfluss.sValue != null ? sonstigerEinfluss.sValue : "" );
        einflussView.setCheckedItems( new ArrayList<>( selected ) );
        }
      // Controls are enabled or disabled only after they have been filled, following readOnly.
      wundartSpinner.setEnabled(!readOnly);
      erworbenSpinner.setEnabled(!readOnly);
      datePicker.setEnabled(!readOnly);
      chronischCheckBox.setEnabled(!readOnly);
      rezidivCheckBox.setEnabled(!readOnly);
      koerperstellenView.setClickable(!readOnly);
      einflussView.setClickable(!readOnly);
      einschraenkungView.setClickable(!readOnly);

      // The base initialisation runs last, once every control holds the wound's values.
      super.initContent();
      }


    @Override
    public final boolean onConfirm()
      {
      Intent result = new Intent();

      // Only RESULT_OK writes the controls into wunde and saves it. Any other code finishes with
      // an empty intent, and the method always returns true.
      if ( resultCode == Activity.RESULT_OK )
        {
        if ( wunde != null )
          {
          wunde.setModified();
          // The picker's date always goes into AbDatum.
          wunde.AbDatum.setDate( datePicker.getDate() );
          String hdz = AppServices.hashFilter.getHandzeichen();
          // Creator initials are set only for a new wound, while HdzLetzteMod is updated on every
          // save.
          if(wunde.isNew() )
            {
            wunde.Hdz = hdz;
            }
          wunde.HdzLetzteMod = hdz;
          wunde.Bemerkung = bemerkungView.getText();
          wunde.Erworben = erworbenSpinner.getSelectedId();
          wunde.Wundart = wundartSpinner.getSelectedId();
          wunde.Chronisch = chronischCheckBox.isChecked();
          wunde.Rezidiv = rezidivCheckBox.isChecked();
          wunde.setModified();

          // Body sites are replaced as a whole by the current checked ids.
          wunde.Koerperstellen.clear();
          wunde.Koerperstellen.addAll( koerperstellenView.getCheckedItemsInteger() );
          // The checked ids and free text are merged into the holder's lists, together with
          // wunde.externalId as it stands before the save.
          detailStore.updateEinschraenkungen( wundeDataHolder, einschraenkungView.getCheckedItemsInteger(),
                                              sonstigeEinschraenkungView.getText(), wunde.externalId );
          detailStore.updateEinflussfaktoren( wundeDataHolder, einflussView.getCheckedItemsInteger(),
                                              sonstigeEinflussView.getText(), wunde.externalId );

          // The id is read for the result only after saving. The user action is logged only after
          // the save call returns.
          AppServices.wundeRepository.saveWunde( wunde, true );
          AppHelpers.logUserAction( "Wunde" );
          // The caller receives the wound id as read after saving.
          result.putExtra( "OUT_PARAM_WUNDE_INDEX", wunde.externalId );
          }
        }

      // Runs for every result code and passes that code on unchanged.
      finishWithResult( resultCode, result );
      return true;
      }


    @Override
    public final void onActivityResultReceived( int requestCode, int resultCode, Intent data )
      {
      int clientIndex;

      // Spinner dataType comparisons come before the fixed codes, so a dataType equal to one of
      // those codes would take the spinner branch.
      if ( resultCode == Activity.RESULT_OK )
        {
        if ( requestCode == erworbenSpinner.dataType )
          {
          // A missing extra gives id 0.
          clientIndex = data.getIntExtra( "OUT_SELECTED_ELEMENT_INT", 0 );
          String s = data.getStringExtra( "OUT_SELECTED_ELEMENT_TEXT" );
          erworbenSpinner.setSelectedValue( clientIndex, s );
          }
        else if ( requestCode == wundartSpinner.dataType )
          {
          clientIndex = data.getIntExtra( "OUT_SELECTED_ELEMENT_INT", 0 );
          String s = data.getStringExtra( "OUT_SELECTED_ELEMENT_TEXT" );
          wundartSpinner.setSelectedValue( clientIndex, s );
          }
        else if ( requestCode == 1001 ) // Bemerkung
          {
          // Text results under 1001, 1006 and 1007 clear the picker-shown flag and take their text
          // from the IN_PARAM_TEXT extra.
          setPickerShown( false );
          String bemerkung = data.getStringExtra( "IN_PARAM_TEXT" );
          bemerkungView.setText( bemerkung );
          }
        else if ( requestCode == 1006 ) // sonstige Einflussfaktoren
          {
          setPickerShown( false );
          String bemerkung = data.getStringExtra( "IN_PARAM_TEXT" );
          sonstigeEinflussView.setText( bemerkung );
          }
        else if ( requestCode == 1007 ) // sonstige Einschraenkungen
          {
          setPickerShown( false );
          String bemerkung = data.getStringExtra( "IN_PARAM_TEXT" );
          sonstigeEinschraenkungView.setText( bemerkung );
          }

        else if ( requestCode == 1002 )
          {
          // The returned list replaces the checked set as it comes.
          ArrayList selection = data.getParcelableArrayListExtra( "OUT_PARAM_CHECKED_ELEMENTS" );
          koerperstellenView.setCheckedItems( selection );
          }
        else if ( requestCode == 1003 )
          {
          ArrayList selection = data.getParcelableArrayListExtra( "OUT_PARAM_CHECKED_ELEMENTS" );
          einschraenkungView.setCheckedItems( selection );
          }
        else if ( requestCode == 1004 )
          {
          ArrayList selection = data.getParcelableArrayListExtra( "OUT_PARAM_CHECKED_ELEMENTS" );
          einflussView.setCheckedItems( selection );
          }
        // Any OK result marks the form modified, whether or not a branch matched.
        setModified( true );
        }
      // The base handling runs for every result, including cancelled ones.
      onActivityResult( requestCode, resultCode, data );
      }


    @Override
    public final void onUpdate( int iBemerkungType, int iMaxLength, String iText )
      {
      // Nothing is started while wunde is null.
      if ( wunde != null )
        {
        String title = getString( R.string.wund_edit_bemerkung );

        Intent choose = new Intent( this, ChooseBemerkung.class );
        choose.putExtra( "IN_PARAM_TYPE", iBemerkungType );
        choose.putExtra( "IN_PARAM_TEXT", iText );
        choose.putExtra( "IN_PARAM_KLIENT_ID", wunde.KlientId );
        choose.putExtra( "IN_PARAM_HEADER", title );
        choose.putExtra( "IN_PARAM_READONLY", readOnly );
        choose.putExtra( "IN_PARAM_MAX_LENGTH", iMaxLength );
        // Every launch uses request 1001 with the comment header, so the result always goes to
        // bemerkungView, whatever type was passed.
        startActivityWithRequestCode( 1001, choose );
        }
      }


    @Override
    public final List getPflichtFelder()
      {
      // Collects the required-field entries of the four controls marked required in onCreate
      // (bemerkungView only when the option asks for it) through addWithoutNull.
      MyArrayList result = new MyArrayList<>();
      result.addWithoutNull( wundartSpinner.getPflichtFeld() );
      result.addWithoutNull( erworbenSpinner.getPflichtFeld() );
      result.addWithoutNull( koerperstellenView.getPflichtFeld() );
      result.addWithoutNull( bemerkungView.getPflichtFeld() );
      return result;
      }

  
    /** Read by the item binders (MixedCallbackAdapter) before they run. */
    public static final int classInitMarker = 0;
}
