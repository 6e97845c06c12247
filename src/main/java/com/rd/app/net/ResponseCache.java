/*
 * Single shared map from request path to the latest parsed result, written by
 * ApiClient.postRequestWithCallback; a new put for a path replaces the old value.
 */
package com.rd.app.net;

import java.util.HashMap;

public class ResponseCache {

    private static final ResponseCache instance = new ResponseCache();

    private final HashMap<String, Object> cache = new HashMap<String, Object>();

    static ResponseCache getInstance() {
        return instance;
    }

    private ResponseCache() {
        
    }
    
    public void put(String path, Object result) {
        cache.put(path, result);
    }
    
}
