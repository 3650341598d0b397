// Stand-in for Bukkit's API.
package org.bukkit.command;

public class Command {
    final String name;
    public final String usage;
    public CommandExecutor executor;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() { return name; }

    /**
     * Null stays null; Bukkit substitutes the owning plugin.
     */
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
