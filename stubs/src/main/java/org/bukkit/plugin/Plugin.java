// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

import java.io.File;
import java.util.List;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;

public abstract class Plugin {

	public YamlConfiguration description;
	File dataFolder;
	List<Command> commands;
	boolean enabled;

	public File getDataFolder() {
		return dataFolder;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public Command getCommand(String name) {
		for (Command command : commands) {
			// Case-sensitive here; Bukkit lower-cases the name first.
			if (command.getName().equals(name)) {
				return command;
			}
		}
		return null;
	}

	public abstract void onEnable();

	public abstract void onDisable();
}
