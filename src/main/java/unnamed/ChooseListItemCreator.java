/*
 * Rebuilds a ParcelableDbObject from a Parcel and allocates typed arrays of it, so the object can
 * travel through Intents and Bundles by way of Parcelable.Creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChooseListItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields are read in a fixed sequence that must match the order in which the values were
        // written; reading one out of place shifts every field after it.
        ParcelableDbObject chooseListItem = new ParcelableDbObject(0);
        chooseListItem.linkedId = null;
        chooseListItem.selected = false;
        chooseListItem.name = "";
        chooseListItem.description = "";
        chooseListItem.groupId = null;
        chooseListItem.notes = "";
        chooseListItem.code = "";
        chooseListItem.level = 0;
        chooseListItem.typeId = null;
        chooseListItem.statusId = null;
        chooseListItem.tag = "";
        // readValue is used for the boxed Integer and Long fields so that a written null comes
        // back as null rather than as zero.
        chooseListItem.externalId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        chooseListItem.ext_id = (Long) parcel.readValue(Long.class.getClassLoader());
        chooseListItem.linkedId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // The flag travels as an int: only 1 gives true, so 0 or any other value gives false.
        chooseListItem.selected = parcel.readInt() == 1;
        chooseListItem.name = parcel.readString();
        chooseListItem.description = parcel.readString();
        chooseListItem.notes = parcel.readString();
        chooseListItem.groupId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        chooseListItem.code = parcel.readString();
        chooseListItem.level = parcel.readInt();
        chooseListItem.typeId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        chooseListItem.statusId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        chooseListItem.tag = parcel.readString();
        chooseListItem.flags = parcel.readInt();
        return chooseListItem;
    }

    @Override
    public final Object[] newArray(int i) {
        // The array has length i with every slot null, as Parcelable.Creator expects.
        return new ParcelableDbObject[i];
    }
}
