// Stand-in for Minecraft's Camera, at the given position.
package net.minecraft;

public record class_4184(class_243 method_19326) {
}
