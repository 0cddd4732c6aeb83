package android.databinding;

/**
 * This maps layout resource ids, root-view tags and property ids to their data-binding
 * counterparts. Its three lookups (layout id to binding, tag to layout id, property id to name)
 * must describe the same set of layouts and names.
 */
class DataBinderMapper {
  /**
   * This is a static final int initialised with a literal. That makes it a compile-time constant,
   * so any code that reads it has the value fixed in when that code is compiled.
   */
  final static int TARGET_MIN_SDK = 15;
  /**
   * There is no state to set up, because every lookup works only on its arguments and on static
   * tables.
   */
  public DataBinderMapper() {
  }
  /**
   * This returns the binding object for a view inflated from layoutId. For most layouts the id
   * alone decides the binding class, and its static bind(view, component) attaches to the existing
   * view tree. The few layouts with both a portrait and a landscape file instead read the root
   * view's tag to choose between two binding classes. An id not listed here returns null.
   */
  public android.databinding.ViewDataBinding getDataBinder(
    android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    // Each case label must be a compile-time constant. So this switch compiles only while these
    // layout ids are constant static final ints. Two layouts with the same id would be a
    // duplicate-label compile error. Each case returns, so no case falls through to the next.
    switch(layoutId) {
      case  com.jalvazo.start.R.layout.activity_aboutus:
        return com.jalvazo.start.databinding.ActivityAboutusBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_add_roommanager:
        return com.jalvazo.start.databinding.ActivityAddRoommanagerBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_apply_live:
        return com.jalvazo.start.databinding.ActivityApplyLiveBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_artist_dynamicdetail:
        return com.jalvazo.start.databinding.ActivityArtistDynamicdetailBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_artist_home:
        return com.jalvazo.start.databinding.ActivityArtistHomeBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_bind_account:
        return com.jalvazo.start.databinding.ActivityBindAccountBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_bind_phone_number:
        return com.jalvazo.start.databinding.ActivityBindPhoneNumberBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_black_list:
        return com.jalvazo.start.databinding.ActivityBlackListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_boarddetail:
        return com.jalvazo.start.databinding.ActivityBoarddetailBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_contribution_stealth_list:
        return com.jalvazo.start.databinding.ActivityContributionStealthListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_edit_nick_name:
        return com.jalvazo.start.databinding.ActivityEditNickNameBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_edit_publish_video:
        return com.jalvazo.start.databinding.ActivityEditPublishVideoBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_edit_signature:
        return com.jalvazo.start.databinding.ActivityEditSignatureBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_feedback:
        return com.jalvazo.start.databinding.ActivityFeedbackBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_flash_screen_ad:
        return com.jalvazo.start.databinding.ActivityFlashScreenAdBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_identity_verify:
        return com.jalvazo.start.databinding.ActivityIdentityVerifyBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_identity_verify_state:
        return com.jalvazo.start.databinding.ActivityIdentityVerifyStateBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_im:
        return com.jalvazo.start.databinding.ActivityImBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_live:
        return com.jalvazo.start.databinding.ActivityLiveBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_live_end_audience:
        return com.jalvazo.start.databinding.ActivityLiveEndAudienceBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_live_end_push:
        return com.jalvazo.start.databinding.ActivityLiveEndPushBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_login:
        return com.jalvazo.start.databinding.ActivityLoginBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_main:
        return com.jalvazo.start.databinding.ActivityMainBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_moretopiclist:
        return com.jalvazo.start.databinding.ActivityMoretopiclistBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_my_exchange_currency:
        return com.jalvazo.start.databinding.ActivityMyExchangeCurrencyBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_my_fans:
        return com.jalvazo.start.databinding.ActivityMyFansBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_my_fansorfollowed:
        return com.jalvazo.start.databinding.ActivityMyFansorfollowedBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_my_followed:
        return com.jalvazo.start.databinding.ActivityMyFollowedBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_my_income:
        return com.jalvazo.start.databinding.ActivityMyIncomeBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_my_standings:
        return com.jalvazo.start.databinding.ActivityMyStandingsBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_my_xtgold:
        return com.jalvazo.start.databinding.ActivityMyXtgoldBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_myroom_manager:
        return com.jalvazo.start.databinding.ActivityMyroomManagerBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_publish:
        return com.jalvazo.start.databinding.ActivityPublishBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_publish_trailermessage:
        return com.jalvazo.start.databinding.ActivityPublishTrailermessageBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_search_user:
        return com.jalvazo.start.databinding.ActivitySearchUserBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_select_topic:
        return com.jalvazo.start.databinding.ActivitySelectTopicBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_setting:
        return com.jalvazo.start.databinding.ActivitySettingBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_share_location:
        return com.jalvazo.start.databinding.ActivityShareLocationBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_start:
        return com.jalvazo.start.databinding.ActivityStartBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_template:
        return com.jalvazo.start.databinding.ActivityTemplateBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_trailer_addlink:
        return com.jalvazo.start.databinding.ActivityTrailerAddlinkBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_user_guard_list:
        return com.jalvazo.start.databinding.ActivityUserGuardListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_user_info_set:
        return com.jalvazo.start.databinding.ActivityUserInfoSetBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_user_info_update:
        return com.jalvazo.start.databinding.ActivityUserInfoUpdateBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_userstealth_settings:
        return com.jalvazo.start.databinding.ActivityUserstealthSettingsBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_web:
        return com.jalvazo.start.databinding.ActivityWebBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.activity_withdraw:
        return com.jalvazo.start.databinding.ActivityWithdrawBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.custom_recharge_tab:
        return com.jalvazo.start.databinding.CustomRechargeTabBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.dialog:
        return com.jalvazo.start.databinding.DialogBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.dialog_add_value_service:
        return com.jalvazo.start.databinding.DialogAddValueServiceBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.dialog_anchor_link_mic:
        return com.jalvazo.start.databinding.DialogAnchorLinkMicBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.dialog_choose_pay_method:
        return com.jalvazo.start.databinding.DialogChoosePayMethodBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.dialog_daily_task_item:
        return com.jalvazo.start.databinding.DialogDailyTaskItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.dialog_get_daily_task:
        return com.jalvazo.start.databinding.DialogGetDailyTaskBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.dialog_invite_code:
        return com.jalvazo.start.databinding.DialogInviteCodeBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.dialog_live_user_list:
        return com.jalvazo.start.databinding.DialogLiveUserListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.dialog_login_task:
        return com.jalvazo.start.databinding.DialogLoginTaskBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.dialog_omitted:
        return com.jalvazo.start.databinding.DialogOmittedBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.dialog_reward:
        return com.jalvazo.start.databinding.DialogRewardBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.dialog_user_link_mic:
        return com.jalvazo.start.databinding.DialogUserLinkMicBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.dialog_whole_red_packet:
        return com.jalvazo.start.databinding.DialogWholeRedPacketBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.discovery_head_contribution:
        return com.jalvazo.start.databinding.DiscoveryHeadContributionBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_article_photo:
        return com.jalvazo.start.databinding.FragmentArticlePhotoBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_article_video:
        return com.jalvazo.start.databinding.FragmentArticleVideoBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_attention_list:
        return com.jalvazo.start.databinding.FragmentAttentionListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_chat:
        return com.jalvazo.start.databinding.FragmentChatBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_contribution_list:
        return com.jalvazo.start.databinding.FragmentContributionListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_discovery:
        return com.jalvazo.start.databinding.FragmentDiscoveryBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_expansion:
        return com.jalvazo.start.databinding.FragmentExpansionBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_game:
        return com.jalvazo.start.databinding.FragmentGameBinding.bind(view, bindingComponent);
      // This layout has a second file under the landscape folder, so the branch builds one of two
      // binding classes directly. It does not call a single static bind method.
      case  com.jalvazo.start.R.layout.fragment_gift: {
        // The root view's tag is the only input that says which folder variant was inflated. This
        // branch therefore depends on that tag still holding the string the layout file assigned.
        final Object tag = view.getTag();
        // Layouts that exist in both portrait and landscape folders cannot be resolved from
        // layoutId alone. Without a tag there is no way to choose, so this fails at once instead
        // of returning null the way an unknown layout id does.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The tag's String hashCode picks a case, and the equals check inside each case confirms
        // the match. Two different strings can share a hash, so the hash alone is not enough. A
        // case label must equal the hashCode of the literal compared beneath it, or that branch
        // can never be reached. If either tag literal changes, its label must be recomputed.
        switch(tag.hashCode()) {
          case 2099153999:  {
            // The "layout-land/" prefix names the landscape resource folder. A view inflated from
            // that folder carries this tag and gets the landscape binding class. The portrait file
            // gets the other one. Both files share one layout id, so only the tag can tell them
            // apart.
            if(tag.equals("layout-land/fragment_gift_0")) {
              // The landscape class is constructed directly with the component and the
              // already-inflated view. The view tree is not inflated again.
              return new com.jalvazo.start.databinding.FragmentGiftBindingLandImpl(bindingComponent, view);
            }
            break;
          }
          case -1150358325:  {
            if(tag.equals("layout/fragment_gift_0")) {
              // This is the portrait variant. It is chosen only when the tag names the plain
              // "layout/" folder.
              return new com.jalvazo.start.databinding.FragmentGiftBindingImpl(bindingComponent, view);
            }
            break;
          }
        }
        // This is reached when the tag is present but matches neither variant. One example is a
        // tag that a caller set by hand on the root view. Failing here keeps a binding built for
        // one file from being attached to a view tree inflated from a different one.
        throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
      }
      case  com.jalvazo.start.R.layout.fragment_home:
        return com.jalvazo.start.databinding.FragmentHomeBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_home_pager_item:
        return com.jalvazo.start.databinding.FragmentHomePagerItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_home_staggered_pager_item:
        return com.jalvazo.start.databinding.FragmentHomeStaggeredPagerItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_live_book:
        return com.jalvazo.start.databinding.FragmentLiveBookBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_live_book_grid_item:
        return com.jalvazo.start.databinding.FragmentLiveBookGridItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_live_book_item:
        return com.jalvazo.start.databinding.FragmentLiveBookItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_live_contribution_view:
        return com.jalvazo.start.databinding.FragmentLiveContributionViewBinding.bind(view, bindingComponent);
      // This layout has portrait and landscape files. As with fragment_gift, the root view's tag
      // picks the binding class, and a missing or unknown tag throws.
      case  com.jalvazo.start.R.layout.fragment_live_look_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The hash labels here are the same as the fragment_live_look_view entries in getLayoutId.
        // Each label is followed by an equals check, so a hash collision cannot select the wrong
        // class.
        switch(tag.hashCode()) {
          case -1225112111:  {
            if(tag.equals("layout-land/fragment_live_look_view_0")) {
              return new com.jalvazo.start.databinding.FragmentLiveLookViewBindingLandImpl(bindingComponent, view);
            }
            break;
          }
          case 857291597:  {
            if(tag.equals("layout/fragment_live_look_view_0")) {
              return new com.jalvazo.start.databinding.FragmentLiveLookViewBindingImpl(bindingComponent, view);
            }
            break;
          }
        }
        // The tag was present but matched neither folder variant of this layout.
        throw new IllegalArgumentException("The tag for fragment_live_look_view is invalid. Received: " + tag);
      }
      case  com.jalvazo.start.R.layout.fragment_live_playback:
        return com.jalvazo.start.databinding.FragmentLivePlaybackBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_live_push_view:
        return com.jalvazo.start.databinding.FragmentLivePushViewBinding.bind(view, bindingComponent);
      // Another layout with two folder variants. The tag picks the landscape or portrait binding
      // class, and a missing or unmatched tag throws instead of returning null.
      case  com.jalvazo.start.R.layout.fragment_live_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The hash labels must stay the same as the fragment_live_view entries in getLayoutId.
        switch(tag.hashCode()) {
          case 115289371:  {
            if(tag.equals("layout-land/fragment_live_view_0")) {
              return new com.jalvazo.start.databinding.FragmentLiveViewBindingLandImpl(bindingComponent, view);
            }
            break;
          }
          case -547112417:  {
            if(tag.equals("layout/fragment_live_view_0")) {
              return new com.jalvazo.start.databinding.FragmentLiveViewBindingImpl(bindingComponent, view);
            }
            break;
          }
        }
        // The tag was present but matched neither folder variant of this layout.
        throw new IllegalArgumentException("The tag for fragment_live_view is invalid. Received: " + tag);
      }
      case  com.jalvazo.start.R.layout.fragment_location_list:
        return com.jalvazo.start.databinding.FragmentLocationListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_mail_list:
        return com.jalvazo.start.databinding.FragmentMailListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_main_tab:
        return com.jalvazo.start.databinding.FragmentMainTabBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_mount_mall:
        return com.jalvazo.start.databinding.FragmentMountMallBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_msg_pager:
        return com.jalvazo.start.databinding.FragmentMsgPagerBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_recent_chat:
        return com.jalvazo.start.databinding.FragmentRecentChatBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_star_live:
        return com.jalvazo.start.databinding.FragmentStarLiveBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_star_live_video:
        return com.jalvazo.start.databinding.FragmentStarLiveVideoBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_star_space:
        return com.jalvazo.start.databinding.FragmentStarSpaceBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_un_followed_chat:
        return com.jalvazo.start.databinding.FragmentUnFollowedChatBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.fragment_usercenter:
        return com.jalvazo.start.databinding.FragmentUsercenterBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.icon_whole_live_room_red_packet:
        return com.jalvazo.start.databinding.IconWholeLiveRoomRedPacketBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.im_title_toolbar:
        return com.jalvazo.start.databinding.ImTitleToolbarBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_article_comment:
        return com.jalvazo.start.databinding.ItemArticleCommentBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_black_list:
        return com.jalvazo.start.databinding.ItemBlackListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_board2:
        return com.jalvazo.start.databinding.ItemBoard2Binding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_board2_image:
        return com.jalvazo.start.databinding.ItemBoard2ImageBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_board3:
        return com.jalvazo.start.databinding.ItemBoard3Binding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_contribution_stealth_anchor:
        return com.jalvazo.start.databinding.ItemContributionStealthAnchorBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_dialog_add_value_service:
        return com.jalvazo.start.databinding.ItemDialogAddValueServiceBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_discovery_topic_action_btn:
        return com.jalvazo.start.databinding.ItemDiscoveryTopicActionBtnBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_im_contact_list:
        return com.jalvazo.start.databinding.ItemImContactListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_im_recent_session_head_list:
        return com.jalvazo.start.databinding.ItemImRecentSessionHeadListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_im_recent_session_list:
        return com.jalvazo.start.databinding.ItemImRecentSessionListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_list_gamedezhou:
        return com.jalvazo.start.databinding.ItemListGamedezhouBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_live_game_section:
        return com.jalvazo.start.databinding.ItemLiveGameSectionBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_live_guest_camera:
        return com.jalvazo.start.databinding.ItemLiveGuestCameraBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_live_park:
        return com.jalvazo.start.databinding.ItemLiveParkBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_live_park_car:
        return com.jalvazo.start.databinding.ItemLiveParkCarBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_live_user_guard:
        return com.jalvazo.start.databinding.ItemLiveUserGuardBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_location_list:
        return com.jalvazo.start.databinding.ItemLocationListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_login_task_grid:
        return com.jalvazo.start.databinding.ItemLoginTaskGridBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_moretopic:
        return com.jalvazo.start.databinding.ItemMoretopicBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_omitted_dialog:
        return com.jalvazo.start.databinding.ItemOmittedDialogBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_redpacket_detail:
        return com.jalvazo.start.databinding.ItemRedpacketDetailBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_related_anchors:
        return com.jalvazo.start.databinding.ItemRelatedAnchorsBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_report_select:
        return com.jalvazo.start.databinding.ItemReportSelectBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_reward_dialog_list:
        return com.jalvazo.start.databinding.ItemRewardDialogListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_section:
        return com.jalvazo.start.databinding.ItemSectionBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_trailermessage_image:
        return com.jalvazo.start.databinding.ItemTrailermessageImageBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_uer_link_mic:
        return com.jalvazo.start.databinding.ItemUerLinkMicBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.item_whole_red_packet_lucky_detail:
        return com.jalvazo.start.databinding.ItemWholeRedPacketLuckyDetailBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_artist_articledetail_head:
        return com.jalvazo.start.databinding.LayoutArtistArticledetailHeadBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_artisthome_head:
        return com.jalvazo.start.databinding.LayoutArtisthomeHeadBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_attention_list_item:
        return com.jalvazo.start.databinding.LayoutAttentionListItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_big_gift_item:
        return com.jalvazo.start.databinding.LayoutBigGiftItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_chat_list_item_gift:
        return com.jalvazo.start.databinding.LayoutChatListItemGiftBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_chat_list_item_guests:
        return com.jalvazo.start.databinding.LayoutChatListItemGuestsBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_chat_list_item_msg:
        return com.jalvazo.start.databinding.LayoutChatListItemMsgBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_chat_list_item_note:
        return com.jalvazo.start.databinding.LayoutChatListItemNoteBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_chat_list_item_system:
        return com.jalvazo.start.databinding.LayoutChatListItemSystemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_contribution_list_item:
        return com.jalvazo.start.databinding.LayoutContributionListItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_dialog_invite_guest:
        return com.jalvazo.start.databinding.LayoutDialogInviteGuestBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_discovery_head:
        return com.jalvazo.start.databinding.LayoutDiscoveryHeadBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_game_list_item:
        return com.jalvazo.start.databinding.LayoutGameListItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_game_recharge_all_head:
        return com.jalvazo.start.databinding.LayoutGameRechargeAllHeadBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_gift_item:
        return com.jalvazo.start.databinding.LayoutGiftItemBinding.bind(view, bindingComponent);
      // This layout has portrait and landscape files, and the tag decides which binding class to
      // build. Here the portrait case is listed first. Case order in a switch does not change
      // which one runs.
      case  com.jalvazo.start.R.layout.layout_gift_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The hash labels must stay the same as the layout_gift_view entries in getLayoutId.
        switch(tag.hashCode()) {
          case 180567157:  {
            if(tag.equals("layout/layout_gift_view_0")) {
              return new com.jalvazo.start.databinding.LayoutGiftViewBindingImpl(bindingComponent, view);
            }
            break;
          }
          case 2134326897:  {
            if(tag.equals("layout-land/layout_gift_view_0")) {
              return new com.jalvazo.start.databinding.LayoutGiftViewBindingLandImpl(bindingComponent, view);
            }
            break;
          }
        }
        // The tag was present but matched neither folder variant of this layout.
        throw new IllegalArgumentException("The tag for layout_gift_view is invalid. Received: " + tag);
      }
      case  com.jalvazo.start.R.layout.layout_guard_list_item:
        return com.jalvazo.start.databinding.LayoutGuardListItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_imagegallery:
        return com.jalvazo.start.databinding.LayoutImagegalleryBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_item_gamefriend:
        return com.jalvazo.start.databinding.LayoutItemGamefriendBinding.bind(view, bindingComponent);
      // Another layout with two folder variants. The tag picks the binding class, and a missing or
      // unknown tag throws.
      case  com.jalvazo.start.R.layout.layout_live_follow_remind: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The hash labels must stay the same as the layout_live_follow_remind entries in
        // getLayoutId.
        switch(tag.hashCode()) {
          case 630778753:  {
            if(tag.equals("layout/layout_live_follow_remind_0")) {
              return new com.jalvazo.start.databinding.LayoutLiveFollowRemindBindingImpl(bindingComponent, view);
            }
            break;
          }
          case 895575301:  {
            if(tag.equals("layout-land/layout_live_follow_remind_0")) {
              return new com.jalvazo.start.databinding.LayoutLiveFollowRemindBindingLandImpl(bindingComponent, view);
            }
            break;
          }
        }
        // The tag was present but matched neither folder variant of this layout.
        throw new IllegalArgumentException("The tag for layout_live_follow_remind is invalid. Received: " + tag);
      }
      case  com.jalvazo.start.R.layout.layout_live_join_item:
        return com.jalvazo.start.databinding.LayoutLiveJoinItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_live_msg_gift:
        return com.jalvazo.start.databinding.LayoutLiveMsgGiftBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_live_notice:
        return com.jalvazo.start.databinding.LayoutLiveNoticeBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_live_push_more:
        return com.jalvazo.start.databinding.LayoutLivePushMoreBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_live_report_select:
        return com.jalvazo.start.databinding.LayoutLiveReportSelectBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_live_shout_up:
        return com.jalvazo.start.databinding.LayoutLiveShoutUpBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_live_user_info_layout:
        return com.jalvazo.start.databinding.LayoutLiveUserInfoLayoutBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_live_user_info_manager:
        return com.jalvazo.start.databinding.LayoutLiveUserInfoManagerBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_livepay2_dialog:
        return com.jalvazo.start.databinding.LayoutLivepay2DialogBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_livepay_dialog:
        return com.jalvazo.start.databinding.LayoutLivepayDialogBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_manager_list_item:
        return com.jalvazo.start.databinding.LayoutManagerListItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_my_gold_lis_footview:
        return com.jalvazo.start.databinding.LayoutMyGoldLisFootviewBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_my_gold_list_item:
        return com.jalvazo.start.databinding.LayoutMyGoldListItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_my_message_item:
        return com.jalvazo.start.databinding.LayoutMyMessageItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_normal_dialog:
        return com.jalvazo.start.databinding.LayoutNormalDialogBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_playback_comments:
        return com.jalvazo.start.databinding.LayoutPlaybackCommentsBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_popup_window_share_channel:
        return com.jalvazo.start.databinding.LayoutPopupWindowShareChannelBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_public_dialog:
        // Unlike the other cases, this binding class lives in a separate package, so that class
        // must stay reachable from this package.
        return com.thinkdit.shortvideo.databinding.LayoutPublicDialogBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_recyclerview_list:
        return com.jalvazo.start.databinding.LayoutRecyclerviewListBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_redpacked:
        return com.jalvazo.start.databinding.LayoutRedpackedBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_report_input_window:
        return com.jalvazo.start.databinding.LayoutReportInputWindowBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_send_redpacked:
        return com.jalvazo.start.databinding.LayoutSendRedpackedBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_transfer_account:
        return com.jalvazo.start.databinding.LayoutTransferAccountBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_trumpet_dialog:
        return com.jalvazo.start.databinding.LayoutTrumpetDialogBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_user_center_header_view:
        return com.jalvazo.start.databinding.LayoutUserCenterHeaderViewBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_user_center_item_view:
        return com.jalvazo.start.databinding.LayoutUserCenterItemViewBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_user_edit_image_dialog:
        return com.jalvazo.start.databinding.LayoutUserEditImageDialogBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_userenter_nobility_king:
        return com.jalvazo.start.databinding.LayoutUserenterNobilityKingBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.layout_userenter_nobility_normal:
        return com.jalvazo.start.databinding.LayoutUserenterNobilityNormalBinding.bind(view, bindingComponent);
      // This layout has portrait and landscape files, so the root view's tag chooses the binding
      // class.
      case  com.jalvazo.start.R.layout.live_guide: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The hash labels must stay the same as the live_guide entries in getLayoutId.
        switch(tag.hashCode()) {
          case 1109032219:  {
            if(tag.equals("layout-land/live_guide_0")) {
              return new com.jalvazo.start.databinding.LiveGuideBindingLandImpl(bindingComponent, view);
            }
            break;
          }
          case 1844334111:  {
            if(tag.equals("layout/live_guide_0")) {
              return new com.jalvazo.start.databinding.LiveGuideBindingImpl(bindingComponent, view);
            }
            break;
          }
        }
        // The tag was present but matched neither folder variant of this layout.
        throw new IllegalArgumentException("The tag for live_guide is invalid. Received: " + tag);
      }
      case  com.jalvazo.start.R.layout.live_recharge_item:
        return com.jalvazo.start.databinding.LiveRechargeItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.nim_message_item:
        return com.jalvazo.start.databinding.NimMessageItemBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.pop_window_live_ove:
        return com.jalvazo.start.databinding.PopWindowLiveOveBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.popuwindow_live_recharge:
        return com.jalvazo.start.databinding.PopuwindowLiveRechargeBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.popuwindow_wallet_recharge:
        return com.jalvazo.start.databinding.PopuwindowWalletRechargeBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.popwindow_live_park:
        return com.jalvazo.start.databinding.PopwindowLiveParkBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_adimage:
        return com.jalvazo.start.databinding.TemplateItemAdimageBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_banner:
        return com.jalvazo.start.databinding.TemplateItemBannerBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_banner2:
        return com.jalvazo.start.databinding.TemplateItemBanner2Binding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_board1:
        return com.jalvazo.start.databinding.TemplateItemBoard1Binding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_boardscroll:
        return com.jalvazo.start.databinding.TemplateItemBoardscrollBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_dynamic:
        return com.jalvazo.start.databinding.TemplateItemDynamicBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_dynamicscroll:
        return com.jalvazo.start.databinding.TemplateItemDynamicscrollBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_label:
        return com.jalvazo.start.databinding.TemplateItemLabelBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_live:
        return com.jalvazo.start.databinding.TemplateItemLiveBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_live_game:
        return com.jalvazo.start.databinding.TemplateItemLiveGameBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_medialine:
        return com.jalvazo.start.databinding.TemplateItemMedialineBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_search:
        return com.jalvazo.start.databinding.TemplateItemSearchBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_sectionscroll:
        return com.jalvazo.start.databinding.TemplateItemSectionscrollBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_subscribe_one_view:
        return com.jalvazo.start.databinding.TemplateItemSubscribeOneViewBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_subscribe_three_view:
        return com.jalvazo.start.databinding.TemplateItemSubscribeThreeViewBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_subscribe_two_view:
        return com.jalvazo.start.databinding.TemplateItemSubscribeTwoViewBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_title:
        return com.jalvazo.start.databinding.TemplateItemTitleBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_topic1:
        return com.jalvazo.start.databinding.TemplateItemTopic1Binding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_topic2:
        return com.jalvazo.start.databinding.TemplateItemTopic2Binding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.template_item_two_media:
        return com.jalvazo.start.databinding.TemplateItemTwoMediaBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.title_toolbar:
        return com.jalvazo.start.databinding.TitleToolbarBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.voice_input_hint_dialog:
        return com.jalvazo.start.databinding.VoiceInputHintDialogBinding.bind(view, bindingComponent);
      case  com.jalvazo.start.R.layout.wallet_recharge_item:
        return com.jalvazo.start.databinding.WalletRechargeItemBinding.bind(view, bindingComponent);
    }
    // Only reached for a layout id that is not listed above. In that case the caller gets null,
    // while a listed multi-variant layout with a bad tag throws instead.
    return null;
  }
  /**
   * This overload takes several root views, which would be the case for a layout with more than
   * one top-level view.
   */
  android.databinding.ViewDataBinding getDataBinder(
    android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
    // This always returns null. None of the layouts handled here is mapped through the
    // several-root-views path, so a caller that reaches it gets no binding.
    return null;
  }
  /**
   * This maps a root-view tag back to its layout resource id. The portrait and landscape tags of
   * the same layout both return the same id. Both a null tag and an unknown tag give 0, so callers
   * must treat 0 as "no data-binding layout" and not as a resource id.
   */
  int getLayoutId(java.lang.String tag) {
    // A null tag means the view was not inflated from a data-binding layout, or its tag was
    // cleared. Returning 0 here also keeps tag.hashCode() below from throwing on null.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once and then reused across the whole switch. The equals check in the
    // matching case still decides the result.
    final int code = tag.hashCode();
    // Every case is keyed by the String hashCode of a tag, and the equals check confirms the full
    // string. Two tags whose hashes collide cannot each have their own case, because Java rejects
    // duplicate case labels. They would have to share one case with two equals checks. The cases
    // are listed in ascending hash order. That order does not change the result, but it makes a
    // collision easy to spot.
    switch(code) {
      case -2086373919: {
        if(tag.equals("layout/activity_live_end_audience_0")) {
          return com.jalvazo.start.R.layout.activity_live_end_audience;
        }
        break;
      }
      case -2041459450: {
        if(tag.equals("layout/activity_withdraw_0")) {
          return com.jalvazo.start.R.layout.activity_withdraw;
        }
        break;
      }
      case -2013763128: {
        if(tag.equals("layout/item_trailermessage_image_0")) {
          return com.jalvazo.start.R.layout.item_trailermessage_image;
        }
        break;
      }
      case -1995096924: {
        if(tag.equals("layout/layout_big_gift_item_0")) {
          return com.jalvazo.start.R.layout.layout_big_gift_item;
        }
        break;
      }
      case -1979210859: {
        if(tag.equals("layout/fragment_live_playback_0")) {
          return com.jalvazo.start.R.layout.fragment_live_playback;
        }
        break;
      }
      case -1973529312: {
        if(tag.equals("layout/activity_identity_verify_0")) {
          return com.jalvazo.start.R.layout.activity_identity_verify;
        }
        break;
      }
      case -1965450126: {
        if(tag.equals("layout/activity_user_guard_list_0")) {
          return com.jalvazo.start.R.layout.activity_user_guard_list;
        }
        break;
      }
      case -1939680063: {
        if(tag.equals("layout/layout_normal_dialog_0")) {
          return com.jalvazo.start.R.layout.layout_normal_dialog;
        }
        break;
      }
      case -1882416885: {
        if(tag.equals("layout/template_item_banner2_0")) {
          return com.jalvazo.start.R.layout.template_item_banner2;
        }
        break;
      }
      case -1868880590: {
        if(tag.equals("layout/item_location_list_0")) {
          return com.jalvazo.start.R.layout.item_location_list;
        }
        break;
      }
      case -1860578295: {
        if(tag.equals("layout/fragment_home_staggered_pager_item_0")) {
          return com.jalvazo.start.R.layout.fragment_home_staggered_pager_item;
        }
        break;
      }
      case -1854413600: {
        if(tag.equals("layout/activity_im_0")) {
          return com.jalvazo.start.R.layout.activity_im;
        }
        break;
      }
      case -1825310028: {
        if(tag.equals("layout/fragment_star_space_0")) {
          return com.jalvazo.start.R.layout.fragment_star_space;
        }
        break;
      }
      case -1772580395: {
        if(tag.equals("layout/activity_trailer_addlink_0")) {
          return com.jalvazo.start.R.layout.activity_trailer_addlink;
        }
        break;
      }
      case -1754729477: {
        if(tag.equals("layout/fragment_usercenter_0")) {
          return com.jalvazo.start.R.layout.fragment_usercenter;
        }
        break;
      }
      case -1749771131: {
        if(tag.equals("layout/template_item_search_0")) {
          return com.jalvazo.start.R.layout.template_item_search;
        }
        break;
      }
      case -1749257462: {
        if(tag.equals("layout/item_contribution_stealth_anchor_0")) {
          return com.jalvazo.start.R.layout.item_contribution_stealth_anchor;
        }
        break;
      }
      case -1702557182: {
        if(tag.equals("layout/layout_live_msg_gift_0")) {
          return com.jalvazo.start.R.layout.layout_live_msg_gift;
        }
        break;
      }
      case -1685232786: {
        if(tag.equals("layout/item_live_user_guard_0")) {
          return com.jalvazo.start.R.layout.item_live_user_guard;
        }
        break;
      }
      case -1682450473: {
        if(tag.equals("layout/custom_recharge_tab_0")) {
          return com.jalvazo.start.R.layout.custom_recharge_tab;
        }
        break;
      }
      case -1663689515: {
        if(tag.equals("layout/item_im_recent_session_head_list_0")) {
          return com.jalvazo.start.R.layout.item_im_recent_session_head_list;
        }
        break;
      }
      case -1657228600: {
        if(tag.equals("layout/layout_popup_window_share_channel_0")) {
          return com.jalvazo.start.R.layout.layout_popup_window_share_channel;
        }
        break;
      }
      case -1639949744: {
        if(tag.equals("layout/template_item_subscribe_one_view_0")) {
          return com.jalvazo.start.R.layout.template_item_subscribe_one_view;
        }
        break;
      }
      case -1639551398: {
        if(tag.equals("layout/activity_web_0")) {
          return com.jalvazo.start.R.layout.activity_web;
        }
        break;
      }
      case -1639120087: {
        if(tag.equals("layout/dialog_omitted_0")) {
          return com.jalvazo.start.R.layout.dialog_omitted;
        }
        break;
      }
      case -1616942059: {
        if(tag.equals("layout/fragment_mount_mall_0")) {
          return com.jalvazo.start.R.layout.fragment_mount_mall;
        }
        break;
      }
      case -1595544547: {
        if(tag.equals("layout/activity_artist_home_0")) {
          return com.jalvazo.start.R.layout.activity_artist_home;
        }
        break;
      }
      case -1575352427: {
        if(tag.equals("layout/layout_live_report_select_0")) {
          return com.jalvazo.start.R.layout.layout_live_report_select;
        }
        break;
      }
      case -1484559790: {
        if(tag.equals("layout/item_list_gamedezhou_0")) {
          return com.jalvazo.start.R.layout.item_list_gamedezhou;
        }
        break;
      }
      case -1475376427: {
        if(tag.equals("layout/activity_publish_0")) {
          return com.jalvazo.start.R.layout.activity_publish;
        }
        break;
      }
      case -1461504086: {
        if(tag.equals("layout/template_item_subscribe_two_view_0")) {
          return com.jalvazo.start.R.layout.template_item_subscribe_two_view;
        }
        break;
      }
      case -1440450374: {
        if(tag.equals("layout/layout_artisthome_head_0")) {
          return com.jalvazo.start.R.layout.layout_artisthome_head;
        }
        break;
      }
      case -1412224327: {
        if(tag.equals("layout/layout_playback_comments_0")) {
          return com.jalvazo.start.R.layout.layout_playback_comments;
        }
        break;
      }
      case -1409617537: {
        if(tag.equals("layout/layout_public_dialog_0")) {
          return com.jalvazo.start.R.layout.layout_public_dialog;
        }
        break;
      }
      case -1404362227: {
        if(tag.equals("layout/activity_flash_screen_ad_0")) {
          return com.jalvazo.start.R.layout.activity_flash_screen_ad;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return com.jalvazo.start.R.layout.activity_setting;
        }
        break;
      }
      case -1276877200: {
        if(tag.equals("layout/fragment_article_photo_0")) {
          return com.jalvazo.start.R.layout.fragment_article_photo;
        }
        break;
      }
      case -1276553458: {
        if(tag.equals("layout/live_recharge_item_0")) {
          return com.jalvazo.start.R.layout.live_recharge_item;
        }
        break;
      }
      case -1265947405: {
        if(tag.equals("layout/fragment_chat_0")) {
          return com.jalvazo.start.R.layout.fragment_chat;
        }
        break;
      }
      // This is the landscape-folder tag. It resolves to the same id as
      // "layout/fragment_live_look_view_0" further down. The hash label here must match the one
      // used in getDataBinder for the same tag.
      case -1225112111: {
        if(tag.equals("layout-land/fragment_live_look_view_0")) {
          return com.jalvazo.start.R.layout.fragment_live_look_view;
        }
        break;
      }
      case -1223210767: {
        if(tag.equals("layout/item_report_select_0")) {
          return com.jalvazo.start.R.layout.item_report_select;
        }
        break;
      }
      case -1180500948: {
        if(tag.equals("layout/layout_livepay_dialog_0")) {
          return com.jalvazo.start.R.layout.layout_livepay_dialog;
        }
        break;
      }
      case -1179743398: {
        if(tag.equals("layout/activity_add_roommanager_0")) {
          return com.jalvazo.start.R.layout.activity_add_roommanager;
        }
        break;
      }
      case -1174948634: {
        if(tag.equals("layout/dialog_daily_task_item_0")) {
          return com.jalvazo.start.R.layout.dialog_daily_task_item;
        }
        break;
      }
      case -1157552371: {
        if(tag.equals("layout/fragment_game_0")) {
          return com.jalvazo.start.R.layout.fragment_game;
        }
        break;
      }
      // The same hash and tag appear in getDataBinder's fragment_gift branch. If the tag changes,
      // both places must change together.
      case -1150358325: {
        if(tag.equals("layout/fragment_gift_0")) {
          return com.jalvazo.start.R.layout.fragment_gift;
        }
        break;
      }
      case -1119884113: {
        if(tag.equals("layout/item_section_0")) {
          return com.jalvazo.start.R.layout.item_section;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.jalvazo.start.R.layout.fragment_home;
        }
        break;
      }
      case -1115754705: {
        if(tag.equals("layout/activity_contribution_stealth_list_0")) {
          return com.jalvazo.start.R.layout.activity_contribution_stealth_list;
        }
        break;
      }
      case -1113867933: {
        if(tag.equals("layout/fragment_live_book_0")) {
          return com.jalvazo.start.R.layout.fragment_live_book;
        }
        break;
      }
      case -1097879434: {
        if(tag.equals("layout/layout_live_join_item_0")) {
          return com.jalvazo.start.R.layout.layout_live_join_item;
        }
        break;
      }
      case -1085077544: {
        if(tag.equals("layout/template_item_subscribe_three_view_0")) {
          return com.jalvazo.start.R.layout.template_item_subscribe_three_view;
        }
        break;
      }
      case -1032849092: {
        if(tag.equals("layout/layout_user_center_item_view_0")) {
          return com.jalvazo.start.R.layout.layout_user_center_item_view;
        }
        break;
      }
      case -1027696600: {
        if(tag.equals("layout/template_item_board1_0")) {
          return com.jalvazo.start.R.layout.template_item_board1;
        }
        break;
      }
      case -997374511: {
        if(tag.equals("layout/template_item_dynamicscroll_0")) {
          return com.jalvazo.start.R.layout.template_item_dynamicscroll;
        }
        break;
      }
      case -991933552: {
        if(tag.equals("layout/layout_discovery_head_0")) {
          return com.jalvazo.start.R.layout.layout_discovery_head;
        }
        break;
      }
      case -944008913: {
        if(tag.equals("layout/im_title_toolbar_0")) {
          return com.jalvazo.start.R.layout.im_title_toolbar;
        }
        break;
      }
      case -918109065: {
        if(tag.equals("layout/item_uer_link_mic_0")) {
          return com.jalvazo.start.R.layout.item_uer_link_mic;
        }
        break;
      }
      case -877218749: {
        if(tag.equals("layout/fragment_recent_chat_0")) {
          return com.jalvazo.start.R.layout.fragment_recent_chat;
        }
        break;
      }
      case -874193685: {
        if(tag.equals("layout/popwindow_live_park_0")) {
          return com.jalvazo.start.R.layout.popwindow_live_park;
        }
        break;
      }
      case -873841729: {
        if(tag.equals("layout/dialog_choose_pay_method_0")) {
          return com.jalvazo.start.R.layout.dialog_choose_pay_method;
        }
        break;
      }
      case -865542759: {
        if(tag.equals("layout/activity_apply_live_0")) {
          return com.jalvazo.start.R.layout.activity_apply_live;
        }
        break;
      }
      case -851338278: {
        if(tag.equals("layout/layout_transfer_account_0")) {
          return com.jalvazo.start.R.layout.layout_transfer_account;
        }
        break;
      }
      case -840539050: {
        if(tag.equals("layout/activity_my_exchange_currency_0")) {
          return com.jalvazo.start.R.layout.activity_my_exchange_currency;
        }
        break;
      }
      case -708296235: {
        if(tag.equals("layout/layout_live_shout_up_0")) {
          return com.jalvazo.start.R.layout.layout_live_shout_up;
        }
        break;
      }
      case -703531013: {
        if(tag.equals("layout/layout_userenter_nobility_king_0")) {
          return com.jalvazo.start.R.layout.layout_userenter_nobility_king;
        }
        break;
      }
      case -640784437: {
        if(tag.equals("layout/activity_user_info_set_0")) {
          return com.jalvazo.start.R.layout.activity_user_info_set;
        }
        break;
      }
      case -621924584: {
        if(tag.equals("layout/popuwindow_wallet_recharge_0")) {
          return com.jalvazo.start.R.layout.popuwindow_wallet_recharge;
        }
        break;
      }
      case -569317186: {
        if(tag.equals("layout/dialog_login_task_0")) {
          return com.jalvazo.start.R.layout.dialog_login_task;
        }
        break;
      }
      case -561074851: {
        if(tag.equals("layout/template_item_title_0")) {
          return com.jalvazo.start.R.layout.template_item_title;
        }
        break;
      }
      case -547112417: {
        if(tag.equals("layout/fragment_live_view_0")) {
          return com.jalvazo.start.R.layout.fragment_live_view;
        }
        break;
      }
      case -513518791: {
        if(tag.equals("layout/activity_my_fans_0")) {
          return com.jalvazo.start.R.layout.activity_my_fans;
        }
        break;
      }
      case -498317514: {
        if(tag.equals("layout/fragment_home_pager_item_0")) {
          return com.jalvazo.start.R.layout.fragment_home_pager_item;
        }
        break;
      }
      case -482902813: {
        if(tag.equals("layout/layout_chat_list_item_gift_0")) {
          return com.jalvazo.start.R.layout.layout_chat_list_item_gift;
        }
        break;
      }
      case -458351416: {
        if(tag.equals("layout/dialog_add_value_service_0")) {
          return com.jalvazo.start.R.layout.dialog_add_value_service;
        }
        break;
      }
      case -435659736: {
        if(tag.equals("layout/activity_select_topic_0")) {
          return com.jalvazo.start.R.layout.activity_select_topic;
        }
        break;
      }
      case -433023044: {
        if(tag.equals("layout/fragment_star_live_video_0")) {
          return com.jalvazo.start.R.layout.fragment_star_live_video;
        }
        break;
      }
      case -429802540: {
        if(tag.equals("layout/item_related_anchors_0")) {
          return com.jalvazo.start.R.layout.item_related_anchors;
        }
        break;
      }
      case -378309566: {
        if(tag.equals("layout/activity_bind_phone_number_0")) {
          return com.jalvazo.start.R.layout.activity_bind_phone_number;
        }
        break;
      }
      case -374587427: {
        if(tag.equals("layout/layout_item_gamefriend_0")) {
          return com.jalvazo.start.R.layout.layout_item_gamefriend;
        }
        break;
      }
      case -361657325: {
        if(tag.equals("layout/layout_send_redpacked_0")) {
          return com.jalvazo.start.R.layout.layout_send_redpacked;
        }
        break;
      }
      // Like each case here, this returns only after the full string matches. A different tag with
      // the same hash falls through to break and then ends at the final return 0.
      case -302353182: {
        if(tag.equals("layout/activity_my_income_0")) {
          return com.jalvazo.start.R.layout.activity_my_income;
        }
        break;
      }
      case -288156510: {
        if(tag.equals("layout/item_im_contact_list_0")) {
          return com.jalvazo.start.R.layout.item_im_contact_list;
        }
        break;
      }
      case -276554971: {
        if(tag.equals("layout/layout_chat_list_item_note_0")) {
          return com.jalvazo.start.R.layout.layout_chat_list_item_note;
        }
        break;
      }
      case -275363959: {
        if(tag.equals("layout/layout_my_gold_lis_footview_0")) {
          return com.jalvazo.start.R.layout.layout_my_gold_lis_footview;
        }
        break;
      }
      case -271996982: {
        if(tag.equals("layout/item_discovery_topic_action_btn_0")) {
          return com.jalvazo.start.R.layout.item_discovery_topic_action_btn;
        }
        break;
      }
      case -269436630: {
        if(tag.equals("layout/template_item_live_game_0")) {
          return com.jalvazo.start.R.layout.template_item_live_game;
        }
        break;
      }
      case -245044236: {
        if(tag.equals("layout/item_login_task_grid_0")) {
          return com.jalvazo.start.R.layout.item_login_task_grid;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.jalvazo.start.R.layout.activity_login;
        }
        break;
      }
      case -228798855: {
        if(tag.equals("layout/fragment_article_video_0")) {
          return com.jalvazo.start.R.layout.fragment_article_video;
        }
        break;
      }
      case -221329200: {
        if(tag.equals("layout/activity_my_standings_0")) {
          return com.jalvazo.start.R.layout.activity_my_standings;
        }
        break;
      }
      case -199735567: {
        if(tag.equals("layout/activity_myroom_manager_0")) {
          return com.jalvazo.start.R.layout.activity_myroom_manager;
        }
        break;
      }
      case -199269111: {
        if(tag.equals("layout/template_item_banner_0")) {
          return com.jalvazo.start.R.layout.template_item_banner;
        }
        break;
      }
      case -189834404: {
        if(tag.equals("layout/fragment_un_followed_chat_0")) {
          return com.jalvazo.start.R.layout.fragment_un_followed_chat;
        }
        break;
      }
      case -185136310: {
        if(tag.equals("layout/layout_game_recharge_all_head_0")) {
          return com.jalvazo.start.R.layout.layout_game_recharge_all_head;
        }
        break;
      }
      case -181462685: {
        if(tag.equals("layout/layout_gift_item_0")) {
          return com.jalvazo.start.R.layout.layout_gift_item;
        }
        break;
      }
      case -156117408: {
        if(tag.equals("layout/title_toolbar_0")) {
          return com.jalvazo.start.R.layout.title_toolbar;
        }
        break;
      }
      case -108168309: {
        if(tag.equals("layout/dialog_anchor_link_mic_0")) {
          return com.jalvazo.start.R.layout.dialog_anchor_link_mic;
        }
        break;
      }
      case -102775881: {
        if(tag.equals("layout/fragment_discovery_0")) {
          return com.jalvazo.start.R.layout.fragment_discovery;
        }
        break;
      }
      case -78070944: {
        if(tag.equals("layout/item_board2_image_0")) {
          return com.jalvazo.start.R.layout.item_board2_image;
        }
        break;
      }
      case -76053896: {
        if(tag.equals("layout/template_item_boardscroll_0")) {
          return com.jalvazo.start.R.layout.template_item_boardscroll;
        }
        break;
      }
      case -71274294: {
        if(tag.equals("layout/voice_input_hint_dialog_0")) {
          return com.jalvazo.start.R.layout.voice_input_hint_dialog;
        }
        break;
      }
      case 711732: {
        if(tag.equals("layout/fragment_contribution_list_0")) {
          return com.jalvazo.start.R.layout.fragment_contribution_list;
        }
        break;
      }
      case 16551294: {
        if(tag.equals("layout/layout_live_user_info_manager_0")) {
          return com.jalvazo.start.R.layout.layout_live_user_info_manager;
        }
        break;
      }
      case 33515953: {
        if(tag.equals("layout/activity_aboutus_0")) {
          return com.jalvazo.start.R.layout.activity_aboutus;
        }
        break;
      }
      case 86676533: {
        if(tag.equals("layout/dialog_user_link_mic_0")) {
          return com.jalvazo.start.R.layout.dialog_user_link_mic;
        }
        break;
      }
      case 113761511: {
        if(tag.equals("layout/item_live_park_0")) {
          return com.jalvazo.start.R.layout.item_live_park;
        }
        break;
      }
      // This is the landscape tag for fragment_live_view. It maps to the same id as its portrait
      // tag, and its hash label matches the one in getDataBinder's fragment_live_view branch.
      case 115289371: {
        if(tag.equals("layout-land/fragment_live_view_0")) {
          return com.jalvazo.start.R.layout.fragment_live_view;
        }
        break;
      }
      case 155784091: {
        if(tag.equals("layout/layout_guard_list_item_0")) {
          return com.jalvazo.start.R.layout.layout_guard_list_item;
        }
        break;
      }
      case 180567157: {
        if(tag.equals("layout/layout_gift_view_0")) {
          return com.jalvazo.start.R.layout.layout_gift_view;
        }
        break;
      }
      case 180739681: {
        if(tag.equals("layout/icon_whole_live_room_red_packet_0")) {
          return com.jalvazo.start.R.layout.icon_whole_live_room_red_packet;
        }
        break;
      }
      case 197636159: {
        if(tag.equals("layout/activity_edit_signature_0")) {
          return com.jalvazo.start.R.layout.activity_edit_signature;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return com.jalvazo.start.R.layout.activity_feedback;
        }
        break;
      }
      case 256288575: {
        if(tag.equals("layout/layout_trumpet_dialog_0")) {
          return com.jalvazo.start.R.layout.layout_trumpet_dialog;
        }
        break;
      }
      case 279008941: {
        if(tag.equals("layout/fragment_mail_list_0")) {
          return com.jalvazo.start.R.layout.fragment_mail_list;
        }
        break;
      }
      case 300258443: {
        if(tag.equals("layout/layout_userenter_nobility_normal_0")) {
          return com.jalvazo.start.R.layout.layout_userenter_nobility_normal;
        }
        break;
      }
      case 305373893: {
        if(tag.equals("layout/popuwindow_live_recharge_0")) {
          return com.jalvazo.start.R.layout.popuwindow_live_recharge;
        }
        break;
      }
      case 339534555: {
        if(tag.equals("layout/wallet_recharge_item_0")) {
          return com.jalvazo.start.R.layout.wallet_recharge_item;
        }
        break;
      }
      case 377911952: {
        if(tag.equals("layout/fragment_live_book_grid_item_0")) {
          return com.jalvazo.start.R.layout.fragment_live_book_grid_item;
        }
        break;
      }
      case 388555753: {
        if(tag.equals("layout/item_live_guest_camera_0")) {
          return com.jalvazo.start.R.layout.item_live_guest_camera;
        }
        break;
      }
      case 390913377: {
        if(tag.equals("layout/dialog_whole_red_packet_0")) {
          return com.jalvazo.start.R.layout.dialog_whole_red_packet;
        }
        break;
      }
      case 402890728: {
        if(tag.equals("layout/activity_live_0")) {
          return com.jalvazo.start.R.layout.activity_live;
        }
        break;
      }
      case 414483206: {
        if(tag.equals("layout/fragment_expansion_0")) {
          return com.jalvazo.start.R.layout.fragment_expansion;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.jalvazo.start.R.layout.activity_main;
        }
        break;
      }
      case 490447753: {
        if(tag.equals("layout/activity_my_followed_0")) {
          return com.jalvazo.start.R.layout.activity_my_followed;
        }
        break;
      }
      case 493950833: {
        if(tag.equals("layout/layout_artist_articledetail_head_0")) {
          return com.jalvazo.start.R.layout.layout_artist_articledetail_head;
        }
        break;
      }
      case 551542570: {
        if(tag.equals("layout/layout_redpacked_0")) {
          return com.jalvazo.start.R.layout.layout_redpacked;
        }
        break;
      }
      case 569750138: {
        if(tag.equals("layout/fragment_attention_list_0")) {
          return com.jalvazo.start.R.layout.fragment_attention_list;
        }
        break;
      }
      case 614770668: {
        if(tag.equals("layout/layout_live_notice_0")) {
          return com.jalvazo.start.R.layout.layout_live_notice;
        }
        break;
      }
      case 619901949: {
        if(tag.equals("layout/activity_boarddetail_0")) {
          return com.jalvazo.start.R.layout.activity_boarddetail;
        }
        break;
      }
      case 628443566: {
        if(tag.equals("layout/activity_edit_nick_name_0")) {
          return com.jalvazo.start.R.layout.activity_edit_nick_name;
        }
        break;
      }
      case 630778753: {
        if(tag.equals("layout/layout_live_follow_remind_0")) {
          return com.jalvazo.start.R.layout.layout_live_follow_remind;
        }
        break;
      }
      case 643690534: {
        if(tag.equals("layout/activity_userstealth_settings_0")) {
          return com.jalvazo.start.R.layout.activity_userstealth_settings;
        }
        break;
      }
      case 646591340: {
        if(tag.equals("layout/activity_my_fansorfollowed_0")) {
          return com.jalvazo.start.R.layout.activity_my_fansorfollowed;
        }
        break;
      }
      case 665009758: {
        if(tag.equals("layout/activity_moretopiclist_0")) {
          return com.jalvazo.start.R.layout.activity_moretopiclist;
        }
        break;
      }
      case 675484498: {
        if(tag.equals("layout/dialog_reward_0")) {
          return com.jalvazo.start.R.layout.dialog_reward;
        }
        break;
      }
      case 682971897: {
        if(tag.equals("layout/template_item_label_0")) {
          return com.jalvazo.start.R.layout.template_item_label;
        }
        break;
      }
      case 682998448: {
        if(tag.equals("layout/layout_chat_list_item_msg_0")) {
          return com.jalvazo.start.R.layout.layout_chat_list_item_msg;
        }
        break;
      }
      case 683348253: {
        if(tag.equals("layout/template_item_adimage_0")) {
          return com.jalvazo.start.R.layout.template_item_adimage;
        }
        break;
      }
      case 699214143: {
        if(tag.equals("layout/template_item_topic1_0")) {
          return com.jalvazo.start.R.layout.template_item_topic1;
        }
        break;
      }
      case 699215104: {
        if(tag.equals("layout/template_item_topic2_0")) {
          return com.jalvazo.start.R.layout.template_item_topic2;
        }
        break;
      }
      case 719468954: {
        if(tag.equals("layout/layout_dialog_invite_guest_0")) {
          return com.jalvazo.start.R.layout.layout_dialog_invite_guest;
        }
        break;
      }
      case 731642633: {
        if(tag.equals("layout/layout_my_gold_list_item_0")) {
          return com.jalvazo.start.R.layout.layout_my_gold_list_item;
        }
        break;
      }
      case 792398714: {
        if(tag.equals("layout/layout_recyclerview_list_0")) {
          return com.jalvazo.start.R.layout.layout_recyclerview_list;
        }
        break;
      }
      case 801074766: {
        if(tag.equals("layout/layout_user_edit_image_dialog_0")) {
          return com.jalvazo.start.R.layout.layout_user_edit_image_dialog;
        }
        break;
      }
      case 828221202: {
        if(tag.equals("layout/layout_livepay2_dialog_0")) {
          return com.jalvazo.start.R.layout.layout_livepay2_dialog;
        }
        break;
      }
      case 857291597: {
        if(tag.equals("layout/fragment_live_look_view_0")) {
          return com.jalvazo.start.R.layout.fragment_live_look_view;
        }
        break;
      }
      case 892138102: {
        if(tag.equals("layout/activity_template_0")) {
          return com.jalvazo.start.R.layout.activity_template;
        }
        break;
      }
      // This is the landscape tag for layout_live_follow_remind. It shares its id with
      // "layout/layout_live_follow_remind_0", and the hash matches the one in getDataBinder.
      case 895575301: {
        if(tag.equals("layout-land/layout_live_follow_remind_0")) {
          return com.jalvazo.start.R.layout.layout_live_follow_remind;
        }
        break;
      }
      case 913328546: {
        if(tag.equals("layout/layout_chat_list_item_system_0")) {
          return com.jalvazo.start.R.layout.layout_chat_list_item_system;
        }
        break;
      }
      case 979902807: {
        if(tag.equals("layout/dialog_get_daily_task_0")) {
          return com.jalvazo.start.R.layout.dialog_get_daily_task;
        }
        break;
      }
      case 987342350: {
        if(tag.equals("layout/nim_message_item_0")) {
          return com.jalvazo.start.R.layout.nim_message_item;
        }
        break;
      }
      case 1035345059: {
        if(tag.equals("layout/layout_manager_list_item_0")) {
          return com.jalvazo.start.R.layout.layout_manager_list_item;
        }
        break;
      }
      case 1045725900: {
        if(tag.equals("layout/discovery_head_contribution_0")) {
          return com.jalvazo.start.R.layout.discovery_head_contribution;
        }
        break;
      }
      case 1059446424: {
        if(tag.equals("layout/pop_window_live_ove_0")) {
          return com.jalvazo.start.R.layout.pop_window_live_ove;
        }
        break;
      }
      case 1060450892: {
        if(tag.equals("layout/fragment_msg_pager_0")) {
          return com.jalvazo.start.R.layout.fragment_msg_pager;
        }
        break;
      }
      case 1078173606: {
        if(tag.equals("layout/layout_contribution_list_item_0")) {
          return com.jalvazo.start.R.layout.layout_contribution_list_item;
        }
        break;
      }
      case 1088292847: {
        if(tag.equals("layout/fragment_location_list_0")) {
          return com.jalvazo.start.R.layout.fragment_location_list;
        }
        break;
      }
      case 1091769480: {
        if(tag.equals("layout/layout_game_list_item_0")) {
          return com.jalvazo.start.R.layout.layout_game_list_item;
        }
        break;
      }
      // This is the landscape tag for live_guide. It shares its layout id with
      // "layout/live_guide_0", and the hash matches the one in getDataBinder.
      case 1109032219: {
        if(tag.equals("layout-land/live_guide_0")) {
          return com.jalvazo.start.R.layout.live_guide;
        }
        break;
      }
      case 1126101140: {
        if(tag.equals("layout/layout_attention_list_item_0")) {
          return com.jalvazo.start.R.layout.layout_attention_list_item;
        }
        break;
      }
      case 1138393545: {
        if(tag.equals("layout/template_item_live_0")) {
          return com.jalvazo.start.R.layout.template_item_live;
        }
        break;
      }
      case 1165128095: {
        if(tag.equals("layout/layout_my_message_item_0")) {
          return com.jalvazo.start.R.layout.layout_my_message_item;
        }
        break;
      }
      case 1180848196: {
        if(tag.equals("layout/item_board2_0")) {
          return com.jalvazo.start.R.layout.item_board2;
        }
        break;
      }
      case 1180849157: {
        if(tag.equals("layout/item_board3_0")) {
          return com.jalvazo.start.R.layout.item_board3;
        }
        break;
      }
      case 1214538709: {
        if(tag.equals("layout/activity_my_xtgold_0")) {
          return com.jalvazo.start.R.layout.activity_my_xtgold;
        }
        break;
      }
      case 1239827540: {
        if(tag.equals("layout/activity_artist_dynamicdetail_0")) {
          return com.jalvazo.start.R.layout.activity_artist_dynamicdetail;
        }
        break;
      }
      case 1251931701: {
        if(tag.equals("layout/item_omitted_dialog_0")) {
          return com.jalvazo.start.R.layout.item_omitted_dialog;
        }
        break;
      }
      case 1266718490: {
        if(tag.equals("layout/activity_black_list_0")) {
          return com.jalvazo.start.R.layout.activity_black_list;
        }
        break;
      }
      case 1284906161: {
        if(tag.equals("layout/fragment_live_book_item_0")) {
          return com.jalvazo.start.R.layout.fragment_live_book_item;
        }
        break;
      }
      case 1339295164: {
        if(tag.equals("layout/fragment_live_contribution_view_0")) {
          return com.jalvazo.start.R.layout.fragment_live_contribution_view;
        }
        break;
      }
      case 1429633794: {
        if(tag.equals("layout/activity_user_info_update_0")) {
          return com.jalvazo.start.R.layout.activity_user_info_update;
        }
        break;
      }
      case 1464490742: {
        if(tag.equals("layout/template_item_two_media_0")) {
          return com.jalvazo.start.R.layout.template_item_two_media;
        }
        break;
      }
      case 1469876296: {
        if(tag.equals("layout/layout_live_push_more_0")) {
          return com.jalvazo.start.R.layout.layout_live_push_more;
        }
        break;
      }
      case 1495953117: {
        if(tag.equals("layout/template_item_medialine_0")) {
          return com.jalvazo.start.R.layout.template_item_medialine;
        }
        break;
      }
      case 1506992754: {
        if(tag.equals("layout/fragment_live_push_view_0")) {
          return com.jalvazo.start.R.layout.fragment_live_push_view;
        }
        break;
      }
      case 1515235652: {
        if(tag.equals("layout/item_moretopic_0")) {
          return com.jalvazo.start.R.layout.item_moretopic;
        }
        break;
      }
      case 1593973013: {
        if(tag.equals("layout/item_live_game_section_0")) {
          return com.jalvazo.start.R.layout.item_live_game_section;
        }
        break;
      }
      case 1600453474: {
        if(tag.equals("layout/dialog_invite_code_0")) {
          return com.jalvazo.start.R.layout.dialog_invite_code;
        }
        break;
      }
      case 1605372036: {
        if(tag.equals("layout/template_item_dynamic_0")) {
          return com.jalvazo.start.R.layout.template_item_dynamic;
        }
        break;
      }
      case 1634045691: {
        if(tag.equals("layout/layout_live_user_info_layout_0")) {
          return com.jalvazo.start.R.layout.layout_live_user_info_layout;
        }
        break;
      }
      case 1641754898: {
        if(tag.equals("layout/activity_edit_publish_video_0")) {
          return com.jalvazo.start.R.layout.activity_edit_publish_video;
        }
        break;
      }
      case 1696753767: {
        if(tag.equals("layout/activity_bind_account_0")) {
          return com.jalvazo.start.R.layout.activity_bind_account;
        }
        break;
      }
      case 1710403496: {
        if(tag.equals("layout/item_im_recent_session_list_0")) {
          return com.jalvazo.start.R.layout.item_im_recent_session_list;
        }
        break;
      }
      case 1748123672: {
        if(tag.equals("layout/layout_imagegallery_0")) {
          return com.jalvazo.start.R.layout.layout_imagegallery;
        }
        break;
      }
      case 1806324817: {
        if(tag.equals("layout/layout_report_input_window_0")) {
          return com.jalvazo.start.R.layout.layout_report_input_window;
        }
        break;
      }
      case 1818114574: {
        if(tag.equals("layout/layout_chat_list_item_guests_0")) {
          return com.jalvazo.start.R.layout.layout_chat_list_item_guests;
        }
        break;
      }
      case 1818204840: {
        if(tag.equals("layout/activity_start_0")) {
          return com.jalvazo.start.R.layout.activity_start;
        }
        break;
      }
      case 1836382387: {
        if(tag.equals("layout/item_whole_red_packet_lucky_detail_0")) {
          return com.jalvazo.start.R.layout.item_whole_red_packet_lucky_detail;
        }
        break;
      }
      case 1844334111: {
        if(tag.equals("layout/live_guide_0")) {
          return com.jalvazo.start.R.layout.live_guide;
        }
        break;
      }
      case 1867509984: {
        if(tag.equals("layout/activity_publish_trailermessage_0")) {
          return com.jalvazo.start.R.layout.activity_publish_trailermessage;
        }
        break;
      }
      case 1898943249: {
        if(tag.equals("layout/activity_share_location_0")) {
          return com.jalvazo.start.R.layout.activity_share_location;
        }
        break;
      }
      case 1913745839: {
        if(tag.equals("layout/item_redpacket_detail_0")) {
          return com.jalvazo.start.R.layout.item_redpacket_detail;
        }
        break;
      }
      case 1929687786: {
        if(tag.equals("layout/fragment_main_tab_0")) {
          return com.jalvazo.start.R.layout.fragment_main_tab;
        }
        break;
      }
      case 1994392989: {
        if(tag.equals("layout/item_reward_dialog_list_0")) {
          return com.jalvazo.start.R.layout.item_reward_dialog_list;
        }
        break;
      }
      case 1999474620: {
        if(tag.equals("layout/item_live_park_car_0")) {
          return com.jalvazo.start.R.layout.item_live_park_car;
        }
        break;
      }
      // The shortest tag in the table. It still needs the "_0" suffix and the "layout/" prefix
      // like every other entry, because equals compares the full string.
      case 2013015102: {
        if(tag.equals("layout/dialog_0")) {
          return com.jalvazo.start.R.layout.dialog;
        }
        break;
      }
      case 2021906210: {
        if(tag.equals("layout/dialog_live_user_list_0")) {
          return com.jalvazo.start.R.layout.dialog_live_user_list;
        }
        break;
      }
      case 2058968695: {
        if(tag.equals("layout/template_item_sectionscroll_0")) {
          return com.jalvazo.start.R.layout.template_item_sectionscroll;
        }
        break;
      }
      case 2059045024: {
        if(tag.equals("layout/item_article_comment_0")) {
          return com.jalvazo.start.R.layout.item_article_comment;
        }
        break;
      }
      case 2090182272: {
        if(tag.equals("layout/fragment_star_live_0")) {
          return com.jalvazo.start.R.layout.fragment_star_live;
        }
        break;
      }
      // This is the landscape tag for fragment_gift. It shares its layout id with
      // "layout/fragment_gift_0", and the hash matches the one in getDataBinder.
      case 2099153999: {
        if(tag.equals("layout-land/fragment_gift_0")) {
          return com.jalvazo.start.R.layout.fragment_gift;
        }
        break;
      }
      case 2115162354: {
        if(tag.equals("layout/activity_identity_verify_state_0")) {
          return com.jalvazo.start.R.layout.activity_identity_verify_state;
        }
        break;
      }
      case 2116199562: {
        if(tag.equals("layout/item_dialog_add_value_service_0")) {
          return com.jalvazo.start.R.layout.item_dialog_add_value_service;
        }
        break;
      }
      case 2129713942: {
        if(tag.equals("layout/item_black_list_0")) {
          return com.jalvazo.start.R.layout.item_black_list;
        }
        break;
      }
      case 2129970039: {
        if(tag.equals("layout/activity_live_end_push_0")) {
          return com.jalvazo.start.R.layout.activity_live_end_push;
        }
        break;
      }
      // This is the landscape tag for layout_gift_view. It shares its id with
      // "layout/layout_gift_view_0", and the hash matches the one in getDataBinder.
      case 2134326897: {
        if(tag.equals("layout-land/layout_gift_view_0")) {
          return com.jalvazo.start.R.layout.layout_gift_view;
        }
        break;
      }
      case 2135003784: {
        if(tag.equals("layout/activity_search_user_0")) {
          return com.jalvazo.start.R.layout.activity_search_user;
        }
        break;
      }
      case 2140904962: {
        if(tag.equals("layout/layout_user_center_header_view_0")) {
          return com.jalvazo.start.R.layout.layout_user_center_header_view;
        }
        break;
      }
    }
    // No case matched, or a hash matched but its string did not. The result is the same 0 used for
    // a null tag.
    return 0;
  }
  /**
   * This turns a numeric binding-property id back into its name. Any id outside the array,
   * including a negative one, returns null instead of throwing. For example, id 0 gives "_all", id
   * 1 gives "audience", and an id equal to sKeys.length gives null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked, so a negative id never reaches the array index. Without this check
    // it would throw ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The array position is the id itself. This lookup is only correct while the order of sKeys
    // matches the numbering of the property ids that callers pass in.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * This holds the id-to-name table in a nested class, so the array is built when InnerBrLookup is
   * first used, not when DataBinderMapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Each name's index is its id, and entry 0 is "_all". Names appear in sorted order, so adding
     * or removing one shifts the id of every name after it. Any code that maps names to these
     * numbers would have to shift the same way. Names that differ only in case, such as "nickName"
     * and "nickname", are separate entries with separate ids.
     */
    static String[] sKeys = new String[]{
      "_all",
      "audience",
      "avatarUrl",
      "avatarUrl1",
      "avatarUrl2",
      "avatarUrl3",
      "balance",
      "board",
      "bottomText",
      "btn1",
      "btn2",
      "cacheSize",
      "commentContent",
      "commentCount",
      "content",
      "contribution",
      "currency",
      "deposit",
      "des",
      "detail",
      "endinfo",
      "followed",
      "gameCoin",
      "gameCount",
      "gamenameurl",
      "gift",
      "gold",
      "guardTime",
      "guardedAnchor",
      "hasRecorded",
      "hasUnReadFlag",
      "headerUrl",
      "hide",
      "icon",
      "image",
      "imageUrl",
      "index",
      "indexDrawable",
      "indexStr",
      "introduceRemainNumber",
      "isAnchorGuarder",
      "isAnchorLaunchGame",
      "isAnchorPush",
      "isBindMobile",
      "isEditable",
      "isExchange",
      "isGuarder",
      "isLinkMicIng",
      "isMale",
      "isManager",
      "isRoomNum",
      "isSelected",
      "isSendVoice",
      "isSystem",
      "isgameroom",
      "ishorn",
      "isperson",
      "item",
      "ivRight",
      "lastMessageTime",
      "leftAvatarUrl",
      "level",
      "levelInfo",
      "live0",
      "live1",
      "live2",
      "live3",
      "live4",
      "liveuser",
      "location",
      "looking",
      "mainCamera",
      "moneyCount",
      "msg",
      "name",
      "needBindPhoneNum",
      "nickName",
      "nickname",
      "nicknameRetainNum",
      "nobilityRole",
      "num",
      "participants",
      "postTime",
      "praiseCount",
      "praised",
      "rechargeName",
      "redPacketGetMount",
      "redPacketGetType",
      "retainNum",
      "reversationInfo",
      "rightAvatarUrl",
      "rmb",
      "roomNum",
      "section",
      "section0",
      "section1",
      "section2",
      "shareCount",
      "showFootLine",
      "signatureText",
      "starCoin",
      "starCoinCount",
      "starCount",
      "starId",
      "subCurrency",
      "subGold",
      "taskName",
      "taskNum",
      "taskReward",
      "text",
      "time",
      "title",
      "topic",
      "txRight",
      "unReadComment",
      "unReadSystemMessage",
      "unReadTotal",
      "url",
      "user",
      "userId",
      "userInfo",
      "userMediaInfo",
      "userName",
      "viewHeigth",
      "viewStyle"};
  }
}
