// Stand-in for Bukkit's Server and its host: it loads the plugin, runs command lines and prints (and keeps) what it shows.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public List<String> shown = new ArrayList<String>();
	List<Player> players = new ArrayList<Player>();
	CommandSender console = new CommandSender("CONSOLE", null);
	BukkitScheduler scheduler = new BukkitScheduler();
	PluginManager pluginManager = new PluginManager();
	JavaPlugin plugin;
	Map<String, Map<String, String>> commands;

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

	public void join(String name, String... permissions){
		players.add(new Player(name, Arrays.asList(permissions)));
	}

	public void load(File folder) throws Exception{
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		String name = (String) description.get("name");
		plugin.dataFolder = new File(folder, name);
		commands = (Map<String, Map<String, String>>) description.get("commands");
		pluginManager.plugins.put(name, plugin);
		plugin.onEnable();
	}

	public void dispatch(CommandSender sender, String line){
		String[] words = line.split(" ");
		String name = words[0].toLowerCase();
		Map<String, String> command = commands.get(name);
		// Commands that plugin.yml doesn't list, such as ban, are only logged as issued by the
		// sender and never run, unlike a real server, which would execute them.
		if(command == null)
			show(sender.getName() + " issued server command: /" + line);
		else if(!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.get("usage"));
	}

	public static void main(String[] args) throws Exception{
		Server server = new Server();
		for(String arg : args){
			String[] parts = arg.split("[:,]");
			server.join(parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		}
		server.load(new File("plugins"));
		Scanner input = new Scanner(System.in);
		while(input.hasNextLine()){
			String[] words = input.nextLine().trim().split(" ", 2);
			Player player = Bukkit.getPlayer(words[0]);
			if(words.length == 2 && words[0].equals("wait") && words[1].matches("\\d+"))
				for(int tick = 0; tick < 20 * Integer.parseInt(words[1]); tick++)
					server.scheduler.tick();
			else if(words.length == 2 && player != null)
				server.dispatch(player, words[1]);
			else
				System.out.println("<player> <command> [words], or wait <seconds>");
		}
		server.plugin.onDisable();
	}
}
