// Stand-in for Minecraft's net.minecraft.class_309: the keyboard, here only its clipboard, kept in memory.
package net.minecraft;

public class class_309 {
	private String clipboard = "";

	public void method_1455(String text) {
		clipboard = text;
		System.out.println("clipboard: " + text);
	}

	public String clipboard() {
		return clipboard;
	}
}
