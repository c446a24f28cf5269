// Stand-in for Minecraft's NoteBlockInstrument.
package net.minecraft.world.level.block.state.properties;

/** What a note block above a block plays. */
public enum NoteBlockInstrument {
    HAT
}
