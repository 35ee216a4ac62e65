/*
 * Runs the single-player arena rules on the player state held in DanjiData.userData. It covers
 * starting a fight, paying to clear the cooldown, paying to reset daily attempts, and settling a
 * finished fight. Each change is applied to the local copy and also pushed through UserService
 * with the caller's listener and request. Settlement hands drops to AwardService before answering
 * through listener.handle. In the shared day counter array, slot 7 counts attacks used, slot 8
 * holds the last fight start in milliseconds, and slot 5 counts paid resets.
 */
package com.fentera.net.danji;

import com.net.Request;
import com.net.Response;
import com.protocol.ResponseListener;
import com.protocol.request.ArenaBattleEndReq;
import com.protocol.response.ack.ArenaBattleEndAck;
import com.fentera.data.localData.Data_Load;
import com.fentera.net.AwardService;
import com.fentera.net.DropDto;
import com.fentera.net.danji.util.GameUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArenaBattleService {
	private static ArenaBattleService instance;
	private static Object lock = new Object();
	private VegetableService vegetableService;
	private UserService userService;
	private static AwardService awardService;
	private DayTaskService dayTaskService;

	/**
	 * init runs once, inside the lock, when the instance is first created, and fills in the four
	 * service references.
	 */
	public static ArenaBattleService getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new ArenaBattleService();
					instance.init();
				}
			}
		}
		return instance;
	}

	private void init() {
		userService = UserService.getInstance();
		awardService = AwardService.getInstance();
		vegetableService = VegetableService.getInstance();
		dayTaskService = DayTaskService.getInstance();
	}

	// return ret_bk
	public String startBattle(ResponseListener listener, Request request)
			throws MDException {
		long[] dayCount = DanjiData.userData.getDayCount();
		long hasChallengeCount = dayCount[7];
		int challengeCount = Integer.parseInt(GameUtil
				.getConstantValue("ARENA_ATK_NUM"));
		if (hasChallengeCount >= challengeCount) {
			throw new MDException("超过竞技场攻击次数");
		}
		// 检测cd
		long pvpTime = dayCount[8];
		int cd = Integer.parseInt(GameUtil.getConstantValue("PVP_CD"));
		// PVP_CD is in minutes, so with a value of 10 a fight started at time t is refused until t
		// + 600000 ms.
		if (pvpTime + cd * 60 * 1000 > System.currentTimeMillis()) {
			throw new MDException("竞技场cd");
		}
		// 攻击数+1
		dayCount[7] = ++hasChallengeCount;
		// The counters change only after both checks have passed, so a refused start uses no
		// attempt and sets no cooldown.
		userService.pushChangeByte(listener, request,
				UserService.BYTE_ARENA_NUM, (byte) hasChallengeCount);
		long now=System.currentTimeMillis();
		dayCount[8] = now;// 设置cd
		userService.pushSoicalChangeLong(listener, request,
				UserService.LONG_ARENA_TIME, now);// 更新时间p
		String bk = "startArenaBattle";
		// 完成每日日常(竞技场)
		dayTaskService.doDayTask(listener, request,
				6);
		return bk;
	}

	public void clearCd(ResponseListener listener, Request request)
			throws MDException {
		int needDiamond = Integer.parseInt(GameUtil
				.getConstantValue("PVP_CD_DIAMOND"));// 需要使用类型所值的钻石
		int nowDiamond = DanjiData.userData.getInt(UserData.int_diamond);
		if (nowDiamond < needDiamond) {
			throw new MDException("钻石不足");
		}
		nowDiamond = nowDiamond - needDiamond;
		userService.updateUserProperty(listener, request, "diamond",
				nowDiamond);
		userService.pushSoicalChangInt(listener, request,UserService.INT_DIAMOND,nowDiamond);
		long[] dayCount = DanjiData.userData.getDayCount();
		// Setting the last fight time to zero makes the cooldown check in startBattle pass at
		// once.
		dayCount[8] = 0;
		userService.pushSoicalChangeLong(listener, request,
				UserService.LONG_ARENA_TIME, 0);// 更新时间p
	}

	public void resetArean(ResponseListener listener, Request request)
			throws MDException {
		long[] dayCount = DanjiData.userData.getDayCount();
		long resetAreanNum = dayCount[5];
		// The price depends on how many resets were bought before; it is read before the counter
		// is raised.
		int costDiamond = GameUtil.getVipNumPrice(3,
				(int) resetAreanNum);
		// 检查钻石
		int nowDiamond = DanjiData.userData.getInt(UserData.int_diamond);
		if (nowDiamond < costDiamond) {
			throw new MDException("钻石不足");
		}
		nowDiamond = nowDiamond - costDiamond;
		userService.updateUserProperty(listener, request, "diamond",
				nowDiamond);
		userService.pushSoicalChangInt(listener, request,UserService.INT_DIAMOND,nowDiamond);
		resetAreanNum++;
		dayCount[5] = resetAreanNum;
		// 攻击数归零
		dayCount[7] = 0;
		// 设置竞技场cd为0
		dayCount[8] = 0;
		userService.pushChangeByte(listener, request,
				UserService.BYTE_ARENA_NUM, (byte) 0);
		userService.pushChangeByte(listener, request,
				UserService.BYTE_ARENA_RESET, (byte) resetAreanNum);
		userService.pushSoicalChangeLong(listener, request,
				UserService.LONG_ARENA_TIME, 0);
	}

	public List<DropDto> getDropByScore(int score) {
		String areanId = getAreanId(DanjiData.userData.getInt(UserData.int_lv));
		String award = getAwardStr(areanId, score);
		if (award == null) {
			// No score band matched, so the fight gives no table drops.
			return null;
		}
		// 奖励id及类型
		String dropExp = Data_Load.readValueString("data/localData/tbl_arean_info",
				areanId, award);
		// The award string from the matched score band names the column of this arena's row that
		// holds the drop expression.
		return awardService.dropsNoPacket(dropExp);
	}

	private String getAwardStr(String areanId, int score) {
		String preScore = Data_Load.readValueString("data/localData/tbl_arean_info",
				areanId, "score");
		String awardStr = null;
		// The score cell has the form lo-hi*award, with bands separated by |. Bands include the
		// low end but not the high end, so with "0-100*a|100-200*b" a score of 100 picks b and a
		// score of 200 picks none.
		String[] checkList = preScore.split("\\|");
		for (int i = 0, t = checkList.length; i < t; i++) {
			String[] temp = checkList[i].split("\\*");
			String[] temps = temp[0].split("-");
			int checkRoll_down = Integer.parseInt(temps[0]);
			int checkRoll_up = Integer.parseInt(temps[1]);
			if (score >= checkRoll_down && score < checkRoll_up) {
				awardStr = temp[1];
				break;
			}
		}
		return awardStr;
	}

	private String getAreanId(int lv) {
		String ret;
		// Tiers are tried in a fixed order and the first whose unlock range holds the level wins;
		// a level outside all ranges falls back to bronze.
		if (isInPeriod("AREAN_BRONZE", lv)) {
			ret = "AREAN_BRONZE";
		} else if (isInPeriod("AREAN_SILVER", lv)) {
			ret = "AREAN_SILVER";
		} else if (isInPeriod("AREAN_GOLD", lv)) {
			ret = "AREAN_GOLD";
		} else if (isInPeriod("AREAN_DIAMOND", lv)) {
			ret = "AREAN_DIAMOND";
		} else {
			ret = "AREAN_BRONZE";
		}
		return ret;
	}

	private boolean isInPeriod(String id, int lv) {
		String[] unLockLvs = Data_Load.readValueString("data/localData/tbl_arean_info",
				id, "unlockLv").split("\\*");
		int min = Integer.parseInt(unLockLvs[0]);
		int max = Integer.parseInt(unLockLvs[1]);
		// unlockLv has the form min*max and both ends count, so "1*20" admits levels 1 through 20.
		return (lv >= min && lv <= max);
	}

	public void winBattle(ArenaBattleEndAck ack, ArenaBattleEndReq req,
			ResponseListener listener, Request request) {
		ack.setResult(req.getResult());
		// vegIds starts empty and is handed to packClienDrop; the vegetable steps below run only
		// if it comes back non-empty.
		List<Integer> vegIds = new ArrayList<Integer>();
		List<DropDto> mtDrops = awardService.packClienDrop(vegIds,
				req.getIdArry(), req.getTypeArry(), req.getNumArry());
		// 根据分数获取掉落
		List<DropDto> drops = getDropByScore(req.getScore());
		if (drops != null) {
			mtDrops.addAll(drops);
		}
		// 合并掉落(非蔬菜)
		if (mtDrops != null && mtDrops.size() > 0) {
			mtDrops = AwardService.getInstance().mergeDrops(mtDrops, null);
		}
		int vegAddExp = 0;
		// 获取非蔬菜及其经验,修改蔬菜数据 ,d_vs
		if (vegIds.size() > 0) {
			vegAddExp = Integer.parseInt(GameUtil
					.getConstantValue("ARENA_VEG_EXP"));// 竞技场蔬菜经验
			// Every vegetable in vegIds gets the same ARENA_VEG_EXP amount.
			vegetableService.addSomeVegExp(listener, request, vegIds, vegAddExp);
		}
		// 设置掉落类型数量id(非蔬菜)

		int k = 0;
		ack.size = (short) (mtDrops.size() + vegIds.size());
		// The arrays are sized for every drop plus every vegetable; skipped drops leave unused
		// slots at the end, which the copies below trim to k.
		int[] r_types = new int[ack.size];
		int[] r_ids = new int[ack.size];
		int[] r_nums = new int[ack.size];
		// 设置物品掉落 只把现有掉落显示给前台(将无用掉落过滤)
		for (int i = 0, len = mtDrops.size(); i < len; i++) {
			DropDto dropDto = mtDrops.get(i);
			int num = dropDto.getNum();
			if (num < 0) {// 没有修改
				continue;
			}
			r_types[k] = dropDto.getType();
			r_ids[k] = dropDto.getId();
			r_nums[k] = dropDto.getNum();
			k++;
		}
		// 设置蔬菜掉落(用来显示经验) d_vs
		for (int vegId : vegIds) {
			r_types[k] = DropDto.TYPE_VEG;
			r_nums[k]=vegAddExp;
			r_ids[k] = vegId;
			k++;
		}

		// k is the number of entries actually filled, so ack.size is lowered to match the trimmed
		// arrays.
		ack.size = (short) k;
		ack.setR_idArry(Arrays.copyOf(r_ids, k));
		ack.setR_numArry(Arrays.copyOf(r_nums, k));
		ack.setR_typeArry(Arrays.copyOf(r_types, k));
		// 统一修改掉落数据物品
		awardService.award(listener, request, mtDrops);
		// 设置返回数据
		ack.setRet_score(req.getScore());
		Response resp = new Response(ArenaBattleEndReq.ID);
		resp.ackBean = ack;
		resp.setRequest(request);
		// The ack reaches the client through the same listener used for the property pushes above.
		listener.handle(resp);
	}
}
