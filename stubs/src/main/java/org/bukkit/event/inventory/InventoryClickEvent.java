// Stand-in for Bukkit's API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    final HumanEntity who;
    final Inventory inventory;
    final int slot;
    final ClickType click;
    public boolean cancelled;

    public InventoryClickEvent(HumanEntity who, Inventory inventory, int slot, ClickType click) {
        this.who = who;
        this.inventory = inventory;
        this.slot = slot;
        this.click = click;
    }

    public Inventory getInventory() { return inventory; }

    public ClickType getClick() { return click; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }

    public HumanEntity getWhoClicked() { return who; }

    /**
     * A slot outside the menu throws here; Bukkit gives null for a click outside the window.
     */
    public ItemStack getCurrentItem() { return inventory.getItem(slot); }

    /** Clicks are always in the menu, so the raw slot is the slot. */
    public int getRawSlot() { return slot; }
}
