// Stand-in for Bukkit's API.
package org.bukkit.command;

import java.util.List;

import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;

public class CommandSender {
    public final String name;
    /** The permissions given (NAME) and denied (-NAME); null gives all, as to the console. */
    final List<String> permissions;

    public CommandSender(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

    public boolean hasPermission(String name) { return permissions == null || permissions.contains(name); }

    public boolean hasPermission(Permission perm) {
        return hasPermission(perm.name()) || perm.def() == PermissionDefault.TRUE && !permissions.contains("-" + perm.name());
    }
}
