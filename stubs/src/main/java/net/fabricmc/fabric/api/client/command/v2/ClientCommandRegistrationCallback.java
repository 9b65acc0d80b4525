// Stand-in for Fabric API's ClientCommandRegistrationCallback: fired when the host makes the client command dispatcher.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;

public interface ClientCommandRegistrationCallback {
	Event<ClientCommandRegistrationCallback> EVENT = new Event<>();

	void register(CommandDispatcher<FabricClientCommandSource> dispatcher, Object registryAccess);
}
