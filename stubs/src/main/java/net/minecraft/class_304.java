// Stand-in for Minecraft's net.minecraft.class_304: a key binding that queues presses of its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	public static final List<class_304> ALL = new ArrayList<>();
	private final int key;
	private int presses;

	public class_304(String translationKey, class_3675.class_307 type, int key, class_11900 category) {
		this.key = key;
	}

	static void press(int key) {
		for (class_304 binding : ALL) {
			if (binding.key == key) {
				binding.presses++;
			}
		}
	}

	public boolean method_1436() {
		if (presses == 0) {
			return false;
		}
		presses--;
		return true;
	}

	public record class_11900(class_2960 id) {
	}
}
