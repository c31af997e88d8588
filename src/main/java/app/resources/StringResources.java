/*
 * Holds named int constants and nothing else: the abstract class declares no methods and no
 * constructor, so callers reach the values through static access such as StringResources.OK, and a
 * subclass can name them unqualified. Every field is public static final with a literal
 * initializer, which makes each one a constant variable in the Java sense. The compiler copies its
 * value into every class that references it, the value can serve as a switch case label, and
 * reading it does not start initialization of this class. Fields are grouped by name prefix in
 * blocks separated by blank lines, and the declaration order often differs from the numeric order
 * of the values.
 */
package app.resources;

/** @noinspection ALL*/
public abstract class StringResources {
    /**
     * Because the value is inlined at compile time, editing 2131951621 here changes nothing in
     * classes compiled against the old value until they are rebuilt too, and the same holds for
     * every field below. Full (2131951621) is declared before All (2131951616), so the file is not
     * sorted by value. A new field needs its own explicit literal, because nothing is assigned by
     * position.
     */
    public static final int Full = 2131951621;
    /**
     * Every value in the class is above 2^30 (1073741824), so the sum of any two of them, for
     * example UC_set plus Full, is larger than Integer.MAX_VALUE (2147483647) and wraps to a
     * negative int.
     */
    public static final int UC_set = 2131951637;
    public static final int UC_Cancel = 2131951636;
    /**
     * Names that differ only by the UC_ or LC_ prefix or by letter case hold different values:
     * UC_Cancel is 2131951636 while LC_cancel is 2131951623. An int comparison against one of them
     * therefore never matches the other.
     */
    public static final int LC_cancel = 2131951623;
    public static final int LC_no = 2131951624;
    /**
     * LC_yes (2131951625) and YES (2131951642) differ, as do LC_no (2131951624) and NO
     * (2131951628), so a value taken from one field has to be tested against that same field.
     */
    public static final int LC_yes = 2131951625;
    public static final int Message = 2131951626;
    public static final int WLAN_not_enable_content = 2131951639;
    public static final int Video = 2131951638;
    public static final int Music = 2131951627;
    public static final int Picture = 2131951633;
    /**
     * All, at 2131951616, is the lowest value in the class, and the highest is wlan_not_enabled at
     * 2131952151.
     */
    public static final int All = 2131951616;
    public static final int Warning = 2131951641;
    public static final int NO = 2131951628;
    public static final int YES = 2131951642;
    public static final int OK = 2131951630;
    public static final int Open_Gps_tip = 2131951632;
    public static final int Software_Fix = 2131951635;
    public static final int Hardware_Detection = 2131951622;
    /**
     * CallLog (2131951617), Contact (2131951619) and File (2131951620) are not consecutive,
     * because Connect, declared far below, holds 2131951618. A range test such as value >= CallLog
     * && value <= File would therefore also accept Connect.
     */
    public static final int CallLog = 2131951617;
    public static final int Contact = 2131951619;
    public static final int File = 2131951620;
    public static final int Ringtone = 2131951634;
    public static final int Wallpaper = 2131951640;


    /**
     * Fields in this unprefixed block are spread widely and neighbours are not numerically close:
     * charging is 2131951712, and playing on the next line is 2131952063.
     */
    public static final int charging = 2131951712;
    public static final int playing = 2131952063;
    public static final int not_charging = 2131952004;
    public static final int voltage = 2131952150;
    public static final int dead = 2131951739;
    public static final int overheat = 2131952018;
    public static final int good = 2131951764;
    public static final int unspecified_failure = 2131952132;
    public static final int unknown = 2131952131;
    public static final int none = 2131952003;
    /**
     * The ht_microphone family takes the run 2131951830 to 2131951835 (base, desc, dialog,
     * playing, tip, toast), yet dialog, playing, tip and toast are declared in a different order
     * further down. The line position tells nothing about the value.
     */
    public static final int ht_microphone = 2131951830;
    public static final int ht_microphone_desc = 2131951831;
    public static final int ht_speaker = 2131951843;
    public static final int ht_speaker_desc = 2131951844;
    public static final int ht_wifi_dialog = 2131951857;
    public static final int ht_ear_speaker = 2131951817;
    /**
     * ht_backlight, ht_backlight_desc and ht_backlight_dialog are 2131951794 to 2131951796, and
     * the run continues with ht_battery at 2131951797, which is declared much lower in the block.
     */
    public static final int ht_backlight = 2131951794;
    public static final int ht_backlight_desc = 2131951795;
    public static final int ht_backlight_dialog = 2131951796;
    public static final int ht_display_dialog = 2131951814;
    /**
     * ht_battery_charging (2131951798) through ht_battery_temperature (2131951803) follow
     * ht_battery directly, ordered by name rather than by declaration: condition is 2131951799,
     * dianosis 2131951800, maximum 2131951801 and power 2131951802.
     */
    public static final int ht_battery_charging = 2131951798;
    public static final int ht_battery_condition = 2131951799;
    public static final int ht_battery_temperature = 2131951803;
    public static final int ht_battery_power = 2131951802;
    public static final int ht_battery_maximum = 2131951801;
    public static final int ht_bluetooth_check = 2131951806;
    public static final int ht_wifi_disconnect = 2131951859;
    public static final int ht_wifi_connect = 2131951856;
    public static final int ht_work_properly = 2131951864;
    /**
     * No suffix sits at a fixed offset from its base name. ht_gravity_desc (2131951824) is below
     * ht_gravity_sensor (2131951826), with ht_gravity_detection (2131951825) between them, whereas
     * ht_microphone_desc is ht_microphone plus 1.
     */
    public static final int ht_gravity_sensor = 2131951826;
    public static final int ht_gravity_desc = 2131951824;
    /**
     * ht_multi_touch is 2131951838, above ht_multi_desc (2131951836) and ht_multi_detection
     * (2131951837), which are declared after it.
     */
    public static final int ht_multi_touch = 2131951838;
    public static final int ht_wifi_error = 2131951860;
    public static final int ht_multi_desc = 2131951836;
    public static final int ht_proximity_desc = 2131951839;
    public static final int ht_microphone_tip = 2131951834;
    public static final int ht_microphone_playing = 2131951833;
    public static final int ht_microphone_dialog = 2131951832;
    public static final int ht_earphone_desc = 2131951820;
    public static final int ht_ear_desc = 2131951815;
    public static final int ht_status_error = 2131951847;
    public static final int ht_speaker_dialog = 2131951845;
    public static final int ht_vibration_desc = 2131951852;
    public static final int ht_gravity_detection = 2131951825;
    public static final int ht_exit_full = 2131951821;
    public static final int ht_microphone_toast = 2131951835;
    public static final int ht_speaker_toast = 2131951846;
    public static final int ht_ear_dialog = 2131951816;
    public static final int ht_last_test = 2131951829;
    public static final int ht_multi_detection = 2131951837;
    public static final int ht_battery = 2131951797;
    public static final int ht_battery_dianosis = 2131951800;
    /**
     * The six ht_bluetooth fields hold 2131951804 to 2131951809 without a gap; ht_bluetooth_check,
     * the third of them, is declared in the earlier part of the block.
     */
    public static final int ht_bluetooth = 2131951804;
    public static final int ht_bluetooth_available = 2131951805;
    public static final int ht_bluetooth_currently = 2131951807;
    public static final int ht_bluetooth_dianosis = 2131951808;
    public static final int ht_bluetooth_previously = 2131951809;
    public static final int ht_camera_desc = 2131951810;
    public static final int ht_desc = 2131951811;
    public static final int ht_display = 2131951812;
    public static final int ht_display_desc = 2131951813;
    public static final int ht_ear_toast = 2131951818;
    public static final int ht_earphone = 2131951819;
    public static final int ht_front_camera = 2131951822;
    public static final int ht_full_test = 2131951823;
    public static final int ht_gravity_values = 2131951827;
    public static final int ht_hardware_test = 2131951828;
    public static final int ht_proximity_sensor = 2131951840;
    public static final int ht_rear_camera = 2131951841;
    public static final int ht_reset = 2131951842;
    public static final int ht_status_title = 2131951848;
    public static final int ht_touch_desc = 2131951849;
    public static final int ht_touch_screen = 2131951850;
    public static final int ht_vibration = 2131951851;
    /**
     * ht_wifi through ht_wifi_status fill 2131951853 to 2131951863 with no gap, eleven values in
     * all. Four of them, dialog, connect, disconnect and error, are declared earlier in the block,
     * and ht_work_properly takes the next value, 2131951864.
     */
    public static final int ht_wifi = 2131951853;
    public static final int ht_wifi_address = 2131951854;
    public static final int ht_wifi_available = 2131951855;
    public static final int ht_wifi_dianosis = 2131951858;
    public static final int ht_wifi_name = 2131951861;
    public static final int ht_wifi_speed = 2131951862;
    public static final int ht_wifi_status = 2131951863;

    /**
     * The 26 h_ fields cover 2131951765 through 2131951790 with each value used once. The lowest
     * is h_About and the highest is h_upgrade_version, so the declaration order here matches
     * neither the values nor the name order.
     */
    public static final int h_hardware_detection = 2131951777;
    public static final int h_title = 2131951786;
    public static final int h_transfer = 2131951787;
    public static final int h_upgrade = 2131951789;
    public static final int h_permission = 2131951779;
    public static final int h_permission_picture = 2131951781;
    public static final int h_permission_location = 2131951780;
    public static final int h_software = 2131951785;
    public static final int h_sms = 2131951784;
    public static final int h_connect_usb = 2131951772;
    public static final int h_connect_unable = 2131951771;
    public static final int h_connecting = 2131951773;
    /**
     * h_connect_failed_1 and h_connect_failed_2 are consecutive (2131951768, 2131951769), so _1
     * plus 1 gives _2 for this pair.
     */
    public static final int h_connect_failed_1 = 2131951768;
    public static final int h_connect_failed_2 = 2131951769;
    public static final int h_upgrade_version = 2131951790;
    public static final int h_connect_timeout = 2131951770;
    public static final int h_disconnect = 2131951774;
    public static final int h_scan = 2131951782;
    public static final int h_scan_fail = 2131951783;
    public static final int h_transfer_detection = 2131951788;
    public static final int h_got_it = 2131951776;
    public static final int h_exit = 2131951775;
    public static final int h_EULA = 2131951766;
    public static final int h_Privacy_Policy = 2131951767;
    public static final int h_About = 2131951765;
    public static final int h_pad_ui = 2131951778;

    /**
     * scan_1 and scan_2 are consecutive as well, 2131952072 and 2131952073.
     */
    public static final int scan_1 = 2131952072;
    public static final int scan_2 = 2131952073;

    public static final int optf_selected = 2131952012;

    public static final int status_bar_notification_info_overflow = 2131952089;

    /**
     * The 18 i_ fields take 2131951865 through 2131951882 once each. Capitalized names come first,
     * from i_Android_Ver at the low end, and the lowercase names i_core, i_device and i_free_of
     * take the top three values. i_Hardware (2131951870) therefore sits between
     * i_Current_frequency and i_Maximum_frequency.
     */
    public static final int i_Hardware = 2131951870;
    public static final int i_Sensor_Quantity = 2131951878;

    public static final int i_Current_frequency = 2131951869;
    public static final int i_Maximum_frequency = 2131951871;
    public static final int i_Minimum_frequency = 2131951872;
    public static final int i_free_of = 2131951882;

    public static final int i_core = 2131951880;


    public static final int i_Up_Time = 2131951879;
    public static final int i_CPU = 2131951867;
    public static final int i_Processor = 2131951874;
    public static final int i_Android_Ver = 2131951865;
    public static final int i_Battery = 2131951866;
    public static final int i_Current_Ver = 2131951868;
    public static final int i_Model = 2131951873;
    public static final int i_RAM = 2131951875;
    public static final int i_ROM = 2131951876;
    public static final int i_Root_Status = 2131951877;
    public static final int i_device = 2131951881;

    /**
     * character_counter_content_description and the overflowed variant are 2131951709 and
     * 2131951710. The next value, 2131951711, belongs to character_counter_pattern, declared lower
     * in the same block.
     */
    public static final int character_counter_content_description = 2131951709;
    public static final int character_counter_overflowed_content_description = 2131951710;
    public static final int clear_text_end_icon_content_description = 2131951717;
    public static final int error_icon_content_description = 2131951759;
    public static final int search_menu_title = 2131952074;
    public static final int searchbar_scrolling_view_behavior = 2131952075;
    public static final int bottom_sheet_behavior = 2131951677;
    public static final int side_sheet_accessibility_pane_title = 2131952083;
    public static final int side_sheet_behavior = 2131952084;
    public static final int icon_content_description = 2131951883;
    /**
     * The mtrl_ fields across the whole class, including mtrl_timepicker_cancel and
     * mtrl_timepicker_confirm declared much lower, fill 2131951938 through 2131951999. That is 62
     * values, each used once, starting with this field.
     */
    public static final int mtrl_badge_numberless_content_description = 2131951938;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131951951;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131951952;
    public static final int mtrl_chip_close_icon_content_description = 2131951950;
    public static final int fab_transformation_scrim_behavior = 2131951761;
    public static final int fab_transformation_sheet_behavior = 2131951762;
    /**
     * The eight switch fields are ordered by name in value, so mtrl_switch_thumb_path_morphing
     * (2131951992) comes before path_name (2131951993), even though it is declared last among the
     * thumb fields.
     */
    public static final int mtrl_switch_thumb_group_name = 2131951990;
    public static final int mtrl_switch_thumb_path_name = 2131951993;
    public static final int mtrl_switch_thumb_path_checked = 2131951991;
    public static final int mtrl_switch_thumb_path_pressed = 2131951994;
    public static final int mtrl_switch_thumb_path_unchecked = 2131951995;
    public static final int mtrl_switch_thumb_path_morphing = 2131951992;
    public static final int mtrl_switch_track_path = 2131951997;
    public static final int mtrl_switch_track_decoration_path = 2131951996;
    public static final int item_view_role_description = 2131951890;
    /**
     * The three state descriptions are declared checked, unchecked, indeterminate but hold checked
     * 2131951947, indeterminate 2131951948 and unchecked 2131951949.
     */
    public static final int mtrl_checkbox_state_description_checked = 2131951947;
    public static final int mtrl_checkbox_state_description_unchecked = 2131951949;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131951948;
    /**
     * The eight checkbox icon and path fields occupy 2131951939 to 2131951946, with every
     * icon_path field below every plain path field.
     */
    public static final int mtrl_checkbox_button_path_checked = 2131951943;
    public static final int mtrl_checkbox_button_path_unchecked = 2131951946;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131951939;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131951941;
    public static final int mtrl_checkbox_button_path_name = 2131951945;
    public static final int mtrl_checkbox_button_path_group_name = 2131951944;
    public static final int mtrl_checkbox_button_icon_path_name = 2131951942;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131951940;
    /**
     * The 37 mtrl_picker_ fields, counting the two a11y fields declared further down, use each
     * value from 2131951953 to 2131951989 once. The declaration order here is mixed:
     * invalid_format is 2131951965, but invalid_format_use at 2131951967 is declared before
     * invalid_format_example at 2131951966.
     */
    public static final int mtrl_picker_invalid_format = 2131951965;
    public static final int mtrl_picker_invalid_format_use = 2131951967;
    public static final int mtrl_picker_invalid_format_example = 2131951966;
    public static final int mtrl_picker_range_header_selected = 2131951974;
    public static final int mtrl_picker_range_header_only_start_selected = 2131951973;
    public static final int mtrl_picker_range_header_only_end_selected = 2131951972;
    public static final int mtrl_picker_range_header_title = 2131951975;
    public static final int mtrl_picker_start_date_description = 2131951978;
    public static final int mtrl_picker_end_date_description = 2131951964;
    public static final int mtrl_picker_day_of_week_column_header = 2131951963;
    public static final int mtrl_picker_invalid_range = 2131951968;
    public static final int mtrl_picker_range_header_unselected = 2131951976;
    public static final int mtrl_picker_date_header_selected = 2131951960;
    public static final int mtrl_picker_date_header_unselected = 2131951962;
    public static final int mtrl_picker_date_header_title = 2131951961;
    public static final int mtrl_picker_announce_current_range_selection = 2131951955;
    public static final int mtrl_picker_announce_current_selection = 2131951956;
    public static final int mtrl_picker_announce_current_selection_none = 2131951957;
    public static final int mtrl_picker_navigate_to_year_description = 2131951970;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131951969;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131951981;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131951980;
    public static final int mtrl_picker_text_input_date_hint = 2131951979;
    public static final int mtrl_picker_text_input_day_abbr = 2131951982;
    public static final int mtrl_picker_text_input_month_abbr = 2131951983;
    public static final int mtrl_picker_text_input_year_abbr = 2131951984;
    public static final int mtrl_picker_today_description = 2131951985;
    public static final int mtrl_picker_cancel = 2131951958;
    public static final int mtrl_picker_confirm = 2131951959;
    public static final int mtrl_picker_out_of_range = 2131951971;
    public static final int mtrl_picker_save = 2131951977;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131951986;
    public static final int mtrl_picker_toggle_to_day_selection = 2131951987;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131951988;
    public static final int mtrl_picker_toggle_to_year_selection = 2131951989;
    /**
     * password_toggle_content_description (2131952032) and the four path_password fields
     * (2131952033 to 2131952036) form one run, with strike_through last in value although it is
     * declared second.
     */
    public static final int password_toggle_content_description = 2131952032;
    public static final int path_password_eye = 2131952033;
    public static final int path_password_strike_through = 2131952036;
    public static final int path_password_eye_mask_strike_through = 2131952034;
    public static final int path_password_eye_mask_visible = 2131952035;
    /**
     * One of the few runs whose declaration order matches value order: the seven call_notification
     * fields go from 2131951686 to 2131951692 in the order shown.
     */
    public static final int call_notification_answer_action = 2131951686;
    public static final int call_notification_answer_video_action = 2131951687;
    public static final int call_notification_decline_action = 2131951688;
    public static final int call_notification_hang_up_action = 2131951689;
    public static final int call_notification_incoming_text = 2131951690;
    public static final int call_notification_ongoing_text = 2131951691;
    public static final int call_notification_screening_text = 2131951692;
    /**
     * item_s_failed (2131951888) is below item_s_undo (2131951889), and
     * item_view_role_description, declared higher up, takes 2131951890.
     */
    public static final int item_s_undo = 2131951889;
    public static final int item_s_failed = 2131951888;
    /**
     * The bottomsheet fields are declared roughly in reverse: collapse is 2131951678, expand
     * 2131951679, expand_halfway 2131951680, drag_handle_clicked 2131951681 and the drag handle
     * description 2131951682. bottom_sheet_behavior, declared earlier, sits just below at
     * 2131951677.
     */
    public static final int bottomsheet_action_expand_halfway = 2131951680;
    public static final int bottomsheet_action_expand = 2131951679;
    public static final int bottomsheet_action_collapse = 2131951678;
    public static final int bottomsheet_drag_handle_content_description = 2131951682;
    public static final int bottomsheet_drag_handle_clicked = 2131951681;
    public static final int mtrl_picker_a11y_next_month = 2131951953;
    public static final int mtrl_picker_a11y_prev_month = 2131951954;
    public static final int appbar_scrolling_view_behavior = 2131951676;
    public static final int character_counter_pattern = 2131951711;
    public static final int error_a11y_label = 2131951758;
    public static final int hide_bottom_view_on_scroll_behavior = 2131951792;
    public static final int searchview_clear_text_content_description = 2131952076;
    public static final int searchview_navigation_content_description = 2131952077;

    /**
     * These 26 abc_ fields leave a single gap at 2131951664 inside their 2131951646 to 2131951672
     * run, and abc_search_hint, declared near the end of the class, fills it.
     */
    public static final int abc_action_bar_home_description = 2131951646;
    public static final int abc_action_bar_up_description = 2131951647;
    public static final int abc_action_menu_overflow_description = 2131951648;
    public static final int abc_action_mode_done = 2131951649;
    public static final int abc_activity_chooser_view_see_all = 2131951650;
    public static final int abc_activitychooserview_choose_application = 2131951651;
    public static final int abc_capital_off = 2131951652;
    public static final int abc_capital_on = 2131951653;
    public static final int abc_menu_alt_shortcut_label = 2131951654;
    public static final int abc_menu_ctrl_shortcut_label = 2131951655;
    public static final int abc_menu_delete_shortcut_label = 2131951656;
    public static final int abc_menu_enter_shortcut_label = 2131951657;
    public static final int abc_menu_function_shortcut_label = 2131951658;
    public static final int abc_menu_meta_shortcut_label = 2131951659;
    public static final int abc_menu_shift_shortcut_label = 2131951660;
    public static final int abc_menu_space_shortcut_label = 2131951661;
    public static final int abc_menu_sym_shortcut_label = 2131951662;
    public static final int abc_prepend_shortcut_label = 2131951663;
    public static final int abc_searchview_description_clear = 2131951665;
    public static final int abc_searchview_description_query = 2131951666;
    public static final int abc_searchview_description_search = 2131951667;
    public static final int abc_searchview_description_submit = 2131951668;
    public static final int abc_searchview_description_voice = 2131951669;
    public static final int abc_shareactionprovider_share_with = 2131951670;
    public static final int abc_shareactionprovider_share_with_application = 2131951671;
    public static final int abc_toolbar_collapse_description = 2131951672;

    /**
     * The phone_ fields in this block span 2131952040 to 2131952051. phone_ver (2131952062) lies
     * above the phone_set_sms run, whose ten values 2131952052 to 2131952061 are declared much
     * lower.
     */
    public static final int phone_model = 2131952046;
    public static final int phone_root = 2131952049;
    public static final int phone_current_ver = 2131952043;
    public static final int phone_sensor = 2131952050;
    public static final int phone_ver = 2131952062;
    public static final int phone_network = 2131952047;
    public static final int phone_imei1 = 2131952044;
    public static final int phone_imei2 = 2131952045;
    public static final int phone_current_uptime = 2131952042;
    public static final int phone_number = 2131952048;
    public static final int phone_battery = 2131952040;
    public static final int phone_serial = 2131952051;
    public static final int phone_current_sn = 2131952041;

    /**
     * Off (2131951631) and on (2131952009) are far apart because their names differ in case.
     * a_App_version, a_license and a_license_details are 2131951643, 2131951644 and 2131951645,
     * which is not the order they are declared in.
     */
    public static final int Off = 2131951631;
    public static final int on = 2131952009;
    public static final int a_license_details = 2131951645;
    public static final int version_name = 2131952149;
    public static final int a_App_version = 2131951643;
    public static final int a_license = 2131951644;

    /**
     * The m3_ typeface fields are 2131951899 to 2131951902. The motion easing values follow from
     * 2131951903, with legacy (2131951907 to 2131951909) and linear (2131951910) below the
     * standard group (2131951911 to 2131951913), although standard is declared first.
     * m3_exceed_max_badge_text_suffix, declared lower, is 2131951898.
     */
    public static final int m3_ref_typeface_brand_medium = 2131951899;
    public static final int m3_ref_typeface_brand_regular = 2131951900;
    public static final int m3_ref_typeface_plain_medium = 2131951901;
    public static final int m3_ref_typeface_plain_regular = 2131951902;
    public static final int m3_sys_motion_easing_emphasized = 2131951903;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131951904;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131951905;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131951906;
    public static final int m3_sys_motion_easing_standard = 2131951911;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131951912;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131951913;
    public static final int m3_sys_motion_easing_linear = 2131951910;
    public static final int m3_sys_motion_easing_legacy = 2131951907;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131951908;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131951909;
    /**
     * The 22 material_ fields use 2131951916 through 2131951937 once each. The two main_page
     * fields declared lower take the two values just beneath, 2131951914 and 2131951915.
     */
    public static final int material_slider_range_end = 2131951928;
    public static final int material_slider_range_start = 2131951929;
    public static final int material_slider_value = 2131951930;
    public static final int m3_exceed_max_badge_text_suffix = 2131951898;
    public static final int material_timepicker_hour = 2131951933;
    public static final int material_timepicker_minute = 2131951934;
    public static final int material_timepicker_select_time = 2131951936;
    public static final int material_timepicker_text_input_mode_description = 2131951937;
    public static final int material_timepicker_clock_mode_description = 2131951932;
    public static final int material_hour_selection = 2131951919;
    public static final int material_minute_selection = 2131951921;
    public static final int material_hour_24h_suffix = 2131951918;
    public static final int material_hour_suffix = 2131951920;
    public static final int material_minute_suffix = 2131951922;
    public static final int material_clock_toggle_content_description = 2131951917;
    public static final int material_timepicker_am = 2131951931;
    public static final int material_timepicker_pm = 2131951935;
    public static final int mtrl_timepicker_cancel = 2131951998;
    public static final int mtrl_timepicker_confirm = 2131951999;
    public static final int material_clock_display_divider = 2131951916;
    public static final int material_motion_easing_accelerated = 2131951923;
    public static final int material_motion_easing_decelerated = 2131951924;
    public static final int material_motion_easing_emphasized = 2131951925;
    public static final int material_motion_easing_linear = 2131951926;
    public static final int material_motion_easing_standard = 2131951927;

    public static final int main_page_connected = 2131951914;
    public static final int main_page_disconnected = 2131951915;

    public static final int app_name = 2131951675;

    /**
     * Values here do not cluster around their group: high_definition is 2131951793, far below
     * resolution (2131952071), while standard_definition (2131952088) and super_high_definition
     * (2131952093) are close to it.
     */
    public static final int resolution = 2131952071;
    public static final int high_definition = 2131951793;
    public static final int super_high_definition = 2131952093;
    public static final int standard_definition = 2131952088;

    /**
     * landscape (2131951893) and portrait (2131952064) are unrelated in value to
     * recording_direction (2131952070) even though they are declared together.
     */
    public static final int recording_direction = 2131952070;
    public static final int landscape = 2131951893;
    public static final int portrait = 2131952064;

    public static final int one_key_detection = 2131952010;



    /**
     * dialog_allow_connection is 2131951754, deny 2131951742 and accept 2131951673, so these three
     * are not contiguous.
     */
    public static final int dialog_allow_connection = 2131951754;
    public static final int deny = 2131951742;
    public static final int accept = 2131951673;

    public static final int exposed_dropdown_menu_content_description = 2131951760;

    public static final int go_enable = 2131951763;

    public static final int leave_page = 2131951894;
    public static final int leave_this_page = 2131951895;
    public static final int leave_this_page_content = 2131951896;
    /**
     * The title (2131952130) is one above turn_on_usb_debugging_content_6. Unlike the sms fields
     * below, the six content fields are consecutive: content_1 plus 5 gives content_6 (2131952124
     * + 5 = 2131952129).
     */
    public static final int turn_on_usb_debugging_title = 2131952130;
    public static final int turn_on_usb_debugging_content_1= 2131952124;
    public static final int turn_on_usb_debugging_content_2= 2131952125;
    public static final int turn_on_usb_debugging_content_3= 2131952126;
    public static final int turn_on_usb_debugging_content_4= 2131952127;
    public static final int turn_on_usb_debugging_content_5= 2131952128;
    public static final int turn_on_usb_debugging_content_6= 2131952129;

    /**
     * The ten d_ fields take 2131951728 through 2131951737. In each send and receive pair, the
     * receive field is one lower than the send field, the reverse of the declaration order;
     * dc_verification_code continues at 2131951738.
     */
    public static final int d_title_send = 2131951737;
    public static final int d_title_receive = 2131951736;
    public static final int d_content_send = 2131951729;
    public static final int d_content_receive = 2131951728;
    public static final int d_send_tip = 2131951735;
    public static final int d_other_way = 2131951734;
    public static final int d_new = 2131951732;
    public static final int d_old = 2131951733;
    public static final int d_install_send = 2131951731;
    public static final int d_install_receive = 2131951730;
    public static final int dc_verification_code = 2131951738;

    public static final int connect_type_tips = 2131951722;
    public static final int check_again = 2131951713;

    /**
     * ci_deselect (2131951714) is below ci_select (2131951715), and ci_wait is 2131951716.
     */
    public static final int ci_select = 2131951715;
    public static final int ci_deselect = 2131951714;
    public static final int ci_wait = 2131951716;

    public static final int p2p_connect_content1 = 2131952019;
    public static final int p2p_connect_content2 = 2131952020;
    public static final int p2p_connect_content3 = 2131952021;
    public static final int smart_rotate_t1 = 2131952085;
    public static final int smart_rotate_t2 = 2131952086;
    public static final int install_mobile_assistant= 2131951886;
    public static final int install_qr_code_content = 2131951887;

    /**
     * The ccm_ fields are 2131951700 to 2131951703, with ccm_wireless highest although it is
     * declared first.
     */
    public static final int ccm_wireless = 2131951703;
    public static final int ccm_cable = 2131951700;
    public static final int ccm_get_connected = 2131951701;
    public static final int ccm_how_do_you_want_to_connect = 2131951702;

    /**
     * The cs_ fields are ordered capitals first: cs_Stop_Connecting 2131951725,
     * cs_Successful_Connection 2131951726 and cs_detection 2131951727.
     */
    public static final int cs_Successful_Connection = 2131951726;
    public static final int cs_detection = 2131951727;
    public static final int cs_Stop_Connecting = 2131951725;

    public static final int cb_Lenovo = 2131951693;
    public static final int cb_Motorola = 2131951694;
    public static final int cb_Samsung = 2131951695;
    /**
     * The seven cb_ fields hold 2131951693 through 2131951699 in declaration order, and the ccm_
     * block declared above continues straight on from 2131951700.
     */
    public static final int cb_detection = 2131951696;
    public static final int cb_select = 2131951697;
    public static final int cb_tip_1 = 2131951698;
    public static final int cb_tip_2 = 2131951699;

    /**
     * The five cf_ fields are 2131951704 to 2131951708 in declaration order.
     */
    public static final int cf_receive = 2131951704;
    public static final int cf_receive_detection = 2131951705;
    public static final int cf_send = 2131951706;
    public static final int cf_send_detection = 2131951707;
    public static final int cf_tips = 2131951708;

    public static final int Next = 2131951629;

    /**
     * The suffix number is not an offset: phone_set_sms_1 is 2131952052, and adding 1 gives
     * 2131952053, which is phone_set_sms_10, not phone_set_sms_2 (2131952054). Code that steps
     * through these by arithmetic would reach _10 second, so it has to name each field.
     */
    public static final int phone_set_sms_1 = 2131952052;
    public static final int phone_set_sms_2 = 2131952054;
    public static final int phone_set_sms_3 = 2131952055;
    public static final int phone_set_sms_4 = 2131952056;
    public static final int phone_set_sms_5 = 2131952057;
    public static final int phone_set_sms_6 = 2131952058;
    public static final int phone_set_sms_7 = 2131952059;
    public static final int phone_set_sms_8 = 2131952060;
    public static final int phone_set_sms_9 = 2131952061;
    public static final int phone_set_sms_10 = 2131952053;

    /**
     * The same ordering applies here: pad_set_sms_help_1 is 2131952022, pad_set_sms_help_10 is
     * 2131952023 and pad_set_sms_help_2 is 2131952024.
     */
    public static final int pad_set_sms_help_1 = 2131952022;
    public static final int pad_set_sms_help_2 = 2131952024;
    public static final int pad_set_sms_help_3 = 2131952025;
    public static final int pad_set_sms_help_4 = 2131952026;
    public static final int pad_set_sms_help_5 = 2131952027;
    public static final int pad_set_sms_help_6 = 2131952028;
    public static final int pad_set_sms_help_7 = 2131952029;
    public static final int pad_set_sms_help_8 = 2131952030;
    public static final int pad_set_sms_help_9 = 2131952031;
    public static final int pad_set_sms_help_10 = 2131952023;

    public static final int title_activity_sms = 2131952122;

    /**
     * pc_detection and pc_error are consecutive (2131952037, 2131952038), while op_detection on
     * the next line is 2131952011.
     */
    public static final int pc_detection = 2131952037;
    public static final int op_detection = 2131952011;
    public static final int abc_search_hint = 2131951664;
    public static final int pc_error = 2131952038;
    public static final int loading = 2131951897;
    public static final int try_again_later = 2131952123;
    public static final int close = 2131951718;
    public static final int complete = 2131951721;
    public static final int set = 2131952079;
    public static final int pp_sub_title = 2131952067;
    public static final int pp_argee_content = 2131952065;
    public static final int pp_content = 2131952066;
    public static final int cable_sub_title = 2131951685;
    public static final int cable_fragment_1 = 2131951684;
    public static final int cable_content1 = 2131951683;
    /**
     * The ten device_ fields fill 2131951744 through 2131951753. The four battery fields are
     * declared last but hold the lowest values, and dialog_allow_connection follows at 2131951754.
     */
    public static final int device_disconneted = 2131951748;
    public static final int device_disconneting = 2131951749;
    public static final int device_usb_connected = 2131951750;
    public static final int device_usb_connecting = 2131951751;
    public static final int device_wifi_connected = 2131951752;
    public static final int device_wifi_connecting = 2131951753;
    public static final int device_battery_content = 2131951744;
    public static final int device_battery_content1 = 2131951745;
    public static final int device_battery_content2 = 2131951746;
    public static final int device_battery_title = 2131951747;
    public static final int settings_connected_devices_usb_this_device = 2131952081;
    public static final int settings_connected_devices_usb_this_device_1 = 2131952082;
    public static final int continue_selection = 2131951723;
    public static final int continue_transfer = 2131951724;
    /**
     * stop_transfer, stop_transfer_content and stop_transfer_title are 2131952090, 2131952091 and
     * 2131952092, so the title is declared before the content but holds the higher value.
     */
    public static final int stop_transfer = 2131952090;
    public static final int stop_transfer_title = 2131952092;
    public static final int stop_transfer_content = 2131952091;
    public static final int Connect = 2131951618;
    /**
     * The 25 td_ fields use every value from 2131952096 (td_all_file) to 2131952120
     * (td_transfer_stop_2) once each. The numbered pairs reconnect, transfer_completed and
     * transfer_stop are each consecutive, so _1 plus 1 gives _2 for them.
     */
    public static final int td_title = 2131952114;
    public static final int td_tip_1 = 2131952112;
    public static final int td_receive = 2131952104;
    public static final int td_tip_2 = 2131952113;
    public static final int td_send = 2131952107;
    public static final int td_set_message = 2131952109;
    public static final int td_set_message_usb = 2131952110;
    public static final int td_loading_data = 2131952101;
    public static final int td_connection_lost = 2131952100;
    public static final int td_stop_transfer = 2131952111;
    public static final int td_all_file = 2131952096 ;
    public static final int td_send_completed = 2131952108;
    public static final int td_complete = 2131952098;
    public static final int td_connect_again = 2131952099;
    public static final int td_rate_receive = 2131952102;
    public static final int td_reconnect_1 = 2131952105;
    public static final int td_reconnect_2 = 2131952106;
    public static final int td_change_default = 2131952097;
    public static final int td_total_size = 2131952115;
    public static final int td_transfer_stop_1 = 2131952119 ;
    public static final int td_transfer_stop_2 = 2131952120;
    public static final int td_transfer_again = 2131952116;
    public static final int td_rate_send = 2131952103;
    public static final int td_transfer_completed_1 = 2131952117;
    public static final int td_transfer_completed_2 = 2131952118;

    /**
     * The five ot_ fields run from 2131952013 to 2131952017, with ot_content lowest and ot_wait
     * highest.
     */
    public static final int ot_tip = 2131952015;
    public static final int ot_content = 2131952013;
    public static final int ot_start_send = 2131952014;
    public static final int ot_wait = 2131952017;
    public static final int ot_title = 2131952016;

    /**
     * usb_preference_settings (2131952133) and its content field (2131952134) sit directly below
     * the usb_tutorials run.
     */
    public static final int usb_preference_settings = 2131952133;
    public static final int usb_preference_settings_content = 2131952134;

    public static final int sound_recording = 2131952087;
    public static final int items = 2131951891;
    public static final int items_fileSize = 2131951892;
    /**
     * usb_tutorials_title (2131952148) is above all the step fields, which run from
     * usb_tutorials_content (2131952135) to usb_tutorials_step_5_1 (2131952147).
     */
    public static final int usb_tutorials_title = 2131952148;
    public static final int usb_tutorials_content = 2131952135;
    public static final int usb_tutorials_step1 = 2131952136;
    public static final int usb_tutorials_step1_1 = 2131952137;
    public static final int usb_tutorials_step_1_2 = 2131952138;
    public static final int usb_tutorials_step_1_3 = 2131952139;
    public static final int usb_tutorials_step_2 = 2131952140;
    public static final int usb_tutorials_step_2_1 = 2131952141;
    public static final int usb_tutorials_step_3 = 2131952142;
    public static final int usb_tutorials_step_3_1 = 2131952143;
    public static final int usb_tutorials_step_4 = 2131952144;
    public static final int usb_tutorials_step_4_1 = 2131952145;
    public static final int usb_tutorials_step_5 = 2131952146;
    public static final int usb_tutorials_step_5_1 = 2131952147;

    /**
     * dummy_button and dummy_content are consecutive (2131951756, 2131951757).
     */
    public static final int dummy_button = 2131951756;
    public static final int dummy_content = 2131951757;
    public static final int hello_blank_fragment = 2131951791;

    /**
     * not_enough_storage_content (2131952005) is one below not_enough_storage_title (2131952006),
     * although the content field is declared first.
     */
    public static final int permission_setting = 2131952039;
    public static final int set_the_permissions_in_settings = 2131952080;
    public static final int wlan_not_enabled = 2131952151;
    public static final int not_enough_storage_content = 2131952005;
    public static final int not_enough_storage_title = 2131952006;
}
