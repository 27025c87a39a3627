/*
 * Shows one stored mail record in a form fragment and hands editing off to
 * NachrichtenMailEditActivity. onCreateView reads the mail id from the arguments, looks the record
 * up through AppServices.nachrichtMails and fills five text fields. If the record's status is not
 * yet 2 and the fragment is writable, it also updates the record, saves it and starts a partial
 * sync. The back and save buttons both reopen the edit activity with the same id but different
 * mode numbers, 201 and 203.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.NachrichtMail;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenMailEditActivity;
import de.peltevia.vivendimobil5.R;

public class NachrichtMailFragment extends BaseFormFragment
{
    @Override
    public final void onBackClick(View btnView)
    {
        startEditActivity(201);
    }

    @Override
    public final void onSaveClick(View btnView)
    {
        startEditActivity(203);
    }

    /**
     * The id is copied as a Serializable straight from this fragment's arguments, so the edit
     * activity gets the same value that onCreateView looked up.
     */
    public final void startEditActivity(int editMode)
    {
        Intent editIntent = new Intent((BaseActivity)getActivity(), NachrichtenMailEditActivity.class);
        editIntent.putExtra("IN_PARAM_NACHRICHT_MAIL_EDIT_MODE", editMode);
        editIntent.putExtra("IN_PARAM_NACHRICHT_MAIL_ID", getArguments().getSerializable("IN_PARAM_NACHRICHT_MAIL_ID"));
        startActivity(editIntent);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        inflateRootView(inflater, container, savedInstanceState, R.layout.nachrichten_mail_content_fragment);

        // Without arguments no record is loaded, the fields keep their inflated contents, and the
        // logging and bottom bar setup below still run.
        if (getArguments() != null)
        {
            Integer mailId = (Integer)getArguments().getSerializable("IN_PARAM_NACHRICHT_MAIL_ID");
            SyncDao mailRepository = AppServices.nachrichtMails;
            NachrichtMail mail = (NachrichtMail)mailRepository.dao.findById(mailId);

            // An id with no matching record leaves the fields unfilled and skips the status
            // update.
            if (mail != null)
            {
                setFieldText(R.id.nachrichten_mail_betreff, mail.Betreff);
                setFieldText(R.id.nachrichten_mail_sender, mail.GesendetVon);
                setFieldText(R.id.nachrichten_mail_receiver, mail.GesendetAn);
                setFieldText(R.id.nachrichten_mail_datum, TextFormatUtils.formatDateTime(mail.Datum, true, true, false, false));
                setFieldText(R.id.nachrichten_mail_inhalt, mail.Inhalt);

                // update the received status, flag the record as modified and sync it
                if ((mail.EmpfangenStatus != 2) && !readOnly)
                {
                    // Because of the check above, a mail opened again after being marked is
                    // neither saved nor synced again, and in read-only mode nothing is written.
                    mail.EmpfangenStatus = 2;
                    mail.ModFlag = 1;
                    mailRepository.saveRecord(mail, true);
                    SyncHelper.startPartialSync(Global.appContext, SyncType.Nachrichten, null);
                }
            }
        }

        // Logged whether or not a record was found.
        AppHelpers.logUserAction("Nachricht");

        // The three-button bar is set up only when the news module flag is set; otherwise rootView
        // is returned without any bottom bar changes from this method.
        if (AppContext.newsModule.isFlagSet())
        {
            setupBottomBar(R.string.cancel, R.string.ok, R.layout.bottom_bar_3buttons);

            MaterialButton btnLeft = (MaterialButton)rootView.findViewById(R.id.bottombar_button_left);
            btnLeft.setIcon(ViewUtils2.getIconDrawable(R.id.icon_mail_reply, getContext()));
            btnLeft.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
            btnLeft.setIconPadding(0);
            // The cancel and ok labels passed to setupBottomBar are cleared, so the outer buttons
            // show only their icons.
            btnLeft.setText("");

            MaterialButton btnRight = (MaterialButton)rootView.findViewById(R.id.bottombar_button_right);
            btnRight.setIcon(ViewUtils2.getIconDrawable(R.id.icon_mail_forward, getContext()));
            btnRight.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
            btnRight.setIconPadding(0);
            btnRight.setText("");

            MaterialButton btnMiddle = (MaterialButton)rootView.findViewById(R.id.bottombar_button_middle);
            btnMiddle.setIcon(ViewUtils2.getIconDrawable(R.id.icon_mail_reply_all, getContext()));
            btnMiddle.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
            btnMiddle.setIconPadding(0);
            btnMiddle.setText("");
            // Clicks on the middle button go to a ClickHandler bound to this fragment with the
            // code 20.
            btnMiddle.setOnClickListener(new ClickHandler(this, 20));
        }

        return rootView;
    }
}
