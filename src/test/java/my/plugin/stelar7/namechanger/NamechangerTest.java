/*
 * Drives the namechanger plugin end to end through the stub Server. Each test writes settings to
 * config.yml, sends stdout into a buffer, and builds a Server, whose constructor loads and enables
 * every plugin jar under plugins. Console lines then stand for players and commands: join adds a
 * player, op sets a permission, and as runs a command as that player. The tests check display
 * names, the saved config and the printed messages.
 */
package my.plugin.stelar7.namechanger;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;

public class NamechangerTest {

	/**
	 * Relative to the working directory, inside the plugins folder that the Server scans for jars.
	 */
	private final File config = new File("plugins/namechanger/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	/**
	 * Settings are written first because constructing the Server enables the plugin straight away.
	 */
	private void start(String settings, String... lines) throws Exception {
		config.getParentFile().mkdirs();
		Files.writeString(config.toPath(), settings);
		// Stdout stays redirected after the test, and every line printed by the Server or by
		// sendMessage collects in out.
		System.setOut(new PrintStream(out));
		server = new Server();
		console(lines);
	}

	private void console(String... lines) throws Exception {
		for (String line : lines) {
			server.console(line);
		}
	}

	private String name(String player) {
		return Bukkit.getPlayer(player).getDisplayName();
	}

	private void printed(String text) {
		// Only checks that the text appears somewhere in all output so far, not where or in what
		// order.
		assertTrue(out.toString(), out.toString().contains(text));
	}

	@Test
	public void enablingWritesHeaderAndSettings() throws Exception {
		start("");
		String text = Files.readString(config.toPath());
		assertTrue(text, text.startsWith("# The names will be stored here...\n") && text.contains("\nstorenames: false\nchangejoinmsg: false\n"));
	}

	@Test
	public void nameColoursStoresAndResets() throws Exception {
		start("storenames: true\n", "join Steve", "op Steve", "as Steve name &aBig");
		// &aBig comes back as the colour code, the text and a trailing §f.
		assertEquals("\u00a7aBig\u00a7f", name("Steve"));
		console("as Steve name &aBig &cBob");
		assertEquals("\u00a7aBig \u00a7cBob\u00a7f", name("Steve"));
		assertTrue(Files.readString(config.toPath()).contains("Steve: \u00a7aBig \u00a7cBob\u00a7f"));
		console("as Steve name reset");
		assertEquals("\u00a7fSteve", name("Steve"));
	}

	@Test
	public void disableGivesPlainNamesAndRefusesName() throws Exception {
		start("", "join Steve", "join Alex", "op Steve", "as Steve name &aBig", "as Steve name disable", "as Steve name &aBig");
		assertEquals("Steve", name("Steve"));
		printed("[to Alex] The Plugin is now disabled!");
	}

	@Test
	public void renameNamesAnOnlinePlayer() throws Exception {
		start("", "join Steve", "rename Steve &9Boss");
		assertEquals("\u00a79Boss\u00a7f", name("Steve"));
		console("rename Steve &9Big &cBoss");
		assertEquals("\u00a79Big \u00a7cBoss\u00a7f", name("Steve"));
		console("rename Bob &9Boss", "rename Steve");
		printed("[to CONSOLE] There is no player with that name online...");
		printed("[to CONSOLE] use: /rename <player> <name>");
	}

	@Test
	public void joinAppliesStoredNameAndRecordsNewPlayer() throws Exception {
		start("changejoinmsg: true\nSteve: '&aBig'\n", "join Steve", "join Alex");
		assertEquals("\u00a7aBig", name("Steve"));
		printed("\u00a7e\u00a7aBig\u00a7e joined the game.");
		assertTrue(Files.readString(config.toPath()).contains("Alex: Alex"));
	}

	@Test
	public void guardsRefuseOthersTheConsoleAndNoName() throws Exception {
		start("", "join Alex", "as Alex name &aBig", "as Alex rename Alex &aBig", "name &aBig");
		assertEquals("Alex", name("Alex"));
		printed("[to Alex] \u00a7cYou don't have permission to do this!");
		printed("[to CONSOLE] only a player may use this!");
		// op with a third word grants just that one permission instead of all.
		console("op Alex name.change", "as Alex name disable", "as Alex name");
		printed("[to Alex] invalid usage!");
	}
}
