/*
 * Contract for turning a Cursor into an object and an ObjectDB into ContentValues; BaseColumns
 * adds the _ID and _COUNT constants.
 */
package de.peltevia.vivendimobil.datasource;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public interface GenericDaoIntf<T> extends android.provider.BaseColumns {

    Object toObject(Cursor cursor);

    ContentValues toContentValues(ObjectDB ob);
}
