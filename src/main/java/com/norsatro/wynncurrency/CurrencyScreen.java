/*
 * Shows a screen where the player edits an emerald amount either as one raw total or as
 * stx/le/eb/e unit fields, keeping both views and the formatted text in step. currentTotal is the
 * shared value. Edits to the raw field parse it and push its breakdown into the unit fields. Edits
 * to any unit field recompute it with CurrencyMath.fromUnits and write it back to the raw field.
 * The updating flag is raised around each programmatic fill so those writes do not re-enter the
 * listeners. Buttons copy the formatted or raw value, reset everything, or return to the screen
 * that was open before.
 */
package com.norsatro.wynncurrency;

import java.text.NumberFormat;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class CurrencyScreen extends class_437 {
	private static final int PANEL_WIDTH = 560;
	private static final int PANEL_HEIGHT = 310;
	private static final int BACKDROP = 0xD010151A;
	private static final int BORDER = 0xFF3A444D;
	private static final int PANEL = 0xF51A2026;
	private static final int PANEL_INNER = 0xFF151A1F;
	private static final int ACCENT = 0xFF3BD174;
	private static final int ACCENT_DIM = 0xFF27643D;
	private static final int TEXT = 0xFFF1F5F7;
	private static final int TEXT_MUTED = 0xFF929DA6;
	private static final int TEXT_SOFT = 0xFFB9C1C7;

	private final class_437 parent;
	private class_342 rawInput;
	private class_342 stxInput;
	private class_342 leInput;
	private class_342 ebInput;
	private class_342 eInput;
	// Suppresses the change listeners while fields are filled in programmatically
	private boolean updating;
	/**
	 * Backs the raw field, the grouped "Total" line and both copy buttons, and it is never
	 * negative because every path that sets it clamps at zero.
	 */
	private long currentTotal;
	/**
	 * Cached result of CurrencyMath.format for currentTotal. It is refreshed on every path that
	 * changes the total, so rendering does not recompute it.
	 */
	private String formatted = "0e";
	private String status = "";
	/**
	 * Ticks left before status is blanked; 0 means no countdown is running.
	 */
	private int statusTicks;

	public CurrencyScreen(class_437 parent) {
		super(class_2561.method_43470("WynnCurrency"));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		// Positions come from the panel layout at init time, placing the raw field in the left
		// section and the four unit fields in a column in the right one.
		Layout layout = layout();
		rawInput = createField(layout.left + 30, layout.top + 82, 222, 24, "Total emeralds");
		stxInput = createField(layout.right - 158, layout.top + 82, 116, 20, "0");
		leInput = createField(layout.right - 158, layout.top + 110, 116, 20, "0");
		ebInput = createField(layout.right - 158, layout.top + 138, 116, 20, "0");
		eInput = createField(layout.right - 158, layout.top + 166, 116, 20, "0");

		// A manual raw edit becomes the new total and is split across the unit fields.
		// Programmatic writes are skipped through updating.
		rawInput.method_1863(value -> {
			if (updating) {
				return;
			}
			currentTotal = parse(value);
			syncFromRaw();
		});

		// Each unit field recomputes the total from all four, so editing one tier leaves the
		// others exactly as typed.
		stxInput.method_1863(value -> updateFromUnits());
		leInput.method_1863(value -> updateFromUnits());
		ebInput.method_1863(value -> updateFromUnits());
		eInput.method_1863(value -> updateFromUnits());

		method_37063(rawInput);
		method_37063(stxInput);
		method_37063(leInput);
		method_37063(ebInput);
		method_37063(eInput);

		int buttonY = layout.top + 242;

		method_37063(class_4185.method_46430(class_2561.method_43470("Copy result"), button -> copyResult())
				.method_46434(layout.left + 30, buttonY, 120, 22)
				.method_46431());

		method_37063(class_4185.method_46430(class_2561.method_43470("Copy raw"), button -> copyRaw())
				.method_46434(layout.left + 158, buttonY, 100, 22)
				.method_46431());

		method_37063(class_4185.method_46430(class_2561.method_43470("Clear"), button -> clear())
				.method_46434(layout.right - 190, buttonY, 76, 22)
				.method_46431());

		method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> method_25419())
				.method_46434(layout.right - 106, buttonY, 76, 22)
				.method_46431());

		// Seeds the raw field with "0" and then syncs explicitly, so the unit fields and formatted
		// text match currentTotal as soon as the screen opens.
		rawInput.method_1852("0");
		syncFromRaw();
		method_48265(rawInput);
	}

	private class_342 createField(int x, int y, int width, int height, String placeholder) {
		class_342 field = new class_342(field_22793, x, y, width, height, class_2561.method_43470(placeholder));
		field.method_1880(18);
		field.method_47404(class_2561.method_43470(placeholder));
		// Only empty or all-digit text is accepted, so no sign or separator can be typed. With the
		// 18-character cap, every accepted value fits in a long.
		field.method_1890(value -> value.isEmpty() || value.chars().allMatch(Character::isDigit));
		return field;
	}

	private void updateFromUnits() {
		// The null check skips calls that arrive before method_25426 has created the fields.
		if (updating || stxInput == null) {
			return;
		}

		currentTotal = CurrencyMath.fromUnits(
				parse(stxInput.method_1882()),
				parse(leInput.method_1882()),
				parse(ebInput.method_1882()),
				parse(eInput.method_1882())
		);
		// updating is raised while the total is written back, so the raw listener does not
		// re-split it and overwrite the unit fields the user is typing in.
		updating = true;
		rawInput.method_1852(Long.toString(currentTotal));
		updating = false;
		formatted = CurrencyMath.format(currentTotal);
		clearStatus();
	}

	private void syncFromRaw() {
		CurrencyMath.Breakdown breakdown = CurrencyMath.breakdown(currentTotal);
		updating = true;
		// Zero tiers are left blank so the "0" placeholder shows instead of literal zeros.
		stxInput.method_1852(emptyZero(breakdown.stx()));
		leInput.method_1852(emptyZero(breakdown.le()));
		ebInput.method_1852(emptyZero(breakdown.eb()));
		eInput.method_1852(emptyZero(breakdown.e()));
		updating = false;
		formatted = CurrencyMath.format(currentTotal);
		clearStatus();
	}

	private static String emptyZero(long value) {
		return value == 0L ? "" : Long.toString(value);
	}

	/**
	 * Blank text counts as 0 and negative values are clamped to 0. Text that Long.parseLong
	 * rejects becomes Long.MAX_VALUE instead of being ignored.
	 */
	private static long parse(String value) {
		if (value == null || value.isBlank()) {
			return 0L;
		}

		try {
			return Math.max(0L, Long.parseLong(value));
		} catch (NumberFormatException exception) {
			return Long.MAX_VALUE;
		}
	}

	private void clear() {
		currentTotal = 0L;
		// Every field is reset under updating, so the listeners never recompute the total from
		// half-cleared fields.
		updating = true;
		rawInput.method_1852("0");
		stxInput.method_1852("");
		leInput.method_1852("");
		ebInput.method_1852("");
		eInput.method_1852("");
		updating = false;
		formatted = "0e";
		method_25395(rawInput);
		showStatus("Cleared");
	}

	private void copyResult() {
		// Puts the cached formatted string, for example "1stx 9le 15eb 32e", on the clipboard,
		// while copyRaw puts the plain digits there.
		class_310.method_1551().field_1774.method_1455(formatted);
		showStatus("Copied formatted result");
	}

	private void copyRaw() {
		class_310.method_1551().field_1774.method_1455(Long.toString(currentTotal));
		showStatus("Copied raw emeralds");
	}

	private void showStatus(String message) {
		status = message;
		// 40 ticks is about two seconds at the standard 20 ticks per second.
		statusTicks = 40;
	}

	/**
	 * Called on every edit, so a copy or clear message disappears as soon as the value changes.
	 */
	private void clearStatus() {
		status = "";
		statusTicks = 0;
	}

	@Override
	public void method_25393() {
		super.method_25393();
		// Counts down once per screen tick and blanks the message when the count reaches zero.
		if (statusTicks > 0) {
			statusTicks--;
			if (statusTicks == 0) {
				status = "";
			}
		}
	}

	@Override
	public void method_25419() {
		// Goes back to the parent screen instead of simply closing to the game.
		if (field_22787 != null) {
			field_22787.method_1507(parent);
		}
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		// Draws back to front. First comes a full-screen dim, then the border rectangle with the
		// panel filled one pixel inside it, then a 3-pixel accent strip along the top edge.
		context.method_25294(0, 0, field_22789, field_22790, BACKDROP);
		Layout layout = layout();

		context.method_25294(layout.left - 1, layout.top - 1, layout.right + 1, layout.bottom + 1, BORDER);
		context.method_25294(layout.left, layout.top, layout.right, layout.bottom, PANEL);
		context.method_25294(layout.left, layout.top, layout.right, layout.top + 3, ACCENT);

		context.method_27534(field_22793, class_2561.method_43470("WynnCurrency"), field_22789 / 2, layout.top + 16, TEXT);

		drawSection(context, layout.left + 22, layout.top + 48, layout.left + 270, layout.top + 190);
		drawSection(context, layout.right - 224, layout.top + 48, layout.right - 22, layout.top + 190);

		context.method_27535(field_22793, class_2561.method_43470("RAW EMERALDS"), layout.left + 30, layout.top + 60, ACCENT);
		context.method_27535(field_22793, class_2561.method_43470("Type the total number of emeralds"), layout.left + 30, layout.top + 112, TEXT_MUTED);
		context.method_27535(field_22793, class_2561.method_43470("Total"), layout.left + 30, layout.top + 140, TEXT_MUTED);
		// Shows the raw total grouped with US separators, so 300000 reads "300,000 e".
		context.method_27535(field_22793, class_2561.method_43470(NumberFormat.getIntegerInstance(Locale.US).format(currentTotal) + " e"), layout.left + 30, layout.top + 157, TEXT_SOFT);

		context.method_27535(field_22793, class_2561.method_43470("WYNNCRAFT UNITS"), layout.right - 216, layout.top + 60, ACCENT);
		drawUnitLabel(context, "stx", layout.right - 198, layout.top + 88);
		drawUnitLabel(context, "le", layout.right - 198, layout.top + 116);
		drawUnitLabel(context, "eb", layout.right - 198, layout.top + 144);
		drawUnitLabel(context, "e", layout.right - 198, layout.top + 172);

		context.method_27534(field_22793, class_2561.method_43470("FORMATTED RESULT"), field_22789 / 2, layout.top + 200, TEXT_MUTED);
		context.method_25294(layout.left + 30, layout.top + 214, layout.right - 30, layout.top + 236, PANEL_INNER);
		context.method_25294(layout.left + 30, layout.top + 214, layout.right - 30, layout.top + 215, ACCENT_DIM);
		context.method_27534(field_22793, class_2561.method_43470(formatted), field_22789 / 2, layout.top + 221, ACCENT);

		if (!status.isEmpty()) {
			context.method_27534(field_22793, class_2561.method_43470(status), field_22789 / 2, layout.top + 272, ACCENT);
		}

		context.method_27534(field_22793, class_2561.method_43470("Made with ♥ by quillmaker  •  v1.0.1"), field_22789 / 2, layout.bottom - 14, 0xFF75808A);
		// The superclass is rendered last so the text fields and buttons are drawn on top of the
		// panel fills.
		super.method_25394(context, mouseX, mouseY, deltaTicks);
	}

	private void drawSection(class_332 context, int left, int top, int right, int bottom) {
		// An outer fill followed by a fill inset by one pixel gives each section a one-pixel
		// frame.
		context.method_25294(left, top, right, bottom, 0xFF222930);
		context.method_25294(left + 1, top + 1, right - 1, bottom - 1, PANEL_INNER);
	}

	private void drawUnitLabel(class_332 context, String label, int x, int y) {
		context.method_27535(field_22793, class_2561.method_43470(label), x, y, TEXT_MUTED);
	}

	private Layout layout() {
		// The panel is at most 560 wide and keeps 15 pixels clear on each side of narrow screens:
		// a width of 480 gives panelWidth 450, left 15 and right 465. Top is centered but never
		// above 12, so a height of 240 gives top 12 and bottom 322, past the screen edge.
		int panelWidth = Math.min(PANEL_WIDTH, field_22789 - 30);
		int left = (field_22789 - panelWidth) / 2;
		int top = Math.max(12, (field_22790 - PANEL_HEIGHT) / 2);
		return new Layout(left, top, left + panelWidth, top + PANEL_HEIGHT);
	}

	@Environment(EnvType.CLIENT)
	private record Layout(int left, int top, int right, int bottom) {
	}
}
