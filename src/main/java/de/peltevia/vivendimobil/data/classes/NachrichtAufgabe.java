/*
 * A task message that also acts as the comparator for sorting task lists. The text constructor
 * fills in the current user as sender, that user's task folder and a default subject. It sets the
 * current time as Datum and an end 30 minutes later, optionally links one referenced record, and
 * marks the task NEW. An instance built with a client number serves as comparator. The static
 * helpers let outside code run the private check of a reference's iPflegebed against a task's
 * iSortKlient.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.SpannableString;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.AppServices;
import unnamed.NachrichtPredicate;

public class NachrichtAufgabe extends NachrichtBase implements Comparator<NachrichtAufgabe> {
    public MyDateTimeSeconds Datum;
    public MyDateTime Erinnerung;
    public MyDateTime Ende;
    public List<NachrichtVivendi> Bezug = new ArrayList<>();
    public boolean Erledigt = false;
    public SpannableString sectionString = new SpannableString("");

    /**
     * Client number the comparator is built with; it is 0 unless the int constructor sets it.
     */
    private int iSortKlient = 0;

    /**
     * Compares the reference's iPflegebed with the iSortKlient of the given task, not of the
     * instance running the sort.
     */
    public static boolean matchesSortClient(NachrichtAufgabe task, NachrichtVivendi bezug) {
        return task.matchesKlient(bezug);
    }

    public static boolean matchesSortClientAlt(NachrichtAufgabe task, NachrichtVivendi bezug) {
        return task.matchesKlientAlt(bezug);
    }

    private boolean matchesKlient(NachrichtVivendi bezug) {
        return bezug.iPflegebed == iSortKlient;
    }

    private boolean matchesKlientAlt(NachrichtVivendi bezug) {
        return bezug.iPflegebed == iSortKlient;
    }

    /**
     * Orders tasks by four keys in turn. Tasks with references come before those without, and open
     * tasks before done ones. Tasks whose reference test passes come before those whose test
     * fails, then earlier Datum comes first. When all keys are equal the result is 0.
     */
    @Override
    public int compare(NachrichtAufgabe o1, NachrichtAufgabe o2) {
        if (o1.Bezug.isEmpty() == o2.Bezug.isEmpty()) {
            if (o1.Erledigt == o2.Erledigt) {
                boolean firstMatchesKlient = o1.Bezug.stream().anyMatch(new NachrichtPredicate(this, 0));
                boolean secondMatchesKlient = o2.Bezug.stream().anyMatch(new NachrichtPredicate(this, 1));
                // If only one operand's test succeeds, that operand sorts first.
                if (firstMatchesKlient == secondMatchesKlient) {
                    // o2 later than o1 returns -1, so dates sort ascending.
                    if (o2.Datum.afterTime(o1.Datum))
                        return -1;
                    if (o2.Datum.beforeTime(o1.Datum))
                        return 1;
                } else {
                    if (firstMatchesKlient)
                        return -1;
                    else
                        return 1;
                }
            } else {
                if (o1.Erledigt)
                    return 1;
                else
                    return -1;
            }
        } else {
            if (o1.Bezug.isEmpty())
                return 1;
            else
                return -1;
		}
        return 0;
    }

    public NachrichtAufgabe(String strAufgabe, int iBezugNachricht) {
        iSortKlient = 0;
        Erledigt = false;
        Benutzer benutzer = AppServices.hashFilter.getCurrentBenutzer();
        OrdnerId = AppServices.diaryFilter.findByBenutzerAndTyp(benutzer.externalId, NachrichtOrdner.NachrichtTyp.AUFGABE).externalId;
        Betreff = Global.appContext.getString(R.string.notiz_betreff_default);
        Inhalt = strAufgabe;
        Ende = MyDateTime.getCurrentDateTime().addMinutes(30);
        Datum = MyDateTimeSeconds.getCurrentDateTime();
        GesendetVon = benutzer.toString();
        // -1 means no referenced record, so Bezug stays empty.
        if (iBezugNachricht != -1)
            Bezug.add(new NachrichtVivendi(iBezugNachricht));

        ModFlag = NEW;
    }

    public NachrichtAufgabe() {
    }

    public NachrichtAufgabe(int iSortKlient) {
        this.Erledigt = false;
        this.iSortKlient = iSortKlient;
    }
}
