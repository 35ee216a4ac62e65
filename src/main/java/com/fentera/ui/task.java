package com.fentera.ui;

/**
 * One task of GameNetData's task and daily task lists.
 */
public class task {
}
