package com.fentera.ui;

/**
 * One friend entry of GameNetData's friend lists.
 */
public class Friend {
}
