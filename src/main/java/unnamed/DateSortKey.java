/*
 * Orders keys so that undated keys come first, then dated keys from latest to earliest, with
 * archived keys ahead of non-archived ones when dates tie or are both missing. compareTo reads
 * only the date and the archived flag, while equals and hashCode cover all six fields, so two keys
 * can compare as 0 without being equal.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.util.Objects;

/**
 * A key for sorting a list of objects by their {@link MyDateTime} and status
 */
public final class DateSortKey implements Comparable {
    public final Integer rank;
    public final int position;
    public final MyDateTime dateTime;
    public final boolean archived;
    public final boolean urgent;
    public final boolean pinned;

    public DateSortKey(Integer rank, int position, MyDateTime dateTime, boolean archived, boolean urgent, boolean pinned) {
        this.rank = rank;
        this.position = position;
        this.dateTime = dateTime;
        this.archived = archived;
        this.urgent = urgent;
        this.pinned = pinned;
    }

    /**
     * Throws ClassCastException when given anything other than a DateSortKey.
     */
    @Override
    public int compareTo(Object o) {
        //we need casting for comparing
        final DateSortKey key = (DateSortKey) o;

        // date first, later dates before earlier ones
        if (!MyDateTime.isNullOrEmpty(dateTime) && !MyDateTime.isNullOrEmpty(key.dateTime)) {
            // For example, this key at 10:00 against another at 12:00 gives 1, which places the
            // 12:00 key earlier in an ascending sort. Equal times fall through to the archived
            // check.
            if (dateTime.beforeTime(key.dateTime)) {
                return 1;
            }
            if (dateTime.afterTime(key.dateTime)) {
                return -1;
            }
        } else if (MyDateTime.isNullOrEmpty(dateTime) && !MyDateTime.isNullOrEmpty(key.dateTime)) {
            // A single missing date decides at once, but when both dates are missing no branch
            // returns and the archived flag decides.
            return -1;
        } else if (!MyDateTime.isNullOrEmpty(dateTime) && MyDateTime.isNullOrEmpty(key.dateTime)) {
            return 1;
        }

        // archived flag last
        if (archived == key.archived) {
            return 0;
        }
        // Reached only when the flags differ. A non-archived key compares greater, so an archived
        // key against a non-archived one gives -1 and the archived key sorts first.
        if (!archived) {
            return 1;
        }
        return -1;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DateSortKey) {
            DateSortKey that = (DateSortKey) o;
            return this.archived == that.archived //
                && this.urgent == that.urgent //
                && this.pinned == that.pinned //
                && this.position == that.position //
                && Objects.equals(this.rank, that.rank) //
                && Objects.equals(this.dateTime, that.dateTime);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds archived, urgent, pinned, position, rank and dateTime with multiplier 31 in that
        // order, matching the fields equals compares; a null rank or dateTime adds 0.
        int hashCode = (Boolean.hashCode(this.archived) * 31 + Boolean.hashCode(this.urgent)) * 31;
        hashCode = ((Boolean.hashCode(this.pinned) + hashCode) * 31 + this.position) * 31;
        hashCode = (Objects.hashCode(this.rank) + hashCode) * 31;
        return Objects.hashCode(this.dateTime) + hashCode;
    }

    @Override
    public String toString() {
        Object[] values = new Object[6];
        values[0] = this.rank;
        values[1] = this.position;
        values[2] = this.dateTime;
        values[3] = this.archived;
        values[4] = this.urgent;
        values[5] = this.pinned;
        String[] properties;
        // The label string is a fixed literal, so the split branch always runs and yields six
        // labels a to f, paired by index with rank, position, dateTime, archived, urgent and
        // pinned.
        if ("a;b;c;d;e;f".length() == 0) {
            properties = new String[0];
        } else {
            properties = "a;b;c;d;e;f".split(";");
        }
        StringBuilder builder = new StringBuilder();
        builder.append(DateSortKey.class.getSimpleName());
        builder.append("[");
        for (int i = 0; i < properties.length; i++) {
            builder.append(properties[i]);
            builder.append("=");
            builder.append(values[i]);
            if (i != properties.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
