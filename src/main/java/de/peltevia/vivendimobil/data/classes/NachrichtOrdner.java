/*
 * A message folder with its name, owner, folder kind, message kind and last sync time, holding the
 * mails, appointments, tasks and chats loaded into it.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.ArrayList;
import java.util.List;

public class NachrichtOrdner extends Zeitraum {
    public static final int ORDNER_STANDARD = 0;
    public static final int ORDNER_ZUSATZ = 1;
    public static final int ORDNER_GESENDET = 2;
    public static final int ORDNER_RESSOURCEN = 3;
    public static final int ORDNER_KLIENT = 4;

    private static final long serialVersionUID = 4372930704092038117L;
    public static final int TIMESPAN = -30;

    public String Bezeichnung = "";
    public Integer BenutzerId = null;
    public int OrdnerTyp = ORDNER_STANDARD;
    /*
    0: Tasks, 1: Events, 2: Mails
    */
    public int NachrichtenTyp = NachrichtTyp.MAIL.id;
    public MyDateTime LetzterSync = new MyDateTime();

    public List<NachrichtMail> Mails = new ArrayList<>();
    public List<NachrichtTermin> Termine = new ArrayList<>();
    public List<NachrichtAufgabe> Aufgaben = new ArrayList<>();

    public List<Chat> Chats = new ArrayList<>();

    /**
     * Ids 0 to 2 are the kinds listed in the comment on NachrichtenTyp; the negative ids are
     * further kinds that share this enum.
     */
    public enum NachrichtTyp {
        AUFGABE(0),
        TERMIN(1),
        MAIL(2),
        OVERVIEW(-10),
        CHAT(-11),
        MAIL_OUT(-12),
        MAIL_HISTORY(-13);

        public int id;

        NachrichtTyp(int id) {
            this.id = id;
        }

        /**
         * Scans all values in order and returns null when no id matches, so getTyp returns null
         * for an unknown NachrichtenTyp.
         */
        public static NachrichtTyp getById(int id) {
            for (NachrichtTyp e : values()) {
                if (e.id == id) return e;
            }
            return null;
        }
    }

    public NachrichtTyp getTyp() {
        return NachrichtTyp.getById(NachrichtenTyp);
    }
}
