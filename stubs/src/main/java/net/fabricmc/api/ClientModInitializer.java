// Stand-in for Fabric Loader's net.fabricmc.api.ClientModInitializer: a client mod's entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
