// Stand-in for Minecraft's net.minecraft.class_342: a one-line text field.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Predicate;

public class class_342 extends Widget {
	private String text = "";
	private int maxLength = 32;
	private class_2561 placeholder = class_2561.method_43470("");
	private Predicate<String> predicate = value -> true;
	private Consumer<String> listener = value -> {
	};

	public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	public void method_47404(class_2561 placeholder) {
		this.placeholder = placeholder;
	}

	public void method_1890(Predicate<String> predicate) {
		this.predicate = predicate;
	}

	public void method_1863(Consumer<String> listener) {
		this.listener = listener;
	}

	public void method_1852(String value) {
		// Cuts the value to the limit before the predicate and listener see it; Minecraft's
		// setText tests and reports the uncut value.
		edit(value.substring(0, Math.min(value.length(), maxLength)));
	}

	public String method_1882() {
		return text;
	}

	void type(char character) {
		if (text.length() < maxLength) {
			edit(text + character);
		}
	}

	void backspace() {
		if (!text.isEmpty()) {
			edit(text.substring(0, text.length() - 1));
		}
	}

	private void edit(String value) {
		if (predicate.test(value)) {
			text = value;
			listener.accept(value);
		}
	}

	@Override
	void render(class_332 context) {
		context.widget("field", this, text.isEmpty() ? "(" + placeholder.getString() + ")" : "\"" + text + "\"");
	}
}
