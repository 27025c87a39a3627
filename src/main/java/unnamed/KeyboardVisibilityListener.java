/*
 * On every global layout pass, measures how much of the root view lies below the bottom of the
 * visible window frame and reports that height to the owning ChatFragment.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChatFragment owner;
    public final View view;

    public KeyboardVisibilityListener(ChatFragment chatFragment, View view) {
        this.owner = chatFragment;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View view = this.view;
        view.getWindowVisibleDisplayFrame(rect);
        // Root view height minus the visible frame's bottom, in pixels: a root of 2000 and a frame
        // bottom of 1200 give 800.
        int height = view.getRootView().getHeight() - rect.bottom;
        ChatFragment chatFragment = this.owner;
        int previousHeight = chatFragment.pendingCount;
        // A drop of more than 50 pixels since the last pass dismisses the emoticons popup; 800 to
        // 0 qualifies, 800 to 780 does not.
        if (previousHeight - height > 50) {
            chatFragment.emoticonsPopup.dismiss();
        }
        chatFragment.pendingCount = height;
        // Only heights above 100 set pendingRefresh and resize the input; a height of 0 after
        // closing clears pendingRefresh.
        if (height > 100) {
            chatFragment.pendingRefresh = true;
            chatFragment.updateInputHeight(height);
        } else {
            chatFragment.pendingRefresh = false;
        }
    }
}
