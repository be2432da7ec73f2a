// Stand-in for DataFixerUpper.
package com.mojang.serialization;

public interface DynamicOps<T> {
    T create(Object data);

    Object read(T value);
}
