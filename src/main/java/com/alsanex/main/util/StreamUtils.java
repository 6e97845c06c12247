/*
 * Reads an input stream fully into memory in 1 KB chunks, closes it and decodes the collected
 * bytes as UTF-8.
 */
package com.alsanex.main.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
	/**
	 * 将一个输入流转变成一个字符串
	 * 
	 * @param is
	 * @return
	 * @throws IOException
	 */
	public static String readStreamToString(InputStream is) throws IOException {
		byte[] buf = new byte[1024];
		int len = 0;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// 读取输入流中的数据 存放到内存中
		while ((len = is.read(buf)) != -1) {
			baos.write(buf, 0, len);
		}
		// 将流转为字符串
		byte[] result = baos.toByteArray();
		baos.close();
		is.close();
		// Decoding only once all bytes are collected keeps multi-byte characters intact even when
		// they were split across chunk boundaries.
		return new String(result, "utf-8");
	}
}
