// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher: runs commands registered under a literal.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
	private final Map<String, Command<S>> commands = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		commands.put(command.literal(), command.command());
	}

	public int execute(String input, S source) {
		Command<S> command = commands.get(input);
		// Unknown input throws IllegalArgumentException here; Brigadier throws
		// CommandSyntaxException.
		if (command == null) {
			throw new IllegalArgumentException("Unknown command: " + input);
		}
		return command.run(new CommandContext<>(source));
	}
}
