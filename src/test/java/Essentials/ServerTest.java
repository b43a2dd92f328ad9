package Essentials;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.After;
import org.junit.Before;

/** Starts the plugin in the stand-in server, in a working folder emptied before each test. */
public abstract class ServerTest {
	static final String DIR = "plugins/Essentials-modern/";
	private final PrintStream stdout = System.out, stderr = System.err;
	private ByteArrayOutputStream output;
	private int seen;
	CraftServer server;

	@Before
	public void start() throws Exception {
		// The whole plugins folder goes, PermissionsEx files too, so no test sees another's files.
		delete(new File("plugins"));
		boot();
	}

	@After
	public void stop() {
		server.disable();
		System.setOut(stdout);
		System.setErr(stderr);
	}

	void boot() throws Exception {
		output = new ByteArrayOutputStream();
		// A new buffer starts at offset 0.
		seen = 0;
		server = new CraftServer(output);
		// The system property plugin must name the built plugin file; without it new File(null)
		// throws.
		server.load(new File(System.getProperty("plugin")));
		server.enable();
	}

	/** Stops the server and starts it again, so the plugin reads its files anew. */
	void restart() throws Exception {
		server.disable();
		boot();
	}

	/** Handles each line as typed, one a tick, and returns what was printed since the last call. */
	String run(String... lines) {
		for (String line : lines) {
			server.handle(line);
			server.tick();
		}
		String all = new String(output.toByteArray(), StandardCharsets.UTF_8);
		// The whole buffer is decoded each time, so seen counts chars, not bytes; § is two bytes
		// in UTF-8.
		String fresh = all.substring(seen);
		seen = all.length();
		return fresh;
	}

	static void shows(String output, String... lines) {
		for (String line : lines) assertTrue("expected \"" + line + "\" in:\n" + output, output.contains(line));
	}

	static FileConfiguration yml(String path) {
		return YamlConfiguration.loadConfiguration(new File(path));
	}

	/** Sets one value in a yml file on disk, as an admin would edit it. */
	static void edit(String path, String key, Object value) throws Exception {
		FileConfiguration config = yml(path);
		config.set(key, value);
		config.save(new File(path));
	}

	static void write(String path, String text) throws Exception {
		// The path must have a parent folder, or getParentFile gives null.
		new File(path).getParentFile().mkdirs();
		Files.write(new File(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		// Children go first, since File.delete fails on a folder that is not empty.
		if (children != null) for (File child : children) delete(child);
		file.delete();
	}
}
