/* Stand-in for the Firebase Realtime Database's DataSnapshot: a node's JSON, read through Gson. */
package com.google.firebase.database;

import com.google.gson.Gson;

public class DataSnapshot {
    private final String json;

    public DataSnapshot(String json) {
        this.json = json;
    }

    /** Null for a null node. */
    public <T> T getValue(Class<T> valueType) {
        return new Gson().fromJson(json, valueType);
    }
}
