// Stand-in for Minecraft.
package net.minecraft.util;

import com.mojang.serialization.*;

public final class ExtraCodecs {
    public static final Codec<Integer> POSITIVE_INT = Codec.INT.flatXmap(ExtraCodecs::positive, ExtraCodecs::positive);

    private static DataResult<Integer> positive(Integer i) { return i > 0 ? DataResult.success(i) : DataResult.error(() -> "Value must be positive: " + i); }
}
