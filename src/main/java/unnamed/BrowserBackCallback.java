/*
 * Back-press handler bound to one WebViewBrowser. Depending on the browser's webServiceMode, it
 * either hands the press to handleBack or asks in a Yes/No dialog before leaving.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil5.R;

public final class BrowserBackCallback extends OnBackPressedCallback {

    public final WebViewBrowser browser;

    public BrowserBackCallback(WebViewBrowser browser) {
        // Passing true enables the callback at once, so it takes over back presses as soon as it
        // is registered.
        super(true);
        this.browser = browser;
    }

    @Override
    public final void handleOnBackPressed() {
        // only mode 2 asks before leaving the browser
        if (this.browser.webServiceMode != 2) {
            // Other modes navigate back at once and leave the screen as the back key does.
            this.browser.handleBack();
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.browser);
            builder.setTitle(R.string.leave_browser_question_title);
            builder.setMessage(R.string.leave_browser_question);
            // No gets a listener without a runnable; only Yes carries the RunnableDispatcher3
            // action.
            builder.setNeutralButton(R.string.no, new RunnableDialogClickListener(null, 1));
            builder.setPositiveButton(R.string.yes, new RunnableDialogClickListener(new RunnableDispatcher3(this, 27), 0));
            builder.create().show();
        }
    }
}
