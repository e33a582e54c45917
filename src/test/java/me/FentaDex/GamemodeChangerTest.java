/*
 * Drives the gamemode plug-in through StandInServer. Each test feeds text lines, first joins with
 * permissions and then player or console commands, and compares everything printed. That output
 * holds both the server's "name is now in MODE" lines and sender messages shown as "[name] text".
 * Because run builds a fresh server on each call, no players or modes carry over between calls.
 */
package me.FentaDex;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import org.bukkit.StandInServer;
import org.junit.Test;

public class GamemodeChangerTest {
	/**
	 * Each row gives the enum name and the word used in the own-mode message, then three command
	 * labels; column 3 also appears in the other-player messages, and column 4 is the label used
	 * on others.
	 */
	private static final String[][] MODES = { { "CREATIVE", "creative", "c", "creative", "gmc" },
			{ "SURVIVAL", "Survival", "s", "survival", "gms" }, { "ADVENTURE", "Adventure", "a", "adventure", "gma" } };

	/**
	 * The plug-in and plugin.yml load from the test class path, and the return value is all
	 * printed output. The joined input has no final newline, which readLine still accepts.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new StandInServer(new PrintStream(out, true, StandardCharsets.UTF_8)).run(getClass().getClassLoader(),
				new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void playerSwitchesOwnMode() throws Exception {
		for (String[] m : MODES)
			for (int i = 2; i < 5; i++)
				assertEquals("Steve is now in " + m[0] + "\n[Steve] §7Your gamemode has been changed to " + m[1] + "!\n",
						run("join Steve GamemodeChange.me", "Steve " + m[i]));
	}

	@Test
	public void playerSwitchesOtherPlayersMode() throws Exception {
		for (String[] m : MODES)
			assertEquals("Alex is now in " + m[0] + "\n[Steve] §7The Gamemode ofAlexis changed to " + m[3]
					+ "!\n[Alex] §7Stevechanged your gamemode to " + m[3] + "!!\n[Steve] §7Nobodyisnt a player, or is not online!!\n",
					run("join Steve GamemodeChange.others", "join Alex", "Steve " + m[4] + " Alex", "Steve " + m[4] + " Nobody"));
	}

	@Test
	public void gmToggles() throws Exception {
		// Players start in SURVIVAL, so the first gm goes to creative and the second back to
		// survival; after gma, gm still gives creative.
		assertEquals("""
				Steve is now in CREATIVE
				[Steve] §7Gamemode Changed to Creative!
				Steve is now in SURVIVAL
				[Steve] §7Gamemode Changed to Survival!
				Steve is now in ADVENTURE
				[Steve] §7Your gamemode has been changed to Adventure!
				Steve is now in CREATIVE
				[Steve] §7Gamemode Changed to Creative!
				""", run("join Steve GamemodeChange.me", "Steve gm", "Steve gm", "Steve gma", "Steve gm"));
		// Alex joined with no permissions, so gm is refused before any mode line is printed.
		assertTrue(run("join Alex", "Alex gm").startsWith("[Alex] §cYou don't have permission to change your gamemode!\n"));
	}

	@Test
	public void refusesExtraArgumentsMissingPermissionAndConsole() throws Exception {
		assertEquals("""
				[Steve] §cToo Many Arguments!
				[Alex] §cToo Many Arguments!
				[Alex] §cToo Many Arguments!
				[CONSOLE] /gmc
				[CONSOLE] /gm
				""", run("join Steve GamemodeChange.me GamemodeChange.others", "join Alex", "Steve gmc Alex Steve", "Alex s",
				"Alex a Steve", "console gmc", "console gm"));
	}
}
