package com.vincent.loan.router;

/**
 * 站内路由跳转路径
 *
 */

public class RoutePaths {
    //<editor-fold desc="mine">
    //账单刷选站点
    public static final String billSelectStationPath = "/zdbmine/billSelectStation";
    //账单记录
    public static final String billRecordPath = "/zdbmine/billRecord";
    //账单详情
    public static final String billDetailPath = "/zdbmine/billDetail";
    //账单编辑
    public static final String billEditPath = "/zdbmine/billEdit";
    //账单提醒
    public static final String billNoticePath = "/zdbmine/billNotice";
    //账单日历
    public static final String billCalendarPath = "/zdbmine/billCalendar";
    //修改昵称
    public static final String modifyNicknamePath = "/zdbmine/modifyNickname";
    //设置
    public static final String settingsPath = "/zdbmine/settings";
    //关于我们
    public static final String aboutUsPath = "/zdbmine/aboutUs";
    //修改登录密码
    public static final String modifyLoginPwdPath = "/zdbmine/modifyLoginPwd";
    //消息推送设置
    public static final String messagePushPath = "/zdbmine/messagePush";
    //意见反馈
    public static final String feedbackPath = "/zdbmime/feedback";
    //联系我们
    public static final String contactUsPath = "/zdbmine/contactUs";
    //每日签到
    public static final String dailySignPath = "/zdbmine/dailySign";
    //我的积分
    public static final String myIntegralPath = "/zdbmine/myIntegral";
    //邀请好友
    public static final String inviteFriendPath = "/zdbmine/inviteFriend";
    //系统消息
    public static final String systemMessagePath = "/zdbmine/systemMessage";
    //我的关注
    public static final String attentionPath = "/zdbmine/attention";
    //实名认证
    public static final String realNamePath = "/zdbmine/realName";
    //实名认证成功
    public static final String realNameSuccessPath = "/zdbmine/realNameSuccess";
    //认证中心
    public static final String certificationCenterPath = "/zdbmine/certificationCenter";
    //身份证认证
    public static final String certificationIDCardPath = "/zdbmine/certificationIDCard";
    //上传身份证
    public static final String uploadIDCardPath = "/zdbmine/uploadIDCard";
    //上传活体照
    public static final String uploadLivePhotoPath = "/zdbmine/uploadLivePhoto";
    //地图
    public static final String gdMapPath = "/zdbmine/gdMap";
    //添加通讯录
    public static final String addContactPath = "/zdbmine/addContact";
    //添加降级处理服务类路径
    public static final String degradeServicePath = "/zdb/service/degrade";
    //我的订单
    public static final String myOrderPath = "/zdbmine/myOrder";
    //我的订单详情
    public static final String myOrderDetailPath = "/zdbmine/myOrderDetail";
    //还款计划
    public static final String repayPlanPath = "/zdbmine/repayPlan";
    //更多信息
    public static final String moreInfoPath = "/zdbmine/moreInfo";
    //还款详情
    public static final String repayDetailPath = "/zdbmine/repayDetail";
    //</editor-fold>
    //<editor-fold desc="service">
    //参数路径替换
    public static final String pathReplaceServicePath = "/zdb/service/pathReplace";
    //json服务
    public static final String jsonServicePath = "/zdb/service/json";
//</editor-fold>

    //<editor-fold desc="common">
    //主页
    public static final String mainPath = "/zdb/main";
    //启动页
    public static final String splashPath = "/zdb/common/splash";
    //引导页
    public static final String guidePath = "/zdb/common/guide";
    //H5页面
    public static final String webViewPath = "/zdb/common/webView";
    //第三方H5页面
    public static final String thirdWebViewPath = "/zdb/common/thirdWebView";
    //pdf预览
    public static final String pdfViewerPath = "/zdb/common/pdfViewer";
//</editor-fold>

    //<editor-fold desc="user">
    //快速登陆
    public static final String fastLoginPath = "/zdbuser/fastLogin";
    //验证码登录
    public static final String inputCodePath = "/zdbuser/inputCode";
    //账号密码登录
    public static final String accountPwdLoginPath = "/zdb/user/accountPwdLogin";
    //设置登录密码
    public static final String setLoginPwdPath = "/zdb/user/setLoginPwd";
    //注册
    public static final String registerPath = "/zdb/user/register";
    //注册成功
    public static final String registerSucceedPath = "/zdb/user/registerSucceed";
    //找回登陆密码
    public static final String findBackLoginPwdPath = "/zdb/user/findBackLoginPwd";
    //重置密码
    public static final String resetPasswordPath = "/zdb/user/resetPassword";
    //修改密码
    public static final String modifyPasswordPath = "/zdb/user/modifyPassword";
    //</editor-fold>

    //<editor-fold desc="loan">
    //申请贷款
    public static final String loanDetailPath = "/zdbloan/loanDetail";
    //申请贷款
    public static final String newLoanDetailPath = "/zdbloan/newLoanDetail";
    //产品详情
    public static final String productDetailPath = "/zdbloan/productDetail";
    //绑定银行卡
    public static final String bindCardPath = "/zdbloan/bindCard";

//</editor-fold>

    //<editor-fold desc="mine">
    //个人信息
    public static final String userInfoPath = "/zdbmine/userInfo";
    //消息中心
    public static final String messageCenterPath = "/zdbmine/messageCenter";
    //账单
    public static final String billPath = "/zdbmine/bill";
    //添加账单
    public static final String billNewRecordPath = "/zdbmine/billNewRecord";
//</editor-fold>
}
