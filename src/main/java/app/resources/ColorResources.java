/*
 * Holds a flat table of named int values, each declared public static final in one abstract class
 * with no methods, so other code reads them as ColorResources.name. Most fields get their value in
 * the declaration itself and are therefore compile-time constants. Thirteen are declared blank and
 * receive their values in the static initializer at the bottom, so they are ordinary fields read
 * at run time once the class is initialized. Names run in character-code order and the values
 * climb with them, all sharing the upper half 0x7f06. Nothing changes after class initialization,
 * and no call order is needed.
 */
package app.resources;

/**
 * Being abstract with no declared constructor, the class cannot be instantiated directly, and it
 * has no instance state anyway. Every member is static, so callers read a value as
 * ColorResources.field without an object. A subclass would inherit the fields but could not change
 * them, since each is final. Two kinds of field live here side by side: those with an initializer
 * are constant variables that the Java compiler copies into any class that uses them, while the
 * blank ones in the static block are fetched from this class at run time.
 */
public abstract class ColorResources {
    /**
     * This name comes first because ordering is by character code and an uppercase 'H' (0x48)
     * sorts before every lowercase letter (0x61 and up). It also holds the lowest value in the
     * table. 0x7f060000 is 2131099648 in decimal, and its lower 16 bits are 0. Every later value
     * is this base plus a small offset, so value & 0xFFFF gives the offset and value >>> 16 gives
     * 0x7f06 (32518) for every field. For example, 0x7f06001a & 0xFFFF is 26.
     */
    public static final int HwTest_StatusBar_bg_color = 0x7f060000;
    /**
     * The run of abc_ names fills offsets 1 through 25 (0x01 to 0x19) with no skipped offsets, one
     * per line down to abc_tint_switch_track. The high byte 0x7f is below 0x80, so the sign bit of
     * every value is clear and all values are positive ints. Signed and unsigned comparisons of
     * these values therefore agree, and sorting them as ints gives the same order as the
     * declarations here.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
    public static final int abc_btn_colored_text_material = 0x7f060004;
    public static final int abc_color_highlight_material = 0x7f060005;
    public static final int abc_decor_view_status_guard = 0x7f060006;
    public static final int abc_decor_view_status_guard_light = 0x7f060007;
    public static final int abc_hint_foreground_material_dark = 0x7f060008;
    public static final int abc_hint_foreground_material_light = 0x7f060009;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
    public static final int abc_primary_text_material_dark = 0x7f06000c;
    public static final int abc_primary_text_material_light = 0x7f06000d;
    /**
     * A name that is a prefix of another sorts ahead of it, so abc_search_url_text (0x0e) precedes
     * its _normal, _pressed and _selected forms at 0x0f, 0x10 and 0x11. The four are consecutive,
     * so an offset step of one moves between them in this block. Code elsewhere should still use
     * the names rather than adding to a value, since the numbering is not contiguous across the
     * whole table.
     */
    public static final int abc_search_url_text = 0x7f06000e;
    public static final int abc_search_url_text_normal = 0x7f06000f;
    public static final int abc_search_url_text_pressed = 0x7f060010;
    public static final int abc_search_url_text_selected = 0x7f060011;
    public static final int abc_secondary_text_material_dark = 0x7f060012;
    public static final int abc_secondary_text_material_light = 0x7f060013;
    public static final int abc_tint_btn_checkable = 0x7f060014;
    public static final int abc_tint_default = 0x7f060015;
    public static final int abc_tint_edittext = 0x7f060016;
    public static final int abc_tint_seek_thumb = 0x7f060017;
    public static final int abc_tint_spinner = 0x7f060018;
    public static final int abc_tint_switch_track = 0x7f060019;
    /**
     * The about_ names take offsets 0x1a, 0x1b and 0x1c (26, 27 and 28), so
     * about_activity_back_color is 2131099648 + 26 = 2131099674. They sort after every abc_ name
     * because the third character 'o' comes after 'c'. The next field, accent_material_dark, jumps
     * to 0x1e, so offset 0x1d is held by no field in this class. Any reverse lookup from value to
     * name must allow for values that match nothing here.
     */
    public static final int about_activity_back_color = 0x7f06001a;
    public static final int about_app_name_text_color = 0x7f06001b;
    public static final int about_app_version_text_color = 0x7f06001c;
    public static final int accent_material_dark = 0x7f06001e;
    public static final int accent_material_light = 0x7f06001f;
    /**
     * alert_dialog_bg sits at 0x20 and the next name at 0x22, so 0x21 is also skipped. Skips like
     * this recur through the table. They mean the count of fields cannot be computed as last value
     * minus first value plus one, and an array indexed by offset would have empty slots.
     */
    public static final int alert_dialog_bg = 0x7f060020;
    public static final int androidx_core_ripple_material_light = 0x7f060022;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060023;
    public static final int background_floating_material_dark = 0x7f060024;
    public static final int background_floating_material_light = 0x7f060025;
    public static final int background_material_dark = 0x7f060026;
    public static final int background_material_light = 0x7f060027;
    /**
     * Declared without a value, so the static initializer must assign it exactly once; the
     * compiler rejects the class if that assignment is removed or doubled. It receives 0x7f060028
     * there, which slots between background_material_light (0x27) and battery_content_text_color
     * (0x29) and keeps the rising order. Because the value is not in the declaration, this is not
     * a constant variable. It cannot serve as a switch case label, and reading it from another
     * class triggers initialization of this class.
     */
    public static final int backlight_bg_color;
    public static final int battery_content_text_color = 0x7f060029;
    public static final int battery_title_text_color = 0x7f06002a;
    /**
     * Offset 0x2b is skipped between battery_title_text_color (0x2a) and this field (0x2c). A few
     * lines below, btn_full_test_bg_color at 0x33 is followed by button_material_dark at 0x36,
     * skipping two more. The names still follow character order: "btn" precedes "button" because
     * 'n' sorts before 'u' at the third character.
     */
    public static final int bluetooth_device_model_text_color = 0x7f06002c;
    public static final int bright_foreground_disabled_material_dark = 0x7f06002d;
    public static final int bright_foreground_disabled_material_light = 0x7f06002e;
    public static final int bright_foreground_inverse_material_dark = 0x7f06002f;
    public static final int bright_foreground_inverse_material_light = 0x7f060030;
    public static final int bright_foreground_material_dark = 0x7f060031;
    public static final int bright_foreground_material_light = 0x7f060032;
    public static final int btn_full_test_bg_color = 0x7f060033;
    public static final int button_material_dark = 0x7f060036;
    public static final int button_material_light = 0x7f060037;
    public static final int button_not_enable_color = 0x7f060038;
    public static final int call_notification_answer_color = 0x7f06003a;
    public static final int call_notification_decline_color = 0x7f06003b;
    /**
     * The four cardview_ names take consecutive offsets 0x3c to 0x3f. After them the table leaps
     * to clean_rom_item at 0x45, skipping five offsets. That is the widest skip so far, and it
     * shows that name neighbours can be several offsets apart.
     */
    public static final int cardview_dark_background = 0x7f06003c;
    public static final int cardview_light_background = 0x7f06003d;
    public static final int cardview_shadow_end_color = 0x7f06003e;
    public static final int cardview_shadow_start_color = 0x7f06003f;
    public static final int clean_rom_item = 0x7f060045;
    public static final int clean_rom_title = 0x7f060046;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark sort ahead of every color_ name because 'A'
     * (0x41) and 'P' (0x50) both have lower codes than the underscore (0x5f). That is why these
     * three hold offsets 0x47 to 0x49, just before color_005d7f at 0x4a. Inserting a new
     * camel-case name would place it in this small group rather than among the underscore names.
     */
    public static final int colorAccent = 0x7f060047;
    public static final int colorPrimary = 0x7f060048;
    public static final int colorPrimaryDark = 0x7f060049;
    /**
     * From here to color_main_bg the names carry a hex-like suffix and are ordered by that suffix
     * as text. Digits sort before letters, so color_0092ff precedes color_00af42. Offsets run from
     * 0x4a upward without skips except where a blank field in the static block fills the slot. The
     * suffix of a name has no bearing on its value; each value is simply the next offset in
     * sequence.
     */
    public static final int color_005d7f = 0x7f06004a;
    public static final int color_005ee2 = 0x7f06004b;
    public static final int color_0092ff = 0x7f06004c;
    public static final int color_00af42 = 0x7f06004d;
    public static final int color_00afcc = 0x7f06004e;
    public static final int color_03934e = 0x7f06004f;
    public static final int color_04e861 = 0x7f060050;
    public static final int color_06a9e2 = 0x7f060051;
    public static final int color_09fedf = 0x7f060052;
    public static final int color_103181 = 0x7f060053;
    public static final int color_215493 = 0x7f060054;
    public static final int color_236f65 = 0x7f060055;
    /**
     * Blank like backlight_bg_color, this field is set in the static block to 0x7f060056, between
     * color_236f65 (0x55) and color_2a80dd (0x57). It behaves differently from its constant
     * neighbours when compiled against. Another class that reads it gets the current value from
     * this class at run time, whereas a value with an initializer is copied into the reading class
     * when that class is compiled.
     */
    public static final int color_28ce6b;
    public static final int color_2a80dd = 0x7f060057;
    public static final int color_2ffe09 = 0x7f060058;
    public static final int color_303f9f = 0x7f060059;
    public static final int color_328431 = 0x7f06005a;
    public static final int color_32a1ff = 0x7f06005b;
    public static final int color_333333 = 0x7f06005c;
    public static final int color_34abfb = 0x7f06005d;
    public static final int color_35acfc = 0x7f06005e;
    /**
     * The names color_3e8ddc and color_3e8ddd differ only in their last character, yet they hold
     * different values: 0x5f for this blank field, assigned in the static block, and 0x60 for the
     * constant below it. Choosing the wrong one of the two compiles without complaint, so take
     * care when picking between near-identical names. Only the second can appear as a case label.
     */
    public static final int color_3e8ddc;
    public static final int color_3e8ddd = 0x7f060060;
    public static final int color_3f51b5 = 0x7f060061;
    public static final int color_408fe1 = 0x7f060062;
    public static final int color_41af85 = 0x7f060063;
    public static final int color_4a89c8 = 0x7f060064;
    public static final int color_505050 = 0x7f060065;
    public static final int color_50ffffff = 0x7f060066;
    public static final int color_51bc6c = 0x7f060067;
    public static final int color_544cff = 0x7f060068;
    public static final int color_565656 = 0x7f060069;
    public static final int color_5e8596 = 0x7f06006a;
    public static final int color_666666 = 0x7f06006b;
    public static final int color_6a009c = 0x7f06006c;
    public static final int color_6d6d6d = 0x7f06006d;
    public static final int color_6f2339 = 0x7f06006e;
    public static final int color_73d7d3 = 0x7f06006f;
    public static final int color_744102 = 0x7f060070;
    public static final int color_767574 = 0x7f060071;
    public static final int color_77a8ed = 0x7f060072;
    public static final int color_7a1400 = 0x7f060073;
    public static final int color_7c7c7c = 0x7f060074;
    public static final int color_83277e = 0x7f060075;
    public static final int color_8565d6 = 0x7f060076;
    public static final int color_868686 = 0x7f060077;
    public static final int color_885b20 = 0x7f060078;
    public static final int color_8bc6c9 = 0x7f060079;
    public static final int color_999999 = 0x7f06007a;
    public static final int color_9d03ff = 0x7f06007b;
    public static final int color_a878ce = 0x7f06007c;
    public static final int color_aaaaaa = 0x7f06007d;
    public static final int color_bebebe = 0x7f06007e;
    public static final int color_c25553 = 0x7f06007f;
    public static final int color_c5c008 = 0x7f060080;
    public static final int color_da2400 = 0x7f060081;
    public static final int color_e2e2e2 = 0x7f060082;
    public static final int color_e99ff3 = 0x7f060083;
    /**
     * This is the third blank field among the color_ names. It receives 0x7f060084 in the static
     * block, which fits between color_e99ff3 (0x83) and color_ea4d9b (0x85). As with the others,
     * it holds its default int value of 0 only while the static initializer is running, and code
     * outside this class sees it only after initialization has finished.
     */
    public static final int color_ea264a;
    public static final int color_ea4d9b = 0x7f060085;
    public static final int color_ea8744 = 0x7f060086;
    public static final int color_edd53b = 0x7f060087;
    public static final int color_f50001 = 0x7f060088;
    public static final int color_f5b536 = 0x7f060089;
    public static final int color_f92d2e = 0x7f06008a;
    public static final int color_fbfbfb = 0x7f06008b;
    public static final int color_fe0950 = 0x7f06008c;
    public static final int color_fe09f3 = 0x7f06008d;
    public static final int color_ff4081 = 0x7f06008e;
    public static final int color_ff8c1d = 0x7f06008f;
    public static final int color_ff9700 = 0x7f060090;
    public static final int color_ffce00 = 0x7f060091;
    /**
     * color_ffffff at 0x92 ends the hex-suffixed run. color_main_bg follows at 0x93 because 'm'
     * sorts after every character used in those suffixes. default_color then jumps to 0x9a,
     * skipping six offsets (0x94 to 0x99). The names from here to detection_ resume plain words
     * with no suffix.
     */
    public static final int color_ffffff = 0x7f060092;
    public static final int color_main_bg = 0x7f060093;
    public static final int default_color = 0x7f06009a;
    /**
     * The design_ block runs from 0x9b to 0xc0 without skips. design_dark_ names precede
     * design_default_ names because 'a' sorts before 'e' at the eighth character. Within each of
     * those two sets, the suffixes follow the same character order, so on_background comes before
     * on_error and primary comes before primary_dark. This places each dark entry exactly fifteen
     * offsets before its default counterpart: 0x9d and 0xaa for _background.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f06009b;
    public static final int design_box_stroke_color = 0x7f06009c;
    public static final int design_dark_default_color_background = 0x7f06009d;
    public static final int design_dark_default_color_error = 0x7f06009e;
    public static final int design_dark_default_color_on_background = 0x7f06009f;
    public static final int design_dark_default_color_on_error = 0x7f0600a0;
    public static final int design_dark_default_color_on_primary = 0x7f0600a1;
    public static final int design_dark_default_color_on_secondary = 0x7f0600a2;
    public static final int design_dark_default_color_on_surface = 0x7f0600a3;
    public static final int design_dark_default_color_primary = 0x7f0600a4;
    public static final int design_dark_default_color_primary_dark = 0x7f0600a5;
    public static final int design_dark_default_color_primary_variant = 0x7f0600a6;
    public static final int design_dark_default_color_secondary = 0x7f0600a7;
    public static final int design_dark_default_color_secondary_variant = 0x7f0600a8;
    public static final int design_dark_default_color_surface = 0x7f0600a9;
    public static final int design_default_color_background = 0x7f0600aa;
    public static final int design_default_color_error = 0x7f0600ab;
    public static final int design_default_color_on_background = 0x7f0600ac;
    public static final int design_default_color_on_error = 0x7f0600ad;
    public static final int design_default_color_on_primary = 0x7f0600ae;
    public static final int design_default_color_on_secondary = 0x7f0600af;
    public static final int design_default_color_on_surface = 0x7f0600b0;
    public static final int design_default_color_primary = 0x7f0600b1;
    public static final int design_default_color_primary_dark = 0x7f0600b2;
    public static final int design_default_color_primary_variant = 0x7f0600b3;
    public static final int design_default_color_secondary = 0x7f0600b4;
    public static final int design_default_color_secondary_variant = 0x7f0600b5;
    public static final int design_default_color_surface = 0x7f0600b6;
    public static final int design_error = 0x7f0600b7;
    public static final int design_fab_shadow_end_color = 0x7f0600b8;
    public static final int design_fab_shadow_mid_color = 0x7f0600b9;
    public static final int design_fab_shadow_start_color = 0x7f0600ba;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600bb;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600bc;
    public static final int design_fab_stroke_top_inner_color = 0x7f0600bd;
    public static final int design_fab_stroke_top_outer_color = 0x7f0600be;
    public static final int design_icon_tint = 0x7f0600bf;
    public static final int design_snackbar_background_color = 0x7f0600c0;
    /**
     * detection_desc_back_color (0xc1) through device_info_title_color (0xc6) are consecutive.
     * dialog_connect_btn_back_color jumps to 0xc8, skipping 0xc7. The "device" names precede
     * "dialog" because 'e' sorts before 'i' at the second character, and device_connect_ precedes
     * device_info_ for the same kind of reason.
     */
    public static final int detection_desc_back_color = 0x7f0600c1;
    public static final int device_connect_dialog_et_back_color = 0x7f0600c2;
    public static final int device_info_back_color = 0x7f0600c3;
    public static final int device_info_line = 0x7f0600c4;
    public static final int device_info_sub_color = 0x7f0600c5;
    public static final int device_info_title_color = 0x7f0600c6;
    public static final int dialog_connect_btn_back_color = 0x7f0600c8;
    public static final int dialog_connect_btn_text_color = 0x7f0600c9;
    /**
     * dialog_one_key_detection (0xca) comes before its _abnormal, _normal and _undetected forms
     * (0xcb to 0xcd) because the shorter name is a prefix of the longer ones. Among the suffixes,
     * "abnormal", "normal" and "undetected" sort alphabetically. dialog_screen_cast_start at 0xce
     * follows because 's' comes after 'o'.
     */
    public static final int dialog_one_key_detection = 0x7f0600ca;
    public static final int dialog_one_key_detection_abnormal = 0x7f0600cb;
    public static final int dialog_one_key_detection_normal = 0x7f0600cc;
    public static final int dialog_one_key_detection_undetected = 0x7f0600cd;
    public static final int dialog_screen_cast_start = 0x7f0600ce;
    public static final int dim_foreground_disabled_material_dark = 0x7f0600cf;
    public static final int dim_foreground_disabled_material_light = 0x7f0600d0;
    public static final int dim_foreground_material_dark = 0x7f0600d1;
    public static final int dim_foreground_material_light = 0x7f0600d2;
    public static final int error_color_material_dark = 0x7f0600d3;
    public static final int error_color_material_light = 0x7f0600d4;
    /**
     * The eight font_ names hold offsets 0xd5 to 0xdc. font_tv_connect comes before
     * font_tv_connect_statu because it is a prefix of it, and font_tv_device_info follows both
     * since 'd' sorts after 'c'. This block is contiguous with the foreground_material_ pair at
     * 0xdd and 0xde that follows it.
     */
    public static final int font_about_app = 0x7f0600d5;
    public static final int font_about_ver = 0x7f0600d6;
    public static final int font_device_detail = 0x7f0600d7;
    public static final int font_device_info = 0x7f0600d8;
    public static final int font_main_page = 0x7f0600d9;
    public static final int font_tv_connect = 0x7f0600da;
    public static final int font_tv_connect_statu = 0x7f0600db;
    public static final int font_tv_device_info = 0x7f0600dc;
    public static final int foreground_material_dark = 0x7f0600dd;
    public static final int foreground_material_light = 0x7f0600de;
    public static final int full_test_back_color = 0x7f0600df;
    public static final int gravity_back_color = 0x7f0600e0;
    public static final int gravity_bottom_back_color = 0x7f0600e1;
    public static final int gravity_progress_back_color = 0x7f0600e2;
    public static final int gravity_progress_color = 0x7f0600e3;
    public static final int gravity_progress_text_color = 0x7f0600e4;
    /**
     * Two consecutive blank fields are declared here. The static block gives
     * hardware_test_recyclerview_back_color 0x7f0600e5 and hardware_test_title_back_color
     * 0x7f0600e6, which fit between gravity_progress_text_color (0xe4) and
     * hardware_test_volume_button_seekbar_color (0xe7). Because these two are not compile-time
     * constants, a class that switches over these values cannot name them in case labels, although
     * it can compare against them with an if statement.
     */
    public static final int hardware_test_recyclerview_back_color;
    public static final int hardware_test_title_back_color;
    public static final int hardware_test_volume_button_seekbar_color = 0x7f0600e7;
    public static final int highlighted_text_material_dark = 0x7f0600e8;
    public static final int highlighted_text_material_light = 0x7f0600e9;
    public static final int home_page_new_version_line = 0x7f0600ea;
    public static final int homepage_function_button_press = 0x7f0600eb;
    public static final int homepage_function_button_unpress = 0x7f0600ec;
    public static final int homepage_function_sub_text_color = 0x7f0600ed;
    public static final int homepage_main_function_text_color = 0x7f0600ee;
    public static final int homepage_newversion_main_color = 0x7f0600ef;
    /**
     * hw2_background_color and hw2_gravity_back_color are blank as well. They receive 0x7f0600f0
     * and 0x7f0600f1 in the static block, just after homepage_newversion_main_color at 0xef. All
     * hw2_ names sort before any hw_ name because the digit '2' (0x32) has a lower code than '_'
     * (0x5f).
     */
    public static final int hw2_background_color;
    public static final int hw2_gravity_back_color;
    public static final int hw2_gravity_number_color = 0x7f0600f2;
    public static final int hw2_gravity_progress_back_color = 0x7f0600f3;
    public static final int hw2_gravity_progress_color = 0x7f0600f4;
    public static final int hw2_gravity_title_color = 0x7f0600f5;
    /**
     * hw2_gravity_title_color sits at 0xf5 and this field at 0xf7, so offset 0xf6 is skipped. The
     * blank hw2_test_content_title_text_color two lines down takes 0xf9, between 0xf8 and 0xfa.
     * Its value therefore has to come from the static block even though both of its neighbours are
     * written inline.
     */
    public static final int hw2_last_time_text_color = 0x7f0600f7;
    public static final int hw2_test_content_body_text_color = 0x7f0600f8;
    public static final int hw2_test_content_title_text_color;
    public static final int hw2_test_content_value_text_color = 0x7f0600fa;
    public static final int hw2_test_homepage_item_title_color = 0x7f0600fb;
    public static final int hw2_test_item_title_color = 0x7f0600fc;
    public static final int hw2_test_split_line = 0x7f0600fd;
    public static final int hw2_test_wifi_connected_color = 0x7f0600fe;
    public static final int hw2_touch_test_block_bg_color = 0x7f0600ff;
    /**
     * These two blank fields, hw2_touch_test_block_touch_bg_color and its _light_ form, receive
     * 0x7f060100 and 0x7f060101 in the static block. The offset crosses from 0xff to 0x100 here,
     * so the lower 16 bits now need three hex digits. That has no effect on the int itself. The
     * base name sorts before the _light_ form because it is a prefix of it.
     */
    public static final int hw2_touch_test_block_touch_bg_color;
    public static final int hw2_touch_test_block_touch_bg_light_color;
    /**
     * The hw_ names begin at 0x102 and run through hw_wlan_wifi_bg at 0x120 without skips. The
     * hw_tv_ names from 0x110 to 0x11e follow strict character order, so hw_tv_battery precedes
     * hw_tv_battery_info and hw_tv_display precedes hw_tv_distancesensor ("disp" before "dist").
     */
    public static final int hw_display_blue = 0x7f060102;
    public static final int hw_display_green = 0x7f060103;
    public static final int hw_display_red = 0x7f060104;
    public static final int hw_gravity_font = 0x7f060105;
    public static final int hw_gravity_progress = 0x7f060106;
    public static final int hw_gravity_progress_bg = 0x7f060107;
    public static final int hw_prepare_dialog_lasttime = 0x7f060108;
    public static final int hw_prepare_dialog_red = 0x7f060109;
    public static final int hw_prepare_test = 0x7f06010a;
    public static final int hw_prepare_vibration_sub = 0x7f06010b;
    public static final int hw_test_button_color = 0x7f06010c;
    public static final int hw_test_button_disabled_color = 0x7f06010d;
    public static final int hw_test_button_text_color = 0x7f06010e;
    public static final int hw_test_desc_text_color = 0x7f06010f;
    public static final int hw_tv_battery = 0x7f060110;
    public static final int hw_tv_battery_info = 0x7f060111;
    public static final int hw_tv_display = 0x7f060112;
    public static final int hw_tv_distancesensor = 0x7f060113;
    public static final int hw_tv_earphone = 0x7f060114;
    public static final int hw_tv_frontcamera = 0x7f060115;
    public static final int hw_tv_gravitysensor = 0x7f060116;
    public static final int hw_tv_headset = 0x7f060117;
    public static final int hw_tv_microphone = 0x7f060118;
    public static final int hw_tv_multi_touch = 0x7f060119;
    public static final int hw_tv_rearcamera = 0x7f06011a;
    public static final int hw_tv_speaker = 0x7f06011b;
    public static final int hw_tv_touchscreen = 0x7f06011c;
    public static final int hw_tv_vibration = 0x7f06011d;
    public static final int hw_tv_wlan = 0x7f06011e;
    public static final int hw_wlan_chart_line = 0x7f06011f;
    public static final int hw_wlan_wifi_bg = 0x7f060120;
    /**
     * The m3_ names start at 0x12d, and everything from 0x121 to 0x12c is skipped after
     * hw_wlan_wifi_bg (0x120). That is twelve unused offsets, the largest skip in this part of the
     * table. From here on the m3_ block is numbered densely up to 0x2df with no skipped offsets
     * between lines.
     */
    public static final int m3_appbar_overlay_color = 0x7f06012d;
    public static final int m3_assist_chip_icon_tint_color = 0x7f06012e;
    public static final int m3_assist_chip_stroke_color = 0x7f06012f;
    public static final int m3_bottom_sheet_drag_handle_color = 0x7f060130;
    public static final int m3_button_background_color_selector = 0x7f060131;
    public static final int m3_button_foreground_color_selector = 0x7f060132;
    public static final int m3_button_outline_color_selector = 0x7f060133;
    public static final int m3_button_ripple_color = 0x7f060134;
    public static final int m3_button_ripple_color_selector = 0x7f060135;
    public static final int m3_calendar_item_disabled_text = 0x7f060136;
    public static final int m3_calendar_item_stroke_color = 0x7f060137;
    public static final int m3_card_foreground_color = 0x7f060138;
    public static final int m3_card_ripple_color = 0x7f060139;
    public static final int m3_card_stroke_color = 0x7f06013a;
    public static final int m3_checkbox_button_icon_tint = 0x7f06013b;
    public static final int m3_checkbox_button_tint = 0x7f06013c;
    public static final int m3_chip_assist_text_color = 0x7f06013d;
    public static final int m3_chip_background_color = 0x7f06013e;
    public static final int m3_chip_ripple_color = 0x7f06013f;
    public static final int m3_chip_stroke_color = 0x7f060140;
    public static final int m3_chip_text_color = 0x7f060141;
    /**
     * The m3_dark_ names precede m3_default_ names, and those precede m3_dynamic_ names. The order
     * is 'a' (dark) before 'e' (default) before 'y' (dynamic), with each compared at its second
     * letter. Their offsets (0x142 to 0x146, 0x147 to 0x148, then 0x149 upward) follow that
     * ordering without interruption.
     */
    public static final int m3_dark_default_color_primary_text = 0x7f060142;
    public static final int m3_dark_default_color_secondary_text = 0x7f060143;
    public static final int m3_dark_highlighted_text = 0x7f060144;
    public static final int m3_dark_hint_foreground = 0x7f060145;
    public static final int m3_dark_primary_text_disable_only = 0x7f060146;
    public static final int m3_default_color_primary_text = 0x7f060147;
    public static final int m3_default_color_secondary_text = 0x7f060148;
    public static final int m3_dynamic_dark_default_color_primary_text = 0x7f060149;
    public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f06014a;
    public static final int m3_dynamic_dark_highlighted_text = 0x7f06014b;
    public static final int m3_dynamic_dark_hint_foreground = 0x7f06014c;
    public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f06014d;
    public static final int m3_dynamic_default_color_primary_text = 0x7f06014e;
    public static final int m3_dynamic_default_color_secondary_text = 0x7f06014f;
    public static final int m3_dynamic_highlighted_text = 0x7f060150;
    public static final int m3_dynamic_hint_foreground = 0x7f060151;
    public static final int m3_dynamic_primary_text_disable_only = 0x7f060152;
    public static final int m3_efab_ripple_color_selector = 0x7f060153;
    public static final int m3_elevated_chip_background_color = 0x7f060154;
    public static final int m3_fab_efab_background_color_selector = 0x7f060155;
    public static final int m3_fab_efab_foreground_color_selector = 0x7f060156;
    public static final int m3_fab_ripple_color_selector = 0x7f060157;
    public static final int m3_filled_icon_button_container_color_selector = 0x7f060158;
    public static final int m3_highlighted_text = 0x7f060159;
    public static final int m3_hint_foreground = 0x7f06015a;
    public static final int m3_icon_button_icon_color_selector = 0x7f06015b;
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f06015c;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f06015d;
    public static final int m3_navigation_bar_ripple_color_selector = 0x7f06015e;
    public static final int m3_navigation_item_background_color = 0x7f06015f;
    public static final int m3_navigation_item_icon_tint = 0x7f060160;
    public static final int m3_navigation_item_ripple_color = 0x7f060161;
    public static final int m3_navigation_item_text_color = 0x7f060162;
    public static final int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f060163;
    public static final int m3_navigation_rail_item_with_indicator_label_tint = 0x7f060164;
    public static final int m3_navigation_rail_ripple_color_selector = 0x7f060165;
    public static final int m3_popupmenu_overlay_color = 0x7f060166;
    public static final int m3_primary_text_disable_only = 0x7f060167;
    public static final int m3_radiobutton_button_tint = 0x7f060168;
    public static final int m3_radiobutton_ripple_tint = 0x7f060169;
    /**
     * The m3_ref_palette_ names span 0x16a (black) to 0x21b (white), which is 0x21b - 0x16a + 1 =
     * 178 values, one per declaration line with none skipped. Numeric suffixes sort as text, not
     * as numbers. So neutral100 sits between neutral10 and neutral12, and neutral4 falls after
     * neutral30 and before neutral40. The suffix therefore does not predict a field's offset.
     */
    public static final int m3_ref_palette_black = 0x7f06016a;
    /**
     * The dynamic_neutral set has 24 entries (0x16b to 0x182), as does dynamic_neutral_variant
     * (0x183 to 0x19a). The two share the same list of suffixes in the same order, so each variant
     * entry is exactly 24 offsets past its plain counterpart. For example, neutral0 is at 0x16b
     * and neutral_variant0 is at 0x183.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 0x7f06016b;
    public static final int m3_ref_palette_dynamic_neutral10 = 0x7f06016c;
    public static final int m3_ref_palette_dynamic_neutral100 = 0x7f06016d;
    public static final int m3_ref_palette_dynamic_neutral12 = 0x7f06016e;
    public static final int m3_ref_palette_dynamic_neutral17 = 0x7f06016f;
    public static final int m3_ref_palette_dynamic_neutral20 = 0x7f060170;
    public static final int m3_ref_palette_dynamic_neutral22 = 0x7f060171;
    public static final int m3_ref_palette_dynamic_neutral24 = 0x7f060172;
    public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060173;
    public static final int m3_ref_palette_dynamic_neutral4 = 0x7f060174;
    public static final int m3_ref_palette_dynamic_neutral40 = 0x7f060175;
    public static final int m3_ref_palette_dynamic_neutral50 = 0x7f060176;
    public static final int m3_ref_palette_dynamic_neutral6 = 0x7f060177;
    public static final int m3_ref_palette_dynamic_neutral60 = 0x7f060178;
    public static final int m3_ref_palette_dynamic_neutral70 = 0x7f060179;
    public static final int m3_ref_palette_dynamic_neutral80 = 0x7f06017a;
    public static final int m3_ref_palette_dynamic_neutral87 = 0x7f06017b;
    public static final int m3_ref_palette_dynamic_neutral90 = 0x7f06017c;
    public static final int m3_ref_palette_dynamic_neutral92 = 0x7f06017d;
    public static final int m3_ref_palette_dynamic_neutral94 = 0x7f06017e;
    public static final int m3_ref_palette_dynamic_neutral95 = 0x7f06017f;
    public static final int m3_ref_palette_dynamic_neutral96 = 0x7f060180;
    public static final int m3_ref_palette_dynamic_neutral98 = 0x7f060181;
    public static final int m3_ref_palette_dynamic_neutral99 = 0x7f060182;
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f060183;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f060184;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f060185;
    public static final int m3_ref_palette_dynamic_neutral_variant12 = 0x7f060186;
    public static final int m3_ref_palette_dynamic_neutral_variant17 = 0x7f060187;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060188;
    public static final int m3_ref_palette_dynamic_neutral_variant22 = 0x7f060189;
    public static final int m3_ref_palette_dynamic_neutral_variant24 = 0x7f06018a;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f06018b;
    public static final int m3_ref_palette_dynamic_neutral_variant4 = 0x7f06018c;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f06018d;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f06018e;
    public static final int m3_ref_palette_dynamic_neutral_variant6 = 0x7f06018f;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060190;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060191;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060192;
    public static final int m3_ref_palette_dynamic_neutral_variant87 = 0x7f060193;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060194;
    public static final int m3_ref_palette_dynamic_neutral_variant92 = 0x7f060195;
    public static final int m3_ref_palette_dynamic_neutral_variant94 = 0x7f060196;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f060197;
    public static final int m3_ref_palette_dynamic_neutral_variant96 = 0x7f060198;
    public static final int m3_ref_palette_dynamic_neutral_variant98 = 0x7f060199;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f06019a;
    /**
     * The dynamic_primary, dynamic_secondary and dynamic_tertiary sets each hold 13 entries with
     * the suffixes 0, 10, 100, 20 up to 90, then 95 and 99. primary runs 0x19b to 0x1a7, secondary
     * 0x1a8 to 0x1b4, and tertiary 0x1b5 to 0x1c1. Matching suffixes are thus 13 offsets apart, so
     * primary40 (0x1a0) pairs with secondary40 (0x1ad).
     */
    public static final int m3_ref_palette_dynamic_primary0 = 0x7f06019b;
    public static final int m3_ref_palette_dynamic_primary10 = 0x7f06019c;
    public static final int m3_ref_palette_dynamic_primary100 = 0x7f06019d;
    public static final int m3_ref_palette_dynamic_primary20 = 0x7f06019e;
    public static final int m3_ref_palette_dynamic_primary30 = 0x7f06019f;
    public static final int m3_ref_palette_dynamic_primary40 = 0x7f0601a0;
    public static final int m3_ref_palette_dynamic_primary50 = 0x7f0601a1;
    public static final int m3_ref_palette_dynamic_primary60 = 0x7f0601a2;
    public static final int m3_ref_palette_dynamic_primary70 = 0x7f0601a3;
    public static final int m3_ref_palette_dynamic_primary80 = 0x7f0601a4;
    public static final int m3_ref_palette_dynamic_primary90 = 0x7f0601a5;
    public static final int m3_ref_palette_dynamic_primary95 = 0x7f0601a6;
    public static final int m3_ref_palette_dynamic_primary99 = 0x7f0601a7;
    public static final int m3_ref_palette_dynamic_secondary0 = 0x7f0601a8;
    public static final int m3_ref_palette_dynamic_secondary10 = 0x7f0601a9;
    public static final int m3_ref_palette_dynamic_secondary100 = 0x7f0601aa;
    public static final int m3_ref_palette_dynamic_secondary20 = 0x7f0601ab;
    public static final int m3_ref_palette_dynamic_secondary30 = 0x7f0601ac;
    public static final int m3_ref_palette_dynamic_secondary40 = 0x7f0601ad;
    public static final int m3_ref_palette_dynamic_secondary50 = 0x7f0601ae;
    public static final int m3_ref_palette_dynamic_secondary60 = 0x7f0601af;
    public static final int m3_ref_palette_dynamic_secondary70 = 0x7f0601b0;
    public static final int m3_ref_palette_dynamic_secondary80 = 0x7f0601b1;
    public static final int m3_ref_palette_dynamic_secondary90 = 0x7f0601b2;
    public static final int m3_ref_palette_dynamic_secondary95 = 0x7f0601b3;
    public static final int m3_ref_palette_dynamic_secondary99 = 0x7f0601b4;
    public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f0601b5;
    public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f0601b6;
    public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f0601b7;
    public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f0601b8;
    public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f0601b9;
    public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f0601ba;
    public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f0601bb;
    public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f0601bc;
    public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f0601bd;
    public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f0601be;
    public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f0601bf;
    public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f0601c0;
    public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f0601c1;
    /**
     * The plain palette sets begin with error, at 13 entries from 0x1c2 to 0x1ce. They continue
     * with neutral (24 entries, 0x1cf to 0x1e6), then neutral_variant (only 13 here, 0x1e7 to
     * 0x1f3), primary, secondary and tertiary. Because neutral_variant is shorter here than its
     * dynamic counterpart, the fixed 24-offset pairing seen in the dynamic sets does not hold for
     * these names.
     */
    public static final int m3_ref_palette_error0 = 0x7f0601c2;
    public static final int m3_ref_palette_error10 = 0x7f0601c3;
    public static final int m3_ref_palette_error100 = 0x7f0601c4;
    public static final int m3_ref_palette_error20 = 0x7f0601c5;
    public static final int m3_ref_palette_error30 = 0x7f0601c6;
    public static final int m3_ref_palette_error40 = 0x7f0601c7;
    public static final int m3_ref_palette_error50 = 0x7f0601c8;
    public static final int m3_ref_palette_error60 = 0x7f0601c9;
    public static final int m3_ref_palette_error70 = 0x7f0601ca;
    public static final int m3_ref_palette_error80 = 0x7f0601cb;
    public static final int m3_ref_palette_error90 = 0x7f0601cc;
    public static final int m3_ref_palette_error95 = 0x7f0601cd;
    public static final int m3_ref_palette_error99 = 0x7f0601ce;
    public static final int m3_ref_palette_neutral0 = 0x7f0601cf;
    public static final int m3_ref_palette_neutral10 = 0x7f0601d0;
    public static final int m3_ref_palette_neutral100 = 0x7f0601d1;
    public static final int m3_ref_palette_neutral12 = 0x7f0601d2;
    public static final int m3_ref_palette_neutral17 = 0x7f0601d3;
    public static final int m3_ref_palette_neutral20 = 0x7f0601d4;
    public static final int m3_ref_palette_neutral22 = 0x7f0601d5;
    public static final int m3_ref_palette_neutral24 = 0x7f0601d6;
    public static final int m3_ref_palette_neutral30 = 0x7f0601d7;
    public static final int m3_ref_palette_neutral4 = 0x7f0601d8;
    public static final int m3_ref_palette_neutral40 = 0x7f0601d9;
    public static final int m3_ref_palette_neutral50 = 0x7f0601da;
    public static final int m3_ref_palette_neutral6 = 0x7f0601db;
    public static final int m3_ref_palette_neutral60 = 0x7f0601dc;
    public static final int m3_ref_palette_neutral70 = 0x7f0601dd;
    public static final int m3_ref_palette_neutral80 = 0x7f0601de;
    public static final int m3_ref_palette_neutral87 = 0x7f0601df;
    public static final int m3_ref_palette_neutral90 = 0x7f0601e0;
    public static final int m3_ref_palette_neutral92 = 0x7f0601e1;
    public static final int m3_ref_palette_neutral94 = 0x7f0601e2;
    public static final int m3_ref_palette_neutral95 = 0x7f0601e3;
    public static final int m3_ref_palette_neutral96 = 0x7f0601e4;
    public static final int m3_ref_palette_neutral98 = 0x7f0601e5;
    public static final int m3_ref_palette_neutral99 = 0x7f0601e6;
    public static final int m3_ref_palette_neutral_variant0 = 0x7f0601e7;
    public static final int m3_ref_palette_neutral_variant10 = 0x7f0601e8;
    public static final int m3_ref_palette_neutral_variant100 = 0x7f0601e9;
    public static final int m3_ref_palette_neutral_variant20 = 0x7f0601ea;
    public static final int m3_ref_palette_neutral_variant30 = 0x7f0601eb;
    public static final int m3_ref_palette_neutral_variant40 = 0x7f0601ec;
    public static final int m3_ref_palette_neutral_variant50 = 0x7f0601ed;
    public static final int m3_ref_palette_neutral_variant60 = 0x7f0601ee;
    public static final int m3_ref_palette_neutral_variant70 = 0x7f0601ef;
    public static final int m3_ref_palette_neutral_variant80 = 0x7f0601f0;
    public static final int m3_ref_palette_neutral_variant90 = 0x7f0601f1;
    public static final int m3_ref_palette_neutral_variant95 = 0x7f0601f2;
    public static final int m3_ref_palette_neutral_variant99 = 0x7f0601f3;
    public static final int m3_ref_palette_primary0 = 0x7f0601f4;
    public static final int m3_ref_palette_primary10 = 0x7f0601f5;
    public static final int m3_ref_palette_primary100 = 0x7f0601f6;
    public static final int m3_ref_palette_primary20 = 0x7f0601f7;
    public static final int m3_ref_palette_primary30 = 0x7f0601f8;
    public static final int m3_ref_palette_primary40 = 0x7f0601f9;
    public static final int m3_ref_palette_primary50 = 0x7f0601fa;
    public static final int m3_ref_palette_primary60 = 0x7f0601fb;
    public static final int m3_ref_palette_primary70 = 0x7f0601fc;
    public static final int m3_ref_palette_primary80 = 0x7f0601fd;
    public static final int m3_ref_palette_primary90 = 0x7f0601fe;
    public static final int m3_ref_palette_primary95 = 0x7f0601ff;
    public static final int m3_ref_palette_primary99 = 0x7f060200;
    public static final int m3_ref_palette_secondary0 = 0x7f060201;
    public static final int m3_ref_palette_secondary10 = 0x7f060202;
    public static final int m3_ref_palette_secondary100 = 0x7f060203;
    public static final int m3_ref_palette_secondary20 = 0x7f060204;
    public static final int m3_ref_palette_secondary30 = 0x7f060205;
    public static final int m3_ref_palette_secondary40 = 0x7f060206;
    public static final int m3_ref_palette_secondary50 = 0x7f060207;
    public static final int m3_ref_palette_secondary60 = 0x7f060208;
    public static final int m3_ref_palette_secondary70 = 0x7f060209;
    public static final int m3_ref_palette_secondary80 = 0x7f06020a;
    public static final int m3_ref_palette_secondary90 = 0x7f06020b;
    public static final int m3_ref_palette_secondary95 = 0x7f06020c;
    public static final int m3_ref_palette_secondary99 = 0x7f06020d;
    public static final int m3_ref_palette_tertiary0 = 0x7f06020e;
    public static final int m3_ref_palette_tertiary10 = 0x7f06020f;
    public static final int m3_ref_palette_tertiary100 = 0x7f060210;
    public static final int m3_ref_palette_tertiary20 = 0x7f060211;
    public static final int m3_ref_palette_tertiary30 = 0x7f060212;
    public static final int m3_ref_palette_tertiary40 = 0x7f060213;
    public static final int m3_ref_palette_tertiary50 = 0x7f060214;
    public static final int m3_ref_palette_tertiary60 = 0x7f060215;
    public static final int m3_ref_palette_tertiary70 = 0x7f060216;
    public static final int m3_ref_palette_tertiary80 = 0x7f060217;
    public static final int m3_ref_palette_tertiary90 = 0x7f060218;
    public static final int m3_ref_palette_tertiary95 = 0x7f060219;
    public static final int m3_ref_palette_tertiary99 = 0x7f06021a;
    public static final int m3_ref_palette_white = 0x7f06021b;
    public static final int m3_selection_control_ripple_color_selector = 0x7f06021c;
    public static final int m3_simple_item_ripple_color = 0x7f06021d;
    public static final int m3_slider_active_track_color = 0x7f06021e;
    public static final int m3_slider_active_track_color_legacy = 0x7f06021f;
    public static final int m3_slider_halo_color_legacy = 0x7f060220;
    public static final int m3_slider_inactive_track_color = 0x7f060221;
    public static final int m3_slider_inactive_track_color_legacy = 0x7f060222;
    public static final int m3_slider_thumb_color = 0x7f060223;
    public static final int m3_slider_thumb_color_legacy = 0x7f060224;
    public static final int m3_switch_thumb_tint = 0x7f060225;
    public static final int m3_switch_track_tint = 0x7f060226;
    /**
     * The m3_sys_color_ names are grouped as dark (0x227 to 0x248), dynamic_dark (0x249 to 0x26a)
     * and dynamic_light (from 0x26b). Each of those three groups has 34 entries with the same
     * suffixes in the same order. As a result, any dark entry is 34 offsets before its
     * dynamic_dark twin; for example, _background is at 0x227 and at 0x249.
     */
    public static final int m3_sys_color_dark_background = 0x7f060227;
    public static final int m3_sys_color_dark_error = 0x7f060228;
    public static final int m3_sys_color_dark_error_container = 0x7f060229;
    public static final int m3_sys_color_dark_inverse_on_surface = 0x7f06022a;
    public static final int m3_sys_color_dark_inverse_primary = 0x7f06022b;
    public static final int m3_sys_color_dark_inverse_surface = 0x7f06022c;
    public static final int m3_sys_color_dark_on_background = 0x7f06022d;
    public static final int m3_sys_color_dark_on_error = 0x7f06022e;
    public static final int m3_sys_color_dark_on_error_container = 0x7f06022f;
    public static final int m3_sys_color_dark_on_primary = 0x7f060230;
    public static final int m3_sys_color_dark_on_primary_container = 0x7f060231;
    public static final int m3_sys_color_dark_on_secondary = 0x7f060232;
    public static final int m3_sys_color_dark_on_secondary_container = 0x7f060233;
    public static final int m3_sys_color_dark_on_surface = 0x7f060234;
    public static final int m3_sys_color_dark_on_surface_variant = 0x7f060235;
    public static final int m3_sys_color_dark_on_tertiary = 0x7f060236;
    public static final int m3_sys_color_dark_on_tertiary_container = 0x7f060237;
    public static final int m3_sys_color_dark_outline = 0x7f060238;
    public static final int m3_sys_color_dark_outline_variant = 0x7f060239;
    public static final int m3_sys_color_dark_primary = 0x7f06023a;
    public static final int m3_sys_color_dark_primary_container = 0x7f06023b;
    public static final int m3_sys_color_dark_secondary = 0x7f06023c;
    public static final int m3_sys_color_dark_secondary_container = 0x7f06023d;
    public static final int m3_sys_color_dark_surface = 0x7f06023e;
    public static final int m3_sys_color_dark_surface_bright = 0x7f06023f;
    public static final int m3_sys_color_dark_surface_container = 0x7f060240;
    public static final int m3_sys_color_dark_surface_container_high = 0x7f060241;
    public static final int m3_sys_color_dark_surface_container_highest = 0x7f060242;
    public static final int m3_sys_color_dark_surface_container_low = 0x7f060243;
    public static final int m3_sys_color_dark_surface_container_lowest = 0x7f060244;
    public static final int m3_sys_color_dark_surface_dim = 0x7f060245;
    public static final int m3_sys_color_dark_surface_variant = 0x7f060246;
    public static final int m3_sys_color_dark_tertiary = 0x7f060247;
    public static final int m3_sys_color_dark_tertiary_container = 0x7f060248;
    public static final int m3_sys_color_dynamic_dark_background = 0x7f060249;
    public static final int m3_sys_color_dynamic_dark_error = 0x7f06024a;
    public static final int m3_sys_color_dynamic_dark_error_container = 0x7f06024b;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f06024c;
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f06024d;
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f06024e;
    public static final int m3_sys_color_dynamic_dark_on_background = 0x7f06024f;
    public static final int m3_sys_color_dynamic_dark_on_error = 0x7f060250;
    public static final int m3_sys_color_dynamic_dark_on_error_container = 0x7f060251;
    public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f060252;
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f060253;
    public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f060254;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f060255;
    public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f060256;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f060257;
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f060258;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f060259;
    public static final int m3_sys_color_dynamic_dark_outline = 0x7f06025a;
    public static final int m3_sys_color_dynamic_dark_outline_variant = 0x7f06025b;
    public static final int m3_sys_color_dynamic_dark_primary = 0x7f06025c;
    public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f06025d;
    public static final int m3_sys_color_dynamic_dark_secondary = 0x7f06025e;
    public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f06025f;
    public static final int m3_sys_color_dynamic_dark_surface = 0x7f060260;
    public static final int m3_sys_color_dynamic_dark_surface_bright = 0x7f060261;
    public static final int m3_sys_color_dynamic_dark_surface_container = 0x7f060262;
    public static final int m3_sys_color_dynamic_dark_surface_container_high = 0x7f060263;
    public static final int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f060264;
    public static final int m3_sys_color_dynamic_dark_surface_container_low = 0x7f060265;
    public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f060266;
    public static final int m3_sys_color_dynamic_dark_surface_dim = 0x7f060267;
    public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f060268;
    public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f060269;
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f06026a;
    public static final int m3_sys_color_dynamic_light_background = 0x7f06026b;
    public static final int m3_sys_color_dynamic_light_error = 0x7f06026c;
    public static final int m3_sys_color_dynamic_light_error_container = 0x7f06026d;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f06026e;
    public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f06026f;
    public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f060270;
    public static final int m3_sys_color_dynamic_light_on_background = 0x7f060271;
    public static final int m3_sys_color_dynamic_light_on_error = 0x7f060272;
    public static final int m3_sys_color_dynamic_light_on_error_container = 0x7f060273;
    public static final int m3_sys_color_dynamic_light_on_primary = 0x7f060274;
    /**
     * From this line through m3_tonal_button_ripple_color_selector, one declaration lists 107
     * declarators separated by commas. Each declarator still gets its own initializer, so all 107
     * are public static final compile-time constants exactly like the single-line fields. Their
     * values run 0x275 to 0x2df, which is 2131100277 to 2131100383 in decimal. A new entry in this
     * stretch must be written as another comma-separated declarator, or the declaration must be
     * split, keeping the semicolon only after the final one.
     */
    public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f060275,
        m3_sys_color_dynamic_light_on_secondary = 0x7f060276,
        m3_sys_color_dynamic_light_on_secondary_container = 0x7f060277,
        m3_sys_color_dynamic_light_on_surface = 0x7f060278,
        m3_sys_color_dynamic_light_on_surface_variant = 0x7f060279,
        m3_sys_color_dynamic_light_on_tertiary = 0x7f06027a,
        m3_sys_color_dynamic_light_on_tertiary_container = 0x7f06027b,
        m3_sys_color_dynamic_light_outline = 0x7f06027c,
        m3_sys_color_dynamic_light_outline_variant = 0x7f06027d,
        m3_sys_color_dynamic_light_primary = 0x7f06027e,
        m3_sys_color_dynamic_light_primary_container = 0x7f06027f,
        m3_sys_color_dynamic_light_secondary = 0x7f060280,
        m3_sys_color_dynamic_light_secondary_container = 0x7f060281,
        m3_sys_color_dynamic_light_surface = 0x7f060282,
        m3_sys_color_dynamic_light_surface_bright = 0x7f060283,
        m3_sys_color_dynamic_light_surface_container = 0x7f060284,
        m3_sys_color_dynamic_light_surface_container_high = 0x7f060285,
        m3_sys_color_dynamic_light_surface_container_highest = 0x7f060286,
        m3_sys_color_dynamic_light_surface_container_low = 0x7f060287,
        m3_sys_color_dynamic_light_surface_container_lowest = 0x7f060288,
        m3_sys_color_dynamic_light_surface_dim = 0x7f060289,
        m3_sys_color_dynamic_light_surface_variant = 0x7f06028a,
        m3_sys_color_dynamic_light_tertiary = 0x7f06028b,
        m3_sys_color_dynamic_light_tertiary_container = 0x7f06028c,
        m3_sys_color_dynamic_on_primary_fixed = 0x7f06028d,
        m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f06028e,
        m3_sys_color_dynamic_on_secondary_fixed = 0x7f06028f,
        m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f060290,
        m3_sys_color_dynamic_on_tertiary_fixed = 0x7f060291,
        m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f060292,
        m3_sys_color_dynamic_primary_fixed = 0x7f060293,
        m3_sys_color_dynamic_primary_fixed_dim = 0x7f060294,
        m3_sys_color_dynamic_secondary_fixed = 0x7f060295,
        m3_sys_color_dynamic_secondary_fixed_dim = 0x7f060296,
        m3_sys_color_dynamic_tertiary_fixed = 0x7f060297,
        m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f060298,
        m3_sys_color_light_background = 0x7f060299,
        m3_sys_color_light_error = 0x7f06029a,
        m3_sys_color_light_error_container = 0x7f06029b,
        m3_sys_color_light_inverse_on_surface = 0x7f06029c,
        m3_sys_color_light_inverse_primary = 0x7f06029d,
        m3_sys_color_light_inverse_surface = 0x7f06029e,
        m3_sys_color_light_on_background = 0x7f06029f,
        m3_sys_color_light_on_error = 0x7f0602a0,
        m3_sys_color_light_on_error_container = 0x7f0602a1,
        m3_sys_color_light_on_primary = 0x7f0602a2,
        m3_sys_color_light_on_primary_container = 0x7f0602a3,
        m3_sys_color_light_on_secondary = 0x7f0602a4,
        m3_sys_color_light_on_secondary_container = 0x7f0602a5,
        m3_sys_color_light_on_surface = 0x7f0602a6,
        m3_sys_color_light_on_surface_variant = 0x7f0602a7,
        m3_sys_color_light_on_tertiary = 0x7f0602a8,
        m3_sys_color_light_on_tertiary_container = 0x7f0602a9,
        m3_sys_color_light_outline = 0x7f0602aa,
        m3_sys_color_light_outline_variant = 0x7f0602ab,
        m3_sys_color_light_primary = 0x7f0602ac,
        m3_sys_color_light_primary_container = 0x7f0602ad,
        m3_sys_color_light_secondary = 0x7f0602ae,
        m3_sys_color_light_secondary_container = 0x7f0602af,
        m3_sys_color_light_surface = 0x7f0602b0,
        m3_sys_color_light_surface_bright = 0x7f0602b1,
        m3_sys_color_light_surface_container = 0x7f0602b2,
        m3_sys_color_light_surface_container_high = 0x7f0602b3,
        m3_sys_color_light_surface_container_highest = 0x7f0602b4,
        m3_sys_color_light_surface_container_low = 0x7f0602b5,
        m3_sys_color_light_surface_container_lowest = 0x7f0602b6,
        m3_sys_color_light_surface_dim = 0x7f0602b7,
        m3_sys_color_light_surface_variant = 0x7f0602b8,
        m3_sys_color_light_tertiary = 0x7f0602b9,
        m3_sys_color_light_tertiary_container = 0x7f0602ba,
        m3_sys_color_on_primary_fixed = 0x7f0602bb,
        m3_sys_color_on_primary_fixed_variant = 0x7f0602bc,
        m3_sys_color_on_secondary_fixed = 0x7f0602bd,
        m3_sys_color_on_secondary_fixed_variant = 0x7f0602be,
        m3_sys_color_on_tertiary_fixed = 0x7f0602bf,
        m3_sys_color_on_tertiary_fixed_variant = 0x7f0602c0,
        m3_sys_color_primary_fixed = 0x7f0602c1,
        m3_sys_color_primary_fixed_dim = 0x7f0602c2,
        m3_sys_color_secondary_fixed = 0x7f0602c3,
        m3_sys_color_secondary_fixed_dim = 0x7f0602c4,
        m3_sys_color_tertiary_fixed = 0x7f0602c5,
        m3_sys_color_tertiary_fixed_dim = 0x7f0602c6,
        m3_tabs_icon_color = 0x7f0602c7,
        m3_tabs_icon_color_secondary = 0x7f0602c8,
        m3_tabs_ripple_color = 0x7f0602c9,
        m3_tabs_ripple_color_secondary = 0x7f0602ca,
        m3_tabs_text_color = 0x7f0602cb,
        m3_tabs_text_color_secondary = 0x7f0602cc,
        m3_text_button_background_color_selector = 0x7f0602cd,
        m3_text_button_foreground_color_selector = 0x7f0602ce,
        m3_text_button_ripple_color_selector = 0x7f0602cf,
        m3_textfield_filled_background_color = 0x7f0602d0,
        m3_textfield_indicator_text_color = 0x7f0602d1,
        m3_textfield_input_text_color = 0x7f0602d2,
        m3_textfield_label_color = 0x7f0602d3,
        m3_textfield_stroke_color = 0x7f0602d4,
        m3_timepicker_button_background_color = 0x7f0602d5,
        m3_timepicker_button_ripple_color = 0x7f0602d6,
        m3_timepicker_button_text_color = 0x7f0602d7,
        m3_timepicker_clock_text_color = 0x7f0602d8,
        m3_timepicker_display_background_color = 0x7f0602d9,
        m3_timepicker_display_ripple_color = 0x7f0602da,
        m3_timepicker_display_text_color = 0x7f0602db,
        m3_timepicker_secondary_text_button_ripple_color = 0x7f0602dc,
        m3_timepicker_secondary_text_button_text_color = 0x7f0602dd,
        m3_timepicker_time_input_stroke_color = 0x7f0602de,
        m3_tonal_button_ripple_color_selector = 0x7f0602df;
    /**
     * Single-line declarations resume at 0x2e1; offset 0x2e0 is skipped after 0x2df. The material_
     * names sort after every m3_ name because '3' (0x33) has a lower code than 'a' (0x61).
     * material_blue_grey_ precedes material_cursor_color, which precedes material_deep_teal_, in
     * plain letter order.
     */
    public static final int material_blue_grey_800 = 0x7f0602e1;
    public static final int material_blue_grey_900 = 0x7f0602e2;
    public static final int material_blue_grey_950 = 0x7f0602e3;
    public static final int material_cursor_color = 0x7f0602e4;
    public static final int material_deep_teal_200 = 0x7f0602e5;
    public static final int material_deep_teal_500 = 0x7f0602e6;
    public static final int material_divider_color = 0x7f0602e7;
    public static final int material_dynamic_color_dark_error = 0x7f0602e8;
    public static final int material_dynamic_color_dark_error_container = 0x7f0602e9;
    public static final int material_dynamic_color_dark_on_error = 0x7f0602ea;
    public static final int material_dynamic_color_dark_on_error_container = 0x7f0602eb;
    public static final int material_dynamic_color_light_error = 0x7f0602ec;
    public static final int material_dynamic_color_light_error_container = 0x7f0602ed;
    public static final int material_dynamic_color_light_on_error = 0x7f0602ee;
    public static final int material_dynamic_color_light_on_error_container = 0x7f0602ef;
    /**
     * The material_dynamic_neutral set here has 13 entries (0x2f0 to 0x2fc) with the suffixes 0,
     * 10, 100, 20 to 90, 95 and 99. That is shorter than the 24-entry
     * m3_ref_palette_dynamic_neutral set. The same 13-entry pattern repeats for neutral_variant,
     * primary, secondary and tertiary, ending at tertiary99 (0x330), so matching suffixes are
     * again 13 offsets apart.
     */
    public static final int material_dynamic_neutral0 = 0x7f0602f0;
    public static final int material_dynamic_neutral10 = 0x7f0602f1;
    public static final int material_dynamic_neutral100 = 0x7f0602f2;
    public static final int material_dynamic_neutral20 = 0x7f0602f3;
    public static final int material_dynamic_neutral30 = 0x7f0602f4;
    public static final int material_dynamic_neutral40 = 0x7f0602f5;
    public static final int material_dynamic_neutral50 = 0x7f0602f6;
    public static final int material_dynamic_neutral60 = 0x7f0602f7;
    public static final int material_dynamic_neutral70 = 0x7f0602f8;
    public static final int material_dynamic_neutral80 = 0x7f0602f9;
    public static final int material_dynamic_neutral90 = 0x7f0602fa;
    public static final int material_dynamic_neutral95 = 0x7f0602fb;
    public static final int material_dynamic_neutral99 = 0x7f0602fc;
    public static final int material_dynamic_neutral_variant0 = 0x7f0602fd;
    public static final int material_dynamic_neutral_variant10 = 0x7f0602fe;
    public static final int material_dynamic_neutral_variant100 = 0x7f0602ff;
    public static final int material_dynamic_neutral_variant20 = 0x7f060300;
    public static final int material_dynamic_neutral_variant30 = 0x7f060301;
    public static final int material_dynamic_neutral_variant40 = 0x7f060302;
    public static final int material_dynamic_neutral_variant50 = 0x7f060303;
    public static final int material_dynamic_neutral_variant60 = 0x7f060304;
    public static final int material_dynamic_neutral_variant70 = 0x7f060305;
    public static final int material_dynamic_neutral_variant80 = 0x7f060306;
    public static final int material_dynamic_neutral_variant90 = 0x7f060307;
    public static final int material_dynamic_neutral_variant95 = 0x7f060308;
    public static final int material_dynamic_neutral_variant99 = 0x7f060309;
    public static final int material_dynamic_primary0 = 0x7f06030a;
    public static final int material_dynamic_primary10 = 0x7f06030b;
    public static final int material_dynamic_primary100 = 0x7f06030c;
    public static final int material_dynamic_primary20 = 0x7f06030d;
    public static final int material_dynamic_primary30 = 0x7f06030e;
    public static final int material_dynamic_primary40 = 0x7f06030f;
    public static final int material_dynamic_primary50 = 0x7f060310;
    public static final int material_dynamic_primary60 = 0x7f060311;
    public static final int material_dynamic_primary70 = 0x7f060312;
    public static final int material_dynamic_primary80 = 0x7f060313;
    public static final int material_dynamic_primary90 = 0x7f060314;
    public static final int material_dynamic_primary95 = 0x7f060315;
    public static final int material_dynamic_primary99 = 0x7f060316;
    public static final int material_dynamic_secondary0 = 0x7f060317;
    public static final int material_dynamic_secondary10 = 0x7f060318;
    public static final int material_dynamic_secondary100 = 0x7f060319;
    public static final int material_dynamic_secondary20 = 0x7f06031a;
    public static final int material_dynamic_secondary30 = 0x7f06031b;
    public static final int material_dynamic_secondary40 = 0x7f06031c;
    public static final int material_dynamic_secondary50 = 0x7f06031d;
    public static final int material_dynamic_secondary60 = 0x7f06031e;
    public static final int material_dynamic_secondary70 = 0x7f06031f;
    public static final int material_dynamic_secondary80 = 0x7f060320;
    public static final int material_dynamic_secondary90 = 0x7f060321;
    public static final int material_dynamic_secondary95 = 0x7f060322;
    public static final int material_dynamic_secondary99 = 0x7f060323;
    public static final int material_dynamic_tertiary0 = 0x7f060324;
    public static final int material_dynamic_tertiary10 = 0x7f060325;
    public static final int material_dynamic_tertiary100 = 0x7f060326;
    public static final int material_dynamic_tertiary20 = 0x7f060327;
    public static final int material_dynamic_tertiary30 = 0x7f060328;
    public static final int material_dynamic_tertiary40 = 0x7f060329;
    public static final int material_dynamic_tertiary50 = 0x7f06032a;
    public static final int material_dynamic_tertiary60 = 0x7f06032b;
    public static final int material_dynamic_tertiary70 = 0x7f06032c;
    public static final int material_dynamic_tertiary80 = 0x7f06032d;
    public static final int material_dynamic_tertiary90 = 0x7f06032e;
    public static final int material_dynamic_tertiary95 = 0x7f06032f;
    public static final int material_dynamic_tertiary99 = 0x7f060330;
    /**
     * The material_grey_ numbers also sort as text. material_grey_100 (0x331) and
     * material_grey_300 (0x332) come before material_grey_50 (0x333), because '5' has a higher
     * code than '1' and '3' at the first differing character. Reading the suffix as a number would
     * predict the wrong position.
     */
    public static final int material_grey_100 = 0x7f060331;
    public static final int material_grey_300 = 0x7f060332;
    public static final int material_grey_50 = 0x7f060333;
    public static final int material_grey_600 = 0x7f060334;
    public static final int material_grey_800 = 0x7f060335;
    public static final int material_grey_850 = 0x7f060336;
    public static final int material_grey_900 = 0x7f060337;
    public static final int material_harmonized_color_error = 0x7f060338;
    public static final int material_harmonized_color_error_container = 0x7f060339;
    public static final int material_harmonized_color_on_error = 0x7f06033a;
    public static final int material_harmonized_color_on_error_container = 0x7f06033b;
    public static final int material_on_background_disabled = 0x7f06033c;
    public static final int material_on_background_emphasis_high_type = 0x7f06033d;
    public static final int material_on_background_emphasis_medium = 0x7f06033e;
    public static final int material_on_primary_disabled = 0x7f06033f;
    public static final int material_on_primary_emphasis_high_type = 0x7f060340;
    public static final int material_on_primary_emphasis_medium = 0x7f060341;
    public static final int material_on_surface_disabled = 0x7f060342;
    public static final int material_on_surface_emphasis_high_type = 0x7f060343;
    public static final int material_on_surface_emphasis_medium = 0x7f060344;
    public static final int material_on_surface_stroke = 0x7f060345;
    /**
     * material_personalized__highlighted_text has a doubled underscore, and '_' (0x5f) has a lower
     * code than 'c' (0x63). That places it and its _inverse form at 0x346 and 0x347, ahead of
     * every material_personalized_color_ name, even though the rest of the name would otherwise
     * suggest a later slot. The personalized names then run without skips to 0x379.
     */
    public static final int material_personalized__highlighted_text = 0x7f060346;
    public static final int material_personalized__highlighted_text_inverse = 0x7f060347;
    public static final int material_personalized_color_background = 0x7f060348;
    public static final int material_personalized_color_control_activated = 0x7f060349;
    public static final int material_personalized_color_control_highlight = 0x7f06034a;
    public static final int material_personalized_color_control_normal = 0x7f06034b;
    public static final int material_personalized_color_error = 0x7f06034c;
    public static final int material_personalized_color_error_container = 0x7f06034d;
    public static final int material_personalized_color_on_background = 0x7f06034e;
    public static final int material_personalized_color_on_error = 0x7f06034f;
    public static final int material_personalized_color_on_error_container = 0x7f060350;
    public static final int material_personalized_color_on_primary = 0x7f060351;
    public static final int material_personalized_color_on_primary_container = 0x7f060352;
    public static final int material_personalized_color_on_secondary = 0x7f060353;
    public static final int material_personalized_color_on_secondary_container = 0x7f060354;
    public static final int material_personalized_color_on_surface = 0x7f060355;
    public static final int material_personalized_color_on_surface_inverse = 0x7f060356;
    public static final int material_personalized_color_on_surface_variant = 0x7f060357;
    public static final int material_personalized_color_on_tertiary = 0x7f060358;
    public static final int material_personalized_color_on_tertiary_container = 0x7f060359;
    public static final int material_personalized_color_outline = 0x7f06035a;
    public static final int material_personalized_color_outline_variant = 0x7f06035b;
    public static final int material_personalized_color_primary = 0x7f06035c;
    public static final int material_personalized_color_primary_container = 0x7f06035d;
    public static final int material_personalized_color_primary_inverse = 0x7f06035e;
    public static final int material_personalized_color_primary_text = 0x7f06035f;
    public static final int material_personalized_color_primary_text_inverse = 0x7f060360;
    public static final int material_personalized_color_secondary = 0x7f060361;
    public static final int material_personalized_color_secondary_container = 0x7f060362;
    public static final int material_personalized_color_secondary_text = 0x7f060363;
    public static final int material_personalized_color_secondary_text_inverse = 0x7f060364;
    public static final int material_personalized_color_surface = 0x7f060365;
    public static final int material_personalized_color_surface_bright = 0x7f060366;
    public static final int material_personalized_color_surface_container = 0x7f060367;
    public static final int material_personalized_color_surface_container_high = 0x7f060368;
    public static final int material_personalized_color_surface_container_highest = 0x7f060369;
    public static final int material_personalized_color_surface_container_low = 0x7f06036a;
    public static final int material_personalized_color_surface_container_lowest = 0x7f06036b;
    public static final int material_personalized_color_surface_dim = 0x7f06036c;
    public static final int material_personalized_color_surface_inverse = 0x7f06036d;
    public static final int material_personalized_color_surface_variant = 0x7f06036e;
    public static final int material_personalized_color_tertiary = 0x7f06036f;
    public static final int material_personalized_color_tertiary_container = 0x7f060370;
    public static final int material_personalized_color_text_hint_foreground_inverse = 0x7f060371;
    public static final int material_personalized_color_text_primary_inverse = 0x7f060372;
    public static final int material_personalized_color_text_primary_inverse_disable_only = 0x7f060373;
    public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f060374;
    public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f060375;
    public static final int material_personalized_hint_foreground = 0x7f060376;
    public static final int material_personalized_hint_foreground_inverse = 0x7f060377;
    public static final int material_personalized_primary_inverse_text_disable_only = 0x7f060378;
    public static final int material_personalized_primary_text_disable_only = 0x7f060379;
    public static final int material_slider_active_tick_marks_color = 0x7f06037a;
    public static final int material_slider_active_track_color = 0x7f06037b;
    public static final int material_slider_halo_color = 0x7f06037c;
    public static final int material_slider_inactive_tick_marks_color = 0x7f06037d;
    public static final int material_slider_inactive_track_color = 0x7f06037e;
    public static final int material_slider_thumb_color = 0x7f06037f;
    public static final int material_timepicker_button_background = 0x7f060380;
    public static final int material_timepicker_button_stroke = 0x7f060381;
    public static final int material_timepicker_clock_text_color = 0x7f060382;
    public static final int material_timepicker_clockface = 0x7f060383;
    public static final int material_timepicker_modebutton_tint = 0x7f060384;
    /**
     * The mtrl_ names hold 0x385 to 0x3bb with no skips. They sort after material_ because 't'
     * comes after 'a' at the second letter. mtrl_btn_text_btn_bg_color_selector precedes
     * mtrl_btn_text_color_disabled because 'b' sorts before 'c' after the shared "mtrl_btn_text_"
     * prefix.
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f060385;
    public static final int mtrl_btn_ripple_color = 0x7f060386;
    public static final int mtrl_btn_stroke_color_selector = 0x7f060387;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060388;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f060389;
    public static final int mtrl_btn_text_color_disabled = 0x7f06038a;
    public static final int mtrl_btn_text_color_selector = 0x7f06038b;
    public static final int mtrl_btn_transparent_bg_color = 0x7f06038c;
    public static final int mtrl_calendar_item_stroke_color = 0x7f06038d;
    public static final int mtrl_calendar_selected_range = 0x7f06038e;
    public static final int mtrl_card_view_foreground = 0x7f06038f;
    public static final int mtrl_card_view_ripple = 0x7f060390;
    public static final int mtrl_chip_background_color = 0x7f060391;
    public static final int mtrl_chip_close_icon_tint = 0x7f060392;
    public static final int mtrl_chip_surface_color = 0x7f060393;
    public static final int mtrl_chip_text_color = 0x7f060394;
    public static final int mtrl_choice_chip_background_color = 0x7f060395;
    public static final int mtrl_choice_chip_ripple_color = 0x7f060396;
    public static final int mtrl_choice_chip_text_color = 0x7f060397;
    public static final int mtrl_error = 0x7f060398;
    public static final int mtrl_fab_bg_color_selector = 0x7f060399;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f06039a;
    public static final int mtrl_fab_ripple_color = 0x7f06039b;
    public static final int mtrl_filled_background_color = 0x7f06039c;
    public static final int mtrl_filled_icon_tint = 0x7f06039d;
    public static final int mtrl_filled_stroke_color = 0x7f06039e;
    public static final int mtrl_indicator_text_color = 0x7f06039f;
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0603a0;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0603a1;
    public static final int mtrl_navigation_bar_item_tint = 0x7f0603a2;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f0603a3;
    public static final int mtrl_navigation_item_background_color = 0x7f0603a4;
    public static final int mtrl_navigation_item_icon_tint = 0x7f0603a5;
    public static final int mtrl_navigation_item_text_color = 0x7f0603a6;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0603a7;
    public static final int mtrl_on_surface_ripple_color = 0x7f0603a8;
    public static final int mtrl_outlined_icon_tint = 0x7f0603a9;
    public static final int mtrl_outlined_stroke_color = 0x7f0603aa;
    public static final int mtrl_popupmenu_overlay_color = 0x7f0603ab;
    public static final int mtrl_scrim_color = 0x7f0603ac;
    public static final int mtrl_switch_thumb_icon_tint = 0x7f0603ad;
    public static final int mtrl_switch_thumb_tint = 0x7f0603ae;
    public static final int mtrl_switch_track_decoration_tint = 0x7f0603af;
    public static final int mtrl_switch_track_tint = 0x7f0603b0;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0603b1;
    public static final int mtrl_tabs_icon_color_selector = 0x7f0603b2;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0603b3;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0603b4;
    public static final int mtrl_tabs_ripple_color = 0x7f0603b5;
    public static final int mtrl_text_btn_text_color_selector = 0x7f0603b6;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0603b7;
    public static final int mtrl_textinput_disabled_color = 0x7f0603b8;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0603b9;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0603ba;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0603bb;
    /**
     * The numbered inner names sort as text, so the one ending in 10 takes the second slot
     * (0x3bd), right after the one ending in 1 (0x3bc), and the one ending in 9 comes last at
     * 0x3c5. Code that steps through these by adding 1 to a value would visit them in the order 1,
     * 10, 2 to 9, not 1 to 10. Picking them by name avoids that mix-up.
     */
    public static final int multi_touch_inner_cirle1 = 0x7f0603bc;
    public static final int multi_touch_inner_cirle10 = 0x7f0603bd;
    public static final int multi_touch_inner_cirle2 = 0x7f0603be;
    public static final int multi_touch_inner_cirle3 = 0x7f0603bf;
    public static final int multi_touch_inner_cirle4 = 0x7f0603c0;
    public static final int multi_touch_inner_cirle5 = 0x7f0603c1;
    public static final int multi_touch_inner_cirle6 = 0x7f0603c2;
    public static final int multi_touch_inner_cirle7 = 0x7f0603c3;
    public static final int multi_touch_inner_cirle8 = 0x7f0603c4;
    public static final int multi_touch_inner_cirle9 = 0x7f0603c5;
    /**
     * The out names follow the same pattern one block later, at 0x3c6 to 0x3cf with the 10 entry
     * at 0x3c7. Each out entry is exactly ten offsets after the inner entry with the same number,
     * so the inner 1 at 0x3bc pairs with the out 1 at 0x3c6. The single tips colour follows at
     * 0x3d0.
     */
    public static final int multi_touch_out_cirle1 = 0x7f0603c6;
    public static final int multi_touch_out_cirle10 = 0x7f0603c7;
    public static final int multi_touch_out_cirle2 = 0x7f0603c8;
    public static final int multi_touch_out_cirle3 = 0x7f0603c9;
    public static final int multi_touch_out_cirle4 = 0x7f0603ca;
    public static final int multi_touch_out_cirle5 = 0x7f0603cb;
    public static final int multi_touch_out_cirle6 = 0x7f0603cc;
    public static final int multi_touch_out_cirle7 = 0x7f0603cd;
    public static final int multi_touch_out_cirle8 = 0x7f0603ce;
    public static final int multi_touch_out_cirle9 = 0x7f0603cf;
    public static final int multi_touch_tips_color = 0x7f0603d0;
    public static final int notification_action_color_filter = 0x7f0603d1;
    public static final int notification_icon_bg_color = 0x7f0603d2;
    public static final int notification_material_background_media_default_color = 0x7f0603d3;
    public static final int notification_text_color = 0x7f0603d4;
    public static final int overlay_color = 0x7f0603d5;
    /**
     * overlay_color at 0x3d5 is followed by popup_window_back_color at 0x3e6, leaving sixteen
     * offsets (0x3d6 to 0x3e5) held by no field here. Two more single skips follow: 0x3e8 between
     * the two popup_window_back_ names and popup_window_text_color, and 0x3ea before
     * primary_dark_material_dark at 0x3eb.
     */
    public static final int popup_window_back_color = 0x7f0603e6;
    public static final int popup_window_back_color_press = 0x7f0603e7;
    public static final int popup_window_text_color = 0x7f0603e9;
    public static final int primary_dark_material_dark = 0x7f0603eb;
    public static final int primary_dark_material_light = 0x7f0603ec;
    public static final int primary_material_dark = 0x7f0603ed;
    public static final int primary_material_light = 0x7f0603ee;
    public static final int primary_text_default_material_dark = 0x7f0603ef;
    public static final int primary_text_default_material_light = 0x7f0603f0;
    public static final int primary_text_disabled_material_dark = 0x7f0603f1;
    public static final int primary_text_disabled_material_light = 0x7f0603f2;
    public static final int ripple_material_dark = 0x7f0603f9;
    public static final int ripple_material_light = 0x7f0603fa;
    /**
     * roundProgressColor (0x3fb) precedes round_progress_back_color (0x3fc) because 'P' (0x50)
     * sorts before '_' (0x5f). This is the same rule that put colorAccent ahead of the color_
     * names. After this pair the table skips 0x3fd and 0x3fe before the secondary_text_ names at
     * 0x3ff.
     */
    public static final int roundProgressColor = 0x7f0603fb;
    public static final int round_progress_back_color = 0x7f0603fc;
    public static final int secondary_text_default_material_dark = 0x7f0603ff;
    public static final int secondary_text_default_material_light = 0x7f060400;
    public static final int secondary_text_disabled_material_dark = 0x7f060401;
    public static final int secondary_text_disabled_material_light = 0x7f060402;
    /**
     * status_bg at 0x409 follows secondary_text_disabled_material_light at 0x402, skipping six
     * offsets. switch_thumb_ begins at 0x40c after another skip of one. The names "test" (0x414)
     * and its longer forms that follow sort by prefix, so the bare name comes first.
     */
    public static final int status_bg = 0x7f060409;
    public static final int status_desc_text_color = 0x7f06040a;
    public static final int switch_thumb_disabled_material_dark = 0x7f06040c;
    public static final int switch_thumb_disabled_material_light = 0x7f06040d;
    public static final int switch_thumb_material_dark = 0x7f06040e;
    public static final int switch_thumb_material_light = 0x7f06040f;
    public static final int switch_thumb_normal_material_dark = 0x7f060410;
    public static final int switch_thumb_normal_material_light = 0x7f060411;
    public static final int test = 0x7f060414;
    public static final int test_dialog_back_color = 0x7f060415;
    public static final int test_dialog_content_color = 0x7f060416;
    public static final int test_dialog_text_color = 0x7f060417;
    public static final int test_item_text_color = 0x7f060418;
    public static final int test_wifi_connected_color = 0x7f060419;
    public static final int test_wifi_title_color = 0x7f06041a;
    public static final int title_color = 0x7f06041c;
    public static final int toast_back_color = 0x7f06041d;
    public static final int tooltip_background_dark = 0x7f06041e;
    public static final int tooltip_background_light = 0x7f06041f;
    /**
     * touch_test_bg_color and touch_test_test_bg_color are blank and get 0x7f060420 and 0x7f060423
     * in the static block. These are the last two of the thirteen such fields. The two constants
     * between them, touch_test_block_bg_color and touch_test_block_touch_bg_color, hold 0x421 and
     * 0x422, so the four touch_test_ values are consecutive even though half are assigned in a
     * different place.
     */
    public static final int touch_test_bg_color;
    public static final int touch_test_block_bg_color = 0x7f060421;
    public static final int touch_test_block_touch_bg_color = 0x7f060422;
    public static final int touch_test_test_bg_color;
    /**
     * white (0x428) follows the blank touch_test_test_bg_color (0x423) after four skipped offsets.
     * wifi_status_text_color below it holds the largest value in the table, 0x7f060429, which is
     * 2131100713 in decimal. That is 1065 above the 0x7f060000 base, still far inside the positive
     * int range.
     */
    public static final int white = 0x7f060428;
    public static final int wifi_status_text_color = 0x7f060429;

    static {
        // Each of the thirteen blank finals declared above is assigned exactly once here, which is
        // what the compiler requires for a static final without an initializer. The assignments do
        // not depend on one another, so their order inside the block has no effect. Any other
        // class that reads one of these fields triggers this block first, so outside code never
        // sees the default value 0. Each value fills the one offset its declared neighbours leave
        // open.
        backlight_bg_color = 0x7f060028;
        color_28ce6b = 0x7f060056;
        color_3e8ddc = 0x7f06005f;
        color_ea264a = 0x7f060084;
        hardware_test_recyclerview_back_color = 0x7f0600e5;
        hardware_test_title_back_color = 0x7f0600e6;
        hw2_background_color = 0x7f0600f0;
        hw2_gravity_back_color = 0x7f0600f1;
        hw2_test_content_title_text_color = 0x7f0600f9;
        hw2_touch_test_block_touch_bg_color = 0x7f060100;
        hw2_touch_test_block_touch_bg_light_color = 0x7f060101;
        // The last two assignments give the touch_test_ pair 0x420 and 0x423. The constants 0x421
        // and 0x422 declared between those two fields lie between them in both name and value.
        // Changing a value here takes effect for callers without recompiling them, whereas callers
        // of a field with an inline initializer carry a copy of its value from their own
        // compilation.
        touch_test_bg_color = 0x7f060420;
        touch_test_test_bg_color = 0x7f060423;
    }
}
