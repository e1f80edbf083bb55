package com.tallarex.szgt;

/**
 * IDs for layout resources, one constant per layout. Each value packs three fields as 0xPPTTEEEE:
 * the package byte 0x7f, the type byte 0x0c shared by every entry here, and a 16-bit entry index.
 * These are compile-time constants, so javac copies the literal number into every class that reads
 * them. A class compiled against an older table keeps the old numbers, so all users must be
 * rebuilt together with this table. An ID stored outside the running build may point at a
 * different layout after any layout is added, removed or renamed.
 */
public final class R$layout {
    /**
     * Entry indices start at 0x0000 and rise by one in name order. Names sort by character code,
     * and '_' (0x5F) comes before every lowercase letter (0x61 and up). That is why the
     * underscore-prefixed names hold the lowest indices.
     */
    public static final int _xpopup_adapter_text = 0x7f0c0000;
    public static final int _xpopup_adapter_text_match = 0x7f0c0001;
    public static final int _xpopup_attach_impl_list = 0x7f0c0002;
    public static final int _xpopup_attach_popup_view = 0x7f0c0003;
    public static final int _xpopup_bottom_impl_list = 0x7f0c0004;
    public static final int _xpopup_bottom_popup_view = 0x7f0c0005;
    public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;
    public static final int _xpopup_center_impl_confirm = 0x7f0c0007;
    public static final int _xpopup_center_impl_list = 0x7f0c0008;
    public static final int _xpopup_center_impl_loading = 0x7f0c0009;
    public static final int _xpopup_center_popup_view = 0x7f0c000a;
    public static final int _xpopup_divider = 0x7f0c000b;
    public static final int _xpopup_drawer_popup_view = 0x7f0c000c;
    public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d;
    public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e;
    public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;
    public static final int _xpopup_position_popup_view = 0x7f0c0010;
    /**
     * No index is skipped. This entry is 0x0011 = 17 because seventeen underscore-prefixed layouts
     * sort before it. Adding or removing a layout whose name sorts earlier shifts every later
     * value by one.
     */
    public static final int abc_action_bar_title_item = 0x7f0c0011;
    public static final int abc_action_bar_up_container = 0x7f0c0012;
    public static final int abc_action_menu_item_layout = 0x7f0c0013;
    public static final int abc_action_menu_layout = 0x7f0c0014;
    public static final int abc_action_mode_bar = 0x7f0c0015;
    public static final int abc_action_mode_close_item_material = 0x7f0c0016;
    public static final int abc_activity_chooser_view = 0x7f0c0017;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;
    public static final int abc_alert_dialog_material = 0x7f0c001a;
    public static final int abc_alert_dialog_title_material = 0x7f0c001b;
    public static final int abc_cascading_menu_item_layout = 0x7f0c001c;
    public static final int abc_dialog_title_material = 0x7f0c001d;
    public static final int abc_expanded_menu_layout = 0x7f0c001e;
    /**
     * Ordering goes character by character, not word by word. After the shared prefix, checkbox,
     * icon, layout and radio follow the letters c, i, l and r.
     */
    public static final int abc_list_menu_item_checkbox = 0x7f0c001f;
    public static final int abc_list_menu_item_icon = 0x7f0c0020;
    public static final int abc_list_menu_item_layout = 0x7f0c0021;
    public static final int abc_list_menu_item_radio = 0x7f0c0022;
    public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;
    public static final int abc_popup_menu_item_layout = 0x7f0c0024;
    public static final int abc_screen_content_include = 0x7f0c0025;
    public static final int abc_screen_simple = 0x7f0c0026;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;
    public static final int abc_screen_toolbar = 0x7f0c0028;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;
    public static final int abc_search_view = 0x7f0c002a;
    public static final int abc_select_dialog_material = 0x7f0c002b;
    public static final int abc_tooltip = 0x7f0c002c;
    public static final int activity_applyfor = 0x7f0c002d;
    public static final int activity_appper = 0x7f0c002e;
    public static final int activity_approve = 0x7f0c002f;
    public static final int activity_avatar = 0x7f0c0030;
    public static final int activity_container = 0x7f0c0031;
    public static final int activity_customwork = 0x7f0c0032;
    /**
     * A name that is a prefix of another sorts first. So activity_customwork takes 0x0032, and its
     * _search variant takes the next index, 0x0033.
     */
    public static final int activity_customwork_search = 0x7f0c0033;
    public static final int activity_easy_photos = 0x7f0c0034;
    public static final int activity_endisable_service = 0x7f0c0035;
    public static final int activity_enterh5 = 0x7f0c0036;
    public static final int activity_feedback = 0x7f0c0037;
    public static final int activity_feedback_list = 0x7f0c0038;
    public static final int activity_guide = 0x7f0c0039;
    public static final int activity_infoshare = 0x7f0c003a;
    public static final int activity_login = 0x7f0c003b;
    public static final int activity_main = 0x7f0c003c;
    public static final int activity_myinfo = 0x7f0c003d;
    public static final int activity_noticeclassify = 0x7f0c003e;
    public static final int activity_noticedetail = 0x7f0c003f;
    public static final int activity_noticelist = 0x7f0c0040;
    public static final int activity_organiza = 0x7f0c0041;
    public static final int activity_personinfo = 0x7f0c0042;
    public static final int activity_preview_easy_photos = 0x7f0c0043;
    public static final int activity_privacy = 0x7f0c0044;
    public static final int activity_pushmsg = 0x7f0c0045;
    public static final int activity_puzzle_easy_photos = 0x7f0c0046;
    public static final int activity_puzzle_selector_easy_photos = 0x7f0c0047;
    public static final int activity_setting = 0x7f0c0048;
    public static final int activity_simpleweb = 0x7f0c0049;
    public static final int activity_splash = 0x7f0c004a;
    public static final int activity_systemper = 0x7f0c004b;
    public static final int activity_userinfo = 0x7f0c004c;
    public static final int activity_webview = 0x7f0c004d;
    public static final int bottom_select_dialog = 0x7f0c004e;
    public static final int bottom_select_item = 0x7f0c004f;
    public static final int custom_dialog = 0x7f0c0050;
    public static final int customactivityoncrash_default_error_activity = 0x7f0c0051;
    public static final int design_bottom_navigation_item = 0x7f0c0052;
    public static final int design_bottom_sheet_dialog = 0x7f0c0053;
    public static final int design_layout_snackbar = 0x7f0c0054;
    public static final int design_layout_snackbar_include = 0x7f0c0055;
    public static final int design_layout_tab_icon = 0x7f0c0056;
    public static final int design_layout_tab_text = 0x7f0c0057;
    public static final int design_menu_item_action_area = 0x7f0c0058;
    public static final int design_navigation_item = 0x7f0c0059;
    public static final int design_navigation_item_header = 0x7f0c005a;
    public static final int design_navigation_item_separator = 0x7f0c005b;
    public static final int design_navigation_item_subheader = 0x7f0c005c;
    public static final int design_navigation_menu = 0x7f0c005d;
    public static final int design_navigation_menu_item = 0x7f0c005e;
    public static final int design_text_input_end_icon = 0x7f0c005f;
    public static final int design_text_input_start_icon = 0x7f0c0060;
    public static final int dialog_common = 0x7f0c0061;
    public static final int dialog_loading_easy_photos = 0x7f0c0062;
    public static final int dialog_share = 0x7f0c0063;
    public static final int dialog_toast = 0x7f0c0064;
    public static final int fragment_applyfor_complete = 0x7f0c0065;
    public static final int fragment_applyfor_pending = 0x7f0c0066;
    public static final int fragment_base_pager = 0x7f0c0067;
    public static final int fragment_contacts = 0x7f0c0068;
    public static final int fragment_mine = 0x7f0c0069;
    public static final int fragment_preview_easy_photos = 0x7f0c006a;
    public static final int fragment_text_sticker_easy_photos = 0x7f0c006b;
    public static final int fragment_work = 0x7f0c006c;
    public static final int hwpush_trans_activity = 0x7f0c006d;
    public static final int include_toolbar = 0x7f0c006e;
    public static final int item_ad_easy_photos = 0x7f0c006f;
    public static final int item_applyfor_complete = 0x7f0c0070;
    public static final int item_applyfor_pending = 0x7f0c0071;
    public static final int item_approve = 0x7f0c0072;
    public static final int item_camera_easy_photos = 0x7f0c0073;
    public static final int item_contacts = 0x7f0c0074;
    public static final int item_contacts_search = 0x7f0c0075;
    public static final int item_customwork_all = 0x7f0c0076;
    public static final int item_customwork_search = 0x7f0c0077;
    public static final int item_customwork_select = 0x7f0c0078;
    public static final int item_dialog_album_items_easy_photos = 0x7f0c0079;
    public static final int item_feedback_img = 0x7f0c007a;
    public static final int item_feedback_list = 0x7f0c007b;
    public static final int item_feedback_list_img = 0x7f0c007c;
    public static final int item_feedback_type = 0x7f0c007d;
    public static final int item_guide = 0x7f0c007e;
    public static final int item_material = 0x7f0c007f;
    public static final int item_material_only_icon = 0x7f0c0080;
    public static final int item_normal = 0x7f0c0081;
    public static final int item_noticeclassify = 0x7f0c0082;
    public static final int item_noticelist = 0x7f0c0083;
    public static final int item_organiza_department = 0x7f0c0084;
    public static final int item_organiza_navigation = 0x7f0c0085;
    public static final int item_organiza_search = 0x7f0c0086;
    public static final int item_organiza_user = 0x7f0c0087;
    public static final int item_preview_photo_easy_photos = 0x7f0c0088;
    public static final int item_preview_selected_photos_easy_photos = 0x7f0c0089;
    public static final int item_puzzle_easy_photos = 0x7f0c008a;
    public static final int item_puzzle_selector_easy_photos = 0x7f0c008b;
    public static final int item_puzzle_selector_preview_easy_photos = 0x7f0c008c;
    public static final int item_rv_photos_easy_photos = 0x7f0c008d;
    public static final int item_splash = 0x7f0c008e;
    public static final int item_text_sticker_easy_photos = 0x7f0c008f;
    public static final int item_work = 0x7f0c0090;
    public static final int item_work_remind = 0x7f0c0091;
    public static final int item_work_verticalmarquee = 0x7f0c0092;
    /**
     * This name has no separator and sorts by its letters alone. That places it right after
     * item_work_verticalmarquee at 0x0093.
     */
    public static final int loadingdialog = 0x7f0c0093;
    public static final int material_chip_input_combo = 0x7f0c0094;
    public static final int material_clock_display = 0x7f0c0095;
    public static final int material_clock_display_divider = 0x7f0c0096;
    public static final int material_clock_period_toggle = 0x7f0c0097;
    public static final int material_clock_period_toggle_land = 0x7f0c0098;
    public static final int material_clockface_textview = 0x7f0c0099;
    public static final int material_clockface_view = 0x7f0c009a;
    public static final int material_radial_view_group = 0x7f0c009b;
    public static final int material_textinput_timepicker = 0x7f0c009c;
    public static final int material_time_chip = 0x7f0c009d;
    public static final int material_time_input = 0x7f0c009e;
    public static final int material_timepicker = 0x7f0c009f;
    public static final int material_timepicker_dialog = 0x7f0c00a0;
    public static final int material_timepicker_textinput_display = 0x7f0c00a1;
    public static final int md_dialog_basic = 0x7f0c00a2;
    public static final int md_dialog_basic_check = 0x7f0c00a3;
    public static final int md_dialog_colorchooser = 0x7f0c00a4;
    public static final int md_dialog_custom = 0x7f0c00a5;
    public static final int md_dialog_input = 0x7f0c00a6;
    public static final int md_dialog_input_check = 0x7f0c00a7;
    public static final int md_dialog_list = 0x7f0c00a8;
    public static final int md_dialog_list_check = 0x7f0c00a9;
    public static final int md_dialog_progress = 0x7f0c00aa;
    public static final int md_dialog_progress_indeterminate = 0x7f0c00ab;
    public static final int md_dialog_progress_indeterminate_horizontal = 0x7f0c00ac;
    public static final int md_listitem = 0x7f0c00ad;
    public static final int md_listitem_multichoice = 0x7f0c00ae;
    public static final int md_listitem_singlechoice = 0x7f0c00af;
    public static final int md_preference_custom = 0x7f0c00b0;
    public static final int md_simplelist_item = 0x7f0c00b1;
    public static final int md_stub_actionbuttons = 0x7f0c00b2;
    public static final int md_stub_colorchooser_custom = 0x7f0c00b3;
    public static final int md_stub_colorchooser_grid = 0x7f0c00b4;
    public static final int md_stub_inputpref = 0x7f0c00b5;
    public static final int md_stub_progress = 0x7f0c00b6;
    public static final int md_stub_progress_indeterminate = 0x7f0c00b7;
    public static final int md_stub_progress_indeterminate_horizontal = 0x7f0c00b8;
    public static final int md_stub_titleframe = 0x7f0c00b9;
    public static final int md_stub_titleframe_lesspadding = 0x7f0c00ba;
    public static final int mtrl_alert_dialog = 0x7f0c00bb;
    public static final int mtrl_alert_dialog_actions = 0x7f0c00bc;
    public static final int mtrl_alert_dialog_title = 0x7f0c00bd;
    public static final int mtrl_alert_select_dialog_item = 0x7f0c00be;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c00bf;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c00c0;
    public static final int mtrl_calendar_day = 0x7f0c00c1;
    public static final int mtrl_calendar_day_of_week = 0x7f0c00c2;
    public static final int mtrl_calendar_days_of_week = 0x7f0c00c3;
    public static final int mtrl_calendar_horizontal = 0x7f0c00c4;
    public static final int mtrl_calendar_month = 0x7f0c00c5;
    public static final int mtrl_calendar_month_labeled = 0x7f0c00c6;
    public static final int mtrl_calendar_month_navigation = 0x7f0c00c7;
    public static final int mtrl_calendar_months = 0x7f0c00c8;
    public static final int mtrl_calendar_vertical = 0x7f0c00c9;
    public static final int mtrl_calendar_year = 0x7f0c00ca;
    public static final int mtrl_layout_snackbar = 0x7f0c00cb;
    public static final int mtrl_layout_snackbar_include = 0x7f0c00cc;
    public static final int mtrl_navigation_rail_item = 0x7f0c00cd;
    public static final int mtrl_picker_actions = 0x7f0c00ce;
    public static final int mtrl_picker_dialog = 0x7f0c00cf;
    public static final int mtrl_picker_fullscreen = 0x7f0c00d0;
    public static final int mtrl_picker_header_dialog = 0x7f0c00d1;
    public static final int mtrl_picker_header_fullscreen = 0x7f0c00d2;
    public static final int mtrl_picker_header_selection_text = 0x7f0c00d3;
    public static final int mtrl_picker_header_title_text = 0x7f0c00d4;
    public static final int mtrl_picker_header_toggle = 0x7f0c00d5;
    public static final int mtrl_picker_text_input_date = 0x7f0c00d6;
    public static final int mtrl_picker_text_input_date_range = 0x7f0c00d7;
    public static final int notification_action = 0x7f0c00d8;
    public static final int notification_action_tombstone = 0x7f0c00d9;
    public static final int notification_media_action = 0x7f0c00da;
    public static final int notification_media_cancel_action = 0x7f0c00db;
    public static final int notification_template_big_media = 0x7f0c00dc;
    public static final int notification_template_big_media_custom = 0x7f0c00dd;
    public static final int notification_template_big_media_narrow = 0x7f0c00de;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c00df;
    public static final int notification_template_custom_big = 0x7f0c00e0;
    public static final int notification_template_icon_group = 0x7f0c00e1;
    public static final int notification_template_lines_media = 0x7f0c00e2;
    public static final int notification_template_media = 0x7f0c00e3;
    public static final int notification_template_media_custom = 0x7f0c00e4;
    public static final int notification_template_part_chronometer = 0x7f0c00e5;
    public static final int notification_template_part_time = 0x7f0c00e6;
    public static final int round_message_view = 0x7f0c00e7;
    public static final int select_dialog_item_material = 0x7f0c00e8;
    public static final int select_dialog_multichoice_material = 0x7f0c00e9;
    public static final int select_dialog_singlechoice_material = 0x7f0c00ea;
    public static final int smartrefresh_loading_common = 0x7f0c00eb;
    public static final int smartrefresh_loading_home = 0x7f0c00ec;
    public static final int srl_classics_footer = 0x7f0c00ed;
    public static final int srl_classics_header = 0x7f0c00ee;
    public static final int sub_item_work = 0x7f0c00ef;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c00f0;
    /**
     * These entries count toward the index sequence like any other. Removing them would renumber
     * only the names that sort after them.
     */
    public static final int test_action_chip = 0x7f0c00f1;
    public static final int test_chip_zero_corner_radius = 0x7f0c00f2;
    public static final int test_design_checkbox = 0x7f0c00f3;
    public static final int test_design_radiobutton = 0x7f0c00f4;
    public static final int test_navigation_bar_item_layout = 0x7f0c00f5;
    public static final int test_reflow_chipgroup = 0x7f0c00f6;
    public static final int test_toolbar = 0x7f0c00f7;
    public static final int test_toolbar_custom_background = 0x7f0c00f8;
    public static final int test_toolbar_elevation = 0x7f0c00f9;
    public static final int test_toolbar_surface = 0x7f0c00fa;
    public static final int text_bubble = 0x7f0c00fb;
    public static final int text_view_with_line_height_from_appearance = 0x7f0c00fc;
    public static final int text_view_with_line_height_from_layout = 0x7f0c00fd;
    public static final int text_view_with_line_height_from_style = 0x7f0c00fe;
    public static final int text_view_with_theme_line_height = 0x7f0c00ff;
    public static final int text_view_without_line_height = 0x7f0c0100;
    public static final int upush_notification_banner_layout = 0x7f0c0101;
    public static final int upush_notification_shade_layout = 0x7f0c0102;
    public static final int view_appupdater = 0x7f0c0103;
    public static final int view_cluster = 0x7f0c0104;
    /**
     * Digits also sort by character code. With single digits, view_guid1 to view_guid3 take 0x0105
     * to 0x0107 in numeric order. A name like view_guid10 would instead land between view_guid1
     * and view_guid2.
     */
    public static final int view_guid1 = 0x7f0c0105;
    public static final int view_guid2 = 0x7f0c0106;
    public static final int view_guid3 = 0x7f0c0107;
    public static final int view_marker = 0x7f0c0108;
    public static final int view_selected_marker = 0x7f0c0109;
    public static final int view_tab_normal = 0x7f0c010a;
    public static final int view_tablayout_applyfor = 0x7f0c010b;
    public static final int view_tablayout_tab = 0x7f0c010c;
    /**
     * Last entry: 0x7f0c010d splits into package 0x7f, type 0x0c and entry 0x010d = 269. The table
     * therefore holds 270 layouts, indexed 0 through 269.
     */
    public static final int xbanner_item_image = 0x7f0c010d;

    /**
     * Private, so this holder of constants is never instantiated; it serves only as a namespace
     * for the IDs.
     */
    private R$layout() {}
}
