/*
 * Plugin entry point that loads config.yml into static fields shared with NCEX and NCPL: p, the
 * names configuration, its file f, and the two settings flags. onEnable sets all of these before
 * it registers the join listener and the command executors, so the handlers never see them unset.
 */
package my.plugin.stelar7.namechanger;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class namechanger extends JavaPlugin {
	
	public static Plugin p;
	/**
	 * Set only by /name disable; onDisable reads it to tell that case apart from a normal
	 * shutdown.
	 */
	public static boolean disable = false;
	public static boolean storenames = false;
	public static boolean changejoinmsg = false;
	/**
	 * One executor instance serves both commands.
	 */
	private NCEX c = new NCEX();
	public static FileConfiguration names;
	public static File f;
	
	@Override
	public void onDisable(){
		if(disable){
			// Display and list names go back to the plain login name. The stored entries stay in
			// config.yml, so they are applied again on the next join once the plugin is
			// re-enabled.
			for (Player player : Bukkit.getServer().getOnlinePlayers()) {
		    	String Pname = player.getName();
		    	player.setDisplayName(Pname);
		    	player.setPlayerListName(Pname);
		    	player.sendMessage("The Plugin is now disabled!");
		    }
		}
	}
	@Override
	public void onEnable(){	
		p = this;
		f = new File(this.getDataFolder(), "config.yml");
		// Player names and the two settings share one configuration, so each player's entry is a
		// top-level key beside storenames and changejoinmsg.
		names = this.getConfig();
		names.options().header("The names will be stored here...\nchangejoinmsg will change the join message to the chatname instead of the normal name\nstorenames will store the name when a player changes it");
		names.addDefault("storenames", false);
		names.addDefault("changejoinmsg", false);
		// copyDefaults writes the two settings into the saved file only when they are missing,
		// leaving existing values unchanged.
		names.options().copyDefaults(true);
		try{
			names.save(f);
		}catch(Exception e){
			System.out.print("Error!");
			e.printStackTrace();
		}
		// The flags are read once here, so edits to the file only take effect after the plugin is
		// enabled again.
		storenames = names.getBoolean("storenames");
		changejoinmsg = names.getBoolean("changejoinmsg");
		
		this.getServer().getPluginManager().registerEvents(new NCPL(), this);
		getCommand("name").setExecutor(c);
		getCommand("rename").setExecutor(c);
	}
}
