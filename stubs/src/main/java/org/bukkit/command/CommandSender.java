// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

public class CommandSender {

	private final String name;
	public String permission;

	public CommandSender(String name, String permission) {
		this.name = name;
		this.permission = permission;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Here "*" allows everything; Bukkit has no such wildcard.
		return this.permission.equals("*") || this.permission.equals(permission);
	}
}
