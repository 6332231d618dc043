/*
 * Serves as Fabric's data generation entrypoint, creating one pack and adding no providers to it.
 */
package me.Selderex.lifestealmod.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * The annotation limits this class to the client environment.
 */
@Environment(EnvType.CLIENT)
public class LifestealmodDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		fabricDataGenerator.createPack();
	}
}
