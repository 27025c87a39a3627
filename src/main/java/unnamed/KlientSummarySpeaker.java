/*
 * Reads a spoken summary for an Einsatz's client through Android TextToSpeech. start must run
 * first: it sets the activity that the other methods use, posts a visibility update to the UI
 * thread, and creates the engine only when the TextToSpeech right allows it. speakSummary queues a
 * greeting, then birthday, remark and unread-report items gathered in summaryItems, each followed
 * by a one-second pause, and finally a closing line. stop halts the engine and posts an icon
 * update to the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.gui.base.controls.CardInfoButton;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class KlientSummarySpeaker {
    public BaseActivity activity = null;
    public MenuItem menuItem = null;
    public CardInfoButton infoButton = null;
    public TextToSpeech tts = null;
    public int pendingStatus = -2;
    /**
     * When true, the next speakSummary call stops speech instead of speaking. stop sets it back to
     * false.
     */
    public boolean paused = false;
    public Context context = null;
    public final MyArrayList<NursingReportEntry> summaryItems = new MyArrayList<>();
    public int summaryIndex = 0;

    public KlientSummarySpeaker(Context context2) {
        this.context = context2;
    }

    
    /**
     * Must run before speakSummary, stopOnUiThread and stop, because those methods dereference
     * activity.
     */
    public final void start(BaseActivity activity2) {
        this.summaryIndex = 0;
        this.activity = activity2;
        this.activity.runOnUiThread(new VisibilityRunnable(this, false, 3));
        boolean ttsPermitted = true;
        AppServices.protokollFilter.getClass();
        if (!AccessRights.canStart(BenutzerRecht.ActionEnum.TextToSpeech)) {
            ttsPermitted = false;
        }
        // Without the right, no engine is created here, and if none exists speakSummary returns at
        // once.
        if (ttsPermitted) {
            this.tts = new TextToSpeech(this.activity.getBaseContext(), new TtsInitListener(this));
        }
    }

    
    public final void stopOnUiThread() {
        this.activity.runOnUiThread(new TextToSpeechIconUpdater(this));
    }
    
    public final void speakSummary(Einsatz einsatz) {
        EinsatzFormatter einsatzFormatter = new EinsatzFormatter(this.activity, einsatz);
        Bundle ttsParams = new Bundle();
        ttsParams.putString("utteranceId", "");
        // Produces no speech without an engine, without an Einsatz, or for an Einsatz whose
        // isSonderaufgabe() is true.
        if (this.tts == null || einsatz == null || einsatz.isSonderaufgabe() ) {
            return;
        }
        if (this.paused) {
            stop();
        } else {
            this.summaryItems.clear();
            Person k = AppServices.contactFilter.findByExtId(einsatz.KlientId);
            if (k != null && this.context != null) {
                // Queue mode 0 (QUEUE_FLUSH) drops anything still queued, so the greeting starts a
                // fresh summary. A result of -1 (ERROR) shows a centred toast and gathers no
                // items, so only the fallback item and the closing line are queued after it.
                if (this.tts.speak(this.context.getString(R.string.klient_summary_zusammefassung, k.Anrede, k.toVornameName()), 0, ttsParams, "UniqueID_Start") == -1) {
                    Toast toast = Toast.makeText(this.activity, this.context.getString(R.string.klient_summary_tts_error), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // A positive result from hasBirthday is put into the spoken text. If today
                    // gives no match, the current date minus one day is tried with the yesterday
                    // string.
                    int birthdayDays = k.hasBirthday(null);
                    if (birthdayDays > 0) {
                        summaryItems.add(new NursingReportEntry(this, context.getString(R.string.klient_summary_geburtstag_heute, k.toVornameName(), Integer.valueOf(birthdayDays))));
                    } else {
                        MyDateTime d = MyDateTime.getCurrentDateTime();
                        d.addDays(-1);
                        birthdayDays = k.hasBirthday(d);
                        if (birthdayDays > 0) {
                            summaryItems.add(new NursingReportEntry(this, context.getString(R.string.klient_summary_geburtstag_gestern, k.toVornameName(), Integer.valueOf(birthdayDays))));
                        }
                    }
                    // The false call only decides whether a remark exists; the spoken text comes
                    // from getBemerkungen(true).
                    if (!TextUtils.isEmpty(einsatzFormatter.getBemerkungen(false))) {
                        String title = this.context.getString(R.string.klient_summary_bemerkung);
                        String text = einsatzFormatter.getBemerkungen(true);
                        this.summaryItems.add(new NursingReportEntry(this, title + "," + text));
                    }
                    // Unread reports are read out only while this flag is set.
                    if (AppContext.careReportModule.isFlagSet()) {
                        ArrayList ungelesenePflegeberichte = AppServices.colorFilter.getUnreadReports(einsatz.KlientId);
                        if (ungelesenePflegeberichte.size() > 0) {
                            StringBuilder ungelesenText = new StringBuilder();
                            // A single report uses the singular string, and more reports use the
                            // count string. For example, 3 reports give the plural string
                            // formatted with 3.
                            if (ungelesenePflegeberichte.size() == 1) {
                                ungelesenText.append(this.context.getString(R.string.klient_summary_ein_ungelesen));
                            } else {
                                ungelesenText.append(this.context.getString(R.string.klient_summary_mehere_ungelesen, Integer.valueOf(ungelesenePflegeberichte.size())));
                            }
                            ungelesenText.append(",");
                            summaryItems.add(new NursingReportEntry(this, ungelesenText.toString()));
                            Iterator it = ungelesenePflegeberichte.iterator();
                            while (it.hasNext()) {
                                Pflegebericht p = (Pflegebericht) it.next();
                                StringBuilder s = new StringBuilder();
                                String text = p.Eintrag;
                                // In entries containing "Blutdruck" every slash is spoken as " zu
                                // ", so "120/80" becomes "120 zu 80".
                                if (text.contains("Blutdruck")) {
                                    text = text.replace("/", " zu ");
                                }
                                s.append(TextFormatUtils.formatRelativeDateTime(p.Datum));
                                s.append(",");
                                s.append(text);
                                s.append(",");
                                summaryItems.add(new NursingReportEntry(this, s.toString(), p));
                            }
                        }
                    }
                }
            }
            // Guarantees at least one item, which also covers the case where the greeting failed.
            if (summaryItems.size() == 0) {
                summaryItems.add(new NursingReportEntry(this, context.getString(R.string.klient_summary_kein_ungelesen)));
            }
            for (int i = 0; i < this.summaryItems.size(); i++) {
                NursingReportEntry pbs = this.summaryItems.get(i);
                // Items are queued with mode 1 (QUEUE_ADD) behind the greeting. The first result
                // other than 0 (SUCCESS) stops queuing the remaining items, but the closing line
                // below is still queued.
                if (this.tts.speak(pbs.name, 1, ttsParams, "UniqueID_Sequenz" + pbs.externalId) != 0) {
                    break;
                }
                // Adds one second of silence after each item that was queued successfully.
                this.tts.playSilentUtterance(1000, 1, "UniqueID_Pause");
            }
            this.tts.speak(this.context.getString(R.string.klient_summary_ende), 1, ttsParams, "UniqueID_End");
        }
    }

    /**
     * Clears paused even when there is no engine. The engine stop and the UI update happen only
     * when an engine exists.
     */
    public final void stop() {
        this.paused = false;
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            textToSpeech.stop();
            stopOnUiThread();
        }
    }
}
