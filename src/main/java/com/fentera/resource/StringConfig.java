package com.fentera.resource;

/**
 * Messages shown to the player.
 */
public class StringConfig {
	/** 当前无此关卡 */
	public static final String stagenotOpen = "Stage not open";
	/** 网络出错时重新提交 */
	public static final String resubmit = "网络异常，是否重新提交？";
}
