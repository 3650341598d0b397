// Stand-in for Bukkit's API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Holds only name and permissions.
 */
public class HumanEntity extends CommandSender {
    public HumanEntity(String name, List<String> permissions) { super(name, permissions); }
}
