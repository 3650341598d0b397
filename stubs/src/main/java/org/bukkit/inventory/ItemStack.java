// Stand-in for Bukkit's API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {
    final Material type;
    ItemMeta meta;

    public ItemStack(Material type, int amount) { this.type = type; }

    public Material getType() { return type; }

    public boolean hasItemMeta() { return meta != null; }

    /** A copy of the item's meta, or new meta of its type. */
    public ItemMeta getItemMeta() {
        return meta != null ? meta.clone() : type == Material.LEATHER_CHESTPLATE ? new LeatherArmorMeta() : new ItemMeta();
    }

    public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }
}
