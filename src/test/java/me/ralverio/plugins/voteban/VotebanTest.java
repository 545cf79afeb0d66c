package me.ralverio.plugins.voteban;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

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
	public void join(){
		Voteban.vote = null;
		Voteban.cooldown.clear();
		server = new Server();
		server.join("p1", "voteban.start", "voteban.vote");
		server.join("p2", "voteban.start", "voteban.vote");
		server.join("p3", "voteban.start", "voteban.vote");
		server.join("p4", "voteban.start", "voteban.vote", "voteban.exempt");
		server.join("p5");
	}

	String run(String player, String line){
		server.dispatch(Bukkit.getPlayer(player), line);
		return server.shown.get(server.shown.size() - 1);
	}

	@Test
	public void enablingWritesAndLoadsTheDefaultConfig() throws Exception{
		server.load(folder);
		assertTrue(new File(folder, "Voteban/config.yml").exists());
		assertEquals("[to p1] §cNo vote is running.", run("p1", "voteyes"));
	}

	void waitTicks(int ticks){
		for(int tick = 0; tick < ticks; tick++)
			server.getScheduler().tick();
	}

	@Test
	public void aVoteEndsAfterVoteTime() throws Exception{
		String config = new String(Files.readAllBytes(new File("src/main/resources/config.yml").toPath()));
		new File(folder, "Voteban").mkdir();
		Files.write(new File(folder, "Voteban/config.yml").toPath(), config.replace("Vote Time: 30", "Vote Time: 5").getBytes());
		server.load(folder);
		run("p1", "voteban p2");
		waitTicks(80);
		assertNotNull(Voteban.vote);
		waitTicks(20);
		assertNull(Voteban.vote);
	}

	@Test
	public void aRefusedVotebanKeepsTheReason() throws Exception{
		server.load(folder);
		run("p1", "voteban p2 griefing");
		run("p3", "voteban p4 spamming");
		run("p3", "voteyes");
		waitTicks(600);
		assertTrue(server.shown.contains("CONSOLE issued server command: /ban p2 griefing"));
	}
}
