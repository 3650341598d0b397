// Stand-in for Bukkit's API.
package org.bukkit;

public enum Material { AIR, BARRIER, LEATHER_CHESTPLATE }
