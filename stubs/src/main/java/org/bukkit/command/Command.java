// Stand-in for Bukkit's Command and PluginCommand.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class Command {

	private final String name;
	private final String usage;
	private final Plugin plugin;
	private CommandExecutor executor;

	public Command(String name, String usage, Plugin plugin) {
		this.name = name;
		this.usage = usage;
		this.plugin = plugin;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void execute(CommandSender sender, String label, String[] args) {
		// Sends a message for a disabled plug-in, where Bukkit's PluginCommand throws a
		// CommandException.
		if (!plugin.isEnabled()) {
			sender.sendMessage("/" + label + ": the plug-in is disabled.");
		} else if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage);
		}
	}
}
