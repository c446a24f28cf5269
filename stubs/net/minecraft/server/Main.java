// Stand-in for the Minecraft server's entry: starts the mods as Fabric would, then plays one player's actions from stdin.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The stand-in server. */
public final class Main {

    private static final Logger LOGGER = LoggerFactory.getLogger("Server");
    private static final List<CustomRecipe> RECIPES = new ArrayList<>();
    private static boolean started;

    private Main() {
    }

    public static void main(String[] args) throws IOException {
        start();
        ServerPlayer player = newWorld();
        System.out.println("Ready. Actions: hold <item> [luck], use <x> <y> <z>, break <x> <y> <z>,"
                + " craft <item>[@luck] ..., tooltip, tab");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println("> " + line.trim());
                try {
                    act(player, line);
                } catch (RuntimeException e) {
                    System.out.println("Could not do that: " + e.getMessage());
                }
            }
        }
    }

    /** Starts the mods and runs the data reload, once, as the game does. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        FabricLoader.getInstance().initializeMods();
        ResourceManager data = new ResourceManager(PackType.SERVER_DATA);
        // Unlike the game, which prepares reload listeners on a background executor and applies
        // them after a barrier, this runs every listener once, in turn, on the calling thread.
        ResourceLoader.get(PackType.SERVER_DATA).listeners().values().forEach(listener -> listener.reload(data));
        data.listResources("recipe", ".json").forEach((id, file) -> {
            try {
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                Identifier type = Identifier.parse(json.get("type").getAsString());
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(type);
                // The game decodes every recipe type it knows; here only types whose serializer is
                // registered in this stub are run, and each decoded recipe must be a CustomRecipe,
                // or the cast fails and lands in the error log below.
                if (serializer == null) {
                    LOGGER.info("Recipe {} is of type {}, which is not run here", id, type);
                } else {
                    RECIPES.add((CustomRecipe) serializer.codec().decode(json).getOrThrow());
                }
            } catch (IOException | RuntimeException e) {
                LOGGER.error("Couldn't read recipe {}", id, e);
            }
        });
        // Biome additions are only logged; no world is generated, so added features never appear.
        BiomeModifications.additions().forEach(addition -> LOGGER.info(
                "World generation, not run here: placed feature {} added at {}", addition.feature(), addition.step()));
    }

    /** A new flat world with one survival player at 0 64 0. */
    public static ServerPlayer newWorld() {
        ServerLevel level = new MinecraftServer().overworld();
        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.snapTo(Vec3.atBottomCenterOf(new BlockPos(0, 64, 0)));
        level.getServer().getPlayerList().getPlayers().add(player);
        level.addFreshEntity(player);
        return player;
    }

    /** The result of the first recipe that matches the grid, or empty. */
    public static ItemStack craft(Level level, List<ItemStack> grid) {
        CraftingInput input = new CraftingInput(grid);
        return RECIPES.stream().filter(recipe -> recipe.matches(input, level)).findFirst()
                .map(recipe -> recipe.assemble(input)).orElse(ItemStack.EMPTY);
    }

    /** The contents of each tab that is registered or added to. */
    public static Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs() {
        Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        for (Identifier id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            tabs.put(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id),
                    new ArrayList<>(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id).getDisplayItems()));
        }
        for (ResourceKey<CreativeModeTab> key : CreativeModeTabEvents.tabs()) {
            CreativeModeTabEvents.modifyOutputEvent(key).invoke(tabs.computeIfAbsent(key, k -> new ArrayList<>())::add);
        }
        return tabs;
    }

    /** Does one action line of the player's. */
    public static void act(ServerPlayer player, String line) {
        String[] words = line.trim().split("\\s+");
        ServerLevel level = (ServerLevel) player.level();
        ItemStack held = player.getMainHandItem();
        switch (words[0]) {
            case "hold" -> {
                ItemStack stack = stack(words[1]);
                stack = stack.copyWithCount(stack.getMaxStackSize());
                if (words.length > 2) {
                    stack.set(luck(), Integer.parseInt(words[2]));
                }
                player.setMainHandItem(stack);
                System.out.println("Holding " + stack);
            }
            case "use" -> {
                // Unlike the game, the clicked block is never asked to handle the use before the
                // held item is.
                InteractionResult result = held.isEmpty() ? InteractionResult.PASS
                        : held.getItem().useOn(new UseOnContext(level, player, held, pos(words)));
                System.out.println(result + ", holding " + held);
            }
            case "break" -> {
                BlockPos pos = pos(words);
                BlockState state = level.getBlockState(pos);
                if (state.isAir()) {
                    System.out.println("Nothing to break at " + pos);
                } else {
                    // The game calls playerWillDestroy first, then mineBlock on the held item, and
                    // calls playerDestroy only when the player can harvest the block; here the
                    // block is removed and playerDestroy always runs, with no block entity.
                    level.removeBlock(pos, false);
                    state.getBlock().playerDestroy(level, player, pos, state, null, held);
                }
            }
            case "craft" -> {
                List<ItemStack> grid = new ArrayList<>();
                for (int n = 1; n < words.length; n++) {
                    String[] parts = words[n].split("@");
                    ItemStack stack = stack(parts[0]);
                    if (parts.length > 1) {
                        stack.set(luck(), Integer.parseInt(parts[1]));
                    }
                    grid.add(stack);
                }
                ItemStack result = craft(level, grid);
                System.out.println(result.isEmpty() ? "No recipe matches" : "Crafted " + result);
            }
            case "tooltip" -> {
                if (held.isEmpty()) {
                    System.out.println("The hand is empty");
                } else {
                    System.out.println(held.getItem().getName().getString());
                    held.getItem().appendHoverText(held, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT,
                            text -> System.out.println("  " + text.getString()), TooltipFlag.NORMAL);
                }
            }
            case "tab" -> tabs().forEach((key, items) -> {
                CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(key.location());
                System.out.println("Tab " + key + (tab == null ? "" : " \"" + tab.getDisplayName().getString() + "\""));
                items.forEach(item -> System.out.println("  " + item));
            });
            default -> System.out.println("Unknown action " + words[0]);
        }
    }

    private static ItemStack stack(String id) {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
        if (item == null) {
            throw new IllegalArgumentException("no item " + id);
        }
        return new ItemStack(item);
    }

    @SuppressWarnings("unchecked")
    private static DataComponentType<Integer> luck() {
        return (DataComponentType<Integer>) BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse("quanezo:luck"));
    }

    private static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }
}
