/*
 * Maps Android layout resources to the data-binding classes that wrap their inflated views, for
 * the androidx data binding runtime that calls the overridden methods. Each R.layout id is first
 * turned into a dense internal id from 1 to 54 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then checks the root view's tag and hands the id to one of two switch methods, split at 50 ids,
 * which build the binding only if the tag names the same layout. getLayoutId goes the other way,
 * from a tag string back to the R.layout id, and convertBrIdToString names the three bindable
 * variable ids. The static tables are filled once at class load and only read afterwards.
 */
package com.tallarex.szgt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityApplyforBinding;
import unnamed.ActivityAppperBinding;
import unnamed.ActivityApproveBinding;
import unnamed.ActivityAvatarBinding;
import unnamed.ActivityCustomworkBinding;
import unnamed.ActivityCustomworkSearchBinding;
import unnamed.ActivityEnterh5Binding;
import unnamed.ActivityGuideBinding;
import unnamed.ActivityLoginBinding;
import unnamed.ActivityMainBinding;
import unnamed.ActivityNoticedetailBinding;
import unnamed.ActivityNoticelistBinding;
import unnamed.ActivityOrganizaBinding;
import unnamed.ActivityPersoninfoBinding;
import unnamed.ActivityPrivacyBinding;
import unnamed.ActivitySimplewebBinding;
import unnamed.ActivitySplashBinding;
import unnamed.ActivitySystemperBinding;
import unnamed.ActivityWebviewBinding;
import unnamed.ContactItemBinding;
import unnamed.FeedbackBinding;
import unnamed.FeedbackListItemBinding;
import unnamed.FeedbackListBindingImpl;
import unnamed.FragmentApplyforCompleteBinding;
import unnamed.FragmentApplyforPendingBinding;
import unnamed.FragmentBasePagerBinding;
import unnamed.FragmentContactsBinding;
import unnamed.IncludeToolbarBinding;
import unnamed.InfoShareBinding;
import unnamed.ItemApplyforCompleteBinding;
import unnamed.ItemApplyforPendingBinding;
import unnamed.ItemContactsBinding;
import unnamed.ItemCustomworkSelectBinding;
import unnamed.ItemFeedbackListImgBinding;
import unnamed.ItemFeedbackTypeBinding;
import unnamed.ItemOrganizaDepartmentBinding;
import unnamed.ItemOrganizaNavigationBinding;
import unnamed.ItemWorkRemindBinding;
import unnamed.MessageListItemBinding;
import unnamed.MineFragmentBinding;
import unnamed.MyInfoBinding;
import unnamed.NoticeClassifyBinding;
import unnamed.NoticeClassifyItemBinding;
import unnamed.NoticeListItemBinding;
import unnamed.OrganizaItemBinding;
import unnamed.PhotoItemBinding;
import unnamed.SettingBinding;
import unnamed.SubItemWorkBinding;
import unnamed.UserInfoBindingImpl;
import unnamed.UserInfoItemBinding;
import unnamed.WorkBinding;
import unnamed.WorkCatalogItemBinding;
import unnamed.WorkServiceItemBinding;
import unnamed.WorkServiceItemBindingImpl;

/**
 * The runtime asks this mapper about the layouts of this package, while layouts from the libraries
 * listed in collectDependencies are answered by their own mappers. Adding a layout means changing
 * four places in step: a new LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in
 * the switch method that covers its id range, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps to 54. SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats any value not above 0 as an unknown layout. The numbering also
   * decides which switch method handles each layout, so renumbering moves cases between the two
   * methods.
   */
  private static final int LAYOUT_ACTIVITYAPPLYFOR = 1;

  private static final int LAYOUT_ACTIVITYAPPPER = 2;

  private static final int LAYOUT_ACTIVITYAPPROVE = 3;

  private static final int LAYOUT_ACTIVITYAVATAR = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMWORK = 5;

  private static final int LAYOUT_ACTIVITYCUSTOMWORKSEARCH = 6;

  private static final int LAYOUT_ACTIVITYENTERH5 = 7;

  /**
   * This layout and the next are built as FeedbackBinding and FeedbackListBindingImpl, whose names
   * do not follow the layout names; see their cases below.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 9;

  private static final int LAYOUT_ACTIVITYGUIDE = 10;

  private static final int LAYOUT_ACTIVITYINFOSHARE = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMYINFO = 14;

  private static final int LAYOUT_ACTIVITYNOTICECLASSIFY = 15;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 16;

  private static final int LAYOUT_ACTIVITYNOTICELIST = 17;

  private static final int LAYOUT_ACTIVITYORGANIZA = 18;

  private static final int LAYOUT_ACTIVITYPERSONINFO = 19;

  private static final int LAYOUT_ACTIVITYPRIVACY = 20;

  private static final int LAYOUT_ACTIVITYSETTING = 21;

  private static final int LAYOUT_ACTIVITYSIMPLEWEB = 22;

  private static final int LAYOUT_ACTIVITYSPLASH = 23;

  private static final int LAYOUT_ACTIVITYSYSTEMPER = 24;

  private static final int LAYOUT_ACTIVITYUSERINFO = 25;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 26;

  /**
   * Ids 27 to 32 are the fragment layouts, 33 is the toolbar include, and 34 to 54 are the item
   * layouts, in the same order as their cases.
   */
  private static final int LAYOUT_FRAGMENTAPPLYFORCOMPLETE = 27;

  private static final int LAYOUT_FRAGMENTAPPLYFORPENDING = 28;

  private static final int LAYOUT_FRAGMENTBASEPAGER = 29;

  private static final int LAYOUT_FRAGMENTCONTACTS = 30;

  private static final int LAYOUT_FRAGMENTMINE = 31;

  private static final int LAYOUT_FRAGMENTWORK = 32;

  private static final int LAYOUT_INCLUDETOOLBAR = 33;

  private static final int LAYOUT_ITEMAPPLYFORCOMPLETE = 34;

  private static final int LAYOUT_ITEMAPPLYFORPENDING = 35;

  private static final int LAYOUT_ITEMAPPROVE = 36;

  private static final int LAYOUT_ITEMCONTACTS = 37;

  private static final int LAYOUT_ITEMCONTACTSSEARCH = 38;

  private static final int LAYOUT_ITEMCUSTOMWORKALL = 39;

  private static final int LAYOUT_ITEMCUSTOMWORKSEARCH = 40;

  private static final int LAYOUT_ITEMCUSTOMWORKSELECT = 41;

  private static final int LAYOUT_ITEMFEEDBACKIMG = 42;

  private static final int LAYOUT_ITEMFEEDBACKLIST = 43;

  private static final int LAYOUT_ITEMFEEDBACKLISTIMG = 44;

  private static final int LAYOUT_ITEMFEEDBACKTYPE = 45;

  private static final int LAYOUT_ITEMNOTICECLASSIFY = 46;

  private static final int LAYOUT_ITEMNOTICELIST = 47;

  private static final int LAYOUT_ITEMORGANIZADEPARTMENT = 48;

  private static final int LAYOUT_ITEMORGANIZANAVIGATION = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_ITEMORGANIZASEARCH = 50;

  /**
   * Id 51 is the first one handled by internalGetViewDataBinding1, since (51 - 1) / 50 is 1. Ids
   * 51 to 54 all go there.
   */
  private static final int LAYOUT_ITEMORGANIZAUSER = 51;

  private static final int LAYOUT_ITEMWORK = 52;

  private static final int LAYOUT_ITEMWORKREMIND = 53;

  /**
   * This is the highest internal id. The capacity of 54 given to both lookup tables matches this
   * count.
   */
  private static final int LAYOUT_SUBITEMWORK = 54;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. A layout missing from
   * this table gives 0, so this mapper builds no binding for it. An initial capacity of 54 holds
   * every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Each put pairs one resource with its constant. A layout registered twice keeps only its last
    // value, and two layouts given one internal id would both reach the same case and the same tag
    // check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_applyfor, LAYOUT_ACTIVITYAPPLYFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appper, LAYOUT_ACTIVITYAPPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_approve, LAYOUT_ACTIVITYAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avatar, LAYOUT_ACTIVITYAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customwork, LAYOUT_ACTIVITYCUSTOMWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customwork_search, LAYOUT_ACTIVITYCUSTOMWORKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterh5, LAYOUT_ACTIVITYENTERH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_list, LAYOUT_ACTIVITYFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_infoshare, LAYOUT_ACTIVITYINFOSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myinfo, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_noticeclassify, LAYOUT_ACTIVITYNOTICECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_noticedetail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_noticelist, LAYOUT_ACTIVITYNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organiza, LAYOUT_ACTIVITYORGANIZA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personinfo, LAYOUT_ACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simpleweb, LAYOUT_ACTIVITYSIMPLEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_systemper, LAYOUT_ACTIVITYSYSTEMPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_applyfor_complete, LAYOUT_FRAGMENTAPPLYFORCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_applyfor_pending, LAYOUT_FRAGMENTAPPLYFORPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_pager, LAYOUT_FRAGMENTBASEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work, LAYOUT_FRAGMENTWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_applyfor_complete, LAYOUT_ITEMAPPLYFORCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_applyfor_pending, LAYOUT_ITEMAPPLYFORPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approve, LAYOUT_ITEMAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contacts, LAYOUT_ITEMCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contacts_search, LAYOUT_ITEMCONTACTSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customwork_all, LAYOUT_ITEMCUSTOMWORKALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customwork_search, LAYOUT_ITEMCUSTOMWORKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customwork_select, LAYOUT_ITEMCUSTOMWORKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_img, LAYOUT_ITEMFEEDBACKIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_list, LAYOUT_ITEMFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_list_img, LAYOUT_ITEMFEEDBACKLISTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_type, LAYOUT_ITEMFEEDBACKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_noticeclassify, LAYOUT_ITEMNOTICECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_noticelist, LAYOUT_ITEMNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organiza_department, LAYOUT_ITEMORGANIZADEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organiza_navigation, LAYOUT_ITEMORGANIZANAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organiza_search, LAYOUT_ITEMORGANIZASEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organiza_user, LAYOUT_ITEMORGANIZAUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work, LAYOUT_ITEMWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_remind, LAYOUT_ITEMWORKREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_item_work, LAYOUT_SUBITEMWORK);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only the exact tag
   * "layout/<name>_0" of its own layout and otherwise throws IllegalArgumentException with the tag
   * it received. So a view inflated from another layout, or re-tagged elsewhere, fails at once
   * instead of being bound to the wrong class. The test is written as literal.equals(tag), so a
   * tag of any other value or type just fails the match.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYAPPLYFOR: {
        // Example: a view inflated from activity_applyfor carries the tag
        // "layout/activity_applyfor_0", so equals succeeds and an ActivityApplyforBinding is built
        // over that view with the given component.
        if ("layout/activity_applyfor_0".equals(tag)) {
          return new ActivityApplyforBinding(component, view);
        }
        // The message names the layout this case expects and the tag it actually found. A view
        // tagged for activity_main that reached this case would report "Received:
        // layout/activity_main_0".
        throw new IllegalArgumentException("The tag for activity_applyfor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPPER: {
        if ("layout/activity_appper_0".equals(tag)) {
          return new ActivityAppperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPROVE: {
        if ("layout/activity_approve_0".equals(tag)) {
          return new ActivityApproveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_approve is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVATAR: {
        if ("layout/activity_avatar_0".equals(tag)) {
          return new ActivityAvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMWORK: {
        if ("layout/activity_customwork_0".equals(tag)) {
          return new ActivityCustomworkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customwork is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMWORKSEARCH: {
        if ("layout/activity_customwork_search_0".equals(tag)) {
          return new ActivityCustomworkSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customwork_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENTERH5: {
        if ("layout/activity_enterh5_0".equals(tag)) {
          return new ActivityEnterh5Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enterh5 is invalid. Received: " + tag);
      }
      // activity_feedback builds FeedbackBinding, not a class named after the layout, so searching
      // for the layout name alone will not find it.
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new FeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      // activity_feedback_list builds FeedbackListBindingImpl, the Impl class itself.
      case  LAYOUT_ACTIVITYFEEDBACKLIST: {
        if ("layout/activity_feedback_list_0".equals(tag)) {
          return new FeedbackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      // activity_infoshare is bound through InfoShareBinding.
      case  LAYOUT_ACTIVITYINFOSHARE: {
        if ("layout/activity_infoshare_0".equals(tag)) {
          return new InfoShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_infoshare is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // activity_myinfo builds MyInfoBinding, and the next case, activity_noticeclassify, builds
      // NoticeClassifyBinding.
      case  LAYOUT_ACTIVITYMYINFO: {
        if ("layout/activity_myinfo_0".equals(tag)) {
          return new MyInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_myinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICECLASSIFY: {
        if ("layout/activity_noticeclassify_0".equals(tag)) {
          return new NoticeClassifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_noticeclassify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICEDETAIL: {
        if ("layout/activity_noticedetail_0".equals(tag)) {
          return new ActivityNoticedetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_noticedetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICELIST: {
        if ("layout/activity_noticelist_0".equals(tag)) {
          return new ActivityNoticelistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_noticelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORGANIZA: {
        if ("layout/activity_organiza_0".equals(tag)) {
          return new ActivityOrganizaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_organiza is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONINFO: {
        if ("layout/activity_personinfo_0".equals(tag)) {
          return new ActivityPersoninfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new ActivityPrivacyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      // activity_setting builds SettingBinding.
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMPLEWEB: {
        if ("layout/activity_simpleweb_0".equals(tag)) {
          return new ActivitySimplewebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simpleweb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMPER: {
        if ("layout/activity_systemper_0".equals(tag)) {
          return new ActivitySystemperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_systemper is invalid. Received: " + tag);
      }
      // activity_userinfo builds UserInfoBindingImpl rather than a class named after the layout.
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_userinfo_0".equals(tag)) {
          return new UserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLYFORCOMPLETE: {
        if ("layout/fragment_applyfor_complete_0".equals(tag)) {
          return new FragmentApplyforCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_applyfor_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLYFORPENDING: {
        if ("layout/fragment_applyfor_pending_0".equals(tag)) {
          return new FragmentApplyforPendingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_applyfor_pending is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEPAGER: {
        if ("layout/fragment_base_pager_0".equals(tag)) {
          return new FragmentBasePagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTS: {
        if ("layout/fragment_contacts_0".equals(tag)) {
          return new FragmentContactsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
      }
      // fragment_mine builds MineFragmentBinding, and the next case, fragment_work, builds
      // WorkBinding.
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new MineFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORK: {
        if ("layout/fragment_work_0".equals(tag)) {
          return new WorkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBAR: {
        if ("layout/include_toolbar_0".equals(tag)) {
          return new IncludeToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLYFORCOMPLETE: {
        if ("layout/item_applyfor_complete_0".equals(tag)) {
          return new ItemApplyforCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_applyfor_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLYFORPENDING: {
        if ("layout/item_applyfor_pending_0".equals(tag)) {
          return new ItemApplyforPendingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_applyfor_pending is invalid. Received: " + tag);
      }
      // item_approve builds MessageListItemBinding.
      case  LAYOUT_ITEMAPPROVE: {
        if ("layout/item_approve_0".equals(tag)) {
          return new MessageListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_approve is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTS: {
        if ("layout/item_contacts_0".equals(tag)) {
          return new ItemContactsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contacts is invalid. Received: " + tag);
      }
      // item_contacts_search builds ContactItemBinding, while item_contacts above has its own
      // ItemContactsBinding.
      case  LAYOUT_ITEMCONTACTSSEARCH: {
        if ("layout/item_contacts_search_0".equals(tag)) {
          return new ContactItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contacts_search is invalid. Received: " + tag);
      }
      // item_customwork_all builds WorkServiceItemBinding, while the next case,
      // item_customwork_search, builds WorkServiceItemBindingImpl. The two list rows therefore use
      // different classes.
      case  LAYOUT_ITEMCUSTOMWORKALL: {
        if ("layout/item_customwork_all_0".equals(tag)) {
          return new WorkServiceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_customwork_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMWORKSEARCH: {
        if ("layout/item_customwork_search_0".equals(tag)) {
          return new WorkServiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_customwork_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMWORKSELECT: {
        if ("layout/item_customwork_select_0".equals(tag)) {
          return new ItemCustomworkSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_customwork_select is invalid. Received: " + tag);
      }
      // item_feedback_img builds PhotoItemBinding, while item_feedback_list_img below builds
      // ItemFeedbackListImgBinding.
      case  LAYOUT_ITEMFEEDBACKIMG: {
        if ("layout/item_feedback_img_0".equals(tag)) {
          return new PhotoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_img is invalid. Received: " + tag);
      }
      // item_feedback_list builds FeedbackListItemBinding.
      case  LAYOUT_ITEMFEEDBACKLIST: {
        if ("layout/item_feedback_list_0".equals(tag)) {
          return new FeedbackListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACKLISTIMG: {
        if ("layout/item_feedback_list_img_0".equals(tag)) {
          return new ItemFeedbackListImgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_list_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACKTYPE: {
        if ("layout/item_feedback_type_0".equals(tag)) {
          return new ItemFeedbackTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_type is invalid. Received: " + tag);
      }
      // item_noticeclassify builds NoticeClassifyItemBinding, while item_noticelist builds
      // NoticeListItemBinding.
      case  LAYOUT_ITEMNOTICECLASSIFY: {
        if ("layout/item_noticeclassify_0".equals(tag)) {
          return new NoticeClassifyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_noticeclassify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTICELIST: {
        if ("layout/item_noticelist_0".equals(tag)) {
          return new NoticeListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_noticelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORGANIZADEPARTMENT: {
        if ("layout/item_organiza_department_0".equals(tag)) {
          return new ItemOrganizaDepartmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_organiza_department is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORGANIZANAVIGATION: {
        if ("layout/item_organiza_navigation_0".equals(tag)) {
          return new ItemOrganizaNavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_organiza_navigation is invalid. Received: " + tag);
      }
      // item_organiza_search builds OrganizaItemBinding. This is the last case of the first group,
      // id 50.
      case  LAYOUT_ITEMORGANIZASEARCH: {
        if ("layout/item_organiza_search_0".equals(tag)) {
          return new OrganizaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_organiza_search is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. Every id in that range has a case above, and
    // getDataBinder sends only those ids here.
    return null;
  }

  /**
   * Follows the same pattern as internalGetViewDataBinding0 for ids 51 to 54, which getDataBinder
   * routes here because (id - 1) / 50 is 1 for them. A layout given id 55 to 100 needs its case
   * here, and id 101 or above would land in a block that getDataBinder's switch has no case for.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // item_organiza_user builds UserInfoItemBinding, and the next case, item_work, builds
      // WorkCatalogItemBinding.
      case  LAYOUT_ITEMORGANIZAUSER: {
        if ("layout/item_organiza_user_0".equals(tag)) {
          return new UserInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_organiza_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORK: {
        if ("layout/item_work_0".equals(tag)) {
          return new WorkCatalogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORKREMIND: {
        if ("layout/item_work_remind_0".equals(tag)) {
          return new ItemWorkRemindBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_work_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBITEMWORK: {
        if ("layout/sub_item_work_0".equals(tag)) {
          return new SubItemWorkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_item_work is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 54, which getDataBinder never passes here.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an absent key, which is why internal ids start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A null tag throws
      // RuntimeException before either switch method runs, while a wrong non-null tag throws
      // IllegalArgumentException inside the chosen case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the ids into blocks of 50: ids 1 to 50 give 0 and ids 51 to 54
      // give 1. Subtracting 1 first keeps id 50 in block 0. Without it, 50 / 50 would be 1, and id
      // 50 would reach a method that has no case for it and returns null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present, because unboxing a null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // A null or empty array returns before the lookup, so views[0] below is never read out of
      // range.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the names of the bindable variable ids and is read only through convertBrIdToString. As
   * a static nested class, it fills its table the first time it is used.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 3 matches the three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "toolbarViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Reverses the tag checks in the switch methods: each key is the exact tag string those cases
   * accept, and each value is the R.layout id. A tag added to a case but not here, or here but not
   * to a case, makes getLayoutId and getDataBinder disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 54 layouts and read only by getLayoutId, so it is loaded the first time a tag
     * is looked up.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Keys follow the pattern "layout/<resource name>_0", for example
      // "layout/activity_applyfor_0" mapped to R.layout.activity_applyfor.
      sKeys.put("layout/activity_applyfor_0", R.layout.activity_applyfor);
      sKeys.put("layout/activity_appper_0", R.layout.activity_appper);
      sKeys.put("layout/activity_approve_0", R.layout.activity_approve);
      sKeys.put("layout/activity_avatar_0", R.layout.activity_avatar);
      sKeys.put("layout/activity_customwork_0", R.layout.activity_customwork);
      sKeys.put("layout/activity_customwork_search_0", R.layout.activity_customwork_search);
      sKeys.put("layout/activity_enterh5_0", R.layout.activity_enterh5);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_list_0", R.layout.activity_feedback_list);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_infoshare_0", R.layout.activity_infoshare);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_myinfo_0", R.layout.activity_myinfo);
      sKeys.put("layout/activity_noticeclassify_0", R.layout.activity_noticeclassify);
      sKeys.put("layout/activity_noticedetail_0", R.layout.activity_noticedetail);
      sKeys.put("layout/activity_noticelist_0", R.layout.activity_noticelist);
      sKeys.put("layout/activity_organiza_0", R.layout.activity_organiza);
      sKeys.put("layout/activity_personinfo_0", R.layout.activity_personinfo);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_simpleweb_0", R.layout.activity_simpleweb);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_systemper_0", R.layout.activity_systemper);
      sKeys.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/fragment_applyfor_complete_0", R.layout.fragment_applyfor_complete);
      sKeys.put("layout/fragment_applyfor_pending_0", R.layout.fragment_applyfor_pending);
      sKeys.put("layout/fragment_base_pager_0", R.layout.fragment_base_pager);
      sKeys.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_work_0", R.layout.fragment_work);
      sKeys.put("layout/include_toolbar_0", R.layout.include_toolbar);
      sKeys.put("layout/item_applyfor_complete_0", R.layout.item_applyfor_complete);
      sKeys.put("layout/item_applyfor_pending_0", R.layout.item_applyfor_pending);
      sKeys.put("layout/item_approve_0", R.layout.item_approve);
      sKeys.put("layout/item_contacts_0", R.layout.item_contacts);
      sKeys.put("layout/item_contacts_search_0", R.layout.item_contacts_search);
      sKeys.put("layout/item_customwork_all_0", R.layout.item_customwork_all);
      sKeys.put("layout/item_customwork_search_0", R.layout.item_customwork_search);
      sKeys.put("layout/item_customwork_select_0", R.layout.item_customwork_select);
      sKeys.put("layout/item_feedback_img_0", R.layout.item_feedback_img);
      sKeys.put("layout/item_feedback_list_0", R.layout.item_feedback_list);
      sKeys.put("layout/item_feedback_list_img_0", R.layout.item_feedback_list_img);
      sKeys.put("layout/item_feedback_type_0", R.layout.item_feedback_type);
      sKeys.put("layout/item_noticeclassify_0", R.layout.item_noticeclassify);
      sKeys.put("layout/item_noticelist_0", R.layout.item_noticelist);
      sKeys.put("layout/item_organiza_department_0", R.layout.item_organiza_department);
      sKeys.put("layout/item_organiza_navigation_0", R.layout.item_organiza_navigation);
      sKeys.put("layout/item_organiza_search_0", R.layout.item_organiza_search);
      sKeys.put("layout/item_organiza_user_0", R.layout.item_organiza_user);
      sKeys.put("layout/item_work_0", R.layout.item_work);
      sKeys.put("layout/item_work_remind_0", R.layout.item_work_remind);
      sKeys.put("layout/sub_item_work_0", R.layout.sub_item_work);
    }
  }
}
