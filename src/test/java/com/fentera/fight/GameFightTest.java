/*
 * Plays stage fights on the running game through GameHost and checks their outcomes: a win by
 * shots with stars, gold and the victory screen; a new player's path through stage 1 from the
 * start; a loss when monsters break the base; item use and cooldowns; pause; the star rules; the
 * end request's contents; and the tutorial battle. Helpers start a fight against the offline
 * server, aim the slingshot at the lowest monster with a drag in y-up space, tap named widgets,
 * and wait for a screen while shooting. recordRequests swaps Danji's instance for one that logs
 * each request before sending it on.
 */
package com.fentera.fight;

import static org.junit.Assert.*;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameHost;
import com.fentera.Teaching.teachData;
import com.fentera.data.BagUnit;
import com.fentera.data.GameNetData;
import com.fentera.data.StageData;
import com.fentera.data.localData.Data_Stage_Teach;
import com.fentera.net.DropDto;
import com.fentera.net.danji.DanjiData;
import com.fentera.sprites.FightItem;
import com.fentera.sprites.Monster;
import com.fentera.sprites.Vegetable;
import com.fentera.ui.UI_DaXuanGuan;
import com.fentera.ui.UI_MainMenu;
import com.fentera.ui.UI_Pause;
import com.fentera.ui.UI_Victory;
import com.fentera.ui.UI_fightBuy;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;
import com.net.Danji;
import com.net.Request;
import com.protocol.request.EndAdvBattleReq;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

/** Stage 5: three rounds of two monsters (1001: hp 100, atk 100) straight above the slingshot; 10 gold a kill. */
@RunWith(RobolectricTestRunner.class)
public class GameFightTest {
	/**
	 * The fight under test, set by start or taken from the top of the stack.
	 */
	GameFight fight;

	@After
	public void tearDown() throws Exception {
		// Closing ends the game and deletes its local files, so each test launches anew.
		GameHost.close();
	}

	/**
	 * Starts stage with the new player's team, 1, 21 and 98 (attack 100, 500, 167), and n of items 1 to 3 (item
	 * 1's cooldown 10 s) held on the offline server; cards and items fetched from it as the screen before a
	 * stage does (anew: the statics outlive a test).
	 */
	void start(final int stage, final int type, final int n) throws Exception {
		GameHost.launch();
		// All setup runs on the game's thread, and the fight is returned from there.
		fight = GameHost.call(() -> {
			GameNetData.getInstance().setStageID(stage);
			for (int i = 1; i <= 3; i++) {
				// Adds the difference, so each of items 1 to 3 ends up holding exactly n whatever
				// earlier tests left. With 3 held and n of 1, it adds -2.
				DanjiData.addItem(DropDto.TYPE_PROP, i, n - DanjiData.getItemNum(DropDto.TYPE_PROP, i));
			}
			// Nulling both lists makes the two init calls below fetch cards and items again.
			GameNetData.cardArrayList = null;
			GameNetData.fightItemList = null;
			GameNetData.initVegList();
			GameNetData.initfightItemList();
			GameFight f = GameFight.getInstance();
			f.setGame_type(type);
			// ResetToRunModule releases every module on the stack and leaves the fight as the only
			// one.
			GameManager.ResetToRunModule(f);
			return f;
		});
		// The fight is on the stack before it has finished initializing, so one frame passes
		// first.
		GameHost.frames(1);
	}

	/** A drag through the game's input, in y-up space, on the game's thread. */
	static void drag(float x0, float y0, float x1, float y1) {
		InputProcessor in = GameManager.getInputProcessor();
		// Input y counts down from the top of the screen, so each y-up value is turned into SH -
		// y.
		in.touchDown((int) x0, (int) (GameConfig.SH - y0), 0, 0);
		// Four evenly spaced drag points. From y 100 to y 20 they fall at 80, 60, 40 and 20.
		for (int i = 1; i <= 4; i++) {
			in.touchDragged((int) (x0 + (x1 - x0) * i / 4), (int) (GameConfig.SH - (y0 + (y1 - y0) * i / 4)), 0);
		}
		in.touchUp((int) x1, (int) (GameConfig.SH - y1), 0, 0);
	}

	/** Pulls the slingshot back away from the lowest monster on screen once the chosen vegetable is ready. */
	boolean shoot() throws Exception {
		return GameHost.call(() -> {
			Monster low = null;
			for (Monster m : fight.spriteManager.monsterList) {
				// Monsters within 30 of the top edge are skipped, and the one with the lowest y is
				// chosen.
				if (m.getY() < GameConfig.SH - 30 && (low == null || m.getY() < low.getY())) {
					low = m;
				}
			}
			// No shot is fired without a target, while the chosen vegetable waits, or between
			// rounds (bg.state not 0). False tells the caller to try again later.
			if (low == null || fight.gameDefence.getChoseVegtable().isWait || fight.bg.state != 0) {
				return false;
			}
			float sx = GameSlingshot.tanGongX, sy = GameSlingshot.tanGongY;
			// The pull goes 80 units straight away from the target. A monster 300 above the
			// slingshot gives dx 0, d 300, so the drag ends 80 below the slingshot.
			float dx = low.getX() - sx, dy = low.getY() - sy, d = (float) Math.hypot(dx, dy);
			drag(sx, sy, sx - dx / d * 80, sy - dy / d * 80);
			return true;
		});
	}

	Component widget(String name) {
		return fight.ui_fight.ui.getComponent(name);
	}

	void tap(Component c) throws Exception {
		// Taps the widget's centre, then waits a frame for the result.
		GameHost.tap(c.getX() + c.getWidth() / 2, c.getY() + c.getHeight() / 2);
		GameHost.frames(1);
	}

	void waitFor(Class<?> screen, boolean shooting) throws Exception {
		// Gives up after a minute. Each pass answers a tutorial hint, shoots, or just waits, then
		// lets two frames pass.
		long end = System.currentTimeMillis() + 60000;
		while (!screen.isInstance(GameManager.getTopModule())) {
			assertTrue("no " + screen.getSimpleName() + " in time", System.currentTimeMillis() < end);
			if (shooting && teachData.isNowTeach()) {
				// a hint of the stage's tutorial waits for a touch, on its point if it has one
				Field f = teachData.class.getDeclaredField("point");
				f.setAccessible(true);
				float[] p = (float[]) f.get(null);
				GameHost.tap(p == null ? 20 : p[0], p == null ? 400 : p[1]);
			} else if (shooting) {
				shoot();
			}
			GameHost.frames(2);
		}
		// the screen is on the stack before it has initialized: let the game's thread finish with it
		GameHost.frames(1);
	}

	/** From now on music, loaded anew, counts its starts: each play while it is not playing. */
	static int[] countMusicStarts() throws Exception {
		// A one-element array, so the proxy's handler can raise the count that the caller holds.
		final int[] starts = { 0 };
		GameHost.run(() -> {
			final Audio audio = Gdx.audio;
			// Every Audio call passes through to the real one except newMusic. That call returns a
			// Music proxy that only tracks whether it is playing.
			Gdx.audio = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] { Audio.class },
					(p, m, a) -> !m.getName().equals("newMusic") ? m.invoke(audio, a)
							: Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[] { Music.class }, new InvocationHandler() {
								boolean playing;

								public Object invoke(Object music, Method n, Object[] args) {
									// A start is a play while not already playing. play sets
									// playing, stop or pause clears it, and other calls leave it
									// unchanged.
									starts[0] += n.getName().equals("play") && !playing ? 1 : 0;
									playing = n.getName().equals("play") || playing && !n.getName().matches("stop|pause");
									// isPlaying reports the tracked state. Other float or boolean
									// returns give 0 or false, and the rest give null.
									return n.getName().equals("isPlaying") ? playing
											: n.getReturnType() == float.class ? 0f : n.getReturnType() == boolean.class ? false : null;
								}
							}));
			// Loaded music is unloaded so the game loads it again through newMusic, which is now
			// the proxy.
			AssetManager assets = ResourceManager.getManager();
			for (String name : assets.getAssetNames()) {
				if (assets.getAssetType(name) == Music.class) {
					assets.unload(name);
				}
			}
		});
		return starts;
	}

	@Test
	public void stageWonByShotsEndsInVictoryWithStarsAndGold() throws Exception {
		start(5, GameFight.GAMENORMAL, 1);
		// Counting begins after the fight has already started.
		int[] musicStarts = countMusicStarts();
		GameHost.frames(10);
		// Ten frames and a single start: the track is not restarted on each frame.
		assertEquals("the fight's track plays on across frames", 1, musicStarts[0]);
		int money = GameNetData.getmoney();
		waitFor(UI_Victory.class, true);
		// A win by shots alone leaves the base at full hp, which gives 3 stars.
		assertEquals(GameDefence.jidiHP_max, GameDefence.jidiHP);
		assertEquals(3, fight.getStar);
		// Three rounds of two monsters at 10 gold a kill gives 6 × 10 = 60, and this is added to
		// money once.
		assertEquals(60, fight.getgold);
		assertEquals(money + 60, GameNetData.getmoney());
		assertEquals(3, GameNetData.allStageData.get(5).getNormalStar());
		// The victory screen's private ui field, read by reflection.
		Component ui = (Component) field(GameManager.getTopModule(), "ui");
		for (int i = 1; i <= 3; i++) {
			assertTrue(ui.getComponent("victory_star" + i).isVisible());
		}
		assertEquals("60", ((CCLabelAtlas) ui.getComponent("victory_gold")).getNumber());
		Component ok = ui.getComponent("victory_ok");
		// A tap 5 units inside the corner of the ok button.
		GameHost.tap(ok.getX() + 5, ok.getY() + 5);
		GameHost.frames(1);
		assertTrue(GameManager.getTopModule() instanceof UI_DaXuanGuan);
	}

	/**
	 * From the game's start, touches alone take a new player into stage 1 (with its hints), to a win
	 * and back, and then into stage 2.
	 */
	@Test
	public void touchesLeadANewPlayerFromTheStartThroughStage1AndBack() throws Exception {
		GameHost.launch();
		GameHost.run(() -> {
			// what the tests before left in the statics: another game's lists and stages
			GameNetData.cardArrayList = null;
			GameNetData.fightItemList = null;
			GameNetData.allStageData.clear();
			DanjiData.stages.clear();
		});
		// From the main menu, the first tap opens UI_DaXuanGuan and the second starts the stage.
		GameHost.tap(400, 240);
		GameHost.frames(1);
		assertTrue(GameManager.getTopModule() instanceof UI_DaXuanGuan);
		GameHost.tap(400, 240);
		GameHost.frames(1);
		fight = (GameFight) GameManager.getTopModule();
		assertEquals(1, GameNetData.getInstance().getStageId());
		// The new player's team is 1, 21 and 98, with -1 in the fourth slot.
		assertArrayEquals(new int[] { 1, 21, 98, -1 }, GameNetData.getInstance().teamFight);
		// The attack of 100 matches card 1 in start's note.
		assertEquals(100, fight.gameDefence.getChoseVegtable().getAtk());
		waitFor(UI_Victory.class, true);
		assertTrue(GameNetData.allStageData.get(1).getNormalStar() > 0);
		Component ok = ((Component) field(GameManager.getTopModule(), "ui")).getComponent("victory_ok");
		GameHost.tap(ok.getX() + 5, ok.getY() + 5);
		GameHost.frames(1);
		assertTrue(GameManager.getTopModule() instanceof UI_DaXuanGuan);
		// the win has opened stage 2, which the next touch starts
		GameHost.tap(400, 240);
		GameHost.frames(1);
		assertTrue(GameManager.getTopModule() instanceof GameFight);
		assertEquals(2, GameNetData.getInstance().getStageId());
	}

	@Test
	public void monstersBreakingTheBaseLoseTheStageWithoutRewards() throws Exception {
		start(5, GameFight.GAMENORMAL, 1);
		int money = GameNetData.getmoney();
		int stars = normalStars(5);
		// Keeps trying until one shot is fired.
		while (!shoot()) {
			GameHost.frames(2);
		}
		// mines: the one over the slingshot gets the round's other monster
		tap(widget("fight_main_Bl2"));
		waitFor(UI_DaXuanGuan.class, false);
		assertEquals(0, GameDefence.jidiHP);
		// The loss still scores 1 star and 20 gold, for two kills at 10 gold each, but neither
		// reaches money or the stage record.
		assertEquals(1, fight.getStar);
		assertEquals(20, fight.getgold);
		assertEquals(money, GameNetData.getmoney());
		assertEquals(stars, normalStars(5));
		// the item used is taken on the server too
		assertEquals(0, fight.getItem(2).getNum());
		assertEquals(0, DanjiData.getItemNum(DropDto.TYPE_PROP, 2));
		// the released fight leaves no instance behind
		assertNull(GameFight.fight);
	}

	private static int normalStars(int stage) {
		// A stage never played has no record and counts as 0 stars.
		StageData data = GameNetData.allStageData.get(stage);
		return data == null ? 0 : data.getNormalStar();
	}

	@Test
	public void itemsTakeFromTheBagWaitTheirCooldownAndOfferToBuyWhenNoneLeft() throws Exception {
		// Two of each item are held, so one use leaves one.
		start(5, GameFight.GAMENORMAL, 2);
		// Taken before the tap, so it bounds item 1's cooldown start from below.
		long before = System.currentTimeMillis();
		tap(widget("fight_main_Bl1"));
		BagUnit item1 = fight.getItem(1);
		assertEquals(1, item1.getNum());
		assertEquals("1", ((CCLabelAtlas) widget("fight_main_num1")).getNumber());
		assertTrue(item1.getStartCD() >= before);
		// The use is logged as {11, 1, -1}, the same type, id and num that item 1 carries in the
		// end request.
		assertArrayEquals(new int[] { 11, 1, -1 }, fight.useItemList.get(0));
		// its damage (300) has cleared the round: between rounds the fight takes no item
		while (fight.bg.state != 0) {
			GameHost.frames(2);
		}
		tap(widget("fight_main_Bl1"));
		assertEquals(1, item1.getNum());

		tap(widget("fight_main_Bl2"));
		ArrayList<FightItem> items = fight.spriteManager.fitmanager.itemList;
		// Item 2 drops five pieces across the width. Piece i sits at x SW/10 + SW/5 × i, which for
		// a width of 800 gives 80, 240, 400, 560 and 720, each at 1.15 times the base's y.
		assertEquals(5, items.size());
		for (int i = 0; i < 5; i++) {
			assertEquals(2, items.get(i).getID());
			assertEquals(GameConfig.SW / 10 + GameConfig.SW / 5 * i, items.get(i).getX(), 0.01);
			assertEquals(GameDefence.jidiY * 1.15f, items.get(i).getY(), 0.01);
		}
		assertEquals(1, fight.getItem(2).getNum());

		tap(widget("fight_main_Bl3"));
		// Item 3 shows the dance, and its count drops in the fight and on the offline server
		// alike.
		assertTrue(fight.dance.isshowDance);
		assertEquals(1, fight.getItem(3).getNum());
		assertEquals(1, DanjiData.getItemNum(DropDto.TYPE_PROP, 3));

		// With none left, tapping item 1 opens UI_fightBuy instead of using the item.
		item1.setNum(0);
		tap(widget("fight_main_Bl1"));
		assertTrue(GameManager.getTopModule() instanceof UI_fightBuy);
	}

	@Test
	public void pauseFreezesTheFightAndGivesTheCooldownsBack() throws Exception {
		start(5, GameFight.GAMENORMAL, 1);
		while (!shoot()) {
			GameHost.frames(2);
		}
		tap(widget("fight_main_Bl2"));
		final Vegetable veg = fight.gameDefence.getChoseVegtable();
		long cdTime = veg.cdTime, startCD = fight.getItem(2).getStartCD();
		// The shot leaves the vegetable waiting, which the pause must keep.
		assertTrue(veg.isWait);
		tap(widget("fight_main_pause"));
		assertTrue(GameManager.getTopModule() instanceof UI_Pause);
		assertTrue(UI_Pause.isPause);
		// cdFrozen and the first monster's y are taken while paused. A second of real time plus
		// five frames must change neither.
		long frozen = veg.cdFrozen;
		float y = fight.spriteManager.monsterList.get(0).getY();
		Thread.sleep(1000);
		GameHost.frames(5);
		assertEquals(y, fight.spriteManager.monsterList.get(0).getY(), 0);
		assertEquals(frozen, veg.cdFrozen);
		assertTrue(veg.isWait);
		// A tap at (10, 10) on the pause screen resumes the fight.
		GameHost.tap(10, 10);
		GameHost.frames(1);
		assertSame(fight, GameManager.getTopModule());
		assertFalse(UI_Pause.isPause);
		// The paused time, at least the 1000 ms slept, is added to the vegetable's cdTime and,
		// within 50 ms, to item 2's cooldown start. This way the pause does not use up either
		// cooldown.
		assertTrue(veg.cdTime - cdTime >= 1000);
		assertEquals(veg.cdTime - cdTime, fight.getItem(2).getStartCD() - startCD, 50);
	}

	@Test
	public void starsFollowTheBaseHpAndOnZujiStagesTheShots() throws Exception {
		start(5, GameFight.GAMENORMAL, 1);
		// Requests are logged from here, so each end request's star can be read.
		final ArrayList<Request> sent = recordRequests();
		// {adventure type, base hp of 300, shots, stars}
		final int[][] cases = { { 1, 300, 0, 3 }, { 1, 200, 0, 3 }, { 1, 199, 0, 2 }, { 1, 101, 0, 2 }, { 1, 100, 0, 1 },
				{ 1, 0, 0, 1 }, { 6, 300, 0, 1 }, { 6, 300, 1, 2 }, { 6, 0, 2, 3 } };
		GameHost.run(() -> {
			// For type 1, stars follow base hp out of 300: 200 or more gives 3, 101 to 199 gives
			// 2, and 100 or less gives 1. Type 6 ignores hp and gives 1 plus reward_ShotCount, so
			// 1, 2 and 3 for 0, 1 and 2 shots.
			for (int[] c : cases) {
				fight.setAdventure_type(c[0]);
				GameDefence.jidiHP = c[1];
				fight.gameDefence.slingshot.reward_ShotCount = c[2];
				fight.reqestEnd = true;
				fight.reqestGameEnd(true);
				assertEquals(c[3], fight.getStar);
				// The star sent to the server equals the fight's own star in every case.
				assertEquals(c[3], ((EndAdvBattleReq) sent.get(sent.size() - 1).requestBean).getStar());
			}
		});
	}

	@Test
	public void endRequestCarriesRewardsTeamItemsAndDropsInOrderSignedWithTheBattleKey() throws Exception {
		start(5, GameFight.GAMENORMAL, 1);
		final ArrayList<Request> sent = recordRequests();
		// Item 1 is used first, so it appears in the request and the offline count drops to 0.
		tap(widget("fight_main_Bl1"));
		int money = GameNetData.getmoney(), gem = GameNetData.getgem();
		final int[] gold = new int[1];
		GameHost.run(() -> {
			// item 1 (damage 300) may have killed monsters already: 10 gold each
			gold[0] = fight.getgold + 30;
			fight.addGold(30);
			fight.addGem(2);
			fight.getDroplist.add(new DropDto(5, DropDto.TYPE_PROP, 1));
			fight.setGameBattleKey("bk1");
			fight.reqestGameEnd(true);
		});
		EndAdvBattleReq req = (EndAdvBattleReq) sent.get(sent.size() - 1).requestBean;
		// Entries run in order: gold as type 2, id 0, with the total; gem as type 1, id 0, with 2;
		// the team 1, 21 and 98 as type -1 with num 1; the used item as type 11, id 1, num -1;
		// then the drop as type 11, id 5, num 1.
		assertArrayEquals(new int[] { 2, 1, -1, -1, -1, 11, 11 }, req.getTypeArry());
		assertArrayEquals(new int[] { 0, 0, 1, 21, 98, 1, 5 }, req.getIdArry());
		assertArrayEquals(new int[] { gold[0], 2, 1, 1, 1, -1, 1 }, req.getNumArry());
		assertEquals("12787af82741a72b40afc9f3e183b891", req.getSecurity());
		assertEquals(1, req.getResult());
		waitFor(UI_Victory.class, false);
		// After the victory screen, money has gained the gold total and gem has gained 2. Item 1
		// is gone from the offline server, and item 5 is held once.
		assertEquals(money + gold[0], GameNetData.getmoney());
		assertEquals(gem + 2, GameNetData.getgem());
		assertEquals(0, DanjiData.getItemNum(DropDto.TYPE_PROP, 1));
		assertEquals(1, DanjiData.getItemNum(DropDto.TYPE_PROP, 5));
	}

	@Test
	public void tutorialBattleStepsCallTeachActionBringTheTeachMonstersAndEndInTheMainMenu() throws Exception {
		start(1, GameFight.GAME_TEACH, 1);
		assertTrue(teachData.isNowTeach() && teachData.haveTCH(0));
		assertEquals(0, teachData.getnowTchIndex());
		// A tap away from the slingshot leaves hint 0 in place, while a tap on the slingshot moves
		// it to 1.
		GameHost.tap(20, 400);
		assertEquals(0, teachData.getnowTchIndex());
		GameHost.tap(GameSlingshot.tanGongX, GameSlingshot.tanGongY);
		assertEquals(1, teachData.getnowTchIndex());
		for (int i = 0; i < 3; i++) {
			GameHost.tap(20, 400);
		}
		// After three more taps, flushMonster is on.
		assertTrue(fight.spriteManager.flushMonster);
		GameHost.frames(15);
		// Fifteen frames later the tutorial is at step 5, with the first teach monster placed at
		// its scripted x.
		assertEquals(5, teachData.getnowTchIndex());
		Monster m = fight.spriteManager.monsterList.get(0);
		assertEquals(Data_Stage_Teach.teachmon[0], m.getID());
		assertEquals(Data_Stage_Teach.Teach_DATA_0[0][0][1], m.getX(), 0.01);
		GameHost.tap(20, 400);
		assertNotNull(fight.gameDefence.slingshot.fireVegetable);
		assertTrue(fight.teachshot);
		GameHost.tap(20, 400);
		assertEquals(7, teachData.getnowTchIndex());
		// A drag from the slingshot straight down to y 0 fires the tutorial shot and ends the
		// teaching step, leaving one bullet.
		GameHost.run(() -> drag(GameSlingshot.tanGongX, GameSlingshot.tanGongY, GameSlingshot.tanGongX, 0));
		assertTrue(teachData.isTeachEnd());
		assertFalse(fight.teachshot);
		assertEquals(1, fight.spriteManager.bullectList.size());
		long end = System.currentTimeMillis() + 60000;
		// Shoots until the tutorial's step 2 arrives, which happens by round 2.
		while (!teachData.haveTCH(2)) {
			assertTrue(System.currentTimeMillis() < end);
			shoot();
			GameHost.frames(2);
		}
		assertEquals(2, fight.bg.round);
		for (int i = 0; i < 3; i++) {
			GameHost.tap(20, 400);
		}
		// After three more taps, damage is allowed and monsters are no longer flushed. A last tap
		// ends the tutorial in UI_MainMenu.
		assertTrue(teachData.canDemange);
		assertFalse(fight.spriteManager.flushMonster);
		GameHost.tap(20, 400);
		assertTrue(teachData.isTeachEnd());
		assertTrue(GameManager.getTopModule() instanceof UI_MainMenu);
	}

	/** The requests the offline server gets from now on. */
	static ArrayList<Request> recordRequests() throws Exception {
		final ArrayList<Request> sent = new ArrayList<Request>();
		// Danji's private static instance is replaced by reflection. The subclass logs each
		// request and still sends it through Danji's own sendMessage.
		Field f = Danji.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, new Danji() {
			@Override
			public boolean sendMessage(Request request, boolean block, boolean cache) {
				sent.add(request);
				return super.sendMessage(request, block, cache);
			}
		});
		return sent;
	}

	static Object field(Object o, String name) throws Exception {
		// getDeclaredField finds only fields declared on the object's own class, not inherited
		// ones.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
