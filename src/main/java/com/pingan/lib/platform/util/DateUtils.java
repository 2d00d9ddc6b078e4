/*
 * Formats a millisecond epoch timestamp with a caller-supplied SimpleDateFormat pattern.
 */
package com.pingan.lib.platform.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	public static final String DATE_AND_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 按指定格式格式化时间
     * @param millis 毫秒时间戳
     * @param pattern 日期格式
     * @return 格式化后的时间
     */
    public static String dateFormat(long millis, String pattern){
    	// A new formatter per call avoids sharing the non-thread-safe SimpleDateFormat; output
    	// uses the default time zone.
    	SimpleDateFormat formatter = new SimpleDateFormat(pattern);
    	Date date = new Date(millis);
    	return formatter.format(date);
    }
}
