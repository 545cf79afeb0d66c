// Stand-in for Bukkit's YamlConfiguration: a YAML file's top-level keys, read through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	Map<String, Object> values;

	public void load(File file) throws IOException{
		try(Reader reader = Files.newBufferedReader(file.toPath())){
			values = new Yaml().load(reader);
		}
	}

	public List<String> getStringList(String path){
		return (List<String>) values.get(path);
	}

	public int getInt(String path){
		// A missing key throws here; Bukkit's getInt returns 0.
		return (Integer) values.get(path);
	}

	public String getString(String path){
		return (String) values.get(path);
	}
}
