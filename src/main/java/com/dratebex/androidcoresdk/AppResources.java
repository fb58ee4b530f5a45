/*
 * Holds fixed integer identifiers, grouped by kind into five nested holder classes: font, style,
 * raw, drawable and string. Callers reach a value through its group, as
 * AppResources.drawable.bell, and get back a plain int. Nothing here computes, keeps state or
 * needs calls in any order. Every field is a static final int set from a literal, so the Java
 * compiler copies each value into the classes that read it, and a changed value only takes effect
 * once those classes are recompiled. The five groups use separate ranges that do not overlap, so
 * each int in the document belongs to exactly one constant.
 */
package com.dratebex.androidcoresdk;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated; it only
 * names the nested groups, and each of them follows the same pattern. Every constant is a plain
 * int, so the compiler accepts a value from one group wherever a value from another is expected,
 * and a mix-up shows only when the value is used.
 */
public final class AppResources {
  private AppResources() {}
  /**
   * Fifteen consecutive values, 2131296256 to 2131296270, one per face: figtree_black is
   * cocogoosepro_regular plus one, and figtree_semibolditalic is plus fourteen. Still pick a face
   * by its constant, not by adding to another, because the other groups show that a run of values
   * can have gaps.
   */
  public static final class font {
    private font() {}

    /**
     * The only face without the figtree_ prefix, and it takes the first value of the range.
     */
    public static final int cocogoosepro_regular=2131296256;
    public static final int figtree_black=2131296257;
    public static final int figtree_blackitalic=2131296258;
    public static final int figtree_bold=2131296259;
    public static final int figtree_bolditalic=2131296260;
    public static final int figtree_extrabold=2131296261;
    public static final int figtree_extrabolditalic=2131296262;
    public static final int figtree_italic=2131296263;
    public static final int figtree_light=2131296264;
    public static final int figtree_lightitalic=2131296265;
    public static final int figtree_medium=2131296266;
    public static final int figtree_mediumitalic=2131296267;
    public static final int figtree_regular=2131296268;
    public static final int figtree_semibold=2131296269;
    public static final int figtree_semibolditalic=2131296270;
  }

  /**
   * Holds a single constant, Theme_DrateBex, at 2131952319, the largest value in the document and
   * above every string value.
   */
  public static final class style {
    private style() {}

    public static final int Theme_DrateBex=2131952319;
  }

  /**
   * Values climb from 2131820544 to 2131820569 in source order, but not one by one: clock is
   * 2131820550, the next entry, friends_filled_icon, is 2131820555, and pinned_post_icon then
   * jumps to 2131820561. Never step from one entry to another by adding to its value.
   */
  public static final class raw {
    private raw() {}

    public static final int animation_thumbs_up=2131820544;
    public static final int animation_thumbs_up_bw=2131820545;
    public static final int back_arrow_icon=2131820546;
    public static final int calendar_onboarding_icon=2131820547;
    /**
     * The name chat_comment_outline_icon also appears in drawable, with the value 2131230901,
     * while this one is 2131820548. A bare field name does not choose between them, so always
     * qualify it with its group.
     */
    public static final int chat_comment_outline_icon=2131820548;
    public static final int chat_onboarding_icon=2131820549;
    public static final int clock=2131820550;

    public static final int friends_filled_icon=2131820555;
    public static final int pinned_post_icon=2131820561;
    public static final int play=2131820562;
    /**
     * This play_icon is 2131820563 and drawable.play_icon is 2131231329, so swapping the group
     * prefix changes which value a caller passes, and it still compiles.
     */
    public static final int play_icon=2131820563;
    public static final int pushsound=2131820564;
    public static final int share_android=2131820565;
    /**
     * Values follow source order, not alphabetical order: dratebex, at 2131820566, sits after
     * share_android and before subscribe_calendar_icon.
     */
    public static final int dratebex=2131820566;
    public static final int subscribe_calendar_icon=2131820567;
    public static final int teams_onboarding_icon=2131820568;
    /**
     * Closes the group at 2131820569. The drawable group has the differently named icon_x at
     * 2131231126, so the two names do not clash.
     */
    public static final int x_icon=2131820569;
  }

  /**
   * The lowest of the five ranges, 2131230843 to 2131231390. It rises strictly in source order
   * with frequent gaps, for example from blank at 2131230855 to bubble at 2131230866, a step of
   * 11.
   */
  public static final class drawable {
    private drawable() {}

    /**
     * Opens the group with its lowest value, 2131230843; alerts_icon follows at plus one.
     */
    public static final int add_plus=2131230843;
    public static final int alerts_icon=2131230844;

    public static final int attachment=2131230848;
    public static final int avatar_sample=2131230849;

    public static final int bell=2131230853;
    public static final int bell_filled=2131230854;
    public static final int blank=2131230855;

    public static final int bubble=2131230866;
    public static final int bubble_filled=2131230867;
    public static final int calendar=2131230868;
    public static final int calendar_filled=2131230869;
    public static final int calendar_icon=2131230870;
    /**
     * Starts a run of twenty consecutive values that ends with calendar_shape_personal at
     * 2131230890. Each suffix is just part of a distinct identifier, and the last one ends in a
     * word, not in the six-character token the others use.
     */
    public static final int calendar_shape_000063=2131230871;
    public static final int calendar_shape_00675b=2131230872;
    public static final int calendar_shape_07874f=2131230873;
    public static final int calendar_shape_1d507d=2131230874;
    public static final int calendar_shape_20a185=2131230875;
    public static final int calendar_shape_252525=2131230876;
    public static final int calendar_shape_2c3e50=2131230877;
    public static final int calendar_shape_373737=2131230878;
    public static final int calendar_shape_501f87=2131230879;
    public static final int calendar_shape_5c6875=2131230880;
    public static final int calendar_shape_5c6bc0=2131230881;
    public static final int calendar_shape_869899=2131230882;
    public static final int calendar_shape_8e44ad=2131230883;
    public static final int calendar_shape_8f805e=2131230884;
    public static final int calendar_shape_c51162=2131230885;
    public static final int calendar_shape_d65323=2131230886;
    public static final int calendar_shape_da2db0=2131230887;
    public static final int calendar_shape_dd254d=2131230888;
    public static final int calendar_shape_fc6152=2131230889;
    public static final int calendar_shape_personal=2131230890;

    public static final int camera=2131230897;
    public static final int camera_filled=2131230898;

    public static final int chat_comment_filled=2131230900;
    /**
     * Same name as raw.chat_comment_outline_icon but a different value: 2131230901 here against
     * 2131820548 there.
     */
    public static final int chat_comment_outline_icon=2131230901;
    public static final int chats_icon=2131230902;
    public static final int checkmark=2131230904;
    public static final int checkmark_in_circle=2131230905;
    public static final int collapse_arrow=2131230910;
    public static final int color_text_post=2131230911;
    public static final int comment_icon=2131230912;
    public static final int comment_send_button_inactive=2131230913;
    public static final int comment_send_icon=2131230914;
    public static final int cover_image_sample=2131230937;
    public static final int create_album_icon=2131230938;
    public static final int create_chat_group_icon=2131230939;
    public static final int create_event_icon=2131230940;
    public static final int create_game_icon=2131230941;
    public static final int create_group_icon=2131230942;
    public static final int create_team_icon=2131230943;
    public static final int customer=2131230944;
    public static final int customer_filled=2131230945;
    public static final int darkmode_switch_dark=2131230946;
    public static final int darkmode_switch_light=2131230947;
    public static final int darkmode_switch_system=2131230948;

    public static final int download_icon=2131230956;
    public static final int download_media_pro=2131230957;

    public static final int email_verify_icon=2131230960;
    public static final int empty_state_alert=2131230961;
    public static final int empty_state_calendar=2131230962;
    public static final int empty_state_chat=2131230963;
    public static final int empty_state_folder=2131230964;
    public static final int empty_state_media=2131230965;
    public static final int empty_state_post=2131230966;
    public static final int empty_state_search=2131230967;
    public static final int empty_state_setting=2131230968;
    public static final int empty_state_team=2131230969;



    /**
     * Four consecutive feature_ values, 2131231054 to 2131231057, after a step of 85 from
     * empty_state_team at 2131230969.
     */
    public static final int feature_calendar=2131231054;
    public static final int feature_chat=2131231055;
    public static final int feature_folders=2131231056;
    public static final int feature_teams=2131231057;

    public static final int file=2131231058;

    public static final int file_filled=2131231060;
    /**
     * Sixteen consecutive values from 2131231061 to 2131231076. jpeg and jpg are two separate
     * constants, 2131231065 and 2131231066, so a mapping from a file extension must name each one
     * it uses.
     */
    public static final int file_type_avi=2131231061;
    public static final int file_type_doc=2131231062;
    public static final int file_type_generic=2131231063;
    public static final int file_type_gif=2131231064;
    public static final int file_type_jpeg=2131231065;
    public static final int file_type_jpg=2131231066;
    public static final int file_type_m4v=2131231067;
    public static final int file_type_mkv=2131231068;
    public static final int file_type_mov=2131231069;
    public static final int file_type_mp3=2131231070;
    public static final int file_type_mp4=2131231071;
    public static final int file_type_pdf=2131231072;
    public static final int file_type_png=2131231073;
    public static final int file_type_ppt=2131231074;
    public static final int file_type_xls=2131231075;
    public static final int file_type_zip=2131231076;



    /**
     * folder, folder_filled and folder_outline_icon run 2131231080 to 2131231082, and gif
     * continues at 2131231083.
     */
    public static final int folder=2131231080;
    public static final int folder_filled=2131231081;
    public static final int folder_outline_icon=2131231082;
    public static final int gif=2131231083;


    public static final int home=2131231088;
    public static final int home_filled=2131231089;
    /**
     * The ic_ entries lie far apart: ic_apple is 2131231090, ic_google 2131231100 and ic_passkey
     * 2131231112, steps of 10 and 12, and ic_trash comes at 2131231115.
     */
    public static final int ic_apple=2131231090;
    public static final int ic_google=2131231100;
    public static final int ic_passkey=2131231112;
    public static final int ic_trash=2131231115;
    public static final int icon_arrow_back_white=2131231116;
    public static final int icon_avatar=2131231117;
    public static final int icon_calendar_today=2131231119;
    public static final int icon_clock=2131231120;
    public static final int icon_menu=2131231121;
    public static final int icon_pinned_post=2131231122;
    public static final int icon_print=2131231123;
    public static final int icon_share=2131231124;
    public static final int icon_subscribe=2131231125;
    public static final int icon_x=2131231126;
    public static final int image_download_error=2131231127;

    public static final int invite_kit_example_small=2131231229;
    public static final int join_team_icon=2131231230;


    public static final int like_filled_icon=2131231234;
    public static final int like_outline_icon=2131231235;

    public static final int logout=2131231238;
    public static final int logout_icon=2131231239;

    /**
     * media, media_filled and media_outline_icon take 2131231261 to 2131231263, consecutive like
     * their folder counterparts.
     */
    public static final int media=2131231261;
    public static final int media_filled=2131231262;
    public static final int media_outline_icon=2131231263;


    public static final int muted=2131231301;


    public static final int onboarding_quickguide_icon_calendar=2131231317;
    public static final int onboarding_quickguide_icon_chat=2131231318;
    public static final int onboarding_quickguide_icon_teams=2131231319;

    public static final int pages=2131231320;
    public static final int pages_filled=2131231321;
    public static final int paperclip=2131231322;


    public static final int pinnedchat=2131231326;
    public static final int pinnedchat_fill=2131231327;
    /**
     * Differs from raw.play_icon at 2131820563; the drawable value is 2131231329.
     */
    public static final int play_icon=2131231329;
    public static final int plus_icon=2131231330;
    public static final int polls_filled=2131231331;
    public static final int posts_icon=2131231332;
    public static final int pro_icon=2131231333;
    public static final int pro_icon_black=2131231334;
    public static final int profile_verified_check=2131231335;


    public static final int scheduled_message=2131231339;
    public static final int scheduled_message_small=2131231340;
    public static final int search=2131231341;
    public static final int search_result_chat=2131231342;
    public static final int search_result_event=2131231343;
    public static final int search_result_search=2131231344;
    public static final int search_result_upload=2131231345;
    public static final int setting=2131231346;
    public static final int setting_filled=2131231347;

    public static final int sidemenu_pro_support=2131231349;

    public static final int sort=2131231351;
    public static final int sound_mute=2131231352;
    public static final int sound_unmute=2131231353;
    public static final int sponsored_post_checkmark=2131231354;
    /**
     * Again outside alphabetical order: dratebex_text_logo takes 2131231355, directly after
     * sponsored_post_checkmark at 2131231354.
     */
    public static final int dratebex_text_logo=2131231355;

    public static final int support=2131231359;
    public static final int swoosh=2131231360;
    /**
     * Ten consecutive sy_ values follow, 2131231361 to 2131231370, and syvideo at 2131231371
     * continues the count with no gap.
     */
    public static final int sy_chat_nav=2131231361;
    public static final int sy_header_wordmark=2131231362;
    public static final int sy_logo=2131231363;
    public static final int sy_logo_circle=2131231364;
    public static final int sy_logo_circle_lg=2131231365;
    public static final int sy_logo_circle_sm=2131231366;
    public static final int sy_logo_round_lg=2131231367;
    public static final int sy_logo_round_sm=2131231368;
    public static final int sy_logo_square_lg=2131231369;
    public static final int sy_logo_square_sm=2131231370;
    public static final int syvideo=2131231371;
    public static final int team=2131231372;
    public static final int team_filled=2131231373;



    public static final int upload_file_icon=2131231380;
    public static final int user=2131231381;
    public static final int user_filled=2131231382;
    public static final int verified_badge_dark_border=2131231383;
    public static final int verified_badge_white_border=2131231384;
    public static final int video_pause=2131231385;
    public static final int video_play=2131231386;
    /**
     * x and x_lg close the group at 2131231389 and 2131231390, the two largest drawable values.
     */
    public static final int x=2131231389;
    public static final int x_lg=2131231390;
  }

  /**
   * Range 2131886108 to 2131887053, above raw and below the single style value. Like the other
   * groups it rises in source order, with gaps between topic prefixes such as alert_, calendar_
   * and chat_.
   */
  public static final class string {
    private string() {}

    public static final int agenda_all_events=2131886108;
    public static final int agenda_create_event=2131886109;
    /**
     * Fifty-six alert_ constants run with no gap from 2131886110 to 2131886165, so the first and
     * last differ by 55.
     */
    public static final int alert_accept_friend=2131886110;
    public static final int alert_allcaughtup_description=2131886111;
    public static final int alert_allcaughtup_text=2131886112;
    public static final int alert_calendar_update=2131886113;
    public static final int alert_comment=2131886114;
    public static final int alert_comment_post_by=2131886115;
    public static final int alert_comment_reply=2131886116;
    public static final int alert_create_album=2131886117;
    public static final int alert_emptystate_initial_description=2131886118;
    public static final int alert_emptystate_initial_title=2131886119;
    public static final int alert_event_delete=2131886120;
    public static final int alert_event_reminder=2131886121;
    public static final int alert_hideread=2131886122;
    public static final int alert_invitation=2131886123;
    public static final int alert_invitation_group=2131886124;
    public static final int alert_invitation_team=2131886125;
    public static final int alert_like=2131886126;
    public static final int alert_like_team=2131886127;
    public static final int alert_main_title=2131886128;
    public static final int alert_main_title_label=2131886129;
    public static final int alert_markallread=2131886130;
    public static final int alert_myevent_reminder=2131886131;
    public static final int alert_poll_create=2131886132;
    public static final int alert_poll_team_create=2131886133;
    public static final int alert_pollclose=2131886134;
    public static final int alert_pollwillclose=2131886135;
    public static final int alert_post=2131886136;
    public static final int alert_post_approval=2131886137;
    public static final int alert_post_delete=2131886138;
    public static final int alert_post_scheduled=2131886139;
    public static final int alert_post_scheduled_team=2131886140;
    public static final int alert_request_friend=2131886141;
    public static final int alert_share_file=2131886142;
    public static final int alert_team_admin=2131886143;
    public static final int alert_team_join=2131886144;
    public static final int alert_team_photographer=2131886145;
    public static final int alert_team_report_post=2131886146;
    public static final int alert_teamcomment=2131886147;
    public static final int alert_teaminvitation=2131886148;
    public static final int alert_type_group=2131886149;
    public static final int alert_type_team=2131886150;
    public static final int alert_update_event_changes=2131886151;
    public static final int alert_update_event_description=2131886152;
    public static final int alert_update_event_location=2131886153;
    public static final int alert_update_event_multiple_changes=2131886154;
    public static final int alert_update_event_name=2131886155;
    /**
     * repeatInfo keeps a capital I, as does alert_update_teamevent_repeatInfo below. Java names
     * are case sensitive, so references must match exactly.
     */
    public static final int alert_update_event_repeatInfo=2131886156;
    public static final int alert_update_event_time=2131886157;
    public static final int alert_update_teamevent_changes=2131886158;
    public static final int alert_update_teamevent_description=2131886159;
    public static final int alert_update_teamevent_location=2131886160;
    public static final int alert_update_teamevent_multiple_changes=2131886161;
    public static final int alert_update_teamevent_name=2131886162;
    public static final int alert_update_teamevent_repeatInfo=2131886163;
    public static final int alert_update_teamevent_time=2131886164;
    public static final int alert_upload_teampost=2131886165;

    /**
     * Fifteen calendar_ values run from 2131886181 to 2131886195, a step of 16 after
     * alert_upload_teampost.
     */
    public static final int calendar_agenda_label=2131886181;
    public static final int calendar_attachment=2131886182;
    public static final int calendar_attendance=2131886183;
    public static final int calendar_attendance_noreponse=2131886184;
    public static final int calendar_date=2131886185;
    public static final int calendar_delete=2131886186;
    public static final int calendar_delete_cannotbeundone=2131886187;
    public static final int calendar_delete_notifyAllinvitees=2131886188;
    public static final int calendar_description=2131886189;
    public static final int calendar_edit=2131886190;
    public static final int calendar_event=2131886191;
    public static final int calendar_events_noupcoming=2131886192;
    public static final int calendar_maybebtn=2131886193;
    public static final int calendar_nobtn=2131886194;
    public static final int calendar_yesbtn=2131886195;



    public static final int chat_chats_label=2131886207;
    public static final int chat_groupcreate=2131886208;
    public static final int chat_info_join=2131886209;
    public static final int chat_info_left=2131886210;
    public static final int chat_inputmessage=2131886211;
    public static final int chat_loadmore_newer=2131886212;
    public static final int chat_loadmore_older=2131886213;
    public static final int chat_new_chat=2131886214;
    public static final int chat_search=2131886215;
    public static final int chat_send_button=2131886216;
    public static final int chat_singlecreate=2131886217;


    public static final int comment_add_a_comment=2131886222;
    public static final int comment_send_button=2131886223;
    /**
     * Five common_function_ values, 2131886224 to 2131886228, then common_loading_label at
     * 2131886244 after a step of 16.
     */
    public static final int common_function_delete=2131886224;
    public static final int common_function_done=2131886225;
    public static final int common_function_refresh=2131886226;
    public static final int common_function_save=2131886227;
    public static final int common_function_select=2131886228;

    public static final int common_loading_label=2131886244;


    public static final int event_event_attending=2131886260;
    public static final int event_event_location=2131886261;
    public static final int event_personal_label=2131886262;
    public static final int event_type_event=2131886263;
    public static final int event_type_game=2131886264;



    /**
     * Twelve consecutive feed_ values, 2131886324 to 2131886335.
     */
    public static final int feed_comment=2131886324;
    public static final int feed_comments=2131886325;
    public static final int feed_inputmessage=2131886326;
    public static final int feed_like=2131886327;
    public static final int feed_liked=2131886328;
    public static final int feed_likes=2131886329;
    public static final int feed_new_post=2131886330;
    public static final int feed_poll_ended=2131886331;
    public static final int feed_poll_endson=2131886332;
    public static final int feed_poll_removevote=2131886333;
    public static final int feed_postbtn=2131886334;
    public static final int feed_title=2131886335;

    /**
     * The capital letter is part of this name, as with repeatInfo above, so it must be written
     * exactly.
     */
    public static final int login_login_Invalid=2131886811;
    public static final int login_login_button=2131886812;
    public static final int login_login_password=2131886813;
    public static final int login_login_userid=2131886814;
    public static final int login_signin_label=2131886815;



    /**
     * Seven consecutive menu_ values, 2131886912 to 2131886918.
     */
    public static final int menu_alerts=2131886912;
    public static final int menu_calendar=2131886913;
    public static final int menu_chats=2131886914;
    public static final int menu_feed=2131886915;
    public static final int menu_logout=2131886916;
    public static final int menu_pages=2131886917;
    public static final int menu_teams=2131886918;

    /**
     * Stands alone at 2131886983, 65 after menu_teams and 12 before profile_feed_nopost.
     */
    public static final int next_button_label=2131886983;

    public static final int profile_feed_nopost=2131886995;
    public static final int profile_feed_nopost_description=2131886996;
    public static final int profile_myfeed_nopost=2131886997;
    public static final int profile_myfeed_nopost_description=2131886998;
    public static final int profile_team_privatecontent=2131886999;
    public static final int profile_team_privatetitle=2131887000;


    /**
     * Ten consecutive selector_ values, 2131887013 to 2131887022.
     */
    public static final int selector_deselectall=2131887013;
    public static final int selector_role_all=2131887014;
    public static final int selector_role_coaches=2131887015;
    public static final int selector_role_groups=2131887016;
    public static final int selector_role_others=2131887017;
    public static final int selector_role_parents=2131887018;
    public static final int selector_role_players=2131887019;
    public static final int selector_role_teams=2131887020;
    public static final int selector_selectall=2131887021;
    public static final int selector_yourfeed=2131887022;

    /**
     * Fifteen team_create_ values run from 2131887033 to 2131887047, and
     * team_join_accesscodequestion follows at 2131887048 with no gap.
     */
    public static final int team_create_allowmemberstochatwithadmins=2131887033;
    public static final int team_create_allowmemberstochatwitheachother=2131887034;
    public static final int team_create_communicationsettinggroup=2131887035;
    public static final int team_create_communicationsettingteam=2131887036;
    public static final int team_create_creategroup=2131887037;
    public static final int team_create_createteam=2131887038;
    public static final int team_create_groupname=2131887039;
    public static final int team_create_groupsetting=2131887040;
    public static final int team_create_nameyourgroup=2131887041;
    public static final int team_create_nameyourteam=2131887042;
    public static final int team_create_onlyadmincanpost=2131887043;
    public static final int team_create_requreapprovalofnonadminposts=2131887044;
    public static final int team_create_sport=2131887045;
    public static final int team_create_teamname=2131887046;
    public static final int team_create_teamsetting=2131887047;
    public static final int team_join_accesscodequestion=2131887048;


    /**
     * With text_startbtn after it, this ends the string group: 2131887052 and 2131887053 are its
     * two largest values.
     */
    public static final int text_cancelbtn=2131887052;
    public static final int text_startbtn=2131887053;
  }
}
