// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    boolean is(ResourceKey<T> key);

    final class Reference<T> implements Holder<T> {
        ResourceKey<T> key;
        private final T value;
        /**
         * Unbound tags read as none here; the game throws until tags are bound.
         */
        private Set<TagKey<T>> tags = Set.of();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public void bindTags(Collection<TagKey<T>> tags) { this.tags = Set.copyOf(tags); }

        @Override
        public T value() { return value; }

        @Override
        public boolean is(TagKey<T> tag) { return tags.contains(tag); }

        @Override
        public boolean is(ResourceKey<T> key) { return key.equals(this.key); }
    }
}
