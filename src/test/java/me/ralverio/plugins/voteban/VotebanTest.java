/*
 * Tests drive the Voteban plugin on the stub server: each test clears the plugin's static vote
 * state, joins four players with different permissions and loads the plugin into a temporary
 * folder. run returns the last line shown after a command, and waitTicks advances the scheduler at
 * 20 ticks a second.
 */
package me.ralverio.plugins.voteban;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class VotebanTest {

	@TempDir
	File folder;
	Server server;

	@BeforeEach
	public void enable() throws Exception{
		// vote and cooldown are static, so without this they would carry over from the previous
		// test's plugin.
		Voteban.vote = null;
		Voteban.cooldown.clear();
		server = new Server();
		// p1 may start and vote, p2 may do neither, p3 may only vote, and p4 may vote but is
		// exempt from bans.
		server.join("p1", "voteban.start", "voteban.vote");
		server.join("p2");
		server.join("p3", "voteban.vote");
		server.join("p4", "voteban.vote", "voteban.exempt");
		server.load(folder);
	}

	String run(String player, String line){
		server.dispatch(Bukkit.getPlayer(player), line);
		// A command that shows nothing returns an older line.
		return server.shown.get(server.shown.size() - 1);
	}

	void waitTicks(int ticks){
		for(int tick = 0; tick < ticks; tick++)
			server.getScheduler().tick();
	}

	@Test
	public void enablingWritesAndLoadsTheDefaultConfig(){
		assertTrue(new File(folder, "Voteban/config.yml").exists());
		assertEquals("[to p1] §cNo vote.", run("p1", "voteyes"));
	}

	@Test
	public void aVoteEndsAfterVoteTime() throws Exception{
		File config = new File(folder, "Voteban/config.yml");
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath())).replace("Vote Time: 30", "Vote Time: 5").getBytes());
		server.load(folder);
		run("p1", "voteban p2");
		// 80 ticks are 4 seconds, short of the 5-second vote; 20 more reach 100 ticks and end it.
		waitTicks(80);
		assertNotNull(Voteban.vote);
		waitTicks(20);
		assertNull(Voteban.vote);
	}

	@Test
	public void aRefusedVotebanKeepsTheReasonOfAPassedVote(){
		run("p1", "voteban p2 griefing");
		run("p3", "voteban p4 spamming");
		run("p3", "voteyes");
		waitTicks(600);
		// Indexes 0 to 3 are the start lines, 4 the refusal to p3 and 5 the Yes: 2 score, so 6 to
		// 8 are the ban, ban-ip and broadcast.
		assertEquals(Arrays.asList("CONSOLE issued server command: /ban p2 griefing", "CONSOLE issued server command: /ban-ip p2 griefing", "[broadcast] §cp2 §7was banned: griefing"), server.shown.subList(6, 9));
	}

	@Test
	public void startingAVote(){
		run("p1", "voteban p2 being rude");
		assertEquals(Arrays.asList("[sidebar §lBan p2?] Yes: 1", "[sidebar §lBan p2?] No: 1", "[broadcast] §cp1 §7wants to ban §cp2§7: being rude", "[broadcast] §a/voteyes §7or §c/voteno §7on §cp2"), server.shown);
	}

	@Test
	public void voting(){
		server.join("SampleUser");
		run("p1", "voteban SampleUser");
		assertEquals("[sidebar §lBan SampleUser?] Yes: 2", run("p3", "voteyes"));
		assertEquals("[sidebar §lBan SampleUser?] No: 2", run("p4", "voteno"));
	}

	@Test
	public void aTiedVoteFails(){
		run("p1", "voteban p2");
		// 600 ticks outlast the default 30-second vote, with the 1 to 1 of its start unchanged.
		waitTicks(600);
		assertEquals("[broadcast] §7No ban for §cp2", server.shown.get(4));
	}

	@Test
	public void theStarterWaitsTheCooldown(){
		run("p1", "voteban p2");
		// 600 ticks end the vote, and 299 more seconds leave one second before the starter may
		// begin again.
		waitTicks(600 + 20 * 299);
		assertEquals("[to p1] §cWait for the cooldown.", run("p1", "voteban p2"));
		waitTicks(20);
		run("p1", "voteban p2");
		assertNotNull(Voteban.vote);
	}

	@Test
	public void refusals(){
		assertEquals("[to p1] /voteban <player> [reason]", run("p1", "voteban"));
		assertEquals("[to p1] §cNot online.", run("p1", "voteban p9"));
		assertEquals("[to p3] §cYou may not start a vote.", run("p3", "voteban p2"));
		assertEquals("[to p1] §cThat player is exempt.", run("p1", "voteban p4"));
		assertEquals("[to p1] §cNo vote.", run("p1", "voteno"));
		assertEquals("[to p2] §cYou may not vote.", run("p2", "voteyes"));
		run("p1", "voteban p2");
		assertEquals("[to p1] §cA vote is running.", run("p1", "voteban p2"));
		assertEquals("[to p1] §cYou voted already.", run("p1", "voteno"));
	}
}
