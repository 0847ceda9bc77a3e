/*
 * Maps each string key to an ordered list of distinct listeners. Adding creates the list on first
 * use and skips duplicates. Removing reports whether the key is left empty, and hasListener scans
 * every key by prefix. All three methods synchronize on the instance.
 */
package app.push;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.context2.WsMessageListener;

public class ListenerRegistry {
    /**
     * Lists emptied by removal stay in the map; no code here deletes a key.
     */
    private final Map<String, List<WsMessageListener>> listenersByTopic = new HashMap(1);

    public synchronized void addListener(String topic, WsMessageListener wsMessageListener) {
        List<WsMessageListener> listeners = listenersByTopic.get(topic);
        if (listeners == null) {
            listeners = new LinkedList();
            listenersByTopic.put(topic, listeners);
        }
        if (!listeners.contains(wsMessageListener)) {
            listeners.add(wsMessageListener);
        }
    }

    /** Returns true when no listener is left for the topic. */
    public synchronized boolean removeListener(String topic, WsMessageListener wsMessageListener) {
        List<WsMessageListener> listeners = listenersByTopic.get(topic);
        if (listeners != null) {
            listeners.remove(wsMessageListener);
        }
        // A key that was never added also counts as empty, just like a key whose last listener was
        // removed.
        return listeners == null || listeners.isEmpty();
    }

    /** Returns true when the listener is on a topic that starts with the prefix. */
    public synchronized boolean hasListener(String topicPrefix, WsMessageListener wsMessageListener) {
        for (Map.Entry<String, List<WsMessageListener>> entry : listenersByTopic.entrySet()) {
            if (entry.getKey().startsWith(topicPrefix) && entry.getValue().contains(wsMessageListener)) {
                return true;
            }
        }
        return false;
    }
}
