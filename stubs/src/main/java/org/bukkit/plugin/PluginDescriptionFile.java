// Stand-in for Bukkit's API.
package org.bukkit.plugin;

/**
 * Holds only the version.
 */
public class PluginDescriptionFile {
    final String version;

    public PluginDescriptionFile(String version) { this.version = version; }

    public String getVersion() { return version; }
}
