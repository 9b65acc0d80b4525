/*
 * Drives the mod through the stub client the way a player would, asserting on what the stub
 * prints. The class setup starts the mod once and fills one shared dispatcher with its commands,
 * and each test gets a fresh 640x360 client. Input goes in through press, type, click and command,
 * and queued work only runs on tick. look renders the open screen into a string with one line per
 * draw call, such as a widget's position, size and text, which the assertions search.
 */
package com.norsatro.wynncurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class WynnCurrencyClientTest {
	private static final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
	private static class_310 client;

	@BeforeAll
	static void startMod() {
		// Run once for the whole class, because the stub events keep their listeners in static
		// lists that every later client shares.
		new WynnCurrencyClient().onInitializeClient();
		// The registry access argument is null, as the example host also passes it.
		ClientCommandRegistrationCallback.EVENT.listeners().forEach(callback -> callback.register(dispatcher, null));
	}

	@BeforeEach
	void startClient() {
		// The new client becomes the running client that method_1551 returns, and it starts with
		// no screen and no queued tasks.
		client = new class_310(640, 360);
	}

	private static void open() {
		// With no screen open, the press is only counted on the key binding; the screen appears on
		// the following tick.
		client.press(GLFW.GLFW_KEY_K);
		client.tick();
	}

	private static void command(String command) {
		// Fails unless the command returns 1; an unknown name throws IllegalArgumentException from
		// the stub dispatcher.
		assertEquals(1, dispatcher.execute(command, new FabricClientCommandSource(client)));
	}

	private static String look() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Mouse position and partial tick are zero; the draw context prints to memory instead of
		// the console.
		client.field_1755.method_25394(new class_332(new PrintStream(out, true)), 0, 0, 0);
		return out.toString();
	}

	@Test
	void keyOpensOneScreenPerPressOnTheNextTick() {
		// Two presses in one tick stack two screens: Escape on the top one goes straight to a
		// different CurrencyScreen, its parent, with no tick needed.
		client.press(GLFW.GLFW_KEY_K);
		client.press(GLFW.GLFW_KEY_K);
		assertNull(client.field_1755);
		client.tick();
		class_437 second = client.field_1755;
		assertInstanceOf(CurrencyScreen.class, second);
		client.press(GLFW.GLFW_KEY_ESCAPE);
		assertInstanceOf(CurrencyScreen.class, client.field_1755);
		assertNotSame(second, client.field_1755);
	}

	@Test
	void commandsOpenTheScreenOnTheNextTick() {
		for (String name : new String[] {"wc", "wynncurrency"}) {
			// A fresh client per alias, so a screen opened by the previous alias cannot satisfy
			// the check.
			client = new class_310(640, 360);
			command(name);
			assertNull(client.field_1755);
			client.tick();
			assertInstanceOf(CurrencyScreen.class, client.field_1755);
		}
		client = new class_310(640, 360);
		// An unknown command throws and queues nothing, so the tick leaves no screen.
		assertThrows(IllegalArgumentException.class, () -> command("nope"));
		client.tick();
		assertNull(client.field_1755);
	}

	@Test
	void rawTotalFillsTheUnitsAndRefusesSignsAndLetters() {
		open();
		// 266306 = 262144 + 4096 + 64 + 2, so the unit fields get 1, 1, 1 and 2; the raw field
		// already holds 0, hence 0266306, and '-' and 'x' are refused.
		client.type("266306-x");
		String screen = look();
		assertTrue(screen.contains("field 70,107 222x24 \"0266306\"\nfield 442,107 116x20 \"1\"\n"
				+ "field 442,135 116x20 \"1\"\nfield 442,163 116x20 \"1\"\nfield 442,191 116x20 \"2\"\n"), screen);
		assertTrue(screen.contains(" 1stx 1le 1eb 2e\n"), screen);
	}

	@Test
	void unitFieldRewritesTheRawTotalOnly() {
		open();
		// The click lands in the last unit field (442,191, 116x20); typing 70 sets the raw total
		// to 70 but leaves the units as typed, not regrouped into 1 eb and 6.
		client.click(450, 195);
		client.type("70");
		String screen = look();
		assertTrue(screen.contains("field 70,107 222x24 \"70\"\n"), screen);
		assertTrue(screen.contains("field 442,163 116x20 (0)\nfield 442,191 116x20 \"70\"\n"), screen);
	}

	@Test
	void copyButtonsFillTheClipboardAndShowAStatusFor40Ticks() {
		open();
		client.type("266306");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// The stub keyboard prints clipboard text, so stdout is captured and restored in finally
		// even if a click throws.
		System.setOut(new PrintStream(out, true));
		try {
			// 80,270 copies the grouped form and 200,270 copies the raw number.
			client.click(80, 270);
			client.click(200, 270);
		} finally {
			System.setOut(console);
		}
		assertEquals(List.of("clipboard: 1stx 1le 1eb 2e", "clipboard: 266306"), out.toString().lines().toList());
		// 39 more ticks still show the status, and the 40th hides it.
		for (int tick = 1; tick < 40; tick++) {
			client.tick();
		}
		assertTrue(look().contains("Copied raw emeralds"));
		client.tick();
		assertFalse(look().contains("Copied raw emeralds"));

		// Editing either the raw field (80,110) or a unit field (450,195) after a copy hides the
		// status at once.
		for (int[] field : new int[][] {{80, 110}, {450, 195}}) {
			client.click(200, 270);
			client.click(field[0], field[1]);
			client.type("1");
			assertFalse(look().contains("Copied raw emeralds"));
		}
	}

	@Test
	void clearResetsEverything() {
		open();
		client.type("266306");
		client.click(420, 270);
		String screen = look();
		assertTrue(screen.contains("field 70,107 222x24 \"0\"\n"), screen);
		// Four empty unit fields, each showing the placeholder (0), split the text into five
		// pieces.
		assertEquals(5, screen.split("116x20 \\(0\\)\n").length, screen);
		assertTrue(screen.contains(" 0e\n") && screen.contains(" Cleared\n"), screen);
		client.type("5");
		assertTrue(look().contains("field 70,107 222x24 \"05\"\n"));
	}

	@Test
	void doneAndEscapeGoBackToTheParent() {
		open();
		class_437 parent = client.field_1755;
		// Opening again over an open screen makes the first screen the parent; Done at 500,270
		// returns to it, and Escape on it leaves no screen.
		command("wc");
		client.tick();
		client.click(500, 270);
		assertSame(parent, client.field_1755);
		client.press(GLFW.GLFW_KEY_ESCAPE);
		assertNull(client.field_1755);
	}

	@Test
	void renderGroupsTheTotalAndShrinksThePanel() {
		client = new class_310(400, 360);
		open();
		client.type("266306");
		String screen = look();
		assertTrue(screen.contains(" 266,306 e\n"), screen);
		assertTrue(screen.contains("fill 15,25 to 385,335 "), screen);
	}

	@Test
	void hugeUnitValueSaturatesTheTotal() {
		open();
		// 450,110 is the first unit field; 999999999999999999 times 262144 overflows a long, so
		// the total stops at Long.MAX_VALUE.
		client.click(450, 110);
		client.type("999999999999999999");
		assertTrue(look().contains(" 9,223,372,036,854,775,807 e\n"));
	}

	@Test
	void currencyMathRules() {
		// Negative units count as zero: 1 * 64 + 5 = 69.
		assertEquals(69L, CurrencyMath.fromUnits(-3L, -1L, 1L, 5L));
		// (Long.MAX_VALUE / 64) * 64 ends at ...744, and adding 64 would pass ...807, so the sum
		// saturates.
		assertEquals(Long.MAX_VALUE, CurrencyMath.fromUnits(0L, 0L, Long.MAX_VALUE / 64L, 64L));
		// 4095 = 63 * 64 + 63, so there are no le and 63 each of eb and e.
		assertEquals(new CurrencyMath.Breakdown(1L, 0L, 63L, 63L), CurrencyMath.breakdown(262144L + 4095L));
		assertEquals(new CurrencyMath.Breakdown(0L, 0L, 0L, 0L), CurrencyMath.breakdown(-1L));
		// 262149 = 262144 + 5; units that are zero are left out of the text.
		assertEquals("1stx 5e", CurrencyMath.format(262149L));
		assertEquals("0e", CurrencyMath.format(-5L));
	}
}
