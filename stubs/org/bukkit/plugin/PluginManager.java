// Stand-in for Bukkit's PluginManager: the loaded plugins by their plugin.yml names.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	public Map<String, JavaPlugin> plugins = new HashMap<String, JavaPlugin>();

	/**
	 * Does nothing; Bukkit registers the listener's handlers.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){
	}

	public JavaPlugin getPlugin(String name){
		return plugins.get(name);
	}
}
