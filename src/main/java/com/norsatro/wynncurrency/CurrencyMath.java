/*
 * Converts between one emerald count and the four-tier stx/le/eb/e units, each tier worth 64 of
 * the one below, and renders a count as text. fromUnits folds units into a total, breakdown splits
 * a total back starting from the largest tier, and format builds on breakdown.
 */
package com.norsatro.wynncurrency;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class CurrencyMath {
	public static final long E_PER_EB = 64L;
	public static final long E_PER_LE = E_PER_EB * 64L;
	public static final long E_PER_STX = E_PER_LE * 64L;

	private CurrencyMath() {
	}

	/**
	 * Negative inputs count as zero, and any product or sum past the long range yields
	 * Long.MAX_VALUE instead of wrapping.
	 */
	public static long fromUnits(long stx, long le, long eb, long e) {
		try {
			return Math.addExact(
					Math.addExact(Math.multiplyExact(Math.max(0L, stx), E_PER_STX), Math.multiplyExact(Math.max(0L, le), E_PER_LE)),
					Math.addExact(Math.multiplyExact(Math.max(0L, eb), E_PER_EB), Math.max(0L, e))
			);
		} catch (ArithmeticException exception) {
			return Long.MAX_VALUE;
		}
	}

	/**
	 * Example: 300000 gives 1 stx (262144), leaving 37856, then 9 le (36864), leaving 992, then 15
	 * eb (960) and 32 e.
	 */
	public static Breakdown breakdown(long total) {
		long remaining = Math.max(0L, total);
		long stx = remaining / E_PER_STX;
		remaining %= E_PER_STX;
		long le = remaining / E_PER_LE;
		remaining %= E_PER_LE;
		long eb = remaining / E_PER_EB;
		long e = remaining % E_PER_EB;
		return new Breakdown(stx, le, eb, e);
	}

	public static String format(long total) {
		Breakdown breakdown = breakdown(total);
		StringBuilder result = new StringBuilder();
		append(result, breakdown.stx(), "stx");
		append(result, breakdown.le(), "le");
		append(result, breakdown.eb(), "eb");
		append(result, breakdown.e(), "e");
		// Zero tiers are skipped, so 300000 becomes "1stx 9le 15eb 32e", and a total of zero falls
		// back to "0e".
		return result.isEmpty() ? "0e" : result.toString();
	}

	private static void append(StringBuilder result, long amount, String suffix) {
		if (amount <= 0L) {
			return;
		}

		if (!result.isEmpty()) {
			result.append(' ');
		}
		result.append(amount).append(suffix);
	}

	@Environment(EnvType.CLIENT)
	public record Breakdown(long stx, long le, long eb, long e) {
	}
}
