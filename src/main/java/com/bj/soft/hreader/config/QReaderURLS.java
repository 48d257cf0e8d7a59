/*
 * Holds a second set of server addresses for the in-app bookstore pages, each built on
 * QR_BASE_URL. Its helpers add book and chapter query parameters to the order page and resolve
 * relative store paths against the base.
 */
package com.bj.soft.hreader.config;

import android.text.TextUtils;

import com.bj.soft.hreader.utils.HReaderLOG;

public class QReaderURLS {

    //服务器地址
    public static final String QR_BASE_URL = "http://203.0.113.10";
    //备用地址
    public static final String QR_YM2 = "203.0.113.10";
    public static final String QR_YM3 = "203.0.113.11";

    public static final String QR_YM4 = "baidu.com";
    public static final String QR_YM5 = "mirror.example";

    public static final String QR_INDEX_PAGE = QReaderURLS.QR_BASE_URL+"/bookstore/index.html";
    public static final String QR_SERCH_PAGE = QReaderURLS.QR_BASE_URL+"/bookstore/search.html";
    public static final String QR_ORDER_PAGE = QReaderURLS.QR_BASE_URL+"/bookstore/book_order.html";
    public static final String QR_RECHARGETYPE_URL = QReaderURLS.QR_BASE_URL+"/bookstore/recharge_type.html";

    public static final String QR_USER_URL = QReaderURLS.QR_BASE_URL+"/bookstore/user.html";

    //订购页地址
    public static String getBookOrderURL(String bookid,String chapterId){
        // Values are appended without URL-encoding; bookid "7" and chapterId "3" give
        // QR_ORDER_PAGE + "?bookId=7&chapterId=3".
        return QReaderURLS.QR_ORDER_PAGE+"?bookId="+bookid+"&chapterId="+chapterId;
    }
    //首页，排行，分类跳转页
    public static String getBookStoreJumpURL(String url){
        if(!TextUtils.isEmpty(url)){
            if(url.startsWith("http")||url.startsWith("https")||url.startsWith("HTTP")||url.startsWith("HTTPS")){

            }else{
                // Unlike the QReaderConstant helper, this one inserts a slash, so "rank.html"
                // becomes base + "/rank.html". Null or empty input is returned unchanged.
                url = QR_BASE_URL+"/"+url;
            }
        }
        HReaderLOG.E("readerTest","getBookStoreJumpURL:"+url);
        return url;
    }
}
