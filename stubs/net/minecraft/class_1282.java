// Stand-in for Minecraft's DamageSource (class_1282): what killed an entity; method_5529 is the attacker, or null.
package net.minecraft;

public record class_1282(class_1657 method_5529) {
}
