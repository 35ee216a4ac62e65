/*
 * Pairs a downloaded table's name with its bytes. It reports FileDownLoadReq's ID, 3, as its
 * command, so it shares the number of the request that asked for the table.
 */
package com.protocol.response.ack;

import com.protocol.AckBean;
import com.protocol.request.FileDownLoadReq;

/**
 * 下载的数据表: 表名和文件内容
 */
public class FileDownLoadAck extends AckBean {

	private String name;
	private byte[] data;

	public FileDownLoadAck(String name, byte[] data) {
		this.name = name;
		this.data = data;
	}

	@Override
	public int getCommand() {
		return FileDownLoadReq.ID;
	}

	public String getName() {
		return name;
	}

	public byte[] getData() {
		return data;
	}
}
