/*
 * Composes and sends a mail. On first creation it loads the mail named in the intent and, by mode,
 * prefills subject, quoted text and recipients for an answer (201), an answer to all (202) or a
 * forward (203); when no mail is found it takes subject, body and recipient text from intent
 * extras instead. Recipients are held in two index-aligned lists, replaced as a whole either by
 * the picker result in onFlowResult or by searchRecipients matching free text against known
 * distribution lists and chat users. Sending checks the recipient text, saves a new NachrichtMail
 * and syncs when online. The four text fields are saved on recreation and read back in onCreate.
 */
package de.peltevia.vivendimobil.gui.aktuelles;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;

import de.peltevia.vivendimobil.data.classes.ChatBenutzer;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.NachrichtMail;
import de.peltevia.vivendimobil.data.classes.NachrichtVerteilerListe;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.MyEditText;
import de.peltevia.vivendimobil.gui.base.controls.MyTextView;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.ParcelableDbObject;
import unnamed.SendMailCallback;
import unnamed.SyncHelper;
import unnamed.SyncType;
import unnamed.TextFormatUtils;
import unnamed.ViewUtils2;

/**
 * Activity zum Neuerstellen von Mails
 *
 */
public class NachrichtenMailEditActivity extends BaseActivity
{
    public MyTextView senderText;
    public MyTextView receiverText;
    public MyEditText subjectInput;
    public MyEditText bodyInput;
    /**
     * Holds the mail loaded for answering or forwarding during creation, and the newly built mail
     * after sending.
     */
    public NachrichtMail message;
    /**
     * Kept index-aligned with recipientIds: every add and remove touches both lists at the same
     * position.
     */
    public final ArrayList<ParcelableDbObject> recipients = new ArrayList<>();
    /**
     * Holds picker ids after onFlowResult but running match positions after searchRecipients; the
     * picker receives these as its preselection.
     */
    public final ArrayList<Integer> recipientIds = new ArrayList<>();

    @Override
    public final void onViewClicked(@IdRes int resourceId)
    {
        // The recipient text and the address book icon open the same multi-select list,
        // preselected with the current recipient ids. The result arrives in onFlowResult under
        // request code 1007.
        if(resourceId == R.id.nachrichten_mail_receiver || resourceId == R.id.nachrichten_mail_adressbuch)
        {
            Intent intent = new Intent(this, ChooseCheckList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", 10);
            intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
            intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", recipientIds);
            intent.putExtra("IN_PARAM_READONLY", false);
            startActivityWithRequestCode(1007, intent);
        }
        else if(resourceId == R.id.linearLayout)
        {
            // Tapping the layout area puts the cursor after the last body character and opens the
            // soft keyboard.
            bodyInput.requestFocus();
            bodyInput.setSelection(bodyInput.getText().length());
            setSoftKeyboardVisible(true);
        }
    }

    /**
     * Erstellt eine Empfaengerliste
     *
     * @return Liste der Empfaenger
     */
    public final String buildRecipientText()
    {
        StringBuilder receiver = new StringBuilder();
        for(ParcelableDbObject recipient : recipients)
        {
            receiver.append(recipient.name).append(";\n");
        }

        String retString = receiver.toString();

        // Drops the trailing two-character separator: for names A and B the text A;\nB;\n has six
        // characters and is cut to A;\nB, while an empty list gives an empty string.
        return (retString.length() > 1) ? retString.substring(0, receiver.length() - 2) : "";
    }



    @Override
    public final void onFlowResult(int requestCode, int resultCode, Intent data)
    {
        // Only an accepted picker result replaces the recipients; both lists are cleared first, so
        // the selection is taken as a whole rather than merged.
        if(resultCode == Activity.RESULT_OK && requestCode == 1007)
        {
            ArrayList<Parcelable> elements = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
            recipients.clear();
            recipientIds.clear();

            for(int i = 0; i < elements.size(); i++)
            {
                // Entries of other Parcelable types are skipped, and each picked element's
                // externalId becomes its recipient id.
                if(elements.get(i) instanceof ParcelableDbObject)
                {
                    ParcelableDbObject element = (ParcelableDbObject)elements.get(i);
                    recipients.add(element);
                    recipientIds.add(element.externalId);
                }
            }

            receiverText.setText(buildRecipientText());
        }

        // Every result, handled here or not, is also passed on to onActivityResult.
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sucht zu übergebenen String nach existierenden Empfängern,
     * durchlaufe hierzu von jedem Empfängernamen den String und fügt diese zur
     * aktuellen Empfängerliste hinzu.
     *
     * @param recipientNames Namen der Empfänger
     */
    public final void searchRecipients(String recipientNames)
    {
        // Rebuilds recipients from free text. A distribution list matches when its trimmed name
        // occurs anywhere in the text. A chat user matches the same way. Both comparisons ignore
        // case.
        List<NachrichtVerteilerListe> verteilerList = AppServices.verteilerDao.getAllRecords();
        List<ChatBenutzer> chatBenutzer = DaoHolderMain.chatBenutzerDao.findAll();

        // Sorting chat users by their natural order fixes the order in which the counter numbers
        // them.
        Collections.sort(chatBenutzer);
        recipients.clear();
        recipientIds.clear();

        int recepientId = 0;

        // Namen durchsuchen
        String lowercaseSearchString = recipientNames.toLowerCase();
        for(NachrichtVerteilerListe verteiler : verteilerList)
        {
            // The counter rises for every list and user, matched or not, so an id is a 1-based
            // position over all lists first, then sorted users; with three lists, the second user
            // gets 5.
            recepientId++;

            // Being a substring test, a short name also matches inside a longer one, and the
            // Gruppe: prefix and semicolons written by buildRecipientText do not stop a later
            // search on that text from finding the same list again.
            if(lowercaseSearchString.contains(verteiler.Name.trim().toLowerCase()))
            {
                // The display name gets the Gruppe: prefix, which buildRecipientText then shows;
                // users below are matched and named by their toString text.
                recipients.add(new ParcelableDbObject(verteiler.externalId, "Gruppe: " + verteiler.Name, verteiler.getExtId()));
                recipientIds.add(recepientId);
            }
        }

        for(ChatBenutzer chatUser: chatBenutzer)
        {
            recepientId++;

            if(lowercaseSearchString.contains(chatUser.toString().trim().toLowerCase()))
            {
                recipients.add(new ParcelableDbObject(chatUser.externalId, chatUser.toString(), chatUser.getExtId()));
                recipientIds.add(recepientId);
            }
        }
    }

    @Override
    public void onClickBottomButtonRight(View view)
    {
        // The check reads the shown text, not recipients; that text may be the raw SAVED_RECEIVER
        // extra, so it can be non-empty while recipients is empty. Returning here also skips the
        // base click handling.
        if(TextUtils.isEmpty(receiverText.getText().toString()))
        {
            displayToast(0, getString(R.string.nachrichten_mail_error_empfaenger));
            return;
        }

        super.onClickBottomButtonRight(view);

        message = new NachrichtMail();
        message.GesendetVon = senderText.getText().toString();

        StringBuilder receiver = new StringBuilder();
        for(ParcelableDbObject empfaenger : recipients)
        {
            receiver.append(empfaenger.name).append("; ");
        }

        String receiverList = receiver.toString();
        // Same trimming as buildRecipientText with a semicolon and space as separator: A; B;
        // becomes A; B, and an empty list stays empty.
        receiverList = (receiverList.length() > 1) ? receiverList.substring(0, receiver.length() - 2) : receiverList;
        message.GesendetAn = receiverList;
        message.Betreff = subjectInput.getText().toString();
        message.Inhalt = bodyInput.getText().toString();
        message.Datum = MyDateTimeSeconds.getCurrentDateTime();
        message.ModFlag = 2;
        message.EmpfangenStatus = 0;
        message.OrdnerId = null;
        message.externalId = null;
        message.setExtIdNull();

        // Nachricht speichern
        AppServices.mailDao.saveRecord(message, true);

        // Nachricht senden
        if(MyActivityUIHelper.checkConnection(this, true))
        {
            // The mail is saved before the connection check, so without a connection it stays
            // stored locally and only the sync is skipped.
            SyncHelper.startPartialSync(this, SyncType.Nachrichten, new SendMailCallback(this));
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.nachrichten_mail_edit_activity);

        senderText = (MyTextView)findViewById(R.id.nachrichten_mail_sender);
        receiverText = (MyTextView)findViewById(R.id.nachrichten_mail_receiver);
        receiverText.setOnClickListener(chooseClientListener);
        ImageView adressbuchView = (ImageView)findViewById(R.id.nachrichten_mail_adressbuch);
        adressbuchView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_adressbuch, this));
        adressbuchView.setOnClickListener(chooseClientListener);
        subjectInput = (MyEditText)findViewById(R.id.nachrichten_mail_betreff);
        subjectInput.setInputTypeAndLength(InputType.TYPE_CLASS_TEXT, 254);
        bodyInput = (MyEditText)findViewById(R.id.nachrichten_mail_inhalt);
        findViewById(R.id.linearLayout).setOnClickListener(chooseClientListener);

        boolean first = savedInstanceState == null;

        if(first)
        {
            // Daten uebernehmen
            int mode = getIntent().getIntExtra("IN_PARAM_NACHRICHT_MAIL_EDIT_MODE", 200);
            Integer extId = (Integer)getIntent().getSerializableExtra("IN_PARAM_NACHRICHT_MAIL_ID");
            message = (NachrichtMail)AppServices.mailDao.dao.findById(extId);

            // The current user's text is both the sender shown and the name removed from
            // answer-to-all recipients.
            String irgendwoAnDich = AppServices.hashFilter.getCurrentBenutzer().toString();

            String originalMessage = "";
            String sender = irgendwoAnDich;
            String subject = "";
            String recipient = "";

            if(message != null)
            {
                // Quote block built only for a found mail: header, sender, formatted date,
                // recipients, subject, then the original body.
                originalMessage = new StringBuffer()
                        .append("\n\n----- Ursprüngliche Nachricht -----\n\n")
                        .append("Von: ").append(message.GesendetVon).append("\n")
                        .append("Erstellt: ").append(TextFormatUtils.formatDateTime(message.Datum, true, true, false, false))
                        .append("\nAn: ").append(message.GesendetAn).append("\n")
                        .append("Betreff: ").append(message.Betreff).append("\n")
                        .append("\n").append(message.Inhalt)
                        .toString();
            }

            if(message != null)
            {
                switch(mode)
                {
                    case 201:
                        // Nachrichten Nummer auslesen
                        subject = String.format(Locale.getDefault(), this.getString(R.string.nachrichten_mail_betreff_prefix_answer), message.Betreff);

                        bodyInput.requestFocus();

                        // Only known lists and chat users whose names occur in the original sender
                        // text become recipients.
                        searchRecipients(message.GesendetVon);
                        break;
                    case 202:
                        // Nachrichten Nummer auslesen
                        subject = String.format(Locale.getDefault(), this.getString(R.string.nachrichten_mail_betreff_prefix_answer), message.Betreff);

                        bodyInput.requestFocus();

                        // Sender and original recipients are joined with a semicolon into one
                        // search text, so both groups are matched in one pass.
                        searchRecipients(message.GesendetVon + ";" + message.GesendetAn);

                        if(irgendwoAnDich != null)
                        {
                            // Hashkey entfernen
                            for(int i = 0; i < recipients.size(); i++)
                            {
                                String recipientName = recipients.get(i).name;
                                if(irgendwoAnDich.trim().equalsIgnoreCase(recipientName.trim()))
                                {
                                    // Both lists lose the same index to stay aligned, and i steps
                                    // back so the element shifted into this slot is checked too;
                                    // with Me and Anna and current user Me, Me is removed and Anna
                                    // is then checked at index 0.
                                    recipients.remove(i);
                                    recipientIds.remove(i);
                                    i--;
                                }
                            }
                        }
                        break;
                    case 203:
                        // Nachrichten Nummer auslesen
                        subject = String.format(Locale.getDefault(), this.getString(R.string.nachrichten_mail_betreff_prefix_forward), message.Betreff);
                        // Forwarding leaves recipients empty; only the subject prefix and the
                        // quoted body are set.
                        bodyInput.requestFocus();

                        break;
                }

            }
            else
            {
                // With no mail found, the extras use the same keys that onSaveInstanceState
                // writes, and missing values become empty strings before the recipient search.
                subject = getIntent().getStringExtra("SAVED_BETREFF");
                subject = TextUtils.isEmpty(subject) ? "" : subject;
                originalMessage = getIntent().getStringExtra("SAVED_INHALT");
                originalMessage = TextUtils.isEmpty(originalMessage) ? "" : originalMessage;
                recipient = getIntent().getStringExtra("SAVED_RECEIVER");
                recipient = TextUtils.isEmpty(recipient) ? "" : recipient;
                searchRecipients(recipient);
            }
            senderText.setText(sender);

            if(!recipient.isEmpty())
            {
                // Non-empty raw recipient text is shown as passed; otherwise the text is built
                // from the matched recipients.
                receiverText.setText(recipient);
            }
            else
            {
                receiverText.setText(buildRecipientText());
            }

            subjectInput.setText(subject);
            bodyInput.setText(originalMessage);

        }
        else
        {
            // Daten wieder herstellen
            senderText.setText(savedInstanceState.getString("SAVED_SENDER"));
            // After recreation, recipients are rebuilt by searching the saved display text, so
            // names matching no known list or user drop out of the shown text, and the ids become
            // match positions.
            searchRecipients(savedInstanceState.getString("SAVED_RECEIVER"));
            receiverText.setText(buildRecipientText());
            subjectInput.setText(savedInstanceState.getString("SAVED_BETREFF"));
            bodyInput.setText(savedInstanceState.getString("SAVED_INHALT"));
        }

        addButton(-1, R.string.send);
    }


    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        // Each value is written only when its view reference has been set, under the key that
        // onCreate reads back.
        if(senderText != null)
        {
            outState.putString("SAVED_SENDER", senderText.getText().toString());
        }

        if(receiverText != null)
        {
            outState.putString("SAVED_RECEIVER", receiverText.getText().toString());
        }

        if(subjectInput != null)
        {
            outState.putString("SAVED_BETREFF", subjectInput.getText().toString());
        }

        if(bodyInput != null)
        {
            outState.putString("SAVED_INHALT", bodyInput.getText().toString());
        }

        super.onSaveInstanceState(outState);
    }

}
