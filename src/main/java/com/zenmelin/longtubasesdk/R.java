package com.zenmelin.longtubasesdk;

public final class R {

  private R() {}

  /**
   * Styles.
   */
  static public final class style {
    static public final int ltbase_LoginDialog = 2131296261;
    static public final int ltbase_dialog_style_nativenotice_notitle = 2131296262;
    static public final int ltbase_dialog_style_notitle= 2131296263;
    static public final int ltbase_loading_style=2131296264;
    static public final int ltbase_logo_video_style=2131296265;
    private style() {}
  }
  /**
   * Strings.
   */
  static public final class string {

    static public final int ltbase_loginsuccess_loginwelcom_tip = 2131230806;
    static public final int ltbase_loginsuccess_tip = 2131230807;
    static public final int ltbase_agreement_agree_title = 2131230731;
    static public final int ltbase_agreement_agree_tip = 2131230730;
    static public final int ltbase_agreement_agree_checkbox = 2131230729;
    static public final int ltbase_agreement_agree_btn = 2131230728;
    static public final int ltbase_agreement_refuse_btn = 2131230733;
    static public final int ltbase_agreement_refuse_btn_tip = 2131230734;
    static public final int ltbase_agreement_refuse_exit_btn = 2131230735;
    static public final int ltbase_agreement_cancel_btn = 2131230732;

    static public final int ltbase_float_tip = 2131230763;
    static public final int ltbase_float_user = 2131230764;
    static public final int ltbase_float_la_tiptext = 2131230759;
    static public final int ltbase_float_la_titile = 2131230760;
    static public final int ltbase_float_la_confirm = 2131230758;
    static public final int ltbase_float_la_cancel = 2131230757;
    static public final int ltbase_float_msg = 2131230761;
    static public final int ltbase_float_colse = 2131230756;
    static public final int ltbase_float_ops = 2131230762;
    static public final int ltbase_basetipview_title_tips = 2131230736;
    static public final int ltbase_basewebview_loadurl_error_msg = 2131230737;
    static public final int ltbase_basewebview_tab_text_close = 2131230738;
    static public final int ltbase_basewebview_tab_text_update = 2131230739;
    static public final int ltbase_update_tip_newworktype = 2131230862;
    static public final int ltbase_LoginFail_Login_Error = 2131230727;
    static public final int ltbase_LoginFail_Login_Cancel = 2131230726;
    static public final int ltbase_service_permission_msg = 2131230827;
    static public final int ltbase_service_question_NOPermission_tip = 2131230828;
    static public final int ltbase_game_errortip_order_tip = 2131230766;
    static public final int ltbase_game_errortip_qrcode_order_error = 2131230768;
    static public final int ltbase_game_errortip_qrcode_order_paysuccess = 2131230770;
    static public final int ltbase_game_errortip_qrcode_order_success = 2131230772;
    static public final int ltbase_game_errortip_qrcode_order_serviceId = 2131230771;
    static public final int ltbase_game_errortip_qrcode_order_userId = 2131230773;
    static public final int ltbase_game_errortip_qrcode_order_deviceType = 2131230767;
    static public final int ltbase_game_errortip_qrcode_order_nologin = 2131230769;
    
    static public final int ltbase_floatview_cfgerror = 2131230765;
    static public final int lt_utils_permissions_def_ensure = 2131230724;
    static public final int lt_utils_permissions_def_cancel = 2131230722;
    static public final int lt_utils_permissions_def_content = 2131230723;
    static public final int lt_utils_permissions_def_title = 2131230725;
    static public final int ltbase_update_text = 2131230860;
    static public final int ltbase_update_text_en = 2131230861;
    static public final int ltbase_update_exit= 2131230857;
    static public final int ltbase_update_later = 2131230858;
    static public final int ltbase_update_now = 2131230859;
    static public final int ltbase_update_version_size= 2131230863;

    static public final int ltbase_http_error_nodata = 2131230774;
    static public final int ltbase_dialog_confirm = 2131230743;
    static public final int ltbase_dialog_cancel = 2131230742;
    static public final int ltbase_dialog_open = 2131230752;
    static public final int ltbase_dialog_confirmpwd_string = 2131230744;
    static public final int ltbase_net_login_loading = 2131230808;
    static public final int ltbase_net_logincheck_loading = 2131230810;
    static public final int ltbase_net_logincheck_fail = 2131230809;
    static public final int ltbase_net_usercenterurl_error = 2131230811;
    static public final int ltbase_logingading_tip = 2131230805;


    static public final int ltbase_libao_21185 = 2131230775;
    static public final int ltbase_libao_21186 = 2131230776;
    static public final int ltbase_libao_21187 = 2131230777;
    static public final int ltbase_libao_21188 = 2131230778;
    static public final int ltbase_libao_21189 = 2131230779;
    static public final int ltbase_libao_21190 = 2131230780;
    static public final int ltbase_libao_21191 = 2131230781;
    static public final int ltbase_libao_21192 = 2131230782;
    static public final int ltbase_libao_21193 = 2131230783;
    static public final int ltbase_libao_21194 = 2131230784;
    static public final int ltbase_libao_21195 = 2131230785;
    static public final int ltbase_libao_21196 = 2131230786;
    static public final int ltbase_libao_21197 = 2131230787;
    static public final int ltbase_libao_21198 = 2131230788;
    static public final int ltbase_libao_21199 = 2131230789;
    static public final int ltbase_libao_21200 = 2131230790;
    static public final int ltbase_libao_21201 = 2131230791;
    static public final int ltbase_libao_21202 = 2131230792;
    static public final int ltbase_libao_21203 = 2131230793;
    static public final int ltbase_libao_21204 = 2131230794;
    static public final int ltbase_libao_21205 = 2131230795;
    static public final int ltbase_libao_21206 = 2131230796;
    static public final int ltbase_libao_21207 = 2131230797;
    static public final int ltbase_libao_21208 = 2131230798;
    static public final int ltbase_libao_21227 = 2131230799;
    static public final int ltbase_libao_21228 = 2131230800;
    static public final int ltbase_libao_21229 = 2131230801;
    static public final int ltbase_libao_23157 = 2131230802;

    static public final int ltbase_localagreement_agree_tip = 2131230804;
    static public final int ltbase_not_install_weixin = 2131230813;
    static public final int ltbase_not_install_qq = 2131230812;
    static public final int ltbase_exit_title = 2131230755;
    static public final int ltbase_exit_msg = 2131230754;
    static public final int ltbase_dialog_Exit_confirm = 2131230741;
    static public final int ltbase_dialog_Exit_cancel = 2131230740;
    static public final int ltbase_tip_title = 2131230854;
    static public final int ltbase_tip_account_notchinese_error=2131230829;
    static public final int ltbase_tip_account_swittch_name_tip=2131230830;
    static public final int ltbase_tip_regist_account_error=2131230850;
    static public final int ltbase_tip_regist_pwd_error=2131230851;
    static public final int ltbase_tip_useriderror = 2131230855;
    static public final int ltbase_tip_backgame = 2131230832;
    static public final int ltbase_tip_accounturlerror = 2131230831;

    static public final int ltbase_tip_loading = 2131230842;
    static public final int ltbase_tip_getcharginfoerror = 2131230836;
    static public final int ltbase_tip_paramserror = 2131230844;
    static public final int ltbase_tip_callbackerror = 2131230833;
    static public final int ltbase_tip_payurlerror = 2131230847;
    static public final int ltbase_tip_prasecharginfoerror = 2131230849;
    static public final int ltbase_tip_gw_payurlerror = 2131230840;
    static public final int ltbase_tip_gw_chargtype_disable = 2131230839;
    static public final int ltbase_tip_pbiderror = 2131230848;
    static public final int ltbase_tip_lenovo_chargefail = 2131230841;
    static public final int ltbase_tip_gw_chargfail = 2131230837;
    static public final int ltbase_tip_gw_chargsuccess = 2131230838;
    static public final int ltbase_tip_setlog_true = 2131230853;
    static public final int ltbase_tip_opennetwork = 2131230843;
    static public final int ltbase_tip_paying = 2131230846;
    static public final int ltbase_tip_setgameinfoerror = 2131230852;
    static public final int ltbase_tip_gameinfologin_noset = 2131230835;
    static public final int ltbase_tip_cfgerror = 2131230834;
    static public final int ltbase_tip_pay_prepareing = 2131230845;

    static public final int ltbase_order_success = 2131230814;
    static public final int ltbase_pay_success = 2131230818;
    static public final int ltbase_pay_fail_token_360 = 2131230817;
    static public final int ltbase_pay_fail = 2131230816;
    static public final int ltbase_pay_cancel = 2131230815;

    static public final int ltbase_local_olanguage = 2131230803;

    static public final int ltbase_dialog_update_title= 2131230753;

    static public final int ltbase_pay_webchath5_paydatanull = 2131230821;
    static public final int ltbase_pay_webchath5_wechatdisable = 2131230826;
    static public final int ltbase_pay_webchath5_qqdisable = 2131230822;
    static public final int ltbase_pay_webchath5_query = 2131230823;
    static public final int ltbase_pay_webchath5_querying = 2131230825;
    static public final int ltbase_pay_webchath5_query_retry = 2131230824;

    static public final int ltbase_unbalance_tencent = 2131230856;
    
    static public final int ltbase_pay_success_prompt_tencent = 2131230819;
    static public final int ltbase_wx_refresh_ok_tencent = 2131230865;
    static public final int ltbase_wx_login_fail_tencent = 2131230864;
    static public final int ltbase_dialog_continue_tencent = 2131230745;
    static public final int ltbase_pay_success_tencent = 2131230820;

    static public final int ltbase_dialog_login_login_fail=2131230751;
    static public final int ltbase_dialog_loading_tip_tourist=2131230750;
    static public final int ltbase_dialog_loading_tip_otherUser_FB=2131230747;
    static public final int ltbase_dialog_loading_tip_otherUser_GOOGLE=2131230748;
    static public final int ltbase_dialog_loading_tip_otherUser_Twitter=2131230749;
    static public final int ltbase_dialog_loading_tip_otherUser_AppleSign=2131230746;

    private string() {
    }
  }

  /**
   * Layouts.
   */
  static public final class layout {
    static public final int ltbase_loading = 2131099653;
    static public final int ltbase_account_ui_autoloading = 2131099648;
    static public final int ltbase_account_ui_loginwelcome_bg = 2131099649;
    static public final int ltbase_float_launcher = 2131099650;
    static public final int ltbase_float_layout = 2131099651;
    static public final int ltbase_floatview_show = 2131099652;
    static public final int ltbase_localagreement_layout = 2131099654;
    static public final int ltbase_logo_activity = 2131099655;
    static public final int ltbase_redtitle_tipview_layout = 2131099658;
    static public final int ltbase_tip = 2131099659;
    static public final int ltbase_tip_exit = 2131099660;
    static public final int ltbase_top_tip_layout = 2131099661;
    static public final int ltbase_ui_baseview_webview = 2131099662;
    static public final int ltbase_ui_forum_webview = 2131099663;
    static public final int ltbase_update_loading = 2131099664;
    static public final int ltbase_logo_video = 2131099656;


    static public final int ltbase_nativenotice_layout = 2131099657;



    private layout() {
    }
  }

  /**
   * Ids.
   */
  static public final class id {

    static public final int zenmelin_mForumView = 2131034120;
    static public final int zenmelin_mSwitchView =2131034124;
    static public final int zenmelin_mCustomerview = 2131034119;
    static public final int zenmelin_mAccountView = 2131034117;
    static public final int zenmelin_mNoticeView = 2131034122;
    static public final int zenmelin_mAgreement = 2131034118;
    static public final int zenmelin_mScan = 2131034123;
    static public final int zenmelin_mLogoutView = 2131034121;

    static public final int ltbase_redtipbox_ui_tip = 2131034138;
    static public final int ltbase_account_ui_tip = 2131034126;
    static public final int ltbase_tip_msg = 2131034147;
    static public final int ltbase_tip_cancel_btn = 2131034143;
    static public final int ltbase_tip_confirm_btn = 2131034145;
    static public final int ltbase_tip_linearlayout = 2131034146;
    static public final int ltbase_tip_close_btn = 2131034144;
    static public final int ltbase_ui_webview_tablayout = 2131034157;
    static public final int ltbase_tab_close_icon = 2131034140;
    static public final int ltbase_tab_back_icon = 2131034139;
    static public final int ltbase_tab_forward_icon = 2131034141;
    static public final int ltbase_tab_update_icon = 2131034142;
    static public final int ltbase_ui_webview = 2131034154;
    static public final int ltbase_ui_webview_closebtn = 2131034155;
    static public final int ltbase_ui_webview_closelayout = 2131034156;
    static public final int account_ui_autoloading_swittch = 2131034112;
    static public final int ltbase_account_autoloading_username = 2131034125;
    static public final int ltbase_baseview_baselayout = 2131034128;
    static public final int ltbase_loading = 2131034132;
    static public final int ltbase_loadingimg = 2131034133;
    static public final int ltbase_loadingmsg = 2131034134;
    static public final int ltbase_float_launcher_tv = 2131034130;
    static public final int ltbase_float_launcher_img = 2131034129;
    static public final int ltbase_float_out = 2131034131;

    static public final int localagreement_btn = 2131034113;
    static public final int localagreement_cancel_btn = 2131034114;
    static public final int localagreement_checkbox = 2131034115;
    static public final int localagreement_msg = 2131034116;

    static public final int ltbase_ui_loginwelcom_icon = 2131034149;
    static public final int ltbase_ui_loginwelcom_tip = 2131034150;
    static public final int ltbase_ui_loginwelcom_username = 2131034151;

    static public final int ltbase_agreement_linearlayout = 2131034127;

    static public final int ltbase_ui_account_loading = 2131034148;

    static public final int ltbase_upadate_tv1 = 2131034158;
    static public final int ltbase_upadate_tv2 = 2131034159;
    static public final int ltbase_update_progress= 2131034160;
    static public final int ltbase_video_view = 2131034161;
    static public final int ltbase_ui_redtipbox_content = 2131034153;
    static public final int ltbase_ui_redtipbox_confirm_btn = 2131034152;
    static public final int ltbase_nativenotice_bg_layout = 2131034135;
    static public final int ltbase_nativenotice_layout = 2131034136;
    static public final int ltbase_nativenotice_webview = 2131034137;
    private id() {
    }
  }

  /**
   * Drawables.
   */
  static public final class drawable {

    static public final int ltbase_account_ui_loginwelcome_bg = 2130968578;

    static public final int ltbase_button_1eb9ee_background = 2130968579;              //蓝色背景
    static public final int ltbase_button_636161_background = 2130968580;
    static public final int ltbase_button_737373_background = 2130968581;              //灰色背景
    static public final int ltbase_button_ad0f14_background = 2130968582;
    static public final int ltbase_button_red_bg = 2130968595;                         //红色背景
    static public final int ltbase_button_dd2025_background = 2130968589;
    static public final int ltbase_button_ff6060_background = 2130968590;

    //浮标的icon
    static public final int ltbase_floatview_agreement = 2130968608;
    static public final int ltbase_floatview_account = 2130968607;
    static public final int ltbase_floatview_notice = 2130968612;
    static public final int ltbase_floatview_customer = 2130968609;
    static public final int ltbase_floatview_logout = 2130968611;
    static public final int ltbase_floatview_switch = 2130968614;
    static public final int ltbase_floatview_forum = 2130968610;
    static public final int ltbase_ui_forum_closebtn = 2130968626;
    static public final int ltbase_floatview_scan = 2130968613;
    static public final int ltbase_float_launcher_bd = 2130968599;
    static public final int ltbase_float_on = 2130968601;
    static public final int ltbase_float_click = 2130968596;
    static public final int ltbase_float_delete_on = 2130968597;
    static public final int ltbase_float_delete_up = 2130968598;

    static public final int ltbase_float_on_rigth_new = 2130968605;
    static public final int ltbase_float_on_left_new = 2130968603;
    static public final int ltbase_float_rigth_new = 2130968606;
    static public final int ltbase_float_left_new = 2130968600;
    static public final int ltbase_float_on_right = 2130968604;
    static public final int ltbase_float_on_left = 2130968602;



    static public final int ltbase_ui_tipbox_background = 2130968630;
    static public final int ltbase_ui_account_icon_customer = 2130968623;
    static public final int ltbase_ui_basetip_background = 2130968624;
    static public final int ltbase_updata_tipbox_background = 2130968633;
    static public final int ltbase_ui_closebtn = 2130968625;
    static public final int ltbase_ui_redtipbox_content_background = 2130968628;
    static public final int ltbase_ui_redtipbox_top_background = 2130968629;
    static public final int ltbase_ui_redtipbox_bottom_background = 2130968627;

    static public final int ltbase_nativenotice_bg = 2130968620;
    static public final int ltbase_nativenotice_close = 2130968621;
    static public final int ltbase_swittchbutton_d7d7d7_background = 2130968622;

    static public final int ltbase_webviewtab_forward_down = 2130968645;
    static public final int ltbase_webviewtab_forward_up = 2130968646;
    static public final int ltbase_webviewtab_back_down = 2130968640;
    static public final int ltbase_webviewtab_back_up = 2130968641;

    static public final int ltbase_webviewtab_forward_bg = 2130968644;
    static public final int ltbase_webviewtab_bottom_bg = 2130968642;
    static public final int ltbase_ui_webview_tab_update_bg = 2130968632;
    static public final int ltbase_ui_webview_tab_close_bg = 2130968631;

    static public final int ltbase_webviewtab_forward = 2130968643;
    static public final int ltbase_update_loading_bg = 2130968636;
    static public final int ltbase_update_bg = 2130968634;

    static public final int ltbase_loading = 2130968615;
    static public final int ltbase_loading_dialog_bg = 2130968616;
    static public final int ltbase_update_line = 2130968635;
    static public final int ltbase_webviewtab_back_bg = 2130968639;
    static public final int ltbase_button_grey_bg = 2130968591;
    static public final int ltbase_button_basetipbtn_grey_bg_down = 2130968587;
    static public final int ltbase_button_basetipbtn_grey_bg = 2130968586;
    static public final int ltbase_button_basetipbtn_grey_bg_up = 2130968588;
    static public final int ltbase_button_basetipbtn_blue_bg = 2130968583;
    static public final int ltbase_button_basetipbtn_blue_bg_down = 2130968584;
    static public final int ltbase_button_basetipbtn_blue_bg_up = 2130968585;
    static public final int ltbase_webviewtab_back = 2130968638;
    static public final int ltbase_button_login_switch_down = 2130968593;
    static public final int ltbase_button_login_switch_up = 2130968594;

    static public final int ltbase_button_login_switch_bg = 2130968592;
    static public final int ltbase_update_loading_line = 2130968637;

    static public final int ltbase_localagreent_content_background = 2130968619;
    static public final int ltbase_localagreent_btn_background = 2130968618;
    static public final int ltbase_localagreent_background = 2130968617;

    private drawable() {
    }
  }

  /**
   * Colors.
   */
  static public final class color {
      static public final int ltbase_color_ad0f14 = 2130837517;
      static public final int ltbase_color_1eb9ee = 2130837508;
      static public final int ltbase_color_transparent = 2130837531;
      static public final int ltbase_color_eaeaeaea = 2130837521;

      static public final int ltbase_color_tipdialog_btn_grey_down = 2130837530;
      static public final int ltbase_color_tipdialog_btn_grey = 2130837529;
      static public final int ltbase_color_tipdialog_btn_down = 2130837528;
      static public final int ltbase_color_tipdialog_btn = 2130837527;


      static public final int ltbase_blue_deep = 2130837505;
      static public final int ltbase_blue_light = 2130837506;
      static public final int ltbase_blue_line =2130837507;
      static public final int ltbase_color_ebebeb = 2130837522;

      static public final int ltbase_color_f5f5f5 = 2130837524;
      static public final int ltbase_color_636161 = 2130837512;
      static public final int ltbase_color_f2eaeaea = 2130837523;
      static public final int ltbase_color_28bab7b7 = 2130837509;
      static public final int ltbase_color_dd2025 = 2130837520;
      static public final int ltbase_color_737373 = 2130837513;
      static public final int ltbase_color_c9c9c9 = 2130837519;
      static public final int ltbase_color_D7D7D7 = 2130837514;

      static public final int ltbase_color_FF6060 = 2130837516;
      static public final int ltbase_color_FF605F = 2130837515;
      static public final int ltbase_color_333333 = 2130837510;
      static public final int ltbase_color_434343 = 2130837511;

      static public final int ltbase_color_white=2130837532;
      static public final int ltbase_color_reg =2130837526 ;
      static public final int ltbase_color_black =2130837518;
      static public final int ltbase_color_f8b551 =2130837525;
      private color() {
    }
  }

  /**
   * Animations.
   */
  static public final class anim {

    static public final int ltbase_in_anim = 2130771968;       //是一种动画
    static public final int ltbase_out_anim = 2130771970;     // 是一种动画
    static public final int ltbase_loading_anim = 2130771969;

    private anim() {
    }
  }
  /**
   * 尺寸
   */
  static public final class dimen {
      static public final int ltbase_floatview_iconsize_w = 2130903045;
      static public final int ltbase_floatview_iconsize_h = 2130903044;
      static public final int ltbase_autologin_minwidth = 2130903041;
      static public final int ltbase_autologin_minheight = 2130903040;
      static public final int ltbase_autologin_textsize15 = 2130903042;
      static public final int ltbase_autologin_textsize24 = 2130903043;
      static public final int ltbase_ui_tip_textSize_12 = 2130903064;
      static public final int ltbase_ui_tip_textSize_14 = 2130903065;
      static public final int ltbase_ui_tip_textSize_15 = 2130903066;
      static public final int ltbase_ui_tip_textSize_16 = 2130903067;
      static public final int ltbase_ui_tip_textSize_18 = 2130903068;
      static public final int ltbase_ui_tip_textSize_20 = 2130903071;
      static public final int ltbase_ui_tip_textSize_22 = 2130903072;
      static public final int ltbase_ui_tip_textSize_19sp = 2130903070;
      static public final int ltbase_ui_tip_textSize_18sp = 2130903069;

      static public final int ltbase_login_button_height =     2130903046;
      static public final int ltbase_login_button_text_size =     2130903047;
      static public final int ltbase_login_findpwd_icon_size =     2130903048;
      static public final int ltbase_login_findpwd_text_size =     2130903049;
      static public final int ltbase_login_height =     2130903050;
      static public final int ltbase_login_input_edit_size =    2130903051;
      static public final int ltbase_login_input_height =     2130903052;
      static public final int ltbase_login_input_icon_marginRight =     2130903053;
      static public final int ltbase_login_input_icon_marginleft =     2130903054;
      static public final int ltbase_login_interval_marginTop =     2130903055;
      static public final int ltbase_login_marginleft =     2130903056;
      static public final int ltbase_login_ui_pulllist_can_bt_height = 2130903057;
      static public final int ltbase_login_ui_pulllist_height = 2130903058;
      static public final int ltbase_login_ui_pulllist_icon_size = 2130903059;
      static public final int ltbase_login_ui_pulllist_textsize18 = 2130903060;
      static public final int ltbase_login_ui_pulllist_textsize20 = 2130903061;
      static public final int ltbase_login_ui_pulllist_width = 2130903062;
      static public final int ltbase_login_width = 2130903063;
      static public final int ltbase_webview_tab_update_icon_marginLeft=2130903073;
      private dimen(){
      }
  }
}
