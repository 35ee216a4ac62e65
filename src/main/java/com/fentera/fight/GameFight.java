/*
 * Runs one battle stage as a shared singleton module. loadAssetManager reads the stage's adventure
 * type from the local table and queues the scene, sprites, defence, fight menu, dance, and the
 * optional night shadow and pet. It blocks until they are loaded. initialize then picks the music,
 * resets per-battle flags and may start a tutorial. Each tick, run advances every subsystem with a
 * fixed step and paint draws them back to front. AddRound moves through rounds until the last
 * round, or a single-round stage type, calls startGamefinish. That calls reqestGameEnd, which
 * packs rewards into parallel arrays, signs the battle key with MD5 and sends the mode-specific
 * end request. run polls the static ack fields and hands the first non-null one to ackGameEnd,
 * which leads to GameWin or lost.
 */
package com.fentera.fight;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.net.Http;
import com.net.NetErrorListener;
import com.protocol.request.ArenaBattleEndReq;
import com.protocol.request.EndAdvBattleReq;
import com.protocol.request.EndAwardBattleReq;
import com.protocol.request.EndChallengBattleReq;
import com.protocol.request.JsonDataReq;
import com.protocol.response.ack.ArenaBattleEndAck;
import com.protocol.response.ack.EndAdvBattleAck;
import com.protocol.response.ack.EndChallengBattleAck;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.Teaching.teachData;
import com.fentera.data.BagUnit;
import com.fentera.data.CollectData;
import com.fentera.data.GameNetData;
import com.fentera.data.localData.Data_Load;
import com.fentera.fight.monster.BossTuzi;
import com.fentera.fight.monster.WorldBoss;
import com.fentera.game.Effect;
import com.fentera.game.Library2;
import com.fentera.game.scenedata.Background;
import com.fentera.game.scenedata.SceneData;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.DropDto;
import com.fentera.net.Netsender;
import com.fentera.net.danji.JsonDataDef;
import com.fentera.resource.AudioDef;
import com.fentera.resource.OtherImageDef;
import com.fentera.resource.ParticleDef;
import com.fentera.resource.SpineDef;
import com.fentera.resource.StringConfig;
import com.fentera.sprites.Vegetable;
import com.fentera.sprites.bullet;
import com.fentera.sprites.spriteFactory;
import com.fentera.sprites.spriteUnit;
import com.fentera.ui.Ad5;
import com.fentera.ui.UI_DaXuanGuan;
import com.fentera.ui.UI_FightMenu;
import com.fentera.ui.UI_FightPrepare;
import com.fentera.ui.UI_MainMenu;
import com.fentera.ui.UI_Ouyu;
import com.fentera.ui.UI_Pause;
import com.fentera.ui.UI_PetMain;
import com.fentera.ui.UI_Victory;
import com.fentera.ui.UI_fightBuy;
import com.fentera.ui.UI_introduce;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.Log;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.Component;

import java.util.ArrayList;

import skill.skillUnit;

public class GameFight extends Module {

	/**
	 * Game-mode codes kept in game_type; they choose the music, star rules, battle team,
	 * end-request type and where lost() goes. The numbers do not follow the order of the
	 * declarations.
	 */
	public static final int						GAMENORMAL			= 1;			//游戏普通
	public static final int						GAME_TEACH			= 3;			//新手教学
	public static final int						GAME_JINJICHANG		= 2;			//竞技场
	public static final int						GAME_REWARD			= 5;			//普通关卡赏金模式
	public static final int						GAME_TIAOZHAN		= 4;			//挑战模式
	public static final int						GAME_LIANOU			= 6;			//藕玉模式
	public static final int						GAME_NIANSHOU		= 7;				// 年兽模式
	/**
	 * Adventure-type codes read from the stage table into adventure_type; codes 7 and 8 are the
	 * run modes that runMode tests and that make the background scroll.
	 */
	public static final int						ADVENTURE_NORMAL	= 1;			//主线关通用
	public static final int						ADVENTURE_BOSS		= 2;			//boss
	public static final int						ADVENTURE_NIGHT		= 3;			//黑夜
	public static final int						ADVENTURE_TRANSFER	= 4;			//传送
	public static final int						ADVENTURE_HARD		= 5;			//噩梦
	public static final int						ADVENTURE_ZUJI		= 6;			//远古祖祭
	public static final int						ADVENTURE_RUN_NORMAL = 7;			//跑关
	public static final int						ADVENTURE_RUN_BOSS	= 8;			//跑关BOSS
	public static int							istestVeg			= -1;			//测试
	public static int							zhaocaimao_jinbi	= 0;			//爆出金币

	/**
	 * Base scroll speed for run modes; initialize and bossKilled restore moveSpeed to it, and
	 * getMoveSpeed scales it by the vertical zoom.
	 */
	public static float							moveSpeedInit		= 2.5f;

	public int									adventure_type;
	/**
	 * Consumed by the next run tick, which refreshes the item counts in the fight menu and clears
	 * the flag.
	 */
	public static boolean						canflushItem;
	// 战斗地图
	public Background							bg;
	/**
	 * Shared instance returned by getInstance; release sets it to null so the next getInstance
	 * builds a new module. run, onTouchEvent and several other methods use it directly rather than
	 * this.
	 */
	static GameFight							fight;
	public SpriteManager						spriteManager;
	public GameDefence							gameDefence;
	public UI_FightMenu							ui_fight;
	public static String[]						numbers				= { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
	/**
	 * loadAssetManager forces this off for reward mode and for adventure types outside the six
	 * listed there; while it is on, extra block and monster spines are loaded, and release unloads
	 * the same set when it is still on.
	 */
	public static boolean						flushNewBlock		= false;
	/**
	 * A value of 1 makes loadAssetManager load the matching monster spine and release unload it;
	 * boss stages, reward mode and unlisted adventure types zero both counters.
	 */
	public static int							flushShengdanTu		= 0;
	public static int							flushZhuYaWen		= 0;
	public GameDance							dance;
	public Shadow								shadow;
	public SceneData							sceneData;
	/**
	 * Incremented once per run tick, and only while the finish sequence is not playing.
	 */
	public int									gameCount;														//帧计数
	public long									system_time;													//系统时间
	public int									game_state;
	/**
	 * True means the end request has not been sent yet. reqestGameEnd only sends while it is true
	 * and then clears it. From then on, run polls the ack fields every tick.
	 */
	public boolean								reqestEnd			= true;										//发起关卡请求
	public int									game_type;														// 游戏类型
	public int									jjc_level			= 1;										// 竞技场难度等级
	public int									count				= 0;

	public int									getgold;
	public int									getGem;
	public int									getStar;
	/**
	 * Each entry is {type, id, count}; addUseItemCount drives count negative, one step per use.
	 */
	public ArrayList<int[]>						useItemList;
	/**
	 * Drops collected during the battle; reqestGameEnd appends them after the vegetables and used
	 * items, and flushItemshow shows their count.
	 */
	public ArrayList<DropDto>					getDroplist;
	TextureAtlas.AtlasRegion					fever;
	SpineUtil									feverStart;
	public String								dropData;
	public int									reviveCount			= 1;
	public boolean								teachshot			= false;
	public float								moveSpeed			= moveSpeedInit;
	/**
	 * Fever phases held in feverStep; AddRound does nothing unless feverStep is at or below
	 * feverStep_none.
	 */
	public static final int						feverStep_none		= -1;
	public static final int						feverStep_start		= 0;
	public static final int						feverStep_run		= 1;
	public static final int						feverStep_end		= 2;
	public int									feverStep			= feverStep_none;

	public static TextureAtlas.AtlasRegion		ar_Number01;														// 数字字符和特殊字符
	public static TextureAtlas.AtlasRegion		ar_Number02;														// 数字字符和特殊字符
	public TextureAtlas.AtlasRegion				ar_combonum;														// 连击数字图
	public static TextureAtlas.AtlasRegion[]	ar_PC_un_10;
	public static TextureAtlas.AtlasRegion[]	ar_PC_un_11;
	public static TextureAtlas.AtlasRegion[]	ar_PC_un_12;
	public static TextureAtlas.AtlasRegion[]	ar_moneyicon;														// 金钱图标
	public static TextureAtlas.AtlasRegion		ar_moneydiamond_01;													// 钻石字符图标
	boolean isRevive;
	boolean isReviveFire;
	public String						musicFile;
	public float feverMonsterFreshCount = 0.0f;
	public float feverMonsterFreshCountMax = 30.0f;
	public int Effect_jibi_num = 0;
	public int Fever_add_jinbi = 0;
	long finishTime;
	public static boolean						useItem;
	/**
	 * Result acks for the three networked modes. initialize nulls them. run checks them in the
	 * order adventure, challenge, arena and dispatches the first non-null one.
	 */
	public static EndAdvBattleAck						advack;
	public static EndChallengBattleAck			challengeack;
	public static ArenaBattleEndAck				arenaack;
	public PetFighter pet;
	public String gameBattleKey = "";
	/**
	 * Milliseconds the fever banner stays on screen after startFever before run hides it.
	 */
	final long FEVER_TIME = 3000;
	long startFeverTime = 0;
	public int tiaozhanType;// 挑战关卡类型
	public int tiaozhanLevel;// 挑战难度
	SpineUtil finishspine;
	String finishspineName;
	ParticleEffect pe,finishEffect;
	/**
	 * Set by pauseCdTime and rewardPause; returnPauseCDtime shifts every timer by the time elapsed
	 * since this value and then sets it back to 0.
	 */
	public static long puase_time;
	public boolean isHard;

	public static Boolean getFlushNewBlock() {
		return flushNewBlock;
	}

	public static void setFlushNewBlock(Boolean flushNewBlock) {
		GameFight.flushNewBlock = flushNewBlock;
	}

	/**
	 * Lazily creates the shared instance; after release has cleared it, the next call returns a
	 * fresh module with default field values.
	 */
	public static GameFight getInstance() {
		if (fight == null) {
			fight = new GameFight();
		}
		return fight;
	}

	public void setHard(boolean isHard) {
		this.isHard = isHard;
	}
	public boolean isHard(){
		return isHard;
	}
	public int getAdventure_type() {
		return adventure_type;
	}
	public void setAdventure_type(int adventure_type){
		this.adventure_type = adventure_type;
	}
	public int getTiaozhanType() {
		return tiaozhanType;
	}
	public void setTiaozhanType(int tiaozhanType) {
		this.tiaozhanType = tiaozhanType;
	}
	public int getTiaozhanLevel() {
		return tiaozhanLevel;
	}
	public void setTiaozhanLevel(int tiaozhanLevel) {
		this.tiaozhanLevel = tiaozhanLevel;
	}
	
	public int getGame_type() {
		return game_type;
	}
	
	public String getGameBattleKey() {
		return gameBattleKey;
	}
	public void setGameBattleKey(String gameBattleKey) {
		this.gameBattleKey = gameBattleKey;
	}
	public void setGame_type(int game_type) {
		this.game_type = game_type;
	}
	// 预加载特效图片资源
	@Override
	public void loadAssetManager() {
		skillUnit.skillchushi();
		// Reads the "type" column of the tbl_adventure row keyed by the current stage id; every
		// adventure_type branch below depends on this value being set first.
		adventure_type=Data_Load.readValueInt("data/localData/tbl_adventure", String.valueOf(GameNetData.getInstance().getStageId()), "type");
		sceneData = new SceneData();
		sceneData.init(GameNetData.getInstance().getStageId());
		// The background is built from the scene data of the same stage id, scaled by the global
		// zoom.
		bg = new Background(sceneData, GameConfig.f_zoom);
		bg.loadAssetManager();
		spriteManager = new SpriteManager();
		gameDefence = new GameDefence();
		spriteManager.loadAssetManager(this);
		gameDefence.loadAssetManager(this);
		ui_fight = UI_FightMenu.getInstance();
		ui_fight.loadAssetManager();
		
		dance = new GameDance();
		dance.loadAssetManager();
		// The shadow exists only for night stages. initialize, paint, run and release use it under
		// the same test, so it stays null for other types.
		if (getInstance().getAdventure_type() == ADVENTURE_NIGHT) {
			shadow = new Shadow();
			shadow.loadRes();
		}
		SpineData.load(SpineDef.spine_UI_Custom_json);
		Effect.loadAssetManager(96);	
		ResourceManager.addParticle(ParticleDef.particle_EFF_AUTO_ATTACK_p);
		SpineData.load(SpineDef.spine_htp2_json);

		// Reward mode never spawns new blocks, whatever the flag was before.
		if (game_type == GAME_REWARD) {// 赏金模式不刷新方块
			flushNewBlock = false;
		}
		// The empty branch keeps the flag for the six listed types; any other type, for example
		// ADVENTURE_TRANSFER (4) or ADVENTURE_ZUJI (6), turns it off.
		if (adventure_type == ADVENTURE_NORMAL || adventure_type == ADVENTURE_HARD || adventure_type == ADVENTURE_RUN_NORMAL || adventure_type == ADVENTURE_RUN_BOSS
				|| adventure_type == ADVENTURE_BOSS || adventure_type == ADVENTURE_NIGHT) {
		} else {//其他关卡类型不刷新方块
			flushNewBlock = false;
		}
		// These loads are paired with the unloads in release, which test the same flag.
		if (flushNewBlock) {// 怪物图片
			SpineData.load(SpineDef.spine_MOB_Tengman_json);
			SpineData.load(SpineDef.spine_MOB_Baoxiangmiao_json);
			Effect.loadAssetManager(58);
			Effect.loadAssetManager(53);
			SpineData.load(SpineDef.spine_MOB_Zhangai03_json);//障碍物3
		}
		// Boss stages and reward mode never spawn these two monsters.
		if (getAdventure_type() == ADVENTURE_BOSS||game_type==GAME_REWARD) {			
			flushShengdanTu = 0;
			flushZhuYaWen = 0;
		}
		// Same rule as for flushNewBlock: only the six listed adventure types may keep these
		// counters.
		if (adventure_type == ADVENTURE_NORMAL || adventure_type == ADVENTURE_HARD || adventure_type == ADVENTURE_RUN_NORMAL || adventure_type == ADVENTURE_RUN_BOSS
				|| adventure_type == ADVENTURE_BOSS || adventure_type == ADVENTURE_NIGHT) {
		} else {
			flushShengdanTu = 0;
			flushZhuYaWen = 0;
		}
		if (flushShengdanTu == 1) {
			SpineData.load(SpineDef.spine_MOB_SDM_json);
		}
		if (flushZhuYaWen == 1) {
			SpineData.load(SpineDef.spine_MOB_Zyw_json);
		}
		// A pet joins only when the pet level is above zero, the mode is neither Ouyu nor reward,
		// and the adventure type is one of the six listed. Its HP is added to the defence before
		// addMovieHp.
		if (UI_PetMain.getPetLevel() > 0&&getInstance().game_type!=GAME_LIANOU&&getInstance().game_type!=GAME_REWARD&&	(getInstance().getAdventure_type() == ADVENTURE_NORMAL
				|| getInstance().getAdventure_type() == ADVENTURE_NIGHT
				|| getInstance().getAdventure_type() == ADVENTURE_BOSS
				|| getInstance().getAdventure_type() == ADVENTURE_HARD
				|| getInstance().getAdventure_type() == ADVENTURE_RUN_NORMAL
				|| getInstance().getAdventure_type() == ADVENTURE_RUN_BOSS)) {
			pet = new PetFighter();
			pet.init();
			pet.loadAssetManager();
			gameDefence.addPetHp(pet);
		}
		gameDefence.addMovieHp();
		// After the base module has queued its own assets, waitLoadFinsh blocks until the queue is
		// loaded. This lets initialize fetch atlas regions and spines directly.
		super.loadAssetManager();
		ResourceManager.waitLoadFinsh();

	}

	/**
	 * Queues every tutorial sound listed in teachData.sound.
	 */
	private void addTeachSound() {
		for (int i = 0; i < teachData.sound.length; i++) {
			ResourceManager.addSound(teachData.sound[i]);
		}
	}

	/**
	 * Unloads every tutorial sound listed in teachData.sound.
	 */
	private void unloadTeachSound() {
		for (int i = 0; i < teachData.sound.length; i++) {
			ResourceManager.unload(teachData.sound[i]);
		}
	}

	@Override
	public boolean initialize() {
		Ad5.resetAll();
		// The default track is LevelL_01 to LevelL_04 (MathUtils.random with ints is inclusive at
		// both ends). The branches below replace it in priority order: transfer, night, arena
		// mode, then ancestral-sacrifice stages.
		musicFile = "Audio/Music/LevelL_0" + MathUtils.random(1, 4) + ".ogg";
		if (getInstance().getAdventure_type() == ADVENTURE_TRANSFER) {
			musicFile = AudioDef.Music_chuansong_ogg;
		} else if (getInstance().getAdventure_type() == ADVENTURE_NIGHT) {
			musicFile = AudioDef.Music_heiye_ogg;
		} else if (getInstance().getGame_type() == GAME_JINJICHANG) {
			musicFile = AudioDef.Music_jjc_ogg;
		} else if (getInstance().getAdventure_type() == ADVENTURE_ZUJI) {
			musicFile = AudioDef.Music_Reward_Level_ogg;
		}
		// Resets the fever, boss-rabbit, finish, item-use and pause flags so the battle starts
		// from a neutral state.
		getInstance().feverStep=feverStep_none;
		feverMonsterFreshCount = 0.0f;
		BossTuzi.open = false;
		gameFinish = false;
		useItem=false;
		GameManager.ispause = false;

		// Ends any tutorial still active before this method may start a new one below.
		teachData.endTch();
		ar_Number01 = ResourceManager
				.getAtlasRegion(OtherImageDef.GameBg_Number01_png);
		ar_Number02 = ResourceManager
				.getAtlasRegion(OtherImageDef.GameBg_Number02_png);
		ar_moneyicon = new TextureAtlas.AtlasRegion[4];

		ar_moneydiamond_01 = ResourceManager
				.getAtlasRegion(OtherImageDef.GameBg_moneydiamond_01_png);
		// Night stages start the shadow descent, and run-mode stages reset the scroll speed;
		// transfer stages need neither.
		if (getInstance().getAdventure_type() == ADVENTURE_NIGHT) {
			shadow.init(); // 黑夜降落
		} else if (getInstance().getAdventure_type() == ADVENTURE_TRANSFER) {
		} else if (runMode(getInstance().getAdventure_type())) {// 跑图关卡
			moveSpeed = moveSpeedInit;

		}
		// Auto-firing is disabled for transfer, reward and ancestral-sacrifice stages; otherwise
		// it follows the player's saved setting.
		if (getInstance().adventure_type == ADVENTURE_TRANSFER || getInstance().game_type == GAME_REWARD||getInstance().getAdventure_type() == ADVENTURE_ZUJI) {
			GameSlingshot.autoSlingshot = false;
		} else {
			GameSlingshot.autoSlingshot = GameNetData.autoSlingshort;
		}
		ui_fight.initialize(this);
		ui_fight.setFight(this);
		bg.initialize();
		gameDefence.init();
		spriteManager.init();
		dance.init(this);
		// Drop data for this stage; the hard flag selects which table entry is used.
		dropData = FightData.getInstance().getAdventureData(
				GameNetData.getInstance().getStageId(), isHard());
		// A fresh drop list, so flushItemshow reports zero drops at the start.
		getDroplist = new ArrayList<DropDto>();
		//刷新道具
		flushItemshow();// 刷数据
		// The teaching tutorial gets a vertical drag from the screen centre. It runs from 110
		// scaled pixels above the base line to 110 more above that. With zoom 1 and jidiY 800,
		// that is (SW/2, 690) to (SW/2, 580).
		if (game_type == GAME_TEACH) {
			float[] pos = new float[4];
			pos[0] = GameConfig.SW / 2;
			pos[1] = GameDefence.jidiY - (int) (110 * GameConfig.f_zoom);
			pos[2] = GameConfig.SW / 2;
			pos[3] = pos[1] - (110 * GameConfig.f_zoom);
			teachData.startTeach(this, 0, pos);
		} else if (game_type == GAMENORMAL && !GameNetData.isHardModel
				&& GameNetData.getInstance().getStageId() == 2) {// 主线第二关开始教学

			teachData.startTeach(this, -11);
		}
		// 不使用道具

		useItemList = new ArrayList<int[]>();
		// 不请求
		reqestEnd = true;
		ui_fight.flushItemNum();

		fever = ResourceManager
				.getAtlasRegion(OtherImageDef.fightTexture_text_fever_png);
		// Clears any ack left from a previous battle so run does not dispatch a stale result.
		advack=null;
		challengeack = null;
		arenaack = null;
		playGamefinish=false;
		// Ancestral-sacrifice stages show an intro overlay for the stage, and Ouyu mode shows its
		// own overlay; both go through GameManager.forbidModule.
		if (getInstance().getAdventure_type() == ADVENTURE_ZUJI) {
			GameManager.forbidModule(new UI_introduce(GameNetData.getInstance()
					.getStageId(), (byte) 2));
		}else if(getInstance().game_type == GAME_LIANOU){
			GameManager.forbidModule(new UI_Ouyu());
		}
		if(pet!=null){
			pet.initialize();
		}
		return false;
	}

	// 测试
	private void test() {
		// Fills GameNetData.fightItemList with three sample items when it is null. The first two
		// cost buy type 2 and the third buy type 1; cooldowns are 10, 15 and 20 seconds. The third
		// item keeps its default count.
		if (GameNetData.fightItemList == null) {
			GameNetData.fightItemList = new ArrayList<BagUnit>();

			BagUnit item1 = new BagUnit(1);
			BagUnit item2 = new BagUnit(2);
			BagUnit item3 = new BagUnit(3);
			item1.setType(11);
			item2.setType(11);
			item3.setType(11);
			item1.setNum(2);
			item2.setNum(3);
			item1.setCD(10000);
			item2.setCD(15000);
			item3.setCD(20000);
			item1.setBuyType(2);
			item2.setBuyType(2);
			item3.setBuyType(1);
			item1.setPrice(1000);
			item2.setPrice(2000);
			item3.setPrice(100);
			GameNetData.fightItemList.add(item1);
			GameNetData.fightItemList.add(item2);
			GameNetData.fightItemList.add(item3);
		}
	}

	@Override
	public void release() {
		// Subsystems are released before their references are nulled. Clearing fight makes the
		// next getInstance create a new module. The shadow, spine and pet cleanup after that uses
		// this instance's own fields, which are still set.
		spriteManager.release();
		ui_fight.release();
		gameDefence.release();
		dance.release();
		dance = null;
		fight = null;
		gameDefence = null;
		spriteManager = null;
		SpineData.unload(SpineDef.spine_UI_Custom_json);
		ResourceManager.unload(ParticleDef.particle_EFF_AUTO_ATTACK_p);
		
		if (getAdventure_type() == ADVENTURE_NIGHT) {
			shadow.release();
		}
		if (flushNewBlock) {// 怪物图片
			SpineData.unload(SpineDef.spine_MOB_Tengman_json);
			SpineData.unload(SpineDef.spine_MOB_Baoxiangmiao_json);
			SpineData.unload(SpineDef.spine_MOB_Zhangai03_json);
		}
		if (flushShengdanTu == 1) {
			SpineData.unload(SpineDef.spine_MOB_SDM_json);
		}
		if (flushZhuYaWen == 1) {
			SpineData.unload(SpineDef.spine_MOB_Zyw_json);
		}
		if(pet!=null){
			pet.release();
		}
		
	}

	public boolean gameFinish;

	@Override
	public void paint() {
		// Drawing order is back to front: background, layer-1 effects, blocks (only while bg.state
		// is 1), slingshot-held vegetables, wall, dance backdrop, sprites and defence. The night
		// overlay comes next, then the menu, dance, fever banner, finish animation, pet and
		// fever-start spine.
		bg.paint();
		spriteManager.paintEffect((byte) 1);
		if (bg.state == 1) {
			for (int j = 0; j < spriteManager.blockList.size(); j++) {
				spriteManager.blockList.get(j).paint();
			}

		}
		for (int j = 0; j < spriteManager.vegetableList.size(); j++) {
			Vegetable va = spriteManager.vegetableList.get(j);
			// Only vegetables with slingshot type 1 that are not in state 2 are drawn here, under
			// the wall.
			if (va.getTangGongType() == 1 && va.getState() != 2) {
				va.paint();
			}
		}
		// 城墙渲染
		gameDefence.paintchengqiang();

		dance.drawDanceBG();
		spriteManager.paint();
		gameDefence.paint();
		if (getInstance().getAdventure_type() == ADVENTURE_NIGHT) {
			shadow.paint();
			// While the dance is not showing, each monster's night layer is drawn above the
			// shadow; monsters flagged mifengBianYong are skipped.
			if (!dance.isshowDance) {
				for (int i = 0; i < spriteManager.monsterList.size(); i++) {
					if (spriteManager.monsterList.get(i).mifengBianYong ) {
						continue;
					}
					spriteManager.monsterList.get(i).paintNight();
				}
			}
		}

		ui_fight.paint();//界面渲染
		dance.paint();
		if (showfever) {
			// The x value centres the scaled banner: with SW 720, region width 400 and zoom 1, it
			// is (720 - 400) / 2 = 160. The banner sits at three quarters of the screen height.
			DrawUtil.draw(fever, (GameConfig.SW-fever.getRegionWidth()*GameConfig.f_zoom)/2, GameConfig.SH*3/4, 0,
					0, GameConfig.f_zoom, GameConfig.f_zoom, 0, false, false);
		}
		if(gameFinish){
			finishspine.draw();
			ParticleUtil.draw(finishEffect);
		}
		if(pet!=null){
			pet.paint();
		}
		
		if (feverStart != null) {
			feverStart.draw();
		}
	}
	boolean playGamefinish;
	@Override
	public void run() {
		// Every update uses a fixed 0.04 s step (25 ticks per second) whatever the real frame
		// time. With it, the sound cleanup runs once every 0.4 s, that is every 10 ticks.
		float time = 0.04f;
		AudioUtil.cleartime -= time;
		if (AudioUtil.cleartime <= 0) {
			AudioUtil.updataSound();
			AudioUtil.cleartime = 0.4f;
		}
		playfightMusic();
		// The scroll offset accumulates each tick; getMoveSpeed returns 0 outside run modes, so
		// other stages do not scroll.
		bg.moveY += getMoveSpeed();
		bg.update(0, bg.BackGroud_y + bg.moveY);

		if (canflushItem) {
			ui_fight.flushItemNum();
			canflushItem = false;
		}
		// While the finish sequence plays, only the finish spine and particle advance and the
		// battle itself is frozen. Once the one-shot std1 action completes, the looping std2
		// action takes over.
		if (gameFinish) {
			finishspine.update(GameConfig.SW/2, GameConfig.SH/2+50*GameConfig.f_zoomy, 1, 1, 0, false, false, null);
			if(finishspineName.equals("std1")&&finishspine.isComplete()){
				finishspine.setAction("std2", true, null);
				finishspineName = "std2";
			}
			finishEffect.update(time);
			// The comparison with "std2" holds because the field was assigned that same string
			// literal. Once std2 runs and more than 4000 ms have passed since finishTime, the
			// first non-null ack is dispatched.
			if(finishspineName == "std2"&&System.currentTimeMillis()-finishTime>4000){
				if(advack!=null){
					getInstance().ackGameEnd(advack);
				}else if(challengeack!=null){
					getInstance().ackGameEnd(challengeack);
				}
				else if(arenaack!=null){
					getInstance().ackGameEnd(arenaack);
				}
			}
			
		} else {
			// Outside the finish sequence, the acks are polled only after an end request has been
			// sent, which clears reqestEnd.
			if (!reqestEnd) {// 处理服务器返回
				if(advack!=null){
					getInstance().ackGameEnd(advack);
				}else if(challengeack!=null){
					getInstance().ackGameEnd(challengeack);
				}else if(arenaack!=null){
					getInstance().ackGameEnd(arenaack);
				}
			}
			if (bg.state == 1) {
				bg.move();// 背景移动
			}
			spriteManager.update(time);
			WorldBoss.getInstance().update();
			gameDefence.update(time);
			dance.update(time);
			if (getInstance().getAdventure_type() == ADVENTURE_NIGHT) {
				shadow.update(time);
			}
			if(pet!=null){
				pet.run(time);
			}
			ui_fight.run();// 战斗菜单UI
			// Tutorial triggers are checked only while monsters are on screen.
			if (spriteManager.monsterList.size() > 0) {
				if (!teachData.isTeachEnd() && teachData.getTchid() == 0
						&& teachData.getnowTchIndex() == 4) {
					// At tutorial 0 step 4 the counter starts at 0, and count++ > 10 first holds
					// when the old value is 11. The step therefore advances on the 12th qualifying
					// tick.
					if (count++ > 10) {
						teachData.next(this);
					}
				}
				// Normal stage 1 starts a tutorial for each round and wave pair: (0,0) gives 10,
				// (1,0) gives 12, (1,1) gives 13 and (2,0) gives 15. The check repeats every tick
				// while the pair holds.
				if (!GameNetData.isHardModel
						&& GameNetData.getInstance().getStageId() == 1
						&& fight.getGame_type() == GAMENORMAL) {
					if (bg.round == 0 && spriteManager.wave_index == 0) {
						teachData.startTeach(fight, 10);
					}
					if (bg.round == 1 && spriteManager.wave_index == 0) {
						teachData.startTeach(fight, 12);

					}
					if (bg.round == 1 && spriteManager.wave_index == 1) {
						teachData.startTeach(fight, 13);
					}
					if (bg.round == 2 && spriteManager.wave_index == 0) {
						teachData.startTeach(fight, 15);
					}
				}
				// Teaching mode on stage 1 starts tutorial 2 at the first wave of round 2.
				if (!GameNetData.isHardModel
						&& GameNetData.getInstance().getStageId() == 1
						&& fight.getGame_type() == GAME_TEACH) {
					if (bg.round == 2 && spriteManager.wave_index == 0) {
						teachData.startTeach(getInstance(), 2);
					}
				}
				if (!GameNetData.isHardModel
						&& GameNetData.getInstance().getStageId() == 2
						&& fight.getGame_type() == GAMENORMAL) {// 主线第二关开始教学
					if (bg.round == 0 && spriteManager.wave_index == 0) {

						teachData.startTeach(fight, 23);
					}
				}
				if (!GameNetData.isHardModel
						&& GameNetData.getInstance().getStageId() == 3
						&& fight.getGame_type() == GAMENORMAL) {// 主线第三关开始教学
					if (bg.round == 0 && spriteManager.wave_index == 0) {
						teachData.startTeach(this, 26);
					}
				}
				if (!GameNetData.isHardModel
						&& GameNetData.getInstance().getStageId() == 4
						&& fight.getGame_type() == GAMENORMAL) {// 主线第四关开始教学
					if (bg.round == 0 && spriteManager.wave_index == 0) {
						teachData.startTeach(getInstance(), 29);
					}
					if (bg.round == 1 && spriteManager.wave_index == 0) {
						teachData.startTeach(getInstance(),
								30);
					}
				}
			}

			// After a pause ends, the last world position is invalidated, as pause() also does,
			// and the pause flag is consumed.
			if (GameManager.ispause) {
				bg.lastWorldX = -1;
				bg.lastWorldY = -1;
				GameManager.ispause = false;
			}
			// Hides the fever banner once FEVER_TIME (3000 ms) has passed since startFever.
			if(showfever&&System.currentTimeMillis()-startFeverTime>FEVER_TIME){
				showfever = false;
			}
			system_time = System.currentTimeMillis();
			gameCount++;
			if (feverStart != null) {
				feverStart.update(GameConfig.SW / 2, GameConfig.SH / 2, 1, 1, 0,
						false, false, null);
			}
		}
	}

	private void playfightMusic() {
		// Music pauses while the slingshot is burning or the fever banner shows; this early return
		// also leaves the fever voice sound playing.
		if(gameDefence.slingshot.isBurn||showfever){
			AudioUtil.PauseMusic();
			return;
		}
		// Any exception from stopping the fever voice is ignored, so music selection still
		// continues.
		try{
			AudioUtil.StopSound(AudioDef.Sound_V_fevermode_ogg);
		}catch(Exception e){
			
		}
		// The success jingle starts only once per finish, guarded by playGamefinish. When it ends,
		// its listener removes itself and switches back to the stage's default track.
		if(gameFinish){
			if(!playGamefinish){
				AudioUtil.PlayMusic(AudioDef.Music_levelSuccessL_ogg, false,new Music.OnCompletionListener() {
					@Override
					public void onCompletion(Music music) {
						music.setOnCompletionListener(null);
						playDefalutMusic();
					}
				});
			}
			playGamefinish = true;
		}else if(game_type == GAME_REWARD){
			AudioUtil.PlayMusic(AudioDef.Music_Reward_Level_ogg);
		}
		else if(bg.round == 2&&!gameFinish &&!playGamefinish){
			if(!getInstance().musicFile.equals(AudioDef.Music_boss_ogg)){
				AudioUtil.PlayMusic(AudioDef.Music_BOSS05_ogg);
				
			}
			
		}else{
			playDefalutMusic();
		}
	}
	public void playDefalutMusic(){
		AudioUtil.PlayMusic(musicFile);
	}
	@Override
	public void onTouchEvent(MotionEvent event) {

		// Touches are ignored while bg.state is 1. While the boss rabbit is open, the defence and
		// the menu get no touches, but the dance and the base module still do.
		if (fight.bg.state != 1) {
			if(!BossTuzi.isOpen()){
				gameDefence.onTouchEvent(event);
				// 点击
				ui_fight.onTouchEvent(event);
			}

			dance.onTouchEvent(event);
			super.onTouchEvent(event);
		}
		
	}
	

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {

		// Unlike onTouchEvent, touch-down reaches the defence and dance whatever the background
		// state.
		gameDefence.touchDown(x, y, pointer, button);
		dance.touchDown(x, y, pointer, button);
		return super.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// The dance sees each gesture first, but the return value always comes from the defence or
		// its slingshot.
		dance.pan(x, y, deltaX, deltaY);
		return gameDefence.pan(x, y, deltaX, deltaY);
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		dance.panStop(x, y, pointer, button);
		return gameDefence.panStop(x, y, pointer, button);
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		dance.fling(velocityX, velocityY, button);
		return gameDefence.slingshot.fling(velocityX, velocityY, button);
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		dance.tap(x, y, count, button);
		return gameDefence.slingshot.tap(x, y, count, button);
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		dance.onKeyUp(keyCode, msg);
		return gameDefence.slingshot.onKeyUp(keyCode, msg);
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
                         Vector2 pointer1, Vector2 pointer2) {
		// Pinch goes only to the slingshot; the dance does not receive it.
		return gameDefence.slingshot.pinch(initialPointer1, initialPointer2,
				pointer1, pointer2);
	}
	

	/**
	 * Mirrors the sprite's heading across the vertical axis as (180 - d) % 360. For d = 30 that
	 * gives 150, and for d = 200 it gives -20, since Java's % keeps the sign. Effect 62 then
	 * appears at the screen edge nearer the sprite (x = 0 or SW), a third of the sprite's height
	 * below its top.
	 */
	public static void GameSpritefantan(spriteUnit sprite, boolean zuoyou) {
		if (zuoyou) {
			sprite.moveDegree = (180 - sprite.moveDegree) % 360;
		}
		float eff_Xindex = 0;
		if (sprite.getX() > GameConfig.SW / 2) {
			eff_Xindex = GameConfig.SW;
		}
		if (zuoyou) {
			getInstance().spriteManager.addGameEffect(62, null, eff_Xindex,
					sprite.getY() + sprite.getH() / 3.0f, true, false, 0, 1.0f);
		}
	}

	// 关卡方法
	public boolean haveRound() {
		// True for rounds 0, 1 and 2; false once round reaches 3.
		return bg.round < 3;
	}

	/**
	 * Used by tutorials to advance a round unconditionally, with no fever, stage-type or
	 * world-boss checks.
	 */
	public void AddTeachRound() {

		bg.setState(1);
		bg.round++;
		gameDefence.setState(1);
	}
	/**
	 * Ignored during fever. Below round 2, and outside Nian-beast, night, transfer and run stages,
	 * the background moves to the next round: 0 to 1, then 1 to 2. Normal mode first resets a
	 * world boss instead when one starts. Otherwise the battle finishes, so a night stage finishes
	 * on its first call.
	 */
	public void AddRound() {
		if(feverStep<=feverStep_none){
			if(bg.round<2&&game_type!=GAME_NIANSHOU&&adventure_type!=ADVENTURE_NIGHT&&adventure_type!=ADVENTURE_TRANSFER&&!runMode(adventure_type)){
				if (game_type == GAMENORMAL&&WorldBoss.getInstance().start()) {
					WorldBoss.getInstance().reset();
				} else {
					spriteManager.newRound = true;
					bg.round++;
					// 背景状态更新
					bg.setState(1);
					fight.gameDefence.setState(1);
					dance.saveTime(); 
					// Sets newRound, puts the background and defence into their transition state,
					// and saves the dance timer before the next round starts.
					System.gc();
				}
			}else{
				if(runMode(adventure_type)){
					// Run stages stop scrolling and return the defence to state 0 before the
					// finish sequence.
					moveSpeed = 0;
					fight.gameDefence.setState(0);				
				}
				startGamefinish();
			}
		}
	}
	/**
	 * Starts the finish sequence that run drives: the one-shot std1 spine, a timestamp for the 4 s
	 * wait, a win end request, and the centred particle effect 96 that loadAssetManager queued.
	 */
	public void startGamefinish() {
		gameFinish = true;
		finishspine = new SpineUtil();
		finishspine.init(SpineDef.spine_UI_Custom_json, "std1");
		finishspineName="std1";
		finishspine.setAction("std1", false, null);
		finishTime = System.currentTimeMillis();
		reqestGameEnd(true);
		finishEffect = ParticleUtil.getParticleFromPool(Effect.getParticle(96));
		finishEffect.setPosition(GameConfig.SW/2, GameConfig.SH/2);
		finishEffect.start();
	}

	// 发起游戏结束请求
	public void reqestGameEnd(boolean win) {
		// Local-data play, Ouyu mode and Nian-beast mode never use the network. They build an
		// adventure ack with the win flag and handle it at once, and the last two always award 3
		// stars.
		UI_Victory.lianOu = false;
		if (GameNetData.useLocalData) {
			EndAdvBattleAck ack = new EndAdvBattleAck();
			ack.setResult((byte) (win ? 1 : 0));
			ackGameEnd(ack);
			return;
		} else if (game_type == GAME_LIANOU) {
			// Ouyu mode locks out for 3600000 * 2 ms (two hours) from now and records this scene
			// as played before saving.
			GameNetData.lianOuEndTime = System.currentTimeMillis() + 3600000*2;
			GameNetData.ouyuStage.add(getInstance().sceneData.getSceneId());
			GameNetData.getInstance().save();
			UI_Victory.lianOu =true;
			getStar = 3;
			EndAdvBattleAck ack = new EndAdvBattleAck();
			ack.setResult((byte) (win ? 1 : 0));
			ackGameEnd(ack);
			return;
		}else if (game_type == GAME_NIANSHOU) {
			getStar = 3;
			EndAdvBattleAck ack = new EndAdvBattleAck();
			ack.setResult((byte) (win ? 1 : 0));
			ackGameEnd(ack);
			return;
		}
		// Stars come from the base HP left, using integer thirds. With max 100 the limits are 66
		// and 33: HP 66 gives 3 stars, 50 gives 2 and 33 gives 1.
		if (reqestEnd) {
			int star = 3;// 最终星数
			String battleKey = getGameBattleKey();
			if (GameDefence.jidiHP >= GameDefence.jidiHP_max * 2 / 3) {
				star = 3;
			} else if (GameDefence.jidiHP <= GameDefence.jidiHP_max / 3) {
				star = 1;
			} else {
				star = 2;
			}
			// Ancestral-sacrifice stages ignore HP and count reward shots instead: 2 or more gives
			// 3 stars, 1 gives 2, none gives 1.
			if (getInstance().getAdventure_type() == ADVENTURE_ZUJI) {
				if (getInstance().gameDefence.slingshot.reward_ShotCount >= 2) {
					star = 3;
				} else if (getInstance().gameDefence.slingshot.reward_ShotCount >= 1) {
					star = 2;
				} else {
					star = 1;
				}
			}
			// The mode selects the tbl_md5_key row, and any unlisted mode uses the adventure key.
			// The request's security field is the MD5 of the battle key concatenated with that
			// key.
			String keyType = "KEY_ADV_BATTLE";
			switch (getGame_type()) {
			case GAMENORMAL:
				keyType = "KEY_ADV_BATTLE";
				break;
			case GAME_JINJICHANG:
				keyType = "KEY_ARENA_BATTLE";
				break;
			case GAME_TIAOZHAN:
				keyType = "KEY_CHALLENG_BATTLE";
				break;
			case GAME_REWARD:
				keyType = "KEY_AWARD_BATTLE";
			}
			String fight_key = Data_Load.readValueString(
					"data/localData/tbl_md5_key", keyType, "key");
			String security = MD5.getMD5Code(battleKey + fight_key);
			int[] team = null;
			switch (game_type) {
			case GAMENORMAL:
				team = GameNetData.getInstance().teamFight;
				break;
			case GAME_JINJICHANG:
				team = GameNetData.getInstance().teamArena;
				break;
			case GAME_TIAOZHAN:
				team = GameNetData.getInstance().teamChallenge;
				break;
			case GAME_NIANSHOU:
				team = GameNetData.getInstance().teamFight;
				break;
			default:
				break;
			}
			// Team slots holding -1 or less are skipped; transfer stages report no vegetables.
			ArrayList<Integer> vegList = new ArrayList<Integer>();
			if (adventure_type != ADVENTURE_TRANSFER) {
				for (int j = 0; j < team.length; j++) {
					if (team[j] > -1) {
						vegList.add(team[j]);
					}
				}
			}// 加入上场蔬菜
			// Array layout is [gold, gem, vegetables, used items, drops]. For example, 3
			// vegetables, 1 used item and 2 drops give size 8: 0 gold, 1 gem, 2 to 4 vegetables, 5
			// item, 6 and 7 drops.
			int size = 2 + getDroplist.size() + vegList.size()
					+ useItemList.size();
			int[] typeArry = new int[size];
			int[] idArry = new int[size];
			int[] numArry = new int[size];
			// 通关奖励
			typeArry[0] = DropDto.TYPE_GOLD;
			idArry[0] = 0;
			numArry[0] = getgold;
			typeArry[1] = DropDto.TYPE_GEM;
			idArry[1] = 0;
			numArry[1] = getGem;
			// Each vegetable in the team is reported with count 1.
			for (int i = 2; i < vegList.size() + 2; i++) {
				typeArry[i] = DropDto.TYPE_VEG;
				idArry[i] = vegList.get(i - 2);
				numArry[i] = 1;
			}// 蔬菜

			// Debug trace of each used-item entry's type, id and count.
			for (int i = 0; i < useItemList.size(); i++) {
				Log.debug("useItemList index  = " + i + "type = "
						+ useItemList.get(i)[0]);
				Log.debug("useItemList index  = " + i + "id = "
						+ useItemList.get(i)[1]);
				Log.debug("useItemList index  = " + i + "value = "
						+ useItemList.get(i)[2]);

			}
			for (int i = vegList.size() + 2; i < vegList.size() + 2
					+ useItemList.size(); i++) {

				typeArry[i] = useItemList.get(i - 2 - vegList.size())[0];
				idArry[i] = useItemList.get(i - 2 - vegList.size())[1];
				numArry[i] = useItemList.get(i - 2 - vegList.size())[2];

			}
			// 道具
			// 掉落数据
			int start = vegList.size() + 2 + useItemList.size();
			for (int i = start; i < size; i++) {
				typeArry[i] = getDroplist.get(i - start).getType();
				idArry[i] = getDroplist.get(i - start).getId();
				numArry[i] = getDroplist.get(i - start).getNum();
			}
			// The star count is stored before sending so GameWin can pass it to the victory
			// screen.
			getStar = star;// 设置临时星数
			send(win, battleKey, star, security, typeArry, idArry, numArry);
			// Clearing the flag blocks a second send and starts the ack polling in run.
			reqestEnd = false;
		}
	}

	private void send(final boolean win, final String battleKey,
			final int star, final String security, final int[] typeArry,
			final int[] idArry, final int[] numArry){
		// On a network error, the listener shows the resubmit text, and its confirm resends the
		// same arguments by calling this method again.
		Http http = Netsender.getSocket();
		http.setNetErrorListener(new NetErrorListener() {

			@Override
			public String getMsg() {
				return StringConfig.resubmit;
			}

			@Override
			public boolean confirm() {
				GameFight.this.send(win, battleKey, star, security, typeArry, idArry, numArry);
				return false;
			}
		});
		// Only normal, arena and challenge modes send a request here; reward mode reports through
		// endRewardFight. The arena request also carries the arena score.
		switch (game_type) {
		case GAMENORMAL:
			EndAdvBattleReq.request(http, battleKey, (byte) star, (byte) (win ? 1 : 0), security, typeArry, idArry,
                    numArry, true);
			break;
		case GAME_JINJICHANG:
			ArenaBattleEndReq.request(http, battleKey, (byte) (win ? 1 : 0), spriteManager.getJjcScore(),
                    security, typeArry, idArry, numArry, true);
			break;
		case GAME_TIAOZHAN:
			EndChallengBattleReq.request(http, battleKey, (byte) (win ? 1 : 0), security,
                    typeArry, idArry, numArry, true);
			break;

		default:
			break;
		}
	}

	/**
	 * Result 1 means victory. An arena loss passes its ack on, so the victory screen can show it
	 * with 0 stars.
	 */
	public void ackGameEnd(final ArenaBattleEndAck ack) {
		if (ack.getResult() == 1) {
			GameWin(ack);
		} else {
			lost(ack);
		}

	}

	/**
	 * Adventure and challenge losses pass null, because their lost() branches do not use an ack.
	 */
	public void ackGameEnd(EndAdvBattleAck ack) {
		if (ack.getResult() == 1) {
			GameWin(ack);
		} else {
			lost(null);		
		}
	}

	public void ackGameEnd(EndChallengBattleAck ack) {
		if (ack.getResult() == 1) {
			GameWin(ack);
		} else {
			lost(null);
		}

	}

	public void GameWin(EndAdvBattleAck ack) {
		// The star count shown is the one stored by reqestGameEnd.
		GameManager.forbidModule(new UI_Victory(ack, getStar));
	}
	public void GameWin(ArenaBattleEndAck ack) {
		GameManager.forbidModule(new UI_Victory(ack, getStar));
	}
	public void GameWin(EndChallengBattleAck ack) {
		GameManager.forbidModule(new UI_Victory(ack, getStar));
	}

	public void addbullet(bullet bull) {
		spriteManager.bullectList.add(bull);
	}

	public void revive() {
	}

	/**
	 * Normal and Nian-beast losses return to stage select, a challenge loss returns to it with
	 * true, and an arena loss opens the victory screen with 0 stars; other modes do nothing.
	 */
	public void lost(ArenaBattleEndAck ack) {
		switch (game_type) {
		case GAMENORMAL:
			GameManager.ResetToRunModule(new UI_DaXuanGuan());
			break;
		case GAME_NIANSHOU:
			GameManager.ResetToRunModule(new UI_DaXuanGuan());
			break;
		case GAME_TIAOZHAN:
			GameManager.ResetToRunModule(new UI_DaXuanGuan(true));
			break;
		case GAME_JINJICHANG:
			GameManager.forbidModule(new UI_Victory(ack, 0));
			break;
		default:
			break;
		}
	}


	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		// Component touches are ignored while bg.state is 1, as in onTouchEvent.
		if (fight.bg.state != 1) {
			ui_fight.onUITouchEvent(ui, event);
		}
	}

	public void flushItemshow() {
		ui_fight.flushdropItem(getDroplist.size());
	}


	/**
	 * Usage is recorded first. Items 1, 2 and 3 are then blocked while teachData.haveTCH reports
	 * tutorial 30, 29 or 26. An item with no stock opens the buy dialog; otherwise it fires only
	 * once its cooldown has run. For example, with CD 10000 started 8000 ms ago, nothing happens.
	 */
	public void playItem(int itemId) {
		CollectData.guankadaojuCollectData(GameNetData.getInstance().getStageId());
		switch (itemId) {
		case 1:
			if(teachData.haveTCH(30)){
				return;
			}
			break;
		case 2:
			if(teachData.haveTCH(29)){
				return ;
			}
			break;
		case 3:
			if(teachData.haveTCH(26)){
				return ;
			}
			break;
		default:
			break;
		}
		BagUnit item = getItem(itemId);
		if (item != null) {
			if(item.getNum()<=0){
				GameManager.forbidModule(new UI_fightBuy(item));
			}else
			if (System.currentTimeMillis() - item.getStartCD() >= item.getCD()) {
				spriteManager.fitmanager.playItem(itemId,false);
			}
		}
	}

	/**
	 * Linear search of the battle item list by id; returns 0 when no item matches.
	 */
	public int getitemDamager(int id) {
		int damange = 0;
		ArrayList<BagUnit> itemlist = GameNetData.fightItemList;
		for (int i = 0; i < itemlist.size(); i++) {
			if (id == itemlist.get(i).getId()) {
				damange = itemlist.get(i).getDamange();
				break;
			}
		}

		return damange;
	}

	/**
	 * Same search as getitemDamager; returns 0 when no item matches.
	 */
	public int getItemNum(int id) {
		int num = 0;
		ArrayList<BagUnit> itemlist = GameNetData.fightItemList;
		for (int i = 0; i < itemlist.size(); i++) {
			if (id == itemlist.get(i).getId()) {
				num = itemlist.get(i).getNum();
				break;
			}
		}
		return num;
	}

	/**
	 * Returns null when no item has this id, which callers check before use.
	 */
	public BagUnit getItem(int id) {
		BagUnit unit = null;
		ArrayList<BagUnit> itemlist = GameNetData.fightItemList;
		for (int i = 0; i < itemlist.size(); i++) {
			if (id == itemlist.get(i).getId()) {
				unit = itemlist.get(i);
				break;
			}
		}
		return unit;
	}

	// 设置复活状态
	public void setRevive() {
		// Revive plays effect 61 midway between the base height and the screen bottom and removes
		// every bullet. It kills every monster that haveBoss reports as not a boss (-1) and puts
		// it in state 11; bosses are left alone.
		spriteManager.addGameEffect(61, null, GameConfig.SW / 2,
				(GameDefence.jidiH + GameConfig.SH) / 2, 0, 1.0f);
		spriteManager.bullectList.clear();
		for (int i = 0; i < spriteManager.monsterList.size(); i++) {
			if (UI_FightPrepare.haveBoss(spriteManager.monsterList.get(i).getID()) == -1) {
				spriteManager.monsterList.get(i).setHp(0);
				// Monster id 10 is also flagged mifengBianYong, which makes paint skip its night
				// layer.
				if(spriteManager.monsterList.get(i).getID() == 10){
					spriteManager.monsterList.get(i).mifengBianYong = true;
				}
				spriteManager.monsterList.get(i).setState(11);
			}
		}
		getInstance().reviveCount = 0;
		isRevive = true;
		isReviveFire = false;
	}
	/**
	 * Kills every non-boss monster, plus any boss whose HP is already 0 or below; live bosses
	 * stay. Run stages then resume scrolling at the base speed.
	 */
	public void bossKilled() {
		spriteManager.addGameEffect(61, null, GameConfig.SW / 2,
				(GameDefence.jidiH + GameConfig.SH) / 2, 0, 1.0f);
		spriteManager.bullectList.clear();
		for (int i = 0; i < spriteManager.monsterList.size(); i++) {
			if (!spriteManager.monsterList.get(i).isBoss()||(spriteManager.monsterList.get(i).isBoss()&&spriteManager.monsterList.get(i).getHp() <= 0)){
				spriteManager.monsterList.get(i).setHp(0);
				spriteManager.monsterList.get(i).setState(11);
			}
		}
		if(runMode(getInstance().adventure_type)){
			getInstance().moveSpeed =moveSpeedInit;
			fight.gameDefence.setState(0);
		}
	}

	public void updatRevive() {
	}


	/**
	 * A total above 999,999,999 or below zero, as after int overflow, is set to 999,999,999 before
	 * the menu is refreshed.
	 */
	public void addGem(int num) {
		getGem += num;
		if (getGem > 999999999 || getGem < 0) {
			getGem = 999999999;
		}
		ui_fight.flushRewardGem();
	}

	/**
	 * Same clamp as addGem, applied to the gold total.
	 */
	public void addGold(int num) {
		getgold += num;
		if (getgold > 999999999 || getgold < 0) {
			getgold = 999999999;
		}
		ui_fight.flushRewardGold();
	}

	public void startDance() {
		// Does nothing while a dance is showing. Normal stage 3 under tutorial 26 starts a free
		// tutorial dance. Otherwise the dance item must be off cooldown: with no stock it opens
		// the buy dialog, and with stock it sends the dance-item request and starts the dance.
		if (!dance.isshowDance) {

			if (!GameNetData.isHardModel && GameNetData.getInstance().getStageId() == 3
					&& teachData.haveTCH(26)) {
				dance.start(true);
			} else {
				BagUnit item3 = getItem(JsonDataDef.PROP_LUANWU);
				if (item3 != null
						&& System.currentTimeMillis() - item3.getStartCD() >= item3
								.getCD()) {
					if(item3 .getNum()<=0){
						GameManager.forbidModule(new UI_fightBuy(item3));
					}else{
						JsonDataReq.request(Netsender.getHttp() ,JsonDataDef.getprop_luanwuRequst(), true);
					dance.start(false);
					}
				}
			}
		}
	}
	// 新手教学各步骤的处理
	@Override
	public void teachAction(int id, int index) {
		// Handles tutorial steps by tutorial id and step index; most steps just advance, and every
		// call ends in the base handler.
		switch (id) {
		case -13:
			switch (index) {
			case 0: {
				// The highlight defaults to a 40x40 scaled box at the origin, then takes the first
				// slot's box. It finally uses the first slot whose vegetable id is 17 to 20; y is
				// the slot's centre height.
				float x=0;
				float y=0;
				float w=40*GameConfig.f_zoomx;
				float h=40*GameConfig.f_zoomy;
				if(!GameDefence.repareList.isEmpty()){
					w=GameDefence.repareList.get(0).getW();
					h=GameDefence.repareList.get(0).getH();
					x=GameDefence.repareList.get(0).getX();
					y=GameDefence.repareList.get(0).getY()+h/2;
				}
				for(int i=0;i<GameDefence.repareList.size();i++){
					if(GameDefence.repareList.get(i).getID()==17||
						GameDefence.repareList.get(i).getID()==18||
						GameDefence.repareList.get(i).getID()==19||GameDefence.repareList.get(i).getID()==20	){
						w=GameDefence.repareList.get(i).getW();
						h=GameDefence.repareList.get(i).getH();
						x=GameDefence.repareList.get(i).getX();
						y=GameDefence.repareList.get(i).getY()+h/2;
						break;
					}
				}
				teachData.next(this,x,y,w,h);
				// Sets the slingshot's burnCount to 21 as part of this step.
				gameDefence.slingshot.burnCount=21;
				break;
			}
			case 1: {
				// Selects the first slot holding id 17 to 20, or slot 0 if none does.
				int vegindex = 0;
				for(int i=0;i<GameDefence.repareList.size();i++){
					if(GameDefence.repareList.get(i).getID()==17||
					GameDefence.repareList.get(i).getID()==18||
					GameDefence.repareList.get(i).getID()==19||GameDefence.repareList.get(i).getID()==20	){
						vegindex = i;
						break;
					}
				}
				gameDefence.changeVegatble(vegindex);
				teachData.next(this);
				break;
			}
			default:
				break;
			}
			break;
		case -12:
			switch (index) {
			case 0: {
				// Same highlight search as tutorial -13, but for vegetable ids 1 to 4.
				float x=0;
				float y=0;
				float w=40*GameConfig.f_zoomx;
				float h=40*GameConfig.f_zoomy;
				if(!GameDefence.repareList.isEmpty()){
					w=GameDefence.repareList.get(0).getW();
					h=GameDefence.repareList.get(0).getH();
					x=GameDefence.repareList.get(0).getX();
					y=GameDefence.repareList.get(0).getY()+h/2;
				}
				for(int i=0;i<GameDefence.repareList.size();i++){
					if(GameDefence.repareList.get(i).getID()==1||
						GameDefence.repareList.get(i).getID()==2||
						GameDefence.repareList.get(i).getID()==3||GameDefence.repareList.get(i).getID()==4	){
						w=GameDefence.repareList.get(i).getW();
						h=GameDefence.repareList.get(i).getH();
						x=GameDefence.repareList.get(i).getX();
						y=GameDefence.repareList.get(i).getY()+h/2;
						break;
					}
				}
				teachData.next(this,x,y,w,h);
				break;
			}
			case 1: {
				int vegindex = 0;
				for(int i=0;i<GameDefence.repareList.size();i++){
					if(GameDefence.repareList.get(i).getID()==1||
					GameDefence.repareList.get(i).getID()==2||
					GameDefence.repareList.get(i).getID()==3||GameDefence.repareList.get(i).getID()==4	){
						vegindex = i;
						break;
					}
				}
				gameDefence.changeVegatble(vegindex);
				teachData.next(this);
				break;
			}
			case 2:
				teachData.next(this);
				gameDefence.slingshot.burnCount=21;
				break;
			default:
				break;
			}
			break;
		case -11:
			switch (index) {
			case 0: {
				float x=0;
				float y=0;
				float w=40*GameConfig.f_zoomx;
				float h=40*GameConfig.f_zoomy;
				if(!GameDefence.repareList.isEmpty()){
					w=GameDefence.repareList.get(0).getW();
					h=GameDefence.repareList.get(0).getH();
					// Unlike the other searches, the fallback x here adds half the slot width to
					// the first slot's x.
					x=w/2+GameDefence.repareList.get(0).getX();
					y=GameDefence.repareList.get(0).getY()+h/2;
				}
				for(int i=0;i<GameDefence.repareList.size();i++){
					if(GameDefence.repareList.get(i).getID()==1||
						GameDefence.repareList.get(i).getID()==2||
						GameDefence.repareList.get(i).getID()==3||GameDefence.repareList.get(i).getID()==4	){
						w=GameDefence.repareList.get(i).getW();
						h=GameDefence.repareList.get(i).getH();
						x=GameDefence.repareList.get(i).getX();
						y=GameDefence.repareList.get(i).getY()+h/2;
						break;
					}
				}
				teachData.next(this,x,y,w,h);
				break;
			}
			case 1: {
				int vegindex = 0;
				for(int i=0;i<GameDefence.repareList.size();i++){
					if(GameDefence.repareList.get(i).getID()==1||
					GameDefence.repareList.get(i).getID()==2||
					GameDefence.repareList.get(i).getID()==3||GameDefence.repareList.get(i).getID()==4	){
						vegindex = i;
						break;
					}
				}
				gameDefence.changeVegatble(vegindex);
				teachData.next(this);
				break;
			}
			case 2:
				teachData.next(this);
				break;
			default:
				break;
			}
			break;
		case -10:
			switch (index) {
			case 0:
				// Restarts the battle at wave 0 with no sprites, advances a round through AddRound
				// and turns monster spawning back on.
				spriteManager.wave_index = 0;
				spriteManager.clearsprite();
				getInstance().AddRound();
				spriteManager.flushMonster = true;
				fight.gameDefence.setState(1);
				teachData.next(this);
				break;
			default:
				break;
			}
			break;
		case 0:
			switch (index) {
			case 0:
				teachData.next(this);
				break;
			case 1:
				teachData.next(this);
				break;
			case 2:
				teachData.next(this);
				break;
			case 3:
				spriteManager.flushMonster = true;
				teachData.next(this);
				break;
			case 4:
				spriteManager.flushMonster = false;
				break;
			case 5:
				// Selects slot 0 and loads a copy of its vegetable into the slingshot in state 1;
				// teachshot marks the shot as tutorial-driven.
				gameDefence.VegetableselcetIndex = 0;
				gameDefence.slingshot.fireVegetable = spriteFactory.copyVegetable(gameDefence.getChoseVegtable(),GameSlingshot.tanGongX, GameSlingshot.tanGongY);
				gameDefence.slingshot.fireVegetable.setState(1);
				teachData.next(this);
				teachshot = true;
				break;
			case 6:
				// Shows a drag from the slingshot straight down 90 scaled pixels.
				teachData.next(this, 
						GameSlingshot.tanGongX,GameSlingshot.tanGongY,GameSlingshot.tanGongX,GameSlingshot.tanGongY-90*GameConfig.f_zoomy);
				teachshot = true;
				break;
			case 7:
				teachData.next(this);
				getInstance().teachshot = false;
				break;
			default:
				break;
			}
			break;
		case 1:
			switch (index) {
			case 0:
				teachData.next(this);
				break;
			default:
				break;
			}
			break;
		case 2:
			switch (index) {
			case 0:
				spriteManager.flushMonster = false;
				break;
			case 1:
				teachData.canDemange = true;
				break;
			case 2:
				teachData.next(this);
				break;
			case 3:
				teachData.next(this);
				// The last step of tutorial 2 returns to the main menu.
				GameManager.ResetToRunModule(new UI_MainMenu());
				break;
			default:
				break;
			}
			break;
		case 10:
			switch (index) {
			case 0:
				teachData.next(this);
				break;
			case 1:
				// This step advances two tutorial steps at once.
				teachData.next(this);
				teachData.next(this);
				CollectData.xinshouyindaoCollectData(9);
				break;
			case 2:
				teachData.next(this);
				CollectData.xinshouyindaoCollectData(9);
				break;
			default:
				break;
			}
			break;
		case 11:
			switch (index) {
			case 0:
				teachData.next(this);
				break;
			case 1:
				teachData.next(this);
				break;
			default:
				break;
			}
			break;
		case 12:
			switch (index) {
			case 0:
				teachData.next(this);
				break;
			case 1:	
				teachData.next(this);
				break;
			default:
				break;
			}
			break;
		case 13:
			switch (index) {
			case 0: {
				float w=GameDefence.repareList.get(0).getW();
				float h=GameDefence.repareList.get(0).getH();
				// The width terms cancel, so x is the ready position of slot 1 and y is half a
				// slot height above it. For a ready position (300, 900) and h 80, that gives (300,
				// 940).
				float x=GameDefence.getReadyPosition(1)[0]-GameDefence.repareList.get(0).getW()/2.0f+w/2;
				float y=GameDefence.getReadyPosition(1)[1]+h/2;
				teachData.next(this,x,y,w,h);
				break;
			}
			case 1:
				gameDefence.VegetableselcetIndex = 1;
				gameDefence.slingshot.fireVegetable = spriteFactory.copyVegetable(gameDefence.getChoseVegtable(),GameSlingshot.tanGongX, GameSlingshot.tanGongY);
				gameDefence.slingshot.fireVegetable.setState(1);
				teachData.next(this);

				break;
			case 2:
				CollectData.xinshouyindaoCollectData(10);
				teachData.next(this);

				break;
			default:
				break;
			}
			break;
		case 14:
			switch (index) {
			case 0:
				teachData.next(this);
				break;
			case 1:
				teachData.next(this);
				break;
			default:
				break;
			}
			break;
		case 15:
			switch (index) {
			case 0:
				teachData.next(this);
				break;
			case 1: {
				float w=GameDefence.repareList.get(0).getW();
				float h=GameDefence.repareList.get(0).getH();
				float x=GameDefence.getReadyPosition(2)[0]-GameDefence.repareList.get(0).getW()/2.0f+w/2;
				float y=GameDefence.getReadyPosition(2)[1]+h/2;
				teachData.next(this,x,y,w,h);
				break;
			}
			case 2:
				gameDefence.VegetableselcetIndex = 2;
				gameDefence.slingshot.fireVegetable = spriteFactory.copyVegetable(gameDefence.getChoseVegtable(),GameSlingshot.tanGongX, GameSlingshot.tanGongY);
				gameDefence.slingshot.fireVegetable.setState(1);
				// Also sets the slingshot to state 1 before advancing.
				GameSlingshot.tanGongState = 1;
				teachData.next(this);

				break;
			case 3:
				CollectData.xinshouyindaoCollectData(11);
				teachData.next(this);

				break;
			default:
				break;
			}
			break;
		case 23:
			switch (index) {
			case 0: {
				float w=GameDefence.repareList.get(0).getW();
				float h=GameDefence.repareList.get(0).getH();
				float x=GameDefence.getReadyPosition(0)[0]-GameDefence.repareList.get(0).getW()/2.0f+w/2;
				float y=GameDefence.getReadyPosition(0)[1]+h/2;
				teachData.next(this,x,y,w,h);
				break;
			}
			case 1:
				gameDefence.VegetableselcetIndex = 0;
				gameDefence.slingshot.fireVegetable = spriteFactory.copyVegetable(gameDefence.getChoseVegtable(),GameSlingshot.tanGongX, GameSlingshot.tanGongY);
				gameDefence.slingshot.fireVegetable.setState(1);
				teachData.next(this);

				break;
			case 2:
				teachData.next(this);

				break;
			case 3:
				teachshot = true;
				teachData.next(this, 
					GameSlingshot.tanGongX,GameSlingshot.tanGongY,GameSlingshot.tanGongX,GameSlingshot.tanGongY-80*GameConfig.f_zoomy);
					break;
			case 4:
				// Places the pull point NEEDFIREDISTANCE away at 270 degrees and doubles the fire
				// distance. It then fires, empties the slingshot, ends the charge and releases, so
				// the tutorial performs the shot itself.
				GameSlingshot.tanGongX2 = GameSlingshot.tanGongX +(int)Library2.getAngleX(270, GameSlingshot.NEEDFIREDISTANCE);
				GameSlingshot.tanGongY2 = GameSlingshot.tanGongY +(int)Library2.getAngleY(270, GameSlingshot.NEEDFIREDISTANCE);
				GameSlingshot.fireDistance = (int)(GameSlingshot.NEEDFIREDISTANCE*2);
				gameDefence.slingshot.fire();
				gameDefence.slingshot.fireVegetable = null;
				gameDefence.slingshot.endXuliStart();
				gameDefence.slingshot.releasefire();
				teachData.next(this);
				CollectData.xinshouyindaoCollectData(19);
				break;
			default:
				break;
			}
			break;
		case 24:
			switch (index) {
			case 0: {
				// Sets the slingshot's static burnCount to 21 before highlighting slot 0.
				GameSlingshot.burnCount=21;
				float w=GameDefence.repareList.get(0).getW();
				float h=GameDefence.repareList.get(0).getH();
				float x=GameDefence.getReadyPosition(0)[0]-GameDefence.repareList.get(0).getW()/2.0f+w/2;
				float y=GameDefence.getReadyPosition(0)[1]+h/2;
				teachData.next(this,x,y,w,h);
				break;
			}
			case 1:
				
				gameDefence.VegetableselcetIndex = 0;
				gameDefence.slingshot.fireVegetable = spriteFactory.copyVegetable(gameDefence.getChoseVegtable(),GameSlingshot.tanGongX, GameSlingshot.tanGongY);
				gameDefence.slingshot.fireVegetable.setState(1);
				teachData.next(this);
				break;
			case 2:
				teachData.next(this);

				break;
			case 3:
				teachData.next(this, 
						GameSlingshot.tanGongX,GameSlingshot.tanGongY,GameSlingshot.tanGongX,GameSlingshot.tanGongY-130*GameConfig.f_zoomy);
						break;
				
			case 4:
				// Releases with exactly NEEDFIREDISTANCE, half the distance used in tutorial 23.
				GameSlingshot.fireDistance = (int)(GameSlingshot.NEEDFIREDISTANCE);
				gameDefence.slingshot.releasefire();
				teachData.next(this);
				CollectData.xinshouyindaoCollectData(20);
				break;

				default:
					break;
			}
			break;
		case 25:
			switch (index) {
			case 0: {
				GameSlingshot.burnCount=21;
				float w=GameDefence.repareList.get(0).getW();
				float h=GameDefence.repareList.get(0).getH();
				float x=GameDefence.getReadyPosition(1)[0]-GameDefence.repareList.get(0).getW()/2.0f+w/2;
				float y=GameDefence.getReadyPosition(1)[1]+h/2;
				teachData.next(this,x,y,w,h);
				break;
			}
			case 1:
				
				gameDefence.VegetableselcetIndex = 1;
				gameDefence.slingshot.fireVegetable = spriteFactory.copyVegetable(gameDefence.getChoseVegtable(),GameSlingshot.tanGongX, GameSlingshot.tanGongY);
				gameDefence.slingshot.fireVegetable.setState(1);
				teachData.next(this);
				break;
			case 2:
				
				teachData.next(this);

				break;
			case 3:
				teachData.next(this);

				break;
			case 4:
				teachData.next(this);
				CollectData.xinshouyindaoCollectData(21);

				break;

				default:
					break;
			}
			break;
		case 26:
			switch (index) {
			case 0: {
				// Reveals the dance button and points the tutorial at it; dance.start(true) later
				// starts the free tutorial dance.
				CCButton button = (CCButton) ui_fight.ui.getComponent("fight_main_Bl3");
				button.setVisible(true);
				teachData.next(this,button);
				break;
			}
			case 1:
				teachData.next(this);
				break;
			case 2:
				teachData.next(this);
				AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
				
				break;
			case 3:

				teachData.next(this);
				dance.start(true);
				CollectData.xinshouyindaoCollectData(26);
				
				break;

				default:
					break;
			}
			break;
		case 29:
			switch (index) {
			case 0: {
				// Reveals item button 2; the next step uses item 2 with the tutorial flag,
				// bypassing the stock and cooldown checks in playItem.
				CCButton button = (CCButton) ui_fight.ui.getComponent("fight_main_Bl2");
				button.setVisible(true);
				teachData.next(this,button);
				break;
			}
			case 1:
				spriteManager.fitmanager.playItem(2,true);
				teachData.next(this);
				break;
			default:
				break;
			}
			break;
		case 30:
			switch (index) {
			case 0: {
				// Same as tutorial 29, for item button 1 and item 1.
				CCButton button = (CCButton) ui_fight.ui.getComponent("fight_main_Bl1");
				button.setVisible(true);
				teachData.next(this,button);
				break;
			}
			case 1:
				spriteManager.fitmanager.playItem(1,true);
				teachData.next(this);
				CollectData.xinshouyindaoCollectData(27);
				CollectData.xinshouyindaoCollectData(28);
				break;
			default:
				break;
			}
			break;
		case 69:
		// Tutorials 69 and 70 share this two-step flow.
		case 70:
			switch (index) {
			case 0:
				teachData.next(this);
				break;
			case 1:
				teachData.next(this);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		super.teachAction(id, index);
	}
	public void flushScore() {
		// Pushes the current arena score to the fight menu.
		ui_fight.flushScore(spriteManager.getJjcScore());
	}

	/**
	 * Finds the entry by id (index 1) and lowers its count by one; a new id gets {PROP, id, -1}.
	 * Three uses of one item therefore report -3.
	 */
	public void addUseItemCount(int id) {
		for (int i = 0; i < useItemList.size(); i++) {
			if (useItemList.get(i)[1] == id) {
				useItemList.get(i)[2] = useItemList.get(i)[2] - 1;
				return;
			}
		}
		useItemList.add(new int[] { DropDto.TYPE_PROP, id, -1 });
	}

	public void endRewardFight() {
		// Reward mode reports only gold and gem, signed with the award key. Result byte 1 is
		// always sent.
		int[] typeArry = new int[2];
		int[] idArry = new int[2];
		int[] numArry = new int[2];
		// 通关奖励
		typeArry[0] = DropDto.TYPE_GOLD;
		idArry[0] = 0;
		numArry[0] = getgold;
		typeArry[1] = DropDto.TYPE_GEM;
		idArry[1] = 0;
		numArry[1] = getGem;
		String fight_key = Data_Load.readValueString(
				"data/localData/tbl_md5_key", "KEY_AWARD_BATTLE", "key");
		String security = MD5.getMD5Code(gameBattleKey + fight_key);
		EndAwardBattleReq.request(Netsender.getSocket(), (byte) 1,
				gameBattleKey, security, typeArry, idArry, numArry, true);
	}

	@Override
	public void onreStart() {
		super.onreStart();
	}

	boolean showfever;
	/**
	 * Fever is available once the shared fever counter reaches 3.
	 */
	public static boolean 	canStartFever(){
		return GameNetData.feverCount>=3;
	}
	/**
	 * Shows the banner and plays the fever voice; while the banner shows, playfightMusic pauses
	 * music, and run hides it after FEVER_TIME.
	 */
	public void startFever(){
		showfever=true;
		startFeverTime = System.currentTimeMillis();
		AudioUtil.PlaySound(AudioDef.Sound_V_fevermode_ogg);
	}
	public void pauseCdTime(){
		// For each waiting vegetable, records when the pause began and how long its cooldown had
		// run; puase_time stamps the pause for the other timers.
		for (int i = 0; i < GameDefence.repareList.size(); i++) {
			Vegetable veg = (Vegetable) GameDefence.repareList.get(i);
			if(veg.isWait){
				veg.cdPause_start = System.currentTimeMillis();
				veg.cdFrozen =System.currentTimeMillis()-veg.cdTime;
				
			}
		}
		puase_time = System.currentTimeMillis();
	}
	
	/**
	 * Each timer is moved forward by the pause length, so no cooldown progresses while paused. For
	 * example, cdTime 1000, pause start 5000 and resume at 8000 give cdTime 4000.
	 */
	public void returnPauseCDtime(){
		if(gameDefence!=null){
			for (int i = 0; i < GameDefence.repareList.size(); i++) {
				Vegetable veg = (Vegetable) GameDefence.repareList.get(i);
				if(veg.isWait){
					Log.debug("cdtime = "+veg.cdTime);
					veg.cdTime = veg.cdTime+System.currentTimeMillis() - veg.cdPause_start;
					Log.debug("new cd Time = "+veg.cdTime);
				}
			}
		}
		// The dance timer, reward spawn timers and item cooldown starts are shifted by the time
		// since puase_time, which is then cleared.
		if(dance!=null&&dance.isshowDance){//暂停时间加
			dance.timeCount+=System.currentTimeMillis()-puase_time;
		}
		if(getInstance().getGame_type()==GAME_REWARD||getInstance().getAdventure_type()==ADVENTURE_ZUJI){
			if(spriteManager!=null){
				for (int i = 0; i < spriteManager.rewardflushTime.length; i++) {
					spriteManager.rewardflushTime[i] +=  System.currentTimeMillis()-puase_time;
				}
			}
		}
			for (int i = 0; i < GameNetData.fightItemList.size(); i++) {
				BagUnit item = GameNetData.fightItemList.get(i);
				item.setStartCD(item.getStartCD()+System.currentTimeMillis() - puase_time);
			}
		puase_time = 0;
	}
	@Override
	public void pause() {
		// Only one pause menu opens while UI_Pause.isPause is set; arena mode uses variant 1. The
		// cooldowns are frozen at the same moment.
		if(!UI_Pause.isPause){
			bg.lastWorldX = -1;
			bg.lastWorldY = -1;
			if(getInstance().game_type == GAME_JINJICHANG){
				GameManager.forbidModule(new UI_Pause(1));
			}else{
				GameManager.forbidModule(new UI_Pause());
			}
			getInstance().pauseCdTime();
		}
		super.pause();
	}
	public void setJJCLevel(int jjc_level) {
		this.jjc_level = jjc_level;
		
	}
	public void rewardPause() {
		// Reward pause records the start time and sets the shared flag; returnPauseCDtime later
		// shifts the timers by the elapsed time.
		puase_time = System.currentTimeMillis();
		SpriteManager.rewardPause = true;
	}
	public float getMoveSpeed() {
		// Returns 0 outside run modes. Otherwise it returns the per-tick scroll in pixels, for
		// example 2.5 * 1.5 = 3.75 at a vertical zoom of 1.5.
		if(!runMode(adventure_type)){
			return 0;
		}
		return moveSpeed*GameConfig.f_zoomy;
	}
	public static boolean runMode(int adventure_type) {
		// True only for the run and run-boss adventure types (7 and 8).
		return adventure_type == ADVENTURE_RUN_NORMAL||adventure_type == ADVENTURE_RUN_BOSS;
	}
}
