package com.fentera.net.cdn;

/**
 * A data package version as written in localDataVersion.txt: "a.b.c-n", compared part by part.
 */
public class DownLoadVersion {
	/** a, b, c and n */
	private int[] parts = new int[4];

	public DownLoadVersion(String version) {
		String[] s = version.replace('-', '.').split("\\.");
		for (int i = 0; i < s.length && i < parts.length; i++) {
			parts[i] = Integer.parseInt(s[i]);
		}
	}

	private boolean olderThan(DownLoadVersion v) {
		for (int i = 0; i < parts.length; i++) {
			if (parts[i] != v.parts[i]) {
				return parts[i] < v.parts[i];
			}
		}
		return false;
	}

	/**
	 * @return whether the data packaged with the code is newer than this saved one
	 */
	public boolean needUpdateFromLocal(DownLoadVersion codeVer) {
		return olderThan(codeVer);
	}

	/**
	 * @return whether the data on the CDN is newer than this saved one
	 */
	public boolean needUpdateFromNet(DownLoadVersion netVer) {
		return olderThan(netVer);
	}
}
