/*
 * Client entry point that opens the currency screen in two ways: a K key binding polled at the end
 * of every client tick, and the client commands /wc and /wynncurrency. Both paths end in
 * openScreen, which passes the currently open screen as the parent to return to.
 */
package com.norsatro.wynncurrency;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class WynnCurrencyClient implements ClientModInitializer {
	private class_304 openKey;

	@Override
	public void onInitializeClient() {
		class_304.class_11900 category = new class_304.class_11900(class_2960.method_60655("wynncurrency", "controls"));
		openKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.wynncurrency.open",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_K,
				category
		));

		// The while loop consumes every press queued since the last tick, and each press opens a
		// fresh screen.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			while (openKey.method_1436()) {
				openScreen(client);
			}
		});

		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
			dispatcher.register(ClientCommandManager.literal("wc")
					.executes(context -> openFromCommand(context.getSource().getClient())));
			dispatcher.register(ClientCommandManager.literal("wynncurrency")
					.executes(context -> openFromCommand(context.getSource().getClient())));
		});
	}

	private int openFromCommand(class_310 client) {
		// Queues the open on the client instead of switching screens during command execution. The
		// 1 is the success result reported to the command dispatcher.
		client.execute(() -> openScreen(client));
		return 1;
	}

	private void openScreen(class_310 client) {
		client.method_1507(new CurrencyScreen(client.field_1755));
	}
}
