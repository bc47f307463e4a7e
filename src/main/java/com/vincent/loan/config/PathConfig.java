package com.vincent.loan.config;

import com.vincent.loan.util.PhotoPicker;

/**
 * 本地存储目录定义
 * */

public class PathConfig {

	// 应用根目录
	public static final String rootPath = PhotoPicker.getSdCardPath() + "/ZDB";
	// 身份证识别图片缓存目录
	public static final String idCardCacheDir = rootPath + "/idCard";

}
