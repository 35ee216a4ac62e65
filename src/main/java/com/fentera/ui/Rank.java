package com.fentera.ui;

/**
 * One entry of GameNetData.ADRankArrayList.
 */
public class Rank {
}
