// Stand-in for Bukkit's API.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta implements Cloneable {
    String displayName;
    List<String> lore;

    public String getDisplayName() { return displayName; }

    public boolean hasDisplayName() { return displayName != null; }

    public void setDisplayName(String name) { displayName = name; }

    /**
     * Kept uncopied and shared by clone; Bukkit copies lore.
     */
    public void setLore(List<String> lore) { this.lore = lore; }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
