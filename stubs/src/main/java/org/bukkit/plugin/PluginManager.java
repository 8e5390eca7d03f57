// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.PluginCommandYamlParser;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	public final List<Plugin> plugins = new ArrayList<>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

	public void loadPlugins(File folder) throws Exception {
		List<URL> jars = new ArrayList<>();
		folder.mkdirs();
		for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
			jars.add(jar.toURI().toURL());
		}
		ClassLoader loader = new URLClassLoader(jars.toArray(new URL[0]), getClass().getClassLoader());
		for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
			YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(url.openStream()));
			Plugin plugin = (Plugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
			plugin.description = description;
			plugin.dataFolder = new File(folder, description.getString("name"));
			plugin.commands = PluginCommandYamlParser.parse(plugin);
			plugins.add(plugin);
			plugin.enabled = true;
			// Enabled as soon as loaded; Bukkit loads all plugins before enabling any.
			plugin.onEnable();
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}

	public void disablePlugin(Plugin plugin) {
		if (plugin.enabled) {
			plugin.enabled = false;
			plugin.onDisable();
		}
	}

	public void callEvent(Object event) throws Exception {
		for (Map.Entry<Listener, Plugin> listener : listeners.entrySet()) {
			for (Method method : listener.getKey().getClass().getMethods()) {
				// Priority is ignored and handlers run in registration order; Bukkit sorts them by
				// EventPriority.
				if (listener.getValue().enabled && method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					// An exception from a handler reaches the caller, where Bukkit logs it.
					method.invoke(listener.getKey(), event);
				}
			}
		}
	}
}
