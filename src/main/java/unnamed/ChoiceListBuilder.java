/*
 * onChanged fills choice lists for filter and view dialogs from app data and localized resources,
 * with mode picking which list it builds. The class also supplies small callbacks: one renames a
 * parcelable entry from the wound data element lookup, one handles an activity result, and one
 * creates a grammar-correction manager. Every public static helper throws at once and never
 * returns normally; most build their message from their arguments. throwGeneralSecurity relies on
 * sneakyThrow to raise a checked GeneralSecurityException from a method that declares none.
 */
package unnamed;

import android.content.Context;
import android.database.SQLException;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.media3.database.DatabaseIOException;

import com.google.common.base.VerifyException;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.PflegeberichtSource;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;
import de.daldaro.core.shared.forms.grammarcorrection.UserGrammarCorrectionToggleManager;
import de.daldaro.core.shared.forms.grammarcorrection.UserGrammarCorrectionToggleManagerProvider;
import de.daldaro.sdk.DaldaroSDKImpl;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.apache.commons.io.output.AbstractByteArrayOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

public final class ChoiceListBuilder
implements AssessmentEntryChangedCallback,
EventHandler,
VisualTransformation,
ActivityResultCallback,
UserGrammarCorrectionToggleManagerProvider {
    /**
     * Chooses the list onChanged builds. The values 1 to 6 each select a case, and any other
     * value, including 0, builds the three cross-client view options.
     */
    public final int mode;

    /**
     * Overwrites name in place with the wound data element name for group linkedId and element externalId.
     */
    @Override
    public void handle(ParcelableDbObject parcelableDbObject) {
        parcelableDbObject.name = AppServices.globalInitWunddatenelementQueries.findInitName(parcelableDbObject.linkedId, parcelableDbObject.externalId);
    }

    public InputStream construct(byte[] byArray, int offset, int length) {
        // library branch (org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public TransformedText filter(AnnotatedString annotatedString) {
        // library branch (androidx.compose.ui.text.input.VisualTransformation): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public void onChanged(AssessmentEntryBuilder assessmentEntryBuilder) {
        switch (this.mode) {
            default: {
                // Keys are user-setting type ids, not positions, and labels are localized strings.
                // The three entries are added in this fixed order.
                assessmentEntryBuilder.addNamedEntry(UserSetting.UserSettingType.UebergreifendShowAbgezeichnet.getId(), assessmentEntryBuilder.context.getString(R.string.klient_massnahme_ansicht_abgezeichnet));
                assessmentEntryBuilder.addNamedEntry(UserSetting.UserSettingType.UebergreifendShowWriteOnly.getId(), assessmentEntryBuilder.context.getString(R.string.klient_massnahme_ansicht_writeonly));
                assessmentEntryBuilder.addNamedEntry(UserSetting.UserSettingType.UebergreifendShowRoutine.getId(), assessmentEntryBuilder.context.getString(R.string.klient_massnahme_ansicht_routine));
                break;
            }
            case 6: {
                AbstractCollection abstractCollection = new MyArrayList();
                // The shared current init object of the shift filter is relabeled in place with
                // the all-shifts text. Every other holder of that object therefore sees the new
                // InitCont too. It is listed first, ahead of the stored shifts in the order
                // findAll returns them.
                GlobalInit globalInit = AppServices.schichtFilter.currentInit;
                globalInit.InitCont = Global.appContext.getString(R.string.filter_alle_schichten);
                abstractCollection.add(globalInit);
                abstractCollection.addAll(DaoHolderMain.globalInitWithTimeSchichtDao.findAll());
                for (GlobalInitWithTime globalInitWithTime : (AbstractCollection<GlobalInitWithTime>) abstractCollection) {
                    // Each shift is keyed by its externalId and labeled with its toString().
                    assessmentEntryBuilder.addNamedEntry(globalInitWithTime.externalId, globalInitWithTime.toString());
                }
                break;
            }
            case 5: {
                AbstractCollection abstractCollection = new MyArrayList();
                // The report filter's own entry always comes first. Stored entries follow only
                // when the care report module reports their externalId as readable, so an
                // unreadable one never shows up in the list.
                abstractCollection.add(AppServices.berichtsFilter.globalInit);
                Iterator iterator = AppServices.berichtsFilter.dao.findAll().iterator();
                while (iterator.hasNext()) {
                    GlobalInit globalInit = (GlobalInit) iterator.next();
                    if (AppContext.careReportModule.isReadable(globalInit.externalId)) {
                        abstractCollection.add(globalInit);
                    }
                }
                for (GlobalInit globalInit : (AbstractCollection<GlobalInit>) abstractCollection) {
                    Integer externalId = globalInit.externalId;
                    // Unboxing throws NullPointerException for an entry without an externalId.
                    // entry.externalId below keeps the boxed value. For example, id 0 gets the
                    // select-all description, while id 7 with text "Notes" gets "Notes" in name,
                    // tag and description alike.
                    int id = externalId;
                    String text = globalInit.toString();
                    Context context = assessmentEntryBuilder.context;
                    // id 0 is the "all" entry and shows the select-all label
                    String name = id == 0 ? context.getResources().getString(R.string.filter_view_select_all) : text;
                    // A fresh entry: not selected, no status, level 0. name and tag (the chip's
                    // text) keep the plain text even when description shows the select-all label.
                    ParcelableDbObject entry = new ParcelableDbObject();
                    entry.externalId = externalId;
                    entry.selected = false;
                    entry.statusId = null;
                    entry.name = text;
                    entry.tag = text;
                    entry.description = name;
                    entry.notes = "";
                    entry.code = "";
                    entry.level = 0;
                    entry.setExtId((Integer) null);
                    entry.mode = 0;
                    // addEntry takes the fully prepared object, which is how this case gets a
                    // description that differs from name. The other cases pass only a key and a
                    // label through addNamedEntry.
                    assessmentEntryBuilder.addEntry(entry);
                }
                break;
            }
            case 4: {
                // Entries come from getOtherFilters in its own order, keyed by each source's Id.
                // No select-all entry is added in this case.
                Iterator iterator = PflegeberichtSource.getOtherFilters().iterator();
                while (iterator.hasNext()) {
                    PflegeberichtSource pflegeberichtSource = (PflegeberichtSource)iterator.next();
                    assessmentEntryBuilder.addNamedEntry(pflegeberichtSource.Id, pflegeberichtSource.toString());
                }
                break;
            }
            case 3: {
                // The select-all entry is keyed by the builder's provider.level rather than by a
                // fixed id. The sources from getValidKennzeichenFilter follow it.
                assessmentEntryBuilder.addNamedEntry(assessmentEntryBuilder.provider.level, assessmentEntryBuilder.context.getString(R.string.filter_view_select_all));
                Iterator iterator = PflegeberichtSource.getValidKennzeichenFilter().iterator();
                while (iterator.hasNext()) {
                    PflegeberichtSource pflegeberichtSource = (PflegeberichtSource)iterator.next();
                    assessmentEntryBuilder.addNamedEntry(pflegeberichtSource.Id, pflegeberichtSource.toString());
                }
                break;
            }
            case 2: {
                AbstractCollection abstractCollection = new MyArrayList();
                // The all-tours entry comes first, then each tour that
                // TourRepository.getTopLevelTours returns. Every tour is keyed by externalId and
                // labeled with toString().
                abstractCollection.add(AppServices.tourListFilter.createAllToursEntry());
                abstractCollection.addAll(TourRepository.getTopLevelTours());
                for (Tour tour : (AbstractCollection<Tour>) abstractCollection) {
                    assessmentEntryBuilder.addNamedEntry(tour.externalId, tour.toString());
                }
                break;
            }
            case 1: {
                // Two fixed keys, 0 and 1, are labeled with the date and client strings. return
                // here has the same effect as break in the other cases.
                assessmentEntryBuilder.addNamedEntry(Integer.valueOf(0), assessmentEntryBuilder.context.getString(R.string.date));
                assessmentEntryBuilder.addNamedEntry(Integer.valueOf(1), assessmentEntryBuilder.context.getString(R.string.klient));
                return;
            }
        }
    }

    /**
     * Returns a new manager on every call, with nothing cached. A caller that needs one shared
     * instance has to keep it itself.
     */
    @Override
    public UserGrammarCorrectionToggleManager getUserGrammarCorrectionToggleManager() {
        return new de.daldaro.sdk.user.UserGrammarCorrectionToggleManagerImpl();
    }

    /**
     * A null result passes the cast; any non-Boolean object throws ClassCastException.
     */
    @Override
    public void onActivityResult(Object object) {
        // the result is only type-checked, not used
        Boolean granted = (Boolean) object;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * The code is cast to char before formatting, so character 65 at index 3 gives "Failed writing
     * A at index 3".
     */
    public static void throwWriteFailure(int character, int index) {
        String message = "Failed writing " + (char) character + " at index " + index;
        throw new ArrayIndexOutOfBoundsException(message);
    }

    /**
     * Overload for long indexes, producing the same message text as the int form.
     */
    public static void throwWriteFailure(int character, long index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) character + " at index " + index);
    }

    /**
     * The message is prefix, first, second and then number, in that order. For example "size ",
     * "a", ":" and 4 give "size a:4".
     */
    public static void throwIllegalArgumentEndingWith(int number, String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).append(number).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Appending changes the caller's builder, so after the throw the builder still ends with the
     * number.
     */
    public static void throwIllegalArgumentAppending(int number, StringBuilder builder) {
        builder.append(number);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The full long goes into the message. For example 3000000000, above Integer.MAX_VALUE
     * 2147483647, yields "UTF-8 length does not fit in int: 3000000000".
     */
    public static void throwUtf8LengthTooLarge(long length) {
        String message = "UTF-8 length does not fit in int: " + length;
        throw new IllegalArgumentException(message);
    }

    /**
     * The SQLException is passed to the constructor of the checked DatabaseIOException, which this
     * method declares.
     */
    public static void throwDatabaseIOException(SQLException exception) throws DatabaseIOException {
        throw new DatabaseIOException(exception);
    }

    /**
     * Example: prefix "Bad char '", character 120, index 2 and input "abxd" give "Bad char 'x'
     * with value 120 at index 2 in 'abxd'".
     */
    public static void throwUnexpectedCharacter(Object input, int character, int index, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append((char) character).append((Object) "' with value ")
                .append(character).append((Object) " at index ").append(index).append((Object) " in '").append(input)
                .append((Object) "'").toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    /**
     * The number is appended first and then the code as a char, so 5 and 41 add "5)". Both changes
     * stay in the caller's builder.
     */
    public static void throwIndexOutOfBounds(StringBuilder builder, int number, int character) {
        builder.append(number);
        builder.append((char) character);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * The builder is expected to already hold the offending value. A builder holding "3" with
     * minimum 5 gives "3 is less than minimum 5."
     */
    public static void throwBelowMinimum(StringBuilder builder, Object minimum) {
        builder.append((Object) " is less than minimum ");
        builder.append(minimum);
        builder.append('.');
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwWriteIndexFailure(int character, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) character + " at index " + index);
    }

    public static void throwIllegalArgumentWithTrailingNumber(int number, String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).append(number).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Same steps as throwIllegalArgumentAppending, but the result is an IllegalStateException.
     */
    public static void throwIllegalStateAppending(int number, StringBuilder builder) {
        builder.append(number);
        String message = builder.toString();
        throw new IllegalStateException(message.toString());
    }

    /**
     * GeneralSecurityException is checked, yet this method declares no throws. The catch hands the
     * same object to sneakyThrow, which rethrows it unwrapped. Callers therefore see
     * GeneralSecurityException itself.
     */
    public static void throwGeneralSecurity(String message) {
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwVerifyException(String message) {
        throw new VerifyException(message);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time. The declared
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)"; no value
        // is ever returned.
        throw (T) thrown;
    }

    public ChoiceListBuilder(int mode) {
        this.mode = mode;
    }
}
