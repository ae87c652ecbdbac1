/*
 * 替身：外部公共框架 cn.bc.common 无法获得，本文件只提供本工程调用到的成员。
 */
package cn.bc.common;

/**
 * 公共常量
 */
public class Constants {

	/** 会话中当前登录用户的键，与 LoginAction 写入的键相同 */
	public static final String USER_IN_SESSION = "loginUser";
}
