/*
 * Gives fixed int values to a set of names: entries named after countries, app items such as cup,
 * squad and wall2, design_, mtrl_ and notification_ entries, and a trailing block prefixed abc_.
 * Nothing here runs. Every field is a static final int set from a literal, so it is a compile-time
 * constant that Java copies into any class that reads it, and a changed value reaches that class
 * only once it is rebuilt too. Taken in ASCII order of their names, the values only rise, and no
 * two fields share a value.
 */
package app.worldcup;

/**
 * The class holds only constants and no state, so fields can be read at any time with no setup and
 * no call order. The written order is not numeric order: the abc_ block written last holds the
 * lowest values, so reading this file top to bottom does not give rising ids.
 */
public final class DrawableIds {
    /**
     * argentina starts the run of country and app names at 2131165274. Within this run, values
     * follow the ASCII order of the names, so australia, 2131165275, comes next and
     * avd_hide_password, 2131165276, after it.
     */
    public static final int argentina = 2131165274;
    public static final int australia = 2131165275;
    public static final int avd_hide_password = 2131165276;
    public static final int avd_show_password = 2131165277;
    public static final int belgium = 2131165278;
    /**
     * blurr_bg is 2131165280 although belgium is 2131165278. No field here has 2131165279, so a
     * value cannot be found by counting fields from a known one.
     */
    public static final int blurr_bg = 2131165280;
    public static final int brazil = 2131165281;
    public static final int button = 2131165282;
    public static final int chile = 2131165283;
    public static final int columbia = 2131165284;
    /**
     * costarica, 2131165304, is twenty above columbia, 2131165284. The nineteen values between
     * them, 2131165285 to 2131165303, have no field in this class; this is the widest gap in it.
     */
    public static final int costarica = 2131165304;
    public static final int craotia = 2131165305;
    public static final int cup = 2131165306;
    public static final int cup_football = 2131165307;
    public static final int denmark = 2131165308;
    /**
     * The design_ entries sit between denmark and egypt, at 2131165309 to 2131165313, because
     * ordering is by name alone. Prefixed names and country names share one sequence rather than
     * separate ranges, so a prefix says nothing about where its values fall.
     */
    public static final int design_bottom_navigation_item_background = 2131165309;
    public static final int design_fab_background = 2131165310;
    public static final int design_ic_visibility = 2131165311;
    public static final int design_ic_visibility_off = 2131165312;
    public static final int design_password_eye = 2131165313;
    public static final int design_snackbar_background = 2131165314;
    public static final int egypt = 2131165315;
    public static final int england = 2131165316;
    public static final int first = 2131165317;
    public static final int football = 2131165318;
    public static final int france = 2131165319;
    public static final int germany = 2131165320;
    /**
     * hungary, 2131165323, follows germany, 2131165320, and no field here has 2131165321 or
     * 2131165322. The same holds for 2131165327, between ic_launcher_background and
     * ic_mtrl_chip_checked_black, and for 2131165331 and 2131165332 before iceland.
     */
    public static final int hungary = 2131165323;
    public static final int ic_event_black_24dp = 2131165324;
    public static final int ic_home_black_24dp = 2131165325;
    public static final int ic_launcher_background = 2131165326;
    public static final int ic_mtrl_chip_checked_black = 2131165328;
    public static final int ic_mtrl_chip_checked_circle = 2131165329;
    public static final int ic_mtrl_chip_close_circle = 2131165330;
    /**
     * iceland comes after the ic_ entries, not before them, because the underscore, code 95, sorts
     * below the letter e, code 101. ic_mtrl_chip_close_circle is 2131165330 and iceland is
     * 2131165333.
     */
    public static final int iceland = 2131165333;
    public static final int iran = 2131165334;
    public static final int italy = 2131165335;
    public static final int japan = 2131165336;
    public static final int korea = 2131165337;
    public static final int mexico = 2131165338;
    public static final int morocco = 2131165339;
    public static final int mtrl_snackbar_background = 2131165340;
    public static final int mtrl_tabs_default_indicator = 2131165341;
    public static final int navigation_empty_icon = 2131165342;
    public static final int nigeria = 2131165343;
    public static final int notification_action_background = 2131165344;
    public static final int notification_bg = 2131165345;
    public static final int notification_bg_low = 2131165346;
    public static final int notification_bg_low_normal = 2131165347;
    public static final int notification_bg_low_pressed = 2131165348;
    public static final int notification_bg_normal = 2131165349;
    public static final int notification_bg_normal_pressed = 2131165350;
    public static final int notification_icon_background = 2131165351;
    public static final int notification_template_icon_bg = 2131165352;
    public static final int notification_template_icon_low_bg = 2131165353;
    public static final int notification_tile_bg = 2131165354;
    public static final int notify_panel_notification_icon_bg = 2131165355;
    public static final int panama = 2131165356;
    public static final int peru = 2131165357;
    public static final int poland = 2131165358;
    public static final int portugal = 2131165359;
    public static final int russia = 2131165360;
    public static final int saudi = 2131165361;
    public static final int second = 2131165362;
    public static final int senagal = 2131165363;
    public static final int serbia = 2131165364;
    public static final int soccer_ball = 2131165365;
    public static final int south_africa = 2131165366;
    public static final int spain = 2131165367;
    public static final int squad = 2131165368;
    public static final int sweden = 2131165369;
    public static final int switzerland = 2131165370;
    public static final int third = 2131165371;
    public static final int tooltip_frame_dark = 2131165372;
    public static final int tooltip_frame_light = 2131165373;
    public static final int tunisia = 2131165374;
    public static final int united_states = 2131165375;
    public static final int uruguay = 2131165376;
    /**
     * wall2, 2131165377, is the highest value in the class and ends the run begun by argentina.
     * That run spans 104 values, 2131165274 to 2131165377, but declares 79 fields, leaving the 25
     * values of its gaps unused.
     */
    public static final int wall2 = 2131165377;
    /**
     * The abc_ block is 84 fields with consecutive values from 2131165190 to 2131165273, one per
     * name and with no gaps, unlike the run above. It is written last here but holds the smallest
     * values in the class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * abc_btn_check_to_on_mtrl_000 and _015 follow abc_btn_check_material, 2131165193, as
     * 2131165194 and 2131165195, because m sorts before t. Numbered suffixes sort as text, one
     * character at a time.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
    public static final int abc_btn_colored_material = 2131165196;
    public static final int abc_btn_default_mtrl_shape = 2131165197;
    public static final int abc_btn_radio_material = 2131165198;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
    public static final int abc_cab_background_internal_bg = 2131165203;
    public static final int abc_cab_background_top_material = 2131165204;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
    public static final int abc_control_background_material = 2131165206;
    public static final int abc_dialog_material_background = 2131165207;
    public static final int abc_edit_text_material = 2131165208;
    public static final int abc_ic_ab_back_material = 2131165209;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
    public static final int abc_ic_clear_material = 2131165211;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
    public static final int abc_ic_go_search_api_material = 2131165213;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
    public static final int abc_ic_menu_overflow_material = 2131165216;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
    public static final int abc_ic_search_api_material = 2131165220;
    public static final int abc_ic_star_black_16dp = 2131165221;
    public static final int abc_ic_star_black_36dp = 2131165222;
    public static final int abc_ic_star_black_48dp = 2131165223;
    public static final int abc_ic_star_half_black_16dp = 2131165224;
    public static final int abc_ic_star_half_black_36dp = 2131165225;
    public static final int abc_ic_star_half_black_48dp = 2131165226;
    public static final int abc_ic_voice_search_api_material = 2131165227;
    public static final int abc_item_background_holo_dark = 2131165228;
    public static final int abc_item_background_holo_light = 2131165229;
    /**
     * abc_list_divider_material, 2131165230, comes before abc_list_divider_mtrl_alpha, 2131165231,
     * since ma sorts before mt. Entries with one stem stay next to each other, but their order
     * comes from the characters after the stem.
     */
    public static final int abc_list_divider_material = 2131165230;
    public static final int abc_list_divider_mtrl_alpha = 2131165231;
    public static final int abc_list_focused_holo = 2131165232;
    public static final int abc_list_longpressed_holo = 2131165233;
    public static final int abc_list_pressed_holo_dark = 2131165234;
    public static final int abc_list_pressed_holo_light = 2131165235;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165236;
    public static final int abc_list_selector_background_transition_holo_light = 2131165237;
    public static final int abc_list_selector_disabled_holo_dark = 2131165238;
    public static final int abc_list_selector_disabled_holo_light = 2131165239;
    public static final int abc_list_selector_holo_dark = 2131165240;
    public static final int abc_list_selector_holo_light = 2131165241;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;
    public static final int abc_popup_background_mtrl_mult = 2131165243;
    public static final int abc_ratingbar_indicator_material = 2131165244;
    public static final int abc_ratingbar_material = 2131165245;
    public static final int abc_ratingbar_small_material = 2131165246;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165251;
    public static final int abc_seekbar_thumb_material = 2131165252;
    public static final int abc_seekbar_tick_mark_material = 2131165253;
    public static final int abc_seekbar_track_material = 2131165254;
    public static final int abc_spinner_mtrl_am_alpha = 2131165255;
    public static final int abc_spinner_textfield_background_material = 2131165256;
    public static final int abc_switch_thumb_material = 2131165257;
    public static final int abc_switch_track_mtrl_alpha = 2131165258;
    public static final int abc_tab_indicator_material = 2131165259;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
    public static final int abc_text_cursor_material = 2131165261;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165262;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165263;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165267;
    /**
     * The abc_textfield_ entries, 2131165268 to 2131165272, come after every abc_text_ entry
     * because the underscore in abc_text_ sorts below the f of abc_textfield.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165268;
    public static final int abc_textfield_default_mtrl_alpha = 2131165269;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_material = 2131165272;
    /**
     * abc_vector_test closes the block at 2131165273, one below argentina. The two runs therefore
     * join into one rising sequence from 2131165190 to 2131165377, broken only by the gaps in the
     * upper run.
     */
    public static final int abc_vector_test = 2131165273;
}
