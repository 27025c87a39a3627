/*
 * Abstract activity base that builds content URIs once in its static initialiser and keeps only
 * the SMS inbox URI. findCredentialSms queries the inbox for messages from the sender "cxcredent",
 * newest first. It returns the body of the first message dated today, wrapped in a kind 21
 * MultiActionListener, or null when there is none.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.sql.Date;

public abstract class SmsInboxReader extends BaseActivity {
    public static final Uri INBOX_URI;

    static {
        Uri parse = Uri.parse("content://mms-sms/");
        Uri.withAppendedPath(parse, "threadID");
        Uri.withAppendedPath(parse, "conversations");
        // Only this inbox URI is stored.
        INBOX_URI = Uri.withAppendedPath(Uri.parse("content://sms"), "inbox");
        Uri.withAppendedPath(Uri.parse("content://mms"), "inbox");
    }

    public static MultiActionListener findCredentialSms(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String[] strArr = {"_id", "address", "body", "date"};
        // Projection indexes are 0 _id, 1 address, 2 body and 3 date; sorting by date descending
        // makes the first row dated today the newest one.
        Cursor cursorQuery = contentResolver.query(INBOX_URI, strArr, " address = 'cxcredent'", null, "date DESC");
        // A null cursor skips the loop and the method returns null.
        if (cursorQuery != null) {
            try {
                while (cursorQuery.moveToNext()) {
                    // The date column is read as text and parsed as epoch milliseconds; a
                    // non-numeric value throws NumberFormatException, and the finally block still
                    // closes the cursor.
                    long j = Long.parseLong(cursorQuery.getString(3));
                    Date date = new Date(j);
                    // only messages received today are used
                    if (!new MyDateTime(date).equalsDate(MyDateTime.getCurrentDateTime())) {
                        continue;
                    }
                    cursorQuery.getString(1);
                    String body = cursorQuery.getString(2);
                    cursorQuery.getLong(0);
                    // The message body becomes the listener's target, and kind 21 selects its
                    // behaviour.
                    MultiActionListener multiActionListener = new MultiActionListener(21);
                    multiActionListener.target = body;
                    return multiActionListener;
                }
            } finally {
                // Runs on the early return and on exceptions, so the cursor is closed on every
                // path once the query succeeded.
                cursorQuery.close();
            }
        }
        // Reached when the cursor is null or no inbox message from that sender is dated today.
        return null;
    }
}
