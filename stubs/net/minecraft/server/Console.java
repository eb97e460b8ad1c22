/* Stand-in for the game server's console, the start: loads the mod, logs a player in, runs commands. */
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.StringJoiner;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import top.theillusivec4.curios.api.CuriosApi;

public final class Console {
    private static final List<String> USAGE = List.of("give ITEM [COUNT]", "equip ITEM SLOT [hidden]", "unequip ITEM",
            "tooltip ITEM", "tab", "attribute NAME", "sprint on|off", "hurt AMOUNT [TYPE|none]", "kill TYPE", "loot TABLE",
            "effect give EFFECT [SECONDS] [AMPLIFIER] | effect clear [EFFECT]", "xp LEVELS", "tick [COUNT]", "key NAME",
            "hud [hidden]", "render [invisible|spectator]", "respawn", "dimension NAME", "data", "stop");
    /** The game's archaeology loot tables; the others it knows here are those of its entity types. */
    private static final List<String> ARCHAEOLOGY = List.of("desert_pyramid", "desert_well", "ocean_ruin_cold", "ocean_ruin_warm",
            "trail_ruins_common", "trail_ruins_rare");

    private final Path gameDir;
    private final FMLLoader loader = FMLLoader.getCurrent();
    private final ServerLevel level = new ServerLevel(1L);
    private final Level clientLevel = new Level(true, 2L);
    private final Minecraft minecraft = Minecraft.getInstance();
    private ServerPlayer player;

    private Console(Path gameDir) {
        this.gameDir = gameDir;
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(Path.of(args.length > 0 ? args[0] : "run"));
        console.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                if (!console.run(words)) break;
            } catch (RuntimeException e) {
                System.out.println("usage: " + usage(words[0]));
            }
            console.syncClient();
        }
    }

    private void start() throws Exception {
        Files.createDirectories(gameDir);
        Class.forName(MobEffects.class.getName());
        System.out.println("subscribers: " + loader.loadMod(gameDir));
        for (Registry<?> registry : BuiltInRegistries.ALL.values()) {
            List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId())).map(Identifier::toString).toList();
            if (!ids.isEmpty()) System.out.println(registry.key().location().getPath() + ": " + ids.size() + " " + ids);
        }
        System.out.println("payloads: " + PayloadRegistrar.PAYLOADS.size() + " " + PayloadRegistrar.PAYLOADS.keySet());
        System.out.println("config: " + loader.container.configFiles());
        minecraft.registerClient(loader.modBus).forEach(System.out::println);
        player = new ServerPlayer(level);
        level.addFreshEntity(player);
        Path save = gameDir.resolve("playerdata.json");
        if (Files.exists(save)) {
            JsonObject saved = JsonParser.parseString(Files.readString(save)).getAsJsonObject();
            player.deserializeAttachments(saved.getAsJsonObject("attachments"));
            CuriosApi.getCuriosInventory(player).ifPresent(handler -> handler.load(saved.getAsJsonObject("curios")));
            player.experienceLevel = saved.get("xp").getAsInt();
        }
        connect();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        syncClient();
        System.out.println("player logged in, id " + player.getId());
    }

    private void connect() {
        AbstractClientPlayer client = new AbstractClientPlayer(clientLevel, player.getId());
        clientLevel.addFreshEntity(client);
        minecraft.player = client;
        PacketDistributor.connected = player;
    }

    private void syncClient() {
        player.copyStateTo(minecraft.player);
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> handler.copyTo(minecraft.player));
        player.overlayMessages.forEach(message -> System.out.println("overlay: " + message.getString()));
        player.overlayMessages.clear();
        if (!level.drops.isEmpty()) System.out.println("drops: " + level.drops);
        level.drops.clear();
    }

    private boolean run(String[] words) throws Exception {
        switch (words[0]) {
            case "give" -> {
                ItemStack stack = new ItemStack(item(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                System.out.println((player.getInventory().add(stack) ? "gave " : "inventory full, ") + "inventory " + player.getInventory().getNonEmptyItems());
            }
            case "equip" -> System.out.println(CuriosApi.getCuriosInventory(player).orElseThrow()
                    .equip(new ItemStack(item(words[1])), words[2], option(words, 3, "", "hidden").isEmpty()));
            case "unequip" -> System.out.println(CuriosApi.getCuriosInventory(player).orElseThrow().unequip(item(words[1])));
            case "tooltip" -> {
                ItemStack stack = new ItemStack(item(words[1]));
                System.out.println(stack.getHoverName().getString());
                List<Component> lines = new ArrayList<>();
                stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
                lines.forEach(line -> System.out.println("  " + line.getString()));
            }
            case "tab" -> {
                for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.values())
                    System.out.println("tab " + tab.getDisplayName().getString() + " at " + tab.position() + ", icon " + tab.getIconItem() + ": " + tab.getDisplayItems());
            }
            case "attribute" -> {
                Holder<Attribute> attribute = Holder.direct(lookup(BuiltInRegistries.ATTRIBUTE, words[1], "minecraft"));
                System.out.println(words[1] + " " + (float) player.getAttributeValue(attribute) + " (client " + (float) minecraft.player.getAttributeValue(attribute) + ")");
            }
            case "sprint" -> {
                player.setSprinting(option(words, 1, "on", "off").equals("on"));
                System.out.println("sprinting " + player.isSprinting());
            }
            case "hurt" -> {
                float amount = Float.parseFloat(words[1]);
                LivingEntity attacker = words.length > 2 && !words[2].equals("none") ? spawn(words[2]) : null;
                player.hurtServer(level, new DamageSource(attacker == null ? "generic" : "mob", attacker), amount);
                System.out.println("health " + player.getHealth() + "/" + player.getMaxHealth() + " absorption " + player.getAbsorptionAmount());
            }
            case "kill" -> {
                LivingEntity target = spawn(words[1]);
                target.hurtServer(level, new DamageSource("player", player), Float.MAX_VALUE);
                System.out.println("killed " + target.getType());
            }
            case "loot" -> {
                Identifier table = Identifier.parse(words[1]);
                if (!isLootTable(table)) throw new IllegalArgumentException("unknown loot table " + table);
                System.out.println("loot " + LootModifierManager.roll(new LootContext(level.random, table)));
            }
            case "effect" -> effect(words);
            case "xp" -> {
                player.giveExperienceLevels(Integer.parseInt(words[1]));
                System.out.println("levels " + player.experienceLevel);
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    player.tick();
                    NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
                    syncClient();
                    minecraft.tick();
                }
                System.out.println("ticked, health " + player.getHealth() + " effects " + player.getActiveEffects() + " levels " + player.experienceLevel);
            }
            case "key" -> System.out.println(KeyMapping.click(words[1]) ? "pressed " + words[1] : "usage: " + usage("key"));
            case "hud" -> {
                minecraft.options.hideGui = !option(words, 1, "", "hidden").isEmpty();
                List<String> drawn = minecraft.renderGui();
                minecraft.options.hideGui = false;
                drawn.forEach(System.out::println);
                System.out.println("hud: " + drawn.size() + " drawn");
            }
            case "render" -> {
                String mode = option(words, 1, "", "invisible", "spectator");
                player.setInvisible(mode.equals("invisible"));
                player.setSpectator(mode.equals("spectator"));
                syncClient();
                List<String> submitted = minecraft.renderPlayer();
                player.setInvisible(false);
                player.setSpectator(false);
                submitted.forEach(System.out::println);
                System.out.println("render: " + submitted.size() + " submitted");
            }
            case "respawn" -> {
                ServerPlayer old = player;
                level.removeEntity(old);
                player = new ServerPlayer(level);
                old.copyTo(player);
                level.addFreshEntity(player);
                connect();
                NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
                System.out.println("respawned, id " + player.getId());
            }
            case "dimension" -> {
                // Only the event is posted, with the overworld always as the source; the player's
                // level never changes, unlike a real dimension change in the game.
                NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, "minecraft:overworld", Identifier.parse(words[1]).toString()));
                System.out.println("changed dimension to " + words[1]);
            }
            case "data" -> {
                printData("server", player);
                printData("client", minecraft.player);
                CuriosApi.getCuriosInventory(player).ifPresent(handler -> System.out.println("curios " + handler.describe()));
            }
            case "stop" -> {
                // Only attachments, Curios contents and the experience level are saved and loaded,
                // so inventory, health and effects start fresh on each run, unlike the game's
                // player save.
                JsonObject saved = new JsonObject();
                saved.add("attachments", player.serializeAttachments(false));
                saved.add("curios", CuriosApi.getCuriosInventory(player).orElseThrow().save());
                saved.addProperty("xp", player.experienceLevel);
                Files.writeString(gameDir.resolve("playerdata.json"), saved.toString());
                System.out.println("saved, stopping");
                return false;
            }
            default -> throw new IllegalArgumentException(words[0]);
        }
        return true;
    }

    private void effect(String[] words) {
        if (words[1].equals("clear")) {
            List<MobEffectInstance> running = List.copyOf(player.getActiveEffects());
            for (MobEffectInstance instance : running)
                if (words.length < 3 || instance.getEffect().value() == effectById(words[2]).value())
                    System.out.println((player.removeEffect(instance.getEffect()) ? "cleared " : "kept ") + instance);
        } else {
            option(words, 1, "give");
            int seconds = words.length > 3 ? Integer.parseInt(words[3]) : 30;
            player.addEffect(new MobEffectInstance(effectById(words[2]), seconds * 20, words.length > 4 ? Integer.parseInt(words[4]) : 0));
        }
        System.out.println("effects " + player.getActiveEffects());
    }

    private Holder<MobEffect> effectById(String name) {
        return Holder.direct(lookup(BuiltInRegistries.MOB_EFFECT, name, modId()));
    }

    private LivingEntity spawn(String name) {
        LivingEntity entity = (LivingEntity) lookup(BuiltInRegistries.ENTITY_TYPE, name, "minecraft").create(level);
        level.addFreshEntity(entity);
        return entity;
    }

    private static boolean isLootTable(Identifier table) {
        String[] path = table.getPath().split("/", 2);
        if (!table.getNamespace().equals("minecraft") || path.length < 2) return false;
        return switch (path[0]) {
            case "archaeology" -> ARCHAEOLOGY.contains(path[1]);
            case "entities" -> BuiltInRegistries.ENTITY_TYPE.getOptional(Identifier.withDefaultNamespace(path[1])).isPresent();
            default -> false;
        };
    }

    private Item item(String name) {
        return lookup(BuiltInRegistries.ITEM, name, modId());
    }

    private static <T> T lookup(Registry<T> registry, String name, String namespace) {
        return registry.getOptional(name.contains(":") ? Identifier.parse(name) : Identifier.fromNamespaceAndPath(namespace, name))
                .or(() -> registry.getOptional(Identifier.parse(name)))
                .orElseThrow(() -> new IllegalArgumentException("unknown " + name));
    }

    private static String option(String[] words, int index, String... allowed) {
        String word = words.length > index ? words[index] : "";
        if (!Arrays.asList(allowed).contains(word)) throw new IllegalArgumentException(word);
        return word;
    }

    private static String usage(String command) {
        return USAGE.stream().filter(line -> line.startsWith(command + " ") || line.equals(command)).findFirst().orElse(String.join(" | ", USAGE));
    }

    private String modId() {
        return loader.container.getModId();
    }

    private static void printData(String side, Player holder) throws ReflectiveOperationException {
        for (AttachmentType<?> type : NeoForgeRegistries.ATTACHMENT_TYPES.values()) {
            if (!holder.hasData(() -> type)) continue;
            Object value = holder.getData(() -> (AttachmentType<Object>) type);
            StringJoiner fields = new StringJoiner(", ", "{", "}");
            if (value instanceof Boolean) {
                fields.add(value.toString());
            } else {
                for (Field field : value.getClass().getFields())
                    if (!Modifier.isStatic(field.getModifiers())) fields.add(field.getName() + "=" + field.get(value));
                Method[] methods = value.getClass().getDeclaredMethods();
                Arrays.sort(methods, Comparator.comparing(Method::getName));
                for (Method method : methods)
                    if (Modifier.isPublic(method.getModifiers()) && !Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 0
                            && method.getReturnType() != void.class)
                        fields.add(method.getName() + "=" + method.invoke(value));
            }
            System.out.println(side + " " + NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type) + " " + fields);
        }
        System.out.println(side + " levels " + holder.experienceLevel);
    }
}
