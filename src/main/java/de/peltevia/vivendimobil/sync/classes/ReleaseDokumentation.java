/*
 * Release note entry read from an Android Parcel and ordered by version number. The constructor
 * reads an int, four strings, two ints and a string, so the writer must use exactly this order.
 * compareTo parses both version strings and puts later versions first.
 */
package de.peltevia.vivendimobil.sync.classes;

import android.os.Parcel;

import de.peltevia.vivendimobil.data.classes.MyVersion;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class ReleaseDokumentation extends ObjectDB {
    public int id;
    public String modul;
    public String kategorie;
    public String versionsnr;
    public String versionsdatum;
    public int anforderungsnr;
    public int supportnr;
    public String beschreibung;

    public ReleaseDokumentation(Parcel in) {
        this.id = in.readInt();
        this.modul = in.readString();
        this.kategorie = in.readString();
        this.versionsnr = in.readString();
        this.versionsdatum = in.readString();
        this.anforderungsnr = in.readInt();
        this.supportnr = in.readInt();
        this.beschreibung = in.readString();
    }

    @Override
    public int compareTo(ObjectDB another) {
        // The cast makes comparison with any other ObjectDB subtype throw ClassCastException.
        ReleaseDokumentation other = (ReleaseDokumentation) another;
            MyVersion myVersion = MyVersion.Parse(this.versionsnr);
            MyVersion otherVersion = MyVersion.Parse(other.versionsnr);
            // When this version is after the other, -1 places this entry first in an ascending
            // sort, so lists come out newest first.
            if (myVersion.after(otherVersion)) {
                return -1;
            } else if (otherVersion.after(myVersion)) {
                return 1;
            } else {
                return 0;
            }
    }


    public String toString() {
        // Fields are joined without separators.
        return id + modul + kategorie + versionsnr + versionsdatum +
                anforderungsnr + supportnr + beschreibung;
    }

}
