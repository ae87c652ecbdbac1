/*
 * 替身：外部公共框架 cn.bc.common 无法获得，本文件只提供本工程调用到的成员。
 */
package cn.bc.common.dao.impl;

import cn.bc.common.dao.FileDao;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 用 RandomAccessFile 读取文件末尾
 */
public class FileDaoImpl implements FileDao {

	public byte[] tail(String path, int len) {
		try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
			long start = Math.max(0, file.length() - len);
			byte[] bytes = new byte[(int) (file.length() - start)];
			file.seek(start);
			file.readFully(bytes);
			return bytes;
		} catch (IOException e) {
			return null;
		}
	}
}
