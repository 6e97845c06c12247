/*
 * Process-wide singleton that keeps a queue of pending events for each registered subscriber. On
 * deliverPending it hands each queued event to that subscriber in order and then empties the
 * queue. register and unregister manage the map entries. All three methods synchronize on the
 * instance, so onEvent runs while that lock is held.
 */
package com.rd.framework.annotation.event;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * EventBus事件
 * <p/>
 * 为每个已注册的订阅者保存等待发送的事件，投递时发送给订阅者并清空
 */
public final class EventBus {

    public static interface Subscriber {

        void onEvent(Object event);
    }

    private static EventBus instance;
    private final Map<Subscriber, LinkedList<Object>> subscribers = new HashMap<Subscriber, LinkedList<Object>>();

    private EventBus() {
    }

    /**
     * 获取一个EventBus的单例
     */
    public synchronized static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /**
     * 投递并且删除等待发送的事件
     */
    public synchronized void deliverPending(final Subscriber subscriber) {
        LinkedList<Object> events = subscribers.get(subscriber);
        if (events != null) {
            // 发送给订阅者
            for (Object event : events) {
                subscriber.onEvent(event);
            }
            // 清空即将被回收的事件
            events.clear();
        }
    }

    /**
     * 注册订阅者
     */
    public synchronized void register(Subscriber subscriber) {
        // Registering again replaces the existing queue with an empty one, dropping any events
        // still pending for that subscriber.
        subscribers.put(subscriber, new LinkedList<Object>());
    }

    /**
     * 解除订阅者
     */
    public synchronized void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }
}
