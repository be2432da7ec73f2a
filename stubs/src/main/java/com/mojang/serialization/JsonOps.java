// Stand-in for DataFixerUpper's JsonOps over Gson's tree.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {}

    @Override
    public JsonElement empty() {
        return JsonNull.INSTANCE;
    }

    @Override
    public JsonElement createNumeric(Number value) {
        return new JsonPrimitive(value);
    }

    @Override
    public DataResult<Number> getNumberValue(JsonElement input) {
        return input.isJsonPrimitive() && input.getAsJsonPrimitive().isNumber()
                ? DataResult.success(input.getAsNumber()) : DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        return input.isJsonPrimitive() && input.getAsJsonPrimitive().isString()
                ? DataResult.success(input.getAsString()) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public JsonElement createList(List<JsonElement> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    @Override
    public DataResult<List<JsonElement>> getList(JsonElement input) {
        return input.isJsonArray() ? DataResult.success(input.getAsJsonArray().asList()) : DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public DataResult<Map<String, JsonElement>> getMap(JsonElement input) {
        return input.isJsonObject() ? DataResult.success(new LinkedHashMap<>(input.getAsJsonObject().asMap()))
                : DataResult.error(() -> "Not a map: " + input);
    }

    @Override
    public DataResult<JsonElement> mergeToMap(JsonElement prefix, Map<String, JsonElement> fields) {
        if (!prefix.isJsonNull() && !prefix.isJsonObject()) return DataResult.error(() -> "Not a map: " + prefix);
        JsonObject out = prefix.isJsonObject() ? prefix.getAsJsonObject().deepCopy() : new JsonObject();
        fields.forEach(out::add);
        return DataResult.success(out);
    }
}
