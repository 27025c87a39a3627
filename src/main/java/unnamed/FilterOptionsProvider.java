/*
 * Supplies filter entries and collects values from planning contexts, with behaviour chosen by the
 * mode fixed at construction, and adds static helpers that build a message and throw. onChanged
 * fills an AssessmentEntryBuilder: mode 12 adds two named groups, and every other mode adds a
 * select-all entry followed by two or four type options. collectItems reads a PlanValueTarget:
 * mode 24 returns the session's Merkmale, mode 21 gathers the non-null Fallart values from the
 * Beratung map, and other modes return the LeistungId of each cached entry whose ModFlag is not 3.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Beratung;
import de.peltevia.vivendimobil.data.classes.SitzungLeistung;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil5.R;

import io.opentelemetry.sdk.autoconfigure.spi.ConfigurationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class FilterOptionsProvider implements AssessmentEntryChangedCallback {
    public final int mode;

    /**
     * Both onChanged and collectItems read this one mode, so an instance has one fixed behaviour
     * in each method.
     */
    public FilterOptionsProvider(int mode) {
        this.mode = mode;
    }

    /**
     * None of the throw helpers below returns normally; each builds its message and throws, so a
     * call ends the caller's path. This one appends the int to the caller's builder, which changes
     * that builder, before it throws.
     */
    public static void throwIllegalArgumentWithInt(int value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(Object value) {
        // A null value makes toString throw NullPointerException before the
        // IllegalArgumentException is built.
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalArgumentConcatenated(Object first, Object second, int number) {
        // Concatenating onto an empty string turns null parts into "null"; for example first "a",
        // second "b" and number 3 give the message "ab3".
        throw new IllegalArgumentException("" + first + second + number);
    }

    public static void throwConfigurationException(Object value, String prefix) {
        // The prefix comes first and the value after it, so prefix "x=" and value 5 give "x=5";
        // the exception type is the one from the OpenTelemetry SDK autoconfigure package.
        String message = new StringBuilder(prefix).append(value).toString();
        throw new ConfigurationException(message);
    }

    public static void throwIllegalStateWithTwoValues(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateWithThreeValues(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentWithCause(String prefix, Object first, Object second, Object third, Throwable cause) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(message, cause);
    }

    /**
     * Like the other builder variants, this one writes into the builder it is given, so that
     * builder's contents change even though the method never returns.
     */
    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentFromBuilder(StringBuilder builder, Object first, Object second, Object third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentForValue(Object value) {
        // String.valueOf turns a null value into the message "null" instead of failing.
        throw new IllegalArgumentException(String.valueOf(value));
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentWithThreeValues(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWithValue(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public void onChanged(AssessmentEntryBuilder filterBuilder) {
        // Mode 12 adds two group headers with ids 0 and 1, taking their text from string
        // resources; every other mode builds the type filter list.
        switch (mode) {
            case 12:
				filterBuilder.addNamedEntry(0, filterBuilder.context.getString(R.string.zeitraum));
                filterBuilder.addNamedEntry(1, filterBuilder.context.getString(R.string.massnahmen_list_group_themenfeld));
				return;
			default:
				// Ids 2 and 3 are always added, and ids 4 and 5 only when
				// PflegeConfigHelper.usesMedikamentOnly returns true, which gives two or four
				// options.
				MyArrayList options = new MyArrayList();
                options.add(new StringValue(filterBuilder.context.getString(R.string.massnahmen_list_filter_easyplan), 2));
                options.add(new StringValue(filterBuilder.context.getString(R.string.massnahmen_list_filter_medikation), 3));

                if (PflegeConfigHelper.usesMedikamentOnly()) {
					options.add(new StringValue(filterBuilder.context.getString(R.string.massnahmen_list_filter_gruppenangebot), 4));
					options.add(new StringValue(filterBuilder.context.getString(R.string.massnahmen_list_filter_behandlungspflege), 5));
                }

				String selectAllText = filterBuilder.context.getString(R.string.filter_view_select_all);
				String allTypesText = filterBuilder.context.getString(R.string.filter_view_massnahmentypen_all);
				// The select-all entry gets externalId 1, starts unselected, and is added before
				// the options, so it comes first in the builder; setExtId is called with an
				// explicit null Integer.
				ParcelableDbObject entry = new ParcelableDbObject();
				entry.externalId = 1;
				entry.selected = false;
				entry.statusId = null;
				entry.name = allTypesText;
				entry.description = selectAllText;
				entry.notes = "";
				entry.code = "";
				entry.level = 0;
				entry.setExtId((Integer) null);
				entry.mode = 0;
				filterBuilder.addEntry(entry);
                // Each option passes its externalId and text to addNamedEntry in the order it was
                // inserted.
                int size = options.size();
                for (int i = 0; i < size; i++) {
                    StringValue stringValue = (StringValue) options.get(i);
                    filterBuilder.addNamedEntry(stringValue.externalId, stringValue.Text);
                }
				return;
        }
    }

    public Collection collectItems(PlanValueTarget planwertContext) {
        switch (mode) {
            case 24:
				// A null Merkmale list is turned into an empty list, so this branch never returns
				// null.
				List merkmale = planwertContext.sitzung.Merkmale;
				return merkmale == null ? CollectionsKt.emptyList() : merkmale;
            case 21:
				Map beratungen = planwertContext.beratungen;
                // The map keys are ignored, and each Beratung with a non-null Fallart adds one
                // value, so duplicates stay and the order follows the map's iteration order.
                ArrayList fallarten = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) beratungen.entrySet()) {
                    Beratung beratung = (Beratung) entry.getValue();
                    Integer fallArt = beratung.Fallart;
                    if (fallArt != null) {
						fallarten.add(fallArt);
                    }
                }
                return fallarten;
            default:
				// The cache payload must be a HashMap whose values are collections, or the cast
				// throws; flatten joins those collections into one sequence of SitzungLeistung
				// entries.
				Collection values = ((HashMap) planwertContext.leistungCache.payload).values();
                Iterable flattened = CollectionsKt.flatten(values);

                ArrayList activeLeistungen = new ArrayList();
                for (Object next : flattened) {
                    SitzungLeistung leistung = (SitzungLeistung) next;

                    // entries with ModFlag 3 are left out
                    if (leistung.ModFlag != 3) {
                        activeLeistungen.add(next);
                    }
                }
                // The id list is presized from the filtered list, because collectionSizeOrDefault
                // returns a Collection's own size. For example, five cached entries with one
                // ModFlag 3 give four LeistungId values, in iteration order.
                ArrayList leistungIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeLeistungen, 10));
                Iterator<SitzungLeistung> it = activeLeistungen.iterator();
                while (it.hasNext()) {
					leistungIds.add(it.next().LeistungId);
                }
                return leistungIds;
        }
    }
}
