// Stand-in for Minecraft's net.minecraft.class_309: the keyboard, here only its clipboard, which the host prints.
package net.minecraft;

public class class_309 {
	public void method_1455(String text) {
		System.out.println("clipboard: " + text);
	}
}
