// Stand-in for Bukkit's PluginCommandYamlParser: the commands that a plug-in's plugin.yml lists, in order.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;

public class PluginCommandYamlParser {

	public static List<Command> parse(Plugin plugin) {
		List<Command> commands = new ArrayList<>();
		ConfigurationSection section = plugin.getDescription().getConfigurationSection("commands");
		for (String name : section.getKeys(false)) {
			commands.add(new Command(name, section.getString(name + ".usage"), plugin));
		}
		return commands;
	}
}
