// Stand-in for Firebase Remote Config, a Google service: there is no server and no fetch, so the
// values are the defaults that the app sets, under the values that a fetch would have activated.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> fetched = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults.putAll(defaults);
    }

    /** Stands for a fetch and activation, which no server answers here: only tests call it. */
    public void setFetchedValues(Map<String, Object> values) {
        fetched.clear();
        fetched.putAll(values);
    }

    private Object get(String key) {
        return fetched.containsKey(key) ? fetched.get(key) : defaults.get(key);
    }

    public boolean getBoolean(String key) {
        Object value = get(key);
        // Only "true" in any letter case counts as true here; the library also takes values such
        // as "1" and "yes".
        return value != null && Boolean.parseBoolean(value.toString());
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? "" : value.toString();
    }

    public long getLong(String key) {
        Object value = get(key);
        // A value that is not a whole number throws here, where the library falls back instead.
        return value == null ? 0 : Long.parseLong(value.toString());
    }
}
