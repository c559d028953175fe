/*
 * Maps names to fixed int identifiers through public static final fields of a class with no
 * methods and no instance state. Callers read a field by name and pass the number on; nothing here
 * turns a number back into a name. Every value is distinct and lies between 2131165188 and
 * 2131165436, but the fields are not declared in value order, and five runs of numbers inside that
 * span belong to no field. Two fields get their values in a static initializer rather than at
 * declaration, so they behave differently from the rest at compile time.
 */
package app.resources;

/**
 * Final, so no subclass can add or hide fields. With no declared constructor Java supplies a
 * public no-argument one, but an instance holds nothing, so every read goes through the class
 * name.
 */
public final class Dimens {
    /**
     * Declared first, yet its value 2131165190 sits between abc_action_bar_content_inset_with_nav
     * (2131165189) and abc_action_bar_default_padding_end_material (2131165191). Source position
     * therefore says nothing about numeric order, and code that needs the identifiers sorted must
     * sort the values itself.
     */
    public static final int abc_action_bar_default_height_material = 2131165190;
    /**
     * These fifteen notification fields run from 2131165390 to 2131165404 without a gap. That run
     * fills the space between mtrl_toolbar_default_height (2131165389) and qmui_btn_border_width
     * (2131165405) further down.
     */
    public static final int notification_action_icon_size = 2131165390;
    public static final int notification_action_text_size = 2131165391;
    public static final int notification_big_circle_margin = 2131165392;
    public static final int notification_content_margin_start = 2131165393;
    public static final int notification_large_icon_height = 2131165394;
    public static final int notification_large_icon_width = 2131165395;
    public static final int notification_main_column_padding_top = 2131165396;
    public static final int notification_media_narrow_margin = 2131165397;
    public static final int notification_right_icon_size = 2131165398;
    public static final int notification_right_side_padding_top = 2131165399;
    public static final int notification_small_icon_background_padding = 2131165400;
    public static final int notification_small_icon_size_as_large = 2131165401;
    public static final int notification_subtext_size = 2131165402;
    public static final int notification_top_pad = 2131165403;
    public static final int notification_top_pad_large_text = 2131165404;
    /**
     * From here the values climb by one per field, starting at 2131165188. The run skips
     * 2131165190, which the first field holds, and ends with abc_floating_window_z at 2131165235.
     */
    public static final int abc_action_bar_content_inset_material = 2131165188;
    public static final int abc_action_bar_content_inset_with_nav = 2131165189;
    public static final int abc_action_bar_default_padding_end_material = 2131165191;
    public static final int abc_action_bar_default_padding_start_material = 2131165192;
    public static final int abc_action_bar_elevation_material = 2131165193;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165194;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165195;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165196;
    public static final int abc_action_bar_stacked_max_height = 2131165197;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165198;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165199;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165200;
    public static final int abc_action_button_min_height_material = 2131165201;
    public static final int abc_action_button_min_width_material = 2131165202;
    public static final int abc_action_button_min_width_overflow_material = 2131165203;
    public static final int abc_alert_dialog_button_bar_height = 2131165204;
    public static final int abc_alert_dialog_button_dimen = 2131165205;
    public static final int abc_button_inset_horizontal_material = 2131165206;
    public static final int abc_button_inset_vertical_material = 2131165207;
    /**
     * Each field here that has an initializer is a compile-time constant, so the Java compiler
     * copies its number into every class that reads it. Changing a value here without recompiling
     * those classes leaves them holding the old number.
     */
    public static final int abc_button_padding_horizontal_material = 2131165208;
    public static final int abc_button_padding_vertical_material = 2131165209;
    public static final int abc_cascading_menus_min_smallest_width = 2131165210;
    public static final int abc_config_prefDialogWidth = 2131165211;
    public static final int abc_control_corner_material = 2131165212;
    public static final int abc_control_inset_material = 2131165213;
    public static final int abc_control_padding_material = 2131165214;
    public static final int abc_dialog_corner_radius_material = 2131165215;
    public static final int abc_dialog_fixed_height_major = 2131165216;
    public static final int abc_dialog_fixed_height_minor = 2131165217;
    public static final int abc_dialog_fixed_width_major = 2131165218;
    public static final int abc_dialog_fixed_width_minor = 2131165219;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165220;
    public static final int abc_dialog_list_padding_top_no_title = 2131165221;
    public static final int abc_dialog_min_width_major = 2131165222;
    public static final int abc_dialog_min_width_minor = 2131165223;
    public static final int abc_dialog_padding_material = 2131165224;
    public static final int abc_dialog_padding_top_material = 2131165225;
    public static final int abc_dialog_title_divider_material = 2131165226;
    public static final int abc_disabled_alpha_material_dark = 2131165227;
    public static final int abc_disabled_alpha_material_light = 2131165228;
    public static final int abc_dropdownitem_icon_width = 2131165229;
    public static final int abc_dropdownitem_text_padding_left = 2131165230;
    public static final int abc_dropdownitem_text_padding_right = 2131165231;
    public static final int abc_edit_text_inset_bottom_material = 2131165232;
    public static final int abc_edit_text_inset_horizontal_material = 2131165233;
    public static final int abc_edit_text_inset_top_material = 2131165234;
    public static final int abc_floating_window_z = 2131165235;
    /**
     * Numbering resumes at 2131165239. No field in this class holds 2131165236 through 2131165238,
     * so a lookup of those numbers against these fields finds nothing.
     */
    public static final int abc_list_item_padding_horizontal_material = 2131165239;
    public static final int abc_panel_menu_list_width = 2131165240;
    public static final int abc_progress_bar_height_material = 2131165241;
    public static final int abc_search_view_preferred_height = 2131165242;
    public static final int abc_search_view_preferred_width = 2131165243;
    public static final int abc_seekbar_track_background_height_material = 2131165244;
    public static final int abc_seekbar_track_progress_height_material = 2131165245;
    public static final int abc_select_dialog_padding_start_material = 2131165246;
    /**
     * The value jumps from 2131165246 to 2131165250, and 2131165247 through 2131165249 belong to
     * no field.
     */
    public static final int abc_switch_padding = 2131165250;
    public static final int abc_text_size_body_1_material = 2131165251;
    public static final int abc_text_size_body_2_material = 2131165252;
    public static final int abc_text_size_button_material = 2131165253;
    public static final int abc_text_size_caption_material = 2131165254;
    public static final int abc_text_size_display_1_material = 2131165255;
    public static final int abc_text_size_display_2_material = 2131165256;
    public static final int abc_text_size_display_3_material = 2131165257;
    public static final int abc_text_size_display_4_material = 2131165258;
    public static final int abc_text_size_headline_material = 2131165259;
    public static final int abc_text_size_large_material = 2131165260;
    public static final int abc_text_size_medium_material = 2131165261;
    public static final int abc_text_size_menu_header_material = 2131165262;
    public static final int abc_text_size_menu_material = 2131165263;
    public static final int abc_text_size_small_material = 2131165264;
    public static final int abc_text_size_subhead_material = 2131165265;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165266;
    public static final int abc_text_size_title_material = 2131165267;
    public static final int abc_text_size_title_material_toolbar = 2131165268;
    public static final int cardview_compat_inset_shadow = 2131165269;
    public static final int cardview_default_elevation = 2131165270;
    public static final int cardview_default_radius = 2131165271;
    public static final int compat_button_inset_horizontal_material = 2131165272;
    public static final int compat_button_inset_vertical_material = 2131165273;
    public static final int compat_button_padding_horizontal_material = 2131165274;
    public static final int compat_button_padding_vertical_material = 2131165275;
    public static final int compat_control_corner_material = 2131165276;
    public static final int compat_notification_large_icon_max_height = 2131165277;
    public static final int compat_notification_large_icon_max_width = 2131165278;
    /**
     * 2131165279 is skipped between compat_notification_large_icon_max_width (2131165278) and this
     * field's 2131165280.
     */
    public static final int design_appbar_elevation = 2131165280;
    public static final int design_bottom_navigation_active_item_max_width = 2131165281;
    public static final int design_bottom_navigation_active_item_min_width = 2131165282;
    public static final int design_bottom_navigation_active_text_size = 2131165283;
    public static final int design_bottom_navigation_elevation = 2131165284;
    public static final int design_bottom_navigation_height = 2131165285;
    public static final int design_bottom_navigation_icon_size = 2131165286;
    public static final int design_bottom_navigation_item_max_width = 2131165287;
    public static final int design_bottom_navigation_item_min_width = 2131165288;
    public static final int design_bottom_navigation_margin = 2131165289;
    public static final int design_bottom_navigation_shadow_height = 2131165290;
    public static final int design_bottom_navigation_text_size = 2131165291;
    public static final int design_bottom_sheet_modal_elevation = 2131165292;
    public static final int design_bottom_sheet_peek_height_min = 2131165293;
    public static final int design_fab_border_width = 2131165294;
    public static final int design_fab_elevation = 2131165295;
    public static final int design_fab_image_size = 2131165296;
    public static final int design_fab_size_mini = 2131165297;
    public static final int design_fab_size_normal = 2131165298;
    public static final int design_fab_translation_z_hovered_focused = 2131165299;
    public static final int design_fab_translation_z_pressed = 2131165300;
    public static final int design_navigation_elevation = 2131165301;
    public static final int design_navigation_icon_padding = 2131165302;
    public static final int design_navigation_icon_size = 2131165303;
    public static final int design_navigation_item_horizontal_padding = 2131165304;
    public static final int design_navigation_item_icon_padding = 2131165305;
    public static final int design_navigation_max_width = 2131165306;
    public static final int design_navigation_padding_bottom = 2131165307;
    public static final int design_navigation_separator_vertical_padding = 2131165308;
    public static final int design_snackbar_action_inline_max_width = 2131165309;
    public static final int design_snackbar_background_corner_radius = 2131165310;
    public static final int design_snackbar_elevation = 2131165311;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165312;
    public static final int design_snackbar_max_width = 2131165313;
    public static final int design_snackbar_min_width = 2131165314;
    public static final int design_snackbar_padding_horizontal = 2131165315;
    public static final int design_snackbar_padding_vertical = 2131165316;
    public static final int design_snackbar_padding_vertical_2lines = 2131165317;
    public static final int design_snackbar_text_size = 2131165318;
    public static final int design_tab_max_width = 2131165319;
    public static final int design_tab_scrollable_min_width = 2131165320;
    public static final int design_tab_text_size = 2131165321;
    public static final int design_tab_text_size_2line = 2131165322;
    public static final int design_textinput_caption_translate_y = 2131165323;
    /**
     * This differs from abc_disabled_alpha_material_dark (2131165227). The two names differ only
     * by prefix yet map to different numbers, so one cannot stand in for the other; the light pair
     * below behaves the same way.
     */
    public static final int disabled_alpha_material_dark = 2131165324;
    public static final int disabled_alpha_material_light = 2131165325;
    /**
     * 2131165326 through 2131165328 are skipped, and the run that starts here goes without a break
     * to mtrl_toolbar_default_height at 2131165389.
     */
    public static final int fastscroll_default_thickness = 2131165329;
    public static final int fastscroll_margin = 2131165330;
    public static final int fastscroll_minimum_range = 2131165331;
    public static final int highlight_alpha_material_colored = 2131165332;
    public static final int highlight_alpha_material_dark = 2131165333;
    public static final int highlight_alpha_material_light = 2131165334;
    public static final int hint_alpha_material_dark = 2131165335;
    public static final int hint_alpha_material_light = 2131165336;
    public static final int hint_pressed_alpha_material_dark = 2131165337;
    public static final int hint_pressed_alpha_material_light = 2131165338;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165339;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165340;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165341;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165342;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165343;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165344;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165345;
    public static final int mtrl_bottomappbar_height = 2131165346;
    public static final int mtrl_btn_corner_radius = 2131165347;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165348;
    public static final int mtrl_btn_disabled_elevation = 2131165349;
    public static final int mtrl_btn_disabled_z = 2131165350;
    public static final int mtrl_btn_elevation = 2131165351;
    public static final int mtrl_btn_focused_z = 2131165352;
    public static final int mtrl_btn_hovered_z = 2131165353;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165354;
    public static final int mtrl_btn_icon_padding = 2131165355;
    public static final int mtrl_btn_inset = 2131165356;
    public static final int mtrl_btn_letter_spacing = 2131165357;
    public static final int mtrl_btn_padding_bottom = 2131165358;
    public static final int mtrl_btn_padding_left = 2131165359;
    public static final int mtrl_btn_padding_right = 2131165360;
    public static final int mtrl_btn_padding_top = 2131165361;
    public static final int mtrl_btn_pressed_z = 2131165362;
    public static final int mtrl_btn_stroke_size = 2131165363;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165364;
    public static final int mtrl_btn_text_btn_padding_left = 2131165365;
    public static final int mtrl_btn_text_btn_padding_right = 2131165366;
    public static final int mtrl_btn_text_size = 2131165367;
    public static final int mtrl_btn_z = 2131165368;
    public static final int mtrl_card_elevation = 2131165369;
    public static final int mtrl_card_spacing = 2131165370;
    public static final int mtrl_chip_pressed_translation_z = 2131165371;
    public static final int mtrl_chip_text_size = 2131165372;
    public static final int mtrl_fab_elevation = 2131165373;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165374;
    public static final int mtrl_fab_translation_z_pressed = 2131165375;
    public static final int mtrl_navigation_elevation = 2131165376;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165377;
    public static final int mtrl_navigation_item_icon_padding = 2131165378;
    public static final int mtrl_snackbar_background_corner_radius = 2131165379;
    public static final int mtrl_snackbar_margin = 2131165380;
    public static final int mtrl_textinput_box_bottom_offset = 2131165381;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165382;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165383;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165384;
    public static final int mtrl_textinput_box_padding_end = 2131165385;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165386;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165387;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165388;
    public static final int mtrl_toolbar_default_height = 2131165389;
    /**
     * Resumes at 2131165405, directly after the notification run near the top, which ends at
     * 2131165404.
     */
    public static final int qmui_btn_border_width = 2131165405;
    public static final int qmui_btn_text_size = 2131165406;
    public static final int qmui_content_padding_horizontal = 2131165407;
    public static final int qmui_content_spacing_horizontal = 2131165408;
    public static final int qmui_dialog_radius = 2131165409;
    public static final int qmui_group_list_section_header_footer_padding_vertical = 2131165410;
    /**
     * The textSize and text_size spellings are separate fields with neighbouring values,
     * 2131165411 and 2131165412. Choosing one by name never yields the other's number.
     */
    public static final int qmui_group_list_section_header_footer_textSize = 2131165411;
    public static final int qmui_group_list_section_header_footer_text_size = 2131165412;
    public static final int qmui_list_divider_height = 2131165413;
    /**
     * This is its own identifier, 2131165414, one above qmui_list_divider_height's 2131165413. Its
     * value is not derived from that field.
     */
    public static final int qmui_list_divider_height_negative = 2131165414;
    public static final int qmui_list_item_height = 2131165415;
    public static final int qmui_list_item_height_higher = 2131165416;
    public static final int qmui_list_item_inset_left = 2131165417;
    public static final int qmui_switch_size = 2131165418;
    /**
     * This is a blank final, so Java's definite-assignment rule demands exactly one assignment in
     * the static initializer; dropping or duplicating that assignment fails to compile. Because it
     * is not a constant expression, it cannot serve as a switch case label, unlike its initialized
     * neighbours.
     */
    public static final int qmui_tab_segment_indicator_height;
    public static final int qmui_tab_segment_text_size;
    /**
     * Continues at 2131165421. Together with the two values set in the static block, the run from
     * 2131165405 to 2131165423 has no holes.
     */
    public static final int qmui_tab_sign_count_view_minSize = 2131165421;
    public static final int qmui_tab_sign_count_view_minSize_with_text = 2131165422;
    public static final int qmui_tips_point_size = 2131165423;
    /**
     * 2131165424 through 2131165428 belong to no field. This tooltip group then climbs by one per
     * field to 2131165436, the largest value in the class.
     */
    public static final int tooltip_corner_radius = 2131165429;
    public static final int tooltip_horizontal_padding = 2131165430;
    public static final int tooltip_margin = 2131165431;
    public static final int tooltip_precise_anchor_extra_offset = 2131165432;
    public static final int tooltip_precise_anchor_threshold = 2131165433;
    public static final int tooltip_vertical_padding = 2131165434;
    public static final int tooltip_y_offset_non_touch = 2131165435;
    /**
     * This is the last field. Every value in the class stays below Integer.MAX_VALUE (2147483647),
     * so all of them fit in int without overflow.
     */
    public static final int tooltip_y_offset_touch = 2131165436;

    // Assigned at class initialization, so these two are not inlined as compile-time constants.
    static {
        // The 2131165419 and 2131165420 set here fill the slot between qmui_switch_size
        // (2131165418) and qmui_tab_sign_count_view_minSize (2131165421). A read from another
        // class first causes this class to be initialized, which runs this block, so such callers
        // see these numbers rather than the default 0.
        qmui_tab_segment_indicator_height = 2131165419;
        qmui_tab_segment_text_size = 2131165420;
    }
}
