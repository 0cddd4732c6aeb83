// Replacement for the maker's base library (com.thinkdit), written from this app's callers.
package com.thinkdit.lib.base;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builder for request parameters, kept in the order they were added.
 */
public class ParamCommomBase {

    private final Map<String, Object> mParams = new LinkedHashMap<>();

    /**
     * A null key or value is skipped, so an unknown value never goes out as "null". Adding a key
     * again replaces its value and keeps its first position.
     */
    public ParamCommomBase add(String key, Object value) {
        if (key != null && value != null) {
            mParams.put(key, value);
        }
        return this;
    }

    /**
     * A new mutable copy on every call; callers add their own parameters and the sign to it.
     */
    public Map<String, Object> build() {
        return new LinkedHashMap<>(mParams);
    }
}
