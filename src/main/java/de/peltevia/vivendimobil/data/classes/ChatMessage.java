/*
 * Holds one chat message: chat, sender, text, creation and change times, a delivery status and a
 * type. The class is also its own Comparator, which orders messages by their external or server
 * id. equals compares the message content and the status, but not EigenerStatus or
 * ActiveMembership.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.Comparator;

public class ChatMessage extends ObjectDB implements Comparator<ChatMessage> {
    /**
     * Status values in delivery order: sent by the user, received by the server, received by the
     * recipient, then read; 0 means no status yet.
     */
    public static final int STATUS_NONE = 0;

    public static final int STATUS_GESENDET_USER = 1;
    public static final int STATUS_EMPFANGEN_SERVER = 2;
    public static final int STATUS_EMPFANGEN_USER = 3;
    public static final int STATUS_GELESEN_USER = 4;

    private static final long serialVersionUID = -9216568534943843815L;
    public Integer ChatId = null;

    // Absender
    public Integer BenutzerId = null;
    public String Benutzer = "";

    public String Guid = "";
    public String Nachricht = "";
    public MyDateTimeSeconds Erstellt = new MyDateTimeSeconds();
    public MyDateTimeSeconds Geandert = new MyDateTimeSeconds();

    /**
     * Holds one of the STATUS_* constants; the default 0 equals STATUS_NONE.
     */
    public int Status = 0;
    /**
     * Takes the same constant range as Status but is left out of equals, so two messages that
     * differ only here compare equal.
     */
    public int EigenerStatus = 0;
    public int Typ = 0;

    /**
     * Not part of equals either.
     */
    public boolean ActiveMembership = false;

    public ChatMessage() {
    }

    /**
     * Orders messages by id. The two arguments are separate instances, so the receiver object
     * itself plays no part.
     */
    @Override
    public int compare(ChatMessage lhs, ChatMessage rhs) {
        // If either message has not been stored yet, both are compared by externalId instead of
        // getExtId.
        if (lhs.isNew() || rhs.isNew())
            return lhs.externalId.compareTo(rhs.externalId);
        return lhs.getExtId().compareTo(rhs.getExtId());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // The base-class fields must match before any field of this class is checked.
        if (!super.equals(o))
            return false;

        ChatMessage that = (ChatMessage) o;

        if (Status != that.Status)
            return false;
        if (Typ != that.Typ)
            return false;
        if (ChatId != null ? !ChatId.equals(that.ChatId)
                : that.ChatId != null)
            return false;
        if (BenutzerId != null ? !BenutzerId.equals(that.BenutzerId) : that.BenutzerId != null)
            return false;
        if (Benutzer != null ? !Benutzer.equals(that.Benutzer)
                : that.Benutzer != null)
            return false;
        if (Guid != null ? !Guid.equals(that.Guid) : that.Guid != null)
            return false;
        if (Nachricht != null ? !Nachricht.equals(that.Nachricht)
                : that.Nachricht != null)
            return false;
        if (Erstellt != null ? !Erstellt.equals(that.Erstellt)
                : that.Erstellt != null)
            return false;
        //noinspection SimplifiableIfStatement
        if (Geandert != null ? !Geandert.equals(that.Geandert) : that.Geandert != null)
            return false;
        return true;
    }

    /**
     * Sender, text and creation time, joined by the separator string shown.
     */
    @Override
    public String toString() {
        return Benutzer + "', " + Nachricht + "', " + Erstellt;
    }
}
