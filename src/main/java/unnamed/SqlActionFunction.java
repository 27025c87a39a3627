/*
 * Binds a string and an int to one of several single-argument calls. Variant 0 applies them to a
 * TextFieldBuffer through ImeEditCommand_androidKt.b; every other variant passes them with a
 * SQLiteConnection to a SystemIdInfoDao_Impl or WorkSpecDao_Impl static method.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class SqlActionFunction implements Function1 {
    public final int variant;
    public final int value;
    public final String text;

    /**
     * This two-argument form always sets variant 3, so it reaches WorkSpecDao_Impl.f. It takes
     * value before text, unlike the three-argument form.
     */
    public SqlActionFunction(int value, String text) {
        this.variant = 3;
        this.value = value;
        this.text = text;
    }

    /**
     * Any variant above 3 or below 0 goes to WorkSpecDao_Impl.A.
     */
    public SqlActionFunction(String text, int value, int variant) {
        this.variant = variant;
        this.text = text;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // Variant 0 expects a TextFieldBuffer and all others a SQLiteConnection; a non-null
        // argument of the wrong type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return ImeEditCommand_androidKt.b(this.text, this.value, (TextFieldBuffer) argument);
            case 1:
                return SystemIdInfoDao_Impl.a(this.text, this.value, (SQLiteConnection) argument);
            case 2:
                return SystemIdInfoDao_Impl.d(this.text, this.value, (SQLiteConnection) argument);
            case 3:
                return WorkSpecDao_Impl.f(this.text, this.value, (SQLiteConnection) argument);
            default:
                return WorkSpecDao_Impl.A(this.text, this.value, (SQLiteConnection) argument);
        }
    }
}
