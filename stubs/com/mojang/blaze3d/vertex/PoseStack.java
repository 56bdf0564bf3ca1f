// Stand-in for Minecraft 1.18.2's com.mojang.blaze3d.vertex.PoseStack. Nothing is drawn, so only
// the push/pop depth is kept.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    private int depth;

    /** pushPose */
    public void m_85836_() {
        depth++;
    }

    /** popPose */
    public void m_85849_() {
        if (depth == 0) {
            throw new IllegalStateException("popPose without pushPose");
        }
        depth--;
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
    }
}
