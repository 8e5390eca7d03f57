// Stand-in for Bukkit's Server and a Minecraft server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Server {

	final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("CONSOLE", "*");

	public Server() throws Exception {
		// Each new Server replaces the static one, whereas Bukkit throws if the server is set
		// twice.
		Bukkit.server = this;
		pluginManager.loadPlugins(new File("plugins"));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.console(line);
		}
		server.pluginManager.plugins.forEach(server.pluginManager::disablePlugin);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public void console(String line) throws Exception {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			Player player = new Player(words[1]);
			players.put(words[1], player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + words[1] + " joined the game.");
			pluginManager.callEvent(event);
			// A null join message prints "null" here, whereas Bukkit then broadcasts nothing.
			System.out.println(event.getJoinMessage());
		} else if (!words[0].equals("op") && !words[0].equals("as")) {
			dispatch(console, words);
		} else if (!players.containsKey(words[1])) {
			System.out.println(words[1] + " is not online.");
		} else if (words[0].equals("op")) {
			players.get(words[1]).permission = words.length > 2 ? words[2] : "*";
		} else {
			dispatch(players.get(words[1]), Arrays.copyOfRange(words, 2, words.length));
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		for (Plugin plugin : pluginManager.plugins) {
			Command command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}
}
