package com.vincent.loan.config;

/**
 * 应用运行配置
 * */

public class AppConfig {

	// 账单有变动，返回列表时需要刷新
	public static boolean needRefresh = false;

	// 人脸/身份证识别SDK的文件根目录
	public static final String faceSdkParam = PathConfig.rootPath;

}
