/*
 * Defines the fixed set of outcome categories, each carrying a lowercase serialized name. The
 * codec uses that name, and the config checks names against it through isValid, which lowercases
 * its input before the lookup.
 */
package io.github.quanezo;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.util.StringRepresentable;

/**
 * Outcome categories. The config can disable a whole category at once.
 */
public enum OutcomeCategory implements StringRepresentable {

    LOOT("loot"),
    MOB("mob"),
    STRUCTURE("structure"),
    EXPLOSION("explosion"),
    TRAP("trap"),
    EFFECT("effect"),
    WEATHER("weather"),
    TELEPORT("teleport"),
    EVENT("event"),
    LEGENDARY("legendary");

    /**
     * The codec reads and writes each constant by its serialized name.
     */
    public static final Codec<OutcomeCategory> CODEC = StringRepresentable.fromEnum(OutcomeCategory::values);

    /**
     * Built once at class initialization from every constant's name, so isValid is a single set
     * lookup and a new constant is included automatically.
     */
    private static final Set<String> VALID_NAMES = Arrays.stream(values())
            .map(OutcomeCategory::getSerializedName)
            .collect(Collectors.toUnmodifiableSet());

    private final String name;

    OutcomeCategory(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return name;
    }

    public static boolean isValid(String name) {
        // Only the input is lowercased, so "LOOT" matches "loot"; a null name throws
        // NullPointerException.
        return VALID_NAMES.contains(name.toLowerCase(Locale.ROOT));
    }
}
