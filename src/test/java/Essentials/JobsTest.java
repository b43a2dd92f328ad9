/*
 * Drives the plugin through ServerTest's server one job at a time. run types chat lines, commands
 * and actions such as join, move and quit, ticks once after each, and returns the text printed
 * since the last run. Each test checks that text with shows and the files the plugin wrote with
 * yml. Settings edited on disk take effect after /cfgrl or restart, but the permissions file is
 * seen by the very next line.
 */
package Essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

import Essentials.utils.TicksPerSec;

/** One test a job of the plugin, each as a user starts it in the server. */
public class JobsTest extends ServerTest {

	@Test
	public void startAndStop() {
		String started = run();
		// The folder starts empty, so the start must create config.yml and log the Bukkit version
		// it runs on.
		shows(started, "[ LOADING ]", "[ Essentials ] Loading EventHandler.....", "[ Essentials ] Loading Commands.....",
				"Create a new File config.yml", "You using version 1.8.8-R0.1-SNAPSHOT");
		assertFalse(started.contains("[ ERROR ]"));
		// The first start creates these folders and writes default values, among them the operator
		// password module switched off with password123 as its password.
		for (String dir : new String[] {"userdata", "module", "warps"}) assertTrue(new File(DIR + dir).isDirectory());
		assertEquals("&cYou don't have a Permissions to do this!", yml(DIR + "config.yml").getString("Essentials.Message.noPerm"));
		assertFalse(yml(DIR + "module.yml").getBoolean("Modul.Operator_password"));
		assertEquals("password123", yml(DIR + "module/Operator_password.yml").getString("Operator_password.password"));
		assertEquals("", yml(DIR + "module/Buildmode.yml").getString("Buildmode.message.prefix"));
		// TicksPerSec is expected to run 6 times in these 25 ticks, so changing the task's delay
		// or period changes this count.
		long ticks = TicksPerSec.TICK_COUNT;
		for (int i = 0; i < 25; i++) server.tick();
		assertEquals(ticks + 6, TicksPerSec.TICK_COUNT);
		// Disabling prints OFFLINE; enabling again leaves a running plugin for the disable in
		// stop.
		server.disable();
		shows(run(), "[ OFFLINE ]");
		server.enable();
	}

	@Test
	public void chatClearWithAndWithoutSound() throws Exception {
		String out = run("join Alice", "join Bob", "/op Alice", "Alice /chatclear");
		// Counts the blank lines Bob receives. Split with limit -1 keeps trailing pieces, so n
		// matches give n+1 pieces: 99 lines give 100.
		assertEquals(99, out.split("\\[Bob\\]  \\n", -1).length - 1);
		shows(out, "[Bob] [Essentials] Alice has ben cleaning the chat", "[Bob] (sound LEVEL_UP)");
		edit(DIR + "config.yml", "Essentials.Chat.ChatClear.sound", false);
		// The edited switch takes effect through /cfgrl, which Alice may run as an operator; after
		// that, Bob gets the notice without a sound.
		out = run("Alice /cfgrl", "Alice /chatclear");
		shows(out, "[Bob] [Essentials] Alice has ben cleaning the chat");
		assertFalse(out.contains("(sound"));
	}

	@Test
	public void accountShowsFirstJoin() {
		String out = run("join Alice", "Alice /Account");
		// The join date is today's in dd.MM.yyyy, and UUID 2 is UUID 1 without its hyphens.
		shows(out, "[Alice] Information from Alice", "[Alice] - First join " + new SimpleDateFormat("dd.MM.yyyy").format(new Date()),
				"[Alice] - Username Alice", "[Alice] - UUID 1 10920508-d5d8-3eed-93d2-92f193afe7d7",
				"[Alice] - UUID 2 10920508d5d83eed93d292f193afe7d7");
	}

	@Test
	public void flyForSelfAndOther() {
		run("join Alice", "join Bob", "/op Alice");
		// Each /fly flips the mode, so two calls end where they began; naming Bob flips his mode
		// and messages both players.
		shows(run("Alice /fly"), "Alice flight true", "[Alice] [Essentials] Your Fly mode is now Enable.");
		shows(run("Alice /fly"), "Alice flight false", "[Alice] [Essentials] Your Fly mode is now Disable.");
		shows(run("Alice /fly Bob"), "Bob flight true", "[Alice] [Essentials] The Fly mode from player Bob is now Enable.",
				"[Bob] [Essentials] Your Fly mode is now Enable.");
	}

	@Test
	public void gameModeForSelfAndOtherOneTickLater() {
		run("join Alice", "join Bob", "/op Alice");
		// Calling handle without a tick shows that the mode changes at once while the message only
		// comes after the next tick; run with no lines just collects the output.
		server.handle("Alice /gamemode 1");
		shows(run(), "Alice game mode CREATIVE");
		server.tick();
		shows(run(), "[Alice] [Essentials] Your Gamemode has been update to CREATIVE");
		shows(run("Alice /gm 3 Bob"), "Bob game mode SPECTATOR", "[Bob] [Essentials] Your Gamemode has been update to SPECTATOR",
				"[Alice] [Essentials] The player Bob has now SPECTATOR");
	}

	@Test
	public void privateMessageWithAndWithoutSound() throws Exception {
		run("join Alice", "join Bob");
		// The &c code does not show as typed. The receiver hears LEVEL_UP and the sender
		// CHICKEN_EGG_POP.
		shows(run("Alice /msg Bob hi &cthere"), "[Alice] Alice >> Bob >> hi there", "[Bob] Alice >> Bob >> hi there",
				"[Bob] (sound LEVEL_UP)", "[Alice] (sound CHICKEN_EGG_POP)");
		edit(DIR + "config.yml", "Essentials.Chat.private.sound", false);
		run("/op Alice", "Alice /cfgrl");
		String out = run("Alice /msg Bob hi");
		shows(out, "[Bob] Alice >> Bob >> hi");
		assertFalse(out.contains("(sound"));
	}

	@Test
	public void pingOfSelfAndOther() {
		run("join Alice 42", "join Bob 7");
		shows(run("Alice /ping"), "[Alice] [Essentials] Your ping is: 42ms");
		shows(run("Alice /ping Bob"), "[Alice] [Essentials] The ping from Bob is: 7ms");
	}

	@Test
	public void setWarpSavesLocation() {
		// move places Alice at 1, 2.5, -3 before the warp is saved to warps/home.yml under the key
		// home.
		shows(run("join Alice", "/op Alice", "move Alice 1 2.5 -3", "Alice /setwarp home"), "[Alice] [Essentials] Success");
		FileConfiguration warp = yml(DIR + "warps/home.yml");
		assertEquals("world", warp.getString("home.world"));
		assertEquals(2.5, warp.getDouble("home.Y"), 0);
		assertEquals(-3, warp.getDouble("home.Z"), 0);
		assertTrue(warp.getString("home.CreateBy").startsWith("Alice +++ "));
	}

	@Test
	public void warpListsAndTeleports() {
		// Alice moves away after saving, so the teleport must return to the stored 1, 2, 3; the
		// list numbers warps from 1.
		run("join Alice", "/op Alice", "move Alice 1 2 3", "Alice /setwarp home", "move Alice 9 9 9");
		shows(run("Alice /warp"), "[Alice] [1.] - home");
		shows(run("Alice /warp home"), "Alice teleported to world 1.0 2.0 3.0");
	}

	@Test
	public void delWarpRemovesFile() {
		run("join Alice", "/op Alice", "Alice /setwarp home");
		shows(run("Alice /delwarp home"), "[Alice] [Essentials] Success");
		assertFalse(new File(DIR + "warps/home.yml").exists());
	}

	@Test
	public void setSpawnSavesLocation() {
		shows(run("join Alice", "/op Alice", "move Alice 10 70 -5", "Alice /setspawn"), "[Alice] [Essentials] Success");
		FileConfiguration spawn = yml(DIR + "spawn.yml");
		assertEquals("world", spawn.getString("spawn.world"));
		assertEquals(10, spawn.getDouble("spawn.X"), 0);
		assertEquals(70, spawn.getDouble("spawn.Y"), 0);
		assertEquals(-5, spawn.getDouble("spawn.Z"), 0);
	}

	@Test
	public void spawnTeleportsBack() {
		// Moving to 0, 0, 0 first proves that /spawn goes to the stored spot, not the current one.
		run("join Alice", "/op Alice", "move Alice 10 70 -5", "Alice /setspawn", "move Alice 0 0 0");
		shows(run("Alice /spawn"), "Alice teleported to world 10.0 70.0 -5.0");
	}

	@Test
	public void memShowsHeapInUse() {
		String out = run("join Alice", "/op Alice", "Alice /mem");
		// The plugin runs in this JVM, so the used bytes it reports must stay below this JVM's
		// total heap.
		Matcher used = Pattern.compile("Memory used (\\d+) bytes").matcher(out);
		assertTrue(out, used.find());
		shows(out, "[Alice] [Essentials] Memory free ", "[Alice] [Essentials] Memory max ");
		assertTrue(Long.parseLong(used.group(1)) < Runtime.getRuntime().totalMemory());
	}

	@Test
	public void worldTime() {
		run("join Alice", "/op Alice");
		// day sets the time to 0, night to 12500, and time set to the given value; each also tells
		// the player the new time.
		shows(run("Alice /day"), "world time 0", "[Alice] [Essentials] The time is now 0");
		shows(run("Alice /night"), "world time 12500", "[Alice] [Essentials] The time is now 12500");
		shows(run("Alice /time set 6000"), "world time 6000", "[Alice] [Essentials] The time is now 6000");
	}

	@Test
	public void weather() {
		run("join Alice", "/op Alice");
		// sun clears both storm and thunder, while rain starts a storm and leaves thunder off.
		shows(run("Alice /sun"), "world storm false", "world thunder false", "[Alice] [Essentials] Success");
		shows(run("Alice /rain"), "world storm true", "world thunder false");
	}

	@Test
	public void opByConsoleAndPlayer() {
		run("join Alice", "join Bob");
		// Console texts use the "[ Essentials ]" prefix, while player texts use "[Essentials]".
		shows(run("/op Alice"), "Alice op true", "[ Essentials ] The player Alice has now OP Permissions",
				"[Alice] [Essentials] You have now OP Permissions");
		shows(run("Alice /op Bob"), "Bob op true", "[Alice] [Essentials] The player Bob has now OP Permissions",
				"[Bob] [Essentials] You have now OP Permissions");
	}

	@Test
	public void deopByPlayerAndConsole() {
		run("join Alice", "join Bob", "/op Alice", "/op Bob");
		shows(run("Alice /deop Bob"), "Bob op false", "[Alice] [Essentials] Player Bob, has be removed OP Permissions");
		shows(run("/deop Alice"), "Alice op false", "[ Essentials ] Player Alice, has be remove OP Permissions");
	}

	@Test
	public void configReloadReadsEditedFiles() throws Exception {
		run("join Alice", "/op Alice");
		// After /cfgrl, the edited success message shows in /sun's reply. Each of the four files
		// prints its reload line both to the console and to the player.
		edit(DIR + "config.yml", "Essentials.Message.successful", "&aDone it");
		String out = run("Alice /cfgrl");
		for (String file : new String[] {"config.yml", "module.yml", "Operator_password.yml", "Buildmode.yml"}) {
			shows(out, "[ Essentials ] reloading file " + file, "[Alice] [ Essentials ] reloading file " + file);
		}
		assertFalse(out.contains("ERROR"));
		shows(run("Alice /sun"), "[Alice] [Essentials] Done it");
	}

	@Test
	public void chatFormatWithAndWithoutPrefixAndSound() throws Exception {
		run("join Alice", "join Bob");
		// A line without a slash is chat. With no prefix the text starts with a space and " | ",
		// the match after a line break is the copy printed without a receiver's name, and 100%
		// must print as typed.
		String out = run("Alice hello 100% sure");
		shows(out, "[Bob]  | Alice >> hello 100% sure", "\n | Alice >> hello 100% sure", "[Alice] (sound CHICKEN_EGG_POP)");
		// The prefix comes from this permissions file and is used for the next chat line, with its
		// &c code not shown as typed.
		write("plugins/PermissionsEx/permissions.yml", "users:\n  Alice:\n    prefix: '&c[Admin]'\n");
		shows(run("Alice hi"), "[Bob] [Admin] | Alice >> hi");
		edit(DIR + "config.yml", "Essentials.Chat.Format.sound", false);
		// The chat sound switch is checked after a restart, which needs Alice to join again.
		restart();
		out = run("join Alice", "Alice hi");
		shows(out, "[Admin] | Alice >> hi");
		assertFalse(out.contains("(sound"));
		write("plugins/PermissionsEx/permissions.yml", "users:\n  Alice:\n    prefix: '[100%]'\n");
		shows(run("Alice hi"), "[100%] | Alice >> hi");
	}

	@Test
	public void joinKeepsUserdata() throws Exception {
		String out = run("join Alice");
		shows(out, "Welcome Alice, on this server!", "Alice has join the Game");
		String file = DIR + "userdata/10920508-d5d8-3eed-93d2-92f193afe7d7.yml";
		FileConfiguration data = yml(file);
		assertEquals("10920508d5d83eed93d292f193afe7d7", data.getString("UUID-2"));
		assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(new Date()), data.getString("First-Join-Date"));
		assertTrue(data.getString("First-Join-Time").matches("\\d\\d:\\d\\d:\\d\\d"));
		edit(file, "Username", "OldName");
		edit(file, "Address", "10.0.0.9");
		// The first join got the welcome. The second join gets none but rewrites the edited
		// Username and Address with Alice and 127.0.0.1.
		out = run("quit Alice", "join Alice");
		assertFalse(out.contains("Welcome"));
		shows(out, "Alice has join the Game");
		assertEquals("Alice", yml(file).getString("Username"));
		assertEquals("127.0.0.1", yml(file).getString("Address"));
	}

	@Test
	public void quitMessage() {
		run("join Alice", "join Bob");
		shows(run("quit Alice"), "[Bob] Alice has quit this Game");
		assertNull(server.getPlayer("Alice"));
	}
}
