/*
 * Global server settings: useTestServer chooses between test and production hosts for the API and
 * H5 base addresses, and each page address is a base plus a fixed path. The base and page
 * addresses are final statics computed once at class initialization, so changing useTestServer
 * afterwards does not change them. mallMode and spareFlagC stay writable flags.
 */
package com.vincent.loan.config;

/**
 * 服务器地址相关定义
 * */

public class ServerUrls {

	// 标识是否使用测试服务器
	public static boolean useTestServer = false;

	// 商城模式，由首页、贷款页和我的页的版本开关设置
	public static boolean mallMode = false;
	// 备用标识字段2
	public static boolean spareFlagC = false;
	// API服务器地址
	public static final String apiBaseUrl = useTestServer ? "http://apitest.loanhub.example/" : "https://api.loanhub.example/";
	// H5服务器地址
	public static final String h5BaseUrl = useTestServer ? "http://apih5test.loanhub.example" : "https://h5p.loanhub.example";

	//H5服务器地址
	public static final String protocolUrl = h5BaseUrl + "/#/appH5/protocol";// 协议页地址
	public static final String helpCenterUrl = h5BaseUrl + "/#/account/helpCenter"; //帮助中心url
	public static final String inviteRecordUrl = h5BaseUrl + "/#/appH5/inviteRecord"; // 邀请记录
	public static final String messageNoticeUrl = h5BaseUrl + "/#/account/message/msgNotice";//消息通知列表
	public static final String messageActivityUrl = h5BaseUrl + "/#/account/message/msgAct";//消息活动列表

	//API服务地址
	public static final String duibaAutoLoginUrl = apiBaseUrl + "mobile/duiba/autoLogin.htm";// 兑吧自动登录
	public static final String redirectPageUrl = apiBaseUrl + "mobile/loan/redirectPage.htm";// 重定向页面

}
