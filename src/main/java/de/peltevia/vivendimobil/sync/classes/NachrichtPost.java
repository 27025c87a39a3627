/*
 * Packs outgoing mail messages for upload, tagged with the sending profile id.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.NachrichtMail;

import java.util.List;

import unnamed.AppHelper;

public class NachrichtPost extends Data {

    public String SendingClientId;

    /**
     * Copies the list into Values as an array of exactly its size, so mails must not be null. The
     * profile id is read once, when the object is constructed.
     */
    public NachrichtPost(List<NachrichtMail> mails) {
        this.Values = mails.toArray(new NachrichtMail[mails.size()]);
        this.SendingClientId = AppHelper.getProfileId();
    }
}
