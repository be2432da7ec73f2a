// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.*;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    @Override
    public JsonElement create(Object data) {
        if (data instanceof Map<?, ?> map) {
            JsonObject object = new JsonObject();
            map.forEach((key, value) -> object.add((String) key, create(value)));
            return object;
        }
        if (data instanceof List<?> list) {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(create(value)));
            return array;
        }
        if (data instanceof Number number) return new JsonPrimitive(number);
        // A Boolean or other non-string value fails this String cast, and read returns JSON
        // booleans as strings; DataFixerUpper's JsonOps keeps booleans.
        return data == null ? JsonNull.INSTANCE : new JsonPrimitive((String) data);
    }

    @Override
    public Object read(JsonElement value) {
        if (value.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            value.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), read(e.getValue())));
            return map;
        }
        if (value.isJsonArray()) return value.getAsJsonArray().asList().stream().map(this::read).toList();
        if (value.isJsonNull()) return null;
        return value.getAsJsonPrimitive().isNumber() ? value.getAsNumber() : value.getAsString();
    }
}
