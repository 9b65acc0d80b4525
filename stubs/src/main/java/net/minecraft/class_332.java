// Stand-in for Minecraft's net.minecraft.class_332: a draw context that prints each call as one line.
package net.minecraft;

import java.io.PrintStream;

public class class_332 {
	private final PrintStream out;

	public class_332(PrintStream out) {
		this.out = out;
	}

	public void method_25294(int x1, int y1, int x2, int y2, int colour) {
		out.printf("fill %d,%d to %d,%d #%08X%n", x1, y1, x2, y2, colour);
	}

	/**
	 * Ignores the renderer argument; Minecraft's version uses it to measure the text's width for
	 * centring.
	 */
	public void method_27534(class_327 renderer, class_2561 text, int centreX, int y, int colour) {
		out.printf("text centred on %d,%d #%08X %s%n", centreX, y, colour, text.getString());
	}

	public void method_27535(class_327 renderer, class_2561 text, int x, int y, int colour) {
		out.printf("text at %d,%d #%08X %s%n", x, y, colour, text.getString());
	}

	void widget(String kind, Widget widget, String label) {
		out.printf("%s %d,%d %dx%d %s%n", kind, widget.x, widget.y, widget.width, widget.height, label);
	}
}
