// Stand-in for Bukkit's API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.inventory.Inventory;

public class Player extends HumanEntity {
    /** The inventory last opened for this player. */
    public Inventory open;

    public Player(String name, List<String> permissions) { super(name, permissions); }

    public void openInventory(Inventory inventory) {
        open = inventory;
        System.out.println(name + " opens " + inventory.title);
    }
}
