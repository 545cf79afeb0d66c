package me.ralverio.plugins.voteban;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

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
}
