/*
 * Gathers named int constants in one place so other code can refer to each identifier by name
 * instead of by its number. Every field is a public static final int with a literal initializer,
 * so each is a compile-time constant that the Java compiler copies into the classes that read it,
 * and changing a value here has no effect on those classes until they are recompiled too. Values
 * rise strictly from the first field to the last, so no two names share a number, but the sequence
 * skips numbers in many places. Names are grouped by prefix, and within a prefix mostly by sibling
 * states or variants of one item.
 */
package app.resources;

/**
 * Being abstract, the class cannot be instantiated with new; no member needs an instance, because
 * every field is static and is read through the class name.
 */
public abstract class DrawableIds {
	/**
	 * The abc_ block runs from 2131230802 to 2131230880 with no gaps, one number per name in
	 * declaration order, so a name inserted inside it would need either renumbering of every later
	 * entry or a value that breaks the ascending order the table keeps. Being compile-time
	 * constants, these fields can also serve as case labels in a switch.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230802;
	public static final int abc_action_bar_item_background_material = 2131230803;
	public static final int abc_btn_borderless_material = 2131230804;
	public static final int abc_btn_check_material = 2131230805;
	/**
	 * An _anim name is a separate entry one above its base, for example abc_btn_check_material
	 * 2131230805 and abc_btn_check_material_anim 2131230806, and the radio pair below repeats that
	 * layout.
	 */
	public static final int abc_btn_check_material_anim = 2131230806;
	/**
	 * The digits at the end of these names are part of the identifier and bear no relation to the
	 * value: _000 is 2131230807 and _015 is 2131230808, and the switch pair _00001 and _00012 is
	 * likewise just two consecutive numbers.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230807;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230808;
	public static final int abc_btn_colored_material = 2131230809;
	public static final int abc_btn_default_mtrl_shape = 2131230810;
	public static final int abc_btn_radio_material = 2131230811;
	public static final int abc_btn_radio_material_anim = 2131230812;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230813;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230814;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230815;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230816;
	public static final int abc_cab_background_internal_bg = 2131230817;
	public static final int abc_cab_background_top_material = 2131230818;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230819;
	public static final int abc_control_background_material = 2131230820;
	public static final int abc_dialog_material_background = 2131230821;
	public static final int abc_edit_text_material = 2131230822;
	public static final int abc_ic_ab_back_material = 2131230823;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230824;
	public static final int abc_ic_clear_material = 2131230825;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230826;
	public static final int abc_ic_go_search_api_material = 2131230827;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230828;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230829;
	public static final int abc_ic_menu_overflow_material = 2131230830;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230831;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230832;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230833;
	public static final int abc_ic_search_api_material = 2131230834;
	public static final int abc_ic_voice_search_api_material = 2131230835;
	/**
	 * Dark and light variants sit next to each other with the dark one first, so each light value
	 * is its dark twin plus one; that holds for every holo_dark and holo_light pair in this block
	 * but is a fact of the current numbering, not a rule other code can compute with.
	 */
	public static final int abc_item_background_holo_dark = 2131230836;
	public static final int abc_item_background_holo_light = 2131230837;
	public static final int abc_list_divider_material = 2131230838;
	public static final int abc_list_divider_mtrl_alpha = 2131230839;
	public static final int abc_list_focused_holo = 2131230840;
	public static final int abc_list_longpressed_holo = 2131230841;
	public static final int abc_list_pressed_holo_dark = 2131230842;
	public static final int abc_list_pressed_holo_light = 2131230843;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230844;
	public static final int abc_list_selector_background_transition_holo_light = 2131230845;
	public static final int abc_list_selector_disabled_holo_dark = 2131230846;
	public static final int abc_list_selector_disabled_holo_light = 2131230847;
	public static final int abc_list_selector_holo_dark = 2131230848;
	public static final int abc_list_selector_holo_light = 2131230849;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230850;
	public static final int abc_popup_background_mtrl_mult = 2131230851;
	public static final int abc_ratingbar_indicator_material = 2131230852;
	public static final int abc_ratingbar_material = 2131230853;
	public static final int abc_ratingbar_small_material = 2131230854;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230855;
	/**
	 * The _000 and _005 scrubber entries follow the same pattern as the button frames above: the
	 * suffix is text, and the values are simply 2131230856 and 2131230857.
	 */
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230856;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230857;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230858;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230859;
	public static final int abc_seekbar_thumb_material = 2131230860;
	public static final int abc_seekbar_tick_mark_material = 2131230861;
	public static final int abc_seekbar_track_material = 2131230862;
	public static final int abc_spinner_mtrl_am_alpha = 2131230863;
	public static final int abc_spinner_textfield_background_material = 2131230864;
	public static final int abc_star_black_48dp = 2131230865;
	public static final int abc_star_half_black_48dp = 2131230866;
	public static final int abc_switch_thumb_material = 2131230867;
	public static final int abc_switch_track_mtrl_alpha = 2131230868;
	public static final int abc_tab_indicator_material = 2131230869;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230870;
	public static final int abc_text_cursor_material = 2131230871;
	public static final int abc_text_select_handle_left_mtrl = 2131230872;
	public static final int abc_text_select_handle_middle_mtrl = 2131230873;
	public static final int abc_text_select_handle_right_mtrl = 2131230874;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230875;
	public static final int abc_textfield_default_mtrl_alpha = 2131230876;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230877;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230878;
	public static final int abc_textfield_search_material = 2131230879;
	public static final int abc_vector_test = 2131230880;
	/**
	 * A number is skipped here: abc_vector_test is 2131230880 and avd_hide_password 2131230882, so
	 * 2131230881 belongs to no name in this class, and code must not reach a neighbouring
	 * identifier by adding or subtracting one.
	 */
	public static final int avd_hide_password = 2131230882;
	public static final int avd_show_password = 2131230883;
	/**
	 * The btn_ names list still states alongside the animations between them, checkbox as checked,
	 * checked_to_unchecked, unchecked and unchecked_to_checked, and radio as off, off_to_on, on
	 * and on_to_off, eight consecutive values from 2131230885 to 2131230892.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230885;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230886;
	public static final int btn_checkbox_unchecked_mtrl = 2131230887;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230888;
	public static final int btn_radio_off_mtrl = 2131230889;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230890;
	public static final int btn_radio_on_mtrl = 2131230891;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230892;
	/**
	 * The jump from 2131230892 to 2131230923 leaves thirty numbers between the btn_ and design_
	 * blocks without a name here.
	 */
	public static final int design_fab_background = 2131230923;
	public static final int design_ic_visibility = 2131230924;
	public static final int design_ic_visibility_off = 2131230925;
	public static final int design_password_eye = 2131230926;
	public static final int design_snackbar_background = 2131230927;
	/**
	 * Only two hw2_ names exist, 2131230963 and 2131230965, with 2131230964 skipped between them.
	 */
	public static final int hw2_home_back = 2131230963;
	public static final int hw2_speaker_play_rotate = 2131230965;
	public static final int ic_arrow_back_black_24 = 2131230996;
	/**
	 * Each call icon has a _low sibling exactly one number above it, for example answer 2131230997
	 * and answer_low 2131230998, and the video answer and decline icons follow the same
	 * base-then-low order.
	 */
	public static final int ic_call_answer = 2131230997;
	public static final int ic_call_answer_low = 2131230998;
	public static final int ic_call_answer_video = 2131230999;
	public static final int ic_call_answer_video_low = 2131231000;
	public static final int ic_call_decline = 2131231001;
	public static final int ic_call_decline_low = 2131231002;
	public static final int ic_clear_black_24 = 2131231003;
	public static final int ic_clock_black_24dp = 2131231004;
	/**
	 * From here the ic_icon_ names come in sixteen triples of base, _abnormal and _normal with
	 * consecutive values, for example backlight 2131231005, backlight_abnormal 2131231006 and
	 * backlight_normal 2131231007. The triples themselves are not evenly spaced: bluetooth ends at
	 * 2131231013 and display starts at 2131231018.
	 */
	public static final int ic_icon_backlight = 2131231005;
	public static final int ic_icon_backlight_abnormal = 2131231006;
	public static final int ic_icon_backlight_normal = 2131231007;
	public static final int ic_icon_battery = 2131231008;
	public static final int ic_icon_battery_abnormal = 2131231009;
	public static final int ic_icon_battery_normal = 2131231010;
	public static final int ic_icon_bluetooth = 2131231011;
	public static final int ic_icon_bluetooth_abnormal = 2131231012;
	public static final int ic_icon_bluetooth_normal = 2131231013;
	public static final int ic_icon_display = 2131231018;
	public static final int ic_icon_display_abnormal = 2131231019;
	public static final int ic_icon_display_normal = 2131231020;
	public static final int ic_icon_ear_speaker = 2131231021;
	public static final int ic_icon_ear_speaker_abnormal = 2131231022;
	public static final int ic_icon_ear_speaker_normal = 2131231023;
	public static final int ic_icon_earphone = 2131231024;
	public static final int ic_icon_earphone_abnormal = 2131231025;
	public static final int ic_icon_earphone_normal = 2131231026;
	public static final int ic_icon_front_camera = 2131231029;
	public static final int ic_icon_front_camera_abnormal = 2131231030;
	public static final int ic_icon_front_camera_normal = 2131231031;
	public static final int ic_icon_gravity_sensor = 2131231032;
	public static final int ic_icon_gravity_sensor_abnormal = 2131231033;
	public static final int ic_icon_gravity_sensor_normal = 2131231034;
	/**
	 * This triple is spelled micro_phone while its plain counterpart further down is
	 * icon_microphone, and likewise ic_icon_touch_screen pairs with icon_touchscreen, so a name in
	 * one family cannot be built from the other just by changing the prefix.
	 */
	public static final int ic_icon_micro_phone = 2131231039;
	public static final int ic_icon_micro_phone_abnormal = 2131231040;
	public static final int ic_icon_micro_phone_normal = 2131231041;
	public static final int ic_icon_multi_touch = 2131231044;
	public static final int ic_icon_multi_touch_abnormal = 2131231045;
	public static final int ic_icon_multi_touch_normal = 2131231046;
	public static final int ic_icon_proximity_sensor = 2131231050;
	public static final int ic_icon_proximity_sensor_abnormal = 2131231051;
	public static final int ic_icon_proximity_sensor_normal = 2131231052;
	public static final int ic_icon_rear_camera = 2131231053;
	public static final int ic_icon_rear_camera_abnormal = 2131231054;
	public static final int ic_icon_rear_camera_normal = 2131231055;
	public static final int ic_icon_speaker = 2131231059;
	public static final int ic_icon_speaker_abnormal = 2131231060;
	public static final int ic_icon_speaker_normal = 2131231061;
	public static final int ic_icon_touch_screen = 2131231063;
	public static final int ic_icon_touch_screen_abnormal = 2131231064;
	public static final int ic_icon_touch_screen_normal = 2131231065;
	public static final int ic_icon_vibration = 2131231066;
	public static final int ic_icon_vibration_abnormal = 2131231067;
	public static final int ic_icon_vibration_normal = 2131231068;
	public static final int ic_icon_wifi = 2131231073;
	public static final int ic_icon_wifi_abnormal = 2131231074;
	public static final int ic_icon_wifi_normal = 2131231075;
	public static final int ic_keyboard_black_24dp = 2131231076;
	/**
	 * Two chip icon sets sit side by side, ic_m3_chip_ from 2131231083 to 2131231085 and ic_mtrl_
	 * from 2131231087 to 2131231090, each ending with a close icon; 2131231086 has no name between
	 * them.
	 */
	public static final int ic_m3_chip_check = 2131231083;
	public static final int ic_m3_chip_checked_circle = 2131231084;
	public static final int ic_m3_chip_close = 2131231085;
	public static final int ic_mtrl_checked_circle = 2131231087;
	public static final int ic_mtrl_chip_checked_black = 2131231088;
	public static final int ic_mtrl_chip_checked_circle = 2131231089;
	public static final int ic_mtrl_chip_close_circle = 2131231090;
	public static final int ic_search_black_24 = 2131231093;
	/**
	 * The icon_ family holds one plain entry for each of the sixteen ic_icon_ triples, under the
	 * spellings noted above and without _abnormal or _normal variants, mixed in with other icons;
	 * its values are sparse, for example icon_back_white 2131231098 and then icon_code_3x
	 * 2131231106.
	 */
	public static final int icon_back_white = 2131231098;
	public static final int icon_backlight = 2131231099;
	public static final int icon_battery = 2131231100;
	public static final int icon_bluetooth = 2131231101;
	/**
	 * The _3x suffix is part of the identifier: icon_code_3x, icon_free_up_space_3x,
	 * icon_hardware_test_3x, icon_logo_3x, icon_phone_device_3x and icon_sd_card_3x each stand
	 * alone, with no unsuffixed twin in this class.
	 */
	public static final int icon_code_3x = 2131231106;
	public static final int icon_disconnect = 2131231111;
	public static final int icon_display = 2131231112;
	public static final int icon_ear_speaker = 2131231113;
	public static final int icon_earphone = 2131231114;
	public static final int icon_free_up_space_3x = 2131231117;
	public static final int icon_front_camera = 2131231118;
	public static final int icon_gravity_sensor = 2131231119;
	public static final int icon_hardware_test_3x = 2131231121;
	public static final int icon_logo_3x = 2131231125;
	public static final int icon_microphone = 2131231130;
	public static final int icon_multi_touch = 2131231132;
	public static final int icon_phone_device_3x = 2131231140;
	public static final int icon_playing = 2131231145;
	public static final int icon_proximity_sensor = 2131231147;
	public static final int icon_rear_camera = 2131231149;
	public static final int icon_sd_card_3x = 2131231153;
	public static final int icon_speaker = 2131231155;
	/**
	 * The four status icons fail, normal, pass and pass_tick take the consecutive values
	 * 2131231156 to 2131231159.
	 */
	public static final int icon_status_fail = 2131231156;
	public static final int icon_status_normal = 2131231157;
	public static final int icon_status_pass = 2131231158;
	public static final int icon_status_pass_tick = 2131231159;
	public static final int icon_thumb = 2131231160;
	public static final int icon_touchscreen = 2131231161;
	public static final int icon_usb_blue = 2131231166;
	public static final int icon_vibration = 2131231168;
	public static final int icon_wifi = 2131231175;
	public static final int icon_wifi_connected_blue = 2131231176;
	public static final int indeterminate_static = 2131231186;
	/**
	 * Several m3_ names mirror earlier ones under another prefix, such as m3_avd_hide_password
	 * beside avd_hide_password and m3_password_eye beside design_password_eye; their values
	 * differ, so the two names are not interchangeable.
	 */
	public static final int m3_avd_hide_password = 2131231187;
	public static final int m3_avd_show_password = 2131231188;
	public static final int m3_bottom_sheet_drag_handle = 2131231189;
	public static final int m3_password_eye = 2131231190;
	public static final int m3_popupmenu_background_overlay = 2131231191;
	public static final int m3_radiobutton_ripple = 2131231192;
	public static final int m3_selection_control_ripple = 2131231193;
	public static final int m3_tabs_background = 2131231194;
	public static final int m3_tabs_line_indicator = 2131231195;
	public static final int m3_tabs_rounded_line_indicator = 2131231196;
	public static final int m3_tabs_transparent_background = 2131231197;
	/**
	 * The material_ block is contiguous, 2131231200 to 2131231209, and the mtrl_ block that
	 * follows continues straight on from 2131231210.
	 */
	public static final int material_cursor_drawable = 2131231200;
	public static final int material_ic_calendar_black_24dp = 2131231201;
	public static final int material_ic_clear_black_24dp = 2131231202;
	public static final int material_ic_edit_black_24dp = 2131231203;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231204;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231205;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231206;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231207;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231208;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231209;
	/**
	 * The mtrl_ names run from 2131231210 to 2131231246 with no gaps, thirty-seven entries for
	 * thirty-seven numbers.
	 */
	public static final int mtrl_bottomsheet_drag_handle = 2131231210;
	public static final int mtrl_checkbox_button = 2131231211;
	/**
	 * Checkbox transition names read from one state to the next; the icon set covers all six
	 * ordered pairs among checked, unchecked and indeterminate, while the button set, at
	 * 2131231212 and 2131231220, has only the two transitions between checked and unchecked.
	 */
	public static final int mtrl_checkbox_button_checked_unchecked = 2131231212;
	public static final int mtrl_checkbox_button_icon = 2131231213;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231214;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231215;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231216;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231217;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231218;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231219;
	public static final int mtrl_checkbox_button_unchecked_checked = 2131231220;
	public static final int mtrl_dialog_background = 2131231221;
	public static final int mtrl_dropdown_arrow = 2131231222;
	public static final int mtrl_ic_arrow_drop_down = 2131231223;
	public static final int mtrl_ic_arrow_drop_up = 2131231224;
	public static final int mtrl_ic_cancel = 2131231225;
	public static final int mtrl_ic_check_mark = 2131231226;
	public static final int mtrl_ic_checkbox_checked = 2131231227;
	public static final int mtrl_ic_checkbox_unchecked = 2131231228;
	public static final int mtrl_ic_error = 2131231229;
	public static final int mtrl_ic_indeterminate = 2131231230;
	public static final int mtrl_navigation_bar_item_background = 2131231231;
	public static final int mtrl_popupmenu_background = 2131231232;
	public static final int mtrl_popupmenu_background_overlay = 2131231233;
	/**
	 * Switch thumb names cover single states such as checked, pressed and unchecked as well as
	 * two-state sequences, and the word order counts: checked_pressed is 2131231236 while
	 * pressed_checked is 2131231239.
	 */
	public static final int mtrl_switch_thumb = 2131231234;
	public static final int mtrl_switch_thumb_checked = 2131231235;
	public static final int mtrl_switch_thumb_checked_pressed = 2131231236;
	public static final int mtrl_switch_thumb_checked_unchecked = 2131231237;
	public static final int mtrl_switch_thumb_pressed = 2131231238;
	public static final int mtrl_switch_thumb_pressed_checked = 2131231239;
	public static final int mtrl_switch_thumb_pressed_unchecked = 2131231240;
	public static final int mtrl_switch_thumb_unchecked = 2131231241;
	public static final int mtrl_switch_thumb_unchecked_checked = 2131231242;
	public static final int mtrl_switch_thumb_unchecked_pressed = 2131231243;
	public static final int mtrl_switch_track = 2131231244;
	public static final int mtrl_switch_track_decoration = 2131231245;
	public static final int mtrl_tabs_default_indicator = 2131231246;
	/**
	 * The value 2131231247 is skipped before this entry, so mtrl_tabs_default_indicator and
	 * navigation_empty_icon are not neighbours in number.
	 */
	public static final int navigation_empty_icon = 2131231248;
	/**
	 * Notification backgrounds from 2131231252 to 2131231258 are consecutive, 2131231259 and
	 * 2131231261 are skipped, and notify_panel_notification_icon_bg continues the run under a
	 * different prefix at 2131231266.
	 */
	public static final int notification_action_background = 2131231252;
	public static final int notification_bg = 2131231253;
	public static final int notification_bg_low = 2131231254;
	public static final int notification_bg_low_normal = 2131231255;
	public static final int notification_bg_low_pressed = 2131231256;
	public static final int notification_bg_normal = 2131231257;
	public static final int notification_bg_normal_pressed = 2131231258;
	public static final int notification_icon_background = 2131231260;
	public static final int notification_oversize_large_icon_bg = 2131231262;
	public static final int notification_template_icon_bg = 2131231263;
	public static final int notification_template_icon_low_bg = 2131231264;
	public static final int notification_tile_bg = 2131231265;
	public static final int notify_panel_notification_icon_bg = 2131231266;
	public static final int progress_scale = 2131231272;
	/**
	 * Between progress_scale at 2131231272 and this entry at 2131231332, fifty-nine numbers have
	 * no name in this class.
	 */
	public static final int shape_dialog_qr_code_bg = 2131231332;
	/**
	 * The three button shapes, plain, close and disabled, take consecutive values from 2131231339
	 * to 2131231341.
	 */
	public static final int shape_hw_test_button = 2131231339;
	public static final int shape_hw_test_close_button = 2131231340;
	public static final int shape_hw_test_disabled_button = 2131231341;
	public static final int shape_new_hw_prepare_dialog = 2131231347;
	/**
	 * The touch and untouch shapes are adjacent values, 2131231355 and 2131231356.
	 */
	public static final int shape_screen_touch_touch_back = 2131231355;
	public static final int shape_screen_touch_untouch_back = 2131231356;
	public static final int test_level_drawable = 2131231375;
	/**
	 * The dark and light tooltip frames close the table, and 2131231377 is its largest value, so a
	 * name appended at the end keeps the ascending order only with a number above it.
	 */
	public static final int tooltip_frame_dark = 2131231376;
	public static final int tooltip_frame_light = 2131231377;
}
