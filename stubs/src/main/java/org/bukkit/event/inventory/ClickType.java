// Stand-in for Bukkit's API.
package org.bukkit.event.inventory;

public enum ClickType { LEFT, NUMBER_KEY }
