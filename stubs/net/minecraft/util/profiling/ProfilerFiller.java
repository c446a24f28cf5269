// Stand-in for Minecraft's ProfilerFiller; nothing is profiled here.
package net.minecraft.util.profiling;

/** A profiler. */
public interface ProfilerFiller {

    ProfilerFiller EMPTY = new ProfilerFiller() {
    };
}
