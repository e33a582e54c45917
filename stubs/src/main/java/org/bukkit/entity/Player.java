// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/**
 * Player as a command sender with game mode, server and online status.
 */
public interface Player extends CommandSender {
	GameMode getGameMode();

	void setGameMode(GameMode mode);

	Server getServer();

	boolean isOnline();
}
