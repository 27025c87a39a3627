/*
 * Lets the user write or edit a remark and returns it to the caller. Intent extras configure the
 * title, hint texts, length limit, required flag and button labels. initContent loads the text
 * from the intent or from saved state, strips the two marker strings and converts CRLF to LF, then
 * loads text blocks for the type and client-name suggestions, which onCreateOptionsMenu offers as
 * menu items. onCreate builds a two-tab source/translation layout when the configured languages
 * differ, voice input is off and the screen is editable; otherwise it builds a single field.
 * translationMode and currentTab decide whether confirming sends a translation request or returns
 * the text with its markers and CRLF line breaks restored.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Sprache;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.TextBaustein;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.base.controls.MyEditText;
import de.peltevia.vivendimobil.sync.classes.AssistTranslationRequest;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AssistTranslationCallback;
import unnamed.BaseFormActivity;
import unnamed.BemerkungTabListener;
import unnamed.BemerkungTextWatcher;
import unnamed.CallbackAdapter;
import unnamed.ChooseBemerkungMenuClickListener;
import unnamed.EinsatzFormatter;
import unnamed.EnabledAccessibilityDelegate;
import unnamed.FilterDefaults;
import unnamed.IconTextBuilder;
import unnamed.MiscUtilHelpers;
import unnamed.AppContext;
import unnamed.PathAndStringHelpers;
import unnamed.ParcelableDbObject;
import unnamed.StornoHelper;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncTask4;
import unnamed.VoiceInputActivity;
import unnamed.VoiceInputHelper;

public class ChooseBemerkung extends BaseFormActivity{

	/**
	 * Used when the intent has no IN_PARAM_TYPE; the type chooses which text blocks initContent
	 * loads.
	 */
	public static final int DEFAULT_TYPE = 0;
	
	/**
	 * Keys that callers may set; onConfirm also uses IN_PARAM_TEXT and IN_PARAM_REF_ID as keys in
	 * the result intent.
	 */
	public final static String IN_PARAM_TEXT = "IN_PARAM_TEXT";
	public final static String IN_PARAM_DOC = "IN_PARAM_DOC";
	public final static String IN_PARAM_TYPE = "IN_PARAM_TYPE";
	public final static String IN_PARAM_REF_ID = "IN_PARAM_REF_ID";
	public final static String IN_PARAM_HEADER = "IN_PARAM_HEADER";	
	public final static String IN_PARAM_KLIENT_ID = "IN_PARAM_KLIENT_ID";
	public final static String IN_PARAM_LEFT_BUTTON_RES_ID = "IN_PARAM_LEFT_BUTTON_RES_ID";
	public final static String IN_PARAM_RIGHT_BUTTON_RES_ID = "IN_PARAM_RIGHT_BUTTON_RES_ID";	
	
	/**
	 * These keys can be named only inside this class; startStornoBemerkung uses them for the
	 * hints, the remark header and the required flag.
	 */
	private final static String IN_PARAM_MAX_LENGTH = "IN_PARAM_MAX_LENGTH";
	private final static String IN_PARAM_WARNING_LENGTH = "IN_PARAM_WARNING_LENGTH";
	private final static String IN_PARAM_TEXT_REQUIRED = "IN_PARAM_TEXT_REQUIRED";
	private final static String IN_PARAM_HINT = "IN_PARAM_HINT";
	private final static String IN_PARAM_HINT_HEADER = "IN_PARAM_HINT_HEADER";
	private final static String IN_PARAM_BEMERKUNG_HEADER = "IN_PARAM_BEMERKUNG_HEADER";
			
	/**
	 * Bundle keys written in onSaveInstanceState and read back in initContent when the activity is
	 * recreated.
	 */
	private final static String SAVED_BEMERKUNG = "SAVED_BEMERKUNG";
	private final static String SAVED_SOURCE_BEMERKUNG = "SAVED_SOURCE_BEMERKUNG";
	
	/**
	 * Marker stripped from the incoming text in initContent and appended again in onConfirm, so
	 * the user never edits it but it survives the round trip.
	 */
	private final static String MANUAL_CHANGE_STRING = "MANUELLE ÄNDERUNG";
	/**
	 * Handled like the manual-change marker; onConfirm appends it after that marker when both are
	 * set.
	 */
	private final static String NEW_EINSATZ_STRING = "NEUER EINSATZ";
	
	public MyEditText bemerkungEdit;  
	public TextView lengthCounter;
	public String klientName = "";
	public String documentRef = "";
	public Integer klientId = 0;
	public int type = 0;
	public boolean manualChange = false;
	public boolean newEinsatz = false;
	/**
	 * 0 means no length filter, since onCreate installs one only for values above zero.
	 */
	public int maxLength = 0;
	public int warningLength = 0;
	public boolean lengthWarningShown = false;
	/**
	 * Single-field layout by default; onCreate switches it to the tab layout in translation mode.
	 */
	public int layoutRes = R.layout.choose_bemerkung;

	/**
	 * Opens the storno remark for an Einsatz; a new Einsatz is cancelled directly.
	 */
	public static void startStornoBemerkung(Einsatz einsatz, SwipeRefreshListFragment activity, int requestCode, Runnable onStorniert) {
		// A new Einsatz is removed locally with no remark screen, and onStorniert goes to
		// StornoHelper.
		if (einsatz.isNew()) {
			StornoHelper.confirmLocalStornoDelete(activity, einsatz, onStorniert);
			return;
		}
		EinsatzFormatter formatter = new EinsatzFormatter(activity, einsatz);
		SpannableStringBuilder hint = new IconTextBuilder(activity);
		// When isBereichsmassnahme is false, the client's name comes first in the hint, on its own
		// line, above the start and end text.
		if (!einsatz.isBereichsmassnahme()) {
			hint.append(formatter.getKlient().toNameVorname());
			hint.append("\n");
		}
		hint.append(formatter.getStartText());
		hint.append(" - ");
		hint.append(formatter.getEndText());
		Intent intent = new Intent(activity, ChooseBemerkung.class);
		intent.putExtra(IN_PARAM_TYPE, 0);
		intent.putExtra(IN_PARAM_HEADER, activity.getString(R.string.storno_bemerkung_title));
		intent.putExtra(IN_PARAM_HINT_HEADER, activity.getString(R.string.storno_bemerkung_hint_header));
		intent.putExtra(IN_PARAM_HINT, hint.toString());
		intent.putExtra(IN_PARAM_BEMERKUNG_HEADER, activity.getString(R.string.storno_bemerkung_header));
		// onConfirm returns this id unchanged in the result, even when the user cancels.
		intent.putExtra(IN_PARAM_REF_ID, einsatz.getExtId());
		intent.putExtra(IN_PARAM_TEXT_REQUIRED, StornoHelper.isStornoReasonMandatory());
		activity.startActivityWithRequestCode(requestCode, intent);
	}

	@Override
	public final List getPflichtFelder() {
		MyArrayList requiredFields = new MyArrayList<>();
		// The remark edit is the only source; setupEditText gives it a LayoutFeld with Pflichtfeld
		// set when IN_PARAM_TEXT_REQUIRED is true.
		requiredFields.addWithoutNull(bemerkungEdit.getPflichtFeld());
		return requiredFields;
	}
	
	@Override
	public void initContent() {

		type = getIntent().getIntExtra(IN_PARAM_TYPE, DEFAULT_TYPE);
		documentRef = getIntent().getStringExtra(IN_PARAM_DOC);
		// With no extra the id is 0; when the lookup finds no person, klientName stays empty.
		klientId = getIntent().getIntExtra(IN_PARAM_KLIENT_ID, 0);

		Person person = AppServices.contactFilter.findByExtId(klientId);
		if(person != null) {
			klientName = person.toVornameName();
		}

		String bemerkungText;
		String savedSourceBemerkung;

		// savedState is null on first start, so the text comes from the intent; after recreation
		// both fields come from the bundle, so edits survive, for example, a rotation.
		if (savedState == null) {
			bemerkungText = getIntent().getStringExtra(IN_PARAM_TEXT);
			savedSourceBemerkung = null;
		}
		else {
			bemerkungText = savedState.getString(SAVED_BEMERKUNG);
			savedSourceBemerkung = savedState.getString(SAVED_SOURCE_BEMERKUNG);
		}

		String title = getIntent().getStringExtra(IN_PARAM_HEADER);		
		// The default title stays unless a non-empty header was passed; then the header is shown
		// with the client name as subtitle.
		setTitleOnly(getString(R.string.choose_bemerkung)); 	
		if(title != null && title.length() > 0)
			setTitleAndSubtitleText(title, klientName);		
		
		if(bemerkungText != null){
			// Every occurrence is removed and only the flag is kept, e.g. "Text MANUELLE ÄNDERUNG"
			// becomes "Text " with manualChange true, and onConfirm appends the marker again.
			if(bemerkungText.indexOf(MANUAL_CHANGE_STRING) >= 0){
				bemerkungText = bemerkungText.replace(MANUAL_CHANGE_STRING, "");
				manualChange = true;
			}
			
			if(bemerkungText.indexOf(NEW_EINSATZ_STRING) >= 0){
				bemerkungText = bemerkungText.replace(NEW_EINSATZ_STRING, "");
				newEinsatz = true;				
			}	
			// Edited with plain LF line breaks; onConfirm turns them back into CRLF.
			if (bemerkungText.contains("\r\n")){
				bemerkungText = bemerkungText.replaceAll("\r\n","\n");
			}
			bemerkungEdit.setText(bemerkungText);
			// Puts the cursor after the last character.
			if(bemerkungEdit.getText().length() >= 0)
				bemerkungEdit.setSelection(bemerkungEdit.getText().length());	
			
		}
		
		// The source text exists only in the tab layout and is restored only from saved state; on
		// first start the source field stays empty.
		if(sourceEdit != null && savedSourceBemerkung != null){
			sourceEdit.setText(savedSourceBemerkung);
			if(sourceEdit.getText().length() >= 0)
				sourceEdit.setSelection(sourceEdit.getText().length());			
		}
		
		// Filling the fields is not a user edit, so the modified state is reset after them.
		setModified(false);	
		
		// Textbausteine laden
		textBlocks.clear();   	
		// Blocks are matched on their typ column against the type as a string, e.g. type 10 gives
		// the argument "10"; getBausteinReplaced receives the client name for each block.
		ArrayList<TextBaustein> tmpList = AppServices.textBausteinTable.queryRaw("typ=?", new String[] { Integer.valueOf(type).toString() });
		
		for(TextBaustein tb: tmpList){
			textBlocks.add(new StringValue(tb.getBausteinReplaced(klientName), tb.externalId));
		}
		
		loadKlientSuggestions(klientId);
		
		// Runs last, after the text, title and suggestion lists are in place.
		super.initContent();
	}
	
	public final ArrayList<StringValue> klientSuggestions = new ArrayList<>();
	
	public final void loadKlientSuggestions(final int klientId) {
		Person person = AppServices.contactFilter.findByExtId(klientId);
		
		// Cleared first so repeated calls do not pile up entries; it stays empty when no person is
		// found, which hides the client menu item.
		klientSuggestions.clear();
		if(person != null) {
			klientSuggestions.add(new StringValue(person.toNameVorname(), 0));
			klientSuggestions.add(new StringValue(person.toVornameName(), 1));
			klientSuggestions.add(new StringValue(person.Anrede + " " + person.Name, 2));
			klientSuggestions.add(new StringValue(person.Anrede + " " + person.toVornameName(), 3));
		}
	}

	public ArrayList<StringValue> textBlocks = new ArrayList<>();  

	/**
	 * Handles the elements chosen as text suggestion and inserts their text
	 * 
	 */
	@Override
	public void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
		// Only OK results insert text; every result is still passed on to onActivityResult below.
		if(resultCode == Activity.RESULT_OK){
			String text = "";
			switch(requestCode){
			case 1001: // Liste von Markierten Listelements rausholen
				// For type 10 the checked elements' names are joined with newlines, e.g. "A", "B",
				// "C" gives "A\nB\nC"; other types return one text. Empty text is not inserted.
				if(type == 10){
					ArrayList<ParcelableDbObject> eventElements = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
					final StringBuilder eventSB = new StringBuilder();
					for (int i = 0; i < eventElements.size(); i++) {
						if (eventElements.get(i) instanceof ParcelableDbObject) {
							eventSB.append(eventElements.get(i).name);
							if (i<eventElements.size()-1) {
								eventSB.append("\n");
							}
						} 
					}
					text = eventSB.toString();
				} else{
					text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				}
				
				if(text.length() > 0)
					insertText(text);
				break;
	
			// Unlike 1001, this inserts the text with no empty check.
			case 1002:
				text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
	
				insertText(text);
				break;
			}
		}
		onActivityResult(requestCode, resultCode, data);  	
	}

	public final void updateButtons(){
    	// On the source tab in translation mode only the translate button is offered, with left id
    	// -1.
    	if (this.translationMode && this.currentTab == 0) {
    		setBottomButtons(-1, R.string.translate);
    		return;
    	}      	
		
		int leftBtnRes = R.string.cancel;
		int rightBtnRes = R.string.apply_bemerkung;
		// Callers may replace the default labels with their own string resource ids.
		if(getIntent().hasExtra(IN_PARAM_LEFT_BUTTON_RES_ID))
			leftBtnRes = getIntent().getIntExtra(IN_PARAM_LEFT_BUTTON_RES_ID, R.string.cancel);
		
		if(getIntent().hasExtra(IN_PARAM_RIGHT_BUTTON_RES_ID))
			rightBtnRes = getIntent().getIntExtra(IN_PARAM_RIGHT_BUTTON_RES_ID, R.string.apply_bemerkung);
		
		setBottomButtons(leftBtnRes, rightBtnRes);
	}
	
	public final void insertText(String text) {
		StringBuilder sb = new StringBuilder();
		String currentText = bemerkungEdit.getText().toString();
		sb.append(currentText);
		
		// A non-empty field gets a separator built by concatTwoStrings before the new text.
		if (currentText.length() > 0) {
			text = MiscUtilHelpers.concatTwoStrings(" ", text);			
		}

		// The selection start indexes into the same text the builder holds, so the text goes in at
		// the cursor.
		sb.insert(bemerkungEdit.getSelectionStart(), text);

		// A trailing space is always added and the cursor goes to the very end, not just after the
		// inserted text; e.g. "Welt" in an empty field gives "Welt ".
		currentText = sb.append(" ").toString();
		bemerkungEdit.setText(currentText);	

		currentText = bemerkungEdit.getText().toString();
		if(currentText.length() >= 0)
			bemerkungEdit.setSelection(currentText.length());		

		setModified(true);
	}

	public View sourceTab;
	public View translatedTab;
	public MyEditText sourceEdit;
	public Sprache sourceLanguage;
	public Sprache targetLanguage;
	public boolean translationMode = false;
	public int currentTab = 0;
	public ViewGroup tabContainer;
	public TabLayout tabLayout;
	
	@Override  	
	public void onCreate(Bundle savedInstanceState) {
		// These base-class flags are set before super.onCreate so the layout can be attached
		// later, here.
		this.standardLayout = false;
		this.lateLayoutInit = true;
		VoiceInputHelper speechRecognition = AppContext.speechRecognitionModule;
		
		// Translation mode starts on whenever the configured source and target languages differ. It
		// is computed before super.onCreate and switched off below for the single-field layout.
		translationMode = VoiceInputHelper.getSourceLanguage() != VoiceInputHelper.getTargetLanguage();
		voiceEnabled = speechRecognition.isDaldaroActive();
		
		super.onCreate(savedInstanceState);
        
		// The tab layout needs an editable screen and no active voice module; otherwise the else
		// branch resets translationMode.
		if (translationMode && !voiceEnabled && !readOnly) {
			//late init for tab layout
			layoutRes = R.layout.choose_bemerkung_tabs;
			onAttachedLayout(layoutRes);
			
			sourceLanguage = VoiceInputHelper.getSourceLanguage();
			targetLanguage = VoiceInputHelper.getTargetLanguage();
			
			this.tabLayout = (TabLayout) findViewById(R.id.bemerkung_tab_layout);
			tabContainer = (ViewGroup) findViewById(R.id.bemerkung_tab_container);
			String headerText = getIntent()
				      .getStringExtra(IN_PARAM_HEADER);
			
			// Each tab label is built from the header, the language Code and a closing bracket,
			// one tab for source and one for target.
			StringBuilder outSw = PathAndStringHelpers.newBuilderStrings(headerText, " (");
			String srcLangHeader = PathAndStringHelpers.appendTwoStrings(outSw, sourceLanguage.Code, ")"); 

			outSw = 
					PathAndStringHelpers.newBuilderStrings(headerText, " (");
			String destLangHeader = PathAndStringHelpers.appendTwoStrings(outSw, targetLanguage.Code, ")"); 
			
			
			tabLayout.addTab(tabLayout.newTab().setText(srcLangHeader));
			tabLayout.addTab(tabLayout.newTab().setText(destLangHeader));
			
			// Both tabs go into the container and only one is visible at a time; sourceEdit takes
			// the input to translate, while bemerkungEdit, whose text is returned, sits in the
			// translated tab.
			this.sourceTab = this.getLayoutInflater().inflate(R.layout.choose_bemerkung_tab_source, tabContainer, false);
			this.translatedTab = this.getLayoutInflater().inflate(R.layout.choose_bemerkung_tab_translated, tabContainer, false);
			this.translatedTab.setVisibility(View.GONE);
			this.tabContainer.addView(this.sourceTab);
			this.sourceEdit = (MyEditText) this.sourceTab.findViewById(R.id.choose_bemerkung_source_text);
			this.tabContainer.addView(this.translatedTab);
			this.bemerkungEdit = (MyEditText) this.translatedTab.findViewById(R.id.choose_bemerkung_translated_text);			

			// Only bemerkungEdit is set up; sourceEdit keeps its layout settings.
			this.setupEditText();
			
			
			this.tabLayout.addOnTabSelectedListener(new BemerkungTabListener(this));

			

			this.lengthCounter = (TextView) findViewById(R.id.choose_bemerkung_text_lenght);

			// Existing text opens the translated tab so it is seen at once; otherwise the source
			// tab (currentTab 0) stays selected.
			String text = getIntent().getStringExtra(IN_PARAM_TEXT);			
			if (text != null && !text.isEmpty()) {
				selectTab(1);
			}
		}
		else{
			// The single-field layout has no source tab, so translation mode does not apply.
			translationMode = false;
			onAttachedLayout(layoutRes);			
	
			bemerkungEdit = (MyEditText) findViewById(R.id.choose_bemerkung_text);	  
			// setupEditText also finds lengthCounter, which the two length checks below use.
			this.setupEditText();
			
			if(getIntent().hasExtra(IN_PARAM_WARNING_LENGTH)){
				this.warningLength = getIntent().getIntExtra(IN_PARAM_WARNING_LENGTH, 0);    
				this.lengthCounter.setVisibility(View.VISIBLE);
			}
			
			if(getIntent().hasExtra(IN_PARAM_MAX_LENGTH)){
				this.maxLength = getIntent().getIntExtra(IN_PARAM_MAX_LENGTH, 0);     			
				// A LengthFilter replaces the field's filters and shows the counter; 0 or a
				// negative value leaves the input unlimited.
				if(this.maxLength > 0){
					InputFilter[] fArray = new InputFilter[1];
					fArray[0] = new InputFilter.LengthFilter(this.maxLength);			
					bemerkungEdit.setFilters(fArray);			
					
					this.lengthCounter.setVisibility(View.VISIBLE);
				}
			}
			
			if(getIntent().hasExtra(IN_PARAM_HINT)){
				setViewVisibility(R.id.choose_bemerkung_hint_text, View.VISIBLE);
				setTextById(R.id.choose_bemerkung_hint_text, getIntent().getStringExtra(IN_PARAM_HINT));
			}
			
			if(getIntent().hasExtra(IN_PARAM_HINT_HEADER)){
				setViewVisibility(R.id.choose_bemerkung_hint_header, View.VISIBLE);
				setTextById(R.id.choose_bemerkung_hint_header, getIntent().getStringExtra(IN_PARAM_HINT_HEADER));
			}
			
			if(getIntent().hasExtra(IN_PARAM_BEMERKUNG_HEADER)){
				setViewVisibility(R.id.choose_bemerkung_header, View.VISIBLE);
				setTextById(R.id.choose_bemerkung_header, getIntent().getStringExtra(IN_PARAM_BEMERKUNG_HEADER));
			}
		}
		onAttachedLayout(layoutRes);
		
		if (!readOnly) {
			// Voice input is attached to voice_btn_container only when the screen is editable.
			speechRecognition.startVoiceInput(this, 2, getLayoutInflater(), (ViewGroup)findViewById(R.id.voice_btn_container), new CallbackAdapter(this, 12));
		}
		// Read-only turns off clicks and focus so the text cannot be changed.
		if(readOnly){
			setModified(false); 
			bemerkungEdit.setClickable(false);
			bemerkungEdit.setFocusable(false);
			bemerkungEdit.setFocusableInTouchMode(false);
		} else {
			String text = getIntent().getStringExtra(IN_PARAM_TEXT);
			boolean showSourceTab = text != null && !text.isEmpty();
			// When translation mode opened the translated tab, selectTab(1) has already set the
			// buttons.
			if (!this.translationMode || !showSourceTab) {
				updateButtons();
			}
		}
		
		setContainerState(R.id.choose_bemerkung_hint_card, true);
		
		setContainerState(R.id.choose_bemerkung_card, false);
	}

	public boolean voiceEnabled;	

    public final void selectTab(int index) {
    	// This does nothing in the single-field layout, where tabLayout is null, or for an index
    	// with no tab.
    	if (this.tabLayout == null) {
    		return;
    	}
    	TabLayout.Tab tab = tabLayout.getTabAt(index);
    	if (tab != null) {
    		setSoftKeyboardVisible(false);
    		tab.select();
			// currentTab is set before updateButtons, which reads it to choose the translate
			// button or the normal ones; the voice buttons are shown only on the source tab.
			this.currentTab = index;
    		if (index == 0) {
    			setSoftKeyboardVisible(false);
    			this.findViewById(R.id.voice_btn_container).setVisibility(View.VISIBLE);
    	    	this.updateButtons();
    	    	this.sourceTab.setVisibility(View.VISIBLE);
    	    	this.translatedTab.setVisibility(View.GONE);
    	    	this.sourceEdit.requestFocus();
    		} else {
    			setSoftKeyboardVisible(false);
    			this.findViewById(R.id.voice_btn_container).setVisibility(View.GONE);
    	    	this.updateButtons();
    	    	this.sourceTab.setVisibility(View.GONE);
    	    	this.translatedTab.setVisibility(View.VISIBLE);
    	    	this.bemerkungEdit.requestFocus();
    		}
    		
    	}
    }
	
	@Override
	public final void finish() {
		// Hides the keyboard before closing; the field is null after onDestroy, hence the check.
		if (this.bemerkungEdit != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	        imm.hideSoftInputFromWindow(bemerkungEdit.getWindowToken(), 0);		
		}
		super.finish();		
	}

	public final void setupEditText() {   		
		// Both layouts call this after bemerkungEdit is found; lengthCounter is set here for both.
		if (this.bemerkungEdit == null) {
			return;
		}	
		this.lengthCounter = (TextView) findViewById(R.id.choose_bemerkung_text_lenght);
		bemerkungEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);
		bemerkungEdit.setInputTypeAndLength(InputType.TYPE_CLASS_TEXT |
				InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
				| InputType.TYPE_TEXT_FLAG_MULTI_LINE, 0);
		// A required remark gets a "*" in its hint and a LayoutFeld with Pflichtfeld 2, which
		// getPflichtFelder then reports.
		if (getIntent().getBooleanExtra(IN_PARAM_TEXT_REQUIRED, false)) {
			bemerkungEdit.setLabelText(getString(R.string.choose_bemerkung_hint));
			bemerkungEdit.setHint(getString(R.string.choose_bemerkung_hint)+"*");
			// mark the field as required
			LayoutFeld feld = new LayoutFeld();
			bemerkungEdit.layoutFeld = feld;
			feld.Feldstil = 0;
			feld.Pflichtfeld = 2;
		} else {
			bemerkungEdit.setHint(getString(R.string.choose_bemerkung_hint));
		}    		
		if(this.lengthCounter != null){
			this.lengthCounter.setAccessibilityDelegate(new EnabledAccessibilityDelegate());
		}
		// The watcher gets the activity; pendingFlag lets it ignore changes made while the text is
		// re-coloured.
		bemerkungEdit.addTextChangedListener(new BemerkungTextWatcher(this));
	}		


	@Override
	public boolean onConfirm() {
    	Intent retValue = new Intent();
    	// Any result other than RESULT_OK returns only the ref id, with no text.
    	if(resultCode == RESULT_OK){  
    		// On the source tab, confirming sends a translation request instead of closing: empty
    		// source text shows a toast, otherwise a SyncTask4 carries the request and the
    		// callback gets the request id and the current translation; false keeps the screen
    		// open.
    		if (this.translationMode && this.currentTab == 0) {
    			String sourceText = sourceEdit.getText().toString();
    			if (sourceText.trim().isEmpty()) {
    				showToast(Toast.LENGTH_SHORT, getString(R.string.translation_no_source));
    				return false;
    			}
    			String id = AssistTranslationRequest.generateUUID();
    			String currentBemerkung = bemerkungEdit.getText().toString();
    			SyncTask4 task = new SyncTask4(1, false);
    			task.payload = new AssistTranslationRequest(sourceLanguage, targetLanguage, id, sourceText);
    			task.resumeWith(new AssistTranslationCallback(this, id, currentBemerkung));
    			
    			return false;
    		}
    		String returnValue = bemerkungEdit.getText().toString();    		
    		
    		// Markers removed in initContent are put back, the manual one first.
    		if(manualChange)
    			returnValue = MiscUtilHelpers.concatTwoStrings(returnValue, " " + MANUAL_CHANGE_STRING);
    		
    		if(newEinsatz)
    			returnValue = MiscUtilHelpers.concatTwoStrings(returnValue, " " + NEW_EINSATZ_STRING);
    		
			// Existing CRLF is first reduced to LF so it does not become CR CR LF; e.g.
			// "a\r\nb\nc" becomes "a\r\nb\r\nc". Text without LF stays as it is.
			returnValue = returnValue.contains("\n") ?
			returnValue.replaceAll("\r\n", "\n").replaceAll("\n", "\r\n") : returnValue;
    		    		
    		retValue.putExtra(IN_PARAM_TEXT, returnValue);
    		
    	}	    	
    	// The ref id is returned in every case, -1 when none was passed.
    	retValue.putExtra(IN_PARAM_REF_ID, getIntent().getIntExtra(IN_PARAM_REF_ID, -1));
    	setActivityResult(resultCode, retValue);
    	return true;		
	}
	    
    @SuppressWarnings("deprecation")
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);

    	// Suggestion icons appear only on an editable screen and only when their source has data;
    	// the listener index is 0 for the client, 1 for the document and 2 for text blocks.
    	if (!readOnly) {
    		if(this.klientSuggestions.size() > 0){
    			MenuItem item = menu.add(getString(R.string.klient));
    			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);    		
    			item.setIcon(R.drawable.vc_account_box);
    			
	      		item.setContentDescription(getString(R.string.access_textvorschlag_klient));
	      		
    			item.setOnMenuItemClickListener(new ChooseBemerkungMenuClickListener(this, 0));
    		}
    		if(documentRef != null && documentRef.length() > 0){
    			MenuItem item = menu.add(getString(R.string.doc));
    			item .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);    		
    			item.setIcon(R.drawable.vc_hospital_building);
    			item.setOnMenuItemClickListener(new ChooseBemerkungMenuClickListener(this, 1));
    		}
    		
    		if(this.textBlocks.size() > 0){
    			MenuItem item = menu.add(getString(R.string.baustein));
    			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    			item.setIcon(R.drawable.vc_file_document_box);	
    			item.setContentDescription(getString(R.string.access_textvorschlag_baustein));
    			item.setOnMenuItemClickListener(new ChooseBemerkungMenuClickListener(this, 2));
    		}
    	}		
    	return true;
    }	
    
    
    @Override
	public final void onSaveInstanceState(final Bundle outState) {
		// Both texts are saved so initContent can restore them after recreation.
		if(this.bemerkungEdit != null)
			outState.putString(SAVED_BEMERKUNG, bemerkungEdit.getText().toString());
		if(this.sourceEdit != null)
			outState.putString(SAVED_SOURCE_BEMERKUNG, sourceEdit.getText().toString());
		super.onSaveInstanceState(outState);
	}	
    
    @Override
	public final void onDestroy() {
    	// Clearing the field makes finish skip hiding the keyboard, which it would otherwise do
    	// for this field.
    	this.bemerkungEdit = null;
    	this.textBlocks.clear();
    	this.textBlocks = new ArrayList<StringValue>();
		super.onDestroy();
	}
    
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
    	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    	VoiceInputHelper speechRecognition = AppContext.speechRecognitionModule;
    	// If the permission result is handled on an editable screen, voice input restarts with no
    	// callback; in every other case SpeechPermissionDenied is saved as 1.
    	if (!readOnly){
    		if (speechRecognition.handlePermissionResult(this, permissions, grantResults)) {
    			speechRecognition.startVoiceInput(this, 2, getLayoutInflater(), (ViewGroup)findViewById(R.id.voice_btn_container), null);
    			return;
    		}	
    	}
    	AppServices.userSettingsWriter.saveIntSetting(1, UserSetting.UserSettingType.SpeechPermissionDenied);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        VoiceInputActivity speechRecognition = AppContext.speechRecognitionModule.bemerkungVoiceUtil;
        // Volume keys go to the remark voice helper when it exists; anything it does not handle
        // goes to the default handling.
        if (speechRecognition == null) {
            return super.onKeyUp(keyCode, event);
        }
        return speechRecognition.handleVolumeKey(keyCode, event) ? true : super.onKeyUp(keyCode, event);
    }
    
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        VoiceInputActivity speechRecognition = AppContext.speechRecognitionModule.bemerkungVoiceUtil;
        if (speechRecognition == null) {
            return super.onKeyDown(keyCode, event);
        }
        return speechRecognition.handleVolumeKey(keyCode, event) ? true : super.onKeyDown(keyCode, event);
    }    


	/**
	 * Set while the remark text is re-coloured, so the text watcher ignores the change it causes
	 * itself.
	 */
	public boolean pendingFlag = false;
}
