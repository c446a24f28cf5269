// Stand-in for Minecraft's chat Component: text rendered through the loaded mods' en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;

import org.jspecify.annotations.Nullable;

/** A literal or translated piece of text. */
public final class Component {

    /**
     * Only %s and %n$s are replaced; Minecraft's translated text also turns %% into one percent
     * sign.
     */
    private static final Pattern ARGUMENT = Pattern.compile("%(?:(\\d+)\\$)?s");
    private static @Nullable Map<String, String> language;

    private final @Nullable String literal;
    private final String key;
    private final Object[] args;

    private Component(@Nullable String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, "", new Object[0]);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(null, key, args);
    }

    public Component copy() {
        return new Component(literal, key, args);
    }

    /** Colours are not shown here. */
    public Component withStyle(ChatFormatting style) {
        // The style is dropped and the same component returned; Minecraft's withStyle sets it on
        // the component.
        return this;
    }

    /** The text as a player reads it; a key with no translation reads as itself. */
    public String getString() {
        if (literal != null) {
            return literal;
        }
        Matcher matcher = ARGUMENT.matcher(language().getOrDefault(key, key));
        StringBuilder text = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
            Object arg = index < args.length ? args[index] : "";
            matcher.appendReplacement(text, Matcher.quoteReplacement(
                    arg instanceof Component component ? component.getString() : String.valueOf(arg)));
        }
        return matcher.appendTail(text).toString();
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            Map<String, String> table = new HashMap<>();
            for (Map.Entry<Identifier, Path> file : new ResourceManager(PackType.CLIENT_RESOURCES)
                    .listResources("lang", ".json").entrySet()) {
                // Only en_us is loaded; Minecraft puts the selected language's file over en_us.
                if (file.getKey().path().equals("en_us")) {
                    try {
                        JsonParser.parseString(Files.readString(file.getValue())).getAsJsonObject()
                                .entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            }
            language = table;
        }
        return language;
    }
}
