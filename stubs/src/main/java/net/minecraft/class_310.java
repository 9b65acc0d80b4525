// Stand-in for Minecraft's net.minecraft.class_310: the client, with its screen, input, tasks and ticks.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	private static class_310 running;
	public final class_309 field_1774 = new class_309();
	public class_437 field_1755;
	final class_327 textRenderer = new class_327();
	private final int width;
	private final int height;
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public class_310(int width, int height) {
		this.width = width;
		this.height = height;
		running = this;
	}

	public static class_310 method_1551() {
		return running;
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		// Null stays null here, and each change is printed; Minecraft's setScreen opens the title
		// screen when no world is loaded.
		if (screen != null) {
			screen.init(this, width, height);
		}
		System.out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void tick() {
		while (!tasks.isEmpty()) {
			tasks.poll().run();
		}
		if (field_1755 != null) {
			field_1755.method_25393();
		}
		for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
			listener.onEndTick(this);
		}
	}

	public void press(int key) {
		if (field_1755 != null) {
			field_1755.keyPressed(key);
		} else {
			class_304.press(key);
		}
	}

	public void type(String text) {
		for (char character : text.toCharArray()) {
			field_1755.charTyped(character);
		}
	}

	public void click(int x, int y) {
		field_1755.mouseClicked(x, y);
	}
}
