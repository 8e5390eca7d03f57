/*
 * Handles the /name and /rename commands, which set a player's display name from the command
 * arguments after colorText turns &-codes into chat colors. Both commands follow one flow: check
 * the permission, join the name words with ArrayToString or ArrayToString2, set the display name
 * with a trailing white code, and echo it back. When namechanger.storenames is on, the new name is
 * also written under the login name into the shared names configuration, and config.yml is saved.
 * The static fields of namechanger must be set by its onEnable before either command runs.
 */
package my.plugin.stelar7.namechanger;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommandYamlParser;
import org.bukkit.entity.Player;

public class NCEX implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// One shared instance receives both commands, so the branch is chosen by the command's
		// registered name, not by the alias that was typed.
		if (cmd.getName().equalsIgnoreCase("name")){
			try{
				// The console and command blocks are refused here because this command sets the
				// name on the sender itself.
				if (sender instanceof Player){
					Player senderp = (Player)sender;
					
					if (sender.hasPermission("name.change")){
						if (args.length == 1){
							// A single word is first checked against the two keywords, so one
							// argument can never produce the literal name reset or disable. With
							// two or more words, those words are treated as plain text.
							if(args[0].equalsIgnoreCase("reset")){
								// Reset restores the login name with a white color code in front,
								// and that coded string is what gets stored.
								senderp.setDisplayName(ChatColor.WHITE + sender.getName());
								sender.sendMessage(ChatColor.GREEN + "Your name is now: ");
								sender.sendMessage(senderp.getDisplayName());
								if (namechanger.storenames){
									namechanger.names.set(sender.getName(), senderp.getDisplayName());
									// This path points at the same config.yml in the data folder
									// that namechanger.f names, so the join listener and the
									// commands write one file.
									namechanger.names.save(namechanger.p.getDataFolder() + File.separator + "config.yml");
								}
								return true;
							}else if(args[0].equalsIgnoreCase("disable")){
								// Disabling needs its own permission on top of name.change, which
								// the outer check has already accepted.
								if (!sender.hasPermission("name.disable")){
									sender.sendMessage(ChatColor.RED +"You don't have permission to do this!");
									return true;
								}
								// The flag is set before disablePlugin because
								// namechanger.onDisable, which runs during that call, only resets
								// every online player's names when it is true. A normal shutdown
								// leaves it false.
								namechanger.disable = true;
								Bukkit.getServer().getPluginManager().disablePlugin(namechanger.p);
								return true;
							}else if(!args[0].equalsIgnoreCase("reset") && !args[0].equalsIgnoreCase("disable")){
								String name = args[0];
								// Example: /name &bSky gives the aqua code, then Sky, then the
								// white code, so the color does not carry past the name.
								senderp.setDisplayName(colorText(name) + ChatColor.WHITE);
								sender.sendMessage(ChatColor.GREEN + "Your name is now: ");
								sender.sendMessage(senderp.getDisplayName());
								if (namechanger.storenames){									
									namechanger.names.set(sender.getName(), senderp.getDisplayName());
									namechanger.names.save(namechanger.p.getDataFolder() + File.separator + "config.yml");
								}
								return true;
							}else{								
								return false;
							}
						}else if (args.length >= 2){
							// All arguments are joined with single spaces, so /name &cBob the Red
							// becomes the red-coded name Bob the Red.
							String name = ArrayToString(args);
							senderp.setDisplayName(colorText(name) + ChatColor.WHITE);
							sender.sendMessage(ChatColor.GREEN + "Your name is now: ");
							sender.sendMessage(senderp.getDisplayName());
							if (namechanger.storenames){								
								namechanger.names.set(sender.getName(), senderp.getDisplayName());
								namechanger.names.save(namechanger.p.getDataFolder() + File.separator + "config.yml");
							}
							return true;
						}else{
							// Only zero arguments reach this branch.
							sender.sendMessage("invalid usage!");
							sender.sendMessage("use: " + cmd.getUsage());
							return false;
						}
					}else{
						sender.sendMessage(ChatColor.RED +"You don't have permission to do this!");
						return true;
					}
				}else{
					sender.sendMessage("only a player may use this!");
					return true;
				}
			}catch (Exception ex){
				ex.printStackTrace();
				sender.sendMessage(ChatColor.RED + "Error!");
				return true;
			}
		}else if(cmd.getName().equalsIgnoreCase("rename")){
			try{				
				// Renaming others needs only name.other.change, and it also works from the console
				// because the sender is never cast to Player.
				if (sender.hasPermission("name.other.change")){					
					// Example: /rename Steve &aHero targets the online player Steve and names him
					// Hero in green. With exactly two arguments, args[1] is used directly.
					if (args.length == 2){						
						// Bukkit.getPlayer only finds players who are online and gives null
						// otherwise, which is answered with a message instead of an error.
						Player  target = Bukkit.getPlayer(args[0]);
						String name = args[1];
						if(target == null){
							sender.sendMessage("There is no player with that name online...");
							return true;
						}
						target.setDisplayName(colorText(name) + ChatColor.WHITE);
						sender.sendMessage(ChatColor.GREEN + target.getName() + " is now known as: ");
						sender.sendMessage(target.getDisplayName());
						if (namechanger.storenames){
							namechanger.names.set(target.getName(), target.getDisplayName());
							namechanger.names.save(namechanger.p.getDataFolder() + File.separator + "config.yml");
						}
						return true;
					}else if (args.length >= 3){
						Player  target = Bukkit.getPlayer(args[0]);
						if(target == null){
							sender.sendMessage("There is no player with that name online...");
							return true;
						}
						// From three arguments on, everything after the target name is joined, so
						// /rename Steve the Great Hero gives the name the Great Hero.
						String name = ArrayToString2(args);
						target.setDisplayName(colorText(name) + ChatColor.WHITE);
						sender.sendMessage(ChatColor.GREEN + target.getName() + " is now known as: ");
						sender.sendMessage(target.getDisplayName());
						if (namechanger.storenames){
							namechanger.names.set(target.getName(), target.getDisplayName());
							namechanger.names.save(namechanger.p.getDataFolder() + File.separator + "config.yml");
						}
						return true;
					}else {
						sender.sendMessage("invalid usage!");
						// The usage text comes from the first command parsed from the plugin's
						// description, not from cmd.
						sender.sendMessage("use: " + PluginCommandYamlParser.parse(namechanger.p).get(0).getUsage());
						return true;
					}
				}else{
					sender.sendMessage(ChatColor.RED +"You don't have permission to do this!");
					return true;
				}
			}catch (Exception ex){
				ex.printStackTrace();
				sender.sendMessage(ChatColor.RED + "Error!");
				return true;
			}
		}
		return false;
	} 
	
	/**
	 * Maps the sixteen codes &0 to &9 and &a to &f onto Bukkit color codes, one replaceAll pass
	 * per code. Only lowercase letters are handled, so &A or format codes such as &l stay as
	 * typed. The patterns hold no regex metacharacters, and the inserted color codes contain no &,
	 * so the order of the passes does not change the result.
	 */
	public static String colorText(String string){
		string = string.replaceAll("&0", ChatColor.BLACK + "");
		string = string.replaceAll("&1", ChatColor.DARK_BLUE + "");
		string = string.replaceAll("&2", ChatColor.DARK_GREEN + "");
		string = string.replaceAll("&3", ChatColor.DARK_AQUA + "");
		string = string.replaceAll("&4", ChatColor.DARK_RED + "");
		string = string.replaceAll("&5", ChatColor.DARK_PURPLE + "");
		string = string.replaceAll("&6", ChatColor.GOLD + "");
		string = string.replaceAll("&7", ChatColor.GRAY + "");
		string = string.replaceAll("&8", ChatColor.DARK_GRAY + "");
		string = string.replaceAll("&9", ChatColor.BLUE + "");
		string = string.replaceAll("&a", ChatColor.GREEN + "");
		string = string.replaceAll("&b", ChatColor.AQUA + "");
		string = string.replaceAll("&c", ChatColor.RED + "");
		string = string.replaceAll("&d", ChatColor.LIGHT_PURPLE + "");
		string = string.replaceAll("&e", ChatColor.YELLOW + "");
		string = string.replaceAll("&f", ChatColor.WHITE + "");
		return string;
	}
	/**
	 * Joins every argument with one space between them and trims the trailing space. An empty
	 * array gives an empty string.
	 */
	public String ArrayToString(String[] args){
    StringBuilder sb = new StringBuilder();
    for(int i = 0; i < args.length; i++){
        sb.append(args[i]);
        sb.append(" ");
    }
    return sb.toString().trim();
}
	// Joins all arguments after the first one (the target player's name)
	public String ArrayToString2(String[] args){
    StringBuilder sb = new StringBuilder();
    // With fewer than two arguments the loop never runs and the result is an empty string.
    for(int i = 1; i < args.length; i++){
        sb.append(args[i]);
        sb.append(" ");
    }
    return sb.toString().trim();
}
}
