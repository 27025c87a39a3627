package io.togoto.imagezoomcrop;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968630;
        public static int coordinatorLayoutStyle = 2130968950;
        public static int cornerRadius = 2130968957;
        public static int font = 2130969228;
        public static int fontProviderAuthority = 2130969230;
        public static int fontProviderCerts = 2130969231;
        public static int fontProviderFetchStrategy = 2130969233;
        public static int fontProviderFetchTimeout = 2130969234;
        public static int fontProviderPackage = 2130969235;
        public static int fontProviderQuery = 2130969236;
        public static int fontStyle = 2130969238;
        public static int fontVariationSettings = 2130969239;
        public static int fontWeight = 2130969240;
        public static int guideLines = 2130969262;
        public static int keylines = 2130969373;
        public static int layout_anchor = 2130969392;
        public static int layout_anchorGravity = 2130969393;
        public static int layout_behavior = 2130969394;
        public static int layout_dodgeInsetEdges = 2130969443;
        public static int layout_insetEdge = 2130969456;
        public static int layout_keyline = 2130969457;
        public static int marginSide = 2130969503;
        public static int marginTop = 2130969504;
        public static int maxWidth = 2130969563;
        public static int minWidth = 2130969574;
        public static int overlayColor = 2130969667;
        public static int statusBarBackground = 2130969923;
        public static int ttcIndex = 2130970138;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100598;
        public static int notification_icon_bg_color = 2131100599;
        public static int notification_material_background_media_default_color = 2131100600;
        public static int primary_text_default_material_dark = 2131100607;
        public static int ripple_material_light = 2131100613;
        public static int secondary_text_default_material_dark = 2131100617;
        public static int secondary_text_default_material_light = 2131100618;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165306;
        public static int compat_button_inset_vertical_material = 2131165307;
        public static int compat_button_padding_horizontal_material = 2131165308;
        public static int compat_button_padding_vertical_material = 2131165309;
        public static int compat_control_corner_material = 2131165310;
        public static int compat_notification_large_icon_max_height = 2131165311;
        public static int compat_notification_large_icon_max_width = 2131165312;
        public static int cropFotoWith = 2131165317;
        public static int notification_action_icon_size = 2131166200;
        public static int notification_action_text_size = 2131166201;
        public static int notification_big_circle_margin = 2131166202;
        public static int notification_content_margin_start = 2131166203;
        public static int notification_large_icon_height = 2131166204;
        public static int notification_large_icon_width = 2131166205;
        public static int notification_main_column_padding_top = 2131166206;
        public static int notification_media_narrow_margin = 2131166207;
        public static int notification_right_icon_size = 2131166208;
        public static int notification_right_side_padding_top = 2131166209;
        public static int notification_small_icon_background_padding = 2131166210;
        public static int notification_small_icon_size_as_large = 2131166211;
        public static int notification_subtext_size = 2131166212;
        public static int notification_top_pad = 2131166213;
        public static int notification_top_pad_large_text = 2131166214;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231225;
        public static int notification_bg = 2131231226;
        public static int notification_bg_low = 2131231227;
        public static int notification_bg_low_normal = 2131231228;
        public static int notification_bg_low_pressed = 2131231229;
        public static int notification_bg_normal = 2131231230;
        public static int notification_bg_normal_pressed = 2131231231;
        public static int notification_icon_background = 2131231232;
        public static int notification_template_icon_bg = 2131231234;
        public static int notification_template_icon_low_bg = 2131231235;
        public static int notification_tile_bg = 2131231236;
        public static int notify_panel_notification_icon_bg = 2131231237;

        private drawable() {
        }
    }

    public static final class id {
        public static int action0 = 2131361856;
        public static int action_container = 2131361868;
        public static int action_divider = 2131361870;
        public static int action_image = 2131361872;
        public static int action_text = 2131361878;
        public static int actions = 2131361881;
        public static int async = 2131362069;
        public static int blocking = 2131362198;
        public static int bottom = 2131362199;
        public static int cancel_action = 2131362253;
        public static int chronometer = 2131362321;
        public static int end = 2131362703;
        public static int end_padder = 2131362705;
        public static int forever = 2131362893;
        public static int icon = 2131363038;
        public static int icon_group = 2131363219;
        public static int info = 2131363394;
        public static int italic = 2131363443;
        public static int left = 2131363822;
        public static int line1 = 2131363865;
        public static int line3 = 2131363866;
        public static int media_actions = 2131364008;
        public static int none = 2131364352;
        public static int normal = 2131364353;
        public static int notification_background = 2131364360;
        public static int notification_main_column = 2131364361;
        public static int notification_main_column_container = 2131364362;
        public static int right = 2131364616;
        public static int right_icon = 2131364618;
        public static int right_side = 2131364619;
        public static int start = 2131364902;
        public static int status_bar_latest_event_content = 2131364913;
        public static int tag_transition_group = 2131364982;
        public static int tag_unhandled_key_event_manager = 2131364983;
        public static int tag_unhandled_key_listeners = 2131364984;
        public static int text = 2131365021;
        public static int text2 = 2131365026;
        public static int time = 2131365064;
        public static int title = 2131365066;
        public static int top = 2131365079;

        private id() {
        }
    }

    public static final class integer {
        public static int cancel_button_image_alpha = 2131427333;
        public static int status_bar_notification_info_maxnum = 2131427428;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131559148;
        public static int notification_action_tombstone = 2131559149;
        public static int notification_media_action = 2131559150;
        public static int notification_media_cancel_action = 2131559151;
        public static int notification_template_big_media = 2131559152;
        public static int notification_template_big_media_custom = 2131559153;
        public static int notification_template_big_media_narrow = 2131559154;
        public static int notification_template_big_media_narrow_custom = 2131559155;
        public static int notification_template_custom_big = 2131559156;
        public static int notification_template_icon_group = 2131559157;
        public static int notification_template_lines_media = 2131559158;
        public static int notification_template_media = 2131559159;
        public static int notification_template_media_custom = 2131559160;
        public static int notification_template_part_chronometer = 2131559161;
        public static int notification_template_part_time = 2131559162;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131951829;
        public static int status_bar_notification_info_overflow = 2131955387;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017753;
        public static int TextAppearance_Compat_Notification_Info = 2132017754;
        public static int TextAppearance_Compat_Notification_Info_Media = 2132017755;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017756;
        public static int TextAppearance_Compat_Notification_Line2_Media = 2132017757;
        public static int TextAppearance_Compat_Notification_Media = 2132017758;
        public static int TextAppearance_Compat_Notification_Time = 2132017759;
        public static int TextAppearance_Compat_Notification_Time_Media = 2132017760;
        public static int TextAppearance_Compat_Notification_Title = 2132017761;
        public static int TextAppearance_Compat_Notification_Title_Media = 2132017762;
        public static int Widget_Compat_NotificationActionContainer = 2132018153;
        public static int Widget_Compat_NotificationActionText = 2132018154;
        public static int Widget_Support_CoordinatorLayout = 2132018471;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969374};
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] CoordinatorLayout = new int[]{2130969373, 2130969923};
        public static int[] CoordinatorLayout_Layout = new int[]{16842931, 2130969392, 2130969393, 2130969394, 2130969443, 2130969456, 2130969457};
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int[] CropOverlayView = new int[]{2130968957, 2130969262, 2130969503, 2130969504, 2130969563, 2130969574, 2130969667};
        public static int CropOverlayView_cornerRadius = 0;
        public static int CropOverlayView_guideLines = 1;
        public static int CropOverlayView_marginSide = 2;
        public static int CropOverlayView_marginTop = 3;
        public static int CropOverlayView_maxWidth = 4;
        public static int CropOverlayView_minWidth = 5;
        public static int CropOverlayView_overlayColor = 6;
        public static int[] FontFamily = new int[]{2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237};
        public static int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969228, 2130969238, 2130969239, 2130969240, 2130970138};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = new int[]{16843173, 16844052};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        private styleable() {
        }
    }
}
