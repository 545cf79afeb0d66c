// Stand-in for Bukkit's Scoreboard.
package org.bukkit.scoreboard;

public class Scoreboard {

	public Objective registerNewObjective(String name, String criteria){
		// Duplicate names don't throw, unlike Bukkit.
		return new Objective();
	}
}
