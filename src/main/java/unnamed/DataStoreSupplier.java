/*
 * Defers a call on a DataStoreImpl: invoke calls DataStoreImpl.d with the store when kind is 0,
 * and DataStoreImpl.a for every other kind.
 */
package unnamed;

import androidx.datastore.core.DataStoreImpl;

import kotlin.jvm.functions.Function0;

public final class DataStoreSupplier implements Function0
{
    public final int kind;
    public final DataStoreImpl store;

    public DataStoreSupplier( DataStoreImpl dataStoreImpl,
                              int kind )
    {
        this.kind = kind;
        store = dataStoreImpl;
    }

    @Override
    public final Object invoke()
    {
        return kind != 0 ? DataStoreImpl.a( store ) : DataStoreImpl.d( store );
    }
}
