package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Share texts of the care reports and wound data: marks a value in the markdown-style text and
 * hands a finished text to the system's share dialog.
 */
public abstract class ReportTextHelper {
    /**
     * Marks the text the way the share texts mark their values, between underscores.
     */
    public static String emphasize(String text) {
        return "_" + text + "_";
    }

    /**
     * Offers the text to the apps that take plain text, with the title as subject and as the
     * chooser's title.
     */
    public static void share(Activity activity, String text, String title) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, title);
        share.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(share, title));
    }
}
