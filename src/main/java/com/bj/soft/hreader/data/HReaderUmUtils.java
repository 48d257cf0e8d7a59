/*
 * Wraps TCAgent analytics calls. Each method logs its arguments through HReaderLOG, packs them
 * into a String map and sends one named event. The READ_TYPE_* and CHAPPAY_UI_* codes are the
 * values callers pass as the "type" attribute. Only onEvent and the ad-click and sex-click methods
 * catch exceptions. The read and chapter-pay methods let exceptions from TCAgent reach the caller.
 */
package com.bj.soft.hreader.data;

import android.content.Context;

import com.bj.soft.hreader.utils.HReaderLOG;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

public class HReaderUmUtils {

    /********************************阅读VIP参数***********************************/

    //阅读vip
    public static final String READ_TYPE_0 = "0";

    //开关
    public static final String READ_TYPE_1 = "1";

    //包月
    public static final String READ_TYPE_2 = "2";

    /**
     * Sends the event with no label or attributes. Any Exception is printed and swallowed, so a
     * failed analytics call does not interrupt the caller.
     */
    public static void onEvent(Context mContext, String eventId) {
        try {
            HReaderLOG.E("readerTest", "um onEvent:" + eventId);
            TCAgent.onEvent(mContext,eventId);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 阅读书籍
     * @param mContext
     * @param bookid
     * @param type 0，阅读vip，1开关，2 包月
     */
    public static void onEventReadBook(Context mContext, String bookid,String type){
        HashMap<String,String> mHashMap = new HashMap<String, String>();
        mHashMap.put("bookid",bookid);
        mHashMap.put("type",type);
        HReaderLOG.E("readerTest", "um onEvent read bookID:" + bookid);
        HReaderLOG.E("readerTest", "um onEvent read type:" + type);
        // Every event in this class that carries attributes uses the fixed label "test".
        TCAgent.onEvent(mContext,"read_book", "test",mHashMap);
    }
    /**
     * Int codes for the chapter-pay events' type attribute, turned into strings when the map is
     * built.
     */
    public static final int CHAPPAY_UI_0 = 0;//阅读vip,直接订购
    public static final int CHAPPAY_UI_1 = 1;//开关,弹出大浮层
    public static final int CHAPPAY_UI_2 = 2;//包月,直接订购
    public static final int CHAPPAY_UI_3 = 3;//包月，弹出大浮层
    //购买章节浮层弹出
    public static void onEventChapPayOpen(Context mContext, String bookid,int type){
        HashMap<String,String> mHashMap = new HashMap<String, String>();
        mHashMap.put("bookid",bookid);
        // The empty-string concatenation converts the int, so CHAPPAY_UI_3 is sent as "3".
        mHashMap.put("type",""+type);
        HReaderLOG.E("readerTest", "um onEvent read bookID:" + bookid);
        HReaderLOG.E("readerTest", "um onEvent read type:" + type);
        TCAgent.onEvent(mContext,"chappay_open", "test",mHashMap);

    }
    //购买章节成功（chappay_ok01）
    public static void onEventChapPayOk(Context mContext, String bookid,int type){
        HashMap<String,String> mHashMap = new HashMap<String, String>();
        mHashMap.put("bookid",bookid);
        mHashMap.put("type",""+type);
        HReaderLOG.E("readerTest","um onEventChapPayOk bookID:"+bookid);
        HReaderLOG.E("readerTest","um onEventChapPayOk type:"+type);
        TCAgent.onEvent(mContext,"chappay_ok01", "test",mHashMap);

    }
    //购买章节成功（chappay_ok02）
    public static void onEventChapPayTo(Context mContext, String bookid,int type){
        HashMap<String,String> mHashMap = new HashMap<String, String>();
        mHashMap.put("bookid",bookid);
        mHashMap.put("type",""+type);
        HReaderLOG.E("readerTest","um onEventChapPayTo bookid:"+bookid);
        HReaderLOG.E("readerTest","um onEventChapPayTo type:"+type);
        TCAgent.onEvent(mContext,"chappay_ok02", "test",mHashMap);
    }
    //广告点击
    public static void onAd1Click(Context mContext,String adid,int status,String pgname){
        try {
            HashMap<String,String> mHashMap = new HashMap<String, String>();
            mHashMap.put("adid",adid);
            mHashMap.put("pgname",pgname);
            mHashMap.put("status",""+status);
            HReaderLOG.E("readerTest","onAd1Click adid:"+adid);
            HReaderLOG.E("readerTest","onAd1Click pgname:"+pgname);
            HReaderLOG.E("readerTest","onAd1Click status:"+status);
            TCAgent.onEvent(mContext,"ad1_c", "test",mHashMap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //广告点击
    public static void onAd2Click(Context mContext,String adid,int status,String pgname){
        try {
            HashMap<String,String> mHashMap = new HashMap<String, String>();
            mHashMap.put("adid",adid);
            mHashMap.put("pgname",pgname);
            mHashMap.put("status",""+status);
            HReaderLOG.E("readerTest","onAd2Click adid:"+adid);
            HReaderLOG.E("readerTest","onAd2Click pgname:"+pgname);
            HReaderLOG.E("readerTest","onAd2Click status:"+status);
            TCAgent.onEvent(mContext,"ad2_c", "test",mHashMap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //性别选择点击
    public static void onSexClick(Context mContext,String sex){
        try {
            HashMap<String,String> mHashMap = new HashMap<String, String>();
            mHashMap.put("sex",sex);
            HReaderLOG.E("readerTest","onSexClick sex:"+sex);
            TCAgent.onEvent(mContext,"click_sex", "test",mHashMap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
