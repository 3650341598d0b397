/*
 * Builds an 18-slot chest menu holding sixteen dyed leather chestplates, one per chat color, plus
 * a RESET barrier in the last slot, and handles clicks in it. The constructor creates the
 * inventory in a static field and fills it. The static openInventory then shows that same
 * inventory to a player, so an instance must be constructed first. As a listener, the object
 * cancels clicks while its menu is open and echoes a label for the first slot.
 */
package com.weltarix.ColorSource.Gui;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ColoredChatGUI implements InventoryHolder, Listener {
    /**
     * Shared by all instances. Each constructor call replaces it with a fresh inventory whose
     * holder is the new instance, and openInventory shows whichever one was made last.
     */
    private static Inventory inv = null;

    public ColoredChatGUI() {
        // 18 is two rows of nine. The holder passed here is what onInventoryClick compares against
        // to recognise its own menu.
        inv = Bukkit.createInventory(this, 18, "Colored Chat");
        initializeItems();
    }

    public Inventory getInventory() {
        return inv;
    }

    /**
     * addItem fills the first empty slot, so on the fresh inventory the chestplates take slots 0
     * to 15 in the order written and slot 16 stays empty. The barrier is placed directly at 17,
     * the last slot.
     */
    public void initializeItems() {
        //DARK RED
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(170, 0, 0), "§4§lDark Red", Arrays.asList("")));
        //RED
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(255, 85, 85), "§c§lRed", Arrays.asList("")));
        //GOLD
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(255, 170, 0), "§6§lGold", Arrays.asList("")));
        //YELLOW
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(255, 255, 85), "§e§lYellow", Arrays.asList("")));
        //DARK GREEN
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(0, 170, 0), "§2§lDark Green", Arrays.asList("")));
        //GREEN
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(85, 255, 85), "§a§lGreen", Arrays.asList("")));
        //AQUA
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(85, 255, 255), "§b§lAqua", Arrays.asList("")));
        //DARK AQUA
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(0, 170, 170), "§3§lDark Aqua", Arrays.asList("")));
        //DARK BLUE
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(0, 0, 170), "§1§lDark Blue", Arrays.asList("")));
        //BLUE
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(85, 85, 255), "§9§lBlue", Arrays.asList("")));
        //LIGHT PURPLE
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(255, 85, 255), "§d§lLight Purple", Arrays.asList("")));
        //DARK PURPLE
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(170, 0, 170), "§5§lDark Purple", Arrays.asList("")));
        //WHITE
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(255, 255, 255), "§f§lWhite", Arrays.asList("")));
        //GRAY
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(170, 170, 170), "§7§lGray", Arrays.asList("")));
        //DARK GRAY
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(85, 85, 85), "§8§lDark Gray", Arrays.asList("")));
        //BLACK
        inv.addItem(createGuiItem(Material.LEATHER_CHESTPLATE, Color.fromRGB(0, 0, 0), "§0§lBlack", Arrays.asList("")));

        //RESET
        inv.setItem(17, createGuiItem(Material.BARRIER, null, "§lRESET", Arrays.asList("")));
    }

    /**
     * Only the leather path uses c, so the barrier can pass null. Both paths write the edited meta
     * back with setItemMeta, because getItemMeta hands out a copy and edits to it alone would not
     * reach the item.
     */
    private ItemStack createGuiItem(final Material material, Color c, final String name,  final List<String> description) {
        final ItemStack item = new ItemStack(material, 1);

        if (material.equals(Material.LEATHER_CHESTPLATE)) {
            // The cast holds because a leather chestplate's meta is a LeatherArmorMeta.
            LeatherArmorMeta leatherMeta = (LeatherArmorMeta) item.getItemMeta();
            leatherMeta.setColor(c);
            leatherMeta.setDisplayName(name);
            leatherMeta.setLore(description);

            item.setItemMeta(leatherMeta);
        }
        else {
            final ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(name);
            meta.setLore(description);

            item.setItemMeta(meta);
        }
        return item;
    }

    public static void openInventory(final Player p) {
        p.openInventory(inv);
    }

    @EventHandler
    public void onInventoryClick(final InventoryClickEvent e) {
        // Identity check against this listener: the menu's holder is the object that created it,
        // so every other inventory view is left untouched.
        if (e.getInventory().getHolder() != this) return;

        // A number-key click swaps the hovered slot with a hotbar slot, and cancelling stops that
        // move.
        if (e.getClick().equals(ClickType.NUMBER_KEY)) {
            e.setCancelled(true);
        }

        // getInventory is the view's top inventory, so this cancels clicks in the player's own
        // rows too while the menu is open.
        if (e.getInventory().equals(inv)) {
            e.setCancelled(true);
        }

        final Player p = (Player) e.getWhoClicked();

        final ItemStack clickedItem = e.getCurrentItem();

        // Clicks on the empty slot 16 or outside any slot end here, after the cancel above.
        if (clickedItem == null || clickedItem.getType() == Material.AIR) {
            return;
        }

        // The raw slot counts the menu's slots first, so a click in the player's own inventory is not slot 0.
        final int slot = e.getRawSlot();

        // Raw slot 0 holds the first chestplate, Dark Red, whose label is echoed to the player.
        if (slot == 0) {
            p.sendMessage("§4§lDark Red");
        }
    }
}
