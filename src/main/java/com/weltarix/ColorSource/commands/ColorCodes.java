/*
 * Answers the colorcodes command and its cc label with chat pages that pair each & color code with
 * a sample in that color. onCommand first checks config flags and a permission. It then picks one
 * of four fixed strings by the first argument, and sends page one when there is none. The pages
 * are built with § codes already in place, so they are sent without translation.
 */
package com.weltarix.ColorSource.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class ColorCodes implements CommandExecutor{

    private Plugin plugin;

    public ColorCodes(final Plugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Both early returns of true end silently, with no message and no usage text.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        //If this plugin's config requires permission and the sender lacks it, return true so no message is displayed.
        if (plugin.getConfig().getBoolean("Permissions.ColorCodes") && !sender.hasPermission("colorsource.colorcodes")) return true;

        //Aliases are being used as their own commands, so if this alias is being used and config is set to false, prevent it.
        if (label.equalsIgnoreCase("cc") && plugin.getConfig().getBoolean("EnableAlias") == false) return true;

        // Returning false here makes the server print the command's usage. A command named
        // colorcodes passes the first test alone, for example /colorcodes 2.
        if (!command.getName().equalsIgnoreCase("colorcodes") && !(label.equalsIgnoreCase("cc") && plugin.getConfig().getBoolean("EnableAlias"))) return false;

        // Only args[0] is read. Any value other than 1, 2, 3 or special sends nothing and still
        // returns true, so no usage text appears.
        if (args.length > 0) {

            //if arg is 1, send page 1. If arg is 2, send page 2. If arg is 3, send page 3.
            if (args[0].equalsIgnoreCase("1")) {
                sender.sendMessage(ccOne());
            } else if (args[0].equalsIgnoreCase("2")) {
                sender.sendMessage(ccTwo());
            } else if (args[0].equalsIgnoreCase("3")) {
                sender.sendMessage(ccThree());
            } else if (args[0].equalsIgnoreCase("special")) {
                sender.sendMessage(ccSpecial());
            }
            return true;
        }
        //If ran with no arguments, send page 1.
        else {
            sender.sendMessage(ccOne());
            return true;
        }
    }

    /**
     * Each line ends with the § code of the entry listed on the next line, placed ahead of that
     * line's literal & code. For example, the header ends in §4 before "&4 - ".
     */
    public String ccOne() {
        String s = "";
        s += "§e<-------------- §c§lC§6§lo§e§ll§a§lo§b§lr §lCodes §e-------------->§4\n";
        s += "&4 - §4Dark Red§c\n";
        s += "&c - §cRed§6\n";
        s += "&6 - §6Gold§e\n";
        s += "&e - §eYellow§2\n";
        s += "&2 - §2Dark Green§a\n";
        s += "&a - §aGreen\n";
        s += "§e<------------------ §r§l(§7§l1§r§l/3) §e----------------->";
        return s;
    }
    public String ccTwo() {
        String s = "";
        s += "§e<-------------- §c§lC§6§lo§e§ll§a§lo§b§lr §lCodes §e-------------->§b\n";
        s += "&b - §bAqua§3\n";
        s += "&3 - §3Dark Aqua§1\n";
        s += "&1 - §1Dark Blue§9\n";
        s += "&9 - §9Blue§d\n";
        s += "&d - §dLight Purple§5\n";
        s += "&5 - §5Dark Purple\n";
        s += "§e<------------------ §r§l(§7§l2§r§l/3) §e----------------->";
        return s;
    }
    public String ccThree() {
        String s = "";
        s += "§e<-------------- §c§lC§6§lo§e§ll§a§lo§b§lr §lCodes §e-------------->§f\n";
        s += "&f - §fWhite§7\n";
        s += "&7 - §7Gray§8\n";
        s += "&8 - §8Dark Grey§0\n";
        s += "&0 - §0Black\n";
        s += "\n";
        s += "§7For special codes: /colorcodes special\n";
        s += "§e<------------------ §r§l(§7§l3§r§l/3) §e----------------->";
        return s;
    }
    /**
     * The §r after each sample clears that style, so Bold does not carry into Strikethrough and
     * the rest. The &r line has no sample, since reset has no look of its own.
     */
    public String ccSpecial() {
        String s = "";
        s += "§e<-------------- §c§lC§6§lo§e§ll§a§lo§b§lr §lCodes §e-------------->§r\n";
        s += "&l - §lBold§r\n";
        s += "&m - §mStrikethrough§r\n";
        s += "&n - §nUnderline§r\n";
        s += "&o - §oItalic§r\n";
        s += "&k - §kMagic§r\n";
        s += "&r - Reset\n";
        s += "§e<------------------ §r§l(§7§lSpecial§r) §e----------------->";
        return s;
    }

    private String tACC(String s) {
        return ChatColor.translateAlternateColorCodes('§', s);
    }
}
