package com.fentera.ui;

import com.fentera.GameHost;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game launched for each test as the device launches it, ended after it. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGame {

	@Before
	public void launch() throws Exception {
		GameHost.launch();
	}

	@After
	public void close() throws Exception {
		GameHost.close();
	}
}
