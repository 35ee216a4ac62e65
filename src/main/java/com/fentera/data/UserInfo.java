package com.fentera.data;

/**
 * A player as GameNetData.allUserInfo keeps it, keyed by uid.
 */
public class UserInfo {
	private long uid;
	private int gem;

	public long getUid() {
		return uid;
	}

	public int getGem() {
		return gem;
	}

	public void setGem(int gem) {
		this.gem = gem;
	}
}
