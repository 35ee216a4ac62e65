package com.fentera.ui;

/**
 * One entry of GameNetData.farmDateArrayList.
 */
public class FarmDate {
}
