// Example host, standing in for the game's launcher with Fabric Loader: starts the client mods, then plays input lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_310;
import net.minecraft.class_332;
import org.lwjgl.glfw.GLFW;

public final class Main {
	public static void main(String[] args) throws Exception {
		int width = 640;
		int height = 360;
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].equals("--width")) {
				width = Integer.parseInt(args[i + 1]);
			} else if (args[i].equals("--height")) {
				height = Integer.parseInt(args[i + 1]);
			}
		}

		// Reads one fabric.mod.json and takes only string entries; Fabric Loader gathers every
		// mod's file and also accepts object entries giving an adapter and a value.
		try (Reader modJson = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			for (JsonElement entrypoint : JsonParser.parseReader(modJson).getAsJsonObject()
					.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
				((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
			}
		}

		class_310 client = new class_310(width, height);
		CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
		for (ClientCommandRegistrationCallback callback : ClientCommandRegistrationCallback.EVENT.listeners()) {
			callback.register(dispatcher, null);
		}
		FabricClientCommandSource source = new FabricClientCommandSource(client);

		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = input.readLine()) != null; ) {
			String[] words = line.trim().split(" ", 2);
			String rest = words.length > 1 ? words[1] : "";
			int ticks = 1;
			try {
				if (words[0].startsWith("/")) {
					dispatcher.execute(line.trim().substring(1), source);
				} else if (words[0].equals("key")) {
					client.press(key(rest.toUpperCase()));
				} else if (words[0].equals("tick")) {
					ticks = Integer.parseInt(rest);
				} else if (client.field_1755 == null && words[0].matches("type|click|look")) {
					throw new IllegalStateException("no screen is open");
				} else if (words[0].equals("type")) {
					client.type(rest);
				} else if (words[0].equals("click")) {
					String[] point = rest.split(" ");
					client.click(Integer.parseInt(point[0]), Integer.parseInt(point[1]));
				} else if (words[0].equals("look")) {
					client.field_1755.method_25394(new class_332(System.out), 0, 0, 0);
				} else {
					throw new IllegalArgumentException("unknown input");
				}
			} catch (RuntimeException exception) {
				System.out.println("cannot do '" + line + "': " + exception.getMessage());
			}
			for (int i = 0; i < ticks; i++) {
				client.tick();
			}
		}
	}

	private static int key(String name) {
		if (name.equals("ESCAPE")) {
			return GLFW.GLFW_KEY_ESCAPE;
		}
		if (name.equals("BACKSPACE")) {
			return GLFW.GLFW_KEY_BACKSPACE;
		}
		if (name.matches("[A-Z]")) {
			// GLFW's letter keys have their letters' character codes.
			return name.charAt(0);
		}
		throw new IllegalArgumentException("unknown key " + name);
	}
}
