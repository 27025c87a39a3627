/*
 * Packs a deferred call into a no-argument Function0. A constructor stores up to two objects and
 * an int index, and invoke hands them to one of four static functions chosen by variant. first and
 * second change meaning with the variant, so each constructor puts its values where the matching
 * case casts them.
 */
package unnamed;

import app.cash.sqldelight.driver.android.AndroidSqliteDriver;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import kotlinx.serialization.internal.EnumDescriptor;

import okhttp3.internal.http2.Http2Connection;

public final class DriverFactoryLambda implements Function0 {
    // Selects which captured call invoke performs.
    public final int variant;
    public final Object first;
    public final Object second;
    public final int index;

    public DriverFactoryLambda(int i, String str, EnumDescriptor enumDescriptor) {
        this.variant = 1;
        this.index = i;
        this.first = str;
        this.second = enumDescriptor;
    }

    /**
     * In this general form the caller supplies variant and must pair it with matching types. For
     * example, variant 0 needs a String in first and an AndroidSqliteDriver in second; otherwise
     * the casts in invoke throw ClassCastException.
     */
    public DriverFactoryLambda(Serializable serializable, Object obj, int i, int i2) {
        this.variant = i2;
        this.first = serializable;
        this.second = obj;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        int i2 = this.index;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                return AndroidSqliteDriver.d((String) obj2, (AndroidSqliteDriver) obj, i2);
            case 1:
                return EnumDescriptor.d(i2, (String) obj2, (EnumDescriptor) obj);
            case 2:
                return Http2Connection.b((Http2Connection) obj2, i2, (List) obj);
            default:
                return Regex.a((Regex) obj2, (CharSequence) obj, i2);
        }
    }

    public DriverFactoryLambda(Http2Connection http2Connection, int i, List list) {
        this.variant = 2;
        this.first = http2Connection;
        this.index = i;
        this.second = list;
    }
}
