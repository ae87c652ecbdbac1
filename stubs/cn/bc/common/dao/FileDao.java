/*
 * 替身：外部公共框架 cn.bc.common 无法获得，本文件只提供本工程调用到的成员。
 */
package cn.bc.common.dao;

/**
 * 服务器端文件的读取
 */
public interface FileDao {

	/**
	 * 读取文件末尾的 len 个字节
	 * 
	 * @return 文件末尾的字节，文件不存在或无法读取时返回 null
	 */
	public byte[] tail(String path, int len);
}
