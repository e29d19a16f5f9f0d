package com.teltario.launcher3;

public final class R {
	public static final class layout {
		public static final int layout=0x7f0400cd;//2130968781
		/**
		 * cardpool
		 */
		public static final int zl_cardpool_flow_big_poster=0x7f0401ff;//2130969087
		public static final int zl_cardpool_flow_item_for_big_poster_for_card=0x7f040200;//2130969088
		public static final int zl_cardpool_flow_item_for_small_poster=0x7f040201;//2130969089
		public static final int zl_cardpool_flow_mobile_loan=0x7f040202;//2130969090
		public static final int zl_cardpool_flow_small_poster=0x7f040203;//2130969091
		public static final int zl_cardpool_friend_share_item=0x7f040204;//2130969092
		public static final int zl_cardpool_loc=0x7f040205;//2130969093
		public static final int zl_cardpool_loc_life_item=0x7f040206;//2130969094
		public static final int zl_cardpool_news_loading_footer=0x7f040207;//2130969095
		public static final int zl_cardpool_news_subscribe_item=0x7f040208;//2130969096
		public static final int zl_cardpool_news_subscription=0x7f040209;//2130969097
		public static final int zl_cardpool_play_radio=0x7f04020a;//2130969098
		public static final int zl_cardpool_play_radio_fragment=0x7f04020b;//2130969099
		public static final int zl_cardpool_radio=0x7f04020c;//2130969100
		public static final int zl_cardpool_radio_item=0x7f04020d;//2130969101
		/**
		 * contact
		 */
		public static final int zl_contact_item=0x7f04020e;//2130969102
		/**
		 * cortica
		 */
		public static final int zl_cortica_activity=0x7f04020f;//2130969103
		public static final int zl_cortica_activity_deep_analyze=0x7f040210;//2130969104
		public static final int zl_cortica_activity_feedback=0x7f040211;//2130969105
		public static final int zl_cortica_activity_image_detail=0x7f040212;//2130969106
		public static final int zl_cortica_alert_dialog_feedback=0x7f040213;//2130969107
		public static final int zl_cortica_book_detail=0x7f040214;//2130969108
		public static final int zl_cortica_book_metadata_fragment=0x7f040215;//2130969109
		public static final int zl_cortica_brand_detail=0x7f040216;//2130969110
		public static final int zl_cortica_deep_analyze_gv_layout=0x7f040217;//2130969111
		public static final int zl_cortica_discover_fragment=0x7f040218;//2130969112
		public static final int zl_cortica_feedback_deep_analyze_layout=0x7f040219;//2130969113
		public static final int zl_cortica_feedback_drawer_layout=0x7f04021a;//2130969114
		public static final int zl_cortica_feedback_gv_item_layout=0x7f04021b;//2130969115
		public static final int zl_cortica_fragment_landmark_discover=0x7f04021c;//2130969116
		public static final int zl_cortica_landmark_detail=0x7f04021d;//2130969117
		public static final int zl_cortica_main=0x7f04021e;//2130969118
		public static final int zl_cortica_match_item=0x7f04021f;//2130969119
		public static final int zl_cortica_match_result=0x7f040220;//2130969120
		public static final int zl_cortica_match_type_item=0x7f040221;//2130969121
		public static final int zl_cortica_metadata_fragment=0x7f040222;//2130969122
		public static final int zl_cortica_other_detail=0x7f040223;//2130969123
		public static final int zl_cortica_product_detail=0x7f040224;//2130969124
		public static final int zl_cortica_share_title_layout=0x7f040225;//2130969125
		public static final int zl_cortica_shopping_fragment=0x7f040226;//2130969126
		public static final int zl_cortica_shopping_item=0x7f040227;//2130969127
		public static final int zl_cortica_wine_detail=0x7f040228;//2130969128
		public static final int zl_cortica_wine_metadata_fragment=0x7f040229;//2130969129
		
		//Discover
		public static final int zl_dialog_comment_layout=0x7f04022a;//2130969130
		public static final int zl_discover_block_deals=0x7f04022b;//2130969131
		public static final int zl_discover_deal_item=0x7f04022c;//2130969132
		public static final int zl_downloadinfo_lv_item=0x7f04022d;//2130969133
		public static final int zl_downloading_lv_item=0x7f04022e;//2130969134
		public static final int zl_dpbusiness_loc_lv_item=0x7f04022f;//2130969135
		public static final int zl_edit_text_layout=0x7f040230;//2130969136
		
		//magic
		public static final int zl_fragment_card_pool=0x7f040231;//2130969137
		public static final int zl_fragment_discover=0x7f040232;//2130969138
		public static final int zl_fragment_discover_deal_item=0x7f040233;//2130969139
		public static final int zl_fragment_discover_hotword_item=0x7f040234;//2130969140
		public static final int zl_fragment_discover_new=0x7f040235;//2130969141
		public static final int zl_fragment_magic=0x7f040236;//2130969142
		public static final int zl_fragment_magic_discover=0x7f040237;//2130969143
		public static final int zl_fragment_magic_mine=0x7f040238;//2130969144
		public static final int zl_fragment_magic_mine_op=0x7f040239;//2130969145
		public static final int zl_fragment_magic_mine_user=0x7f04023a;//2130969146
		public static final int zl_fragment_magic_more=0x7f04023b;//2130969147
		public static final int zl_fragment_magic_recommend=0x7f04023c;//2130969148
		public static final int zl_fragment_magic_recommend_header=0x7f04023d;//2130969149
		public static final int zl_fragment_magic_user_center=0x7f04023e;//2130969150
		
		public static final int zl_hot_search_item=0x7f04023f;//2130969151
		public static final int zl_installs_item=0x7f040240;//2130969152
		public static final int zl_item_divider=0x7f040241;//2130969153
		
		//manage
		public static final int zl_item_manage_lv_item=0x7f040242;//2130969154
		public static final int zl_life=0x7f040243;//2130969155
		public static final int zl_line_divider=0x7f040244;//2130969156
		public static final int zl_line_hor_divider=0x7f040245;//2130969157
		public static final int zl_line_ver_divider=0x7f040246;//2130969158
		public static final int zl_list_footer=0x7f040247;//2130969159
		public static final int zl_list_header=0x7f040248;//2130969160
		public static final int zl_list_rank_header=0x7f040249;//2130969161
		public static final int zl_liveplay_main=0x7f04024a;//2130969162
		
		public static final int zl_loading_ascommon=0x7f04024b;//2130969163
		public static final int zl_loading_common=0x7f04024c;//2130969164
		public static final int zl_loading_recommend=0x7f04024d;//2130969165
		
		public static final int zl_loc_busi_popview_radius=0x7f04024e;//2130969166
		public static final int zl_loc_busi_popview_sort=0x7f04024f;//2130969167
		public static final int zl_loc_busi_popview_sort_more=0x7f040250;//2130969168
		public static final int zl_loc_busi_row=0x7f040251;//2130969169
		public static final int zl_loc_busi_tuangou_row=0x7f040252;//2130969170
		public static final int zl_loc_busi_tuangou_row_item=0x7f040253;//2130969171
		
		public static final int zl_loc_life_item=0x7f040254;//2130969172
		
		//login
		public static final int zl_login_guide_one=0x7f040255;//2130969173
		public static final int zl_login_guide_two=0x7f040256;//2130969174
	
		public static final int zl_magic_discover_life_gv_item=0x7f040257;//2130969175
		public static final int zl_magic_discover_news_lv_item=0x7f040258;//2130969176
		public static final int zl_magic_mine_category_gv_item=0x7f040259;//2130969177
		public static final int zl_magic_mine_favor_gv_item=0x7f04025a;//2130969178
		public static final int zl_magic_mine_subscr_gv_item=0x7f04025b;//2130969179
		public static final int zl_magic_recommend_top_lv_item=0x7f04025c;//2130969180
		
		public static final int zl_main_window=0x7f04025d;//2130969181
		public static final int zl_main_window_a001=0x7f04025e;//2130969182
		public static final int zl_main_window_new=0x7f04025f;//2130969183
		public static final int zl_main_window_new_msg_row=0x7f040260;//2130969184
		
		//mine
		public static final int zl_mine_list=0x7f040261;//2130969185
		public static final int zl_mine_share_lv_item=0x7f040262;//2130969186
		
	    //mission
		public static final int zl_mission_album_item_content_item=0x7f040263;//2130969187
		public static final int zl_mission_album_item_dot=0x7f040264;//2130969188
		public static final int zl_mission_album_list_item=0x7f040265;//2130969189
		public static final int zl_mission_gallery=0x7f040266;//2130969190
		public static final int zl_mission_gallery_item=0x7f040267;//2130969191
		public static final int zl_mission_layout_btn=0x7f040268;//2130969192
		public static final int zl_mission_layout_icon=0x7f040269;//2130969193
		public static final int zl_mission_layout_zenbi=0x7f04026a;//2130969194
		
		public static final int zl_mission_list=0x7f04026b;//2130969195
		public static final int zl_mission_news=0x7f04026c;//2130969196
		
		public static final int zl_mission_news_head=0x7f04026d;//2130969197
		public static final int zl_mission_news_item=0x7f04026e;//2130969198
		public static final int zl_mission_rank_earn_item=0x7f04026f;//2130969199
		public static final int zl_mission_rank_item=0x7f040270;//2130969200
		public static final int zl_mission_subtitle_layout=0x7f040271;//2130969201
		
		
		public static final int zl_mission_total_item=0x7f040272;//2130969202
		public static final int zl_mission_total_item_subitem=0x7f040273;//2130969203
		public static final int zl_mobile_register=0x7f040274;//2130969204
		public static final int zl_more_layout=0x7f040275;//2130969205
		public static final int zl_msglist_item=0x7f040276;//2130969206
		public static final int zl_msgsetting=0x7f040277;//2130969207
		
		//music player
		public static final int zl_music_player=0x7f040278;//2130969208
		public static final int zl_music_player_internal=0x7f040279;//2130969209
		
		public static final int zl_network_connect_fail=0x7f04027a;//2130969210
		public static final int zl_news_banner=0x7f04027b;//2130969211
		public static final int zl_news_group_item=0x7f04027c;//2130969212
		public static final int zl_news_item=0x7f04027d;//2130969213
		public static final int zl_news_loc_lv_item=0x7f04027e;//2130969214
		public static final int zl_news_lv=0x7f04027f;//2130969215
		
		
		public static final int zl_option_lv_item=0x7f040280;//2130969216
		public static final int zl_play_mode=0x7f040281;//2130969217
		
		
		public static final int zl_search_bar=0x7f040282;//2130969218
		public static final int zl_search_detail_bar=0x7f040283;//2130969219
		public static final int zl_search_first_bar=0x7f040284;//2130969220
		public static final int zl_search_history_item=0x7f040285;//2130969221
		public static final int zl_search_home=0x7f040286;//2130969222
		public static final int zl_search_result_category_lv_row=0x7f040287;//2130969223
		public static final int zl_search_title=0x7f040288;//2130969224
		public static final int zl_searchbar=0x7f040289;//2130969225
		
		//sougou
		public static final int zl_sougou_browser=0x7f04028a;//2130969226
		public static final int zl_sougou_browser_sccmcc=0x7f04028b;//2130969227
		public static final int zl_sys_func_gv_item=0x7f04028c;//2130969228
		
		public static final int zl_text_item=0x7f04028d;//2130969229
		public static final int zl_theme=0x7f04028e;//2130969230
		public static final int zl_title_actionbar=0x7f04028f;//2130969231
		public static final int zl_title_line=0x7f040290;//2130969232
		public static final int zl_top_app_item=0x7f040291;//2130969233
		
		public static final int zl_track_lv_item=0x7f040292;//2130969234
		//study
		public static final int zl_tutorial_question_ask=0x7f040293;//2130969235
		public static final int zl_tutorial_question_ask_date=0x7f040294;//2130969236
		public static final int zl_tutorial_question_list=0x7f040295;//2130969237
		public static final int zl_tutorial_question_support=0x7f040296;//2130969238
		public static final int zl_tutorial_question_support_date=0x7f040297;//2130969239
		public static final int zl_tutorial_subitem=0x7f040298;//2130969240
		public static final int zl_ui_view_pager_layout=0x7f040299;//2130969241
	    public static final int zl_ui_view_pagera_layout=0x7f04029a;//2130969242
		
	    //upgrade
	    public static final int zl_upgrade_detail_activity=0x7f04029b;//2130969243
	    //user center
	    
	    public static final int zl_user_center_gallery_item=0x7f04029c;//2130969244
	    public static final int zl_user_center_tab=0x7f04029d;//2130969245
	    public static final int zl_user_centera_tab=0x7f04029e;//2130969246
	    
	    public static final int zl_user_discount_shops_lv_item=0x7f04029f;//2130969247
	    public static final int zl_user_discounts_lv_item=0x7f0402a0;//2130969248
	    public static final int zl_user_discounts_lv_item_sub=0x7f0402a1;//2130969249
	    public static final int zl_user_exchange_lv_item=0x7f0402a2;//2130969250
	    public static final int zl_user_exchange_popview_sort=0x7f0402a3;//2130969251
	    public static final int zl_user_exchange_popview_type=0x7f0402a4;//2130969252
	    public static final int zl_user_exchange_popview_type_money=0x7f0402a5;//2130969253
	    public static final int zl_user_exchange_record_lv_item=0x7f0402a6;//2130969254
	    public static final int zl_user_guide_item=0x7f0402a7;//2130969255
	    public static final int zl_user_guide_list_item=0x7f0402a8;//2130969256
	    public static final int zl_user_info_bar=0x7f0402a9;//2130969257
	    public static final int zl_user_lv_item=0x7f0402aa;//2130969258
	    public static final int zl_user_point_record_lv_item=0x7f0402ab;//2130969259
	    public static final int zl_user_share_lv_item=0x7f0402ac;//2130969260
	    public static final int zl_user_share_lv_item_detail=0x7f0402ad;//2130969261
		public static final int zl_videopaly_main=0x7f0402ae;//2130969262
		public static final int zl_virtual_game=0x7f0402af;//2130969263
		public static final int zl_virtualgame=0x7f0402b0;//2130969264
		public static final int zl_wallpaper=0x7f0402b1;//2130969265
		public static final int zl_wallpaper_hotimage_item=0x7f0402b2;//2130969266
		public static final int zl_wallpaper_title_actionbar=0x7f0402b3;//2130969267
		
		public static final int zl_weather=0x7f0402b4;//2130969268
		public static final int zlweather_activity_main=0x7f0402b5;//2130969269
		public static final int zlweather_city_item=0x7f0402b6;//2130969270
		public static final int zlweather_gridview_item=0x7f0402b7;//2130969271
		public static final int zlweather_popular_cities=0x7f0402b8;//2130969272
		public static final int zlweather_serchcity=0x7f0402b9;//2130969273
	}
    
	public static final class integer {
		   public static final int apps_customize_widget_cell_count_x=0x7f0c0000;//2131492864
		   public static final int apps_customize_widget_cell_count_y=0x7f0c0001;//2131492865
		   
		   /**
		    * config_appsCustomize
		    */
		   public static final int config_cameraDistance=0x7f0c0002;//2131492866
		   public static final int config_flingToDeleteMinVelocity=0x7f0c0003;//2131492867
		   public static final int config_workspaceSpringLoadShrinkPercentage=0x7f0c0004;//2131492868
		   public static final int config_allAppsButtonPaddingPercent=0x7f0c0005;//2131492869
		   public static final int config_appsCustomizeConcealTime=0x7f0c0006;//2131492870
		   
		   
		   public static final int config_appsCustomizeDragSlopeThreshold=0x7f0c0007;//2131492871
		   public static final int config_appsCustomizeFadeInTime=0x7f0c0008;//2131492872
		   public static final int config_appsCustomizeFadeOutTime=0x7f0c0009;//2131492873
		   public static final int config_appsCustomizeItemsAlphaStagger=0x7f0c000a;//2131492874
		   public static final int config_appsCustomizeRevealTime=0x7f0c000b;//2131492875
		   public static final int config_appsCustomizeSpringLoadedBgAlpha=0x7f0c000c;//2131492876
		   
		   public static final int config_appsCustomizeWorkspaceAnimationStagger=0x7f0c000d;//2131492877
		   public static final int config_appsCustomizeWorkspaceShrinkTime=0x7f0c000e;//2131492878
		   
		   public static final int config_appsCustomizeZoomInTime=0x7f0c000f;//2131492879
		   public static final int config_appsCustomizeZoomOutTime=0x7f0c0010;//2131492880
		   public static final int config_appsCustomizeZoomScaleFactor=0x7f0c0011;//2131492881
		   /**
		    * config_drag
		    */
		   public static final int config_dragFadeOutAlpha=0x7f0c0012;//2131492882
		   public static final int config_dragFadeOutDuration=0x7f0c0013;//2131492883
		   public static final int config_dragOutlineFadeTime=0x7f0c0014;//2131492884
		   
		   public static final int config_dragOutlineMaxAlpha=0x7f0c0015;//2131492885
		   public static final int config_dropAnimMaxDist=0x7f0c0016;//2131492886
		   
		   public static final int config_dropAnimMaxDuration=0x7f0c0017;//2131492887
		   public static final int config_dropAnimMinDuration=0x7f0c0018;//2131492888
		   public static final int config_dropTargetBgTransitionDuration=0x7f0c0019;//2131492889
		   
		   /**
		    * config_dynamic grid
		    */
		   public static final int config_dynamic_grid_max_long_edge_cell_count=0x7f0c001a;//2131492890
		   public static final int config_dynamic_grid_max_short_edge_cell_count=0x7f0c001b;//2131492891
		   public static final int config_dynamic_grid_min_edge_cell_count=0x7f0c001c;//2131492892
		   public static final int config_dynamic_grid_overview_icon_zone_percentage=0x7f0c001d;//2131492893
		   public static final int config_dynamic_grid_overview_scale_percentage=0x7f0c001e;//2131492894
		   
		   public static final int config_folderAnimDuration=0x7f0c001f;//2131492895
		   public static final int config_folderExpandDuration=0x7f0c0020;//2131492896
		   public static final int config_has_soft_key_workspace_normal_to_overview_drag_shrink_scale_percentage=0x7f0c0021;//2131492897
		   
		   public static final int config_has_soft_key_workspace_normal_to_overview_shrink_scale_percentage=0x7f0c0022;//2131492898
		   public static final int config_materialFolderExpandDuration=0x7f0c0023;//2131492899
		   public static final int config_materialFolderExpandStagger=0x7f0c0024;//2131492900
		   public static final int config_maxNumberOfPageIndicatorsToShow=0x7f0c0025;//2131492901
		   public static final int config_overviewTransitionTime=0x7f0c0026;//2131492902
		   public static final int config_tabTransitionDuration=0x7f0c0027;//2131492903
		   public static final int config_workspaceAppsCustomizeAnimationStagger=0x7f0c0028;//2131492904
		   public static final int config_workspaceDefaultScreen=0x7f0c0029;//2131492905
		   public static final int config_workspaceOverviewShrinkPercentage=0x7f0c002a;//2131492906
		   
		   public static final int config_workspaceScrimAlpha=0x7f0c002b;//2131492907
		   public static final int config_workspaceUnshrinkTime=0x7f0c002c;//2131492908
		   public static final int config_workspace_normal_to_overview_drag_shrink_scale_percentage=0x7f0c002d;//2131492909
		   
		   public static final int config_workspace_normal_to_overview_shrink_scale_percentage=0x7f0c002e;//2131492910
		   public static final int default_circle_indicator_orientation=0x7f0c002f;//2131492911
		   /**
		    * default_title_indicator
		    */
		   public static final int default_title_indicator_footer_indicator_style=0x7f0c0030;//2131492912
		   public static final int default_title_indicator_line_position=0x7f0c0031;//2131492913
		   public static final int default_underline_indicator_fade_delay=0x7f0c0032;//2131492914
		   public static final int default_underline_indicator_fade_length=0x7f0c0033;//2131492915
		   
	}
	
	public static final class interpolator {
		public static final int decelerate_quart=0x7f060000;//2131099648
		public static final int decelerate_quint=0x7f060001;//2131099649
		
	}
	public static final class id {
		public static final int ADialogDelete=0x7f11011d;//2131820829
		public static final int ADialogHelp=0x7f110125;//2131820837
		public static final int ADialogHelpLay=0x7f110123;//2131820835
		public static final int ADialogHelpTitle=0x7f110124;//2131820836
		public static final int ADialogInfoInfo=0x7f11012a;//2131820842
		public static final int ADialogInfoLay=0x7f110122;//2131820834
		public static final int ADialogInfoTitle=0x7f110129;//2131820841
		public static final int ADialogLine=0x7f110127;//2131820839
		public static final int ADialogLinearLay=0x7f110121;//2131820833
		public static final int ADialogNOBtn=0x7f110128;//2131820840
		
		public static final int ADialogOKBtn=0x7f110126;//2131820838
		public static final int ADialogProgressBar=0x7f11012e;//2131820846
		public static final int ADialogShowLay=0x7f11012b;//2131820843
		public static final int ADialogShowStep=0x7f11012c;//2131820844
		public static final int ADialogStopBtn=0x7f11012d;//2131820845
		public static final int ADialogTitle=0x7f11011f;//2131820831
		public static final int ADialogTitleC=0x7f11011e;//2131820830
		public static final int ADialogTitleLay=0x7f11011c;//2131820828
		public static final int ADialogVersion=0x7f110120;//2131820832
		public static final int AutoShowPShot=0x7f1101e6;//2131821030
		public static final int AutoShowPT=0x7f1101e5;//2131821029
		public static final int AutoShowShot=0x7f1103fa;//2131821562
		public static final int AutoShowT=0x7f1103f9;//2131821561
		
		public static final int BtnOne=0x7f1108ee;//2131822830
		public static final int BtnOneGuideView=0x7f1108ef;//2131822831
		public static final int BtnTwo=0x7f1108f0;//2131822832
		public static final int BtnTwoGuideView=0x7f1108f1;//2131822833
		public static final int ContentSV=0x7f110745;//2131822405
		
		public static final int DetailTitle=0x7f110080;//2131820672
		public static final int FILL=0x7f110040;//2131820608
		public static final int IndicatorLL=0x7f110789;//2131822473
		public static final int LeftStrLay=0x7f110547;//2131821895
		
		public static final int LeftVideoLay=0x7f110544;//2131821892
		public static final int MinVideoLay=0x7f110545;//2131821893
		public static final int MovieStr1=0x7f110533;//2131821875
		public static final int MovieStr2=0x7f110534;//2131821876
		public static final int MovieStr3=0x7f110535;//2131821877
		public static final int MovieStr4=0x7f110536;//2131821878
		public static final int ProductDetail=0x7f1101e7;//2131821031
		public static final int RemcommedApp_fragment_content=0x7f110335;//2131821365
		
		public static final int RightStrLay=0x7f110548;//2131821896
		public static final int RightVideoLay=0x7f110546;//2131821894
		public static final int RunBtn=0x7f1100f2;//2131820786
		public static final int STROKE=0x7f110041;//2131820609
		public static final int Tv_Month=0x7f11099f;//2131823007
		public static final int Tv_day=0x7f11099e;//2131823006
		public static final int UpIcon=0x7f11051d;//2131821853
		public static final int VideoActor=0x7f11053e;//2131821886
		public static final int VideoAllShow=0x7f110543;//2131821891
		public static final int VideoBannerId=0x7f110556;//2131821910
		public static final int VideoBannerImg=0x7f110552;//2131821906
		public static final int VideoBannerImgLay=0x7f110551;//2131821905
		public static final int VideoBannerInfo=0x7f110555;//2131821909
		public static final int VideoBannerInfoLay=0x7f110554;//2131821908
		public static final int VideoBannerLay=0x7f11056e;//2131821934
		public static final int VideoBannerLayout=0x7f1104df;//2131821791
		public static final int VideoBannerName=0x7f110524;//2131821860
		public static final int VideoBannerPager=0x7f110553;//2131821907
		public static final int VideoBannerText=0x7f110570;//2131821936
		public static final int VideoBannerView=0x7f1104b9;//2131821753
		public static final int VideoBottomBtnHot=0x7f110520;//2131821856
		public static final int VideoBottomBtnMain=0x7f11051f;//2131821855
		public static final int VideoBottomBtnMane=0x7f110523;//2131821859
		public static final int VideoBottomBtnSearch=0x7f110522;//2131821858
		public static final int VideoBottomBtnVIP=0x7f110521;//2131821857
		
		public static final int VideoBottomLine=0x7f1104ae;//2131821742
		public static final int VideoBottomView=0x7f1104ad;//2131821741
		public static final int VideoCardBannerIv=0x7f1104e0;//2131821792
		public static final int VideoCardBottom=0x7f1104cb;//2131821771
		public static final int VideoCardBtnDriver=0x7f1104ce;//2131821774
		public static final int VideoCardChangeI=0x7f1104cc;//2131821772
		public static final int VideoCardChangeP=0x7f1104cd;//2131821773
		public static final int VideoCardDriver=0x7f1104ca;//2131821770
		public static final int VideoCardItem1=0x7f1104d0;//2131821776
		public static final int VideoCardItem2=0x7f1104d1;//2131821777
		public static final int VideoCardItem3=0x7f1104d2;//2131821778
		public static final int VideoCardItemLay=0x7f1104e1;//2131821793
		public static final int VideoCardItemX1=0x7f1104d3;//2131821779
		public static final int VideoCardItemX2=0x7f1104d4;//2131821780
		public static final int VideoCardItemX3=0x7f1104d5;//2131821781
		public static final int VideoCardItemY1=0x7f1104d6;//2131821782
		public static final int VideoCardItemY2=0x7f1104d7;//2131821783
		public static final int VideoCardItemY3=0x7f1104d8;//2131821784
		public static final int VideoCardItemZ1=0x7f1104d9;//2131821785
		public static final int VideoCardItemZ2=0x7f1104da;//2131821786
		public static final int VideoCardItemZ3=0x7f1104db;//2131821787
		public static final int VideoCardLarge=0x7f1104c6;//2131821766
		
		public static final int VideoCardLineThree=0x7f1104cf;//2131821775
		public static final int VideoCardLineX=0x7f1104c7;//2131821767
		public static final int VideoCardLineY=0x7f1104c8;//2131821768
		public static final int VideoCardLineZ=0x7f1104c9;//2131821769
		public static final int VideoCardMoreP=0x7f1104c4;//2131821764
		public static final int VideoCardMoreT=0x7f1104c5;//2131821765
		public static final int VideoCardRoot=0x7f1104c1;//2131821761
		public static final int VideoCardTitle=0x7f1104c3;//2131821763
		public static final int VideoCardTop=0x7f1104c2;//2131821762
		public static final int VideoChanelItemIconL=0x7f110559;//2131821913
		public static final int VideoChanelItemIconR=0x7f11055d;//2131821917
		public static final int VideoChanelItemL=0x7f110558;//2131821912
		public static final int VideoChanelItemLine=0x7f11055b;//2131821915
		public static final int VideoChanelItemNameL=0x7f11055a;//2131821914
		public static final int VideoChanelItemNameR=0x7f11055e;//2131821918
		public static final int VideoChanelItemR=0x7f11055c;//2131821916
		public static final int VideoChanelLine1=0x7f1104a8;//2131821736
		public static final int VideoChanelList=0x7f1104a9;//2131821737
		public static final int VideoChanelTitle=0x7f1104a5;//2131821733
		
		public static final int VideoChanelTitleIcon=0x7f1104a6;//2131821734
		public static final int VideoChanelTitleName=0x7f1104a7;//2131821735
		public static final int VideoCheckFlag=0x7f110562;//2131821922
		public static final int VideoCheckTextCheck=0x7f110560;//2131821920
		public static final int VideoCheckTextLay=0x7f11055f;//2131821919
		public static final int VideoCheckTextUnCheck=0x7f110561;//2131821921
		public static final int VideoCreateTime=0x7f11053f;//2131821887
		
		public static final int VideoDetailLay=0x7f11053b;//2131821883
		public static final int VideoDirector=0x7f11053d;//2131821885
		public static final int VideoDoLay=0x7f110540;//2131821888
		public static final int VideoDoOther=0x7f110542;//2131821890
		public static final int VideoDoPlay=0x7f110541;//2131821889
		public static final int VideoErrorLay=0x7f1104ac;//2131821740
		public static final int VideoFEIcon=0x7f110564;//2131821924
		public static final int VideoFETitle=0x7f110563;//2131821923
		public static final int VideoFilterAllBtn=0x7f11056b;//2131821931
		public static final int VideoFilterExpand=0x7f110566;//2131821926
		public static final int VideoFilterIcon=0x7f1104f3;//2131821811
		public static final int VideoFilterList=0x7f11056c;//2131821932
		public static final int VideoFilterResult=0x7f110565;//2131821925
		public static final int VideoFilterResultType=0x7f110567;//2131821927
		public static final int VideoFilterResultVip=0x7f11056a;//2131821930
		public static final int VideoFilterResultYear=0x7f110569;//2131821929
		public static final int VideoFilterResultZone=0x7f110568;//2131821928
		public static final int VideoFilterTitle=0x7f11049f;//2131821727
		public static final int VideoFilterTitleIcon=0x7f1104a0;//2131821728
		public static final int VideoFilterTitleName=0x7f1104a1;//2131821729
		public static final int VideoFilterView=0x7f1104f4;//2131821812
		public static final int VideoFilterViewX=0x7f1104ab;//2131821739
		public static final int VideoHotBannerView=0x7f1104ee;//2131821806
		public static final int VideoHotMainView=0x7f1104ef;//2131821807
		public static final int VideoHotRootView=0x7f1104aa;//2131821738
		public static final int VideoHotShowView=0x7f1104f0;//2131821808
		public static final int VideoHotSubIdSC=0x7f1104f1;//2131821809
		public static final int VideoHotSubPageLay=0x7f1104f2;//2131821810
		public static final int VideoImgH=0x7f11053a;//2131821882
		public static final int VideoImgLay=0x7f110538;//2131821880
	}
}
