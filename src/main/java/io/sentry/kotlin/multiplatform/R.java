package io.sentry.kotlin.multiplatform;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int sentry_edit_text_border = 2131231244;
        public static int sentry_logo_dark = 2131231245;
        public static int sentry_oval_button_ripple_background = 2131231246;
        public static int sentry_user_feedback_button_logo_24 = 2131231247;

        private drawable() {
        }
    }

    public static final class id {
        public static int sentry_dialog_user_feedback_btn_cancel = 2131364711;
        public static int sentry_dialog_user_feedback_btn_send = 2131364712;
        public static int sentry_dialog_user_feedback_edt_description = 2131364713;
        public static int sentry_dialog_user_feedback_edt_email = 2131364714;
        public static int sentry_dialog_user_feedback_edt_name = 2131364715;
        public static int sentry_dialog_user_feedback_layout = 2131364716;
        public static int sentry_dialog_user_feedback_logo = 2131364717;
        public static int sentry_dialog_user_feedback_title = 2131364718;
        public static int sentry_dialog_user_feedback_txt_description = 2131364719;
        public static int sentry_dialog_user_feedback_txt_email = 2131364720;
        public static int sentry_dialog_user_feedback_txt_name = 2131364721;
        public static int sentry_privacy = 2131364722;

        private id() {
        }
    }

    public static final class layout {
        public static int sentry_dialog_user_feedback = 2131559232;

        private layout() {
        }
    }

    public static final class styleable {
        public static int[] SentryUserFeedbackButton = new int[]{
            android.R.attr.textColor,
            android.R.attr.background,
            android.R.attr.padding,
            android.R.attr.text,
            android.R.attr.drawablePadding,
            android.R.attr.textAllCaps,
            android.R.attr.drawableStart
        };
        public static int SentryUserFeedbackButton_android_background = 1;
        public static int SentryUserFeedbackButton_android_drawablePadding = 4;
        public static int SentryUserFeedbackButton_android_drawableStart = 6;
        public static int SentryUserFeedbackButton_android_padding = 2;
        public static int SentryUserFeedbackButton_android_text = 3;
        public static int SentryUserFeedbackButton_android_textAllCaps = 5;
        public static int SentryUserFeedbackButton_android_textColor = 0;

        private styleable() {
        }
    }
}
