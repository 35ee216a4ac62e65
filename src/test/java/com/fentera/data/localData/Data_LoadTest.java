/*
 * Tests Data_Load's reading of JSON tables saved as local files. It covers values looked up by row
 * and key, with -1 or null when missing; a table read once and kept even after its file changes;
 * file names built from a list; and the filtering of the activity list table. Files are written
 * through CheckVersion.writeString and SaveData.saveFile on a headless file system, and tearDown
 * deletes the local data folder.
 */
package com.fentera.data.localData;

import static com.fentera.data.localData.Data_Load.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.utils.JsonValue;
import com.fentera.net.CheckVersion;
import com.fentera.util.libgdx.SaveData;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Data_LoadTest {
	static final String T = "data/localData/tbl_dl_test";
	static final String A = "data/localData/tbl_activity_list";

	@BeforeClass
	public static void files() {
		// A headless file system lets Gdx.files work without a running game.
		Gdx.files = new HeadlessFiles();
	}

	@After
	public void tearDown() {
		Gdx.files.local("data").deleteDirectory();
	}

	static void table(String name, String json) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// The JSON is stored in the string form that CheckVersion writes, then saved under name.
		CheckVersion.writeString(new DataOutputStream(b), json);
		SaveData.saveFile(name, b.toByteArray(), false);
	}

	@Test
	public void tablesAreReadOnceAndMissingValuesAnswerMinusOneOrNull() {
		assertEquals(-1, getValueCount(T));
		table(T, "{\"1\":{\"n\":7,\"f\":1.5,\"s\":\"x\"},\"2\":{}}");
		assertEquals(1, getValueCount(T));
		assertEquals(7, readValueInt(T, "1", "n"));
		assertEquals(1.5f, readValueFloat(T, "1", "f"), 0);
		assertEquals("x", readValueString(T, "1", "s"));
		// Row 3 is missing, so int and float lookups give -1 and string lookups give null. A
		// missing key in a row that exists also gives null.
		assertEquals(-1, readValueInt(T, "3", "n"));
		assertEquals(-1f, readValueFloat(T, "3", "f"), 0);
		assertNull(readValueString(T, "3", "s"));
		assertNull(readValueString(T, "2", "s"));
		assertNull(readValue(T, "3"));
		// The file is replaced with an empty table, yet row 1 is still found, so the first read is
		// kept.
		table(T, "{}");
		assertEquals(7, readValue(T, "1").getInt("n"));
	}

	@Test
	public void fileNamesComeFromTheListOnceSet() {
		// Before setFileList, names come from the table constants. After it, index 1 maps to the
		// list's second name under data/localData/.
		assertEquals("data/localData/tbl_constant", getFileName(TBL_CONSTANT));
		setFileList(new String[] { "a", "b" });
		assertEquals("data/localData/b", getFileName(1));
	}

	/**
	 * Builds one activity row as a JSON fragment with a leading comma, so it follows the version
	 * row.
	 */
	static String row(String id, String show, String end, String platform, String type) {
		return ",\"" + id + "\":{\"showTime\":\"" + show + "\",\"endTime\":\"" + end + "\",\"platform\":\""
				+ platform + "\",\"type\":\"" + type + "\"}";
	}

	/** A row for the other system goes; out of its window, a row goes if its id > 22 or its type is shown. */
	@Test
	public void activityListKeepsShownAndLoneRowsRenamedToTheirType() {
		// Rows ending at on are still inside their window, and rows ending at past are already out
		// of it.
		String from = "20000101000000", past = "20000102000000", on = "29991231235959";
		table(A, "{\"version\":{\"v\":\"1\"}" + row("1", "0", "0", "2", "a") + row("2", from, on, "0", "b")
				+ row("3", from, past, "0", "b") + row("4", from, past, "0", "c") + row("30", from, past, "0", "d")
				+ row("5", from, on, "2", "e") + row("26", from, on, "2", "f") + row("6", from, on, "1", "g") + "}");
		List<String> names = new ArrayList<String>();
		for (JsonValue v : getJsonValue(A)) {
			names.add(v.name);
		}
		// Kept are version, row 1 as a, row 2 as b, row 4 as c and row 6 as g. Row 3 goes because
		// type b is already kept, row 30 goes because its id is over 22 and it is out of its
		// window, and rows 5 and 26 go as well.
		assertEquals(Arrays.asList("version", "a", "b", "c", "g"), names);
		// b's endTime is that of row 2, the row still in its window, not that of row 3.
		assertEquals(on, readValueString(A, "b", "endTime"));
	}
}
