package com.fentera.veggies4_360;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.view.ViewGroup;
import android.widget.VideoView;

import cn.cmgame.billing.api.GameInterface;

import com.fentera.GameEngine.GameSave;
import com.fentera.GameHost;
import com.fentera.data.CollectData;
import com.fentera.sdk.RegistCode;
import com.fentera.support.pay.DialogListener;
import com.fentera.technology.*;
import com.fentera.util.libgdx.SaveData;
import com.fentera.util.platform.Platform;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.*;

/**
 * The Android platform's services, as the game asks for them.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidPlatFormTest {
	/**
	 * Created with port 0 in setUp. Tests build URLs from getUrl() and do not use a fixed port.
	 */
	private StandInServer server;
	private MainActivity activity;
	private AndroidPlatForm platform;

	/** A save of one number. */
	static class Saved implements GameSave {
		/**
		 * Has a directory part, so the tests can show that only the part after the last slash
		 * names the file.
		 */
		String name = "data/slot1";
		int value;

		public void writefile(ObjectOutputStream out) throws Exception {
			out.writeInt(value);
		}

		public void loadfile(ObjectInputStream in) throws Exception {
			value = in.readInt();
		}

		public String getSaveDataName() {
			return name;
		}
	}

	@Before
	public void setUp() throws Exception {
		server = new StandInServer(0);
		activity = GameHost.launch();
		// The cast holds only because launching MainActivity installs an AndroidPlatForm as
		// Platform.platform.
		platform = (AndroidPlatForm) Platform.platform;
	}

	@After
	public void tearDown() throws Exception {
		GameHost.close();
		server.stop();
	}

	@Test
	public void prizeListsAndSaves() throws Exception {
		assertNull(platform.getPrizeList("0"));
		// assertSame shows that the lookup for an unknown id returns the same array object as the
		// id before it, not a copy.
		assertEquals("[[1001, 50]]", Arrays.deepToString(platform.getPrizeList("5")));
		// an unknown id gives the previous table
		assertSame(platform.getPrizeList("5"), platform.getPrizeList("33"));
		assertEquals("[[11003, 5]]", Arrays.deepToString(platform.getPrizeList("32")));
		// The KT prize lookup gives null for "1".
		assertNull(platform.getKTPrizeList("1"));

		// saves go to GameRecord under the last part of the name
		final Saved out = new Saved();
		final Saved in = new Saved();
		out.value = 7;
		GameHost.run(() -> SaveData.saveData(out));
		// The name "data/slot1" turns into the file "v2sc-slot1".
		assertTrue(new File(activity.getFilesDir(), "v2sc-slot1").exists());
		GameHost.run(() -> SaveData.loadGame(in));
		assertEquals(7, in.value);
		in.name = "plain";
		assertEquals("v2sc-plain", platform.getSaveDataName(in));
	}

	private String yidong() throws Exception {
		// A thread-safe list, because getYidong's callback can come from a thread other than the
		// one waiting in PayHost.until.
		final List<String> got = new CopyOnWriteArrayList<String>();
		GameHost.run(() -> platform.getYidong((member, give) -> got.add(member + " " + give)));
		PayHost.until(false, () -> !got.isEmpty());
		// Joins the member flag, the gift flag and the consumer flag into one string, so one
		// assert covers all three.
		return got.get(0) + " " + Config.isYiDongConsumer;
	}

	@Test
	public void membershipFromWhatTheMonthlyGiftServerRecorded() throws Exception {
		Payment10086.connectURL = server.getUrl() + PayPaths.GIFT;
		Payment10086.connectURL1 = server.getUrl() + PayPaths.GIFT_ADD;
		// Runs once before the sign-in, so the first lookup below sees no gift recorded for u1.
		GameHost.run(() -> platform.isYidongSend(true));
		// China Mobile signs the player in
		PayHost.service(true, Payment.PAY_CHANNEL_10086, 3);
		GameInterface.login.onResult(0, "u1", null);
		assertEquals("false false false", yidong());
		assertTrue(PayPaths.gifts.isEmpty());
		// Records a gift for u1 under "2014-5", which differs from the current month that
		// isYidongSend records below. So only the member and consumer flags change.
		PayPaths.gifts.put("u1", new HashSet<String>(Arrays.asList("2014-5")));
		assertEquals("true true true", yidong());
		GameHost.run(() -> platform.isYidongSend(true));
		// Waits until the server has recorded a gift for u1 under the current month's key. After
		// that the gift flag reads false.
		PayHost.until(false, () -> PayPaths.gifts.get("u1").contains(Payment10086.getTime()));
		assertEquals("true false true", yidong());
		// a failed request
		Config.isYiDongConsumer = false;
		Payment10086.connectURL = server.getUrl() + "/none";
		// Both the consumer flag, reset by hand, and a URL the server does not serve still give
		// the same answer as before.
		assertEquals("true false true", yidong());
	}

	@Test
	public void rewardKeyRefusedAndEventsCollected() throws Exception {
		final List<String> rewards = new ArrayList<String>();
		GameHost.run(() -> platform.inputRewardKey((ok, msg, type) -> rewards.add(msg)));
		PayHost.idle();
		assertEquals(RegistCode.REFUSED, ShadowToast.getTextOfLatestToast());
		assertTrue(rewards.isEmpty());

		// the game's events: the account set up once, each event recorded
		GameHost.run(() -> {
			CollectData.jifeiCollectData(8);
			CollectData.xinshouyindaoCollectData(9);
		});
		String device = TalkingDataGA.DEVICE_ID;
		// The device id appears twice around the version code. The asserted list is exactly the
		// account calls made for these two events.
		assertEquals(Arrays.asList(device, Config.versionCode, device), TDGAAccount.accounts);
		assertEquals(TDGAAccount.AccountType.ANONYMOUS, TDGAAccount.type);
		assertEquals("[jifei {id=8}, xinshouyindao {id=9}]", TalkingDataGA.events.toString());
		Config.bTongji = false;
		// With bTongji off, the third event is not recorded and the count stays at 2.
		GameHost.run(() -> CollectData.zuanshixiaohaoCollectData(26));
		assertEquals(2, TalkingDataGA.events.size());
	}

	@Test
	public void channelExitThroughThe360QuitScreen() throws Exception {
		final List<String> answers = new ArrayList<String>();
		GameHost.run(() -> platform.channelExit(new DialogListener() {
			public void confirm() {
			}

			public void cancel() {
				answers.add("cancel");
			}
		}));
		PayHost.idle();
		// The 360 quit screen is opened through Matrix with function_code 2050. Its cancel reaches
		// the listener at once.
		assertEquals(2050, Matrix.intent.getIntExtra("function_code", 0));
		assertEquals("[cancel]", answers.toString());
		// quitting on China Mobile's channel opens its exit screen; its confirm ends the process
		Payment.payChannel = Payment.PAY_CHANNEL_10086;
		Matrix.callback.onFinished("{\"which\":2}");
		assertNotNull(GameInterface.exit);
	}

	@Test
	public void deviceServices() throws Exception {
		assertTrue(platform.getEditText() instanceof AndroidInputComponent);
		assertTrue(platform.getHandler() instanceof AndroidHandler);

		// a video plays over the game and goes when it ends
		GameHost.run(() -> platform.showVedio("video/open.mp4"));
		PayHost.idle();
		ViewGroup layout = MainActivity.getGameLayout();
		// The video view is taken as the game layout's last child, so the platform must add it on
		// top.
		VideoView video = (VideoView) layout.getChildAt(layout.getChildCount() - 1);
		assertEquals("video/open.mp4", shadowOf(video).getVideoPath());
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		// indexOfChild gives -1 once the completion callback has taken the view out of the layout.
		assertEquals(-1, layout.indexOfChild(video));

		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		memory.availMem = 2097152;
		shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
		// 2097152 bytes / 1024 = 2048, so the platform reports available memory in KB as a string.
		assertEquals("2048", platform.displayAvailMemory());
	}
}
