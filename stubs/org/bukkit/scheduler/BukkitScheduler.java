// Stand-in for Bukkit's BukkitScheduler: runs each task once when the tick count reaches it (20 ticks a second).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	long ticks;
	Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay){
		// Rescheduling a Runnable replaces its time; Bukkit keeps both.
		tasks.put(task, ticks + delay);
	}

	public void tick(){
		ticks++;
		for(Runnable task : new ArrayList<Runnable>(tasks.keySet())){
			if(tasks.get(task) <= ticks){
				tasks.remove(task);
				task.run();
			}
		}
	}
}
