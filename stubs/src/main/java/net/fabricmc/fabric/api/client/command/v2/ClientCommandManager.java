// Stand-in for Fabric API's ClientCommandManager: starts a client command.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public final class ClientCommandManager {
	public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) {
		return new LiteralArgumentBuilder<>(name, null);
	}
}
