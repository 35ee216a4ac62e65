/*
 * Holds the client's player state, mostly in static fields, and saves and restores part of it
 * through a single lazily created instance that implements GameSave. writefile and loadfile move
 * fields to and from object streams in one fixed sequence, so any field added to one must go in
 * the same position in the other. save() first snapshots account-related fields into serversDatas
 * under curServerId and then calls SaveData.saveData. load() calls SaveData.loadGame, then
 * initGameData overwrites those fields from the snapshot for curServerId, and the audio flags are
 * pushed to AudioUtil. The init*List methods send a server request only while their list is still
 * null, and the stage queries scan allStageData.
 */
package com.fentera.data;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.protocol.request.DayTaskShowListReq;
import com.protocol.request.FriendFarmListReq;
import com.protocol.request.FriendShowListReq;
import com.protocol.request.PlayerConsumesReq;
import com.protocol.request.PlayerEquipMtsReq;
import com.protocol.request.PlayerEquipsReq;
import com.protocol.request.PlayerFarmReq;
import com.protocol.request.PlayerJewelsReq;
import com.protocol.request.PlayerPropsReq;
import com.protocol.request.PlayerVegMtsReq;
import com.protocol.request.PlayerVegsReq;
import com.protocol.request.TaskShowListReq;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.GameSave;
import com.fentera.Teaching.teachData;
import com.fentera.net.Netsender;
import com.fentera.ui.Card;
import com.fentera.ui.FarmDate;
import com.fentera.ui.Friend;
import com.fentera.ui.GongGao;
import com.fentera.ui.Mail;
import com.fentera.ui.Rank;
import com.fentera.ui.UI_Farm;
import com.fentera.ui.UI_TeamLevelUp;
import com.fentera.ui.UI_unlockCaution;
import com.fentera.ui.soil;
import com.fentera.ui.task;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SaveData;
import com.fentera.util.platform.Platform;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements GameSave through writefile, loadfile and getSaveDataName. Static fields are shared by
 * every instance, while instance fields such as vipLevel, skillValue or itemList live only on the
 * object returned by getInstance(), which save() and load() operate on.
 */
public class GameNetData implements GameSave{
	/**
	 * Four slots per team, and -1 is the value reSet writes back into every slot. writefile and
	 * loadfile move exactly length ints for each of the three team arrays, so changing a length
	 * changes the save layout.
	 */
	public int[] teamArena = {-1,-1,-1,-1};
	public int[] teamFight = {-1,-1,-1,-1};
	public int[] teamChallenge = {-1,-1,-1,-1};
	public int curGuanka = -1;
	public static String cardStateStr;
	public static boolean changeshow;
	public static byte gtMoneyState;
	public static String lvAwardStateStr;
	public static String dayRechStateStr;
	public static String totalRechStateStr;
	public static String totalLoginStaStr;
	public static String growAwardState;
	public static int totalCardCnt;
	public static byte awardState;
	public static byte firstAwardState;
	public static int loginState;
	public static int totalLoginCnt;
	public static byte animaState;
	public static byte osAwardState;
	public static boolean isShowHappy;
	public static String gtLoginStateStr;
	public static int totalCostDia;
	public static String costDiaStateStr;
	public static int grandTotalLogin;
	public static int firstTimes;
	public static int totalRech;
	public static int totalRechCnt;
	public static int grandTotalMoney;
	public static int sRechState;
	public static int bRechState;
	public static int dailyNum;
	public static int mailState;
	public static int curMonth;
	public static boolean testSkill = false;
	/**
	 * When true, setLocalData, called from load(), fills allStageData with randomly starred stage
	 * records instead of waiting for server data.
	 */
	public static boolean useLocalData = false;
	public static boolean normalStargeOpen = true;
	public static boolean payRmb = false;

	/**
	 * Account fields are written with writeString and also copied into each per-server snapshot at
	 * indexes 0 to 2.
	 */
	public static long my_id = 0l;
	public static String my_account = "";
	public static String my_passwd = "";
	public static String my_nickName = "";
	
	/**
	 * Six plot cooldowns. loadfile copies farmLandCD.length values out of the stored array, so a
	 * stored array shorter than six throws partway through the load.
	 */
	public static long farmLandCD[] = {0,0,0,0,0,0};//农田cd
	

	/**
	 * The first plot starts unlocked as 1 and the others as 0. loadfile copies as many bytes as
	 * the stored array holds, so a stored array longer than six throws, and loadfile's catch then
	 * leaves every later field unread.
	 */
	public static byte[] farmUnlock = {1,0,0,0,0,0};

	public static String localDataVersion = "0.0.0-0";//当前版本号
	public static int firstArena = -1;
	public static boolean isHardModel = false;

	public static boolean isGoToGongGao = false;
	public static boolean isGoBack;

	public static boolean showSign = true;
	/**
	 * The currencies below are kept as decimal strings and parsed with Integer.parseInt on every
	 * get or add, so any non-numeric value makes those calls throw NumberFormatException.
	 */
	public static String money = "0";
	public static String gem = "0";
	
	public static String kaixin = "0";
	
	public static String tili = "100";
	public static int tili_max = 100;
	public static long tili_time = -1;

	public static boolean isHaveAward = false;
	public static long createTime;
	/**
	 * Upper bound applied by getCurStage to the stage id it returns.
	 */
	public static int maxAdvId = 10000;

	public static boolean showDot = true;

	public static byte isHintList [] = new byte[5];

	public static boolean showGongGao = true;

	public static boolean autoSlingshort = false;

	public static boolean isInFarm;

	public static long gtodayTime = -1;
	
	/**
	 * These lists start null, and the matching init method uses null to decide whether a request
	 * is needed. The addXToArray helpers call add directly and therefore expect the list to have
	 * been assigned first.
	 */
	public static ArrayList<Mail> mailArrayList;
	public static ArrayList<task> taskArrayList;
	public static ArrayList<task> dailyTaskArrayList;
	public static ArrayList<GongGao> gongGaoArrayList;
	public static ArrayList<Card> cardArrayList;
	public static ArrayList<Card> cardArrayList_copy;
	public static ArrayList<Card> cardAllList;
	public static ArrayList<Friend> friendArrayList;
	public static ArrayList<Friend> seachFriendArrayList;
	public static ArrayList<soil> soilArrayList;
	public static ArrayList<FarmDate> farmDateArrayList;
	
	public static ArrayList<BagUnit> equipList;   //装备list
	public static ArrayList<BagUnit> equipMtList; //装备材料list
	public static ArrayList<BagUnit> vegMtList;   //蔬菜材料list
	public static ArrayList<BagUnit> jewelList;   //珍兽材料list
	public static ArrayList<BagUnit> fightItemList;//消耗品道具list
	public static ArrayList<BagUnit> consumeList;   //消耗品list
	
	public static boolean showzhuyawen;
	public static boolean headicon_zyw;
	
	public static boolean firstBuy = true;
	/**
	 * Thirty flags. loadfile copies as many entries as the stored array holds into this array.
	 */
	public static boolean[] firstBuys = {true,true,true,true,true,true,true,true,true,true,
										 true,true,true,true,true,true,true,true,true,true,
										 true,true,true,true,true,true,true,true,true,true};
	public static boolean showChangwanGift = true;
	
	public static long serverOpenTime;
	
	public static long petornamentEndTime;
	public static ArrayList<Friend> AddFriendArrayList;
	
	public static long en_unlockTime;
	public static int unlockStage;
	
	public static boolean sec2_show;
	public static boolean sec6_show;
	public static int secfailureCount;
	public static int sectotalFailureCount;
	public static boolean secneverShow;
	public static boolean hadAppraise;
	public static int failureCount;
	public static int failtureCount;
	public static int totalFailureCount;
	public static boolean neverShow;
	public static boolean neverShowGongGao;
	public static boolean payLock;
	public static boolean mobile_callback;
	public static boolean isCheckCard;
	public static boolean hasDayCount;
	public static long TodyTime;
	public static int adCount;
	public static boolean adShow = true;
	/**
	 * Both maps are serialized whole with writeObject, and loadfile replaces them with the
	 * deserialized maps instead of merging.
	 */
	public static HashMap<Integer,Integer> failStageHard = new HashMap<Integer,Integer>();
	public static HashMap<Integer,Integer> failStageNormal = new HashMap<Integer,Integer>();
	public static boolean nevershowad;
	public static boolean petCartoon;

	public static boolean notice_arena;
	public static boolean notice_boss;
	public static boolean notice_farm;
	public static boolean notice_fulltili;
	public static boolean notice_getili;
	public static boolean notice_shopfresh;
	public static long noticesOldTime;

	public static HashMap<Integer, ArrayList<String>> serverList = new HashMap<Integer, ArrayList<String>>();
	public static int curServerId = -1;
	/**
	 * Maps a server id to the 17-element list built by saveServerGameData. It is written to the
	 * save as one object, so every element must be serializable; the Strings, int arrays, boxed
	 * values and ArrayList it holds all are.
	 */
	public static HashMap<Integer, ArrayList<Object>> serversDatas = new HashMap<Integer, ArrayList<Object>>();
	/**
	 * Most recent snapshot list; saveServerGameData assigns a new list on each call, so a list
	 * already stored in serversDatas is not modified afterwards.
	 */
	public static ArrayList<Object> serdatas = new ArrayList<Object>();

	public int freeChoukaTimes;
	public static long chouka_oneTime;
	public static int chouka_one_Count;
	public static long chouka_tenTime;
	public static int chouka_ten_Count;
	
	public static long autoTestEndTime;
	
	public int vipLevel;
	public int vipExp;
	public long timeofArena;
	public long timeofDaily;
	public static int shop_groupID = 1;
	/**
	 * Fifteen shop flags, written and read one boolean per entry using shopStatus.length on both
	 * sides.
	 */
	public static boolean[] shopStatus = {false,false,false,false,false,false,
										  false,false,false,false,false,false,
										  false,false,false};

	// 竞技场相关信息
	public int pvpNum;
	public int arenaResetCount;
    public int freshShopCount;
    public int freshHappyCount;
    public int freshArenaCount;

	//友军相关
	public static ArrayList<ArrayList<String>> friends = new ArrayList<ArrayList<String>>();
	/**
	 * Thirty slots written with writeString. A null slot is written as length 0 and comes back
	 * from readString as "", so after a reload no slot is null.
	 */
	public static String[] sendedFriendID = {null,null,null,null,null,null,
											  null,null,null,null,null,null,
											  null,null,null,null,null,null,
											  null,null,null,null,null,null,
											  null,null,null,null,null,null};
	public static long friendsfreshenTime;   //刷新友军好友时间戳
	public static int friendsHelpCounte;     //好友助战次数
	public static long friendColdTime;
	
	public static long changeGoldTime_en;
	public static long buyTiliTime_en;
	
	public static int fuhuoCounte_en;//复活按钮使用次数
	public static int exchangeCounte;
	public int exchangeCount;
	public static int enterCount;
	
	public static long mobileEndTime;
	public static int mobileGetCount;
	public static long lianOuEndTime;

	public static ArrayList<Integer> ouyuStage = new ArrayList<Integer>();
	
	/**
	 * Twelve ints, written and read one per entry.
	 */
	public static int[] codeType = new int[12];//激活码状态

	public static int nianShouNext = 0;
	
	public static long tiaoZhanTime;
	public static int feverCount;

	public static long shopflushTime;

	public static boolean addDemageHp = false;
	public static boolean haveMovieTimes = false;

	/**
	 * Keyed by user id; getUserInfo adds entries on demand.
	 */
	public static HashMap<Long, UserInfo> allUserInfo = new HashMap<Long, UserInfo>();
	public static ArrayList<Rank> ADRankArrayList = new ArrayList<Rank>();
	public static ArrayList<String> gongGaoList = new ArrayList<String>();
	/**
	 * Stage records keyed by stage id, read by getCurStage, getAllStar and getNormalMaxStage.
	 */
	public static HashMap<Integer, StageData> allStageData = new HashMap<Integer, StageData>();

    public boolean isGetExpOfOnline;
	public int expUnline;
	public int hardGuankaCount;

	public int stageID;

	
    /**
     * Does nothing unless useLocalData is set. Records that already exist are reused and only
     * their values are overwritten.
     */
    public static void setLocalData() {
        if (useLocalData) {

            // The bound MathUtils.random(20) + 1 is drawn again on every check, and random(20)
            // yields 0 to 20 inclusive, so the loop stops at the first index not below a fresh
            // draw. Index 0 always runs, because every draw is at least 1.
            for (int i = 0; i < MathUtils.random(20) + 1; i++) {
                StageData sd = allStageData.get(i);
                if (sd == null) {
                    sd = new StageData();
                    sd.setStageId(i);
                    allStageData.put(sd.getStageId(), sd);
                }
                sd.setHardAtkNum(5);
                // random(2) + 1 gives 1 to 3 stars.
                sd.setHardStar(MathUtils.random(2) + 1);
                sd.setNormalAtkNum(5);
                sd.setNormalStar(MathUtils.random(2) + 1);
            }
        }
    }

    public int getFarmFertility() {
        return farmFertility;
    }

    /**
     * Sets UI_Farm.isUpdateFertility to true on every call, even when the value is unchanged.
     */
    public void setFarmFertility(int farmFertility) {
        this.farmFertility = farmFertility;
        UI_Farm.isUpdateFertility = true;
    }

    //记录购买体力次数
    public int buyTiliTimes;


    public int getBuyTiliTimes() {
        return buyTiliTimes;
    }

    public void setBuyTiliTimes(int buyTiliTimes) {
        this.buyTiliTimes = buyTiliTimes;
    }

    //购买月卡信息
    public long MonthCardEndTime;

    public long getMonthCardEndTime() {
        return MonthCardEndTime;
    }

    public void setMonthCardEndTime(long monthCardEndTime) {
        MonthCardEndTime = monthCardEndTime;
    }

    public int getArenaResetCount() {
        return arenaResetCount;
    }

    public void setArenaResetCount(int arenaResetCount) {
        this.arenaResetCount = arenaResetCount;
    }

    public int getFreshShopCount() {
        return freshShopCount;
    }

    public void setFreshShopCount(int freshShopCount) {
        this.freshShopCount = freshShopCount;
    }

    public int getFreshHappyCount() {
        return freshHappyCount;
    }

    public void setFreshHappyCount(int freshHappyCount) {
        this.freshHappyCount = freshHappyCount;
    }

    public int getFreshArenaCount() {
        return freshArenaCount;
    }

    public void setFreshArenaCount(int freshArenaCount) {
        this.freshArenaCount = freshArenaCount;
    }

	public String getLimitBuyStr() {
		return limitBuyStr;
	}
    public int getExchangeCount() {
		return exchangeCount;
	}

	public void setExchangeCount(int exchangeCount) {
		this.exchangeCount = exchangeCount;
	}
    public void setLimitBuyStr(String limitBuyStr) {
		this.limitBuyStr = limitBuyStr;
	}

	public String limitBuyStr;

    public int getVipLevel() {
        return vipLevel;
    }

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public int getVipExp() {
		return vipExp;
	}

	public void setVipExp(int vipExp) {
		this.vipExp = vipExp;
	}

	public long getTimeofArena() {
		return timeofArena;
	}

	public void setTimeofArena(long timeofArena) {
		this.timeofArena = timeofArena;
	}

	public int getPvpNum() {
		return pvpNum;
	}

	public void setPvpNum(int pvpNum) {
		this.pvpNum = pvpNum;
	}

	public int getGoldAdvCount() {
		return goldAdvCount;
	}

	public String getStateKainxinshopStr() {
		return stateKainxinshopStr;
	}

	public void setStateKainxinshopStr(String stateKainxinshopStr) {
		if (this.stateKainxinshopStr != null) {
			this.stateKainxinshopStr = null;
		}
		this.stateKainxinshopStr = stateKainxinshopStr;
	}

	public String getStateJingjishopStr() {
		return stateJingjishopStr;
	}

	public void setStateJingjishopStr(String stateJingjishopStr) {
		if (this.stateJingjishopStr != null) {
			this.stateJingjishopStr = null;
		}
		this.stateJingjishopStr = stateJingjishopStr;
	}

	public void setGoldAdvCount(int goldAdvCount) {
		this.goldAdvCount = goldAdvCount;
	}

	public int getSeedAdvCount() {
		return seedAdvCount;
	}

	public void setSeedAdvCount(int seedAdvCount) {
		this.seedAdvCount = seedAdvCount;
	}

	public long getTreeGoldTime() {
		return treeGoldTime;
	}

	/**
	 * treeGoldTime is static, so this instance setter changes the value seen through every
	 * instance.
	 */
	public void setTreeGoldTime(long treeGoldTime) {
		GameNetData.treeGoldTime = treeGoldTime;
	}

	/**
	 * Per-instance map from item id to its Iteminfo record.
	 */
	HashMap<Integer,Iteminfo> itemList = new HashMap<Integer,Iteminfo>();

	/**
	 * Stores num as the item's count rather than adding to it: addItemList(5, 3) followed by
	 * addItemList(5, 7) leaves item 5 with num 7, and the existing Iteminfo object is updated in
	 * place.
	 */
	public void addItemList(int id, int num) {
		if (itemList.containsKey(id)) {
			itemList.get(id).setNum(num);
		} else {
			Iteminfo item = new Iteminfo();
			item.setItemid(id);
			item.setNum(num);
			itemList.put(id, item);
		}
	}

	// 列表为空时向服务器请求
	public static void initTaskArrayList() {
		// taskArrayList stays null until something else assigns it, so each call made before then
		// sends another request. The other init methods below, except initfightItemList and
		// initFriendList, follow the same pattern.
		if (taskArrayList == null) {
			TaskShowListReq.request(Netsender.getSocket(), true);
		}
	}

	public static void initDailyTaskArrayList() {
		if (dailyTaskArrayList == null) {
			DayTaskShowListReq.request(Netsender.getSocket(), true);
		}
	}

	public static void initEquipList() {
		if (equipList == null) {
			PlayerEquipsReq.request(Netsender.getSocket(), true);
		}
	}

	public static void initEquipMtList() {
		if (equipMtList == null) {
			PlayerEquipMtsReq.request(Netsender.getSocket(), true);
		}
	}

	public static void initVegMtList() {
		if (vegMtList == null) {
			PlayerVegMtsReq.request(Netsender.getSocket(), true);
		}
	}

	public static void initJewelList() {
		if (jewelList == null) {
			PlayerJewelsReq.request(Netsender.getSocket(), true);
		}
	}

	public static void initfightItemList() {
		if (fightItemList == null) {
			// Unlike the other init methods, this one assigns an empty list before sending, so a
			// second call does not send again even if no reply has arrived.
			fightItemList = new ArrayList<BagUnit>();
			PlayerPropsReq.request(Netsender.getSocket(), true);
		}
	}

	public static void initConsumeList() {
		if (consumeList == null) {
			PlayerConsumesReq.request(Netsender.getSocket(), true);
		}
	}

	public static void initVegList() {
		if (cardArrayList == null) {
			PlayerVegsReq.request(Netsender.getSocket(), true);
		}
	}

	public static void initSoilArrayList() {
		if (soilArrayList == null) {
			PlayerFarmReq.request(Netsender.getSocket(), true);
		}
	}

	/**
	 * There is no null check here, so every call sends a request; isInFarm picks the farm friend
	 * list request over the plain friend list request.
	 */
	public static void initFriendList() {
		if (isInFarm) {
			FriendFarmListReq.request(Netsender.getSocket(), true);
		} else {
			FriendShowListReq.request(Netsender.getSocket(), true);
		}
	}

	/**
	 * The end time is the local clock plus time in milliseconds, so time = 3600000 sets it one
	 * hour past now. Ornament 0 becomes the current one and its slot is marked 1, and the change
	 * is saved at once through the singleton.
	 */
	public static void updatePetOrnamentime(long time) {
		petornamentEndTime = System.currentTimeMillis() + time;
		petcurOrnamentId = 0;
		petOrnamentArray[petcurOrnamentId] = 1;
		getInstance().save();
	}
	
	 public static boolean isCanStart = false;
	
	public static String getGrowAwardState() {
		return growAwardState;
	}
	public static void setGrowAwardState(String growAwardState) {
		GameNetData.growAwardState = growAwardState;
	}
	
	public static int[] worldBoss = {0,0};
	
	public static int petLevel;
	
	public static int petCurPetEXP;
	
	public static long petTansuoTime;
	
	public static long petseedTime;
	
	public static int[] petSkillsArray = new int[10];
	
	public static int petcurSkillId;
	
	/**
	 * -1 until updatePetOrnamentime sets it to 0; the value is saved and loaded as an int.
	 */
	public static int petcurOrnamentId = -1;
	public static int[] petOrnamentArray = new int[20];
	
	public static long[] petornamentEndTimes = new long[20];

	public static int petadv;
	
	/**
	 * Codes for entry[0] of a showModule entry. For SHOWTEAMUP, entries 1 and 2 go to
	 * UI_TeamLevelUp; for SHOWUNLOCK, entry 1 goes to UI_unlockCaution.
	 */
	public static final int SHOWTEAMUP = 1;
	public static final int SHOWUNLOCK = 2;
	/**
	 * FIFO queue of pending popups; addShowModule appends and ShowModel consumes from the front.
	 */
	public static ArrayList <int []>showModule = new ArrayList<int[]>();
	public static ArrayList<Integer> showmonList= new ArrayList<Integer>();
	/**
	 * Linear scan. The Integer from the list is unboxed before ==, so values are compared, not
	 * references. The list is empty at start, so every id counts as new then.
	 */
	public static boolean isNewMon(int monid){
		for (int i = 0; i < showmonList.size(); i++) {
			if(showmonList.get(i) == monid){
				return false;
			}
		}
		return true;
	}
	public static void  addShowModule(int[] entry){
		showModule.add(entry);
	}
	
	/**
	 * Handles only the head entry per call and nothing at all while teachData.isNowTeach() is
	 * true, so callers must call repeatedly to drain the queue.
	 */
	public static void ShowModel (){
		if (!showModule.isEmpty() && !teachData.isNowTeach()) {
			switch (showModule.get(0)[0]) {
			case SHOWTEAMUP:
				GameManager.forbidModule(new UI_TeamLevelUp(showModule.get(0)[1], showModule.get(0)[2]));
				break;
			case SHOWUNLOCK:
				// An unlock entry whose entry[1] is 0 or 2 is removed without opening a dialog.
				if (showModule.get(0)[1] != 2 && showModule.get(0)[1] != 0) {
					GameManager.forbidModule(new UI_unlockCaution(showModule.get(0)[1]));
				}
				break;
			default:
				break;
			}
			// Runs for every type, so entries with an unknown code are dropped without effect.
			showModule.remove(0);
		}
	}
	
	/**
	 * Adds the id and saves only when it is not already present; a duplicate id returns before the
	 * save.
	 */
	public static void addNewMonList(int monid){
		for (int i = 0; i < showmonList.size(); i++) {
			if(showmonList.get(i) == monid){
				return;
			}
		}
		showmonList.add(monid);
		getInstance().save();
	}
	
	
		
	public static int[][]hadshow = {
			{2,-1},{10,-1},{20,-1},{30,-1},{40,-1},{50,-1},{60,-1},{70,-1},{80,-1}
	};
	
	public static int growType;
	public static int getGrowType() {
		return growType;
	}
	public static void setGrowType(int growType) {
		GameNetData.growType = growType;
	}
	public int helpHarvestState;
	
	public boolean isGetExpOfOnline() {
		return isGetExpOfOnline;
	}
	public void setGetExpOfOnline(boolean isGetExpOfOnline) {
		this.isGetExpOfOnline = isGetExpOfOnline;
	}
    public int getCurGuanka() {
        return curGuanka;
    }

    public void setCurGuanka(int curGuanka) {
        this.curGuanka = curGuanka;
    }

    public int maxSkillValue;
	public int getMaxSkillValue() {
		return maxSkillValue;
	}
	public void setMaxSkillValue(int maxSkillValue) {
		this.maxSkillValue = maxSkillValue;
	}
	public boolean isAddSkillValue;
	public boolean isAddSkillValue() {
		return isAddSkillValue;
	}
	public void setAddSkillValue(boolean isAddSkillValue) {
		this.isAddSkillValue = isAddSkillValue;
	}
	public boolean isFrushSkillValue;
	public boolean isFrushSkillValue() {
		return isFrushSkillValue;
	}
	public void setFrushSkillValue(boolean isFrushSkillValue) {
		this.isFrushSkillValue = isFrushSkillValue;
	}
	public long skillValueTime;
	public long getSkillValueTime() {
		return skillValueTime;
	}
	public void setSkillValueTime(long skillValueTime) {
		this.skillValueTime = skillValueTime;
	}
	
	public int skillValue;
	
	public int getSkillValue() {
		return skillValue;
	}
	public void setSkillValue(int skillValue) {
		System.out.println("skillValue = "+skillValue);
		this.skillValue = skillValue;
	}
	public int getExpUnline() {
		return expUnline;
	} 
	public void setExpUnline(int expUnline) {
		this.expUnline = expUnline;
	}
	public int getHardGuankaCount() {
		return hardGuankaCount;
	}
	
	public void setHardGuankaCount(int hardGuankaCount) {
		this.hardGuankaCount = hardGuankaCount;
	}

	
	public int getHelpFriendNums() {
		return helpFriendNums;
	}
	public void setHelpFriendNums(int helpFriendNums) {
		this.helpFriendNums = helpFriendNums;
	}
	public int getrecieveFriendEnterNums() {
		return recieveFriendEnterNums;
	}
	public void setrecieveFriendEnterNums(int recieveFriendEnterNums) {
		this.recieveFriendEnterNums = recieveFriendEnterNums;
	}

	
	public int recieveFriendEnterNums;//接友人协助的人次数
	public int helpFriendNums;//协助友人的人数

	public String str_version;
	public String stateKainxinshopStr;
	public String stateJingjishopStr;
	public static long treeGoldTime;
	public int goldAdvCount;
	public int seedAdvCount;
	public int farmFertility;//农田化肥（灵气）

	/**
	 * The snapshot is refreshed before SaveData.saveData runs, so a write of serversDatas that
	 * follows contains the current account fields.
	 */
	public void save(){
		saveServerGameData();
		SaveData.saveData(this);
	}
	
	/**
	 * Creates the instance on the first call; every later call returns the same object.
	 */
	public static GameNetData getInstance() {
		if (data == null) {
			data = new GameNetData();
		}
		return data;
	}
	
	public void init(){
	}
	
	/**
	 * The order matters. The file data is loaded first, then initGameData replaces the account
	 * fields with the snapshot for curServerId, and only then are the audio flags, as finally
	 * restored, applied to AudioUtil.
	 */
	public void load(){
		SaveData.loadGame(this);
		setLocalData();//当使用本地数据时设置
        initGameData();
		setsound(isSoundDisabled);
		setmusic(isMusicDisabled);
	}
	
	static GameNetData data;
	
	
	public void perparPaint(){
		
	}
	
	/**
	 * The value returned by ResourceManager.getFile is discarded.
	 */
	public static void getFileInfo(String fileName){
		ResourceManager.getFile(fileName);
	}
	
	public int getStageId() {
		return stageID;
	}
	public void setStageID(int stageID) {
		this.stageID = stageID;
	}
	
	public static final int hintTypeMail = 0;
	public static final int hintTypeCard = 1;
	public static final int hintTypeTask = 3;
	public static final int hintTypeDaily = 4;
	
	public static void addCardToArray(Card c){
		cardArrayList.add(c);
	}
	public static void addFriendToArray(Friend friend){
		friendArrayList.add(friend);
	}
    public static void addGongGaoToArray(GongGao gongGao){
        gongGaoArrayList.add(gongGao);
    }
	public static void addMailToArray(Mail m){
		mailArrayList.add(m);
	}
	public static void addTaskToArray(task t){
		taskArrayList.add(t);
	}
	
	public static void addDailyTaskToArray(task t){
		dailyTaskArrayList.add(t);
	}

	public static void addSoilToArray(soil s){
		soilArrayList.add(s);
	}
	
	/**
	 * Passes create = true, so an entry for my_id is made when missing and the result is never
	 * null.
	 */
	public static UserInfo getMySelf() {
		return getUserInfo(GameNetData.my_id, true);
	}

	/**
	 * With create false, an unknown uid returns null; with create true, a new empty UserInfo is
	 * stored and returned.
	 */
	public static UserInfo getUserInfo(long uid, boolean create) {
		UserInfo ui = allUserInfo.get(uid);
		if(create && ui == null) {
			ui = new UserInfo();
			allUserInfo.put(uid, ui);
		}
		return ui;
	}

    public static int getmoney(){
        return Integer.parseInt(money);
    }

	public static void addmoney(int addnum) {
		addmoney(addnum, true);
	}
	/**
	 * Parses, adds and stores back as text: money "120" with addnum -20 becomes "100". The gem,
	 * kaixin and tili adders below work the same way.
	 */
	public static void addmoney(int addnum, boolean issave) {
        int temp = Integer.parseInt(GameNetData.money)+addnum;
		GameNetData.money = temp + "";
	}

    public static int getgem() {
        return Integer.parseInt(gem);
    }

	public static void addgem(int addnum) {
		addgem(addnum, true);
	}
	public static void addgem(int addnum, boolean issave) {
        int temp = Integer.parseInt(GameNetData.gem)+addnum;
		GameNetData.gem = temp+"";
	}

	public static int getkaixin(){
        return Integer.parseInt(kaixin);
    }

	public static void addkaixin(int addnum) {
		addkaixin(addnum, true);
	}
    public static void addkaixin(int addnum,boolean issave) {
        int temp = Integer.parseInt(GameNetData.kaixin)+addnum;
        GameNetData.kaixin = temp+"";
    }

    public static int gettili(){
        return Integer.parseInt(tili);
    }
        public static void settili(int newTili) {
        settili(newTili, true);
    }

    /**
     * Replaces tili with newTili rather than adding to it, so settili(40) stores "40".
     */
    public static void settili(int newTili, boolean issave) {
         GameNetData.tili = String.valueOf(newTili);
    }

    public static void addtili(int addnum) {
		addtili(addnum, true);
	}
	public static void addtili(int addnum, boolean issave) {
        int temp = Integer.parseInt(GameNetData.tili)+addnum;
		GameNetData.tili = temp+"";

	}


    /**
     * true means sound is off. Both this class's flag and AudioUtil's flag are set so they stay in
     * step, and load() calls this after restoring the flags.
     */
    public static void setsound(boolean soundDisabled){
		GameNetData.isSoundDisabled=soundDisabled;
		AudioUtil.IsSoundDisabled=soundDisabled;
	}
	public static void setmusic(boolean musicDisabled){
		GameNetData.isMusicDisabled=musicDisabled;
		AudioUtil.setMusicDisabled(musicDisabled);
	}
	
	
	/**
	 * Writes fields in a fixed sequence that loadfile reads back in the same sequence; inserting,
	 * removing or reordering a write here without the matching change in loadfile shifts every
	 * later read.
	 */
	@Override
	public  void writefile(ObjectOutputStream out) throws Exception {
		GameNetData.writeString(out, my_account);
		GameNetData.writeString(out, my_passwd);
		GameNetData.writeString(out, my_nickName);

		// This runs after the nickname was written, so it changes only the in-memory value: an
		// empty nickname is saved as "" this time and as the account name on the next save.
		if(my_nickName.equals("")){
			my_nickName=my_account;
		}
		for (int i = 0; i < teamArena.length; i++) {
			out.writeInt(teamArena[i]);
		}
		for (int i = 0; i < teamChallenge.length; i++) {
			out.writeInt(teamChallenge[i]);
		}
		for (int i = 0; i < teamFight.length; i++) {
			out.writeInt(teamFight[i]);
		}
		out.writeBoolean(isMusicDisabled);
		out.writeBoolean(isSoundDisabled);
		// The id list is copied into a primitive int array before writing; loadfile appends these
		// ids to showmonList.
		int[] array = new int[showmonList.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = showmonList.get(i);
		}
		out.writeObject(array);
		out.writeInt(firstArena);
		out.writeBoolean(notice_arena);
		out.writeBoolean(notice_boss);
		out.writeBoolean(notice_farm);
		out.writeBoolean(notice_fulltili);
		out.writeBoolean(notice_getili);
		out.writeBoolean(notice_shopfresh);
		out.writeInt(curServerId);
		out.writeObject(serversDatas);
		out.writeObject(farmLandCD);
		out.writeObject(farmUnlock);
		out.writeObject(localDataVersion);
		out.writeBoolean(neverShow);
		out.writeInt(totalFailureCount);
		out.writeBoolean(firstBuy);
		out.writeObject(firstBuys);

		out.writeBoolean(hadAppraise);
		out.writeInt(sectotalFailureCount);
		out.writeBoolean(secneverShow);
		out.writeBoolean(sec2_show);
		out.writeBoolean(sec6_show);
		out.writeBoolean(showChangwanGift);
		out.writeBoolean(neverShowGongGao);
		out.writeLong(gtodayTime);
		out.writeLong(TodyTime);
		out.writeInt(adCount);
		out.writeBoolean(adShow);
		out.writeObject(failStageHard);
		out.writeObject(failStageNormal);
		out.writeBoolean(nevershowad);
		out.writeObject(worldBoss);
		out.writeInt(petLevel);
		out.writeInt(petCurPetEXP);
		out.writeLong(petTansuoTime);
		out.writeLong(petseedTime);
		out.writeObject(petSkillsArray);
		out.writeInt(petcurSkillId);
		out.writeInt(petcurOrnamentId);
		out.writeObject(petOrnamentArray);
		out.writeInt(petadv);
		out.writeLong(petornamentEndTime);
		out.writeInt(enterCount);
		out.writeLong(mobileEndTime);
		out.writeLong(lianOuEndTime);
		// Same conversion as showmonList, but loadfile clears ouyuStage before refilling it.
		int[] arrayTemp = new int[ouyuStage.size()];
		for(int i=0;i<arrayTemp.length;i++){
			arrayTemp[i] = ouyuStage.get(i);
		}
		out.writeObject(arrayTemp);
		
		out.writeLong(autoTestEndTime);
		out.writeInt(mobileGetCount);
		out.writeInt(firstTimes);
		out.writeLong(tiaoZhanTime);
		out.writeInt(feverCount);
		// Fixed count of twenty longs followed by twelve codeType ints; the counts come from the
		// array lengths on both sides, so they must stay equal to the saved layout.
		for (int i = 0; i < petornamentEndTimes.length; i++) {
			out.writeLong(petornamentEndTimes[i]);
		}
		out.writeInt(exchangeCounte);
		
		for (int i = 0; i < codeType.length; i++) {
			out.writeInt(codeType[i]);
		}
		out.writeInt(nianShouNext);
		out.writeBoolean(headicon_zyw);
		out.writeBoolean(showzhuyawen);
		out.writeLong(en_unlockTime);
		out.writeInt(unlockStage);
		
	
		for (int i = 0; i < sendedFriendID.length; i++) {
			GameNetData.writeString(out, sendedFriendID[i]);
		}
		out.writeLong(friendsfreshenTime);
		out.writeInt(friendsHelpCounte);
		out.writeLong(changeGoldTime_en);
		out.writeLong(buyTiliTime_en);
		out.writeInt(shop_groupID);
		for (int i = 0; i < shopStatus.length; i++) {
			out.writeBoolean(shopStatus[i]);
		}
		out.writeLong(shopflushTime);		
		out.writeInt(chouka_one_Count);
		out.writeLong(chouka_oneTime);
		out.writeInt(chouka_ten_Count);
		out.writeLong(chouka_tenTime);	
		out.writeBoolean(petCartoon);
	}
	/**
	 * Restores defaults in memory only. It neither saves nor changes serversDatas, so a stored
	 * snapshot keeps its old values until saveServerGameData runs again.
	 */
	public void reSet() {
		my_account = "";
		my_passwd = "";
		my_nickName = "";

		// All three team arrays have length four, so one loop over teamArena.length clears each of
		// them.
		for (int i = 0; i < teamArena.length; i++) {
			teamArena[i] = -1;
            teamFight[i] = -1;
            teamChallenge[i] = -1;
		}
		isMusicDisabled=false;
		isSoundDisabled=false;
		showmonList.clear();
		firstArena = -1;
		notice_getili = false;
		notice_fulltili = false;
		notice_shopfresh = false;
		notice_farm = false;
		notice_arena = false;
		notice_boss = false;
	}

	// 按当前服务器id保存账号相关数据
	public void saveServerGameData() {
		serdatas = new ArrayList<Object>();
		serdatas.add(my_account);
		serdatas.add(my_passwd);
		serdatas.add(my_nickName);
		serdatas.add(teamArena.clone());
		serdatas.add(teamChallenge.clone());
		serdatas.add(teamFight.clone());
		serdatas.add(Boolean.valueOf(isMusicDisabled));
		serdatas.add(Boolean.valueOf(isSoundDisabled));
		serdatas.add(new ArrayList<Integer>(showmonList));
		serdatas.add(Integer.valueOf(firstArena));
		serdatas.add(Boolean.valueOf(notice_arena));
		serdatas.add(Boolean.valueOf(notice_boss));
		serdatas.add(Boolean.valueOf(notice_farm));
		serdatas.add(Boolean.valueOf(notice_fulltili));
		serdatas.add(Boolean.valueOf(notice_getili));
		serdatas.add(Boolean.valueOf(notice_shopfresh));
		serdatas.add(Integer.valueOf(curServerId));
		// Each entry holds copies, so later in-place changes (reSet) leave it as it was.
		serversDatas.put(curServerId, serdatas);
	}

	// 按当前服务器id恢复账号相关数据
	public void initGameData() {
		if (serversDatas.size() > 0) {
			ArrayList<Object> datas = serversDatas.get(curServerId);
			my_account = (String) datas.get(0);
			my_passwd = (String) datas.get(1);
			my_nickName = (String) datas.get(2);
			// The arrays and the id list are copied out of the snapshot, so edits to the live
			// values do not alter it before the next saveServerGameData.
			teamArena = ((int[]) datas.get(3)).clone();
			teamChallenge = ((int[]) datas.get(4)).clone();
			teamFight = ((int[]) datas.get(5)).clone();
			isMusicDisabled = (Boolean) datas.get(6);
			isSoundDisabled = (Boolean) datas.get(7);
			showmonList = new ArrayList<Integer>((ArrayList<Integer>) datas.get(8));
			firstArena = (Integer) datas.get(9);
			notice_arena = (Boolean) datas.get(10);
			notice_boss = (Boolean) datas.get(11);
			notice_farm = (Boolean) datas.get(12);
			notice_fulltili = (Boolean) datas.get(13);
			notice_getili = (Boolean) datas.get(14);
			notice_shopfresh = (Boolean) datas.get(15);
			curServerId = (Integer) datas.get(16);
		}
	}

	/**
	 * Reads an int length and then that many two-byte chars, matching writeString: "ab" is stored
	 * as 2, 'a', 'b'. A length of 0 or -1 yields "".
	 */
	public static String readString(ObjectInputStream is) throws IOException {
		String s = null;
		int len = is.readInt();
		if(len == -1)
			s = "";
		else {
			StringBuffer buf = new StringBuffer();
			for(int i=0; i<len; ++i) {
				buf.append(is.readChar());
			}
			s = buf.toString();
		}
		return s;
	}
    /**
     * A null string is written as length 0, so it reads back as "" rather than null.
     */
    public static void writeString(ObjectOutputStream os, String s) throws IOException {
		if(s == null)
			os.writeInt(0);
		else {
			os.writeInt(s.length());
			os.writeChars(s);
		}
	}
    /**
     * Uses the current isHardModel flag to choose between the hard and normal rule.
     */
    public static int getCurStage() {
        return getCurStage(isHardModel);
    }

    /**
     * Reads in writefile's exact sequence. Any exception is caught and printed and is not
     * rethrown, so on a short or mismatched file the fields read before the failure keep their new
     * values and the rest keep their old ones.
     */
    @Override
    public  void loadfile(ObjectInputStream in) throws Exception
    {
        try
        {
            my_account = GameNetData.readString(in);
            my_passwd = GameNetData.readString(in);
            my_nickName = GameNetData.readString(in);

            for (int i = 0; i < teamArena.length; i++) {
                teamArena[i] = in.readInt();
            }
            for (int i = 0; i < teamChallenge.length; i++) {
                teamChallenge[i] = in.readInt();
            }
            for (int i = 0; i < teamFight.length; i++) {
                teamFight[i] = in.readInt();
            }
            isMusicDisabled = in.readBoolean();
            isSoundDisabled = in.readBoolean();
            System.out.println("isSound = "+ isSoundDisabled + " ismusic = " +isMusicDisabled);
            // Appends to the existing showmonList without clearing it first.
            int[] tempMonIds = (int[])in.readObject();
            for (int i = 0; i < tempMonIds.length; i++) {
                showmonList.add(tempMonIds[i]);
            }
            firstArena = in.readInt();
            notice_arena = in.readBoolean();
            notice_boss = in.readBoolean();
            notice_farm = in.readBoolean();
            notice_fulltili = in.readBoolean();
            notice_getili = in.readBoolean();
            notice_shopfresh = in.readBoolean();
            curServerId = in.readInt();
            // Replaces the whole per-server map; initGameData, called afterwards by load(), reads
            // from it.
            serversDatas = (HashMap<Integer, ArrayList<Object>>) in.readObject();
            long[] cds = (long[])in.readObject();
            for (int i = 0; i < farmLandCD.length; i++) {
                farmLandCD[i] = cds[i];
            }
            byte[] fus = (byte[])in.readObject();
            for (int i = 0; i < fus.length; i++) {
                farmUnlock[i] = fus[i];
            }
            localDataVersion = (String)in.readObject();
            neverShow = in.readBoolean();
            totalFailureCount = in.readInt();
            firstBuy = in.readBoolean();
            boolean [] firstBuysTemp = (boolean[])in.readObject();
            for (int i = 0; i < firstBuysTemp.length; i++) {
                firstBuys[i] = firstBuysTemp[i];
            }

            hadAppraise = in.readBoolean();
            sectotalFailureCount = in.readInt();
            secneverShow = in.readBoolean();
            sec2_show = in.readBoolean();
            sec6_show = in.readBoolean();
            showChangwanGift = in.readBoolean();
            neverShowGongGao = in.readBoolean();
            gtodayTime = in.readLong();
            TodyTime = in.readLong();
            adCount = in.readInt();
            adShow = in.readBoolean();
            failStageHard =(HashMap<Integer, Integer>) in.readObject();
            failStageNormal =(HashMap<Integer, Integer>) in.readObject();
            nevershowad = in.readBoolean();

            int[] tempWorldBoss = (int[])in.readObject();
            for (int i = 0; i < worldBoss.length; i++) {
                worldBoss[i] = tempWorldBoss[i];
            }
            petLevel = in.readInt();
            petCurPetEXP = in.readInt();


            petTansuoTime = in.readLong();
            petseedTime = in.readLong();
            int [] tempskill = (int [])in.readObject();
            for (int i = 0; i < tempskill.length; i++) {
                petSkillsArray[i] = tempskill[i];
            }
            petcurSkillId = in.readInt();
            petcurOrnamentId = in.readInt();
            int [] tempOrnament = (int[])in.readObject();
            for (int i = 0; i < tempOrnament.length; i++) {
                petOrnamentArray[i] = tempOrnament[i];
            }
            petadv = in.readInt();
            petornamentEndTime = in.readLong();
            enterCount = in.readInt();

            mobileEndTime = in.readLong();
            lianOuEndTime = in.readLong();
            int [] tempOuyu =(int[])in.readObject();
            ouyuStage.clear();
            for(int i = 0 ; i < tempOuyu.length; i++){
                ouyuStage.add(tempOuyu[i]);
            }
            autoTestEndTime = in.readLong();
            mobileGetCount = in.readInt();
            firstTimes = in.readInt();

            tiaoZhanTime = in.readLong();
            feverCount = in.readInt();
            for (int i = 0; i < petornamentEndTimes.length; i++) {
                petornamentEndTimes[i] = in.readLong();
            }
            exchangeCounte = in.readInt();
            for (int i = 0; i < codeType.length; i++) {
                codeType[i] = in.readInt();
            }
            nianShouNext = in.readInt();
            headicon_zyw = in.readBoolean();
            showzhuyawen = in.readBoolean();
            en_unlockTime = in.readLong();
            unlockStage = in.readInt();

            for (int i = 0; i < sendedFriendID.length; i++) {
                sendedFriendID[i] = GameNetData.readString(in);
            }
            friendsfreshenTime = in.readLong();
            friendsHelpCounte = in.readInt();
            changeGoldTime_en = in.readLong();
            buyTiliTime_en = in.readLong();
            shop_groupID = in.readInt();
            for (int i = 0; i < shopStatus.length; i++) {
                shopStatus[i] = in.readBoolean();
            }
            shopflushTime = in.readLong();
            chouka_one_Count = in.readInt();
            chouka_oneTime = in.readLong();
            chouka_ten_Count = in.readInt();
            chouka_tenTime = in.readLong();
            petCartoon = in.readBoolean();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

	/**
	 * Returns the highest stage id that qualifies, starting from 1 for normal and 0 for hard,
	 * capped at maxAdvId. Hard needs hardStar > 0, while normal accepts normalStar >= 0, so a
	 * record with zero normal stars still counts. Example: records 3 (normal 0, hard 2) and 7
	 * (normal 1, hard 0) give 7 for normal and 3 for hard; an empty map gives 1 and 0.
	 */
	public static int getCurStage(boolean isHard) {
		int stage = 1;
		if(isHard)
			stage = 0;

        for(StageData sd : allStageData.values()) {
			if(isHard) {
				if(sd.getHardStar() > 0 && sd.getStageId() > stage) {
					stage = sd.getStageId();
				}
			}
			else {
				if(sd.getNormalStar() >= 0 && sd.getStageId() > stage) {
					stage = sd.getStageId();
				}
			}
		}
		
		if(stage > GameNetData.maxAdvId)
			stage = GameNetData.maxAdvId;
		return stage;
	}
	
	/**
	 * Sums normal and hard stars over every record: a single stage with 2 normal and 3 hard stars
	 * gives 5.
	 */
	public static int getAllStar() {
		int star = 0;
		for(StageData sd : allStageData.values()) {
			star += sd.getNormalStar();
			star += sd.getHardStar();
		}
		return star;
	}

	/**
	 * Unlike getCurStage(false), this requires normalStar > 0 and starts at 0, so a record with
	 * zero normal stars is ignored and an empty map gives 0.
	 */
	public static int getNormalMaxStage() {
		int stage = 0;
		for(StageData sd : allStageData.values()) {
			if(sd.getNormalStar() > 0 && sd.getStageId() > stage) {
				stage = sd.getStageId();
			}
		}
		return stage;
	}

    /**
     * Caches parses keyed by the full JSON text, so the same text returns the same JsonValue
     * object each time; a caller that modifies the returned tree changes what later callers get.
     */
    public static JsonValue getparseJson(String json) {
    	JsonValue value;
    	if(jsonList.containsKey(json)) {
    		value = jsonList.get(json);
    	}
    	else {
			value = new JsonReader().parse(json);
    		jsonList.put(json, value);
    	}
        return value;
    }

	public static HashMap<String, JsonValue> jsonList = new HashMap<String, JsonValue>();

	/**
	 * Delegates the save name to the active Platform.
	 */
	@Override
	public String getSaveDataName() {
		return Platform.platform.getSaveDataName();
	}
	
	/*
        	* 服务器端与客户端时间差
        	*/
        	public static long timeDifference_cs=0;
        	/**
        	 * Stores local minus server time: local 1000 and server 400 give 600, so a positive
        	 * value means the local clock is ahead. The field is static, so every instance sees
        	 * it.
        	 */
        	public void setimeDifference_cs(long LocalTime_sys ,long ServerTime_sys){
        		timeDifference_cs=LocalTime_sys-ServerTime_sys;
        	}
        	
        	public long getSetimeDifference_cs(){
        		return timeDifference_cs;
        	}
        	
        	public long cardGoldTimeByFree;			//金币抽卡是否显示免费时刻记录
        	public void setCardGoldTimeByFree(long time){
        		cardGoldTimeByFree=time;
        	}
        	
		public long getCardGoldTimeByFree(){
			return cardGoldTimeByFree;
		}
        	
		public long cardDimaondTimeByFree;		//钻石抽卡是否显示免费时刻记录
		public void setCardDimaondTimeByFree(long time){
			cardDimaondTimeByFree=time;
		}
        	
		public long getCardDimaondTimeByFree(){
			return cardDimaondTimeByFree;
		}
		
		public long shopRefreshTimeForFree;	//商店免费刷新临判定
		public long getShopRefreshTimeForFree(){
			return shopRefreshTimeForFree;
		}
		public void setShopRefreshTimeForFree(long time){
			shopRefreshTimeForFree=time;
		}
	
		public void setChoukaTimes(int times){
			freeChoukaTimes=times;
		}
		
		public int getChoukaTimes(){
			return freeChoukaTimes;
		}
		
		public String getStr_version() {
			return str_version;
		}

		public void setStr_version(String str_version) {
			this.str_version = str_version;
		}

    public int getHelpHarvestState() {
        return helpHarvestState;
    }
    public void setHelpHarvestState(int helpHarvestState) {
        this.helpHarvestState = helpHarvestState;
    }
	  
    /**
     * Returns true on every call.
     */
    public static boolean getPayMsg(){
		return true;
	}
    public static void sendPayMsg(int rmbCost){
	}

	public boolean showGonGao = true;
	public static boolean isSoundDisabled = false;
	
	public static boolean isMusicDisabled = false;
	/**
	 * Creates an empty cardArrayList if none exists, then returns the first card with a matching
	 * id. When none matches, it returns a new Card(cardId) that is not added to the list.
	 */
	public Card getCard(int cardId) {
        if (cardArrayList == null) {
            cardArrayList = new ArrayList<Card>();
        }
        for (int i = 0; i < cardArrayList.size(); i++) {
            if (cardArrayList.get(i).getId() == cardId) {
                return cardArrayList.get(i);
            }
        }
        return new Card(cardId);
    }
}
