/*
 * Maps between the identifiers that data binding works with: a root view tag string to a layout
 * resource id, a layout id plus its inflated view to a binding object, and a numeric variable id
 * to that variable's name. getLayoutId resolves a tag of the form "layout/<name>_0" to an id, or 0
 * when the tag is unknown. getDataBinder takes an id of that kind and delegates to the matching
 * binding class's static bind method, or returns null. convertBrIdToString indexes a static name
 * array. The methods keep no instance state, and the only data they share is that array, which
 * this class only reads.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in the android.databinding package can name this type; its public
 * constructor and public getDataBinder do not change that. Every lookup lives in a switch
 * statement or in one static array, so adding a layout or a variable means editing this class
 * directly.
 */
class DataBinderMapper {
    /**
     * A static final int set from a literal is a compile-time constant, so a class that reads
     * TARGET_MIN_SDK gets 21 copied into its own code when that class is compiled. Changing the
     * value here does not reach such a class until it is recompiled as well.
     */
    final static int TARGET_MIN_SDK = 21;
    // Binding variable names, indexed by variable id.
    private static class VariableNames {
        /**
         * Each name's position in this array is its variable id, so inserting or removing an entry
         * shifts the id of every later name. The entries are in ASCII order: "_all" sits at 0,
         * "applyRateOrNumber" comes before "apply_condition", and "stageType" comes before
         * "stage_type". Near-duplicates such as "nickName" and "nickname", or "stageType" and
         * "stage_type", are separate ids. Because the array lives in a nested class, Java builds
         * it only when convertBrIdToString first reads it.
         */
        static String[] variableNames = {"_all", "acceptMsg", "acceptable", "amount", "applyProgress", "applyRateOrNumber", "apply_condition", "apply_document", "apply_number", "arrivalAmount", "avatarUrl", "backPath", "backVisible", "bankName", "bankNumber", "bankPhone", "btnText", "cardholder", "code", "codeEnable", "codeVisible", "confirmNewPwd", "confirmPassword", "contactState", "contactTextColor", "content", "ctrl", "dailyServiceRate", "dataEmpty", "dataList", "detailAddr", "dragViewVisible", "editEnable", "editable", "education", "empty", "enable", "feeAmount", "firstAdPic", "firstAdVisible", "firstIntegral", "firstIntegralTxt", "firstName", "firstPhone", "firstRelation", "floatUrl", "frontPath", "frontVisible", "headerLineVisible", "headerVisible", "highest_money", "idCard", "idCardEnable", "idCardText", "idState", "idTextColor", "informEmpty", "informNum", "informTitle", "inputMoney", "inputPeriod", "inputPeriodText", "integral", "integralOverage", "inviteNum", "inviteRule", "inviteScore", "item", "lendingTime", "liveAddr", "livingImg", "livingVisible", "loanAmount", "loanAmountRange", "loanApplyRate", "loanDate", "loanName", "loanPeriodRange", "loanVisible", "lowest_money", "manager", "message", "messageVisible", "money", "monthAmount", "name", "newPassword", "newPwd", "nickName", "nickname", "noLoanCount", "noRepayCount", "noviceGuide", "num", "numEmpty", "password", "period", "periodAmount", "periodNum", "phone", "phoneHint", "phoneState", "phoneTextColor", "picture", "protocol", "pwd", "quickChannelVisible", "rate", "realName", "remainLength", "reminderEmpty", "reminderNum", "reminderTitle", "repayAmount", "repayDate", "repayVisible", "repaymentStatement", "score", "secondAdPic1", "secondAdPic2", "secondAdVisible", "secondIntegral", "secondIntegralTxt", "secondName", "secondPhone", "secondRelation", "selectTime", "showMall", "showProgress", "showPrompt", "sign", "signDay", "signRuleList", "skipVisible", "smsCode", "stageType", "stage_type", "status", "success_ratio", "tag1", "tag2", "tag3", "tags", "termType", "time", "timeLimit", "title", "totalLoanAmount", "type", "uiVisible", "unBindCardCount", "unBindCardVisible", "unConfirmVisible", "unConfirmedCount", "unReviewedCount", "unReviewedVisible", "versionCode", "viewCtrl", "visible", "workType"};
    }

    /**
     * Sets nothing: the class has no instance fields, so any instance returns the same results as
     * any other. The order in which its methods are called on an instance makes no difference to
     * what they return.
     */
    public DataBinderMapper() {
    }

    /**
     * Builds the binding for a view inflated from the given layout id. The binding class is chosen
     * from the layout id alone; the view itself is not inspected here. Any layout id not listed
     * returns null, so callers must be ready for null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        // Never assigned after this line; it is the null result for a layout id that matches no
        // case.
        ViewDataBinding binding = null;
          // Every case returns directly, so no case falls through into the next and no break is
          // needed. Case labels must be compile-time constants, which requires each R.layout field
          // used here to be static final.
          switch(layoutId) {
                // Case order has no effect on the result, because the switch jumps straight to the
                // label equal to layoutId. The labels follow layout-name order only to make
                // reading easier. Two labels with the same value will not compile, so each layout
                // id can appear just once. A new layout can be added at any position.
                case com.rd.zhangdb.R.layout.about_us_act:
                    // Each case hands view and bindingComponent unchanged to that binding class's
                    // static bind method and returns whatever bind returns. Nothing here checks
                    // either argument, so a null view or a null component reaches bind as it is.
                    // Each bind must return a type assignable to ViewDataBinding, or the line does
                    // not compile.
                    return com.vincent.loan.binding.AboutUsActBinding.bind(view, bindingComponent);
                // If a caller passes the id of a layout other than the one the view was inflated
                // from, this switch still picks that other layout's class. No check here catches
                // the mismatch, so the id must come from the same layout as the view.
                // account_login_act and fast_login_act, for instance, lead to different classes.
                case com.rd.zhangdb.R.layout.account_login_act:
                    return com.vincent.loan.binding.AccountLoginActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.add_contact_act:
                    return com.vincent.loan.binding.AddContactActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.attention_act:
                    return com.vincent.loan.binding.AttentionActBinding.bind(view, bindingComponent);
                // The three auth_other_info_*_item layouts share a long prefix, but each has its
                // own case and its own binding class. A view inflated from one of them must arrive
                // with that exact id to get the class that matches its layout.
                case com.rd.zhangdb.R.layout.auth_other_info_edit_text_item:
                    return com.vincent.loan.binding.AuthOtherInfoEditTextItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.auth_other_info_text_view_item:
                    return com.vincent.loan.binding.AuthOtherInfoTextViewItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.auth_other_info_type_item:
                    return com.vincent.loan.binding.AuthOtherInfoTypeItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bill_act:
                    return com.vincent.loan.binding.BillActBinding.bind(view, bindingComponent);
                // bill_calendar_act, bill_calendar_header and bill_calendar_item each have a case.
                // A header or item view is bound by its own class, not by the class of the act
                // layout whose name it shares.
                case com.rd.zhangdb.R.layout.bill_calendar_act:
                    return com.vincent.loan.binding.BillCalendarActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bill_calendar_header:
                    return com.vincent.loan.binding.BillCalendarHeaderBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bill_calendar_item:
                    return com.vincent.loan.binding.BillCalendarItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bill_detail_act:
                    return com.vincent.loan.binding.BillDetailActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bill_detail_header:
                    return com.vincent.loan.binding.BillDetailHeaderBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bill_detail_item:
                    return com.vincent.loan.binding.BillDetailItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bill_edit_act:
                    return com.vincent.loan.binding.BillEditActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bill_header:
                    return com.vincent.loan.binding.BillHeaderBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bill_item:
                    return com.vincent.loan.binding.BillItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bill_new_record_act:
                    return com.vincent.loan.binding.BillNewRecordActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bill_notice_act:
                    return com.vincent.loan.binding.BillNoticeActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bill_record_act:
                    return com.vincent.loan.binding.BillRecordActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bill_select_station_act:
                    return com.vincent.loan.binding.BillSelectStationActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bill_select_station_item:
                    return com.vincent.loan.binding.BillSelectStationItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.bind_card_act:
                    return com.vincent.loan.binding.BindCardActBinding.bind(view, bindingComponent);
                // certification_center_act and certification_center_item are separate ids with
                // separate classes. certification_id_card_act and upload_id_card_act, further
                // down, both mention an id card, yet they are also separate layouts that are bound
                // by different classes.
                case com.rd.zhangdb.R.layout.certification_center_act:
                    return com.vincent.loan.binding.CertificationCenterActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.certification_center_item:
                    return com.vincent.loan.binding.CertificationCenterItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.certification_id_card_act:
                    return com.vincent.loan.binding.CertificationIdCardActBinding.bind(view, bindingComponent);
                // Here, as in most cases, the class name is the layout name in camel case with
                // Binding appended, so common_recycler_view gives CommonRecyclerViewBinding. The
                // exceptions are listed in the comment at the gd_map_act case.
                case com.rd.zhangdb.R.layout.common_recycler_view:
                    return com.vincent.loan.binding.CommonRecyclerViewBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.common_view_pager:
                    return com.vincent.loan.binding.CommonViewPagerBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.contact_us_act:
                    return com.vincent.loan.binding.ContactUsActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.daily_sign_act:
                    return com.vincent.loan.binding.DailySignActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.daily_sign_item:
                    return com.vincent.loan.binding.DailySignItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.fast_login_act:
                    return com.vincent.loan.binding.FastLoginActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.feedback_act:
                    return com.vincent.loan.binding.FeedbackActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.find_back_login_pwd_act:
                    return com.vincent.loan.binding.FindBackLoginPwdActBinding.bind(view, bindingComponent);
                // The binding class name here does not follow the layout name: gd_map_act gives
                // MapActBinding. The same is true below for my_order_detail_act,
                // new_loan_detail_act, new_loan_detail_protocol_item, new_period_repay_bill_frag
                // and new_repay_bill_frag. A binding class therefore cannot be found by converting
                // a layout name; this table is the mapping.
                case com.rd.zhangdb.R.layout.gd_map_act:
                    // getLayoutId returns this same gd_map_act constant for the tag
                    // "layout/gd_map_act_0". A view carrying that tag therefore ends up with
                    // MapActBinding, even though the tag and the class name differ.
                    return com.vincent.loan.binding.MapActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.guide_act:
                    return com.vincent.loan.binding.GuideActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.home_ad_item:
                    return com.vincent.loan.binding.HomeAdItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.home_frag:
                    return com.vincent.loan.binding.HomeFragBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.home_loan_item:
                    return com.vincent.loan.binding.HomeLoanItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.home_loan_type_item:
                    return com.vincent.loan.binding.HomeLoanTypeItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.home_mall_item:
                    return com.vincent.loan.binding.HomeMallItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.home_more_product_item:
                    return com.vincent.loan.binding.HomeMoreProductItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.input_code_act:
                    return com.vincent.loan.binding.InputCodeActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.invite_act:
                    return com.vincent.loan.binding.InviteActBinding.bind(view, bindingComponent);
                // loan_detail_act shares its words with new_loan_detail_act and with three
                // new_loan_detail_*_item layouts below. None of those layouts reaches this case or
                // its LoanDetailActBinding class, because each has its own id and its own label.
                case com.rd.zhangdb.R.layout.loan_detail_act:
                    return com.vincent.loan.binding.LoanDetailActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.loan_frag:
                    return com.vincent.loan.binding.LoanFragBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.loan_item:
                    return com.vincent.loan.binding.LoanItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.main_act:
                    return com.vincent.loan.binding.MainActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.message_center_act:
                    return com.vincent.loan.binding.MessageCenterActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.message_push_act:
                    return com.vincent.loan.binding.MessagePushActBinding.bind(view, bindingComponent);
                // mine_fragment and mine_new_frag, the next case, are separate layouts.
                // MineFragmentBinding and MineNewFragBinding are separate classes, so a view from
                // one layout must not be sent with the other layout's id.
                case com.rd.zhangdb.R.layout.mine_fragment:
                    return com.vincent.loan.binding.MineFragmentBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.mine_new_frag:
                    return com.vincent.loan.binding.MineNewFragBinding.bind(view, bindingComponent);
                // modify_login_pwd_act, set_login_pwd_act and find_back_login_pwd_act each map to
                // a class of their own. Sharing login_pwd in their names gives them no shared
                // binding.
                case com.rd.zhangdb.R.layout.modify_login_pwd_act:
                    return com.vincent.loan.binding.ModifyLoginPwdActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.modify_nickname_act:
                    return com.vincent.loan.binding.ModifyNicknameActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.more_info_act:
                    return com.vincent.loan.binding.MoreInfoActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.my_integral_act:
                    return com.vincent.loan.binding.MyIntegralActBinding.bind(view, bindingComponent);
                // my_order_act, my_order_header and my_order_item map to classes named after
                // themselves. my_order_detail_act is the exception in this group and maps to
                // OrderDetailBinding.
                case com.rd.zhangdb.R.layout.my_order_act:
                    return com.vincent.loan.binding.MyOrderActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.my_order_detail_act:
                    return com.vincent.loan.binding.OrderDetailBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.my_order_header:
                    return com.vincent.loan.binding.MyOrderHeaderBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.my_order_item:
                    return com.vincent.loan.binding.MyOrderItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.new_loan_detail_act:
                    // new_loan_detail_act and loan_detail_act are separate layouts with separate
                    // binding classes, LoanDetailActBinding2 and LoanDetailActBinding. Swapping
                    // the two would bind a view with the other layout's class.
                    return com.vincent.loan.binding.LoanDetailActBinding2.bind(view, bindingComponent);
                // Unlike new_loan_detail_act and new_loan_detail_protocol_item, these two item
                // layouts keep the New prefix in their class names, NewLoanDetailAuthItemBinding
                // and NewLoanDetailMoreRecommendItemBinding. The prefix therefore cannot be used
                // to predict a class name in either direction.
                case com.rd.zhangdb.R.layout.new_loan_detail_auth_item:
                    return com.vincent.loan.binding.NewLoanDetailAuthItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.new_loan_detail_more_recommend_item:
                    return com.vincent.loan.binding.NewLoanDetailMoreRecommendItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.new_loan_detail_protocol_item:
                    return com.vincent.loan.binding.LoanDetailProtocolItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.new_period_repay_bill_frag:
                    return com.vincent.loan.binding.PeriodRepayBillBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.new_repay_bill_frag:
                    return com.vincent.loan.binding.RepayBillFragBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.poi_layout_item:
                    return com.vincent.loan.binding.PoiLayoutItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.product_detail_act:
                    return com.vincent.loan.binding.ProductDetailActBinding.bind(view, bindingComponent);
                // real_name_act and real_name_success_act, the next case, are bound by
                // RealNameActBinding and RealNameSuccessActBinding. Dropping or adding _success in
                // the constant name would compile and would select the other class.
                case com.rd.zhangdb.R.layout.real_name_act:
                    return com.vincent.loan.binding.RealNameActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.real_name_success_act:
                    return com.vincent.loan.binding.RealNameSuccessActBinding.bind(view, bindingComponent);
                // repaid_item and repay_item, a few cases down, differ by one letter and map to
                // RepaidItemBinding and RepayItemBinding. Mistyping one constant as the other
                // would still compile and would bind the view with the wrong class.
                case com.rd.zhangdb.R.layout.repaid_item:
                    return com.vincent.loan.binding.RepaidItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.repay_detail_act:
                    return com.vincent.loan.binding.RepayDetailActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.repay_detail_item:
                    return com.vincent.loan.binding.RepayDetailItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.repay_item:
                    return com.vincent.loan.binding.RepayItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.repay_plan_act:
                    return com.vincent.loan.binding.RepayPlanActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.repay_plan_item:
                    return com.vincent.loan.binding.RepayPlanItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.score_item:
                    return com.vincent.loan.binding.ScoreItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.set_login_pwd_act:
                    return com.vincent.loan.binding.SetLoginPwdActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.settings_act:
                    return com.vincent.loan.binding.SettingsActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.splash_act:
                    return com.vincent.loan.binding.SplashActBinding.bind(view, bindingComponent);
                // system_message_act and system_message_item, the next case, are distinct ids. An
                // item view is bound by SystemMessageItemBinding, never by the class of the act
                // layout.
                case com.rd.zhangdb.R.layout.system_message_act:
                    return com.vincent.loan.binding.SystemMessageActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.system_message_item:
                    return com.vincent.loan.binding.SystemMessageItemBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.upload_id_card_act:
                    return com.vincent.loan.binding.UploadIdCardActBinding.bind(view, bindingComponent);
                case com.rd.zhangdb.R.layout.upload_live_photo_act:
                    return com.vincent.loan.binding.UploadLivePhotoActBinding.bind(view, bindingComponent);
                // This is the last case. The switch has no default label, so an id that matches
                // none of the cases skips the switch entirely and falls through to the return
                // below.
                case com.rd.zhangdb.R.layout.user_info_act:
                    return com.vincent.loan.binding.UserInfoActBinding.bind(view, bindingComponent);
            }
        // Reached only for an unmatched layoutId, and binding is still null, so the result is
        // null. For example, 0, which getLayoutId gives for an unknown tag, ends up here unless
        // some R.layout constant equals 0.
        return binding;
    }

    /**
     * Always returns null, whatever the layout id or views. No layout in this mapper is bound from
     * an array of root views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // views, bindingComponent and layoutId are never read. Even an id that the single-view
        // overload accepts, such as about_us_act, gives null here, and a null or empty views array
        // makes no difference.
        return null;
        }
    // Maps a root view tag to its layout id, or 0 if the tag is unknown.
    int getLayoutId(String tag) {
        // Calling hashCode on a null tag would throw a NullPointerException, so null gets 0 up
        // front, the same as an unknown tag. A layout id returned here only produces a binding if
        // bindView has a case for that same id, so a new layout needs an entry in both switches.
        if (tag == null) {
            // An empty tag is not special-cased. It passes this test and goes on to hashCode, and
            // it still ends at 0, because no listed tag is empty and so every equals check it
            // could reach fails.
            return 0;
        }
        // String.hashCode is fixed by the Java language as s[0]*31^(n-1) + ... + s[n-1] in int
        // arithmetic, so the case constants below are the same on every runtime. If a tag string
        // changes, its case constant must be recomputed from the new string; otherwise the equals
        // check is never reached and the tag resolves to 0.
        final int code = tag.hashCode();
        // The switch on the hash only narrows the search to one case. Different strings can share
        // a hash, so each case still confirms the exact tag with equals before it returns. Without
        // that check, an unrelated tag with a colliding hash would map to the wrong layout. Java
        // forbids duplicate case labels, so two tags with the same hash would have to share one
        // case block, each with its own equals check.
        switch(code) {
                // Every block below follows the same rule: a hash match, then an exact string
                // match, otherwise break out to return 0. Every tag listed has the form
                // "layout/<layout name>_0", so a tag with any other prefix or suffix ends up at 0.
                case -2117698401: {
                    // Worked example: for "layout/repaid_item_0" this is the case whose label must
                    // equal its hash. equals then passes and R.layout.repaid_item is returned.
                    // "Layout/repaid_item_0" differs only in letter case, and String.equals is
                    // case-sensitive, so it can never pass this check.
                    if(tag.equals("layout/repaid_item_0")) {
                        // This is the same constant that the repaid_item case in getDataBinder
                        // matches, so a view tagged "layout/repaid_item_0" is bound with
                        // RepaidItemBinding.
                        return com.rd.zhangdb.R.layout.repaid_item;
                    }
                    // break leaves the switch for the shared return 0 at the end. A tag that
                    // reached this case by hash but failed equals gets no second comparison and no
                    // other block runs for it.
                    break;
                }
                // The labels run in ascending numeric order. That order only helps reading, since
                // the switch selects by value. A new tag's label can go anywhere, provided its
                // value is not already used as a label.
                case -2098683336: {
                    if(tag.equals("layout/new_loan_detail_auth_item_0")) {
                        return com.rd.zhangdb.R.layout.new_loan_detail_auth_item;
                    }
                    break;
                }
                case -2045560366: {
                    // equals compares the whole string exactly. "layout/invite_act_0 " with a
                    // trailing space, or "layout/invite_act_1", cannot return invite_act here even
                    // if its hash happened to select this case.
                    if(tag.equals("layout/invite_act_0")) {
                        return com.rd.zhangdb.R.layout.invite_act;
                    }
                    break;
                }
                case -1866204361: {
                    if(tag.equals("layout/more_info_act_0")) {
                        return com.rd.zhangdb.R.layout.more_info_act;
                    }
                    break;
                }
                case -1831844225: {
                    if(tag.equals("layout/bill_detail_item_0")) {
                        return com.rd.zhangdb.R.layout.bill_detail_item;
                    }
                    break;
                }
                case -1805140733: {
                    if(tag.equals("layout/gd_map_act_0")) {
                        // Returns the gd_map_act constant, which getDataBinder turns into
                        // MapActBinding. The tag carries the layout name, not the class name, so
                        // searching for "MapAct" finds no tag.
                        return com.rd.zhangdb.R.layout.gd_map_act;
                    }
                    break;
                }
                case -1801255700: {
                    // daily_sign_act and daily_sign_item, further down, are separate tags with
                    // separate labels. Each returns its own id, which getDataBinder binds with
                    // DailySignActBinding or DailySignItemBinding.
                    if(tag.equals("layout/daily_sign_act_0")) {
                        return com.rd.zhangdb.R.layout.daily_sign_act;
                    }
                    break;
                }
                case -1758755655: {
                    if(tag.equals("layout/bill_detail_header_0")) {
                        return com.rd.zhangdb.R.layout.bill_detail_header;
                    }
                    break;
                }
                case -1757255189: {
                    if(tag.equals("layout/modify_login_pwd_act_0")) {
                        return com.rd.zhangdb.R.layout.modify_login_pwd_act;
                    }
                    break;
                }
                case -1617781605: {
                    if(tag.equals("layout/message_push_act_0")) {
                        return com.rd.zhangdb.R.layout.message_push_act;
                    }
                    break;
                }
                case -1530509651: {
                    // getDataBinder binds this id with RepayBillFragBinding.
                    // new_period_repay_bill_frag, further down, goes to PeriodRepayBillBinding.
                    // The two tags differ only by period_ and resolve to separate ids.
                    if(tag.equals("layout/new_repay_bill_frag_0")) {
                        return com.rd.zhangdb.R.layout.new_repay_bill_frag;
                    }
                    break;
                }
                case -1526467298: {
                    if(tag.equals("layout/home_frag_0")) {
                        return com.rd.zhangdb.R.layout.home_frag;
                    }
                    break;
                }
                case -1405246559: {
                    if(tag.equals("layout/bill_edit_act_0")) {
                        return com.rd.zhangdb.R.layout.bill_edit_act;
                    }
                    break;
                }
                case -1404297235: {
                    // loan_frag, loan_item and loan_detail_act all begin with "layout/loan_".
                    // Because equals checks the full string, sharing a prefix cannot make one of
                    // these tags return another's id.
                    if(tag.equals("layout/loan_frag_0")) {
                        return com.rd.zhangdb.R.layout.loan_frag;
                    }
                    break;
                }
                case -1356157006: {
                    if(tag.equals("layout/bill_calendar_item_0")) {
                        return com.rd.zhangdb.R.layout.bill_calendar_item;
                    }
                    break;
                }
                case -1354729532: {
                    if(tag.equals("layout/repay_detail_act_0")) {
                        return com.rd.zhangdb.R.layout.repay_detail_act;
                    }
                    break;
                }
                case -1341233437: {
                    if(tag.equals("layout/my_order_item_0")) {
                        return com.rd.zhangdb.R.layout.my_order_item;
                    }
                    break;
                }
                case -1339819940: {
                    if(tag.equals("layout/repay_plan_act_0")) {
                        return com.rd.zhangdb.R.layout.repay_plan_act;
                    }
                    break;
                }
                case -1316437810: {
                    if(tag.equals("layout/loan_item_0")) {
                        return com.rd.zhangdb.R.layout.loan_item;
                    }
                    break;
                }
                case -1273245930: {
                    if(tag.equals("layout/score_item_0")) {
                        return com.rd.zhangdb.R.layout.score_item;
                    }
                    break;
                }
                case -1258191552: {
                    if(tag.equals("layout/system_message_act_0")) {
                        return com.rd.zhangdb.R.layout.system_message_act;
                    }
                    break;
                }
                case -1240495657: {
                    if(tag.equals("layout/bill_item_0")) {
                        return com.rd.zhangdb.R.layout.bill_item;
                    }
                    break;
                }
                case -1152881108: {
                    if(tag.equals("layout/settings_act_0")) {
                        return com.rd.zhangdb.R.layout.settings_act;
                    }
                    break;
                }
                case -1090707671: {
                    if(tag.equals("layout/mine_new_frag_0")) {
                        return com.rd.zhangdb.R.layout.mine_new_frag;
                    }
                    break;
                }
                case -978395960: {
                    // Returns new_loan_detail_protocol_item. getDataBinder binds it with
                    // LoanDetailProtocolItemBinding, which lacks the New prefix that the tag
                    // carries.
                    if(tag.equals("layout/new_loan_detail_protocol_item_0")) {
                        return com.rd.zhangdb.R.layout.new_loan_detail_protocol_item;
                    }
                    break;
                }
                case -922940395: {
                    if(tag.equals("layout/home_loan_type_item_0")) {
                        return com.rd.zhangdb.R.layout.home_loan_type_item;
                    }
                    break;
                }
                case -907136721: {
                    if(tag.equals("layout/bill_notice_act_0")) {
                        return com.rd.zhangdb.R.layout.bill_notice_act;
                    }
                    break;
                }
                case -870428423: {
                    // The three auth_other_info tags in this stretch share a long prefix, but each
                    // has its own label and its own equals check. Each returns the id of its own
                    // item layout.
                    if(tag.equals("layout/auth_other_info_type_item_0")) {
                        return com.rd.zhangdb.R.layout.auth_other_info_type_item;
                    }
                    break;
                }
                case -842453892: {
                    if(tag.equals("layout/auth_other_info_text_view_item_0")) {
                        return com.rd.zhangdb.R.layout.auth_other_info_text_view_item;
                    }
                    break;
                }
                case -823886255: {
                    if(tag.equals("layout/auth_other_info_edit_text_item_0")) {
                        return com.rd.zhangdb.R.layout.auth_other_info_edit_text_item;
                    }
                    break;
                }
                case -769354103: {
                    if(tag.equals("layout/common_view_pager_0")) {
                        return com.rd.zhangdb.R.layout.common_view_pager;
                    }
                    break;
                }
                case -722949465: {
                    if(tag.equals("layout/bill_new_record_act_0")) {
                        return com.rd.zhangdb.R.layout.bill_new_record_act;
                    }
                    break;
                }
                case -667781710: {
                    if(tag.equals("layout/modify_nickname_act_0")) {
                        return com.rd.zhangdb.R.layout.modify_nickname_act;
                    }
                    break;
                }
                case -602086000: {
                    if(tag.equals("layout/bill_act_0")) {
                        return com.rd.zhangdb.R.layout.bill_act;
                    }
                    break;
                }
                case -492125845: {
                    // real_name_act here and real_name_success_act further down return different
                    // ids. getDataBinder binds them with RealNameActBinding and
                    // RealNameSuccessActBinding.
                    if(tag.equals("layout/real_name_act_0")) {
                        return com.rd.zhangdb.R.layout.real_name_act;
                    }
                    break;
                }
                case -410854585: {
                    if(tag.equals("layout/common_recycler_view_0")) {
                        return com.rd.zhangdb.R.layout.common_recycler_view;
                    }
                    break;
                }
                case -408464879: {
                    if(tag.equals("layout/bill_header_0")) {
                        return com.rd.zhangdb.R.layout.bill_header;
                    }
                    break;
                }
                case -347457086: {
                    if(tag.equals("layout/main_act_0")) {
                        return com.rd.zhangdb.R.layout.main_act;
                    }
                    break;
                }
                case -344067096: {
                    if(tag.equals("layout/bill_detail_act_0")) {
                        return com.rd.zhangdb.R.layout.bill_detail_act;
                    }
                    break;
                }
                case -328722347: {
                    if(tag.equals("layout/bill_calendar_act_0")) {
                        return com.rd.zhangdb.R.layout.bill_calendar_act;
                    }
                    break;
                }
                case -323384642: {
                    if(tag.equals("layout/my_integral_act_0")) {
                        return com.rd.zhangdb.R.layout.my_integral_act;
                    }
                    break;
                }
                case -219413644: {
                    if(tag.equals("layout/home_mall_item_0")) {
                        return com.rd.zhangdb.R.layout.home_mall_item;
                    }
                    break;
                }
                case -170517402: {
                    if(tag.equals("layout/contact_us_act_0")) {
                        return com.rd.zhangdb.R.layout.contact_us_act;
                    }
                    break;
                }
                case -113113917: {
                    if(tag.equals("layout/certification_center_act_0")) {
                        return com.rd.zhangdb.R.layout.certification_center_act;
                    }
                    break;
                }
                case -104931289: {
                    if(tag.equals("layout/system_message_item_0")) {
                        return com.rd.zhangdb.R.layout.system_message_item;
                    }
                    break;
                }
                case -100043559: {
                    if(tag.equals("layout/about_us_act_0")) {
                        return com.rd.zhangdb.R.layout.about_us_act;
                    }
                    break;
                }
                case -64906432: {
                    // This tag and "layout/loan_detail_act_0" differ only by the new_ prefix and
                    // return separate ids. getDataBinder binds this one with LoanDetailActBinding2
                    // and the other with LoanDetailActBinding.
                    if(tag.equals("layout/new_loan_detail_act_0")) {
                        return com.rd.zhangdb.R.layout.new_loan_detail_act;
                    }
                    break;
                }
                case -19057103: {
                    if(tag.equals("layout/bind_card_act_0")) {
                        return com.rd.zhangdb.R.layout.bind_card_act;
                    }
                    break;
                }
                // From here on the labels are positive. A hash's sign carries no meaning:
                // String.hashCode wraps around in int arithmetic, so any tag can produce either
                // sign.
                case 85920782: {
                    if(tag.equals("layout/feedback_act_0")) {
                        return com.rd.zhangdb.R.layout.feedback_act;
                    }
                    break;
                }
                case 110128428: {
                    if(tag.equals("layout/bill_calendar_header_0")) {
                        return com.rd.zhangdb.R.layout.bill_calendar_header;
                    }
                    break;
                }
                case 110933680: {
                    if(tag.equals("layout/splash_act_0")) {
                        return com.rd.zhangdb.R.layout.splash_act;
                    }
                    break;
                }
                case 239949307: {
                    if(tag.equals("layout/daily_sign_item_0")) {
                        return com.rd.zhangdb.R.layout.daily_sign_item;
                    }
                    break;
                }
                case 247583685: {
                    if(tag.equals("layout/home_ad_item_0")) {
                        return com.rd.zhangdb.R.layout.home_ad_item;
                    }
                    break;
                }
                case 260645555: {
                    // repay_item and repaid_item, the first case, differ by one letter. Their tags
                    // are different strings, each with its own label and its own equals check, and
                    // each returns its own id.
                    if(tag.equals("layout/repay_item_0")) {
                        return com.rd.zhangdb.R.layout.repay_item;
                    }
                    break;
                }
                case 307079523: {
                    if(tag.equals("layout/home_more_product_item_0")) {
                        return com.rd.zhangdb.R.layout.home_more_product_item;
                    }
                    break;
                }
                case 387722955: {
                    if(tag.equals("layout/input_code_act_0")) {
                        return com.rd.zhangdb.R.layout.input_code_act;
                    }
                    break;
                }
                case 563298985: {
                    if(tag.equals("layout/set_login_pwd_act_0")) {
                        return com.rd.zhangdb.R.layout.set_login_pwd_act;
                    }
                    break;
                }
                case 627017783: {
                    // The id returned here is bound with PeriodRepayBillBinding in getDataBinder,
                    // a class name that drops the new and frag parts that the tag carries.
                    if(tag.equals("layout/new_period_repay_bill_frag_0")) {
                        return com.rd.zhangdb.R.layout.new_period_repay_bill_frag;
                    }
                    break;
                }
                case 719131928: {
                    if(tag.equals("layout/home_loan_item_0")) {
                        return com.rd.zhangdb.R.layout.home_loan_item;
                    }
                    break;
                }
                case 720230388: {
                    // my_order_detail_act's id is bound with OrderDetailBinding. Neither the tag
                    // nor the id names the class; only the getDataBinder case links them.
                    if(tag.equals("layout/my_order_detail_act_0")) {
                        return com.rd.zhangdb.R.layout.my_order_detail_act;
                    }
                    break;
                }
                case 771681839: {
                    if(tag.equals("layout/real_name_success_act_0")) {
                        return com.rd.zhangdb.R.layout.real_name_success_act;
                    }
                    break;
                }
                case 779388161: {
                    if(tag.equals("layout/user_info_act_0")) {
                        return com.rd.zhangdb.R.layout.user_info_act;
                    }
                    break;
                }
                case 846477116: {
                    if(tag.equals("layout/upload_live_photo_act_0")) {
                        return com.rd.zhangdb.R.layout.upload_live_photo_act;
                    }
                    break;
                }
                case 943596468: {
                    if(tag.equals("layout/find_back_login_pwd_act_0")) {
                        return com.rd.zhangdb.R.layout.find_back_login_pwd_act;
                    }
                    break;
                }
                case 969623528: {
                    if(tag.equals("layout/bill_record_act_0")) {
                        return com.rd.zhangdb.R.layout.bill_record_act;
                    }
                    break;
                }
                case 1001317390: {
                    if(tag.equals("layout/new_loan_detail_more_recommend_item_0")) {
                        return com.rd.zhangdb.R.layout.new_loan_detail_more_recommend_item;
                    }
                    break;
                }
                case 1009701967: {
                    // fast_login_act and account_login_act, a few cases down, are separate tags
                    // that return separate ids, each bound by a class of its own name.
                    if(tag.equals("layout/fast_login_act_0")) {
                        return com.rd.zhangdb.R.layout.fast_login_act;
                    }
                    break;
                }
                case 1032737028: {
                    if(tag.equals("layout/certification_center_item_0")) {
                        return com.rd.zhangdb.R.layout.certification_center_item;
                    }
                    break;
                }
                case 1039020534: {
                    if(tag.equals("layout/account_login_act_0")) {
                        return com.rd.zhangdb.R.layout.account_login_act;
                    }
                    break;
                }
                case 1083110271: {
                    if(tag.equals("layout/upload_id_card_act_0")) {
                        return com.rd.zhangdb.R.layout.upload_id_card_act;
                    }
                    break;
                }
                case 1097466203: {
                    if(tag.equals("layout/guide_act_0")) {
                        return com.rd.zhangdb.R.layout.guide_act;
                    }
                    break;
                }
                case 1121572255: {
                    // loan_detail_act sits far from new_loan_detail_act because the labels are
                    // ordered by hash value, not by name. To find a tag, search for its string
                    // rather than scanning by position.
                    if(tag.equals("layout/loan_detail_act_0")) {
                        return com.rd.zhangdb.R.layout.loan_detail_act;
                    }
                    break;
                }
                case 1197358627: {
                    if(tag.equals("layout/repay_detail_item_0")) {
                        return com.rd.zhangdb.R.layout.repay_detail_item;
                    }
                    break;
                }
                case 1334327044: {
                    if(tag.equals("layout/my_order_act_0")) {
                        return com.rd.zhangdb.R.layout.my_order_act;
                    }
                    break;
                }
                case 1566687624: {
                    if(tag.equals("layout/bill_select_station_act_0")) {
                        return com.rd.zhangdb.R.layout.bill_select_station_act;
                    }
                    break;
                }
                case 1566776349: {
                    if(tag.equals("layout/my_order_header_0")) {
                        return com.rd.zhangdb.R.layout.my_order_header;
                    }
                    break;
                }
                case 1566977247: {
                    if(tag.equals("layout/bill_select_station_item_0")) {
                        return com.rd.zhangdb.R.layout.bill_select_station_item;
                    }
                    break;
                }
                case 1581568362: {
                    // Returns product_detail_act, which getDataBinder binds with
                    // ProductDetailActBinding. The id returned for a tag is the layout named
                    // between "layout/" and "_0".
                    if(tag.equals("layout/product_detail_act_0")) {
                        return com.rd.zhangdb.R.layout.product_detail_act;
                    }
                    break;
                }
                case 1659555979: {
                    if(tag.equals("layout/repay_plan_item_0")) {
                        return com.rd.zhangdb.R.layout.repay_plan_item;
                    }
                    break;
                }
                case 1712488573: {
                    if(tag.equals("layout/attention_act_0")) {
                        return com.rd.zhangdb.R.layout.attention_act;
                    }
                    break;
                }
                case 1758498783: {
                    if(tag.equals("layout/poi_layout_item_0")) {
                        return com.rd.zhangdb.R.layout.poi_layout_item;
                    }
                    break;
                }
                case 1766067336: {
                    // mine_fragment's tag is checked here and mine_new_frag's far above. The two
                    // names are unrelated in this ordering, and each resolves only to its own id.
                    if(tag.equals("layout/mine_fragment_0")) {
                        return com.rd.zhangdb.R.layout.mine_fragment;
                    }
                    break;
                }
                case 1804076630: {
                    if(tag.equals("layout/message_center_act_0")) {
                        return com.rd.zhangdb.R.layout.message_center_act;
                    }
                    break;
                }
                case 1853848609: {
                    if(tag.equals("layout/add_contact_act_0")) {
                        return com.rd.zhangdb.R.layout.add_contact_act;
                    }
                    break;
                }
                case 2146975566: {
                    // 2146975566 is below Integer.MAX_VALUE, which is 2147483647, as any
                    // String.hashCode result is. A label outside the int range would not compile
                    // against this int switch.
                    if(tag.equals("layout/certification_id_card_act_0")) {
                        return com.rd.zhangdb.R.layout.certification_id_card_act;
                    }
                    break;
                }
            }
        // Reached both for tags whose hash matches no case and for hash matches whose equals check
        // fails. 0 is the single "unknown" result, the same value returned for null.
        return 0;
    }
    /**
     * Returns the name for a binding variable id, or null when the id falls outside the table. For
     * example, 0 gives "_all", 1 gives "acceptMsg", and -1 gives null.
     */
    String convertBrIdToString(int variableId) {
        // Checking both bounds means a negative or too-large id yields null instead of an
        // ArrayIndexOutOfBoundsException.
        if (variableId < 0 || variableId >= VariableNames.variableNames.length) {
            // Every out-of-range id returns the same null, so a caller cannot tell -1 from an id
            // that is too large. The last name, "workType", sits at index length - 1, the largest
            // id that still returns a name.
            return null;
        }
        // The name depends only on the id's position: id 3 gives "amount" and id 4 gives
        // "applyProgress". This class never writes the array, so the same id returns the same name
        // on every call.
        return VariableNames.variableNames[variableId];
    }

}
