// Stand-in for Bukkit's PluginCommandYamlParser.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;

public class PluginCommandYamlParser {

	public static List<Command> parse(Plugin plugin) {
		List<Command> commands = new ArrayList<>();
		ConfigurationSection section = plugin.description.getConfigurationSection("commands");
		for (String name : section.getKeys(false)) {
			// Only usage is read; Bukkit also reads description, aliases and permission.
			commands.add(new Command(name, section.getString(name + ".usage"), plugin));
		}
		return commands;
	}
}
