// Stand-in for Fabric Loader's ModInitializer: a "main" entrypoint, started once before the server.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
