/*
 * Holds the items placed during a fight, drives their per-frame update and drawing, and removes
 * them once they reach a finished state. initItems must run before update or playItem, because
 * both use itemList without a null check, and relese sets it back to null. playItem places either
 * one item in the screen centre or a row of mines; outside teaching it also spends one unit from
 * the fight's bag and starts that item's cooldown.
 */
package com.fentera.fight;

import com.fentera.GameEngine.GameConfig;
import com.fentera.data.BagUnit;
import com.fentera.data.CollectData;
import com.fentera.game.Effect;
import com.fentera.resource.SpineDef;
import com.fentera.sprites.FightItem;
import com.fentera.util.libgdx.Log;
import com.fentera.util.libgdx.SpineData;

import java.util.ArrayList;

public class FightItemManager {
	
	GameFight fight;
	public final int MINENUM = 5;
	ArrayList<FightItem> itemList;
	
	/**
	 * 加载资源
	 */
	public void loadAssetManager(GameFight fight){
		this.fight = fight;
		SpineData.load(SpineDef.spine_NPC_Mine_json);
		Effect.loadAssetManager(32);
		Effect.loadAssetManager(33);
		Effect.loadAssetManager(34);
		Effect.loadAssetManager(35);
	}
	
	public void initItems(){
		itemList = new ArrayList<FightItem>();
	}
	
	public void paint(){
		if(itemList == null || itemList.isEmpty())return;
		for (int i = 0; i < itemList.size(); i++) {
			itemList.get(i).paint();
		}
	}
	
	public void update(float time){
		for (int i = 0; i < itemList.size(); i++) {
			itemList.get(i).update(time);
		}
		for (int i = itemList.size()-1; i >= 0; i--) {
			// Iterates from the end so that removing index i does not shift an unvisited item into
			// an index already checked; items in state 4 or 11 are released before removal.
			if(itemList.get(i).getState() == 4 || itemList.get(i).getState() == 11){
				itemList.get(i).release();
				itemList.remove(i);
			}
		}
	}
	
	public void relese(){
		SpineData.unload(SpineDef.spine_NPC_Mine_json);
		for (int i = 0; i < itemList.size(); i++) {
			itemList.get(i).release();
		}
		// Later update or playItem calls need initItems again after this.
		itemList = null;
	}
	
	/**
	 * 放置道具
	 * @param id id
	 * @param teach true 教学时放置  false 实际升到条件时放置
	 */
	public void playItem(int id,boolean teach){
		// Any id other than 2 can have only one live item; mines may be placed again while earlier
		// ones exist.
		for (int i = 0; i < itemList.size(); i++) {//同类道具已存在就返回（id 2 除外）
			if(itemList.get(i).getID() == id && id != 2){
				return;
			}
		}
		//统计道具使用数据
		if(!teach)
		CollectData.daojuxiaohaoCollectData(id);
		switch (id) {
		case 1:
			Log.debug("teach = "+teach);
			if (teach) {
				FightItem item = new FightItem(id);
				item.initItem(GameConfig.SW/2, GameConfig.SH/2);
				itemList.add(item);
				item.start();
			}else{
				FightItem item = new FightItem(id);
				item.initItem(GameConfig.SW/2, GameConfig.SH/2);
				itemList.add(item);
				item.start();
				// The bag count drops only after the item has been added and started; the fight UI
				// is refreshed so the new count shows.
				BagUnit bagitem =GameFight.getInstance().getItem(1);
				bagitem.setNum(bagitem.getNum()-1);
				GameFight.getInstance().ui_fight.flushItemNum();
				bagitem.setStartCD(System.currentTimeMillis());
				GameFight.getInstance().addUseItemCount(id);
			}
			break;
		case 2:
			if (teach) {
				for (int i = 0; i < MINENUM; i++) {
					FightItem item = new FightItem(id);
					Log.debug("GameFight.getInstance().gameDefence.warCar.getCollisionRect().height = "+GameFight.getInstance().gameDefence.warCar.getCollisionRect().height);
					// Mines are spread across five evenly spaced slots: with SW = 500, x is 50,
					// 150, 250, 350 and 450, and y sits at 1.15 times the war car's collision
					// height.
					item.initItem(GameConfig.SW/10+GameConfig.SW/5*i, GameFight.getInstance().gameDefence.warCar.getCollisionRect().height*1.15f);
					itemList.add(item);
					item.start();
				}
			}else{
				int count = 0;
				for (int i = 0; i < itemList.size(); i++) {
					if(itemList.get(i).getID() == 2){
						count++;
					}
				}
				// With fewer than five mines on the field, the older mines are set to state 9
				// before five new ones are added; with five or more, they keep their state.
				if(count<5){
					for (int i = 0; i < itemList.size(); i++) {
						if(itemList.get(i).getID() == 2){
							itemList.get(i).setState(9);
						}
					}
				}
				for (int i = 0; i < MINENUM; i++) {
					FightItem item = new FightItem(id);
					Log.debug("GameFight.getInstance().gameDefence.warCar.getCollisionRect().height = "+GameFight.getInstance().gameDefence.warCar.getCollisionRect().height);
					item.initItem(GameConfig.SW/10+GameConfig.SW/5*i, GameFight.getInstance().gameDefence.warCar.getCollisionRect().height*1.15f);
					itemList.add(item);
					item.start();
				}
				BagUnit bagitem =GameFight.getInstance().getItem(2);
				bagitem.setNum(bagitem.getNum()-1);
				GameFight.getInstance().ui_fight.flushItemNum();
				bagitem.setStartCD(System.currentTimeMillis());
				GameFight.getInstance().addUseItemCount(id);
			}
			break;
		}
	}
}
