// Stand-in for Bukkit's Score: setting it shows the change.
package org.bukkit.scoreboard;

import org.bukkit.Bukkit;

public class Score {

	Objective objective;
	String entry;

	Score(Objective objective, String entry){
		this.objective = objective;
		this.entry = entry;
	}

	public void setScore(int score){
		Bukkit.getServer().show("[" + objective.slot.name().toLowerCase() + " " + objective.displayName + "] " + entry + " " + score);
	}
}
