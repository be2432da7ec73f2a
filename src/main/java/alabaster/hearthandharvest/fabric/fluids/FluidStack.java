/*
 * Holds a quantity of one fluid plus a component patch. The amount and components are mutable, but
 * the fluid holder is fixed. Emptiness is derived rather than stored: the shared EMPTY instance,
 * the empty fluid, or a non-positive amount all count as empty, and getters mask such stacks to
 * the empty fluid and zero. EMPTY itself rejects mutation, and the copy methods return EMPTY
 * instead of building fresh empty stacks. Component writes rebuild a new patch from the current
 * one's split view. The codecs handle serialization and network transfer, and helpers convert to
 * and from Fabric's FluidVariant.
 */
package alabaster.hearthandharvest.fabric.fluids;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Objects;
import java.util.Optional;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariantAttributes;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.TypedDataComponent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.Nullable;

/**
 * Mutable NeoForge-style fluid stack — fluid + amount (mB) + DataComponentPatch.
 *
 * <p>The codec map is {@code {id: holder<Fluid>, amount: int, components: patch}}; the
 * stream codec emits the VarInt amount first, then the holder reference, then the
 * component patch (a single 0 amount for empty stacks).
 *
 * <p>Empty state is fluid = {@link Fluids#EMPTY}, amount = 0, components = empty patch.
 */
public final class FluidStack {

    /**
     * Shared sentinel. Identity with it is checked by isEmpty and by every mutator.
     */
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY.builtInRegistryHolder(), 0, DataComponentPatch.EMPTY);

    /**
     * Components default to an empty patch when the field is absent, so data holding only id and
     * amount still parses. An amount of 0 decodes without error into a stack that isEmpty reports
     * as empty.
     */
    public static final Codec<FluidStack> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BuiltInRegistries.FLUID.holderByNameCodec().fieldOf("id").forGetter(FluidStack::getFluidHolder),
            Codec.INT.fieldOf("amount").forGetter(FluidStack::getAmount),
            DataComponentPatch.CODEC.optionalFieldOf("components", DataComponentPatch.EMPTY).forGetter(FluidStack::getComponentsPatch))
            .apply(instance, FluidStack::new));

    /**
     * Wraps CODEC under an optional "fluid" field: a missing field decodes to EMPTY, and any empty
     * stack encodes as no field. Lazy initialisation defers reading CODEC and EMPTY until first
     * use.
     */
    public static final Codec<FluidStack> OPTIONAL_CODEC = Codec.lazyInitialized(() -> CODEC.optionalFieldOf("fluid")
            .xmap(
                    opt -> opt.orElse(EMPTY),
                    stack -> stack.isEmpty() ? Optional.empty() : Optional.of(stack))
            .codec());

    public static final StreamCodec<RegistryFriendlyByteBuf, FluidStack> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public FluidStack decode(RegistryFriendlyByteBuf buf) {
            int amount = ByteBufCodecs.VAR_INT.decode(buf);
            // The amount is read first, so a zero or negative value ends decoding without reading
            // a holder or patch, matching what encode writes for empty stacks.
            if (amount <= 0) return EMPTY;
            Holder<Fluid> fluid =
                    ByteBufCodecs.holderRegistry(Registries.FLUID).decode(buf);
            DataComponentPatch patch = DataComponentPatch.STREAM_CODEC.decode(buf);
            return new FluidStack(fluid, amount, patch);
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, FluidStack stack) {
            // This tests isEmpty rather than the amount. For example, a stack of the empty fluid
            // with amount 500 is written as a lone 0 and reads back as EMPTY.
            if (stack.isEmpty()) {
                ByteBufCodecs.VAR_INT.encode(buf, 0);
                return;
            }
            ByteBufCodecs.VAR_INT.encode(buf, stack.getAmount());
            ByteBufCodecs.holderRegistry(Registries.FLUID)
                    .encode(buf, stack.getFluidHolder());
            DataComponentPatch.STREAM_CODEC.encode(buf, stack.getComponentsPatch());
        }
    };

    /**
     * Same instance as STREAM_CODEC, which already encodes empty stacks as a single 0.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, FluidStack> OPTIONAL_STREAM_CODEC = STREAM_CODEC;

    /**
     * Never reassigned. Emptiness coming from the fluid or the amount is checked at read time
     * rather than normalised at construction.
     */
    private final Holder<Fluid> fluid;
    private int amount;
    private DataComponentPatch components;

    public FluidStack(Holder<Fluid> fluid, int amount, DataComponentPatch components) {
        this.fluid = fluid;
        this.amount = amount;
        this.components = components;
    }

    public FluidStack(Holder<Fluid> fluid, int amount) {
        this(fluid, amount, DataComponentPatch.EMPTY);
    }

    public FluidStack(Fluid fluid, int amount) {
        this(fluid.builtInRegistryHolder(), amount, DataComponentPatch.EMPTY);
    }

    public Fluid getFluid() {
        // Masks the fluid of any empty stack. For example, water with amount 0 reports
        // Fluids.EMPTY.
        return isEmpty() ? Fluids.EMPTY : fluid.value();
    }

    public FluidType getFluidType() {
        return FluidType.of(getFluid());
    }

    public Holder<Fluid> getFluidHolder() {
        return fluid;
    }

    /** Display name of the fluid, via {@code FluidVariantAttributes.getName}. */
    public Component getHoverName() {
        return FluidVariantAttributes.getName(FluidVariant.of(getFluid()));
    }

    public DataComponentPatch getComponentsPatch() {
        return components;
    }

    /** Converts to a Fabric {@link FluidVariant} (fluid and components; the amount is not included). */
    public FluidVariant toVariant() {
        // Empty stacks map to the blank variant, dropping any components they hold.
        return isEmpty() ? FluidVariant.blank() : FluidVariant.of(getFluid(), components);
    }

    public static FluidStack of(FluidVariant variant, int amountMb) {
        // A blank variant gives EMPTY regardless of amountMb. A non-blank variant with amount 0
        // gives a new stack that still reports empty.
        if (variant.isBlank()) return EMPTY;
        return new FluidStack(variant.getFluid().builtInRegistryHolder(), amountMb, variant.getComponentsPatch());
    }

    // ---------------------------------------------------------------------
    // Component access
    // ---------------------------------------------------------------------

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        Optional<?> raw = raw(type);
        // Flattens raw's three outcomes, so a type the patch removes and a type it never mentions
        // both read as null.
        return raw == null ? null : ((Optional<T>) raw).orElse(null);
    }

    /**
     * Looks up {@code type} in the component patch: an Optional holding the added value,
     * an empty Optional if the patch removes the type, or null if the patch doesn't mention it.
     */
    @Nullable
    private Optional<?> raw(DataComponentType<?> type) {
        // Only this stack's patch is consulted. The split separates added values from removal
        // markers.
        DataComponentPatch.SplitResult split = components.split();
        Object added = split.added().get(type);
        if (added != null) {
            return Optional.of(added);
        }
        if (split.removed().contains(type)) {
            return Optional.empty();
        }
        return null;
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    public boolean has(DataComponentType<?> type) {
        // Since get returns null for removals, a type the patch removes counts as absent.
        return get(type) != null;
    }

    @Nullable
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        if (this == EMPTY) {
            throw new UnsupportedOperationException("Cannot modify FluidStack.EMPTY");
        }
        // The previous value is read before the patch changes so it can be returned afterwards.
        @SuppressWarnings("unchecked") T previous = (T) get(type);
        if (value == null) {
            // A null value removes the component.
            remove(type);
            return previous;
        }
        components = rebuild(type, value);
        return previous;
    }

    @Nullable
    public <T> T remove(DataComponentType<? extends T> type) {
        if (this == EMPTY) {
            throw new UnsupportedOperationException("Cannot modify FluidStack.EMPTY");
        }
        T previous = get(type);
        // Only build a new patch when the patch actually mentions the type.
        Optional<?> raw = raw(type);
        // A type the patch never mentions leaves components untouched, so no new patch object is
        // built.
        if (raw != null) {
            components = rebuild(type, null);
        }
        return previous;
    }

    /**
     * Rebuild {@link #components} with {@code changed} set to {@code value}
     * (or dropped when {@code value} is null). Re-emits the existing patch's added
     * entries through a builder; other types pass through untouched.
     */
    @SuppressWarnings("unchecked")
    private DataComponentPatch rebuild(DataComponentType<?> changed, @Nullable Object value) {
        DataComponentPatch.Builder builder = DataComponentPatch.builder();
        // Only added entries are iterated, so removal markers in the old patch do not appear in
        // the rebuilt one.
        for (TypedDataComponent<?> entry : components.split().added()) {
            // Skipping the changed type here ensures it ends up with exactly one entry, or none
            // when value is null.
            if (entry.type() == changed) {
                continue;
            }
            builder.set((DataComponentType<Object>) entry.type(), entry.value());
        }
        if (value != null) {
            builder.set((DataComponentType<Object>) changed, value);
        }
        return builder.build();
    }

    // ---------------------------------------------------------------------
    // Amount + lifecycle
    // ---------------------------------------------------------------------

    public int getAmount() {
        // Reports 0 for any empty stack even when the field holds a non-zero value, for example
        // the empty fluid with 250.
        return isEmpty() ? 0 : amount;
    }

    public void setAmount(int amount) {
        if (this == EMPTY) {
            throw new UnsupportedOperationException("Cannot modify FluidStack.EMPTY");
        }
        this.amount = amount;
    }

    public void grow(int add) {
        // Works from the raw field rather than getAmount and never clamps. Shrinking 100 by 150
        // leaves -50, which isEmpty then treats as empty.
        setAmount(amount + add);
    }

    public void shrink(int sub) {
        setAmount(amount - sub);
    }

    public boolean isEmpty() {
        // Any one of the three conditions suffices, so a stack shrunk to zero becomes empty
        // without replacing the instance.
        return this == EMPTY || fluid.value() == Fluids.EMPTY || amount <= 0;
    }

    public FluidStack copy() {
        // The copy holds the same patch reference. Because set and remove replace the field rather
        // than mutating the patch, later writes on either stack don't affect the other.
        return isEmpty() ? EMPTY : new FluidStack(fluid, amount, components);
    }

    public FluidStack copyWithAmount(int amount) {
        // The requested amount replaces the original. Zero or negative gives EMPTY, as does
        // copying an empty stack.
        return isEmpty() || amount <= 0 ? EMPTY : new FluidStack(fluid, amount, components);
    }

    public static boolean isSameFluidSameComponents(FluidStack a, FluidStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        if (a.isEmpty() != b.isEmpty()) return false;
        // Fluids are compared by value rather than by holder, and patches by equals. Amounts are
        // not compared.
        return a.fluid.value() == b.fluid.value() && Objects.equals(a.components, b.components);
    }

    public static boolean isSameFluid(FluidStack a, FluidStack b) {
        // Goes through getFluid, so every empty stack matches every other empty stack.
        return a.getFluid() == b.getFluid();
    }

    // ---------------------------------------------------------------------
    // Tag round-trip helpers
    // ---------------------------------------------------------------------

    public Tag save(HolderLookup.Provider provider, Tag tag) {
        // Encodes through a registry-aware NBT context, merging into the given tag. getOrThrow
        // turns an encoding error into an exception.
        return CODEC.encode(this, provider.createSerializationContext(NbtOps.INSTANCE), tag).getOrThrow();
    }

    public Tag save(HolderLookup.Provider provider) {
        return save(provider, new CompoundTag());
    }

    public static Optional<FluidStack> parse(HolderLookup.Provider provider, Tag tag) {
        // Decode errors become an empty Optional instead of an exception.
        return CODEC.parse(provider.createSerializationContext(NbtOps.INSTANCE), tag).result();
    }

    // ---------------------------------------------------------------------
    // Equality + diagnostics
    // ---------------------------------------------------------------------

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FluidStack that)) return false;
        // Compares the raw amount field, then fluid and components through the static helper.
        return amount == that.amount && isSameFluidSameComponents(this, that);
    }

    @Override
    public int hashCode() {
        // Every empty stack hashes to 0, whatever its stored fields hold.
        return isEmpty() ? 0 : Objects.hash(fluid.value(), amount, components);
    }

    @Override
    public String toString() {
        if (isEmpty()) return "FluidStack.EMPTY";
        // Formats as the amount in mB followed by the fluid's registry key.
        return amount + "mB " + BuiltInRegistries.FLUID.getKey(fluid.value());
    }

    /** Checks the fluid's built-in registry holder against a {@link TagKey}. */
    public boolean is(TagKey<Fluid> tag) {
        // Empty stacks test the empty fluid's holder.
        return getFluid().builtInRegistryHolder().is(tag);
    }

    /** Direct predicate against a {@link Fluid} instance (no holder lookup). */
    public boolean is(Fluid fluid) {
        return getFluid() == fluid;
    }

    /** Static matches(a, b) — same amount, fluid and components. */
    public static boolean matches(FluidStack a, FluidStack b) {
        if (a == b) return true;
        // Unlike equals, this compares amounts through getAmount, so any two empty stacks match.
        return a.getAmount() == b.getAmount() && isSameFluidSameComponents(a, b);
    }
}
