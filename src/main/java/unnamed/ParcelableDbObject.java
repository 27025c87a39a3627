/*
 * Extends ObjectDB with descriptive fields and writes them in a fixed sequence through
 * writeToParcel. The constructors differ only in which fields they take from arguments. Apart from
 * the int constructor, which sets nothing, each one sets every remaining String to empty, every
 * Integer to null, level to 0 and selected to false. Reading back depends on CREATOR consuming the
 * same sequence of values, so adding or reordering a field means changing both sides together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

/**
 * Record sent between Android components as a Parcel. externalId and ext_id are inherited from ObjectDB
 * and are written first.
 */
public final class ParcelableDbObject extends ObjectDB implements Parcelable {
    /**
     * Android looks up this field by name to rebuild instances from a Parcel, so it must read
     * values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ParcelableDbObject> CREATOR = new ChooseListItemCreator();
    /**
     * Written last to the Parcel but set by no constructor, so it stays 0 unless assigned
     * directly.
     */
    public int flags;
    /**
     * Not written to the Parcel, so its value does not survive a write and read round trip.
     */
    public int mode;
    public Integer linkedId;
    /**
     * Written to the Parcel as an int: 1 for true, 0 for false.
     */
    public boolean selected;
    /**
     * Also the result of toString, so string conversion of the object shows this value.
     */
    public String name;
    public String description;
    public Integer groupId;
    public String notes;
    public String code;
    public int level;
    public Integer typeId;
    public Integer statusId;
    public String tag;

    /**
     * The only constructor that sets the extension id, passing its third argument to the inherited
     * setExtId; linkedId stays null.
     */
    public ParcelableDbObject(Integer id, String name, Integer extensionId) {
        this.linkedId = null;
        this.selected = false;
        this.description = "";
        this.groupId = null;
        this.notes = "";
        this.code = "";
        this.level = 0;
        this.typeId = null;
        this.statusId = null;
        this.tag = "";
        this.externalId = id;
        this.name = name;
        setExtId(extensionId);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return this.name;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        parcel.writeValue(this.externalId);
        parcel.writeValue(this.ext_id);
        parcel.writeValue(this.linkedId);
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeString(this.notes);
        parcel.writeValue(this.groupId);
        parcel.writeString(this.code);
        parcel.writeInt(this.level);
        parcel.writeValue(this.typeId);
        parcel.writeValue(this.statusId);
        parcel.writeString(this.tag);
        parcel.writeInt(this.flags);
    }

    /**
     * Sets only the id, and name defaults to empty rather than null.
     */
    public ParcelableDbObject(Integer id) {
        this.linkedId = null;
        this.selected = false;
        this.name = "";
        this.description = "";
        this.groupId = null;
        this.notes = "";
        this.code = "";
        this.level = 0;
        this.typeId = null;
        this.statusId = null;
        this.tag = "";
        this.externalId = id;
    }

    /**
     * Sets id and linkedId and leaves name empty; the next constructor is the only other one that
     * sets linkedId.
     */
    public ParcelableDbObject(Integer id, Integer linkedId) {
        this.selected = false;
        this.name = "";
        this.description = "";
        this.groupId = null;
        this.notes = "";
        this.code = "";
        this.level = 0;
        this.typeId = null;
        this.statusId = null;
        this.tag = "";
        this.externalId = id;
        this.linkedId = linkedId;
    }

    public ParcelableDbObject(Integer id, Integer linkedId, String name) {
        this.selected = false;
        this.description = "";
        this.groupId = null;
        this.notes = "";
        this.code = "";
        this.level = 0;
        this.typeId = null;
        this.statusId = null;
        this.tag = "";
        this.externalId = id;
        this.name = name;
        this.linkedId = linkedId;
    }

    /**
     * Same as the (id, name, extensionId) form, but it does not call setExtId.
     */
    public ParcelableDbObject(Integer id, String name) {
        this.linkedId = null;
        this.selected = false;
        this.description = "";
        this.groupId = null;
        this.notes = "";
        this.code = "";
        this.level = 0;
        this.typeId = null;
        this.statusId = null;
        this.tag = "";
        this.externalId = id;
        this.name = name;
    }

    /**
     * Takes id last: new ParcelableDbObject("a", "b", 3) sets name a, description b and externalId
     * 3, and leaves notes empty.
     */
    public ParcelableDbObject(String name, String description, Integer id) {
        this.linkedId = null;
        this.selected = false;
        this.groupId = null;
        this.notes = "";
        this.code = "";
        this.level = 0;
        this.typeId = null;
        this.statusId = null;
        this.tag = "";
        this.externalId = id;
        this.name = name;
        this.description = description;
    }

    /**
     * Takes id, name, description and notes in that order; linkedId and groupId stay null.
     */
    public ParcelableDbObject(Integer id, String name, String description, String notes) {
        this.linkedId = null;
        this.selected = false;
        this.groupId = null;
        this.code = "";
        this.level = 0;
        this.typeId = null;
        this.statusId = null;
        this.tag = "";
        this.externalId = id;
        this.name = name;
        this.description = description;
        this.notes = notes;
    }

    /**
     * Assigns no id; every descriptive String is empty and every Integer null.
     */
    public ParcelableDbObject() {
        this.linkedId = null;
        this.selected = false;
        this.name = "";
        this.description = "";
        this.groupId = null;
        this.notes = "";
        this.code = "";
        this.level = 0;
        this.typeId = null;
        this.statusId = null;
        this.tag = "";
    }

    /**
     * The only constructor that sets level and code. For example, ("X", 2, 7, "C") gives name X,
     * level 2, externalId 7 and code C.
     */
    public ParcelableDbObject(String name, int level, Integer id, String code) {
        this.linkedId = null;
        this.selected = false;
        this.description = "";
        this.groupId = null;
        this.notes = "";
        this.typeId = null;
        this.statusId = null;
        this.tag = "";
        this.externalId = id;
        this.name = name;
        this.level = level;
        this.code = code;
    }

    // Leaves every field at its Java default.
    public ParcelableDbObject(int unused) {}
}
