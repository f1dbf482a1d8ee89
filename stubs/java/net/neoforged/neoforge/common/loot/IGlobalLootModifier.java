// Stands in for NeoForge's global loot modifier
package net.neoforged.neoforge.common.loot;

public interface IGlobalLootModifier {
}
