/*
 * Abstracts a statistics SDK: paired page start/end and resume/pause calls bracket screen visits,
 * and the onEvent overloads record named events with an optional label and string map.
 */
package com.pingan.lib.platform.statistics;

import android.content.Context;

import java.util.Map;

/**
 * 统计SDK
 *
 **/
public interface IPascStatistics {

    void onPageStart(String pageName);

    void onPageEnd(String pageName);

    void onResume(Context context);

    void onPause(Context context);

    void onEvent(String eventName);

    void onEvent(String eventName, String label);

    void onEvent(String eventName, Map<String, String> map);

    void onEvent(String eventName, String label, Map<String, String> map);
}
