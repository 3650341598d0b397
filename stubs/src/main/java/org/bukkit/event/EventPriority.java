// Stand-in for Bukkit's API. Handlers run in this order.
package org.bukkit.event;

public enum EventPriority { NORMAL, MONITOR }
