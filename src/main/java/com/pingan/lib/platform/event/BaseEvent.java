/*
 * An event carrying a string tag and a key-value map that put fills in a chain.
 */
package com.pingan.lib.platform.event;

import java.util.HashMap;
import java.util.Map;

/**
 * EventBus message: a tag naming what happened and its parameters.
 */
public class BaseEvent {
    private String tag;
    /**
     * A HashMap: putting a key again replaces its value, and null keys and values are allowed.
     */
    private final Map<String, Object> params = new HashMap<>();

    public BaseEvent() {
    }

    public BaseEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Map<String, Object> getParams() {
        // Returns the live map, so changes made through it show in this event.
        return params;
    }

    public BaseEvent put(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
