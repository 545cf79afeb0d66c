/*
 * Runs one ban vote. The constructor records the target and starter, shows a sidebar tally to
 * every online player and schedules the closing task right away. The command handlers feed votes
 * in through addVote, which raises one count and refreshes its sidebar line. When the delay ends,
 * the task bans only on a yes majority, broadcasts the result, clears the sidebars, puts the
 * starter on cooldown and clears the plugin's active vote.
 */
package me.ralverio.plugins.voteban;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Vote {
	
	public boolean active;
	public int yes;
	public int no;
	public List<String> voted;
	public String target;
	public String starter;
		
	ScoreboardManager manager = Bukkit.getScoreboardManager();
	Scoreboard board = manager.getNewScoreboard();
	
	Objective objective = board.registerNewObjective("vote", "dummy");
	
	public Vote(String target, String starter){
		this.target = target;
		this.starter = starter;
		this.active = true;
		// Both tallies start at one, so they cancel out. The starter and target are also marked as
		// voted, so neither can cast a vote.
		this.yes = 1;
		this.no = 1;
		this.voted = new ArrayList<String>();
		this.voted.add(starter);
		this.voted.add(target);
		
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		objective.setDisplayName("§lBan " + target + "?");
		
		Score scoreYes = objective.getScore(Bukkit.getOfflinePlayer("Yes:"));
		scoreYes.setScore(yes);
		Score scoreNo = objective.getScore(Bukkit.getOfflinePlayer("No:"));
		scoreNo.setScore(no);
		
		for(Player online : Bukkit.getOnlinePlayers())
			online.setScoreboard(board);

		this.start();
	}
	
	public void addVote(String voter, boolean vote){
		voted.add(voter);
		
		if(vote){
			yes++;
			Score scoreYes = objective.getScore(Bukkit.getOfflinePlayer("Yes:"));
			scoreYes.setScore(yes);
		}else{
			no++;
			Score scoreNo = objective.getScore(Bukkit.getOfflinePlayer("No:"));
			scoreNo.setScore(no);
		}
	}
	
	public void start(){
        // The delay is in server ticks at 20 per second, so a voting time of 30 gives 600 ticks.
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("Voteban"), new Runnable(){
            public void run(){
            	// A strict majority is needed, so a vote of 4 yes and 4 no fails.
            	if(yes > no){
            		for(String cmd : Settings.ban_cmds){
            			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), Voteban.fixString(cmd));
            		}
            		Bukkit.broadcastMessage(Voteban.fixString(Settings.message_ban_success));
            	}else
            		Bukkit.broadcastMessage(Voteban.fixString(Settings.message_ban_fail));
            	
    			for(Player online : Bukkit.getOnlinePlayers()){
    			    ScoreboardManager manager = Bukkit.getScoreboardManager();
    			    Scoreboard emptyBoard = manager.getNewScoreboard();
    			    online.setScoreboard(emptyBoard);
    			}
    			
            	Voteban.cooldown(Vote.this.starter);
            	Voteban.vote = null;
            }
        }, 20 * Settings.voting_time);
	}

}
