// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public final class class_746 extends class_1297 {
	/**
	 * Prints instead of displaying.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println((overlay ? "[action bar] " : "[chat] ") + message);
	}
}
