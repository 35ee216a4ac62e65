/*
 * Keeps a persisted record of pending orders that need completing: addBuDan appends one entry
 * across four parallel static lists and saves at once, and loadGame restores the lists and drops
 * entries older than two days. Index i in list_orderId, list_id, list_time and list_scl always
 * describes the same order, so every add, copy and filter touches all four together. map_scl_btn
 * flags each non-empty scid that still has a pending order. Because the state is static, any
 * instance reads and writes the same data, which is why addBuDan can save through a throwaway
 * instance.
 */
package com.fentera.budan;

import com.fentera.GameEngine.GameSave;
import com.fentera.veggies4_360.GameRecord;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuDanData implements Serializable, GameSave {

	public static List<String>		list_orderId	= new ArrayList<String>();
	public static List<Integer>		list_id			= new ArrayList<Integer>();
	public static List<Long> 		list_time 		= new ArrayList<Long>();
	public static List<String>      list_scl        = new ArrayList<String>();
	public static HashMap<String, Boolean> map_scl_btn = new HashMap<String, Boolean>();
	/**
	 * 1000 × 60 × 60 × 24 × 2 = 172,800,000 ms; the long literal keeps the product from
	 * overflowing int.
	 */
	private static final long delIntervalTime = 1000l * 60 * 60 * 24 * 2;  // 2天

	public void saveData() {
	}

	public void getData() {
	}

	public static void addBuDan(String orderId, int id, String scid)
	{
		list_orderId.add(orderId);
		list_id.add(id);
		list_scl.add(scid);
		list_time.add(System.currentTimeMillis());
		
		// Empty or null scids still take a slot in list_scl so the indices stay aligned, but they
		// get no flag in map_scl_btn.
		if(scid != null && !scid.equals(""))
		    map_scl_btn.put(scid, true);
		
		new BuDanData().saveGame();
	}

	public void saveGame()
	{
		// The same key is used by loadGame, so saving and loading address one record.
		GameRecord.saveGame("Veggies4_budan_2015", this);
	}

	public void loadGame()
	{
		GameRecord.loadGame("Veggies4_budan_2015", this);
		delOldOrder();
	}
	
	private void delOldOrder(){
		if(list_orderId.size() == 0)
		    return;
		
		// Snapshots the four lists and then clears them, so the loop below can rebuild them in
		// place with only the surviving entries.
		List<String>       t_list_orderId = new ArrayList<String>();
		List<Integer>      t_list_id      = new ArrayList<Integer>();
		List<Long>         t_list_time    = new ArrayList<Long>();
		List<String>      t_list_scl      = new ArrayList<String>();
		
		t_list_orderId.addAll(list_orderId);
		t_list_id.addAll(list_id);
		t_list_time.addAll(list_time);
		t_list_scl.addAll(list_scl);
		
		list_orderId.clear();
		list_id.clear();
		list_time.clear();
		list_scl.clear();
		
		// 获取当前时间
		long nowTime = System.currentTimeMillis();

		// 当前时间 减去下单时间 是否小于 间隔时间
		for(int i = 0; i < t_list_time.size(); i++){
			// An order placed 50 hours ago gives 180,000,000 ms, which is not under 172,800,000,
			// so it goes to the else branch and is dropped.
			if( ( nowTime - t_list_time.get(i) ) < delIntervalTime){
				list_orderId.add(t_list_orderId.get(i));
				list_id.add(t_list_id.get(i));
				list_time.add(t_list_time.get(i));
				list_scl.add(t_list_scl.get(i));
			}else{
				// 已经超过两天还没补单的信息 全部被排除删除
				if(t_list_scl.get(i) != null && !t_list_scl.get(i).equals("")){
					// Only clears the flag when its stored value is true; a false value stays in
					// the map.
					if(Boolean.TRUE.equals(map_scl_btn.get(t_list_scl.get(i)))){
						map_scl_btn.remove(t_list_scl.get(i));
					}
				}
			}
		}
		
		//-----打印补单------------------------------------------
		System.out.println("*****打印补单*****");
		for(int i = 0; i < list_orderId.size(); i++){
			System.out.println("订单 = "+list_orderId.get(i)+","+String.valueOf(list_id.get(i))+", "+String.valueOf(list_time.get(i))+", " + list_scl.get(i));
		}
		
		t_list_orderId.clear();
		t_list_id.clear();
		t_list_time.clear();
		t_list_scl.clear();
	}

	
	
	
	@Override
	public void writefile(ObjectOutputStream oos) throws Exception {
		// The read order in loadfile must match this write order exactly, because each readObject
		// call is cast to the type written at the same position.
		oos.writeObject(list_orderId);
		oos.writeObject(list_id);
		oos.writeObject(list_time);
		oos.writeObject(list_scl);
		oos.writeObject(map_scl_btn);
	}

	@Override
	public void loadfile(ObjectInputStream ois) throws Exception {
		list_orderId = (List<String>) ois.readObject();
		list_id = (List<Integer>) ois.readObject();
		list_time = (List<Long>) ois.readObject();
		list_scl = (List<String>) ois.readObject();
		map_scl_btn = (HashMap<String, Boolean>) ois.readObject();
	}

	@Override
	public String getSaveDataName() {
		return null;
	}

}
