// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private String displayName;

	public Player(String name) {
		super(name, "");
		displayName = name;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Empty here; Bukkit changes the tab-list name.
	 */
	public void setPlayerListName(String name) {
	}
}
