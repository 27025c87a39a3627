package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * A Handler that shows an indeterminate progress indicator centered over the whole activity.
 * <p>
 * Send a message with what = 1002 to show the indicator and a message with what = 1001 to hide it again.
 */
@SuppressLint("HandlerLeak")
public class LoadingIndicator extends Handler {
	public ProgressBar progressBar = null;


	/**
	 * Instantiate the loading splash screen to cover the whole app.
	 * @param context the activity the indicator is shown in
	 */
	public LoadingIndicator(final Context context) {
		// The context must be an Activity, or this cast throws ClassCastException. Its content
		// view must already be set, because the next line looks it up.
		Activity mainActivity = (Activity) context;
		// The overlay is added to the root of the view tree that holds the content view, so it
		// covers the whole window and not just the content area.
		ViewGroup rootView = (ViewGroup) mainActivity.findViewById(android.R.id.content).getRootView();
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
		progressBar.setIndeterminate(true);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout relativeLayout = new RelativeLayout(context);
		// Gravity.CENTER centers the bar without layout rules on the child.
		relativeLayout.setGravity(Gravity.CENTER);
		relativeLayout.addView(progressBar);
		rootView.addView(relativeLayout, params);
		// The bar starts hidden and only shows after a 1002 message.
		progressBar.setVisibility(View.INVISIBLE);
	}

	/**
	 * Creates a handler without a progress indicator.
	 */
	public LoadingIndicator() {
	}

	/**
	 * Give the handler listener to process progress bar messages.
	 * msg.what = 1001: Hide the loading screen
	 * msg.what = 1002: Show the loading screen
	 *
	 * @param msg The current message with the command to show or hide the loading screen.
	 */
	@Override
	public void handleMessage(Message msg) {
		// Messages with any other what value are ignored.
		switch (msg.what) {
			case 1001: //hide
				// progressBar is null when the no-argument constructor was used. Messages are
				// still handled, but only the callback runs.
				if (progressBar != null)
					progressBar.setVisibility(View.INVISIBLE);
				// This runs on every 1001 message, even if the bar was never shown or does not
				// exist.
				onLoadingFinished();
				break;
			case 1002: //show
				if (progressBar != null)
					progressBar.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Called after the loading screen was hidden.
	 */
	public void onLoadingFinished() {
	}
}
