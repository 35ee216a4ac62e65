/*
 * Holds the connection settings shared by the library as static fields and joins five of them into
 * a dot-separated version string.
 */
package com;

/**
 * 联网配置
 * 
 */
public class NetConfig {

	/**
	 * 登陆URL
	 */
	public static String LOGIN_URL = "http://localhost:8080/vegsocial_single/Start";
	public static String ver = "0.01";

	public static byte mobileType = 1;// 手机型号

	public static byte peersite = 2;// 对等体接入点

	public static String mac = "0800270094C1";// 本机地址

	public static String realphone = "iphone31";// 操作系统

	public static int lang = 0;// 服务器语言

	public static String channelId = "soco";// 渠道

	public static int serverId = 1;// 服务器ID

	/**
	 * 版本串: ver.mobileType.peersite.mac.realphone
	 */
	public static String getVersion() {
		// Byte fields are appended as decimal digits, so the defaults begin "0.01.1.2." and are
		// followed by mac and realphone.
		return ver + "." + mobileType + "." + peersite + "." + mac + "." + realphone;
	}

}
