// Stand-in for Bukkit's API.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * Holds only the player, no inventories.
 */
public class InventoryView {
    final HumanEntity player;

    public InventoryView(HumanEntity player) { this.player = player; }

    public HumanEntity getPlayer() { return player; }
}
