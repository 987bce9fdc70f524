// Stand-in for Minecraft's VertexConsumer: collects what is drawn into it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_4588 {
	public final List<String> lines = new ArrayList<>();
}
