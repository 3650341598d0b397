// Stand-in for Bukkit's API.
package org.bukkit.inventory;

public class Inventory {
    final InventoryHolder holder;
    public final String title;
    final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        items = new ItemStack[size];
    }

    /** Puts each item into the first empty slot. */
    public void addItem(ItemStack... add) {
        // Returns no leftovers and merges no stacks, unlike Bukkit's addItem.
        for (ItemStack item : add) {
            for (int i = 0; i < items.length; i++) {
                if (items[i] == null) {
                    items[i] = item;
                    break;
                }
            }
        }
    }

    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public InventoryHolder getHolder() { return holder; }
}
