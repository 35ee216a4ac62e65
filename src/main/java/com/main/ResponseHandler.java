/*
 * Applies each ack to the client's shared static state in GameNetData, GameFight and CheckVersion,
 * and then tells the request that asked for it. run drains one Http's reply queue and sweeps for
 * timeouts; handle does the dispatch. Full-list acks replace a GameNetData list outright, while
 * change acks patch items, cards and player values in place. Because of this, a change that
 * arrives before its full list is dropped, and the list that arrives later has to carry the
 * change.
 */
package com.main;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.net.Response;
import com.net.SocoSocket;
import com.protocol.AckBean;
import com.protocol.ResponseListener;
import com.protocol.request.ArenaBattleEndReq;
import com.protocol.request.DayTaskShowListReq;
import com.protocol.request.EndAdvBattleReq;
import com.protocol.request.EndChallengBattleReq;
import com.protocol.request.FileDownLoadReq;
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
import com.protocol.request.UserLoginReq;
import com.protocol.response.ack.ArenaBattleEndAck;
import com.protocol.response.ack.EndAdvBattleAck;
import com.protocol.response.ack.EndChallengBattleAck;
import com.protocol.response.ack.FileDownLoadAck;
import com.protocol.response.ack.ListAck;
import com.protocol.response.ack.UserChangeAck;
import com.protocol.response.ack.UserLoginAck;
import com.fentera.data.BagUnit;
import com.fentera.data.GameNetData;
import com.fentera.data.StageData;
import com.fentera.data.localData.Data_Load;
import com.fentera.fight.GameFight;
import com.fentera.net.CheckVersion;
import com.fentera.net.DropDto;
import com.fentera.net.danji.DanjiData;
import com.fentera.net.danji.UserService;
import com.fentera.ui.Card;
import com.fentera.util.libgdx.SaveData;

import java.util.ArrayList;

/**
 * Reads the replies of its Http on its own thread and hands them to the requests' delegates. Each
 * ack first updates the client's state; the request's delegate then hears the ack that answers it.
 */
public class ResponseHandler implements Runnable, ResponseListener {

	/**
	 * The connection that run serves and that login stores the session on or closes; set it before
	 * the thread starts.
	 */
	private Http http;

	public void setHttp(Http http) {
		this.http = http;
	}

	/**
	 * Serves the connection it was started for until that closes, and times out its requests.
	 */
	@Override
	public void run() {
		// Read once, so a later setHttp does not move a running loop to another connection.
		Http http = this.http;
		while (!http.isClosed) {
			try {
				// Waiting at most 100 ms keeps the isClosed check and the timeout sweep running
				// even when no replies come.
				Response response = http.poll(100);
				if (response != null) {
					handle(response);
				}
			} catch (InterruptedException e) {
				// An interrupt ends the loop at once, even if the connection is still open.
				return;
			}
			// Runs after every poll, so a request that timed out fails within about 100 ms plus
			// the time spent handling.
			http.checkTimeOut();
		}
	}

	/**
	 * Switches on the ack's own command rather than on the request, so acks nobody asked for, such
	 * as item or value changes, still update state.
	 */
	@Override
	public void handle(Response response) {
		AckBean ack = response.ackBean;
		switch (ack.getCommand()) {
		case UserLoginReq.ID:
			login((UserLoginAck) ack);
			break;
		case UserChangeAck.COMMAND:
			change((UserChangeAck) ack);
			break;
		// Each DropDto patches the list for its type; setItem skips a type with no list or a list
		// not yet loaded.
		case ListAck.ITEM_CHANGE:
			for (Object o : ((ListAck) ack).getList()) {
				DropDto item = (DropDto) o;
				setItem(getBag(item.getType()), item);
			}
			break;
		case ListAck.VEG_CHANGE:
			// Vegetable changes are ignored until the full card list has arrived.
			if (GameNetData.cardArrayList != null) {
				for (Object o : ((ListAck) ack).getList()) {
					DanjiData.Veg veg = (DanjiData.Veg) o;
					Card card = null;
					// The search has no break, so if an id appears twice the last matching card is
					// the one updated.
					for (Card c : GameNetData.cardArrayList) {
						if (c.getId() == veg.id) {
							card = c;
						}
					}
					if (card == null) {
						card = new Card(veg.id);
						GameNetData.cardArrayList.add(card);
					}
					setCard(card, veg);
				}
			}
			break;
		// Builds fresh cards and replaces the whole list, so Card objects taken from the old list
		// no longer receive changes.
		case PlayerVegsReq.ID:
			ArrayList<Card> cards = new ArrayList<Card>();
			for (Object o : ((ListAck) ack).getList()) {
				DanjiData.Veg veg = (DanjiData.Veg) o;
				Card card = new Card(veg.id);
				setCard(card, veg);
				cards.add(card);
			}
			GameNetData.cardArrayList = cards;
			break;
		case PlayerEquipsReq.ID:
			// Stores the ack's own list through an unchecked cast; a wrong element type only shows
			// up when the list is used.
			GameNetData.equipList = list(ack);
			break;
		case PlayerEquipMtsReq.ID:
			GameNetData.equipMtList = list(ack);
			break;
		case PlayerVegMtsReq.ID:
			GameNetData.vegMtList = list(ack);
			break;
		case PlayerJewelsReq.ID:
			GameNetData.jewelList = list(ack);
			break;
		case PlayerPropsReq.ID:
			GameNetData.fightItemList = list(ack);
			break;
		case PlayerConsumesReq.ID:
			GameNetData.consumeList = list(ack);
			break;
		case TaskShowListReq.ID:
			GameNetData.taskArrayList = list(ack);
			break;
		case DayTaskShowListReq.ID:
			GameNetData.dailyTaskArrayList = list(ack);
			break;
		case PlayerFarmReq.ID:
			GameNetData.soilArrayList = list(ack);
			break;
		case FriendShowListReq.ID:
			GameNetData.friendArrayList = list(ack);
			break;
		case FriendFarmListReq.ID:
			GameNetData.farmDateArrayList = list(ack);
			break;
		// Merged into the map by stage id: stages not in this ack stay, and a repeated id is
		// overwritten.
		case StageDataReq.ID:
			for (Object o : ((ListAck) ack).getList()) {
				StageData sd = (StageData) o;
				GameNetData.allStageData.put(sd.getStageId(), sd);
			}
			break;
		case FileDownLoadReq.ID:
			fileDownLoaded((FileDownLoadAck) ack);
			break;
		case ArenaBattleEndReq.ID:
			// Battle-end acks are left in GameFight's static fields for the fight code to read.
			GameFight.arenaack = (ArenaBattleEndAck) ack;
			break;
		case EndAdvBattleReq.ID:
			GameFight.advack = (EndAdvBattleAck) ack;
			break;
		case EndChallengBattleReq.ID:
			GameFight.challengeack = (EndChallengBattleAck) ack;
			break;
		default:
			break;
		}
		Request request = response.getRequest();
		// If the command differs from the request's protocolID, the state is still updated, but
		// the request stays unanswered and its delegate is not called.
		if (request != null && request.protocolID == ack.getCommand()) {
			request.hasResponse = true;
			NetDelegate delegate = request.getDelegate();
			if (delegate != null) {
				delegate.callBack(ack);
			}
		}
	}

	/**
	 * Prints the server's answer. The login connection over HTTP serves only the login and closes;
	 * a socket keeps the session for the game.
	 */
	private void login(UserLoginAck ack) {
		// A result of 1 is success; any other value only logs the server's message.
		if (ack.getResult() == 1) {
			Http.debug("登录成功 uid=" + ack.getUid() + " session=" + ack.getSession());
			GameNetData.my_id = ack.getUid();
			// The session is kept on the connection that answered, and SocoSocket passes it to
			// every later writeTo.
			http.session = ack.getSession();
		} else {
			Http.debug("登录失败: " + ack.getMsg());
		}
		// A plain HTTP login connection closes whether or not login succeeded, which also ends its
		// run loop.
		if (!(http instanceof SocoSocket)) {
			http.close();
		}
	}

	/**
	 * The kind says which table the index belongs to: BYTE covers the arena count and resets, INT
	 * covers diamonds and gold, and any other kind only checks the arena time index. The first two
	 * kinds narrow the value with (int); arena time keeps the full value.
	 */
	private static void change(UserChangeAck ack) {
		GameNetData data = GameNetData.getInstance();
		int value = (int) ack.getValue();
		if (ack.getKind() == UserChangeAck.BYTE) {
			if (ack.getIndex() == UserService.BYTE_ARENA_NUM) {
				data.setPvpNum(value);
			} else if (ack.getIndex() == UserService.BYTE_ARENA_RESET) {
				data.setArenaResetCount(value);
			}
		} else if (ack.getKind() == UserChangeAck.INT) {
			if (ack.getIndex() == UserService.INT_DIAMOND) {
				// Diamonds are kept both as display text and on the player object.
				GameNetData.gem = String.valueOf(value);
				GameNetData.getMySelf().setGem(value);
			} else if (ack.getIndex() == UserService.INT_GOLD) {
				GameNetData.money = String.valueOf(value);
			}
		} else if (ack.getIndex() == UserService.LONG_ARENA_TIME) {
			data.setTimeofArena(ack.getValue());
		}
	}

	/**
	 * The client's list of items of type; null for a type without one or a list not loaded yet.
	 */
	private static ArrayList<BagUnit> getBag(int type) {
		switch (type) {
		case DropDto.TYPE_EQUIP:
			return GameNetData.equipList;
		case DropDto.TYPE_EQUIP_MT:
			return GameNetData.equipMtList;
		case DropDto.TYPE_JEWEL:
			return GameNetData.jewelList;
		case DropDto.TYPE_VEG_MT:
			return GameNetData.vegMtList;
		case DropDto.TYPE_CONSUME:
			return GameNetData.consumeList;
		case DropDto.TYPE_PROP:
			return GameNetData.fightItemList;
		default:
			return null;
		}
	}

	/**
	 * Sets the count to the server's number rather than adding to it. If the bag holds id 5 with 3
	 * and the item is id 5 with num 7, the unit becomes 7; an id not seen before becomes a new
	 * unit.
	 */
	private static void setItem(ArrayList<BagUnit> bag, DropDto item) {
		if (bag == null) {
			return;
		}
		for (BagUnit unit : bag) {
			if (unit.getId() == item.getId()) {
				unit.setNum(item.getNum());
				return;
			}
		}
		BagUnit unit = new BagUnit(item.getId());
		unit.setType(item.getType());
		unit.setNum(item.getNum());
		bag.add(unit);
	}

	/**
	 * The card of a vegetable the server holds: its sprite is the one of its star in
	 * tbl_vegetable_evolution.
	 */
	private static void setCard(Card card, DanjiData.Veg veg) {
		// TYPE_HAVE marks the card as owned, whatever type it had before.
		card.setType(Card.TYPE_HAVE);
		card.setLevel(veg.level);
		card.setCurrent_exp(veg.exp);
		card.setGrade(veg.grade);
		card.setStar(veg.star);
		// The row key is id and star joined by an underscore: veg 12 at star 3 reads row "12_3".
		card.setSpriteID(Data_Load.readValueInt("data/localData/tbl_vegetable_evolution",
				veg.id + "_" + veg.star, "spriteId"));
		card.setEquip(veg.equip);
		card.setSkillAttrArry(veg.skills);
	}

	@SuppressWarnings("unchecked")
	private static <T> ArrayList<T> list(AckBean ack) {
		return (ArrayList<T>) ((ListAck) ack).getList();
	}

	/**
	 * A table CheckVersion.initVersion asked for: saved under data/localData/ and read afresh; when
	 * the last one is in, the versions are saved.
	 */
	private static void fileDownLoaded(FileDownLoadAck ack) {
		// Removing the cached parse makes the next Data_Load read use the new file instead of the
		// old table.
		SaveData.saveFile(CheckVersion.PATH + ack.getName(), ack.getData(), false);
		Data_Load.JsonValueCache.remove(CheckVersion.PATH + ack.getName());
		// The name is recorded before hasUpdate is asked, so the versions are saved only once
		// hasUpdate returns true with this file counted.
		CheckVersion.getList.add(ack.getName());
		if (CheckVersion.hasUpdate()) {
			CheckVersion.saveVersion();
		}
	}
}
