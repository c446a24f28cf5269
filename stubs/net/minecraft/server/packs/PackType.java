// Stand-in for Minecraft's PackType: data packs or resource packs.
package net.minecraft.server.packs;

/** A kind of pack, by its top folder. */
public enum PackType {
    CLIENT_RESOURCES("assets"),
    SERVER_DATA("data");

    private final String directory;

    PackType(String directory) {
        this.directory = directory;
    }

    public String getDirectory() {
        return directory;
    }
}
