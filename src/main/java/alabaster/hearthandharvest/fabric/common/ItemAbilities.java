/*
 * Defines three ability descriptors and checks whether a held item stack can perform one of them.
 * Callers compare descriptors by reference, so these constants are the canonical instances that
 * both the name lookup and canPerformAction depend on.
 */
package alabaster.hearthandharvest.fabric.common;

import java.util.Map;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;

/**
 * Fabric-side descriptors for the few {@code ItemAbility}s this mod dispatches on.
 *
 * <p>Each {@link ItemAbility}'s {@code name} is the ability name used for lookups
 * through {@link #byName(String)}.
 */
public final class ItemAbilities {

    private ItemAbilities() {}

    public static final ItemAbility AXE_STRIP = new ItemAbility("axe_strip");
    public static final ItemAbility SHEARS_DIG = new ItemAbility("shears_dig");
    public static final ItemAbility HOE_TILL = new ItemAbility("till");

    /**
     * Name → descriptor lookup. Adding an ability requires updating both the
     * constants above and this {@link Map#of} call.
     */
    private static final Map<String, ItemAbility> BY_NAME = Map.of(
            AXE_STRIP.name(), AXE_STRIP,
            SHEARS_DIG.name(), SHEARS_DIG,
            HOE_TILL.name(), HOE_TILL);

    /**
     * Returns null for any name outside the three constants. HOE_TILL is registered under "till",
     * not "hoe_till".
     */
    public static ItemAbility byName(String name) {
        return BY_NAME.get(name);
    }

    /**
     * Checks whether {@code stack} can perform {@code ability}, dispatching on the
     * {@link ItemAbility} reference identity. Returns {@code false} for any ability
     * not handled here.
     */
    public static boolean canPerformAction(ItemStack stack, ItemAbility ability) {
        // Because these are identity comparisons, a separately constructed ItemAbility with the
        // same name falls through to false.
        if (ability == AXE_STRIP) {
            return ToolKinds.isAxeOrTagged(stack);
        }
        if (ability == SHEARS_DIG) {
            return stack.getItem() instanceof ShearsItem;
        }
        if (ability == HOE_TILL) {
            // Either the hoe block transformer component or membership in the hoes tag qualifies.
            return ToolKinds.isHoe(stack) || stack.is(ItemTags.HOES);
        }
        return false;
    }
}
