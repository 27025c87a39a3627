/*
 * Composes an e-mail about a client, with stored documents attached, and sends it as an ad-hoc
 * sync post. The client comes from the CURRENT_KLIENT_ID extra, and a document can be preselected
 * through DATEI_ID. Recipients and documents are chosen in ChooseCheckList under request codes
 * 2001 and 2000, and a text template under 2002; onFlowResult handles all three.
 * buildDocumentNames joins the chosen names into the text fields. replacePlaceholders fills %K
 * with the client's name and %D with the document names, and remembers the last inserted names so
 * a later change of documents can swap them.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuordParam;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.base.controls.MyEditText;
import de.peltevia.vivendimobil.gui.base.controls.MyTextView;
import de.peltevia.vivendimobil.sync.classes.MobilEmail;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppStateStore;
import unnamed.VectorPathOps;
import unnamed.PathAndStringHelpers;
import unnamed.MenuActionListener;
import unnamed.SendMailCallback;
import unnamed.PathAndStringHelpers2;
import unnamed.PostDataSyncTask;
import unnamed.SyncType;
import unnamed.BaseActivity;
import unnamed.SyncRequest;
import unnamed.AppServices;
import unnamed.MobileEntityDao;
import unnamed.ParcelableDbObject;
import unnamed.ViewUtils2;

/**
 * Allow to create an e-mail with attached documents
 */
public class AktionSendDokumentEdit extends BaseActivity {

	public static final int DEFAULT_TYPE;

	private static final String DOK_PLACEHOLDER = "%D";

	public MyEditText _empfaenger;
	public MyTextView _dokumente;
	public MyEditText _betreff;
	public MyEditText _inhalt;
	public Klient _klient;
	/**
	 * Document-name text last inserted by replacePlaceholders. It starts as the placeholder
	 * itself, so the first substitution has something to find.
	 */
	public String _lastFileNames  = DOK_PLACEHOLDER;
	
	/**
	 * Each id list mirrors its object list entry for entry. The ids are sent to the chooser as its
	 * preselection, and the document ids go into the mail.
	 */
	public final ArrayList<Integer> _selectedDocumentIds = new ArrayList<Integer>();
	public final ArrayList<ParcelableDbObject> _selectedDocuments = new ArrayList<ParcelableDbObject>();
	public final ArrayList<Integer> _selectedRecipientIds = new ArrayList<Integer>();
	public final ArrayList<ParcelableDbObject> _selectedRecipients = new ArrayList<ParcelableDbObject>();
	/**
	 * Labels for the template menu; index i here matches index i in _shownTemplates, which request
	 * 2002 relies on.
	 */
	public final ArrayList<StringValue> _bodyTemplateStrings = new ArrayList<StringValue>();
	public ArrayList<EigenschaftZuord> _templates = new ArrayList<EigenschaftZuord>();
	/**
	 * Holds only templates with a non-empty subject or body, in the same order as
	 * _bodyTemplateStrings.
	 */
	private final ArrayList<EigenschaftZuord> _shownTemplates = new ArrayList<EigenschaftZuord>();

	static {
		DEFAULT_TYPE = 0;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onAttachedLayout(R.layout.aktion_senddocument_edit);
		setTitle(R.string.klient_neuanlage_aktion_send);
		createCompleted = true;
		
		int klientId = getIntent().getIntExtra("CURRENT_KLIENT_ID", -1);
		if (klientId != -1)
			_klient = AppServices.contactFilter.findByExtId(klientId);
		
		ImageView dokumente = (ImageView) findViewById(R.id.aktion_senddocument_dateien_icon);
		dokumente.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_dateiablage, this));
		dokumente.setOnClickListener(clickListener);

		ImageView empfaenger = (ImageView) findViewById(R.id.aktion_senddocument_empfaenger_icon);
		empfaenger.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_adressbuch, this));
		empfaenger.setOnClickListener(clickListener);
		
		_empfaenger = (MyEditText) findViewById(R.id.aktion_senddocument_empfaenger);
		_dokumente = (MyTextView) findViewById(R.id.aktion_senddocument_dateien);
		_dokumente.setOnClickListener(clickListener);
		_betreff = (MyEditText) findViewById(R.id.aktion_senddocument_betreff);
		// Limits the subject to 254 characters of plain text.
		_betreff.setInputTypeAndLength(InputType.TYPE_CLASS_TEXT, 254);
		_inhalt = (MyEditText) findViewById(R.id.aktion_senddocument_inhalt);
		findViewById(R.id.linearLayout).setOnClickListener(clickListener);

		_templates = AppServices.eigenschaftZuordDao.findByType(EigenschaftZuord.EigenschaftType.ME_DokumentEMailBodyText);
		if (_templates.size() > 0) {
			StringValue s;
			// i counts only templates that get a label. This keeps each label's index equal to its
			// template's position in _shownTemplates even when a template is skipped.
			int i = 0;
			for(EigenschaftZuord template : _templates) {
				EigenschaftZuordParam bet = template.getParamByPosition(0);
				EigenschaftZuordParam bod = template.getParamByPosition(1);
				s = null;
				if (bet != null && !TextUtils.isEmpty(bet.TextValue)) {
					s = new StringValue(bet.TextValue, i);
				} else if (bod != null && !TextUtils.isEmpty(bod.TextValue)) {
					// ohne Betreff den gekürzten Text anzeigen
					String text = bod.TextValue.length() > 35 ? bod.TextValue.substring(0, 35).concat("...") : bod.TextValue;
					s = new StringValue(text, i);
				}
				if (s != null) {
					_bodyTemplateStrings.add(s);
					_shownTemplates.add(template);
					i++;
				}
			}
		}

		setBottomButtons(-1, R.string.send);
		
		int dokumentId = getIntent().getIntExtra("DATEI_ID", -1);
		// A document passed in by the caller starts out selected and is shown in the document
		// field.
		if (dokumentId != -1) {
			Dateiablage d = MobileEntityDao.getDateiablageByRef(dokumentId);
			ParcelableDbObject item = new ParcelableDbObject(d.getExtId(), d.DateiName);
    		_selectedDocuments.add(item);
    		_selectedDocumentIds.add(d.getExtId());
			_dokumente.setText(buildDocumentNames(_selectedDocuments));
		}
	}
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		// The template action appears only when at least one template got a label.
		if (_bodyTemplateStrings.size() > 0) {
			MenuItem item = menu.add(getString(R.string.filled_document_fill_vorlage));
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			item.setIcon(R.drawable.vc_clipboard_text);
			item.setOnMenuItemClickListener(new MenuActionListener(this, 0));
		}
		
		return true;
	}
	
	@Override
	public final void onViewClicked(int resourceId) {
		// Tapping the surrounding layout puts the cursor at the end of the body and shows the
		// keyboard.
		if (resourceId == R.id.linearLayout) {
			_inhalt.requestFocus();
			_inhalt.setSelection(_inhalt.getText().length());
			setSoftKeyboardVisible(true);
		} else if (_klient != null) {
			Intent intent = new Intent(this, ChooseCheckList.class);
			intent.putExtra("IN_PARAM_INT_PARAM", _klient.externalId);
			intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
			intent.putExtra("IN_PARAM_READONLY", false);
			
			if (resourceId == R.id.aktion_senddocument_empfaenger_icon) {
				intent.putExtra("CHOOSE_LIST_TYPE", 26);
				intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", _selectedRecipientIds);
				// Request codes 2000 and 2001 are the ones matched in onFlowResult.
				startActivityWithRequestCode(2001, intent);
			} else {
				// Documents require a client with a positive external id and at least one linked
				// document entry. Otherwise a toast explains and no chooser opens.
				Integer klientId = _klient.getExtId();
				if (klientId != null && klientId > 0) {
					ArrayList<?> dokumente = (ArrayList<?>) AppServices.dokumentVerknuepfungDao.getEntriesForKlient(klientId);
					if (dokumente.size() == 0) {
	    	        	showToast(Toast.LENGTH_LONG, getString(R.string.dateiablage_warn_reload)); 
						return;
					}
					intent.putExtra("CHOOSE_LIST_TYPE", 25);
					intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", _selectedDocumentIds);
					startActivityWithRequestCode(2000, intent);
				} else {
					showToast(Toast.LENGTH_LONG, getString(R.string.shared_document_warning_klient_sync));
				}
			}
		}
	}
	
	@Override
	public void onClickBottomButtonRight(View v) {
		// Only the recipient field must be filled; subject and body may be empty.
		if (TextUtils.isEmpty(_empfaenger.getText().toString())) {
			 showToast(Toast.LENGTH_SHORT, getString(R.string.nachrichten_mail_receiver_empty));
			 return;
		}
		MobilEmail mail = new MobilEmail();
		mail.Betreff = _betreff.getText().toString();
		mail.Empfaenger = _empfaenger.getText().toString();
		mail.Inhalt = _inhalt.getText().toString();
		mail.DokumentIds.addAll(_selectedDocumentIds); 
		
		// Client, employee and initials are set only for a client with an external id, and the
		// employee id only when it is positive.
		if (_klient != null && _klient.getExtId() != null) {
			mail.KlientId = _klient.getExtId();	
			AppStateStore preferences = AppServices.preferenceStore;
			if (preferences.getMitarbeiterId() > 0)
				mail.MitarbeiterId = preferences.getMitarbeiterId();

			mail.HDZ = preferences.getHandzeichen();
		}
		PostDataSyncTask req = new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.Email, mail); 
		// The post request is started with SendMailCallback bound to this activity.
		req.resumeWith(new SendMailCallback(this));
	}
	
    /**
     * Adds each item's description, or its name when the description is empty, followed by the
     * two-character separator ";\n", then passes the text to substringTrimEnd with 2. A text of
     * one character or less, such as from an empty list, becomes "". This serves both documents
     * and recipients.
     */
    public static String buildDocumentNames(ArrayList<ParcelableDbObject> items) {
    	String text = "";
    	for (ParcelableDbObject item : items) {
    		if (!TextUtils.isEmpty(item.description)) {
    			text = PathAndStringHelpers.appendTwoStrings(VectorPathOps.newStringBuilder(text), item.description, ";\n");
    		} else {
    			text = PathAndStringHelpers.appendTwoStrings(VectorPathOps.newStringBuilder(text), item.name, ";\n");
    		}
    	}
    	if (text.length() > 1) {
    		text = PathAndStringHelpers2.substringTrimEnd(2, 0, text);
    	} else {
    		text = "";
    	}
    	return text;
    }

    /**
     * Replaces %K with the client's name, leaving %K when there is no client. The current document
     * names go in place of %D or, when no %D is left, in place of the names inserted last time.
     * For example, "See %D" with a.pdf gives "See a.pdf"; after switching to b.pdf, a.pdf is
     * replaced by b.pdf; clearing the documents puts %D back.
     */
    public final String replacePlaceholders(String string) {
    	String filenames = _dokumente.getText().toString();
    	if (TextUtils.isEmpty(filenames)) filenames = DOK_PLACEHOLDER;
    	
    	String result = "";
    	result = string.replace("%K", (_klient != null) ? _klient.toNameVorname() : "%K");
    	if (result.contains(DOK_PLACEHOLDER)) {
    		result = result.replace(DOK_PLACEHOLDER, filenames);
    	} else {
    		result = result.replace(_lastFileNames, filenames);
    	}
    	_lastFileNames = filenames;
    	return result;
    }
    
	@Override
	public final void onFlowResult(int callingId, int resultCode, Intent data) {
		// Mach ne Liste draus
		if (resultCode == RESULT_OK) {
			if (callingId == 2000) {
		        ArrayList<Parcelable> selectedList = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
	    		_selectedDocuments.clear();
	    		_selectedDocumentIds.clear();
	    		// Drops entries that are not ParcelableDbObject; the previous selection is fully
	    		// replaced.
	    		for (int i = 0; i < selectedList.size(); i++) {
					if (selectedList.get(i) instanceof ParcelableDbObject) {
			    		ParcelableDbObject item = (ParcelableDbObject) selectedList.get(i);
			    		_selectedDocuments.add(item);
			    		_selectedDocumentIds.add(item.externalId);
					}
	    		}
	    		// Liste mit Semikolon getrennt
	    		_dokumente.setText(buildDocumentNames(_selectedDocuments));
	    		
	    		// replacePlaceholders overwrites _lastFileNames. Restoring it after the body lets
	    		// the subject also find the old names; the subject call then stores the new ones.
	    		String previousFileNames = _lastFileNames;
	    		String body = replacePlaceholders(_inhalt.getText().toString());
	    		_lastFileNames = previousFileNames;
	    		String subject = replacePlaceholders(_betreff.getText().toString());
	    		_inhalt.setText(body);
	    		_betreff.setText(subject);
			}
			else if (callingId == 2001) {
		        ArrayList<Parcelable> selectedList = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
	    		_selectedRecipients.clear();
	    		_selectedRecipientIds.clear();
	    		for (int i = 0; i < selectedList.size(); i++) {
					if (selectedList.get(i) instanceof ParcelableDbObject) {
			    		ParcelableDbObject item = (ParcelableDbObject) selectedList.get(i);
			    		_selectedRecipients.add(item);
			    		_selectedRecipientIds.add(item.externalId);
					}
	    		}
	    		// Liste mit Semikolon getrennt
	    		_empfaenger.setText(buildDocumentNames(_selectedRecipients));
			}
			else if (callingId == 2002) { //Textbaustein übernehmen
				// The returned position indexes _shownTemplates, matching the labels offered; -1
				// means nothing was chosen.
				int templatePosition = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", -1);
				if (templatePosition != -1) {
					EigenschaftZuord template = this._shownTemplates.get(templatePosition);
					EigenschaftZuordParam betParam = template.getParamByPosition(0);
					EigenschaftZuordParam bodParam = template.getParamByPosition(1);
					// Missing template parts become empty strings, so choosing a template always
					// overwrites both subject and body.
					String betreff = (betParam != null && betParam.TextValue != null) ? betParam.TextValue : "";
					String bodyText = (bodParam != null && bodParam.TextValue != null) ? bodParam.TextValue : "";
					
					String replacedBetreff = replacePlaceholders(betreff);
					String replacedBody = replacePlaceholders(bodyText);
					
					_betreff.setText(replacedBetreff);
					_inhalt.setText(replacedBody);
				}
			}
		};
		// Every result, including cancelled ones and other request codes, is also passed on to
		// onActivityResult.
		onActivityResult(callingId, resultCode, data);
	}
}
