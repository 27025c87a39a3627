/*
 * Holds one user's membership in one chat: who the user is, whether they are an admin, when they
 * joined and left, and whether the chat is shown to them. It offers two comparisons. equal matches
 * only on the chat and user ids, so it treats two records for the same person in the same chat as
 * one member. equals also requires every stored field and the base class to match.
 */
package de.peltevia.vivendimobil.data.classes;

public class ChatMember extends ObjectDB {
    private static final long serialVersionUID = -4970559241909533603L;
    
    /**
     * Together with BenutzerId this forms the key that equal uses; null is allowed, and two nulls
     * count as equal.
     */
    public Integer ChatId = null;
    public Integer BenutzerId = null;
    public String BenutzerName = "";
    public boolean bAdmin = false;
    /**
     * Eintritt and Austritt start as fresh MyDateTimeSeconds objects, not null, so the null
     * branches in equals only matter when a caller clears them.
     */
    public MyDateTimeSeconds Eintritt = new MyDateTimeSeconds();
    public MyDateTimeSeconds Austritt = new MyDateTimeSeconds();
    public boolean ShowChat = false;

    /**
     * Identity check on ChatId and BenutzerId alone. Admin flag, name, dates and ShowChat are
     * ignored, so a member whose rights or exit date changed still equals its older copy here.
     */
    public boolean equal(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ChatMember that = (ChatMember) o;

        if (ChatId != null ? !ChatId.equals(that.ChatId)
                : that.ChatId != null)
            return false;
        //noinspection SimplifiableIfStatement
        if (BenutzerId != null ? !BenutzerId.equals(that.BenutzerId) : that.BenutzerId != null)
            return false;
        return true;
    }

    /**
     * Full value comparison: after the base-class check it requires both flags, both ids, the name
     * and both dates to match, null-safe for each object field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // Fields held in ObjectDB must match too, so copies with different base data differ even
        // when every field declared here is the same.
        if (!super.equals(o))
            return false;

        ChatMember that = (ChatMember) o;

        if (bAdmin != that.bAdmin)
            return false;
        if (ShowChat != that.ShowChat)
            return false;
        if (ChatId != null ? !ChatId.equals(that.ChatId)
                : that.ChatId != null)
            return false;
        if (BenutzerId != null ? !BenutzerId.equals(that.BenutzerId) : that.BenutzerId != null)
            return false;
        if (BenutzerName != null ? !BenutzerName.equals(that.BenutzerName)
                : that.BenutzerName != null)
            return false;
        if (Eintritt != null ? !Eintritt.equals(that.Eintritt)
                : that.Eintritt != null)
            return false;
        //noinspection SimplifiableIfStatement
        if (Austritt != null ? !Austritt.equals(that.Austritt) : that.Austritt != null)
            return false;
        return true;
    }
}
