package com.weltarix.ColorSource.listeners;

import org.bukkit.ChatColor;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * This handles color codes in item names when renaming in an anvil.
 *
 * @see org.bukkit.event.Listener
 */
public class AnvilColors implements Listener {
	private Plugin plugin;

	/**
	 * @param plugin The plugin necessary for an {@link Listener}
	 */
	public AnvilColors(Plugin plugin){
		this.plugin = plugin;
	}

	@EventHandler
	public void onAnvilUse(PrepareAnvilEvent e) {
		HumanEntity player = e.getView().getPlayer();
		ItemStack item = e.getResult();
		// No result while the anvil has nothing to produce
		if (item == null) {
			return;
		}
		ItemMeta meta = item.getItemMeta();

		// Without item meta or a name (no rename text) there is no display name to color.
		if (!item.hasItemMeta() || !meta.hasDisplayName()) {
			return;
		}
		//IF ColoredAnvils in config set to true && player doesn't have coloredanvils permission
		if (plugin.getConfig().getBoolean("Permissions.ColoredAnvils")) {
			// With the config flag on, players lacking this permission keep the literal '&' codes.
			if (!player.hasPermission("colorsource.coloredanvils")) {
				return;
			} else {
				meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', meta.getDisplayName()));
				// getItemMeta returns a copy, so the edited meta must be written back before the
				// result shows the colored name.
				item.setItemMeta(meta);
				e.setResult(item);
			}
		} else {
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', meta.getDisplayName()));
			item.setItemMeta(meta);
			e.setResult(item);
		}
	}
}
