// Stand-in for Bukkit's Server: it prints what it shows a person, one line each, and keeps those lines in order.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	public List<String> shown = new ArrayList<String>();
	List<Player> players = new ArrayList<Player>();
	CommandSender console = new CommandSender("CONSOLE", null);
	BukkitScheduler scheduler = new BukkitScheduler();
	PluginManager pluginManager = new PluginManager();

	public Server(){
		Bukkit.server = this;
	}

	public BukkitScheduler getScheduler(){
		return scheduler;
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public void show(String line){
		System.out.println(line);
		shown.add(line);
	}

	public void dispatch(CommandSender sender, String line){
		show(sender.getName() + " issued server command: /" + line);
	}
}
