// Stand-in for Bukkit's Player: an online sender that is shown one scoreboard.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender {

	public Scoreboard scoreboard;

	public Player(String name, Collection<String> permissions){
		super(name, permissions);
	}

	public void setScoreboard(Scoreboard board){
		scoreboard = board;
	}
}
