// Stand-in for Bukkit's API.
package org.bukkit.permissions;

public record Permission(String name, PermissionDefault def) {
}
