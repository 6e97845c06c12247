package com.rd.framework.cache;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 软采缓存
 *
 * @param <K> 键类型
 * @param <V> 值类型
 */
public class SoftCache<K, V> {

    /**
     * The whole map is only softly reachable, so under memory pressure every entry can vanish at
     * once.
     */
    private SoftReference<HashMap<K, V>> cache;

    /**
     * 构造函数
     */
    public SoftCache() {
        cache = new SoftReference<HashMap<K, V>>(null);
    }

    /**
     * 获取数据
     *
     * @param key 键值
     * @return V
     */
    public V get(K key) {
        HashMap<K, V> map = cache.get();
        // Returns null both for a missing key and after the map was collected.
        return (map != null) ? map.get(key) : null;
    }

    /**
     * 添加数据
     *
     * @param key   键值
     * @param value 数据内容
     */
    public void put(K key, V value) {
        HashMap<K, V> map = this.cache.get();
        // If the map was collected, a new one is started; the earlier entries are lost.
        if (map == null) {
            map = new HashMap<K, V>();
            map.put(key, value);
            this.cache = new SoftReference<HashMap<K, V>>(map);
        } else {
            map.put(key, value);
        }
    }

    /**
     * 是否包含某键值的数据
     *
     * @param key 键值
     * @return boolean true包含，false不包含
     */
    public boolean containsKey(K key) {
        HashMap<K, V> map = this.cache.get();
        return (map != null) ? map.containsKey(key) : false;
    }

}
