/*
 * Builds and refreshes the client card of one assignment (Einsatz) that belongs to the
 * EinsatzDetails host activity, and turns taps on the card into screen launches or edits.
 * onCreateView looks up the views, wires them all to the shared backClickListener and starts the
 * speech helper. onViewReady then fills the header, address or room, alarm id, phone, keys,
 * primary contact, due evaluations, notes, risk features and expiring prescriptions from the
 * current assignment, and ends with updateButtons. onMenuItemSelected starts child screens under
 * request codes that onChildResult later matches to refresh the header, reload or save the
 * assignment. The assignment is never kept here: each getEinsatz call reads it from the host,
 * while klientDetails, hausarzt and evaluierungen hold what onViewReady derived from it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.Evaluierung;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.Adressbook;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientUnterschriften;
import de.peltevia.vivendimobil.gui.PersonDetails;
import de.peltevia.vivendimobil.gui.angebote.KlientAuftraege;
import de.peltevia.vivendimobil.gui.base.controls.CardInfoButton;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoActionFeld;
import de.peltevia.vivendimobil.gui.bemerkung.KlientBemerkungen;
import de.peltevia.vivendimobil.gui.bericht.HinweisListe;
import de.peltevia.vivendimobil.gui.bericht.KlientBerichte;
import de.peltevia.vivendimobil.gui.crm.KlientCRMListe;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.evaluierung.KlientEvaluierungen;
import de.peltevia.vivendimobil.gui.notiz.KlientNotizen;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeList;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

/**
 * Every getActivity cast in this class assumes the host is a BaseActivity, and most paths assume
 * an EinsatzDetails; any other host makes those casts throw ClassCastException.
 */
public class EinsatzKlientFragment extends BaseFormFragment
{
    // region Fields

    public CardInfoButton crmButton;
    /**
     * The action buttons are found in onCreateView. updateButtons and onViewReady only switch
     * their visibility, so whichever call runs last decides what the user sees.
     */
    public CardInfoButton planungButton;
    public CardInfoButton berichteButton;
    /**
     * The tag holds the navigation address string written in onViewReady, and the navigation click
     * reads it back with a String cast.
     */
    public CardInfoButton navigationButton;
    /**
     * The tag holds the client's phone number, set only when it is non-empty; the call click casts
     * it back to String.
     */
    public CardInfoButton telefonCallButton;
    public CardInfoButton adressbuchButton;
    /**
     * On each speech click this button is handed to speechHelper just before speakSummary is
     * called.
     */
    public CardInfoButton speechSummaryButton;
    public CardInfoButton unterschriftenButton;

    /**
     * Cleared and refilled with one NoteLabelView per recent note on every onViewReady, so
     * repeated refreshes do not stack duplicates.
     */
    public LinearLayout notizContainer;
    /**
     * Shown by updateButtons either with the remark text or, when the card is editable, with a
     * greyed hint that invites the user to add one.
     */
    public LinearLayout bemerkungContainer;

    public ImageView klientImage;
    public ImageView telefonImage;
    public ImageView bemerkungImage;
    public ImageView arztImage;
    public ImageView risikoImage;
    public ImageView nextEvalImage;
    public ImageView ausvoImage;
    public ImageView notizImage;

    public TextView klientText;
    public TextView telefonText;
    public TextView arztText;
    public TextView bemerkungText;
    public TextView risikoText;
    public TextView nextEvalText;
    public TextView ausvoText;

    /**
     * Starts with the info icon. onViewReady switches it to the birthday icon when the client has
     * one and hides it when there is neither a birthday nor a remark.
     */
    public AppCompatImageView infoImage;
    public TextView hnrAlarmText;
    public TextView keyText;
    /**
     * Holds one inflated row per service, measure or medication item of an ambulatory assignment;
     * updateButtons rebuilds it.
     */
    public LinearLayout leistungenContainer;

    /**
     * Cached by onViewReady for non-stationary assignments so the doctor click opens the same
     * contact. It stays null if none was found, and openPersonDetails then catches the resulting
     * exception.
     */
    public Kontakt hausarzt = null;
    /**
     * Until onViewReady runs, this is an empty formatter; onViewReady replaces it with one built
     * from the context and the current assignment, and updateButtons, updateHeader and the click
     * handlers read that instance.
     */
    public EinsatzFormatter klientDetails = new EinsatzFormatter();
    /**
     * Raw list that loadEvaluierungen replaces with the repository result; it is cast back to
     * ArrayList<Evaluierung> when the text is built.
     */
    public ArrayList evaluierungen = new ArrayList<Evaluierung>();
    /**
     * Created and started in onCreateView; the speech summary click only reuses it.
     */
    public KlientSummarySpeaker speechHelper;

    // endregion

    // region Methods

    @Override
    public final boolean isReadOnly()
    {
        // Read-only state comes from the host activity; it is passed to the remark editor and
        // decides whether the empty-remark hint is shown.
        return ((BaseActivity)getActivity()).isReadOnly();
    }

    /**
     * Handles child results in two passes: first by request code alone, whatever the result (1111
     * refreshes the header, 1112 reloads the assignment and then refreshes it), then by result
     * code, where only RESULT_OK applies edits for 1002 and 5001 and only RESULT_CANCELED reloads
     * evaluations for 9001.
     */
    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 1111)
        {
            // Dashboard, prescription and care-plan screens all return with 1111, so only the
            // header is redrawn after them.
            updateHeader();
        }
        else if (requestCode == 1112)
        {
            ((EinsatzDetails)((BaseActivity)getActivity())).reloadEinsatz();
            // Runs after reloadEinsatz, so the name load in updateHeader uses the client id of the
            // reloaded assignment.
            updateHeader();
        }

        if (resultCode != Activity.RESULT_OK)
        {
            // An OK result with code 9001 matches none of the branches below, so evaluations are
            // reloaded only when that screen is left by cancelling.
            if (resultCode == Activity.RESULT_CANCELED && requestCode == 9001)
            {
                loadEvaluierungen();
            }
        }
        else if (requestCode == 1002)
        {
            // The edited remark that ChooseBemerkung returns under the same key it was given.
            String bemerkung = data.getStringExtra("IN_PARAM_TEXT");
            // Compared exactly, so an edit that only changes letter case is stored and saved too.
            if (bemerkung.compareTo(getEinsatz().Bemerkung) != 0)
            {
                // The change is written into the host's assignment, the card is redrawn, the
                // assignment is saved and the host is marked modified; an unchanged text skips all
                // four steps.
                getEinsatz().Bemerkung = bemerkung;
                updateButtons();

                ((EinsatzDetails)((BaseActivity)getActivity())).saveEinsatz(false);

                ((BaseActivity)getActivity()).setModified(true);
                AppHelpers.logUserAction("Einsatz: Bemerkung");
            }
        }
        else if (requestCode == 5001)
        {
            // A missing extra yields 0, which updateButtons shows as a badge count of 0; any other
            // id shows a badge of 1.
            getEinsatz().CRMKontaktId = data.getIntExtra("OUT_PARAM_CRM_KONTAKT_ID", 0);

            updateButtons();

            ((EinsatzDetails)((BaseActivity)getActivity())).saveEinsatz(false);

            ((BaseActivity)getActivity()).setModified(true);
        }
    }

    /**
     * Dispatches on the view ids wired in onCreateView. Launches under codes 1002, 5001, 1111,
     * 1112 and 9001 come back through onChildResult, while plain startActivity launches return
     * without any refresh.
     */
    @Override
    public final void onMenuItemSelected(int menuItemId)
    {
        if (menuItemId == R.id.einsatz_details_bemerkung_container)
        {
            // bemerkung
            if (getEinsatz() != null)
            {
                String title = getString(R.string.einsatz);
                Intent intent = new Intent((BaseActivity)getActivity(), ChooseBemerkung.class);
                intent.putExtra("IN_PARAM_TYPE", 4);
                // The editor starts from the formatted remark, and the text it returns is compared
                // with the raw Bemerkung field in onChildResult.
                intent.putExtra("IN_PARAM_TEXT", klientDetails.getBemerkungen(true));
                intent.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
                intent.putExtra("IN_PARAM_HEADER", title);
                intent.putExtra("IN_PARAM_READONLY", isReadOnly());
                // The editor gets a 255-character limit for the remark.
                intent.putExtra("IN_PARAM_MAX_LENGTH", 255);
                // Code 1002 makes onChildResult store, redraw and save the returned remark.
                startActivityForCode(1002, intent);
                AppHelpers.logUserAction("Einsatz: ShowKlientBemerkung");
            }
        }
        else if (menuItemId == R.id.einsatz_details_crm_kontakt)
        {
            if (getEinsatz() != null)
            {
                Intent intent = new Intent((BaseActivity)getActivity(), KlientCRMListe.class);
                intent.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
                intent.putExtra("IN_PARAM_EINSATZ_ZEITRAUM_ID", getEinsatz().ZeitraumNG);
                intent.putExtra("IN_PARAM_TOUR_ID", getEinsatz().TourId);
                // The current CRM contact id is sent under this key, and on return with 5001 the
                // chosen id replaces it.
                intent.putExtra("IN_PARAM_HNR_DEVICE_ZUORD_ID", getEinsatz().CRMKontaktId);
                startActivityForCode(5001, intent);
                AppHelpers.logUserAction("Einsatz: ShowCRM");
            }
        }
        else if (menuItemId == R.id.einsatz_details_telefon_container)
        {
            // Opens the client's own record through the client-id extra, unlike the doctor, which
            // uses the contact-id extra.
            openPersonDetails(klientDetails.getKlient(), false);
            AppHelpers.logUserAction("Einsatz: ShowKlientPerson");
        }
        else if (menuItemId == R.id.einsatz_details_arzt_container)
        {
            // Uses the contact cached by onViewReady; for stationary assignments it is never
            // looked up there.
            openPersonDetails(hausarzt, true);
            AppHelpers.logUserAction("Einsatz: ShowKlientHausarzt");
        }
        else if (menuItemId == R.id.einsatz_details_person_container)
        {
            // A client id of 0 or less opens nothing, but the action is still logged.
            if (getEinsatz().KlientId > 0) {
                KlientDashboard.startDashboard(getEinsatz().KlientId, (BaseActivity) getActivity(), 1111, false);
            }

            AppHelpers.logUserAction("Einsatz: ShowKlientenakte");
        }
        else if (menuItemId == R.id.einsatz_details_klient_info)
        {
            // The info icon leads to the remark list only when a remark exists; a client with only
            // a birthday is sent to the dashboard like the person container.
            if (klientDetails.getKlient().hasBemerkung())
            {
                startActivity(new Intent((BaseActivity)getActivity(), KlientBemerkungen.class));
            }
            else
            {
                if (getEinsatz().KlientId > 0) {
                    KlientDashboard.startDashboard(getEinsatz().KlientId, (BaseActivity) getActivity(), 1111, false);
                }
            }
        }
        else if (menuItemId == R.id.einsatz_details_button_keylist)
        {
            if (getEinsatz() != null)
            {
                Intent intent = new Intent((BaseActivity) getActivity(), HinweisListe.class);
                // The key list is filtered by the assignment's tour and date.
                intent.putExtra("IN_PARAM_TOUR", getEinsatz().TourId);
                intent.putExtra("IN_PARAM_DAY", getEinsatz().Datum);
                startActivity(intent);

                AppHelpers.logUserAction("Einsatz: ShowKeyList");
            }
        }
        else if (menuItemId == R.id.einsatz_details_auslaufende_vo_container)
        {
            if (getEinsatz() != null)
            {
                // No extras are sent; return code 1111 only refreshes the header.
                Intent intent = new Intent((BaseActivity) getActivity(), KlientAuftraege.class);

                startActivityForCode(1111, intent);
                AppHelpers.logUserAction("Einsatz: ShowAuslaufendeVO");
            }
        }
        else if (menuItemId == R.id.einsatz_details_massnahmen_planung)
        {
            if (getEinsatz() != null)
            {
                Intent intent = new Intent((BaseActivity)getActivity(), PlanungMassnahmeList.class);
                startActivityForCode(1111, intent);
                AppHelpers.logUserAction("Einsatz: ShowPlanung");
            }
        }
        else if (menuItemId == R.id.einsatz_details_berichte)
        {
            if (getEinsatz() != null)
            {
                Intent intent = new Intent((BaseActivity)getActivity(), KlientBerichte.class);
                // Code 1112 makes onChildResult reload the assignment from the host before the
                // header is redrawn.
                startActivityForCode(1112, intent);
                AppHelpers.logUserAction("Einsatz: ShowBerichte");
            }
        }
        else if (menuItemId == R.id.einsatz_details_leistungen)
        {
            // The services card does not open a screen: it asks the host to switch to its client
            // tab.
            if (getEinsatz() != null)
            {
                ((EinsatzDetails)((BaseActivity)getActivity())).showKlientTab(true);
            }
        }
        else if (menuItemId == R.id.einsatz_details_telefon_call)
        {
            // The number comes from the tag set in onViewReady; the button is only visible when
            // that tag was set.
            PersonInfoActionFeld.call((BaseActivity)getActivity(), (String)telefonCallButton.getTag());
            AppHelpers.logUserAction("Einsatz: AnrufKlient");
        }
        else if (menuItemId == R.id.einsatz_details_navigation)
        {
            PersonInfoActionFeld.startNavigation((BaseActivity)getActivity(), (String) navigationButton.getTag(), true);
            AppHelpers.logUserAction("Einsatz: NavigationKlient");
        }
        else if (menuItemId == R.id.einsatz_details_speechsummary)
        {
            // The button is assigned again before each summary, so the speaker always has the
            // current view.
            speechHelper.infoButton = speechSummaryButton;
            speechHelper.speakSummary(getEinsatz());
            AppHelpers.logUserAction("Einsatz: Sprachzusammenfassung");
        }
        else if (menuItemId == R.id.einsatz_details_adressbuch)
        {
            startActivity(new Intent((BaseActivity)getActivity(), Adressbook.class));
        }
        else if (menuItemId == R.id.einsatz_details_unterschriften)
        {
            startActivity(new Intent((BaseActivity)getActivity(), KlientUnterschriften.class));
            AppHelpers.logUserAction("Einsatz: ShowUnterschriften");
        }
        else if (menuItemId == R.id.einsatz_details_klient_next_eval_container)
        {
            // evaluations
            if (AppContext.evaluationsModule.isFlagSet())
            {
                Intent intent = new Intent(getContext(), KlientEvaluierungen.class);
                // No client extra is passed here. The client id goes into AppServices.hashFilter
                // before the launch, as onViewReady also does.
                AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", getEinsatz().KlientId);
                startActivityForCode(9001, intent);
            }
            else
            {
                // open care plan overview
                startActivity(new Intent((BaseActivity)getActivity(), PlanungMassnahmeList.class));
            }

            // Logged whether the evaluations list or the care-plan overview was opened.
            AppHelpers.logUserAction("Einsatz: ShowEvaluierung");
        }
        else if (menuItemId == R.id.einsatz_details_klient_notiz_container)
        {
            // notes tab
            Intent intent = new Intent(getContext(), KlientNotizen.class);
            // Notes open without a request code, so the note list on this card is not refreshed on
            // return.
            startActivity(intent);
        }
    }

    /**
     * Redraws the whole card from the current assignment. Each section first hides its views and
     * then shows them only when there is data, so calling it again after data changes leaves no
     * stale sections behind.
     */
    @Override
    public final void onViewReady()
    {
        // A detached fragment or a host without an assignment leaves the views untouched, because
        // the lookups below need both.
        if (isAdded() == false || getEinsatz() == null)
        {
            return;
        }

        // The formatter is rebuilt on every call so that all later sections and updateButtons read
        // the current assignment.
        klientDetails = new EinsatzFormatter(getContext(), getEinsatz());
        setFieldText(R.id.einsatz_details_klient, klientDetails.getTitleString()); // Klient header

        // The address line is cleared first; for a client id of 0 or less it stays empty.
        setFieldText(R.id.einsatz_details_klient_adr, ""); // filled below

        // hide all not needed views
        setViewVisibility(R.id.einsatz_details_klientriskio_container, View.GONE);
        setViewVisibility(R.id.einsatz_details_klient_next_eval_container, View.GONE);
        setViewVisibility(R.id.einsatz_details_telefon_container, View.GONE);
        setViewVisibility(R.id.einsatz_details_arzt_container, View.GONE);

        // The current client id is published through AppServices.hashFilter before any child
        // screen can be opened from this card.
        AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", getEinsatz().KlientId);

        if (getEinsatz() != null)
        {
            if (getEinsatz().KlientId > 0)
            {
                // Must follow the formatter rebuild above, since updateHeader reads the client
                // from klientDetails.
                updateHeader();

                // Hidden by default; only an ambulatory client with a navigation address and the
                // StartNavigation right brings it back.
                navigationButton.setVisibility(View.GONE);

                // adressen, kontakte und infos
                if (getEinsatz().isStationaerEinsatz())
                {
                    // area and room of the client
                    IconTextBuilder bereichText = new IconTextBuilder(klientDetails.context);
                    // Without a current room the builder stays empty, so the address field shows
                    // nothing for the stationary client.
                    BereichZuord zuord = AppServices.bereichZuordFilter.findCurrentRoom(klientDetails.einsatz.KlientId);
                    if (zuord != null)
                    {
                        bereichText.appendIcon(R.id.icon_bereichzuordnung);
                        bereichText.append(" ");
                        bereichText.append(zuord.toBereichString());
                        bereichText.append("\n");
                        bereichText.appendIcon(R.id.icon_zimmer);
                        bereichText.append(" ");
                        bereichText.append(zuord.ZimmerNummer);
                    }
                    // Area and room show as two icon lines, for example the area string, a line
                    // break, then the room number.
                    setFieldSpannable(R.id.einsatz_details_klient_adr, SpannableString.valueOf(bereichText));
                }
                else
                {
                    // Ambulatory clients get their two-line postal address instead of area and
                    // room.
                    SpannableStringBuilder adresseText = new IconTextBuilder();
                    adresseText.append(klientDetails.getKlient().toAdresse2Line());
                    setFieldSpannable(R.id.einsatz_details_klient_adr, SpannableString.valueOf(adresseText));

                    if (!TextUtils.isEmpty(klientDetails.getKlient().toAdresseForNavigation()))
                    {
                        // navigation needs the StartNavigation right
                        if (AppServices.protokollFilter.canStart(BenutzerRecht.ActionEnum.StartNavigation))
                        {
                            // navigation
                            navigationButton.setTag(klientDetails.getKlient().toAdresseForNavigation());
                            navigationButton.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // birthday
                int years = klientDetails.getKlient().hasBirthday(null);
                // hasBirthday returns a year count, and a value above 0 means a birthday. The
                // birthday icon wins over the remark: years 80 with a remark shows the birthday
                // icon, years 0 with a remark shows the info icon, and either case hides the
                // detail view.
                if (years > 0 || klientDetails.getKlient().hasBemerkung())
                {
                    // birthday and remark in extend view
                    infoImage.setVisibility(View.VISIBLE);

                    // hide
                    setViewVisibility(R.id.einsatz_details_klient_detail, View.GONE);

                    if (years > 0)
                    {
                        infoImage.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_birthday, getContext()));
                    }
                    else
                    {
                        infoImage.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_info, getContext()));
                    }
                }
                else
                {
                    infoImage.setVisibility(View.GONE);

                    // show
                    setViewVisibility(R.id.einsatz_details_klient_detail, View.VISIBLE);
                }

                // hnr, telefon und keys
                boolean hasHnrAlarm = false;
                // The alarm id line exists only when the emergency-call module is on and the
                // client has an alarm id; in every other case it is hidden below.
                if (AppContext.emergencyCallModule.isFlagSet())
                {
                    String hnrAlarm = AppServices.userFilter.getCurrentAlarmId(getEinsatz().KlientId);
                    if (!TextUtils.isEmpty(hnrAlarm))
                    {
                        IconTextBuilder iconText = new IconTextBuilder();
                        iconText.appendIcon(R.id.icon_hausnotruf);
                        iconText.append(" ");
                        iconText.appendBold(hnrAlarm);
                        hnrAlarmText.setText(SpannableString.valueOf(iconText));
                        hnrAlarmText.setVisibility(View.VISIBLE);
                        hasHnrAlarm = true;
                    }
                }

                if (hasHnrAlarm == false)
                {
                    hnrAlarmText.setVisibility(View.GONE);
                }

                // region Telefon

                telefonCallButton.setVisibility(View.GONE);
                // The phone row, icon and right-hand area are all hidden first, so a client
                // without a number shows none of them.
                setViewVisibility(R.id.einsatz_details_telefon_container, View.GONE);

                setViewVisibility(R.id.einsatz_details_telefon, View.GONE);
                setViewVisibility(R.id.einsatz_details_telefon_image, View.GONE);
                setViewVisibility(R.id.einsatz_details_right, View.GONE);

                String telefon = klientDetails.getTelefon();
                if (!TextUtils.isEmpty(telefon))
                {
                    setViewVisibility(R.id.einsatz_details_telefon, View.VISIBLE);
                    setViewVisibility(R.id.einsatz_details_telefon_image, View.VISIBLE);
                    setViewVisibility(R.id.einsatz_details_right, View.VISIBLE);
                    setViewVisibility(R.id.einsatz_details_telefon_container, View.VISIBLE);
                    // The same number goes into the row text and into the call button tag.
                    telefonText.setText(telefon);

                    if (!TextUtils.isEmpty(telefon))
                    {
                        telefonCallButton.setTag(telefon);
                        telefonCallButton.setVisibility(View.VISIBLE);
                    }
                }

                // endregion

                // keys
                String keys = klientDetails.getKlient().getKeys(getEinsatz().getItemDate(), true, false, true, false);
                // Keys are taken for the assignment's item date and shown bold after a key icon;
                // an empty result hides the line.
                if (!TextUtils.isEmpty(keys))
                {
                    IconTextBuilder iconText = new IconTextBuilder();
                    iconText.appendIcon(R.id.icon_key_big);
                    iconText.append(" ");
                    iconText.appendBold(keys);
                    keyText.setText(SpannableString.valueOf(iconText));
                    keyText.setVisibility(View.VISIBLE);
                }
                else
                {
                    keyText.setVisibility(View.GONE);
                }

                // region Arzt

                if (getEinsatz().isStationaerEinsatz() == false)
                {
                    // arzt
                    hausarzt = AppServices.kontaktFilter.findPrimaryContact(getEinsatz().KlientId);
                    // The doctor's phone is added as a second line only when the contact's address
                    // carries an external id, so a contact without one shows just the full name.
                    if (hausarzt != null)
                    {
                        String strArzt = hausarzt.getFullName();

                        String telefonArzt = hausarzt.toTelefon();
                        if (hausarzt.getAdresse() != null && hausarzt.getAdresse().externalId != null)
                        {
                            if (!TextUtils.isEmpty(telefonArzt))
                            {
                                strArzt += "\n" + telefonArzt;
                            }
                        }

                        arztText.setText(strArzt);
                        setViewVisibility(R.id.einsatz_details_arzt_container, View.VISIBLE);
                    }
                    else
                    {
                        // The text is cleared as well, so a previous client's doctor does not
                        // linger in the hidden view.
                        setViewVisibility(R.id.einsatz_details_arzt_container, View.GONE);
                        arztText.setText("");
                    }
                }

                // endregion

                // Evaluierungen
                loadEvaluierungen();

                // notes
                if (AppContext.tasksModule.isFlagSet() == false)
                {
                    // With the tasks module off the notes section never shows.
                    setViewVisibility(R.id.einsatz_details_klient_notiz_container, View.GONE);
                }
                else
                {
                    ArrayList<NachrichtAufgabe> notes = AppServices.logFilter.findRecent(getEinsatz().KlientId);
                    if (notes.size() == 0)
                    {
                        setViewVisibility(R.id.einsatz_details_klient_notiz_container, View.GONE);
                    }
                    else
                    {
                        setViewVisibility(R.id.einsatz_details_klient_notiz_container, View.VISIBLE);
                        // Old note views are removed before the recent notes are added again.
                        notizContainer.removeAllViews();

                        // add notes
                        for (NachrichtAufgabe note : notes)
                        {
                            NoteLabelView view = new NoteLabelView(getContext(), false, note);
                            // Each note view gets its own long-click listener bound to that note.
                            view.setOnLongClickListener(new TaskLongClickListener(this, note, 0));
                            notizContainer.addView(view);
                        }
                    }
                }


                // klientriskio
                SpannableString klientRisikio = klientDetails.getKlientMerkmale(false);
                // The risk text is always set, even when empty, and the empty case then hides the
                // container.
                risikoText.setText(klientRisikio);
                // The risk container may be absent from the layout, so the listener is attached
                // only after a null check.
                if (rootView.findViewById(R.id.einsatz_details_klientriskio_container) != null)
                {
                    rootView.findViewById(R.id.einsatz_details_klientriskio_container).setOnClickListener(new ViewClickDispatcher(this, 3));
                }
                if (klientRisikio.length() > 0)
                {
                    setViewVisibility(R.id.einsatz_details_klientriskio_container, View.VISIBLE);
                }
                else
                {
                    setViewVisibility(R.id.einsatz_details_klientriskio_container, View.GONE);
                }

                // auslaufende VO
                setViewVisibility(R.id.einsatz_details_auslaufende_vo_container, View.GONE);

                // The expiry window is built from the current date and time, not from the
                // assignment date; a null window skips the section and leaves it hidden.
                Zeitraum zeitraum = AppContext.prescriptionModule.buildExpiryPeriod(MyDateTime.getCurrentDateTime());

                if (zeitraum != null)
                {
                    ArrayList<Verordnung> VOs = AppServices.jkFilterMain.getVerordnungenInZeitraum(getEinsatz().KlientId, zeitraum);

                    if (!VOs.isEmpty())
                    {
                        IconTextBuilder iconText = new IconTextBuilder();
                        iconText.append(getString(R.string.verordnung_zeitraum));
                        for (Verordnung prescription : VOs)
                        {
                            iconText.append("\n");

                            // After a heading line, each prescription adds a line with its expiry
                            // day and month in bold, a dash, and its number.
                            iconText.appendBold(TextFormatUtils.formatDayMonth(prescription.getAuslaufendVODatum()));
                            iconText.append(" - ");
                            iconText.append(prescription.getNummerString());
                        }

                        ausvoText.setText(iconText);
                        setViewVisibility(R.id.einsatz_details_auslaufende_vo_container, View.VISIBLE);
                    }
                }

                // The speech button stays visible only for users who hold the TextToSpeech right.
                if (!AppServices.protokollFilter.canStart(BenutzerRecht.ActionEnum.TextToSpeech))
                {
                    speechSummaryButton.setVisibility(View.GONE);
                }
            }
            else
            {
                // Without a client, the client-bound actions are hidden and the address stays
                // blank.
                keyText.setVisibility(View.GONE);

                navigationButton.setVisibility(View.GONE);
                telefonCallButton.setVisibility(View.GONE);
                speechSummaryButton.setVisibility(View.GONE);
            }

            // Buttons, services and remark are refreshed whether or not a client is set.
            updateButtons();
        }
    }

    /**
     * Not cached: each call asks the host activity, so it always reflects the latest
     * reloadEinsatz.
     */
    public final Einsatz getEinsatz()
    {
        return ((EinsatzDetails)((BaseActivity)getActivity())).getEinsatz();
    }

    /**
     * Sets button visibility by module flags. With the emergency-call module on, only the CRM
     * button can appear (not for group assignments), and planning and reports stay hidden.
     * Otherwise stationary assignments show planning and, with the care-report module, reports,
     * while ambulatory non-group ones show reports with that module. Signatures depend only on
     * their own module and a non-group assignment.
     */
    public final void updateButtons()
    {
        // buttons
        crmButton.setVisibility(View.GONE);
        planungButton.setVisibility(View.GONE);
        berichteButton.setVisibility(View.GONE);
        unterschriftenButton.setVisibility(View.GONE);

        if (AppContext.emergencyCallModule.isFlagSet())
        {
            if (getEinsatz().isGruppenEinsatz() == false)
            {
                crmButton.setVisibility(View.VISIBLE);

                // badge
                if (getEinsatz().CRMKontaktId == 0)
                {
                    crmButton.setBadgeCount(0);
                }
                else
                {
                    crmButton.setBadgeCount(1);
                }
            }
        }
        else
        {
            if (getEinsatz().isStationaerEinsatz())
            {
                planungButton.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the risk icon's space in the layout, unlike GONE.
                risikoImage.setVisibility(View.INVISIBLE);
                // The address book button is hidden here for stationary assignments and is never
                // made visible again in this class.
                adressbuchButton.setVisibility(View.GONE);

                if (AppContext.careReportModule.isFlagSet())
                {
                    berichteButton.setVisibility(View.VISIBLE);
                }
            }
            else if (AppContext.careReportModule.isFlagSet())
            {
                if (getEinsatz().isGruppenEinsatz() == false)
                {
                    berichteButton.setVisibility(View.VISIBLE);
                }
            }
        }

        if (AppContext.signaturesModule.isFlagSet())
        {
            if (getEinsatz().isGruppenEinsatz() == false)
            {
                unterschriftenButton.setVisibility(View.VISIBLE);
            }
        }

        // leistungen
        setViewVisibility(R.id.einsatz_details_leistungen_container, View.GONE);
        // Services are listed only for ambulatory assignments; otherwise the container stays
        // hidden.
        if (getEinsatz().isAmbulantEinsatz())
        {
            // Each item becomes a label, name and id triple. Services use the short code and name
            // of the service found by its external id, measures use the label "Mass", medications
            // use "Medi", and items of any other kind are left out.
            MyArrayList<ParcelableDbObject> items = new MyArrayList<ParcelableDbObject>();
            for (EinsatzItem item : getEinsatz().getItems())
            {
                if (item.isLeistung())
                {
                    Leistung leistung = AppServices.LeistungRepository.findByExtId(item.getLeistungId());

                    Integer itemId = item.externalId;
                    String itemKuerzel = leistung.Kuerzel;
                    String itemName = leistung.Bezeichnung;

                    ParcelableDbObject parcObj = new ParcelableDbObject(itemKuerzel,itemName, itemId);
                    items.add(parcObj);
                }
                else if (item.isMassnahme())
                {
                    Integer itemId = item.externalId;
                    String itemName = klientDetails.getItemLabel(item, false).toString();
                    ParcelableDbObject parcObj = new ParcelableDbObject("Mass",itemName, itemId);
                    items.add(parcObj);
                }
                else if (item.isMedikament())
                {
                    Integer itemId = item.externalId;
                    String itemName = klientDetails.getItemLabel(item, false).toString();
                    ParcelableDbObject parcObj = new ParcelableDbObject("Medi",itemName, itemId);
                    items.add(parcObj);
                }
            }

            // The old rows are removed first, so redrawing never adds duplicates.
            leistungenContainer.removeAllViews();

            // add
            if (items.size() > 0)
            {
                setViewVisibility(R.id.einsatz_details_leistungen_container, View.VISIBLE);

                // The counter marks the last row: with 3 items, only the third row loses its side
                // and bottom padding and keeps its top padding, while rows 1 and 2 keep the
                // layout's padding.
                int count = 0;
                for(ParcelableDbObject item : items)
                {
                    // inflate
                    View override = getLayoutInflater().inflate(R.layout.einsatz_details_klient_card_bemerkung_item, null);
                    ((TextView)override.findViewById(R.id.text1)).setText(item.name);
                    ((TextView)override.findViewById(R.id.text2)).setText(item.description);
                    count++;

                    if (items.size() == count) {
                        override.setPadding(0, override.getPaddingTop(), 0, 0);
                    }

                    // Each row spans the container's width and wraps its height.
                    leistungenContainer.addView(override, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        }

        // Bemerkung
        bemerkungContainer.setVisibility(View.GONE);
        // The remark section never shows for stationary assignments.
        if (getEinsatz().isStationaerEinsatz() == false)
        {
            // Emptiness is tested on the plain remark, while the text shown is the formatted one.
            if (TextUtils.isEmpty(klientDetails.getBemerkungen(false)) == false)
            {
                bemerkungText.setText(klientDetails.getBemerkungen(true));
                bemerkungContainer.setVisibility(View.VISIBLE);
            }
            else
            {
                // hint for user, sonst weiß er ja nicht das er das machen kann
                IconTextBuilder iconText = new IconTextBuilder();

                // The greyed hint is set even in read-only mode, but the container only becomes
                // visible when editing is allowed.
                String text = getString(R.string.choose_einsatz_bemerkung);
                iconText.appendColored(ContextCompat.getColor(getContext(), R.color.colorReadOnlyText), text);
                bemerkungText.setText(SpannableString.valueOf(iconText));
                if (isReadOnly() == false)
                {
                    bemerkungContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Writes the client's image and name now. Then a background task is started on the same name
     * view, einsatz_details_klient, so its loaded name overwrites the text written here once it
     * finishes.
     */
    public final void updateHeader()
    {
        klientImage.setImageDrawable(klientDetails.getKlient().getImagePerson(getContext()));
        setFieldText(R.id.einsatz_details_klient, klientDetails.getKlient().toString());

        if (klientText != null)
        {
            new PersonNameLoadTask(klientText).execute(getEinsatz().KlientId);
        }
    }

    /**
     * With the evaluations module off it returns at once, leaving the container as onViewReady hid
     * it. Otherwise the list is replaced by the evaluations due on the assignment date and drawn
     * as text; with none, the container is hidden.
     */
    public final void loadEvaluierungen()
    {
        if (AppContext.evaluationsModule.isFlagSet() == false)
        {
            return;
        }

        // Cleared first so that nothing from a previous client remains, even if no assignment is
        // present.
        evaluierungen.clear();
        if (getEinsatz() != null)
        {
            BankAccountRepository dao = AppServices.booleanTwentyFifth;
            // The repository is taken from AppServices and queried with the assignment's date and
            // client id.
            evaluierungen = dao.collectDueEvaluierungen(getEinsatz().Datum, getEinsatz().KlientId);
            if (evaluierungen.size() > 0)
            {
                setViewVisibility(R.id.einsatz_details_klient_next_eval_container, View.VISIBLE);

                // text
                IconTextBuilder iconText = new IconTextBuilder(getContext());
                // Two dated entries give three lines: the bold heading with a colon, then "date:
                // label" for each. Entries without a next date are skipped, and no line break is
                // added after the last entry in the list.
                iconText.appendBold(getString(R.string.klient_evaluierungen_planned) + ":\n");
                for(Evaluierung evaluierung : (ArrayList<Evaluierung>)evaluierungen)
                {
                    if (MyDateTime.isNullOrEmpty(evaluierung.NaechsteEvaluierung) == false)
                    {
                        iconText.append(evaluierung.NaechsteEvaluierung.toString()).append(": ");

                        if (evaluierung.EvalType == EvaluierungTyp.EinzelneMassnahme)
                        {
                            // A single-measure evaluation is labelled by the domain element found
                            // by its ReferenceId and gets no label if none is found; other types
                            // print the type's name.
                            EasyplanDomainElement domain = (EasyplanDomainElement)AppServices.myListFilter.findByExtId(evaluierung.ReferenceId);
                            if (domain != null) {
                                iconText.append(domain.getString());
                            }
                        }
                        else
                        {
                            iconText.append(evaluierung.EvalType.toString());
                        }

                        if (evaluierungen.indexOf(evaluierung) != evaluierungen.size() - 1)
                        {
                            iconText.append("\n");
                        }
                    }
                }
                SpannableString evalText = SpannableString.valueOf(iconText);
                nextEvalText.setText(evalText);
            }
            else
            {
                // Hidden when nothing is due, so an earlier list from a previous load does not
                // stay on screen.
                setViewVisibility(R.id.einsatz_details_klient_next_eval_container, View.GONE);
            }
        }
    }

    /**
     * A contact is passed under the contact-id extra and a client under the client-id extra. Any
     * exception, including a null person, is caught and leaves the user on this screen with
     * nothing opened.
     */
    public final void openPersonDetails(Person person, boolean isKontakt)
    {
        try
        {
            Intent intent = new Intent((BaseActivity)getActivity(), PersonDetails.class);

            if (isKontakt) {
                intent.putExtra("IN_PARAM_KONTAKT_ID", person.externalId);
            } else {
                intent.putExtra("IN_PARAM_KLIENT_ID", person.externalId);
            }
            startActivity(intent);
        }
        catch(Exception ex) {
            // person may be missing, nothing to show
        }
    }

    // endregion

    // region Events

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Sets rootView, which every lookup below depends on, so this must come first.
        inflateRootView(inflater, container, savedInstanceState, R.layout.einsatz_details_klient);

        bemerkungContainer = (LinearLayout) rootView.findViewById(R.id.einsatz_details_bemerkung_container);

        crmButton = (CardInfoButton)rootView.findViewById(R.id.einsatz_details_crm_kontakt);
        planungButton = (CardInfoButton)rootView.findViewById(R.id.einsatz_details_massnahmen_planung);
        berichteButton = (CardInfoButton)rootView.findViewById(R.id.einsatz_details_berichte);
        navigationButton = (CardInfoButton)rootView.findViewById(R.id.einsatz_details_navigation);
        telefonCallButton = (CardInfoButton)rootView.findViewById(R.id.einsatz_details_telefon_call);
        speechSummaryButton = (CardInfoButton)rootView.findViewById(R.id.einsatz_details_speechsummary);
        adressbuchButton = (CardInfoButton)rootView.findViewById(R.id.einsatz_details_adressbuch);
        unterschriftenButton = (CardInfoButton)rootView.findViewById(R.id.einsatz_details_unterschriften);

        TextView klientAdr = (TextView) rootView.findViewById(R.id.einsatz_details_klient_adr);
        klientText = (TextView) rootView.findViewById(R.id.einsatz_details_klient);
        arztText = (TextView) rootView.findViewById(R.id.einsatz_details_arzt);
        risikoText = (TextView) rootView.findViewById(R.id.einsatz_details_risiko);
        nextEvalText = (TextView) rootView.findViewById(R.id.einsatz_details_next_eval);
        ausvoText = (TextView) rootView.findViewById(R.id.einsatz_details_ausvo);
        bemerkungText = (TextView) rootView.findViewById(R.id.einsatz_details_bemerkung);
        notizContainer = (LinearLayout) rootView.findViewById(R.id.einsatz_details_notiz);

        telefonText = (TextView) rootView.findViewById(R.id.einsatz_details_telefon);
        keyText = (TextView) rootView.findViewById(R.id.einsatz_details_key);

        // The alarm id view uses an id from the client master-data naming rather than the
        // einsatz_details ids.
        hnrAlarmText = (TextView) rootView.findViewById(R.id.klient_stammdaten_hnr_alarm_id);

        klientImage = (ImageView) rootView.findViewById(R.id.einsatz_details_klient_image);
        infoImage = (AppCompatImageView) rootView.findViewById(R.id.einsatz_details_klient_info);
        telefonImage = (ImageView) rootView.findViewById(R.id.einsatz_details_telefon_image);
        arztImage = (ImageView) rootView.findViewById(R.id.einsatz_details_arzt_image);
        risikoImage = (ImageView) rootView.findViewById(R.id.einsatz_details_risiko_image);
        nextEvalImage = (ImageView) rootView.findViewById(R.id.einsatz_details_next_eval_image);
        ausvoImage = (ImageView) rootView.findViewById(R.id.einsatz_details_ausvo_image);
        bemerkungImage = (ImageView) rootView.findViewById(R.id.einsatz_details_bemerkung_image);
        notizImage = (ImageView) rootView.findViewById(R.id.einsatz_details_notiz_image);

        // Default icons for each section; onViewReady may later switch the info icon to the
        // birthday icon.
        infoImage.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_info, getContext()));
        telefonImage.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_telefon, getContext()));
        arztImage.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_dr, getContext()));
        risikoImage.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_vital_warning, getContext()));
        nextEvalImage.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_evaluierungen_einsatz_detail, getContext()));
        ausvoImage.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_verordnung, getContext()));
        bemerkungImage.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_comment_text, getContext()));
        notizImage.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_notizen, getContext()));

        ImageView leistungImage = (ImageView) rootView.findViewById(R.id.einsatz_details_items_image);
        leistungImage.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_einsatz, getContext()));
        leistungenContainer = (LinearLayout)rootView.findViewById(R.id.einsatz_details_leistungen);

        // add click events
        leistungenContainer.setOnClickListener(backClickListener);

        bemerkungContainer.setOnClickListener(backClickListener);
        crmButton.setOnClickListener(backClickListener);
        planungButton.setOnClickListener(backClickListener);
        berichteButton.setOnClickListener(backClickListener);
        navigationButton.setOnClickListener(backClickListener);
        telefonCallButton.setOnClickListener(backClickListener);
        speechSummaryButton.setOnClickListener(backClickListener);
        adressbuchButton.setOnClickListener(backClickListener);
        unterschriftenButton.setOnClickListener(backClickListener);

        // An ImageView does not take taps by default, so the info icon is made clickable before
        // the listener is attached.
        infoImage.setClickable(true);
        infoImage.setOnClickListener(backClickListener);

        // These containers are looked up directly without null checks, so the layout must contain
        // all of them.
        rootView.findViewById(R.id.einsatz_details_klient_next_eval_container).setOnClickListener(backClickListener);
        rootView.findViewById(R.id.einsatz_details_arzt_container).setOnClickListener(backClickListener);
        rootView.findViewById(R.id.einsatz_details_telefon_container).setOnClickListener(backClickListener);
        rootView.findViewById(R.id.einsatz_details_person_container).setOnClickListener(backClickListener);
        rootView.findViewById(R.id.einsatz_details_auslaufende_vo_container).setOnClickListener(backClickListener);
        rootView.findViewById(R.id.einsatz_details_klient_notiz_container).setOnClickListener(backClickListener);

        // The speaker is created and started once per view creation, before any speech click can
        // reach it.
        speechHelper = new KlientSummarySpeaker(getContext());
        speechHelper.start((BaseActivity)getActivity());

        return rootView;
    }

    // endregion
}
