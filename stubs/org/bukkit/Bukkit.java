// Stand-in for Bukkit's Bukkit: static calls on the one running Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {

	static Server server;

	public static Server getServer(){
		return server;
	}

	public static ScoreboardManager getScoreboardManager(){
		return new ScoreboardManager();
	}

	public static OfflinePlayer getOfflinePlayer(String name){
		return new OfflinePlayer(name);
	}

	public static Collection<Player> getOnlinePlayers(){
		return server.players;
	}

	public static Player getPlayer(String name){
		// Only whole names match, ignoring case; Bukkit's getPlayer also matches a name prefix.
		for(Player player : server.players)
			if(player.getName().equalsIgnoreCase(name))
				return player;
		return null;
	}

	public static CommandSender getConsoleSender(){
		return server.console;
	}

	public static void dispatchCommand(CommandSender sender, String line){
		server.dispatch(sender, line);
	}

	public static void broadcastMessage(String message){
		server.show("[broadcast] " + message);
	}
}
