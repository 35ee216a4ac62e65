/*
 * Checks that CheckVersion saves per-file version strings and reads them back through getVersion,
 * answering 0.0.0 for a file it has no entry for or when version.dat cannot be read.
 */
package com.fentera.net;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.fentera.util.libgdx.SaveData;

import org.junit.Test;

public class CheckVersionTest {

	@Test
	public void savedVersionsAreReadBackAndMissingOnesAre000() {
		// Headless files let local data be written without a running game; the data directory is
		// deleted at the end so later runs start empty.
		Gdx.files = new HeadlessFiles();
		String npc = CheckVersion.PATH + CheckVersion.FILENAME_NPC;
		assertEquals("0.0.0", CheckVersion.getVersion(npc));
		CheckVersion.fileVersion.put(npc, "1.0.3");
		CheckVersion.saveVersion();
		assertEquals("1.0.3", CheckVersion.getVersion(npc));
		assertEquals("0.0.0", CheckVersion.getVersion(CheckVersion.PATH + "tbl_none"));
		// a cut-off file reads as if there were none
		CheckVersion.versionJson = null;
		SaveData.saveFile(CheckVersion.PATH + "version.dat", new byte[] { 0, 0, 0, 9, 0 }, false);
		assertEquals("0.0.0", CheckVersion.getVersion(npc));
		Gdx.files.local("data").deleteDirectory();
	}
}
