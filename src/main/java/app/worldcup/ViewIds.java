/*
 * Gives fixed int values to names of screen parts. These include the app's own entries such as
 * frame_container, the navigation_ items and the recycler_ lists, a MATCH_ group, a PTS_ group of
 * numbered fields, and a long run of general names. Every field is a static final int set from a
 * literal, so Java copies its value into classes that read it, and those classes must be rebuilt
 * to see a change. Taken in ASCII order of their names, the values only rise, with capitals before
 * lower case, and no two fields share a value.
 */
package app.worldcup;

/**
 * There is no state and there are no methods, so any field can be read at any time. The written
 * order differs from numeric order: the MATCH_ and PTS_ groups, written after the app entries,
 * hold the lowest values, and app names such as boot and worldcupfacts fall within the general run
 * by name.
 */
public final class ViewIds {
    /**
     * boot, 2131230804, sits between blocking, 2131230803, and bottom, 2131230805, which are
     * written further down. The app names at the top take their place in the single name order
     * rather than in a range of their own.
     */
    public static final int boot = 2131230804;
    public static final int champion = 2131230818;
    public static final int frame_container = 2131230855;
    /**
     * goldenboot is 2131230858, between glide_custom_view_target_tag at 2131230857 and gone at
     * 2131230859, since gol sorts before gon.
     */
    public static final int goldenboot = 2131230858;
    public static final int imageView = 2131230870;
    /**
     * navigation, navigation_calendar, navigation_header_container, navigation_home and
     * navigation_squad take 2131230894 to 2131230898 in that order. So
     * navigation_header_container, written far below, separates the calendar and home entries by
     * one value.
     */
    public static final int navigation = 2131230894;
    public static final int navigation_calendar = 2131230895;
    public static final int navigation_home = 2131230897;
    public static final int navigation_squad = 2131230898;
    /**
     * progressBar2, 2131230919, comes before progress_circular, 2131230920, because the capital B,
     * code 66, sorts below the underscore, code 95.
     */
    public static final int progressBar2 = 2131230919;
    public static final int rate = 2131230923;
    public static final int recycler_MATCH = 2131230924;
    public static final int recycler_SQUAD = 2131230925;
    public static final int seemore = 2131230951;
    public static final int share = 2131230954;
    public static final int squad_linear = 2131230968;
    /**
     * textViewTitle is 2131230987. It falls after textSpacerNoTitle at 2131230985 and before
     * text_input_password_toggle at 2131230988, and no field here has 2131230986.
     */
    public static final int textViewTitle = 2131230987;
    /**
     * worldRanking, 2131231013, comes before worldchampion, 2131231014, because capital R sorts
     * before lower-case c. worldcupfacts follows at 2131231015, and wrap at 2131231016 continues
     * the sequence.
     */
    public static final int worldRanking = 2131231013;
    public static final int worldchampion = 2131231014;
    public static final int worldcupfacts = 2131231015;
    /**
     * The MATCH_ group is seven consecutive values, 2131230723 to 2131230729, ordered by name. So
     * MATCH_imag1, 2131230724, comes before MATCH_img2, 2131230725, and the two team fields sit
     * next to each other at 2131230727 and 2131230728.
     */
    public static final int MATCH_date = 2131230723;
    public static final int MATCH_imag1 = 2131230724;
    public static final int MATCH_img2 = 2131230725;
    public static final int MATCH_stadium = 2131230726;
    public static final int MATCH_team1 = 2131230727;
    public static final int MATCH_team2 = 2131230728;
    public static final int MATCH_time = 2131230729;
    /**
     * The PTS_ fields form ten groups of four. Each group shares a stem and takes suffixes 1 to 4
     * on consecutive values, and groups follow one another by stem name. So PTS_d1 is 2131230731
     * and PTS_ga1 is 2131230735, four higher, and fields with the same suffix are never adjacent.
     * No field here has 2131230730, between MATCH_time and PTS_d1.
     */
    public static final int PTS_d1 = 2131230731;
    public static final int PTS_d2 = 2131230732;
    public static final int PTS_d3 = 2131230733;
    public static final int PTS_d4 = 2131230734;
    public static final int PTS_ga1 = 2131230735;
    public static final int PTS_ga2 = 2131230736;
    public static final int PTS_ga3 = 2131230737;
    public static final int PTS_ga4 = 2131230738;
    public static final int PTS_gd1 = 2131230739;
    public static final int PTS_gd2 = 2131230740;
    public static final int PTS_gd3 = 2131230741;
    public static final int PTS_gd4 = 2131230742;
    public static final int PTS_gf1 = 2131230743;
    public static final int PTS_gf2 = 2131230744;
    public static final int PTS_gf3 = 2131230745;
    public static final int PTS_gf4 = 2131230746;
    /**
     * PTS_image1 to PTS_image4, 2131230747 to 2131230750, sort after PTS_gf4 because i follows g.
     */
    public static final int PTS_image1 = 2131230747;
    public static final int PTS_image2 = 2131230748;
    public static final int PTS_image3 = 2131230749;
    public static final int PTS_image4 = 2131230750;
    public static final int PTS_l1 = 2131230751;
    public static final int PTS_l2 = 2131230752;
    public static final int PTS_l3 = 2131230753;
    public static final int PTS_l4 = 2131230754;
    public static final int PTS_mp1 = 2131230755;
    public static final int PTS_mp2 = 2131230756;
    public static final int PTS_mp3 = 2131230757;
    public static final int PTS_mp4 = 2131230758;
    public static final int PTS_pts1 = 2131230759;
    public static final int PTS_pts2 = 2131230760;
    public static final int PTS_pts3 = 2131230761;
    public static final int PTS_pts4 = 2131230762;
    public static final int PTS_teamName1 = 2131230763;
    public static final int PTS_teamName2 = 2131230764;
    public static final int PTS_teamName3 = 2131230765;
    public static final int PTS_teamName4 = 2131230766;
    public static final int PTS_w1 = 2131230767;
    public static final int PTS_w2 = 2131230768;
    public static final int PTS_w3 = 2131230769;
    /**
     * PTS_w4, 2131230770, ends the PTS_ fields. The 40 of them span exactly 2131230731 to
     * 2131230770 with no gap.
     */
    public static final int PTS_w4 = 2131230770;
    /**
     * action0, 2131230773, starts the lower-case run and comes before action_bar, 2131230774,
     * because the digit 0, code 48, sorts below the underscore. For the same reason, action_text,
     * 2131230790, comes before actions, 2131230791.
     */
    public static final int action0 = 2131230773;
    public static final int action_bar = 2131230774;
    public static final int action_bar_activity_content = 2131230775;
    public static final int action_bar_container = 2131230776;
    public static final int action_bar_root = 2131230777;
    public static final int action_bar_spinner = 2131230778;
    public static final int action_bar_subtitle = 2131230779;
    public static final int action_bar_title = 2131230780;
    public static final int action_container = 2131230781;
    public static final int action_context_bar = 2131230782;
    public static final int action_divider = 2131230783;
    public static final int action_image = 2131230784;
    public static final int action_menu_divider = 2131230785;
    public static final int action_menu_presenter = 2131230786;
    public static final int action_mode_bar = 2131230787;
    public static final int action_mode_bar_stub = 2131230788;
    public static final int action_mode_close_button = 2131230789;
    public static final int action_text = 2131230790;
    public static final int actions = 2131230791;
    public static final int activity_chooser_view_content = 2131230792;
    public static final int add = 2131230793;
    public static final int alertTitle = 2131230796;
    public static final int async = 2131230799;
    public static final int auto = 2131230800;
    public static final int blocking = 2131230803;
    public static final int bottom = 2131230805;
    public static final int browser_actions_header_text = 2131230807;
    public static final int browser_actions_menu_item_icon = 2131230808;
    public static final int browser_actions_menu_item_text = 2131230809;
    public static final int browser_actions_menu_items = 2131230810;
    public static final int browser_actions_menu_view = 2131230811;
    public static final int buttonPanel = 2131230812;
    public static final int cancel_action = 2131230813;
    public static final int center = 2131230814;
    public static final int checkbox = 2131230819;
    public static final int chronometer = 2131230820;
    public static final int container = 2131230824;
    public static final int content = 2131230825;
    public static final int contentPanel = 2131230826;
    public static final int coordinator = 2131230827;
    public static final int custom = 2131230828;
    public static final int customPanel = 2131230829;
    public static final int decor_content_parent = 2131230831;
    public static final int default_activity_button = 2131230832;
    public static final int design_bottom_sheet = 2131230833;
    public static final int design_menu_item_action_area = 2131230834;
    public static final int design_menu_item_action_area_stub = 2131230835;
    public static final int design_menu_item_text = 2131230836;
    public static final int design_navigation_view = 2131230837;
    public static final int edit_query = 2131230841;
    public static final int end = 2131230842;
    public static final int end_padder = 2131230843;
    public static final int expand_activities_button = 2131230847;
    public static final int expanded_menu = 2131230848;
    public static final int fill = 2131230849;
    public static final int filled = 2131230852;
    public static final int fixed = 2131230853;
    public static final int forever = 2131230854;
    public static final int ghost_view = 2131230856;
    public static final int glide_custom_view_target_tag = 2131230857;
    public static final int gone = 2131230859;
    public static final int group = 2131230860;
    public static final int group_divider = 2131230861;
    public static final int home = 2131230863;
    public static final int icon = 2131230865;
    public static final int icon_group = 2131230866;
    public static final int image = 2131230869;
    public static final int info = 2131230871;
    public static final int invisible = 2131230872;
    public static final int italic = 2131230873;
    public static final int item_touch_helper_previous_elevation = 2131230874;
    public static final int labeled = 2131230875;
    public static final int largeLabel = 2131230876;
    public static final int left = 2131230877;
    public static final int line1 = 2131230879;
    public static final int line3 = 2131230880;
    public static final int listMode = 2131230881;
    /**
     * list_item, 2131230882, follows listMode, 2131230881, because capital M sorts below the
     * underscore. The same rule places titleDividerNoCustom before title_template further down.
     */
    public static final int list_item = 2131230882;
    public static final int masked = 2131230886;
    public static final int media_actions = 2131230887;
    public static final int message = 2131230888;
    public static final int mini = 2131230890;
    public static final int mtrl_child_content_container = 2131230891;
    public static final int mtrl_internal_children_alpha_tag = 2131230892;
    public static final int multiply = 2131230893;
    public static final int navigation_header_container = 2131230896;
    public static final int none = 2131230900;
    public static final int normal = 2131230901;
    public static final int notification_background = 2131230902;
    public static final int notification_main_column = 2131230903;
    public static final int notification_main_column_container = 2131230904;
    public static final int outline = 2131230910;
    public static final int packed = 2131230911;
    public static final int parallax = 2131230912;
    public static final int parent = 2131230913;
    public static final int parentPanel = 2131230914;
    public static final int parent_matrix = 2131230915;
    public static final int percent = 2131230916;
    public static final int pin = 2131230917;
    public static final int progress_circular = 2131230920;
    public static final int progress_horizontal = 2131230921;
    public static final int radio = 2131230922;
    public static final int right = 2131230929;
    public static final int right_icon = 2131230930;
    public static final int right_side = 2131230931;
    public static final int save_image_matrix = 2131230932;
    public static final int save_non_transition_alpha = 2131230933;
    public static final int save_scale_type = 2131230934;
    public static final int screen = 2131230935;
    public static final int scrollIndicatorDown = 2131230937;
    public static final int scrollIndicatorUp = 2131230938;
    public static final int scrollView = 2131230939;
    public static final int scrollable = 2131230940;
    public static final int search_badge = 2131230941;
    public static final int search_bar = 2131230942;
    public static final int search_button = 2131230943;
    public static final int search_close_btn = 2131230944;
    public static final int search_edit_frame = 2131230945;
    public static final int search_go_btn = 2131230946;
    public static final int search_mag_icon = 2131230947;
    public static final int search_plate = 2131230948;
    public static final int search_src_text = 2131230949;
    public static final int search_voice_btn = 2131230950;
    public static final int select_dialog_listview = 2131230952;
    /**
     * selected, 2131230953, follows select_dialog_listview, 2131230952, because the underscore,
     * code 95, sorts below e, code 101.
     */
    public static final int selected = 2131230953;
    public static final int shortcut = 2131230955;
    public static final int smallLabel = 2131230959;
    public static final int snackbar_action = 2131230960;
    public static final int snackbar_text = 2131230961;
    public static final int spacer = 2131230964;
    public static final int split_action_bar = 2131230965;
    public static final int spread = 2131230966;
    public static final int spread_inside = 2131230967;
    public static final int src_atop = 2131230969;
    public static final int src_in = 2131230970;
    public static final int src_over = 2131230971;
    public static final int start = 2131230973;
    public static final int status_bar_latest_event_content = 2131230974;
    public static final int stretch = 2131230975;
    public static final int submenuarrow = 2131230976;
    public static final int submit_area = 2131230977;
    public static final int tabMode = 2131230978;
    public static final int tag_transition_group = 2131230979;
    public static final int tag_unhandled_key_event_manager = 2131230980;
    public static final int tag_unhandled_key_listeners = 2131230981;
    public static final int text = 2131230982;
    public static final int text2 = 2131230983;
    public static final int textSpacerNoButtons = 2131230984;
    public static final int textSpacerNoTitle = 2131230985;
    /**
     * text_input_password_toggle, at 2131230988, sorts before textinput_counter, at 2131230989,
     * because the underscore sorts below the letter i.
     */
    public static final int text_input_password_toggle = 2131230988;
    public static final int textinput_counter = 2131230989;
    public static final int textinput_error = 2131230990;
    public static final int textinput_helper_text = 2131230991;
    public static final int time = 2131230992;
    public static final int title = 2131230993;
    public static final int titleDividerNoCustom = 2131230994;
    public static final int title_template = 2131230995;
    public static final int top = 2131230996;
    public static final int topPanel = 2131230997;
    public static final int touch_outside = 2131230999;
    public static final int transition_current_scene = 2131231000;
    public static final int transition_layout_save = 2131231001;
    public static final int transition_position = 2131231002;
    public static final int transition_scene_layoutid_cache = 2131231003;
    public static final int transition_transform = 2131231004;
    public static final int uniform = 2131231005;
    public static final int unlabeled = 2131231006;
    public static final int up = 2131231007;
    public static final int view_offset_helper = 2131231009;
    public static final int visible = 2131231010;
    public static final int wrap = 2131231016;
    /**
     * wrap_content, 2131231017, is the highest value in the class and MATCH_date, 2131230723, the
     * lowest. The 239 fields therefore spread over 295 values, and 56 values in that range belong
     * to no field here.
     */
    public static final int wrap_content = 2131231017;
}
