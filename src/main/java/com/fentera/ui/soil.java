package com.fentera.ui;

/**
 * One farm plot of GameNetData.soilArrayList.
 */
public class soil {
}
