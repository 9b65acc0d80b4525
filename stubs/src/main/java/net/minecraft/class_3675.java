// Stand-in for Minecraft's net.minecraft.class_3675: input utilities, here only the input type.
package net.minecraft;

public final class class_3675 {
	public enum class_307 {
		field_1668
	}
}
