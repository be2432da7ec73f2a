/*
 * Classifies item stacks as axes or hoes by checking which registered block transformer the
 * stack's BLOCK_TRANSFORMER component points at. Axes also have a tag fallback.
 */
package alabaster.hearthandharvest.fabric.common;

import net.minecraft.core.Holder;
import net.minecraft.core.component.BlockTransformer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockTransformers;

/**
 * Tool-kind classifiers backed by the {@link BlockTransformer} data component
 * attached to items ({@code BlockTransformers.AXE}, {@code BlockTransformers.HOE}).
 */
public final class ToolKinds {

    private ToolKinds() {}

    public static boolean isAxe(ItemStack stack) {
        return transformer(stack, BlockTransformers.AXE);
    }

    public static boolean isHoe(ItemStack stack) {
        return transformer(stack, BlockTransformers.HOE);
    }

    /**
     * Combined axe check. Returns true for items with the axe block transformer
     * and for any item in the axes tag.
     */
    public static boolean isAxeOrTagged(ItemStack stack) {
        return isAxe(stack) || stack.is(ItemTags.AXES);
    }

    private static boolean transformer(ItemStack stack, ResourceKey<BlockTransformer> key) {
        Holder<BlockTransformer> holder = stack.get(DataComponents.BLOCK_TRANSFORMER);
        // A stack without the component never matches. holder.is compares against the registry
        // key, so only that exact transformer counts.
        return holder != null && holder.is(key);
    }
}
