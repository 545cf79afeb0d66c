// Stand-in for Bukkit's Objective: a titled set of scores in a display slot.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public class Objective {

	DisplaySlot slot;
	String displayName;

	public void setDisplaySlot(DisplaySlot slot){
		this.slot = slot;
	}

	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}

	public Score getScore(OfflinePlayer entry){
		return new Score(this, entry.getName());
	}
}
