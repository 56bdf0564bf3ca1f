// Stand-in for Minecraft 1.18.2's net.minecraft.world.entity.ai.attributes.AttributeInstance: a
// base value, without modifiers.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
    }

    /** getValue */
    public double m_22135_() {
        return baseValue;
    }

    /** setBaseValue */
    public void m_22100_(double value) {
        this.baseValue = value;
    }
}
