// Stand-in for Bukkit's API. Settings read from a YAML file.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    final File file;
    Object root;

    public FileConfiguration(File file) {
        this.file = file;
        try (Reader r = new FileReader(file)) {
            root = new Yaml().load(r);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The value at a dotted path such as Permissions.ColorCodes; false when missing. */
    public boolean getBoolean(String path) {
        Object o = root;
        for (String key : path.split("\\.")) {
            o = o instanceof Map<?, ?> m ? m.get(key) : null;
        }
        return Boolean.TRUE.equals(o);
    }

    public void save() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer w = new FileWriter(file)) {
            new Yaml(options).dump(root, w);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
