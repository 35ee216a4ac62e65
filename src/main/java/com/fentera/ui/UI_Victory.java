package com.fentera.ui;

import com.protocol.response.ack.ArenaBattleEndAck;
import com.protocol.response.ack.EndAdvBattleAck;
import com.protocol.response.ack.EndChallengBattleAck;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.fight.GameFight;
import com.fentera.net.DropDto;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

/**
 * The screen shown over a won fight (and after an arena fight, won or lost): the stars and the gold
 * and gems the fight won (after the arena, its score and the gold and gems it gives). OK leaves
 * the fight for the stage selector (the challenge stages after a challenge, the main menu after the
 * arena).
 */
public class UI_Victory extends Module {
	static final String LAYOUT = "uijson/victory.json";
	/** The fight was an encounter (LianOu) fight. */
	public static boolean lianOu;

	Component ui;
	int star;
	int type;
	/** The arena's answer: its score and what it gives. */
	ArenaBattleEndAck arena;

	public UI_Victory(EndAdvBattleAck ack, int star) {
		this.star = star;
		type = GameFight.GAMENORMAL;
	}

	public UI_Victory(ArenaBattleEndAck ack, int star) {
		this.star = star;
		type = GameFight.GAME_JINJICHANG;
		arena = ack;
	}

	public UI_Victory(EndChallengBattleAck ack, int star) {
		this.star = star;
		type = GameFight.GAME_TIAOZHAN;
	}

	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(LAYOUT));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		for (int i = 1; i <= 3; i++) {
			ui.getComponent("victory_star" + i).setVisible(i <= star);
		}
		int gold = GameFight.getInstance().getgold;
		int gem = GameFight.getInstance().getGem;
		CCLabelAtlas score = (CCLabelAtlas) ui.getComponent("victory_score");
		score.setVisible(arena != null);
		if (arena != null) {
			// the gold and gems among the arena's drops
			score.setNumber(String.valueOf(arena.getRet_score()));
			gold = gem = 0;
			for (int i = 0; i < arena.getR_typeArry().length; i++) {
				if (arena.getR_typeArry()[i] == DropDto.TYPE_GOLD) {
					gold += arena.getR_numArry()[i];
				} else if (arena.getR_typeArry()[i] == DropDto.TYPE_GEM) {
					gem += arena.getR_numArry()[i];
				}
			}
		}
		((CCLabelAtlas) ui.getComponent("victory_gold")).setNumber(String.valueOf(gold));
		((CCLabelAtlas) ui.getComponent("victory_gem")).setNumber(String.valueOf(gem));
		return true;
	}

	@Override
	public void paint() {
		ui.paint();
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "victory_ok")) {
			if (type == GameFight.GAME_JINJICHANG) {
				GameManager.ResetToRunModule(new UI_MainMenu());
			} else if (type == GameFight.GAME_TIAOZHAN) {
				GameManager.ResetToRunModule(new UI_DaXuanGuan(true));
			} else {
				GameManager.ResetToRunModule(new UI_DaXuanGuan());
			}
		}
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
	}
}
