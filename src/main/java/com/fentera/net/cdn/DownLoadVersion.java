package com.fentera.net.cdn;

/**
 * A data package version as written in localDataVersion.txt.
 */
public class DownLoadVersion {

	public DownLoadVersion(String version) {
	}

	/**
	 * @return whether the data packaged with the code is newer than this saved one
	 */
	public boolean needUpdateFromLocal(DownLoadVersion codeVer) {
		return false;
	}

	/**
	 * @return whether the data on the CDN is newer than this saved one
	 */
	public boolean needUpdateFromNet(DownLoadVersion netVer) {
		return false;
	}
}
