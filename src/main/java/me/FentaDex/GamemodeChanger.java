/*
 * Changes a player's game mode in response to chat commands. onCommand compares the command name,
 * ignoring case, against three alias groups that each set a fixed mode (creative, survival or
 * adventure), plus a "gm" toggle. Each group acts only for a Player sender. The three fixed-mode
 * groups share the same argument rules: no arguments changes the sender's own mode, and one
 * argument names an online target. No state is kept between calls, and the enable and disable
 * hooks are empty.
 */
package me.FentaDex;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class GamemodeChanger extends JavaPlugin {
	public void onEnable() {
	}

	public void onDisable() {
	}

	/**
	 * Returns true whenever a Player reaches any branch; a console or other non-player sender
	 * falls through every block to the final false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String Label,
			String[] args) {
		// Creative Command
		if (cmd.getName().equalsIgnoreCase("c")|| cmd.getName().equalsIgnoreCase("creative") || cmd.getName().equalsIgnoreCase("gmc")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				// Permission GamemodeChange.me covers changing your own mode; if it is missing
				// with zero arguments, control skips to the final else and the sender sees the
				// argument message rather than a permission message.
				if (args.length == 0 && p.hasPermission("GamemodeChange.me")) {
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(ChatColor.GRAY+"Your gamemode has been changed to creative!");
					return true;
				}
				else if(args.length == 1 && p.hasPermission("GamemodeChange.others")){
					// getPlayer resolves the name through the server; a null result and an offline
					// player both lead to the same not-found reply.
					Player ptarget = p.getServer().getPlayer(args[0]);
					if(ptarget != null && ptarget.isOnline()){
						ptarget.setGameMode(GameMode.CREATIVE);
						p.sendMessage(ChatColor.GRAY+"The Gamemode of"+args[0]+"is changed to creative!");
						ptarget.sendMessage(ChatColor.GRAY+p.getName()+"changed your gamemode to creative!!");
						return true;
					}
					else{
						p.sendMessage(ChatColor.GRAY+args[0]+"isnt a player, or is not online!!");
						return true;
					}
				}
				else{
					// Reached with two or more arguments, or when the permission matching the
					// given argument count is absent.
					p.sendMessage(ChatColor.RED+"Too Many Arguments!");
					return true;
				}
			}
		}
		// Survival Command
		if (cmd.getName().equalsIgnoreCase("s")|| cmd.getName().equalsIgnoreCase("survival") || cmd.getName().equalsIgnoreCase("gms")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (args.length == 0 && p.hasPermission("GamemodeChange.me")) {
					p.setGameMode(GameMode.SURVIVAL);
					p.sendMessage(ChatColor.GRAY+"Your gamemode has been changed to Survival!");
					return true;
				}
				else if(args.length == 1 && p.hasPermission("GamemodeChange.others")){
					Player ptarget = p.getServer().getPlayer(args[0]);
					if(ptarget != null && ptarget.isOnline()){
						ptarget.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(ChatColor.GRAY+"The Gamemode of"+args[0]+"is changed to survival!");
						ptarget.sendMessage(ChatColor.GRAY+p.getName()+"changed your gamemode to survival!!");
						return true;
					}
					else{
						p.sendMessage(ChatColor.GRAY+args[0]+"isnt a player, or is not online!!");
						return true;
					}
				}
				else{
					p.sendMessage(ChatColor.RED+"Too Many Arguments!");
					return true;
				}
			}
		}
		// Adventure Command
		if (cmd.getName().equalsIgnoreCase("a")|| cmd.getName().equalsIgnoreCase("adventure") || cmd.getName().equalsIgnoreCase("gma")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (args.length == 0 && p.hasPermission("GamemodeChange.me")) {
					p.setGameMode(GameMode.ADVENTURE);
					p.sendMessage(ChatColor.GRAY+"Your gamemode has been changed to Adventure!");
					return true;
				}
				else if(args.length == 1 && p.hasPermission("GamemodeChange.others")){
					Player ptarget = p.getServer().getPlayer(args[0]);
					if(ptarget != null && ptarget.isOnline()){
						ptarget.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(ChatColor.GRAY+"The Gamemode of"+args[0]+"is changed to adventure!");
						ptarget.sendMessage(ChatColor.GRAY+p.getName()+"changed your gamemode to adventure!!");
						return true;
					}
					else{
						p.sendMessage(ChatColor.GRAY+args[0]+"isnt a player, or is not online!!");
						return true;
					}
				}
				else{
					p.sendMessage(ChatColor.RED+"Too Many Arguments!");
					return true;
				}
			}
		}
		// GM COMMAND
		if(cmd.getName().equalsIgnoreCase("gm")){
			// The toggle never reads args, so "/gm Steve" still changes only the sender's own
			// mode.
			if(sender instanceof Player){
				Player p = (Player) sender;
				// Creative switches to survival; every other mode switches to creative.
				if(p.getGameMode() == GameMode.SURVIVAL && p.hasPermission("GamemodeChange.me")){
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(ChatColor.GRAY+"Gamemode Changed to Creative!");
					return true;
				}
				else if(p.getGameMode() == GameMode.CREATIVE && p.hasPermission("GamemodeChange.me")){
					p.setGameMode(GameMode.SURVIVAL);
					p.sendMessage(ChatColor.GRAY+"Gamemode Changed to Survival!");
					return true;
				}
				else if(p.getGameMode() != GameMode.CREATIVE && p.hasPermission("GamemodeChange.me")){
					// Only modes other than survival and creative get here while permitted, and
					// each of them is sent to creative.
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(ChatColor.GRAY+"Gamemode Changed to Creative!");
					return true;
				}
				else{
					p.sendMessage(ChatColor.RED+"You don't have permission to change your gamemode!");
					return true;
				}
			}
		}
		// In Bukkit a false return makes the server reply with the command's usage text; this
		// happens for non-player senders and for unmatched command names.
		return false;
	}
}
