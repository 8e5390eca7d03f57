/*
 * Restores a player's stored display name on join, records the login name as the first entry for
 * new players, and can rewrite the join message to use the display name.
 */
package my.plugin.stelar7.namechanger;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class NCPL implements Listener {
	
	@EventHandler(priority = EventPriority.LOW)
	public void onPlayerJoin(PlayerJoinEvent e){	
		
		// Stored values pass through colorText again, so &-codes typed straight into config.yml
		// also become colors.
		if (namechanger.names.contains(e.getPlayer().getName())){
			e.getPlayer().setDisplayName(NCEX.colorText(namechanger.names.getString(e.getPlayer().getName())));
		}else{
			// Unlike the command paths, this entry is saved even when storenames is off.
			namechanger.names.set(e.getPlayer().getName(), e.getPlayer().getName());
			try{
			namechanger.names.save(namechanger.f);
			}catch(Exception ex){
				System.out.print("Error!");
				ex.printStackTrace();
			}
		}
		if (namechanger.changejoinmsg){
			// The display name is set above this line, so a returning player's stored name shows
			// in the join message.
			e.setJoinMessage(ChatColor.YELLOW + e.getPlayer().getDisplayName() + ChatColor.YELLOW + " joined the game.");
		}
	}
	
}
