/*
 * Lets one Function4 class stand for seven different five-argument static calls, chosen by an
 * index fixed at construction. The constructor stores a receiver and that index. invoke then
 * passes the receiver as the first argument and the four invoke arguments after it, each cast to
 * the type its target expects, and returns the target's result unchanged. No state changes between
 * calls, so an instance can be invoked any number of times.
 */
package unnamed;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import de.daldaro.core.mobile.settings.subscreens.models.ModelsViewModel;
import de.daldaro.core.mobile.settings.subscreens.models.data.ModelsData;
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonKt;
import de.daldaro.core.mobile.ui.components.sort.SortOption;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotRowKt;
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenRootKt;
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenState;
import de.daldaro.sdk.settings.screens.AdminSettingsContentScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

public final class ComposeCallDispatcher implements Function4 {
    /**
     * Picks the call in invoke: 0 to 5 have their own cases, and any other value, negative or
     * above 5, runs the SystemCheckerScreenRootKt call.
     */
    public final int index;
    /**
     * Passed as the first argument of the chosen call. Its type is only checked by the cast in
     * invoke, so a mismatch throws ClassCastException when invoked, not when constructed.
     */
    public final Object receiver;

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        return switch(index) {
            case 0 -> AdminSettingsContentScreenKt.a((ModelsViewModel) receiver, (ModelsData) arg0, (PaddingValues) arg1, (Composer) arg2, (Integer) arg3);
            case 1 -> AndroidParagraphIntrinsics.a((AndroidParagraphIntrinsics) receiver, (FontFamily) arg0, (FontWeight) arg1, (FontStyle) arg2, (FontSynthesis) arg3);
            case 2 -> FrameworkSQLiteDatabase.q((SupportSQLiteQuery) receiver, (SQLiteDatabase) arg0, (SQLiteCursorDriver) arg1, (String) arg2, (SQLiteQuery) arg3);
            case 3 -> GenericFormCardSlotRowKt.o((Function2) receiver, (AnimatedContentScope) arg0, (Boolean) arg1, (Composer) arg2, (Integer) arg3);
            case 4 -> SegmentedSortButtonKt.b((PaddingValues) receiver, (AnimatedContentScope) arg0, (SortOption) arg1, (Composer) arg2, (Integer) arg3);
            case 5 -> SelectionManager.c((SelectionManager) receiver, (Boolean) arg0, (LayoutCoordinates) arg1, (Offset) arg2, (SelectionAdjustment) arg3);
            default -> SystemCheckerScreenRootKt.c((KFunction) receiver, (AnimatedContentScope) arg0, (SystemCheckerScreenState) arg1, (Composer) arg2, (Integer) arg3);
        };
    }
    
    /**
     * Takes the receiver first and the index second, the reverse of the field order.
     */
    public ComposeCallDispatcher(Object receiver, int index) {
        super();
        this.index = index;
        this.receiver = receiver;
    }
}
