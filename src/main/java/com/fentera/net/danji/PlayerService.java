/*
 * Answers the offline server's list, JSON-command, order-id and data-table requests. Each answer
 * is built as an ack and handed to the listener through reply. showList gathers its lists from
 * DanjiData, tbl_prop, the stages and GameNetData's farm arrays. jsonData changes gems through
 * UserService and props through AwardService. fileDownLoad reads its table out of localData.zip,
 * and a refused request throws MDException instead of replying.
 */
package com.fentera.net.danji;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StreamUtils;
import com.net.Request;
import com.net.Response;
import com.protocol.AckBean;
import com.protocol.ResponseListener;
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
import com.protocol.request.StageDataReq;
import com.protocol.request.TaskShowListReq;
import com.protocol.response.ack.FileDownLoadAck;
import com.protocol.response.ack.ListAck;
import com.protocol.response.ack.OrderIdProduceAck;
import com.fentera.data.BagUnit;
import com.fentera.data.GameNetData;
import com.fentera.data.StageData;
import com.fentera.data.localData.Data_Load;
import com.fentera.net.AwardService;
import com.fentera.net.DropDto;
import com.fentera.net.danji.util.GameUtil;
import com.fentera.support.pay.PayID;
import com.fentera.ui.soil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The player's lists, the JSON commands, order ids and the data tables.
 */
public class PlayerService {
	/**
	 * The single instance, made on the first getInstance call and kept from then on.
	 */
	private static PlayerService instance;

	public static PlayerService getInstance() {
		if (instance == null) {
			instance = new PlayerService();
		}
		return instance;
	}

	/**
	 * The list the request asks for. Offline there are no tasks besides the daily ones, no friends
	 * and no friends' farms: those lists are empty. Other requests get no answer.
	 */
	public void showList(ResponseListener listener, Request request) {
		// For the task and friend requests this stays empty and still goes back as a ListAck.
		ArrayList<Object> list = new ArrayList<Object>();
		switch (request.protocolID) {
		case PlayerVegsReq.ID:
			// The vegetable objects of DanjiData.vegs themselves go in the list.
			list.addAll(DanjiData.vegs.values());
			break;
		case PlayerEquipsReq.ID:
			addItems(list, DropDto.TYPE_EQUIP);
			break;
		case PlayerEquipMtsReq.ID:
			addItems(list, DropDto.TYPE_EQUIP_MT);
			break;
		case PlayerVegMtsReq.ID:
			addItems(list, DropDto.TYPE_VEG_MT);
			break;
		case PlayerJewelsReq.ID:
			addItems(list, DropDto.TYPE_JEWEL);
			break;
		case PlayerConsumesReq.ID:
			addItems(list, DropDto.TYPE_CONSUME);
			break;
		case PlayerPropsReq.ID:
			// every fight item of tbl_prop, held or not
			for (JsonValue row : Data_Load.getJsonValue("data/localData/tbl_prop")) {
				// The row name is the prop id and is parsed as an int, so a row name that is not a
				// number throws NumberFormatException.
				BagUnit unit = new BagUnit(Integer.parseInt(row.name));
				unit.setType(DropDto.TYPE_PROP);
				// The held count comes from DanjiData; cd, buyType, price and damage come from the
				// tbl_prop row.
				unit.setNum(DanjiData.getItemNum(DropDto.TYPE_PROP, unit.getId()));
				unit.setCD(row.getInt("cd"));
				unit.setBuyType(row.getInt("buyType"));
				unit.setPrice(row.getInt("price"));
				unit.setDamange(row.getInt("damage"));
				list.add(unit);
			}
			break;
		case StageDataReq.ID:
			for (StageData sd : DanjiData.stages.values()) {
				// The list gets BattleService.copy's result for each stored stage.
				list.add(BattleService.copy(sd));
			}
			break;
		case PlayerFarmReq.ID:
			// the farm is kept in the game's own save
			for (int i = 0; i < GameNetData.farmUnlock.length; i++) {
				// One soil per index of farmUnlock, unlocked when its value is 1. farmLandCD is
				// read at the same index, so it must be at least as long as farmUnlock.
				list.add(new soil(i, GameNetData.farmUnlock[i] == 1, GameNetData.farmLandCD[i]));
			}
			break;
		case DayTaskShowListReq.ID:
			// DayTaskService sends its own answer; returning here keeps a second, empty ListAck
			// from going out.
			DayTaskService.getInstance().showDayTasks(listener, request);
			return;
		case TaskShowListReq.ID:
		case FriendShowListReq.ID:
		case FriendFarmListReq.ID:
			break;
		default:
			// An unknown protocol gets no reply at all, and the listener is never called.
			return;
		}
		reply(listener, request, new ListAck(request.protocolID, list));
	}

	/**
	 * Keys of DanjiData.items look like "<type>*<id>"; the '*' is escaped because split takes a
	 * regex. For example, key "3*105" with count 2 and type 3 adds BagUnit 105 with num 2. Counts
	 * of 0 or less are left out.
	 */
	private void addItems(ArrayList<Object> list, int type) {
		for (Map.Entry<String, Integer> e : DanjiData.items.entrySet()) {
			String[] key = e.getKey().split("\\*");
			if (Integer.parseInt(key[0]) == type && e.getValue() > 0) {
				BagUnit unit = new BagUnit(Integer.parseInt(key[1]));
				unit.setType(type);
				unit.setNum(e.getValue());
				list.add(unit);
			}
		}
	}

	/**
	 * A JsonDataDef command: buying LianOu costs tbl_constant OUYU_LIANOU gems; using a prop takes
	 * one of it.
	 */
	public void jsonData(ResponseListener listener, Request request, String json)
			throws MDException {
		// A type other than the two below does nothing and sends no reply.
		JsonValue data = new JsonReader().parse(json);
		String type = data.getString("type");
		if (JsonDataDef.TYPE_BUY_LIANOU.equals(type)) {
			int price = Integer.parseInt(GameUtil.getConstantValue("OUYU_LIANOU"));
			int diamond = DanjiData.userData.getInt(UserData.int_diamond);
			// For example, 30 gems against a price of 50 is refused, and nothing is stored or
			// pushed.
			if (diamond < price) {
				throw new MDException("钻石不足");
			}
			// The new count is stored first and then pushed to the client, both as diamond -
			// price. For example, 80 gems and a price of 50 give 30.
			UserService.getInstance().updateUserProperty(listener, request, "diamond", diamond - price);
			UserService.getInstance().pushSoicalChangInt(listener, request, UserService.INT_DIAMOND,
					diamond - price);
		} else if (JsonDataDef.TYPE_USE_PROP.equals(type)) {
			int id = data.getInt("id");
			if (DanjiData.getItemNum(DropDto.TYPE_PROP, id) < 1) {
				throw new MDException("道具不足");
			}
			ArrayList<DropDto> use = new ArrayList<DropDto>();
			// An award of -1 through AwardService takes one of the prop away.
			use.add(new DropDto(id, DropDto.TYPE_PROP, -1));
			AwardService.getInstance().award(listener, request, use);
		}
	}

	public void orderId(ResponseListener listener, Request request) {
		reply(listener, request, new OrderIdProduceAck(PayID.getOrderID()));
	}

	/**
	 * The table name as the game is packaged with it (localData.zip).
	 */
	public void fileDownLoad(ResponseListener listener, Request request, String name)
			throws MDException {
		byte[] data = null;
		try {
			ZipInputStream zip = new ZipInputStream(Gdx.files.internal("localData.zip").read());
			// The data == null test ends the scan at the first entry whose name matches.
			for (ZipEntry e = zip.getNextEntry(); e != null && data == null; e = zip.getNextEntry()) {
				if (e.getName().equals(name)) {
					// ZipInputStream reads only the current entry, so only that entry's bytes are
					// copied.
					data = StreamUtils.copyStreamToByteArray(zip);
				}
			}
			zip.close();
		} catch (IOException e) {
			// answered as a missing table below
		}
		// A name not in the zip and a read error both end here.
		if (data == null) {
			throw new MDException("没有数据表 " + name);
		}
		reply(listener, request, new FileDownLoadAck(name, data));
	}

	/**
	 * The ack's own command names the Response, which is tied to the request and handed straight
	 * to the listener.
	 */
	private void reply(ResponseListener listener, Request request, AckBean ack) {
		Response resp = new Response(ack.getCommand());
		resp.ackBean = ack;
		resp.setRequest(request);
		listener.handle(resp);
	}
}
