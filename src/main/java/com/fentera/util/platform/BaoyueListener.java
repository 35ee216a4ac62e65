package com.fentera.util.platform;

/**
 * Answer of the monthly-subscription check: whether the player is a subscriber, and whether
 * items may be given.
 */
public interface BaoyueListener {
	void notify(boolean member, boolean canGive);
}
