/*
 * Checks the rules behind the jobs rather than the jobs themselves: permission refusals, unknown
 * players, wrong argument counts, the op password, warp names kept in bounds and clashing names,
 * settings read on start, and stack traces shown only in debug mode. The constants are exact
 * player texts, and count tallies them.
 */
package Essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/** The permission checks, messages, password module and warps folder that the jobs rest on. */
public class RulesTest extends ServerTest {
	static final String NO_PERM = "[Essentials] You don't have a Permissions to do this!";
	static final String NO_PLAYER = "[Essentials] Sorry, but this player is not online!";
	static final String NO_ARGS = "[Essentials] Illigale Arguments";

	/**
	 * Counts non-overlapping matches of text. Split with limit -1 keeps trailing empty pieces, so
	 * "a,b," split on "," gives 3 pieces and a count of 2; quote makes the text literal.
	 */
	static int count(String output, String text) {
		return output.split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}

	@Test
	public void refusedWithoutPermissionUnlessNodeGranted() throws Exception {
		String out = run("join Alice", "join Bob", "Bob /chatclear", "Bob /fly", "Bob /gm 1", "Bob /setwarp x", "Bob /warp",
				"Bob /delwarp x", "Bob /setspawn", "Bob /spawn", "Bob /day", "Bob /night", "Bob /sun", "Bob /rain", "Bob /cfgrl",
				"Bob /op Alice", "Bob /deop Alice");
		// All 15 commands after the joins are refused, and none of the changes they would make
		// happens.
		assertEquals(15, count(out, "[Bob] " + NO_PERM));
		assertFalse(out.contains(" op true") || out.contains("flight") || out.contains("world ") || out.contains("game mode"));
		// Granting essentials.fly in the permissions file lets Bob fly at once, without a restart.
		write("plugins/PermissionsEx/permissions.yml", "users:\n  Bob:\n    permissions:\n    - essentials.fly\n");
		shows(run("Bob /fly"), "Bob flight true", "[Bob] [Essentials] Your Fly mode is now Enable.");
	}

	@Test
	public void unknownPlayer() {
		String out = run("join Alice", "/op Alice", "Alice /fly Zed", "Alice /gm 1 Zed", "Alice /ping Zed", "Alice /msg Zed hi",
				"Alice /op Zed", "Alice /deop Zed");
		assertEquals(6, count(out, "[Alice] " + NO_PLAYER));
	}

	@Test
	public void wrongArgumentCount() {
		String out = run("join Alice", "/op Alice", "Alice /fly a b", "Alice /gm 1 a b", "Alice /ping a b", "Alice /day x",
				"Alice /night x", "Alice /time set 1 2", "Alice /time set abc", "Alice /chatclear x", "Alice /setwarp",
				"Alice /delwarp a b", "Alice /op a b", "Alice /deop a b");
		// Each of the 12 commands has a wrong argument count, except time set abc, whose value is
		// not a number; none of them may change the time.
		assertEquals(12, count(out, "[Alice] " + NO_ARGS));
		assertFalse(out.contains("world time"));
	}

	@Test
	public void passwordModule() throws Exception {
		// With the switch on and a restart, op and deop from a player or the console need
		// password123. Without a password the usage line is shown, and a wrong password is refused
		// with nothing changed.
		edit(DIR + "module.yml", "Modul.Operator_password", true);
		restart();
		String out = run("join Alice", "join Bob", "/op Alice");
		shows(out, "[ Essentials ] /op <player> <password>");
		assertFalse(out.contains("op true"));
		shows(run("/op Alice password123"), "Alice op true", "[Alice] [Essentials] You have now OP Permissions");
		out = run("Alice /op Bob wrong", "Alice /op Bob");
		shows(out, "[Alice] [Essentials] Password is Incorect", "[Alice] [Essentials] /op <player> <password>");
		assertFalse(out.contains("Bob op"));
		shows(run("Alice /op Bob password123"), "Bob op true", "[Alice] [Essentials] The player Bob has now OP Permissions");
		out = run("Alice /deop Bob wrong");
		shows(out, "[Alice] [Essentials] Password is Incorect");
		assertFalse(out.contains("Bob op"));
		shows(run("Alice /deop Bob password123"), "Bob op false", "[Alice] [Essentials] Player Bob, has be removed OP Permissions");
		shows(run("/deop Alice wrong"), "[ Essentials ] Password is Incorect");
		shows(run("/deop Alice password123"), "Alice op false");
	}

	@Test
	public void warpNamesStayInWarpsFolder() throws Exception {
		run("join Alice", "/op Alice");
		// A name with ../ is refused before anything is written, so no x.yml appears above the
		// warps folder.
		shows(run("Alice /setwarp ../x"), "[Alice] " + NO_ARGS);
		assertFalse(new File(DIR + "x.yml").exists());
		// A file planted above the folder with the key ../x is still not found by /warp or
		// /delwarp, so both give 404 and the file survives.
		write(DIR + "x.yml", "../x:\n  world: world\n  X: 5.0\n");
		String out = run("Alice /warp ../x", "Alice /delwarp ../x");
		assertEquals(2, count(out, "[Alice] [Essentials] 404 - File not found!"));
		assertFalse(out.contains("teleported"));
		assertTrue(new File(DIR + "x.yml").exists());
	}

	@Test
	public void takenWarpNameAndMissingSpawn() {
		String out = run("join Alice", "/op Alice", "Alice /setwarp home", "move Alice 5 5 5", "Alice /setwarp home", "Alice /spawn");
		// Reusing a name keeps the first warp, whose X stays 0 from before the move; /spawn before
		// any /setspawn gives 404.
		shows(out, "[Alice] [Essentials] Warp name is alrady in used!", "[Alice] [Essentials] 404 - File not found!");
		assertEquals(0.0, yml(DIR + "warps/home.yml").getDouble("home.X"), 0);
		assertFalse(out.contains("teleported"));
	}

	@Test
	public void editedFilesAreReadBackOnStart() throws Exception {
		edit(DIR + "config.yml", "Essentials.Message.join", "&b%player% is here");
		edit(DIR + "module/Operator_password.yml", "Operator_password.op.self", "&7Op for you");
		restart();
		// Edited values are used after a restart, and the start leaves them in config.yml instead
		// of restoring the defaults.
		shows(run("join Alice", "/op Alice"), "[Alice] Alice is here", "[Alice] [Essentials] Op for you");
		assertEquals("&b%player% is here", yml(DIR + "config.yml").getString("Essentials.Message.join"));
	}

	@Test
	public void errorShowsStackTraceOnlyInDebug() throws Exception {
		// Replacing the warps folder with a plain file makes saving a warp fail, and the error
		// names warps/x.yml. Lines starting with a tab and "at " appear only once Essentials.debug
		// is on and reloaded.
		new File(DIR + "warps").delete();
		write(DIR + "warps", "not a folder");
		String out = run("join Alice", "/op Alice", "Alice /setwarp x");
		shows(out, "[ ERROR ]", "warps/x.yml");
		assertFalse(out.contains("\tat "));
		edit(DIR + "config.yml", "Essentials.debug", true);
		out = run("Alice /cfgrl", "Alice /setwarp x");
		shows(out, "[ ERROR ]", "\tat Essentials.CMD.Server.setWarp.onCommand");
	}
}
