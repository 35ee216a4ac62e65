package com.fentera.ui;

/**
 * One notice of GameNetData.gongGaoArrayList.
 */
public class GongGao {
}
