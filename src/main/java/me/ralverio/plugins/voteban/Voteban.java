/*
 * Loads settings from config.yml and handles three commands: one starts a ban vote against an
 * online player, and the other two cast yes or no votes. At most one vote exists at a time, held
 * in the static vote field, which the vote's closing task sets back to null. Starters sit in a
 * cooldown list after their vote ends. The command arguments are kept statically so message
 * placeholders can insert the reason later.
 */
package me.ralverio.plugins.voteban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Voteban extends JavaPlugin implements Listener{
	
	public static String[] args;
	public static List<String> cooldown = new ArrayList<String>(); 
	public static Vote vote;

	@Override
	public void onEnable(){
		this.getServer().getPluginManager().registerEvents(this, this);
		
		// Copies the bundled default config only when none exists, so an existing file is left as
		// it is.
		if(!(new File(this.getDataFolder() + "/config.yml").exists()))
			this.saveResource("config.yml", true);
		loadConfig();
	}
	
	public void loadConfig(){
		File file = new File(this.getDataFolder() + "/config.yml");
		
		if(file.exists()){
			try{
				YamlConfiguration config = new YamlConfiguration();
				config.load(file);
				
				Settings.ban_cmds = config.getStringList("Ban Commands");
				Settings.voting_time = config.getInt("Vote Time");
				Settings.cooldown_time = config.getInt("Vote Cooldown");
				
				// Turns a run of & or ~ before a formatting code character into the section sign,
				// so "&&cHi" becomes "§cHi". If an exception occurs, it is printed, and settings
				// assigned before it keep their new values.
				Settings.message_ban_start_1 = config.getString("Message Ban Start 1").replaceAll("[&~]+([\\da-fk-orA-FK-OR])", "§$1");
				Settings.message_ban_start_2 = config.getString("Message Ban Start 2").replaceAll("[&~]+([\\da-fk-orA-FK-OR])", "§$1");
				Settings.message_ban_success = config.getString("Message Ban Success").replaceAll("[&~]+([\\da-fk-orA-FK-OR])", "§$1");
				Settings.message_ban_fail = config.getString("Message Ban Fail").replaceAll("[&~]+([\\da-fk-orA-FK-OR])", "§$1");
				Settings.message_cant_start = config.getString("Message No Start Perms").replaceAll("[&~]+([\\da-fk-orA-FK-OR])", "§$1");
				Settings.message_cant_vote = config.getString("Message No Vote Perms").replaceAll("[&~]+([\\da-fk-orA-FK-OR])", "§$1");
				Settings.message_null_player = config.getString("Message Null Player").replaceAll("[&~]+([\\da-fk-orA-FK-OR])", "§$1");
				Settings.message_null_vote = config.getString("Message Null Vote").replaceAll("[&~]+([\\da-fk-orA-FK-OR])", "§$1");
				Settings.message_already_start = config.getString("Message In-Progress").replaceAll("[&~]+([\\da-fk-orA-FK-OR])", "§$1");
				Settings.message_already_vote = config.getString("Message Already Voted").replaceAll("[&~]+([\\da-fk-orA-FK-OR])", "§$1");
				Settings.message_player_exempt = config.getString("Message Player Exempt").replaceAll("[&~]+([\\da-fk-orA-FK-OR])", "§$1");
				Settings.message_cooldown = config.getString("Message Cooldown").replaceAll("[&~]+([\\da-fk-orA-FK-OR])", "§$1");
			}catch(Exception e){
				e.printStackTrace();
			}
		} 
	}
	
	/**
	 * Substitutes %target, %starter and %reason only while a vote exists; otherwise it returns the
	 * text unchanged.
	 */
	public static String fixString(String text){
		String output = text;
	
		if(vote != null){
			output = output.replaceAll("%target", vote.target);
			output = output.replaceAll("%starter", vote.starter);
			if(getReason() != null)
				output = output.replace("%reason", getReason());
		}
		
		return output;
	}
	
	// Joins the command arguments after the target name, without the trailing space
	public static String getReason(){
		String output = "";
		// Blanks the target name in the shared argument array so the loop skips it, along with any
		// other empty arguments.
		args[0] = "";
		for(String arg : args){
			if(!arg.equals("")){
				output += arg + " ";
			}
		}		
		if(output.equals(""))
			output = "No Reason ";
		
		// Appending and then removing " %lastword" strips the final trailing space. For example,
		// [Steve, griefing, spawn] gives "griefing spawn", and a bare target gives "No Reason".
		output += "%lastword";
		output = output.replace(" %lastword", "");
		
		return output;
	}
	
	/**
	 * Adds the name now and removes it after 20 ticks per configured second; a vote's starter gets
	 * this when the vote closes.
	 */
	public static void cooldown(final String name){
		cooldown.add(name);
		
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("Voteban"), new Runnable(){
            public void run(){
            	cooldown.remove(name);
            }
        }, 20 * Settings.cooldown_time);
	}
	
	@Override
	public void onDisable(){
		
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args){
		if(cmd.getName().equalsIgnoreCase("voteban")){
			if(args.length == 0)
				return false;
			// The checks run in a fixed order: unknown player, vote already running, starter on
			// cooldown, missing start permission, then exempt target. Only the first failing check
			// is reported.
			Player target = Bukkit.getPlayer(args[0]);
			if(target == null)
				sender.sendMessage(Settings.message_null_player);
			else if(vote != null)
				sender.sendMessage(Settings.message_already_start);
			else if(cooldown.contains(sender.getName()))
				sender.sendMessage(Settings.message_cooldown);
			else if(!sender.hasPermission("voteban.start"))
				sender.sendMessage(Settings.message_cant_start);
			else if(target.hasPermission("voteban.exempt"))
				sender.sendMessage(fixString(Settings.message_player_exempt));
			else{
				// The arguments must be stored and the vote assigned before the broadcasts,
				// because fixString reads both to fill the placeholders.
				Voteban.args = args;
				vote = new Vote(target.getName(), sender.getName());
				Bukkit.broadcastMessage(fixString(Settings.message_ban_start_1));
				Bukkit.broadcastMessage(fixString(Settings.message_ban_start_2));
			}
			return true;
		}else if(cmd.getName().equalsIgnoreCase("voteyes")){
			// The permission is checked first; after that, the voted list turns away the starter,
			// the target and anyone who has already voted.
			if(sender.hasPermission("voteban.vote")){
				if(vote == null)
					sender.sendMessage(Settings.message_null_vote);
				else if(vote.voted.contains(sender.getName()))
					sender.sendMessage(Settings.message_already_vote);
				else
					vote.addVote(sender.getName(), true);
			}else
				sender.sendMessage(Settings.message_cant_vote);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("voteno")){
			if(sender.hasPermission("voteban.vote")){
				if(vote == null)
					sender.sendMessage(Settings.message_null_vote);
				else if(vote.voted.contains(sender.getName()))
					sender.sendMessage(Settings.message_already_vote);
				else
					vote.addVote(sender.getName(), false);
			}else
				sender.sendMessage(Settings.message_cant_vote);
			return true;
		}
		// Returning false for other commands, as for voteban with no target name, makes the server
		// show the command's usage message.
		return false;
	}
}
