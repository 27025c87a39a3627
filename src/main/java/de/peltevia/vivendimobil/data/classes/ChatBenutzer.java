/*
 * A user with two extra chat permission flags. Equality requires a ChatBenutzer or a subclass,
 * equal base fields according to Benutzer.equals, and matching flags.
 */
package de.peltevia.vivendimobil.data.classes;

public class ChatBenutzer extends Benutzer {
    private static final long serialVersionUID = -363303322386195934L;
    public boolean CanReadChatNachrichten = false;
    public boolean CanReadNachrichten = false;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChatBenutzer)) {
            return false;
        }
        ChatBenutzer obj = (ChatBenutzer) o;
        return super.equals(obj) &&
                this.isFieldEqual(this.CanReadChatNachrichten, obj.CanReadChatNachrichten) &&
                this.isFieldEqual(this.CanReadNachrichten, obj.CanReadNachrichten);
    }
}
