package com.fentera.util.libgdx;

import com.badlogic.gdx.audio.Music;

/**
 * Plays music and sounds by path.
 */
public class AudioUtil {
	public static boolean IsSoundDisabled;
	/** Seconds left until the next updataSound; GameFight counts it down. */
	public static float cleartime;

	public static void setMusicDisabled(boolean disabled) {
	}

	/** Plays the music in a loop. */
	public static void PlayMusic(String name) {
	}

	public static void PlayMusic(String name, boolean loop) {
	}

	public static void PlayMusic(String name, boolean loop, Music.OnCompletionListener listener) {
	}

	public static void PauseMusic() {
	}

	public static void PlaySound(String name) {
	}

	public static void StopSound(String name) {
	}

	public static void updataSound() {
	}
}
