// Stands in for Firebase Realtime Database (DataSnapshot).
package com.google.firebase.database;

import org.json.JSONObject;

/**
 * The data at one place of the database: a JSON object, a value, or null when there is none.
 */
public class DataSnapshot {
    public final String key;
    public final Object node;

    public DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(key, node instanceof JSONObject ? ((JSONObject) node).opt(key) : null);
    }

    public Object value() {
        return node;
    }
}
