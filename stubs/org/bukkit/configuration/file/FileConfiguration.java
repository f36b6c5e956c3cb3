// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	/**
	 * Only top-level keys are read; Bukkit follows dotted paths into sections.
	 */
	private final Map<String, Object> values;

	public FileConfiguration(InputStream in) {
		values = new Yaml().load(in);
	}

	public String getString(String path) {
		return (String) values.get(path);
	}

	public int getInt(String path) {
		return (int) values.get(path);
	}

	public double getDouble(String path) {
		return ((Number) values.get(path)).doubleValue();
	}

	public boolean getBoolean(String path) {
		return (boolean) values.get(path);
	}

	public List<String> getStringList(String path) {
		return (List<String>) values.get(path);
	}
}
