/*
 * Binds one captured string to a one-argument call. When invoked, the kind fixed at construction
 * picks which of thirty static helpers receives the string first and the cast argument second, and
 * that helper's result is returned. The targets cover regex match replacement, navigation,
 * semantics receivers of Material components, SQLDelight statement binding, WorkManager DAOs and
 * database, and a model lookup with a tracing span.
 */
package unnamed;

import de.daldaro.core.shared.forms.seniorcare.logic.NameCorrection;

import kotlin.jvm.functions.Function1;

/**
 * A {@link Function1} adapter that binds a {@link String} argument.
 */
public final class StringBoundInvoker implements kotlin.jvm.functions.Function1 {
    /**
     * Passed first to every branch and never null-checked here, so null handling is left to each
     * helper.
     */
    public final String text;

    public final int kind;

    public StringBoundInvoker(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg) {
        return switch (this.kind) {
            // Kinds 0 and 1 call two different NameCorrection classes with the same MatchResult
            // argument; the imported one is the senior-care class, and kind 1 names the hospital
            // class in full.
            case 0 -> NameCorrection.replaceNameMatch(this.text, (kotlin.text.MatchResult) arg);
            case 1 -> de.daldaro.core.shared.forms.hospital.logic.NameCorrection.replaceClientMatch(this.text, (kotlin.text.MatchResult) arg);
            case 2 -> androidx.navigation.internal.NavControllerImpl.a(this.text, (java.lang.String) arg);
            case 3 -> androidx.navigation.internal.NavControllerImpl.c(this.text, (java.lang.String) arg);
            case 4 -> androidx.compose.material3.NavigationDrawerKt.B(this.text, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            // Kinds 5, 8, 9 and 17 take a SqlPreparedStatement, while kinds 6, 7, 15, 27, 28 and
            // the default take a SQLiteConnection; passing the wrong one of these fails at the
            // cast.
            case 5 -> de.daldaro.core.permission.PermissionQueries.bindSpeakerId(this.text, (app.cash.sqldelight.db.SqlPreparedStatement) arg);
            case 6 -> androidx.work.impl.model.PreferenceDao_Impl.b(this.text, (androidx.sqlite.SQLiteConnection) arg);
            case 7 -> androidx.work.impl.model.PreferenceDao_Impl.a(this.text, (androidx.sqlite.SQLiteConnection) arg);
            case 8 -> de.daldaro.core.speech.recording.SerializedNameRecordingMetadataQueries.bindQueryArgument(this.text, (app.cash.sqldelight.db.SqlPreparedStatement) arg);
            case 9 -> de.daldaro.core.speech.recording.SerializedRecordingMetadataQueries.bindQueryArgument(this.text, (app.cash.sqldelight.db.SqlPreparedStatement) arg);
            case 10 -> androidx.compose.material3.SheetDefaultsKt.n(this.text, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            case 11 -> androidx.compose.material3.SliderKt.k(this.text, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            case 12 -> androidx.compose.material3.SliderKt.d(this.text, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            // Kinds 13 and 14 take the whole WorkDatabase instead of a connection.
            case 13 -> androidx.work.impl.utils.StatusRunnable.a(this.text, (androidx.work.impl.WorkDatabase) arg);
            case 14 -> androidx.work.impl.utils.StatusRunnable.b(this.text, (androidx.work.impl.WorkDatabase) arg);
            case 15 -> androidx.work.impl.model.SystemIdInfoDao_Impl.b(this.text, (androidx.sqlite.SQLiteConnection) arg);
            case 16 -> io.intercom.android.sdk.survey.block.TableBlockKt.j(this.text, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            case 17 -> de.daldaro.core.textedits.TextEditQueries.bindQueryArgument(this.text, (app.cash.sqldelight.db.SqlPreparedStatement) arg);
            case 18 -> androidx.compose.material3.internal.TextFieldImplKt.d(this.text, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            // Kinds 19 to 23 all target TimePickerKt, and many other kinds share the
            // SemanticsPropertyReceiver argument type, so a wrong kind among these still passes
            // the cast and calls a different helper without error.
            case 19 -> androidx.compose.material3.TimePickerKt.d0(this.text, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            case 20 -> androidx.compose.material3.TimePickerKt.F(this.text, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            case 21 -> androidx.compose.material3.TimePickerKt.H(this.text, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            case 22 -> androidx.compose.material3.TimePickerKt.Q(this.text, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            case 23 -> androidx.compose.material3.TimePickerKt.h(this.text, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            case 24 -> coil.compose.UtilsKt.a(this.text, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            // This is the only branch whose argument is a tracing SpanBuilder.
            case 25 -> de.daldaro.core.mobile.modelmanager.DaldaroModelManagerImpl.getLocalModelForModelType(this.text, (de.daldaro.core.shared.tracing.SpanBuilder) arg);
            case 26 -> androidx.compose.material3.WideNavigationRailKt.f(this.text, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            case 27 -> androidx.work.impl.model.WorkNameDao_Impl.b(this.text, (androidx.sqlite.SQLiteConnection) arg);
            case 28 -> androidx.work.impl.model.WorkNameDao_Impl.a(this.text, (androidx.sqlite.SQLiteConnection) arg);
            // Reached by kind 29 and by every negative kind or kind above 29.
            default -> androidx.work.impl.model.WorkProgressDao_Impl.b(this.text, (androidx.sqlite.SQLiteConnection) arg);
        };
    }
}
