// Stand-in for DataFixerUpper's DynamicOps: how codecs read and write one data format.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number value);

    DataResult<Number> getNumberValue(T input);

    T createString(String value);

    DataResult<String> getStringValue(T input);

    T createList(List<T> values);

    DataResult<List<T>> getList(T input);

    DataResult<Map<String, T>> getMap(T input);

    /** Adds the fields to a copy of the prefix, which is a map or empty. */
    DataResult<T> mergeToMap(T prefix, Map<String, T> fields);
}
