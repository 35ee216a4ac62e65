package com.fentera.ui;

/**
 * One mail of GameNetData.mailArrayList.
 */
public class Mail {
}
