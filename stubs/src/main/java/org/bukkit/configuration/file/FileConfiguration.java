// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfigurationOptions;

public class FileConfiguration {

	private final YamlConfiguration yaml;

	/**
	 * Bukkit's abstract FileConfiguration has no File constructor; this stub loads the file here,
	 * or starts empty if absent.
	 */
	public FileConfiguration(File file) {
		yaml = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
	}

	public YamlConfigurationOptions options() {
		return yaml.options();
	}

	public void addDefault(String path, Object value) {
		yaml.addDefault(path, value);
	}

	public void set(String path, Object value) {
		yaml.set(path, value);
	}

	public boolean contains(String path) {
		return yaml.contains(path);
	}

	public String getString(String path) {
		return yaml.getString(path);
	}

	public boolean getBoolean(String path) {
		return yaml.getBoolean(path);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		yaml.save(file);
	}

	public void save(String file) throws IOException {
		save(new File(file));
	}
}
