// The stand-ins' own widget base for class_342 and class_4185: bounds and a render.
package net.minecraft;

public abstract class Widget {
	int x;
	int y;
	int width;
	int height;

	boolean contains(int pointX, int pointY) {
		return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
	}

	abstract void render(class_332 context);
}
