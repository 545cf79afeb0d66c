// Stand-in for Bukkit's OfflinePlayer: a name.
package org.bukkit;

public class OfflinePlayer {

	String name;

	public OfflinePlayer(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}
}
