// Stand-in for Minecraft's net.minecraft.class_327: the text renderer, a type for fields only.
package net.minecraft;

public class class_327 {
}
