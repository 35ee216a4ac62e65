package com.fentera.GameEngine;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Something the platform can save: writefile and loadfile move the same fields in the same order.
 */
public interface GameSave {
	void writefile(ObjectOutputStream out) throws Exception;

	void loadfile(ObjectInputStream in) throws Exception;

	String getSaveDataName();
}
