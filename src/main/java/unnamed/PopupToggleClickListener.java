package unnamed;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

/**
 * Click handler shared by three chat controls. classId 0 only closes the emoticon popup, 1 toggles
 * it, and any other value sends a delete key to the message input.
 */
public final class PopupToggleClickListener implements View.OnClickListener {
    public final int classId;
    public final ChatFragment chatFragment;

    public PopupToggleClickListener(ChatFragment chatFragment, int classId) {
        this.classId = classId;
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.classId;
        ChatFragment chatFragment = this.chatFragment;
        switch (classId) {
            case 0: {
                // break leaves both the switch and the method, so a click while the popup is
                // hidden does nothing.
                if (!chatFragment.emoticonsPopup.isShowing()) break;
                chatFragment.emoticonsPopup.dismiss();
                return;
            }
            case 1: {
                if (!chatFragment.emoticonsPopup.isShowing()) {
                    // The height is reapplied on every show, so the popup opens at the current
                    // emoticonsPopupHeight.
                    chatFragment.emoticonsPopup.setHeight(chatFragment.emoticonsPopupHeight);
                    if (chatFragment.pendingRefresh) {
                        // The input row is hidden while a
                        // refresh is pending.
                        chatFragment.inputFieldLayout.setVisibility(View.GONE);
                    } else {
                        chatFragment.inputFieldLayout.setVisibility(View.VISIBLE);
                    }
                    // The popup anchors to the bottom of refreshLayout's
                    // window with no offset.
                    chatFragment.emoticonsPopup.showAtLocation(chatFragment.refreshLayout, Gravity.BOTTOM, 0, 0);
                    return;
                }
                chatFragment.emoticonsPopup.dismiss();
                return;
            }
            default: {
                // Simulates a press of the delete key in the message input
                KeyEvent event = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                // Only this down event is sent, with no matching key-up.
                chatFragment.messageInput.dispatchKeyEvent(event);
                return;
            }
        }
    }
}
