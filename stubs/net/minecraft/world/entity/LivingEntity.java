// Stand-in for Minecraft's LivingEntity: an entity that takes effects.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

/** A mob or a player. */
public class LivingEntity extends Entity {

    private final List<MobEffectInstance> effects = new ArrayList<>();

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public boolean addEffect(MobEffectInstance effect) {
        effects.add(effect);
        level.event("effect " + effect + " on " + this);
        return true;
    }

    public List<MobEffectInstance> getActiveEffects() {
        return List.copyOf(effects);
    }

    /** Whether using items leaves them; only creative players do, and the stand-in has none. */
    public boolean hasInfiniteMaterials() {
        return false;
    }
}
