package com.fentera.technology;

/**
 * Sends a game event to the statistics service.
 */
public class TalkingGameStat {
	public static void collectTalkingGame(String eventName, String[] key) {
	}
}
