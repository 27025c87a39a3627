/*
 * Binds one boolean and a kind index into a one-argument function. On invoke it passes the boolean
 * and its argument, cast to the type the chosen target expects, to one of twelve static functions.
 * The kind is fixed at construction, so every call on a given instance reaches the same target.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.adaptive.layout.PaneKt;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.skydoves.flexible.core.FlexibleSheetStateKt;
import com.skydoves.flexible.core.FlexibleSheetValue;

import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUiContext;
import de.daldaro.sdk.binding.flutter.FlutterSeniorCareSpeechButtonUIManager;

import io.ktor.client.plugins.auth.providers.BasicAuthProvider;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.CookieKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.UtcOffsetFormatKt;

public final class BoolArgInvoker implements Function1 {
    // selects which target function is invoked
    public final int kind;
    public final boolean flag;

    /**
     * The caller picks the kind: 0 to 10 select a specific target, and any other value, including
     * negatives, falls to the default branch.
     */
    public BoolArgInvoker(boolean z, int i) {
        this.kind = i;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z = this.flag;
        // Each branch casts obj to a different type, so passing an argument that does not match
        // the kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.H(z, (SupportSQLiteDatabase) obj);
            case 1:
                return BasicAuthProvider.a(z, (HttpRequestBuilder) obj);
            case 2:
                return CookieKt.a(z, (Pair) obj);
            case 3:
                return FlexibleSheetStateKt.b(z, (FlexibleSheetValue) obj);
            case 4:
                return FlutterSeniorCareSpeechButtonUIManager.e(z, (SeniorCareSpeechButtonUiContext) obj);
            // Kinds 5 through 8 all take a semantics receiver and differ only in which ListItemKt
            // function gets the flag.
            case 5:
                return ListItemKt.l(z, (SemanticsPropertyReceiver) obj);
            case 6:
                return ListItemKt.q(z, (SemanticsPropertyReceiver) obj);
            case 7:
                return ListItemKt.m(z, (SemanticsPropertyReceiver) obj);
            case 8:
                return ListItemKt.N(z, (SemanticsPropertyReceiver) obj);
            case 9:
                return PaneKt.e(z, (FocusProperties) obj);
            case 10:
                return TimePickerKt.b0(z, (SemanticsPropertyReceiver) obj);
            default:
                return UtcOffsetFormatKt.s(z, (DateTimeFormatBuilder.WithUtcOffset) obj);
        }
    }
}
