/*
 * Exercises the mod's Fabric port through its hooks: the mod is loaded once before all tests, and
 * each test then fires Fabric events, calls mixin handlers by reflection, or runs
 * Launcher.startServer over data packs written to a temporary folder. JUnit builds a new instance
 * for each test, so the level, fixed position, sample stacks and the seen list start fresh every
 * time. Handlers and overridden methods append to seen, and assertions compare it with the
 * expected order of calls. The built-in registries are static, so whatever one test registers
 * there stays for the rest.
 */
package alabaster.hearthandharvest.fabric;

import static alabaster.hearthandharvest.fabric.common.ItemAbilities.*;
import static org.junit.jupiter.api.Assertions.*;

import alabaster.hearthandharvest.common.block.entity.*;
import alabaster.hearthandharvest.common.item.ManureItem;
import alabaster.hearthandharvest.common.registry.*;
import alabaster.hearthandharvest.fabric.client.model.DisplayModel;
import alabaster.hearthandharvest.fabric.common.*;
import alabaster.hearthandharvest.fabric.common.extensions.IItemExtension;
import alabaster.hearthandharvest.fabric.event.EventHooks;
import alabaster.hearthandharvest.fabric.fluids.*;
import alabaster.hearthandharvest.fabric.mixin.client.*;
import alabaster.hearthandharvest.fabric.registries.datamaps.*;

import com.google.gson.*;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.Unpooled;

import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.event.player.*;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.fluid.*;
import net.fabricmc.loader.Launcher;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.dispatch.BlockModelRotation;
import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.client.renderer.item.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.client.resources.model.geometry.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundLevelChunkPacketData.BlockEntityTagOutput;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** The mod as the stand-in host starts it, one test a job. */
class HearthAndHarvestFabricTest {
    /**
     * Each test gets its own server level, so placing block entities or turning off a game rule
     * here does not leak into other tests.
     */
    final ServerLevel level = new ServerLevel(new MinecraftServer());
    final BlockPos pos = new BlockPos(0, 64, 0);
    final BlockHitResult hit = new BlockHitResult(pos, Direction.UP);
    /**
     * The shears stack is the tool with the shears dig ability in the loot test, and air serves as
     * an empty tool or an empty stored hand stack.
     */
    final ItemStack shears = new ItemStack(new ShearsItem(new Item.Properties())), air = new ItemStack(Items.AIR);
    final FluidVariant milk = FluidVariant.of(MilkFluid.MILK.get());
    /**
     * Records what handlers and overridden methods saw, in call order; most tests end by comparing
     * it with an exact list.
     */
    final List<Object> seen = new ArrayList<>();

    /**
     * An item with the extension hooks, used by the right-click test and the reequip test.
     */
    class Extended extends Item implements IItemExtension {
        Extended() {
            super(new Item.Properties());
        }

        @Override
        public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
            // The comparison is by identity, so only clicks whose position is this pos instance,
            // as in hit, give SUCCESS; every other position gives PASS.
            return context.getClickedPos() == pos ? InteractionResult.SUCCESS : InteractionResult.PASS;
        }

        @Override
        public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
            // ArrayList.add always returns true, so this records slotChanged in seen and always
            // answers false, meaning no reequip animation.
            return !seen.add(slotChanged);
        }
    }

    @BeforeAll
    static void start() throws Exception {
        // Runs once, before JUnit creates any test instance, so the mod's registrations exist when
        // field initializers such as the milk variant run.
        Launcher.loadMod();
    }

    /** A data pack file, its JSON written with ' for ". */
    static Path pack(Path root, String path, String json) throws IOException {
        // Parent folders are created first because paths such as data/neoforge/data_maps/item lie
        // several levels below the root.
        Files.createDirectories(root.resolve(path).getParent());
        // Every apostrophe becomes a double quote, so {'replace': true} is written as {"replace":
        // true}; JSON given here therefore cannot hold a literal apostrophe.
        Files.writeString(root.resolve(path), json.replace('\'', '"'));
        // Returning the root lets a call be passed straight into a pack list, as the second pack
        // in the data map test is.
        return root;
    }

    /** A mixin handler, run as the applied mixin would. */
    static Object call(Object mixin, String name, Object... args) throws Exception {
        // Tests pass anonymous subclasses of the mixin classes, so the handler is looked up on the
        // superclass; the first method with that name wins, and a missing one throws
        // NoSuchElementException.
        Method handler = Arrays.stream(mixin.getClass().getSuperclass().getDeclaredMethods()).filter(m -> m.getName().equals(name)).findFirst().orElseThrow();
        // Handler methods need not be public, so access checks are lifted before the call.
        handler.setAccessible(true);
        return handler.invoke(mixin, args);
    }

    static ItemStack tool(ResourceKey<BlockTransformer> kind, BlockTransformer.BlockTransformData... transforms) {
        // The item carries a block transformer component whose holder is bound to the given kind
        // key; with no transforms, as for the axe and hoe in the tool test, the list is empty, yet
        // the kind alone still grants abilities.
        return new ItemStack(new Item(new Item.Properties().component(DataComponents.BLOCK_TRANSFORMER, new Holder.Reference<>(kind, new BlockTransformer(List.of(transforms))))));
    }

    @Test
    void startPrintsFuelsCompostSerializersAndThePacksCopperPairs(@TempDir Path pack) throws Exception {
        // The pack pairs the cask with the keg in the oxidizables data map, the copper pair the
        // printout must show.
        pack(pack, "data/neoforge/data_maps/block/oxidizables.json", "{'values': {'hearthandharvest:cask': 'hearthandharvest:keg'}}");
        PrintStream out = System.out;
        var printed = new ByteArrayOutputStream();
        // Output is redirected into a buffer so every line Launcher.main prints can be searched,
        // and it is restored before checking.
        System.setOut(new PrintStream(printed));
        Launcher.main(new String[] {pack.toString()});
        System.setOut(out);
        // Each expected line need only appear somewhere in the output; the line itself is the
        // failure message, so a miss names it.
        for (String line : List.of("manure: cooking fuel minecraft:cooking/time_wood_items_large at minecraft:cooking/speed_default, compostable minecraft:compostable/low_medium",
                "trellis: cooking fuel minecraft:cooking/time_wood_blocks", "cabinet: cooking fuel minecraft:cooking/time_wood_blocks", "{hearthandharvest:cask=hearthandharvest:keg}",
                "aging, hearthandharvest:stomping, hearthandharvest:fermenting, hearthandharvest:bottle_crate")) {
            assertTrue(printed.toString().contains(line), line);
        }
        // No assertion follows; the test fails here only if starting the server with the pack that
        // main already read throws.
        Launcher.startServer(List.of(pack)); // Fabric would refuse a pair handed twice
    }

    @Test
    void anotherBurnTimeStopsTheComponentBuildNamingTheItem() {
        // The array lets the anonymous item read a burn time the test can change after registering
        // it.
        int[] burnTime = {250};
        // The item is a ManureItem reporting 250 for every recipe type, and it stays in the static
        // item registry after this test.
        Registry.register(BuiltInRegistries.ITEM, Identifier.parse("test:odd_manure"), new ManureItem(new Item.Properties()) {
            @Override
            public int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
                return burnTime[0];
            }
        });
        // The context handed to the listeners drops each change, so the only outcome tested is the
        // IllegalStateException thrown while the item reporting 250 is checked.
        var error = assertThrows(IllegalStateException.class, () -> DefaultItemComponentEvents.MODIFY.invoker().modify((item, change) -> {}));
        // The message must name the offending item by its id.
        assertTrue(error.getMessage().contains("test:odd_manure"));
        // The registration is not undone, so later tests see this item with whatever the array
        // holds; it is set to 200 after the check.
        burnTime[0] = 200;
    }

    @Test
    void dataMapsReadEveryPackInBothFormsAndReplaceDropsEarlierOnes(@TempDir Path dir) throws Exception {
        String fuels = "data/neoforge/data_maps/item/furnace_fuels.json";
        // Manure uses the bare number form and the keg the object form with burn_time; both must
        // load.
        Path a = pack(dir.resolve("a"), fuels, "{'values': {'hearthandharvest:manure': 1, 'hearthandharvest:keg': {'burn_time': 2}}}");
        // A live view of the data map's value map, taken before any load; it shows later loads
        // only because the loader refills this same map.
        var loaded = NeoForgeBuiltinDataMaps.FURNACE_FUELS.values().values();
        Launcher.startServer(List.of(a));
        // Four values in map order: the keg's 2 second, the manure's 1 last, and two 300s that
        // pack a does not write.
        assertEquals("[300, 2, 300, 1]", loaded.stream().map(fuel -> fuel.burnTime()).toList().toString());
        // Pack b comes after a and sets replace, so everything loaded before it, a's entries and
        // the two 300s included, is dropped, leaving only the keg's 3.
        Launcher.startServer(List.of(a, pack(dir.resolve("b"), fuels, "{'replace': true, 'values': {'hearthandharvest:keg': 3}}")));
        assertEquals("[3]", loaded.stream().map(fuel -> fuel.burnTime()).toList().toString());
    }

    @Test
    void eventsReachTheHandlersTheHooksKeepTheirRulesAndServerStartAddsTheCabinet() throws Exception {
        // The tick and chunk load events have no assertion; they pass when the mod's listeners run
        // without throwing.
        ServerTickEvents.END_LEVEL_TICK.invoker().onEndTick(level);
        ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(level, new LevelChunk(level), true);
        // Breaking is allowed even with a null player, state and block entity.
        assertTrue(PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, null, pos, null, null));
        // Under the default rule griefing is allowed, and taming is not cancelled.
        assertTrue(EventHooks.canEntityGrief(level, null) && !EventHooks.onAnimalTame(null, null));
        level.getGameRules().set(GameRules.MOB_GRIEFING, false);
        // Once mob griefing is off, this level refuses griefing, and a plain Level that is no
        // ServerLevel refuses it as well.
        assertFalse(EventHooks.canEntityGrief(level, null) || EventHooks.canEntityGrief(new Level(), null));
        // The returned event keeps the requested target: a z of -3 comes back as -3.0.
        assertEquals(-3.0, EventHooks.onEnderTeleport(null, 1.5, 64, -3).targetZ());
        Launcher.startServer(List.of()); // nothing happens to a cabinet type that is not there
        // The type is registered only after the first start, so the cabinet block is added to it
        // at a later start rather than once at load time.
        var cabinet = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, Identifier.parse("farmersdelight:cabinet"), new BlockEntityType<>());
        Launcher.startServer(List.of());
        // isValid on the mod's cabinet state shows the block was added to the
        // farmersdelight:cabinet type.
        assertTrue(cabinet.isValid(HHModBlocks.CABINET.get().defaultBlockState()));
    }

    @Test
    void rightClickAsksAnExtendedItemFirstUnlessThePlayerIsASpectator() {
        // The spectator differs only in isSpectator, so any change in result comes from that
        // check.
        Player player = new Player(level), spectator = new Player(level) {
            @Override
            public boolean isSpectator() {
                return true;
            }
        };
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new Extended()));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(HHModItems.MANURE.get()));
        spectator.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new Extended()));
        // Hands run in enum order, main then off, for the player first, giving four results.
        for (Player clicker : List.of(player, spectator)) {
            for (InteractionHand hand : InteractionHand.values()) seen.add(UseBlockCallback.EVENT.invoker().interact(clicker, level, hand, hit));
        }
        // Only the player's main hand, holding the extended item clicked at pos, gives SUCCESS;
        // the off-hand manure and both spectator hands give PASS, although the spectator also
        // holds an extended item.
        assertEquals(List.of(InteractionResult.SUCCESS, InteractionResult.PASS, InteractionResult.PASS, InteractionResult.PASS), seen);
    }

    @Test
    void toolsPerformTheirAbilitiesAndTheAbilityConditionAndModifierRunOnLoot(@TempDir Path pack) throws Exception {
        // A plain item counts as a hoe through the hoes tag alone.
        Item hoeByTag = new Item(new Item.Properties());
        hoeByTag.builtInRegistryHolder().bindTags(List.of(ItemTags.HOES));
        ItemStack axe = tool(BlockTransformers.AXE), hoe = tool(BlockTransformers.HOE);
        // Abilities are found by short name: till gives HOE_TILL, while hoe_till gives null.
        assertTrue(byName("till") == HOE_TILL && byName("hoe_till") == null && canPerformAction(axe, AXE_STRIP) && canPerformAction(shears, SHEARS_DIG));
        assertTrue(canPerformAction(hoe, HOE_TILL) && canPerformAction(new ItemStack(hoeByTag), HOE_TILL));
        // A new ability named till is not HOE_TILL, so matching does not go by name; each tool
        // also lacks the abilities of the other kinds.
        assertFalse(canPerformAction(hoe, AXE_STRIP) || canPerformAction(axe, SHEARS_DIG) || canPerformAction(hoe, new ItemAbility("till")));
        // The global list names an entry of unknown type before the shears one, and the second
        // must still take effect.
        pack(pack, "data/neoforge/loot_modifiers/global_loot_modifiers.json", "{'entries': ['test:odd', 'test:shears']}");
        pack(pack, "data/test/loot_modifiers/odd.json", "{'type': 'test:unknown'}");
        // This modifier adds manure to a loot roll only when the tool can perform shears_dig.
        pack(pack, "data/test/loot_modifiers/shears.json", "{'type': 'farmersdelight:add_item', 'item': 'hearthandharvest:manure',"
                + " 'conditions': [{'condition': 'neoforge:can_item_perform_ability', 'ability': 'shears_dig'}]}");
        Launcher.startServer(List.of(pack));
        LootTable table = new LootTable(List.of(Items.BUCKET));
        // With shears the bucket table yields two stacks, the bucket and the added manure; with
        // air it yields the bucket alone.
        assertEquals(2, table.getRandomItems(new LootContext(Map.of(LootContextParams.TOOL, shears))).size());
        assertEquals(1, table.getRandomItems(new LootContext(Map.of(LootContextParams.TOOL, air))).size());
        Launcher.startServer(List.of());
        // fly is no known ability, so the condition codec returns an error result instead of a
        // condition.
        var unknown = JsonParser.parseString("{\"condition\": \"neoforge:can_item_perform_ability\", \"ability\": \"fly\"}");
        assertTrue(LootItemCondition.DIRECT_CODEC.parse(JsonOps.INSTANCE, unknown).error().isPresent());
    }

    @Test
    void tillingTakesTheFirstFittingTransformAndDropsItsLootOnlyForReal() {
        var loot = ResourceKey.create(Registries.LOOT_TABLE, Identifier.parse("test:till"));
        // The table goes into the server's reloadable registries so that a transform can name it
        // by key.
        Registry.register(level.getServer().reloadableRegistries(), loot.identifier(), new LootTable(List.of(Items.BUCKET)));
        // wet is the state that tilling here must end in.
        BlockState wet = new Block().defaultBlockState();
        // none yields no state; till yields a block whose updateShape returns wet, so getting wet
        // back shows the new state went through updateShape.
        Holder<BlockStateProvider> none = new Holder.Reference<>(null, (level, random, pos) -> null), till = new Holder.Reference<>(null, (level, random, pos) -> new Block() {
            @Override
            protected BlockState updateShape(BlockState state, Level level, BlockPos pos, Direction direction) {
                return wet;
            }
        }.defaultBlockState());
        Player player = new Player(level);
        // Three transforms: sides UP with till, no sides with none, and no sides with till, the
        // loot key and an action that records the side.
        player.setItemInHand(InteractionHand.MAIN_HAND, tool(BlockTransformers.HOE, new BlockTransformer.BlockTransformData(Set.of(Direction.UP), till, false, Optional.empty(), null),
                new BlockTransformer.BlockTransformData(Set.of(), none, false, Optional.empty(), null),
                new BlockTransformer.BlockTransformData(Set.of(), till, true, Optional.of(loot), (level, pos, side, stack) -> seen.add(side))));
        var context = new UseOnContext(player, InteractionHand.MAIN_HAND, hit);
        // Simulating still returns the resulting state but runs no action.
        assertSame(wet, ToolModifiedStates.getToolModifiedState(null, context, HOE_TILL, true));
        assertTrue(seen.isEmpty());
        assertSame(wet, ToolModifiedStates.getToolModifiedState(null, context, HOE_TILL, false));
        // Only the third transform's action records a side, so that is the one used; the first and
        // second are passed over.
        assertEquals(List.of(Direction.UP), seen);
    }

    @Test
    void fluidStacksKeepTheirRulesAndRoundTripThroughTheirCodecs() {
        // A stack of the empty fluid counts as empty and reports amount 0 despite the 100 it was
        // given; it is not the EMPTY constant but matches it.
        FluidStack emptyFluid = new FluidStack(Fluids.EMPTY, 100), stack = FluidStack.of(milk, 100);
        assertTrue(emptyFluid.isEmpty() && emptyFluid.getAmount() == 0 && !emptyFluid.equals(FluidStack.EMPTY) && FluidStack.matches(emptyFluid, FluidStack.EMPTY));
        // The shared EMPTY stack refuses to grow.
        assertThrows(UnsupportedOperationException.class, () -> FluidStack.EMPTY.grow(1));
        // 100 minus 150 leaves the stack empty, so copy hands back the EMPTY constant itself.
        stack.shrink(150);
        assertSame(FluidStack.EMPTY, stack.copy());
        // shrink did not clamp at zero: 100 - 150 + 300 = 250, the amount checked below.
        stack.grow(300);
        var tier = new Compostable(ResourceKey.create(Registries.CONTEXT_INT_PROVIDER, Identifier.parse("compostable/low")));
        // set returns the previous value, null here because the stack had no compostable tier.
        assertNull(stack.set(DataComponents.COMPOSTABLE, tier));
        // Amount is ignored by the same-fluid-same-components check, but a milk stack without the
        // tier differs.
        assertTrue(stack.getAmount() == 250 && FluidStack.isSameFluidSameComponents(stack, stack.copyWithAmount(9)) && !FluidStack.isSameFluidSameComponents(stack, FluidStack.of(milk, 9)));
        // Saving and then parsing with the level's registries gives back an equal stack,
        // components included.
        assertEquals(Optional.of(stack), FluidStack.parse(level.registryAccess(), stack.save(level.registryAccess())));
        // An amount of zero counts as empty, and the optional codec writes an empty stack as an
        // empty JSON object.
        assertEquals(new JsonObject(), FluidStack.OPTIONAL_CODEC.encodeStart(JsonOps.INSTANCE, FluidStack.of(milk, 0)).getOrThrow());
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        FluidStack.STREAM_CODEC.encode(buf, stack);
        FluidStack.STREAM_CODEC.encode(buf, emptyFluid);
        // The empty fluid stack is written as a lone varint 0, and a stack rebuilt from toVariant
        // with 250 equals the original, so the variant keeps the components.
        assertEquals(List.of(stack, 0, stack), List.of(FluidStack.STREAM_CODEC.decode(buf), buf.readVarInt(), FluidStack.of(stack.toVariant(), 250)));
        assertEquals(Component.translatable("fluid_type.minecraft.milk"), stack.getHoverName());
        assertEquals(tier, stack.remove(DataComponents.COMPOSTABLE));
        assertFalse(stack.has(DataComponents.COMPOSTABLE));
    }

    @Test
    void theMilkBucketEmptiesIntoABucketAndCasksAndKegsKeepTheirMilk() {
        // The context starts as one slot holding a milk bucket.
        var slot = ContainerItemContext.withInitial(new ItemStack(Items.MILK_BUCKET));
        // Asking for two buckets extracts only the one bucket held, and the slot's item becomes an
        // empty bucket.
        assertEquals(FluidConstants.BUCKET, FluidStorage.ITEM.find(slot.getItemStack(), slot).extract(milk, 2 * FluidConstants.BUCKET));
        assertSame(Items.BUCKET, slot.getItemStack().getItem());
        for (TankBlockEntity tank : List.of(new CaskBlockEntity(pos, null), new KegBlockEntity(pos, null))) {
            level.setBlockEntity(tank);
            // Insertion goes through the sided lookup at pos from above, which must find the tank
            // just placed there.
            FluidStorage.SIDED.find(level, pos, Direction.UP).insert(milk, FluidConstants.BUCKET);
            CompoundTag saved = tank.saveWithoutMetadata(level.registryAccess());
            // Draining after saving shows that the amount checked below comes from loading the
            // saved tag.
            tank.tank.extract(milk, FluidConstants.BUCKET);
            tank.loadWithComponents(saved, level.registryAccess());
            assertEquals(FluidConstants.BUCKET, tank.tank.amount);
        }
    }

    @Test
    void chunkPacketTagsOfExtendedBlockEntitiesGoToTheirHandler() throws Exception {
        var cask = new CaskBlockEntity(pos, null);
        level.setBlockEntity(cask);
        // The anonymous mixin answers block entity lookups from this level, where the cask was
        // placed.
        var mixin = new LevelChunkBlockEntityTagMixin() {
            @Override
            public BlockEntity getBlockEntity(BlockPos pos, LevelChunk.EntityCreationType type) {
                return level.getBlockEntity(pos);
            }

            @Override
            public Level getLevel() {
                return level;
            }
        };
        // The handler wraps the given output; the original here records each position it receives.
        var output = (BlockEntityTagOutput) call(mixin, "hearthandharvest$handleUpdateTag", (BlockEntityTagOutput) (pos, type, tag) -> seen.add(pos));
        var full = new CaskBlockEntity(pos, null);
        full.tank.insert(milk, FluidConstants.BUCKET);
        // The tag of a full cask, sent with the cask type, fills the cask already at pos.
        output.accept(pos, HHModBlockEntities.CASK.get(), full.saveWithoutMetadata(level.registryAccess()));
        // A keg type with a null tag must not throw, although the block entity at pos is a cask.
        output.accept(pos, HHModBlockEntities.KEG.get(), null);
        // The cask now holds one bucket, and the original output was reached, its first record
        // being pos.
        assertEquals(List.of(FluidConstants.BUCKET, pos), List.of(cask.tank.amount, seen.get(0)));
    }

    @Test
    void anExtendedItemCanSkipTheReequipAnimation() throws Exception {
        var hands = new ItemInHandRendererMixin() {};
        // The stored hand stacks are private fields of the mixin class, so they are set and read
        // by reflection.
        Field main = ItemInHandRendererMixin.class.getDeclaredField("mainHandItem"), off = ItemInHandRendererMixin.class.getDeclaredField("offHandItem");
        main.setAccessible(true);
        off.setAccessible(true);
        off.set(hands, air);
        LocalPlayer player = new LocalPlayer(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new Extended()));
        for (int slot : new int[] {3, 5, 3}) { // no slot is recorded while the stored stack is empty
            main.set(hands, new ItemStack(slot == 5 ? Items.AIR : new Extended()));
            player.getInventory().setSelectedSlot(slot);
            call(hands, "hearthandharvest$reequip", player, null);
        }
        // Only two entries: the first call sees a slot change, the air pass adds nothing, and the
        // last call, back on slot 3 as in the first, sees none.
        assertEquals(List.of(true, false), seen);
        // Because shouldCauseReequipAnimation answered false, the handler stores the player's own
        // main-hand stack instance.
        assertSame(player.getMainHandItem(), main.get(hands));
    }

    @Test
    void displayModelDrawsAndBakesItsQuadsWithItsProperties() {
        List<BakedQuad> quads = List.of(new BakedQuad(Direction.UP));
        ItemTransform gui = new ItemTransform(45, 0.5f);
        var model = new DisplayModel(quads, new ModelRenderProperties(Map.of(ItemDisplayContext.GUI, gui)));
        var state = new ItemStackRenderState();
        // One layer exists before appendLayer, so the model's layer is the second, at index 1.
        state.newLayer();
        // The item always reports foil, which gives the STANDARD foil type in the layer.
        model.appendLayer(state, new ItemStack(new Item(new Item.Properties()) {
            @Override
            public boolean isFoil(ItemStack stack) {
                return true;
            }
        }), ItemDisplayContext.GUI);
        var layer = state.layers.get(1);
        // The layer takes the GUI transform for the GUI context and the quads as ItemQuads.split
        // makes them, and the state becomes animated with the model as its identity.
        assertEquals(List.of(ItemStackRenderState.FoilType.STANDARD, gui, ItemQuads.split(quads), true, List.of(model)),
                List.of(layer.foilType, layer.transform, layer.quads, state.animated, state.modelIdentity));
        // update with air in the NONE context leaves a single layer and clears animated.
        model.update(state, air, ItemDisplayContext.NONE);
        assertEquals(List.of(1, false), List.of(state.layers.size(), state.animated));
        // The submit callback records context, tint count and foil: NONE, 0 and no foil after that
        // update.
        model.submitRaw(null, (pose, context, light, overlay, outline, tints, items, foil) -> seen.addAll(List.of(context, tints.length, foil)), 15, 0);
        var unbaked = new DisplayModel.Unbaked(Identifier.parse("hearthandharvest:item/cask"));
        // Resolving dependencies reports the model's own id.
        unbaked.resolveDependencies(seen::add);
        // The resolved model records the rotation it is baked with and returns the quads.
        ResolvedModel resolved = (slots, baker, rotation) -> seen.add(rotation) ? new QuadCollection(quads) : null;
        // The resolver answers only for the unbaked model's own id, compared by identity.
        assertEquals(quads, unbaked.bake(id -> id == unbaked.id() ? resolved : null).quads());
        // Order of seen: the three values from submitRaw, then the id from resolution, then the
        // identity rotation from baking.
        assertEquals(List.of(ItemDisplayContext.NONE, 0, ItemStackRenderState.FoilType.NONE, unbaked.id(), BlockModelRotation.IDENTITY), seen);
    }
}
