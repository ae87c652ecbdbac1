/*
 * 替身：外部公共框架 cn.bc.common 无法获得，本文件只提供本工程调用到的成员。
 */
package cn.bc.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

	/**
	 * 按格式把字符串转为日期
	 */
	public static Date strToSysDate(String str, String pattern) throws Exception {
		return new SimpleDateFormat(pattern).parse(str);
	}

	/**
	 * 按格式截取日期，例如 yyyy-MM-dd 去掉时分秒
	 */
	public static Date formatDate(Date date, String pattern) throws Exception {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.parse(format.format(date));
	}
}
