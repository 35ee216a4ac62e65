package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameHost;
import com.fentera.util.ui.Component;

import java.lang.reflect.Field;

/** Opens a screen over the running game and taps its widgets by name, as a player does. */
class UiTaps {

	/** Puts screen over the current module and lets it paint. */
	static <T extends Module> T open(final T screen) throws Exception {
		GameHost.run(() -> GameManager.forbidModule(screen));
		GameHost.frames(2);
		return screen;
	}

	/** The widget named name in the screen's layout (its field ui). */
	static Component widget(Module screen, String name) throws Exception {
		Field f = screen.getClass().getDeclaredField("ui");
		f.setAccessible(true);
		return ((Component) f.get(screen)).getComponent(name);
	}

	/** Taps the middle of the widget named name; a frame paints after it. */
	static void tap(Module screen, String name) throws Exception {
		Component c = widget(screen, name);
		GameHost.tap(c.getX() + c.getWidth() / 2, c.getY() + c.getHeight() / 2);
		GameHost.frames(1);
	}
}
