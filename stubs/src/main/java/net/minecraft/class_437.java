// Stand-in for Minecraft's net.minecraft.class_437: a screen with its widgets, focus, input and render.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class class_437 {
	protected class_310 field_22787;
	protected class_327 field_22793;
	protected int field_22789;
	protected int field_22790;
	private final List<Widget> children = new ArrayList<>();
	private Widget focused;

	/**
	 * Ignores the title, unlike Minecraft's screen, which stores it and returns it from its title
	 * getter.
	 */
	protected class_437(class_2561 title) {
	}

	void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.textRenderer;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		focused = null;
		method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends Widget> T method_37063(T child) {
		children.add(child);
		return child;
	}

	protected void method_48265(Widget widget) {
		focused = widget;
	}

	public void method_25395(Widget widget) {
		focused = widget;
	}

	public void method_25393() {
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		for (Widget child : children) {
			child.render(context);
		}
	}

	void keyPressed(int key) {
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			method_25419();
		} else if (key == GLFW.GLFW_KEY_BACKSPACE && focused instanceof class_342 field) {
			field.backspace();
		}
	}

	void charTyped(char character) {
		if (focused instanceof class_342 field) {
			field.type(character);
		}
	}

	void mouseClicked(int x, int y) {
		for (Widget child : children) {
			if (child.contains(x, y)) {
				focused = child;
				if (child instanceof class_4185 button) {
					button.press();
				}
				return;
			}
		}
	}
}
