/*
 * Runs one of four static ContentLoadingProgressBar functions as a Runnable, with the captured bar
 * as the only argument. The choice is made by the index given at construction: 0, 1 and 2 call d,
 * c and a, and any other value calls b.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {
    public final ContentLoadingProgressBar progressBar;
    public final int lambdaIndex;

    public ProgressBarRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int i) {
        this.lambdaIndex = i;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.lambdaIndex;
        ContentLoadingProgressBar contentLoadingProgressBar = this.progressBar;
        switch (i) {
            case 0:
                ContentLoadingProgressBar.d(contentLoadingProgressBar);
                return;
            case 1:
                ContentLoadingProgressBar.c(contentLoadingProgressBar);
                return;
            case 2:
                ContentLoadingProgressBar.a(contentLoadingProgressBar);
                return;
            default:
                ContentLoadingProgressBar.b(contentLoadingProgressBar);
                return;
        }
    }
}
