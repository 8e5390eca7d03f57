// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin extends Plugin {

	private FileConfiguration config;

	public FileConfiguration getConfig() {
		if (config == null) {
			// Bukkit also loads the jar's config.yml as defaults; not here.
			config = new FileConfiguration(new File(getDataFolder(), "config.yml"));
		}
		return config;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}
}
