// Stand-in for Bukkit's JavaPlugin: the server it runs on, its data folder and its jar's resources.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

	public File dataFolder;

	public Server getServer(){
		return Bukkit.getServer();
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public void saveResource(String path, boolean replace){
		File file = new File(dataFolder, path);
		file.getParentFile().mkdirs();
		try(InputStream in = getClass().getResourceAsStream("/" + path)){
			// Ignores replace and always overwrites; JavaPlugin keeps an existing file when
			// replace is false.
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
