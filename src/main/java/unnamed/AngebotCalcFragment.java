/*
 * Shows a server-calculated offer for a client's prescription. The user picks a month, a care
 * level and other prescriptions of the same client. The fragment sends these choices as a
 * serialized report job, then reads the stored report back and shows its XML metadata as main
 * positions, pass-through positions and totals. onCreate builds the month list before any view
 * exists. onCreateView wires the controls and ends in onViewReady, which fills the care-level
 * spinner and calls refreshCalcView. setData can arrive before or after the view. Child screens
 * report back through onChildResult by request code, and finished sync tasks land in isItemValid.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AngebotCalc;
import de.peltevia.vivendimobil.data.classes.AngebotPos;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegepauschale;
import de.peltevia.vivendimobil.data.classes.ReportDatei;
import de.peltevia.vivendimobil.data.classes.ReportTyp;
import de.peltevia.vivendimobil.data.classes.SignoAccess;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.AktionSendDokumentEdit;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil.gui.angebote.AuftragEdit;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.MyTextView;
import de.peltevia.vivendimobil.gui.dateiablage.SharedDokumentEdit;
import de.peltevia.vivendimobil5.R;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class AngebotCalcFragment extends BaseFormFragment {
    /**
     * The prescription being priced. setData assigns it only while it is still null, and the
     * calculation and refresh paths do nothing unless its externalId is non-null.
     */
    public Verordnung verordnung = null;
    public Klient klient = null;

    /**
     * Report of type Angebot found by refreshCalcView, or null. The show-PDF and sign buttons are
     * made visible only when it is non-null, and their menu actions read it directly.
     */
    public ReportDatei reportDatei = null;

    /**
     * Parsed metadata of reportDatei. It is null when there is no report yet or when parsing
     * failed.
     */
    public Document xmlDocument = null;
    /**
     * Cleared with reset() at the start of each parse, so it only holds the values of the last
     * report read.
     */
    public final AngebotCalc angebotCalc = new AngebotCalc();

    public LabelSpinner pflegegradSpinner;
    public LabelSpinner zeitraumSpinner;
    public CheckedItemsView otherVoView;

    public VerordnungArt verordnungArt = null;
    /**
     * Document id returned by the signing screen (request 1008). -1 means no document has been
     * returned.
     */
    public int dateiId = -1;
    /**
     * When true, isItemValid opens the send screen after the Dateiablage upload finishes.
     */
    public boolean sendMail = false;

    public TextView gesamtView;
    public TextView eigenanteilView;
    public TextView pflegegeldView;

    public AngebotCalcPositionAdapter positionAdapter = null;
    public LinearLayout positionsContainer = null;

    public LinearLayout weitergabenContainer = null;

    /**
     * Twelve month entries built in onCreate. Each entry's Value is the 1-based month number, and
     * that is the id the month spinner stores and returns.
     */
    public final MyArrayList<StringValue> zeitraeume = new MyArrayList<>();
    /**
     * German currency format. For example, 1234.5 is shown as "1.234,50 €". It is used for the
     * totals and the care-level allowance.
     */
    public final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.GERMANY);

    public MyTextView schulungsWarning;


    /**
     * Takes the first descendant element with the given name and returns the value of that
     * element's first child node. It returns "" when no such element exists or the element has no
     * children. Example: <Text>Grundpflege</Text> gives "Grundpflege". Because only one child node
     * is read, refreshCalcView turns on coalescing so that CDATA and text arrive as a single node.
     */
    public static String getXmlElementText(String xmlElementName, Element xmlElement) {
        String retVal = "";
        NodeList xmlElementList = xmlElement.getElementsByTagName(xmlElementName);
        if (xmlElementList.getLength() > 0) {
            Node node1 = xmlElementList.item(0).getChildNodes().item(0);
            retVal = (node1 != null ? node1.getNodeValue() : "");
        }
        return retVal;
    }

    @Override
    public final boolean isItemValid(SyncResult task) {
        // A SignoTec access task opens its document in the browser view for signing.
        if (task.createMetadata() == SyncType.SignoTecAccess) {
            WebViewBrowser.startSignoTecDocument(((SignoAccess)task.storedObject), this);
        }
        // After a Dateiablage upload, the send screen opens only if the signing screen asked for
        // mail. It receives the document id and the client's externalId.
        if (task.createMetadata() == SyncType.Dateiablage && sendMail) {
            Intent intent = new Intent((BaseActivity) this.getActivity(), AktionSendDokumentEdit.class);
            intent.putExtra("DATEI_ID", dateiId);
            intent.putExtra("CURRENT_KLIENT_ID", klient.externalId);
            startActivity(intent);
        }
        // Always returns true, whatever the task type.
        return true;
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // This block does not depend on resultCode. The activity's own prescription is brought in
        // line with the stored one even if the calculation screen did not return OK.
        if (requestCode == 1007) {
            // gespeicherte Verordnung und Leistungen in die Verordnung der Activity übernehmen
            AuftragEdit activity = (AuftragEdit) this.getActivity();
            Integer verordnungId = verordnung.externalId;
            // The stored copy is looked up by externalId. A local object that is still new while
            // its stored copy is not gets ModFlag 0, then takes the stored extId. Each service is
            // matched the same way, and services with no stored match are left as they are.
            if (activity.verordnung != null) {
                Verordnung savedVerordnung = (Verordnung) AppServices.verordnungRepo.findByExtId(verordnungId);
                if (activity.verordnung.isNew() && !savedVerordnung.isNew()) {
                    activity.verordnung.ModFlag = 0;
                }
                activity.verordnung.setExtId(savedVerordnung.getExtId());
                Iterator<VerordLeist> iterator = activity.verordnung.Leistungen.iterator();
                while (iterator.hasNext()) {
                    VerordLeist leistung = iterator.next();
                    VerordLeist savedLeistung = savedVerordnung.Leistungen.find(leistung.externalId);
                    if (savedLeistung != null) {
                        if (leistung.isNew() && !savedLeistung.isNew()) {
                            leistung.ModFlag = 0;
                        }
                        leistung.setExtId(savedLeistung.getExtId());
                    }
                }
                // Publishes the updated prescription under a fixed key before the activity redraws
                // from it.
                AppServices.hashFilter.setValue("ANGEBOT_EDIT_SAVED_ANGEBOT", activity.verordnung);
                activity.refreshView();
            }
        }

        if (resultCode == Activity.RESULT_OK) {

            // Each spinner's request code is its data type: 1002 for the month spinner (set in
            // onCreateView) and PFLEGESTUFE for the care level. A missing id extra reads as 0.
            if (requestCode == pflegegradSpinner.dataType.intValue()) {
                int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                // The care level is refilled rather than set directly so its label again includes
                // the matching allowance.
                fillPflegegradSpinner(selectedId);
            } else if (requestCode == zeitraumSpinner.dataType.intValue()) {
                int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                zeitraumSpinner.setSelectedValue(selectedId, text);
            } else if (requestCode == 1006) {
               // The chooser's checked ids replace the current selection of other prescriptions.
               ArrayList checkedItems = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
               otherVoView.setCheckedItems(checkedItems);
            } else if (requestCode == 1007) {
                // A successful calculation has stored a new report, so the cards are rebuilt from
                // it.
                refreshCalcView();
            } else if (requestCode == 1008) {
                // -1 means the signing screen returned no document. Otherwise the mail flag and id
                // are kept for isItemValid, and pending Dateiablage data is posted.
                int dateiId = data.getIntExtra("OUT_PARAM_DATEI_ID", -1);
                if (dateiId != -1) {
                    this.sendMail = data.getBooleanExtra("OUT_PARAM_SEND_MAIL", false);
                    this.dateiId = dateiId;
                    SyncResult task = new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.Dateiablage, false);
                    task.resumeWith(new UploadSuccessCallback(this));
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // If the screen opened with 1009 is cancelled, the document stored under dateiId is
            // fetched again by its extId.
            if (requestCode == 1009) {
                ObjectDB datei = MobileEntityDao.getDateiablageByRef(dateiId);
                SyncResult task = new SyncTask2(SyncLogTrigger.AD_HOC_GET, datei.getExtId());
                task.resumeWith(new SyncResultObserver(AngebotCalcFragment.this, false, true));
            }
        }

        // The base class also receives every result, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onMenuItemSelected(int menuItemIndex) {
        // Offers every other prescription of the client that has an externalId, excluding the
        // current one. Each label is the prescription followed by its period on a second line. The
        // chosen ids come back as request 1006.
        if (menuItemIndex == R.id.angebot_server_calc_other_vo) {
            Intent intent = new Intent((BaseActivity)this.getActivity(), ChooseCheckList.class);
            MyArrayList<ParcelableDbObject> children = new MyArrayList<>();

            final ArrayList<Verordnung> allVerordnungen = (ArrayList<Verordnung>) AppServices.verordnungRepo.getEntitiesForKlient(klient.externalId);
            for (Verordnung verordnung : allVerordnungen)
            {   Integer extId = verordnung.externalId;
                if (extId != null && !extId.equals(this.verordnung.externalId))
                {   children.add(new ParcelableDbObject(extId, verordnung.toString() + "\n" + TextFormatUtils.formatPeriodWithTime(verordnung, true, false)));
                }
            }

            intent.putExtra("CHOOSE_LIST_TYPE", 1000);
            intent.putExtra("IN_PARAM_DATA_ARRAY_CHECK_LIST", children);
            intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", otherVoView.getCheckedItemsInteger());
            // The read-only flag is passed through so the chooser matches this form's mode.
            intent.putExtra("IN_PARAM_READONLY", readOnly);
            startActivityForCode(1006, intent);
        }
        else if (menuItemIndex == R.id.angebot_server_calc) {
            // Without the service flag (default false) only a long toast is shown and nothing is
            // sent.
            if (!AppServices.configParams.getValueOrDefault(Boolean.FALSE, "VIVENDI_SERVICE_AVAILABLE")) {    // ist der Vivendi Abrechnungs-Service aktiviert?
                ((BaseActivity)getActivity()).showToast(Toast.LENGTH_LONG, this.getString(R.string.warn_no_vivendi_service));
                return;
            } else if (((BaseActivity) getActivity()).checkPflichtFelder()) {
                commitInput();
                // Needs a connection and a saved prescription. If either is missing, the action
                // silently does nothing.
                if (MyActivityUIHelper.checkConnection((BaseActivity) getActivity(), true) && verordnung.externalId != null) {
                    AppHelpers.logUserAction(verordnungArt.toString() + "-VX-Calc");

                    // hole die selektierte Änderungen
                    TimeRangeWithItems params = new TimeRangeWithItems();
                    // The spinner's selected id is the month number stored as Value in onCreate.
                    // The matching entry supplies the first and last day of that month.
                    int selectedZeitraumIndex = zeitraumSpinner.getSelectedId();
                    Zeitraum zeitraum = zeitraeume.find(selectedZeitraumIndex);
                    params.AbDatum.setDate(zeitraum.AbDatum);
                    params.BisDatum.setDate(zeitraum.BisDatum);

                    // count carries the care level and items carries the checked prescription ids.
                    // refreshCalcView reads these same fields back from the stored report to
                    // restore the controls.
                    params.count = pflegegradSpinner.getSelectedId();
                    ArrayList<Integer> s = otherVoView.getCheckedItemsInteger();
                    params.items.addAll(s);

                    // The parameters go to the server as a Base64 string in a report job of type
                    // Angebot. The sync result comes back as request 1007.
                    String serialized = TextFormatUtils.serializeToBase64(params);
                    ReportJob job = new ReportJob(verordnung.externalId, ReportTyp.Angebot, serialized);
                    SyncHelper.startSyncFromFragment(this, 1007, job);
                }
            }
        }
        else if (menuItemIndex == R.id.angebot_server_calc_show_pdf) {
            AppHelpers.logUserAction(verordnungArt.toString() + "-Show-PDF");
            Dateiablage.showDocument(reportDatei.DateiInhalt, reportDatei.Dateiname, (BaseActivity) getActivity());
        }
        else if (menuItemIndex == R.id.angebot_server_calc_sign_pdf) {
            // The prescription id is handed over through configParams and the report id as an
            // intent extra. The result returns as request 1008.
            AppServices.configParams.setValue("IN_PARAM_VERORDNUNG_ID", verordnung.externalId);
            Intent intent = new Intent((BaseActivity)this.getActivity(), SharedDokumentEdit.class);
            intent.putExtra("IN_PARAM_ANGEBOT_ID", reportDatei.externalId);
            startActivityForCode(1008, intent);
        }
    } // onMenuItemSelected(...)

    @Override
    public final void onViewReady() {
        // Without a client, the care-level spinner keeps whatever it already shows.
        if (klient != null) {
            this.fillPflegegradSpinner(klient.Pflegestufe);
        }
        // Called both from onCreateView and from setData once the view exists, so whichever of the
        // two comes last fills the controls.
        refreshCalcView();
    }

    public final void setData(Verordnung verordnung, Klient klient, boolean readOnly) {
        // Marks the hosting activity's data as ready, if the fragment is attached.
        if (this.getActivity() != null) {
            ((BaseActivity) this.getActivity()).setDataReady(true);
        }
        // A prescription or client already held is kept. verordnungArt is always derived from the
        // prescription actually held, which may not be the argument.
        if(this.verordnung == null) {
            this.verordnung = verordnung;
        }
        this.verordnungArt =  VerordnungArt.getByValue(this.verordnung.VerordnungsArt);

        if(this.klient == null) {
            this.klient = klient;
        }

        // Without a view, the refresh is left to onCreateView, which calls onViewReady itself.
        if(rootView != null) {
            onViewReady();
        }
    }

    public final void fillPflegegradSpinner(int mPflegeStufe) {
        // Starts from the dummy value -1. If no care level matches, the spinner stays empty.
        pflegegradSpinner.setSelectedValue(-1, ""); // mit Dummy-Eintrag belegen

        final MyArrayList<GlobalInit> items = new MyArrayList<>();
        items.addAll(DaoHolderMain.globalInitPflegestufeDao.findAll());

        if (items.size() > 0) {
            // A negative id selects the first care level loaded.
            if (mPflegeStufe < 0) {
                mPflegeStufe = (int) items.get(0).externalId;
            }
            GlobalInit globalInit = items.find(mPflegeStufe); // die selektierte Beschreibung

            // The allowance is found by a bezeichnung equal to the care-level id as text. For
            // example, level "Grad 2" with allowance 347 is labelled "Grad 2    (347,00 €)".
            // Without an allowance, only the level text is shown.
            Pflegepauschale pauschale = (Pflegepauschale) AppServices.pflegepauschaleRepo.dao.findUnique("bezeichnung=?", new String[]{String.valueOf(mPflegeStufe)});
            if (globalInit != null) {
                if (pauschale != null) {
                    String text =  MiscUtilHelpers.concatFourStrings(globalInit.toString(), "    (", currencyFormat.format(pauschale.Pauschale), ")");
                    pflegegradSpinner.setSelectedValue(globalInit.externalId, text);
                } else {
                    String text =  globalInit.toString();
                    pflegegradSpinner.setSelectedValue(globalInit.externalId, text);
                }
            }
        }
    }

    public final void refreshCalcView() {
        // erzeugt/aktualisiert  die Darstellung der Rechnungsdetails in allen Views
        // 1. zunächst verstecken
        setViewVisibility(R.id.angebot_server_calc_show_pdf, View.GONE);
        setViewVisibility(R.id.angebot_calc_card_summe, View.GONE);
        setViewVisibility(R.id.angebot_calc_card_leistungen, View.GONE);
        setViewVisibility(R.id.angebot_server_calc_sign_pdf, View.GONE);

        if (verordnung != null && verordnung.externalId != null) {
           // The report is stored against the converted id, not the local one.
           int angebotsId = AppServices.verordnungRepo.toExtIdOrNull(verordnung.externalId);

           reportDatei = AppServices.reportDateiRepo.findReportDatei(angebotsId, ReportTyp.Angebot);   // suche ReportTyp Angebot zur Verordnung
           if (reportDatei != null) {
               setViewVisibility(R.id.angebot_server_calc_show_pdf, View.VISIBLE);
               // Signing is offered only when the device option is enabled (default false) and a
               // client is known.
               if (AppServices.deviceConfig.isOptionEnabled(DeviceConfig.UnterschriftenPDF, false)) {
                   if (verordnung != null && verordnung.externalId != null && klient != null) {
                       setViewVisibility(R.id.angebot_server_calc_sign_pdf, View.VISIBLE);
                   }
               }
               setViewVisibility(R.id.angebot_calc_card_summe, View.VISIBLE);
               setViewVisibility(R.id.angebot_calc_card_leistungen, View.VISIBLE);

               // Setze die Spinner auf die gespeicherten Parameter
               TimeRangeWithItems params = (TimeRangeWithItems) TextFormatUtils.deserializeFromBase64(reportDatei.SerializedParams);

               // Restores the controls from the parameters the report was calculated with. The
               // month entry is looked up by the month of AbDatum, matching the Value keys built
               // in onCreate, and the entry is left unchanged when no key matches.
               if (params != null) {
                   int idx = params.AbDatum.Month;
                   StringValue sv = zeitraeume.find(idx);
                   if (sv != null) {
                       String text = sv.toString();
                       zeitraumSpinner.setSelectedValue(sv.Value, text);
                   }

                   fillPflegegradSpinner(params.count);
                   otherVoView.setCheckedItems(params.items);
               }

               final String metadaten = reportDatei.Metadaten;

               // Reset before parsing so repeated refreshes do not add the same positions twice.
               angebotCalc.reset();
               final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
               dbf.setCoalescing(true);
               // keine DOCTYPE-Deklarationen (externe Entities) zulassen, sofern der Parser das unterstützt
               try {
                   // Not every parser supports this feature, so a failure to set it is ignored and
                   // parsing goes on.
                   dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
               } catch (ParserConfigurationException ignored) {
               }
               Document doc = null;
               try {
                   DocumentBuilder db = dbf.newDocumentBuilder();
                   InputSource is = new InputSource();
                   is.setCharacterStream(new StringReader(metadaten));
                   // Any parse error leaves doc null. The lists then stay empty and the totals
                   // keep their reset values.
                   doc = db.parse(is);
               } catch (ParserConfigurationException | SAXException | IOException ignored) {
               }
               xmlDocument = doc;
               if (xmlDocument != null) {
                   NodeList rechnungsPositionen = xmlDocument.getElementsByTagName("RECHNUNGSPOS");

                   // Anordnung = 0: Hauptposition, sonst Weitergabe
                   for (int posIdx2 = 0; posIdx2 < rechnungsPositionen.getLength(); posIdx2++) {
                       Node node = rechnungsPositionen.item(posIdx2);
                       // Only element nodes are read. Missing or unreadable numbers become 0; for
                       // example, an Anordnung of "2" sends the position to Weitergaben.
                       if (node.getNodeType() == Node.ELEMENT_NODE) {
                           final Element currentElement = (Element) node;
                           final AngebotPos pos = new AngebotPos();
                           pos.Text =  getXmlElementText("Text", currentElement);
                           pos.Anordnung = AppHelper.parseIntOr(0, getXmlElementText("Anordnung", currentElement));
                           pos.Anzahl = AppHelper.parseFloatOr(getXmlElementText("Anzahl", currentElement), 0.0f);
                           pos.Dauer = AppHelper.parseIntOr(0, getXmlElementText("Dauer", currentElement));
                           pos.GesamtPreis = AppHelper.parseEuroAmount(getXmlElementText("GesamtBetrag", currentElement));
                           pos.EinzelPreis = AppHelper.parseEuroAmount(getXmlElementText("EinzelBetrag", currentElement));
                            if(pos.Anordnung == 0) {
                                angebotCalc.Positions.add(pos);
                            } else {
                                angebotCalc.Weitergaben.add(pos);
                            }
                       }
                   }
                   // The grand total is computed from the positions before the own share and the
                   // remaining care allowance are read from the first RECHNUNG element.
                   angebotCalc.calcGesamtSumme();

                   NodeList rechnungsPositionen2 = xmlDocument.getElementsByTagName("RECHNUNG");
                   if (rechnungsPositionen2.getLength() > 0) {
                       Element rechnungsElement = (Element) rechnungsPositionen2.item(0);
                       angebotCalc.Eigenanteil = AppHelper.parseEuroAmount(getXmlElementText("Summe", rechnungsElement));
                       angebotCalc.PflegegeldRest = AppHelper.parseEuroAmount(getXmlElementText("PflegeGeldRest", rechnungsElement));
                   }
               }
               // A new adapter is built on every refresh. It renders into positionsContainer once
               // commitNewItem is called after filling.
               positionAdapter = new AngebotCalcPositionAdapter(this, this.getContext(), R.layout.angebot_calc_position_item, positionsContainer);
               positionAdapter.items.clear();
               positionAdapter.items.addAll(angebotCalc.Positions);
               positionAdapter.commitNewItem();

               // The pass-through card is shown only when at least one such position exists.
               setViewVisibility(R.id.angebot_calc_card_weitergaben, (angebotCalc.Weitergaben.size() > 0 ? View.VISIBLE : View.GONE));
                DaoListAdapter weitergabenAdapter = new OfferPriceListAdapter(this, this.getContext(), R.layout.angebot_calc_weitergabe_item, weitergabenContainer);
                weitergabenAdapter.items.clear();
                weitergabenAdapter.items.addAll(angebotCalc.Weitergaben);
                weitergabenAdapter.commitNewItem();

               // Shows the empty placeholder instead of the list when there are no main positions.
               if (positionAdapter.getCount() <= 0) {
                   setViewVisibility(android.R.id.empty, View.VISIBLE);
                   setViewVisibility(android.R.id.list, View.GONE);
               } else {
                   setViewVisibility(android.R.id.empty, View.GONE);
                   setViewVisibility(android.R.id.list, View.VISIBLE);
               }

               gesamtView.setText(currencyFormat.format(angebotCalc.GesamtSumme));
               eigenanteilView.setText(currencyFormat.format(angebotCalc.Eigenanteil));
               pflegegeldView.setText(currencyFormat.format(angebotCalc.PflegegeldRest));
               // compareTo is used instead of equals so that both 0 and 0.00 count as zero and
               // hide the allowance row. equals would treat these two values as different because
               // their scales differ.
               if (angebotCalc.PflegegeldRest.compareTo(BigDecimal.ZERO) == 0) {
                   setViewVisibility(R.id.angebot_details_pflegegeld_container, View.GONE);
               } else {
                   setViewVisibility(R.id.angebot_details_pflegegeld_container, View.VISIBLE);
               }
           }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before the views exist, because onCreateView needs zeitraeume.get(0).
        final int count = 12;
        // 1. Zeitraeume...
        MyDateTime maxDate;
        maxDate = new MyDateTime(MyDateTime.getCurrentDateTime());
        maxDate.addMonths(1);

        // Setting the day to 1 after adding a month means every later step of one month lands on
        // the first day of a month.
        maxDate.setDate(maxDate.Year, maxDate.Month, 1);
        GregorianCalendar gcal = new GregorianCalendar();
        gcal.setTime(maxDate.getDateTime());

        for (int i = 0; i < count; i++) {
            // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12 for Value and for setDate.
            int month = gcal.get(Calendar.MONTH);
            ++month;
            final SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy");
            String text = TextFormatUtils.formatWith(gcal.getTime(), sdf);

            StringValue stringValue = new StringValue(text, month);
            stringValue.AbDatum.setDate(gcal.get(Calendar.YEAR), month,1);
            // Each entry spans the first through the last day of its month. For example, a
            // February in a leap year ends on day 29, and Value2 is 29.
            stringValue.BisDatum.setDate(gcal.get(Calendar.YEAR), month,gcal.getActualMaximum(Calendar.DATE));
            stringValue.Value2 = gcal.getActualMaximum(Calendar.DATE);
            // Appends the day count to the label, as in "<month> <year> - (31)".
            stringValue.Text = PathAndStringHelpers.appendIntString(new StringBuilder().append(stringValue.Text).append(" - ("), ")", stringValue.Value2);
            zeitraeume.add(stringValue);
            // Twelve steps starting from next month. If the current month is November, the entries
            // run from December to the following November.
            gcal.add(Calendar.MONTH, 1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {   inflateRootView(inflater, container, savedInstanceState, R.layout.angebot_calc);

        gesamtView = rootView.findViewById(R.id.angebot_details_gesamt);
        eigenanteilView = rootView.findViewById(R.id.angebot_details_eigenanteil);
        pflegegeldView = rootView.findViewById(R.id.angebot_details_pflegegeld);
        zeitraumSpinner = rootView.findViewById(R.id.angebot_server_calc_zeitraum);
        zeitraumSpinner.setDataType(1002);
        // The month spinner starts on the first entry, which is next month.
        zeitraumSpinner.setSelectedValue(zeitraeume.get(0).Value, zeitraeume.get(0).toString());
        zeitraumSpinner.setOnShowChooseListActivity(new CallbackHandler(this, 0));

        pflegegradSpinner = rootView.findViewById(R.id.angebot_server_calc_pflegegrad);
        pflegegradSpinner.setDataType(GlobalInit.GlobalInitType.PFLEGESTUFE);
        pflegegradSpinner.setOnShowChooseListActivity(this);
        // -1 preselects the first care level. onViewReady later replaces it with the client's
        // level.
        fillPflegegradSpinner(-1);

        otherVoView = rootView.findViewById(R.id.angebot_server_calc_other_vo);
        otherVoView.updatePlaceholder(getString(R.string.angebot_calc_server_other_vo), "");
        otherVoView.setOnClickListener(backClickListener);
        otherVoView.setBindItemListener(new TinkSerializationSwitch(23));

        schulungsWarning = rootView.findViewById(R.id.calc_schulungsmodus_warning);

        // In training mode the calculation button stays hidden and a warning is shown instead.
        if (!PflegeConfigHelper.isSchulungsmodus()) {
            schulungsWarning.setVisibility(View.GONE);
            rootView.findViewById(R.id.angebot_server_calc).setOnClickListener(backClickListener);
            rootView.findViewById(R.id.angebot_server_calc).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.angebot_server_calc).setVisibility(View.GONE);
            schulungsWarning.setVisibility(View.VISIBLE);
        }

        // The PDF buttons stay hidden until refreshCalcView finds a report.
        rootView.findViewById(R.id.angebot_server_calc_show_pdf).setOnClickListener(backClickListener);
        rootView.findViewById(R.id.angebot_server_calc_sign_pdf).setOnClickListener(backClickListener);

        positionsContainer = rootView.findViewById(R.id.angebot_calc_card_positions);
        weitergabenContainer = rootView.findViewById(R.id.angebot_calc_card_weitergaben);

        setContainerMode(R.id.angebot_calc_card_summe, false);
        setContainerMode(R.id.angebot_calc_card_leistungen, false);
        setContainerMode(R.id.angebot_calc_card_params_zeitraum, false);
        setContainerMode(R.id.angebot_calc_card_params_zusatz, false);

        setContainerMode(R.id.angebot_calc_card_params_actions, false);

        // If setData ran before the view existed, this call does the work it postponed.
        onViewReady();

        return rootView;
    }

    /**
     * Takes the focus off the field being edited, so that its pending input is handed over before
     * the form's values are read.
     */
    public final void commitInput() {
        View focused = getActivity().getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }
}
