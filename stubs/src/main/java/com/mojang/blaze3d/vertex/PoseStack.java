// Stand-in for Blaze3D; the renderer is not rebuilt.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
