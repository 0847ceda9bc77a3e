/*
 * A HashMap for request parameters whose put skips null keys, null values and the string
 * "undefined", so callers can add optional values without checking them first.
 */
package com.ixlatix.app.utils;

import java.util.HashMap;
import java.util.Map;

public class RequestMap extends HashMap<String, Object> {
    public RequestMap() {
    }

    public RequestMap(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * 放入键值；key或value为null，或value为"undefined"时不放入，返回空字符串
     * @param key k
     * @param value v
     */
    @Override
    public Object put(String key, Object value) {
        // A skipped entry returns an empty string instead of the previous value and leaves any
        // existing entry for that key in place. Example: put("a", null) returns "" and keeps the
        // earlier "a" value.
        if(key!=null && value!=null && !value.equals("undefined")){
            return super.put(key, value);
        }
        return "";
    }

    public RequestMap(int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor);
    }

    public RequestMap(Map<? extends String,? extends String> m) {
        super(m);
    }
}
