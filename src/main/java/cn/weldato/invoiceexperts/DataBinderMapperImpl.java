/*
 * Maps Android layout resource ids and root-view tag strings to this app's binding classes, so the
 * data binding runtime can build a binding for an inflated layout. The static table
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local number from 1 to 47. getDataBinder
 * switches on that number, checks the root view's tag string and constructs the matching binding.
 * getLayoutId goes the other way, from a tag string to a resource id, through the
 * InnerLayoutIdLookup map, and convertBrIdToString reads names from InnerBrLookup. All tables are
 * written once in static initializers and only read afterwards; collectDependencies adds the data
 * binding library's base adapters mapper.
 */
package cn.weldato.invoiceexperts;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.weldato.invoiceexperts.binding.ManualRecognitionBinding;
import cn.weldato.invoiceexperts.binding.ActivityMessageBindingImpl;
import cn.weldato.invoiceexperts.binding.ActivityOrderInfoBindingImpl;
import cn.weldato.invoiceexperts.binding.ActivityPayResultBindingImpl;
import cn.weldato.invoiceexperts.binding.ActivityPersonalInfoBinding;
import cn.weldato.invoiceexperts.binding.ActivityQrscanBinding;
import cn.weldato.invoiceexperts.binding.ActivitySplashBinding;
import cn.weldato.invoiceexperts.binding.ActivitySubscribeBinding;
import cn.weldato.invoiceexperts.binding.ActivityVerifyFailBinding;
import cn.weldato.invoiceexperts.binding.VerifyPhoneBindingImpl;
import cn.weldato.invoiceexperts.binding.WebViewBinding;
import cn.weldato.invoiceexperts.binding.LoadingBinding;
import cn.weldato.invoiceexperts.binding.FragmentHomeBindingImpl;
import cn.weldato.invoiceexperts.binding.ActivityAboutBindingImpl;
import cn.weldato.invoiceexperts.binding.FragmentInvoicesBindingImpl;
import cn.weldato.invoiceexperts.binding.NewsFragmentBindingImpl;
import cn.weldato.invoiceexperts.binding.FragmentPersonalBindingImpl;
import cn.weldato.invoiceexperts.binding.StatusPanelBinding;
import cn.weldato.invoiceexperts.binding.SummaryItemBinding;
import cn.weldato.invoiceexperts.binding.InvoiceCardBinding;
import cn.weldato.invoiceexperts.binding.ToggleItemBindingImpl;
import cn.weldato.invoiceexperts.binding.ItemLimitBindingImpl;
import cn.weldato.invoiceexperts.binding.ContentRelativeBinding;
import cn.weldato.invoiceexperts.binding.ClickableItemBinding;
import cn.weldato.invoiceexperts.binding.ItemOrderInfoBindingImpl;
import cn.weldato.invoiceexperts.binding.DrawableTextBinding;
import cn.weldato.invoiceexperts.binding.SpaceBetweenGroupBinding;
import cn.weldato.invoiceexperts.binding.InputFieldBinding;
import cn.weldato.invoiceexperts.binding.LayoutEmptyPageBinding;
import cn.weldato.invoiceexperts.binding.LayoutExport2BindingImpl;
import cn.weldato.invoiceexperts.binding.LayoutExportBindingImpl;
import cn.weldato.invoiceexperts.binding.CheckBoxGroupBinding;
import cn.weldato.invoiceexperts.binding.ActionItemBinding;
import cn.weldato.invoiceexperts.binding.RecyclerRefreshBinding;
import cn.weldato.invoiceexperts.binding.LayoutToolbarBindingImpl;
import cn.weldato.invoiceexperts.binding.LayoutVersionSwitchBinding;
import cn.weldato.invoiceexperts.binding.ActivityAddLimitBinding;
import cn.weldato.invoiceexperts.binding.BindPhoneActBindingImpl;
import cn.weldato.invoiceexperts.binding.CompanyCardActBindingImpl;
import cn.weldato.invoiceexperts.binding.ActivityFilterBindingImpl;
import cn.weldato.invoiceexperts.binding.ForgetPasswordBindingImpl;
import cn.weldato.invoiceexperts.binding.GuideBindingImpl;
import cn.weldato.invoiceexperts.binding.InvoiceDetailActBinding;
import cn.weldato.invoiceexperts.binding.ActLimitCountBindingImpl;
import cn.weldato.invoiceexperts.binding.LimitDetailBindingImpl;
import cn.weldato.invoiceexperts.binding.LoginBindingImpl;
import cn.weldato.invoiceexperts.binding.MainActWithLineBinding;
import cn.weldato.invoiceexperts.binding.MainActBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper lookups and collectDependencies. The class holds no instance
 * fields, so every instance answers the same way from the shared static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 47, in alphabetical order of the
   * layout names. 0 is left unused because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any result not above 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDLIMIT = 2;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 3;

  private static final int LAYOUT_ACTIVITYCOMPANYCARD = 4;

  private static final int LAYOUT_ACTIVITYFILTER = 5;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYGUIDE = 7;

  private static final int LAYOUT_ACTIVITYINVOICEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYLIMITCOUNT = 9;

  private static final int LAYOUT_ACTIVITYLIMITDETAIL = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  /**
   * One local number covers both tag variants of activity_main; which variant was inflated is
   * decided later by the tag in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMANUALRECOGNITION = 13;

  private static final int LAYOUT_ACTIVITYMESSAGE = 14;

  private static final int LAYOUT_ACTIVITYORDERINFO = 15;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 16;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 17;

  private static final int LAYOUT_ACTIVITYQRSCAN = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYSUBSCRIBE = 20;

  private static final int LAYOUT_ACTIVITYVERIFYFAIL = 21;

  private static final int LAYOUT_ACTIVITYVERIFYPHONE = 22;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 23;

  private static final int LAYOUT_DIALOGPROGRESS = 24;

  private static final int LAYOUT_FRAGMENTHOME = 25;

  private static final int LAYOUT_FRAGMENTINVOICES = 26;

  private static final int LAYOUT_FRAGMENTNEWS = 27;

  private static final int LAYOUT_FRAGMENTPERSONAL = 28;

  private static final int LAYOUT_HEADINVOICEDETAIL = 29;

  private static final int LAYOUT_ITEMCOSTDETAIL = 30;

  private static final int LAYOUT_ITEMINVOICE = 31;

  private static final int LAYOUT_ITEMINVOICETYPE = 32;

  private static final int LAYOUT_ITEMLIMIT = 33;

  private static final int LAYOUT_ITEMMESSAGE = 34;

  private static final int LAYOUT_ITEMNEWS = 35;

  private static final int LAYOUT_ITEMORDERINFO = 36;

  private static final int LAYOUT_ITEMTEXTSPACEBETWEEN = 37;

  private static final int LAYOUT_ITEMTSBGROUP = 38;

  private static final int LAYOUT_LAYOUTEDITTEXT = 39;

  private static final int LAYOUT_LAYOUTEMPTYPAGE = 40;

  private static final int LAYOUT_LAYOUTEXPORT = 41;

  private static final int LAYOUT_LAYOUTEXPORT2 = 42;

  private static final int LAYOUT_LAYOUTJOB = 43;

  private static final int LAYOUT_LAYOUTLOGINTIP = 44;

  private static final int LAYOUT_LAYOUTRECYCLESWIPE = 45;

  private static final int LAYOUT_LAYOUTTOOLBAR = 46;

  /**
   * Highest local number, which matches the 47 passed to the SparseIntArray below; that figure is
   * only an initial capacity, so a larger table would still work and simply grow.
   */
  private static final int LAYOUT_LAYOUTVERSIONSWITCH = 47;

  /**
   * Keys are generated R.layout resource ids and values are the local numbers above. It is filled
   * in the static block when the outer class is initialized, so it is complete before any
   * getDataBinder call can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each of the 47 layouts gets exactly one entry here, activity_main included, even though it
    // has two accepted tags; both variants share R.layout.activity_main, so they can only be told
    // apart by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_limit, LAYOUT_ACTIVITYADDLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_card, LAYOUT_ACTIVITYCOMPANYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail, LAYOUT_ACTIVITYINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_limit_count, LAYOUT_ACTIVITYLIMITCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_limit_detail, LAYOUT_ACTIVITYLIMITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_recognition, LAYOUT_ACTIVITYMANUALRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_info, LAYOUT_ACTIVITYORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrscan, LAYOUT_ACTIVITYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe, LAYOUT_ACTIVITYSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_fail, LAYOUT_ACTIVITYVERIFYFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_phone, LAYOUT_ACTIVITYVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoices, LAYOUT_FRAGMENTINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_invoice_detail, LAYOUT_HEADINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cost_detail, LAYOUT_ITEMCOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice, LAYOUT_ITEMINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_type, LAYOUT_ITEMINVOICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_limit, LAYOUT_ITEMLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_info, LAYOUT_ITEMORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_spacebetween, LAYOUT_ITEMTEXTSPACEBETWEEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tsb_group, LAYOUT_ITEMTSBGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_text, LAYOUT_LAYOUTEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_page, LAYOUT_LAYOUTEMPTYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_export, LAYOUT_LAYOUTEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_export2, LAYOUT_LAYOUTEXPORT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_job, LAYOUT_LAYOUTJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_tip, LAYOUT_LAYOUTLOGINTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recycle_swipe, LAYOUT_LAYOUTRECYCLESWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_version_switch, LAYOUT_LAYOUTVERSIONSWITCH);
  }

  /**
   * Builds the binding for a single root view: resource id to local number, then the view's tag
   * string picks the concrete class. For example, R.layout.head_invoice_detail looks up 29, the
   * tag "layout/head_invoice_detail_0" matches, and a StatusPanelBinding is built. Returns null
   * for a layout not in the table, throws RuntimeException when the root has no tag, and throws
   * IllegalArgumentException when the tag matches no variant of a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id never put in the table comes back as 0, the SparseIntArray default, which is why no
    // local constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and go straight to the null return, so a view of
    // an unlisted layout may carry no tag without raising an error here.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in; each case calls equals on the constant
      // string, so a tag that is not a String just fails to match and ends in the
      // IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // Null is rejected before the switch, so the per-layout messages below only deal with tags
      // that are present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The lookup yields only 1 to 47 here, and every one of those cases either returns a new
      // binding or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        // Tags are the resource directory, a slash, the layout name and then _0. The comparison is
        // exact, so a tag from any directory not listed in the case is refused.
        case  LAYOUT_ACTIVITYABOUT: {
          if("layout/activity_about_0".equals(tag)) {
            // Every binding in this switch is constructed with the same two arguments: the
            // component from the caller and the root view whose tag was just checked.
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDLIMIT: {
          if("layout/activity_add_limit_0".equals(tag)) {
            return new ActivityAddLimitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if("layout/activity_bind_phone_0".equals(tag)) {
            return new BindPhoneActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYCARD: {
          if("layout/activity_company_card_0".equals(tag)) {
            return new CompanyCardActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_card is invalid. Received: " + tag);
        }
        // The binding class names here do not follow the layout names. For example,
        // layout_job is bound by CheckBoxGroupBinding and item_news by
        // ClickableItemBinding. Check this switch, not the name, to find which class a layout
        // gets.
        case  LAYOUT_ACTIVITYFILTER: {
          if("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if("layout/activity_forget_password_0".equals(tag)) {
            return new ForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if("layout/activity_guide_0".equals(tag)) {
            return new GuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEDETAIL: {
          if("layout/activity_invoice_detail_0".equals(tag)) {
            return new InvoiceDetailActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIMITCOUNT: {
          if("layout/activity_limit_count_0".equals(tag)) {
            return new ActLimitCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_limit_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIMITDETAIL: {
          if("layout/activity_limit_detail_0".equals(tag)) {
            return new LimitDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_limit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main is the only layout with two accepted tags: the one from the layout-v21
        // directory builds MainActBinding, and the one from the plain layout directory builds
        // MainActWithLineBinding. Android picks the v21 resource on API level 21 and above, so the
        // same layout id can yield either class depending on the device that inflated the view.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout-v21/activity_main_0".equals(tag)) {
            return new MainActBinding(component, view);
          }
          // The two checks are exact string matches on different tags, so their order does not
          // change which class is built.
          if("layout/activity_main_0".equals(tag)) {
            return new MainActWithLineBinding(component, view);
          }
          // Reached only when the tag names neither directory variant of activity_main.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUALRECOGNITION: {
          if("layout/activity_manual_recognition_0".equals(tag)) {
            return new ManualRecognitionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual_recognition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERINFO: {
          if("layout/activity_order_info_0".equals(tag)) {
            return new ActivityOrderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRSCAN: {
          if("layout/activity_qrscan_0".equals(tag)) {
            return new ActivityQrscanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrscan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBE: {
          if("layout/activity_subscribe_0".equals(tag)) {
            return new ActivitySubscribeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYFAIL: {
          if("layout/activity_verify_fail_0".equals(tag)) {
            return new ActivityVerifyFailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYPHONE: {
          if("layout/activity_verify_phone_0".equals(tag)) {
            return new VerifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_webview_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if("layout/dialog_progress_0".equals(tag)) {
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICES: {
          if("layout/fragment_invoices_0".equals(tag)) {
            return new FragmentInvoicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if("layout/fragment_news_0".equals(tag)) {
            return new NewsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADINVOICEDETAIL: {
          if("layout/head_invoice_detail_0".equals(tag)) {
            return new StatusPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for head_invoice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOSTDETAIL: {
          if("layout/item_cost_detail_0".equals(tag)) {
            return new SummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cost_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICE: {
          if("layout/item_invoice_0".equals(tag)) {
            return new InvoiceCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICETYPE: {
          if("layout/item_invoice_type_0".equals(tag)) {
            return new ToggleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIMIT: {
          if("layout/item_limit_0".equals(tag)) {
            return new ItemLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if("layout/item_message_0".equals(tag)) {
            return new ContentRelativeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if("layout/item_news_0".equals(tag)) {
            return new ClickableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERINFO: {
          if("layout/item_order_info_0".equals(tag)) {
            return new ItemOrderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTSPACEBETWEEN: {
          if("layout/item_text_spacebetween_0".equals(tag)) {
            return new DrawableTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_spacebetween is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTSBGROUP: {
          if("layout/item_tsb_group_0".equals(tag)) {
            return new SpaceBetweenGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tsb_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITTEXT: {
          if("layout/layout_edit_text_0".equals(tag)) {
            return new InputFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYPAGE: {
          if("layout/layout_empty_page_0".equals(tag)) {
            return new LayoutEmptyPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPORT: {
          if("layout/layout_export_0".equals(tag)) {
            return new LayoutExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_export is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPORT2: {
          if("layout/layout_export2_0".equals(tag)) {
            return new LayoutExport2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_export2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTJOB: {
          if("layout/layout_job_0".equals(tag)) {
            return new CheckBoxGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_job is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGINTIP: {
          if("layout/layout_login_tip_0".equals(tag)) {
            return new ActionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLESWIPE: {
          if("layout/layout_recycle_swipe_0".equals(tag)) {
            return new RecyclerRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycle_swipe is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        // Last case. A layout given a local number in INTERNAL_LAYOUT_ID_LOOKUP but no case here
        // would pass the tag check, leave the switch and return null without any error.
        case  LAYOUT_LAYOUTVERSIONSWITCH: {
          if("layout/layout_version_switch_0".equals(tag)) {
            return new LayoutVersionSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_version_switch is invalid. Received: " + tag);
        }
      }
    }
    // With the current table, reached only for resource ids that INTERNAL_LAYOUT_ID_LOOKUP does
    // not hold, since every case above returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array and for unknown layouts. For a known layout it only checks that the first view carries a
   * tag and throws RuntimeException if not; it constructs no binding for any layout, so every call
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard keeps the views[0] access below from throwing on a missing or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view method, with 0 again meaning a layout this mapper
    // does not list.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag back into a layout resource id. A null tag or a tag missing from
   * InnerLayoutIdLookup yields 0, and Android never assigns 0 as a resource id, so callers can
   * test the result against 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered directly with 0, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer, so
    // the 48-entry map is built on the first call here rather than when this class loads. Both
    // activity_main tags return the same R.layout.activity_main.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because unboxing a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding variable id to its name through InnerBrLookup. Ids 0 to 5 have names;
   * any other id returns null, because SparseArray.get gives null for a missing key. For example,
   * 4 gives "vm" and 6 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a newly created DataBinderMapperImpl from
   * the data binding library's baseAdapters package; nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a nested static class it is initialized
   * the first time convertBrIdToString reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized 7 while six entries are put below; for SparseArray this is only an initial capacity
     * and does not affect lookups.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Keys run from 0 to 5 without gaps, and convertBrIdToString returns these strings exactly
      // as stored.
      sKeys.put(0, "_all");
      sKeys.put(1, "head");
      sKeys.put(2, "layout");
      sKeys.put(3, "item");
      sKeys.put(4, "vm");
      sKeys.put(5, "recycler");
    }
  }

  /**
   * Holds the tag-to-resource-id map read by getLayoutId, using the same first-access
   * initialization as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 48 equals the number of tags put below: one per layout, plus the extra layout-v21 tag for
     * activity_main. For HashMap this is a starting size, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key is spelled exactly as the matching case in getDataBinder tests it, so any tag
      // that getLayoutId resolves is also a tag that getDataBinder accepts for the returned
      // resource id.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_limit_0", R.layout.activity_add_limit);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_company_card_0", R.layout.activity_company_card);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_invoice_detail_0", R.layout.activity_invoice_detail);
      sKeys.put("layout/activity_limit_count_0", R.layout.activity_limit_count);
      sKeys.put("layout/activity_limit_detail_0", R.layout.activity_limit_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // These two keys, from the layout-v21 and plain layout directories, both resolve to
      // R.layout.activity_main. The difference between them matters only in getDataBinder, where
      // the tag picks MainActBinding or MainActWithLineBinding.
      sKeys.put("layout-v21/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manual_recognition_0", R.layout.activity_manual_recognition);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_order_info_0", R.layout.activity_order_info);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      sKeys.put("layout/activity_qrscan_0", R.layout.activity_qrscan);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_subscribe_0", R.layout.activity_subscribe);
      sKeys.put("layout/activity_verify_fail_0", R.layout.activity_verify_fail);
      sKeys.put("layout/activity_verify_phone_0", R.layout.activity_verify_phone);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_invoices_0", R.layout.fragment_invoices);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/head_invoice_detail_0", R.layout.head_invoice_detail);
      sKeys.put("layout/item_cost_detail_0", R.layout.item_cost_detail);
      sKeys.put("layout/item_invoice_0", R.layout.item_invoice);
      sKeys.put("layout/item_invoice_type_0", R.layout.item_invoice_type);
      sKeys.put("layout/item_limit_0", R.layout.item_limit);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_order_info_0", R.layout.item_order_info);
      sKeys.put("layout/item_text_spacebetween_0", R.layout.item_text_spacebetween);
      sKeys.put("layout/item_tsb_group_0", R.layout.item_tsb_group);
      sKeys.put("layout/layout_edit_text_0", R.layout.layout_edit_text);
      sKeys.put("layout/layout_empty_page_0", R.layout.layout_empty_page);
      sKeys.put("layout/layout_export_0", R.layout.layout_export);
      sKeys.put("layout/layout_export2_0", R.layout.layout_export2);
      sKeys.put("layout/layout_job_0", R.layout.layout_job);
      sKeys.put("layout/layout_login_tip_0", R.layout.layout_login_tip);
      sKeys.put("layout/layout_recycle_swipe_0", R.layout.layout_recycle_swipe);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      // Last of the 48 entries. Every key is a distinct string, so no put in this block overwrites
      // an earlier one.
      sKeys.put("layout/layout_version_switch_0", R.layout.layout_version_switch);
    }
  }
}
