// Stand-in for Bukkit's API.
package org.bukkit.permissions;

public enum PermissionDefault { TRUE }
