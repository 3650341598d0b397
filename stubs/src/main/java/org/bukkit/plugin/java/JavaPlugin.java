// Stand-in for Bukkit's API. Its data folder is plugins/NAME/.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    final Map<String, Object> description = Bukkit.getServer().description;
    final File folder = new File("plugins", (String) description.get("name"));
    FileConfiguration config;

    public void onEnable() {}

    public void onDisable() {}

    public Logger getLogger() { return Logger.getLogger(folder.getName()); }

    /** Copies a file of the plug-in's jar into its data folder, unless it is there and replace is false. */
    public void saveResource(String path, boolean replace) {
        File file = new File(folder, path);
        folder.mkdirs();
        // Silently skips an existing file; Bukkit logs a warning.
        if (replace || !file.exists()) {
            try (InputStream in = getClass().getResourceAsStream("/" + path)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The data folder's config.yml, read once. */
    public FileConfiguration getConfig() {
        if (config == null) {
            // A missing file throws here; Bukkit gives an empty config with the jar's config.yml
            // as defaults.
            config = new FileConfiguration(new File(folder, "config.yml"));
        }
        return config;
    }

    public void saveConfig() { getConfig().save(); }

    public Command getCommand(String name) { return getServer().commands.get(name); }

    public Server getServer() { return Bukkit.getServer(); }

    public PluginDescriptionFile getDescription() {
        return new PluginDescriptionFile(String.valueOf(description.get("version")));
    }
}
