/*
 * Parses drop expressions into DropDto lists and applies the drops to the player's locally held
 * data. An expression is a list of entries split by '|', each with fields split by '*'. getDrop
 * and dropsNoPacket roll one number from 1 to 1000 and use the entries whose "low-high" range
 * holds it, while dropShop takes every entry without a roll. Packet-type entries are opened
 * through getPacketById and PacketDto.openPacket. mergeDrops folds one list into another by type
 * and id, and award writes gold, gem and item changes and reports them through the listener.
 */
package com.fentera.net;

import com.net.Request;
import com.net.Response;
import com.protocol.ResponseListener;
import com.protocol.response.ack.ListAck;
import com.fentera.game.Library2;
import com.fentera.net.danji.DanjiData;
import com.fentera.net.danji.UserData;
import com.fentera.net.danji.UserService;
import com.fentera.util.libgdx.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardService {
	
	private static AwardService instance = null;
	
	private static Object lock = new Object();
	
	/**
	 * Creates the single instance on the first call; the second null check inside the lock stops
	 * two threads that both passed the first check from each building one.
	 */
	public static AwardService getInstance(){
		if(instance == null){
			synchronized (lock) {
				if(instance == null){
					instance = new AwardService();
					init();
				}
			}
		}
		return instance;
	}
	
	private static void init(){
		
	}
	
	/**
	 * Builds a new PacketDto holding only the id on every call, so repeated calls return separate
	 * objects.
	 */
	public PacketDto getPacketById(int packetId){
		PacketDto packet = new PacketDto();
		packet.setId(packetId);
		return packet;
	}
	
	/**
	 * Fields are range*id*type*count, and only the first entry whose range holds the roll is
	 * returned. For "1-300*5*1*2|301-1000*7*3*4", a roll of 450 skips the first entry and gives id
	 * 7, type 3, count 4. A roll outside every range returns null, and a malformed field throws
	 * from parseInt or the array index.
	 */
	public DropDto getDrop(String dropExp) {
		if (dropExp == null || dropExp.equals("") || dropExp.equals("0")) {
			return null;
		}
		String[] checkList = dropExp.split("\\|");
		// One roll serves every entry, so where ranges overlap the earlier entry wins.
		int roll = Library2.throwDice(1, 1000);

		for (int i = 0; i < checkList.length; i++) {
			String[] temp = checkList[i].split("\\*");
			int checkRoll_down = Integer.parseInt(temp[0].split("-")[0]);
			int checkRoll_up = Integer.parseInt(temp[0].split("-")[1]);
			if (roll >= checkRoll_down && roll <= checkRoll_up) {
				int id = Integer.parseInt(temp[1]);
				int type = Integer.parseInt(temp[2]);
				int num = 0;
				if (type == DropDto.TYPE_GEM || type == DropDto.TYPE_GOLD) {
					// Gem and gold counts are themselves a "low-high" range rolled here; other
					// types take the count as written.
					num = Library2.throwDice(Integer.parseInt(temp[3]
							.split("-")[0]), Integer.parseInt(temp[3]
							.split("-")[1]));
				} else {
					num = Integer.parseInt(temp[3]);
				}
				return new DropDto(id, type, num);
			}
		}
		return null;
	}
	
	/**
	 * Unlike getDrop, every entry whose range holds the roll is added, so overlapping ranges give
	 * several drops. Counts are never rolled here, and an empty, "0" or null expression gives an
	 * empty list rather than null.
	 */
	public List<DropDto> dropsNoPacket (String dropExpression){
		
		Log.debug("dropExpression = " + dropExpression);
		if(dropExpression == null || dropExpression.equals("") || dropExpression.equals("0")){
			return new ArrayList<DropDto>();
		}
		
		String[] checkList = dropExpression.split("\\|");
		
		List<DropDto> li = new ArrayList<DropDto>();
		
		int roll = Library2.throwDice(1, 1000);
		
		for(int i = 0,t=checkList.length; i < t; i++){
			
			String[] temp = checkList[i].split("\\*");
			int checkRoll_down = Integer.parseInt(temp[0].split("-")[0]);
			int checkRoll_up = Integer.parseInt(temp[0].split("-")[1]);
			
			if(roll >= checkRoll_down && roll <= checkRoll_up){
				int id = Integer.parseInt(temp[1]);
				int type = Integer.parseInt(temp[2]);
				int num = Integer.parseInt(temp[3]);
				// For a packet the count is how many times it is opened, so a count of 3 adds
				// three separately opened drops.
				if(type == DropDto.TYPE_PACKET){
					PacketDto packet = getPacketById(id);
					for(int j = 0; j < num; j++){
						DropDto dto = packet.openPacket();
						li.add(dto);
					}
				}else{
					DropDto dto = new DropDto(id, type, num);
					li.add(dto);
				}
			}
		}
		
		return li;
	}
	
	/**
	 * Fields are id*type*count with no roll and no empty check: a null expression throws, and an
	 * empty one fails in parseInt.
	 */
	public List<DropDto> dropShop(String dropExpression){
		String[] checkList = dropExpression.split("\\|");
		
		List<DropDto> li = new ArrayList<DropDto>();
		for(int i = 0,t=checkList.length; i < t; i++){
			String[] temp = checkList[i].split("\\*");
			int id = Integer.parseInt(temp[0]);
			int type = Integer.parseInt(temp[1]);
			int num = Integer.parseInt(temp[2]);
			// The packet is opened once, and that drop's count is replaced by the entry's count.
			if(type == DropDto.TYPE_PACKET){
				PacketDto packet = getPacketById(id);
				DropDto dto = packet.openPacket();
				dto.setNum(num);
				li.add(dto);
			}else{
				DropDto dto = new DropDto(id, type, num);
				li.add(dto);
			}
		}
		return li;
	}
	
	/**
	 * 合并掉落 前面的掉落列表会被合并到后面的列表里
	 */
	public List<DropDto> mergeDrops(List<DropDto> dropMany,List<DropDto> dropLow){
		// dropMany entries with the same type and id are summed first. If dropMany is null or
		// empty, dropLow is returned as given, possibly null.
		Map<String, DropDto> dropMap = listToMap(dropMany);
		if(dropMap != null){
			if(dropLow != null){
				for(DropDto dropDto : dropLow){
					int type = dropDto.getType();
					int id = dropDto.getId();
					String key = type + "*" + id;
					// Type 8 entries are never summed with a dropMany entry, but that entry is
					// still appended below. Once a key is matched it is removed, so a second
					// dropLow entry with the same key gains nothing.
					if(type != 8){
						if(dropMap.containsKey(key)){
							int num = dropDto.getNum();
							// Example: dropMany holding type 2 id 1 counts 5 and 3 merges into a
							// dropLow entry of count 10, which becomes 18.
							dropDto.setNum(num + dropMap.get(key).getNum());
							dropMap.remove(key);
						}
					}
				}
			}
			if(dropLow == null){
				dropLow = new ArrayList<DropDto>();
			}
			// HashMap order, so the appended drops need not keep dropMany's order.
			for(String key : dropMap.keySet()){
				dropLow.add(dropMap.get(key));
			}
		}
		return dropLow;
	}
	
	/**
	 * Keys are "type*id". Duplicates are summed into the first DropDto met, changing that
	 * caller-owned object, and a null or empty list gives null, which mergeDrops checks.
	 */
	private Map<String, DropDto> listToMap(List<DropDto> mtDrops){
		Map<String, DropDto> dropMap = null;
		if(mtDrops != null && mtDrops.size() != 0){
			dropMap = new HashMap<String, DropDto>();
			for(DropDto dropDto:mtDrops){
				String key = dropDto.getType() + "*" + dropDto.getId();
				if(dropMap.containsKey(key)){
					DropDto d = dropMap.get(key);
					d.setNum(d.getNum() + dropDto.getNum());
				}else{
					dropMap.put(key, dropDto);
				}
			}
		}
		return dropMap;
	}


	/**
	 * Turns the client's id, type and number arrays into drops; a type -1 entry is a vegetable id
	 * and goes into vegIds instead.
	 */
	public List<DropDto> packClienDrop(List<Integer> vegIds, int[] ids, int[] types, int[] nums) {
		List<DropDto> drops = new ArrayList<DropDto>();
		// Loops over ids.length, so types and nums must be at least that long; vegIds must be
		// non-null and grows in place.
		for (int i = 0; i < ids.length; i++) {
			if (types[i] == DropDto.TYPE_VEG) {
				vegIds.add(ids[i]);
			} else {
				drops.add(new DropDto(ids[i], types[i], nums[i]));
			}
		}
		return drops;
	}

	/**
	 * Gives the player the drops: gold, gems and items (a negative number takes them). Each new
	 * value goes to the client as a push.
	 */
	public void award(ResponseListener listener, Request request, List<DropDto> drops) {
		UserService userService = UserService.getInstance();
		ArrayList<DropDto> items = new ArrayList<DropDto>();
		for (DropDto drop : drops) {
			if (drop.getType() == DropDto.TYPE_GEM) {
				// The new total is read from DanjiData, stored through updateUserProperty and
				// pushed to the client. A negative count lowers it, with no floor applied here.
				int diamond = DanjiData.userData.getInt(UserData.int_diamond) + drop.getNum();
				userService.updateUserProperty(listener, request, "diamond", diamond);
				userService.pushSoicalChangInt(listener, request, UserService.INT_DIAMOND, diamond);
			} else if (drop.getType() == DropDto.TYPE_GOLD) {
				int gold = DanjiData.userData.getInt(UserData.int_gold) + drop.getNum();
				userService.updateUserProperty(listener, request, "gold", gold);
				userService.pushSoicalChangInt(listener, request, UserService.INT_GOLD, gold);
			} else {
				// The number addItem returns is the count the client receives in the item list.
				int num = DanjiData.addItem(drop.getType(), drop.getId(), drop.getNum());
				items.add(new DropDto(drop.getId(), drop.getType(), num));
			}
		}
		// Gold and gems are pushed once per drop, while items go out together in one ITEM_CHANGE
		// response, sent only when there is at least one.
		if (items.size() > 0) {
			Response resp = new Response(ListAck.ITEM_CHANGE);
			resp.ackBean = new ListAck(ListAck.ITEM_CHANGE, items);
			resp.setRequest(request);
			listener.handle(resp);
		}
	}
}
