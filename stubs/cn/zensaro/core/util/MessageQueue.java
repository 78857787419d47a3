// Stand-in for the JMessage internal queue: items in arrival order, with their count.
package cn.zensaro.core.util;

import java.util.LinkedList;

public class MessageQueue {
    public volatile int count;
    private final LinkedList<Object> items = new LinkedList<>();

    public synchronized void put(Object item) {
        items.add(item);
        count = items.size();
    }

    public synchronized boolean hasItems() {
        return !items.isEmpty();
    }

    public synchronized Object take() {
        Object item = items.poll();
        count = items.size();
        return item;
    }

    public synchronized void clear() {
        items.clear();
        count = 0;
    }
}
