// Stand-in for Fabric API's FabricClientCommandSource: the client a client command runs on.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_310;

public record FabricClientCommandSource(class_310 client) {
	public class_310 getClient() {
		return client;
	}
}
