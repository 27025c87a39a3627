/*
 * Handles menu clicks for several screens, with actionType choosing which activity target is cast
 * to and what happens. Value 0 picks a body template, 1 toggles the document preview, 2 opens
 * further notes, 3 reads unread reports aloud and 4 shares wound data. Any other value offers a
 * login-type choice for a second employee. The target's class must match the actionType given at
 * construction, otherwise the cast throws ClassCastException. Only action 4 and the login choice
 * with a user present return true; every other path returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MitarbeiterLoginType;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.AktionSendDokumentEdit;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.ZweiterMitarbeiterLogin;
import de.peltevia.vivendimobil.gui.bericht.HinweisListe;
import de.peltevia.vivendimobil.gui.bericht.Uebergabebuch;
import de.peltevia.vivendimobil.gui.dateiablage.KlientDokumente;
import de.peltevia.vivendimobil.gui.sitzung.SitzungListe;
import de.peltevia.vivendimobil.gui.wunddoku.WunddatenListe;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MenuActionListener implements MenuItem.OnMenuItemClickListener {
    public final BaseActivity target;
    /**
     * Chooses the branch in onMenuItemClick and thus which activity class target must be.
     */
    public final int actionType;

    public MenuActionListener(BaseActivity target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.actionType;
        //noinspection IfCanBeSwitch
        if (i == 1) {
            KlientDokumente klientDokumente = (KlientDokumente) this.target;
            boolean showPreview = klientDokumente.showPreview;
            // The flag is flipped and the toast reports the new state: a false flag becomes true
            // and shows the "aktiviert" message. The list is then refreshed.
            klientDokumente.showPreview = !showPreview;
            klientDokumente.showToast(Toast.LENGTH_SHORT, klientDokumente.getString(!showPreview ? R.string.dateiablage_vorschau_aktiviert : R.string.dateiablage_vorschau_deaktiviert));
            klientDokumente.refreshList();
            return false;
        } else if (i == 2) {
            SitzungListe sitzungListe = (SitzungListe) this.target;
            int i2 = SitzungListe.DEFAULT_INDEX;
            // Opens HinweisListe with the flag for further notes and the list's mitarbeiterId.
            Intent intent = new Intent(sitzungListe, HinweisListe.class);
            intent.putExtra("IN_PARAM_WEITERE_HINWEISE", true);
            intent.putExtra("IN_PARAM_MITARBEITER", sitzungListe.mitarbeiterId);
            sitzungListe.startActivity(intent);
            return false;
        } else if (i == 4) {
            WunddatenListe wunddatenListe = (WunddatenListe) this.target;
            // Sharing needs both a selected wound and a client; without them nothing happens, but
            // the click still returns true.
            if (wunddatenListe.currentWunde != null && wunddatenListe.klient != null) {
                Klient klient = wunddatenListe.klient;
                String buildShareTitle = WoundShareTexts.buildShareTitle(wunddatenListe, klient);
                String buildShareText = WoundShareTexts.buildShareText(wunddatenListe, wunddatenListe.klient, wunddatenListe.currentWunde);
                ReportTextHelper.share(wunddatenListe, buildShareText, buildShareTitle);
            }
            return true;
        } else {
            switch (i) {
                case 0:
                    AktionSendDokumentEdit aktionSendDokumentEdit = (AktionSendDokumentEdit) this.target;
                    int i3 = AktionSendDokumentEdit.DEFAULT_TYPE;
                    Intent templateIntent = new Intent(aktionSendDokumentEdit, ChooseList.class);
                    // ChooseList is opened with list type 1000 and the template strings, and its
                    // result returns under request code 2002.
                    templateIntent.putExtra("CHOOSE_LIST_TYPE", 1000);
                    templateIntent.putExtra("IN_PARAM_DATA_ARRAY", aktionSendDokumentEdit._bodyTemplateStrings);
                    aktionSendDokumentEdit.startActivityWithRequestCode(2002, templateIntent);
                    return false;
                case 3:
                    Uebergabebuch uebergabebuch = (Uebergabebuch) this.target;
                    KlientSummarySpeaker klientSummarySpeaker = uebergabebuch.speechHelper;
                    // The clicked item is stored on the speaker before any speech starts.
                    klientSummarySpeaker.menuItem = menuItem;
                    List list = uebergabebuch.berichtAdapter.items;
                    AbstractCollection<NursingReportEntry> abstractCollection = klientSummarySpeaker.summaryItems;
                    Context context3 = klientSummarySpeaker.context;
                    Bundle bundle = new Bundle();
                    // One bundle with an empty utteranceId is reused for every speak call below.
                    bundle.putString("utteranceId", "");
                    HashMap hashMap = new HashMap();
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    // Skip duplicate reports with the same id
                    while (it.hasNext()) {
                        ObjectDB objectDB = (Pflegebericht) it.next();
                        if (!hashMap.containsKey(objectDB.externalId)) {
                            hashMap.put(objectDB.externalId, objectDB);
                            arrayList.add(objectDB);
                        }
                    }
                    TextToSpeech textToSpeech = klientSummarySpeaker.tts;
                    // Without a TextToSpeech instance the click does nothing.
                    if (textToSpeech == null) {
                        return false;
                    }
                    // When the speaker's paused flag is set, the click stops it instead of
                    // starting a new summary.
                    if (!klientSummarySpeaker.paused) {
                        if (arrayList.size() > 0 && context3 != null) {
                            StringBuilder sb = new StringBuilder();
                            // The intro uses the singular string for one report and the plural
                            // string with the count otherwise, so 3 reports pass 3.
                            if (arrayList.size() == 1) {
                                sb.append(context3.getString(R.string.klient_summary_ein_ungelesen));
                            } else {
                                sb.append(context3.getString(R.string.klient_summary_mehere_ungelesen, Integer.valueOf(arrayList.size())));
                            }
                            // QUEUE_FLUSH lets the summary start fresh; on ERROR
                            // only a centered long toast is shown and no reports are added.
                            if (textToSpeech.speak(sb.toString(), TextToSpeech.QUEUE_FLUSH, bundle, "UniqueID_Start") == TextToSpeech.ERROR) {
                                Toast makeText = Toast.makeText(klientSummarySpeaker.activity, context3.getString(R.string.klient_summary_tts_error), Toast.LENGTH_LONG);
                                makeText.setGravity(Gravity.CENTER, 0, 0);
                                makeText.show();
                            } else if (arrayList.size() > 0) {
                                Iterator it2 = arrayList.iterator();
                                while (it2.hasNext()) {
                                    Pflegebericht pflegebericht = (Pflegebericht) it2.next();
                                    StringBuilder sb2 = new StringBuilder();
                                    String eintrag = pflegebericht.Eintrag;
                                    // In blood pressure entries every slash is spoken as "zu", so
                                    // "120/80" becomes "120 zu 80".
                                    if (eintrag.contains("Blutdruck")) {
                                        eintrag = eintrag.replace("/", " zu ");
                                    }
                                    Integer klientId = pflegebericht.KlientId;
                                    // Each queued line joins the client name, or the area-report
                                    // label when KlientId is null, with the relative date and the
                                    // entry, each followed by a comma.
                                    if (klientId != null) {
                                        sb2.append(AppServices.contactFilter.getKlientName(klientId));
                                    } else {
                                        sb2.append(context3.getString(R.string.pflegebericht_bereichsbericht));
                                    }
                                    abstractCollection.add(new NursingReportEntry(klientSummarySpeaker, sb2.append(",").append(TextFormatUtils.formatRelativeDateTime(pflegebericht.Datum)).append(",").append(eintrag).append(",").toString(), pflegebericht));
                                }
                            }
                        }
                        // If the collection is still empty, a single "no unread reports" entry is
                        // queued instead.
                        if (abstractCollection.size() == 0) {
                            abstractCollection.add(new NursingReportEntry(klientSummarySpeaker, context3.getString(R.string.klient_summary_kein_ungelesen)));
                        }
                        for (NursingReportEntry nursingReportEntry : abstractCollection) {
                            // Entries are queued with mode 1, TextToSpeech.QUEUE_ADD. The loop
                            // stops at the first speak call that does not return 0 (SUCCESS), and
                            // each successful entry is followed by a silent utterance.
                            if (textToSpeech.speak(nursingReportEntry.name, 1, bundle, "UniqueID_Sequenz" + nursingReportEntry.externalId) != 0) {
                                break;
                            }
                            textToSpeech.playSilentUtterance((long) nursingReportEntry.externalId.intValue(), 1, "UniqueID_Pause");
                        }
                        // The closing sentence is queued after all entries.
                        textToSpeech.speak(context3.getString(R.string.klient_summary_ende), 1, bundle, "UniqueID_End");
                        return false;
                    }
                    klientSummarySpeaker.stop();
                    return false;
                default:
                    ZweiterMitarbeiterLogin zweiterMitarbeiterLogin = (ZweiterMitarbeiterLogin) this.target;
                    // Without a selected user the click does nothing and returns false.
                    if (zweiterMitarbeiterLogin.benutzer == null) {
                        return false;
                    }
                    MyArrayList<StringValue> myArrayList = new MyArrayList<>();
                    // Only login methods the user actually has are offered, so the list may be
                    // empty.
                    if (zweiterMitarbeiterLogin.hasPin()) {
                        myArrayList.add(new StringValue(zweiterMitarbeiterLogin.getString(R.string.login_PIN), MitarbeiterLoginType.LoginPin.id));
                    }
                    if (zweiterMitarbeiterLogin.hasPassword()) {
                        myArrayList.add(new StringValue(zweiterMitarbeiterLogin.getString(R.string.login_viv_pwd), MitarbeiterLoginType.LoginVivPwd.id));
                    }
                    Intent loginTypeIntent = new Intent(zweiterMitarbeiterLogin, ChooseList.class);
                    loginTypeIntent.putExtra("CHOOSE_LIST_TYPE", 1998);
                    // The current login type is preselected; 1998 serves as both the list type and
                    // the request code.
                    loginTypeIntent.putExtra("IN_SELECTED_ELEMENT_INT", zweiterMitarbeiterLogin.loginType.id);
                    loginTypeIntent.putExtra("IN_PARAM_DATA_ARRAY", myArrayList);
                    zweiterMitarbeiterLogin.startActivityWithRequestCode(1998, loginTypeIntent);
                    return true;
            }
        }
    }

}
