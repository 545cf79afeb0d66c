// Stand-in for Bukkit's CommandSender: a name and its permissions (null: all, as the console).
package org.bukkit.command;

import java.util.Collection;

import org.bukkit.Bukkit;

public class CommandSender {

	String name;
	Collection<String> permissions;

	public CommandSender(String name, Collection<String> permissions){
		this.name = name;
		this.permissions = permissions;
	}

	public String getName(){
		return name;
	}

	public boolean hasPermission(String permission){
		return permissions == null || permissions.contains(permission);
	}

	public void sendMessage(String message){
		Bukkit.getServer().show("[to " + name + "] " + message);
	}
}
