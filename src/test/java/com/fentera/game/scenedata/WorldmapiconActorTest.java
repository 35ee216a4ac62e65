package com.fentera.game.scenedata;

import static org.junit.Assert.*;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.GameHost;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.ui.LaunchedGame;
import com.fentera.util.ui.Component;

import org.junit.*;

import java.io.*;

/** Stage icons from a scene stream on a map screen that paints icons, then effects. */
public class WorldmapiconActorTest extends LaunchedGame {

	static class Host extends Module {
		WorldmapiconActor[] actors;
		String touched;

		Host(WorldmapiconActor... actors) {
			this.actors = actors;
		}

		@Override
		public void loadAssetManager() {
			for (WorldmapiconActor a : actors) {
				a.loadAssetManager();
			}
		}

		@Override
		public boolean initialize() {
			for (int i = 0; i < actors.length; i++) {
				actors[i].initialize(this, i);
			}
			return true;
		}

		@Override
		public void paint() {
			for (WorldmapiconActor a : actors) {
				a.paint(0, 0, false);
			}
			for (WorldmapiconActor a : actors) {
				a.paint(0, 0, true);
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			for (WorldmapiconActor a : actors) {
				a.onTouchEvent(event);
			}
		}

		@Override
		public void onUITouchEvent(Component ui, MotionEvent event) {
			touched = ui.getName();
		}
	}

	/** An icon as the scene stream holds it: x, y, data (type, atlas, open, close image), stage. */
	static WorldmapiconActor actor(float x, int type, int stageId, boolean isOpen, int current) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeFloat(x);
		out.writeFloat(100);
		out.writeInt(type);
		out.writeUTF("worldmap/worldmapTexture.atlas");
		out.writeUTF(type == 2 ? "worldmap/stageicon_03.png" : "worldmap/stageicon_01.png");
		out.writeUTF("worldmap/stageicon_02.png");
		out.writeInt(stageId);
		WorldmapiconActor a = new WorldmapiconActor();
		a.init(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		a.setOpen(isOpen);
		a.setCurrentStage(current);
		a.setMaxOpenStage(4);
		a.setStars(2);
		return a;
	}

	static void same(String path, Object region) {
		assertEquals(ResourceManager.getAtlasRegion(SceneData.assetDir + "worldmap/" + path), region);
	}

	static void tap(WorldmapiconActor a) throws Exception {
		GameHost.tap(a.button.getX() + a.button.getWidth() / 2, a.button.getY() + a.button.getHeight() / 2);
		GameHost.frames(1);
	}

	@Test
	public void iconsFollowTheirStageAndPaintInTwoPasses() throws Exception {
		WorldmapiconActor current = actor(100, 1, 3, true, 3);
		WorldmapiconActor boss = actor(200, 2, 5, false, 3);
		WorldmapiconActor passed = actor(300, 1, 2, true, 3);
		passed.setRewardStage(true);
		passed.setNianShouStage(true);
		WorldmapiconActor hard = actor(400, 1, 1, true, 3);
		hard.setHard(true);
		WorldmapiconActor far = actor(1000, 1, 4, true, 3);
		final Host host = new Host(current, boss, passed, hard, far);
		GameHost.run(() -> GameManager.forbidModule(host));
		GameHost.frames(2);

		assertEquals("03", current.stageNum.getNumber());
		// the current stage shows the open image, stars (2 of 3) and the arrow
		same("stageicon_01.png", current.getAr());
		same("ui_star_n06.png", current.starMid.getAtlasRegion());
		same("ui_star_n07.png", current.starRight.getAtlasRegion());
		assertNotNull(current.arrowSpine);
		assertNull(current.lock);
		// closed boss stage past the open ones: close image, no stars, lock image, lock (tbl_adventure)
		same("stageicon_02.png", boss.getAr());
		assertNull(boss.starMid);
		assertNotNull(boss.lockImg);
		assertNotNull(boss.lock);
		// normal stages swap: an open one that is not current shows the close image
		same("stageicon_02.png", passed.getAr());
		same("ui_icon_n178.png", hard.getAr());
		assertNull(hard.starMid);
		// culling: only icons on screen are shown
		assertTrue(current.button.isVisible());
		assertFalse(far.button.isVisible());

		tap(current);
		assertEquals("WorldmapiconActor0", host.touched);
		tap(boss);
		assertEquals("WorldmapiconActor1", host.touched);
		host.touched = null;
		tap(hard);
		assertNull(host.touched);

		// with useBigStage the chapter shows, on boss stages only
		GameHost.run(() -> {
			WorldmapiconActor.useBigStage = true;
			boss.setStageBig(2);
			boss.initialize(host, 1);
			current.initialize(host, 0);
			WorldmapiconActor.useBigStage = false;
		});
		assertEquals("02", boss.stageNum.getNumber());
		assertTrue(boss.stageNum.isVisible());
		assertFalse(current.stageNum.isVisible());
		GameHost.frames(1);
	}
}
