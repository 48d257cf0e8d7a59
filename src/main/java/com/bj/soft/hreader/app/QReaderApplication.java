/*
 * Sets up process-wide state at startup. onCreate stores the application context in the static
 * mContext, then initApplication opens the database singleton, both SharedPreferences files and
 * TCAgent analytics, and finally configures the shared ImageLoader. Other classes read these
 * public static fields, so they are only valid after onCreate has run. uninitApplication closes
 * the database and kills the app's own process.
 */
package com.bj.soft.hreader.app;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import com.bj.soft.hreader.db.QReaderDB;
import com.bj.soft.hreader.utils.HReaderLOG;
import com.bj.soft.hreader.utils.HReaderPATH;
import com.bj.soft.hreader.utils.HReaderPhoneUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;

public class QReaderApplication extends Application{

    /** 单位MB*/
	private static final int MB = 1024 * 1024;
	
	/**单位KB**/
	private static final int KB = 1024;
	
	/**单位B**/
	private static final int BYTE = 1;
	
	/**默认内存缓存大小，16M**/
	private static final int DEFAULT_SIZE = 16 * MB;
	
	public static Context mContext;
	
	public static QReaderDB mHReaderDB;
	
	public static SharedPreferences mDefaultPref;
	
	public static SharedPreferences mReaderStylePref;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Must be assigned before initApplication and initImageLoader, because both read mContext.
		mContext = getApplicationContext();
		initApplication();
		// An image loader failure is only logged, so the app still starts without image caching.
		try {
			initImageLoader(getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	* 初始化ImageLoader
	*/
	private void initImageLoader(Context context) {
		HReaderLOG.E("dalongTest", "cacheDir:" + new File(HReaderPATH.getCoverDir()));
		//获取应用程序最大可用内存
		int maxMemory = DEFAULT_SIZE;
		// Starts at 16 MB. When getVersionCode() exceeds 4, it uses the per-app memory class from
		// ActivityManager instead, which is given in MB.
		if (HReaderPhoneUtils.getVersionCode() > 4) {
			ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
			int memoryClass = activityManager.getMemoryClass();
			HReaderLOG.E("dalongTest", "内存缓存分配空间MB:" + memoryClass);
			maxMemory = memoryClass * MB;
			HReaderLOG.E("dalongTest", "内存缓存分配空间B-:" + maxMemory);
		}
		//设置图片内存缓存占用五分之三
		int memoryCacheSize = (maxMemory / 5) * 3;
		
		// denyCacheImageMultipleSizesInMemory keeps one decoded size per image URI in the LRU
		// cache. Disk file names are MD5 hashes of the URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.threadPoolSize(3)
		.denyCacheImageMultipleSizesInMemory()
		.memoryCache(new LruMemoryCache(memoryCacheSize))
		.diskCacheSize(100 * MB)  //设置磁盘缓存为100M
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // connectTimeout (5 s), readTimeout (30 s)超时时间
		.build();
		ImageLoader.getInstance().init(config);
	}	
	
	public void initApplication(){
		mHReaderDB = QReaderDB.getInstance(getApplicationContext());
	    mDefaultPref = mContext.getSharedPreferences("default_config", Context.MODE_PRIVATE);
	    mReaderStylePref = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
			HReaderLOG.E("dalongTest", "initApplication");
			try {
				HReaderLOG.E("dalongTest", "init TCAgent");
				TCAgent.init(this);
				// 开启异常上报
				TCAgent.setReportUncaughtExceptions(true);
				
				TCAgent.setAntiCheatingEnabled(getApplicationContext(), true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
	}
	
	public void uninitApplication(){
		 try {
			 if(mHReaderDB != null){
				 mHReaderDB.closeDatabase();
				 // Clearing the field after closing keeps a repeated call from closing again.
				 mHReaderDB = null;
			 }
			 // Ends the whole process, so nothing the caller does after this call runs.
			 Process.killProcess(Process.myPid());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		mHReaderDB.closeDatabase();
	}	
	
	@Override
	@SuppressLint("NewApi")
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}
	
	
	public static void setLogDebug(boolean isDebug) {
		HReaderLOG.E("dalongTest", "setLogDebug--:" + isDebug);
		// Stored through QReaderPrefHelper under "qr_logdebug_key". getLogDebug reads the same key
		// and returns false until it has been set.
		QReaderPrefHelper.setBoolean("qr_logdebug_key", isDebug);
	}
	
	public static boolean getLogDebug() {
		return QReaderPrefHelper.getBoolean("qr_logdebug_key", false);
	}

}
