// Stand-in for Minecraft's EntitySpawnReason.
package net.minecraft.world.entity;

/** Why an entity was spawned. */
public enum EntitySpawnReason {
    EVENT
}
