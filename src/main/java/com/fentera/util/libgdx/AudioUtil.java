package com.fentera.util.libgdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

/**
 * Plays music and sounds by path, through ResourceManager: a file a module has not queued is loaded
 * when first played. IsSoundDisabled silences sounds; setMusicDisabled pauses the music and, when
 * cleared, plays it again.
 */
public class AudioUtil {
	public static boolean IsSoundDisabled;
	/** Seconds left until the next updataSound; GameFight counts it down. */
	public static float cleartime;

	private static boolean musicDisabled;
	private static Music music;
	/** Sounds played so far, so that updataSound can stop them. */
	private static final ArrayList<Sound> played = new ArrayList<Sound>();

	public static boolean isMusicDisabled() {
		return musicDisabled;
	}

	public static void setMusicDisabled(boolean disabled) {
		musicDisabled = disabled;
		if (music != null) {
			if (disabled) {
				music.pause();
			} else {
				music.play();
			}
		}
	}

	/** Plays the music in a loop. */
	public static void PlayMusic(String name) {
		PlayMusic(name, true);
	}

	public static void PlayMusic(String name, boolean loop) {
		PlayMusic(name, loop, null);
	}

	/** The music playing goes on (or resumes after a pause); only another one stops it. */
	public static void PlayMusic(String name, boolean loop, Music.OnCompletionListener listener) {
		Music next = get(name, Music.class);
		if (music != null && music != next) {
			music.stop();
		}
		music = next;
		music.setLooping(loop);
		music.setOnCompletionListener(listener);
		if (!musicDisabled && !music.isPlaying()) {
			music.play();
		}
	}

	public static void PauseMusic() {
		if (music != null) {
			music.pause();
		}
	}

	public static void PlaySound(String name) {
		if (IsSoundDisabled) {
			return;
		}
		Sound sound = get(name, Sound.class);
		sound.play();
		if (!played.contains(sound)) {
			played.add(sound);
		}
	}

	public static void StopSound(String name) {
		Sound sound = ResourceManager.get(name, Sound.class);
		if (sound != null) {
			sound.stop();
		}
	}

	/** Brings the sounds in line with IsSoundDisabled (a field, set at any time): stops them all when set. */
	public static void updataSound() {
		if (IsSoundDisabled) {
			for (Sound sound : played) {
				sound.stop();
			}
			played.clear();
		}
	}

	private static <T> T get(String name, Class<T> type) {
		T asset = ResourceManager.get(name, type);
		if (asset == null) {
			if (type == Music.class) {
				ResourceManager.addMusic(name);
			} else {
				ResourceManager.addSound(name);
			}
			ResourceManager.waitLoadFinsh();
			asset = ResourceManager.get(name, type);
		}
		return asset;
	}
}
