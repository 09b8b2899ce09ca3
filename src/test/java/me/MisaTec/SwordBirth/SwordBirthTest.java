/*
 * Each test writes config.yml, starts a fresh server with the plug-in, replays console lines and
 * checks the printed trace or the saved config; run captures System.out only while those lines
 * run.
 */
package me.MisaTec.SwordBirth;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

/** Plays the plug-in on the stand-in server and reads its trace. */
public class SwordBirthTest {

	/**
	 * A third word on join makes Steve an operator.
	 */
	private static final String GIVE = "join Steve op\nSteve /swordbirth\n";
	/**
	 * The 200 ticks let the scheduled work of the cast finish before the trace is read.
	 */
	private static final String CAST = "Steve LEFT_CLICK_AIR\nSteve RIGHT_CLICK_BLOCK\nSteve LEFT_CLICK_BLOCK\ntick 200\n";

	private static final File CONFIG = new File("target/plugins/SwordBirth/config.yml");

	/** Runs the console lines on this config.yml and returns the trace. */
	private String run(String config, String lines) throws Exception {
		CONFIG.getParentFile().mkdirs();
		// The file is written before start, so enabling reads it; an empty string loads as an
		// empty map.
		Files.write(CONFIG.toPath(), config.getBytes());
		PrintStream out = System.out;
		ByteArrayOutputStream trace = new ByteArrayOutputStream();
		System.setOut(new PrintStream(trace));
		try {
			Bukkit.start(new File("target/plugins"));
			for (String line : lines.split("\n"))
				Bukkit.dispatch(line);
		} finally {
			System.setOut(out);
		}
		return trace.toString();
	}

	@Test
	public void enablingCompletesTheConfig() throws Exception {
		run("swordbirth:\n  damage: 9\n", "");
		String config = new String(Files.readAllBytes(CONFIG.toPath()));
		// radius is absent from the written file, so its presence shows that defaults were merged
		// while damage kept its value.
		assertTrue(config.contains("damage: 9"));
		assertTrue(config.contains("radius: 10"));
	}

	@Test
	public void operatorGetsTheSword() throws Exception {
		String trace = run("", GIVE);
		assertTrue(trace.contains("Steve gains DIAMOND_SWORD"));
		assertTrue(trace.contains("[Steve] You received swordbirth"));
	}

	@Test
	public void consoleGivesAnOnlinePlayerTheSword() throws Exception {
		String trace = run("", "join Alex\nswordbirth Alex");
		assertTrue(trace.contains("Alex gains DIAMOND_SWORD"));
		assertTrue(trace.contains("[console] You received swordbirth"));
	}

	@Test
	public void noSwordWithoutPermissionOnlinePlayerOrName() throws Exception {
		// Ending at the join line means that none of the three attempts printed anything.
		assertTrue(run("", "join Bob\nBob /swordbirth\nswordbirth Nobody\nswordbirth").trim().endsWith("Bob joined"));
	}

	/**
	 * split yields one piece more than the matches, hence the last + 1.
	 */
	@Test
	public void leftRightLeftCastsWaves() throws Exception {
		// The caster's stand and 3 waves of 8, all removed in time
		assertEquals(1 + 3 * 8 + 1, run("", GIVE + CAST).split("removed ARMOR_STAND").length);
	}

	@Test
	public void comboStartsOverAndPlainSwordDoesNothing() throws Exception {
		assertFalse(run("", GIVE + "Steve LEFT_CLICK_AIR\nSteve RIGHT_CLICK_AIR\ntick 21\nSteve LEFT_CLICK_AIR").contains("BIRTH"));
		// The "==" key keeps the defaults' meta out of this sword, which leaves a plain one.
		assertFalse(run("sword:\n  ==: org.bukkit.inventory.ItemStack\n  type: DIAMOND_SWORD\n", GIVE + CAST).contains("Unleash"));
	}

	@Test
	public void castHitsOthersOnceAndWearsTheSword() throws Exception {
		// Every sword reaches the zombie
		String trace = run("swordbirth:\n  detection: 30\n  take-durabillity: 1000\n", GIVE + "spawn ZOMBIE 3 3\n" + CAST + CAST);
		// Three pieces mean two hits, one per cast, and 2 × 1000 gives the 2000 shown.
		assertEquals(3, trace.split("damaged").length);
		assertTrue(trace.contains("Steve loses DIAMOND_SWORD \"SwordBirth\" durability 2000"));
	}

	@Test
	public void unknownSoundAbortsTheCast() throws Exception {
		String trace = run("swordbirth:\n  sound: NOPE\n", GIVE + CAST);
		// The trace holds the failed enum lookup, and no armor stand appears at all.
		assertTrue(trace.contains("Sound.NOPE"));
		assertFalse(trace.contains("ARMOR_STAND"));
	}
}
