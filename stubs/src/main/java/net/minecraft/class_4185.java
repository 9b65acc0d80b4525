// Stand-in for Minecraft's net.minecraft.class_4185: a button, its own builder, that runs its action when clicked.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends Widget {
	private final class_2561 message;
	private final Consumer<class_4185> action;

	private class_4185(class_2561 message, Consumer<class_4185> action) {
		this.message = message;
		this.action = action;
	}

	/**
	 * Bounds left unset stay 0x0 here; Minecraft's button builder defaults to 150 by 20.
	 */
	public static class_4185 method_46430(class_2561 message, Consumer<class_4185> action) {
		return new class_4185(message, action);
	}

	public class_4185 method_46434(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		return this;
	}

	public class_4185 method_46431() {
		return this;
	}

	void press() {
		action.accept(this);
	}

	@Override
	void render(class_332 context) {
		context.widget("button", this, "[" + message.getString() + "]");
	}
}
