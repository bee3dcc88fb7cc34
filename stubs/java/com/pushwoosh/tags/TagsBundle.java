// Stand-in for the Pushwoosh SDK (push service, not reachable here): answers on the main looper from state kept in the process.
package com.pushwoosh.tags;

import java.util.LinkedHashMap;
import java.util.Map;

public class TagsBundle {
    private final Map<String, Object> tags;

    private TagsBundle(Map<String, Object> tags) { this.tags = tags; }

    public String getString(String key) {
        Object value = tags.get(key);
        return value == null ? null : value.toString();
    }

    public static class Builder {
        private final Map<String, Object> tags = new LinkedHashMap<>();

        public Builder putString(String key, String value) { tags.put(key, value); return this; }

        public Builder putAll(TagsBundle bundle) { tags.putAll(bundle.tags); return this; }

        public TagsBundle build() { return new TagsBundle(new LinkedHashMap<>(tags)); }
    }
}
