/*
 * Gives the absolute path of a cover folder inside QReaderConstant.CACHE_FILE, without creating
 * it.
 */
package com.bj.soft.hreader.utils;

import com.bj.soft.hreader.config.QReaderConstant;

import java.io.File;

public class HReaderPATH {

	//封面缓存目录
	public static String getCoverDir() {
		return new File(QReaderConstant.CACHE_FILE, "cover").getAbsolutePath();
	}
}
