/*
 * Holds the server endpoint strings, all built by joining paths onto one base address. It also
 * holds the external-storage cache directory, the purchase type codes and the SDK identifiers. Its
 * helpers build a cover image address, turn a relative store path into an absolute one, and read
 * or write a boolean log flag in preferences. The log flag reads false until setLogFile stores a
 * value under "qr_logfile_key".
 */
package com.bj.soft.hreader.config;

import android.os.Environment;
import android.text.TextUtils;

import com.bj.soft.hreader.app.QReaderPrefHelper;
import com.bj.soft.hreader.utils.HReaderLOG;

import java.io.File;

public class QReaderConstant {

	public static final String CHECK_VERSION = "AppVersion.check";
	//服务器地址
	public static final String HREADER_BASE_URL = "http://203.0.113.10";
	/**
	 * Each endpoint is a compile-time constant joined to HREADER_BASE_URL, so changing the base
	 * moves every endpoint with it.
	 */
	public static final String HREADER_FIND_URL = HREADER_BASE_URL + "/api/recommend";
	public static final String HREADER_GET_BOOKINFO_URL = HREADER_BASE_URL + "/api/book";
	public static final String HREADER_CHECK_USER_URL = HREADER_BASE_URL + "/user/user_info";
	public static final String HREADER_REGISTER_URL = HREADER_BASE_URL + "/user/register";
	public static final String HREADER_CHAPLIST_CHECK = HREADER_BASE_URL  + "/api/chapter_chk";
	public static final String HREADER_CHAPLIST_DOWNLOAD = HREADER_BASE_URL  + "/api/chapter";

    public static final String HREADER_CHAPTER_ONE_URL = HREADER_BASE_URL  + "/api/download";

	public static final String HREADER_COVER_URL = "http://cover.example/pic/";
	/**
	 * Resolved once, when the class loads, from the external storage root; nothing here creates
	 * the directory.
	 */
	public static final File CACHE_FILE = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/freexiaoshuo");
	/************************ product type constant************************/
	public class ProductType {
		//充值类型
		public static final int RECHARGE = 3;
		//章节下载
		public static final int BOOK_CHAPTER = 1;
		//整本下载
		public static final int BOOK_ALL = 2;
		//包月
		public static final int VP_VIP = 4;
	}
	
	//sdkVersion
	public static final int HREADER_SDK_P = 1;  //界面样式
	public static final String HREADER_SDK_C = "xxyd01";//渠道号--SDK中code
	public static final int HREADER_SDK_V = 23100; //SDK中-vercode
	
    //图片地址
	public static String getBookCoverURL(String bookid){
		// The id appears twice: for bookid "42" the result is the cover base + "42" + separator +
		// "42.jpg", and File.separator is "/" on Android.
		String bookcoverURL = HREADER_COVER_URL+bookid+File.separator+bookid+".jpg";
		HReaderLOG.E("readerTest","bookcoverURL:"+bookcoverURL);
		return bookcoverURL;
	}
	
	//首页，排行，分类跳转页
	public static String getBookStoreJumpURL(String url){
		if(!TextUtils.isEmpty(url)){
			// Input that already starts with one of the four listed scheme spellings is returned
			// as is; other capitalisations fall through to the prefix branch.
			if(url.startsWith("http")||url.startsWith("https")||url.startsWith("HTTP")||url.startsWith("HTTPS")){
				
			}else{
				// Appended with no slash inserted, so "/rank" becomes base + "/rank" and the
				// caller must supply the leading slash. Null or empty input skips this and is
				// returned unchanged.
				url = HREADER_BASE_URL+url;
			}
		}
		HReaderLOG.E("readerTest","getBookStoreJumpURL:"+url);
		return url;
	}

	//是否记录platLog
	public static void setLogFile(boolean isupload){
		HReaderLOG.E("readerTest","setLogFile--:"+isupload);
		// Stored through QReaderPrefHelper under "qr_logfile_key", the same key getLogFile reads.
		QReaderPrefHelper.setBoolean("qr_logfile_key",isupload);
	}
	public static boolean getLogFile(){
		// Returns false when the key has never been written.
		return QReaderPrefHelper.getBoolean("qr_logfile_key",false);
	}
}
